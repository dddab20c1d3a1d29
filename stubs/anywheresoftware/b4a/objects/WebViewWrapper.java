package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in for the B4A runtime's WebViewWrapper, written from this project's callers: a WebView. */
public class WebViewWrapper extends ViewWrapper<WebView> {

    @Override
    protected WebView newView(Context context) {
        return new WebView(context);
    }

    /** Shows the page; relative links in it point at the app's assets. */
    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }
}

package uk.co.martinpearman.b4a.webviewsettings;

import android.webkit.WebView;

/** Stand-in for the WebViewSettings B4A library, written from its callers: a web view's settings. */
public class WebViewSettings {
    public static void setDisplayZoomControls(Object webView, boolean display) {
        ((WebView) webView).getSettings().setDisplayZoomControls(display);
    }
}

package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime's IME, written from this project's callers: shows and hides the keyboard. */
public class IME {

    /** The code handles no keyboard events, so there is nothing to wire. */
    public void Initialize(String eventName) {
    }

    public void ShowKeyboard(View view) {
        view.requestFocus();
        manager(view.getContext()).showSoftInput(view, 0);
    }

    public void HideKeyboard(BA ba) {
        Activity activity = ba.getActivity();
        manager(activity).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}

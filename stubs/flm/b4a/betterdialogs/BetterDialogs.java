package flm.b4a.betterdialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.text.Html;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

/**
 * Stand-in for the BetterDialogs library, written from this project's callers: a modal message box
 * whose message and button captions are HTML ({@code <BR>}, {@code <B>}).
 */
public class BetterDialogs {
    /**
     * Shows the message box and returns once it is closed. Blank buttons are left out; a box
     * without buttons is closed with Back or a touch outside it.
     */
    public static void MsgBox(String title, String message, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        Msgbox.showAndWait(new AlertDialog.Builder(ba.getActivity()).setTitle(title).setMessage(html(message)),
                html(positive), html(cancel), html(negative), icon);
    }

    /** The text as HTML; its line breaks are kept as breaks. */
    @SuppressWarnings("deprecation")
    private static CharSequence html(String text) {
        return Html.fromHtml(text.replace("\n", "<br>"));
    }
}

package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

/**
 * Stand-in for the B4A Dialogs library's InputDialog: a modal dialog with one text field. Show
 * returns once the user has closed it; the button pressed (a DialogResponse value, CANCEL when the
 * dialog is dismissed) and the text are read afterwards.
 */
public class InputDialog {
    private String input = "";
    private int response = DialogResponse.CANCEL;

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public int getResponse() {
        return response;
    }

    /** Blank buttons are left out. */
    public void Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
        final EditText edit = new EditText(ba.getActivity());
        edit.setText(input);
        response = DialogResponse.CANCEL;
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                response = which;
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivity()).setTitle(title).setMessage(message).setView(edit);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null)
            b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        Msgbox.showAndWait(b.create());
        input = edit.getText().toString();
    }
}

package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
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
        response = Msgbox.showAndWait(new AlertDialog.Builder(ba.getActivity()).setTitle(title).setMessage(message).setView(edit),
                positive, cancel, negative, icon);
        input = edit.getText().toString();
    }
}

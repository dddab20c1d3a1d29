package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

/** Stand-in for the B4A runtime's DialogResponse constants: the AlertDialog button that closed a dialog. */
public class DialogResponse {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
}

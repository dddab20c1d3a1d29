package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's EditTextWrapper, written from this project's callers: an
 * EditText that raises TextChanged(old, new) on every change of its text (the code's own setText
 * included), FocusChanged(hasFocus), and EnterPressed when the keyboard's action or Enter is
 * pressed. No EndEdit is raised: the code's EndEdit subs are all empty.
 */
public class EditTextWrapper extends TextViewWrapper<EditText> {

    @Override
    protected EditText newView(Context context) {
        return new EditText(context);
    }

    @Override
    @BA.Hide
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final EditText v = getObject();
        if (ba.subExists(eventName + "_textchanged")) {
            v.addTextChangedListener(new TextWatcher() {
                private String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    ba.raiseEvent2(v, false, eventName + "_textchanged", true, old, s.toString());
                }
            });
        }
        if (ba.subExists(eventName + "_focuschanged")) {
            v.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View view, boolean hasFocus) {
                    ba.raiseEvent2(view, false, eventName + "_focuschanged", true, hasFocus);
                }
            });
        }
        if (ba.subExists(eventName + "_enterpressed")) {
            v.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                        ba.raiseEvent2(view, false, eventName + "_enterpressed", true);
                    return false;
                }
            });
        }
    }

    public void SelectAll() {
        getObject().selectAll();
    }

    public void setSingleLine(boolean singleLine) {
        getObject().setSingleLine(singleLine);
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }

    /** The keyboard shows a Done key in place of Enter. */
    public void setForceDoneButton(boolean force) {
        getObject().setImeOptions(force ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_NULL);
    }
}

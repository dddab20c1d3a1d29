package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's CompoundButtonWrapper, written from this project's callers: a
 * button with a checked state that raises CheckedChange(checked) whenever the state changes.
 */
public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {

    @Override
    @BA.Hide
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba.subExists(eventName + "_checkedchange")) {
            getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton view, boolean checked) {
                    ba.raiseEvent2(view, false, eventName + "_checkedchange", true, checked);
                }
            });
        }
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    public boolean getChecked() {
        return getObject().isChecked();
    }

    /** A ToggleButton. */
    public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {

        @Override
        protected ToggleButton newView(Context context) {
            return new ToggleButton(context);
        }
    }
}

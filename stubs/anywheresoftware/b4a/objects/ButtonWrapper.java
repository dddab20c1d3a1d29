package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

/** Stand-in for the B4A runtime's ButtonWrapper, written from this project's callers: a Button. */
public class ButtonWrapper extends TextViewWrapper<Button> {

    @Override
    protected Button newView(Context context) {
        return new Button(context);
    }
}

package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the B4A runtime's LabelWrapper, written from this project's callers: a TextView. */
public class LabelWrapper extends TextViewWrapper<TextView> {

    @Override
    protected TextView newView(Context context) {
        return new TextView(context);
    }
}

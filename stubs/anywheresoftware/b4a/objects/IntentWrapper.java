package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for the B4A runtime's IntentWrapper, written from this project's callers: an Intent. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {

    /** An intent for the action, on the data at the uri. */
    public void Initialize(String action, String uri) {
        setObject(new Intent(action, Uri.parse(uri)));
    }

    /** Sets the MIME type and keeps the data. */
    public void SetType(String type) {
        getObject().setDataAndType(getObject().getData(), type);
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }

    /** The action, "" for an intent that has none. */
    public String getAction() {
        return getObject().getAction() == null ? "" : getObject().getAction();
    }

    /** Two wrappers are equal when they wrap the same intent. */
    @Override
    public boolean equals(Object other) {
        return other instanceof IntentWrapper && java.util.Objects.equals(getObject(), ((IntentWrapper) other).getObject());
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(getObject());
    }

    /** Puts a String, Integer or Boolean extra; other values go as their text. */
    public void PutExtra(String name, Object value) {
        if (value instanceof Boolean)
            getObject().putExtra(name, (Boolean) value);
        else if (value instanceof Integer)
            getObject().putExtra(name, (Integer) value);
        else
            getObject().putExtra(name, String.valueOf(value));
    }
}

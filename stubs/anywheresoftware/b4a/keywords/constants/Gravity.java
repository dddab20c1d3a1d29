package anywheresoftware.b4a.keywords.constants;

/** Stand-in for the B4A runtime's Gravity constants: android.view.Gravity values. */
public class Gravity {
    public static final int LEFT = android.view.Gravity.LEFT;
    public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
}

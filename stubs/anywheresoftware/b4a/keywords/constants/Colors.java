package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

/** Stand-in for the B4A runtime's Colors constants: android.graphics.Color values. */
public class Colors {
    public static final int Blue = Color.BLUE;
    public static final int Gray = Color.GRAY;
    public static final int Magenta = Color.MAGENTA;
    public static final int White = Color.WHITE;

    public static int RGB(int red, int green, int blue) {
        return Color.rgb(red, green, blue);
    }

    public static int ARGB(int alpha, int red, int green, int blue) {
        return Color.argb(alpha, red, green, blue);
    }
}

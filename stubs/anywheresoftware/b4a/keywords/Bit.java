package anywheresoftware.b4a.keywords;

/** Stand-in for the B4A runtime's Bit keywords: bitwise operations on ints. */
public class Bit {
    public static int Or(int a, int b) {
        return a | b;
    }
}

package adr.stringfunctions;

import java.util.regex.Pattern;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Stand-in for the StringFunctions class library, written from this project's callers and keeping
 * the member names they call: padding text to a fixed width and splitting text into fields.
 */
public class stringfunctions {
    public String _initialize(BA ba) throws Exception {
        return "";
    }

    /**
     * The text padded with padChar to at least width characters: on the right when right is true
     * (left-aligned text), else on the left (leading zeros). Longer text is returned whole.
     */
    public String _vvvvv4(String text, String padChar, int width, boolean right) throws Exception {
        StringBuilder padding = new StringBuilder();
        for (int i = text.length(); i < width; i++)
            padding.append(padChar);
        return right ? text + padding : padding + text;
    }

    /** The fields of the text between separators, empty fields included, also at the end. */
    public List _vvvvvv5(String text, String separator) throws Exception {
        List fields = new List();
        fields.Initialize();
        for (String f : text.split(Pattern.quote(separator), -1))
            fields.Add(f);
        return fields;
    }
}

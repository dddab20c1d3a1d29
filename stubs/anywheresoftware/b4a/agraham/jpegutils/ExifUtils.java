package anywheresoftware.b4a.agraham.jpegutils;

import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

/** Stand-in for the B4A JpegUtils library's ExifUtils: reads a JPEG file's EXIF tags through android.media.ExifInterface. */
public class ExifUtils {
    private ExifInterface exif;

    public void Initialize(String dir, String fileName) throws IOException {
        exif = new ExifInterface(new File(dir, fileName).getPath());
    }

    /** The tag's value as text, or null when the file does not have it. */
    public String getAttribute(String tag) {
        return exif.getAttribute(tag);
    }
}

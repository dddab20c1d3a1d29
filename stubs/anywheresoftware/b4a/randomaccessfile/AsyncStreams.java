package anywheresoftware.b4a.randomaccessfile;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A AsyncStreams of the RandomAccessFile library, written from this project's
 * callers: it sends bytes to a connected device's output stream. The one device it is used with,
 * the label printer, sends nothing back, so its input stream is not read.
 */
public class AsyncStreams {
    private OutputStream out;

    public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) {
        this.out = out;
    }

    public boolean IsInitialized() {
        return out != null;
    }

    /** Writes the bytes to the device and flushes them. */
    public void Write(byte[] data) throws IOException {
        out.write(data);
        out.flush();
    }
}

package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Stand-in for the B4A runtime's File, written from this project's callers: files in folders, and
 * the app's assets, which getDirAssets() names with a marker that is no real folder. All members
 * are static; the code also reaches them through Common.File.
 */
public class File {
    private static final String ASSETS = "AssetsDir";

    /** The marker for the app's assets, read through the AssetManager. */
    public static String getDirAssets() {
        return ASSETS;
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public static boolean Exists(String dir, String fileName) {
        return new java.io.File(dir, fileName).exists();
    }

    public static void Delete(String dir, String fileName) {
        new java.io.File(dir, fileName).delete();
    }

    /** The names of the files and folders in dir. */
    public static List ListFiles(String dir) {
        List list = new List();
        list.Initialize();
        for (String name : new java.io.File(dir).list())
            list.Add(name);
        return list;
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper in = new InputStreamWrapper();
        in.setObject(ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName)));
        return in;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper out = new OutputStreamWrapper();
        out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return out;
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        InputStream in = OpenInput(dirSource, fileSource).getObject();
        try {
            OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget));
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) > 0)
                    out.write(buffer, 0, count);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /** An open file or asset to read. */
    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    /** An open file to write. */
    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {

        public void Close() throws IOException {
            getObject().close();
        }
    }

    /** Reads text (UTF-8) line by line from an input stream. */
    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {

        public void Initialize(Object inputStream) {
            setObject(new BufferedReader(new InputStreamReader((InputStream) inputStream, StandardCharsets.UTF_8)));
        }

        /** The next line, or null at the end. */
        public String ReadLine() throws IOException {
            return getObject().readLine();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}

package devices;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.os.Looper;

/**
 * Device stand-in: the NFC tag held to the phone. The NFC chip is not rebuilt; the host (the start
 * command, a test) presents a tag with {@link #present(String, byte[])} or {@link #present()} and
 * takes it away with {@link #remove()}. The tag keeps its NDEF records in memory. While an
 * activity has foreground dispatch on (NFC.EnableForegroundDispatch), presenting a tag hands it
 * the tag's intent as Android does: the activity is paused, gets the intent through onNewIntent
 * and is resumed.
 */
public final class NfcTag {
    /** Intent extras: the tag's technologies (String[]) and which presenting it is (int). */
    public static final String EXTRA_TECH_LIST = "devices.NfcTag.TECH_LIST";
    public static final String EXTRA_TAG_ID = "devices.NfcTag.TAG_ID";

    private static Activity dispatchActivity;
    private static NdefMessage message;
    private static int presentedId;
    private static int lastId;

    private NfcTag() {
    }

    /** Presents an NDEF tag holding one MIME record. */
    public static void present(String mimeType, byte[] payload) {
        present(new NdefMessage(NdefRecord.createMime(mimeType, payload)));
    }

    /** Presents an empty NDEF tag: no records. */
    public static void present() {
        present((NdefMessage) null);
    }

    /** Holds the same tag up again, with the records it holds now. */
    public static void presentAgain() {
        present(message);
    }

    private static void present(NdefMessage records) {
        message = records;
        presentedId = ++lastId;
        final Activity target = dispatchActivity;
        if (target == null)
            return;
        final Intent intent = new Intent(records == null ? NfcAdapter.ACTION_TECH_DISCOVERED : NfcAdapter.ACTION_NDEF_DISCOVERED);
        intent.putExtra(EXTRA_TECH_LIST, new String[] {"android.nfc.tech.Ndef"});
        intent.putExtra(EXTRA_TAG_ID, presentedId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Instrumentation instrumentation = new Instrumentation();
                instrumentation.callActivityOnPause(target);
                instrumentation.callActivityOnNewIntent(target, intent);
                instrumentation.callActivityOnResume(target);
            }
        });
    }

    /** Takes the tag away from the phone. */
    public static void remove() {
        presentedId = 0;
    }

    /** The records the tag holds now, null when it holds none. */
    public static NdefRecord[] getRecords() {
        return message == null ? null : message.getRecords();
    }

    public static void enableDispatch(Activity activity) {
        dispatchActivity = activity;
    }

    public static void disableDispatch(Activity activity) {
        if (dispatchActivity == activity)
            dispatchActivity = null;
    }

    /** True while the tag of that intent is still held to the phone. */
    public static boolean isPresent(Intent intent) {
        return presentedId != 0 && intent.getIntExtra(EXTRA_TAG_ID, -1) == presentedId;
    }

    public static NdefMessage read() {
        return message;
    }

    public static void write(NdefMessage newMessage) {
        message = newMessage;
    }
}

package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.text.Html;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Stand-in for the B4A Phone library, written from this project's callers: the SDK version, the
 * volume of the audio streams, a partial wake lock and e-mail intents.
 */
public class Phone {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    private static AudioManager audio() {
        return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public static int GetMaxVolume(int channel) {
        return audio().getStreamMaxVolume(channel);
    }

    public static int GetVolume(int channel) {
        return audio().getStreamVolume(channel);
    }

    public static void SetVolume(int channel, int volume, boolean showUI) {
        audio().setStreamVolume(channel, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
    }

    /** Keeps the device awake. */
    public static class PhoneWakeState {
        private static PowerManager.WakeLock partialLock;

        /** Keeps the processor running while the screen may turn off. */
        public void PartialLock(BA ba) {
            if (partialLock == null) {
                PowerManager pm = (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
                partialLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "B4A:PartialLock");
            }
            if (!partialLock.isHeld())
                partialLock.acquire();
        }
    }

    /** An e-mail to hand to a mail app, with at most one attachment: a content Uri (from a FileProvider). */
    public static class Email {
        public String Subject = "";
        public String Body = "";
        public final List To = new List();
        public final List Attachments = new List();

        public Email() {
            To.Initialize();
            Attachments.Initialize();
        }

        public Intent GetIntent() {
            return intent(false);
        }

        /** The body is HTML. */
        public Intent GetHtmlIntent() {
            return intent(true);
        }

        @SuppressWarnings("deprecation")
        private Intent intent(boolean html) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(html ? "text/html" : "text/plain");
            String[] to = new String[To.getSize()];
            for (int i = 0; i < to.length; i++)
                to[i] = String.valueOf(To.Get(i));
            intent.putExtra(Intent.EXTRA_EMAIL, to);
            intent.putExtra(Intent.EXTRA_SUBJECT, Subject);
            intent.putExtra(Intent.EXTRA_TEXT, html ? Html.fromHtml(Body) : Body);
            if (Attachments.getSize() > 0) {
                intent.putExtra(Intent.EXTRA_STREAM, (Uri) Attachments.Get(0));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            return intent;
        }
    }
}

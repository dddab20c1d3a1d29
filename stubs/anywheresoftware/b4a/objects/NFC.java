package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import devices.NfcTag;

/**
 * Stand-in for the B4A runtime's NFC object, written from its one caller (nfcwrite). The NFC chip
 * is a device, so tags come from the device stand-in devices.NfcTag: foreground dispatch registers
 * the activity with it, and the tag technology reads and writes the NDEF records that it holds.
 */
public class NFC {
    public void EnableForegroundDispatch(BA ba) {
        NfcTag.enableDispatch(ba.getActivity());
    }

    public void DisableForegroundDispatch(BA ba) {
        NfcTag.disableDispatch(ba.getActivity());
    }

    /** The technologies of the tag that the intent brought, none for another intent. */
    public String[] GetTechList(Object intent) {
        String[] techs = ((Intent) intent).getStringArrayExtra(NfcTag.EXTRA_TECH_LIST);
        return techs != null ? techs : new String[0];
    }

    public NdefRecord CreateMimeRecord(String mimeType, byte[] data) {
        return NdefRecord.createMime(mimeType, data);
    }

    /**
     * One technology of a tag (here Ndef). Connect raises {@code <event>_connected(success)};
     * RunAsync calls getNdefMessage or writeNdefMessage and raises
     * {@code <event>_runasync(taskId, success, result)}. Both fail once the tag is taken away.
     */
    public static class TagTechnologyWrapper {
        private String eventName;
        private Intent intent;

        public void Initialize(String eventName, String techClass, Object intent) {
            this.eventName = eventName;
            this.intent = (Intent) intent;
        }

        public void Connect(BA ba) {
            boolean connected = NfcTag.isPresent(intent);
            if (!connected)
                ba.setLastException(new IOException("Tag was lost."));
            ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_connected", false, new Object[] {connected});
        }

        public void RunAsync(BA ba, String eventName, String method, Object[] args, int taskId) {
            Object result = null;
            boolean success = true;
            try {
                if (!NfcTag.isPresent(intent))
                    throw new IOException("Tag was lost.");
                if (method.equals("getNdefMessage"))
                    result = NfcTag.read();
                else
                    NfcTag.write((NdefMessage) args[0]);
            } catch (Exception e) {
                ba.setLastException(e);
                success = false;
            }
            ba.raiseEventFromDifferentThread(this, null, taskId, eventName + "_runasync", false, new Object[] {taskId, success, result});
        }
    }

    public static class NdefRecordWrapper extends AbsObjectWrapper<NdefRecord> {
        public byte[] GetPayload() {
            return getObject().getPayload();
        }
    }
}

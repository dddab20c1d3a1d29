package anywheresoftware.b4a.objects;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Device stand-in for the B4A Serial library's Bluetooth link, which the main screen holds for the
 * label printer. The paired devices are Android's bonded Bluetooth devices, but nothing is sent
 * over Bluetooth: connecting to a printer's MAC address opens, as the printer, the file
 * {@code printer/<mac with ':' replaced by '-'>.prn} in the app's external files folder, in
 * append mode. The file then holds exactly the bytes that the printer would receive. The printer
 * sends nothing back, so the input stream is empty.
 */
public class Serial {
    private String eventName;
    private OutputStream out;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** The bonded Bluetooth devices: name to MAC address. */
    public Map GetPairedDevices() {
        Map devices = new Map();
        devices.Initialize();
        BluetoothManager manager = (BluetoothManager) BA.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE);
        for (BluetoothDevice d : manager.getAdapter().getBondedDevices())
            devices.Put(d.getName(), d.getAddress());
        return devices;
    }

    /** Opens the printer's file, then raises {@code <event>_connected(success)} on the module of ba. */
    public void Connect(final BA ba, String mac) {
        boolean opened;
        try {
            File dir = new File(BA.applicationContext.getExternalFilesDir(null), "printer");
            dir.mkdirs();
            out = new FileOutputStream(new File(dir, mac.replace(':', '-') + ".prn"), true);
            opened = true;
        } catch (IOException e) {
            ba.setLastException(e);
            opened = false;
        }
        final boolean success = opened;
        BA.handler.post(new Runnable() {
            public void run() {
                ba.raiseEvent(Serial.this, eventName + "_connected", success);
            }
        });
    }

    public InputStream getInputStream() {
        return new ByteArrayInputStream(new byte[0]);
    }

    public OutputStream getOutputStream() {
        return out;
    }
}

package com.AB.ABZxing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the ABZxing B4A library, written from its callers: asks an installed barcode
 * scanner app for a scan and raises the answer as {@code <prefix>_barcodefound(code, format)}, or
 * {@code <prefix>_canceled()} when the scan was cancelled or no scanner app is installed.
 */
public class ABZxing {
    public void ABGetBarcode(final BA ba, String eventPrefix, String mode) {
        final String prefix = eventPrefix.toLowerCase(BA.cul);
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        if (mode.length() > 0)
            intent.putExtra("SCAN_MODE", mode);
        try {
            ba.startActivityForResult(new BA.IOnActivityResult() {
                public void ResultArrived(int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK && data != null)
                        ba.raiseEvent(ABZxing.this, prefix + "_barcodefound", data.getStringExtra("SCAN_RESULT"), data.getStringExtra("SCAN_RESULT_FORMAT"));
                    else
                        ba.raiseEvent(ABZxing.this, prefix + "_canceled");
                }
            }, intent);
        } catch (ActivityNotFoundException e) {
            ba.raiseEvent(this, prefix + "_canceled");
        }
    }
}

package com.AB.ABZxing;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the ABZxing B4A library, written from its callers: asks an installed barcode
 * scanner app for a scan and raises the answer as {@code <prefix>_barcodefound(code, format)}, or
 * {@code <prefix>_canceled()} when the scan was cancelled. The callers ask for no scan mode.
 */
public class ABZxing {
    public void ABGetBarcode(final BA ba, String eventPrefix, String mode) {
        final String prefix = eventPrefix.toLowerCase(BA.cul);
        ba.startActivityForResult(new BA.IOnActivityResult() {
            public void ResultArrived(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && data != null)
                    ba.raiseEvent(ABZxing.this, prefix + "_barcodefound", data.getStringExtra("SCAN_RESULT"), data.getStringExtra("SCAN_RESULT_FORMAT"));
                else
                    ba.raiseEvent(ABZxing.this, prefix + "_canceled");
            }
        }, new Intent("com.google.zxing.client.android.SCAN"));
    }
}

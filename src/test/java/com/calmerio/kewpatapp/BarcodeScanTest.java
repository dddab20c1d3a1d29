package com.calmerio.kewpatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.keywords.Common;

/** BarcodeScan, started as ExtraInfo and PatFinal start it, returns the code the camera sees. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeScanTest {

    @Test
    public void theScannedSerialIsReturnedToTheCaller() throws Exception {
        AppHost host = StartTest.host();
        Common.StartActivity(main.processBA, "BarcodeScan");
        host.settle();
        assertTrue(host.current() instanceof barcodescan);
        host.run("camera src/test/resources/serial-barcode.png");
        assertEquals("SN-0042-K", modmain._g_barcodescanned);
        assertTrue(host.current() instanceof main);
    }
}

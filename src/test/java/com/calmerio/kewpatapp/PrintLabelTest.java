package com.calmerio.kewpatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** modmain's label printing as the print buttons call it, on the printer that main connected. */
@RunWith(RobolectricTestRunner.class)
public class PrintLabelTest {
    static final String RECORD = String.format("[]%-10s%-23s%-23s%-23s%-3s%-16s", "1001", "HEAD OFFICE", "", "KETTLE", "12", "MANUAL-CLASS1");
    final ByteArrayOutputStream shown = new ByteArrayOutputStream();

    static byte[] printed(String mac) throws Exception {
        return Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "printer/" + mac + ".prn").toPath());
    }

    /** The text of the QR code at the left of a label image. */
    static String qr(byte[] png) throws Exception {
        Bitmap qrArea = Bitmap.createBitmap(BitmapFactory.decodeByteArray(png, 0, png.length), 0, 0, 184, 200);
        int[] pixels = new int[184 * 200];
        qrArea.getPixels(pixels, 0, 184, 0, 0, 184, 200);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(184, 200, pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    @Test
    public void aTestScreensPrintButtonPrintsTheLabelChosenInLabelSettings() throws Exception {
        AppHost host = new AppHost(new PrintStream(shown, true));
        host.perform("pair 00:11:22:33:44:66 STAR L200");
        host.start().run("click btnSetup", "click btnLabelSettings", "click btnLabel", "item dialog 4", "click btnOK", "back",
                "type txtAppId 2001", "type txtDescription LAMP", "click btnClassII", "click btnPrint");
        String bytes = new String(printed("00-11-22-33-44-66"), StandardCharsets.ISO_8859_1);
        String record = String.format("[]%-10s%-23s%-23s%-23s%-3s%-16s", "2001", "", "", "LAMP", "12", "MANUAL-CLASS2");
        assertTrue(bytes.startsWith("\u001b\u001d"));
        assertTrue(bytes.contains((char) record.length() + "\u0000" + record));
        assertTrue(bytes.contains("2001\u001b\u001d"));
        assertTrue(bytes.contains("PASSED"));
        assertTrue(bytes.endsWith("\f"));
        assertTrue(classiimanual.mostCurrent._btnprint.getObject().getBackground() instanceof BitmapDrawable);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void displayResultsReprintsTheLabelOfTheRecordShown() throws Exception {
        AppHost host = new AppHost(new PrintStream(shown, true));
        host.perform("pair 00:11:22:33:44:55 Label Printer");
        host.start().run("type txtAppId 1001", "type txtDescription KETTLE", "type txtSite HEAD OFFICE", "click btnClassI", "click btnSave",
                "click btnReview", "item ListView1 0", "click btnPrint");
        assertTrue(host.current() instanceof logopopup);
        assertTrue(modmain._g_isreprintlabel);
        assertEquals(RECORD, qr(printed("00-11-22-33-44-55")));
    }

    @Test
    public void aStarPrinterRefusesTheV2QrLabel() throws Exception {
        AppHost host = new AppHost(new PrintStream(shown, true));
        host.perform("pair 00:11:22:33:44:66 STAR L200");
        host.start().run("click btnSetup", "click btnLabelSettings", "click btnLabel", "item dialog 15", "click btnOK", "back",
                "type txtAppId 2001", "click btnClassII", "click btnPrint", "back");
        assertTrue(shown.toString().contains("dialog \"Cannot Print\": \"The Selected label 'QR Code Version 2' cannot be printed on the Star L200 printer!"));
        assertEquals(0, printed("00-11-22-33-44-66").length);
    }
}

package com.calmerio.kewpatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The run of a sequence on the test instrument (its stand-in answers), the visual check and the save. */
// Native graphics, for the pixels of the camera's frames; and one sandbox for all, as the instrument has one address.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatRunTest {
    /** Visual, polarity once, continuity 0.10 Ω, insulation 1.00 MΩ, leakage 0.25 mA, PRCD 300 ms. */
    static final String EVERY_TEST = "Y1012105311S2Y4Y";

    /** Starts the app on a phone with these settings (nfc, pair), then runs the sequence on these readings. */
    static AppHost run(String readings, String code, String... device) throws Exception {
        // The output goes to a stream that is never read, because these tests check state rather
        // than printed text.
        AppHost host = new AppHost(new PrintStream(new ByteArrayOutputStream()));
        // Each device line is performed before start, so the app comes up with NFC or a paired
        // printer already set.
        for (String line : device)
            host.perform(line);
        host.start().run("type txtAppId 1001");
        // The sequence is stored under ALL for Class I, and item 0 of the list after btnClass1
        // picks it.
        AutoTestsTest.sequence("ALL", code, "Class I");
        // The instrument step sets the readings first, one per test in the sequence's order.
        return host.run("instrument " + readings, "click btnAutoTests", "click btnRun", "click btnClass1", "item ListView1 0");
    }

    @Test
    public void aRunJudgesEachReadingAgainstItsLimit() throws Exception {
        // There are five readings, one per test: Pass for polarity, then continuity 0.10,
        // insulation 0.99, leakage 0.30 and PRCD 301.
        AppHost host = run("Pass 0.10 0.99 0.30 301", EVERY_TEST);
        assertTrue(modmain._g_wificonnected);
        assertTrue(host.screen().contains("\"Tests Complete\""));
        String p = modmain._c_pass, f = modmain._c_fail;
        assertEquals("[Polarity, Continuity, Insulation, Leakage, PRCD]", patscreen._testnames.getObject().toString());
        // Polarity has no number or limit, so its entries are empty.
        assertEquals("[, 0.10, 0.99, 0.30, 301]", patscreen._testresults.getObject().toString());
        assertEquals("[, 0.10, 1.00, 0.25, 300]", patscreen._testlimits.getObject().toString());
        // Continuity passes because 0.10 is within 0.10. Insulation fails because 0.99 is below
        // the 1.00 minimum, leakage fails because 0.30 is over 0.25, and PRCD fails because 301 is
        // over 300.
        assertEquals(java.util.Arrays.asList(p, p, f, f, f), patscreen._teststatuses.getObject());
        // The repeat reuses the last test set. Polarity Fail fails, continuity fails at 0.11 over
        // 0.10, >299 passes, leakage passes at 0.25 within its limit, and x gives no number, so
        // PRCD fails.
        host.run("click btnBack", "instrument Fail 0.11 >299 0.25 x", "click btnRun", "click btnLastTest");
        assertEquals(java.util.Arrays.asList(f, f, p, p, f), patscreen._teststatuses.getObject());
    }

    @Test
    public void aRunEndsWhenTheInstrumentIsOffOrGivesNoReading() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        AppHost host = AutoTestsTest.host(printed);
        AutoTestsTest.sequence("ALL", EVERY_TEST, "Class I");
        // With the instrument off, there is no last test yet, so a toast appears; choosing the
        // sequence then fails to connect.
        host.run("instrument off", "click btnAutoTests", "click btnRun", "click btnLastTest", "click btnClass1", "item ListView1 0", "answer Ok");
        assertTrue(printed.toString("UTF-8").contains("toast: \"No Previous Test Set\""));
        assertFalse(modmain._g_wificonnected);
        assertTrue(printed.toString("UTF-8").contains("dialog \"Instrument Not Connected\""));
        // The instrument is now on but gives only a first reading, so the run stops with Not
        // Responding and returns to the auto test menu.
        host.run("instrument Pass", "click btnRun", "click btnLastTest", "answer Ok");
        assertTrue(modmain._g_wificonnected);
        assertTrue(printed.toString("UTF-8").contains("dialog \"Instrument Not Responding\""));
        assertTrue(host.current() instanceof autotestmenu);
    }

    @Test
    public void theVisualCheckIsMarkedAndItsBackEndsTheRun() throws Exception {
        // Two clicks on btnPlug leave it showing skip.
        AppHost host = run("Pass 0.05 >299 0.10 25", EVERY_TEST).run("click btnOK", "click btnPlug", "click btnPlug");
        assertTrue(host.screen().contains("btnPlug               Button    \"" + modmain._c_skip + "\""));
        host.run("click btnBack");
        // Back from the visual check ends the run without saving, so Main stays empty.
        assertTrue(patscreen._exitrequested);
        assertTrue(host.current() instanceof autotestmenu);
        assertEquals("0", starter._database.ExecQuerySingleResult("SELECT count(*) FROM Main"));
    }

    @Test
    public void theFinalDetailsSaveTheApplianceTheVisualResultsAndEachTest() throws Exception {
        // One click on btnPlug marks the plug as failed. Every reading passes its limit (0.05,
        // >299, 0.10, 25), yet the failed plug makes the Visual row and the overall status fail.
        AppHost host = run("Pass 0.05 >299 0.10 25", EVERY_TEST).run("click btnOK", "click btnPlug", "click btnOK",
                "type txtMake ACME", "type txtFail CRACKED PLUG", "click btnSave");
        assertTrue(host.current() instanceof autotestmenu);
        assertEquals("1001|" + EVERY_TEST + "|" + modmain._c_fail + "|ACME|CRACKED PLUG|I",
                starter._database.ExecQuerySingleResult("SELECT AppId||'|'||TestCode||'|'||OverallStatus||'|'||Make||'|'||Notes||'|'||AppClass FROM Main"));
        assertEquals("Visual|" + modmain._c_fail, starter._database.ExecQuerySingleResult(
                "SELECT TestDescription||'|'||TestStatus FROM Results WHERE TestDescription = 'Visual'"));
        assertEquals("Insulation|1.00|>299|" + modmain._c_pass, starter._database.ExecQuerySingleResult(
                "SELECT TestDescription||'|'||TestLimit||'|'||TestResult||'|'||TestStatus FROM Results WHERE TestDescription = 'Insulation'"));
        // There are six Results rows: Visual plus the five tests of the sequence.
        assertEquals("6", starter._database.ExecQuerySingleResult("SELECT count(*) FROM Results"));
    }

    static String saved(String columns) {
        // Returns the first row's value, and its callers each save one appliance.
        return starter._database.ExecQuerySingleResult("SELECT " + columns + " FROM Main");
    }

    @Test
    public void aClassIIRunTakesTheRiskAssessmentOfClassII() throws Exception {
        AppHost host = StartTest.host().run("type txtAppId 3001");
        // The LAMP sequence is stored for Class II, so btnClass2 finds it as item 0.
        AutoTestsTest.sequence("LAMP", "Y000000531000N0N", "Class II");
        // The risk assessment's public environment and portable type lead to the retest periods 6
        // and 3 saved below.
        host.run("instrument >299", "click btnAutoTests", "click btnRun", "click btnClass2", "item ListView1 0", "click btnOK",
                "click btnRisk", "click btnEnvPublic", "click btnTypPortable", "click btnOK", "click btnOK", "click btnSave");
        assertEquals("II|6|3", saved("AppClass||'|'||RetestPeriod||'|'||VisualRetestPeriod"));
    }

    @Test
    public void thePhotoOfTheVisualCheckIsSavedWithTheRun() throws Exception {
        // camera sets the image the photo screen receives, and Allow answers the camera permission
        // prompt.
        run("0.05 >299", AutoTestsTest.KETTLE).run("click btnOK", "camera src/main/assets/question.png", "click btnPhoto", "answer Allow",
                "click btnTakePhoto", "click btnOK", "click btnSave");
        String photo = saved("Photo");
        assertTrue(photo, new java.io.File(starter._photosfolder, photo).isFile());
    }

    @Test
    public void theFinalDetailsPickersFillTheMakeAndThePriceCode() throws Exception {
        // The long click on make opens a pick list in which item 15 gives BOSCH, and price item 1
        // gives the code P/.
        run("0.05 >299", AutoTestsTest.KETTLE).run("click btnOK", "click btnOK", "longclick txtMake", "item ListView1 15",
                "click btnPriceRepair", "item spnPrice 1", "click btnOK", "click btnSave");
        assertEquals("BOSCH|P/", saved("Make||'|'||PriceRepair"));
    }

    @Test
    public void theScannedSerialIsSavedWithTheRun() throws Exception {
        // The barcode in the scanned image is decoded into the serial saved below.
        run("0.05 >299", AutoTestsTest.KETTLE).run("click btnOK", "click btnOK", "camera src/test/resources/serial-barcode.png",
                "click btnScan", "click btnSave");
        assertEquals("SN-0042-K", saved("AppSerial"));
    }

    @Test
    public void theFinalDetailsWriteTheRunToAnNfcTag() throws Exception {
        // With nfc on as a device setting, the final details' NFC button opens the writer, and tag
        // presents a tag to it.
        run("0.05 >299", AutoTestsTest.KETTLE, "nfc on").run("click btnOK", "click btnOK", "click btnNFC", "tag");
        String record = NfcWriteTest.tagText();
        // Only the AppId at the start and the retest period 12 followed by the test code are
        // checked.
        assertTrue(record, record.startsWith("<>1001 ") && record.contains(" 12 " + AutoTestsTest.KETTLE + " "));
    }

    @Test
    public void theFinalDetailsPrintTheLabel() throws Exception {
        // The printer is paired as a device setting before start, so btnPrint finds it.
        AppHost host = run("0.05 >299", AutoTestsTest.KETTLE, "pair 00:11:22:33:44:55 Label Printer").run("click btnOK", "click btnOK", "click btnPrint");
        assertTrue(host.current() instanceof logopopup);
        assertTrue(modmain._g_labelprinted);
        byte[] png = PrintLabelTest.printed("00-11-22-33-44-55");
        // A PNG file starts with one byte and then the letters PNG, so bytes 1 to 3 read PNG.
        assertEquals("PNG", new String(png, 1, 3, java.nio.charset.StandardCharsets.US_ASCII));
    }

    @Test
    public void aTestedAppIdIsRunAgainOnItsSavedDetails() throws Exception {
        // The second run on the same AppId 1001 loads the details saved by the first, so the make
        // typed then is shown and the run counts as an edit.
        AppHost host = run("0.05 >299", AutoTestsTest.KETTLE).run("click btnOK", "click btnOK", "type txtMake ACME", "click btnSave", "click btnBack",
                "instrument 0.05 >299", "click btnAutoTests", "click btnRun", "click btnLastTest", "click btnOK", "click btnOK");
        assertTrue(modmain._g_isedit);
        assertTrue(host.screen().contains("txtMake               EditText  \"ACME\""));
    }
}

/*
 * Checks the ExtraInfo and VisualQuestions steps that main puts before a test screen when
 * modmain's extra-info and visual-question settings are yes. openWith sets both settings after
 * StartTest.host, types appliance 1001 KETTLE and presses a test button, so each test begins on
 * the first enabled step. Saved values are read back from Main and Results with
 * ClassIManualTest.rows.
 */
package com.calmerio.kewpatapp;

import static com.calmerio.kewpatapp.ClassIManualTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.keywords.Common;

/** ExtraInfo and VisualQuestions, the steps main's test buttons go through when their settings are on. */
@RunWith(RobolectricTestRunner.class)
public class ExtraInfoTest {

    static AppHost openWith(boolean extraInfo, boolean visualQuestions, String testButton) {
        AppHost host = StartTest.host();
        // The settings change after the host starts and take effect on the next test button press.
        modmain._g_extrainfo = extraInfo ? modmain._c_yes : modmain._c_no;
        modmain._g_visualcop4 = visualQuestions ? modmain._c_yes : modmain._c_no;
        host.run("type txtAppId 1001", "type txtDescription KETTLE", "click " + testButton);
        return host;
    }

    @Test
    public void theExtraInfoAndTheVisualAnswersAreSavedWithTheTest() {
        AppHost host = openWith(true, true, "btnClassII");
        // Typed values are saved upper-cased, and fuse item 1 is stored as 10.
        host.run("type txtMake breville", "type txtModel VTT", "type txtAppSerial SN123", "item spnFuse 1",
                "type txtNotes2 kitchen", "click btnOK");
        assertTrue(host.current() instanceof visualquestions);
        // One click turns the plug to fail and two turn the switch to skip. The other visual
        // answers stay pass.
        host.run("click btnPlug", "click btnSwitch", "click btnSwitch", "click btnOK");
        assertTrue(host.current() instanceof classiimanual);
        host.run("click btnSave");
        assertEquals("BREVILLE|VTT|SN123|10|KITCHEN|II\n", rows("SELECT Make, Model, AppSerial, Fuse, Notes2, AppClass FROM Main"));
        String pass = modmain._c_pass;
        // The visual answers are stored as Results rows ahead of the Class II electrical rows, one
        // per question in this order.
        assertEquals("Socket|" + pass + "\nPlug|" + modmain._c_fail + "\nSwitch|" + modmain._c_skip + "\nFlex|" + pass + "\nBody|" + pass
                + "\nEnvironment|" + pass + "\nContinued Use|" + pass + "\nInsulation|" + pass + "\nLeakage|" + pass + "\n",
                rows("SELECT TestDescription, TestStatus FROM Results ORDER BY ID"));
    }

    @Test
    public void theExtraInfoOfAnApplianceBeingEditedIsShown() throws Exception {
        AppHost host = StartTest.host();
        // A Main row with id 77 for the current customer puts main in edit mode, so ExtraInfo
        // loads the stored fields. PriceRepair appears in txtprcode and imgEdit is shown.
        starter._database.ExecNonQuery2("INSERT INTO Main (CustomerID, AppId, Make, Model, AppSerial, PriceRepair, Notes2, Notes3, Fuse) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                Common.ArrayToList(new String[] {String.valueOf(modmain._g_currentcustid), "77", "HOOVER", "H1", "S9", "P/A", "N2", "N3", "5"}));
        modmain._g_extrainfo = modmain._c_yes;
        host.run("type txtAppId 77", "click btnIEC");
        extrainfo screen = extrainfo.mostCurrent;
        assertEquals("HOOVER|H1|S9|P/A|N2|N3|5", String.join("|", screen._txtmake.getText(), screen._txtmodel.getText(),
                screen._txtappserial.getText(), screen._txtprcode.getText(), screen._txtnotes2.getText(), screen._txtnotes3.getText(),
                screen._spnfuse._getselecteditem()));
        assertEquals(View.VISIBLE, ((View) screen._imgedit.getObject()).getVisibility());
    }

    @Test
    public void aLongPressOpensTheListAndThePickedValueComesBack() {
        // The long press opens the list with key Model, and the added dc50 comes back upper-cased
        // in the box.
        openWith(true, false, "btnClassI").run("longclick txtModel", "type txtAddItem dc50", "click btnAdd");
        assertEquals("Model", modmain._g_retlistkey);
        assertEquals("DC50", extrainfo.mostCurrent._txtmodel.getText());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theScannedSerialLandsInItsBox() {
        // The camera returns an image holding a barcode, and its decoded text fills the serial
        // box.
        openWith(true, false, "btnClassI").run("click btnScan", "answer Allow", "camera src/test/resources/serial-barcode.png");
        assertEquals("SN-0042-K", extrainfo.mostCurrent._txtappserial.getText());
    }

    @Test
    public void withTheExternalScannerTheOtherAppsAnswerLandsInTheBox() {
        AppHost host = openWith(true, false, "btnClassI");
        modmain._g_extbarcode = modmain._c_yes;
        // With the external scanner on, the scan goes to another app as a ZXing SCAN intent. The
        // SCAN_RESULT extra of its OK result fills the box.
        host.run("click btnScan", "answer Allow", "result OK SCAN_RESULT=SN-7777");
        assertEquals("com.google.zxing.client.android.SCAN", host.sentToOtherApps.get(host.sentToOtherApps.size() - 1).getAction());
        assertEquals("SN-7777", extrainfo.mostCurrent._txtappserial.getText());
    }

    @Test
    public void aVisualOnlyTestSkipsTheElectricalTests() {
        AppHost host = openWith(false, true, "btnIEC");
        // Choosing visual only marks continuity and insulation on the IEC screen as skipped.
        host.run("click btnVisual");
        assertEquals(modmain._c_skip, iecmanual.mostCurrent._btncon.getText());
        assertEquals(modmain._c_skip, iecmanual.mostCurrent._btnins.getText());
    }

    @Test
    public void backLeavesEitherStepWithoutGoingOn() {
        AppHost host = openWith(true, true, "btnClassI");
        // Back from ExtraInfo discards what was typed, so _g_make stays empty.
        host.run("type txtMake DYSON", "click btnBack");
        assertTrue(host.current() instanceof main);
        assertEquals("", modmain._g_make);
        // Back from VisualQuestions also returns to main, and main is left alone on the host's
        // stack.
        host.run("click btnClassI", "click btnOK", "click btnPlug", "click btnBack");
        assertTrue(host.current() instanceof main);
        assertEquals(1, host.stack.size());
    }
}

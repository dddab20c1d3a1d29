/*
 * Each test starts at main, goes through Setup into one settings screen, changes fields and then
 * reads the Settings, Config or PatSettings table, checking that OK saves the values and Back
 * leaves them as they were. row() joins several columns with '|' in SQL, so one assertion covers
 * several values.
 */
package com.calmerio.kewpatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.Common;

/** Main's Setup menu and the settings screens it opens, each saving to its row of the database. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Captures dialogs, lists and spoken text written by the host.
     */
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * JUnit makes a new instance for each test, so every test gets its own started host.
     */
    final AppHost host = new AppHost(new PrintStream(out)).start();

    /**
     * With no WHERE, the first row's value is returned; the tests read these tables as one row of
     * settings.
     */
    static String row(String column, String table) {
        return starter._database.ExecQuerySingleResult("SELECT " + column + " FROM " + table);
    }

    @Test
    public void labelSettingsSaveTheDetailsTheChosenLabelAndTheLockedPrinter() {
        // Set directly, as main does after connecting, so tglMacOnly has a MAC to lock to and save
        // in Config.
        modmain._g_printermac = "00:11:22:33:44:55"; // the printer main connected
        host.run("click btnSetup", "click btnLabelSettings", "type txtYourCompany SPARKS LTD", "type txtYourEngineer JOE",
                "type txtYourPhone 0123", "type txtPatSerial KEW1", "click btnLabel", "item dialog 3", "click tglMacOnly");
        assertTrue(host.screen().contains("\"Connect to Currently Attached Printer\""));
        host.run("click btnOK");
        assertEquals("SPARKS LTD|JOE|0123|KEW1|Comp Logo 41x25 Barcode",
                row("Company||'|'||Engineer||'|'||Phone||'|'||PATSerial||'|'||LabelToPrint", "Settings"));
        assertEquals("00:11:22:33:44:55", row("PrinterMAC", "Config"));
        // Back discards the company typed after the save.
        host.run("click btnLabelSettings", "type txtYourCompany OTHER", "click btnBack");
        assertEquals("SPARKS LTD", row("Company", "Settings"));
    }

    @Test
    public void aLogoIsCopiedFromTheSharedFolderAndCanBeCleared() {
        // put places logo.jpg in the shared folder, and btnLogo lists it; choosing it copies it
        // into the logos folder.
        host.run("put src/test/resources/setup/logo.jpg", "click btnSetup", "click btnLabelSettings", "click btnLogo");
        assertTrue(out.toString().contains("ListView1             List      [0: logo.jpg]"));
        host.run("item ListView1 0");
        assertEquals("logo.jpg", modmain._g_yourlogo);
        assertTrue(Common.File.Exists(starter._logos_path, "logo.jpg"));
        // With a logo set, btnLogo asks whether to clear it: No goes on to the file list, while
        // Yes clears it, and OK saves the empty value.
        host.run("click btnLogo", "answer No");
        assertTrue(host.current() instanceof listfiles);
        host.run("back", "click btnLogo", "answer Yes", "click btnOK");
        assertEquals("", row("Logo", "Settings"));
    }

    @Test
    public void systemSettingsAskBeforeALargerPhotoQuality() {
        // OK with a larger quality asks first; answering No stays on the screen and saves nothing.
        host.run("click btnSetup", "click btnSystemSettings", "item spnPhotoQuality 3", "click tglExtraInfo", "click btnOK", "answer No");
        assertTrue(host.current() instanceof systemsettings);
        assertEquals("", row("PhotoQuality", "Config"));
        // Spinner item 3 is saved as quality 50.
        host.run("click btnOK", "answer Yes");
        assertTrue(host.current() instanceof setupmenu);
        assertEquals("50|" + modmain._c_yes, row("PhotoQuality||'|'||ExtraInfo", "Config"));
        // Back after toggling leaves the global at the saved yes.
        host.run("click btnSystemSettings", "click tglExtraInfo", "click btnBack");
        assertEquals(modmain._c_yes, modmain._g_extrainfo);
    }

    @Test
    public void testSettingsSaveTheirSwitches() {
        // Each toggle flips a default: SkipLeak becomes yes and TextUpper becomes no.
        host.run("click btnSetup", "click btnTestSettings", "click tglLeakageSkip", "click tglTextUpper", "click btnOK");
        assertEquals(modmain._c_yes + "|" + modmain._c_no, row("SkipLeak||'|'||TextUpper", "Config"));
        host.run("click btnTestSettings", "click tglLeakageSkip", "click btnBack");
        assertEquals(modmain._c_yes, row("SkipLeak", "Config"));
    }

    @Test
    public void patSettingsSpeakTheVoiceSwitchAndSaveTheSsidWithItsPrefix() {
        // Switching the voice on speaks a confirmation.
        host.run("click btnSetup", "click btnPatSettings", "click tglVoice");
        assertTrue(out.toString().contains("spoken: \"Smartpat voice prompts turned on\""));
        host.run("type txtSmartPatSSID abc", "click tglDUT", "click btnOK");
        // The typed SSID is upper-cased and given the KEW prefix: abc becomes KEWABC.
        assertEquals("KEWABC|" + modmain._c_yes + "|" + modmain._c_no, row("SmartPatSSID||'|'||Voice||'|'||CheckDUT", "PatSettings"));
        host.run("click btnPatSettings", "type txtSmartPatSSID KEW9", "click btnBack");
        // Back discards KEW9.
        assertFalse(row("SmartPatSSID", "PatSettings").equals("KEW9"));
    }
}

/*
 * Robolectric tests that drive the main screen's Auto Tests menu through scripted AppHost actions
 * and check what reaches the AutoTests table and the screen. Some tests seed rows straight into
 * starter's database with sequence(), then act on them. Others read back dialogs and spoken text
 * that the host printed, or rows by name through column(). Each action string names a widget and
 * what to do with it, and each one answers whatever the previous action opened.
 */
package com.calmerio.kewpatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.Common;

/** The auto test sequences from main's Auto Tests button: list, add, edit, copy, details, defaults. */
@RunWith(RobolectricTestRunner.class)
public class AutoTestsTest {
    /** Class I: continuity 0.10 Ω for 2 s once, insulation 1.00 MΩ at 500 V for 3 s once, visual. */
    static final String KETTLE = "Y001210531000N0N";

    /**
     * Inserts a sequence row with the given name, code and class, passing 1 as the last column,
     * and returns the largest ID afterwards so a test can compare it with the ID the app returns.
     */
    static int sequence(String name, String code, String testClass) throws Exception {
        starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, 1)", Common.ArrayToList(new String[] {name, code, testClass}));
        return Integer.parseInt(starter._database.ExecQuerySingleResult("SELECT max(ID) FROM AutoTests"));
    }

    /** A started app that keeps what it prints, to see the dialogs that the next action answers. */
    static AppHost host(ByteArrayOutputStream printed) throws Exception {
        // Autoflush with UTF-8 keeps everything printed readable straight away through
        // printed.toString("UTF-8").
        return new AppHost(new PrintStream(printed, true, "UTF-8")).start();
    }

    /**
     * Reads one column of the row whose TestName matches, as the string the database returns.
     */
    static String column(String column, String name) {
        return starter._database.ExecQuerySingleResult("SELECT " + column + " FROM AutoTests WHERE TestName = '" + name + "'");
    }

    @Test
    public void aSequenceIsAddedWithValuesChosenFromTheTestCodes() {
        // Cancelling the limit list must leave the label empty, which the next assertion checks
        // before real picks are made.
        AppHost host = StartTest.host().run("click btnAutoTests", "click btnAdd", "type txtTestSequence KETTLE",
                "click lblConLimit", "click btnCancel");
        assertTrue(host.screen().contains("lblConLimit           Label     \"\""));
        // Items are picked by index: continuity limit 0, duration 1, insulation limit 4, duration
        // 2; together these give the code KETTLE.
        host.run("click lblConLimit", "item ListView1 0", "click lblConDuration", "item ListView1 1",
                "click lblInsLimit", "item ListView1 4", "click lblInsDuration", "item ListView1 2");
        assertTrue(host.screen().contains("lblConLimit           Label     \"0.10Ω 200mA\""));
        // Insulation repeats show 1 even though lblInsNo was never clicked.
        assertTrue(host.screen().contains("lblInsNo              Label     \"1\""));
        // Saving writes the row and returns to the menu, so the asserts read the table directly.
        host.run("click btnOK");
        assertEquals(KETTLE, column("TestCode", "KETTLE"));
        assertEquals("Class I", column("TestClass", "KETTLE"));
        assertTrue(host.current() instanceof autotestmenu);
    }

    @Test
    public void theChecksRefuseAnIncompleteOrContradictorySequence() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Three saves fail in turn: one with no name, one with continuity repeats but no limit or
        // duration, and one with leakage set on the sequence named LEAD. Each failure is dismissed
        // with Ok before the next change.
        host(printed).run("click btnAutoTests", "click btnAdd", "click btnOK", "answer Ok",
                "type txtTestSequence LEAD", "click lblConNo", "item ListView1 2", "click btnOK", "answer Ok",
                "click lblConNo", "item ListView1 0", "click lblPolNo", "item ListView1 1",
                "click lblLeakLimit", "item ListView1 0", "click lblLeakDuration", "item ListView1 0", "click btnOK", "answer Ok");
        String screens = printed.toString("UTF-8");
        assertTrue(screens.contains("\"You must enter a name for your Auto Test Sequence.\""));
        assertTrue(screens.contains("\"You must enter ALL of Continuity Limit, Duration and Number of Repeats."));
        assertTrue(screens.contains("\"You cannot test Leakage on an IEC or Extension Lead."));
        // A refused save writes nothing, so the table stays empty.
        assertEquals("0", starter._database.ExecQuerySingleResult("SELECT count(*) FROM AutoTests"));
    }

    @Test
    public void editingChangesTheSequencePickedFromTheList() throws Exception {
        AppHost host = StartTest.host();
        sequence("KETTLE", KETTLE, "Class I");
        // Editing first asks for a class, then a row of that class.
        host.run("click btnAutoTests", "click btnEdit", "click btnClass1", "item ListView1 0");
        assertTrue(host.screen().contains("lblInsLimit           Label     \"1.00MΩ 500V\""));
        // Continuity repeats item 11 changes only the character that was '1' in KETTLE to 'B', the
        // same letter the RCD test uses for eleven insulation repeats. Renaming saves the edit
        // under the new name.
        host.run("click lblConNo", "item ListView1 11", "type txtTestSequence KETTLE 2", "click btnOK");
        assertEquals("Y0012B0531000N0N", column("TestCode", "KETTLE 2"));
    }

    @Test
    public void aCopyIsSavedUnderTheNameGivenInTheDialog() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        AppHost host = host(printed);
        sequence("KETTLE", KETTLE, "Class I");
        // Answering OK accepts the name the dialog suggests, which is "COPY - " followed by the
        // original name.
        host.run("click btnAutoTests", "click btnCopy", "click btnClass1", "item ListView1 0", "answer OK");
        assertTrue(printed.toString("UTF-8").contains("dialog \"Copy AutoTest Sequence\": \"Copy Name\" [OK] [Cancel]\n    EditText \"COPY - KETTLE\""));
        assertEquals(KETTLE, column("TestCode", "COPY - KETTLE"));
        // The original stays, so the copy makes two rows.
        assertEquals("2", starter._database.ExecQuerySingleResult("SELECT count(*) FROM AutoTests"));
    }

    @Test
    public void theListShowsAClassAndReordersIt() throws Exception {
        AppHost host = StartTest.host();
        sequence("A", KETTLE, "Class I");
        sequence("B", KETTLE, "Class I");
        // Reordering opens a dialog that must be answered before a class is chosen. List rows read
        // as "index: position | name".
        host.run("click btnAutoTests", "click btnReOrder", "answer Ok", "click btnClass1");
        assertTrue(host.screen().contains("[0: 1 | A, 1: 2 | B]"));
        // A tap on row 1 moves B to the top, and a long press on the top row puts A back.
        host.run("item ListView1 1");
        assertTrue(host.screen().contains("[0: 1 | B, 1: 2 | A]"));
        host.run("longitem ListView1 0");
        assertTrue(host.screen().contains("[0: 1 | A, 1: 2 | B]"));
        // Positions are stored, not only shown.
        assertEquals("1", column("Position", "A"));
        assertEquals("2", column("Position", "B"));
        host.run("click btnCancel");
        // Cancelling the reorder returns no sequence.
        assertEquals(modmain._c_nocurrentautotestid, modmain._g_retautotestid);
    }

    @Test
    public void aPickIsReturnedAndAVoiceChoiceCountsFromOne() throws Exception {
        AppHost host = StartTest.host();
        int first = sequence("A", KETTLE, "Class I");
        sequence("B", KETTLE, "Class I");
        // With voice on, the list returns the picked row's name.
        host.run("click tglVoice", "click btnAutoTests", "click btnList", "click btnClass1", "item ListView1 1");
        assertEquals("B", modmain._g_retautotestname);
        // A spoken "one" picks the first row, so the returned ID equals the one sequence() gave
        // for A.
        host.run("click btnList", "say one");
        assertEquals(first, modmain._g_retautotestid);
        assertTrue(host.current() instanceof autotestmenu);
    }

    @Test
    public void theCableCalculatorSetsTheContinuityLimit() {
        AppHost host = StartTest.host().run("click btnAutoTests", "click btnAdd", "click btnCableCalc", "type txtLength 10", "click btnOK");
        // 10 m of 0.75 mm² is 0.36 Ω: the entry below the first one above it.
        assertTrue(host.screen().contains("lblConLimit           Label     \"0.30Ω 200mA\""));
        // Only continuity is set here; the insulation digits that KETTLE holds are zeros in this
        // code.
        host.run("click lblConDuration", "item ListView1 1", "type txtTestSequence HEATER", "click btnOK");
        assertEquals("Y005210000000N0N", column("TestCode", "HEATER"));
    }

    @Test
    public void detailsAreSpokenWhenVoicePromptsAreOn() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        AppHost host = host(printed);
        sequence("KETTLE", KETTLE, "Class I");
        // Voice prompts are turned on in the PAT settings, then Back returns to main before the
        // long press on a row speaks its details.
        host.run("click btnSetup", "click btnPatSettings", "click tglVoice", "click btnOK", "back",
                "click btnAutoTests", "click btnList", "click btnClass1", "longitem ListView1 0");
        String screens = printed.toString("UTF-8");
        // Each spoken line gives the number of repeats, the test, its limit and its duration.
        assertTrue(screens.contains("spoken: \"1 continuity at 0.10 Ohms 200Milli Amps for 2 seconds\"\n"));
        assertTrue(screens.contains("spoken: \"1 insulation at 1.00 Mega Ohms 500V for 3 seconds\"\n"));
    }

    @Test
    public void detailsDecodeTheCode() throws Exception {
        AppHost host = StartTest.host();
        // Insulation 11 times (B), PRCD 30 mA 200 ms.
        sequence("RCD", "N00000053B000N3Y", "PRCD");
        // Class II has no sequence: its placeholder row opens nothing.
        host.run("click btnAutoTests", "click btnList", "click btnClass2", "longitem ListView1 0");
        // The long press on the placeholder leaves the list screen open.
        assertTrue(host.current() instanceof autotestlist);
        host.run("click btnPRCD");
        // Its summary has two items: the screen is not held while they are spoken (900 ms each).
        long opened = System.currentTimeMillis();
        host.run("longitem ListView1 0");
        // Reaching the details screen in under 900 ms shows that speech runs without blocking.
        assertTrue(System.currentTimeMillis() - opened < 900);
        assertTrue(host.screen().contains("lblInsNo              Label     \"11\""));
        assertTrue(host.screen().contains("lblPRCDLimit          Label     \"30mA 200ms\""));
        assertTrue(host.screen().contains("lblPRCDNo             Label     \"Y\""));
        // Back from the details returns to the menu, not to the list.
        host.run("click btnBack");
        assertTrue(host.current() instanceof autotestmenu);
    }

    @Test
    public void restoringDefaultsReplacesTheSequences() throws Exception {
        AppHost host = StartTest.host();
        sequence("MINE", KETTLE, "Class I");
        // Restoring defaults needs a Yes and deletes the user's own rows.
        host.run("click btnAutoTests", "click btnDefaults", "answer Yes");
        assertEquals("0", starter._database.ExecQuerySingleResult("SELECT count(*) FROM AutoTests WHERE TestName = 'MINE'"));
        // The defaults give 23 sequences, with Point To Point at position 7.
        assertEquals("23", starter._database.ExecQuerySingleResult("SELECT count(*) FROM AutoTests"));
        assertEquals("7", column("Position", "Point To Point"));
    }
}

package com.calmerio.kewpatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.sql.SQL;

/** The Class I test screen, reached from main's Class I button. */
@RunWith(RobolectricTestRunner.class)
public class ClassIManualTest {

    /** The rows the query gives, each as its columns joined with "|". */
    static String rows(String query) {
        // The cursor wraps the result of ExecQuery on the shared starter database and is closed
        // once every row has been read.
        SQL.CursorWrapper c = new SQL.CursorWrapper();
        c.setObject(starter._database.ExecQuery(query));
        StringBuilder sb = new StringBuilder();
        // Rows are read by position and each row ends with a newline, so two rows of (a, b) give
        // "a|b\na|b\n". An empty result gives "", which tests use to show that nothing was
        // written.
        for (int i = 0; i < c.getRowCount(); i++) {
            c.setPosition(i);
            // The separator is written before every column but the first, so no row has a trailing
            // '|'.
            for (int k = 0; k < c.getColumnCount(); k++)
                sb.append(k == 0 ? "" : "|").append(c.GetString2(k));
            sb.append('\n');
        }
        c.Close();
        return sb.toString();
    }

    /** What the host printed: each screen after each action, with its open dialog. */
    static ByteArrayOutputStream screens;

    static AppHost open(String testButton) {
        // Each host gets a fresh buffer, so contains checks on screens never match output left by
        // an earlier test.
        screens = new ByteArrayOutputStream();
        AppHost host = new AppHost(new PrintStream(screens)).start();
        // main needs an appliance id and a description before the test button opens its screen.
        // Tests that need a different start build their own host.
        host.run("type txtAppId 1001", "type txtDescription KETTLE", "click " + testButton);
        return host;
    }

    /**
     * Only the continuity limit is typed, so the insulation limit of 1 and the leakage limit of
     * 5.0 come from the screen. Notes come back upper-cased, both retest periods are 12, and
     * Results get four rows in insert order.
     */
    @Test
    public void savingWritesTheApplianceAndItsReadingsAndTheNextTestStartsWithItsLimits() {
        AppHost host = open("btnClassI");
        host.run("type txtConLimit 0.2", "type txtConRes 0.15", "type txtInsRes 50", "type txtLeakRes 0.3",
                "type txtNotes chipped plug", "click btnSave");
        assertTrue(host.current() instanceof main);
        assertEquals("1001|KETTLE|" + modmain._c_pass + "|I|CHIPPED PLUG|12|12|MANUAL-CLASS1\n",
                rows("SELECT AppId, Description, OverallStatus, AppClass, Notes, RetestPeriod, VisualRetestPeriod, TestCode FROM Main"));
        String pass = modmain._c_pass;
        assertEquals("Visual|||" + pass + "\nContinuity|0.2|0.15|" + pass + "\nInsulation|1|50|" + pass + "\nLeakage|5.0|0.3|" + pass + "\n",
                rows("SELECT TestDescription, TestLimit, TestResult, TestStatus FROM Results ORDER BY ID"));
        host.run("click btnClassI");
        assertEquals("0.2", classimanual.mostCurrent._txtconlimit.getText());
    }

    /**
     * Insulation 0.5 fails against its limit, so leakage, which comes after it, shows as skipped.
     * Raising continuity to 0.5 then fails continuity, and insulation is skipped even with a
     * reading of 50.
     */
    @Test
    public void readingsAreJudgedAgainstTheirLimitsAndAFailSkipsTheTestsAfterIt() {
        AppHost host = open("btnClassI");
        host.run("type txtConRes 0.05", "type txtInsRes 0.5", "type txtLeakRes 0.1");
        assertEquals(modmain._c_pass, classimanual.mostCurrent._btncon.getText());
        assertEquals(modmain._c_fail, classimanual.mostCurrent._btnins.getText());
        assertEquals(modmain._c_skip, classimanual.mostCurrent._btnleak.getText());
        host.run("type txtConRes 0.5", "type txtInsRes 50");
        assertEquals(modmain._c_fail, classimanual.mostCurrent._btncon.getText());
        assertEquals(modmain._c_skip, classimanual.mostCurrent._btnins.getText());
    }

    /**
     * The status button cycles from pass to fail, then skip, then pass again, so three clicks
     * bring it back to where it started.
     */
    @Test
    public void pressingAStatusTurnsItToFailSkipAndPassAgain() {
        AppHost host = open("btnClassI");
        host.run("click btnIns");
        assertEquals(modmain._c_fail, classimanual.mostCurrent._btnins.getText());
        host.run("click btnIns");
        assertEquals(modmain._c_skip, classimanual.mostCurrent._btnins.getText());
        host.run("click btnIns");
        assertEquals(modmain._c_pass, classimanual.mostCurrent._btnins.getText());
    }

    /**
     * A non-numeric continuity reading raises the Invalid Continuity Result dialog on save, keeps
     * the screen open and writes no Main row.
     */
    @Test
    public void aReadingThatIsNotANumberIsRefusedWithItsMessage() {
        AppHost host = open("btnClassI");
        host.run("type txtConRes OPEN", "click btnSave", "back");
        assertTrue(screens.toString().contains("dialog \"Invalid Continuity Result\""));
        assertTrue(host.current() instanceof classimanual);
        assertEquals("", rows("SELECT * FROM Main"));
        // Back through the save-first prompt keeps the screen while the reading is refused.
        host.run("click btnBack", "answer Yes", "back");
        assertTrue(host.current() instanceof classimanual);
    }

    @Test
    public void leavingUnsavedAsksToSaveFirst() {
        AppHost host = open("btnClassI");
        // Pressing back on an unsaved screen prompts Appliance Not Saved. Answering Yes saves the
        // appliance with test code MANUAL-CLASS1 and returns to main.
        host.run("back", "answer Yes");
        assertTrue(screens.toString().contains("dialog \"Appliance Not Saved\""));
        assertTrue(host.current() instanceof main);
        assertEquals("1001|MANUAL-CLASS1\n", rows("SELECT AppId, TestCode FROM Main"));
    }

    @Test
    public void spokenReadingsFillTheBoxesAndSaveSaves() {
        // This test builds its own host so voice can be switched on at main before the screen
        // opens. The spoken words "earth" and "insulation" fill the continuity and insulation
        // result boxes, and "electrical period" sets the retest period.
        AppHost host = StartTest.host();
        host.run("type txtAppId 1002", "click tglVoice", "click btnClassI", "say insulation 45", "say earth 0.08",
                "say electrical period 6", "say note frayed flex");
        assertEquals("45", classimanual.mostCurrent._txtinsres.getText());
        assertEquals("0.08", classimanual.mostCurrent._txtconres.getText());
        assertEquals("FRAYED FLEX", classimanual.mostCurrent._txtnotes.getText());
        host.run("say save");
        assertEquals("1002|6|FRAYED FLEX\n", rows("SELECT AppId, RetestPeriod, Notes FROM Main"));
        assertEquals("1|45\n", rows("SELECT TestLimit, TestResult FROM Results WHERE TestDescription='Insulation'"));
    }

    @Test
    public void aLongPressOpensTheListAndThePickedValueComesBack() {
        AppHost host = open("btnClassI");
        // Typing 0.7 filters the leak limit list and item 0, 0.75, is picked, so the box receives
        // the list entry rather than the typed text.
        host.run("longclick txtLeakLimit", "type txtAddItem 0.7", "item ListView1 0");
        assertTrue(screens.toString().contains("lblHeaderTitle        Label     \"Select Leak Limit\""));
        assertEquals("0.75", classimanual.mostCurrent._txtleaklimit.getText());
    }

    @Test
    public void theCableCalculatorGivesTheContinuityLimit() {
        AppHost host = open("btnClassI");
        // A cable length of 10 in the calculator yields a continuity limit of 0.36.
        host.run("click btnCableCalc", "type txtLength 10", "click btnOK");
        assertEquals("0.36", classimanual.mostCurrent._txtconlimit.getText());
    }

    @Test
    public void theRiskAssessmentSetsTheRetestPeriods() throws Exception {
        AppHost host = open("btnClassI");
        // A construction environment with an IT equipment type sets the retest spinner to 3 and
        // the visual retest spinner to 1.
        host.run("click btnRisk", "click btnEnvConstruction", "click btnTypIT", "click btnOK");
        assertEquals("3", classimanual.mostCurrent._spretest._getselecteditem());
        assertEquals("1", classimanual.mostCurrent._spvisrt._getselecteditem());
    }

    @Test
    public void aPhotoTakenIsSavedWithTheAppliance() {
        AppHost host = open("btnClassI");
        // The camera command sets the image the camera returns, and the permission prompt is
        // allowed. On save, Main.Photo holds a .jpg name whose file exists in the photos folder.
        host.run("camera src/main/assets/question.png", "click btnPhoto", "answer Allow", "click btnTakePhoto", "click btnSave");
        String photo = rows("SELECT Photo FROM Main").trim();
        assertTrue(photo, photo.endsWith(".jpg"));
        assertTrue(new java.io.File(starter._photosfolder, photo).isFile());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachBottomBarButtonShowsItsWholeWordOnOneLine() {
        AppHost host = open("btnClassI");
        // Native graphics mode makes text layout measurable. Each button's label must fit on one
        // line within the button's width.
        for (String name : new String[] {"btnBack", "btnPhoto", "btnNFC", "btnPrint", "btnSave"}) {
            Button b = (Button) host.view(name);
            assertEquals(name, 1, b.getLayout().getLineCount());
            assertTrue(name, b.getLayout().getLineWidth(0) <= b.getWidth());
        }
    }
}

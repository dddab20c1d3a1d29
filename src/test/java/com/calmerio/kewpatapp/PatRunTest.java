package com.calmerio.kewpatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The run of a sequence on the test instrument (its stand-in answers), the visual check and the save. */
@RunWith(RobolectricTestRunner.class)
public class PatRunTest {
    /** Visual, polarity once, continuity 0.10 Ω, insulation 1.00 MΩ, leakage 0.25 mA, PRCD 300 ms. */
    static final String EVERY_TEST = "Y1012105311S2Y4Y";

    static AppHost run(String readings, String code) throws Exception {
        AppHost host = StartTest.host().run("type txtAppId 1001");
        AutoTestsTest.sequence("ALL", code, "Class I");
        return host.run("instrument " + readings, "click btnAutoTests", "click btnRun", "click btnClass1", "item ListView1 0");
    }

    @Test
    public void aRunJudgesEachReadingAgainstItsLimit() throws Exception {
        AppHost host = run("Pass 0.10 0.99 0.30 301", EVERY_TEST);
        assertTrue(modmain._g_wificonnected);
        assertTrue(host.screen().contains("\"Tests Complete\""));
        String p = modmain._c_pass, f = modmain._c_fail;
        assertEquals("[Polarity, Continuity, Insulation, Leakage, PRCD]", patscreen._testnames.getObject().toString());
        assertEquals("[, 0.10, 0.99, 0.30, 301]", patscreen._testresults.getObject().toString());
        assertEquals("[, 0.10, 1.00, 0.25, 300]", patscreen._testlimits.getObject().toString());
        assertEquals(java.util.Arrays.asList(p, p, f, f, f), patscreen._teststatuses.getObject());
        host.run("click btnBack", "instrument Fail 0.11 >299 0.25 x", "click btnRun", "click btnLastTest");
        assertEquals(java.util.Arrays.asList(f, f, p, p, f), patscreen._teststatuses.getObject());
    }

    @Test
    public void aRunEndsWhenTheInstrumentIsOffOrGivesNoReading() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        AppHost host = AutoTestsTest.host(printed);
        AutoTestsTest.sequence("ALL", EVERY_TEST, "Class I");
        host.run("instrument off", "click btnAutoTests", "click btnRun", "click btnLastTest", "click btnClass1", "item ListView1 0", "answer Ok");
        assertTrue(printed.toString("UTF-8").contains("toast: \"No Previous Test Set\""));
        assertFalse(modmain._g_wificonnected);
        assertTrue(printed.toString("UTF-8").contains("dialog \"Instrument Not Connected\""));
        host.run("instrument Pass", "click btnRun", "click btnLastTest", "answer Ok");
        assertTrue(modmain._g_wificonnected);
        assertTrue(printed.toString("UTF-8").contains("dialog \"Instrument Not Responding\""));
        assertTrue(host.current() instanceof autotestmenu);
    }

    @Test
    public void theVisualCheckIsMarkedAndItsBackEndsTheRun() throws Exception {
        AppHost host = run("Pass 0.05 >299 0.10 25", EVERY_TEST).run("click btnOK", "click btnPlug", "click btnPlug");
        assertTrue(host.screen().contains("btnPlug               Button    \"" + modmain._c_skip + "\""));
        host.run("click btnBack");
        assertTrue(patscreen._exitrequested);
        assertTrue(host.current() instanceof autotestmenu);
        assertEquals("0", starter._database.ExecQuerySingleResult("SELECT count(*) FROM Main"));
    }

    @Test
    public void theFinalDetailsSaveTheApplianceTheVisualResultsAndEachTest() throws Exception {
        AppHost host = run("Pass 0.05 >299 0.10 25", EVERY_TEST).run("click btnOK", "click btnPlug", "click btnOK",
                "type txtMake ACME", "type txtFail CRACKED PLUG", "click btnSave");
        assertTrue(host.current() instanceof autotestmenu);
        assertEquals("1001|" + EVERY_TEST + "|" + modmain._c_fail + "|ACME|CRACKED PLUG|I",
                starter._database.ExecQuerySingleResult("SELECT AppId||'|'||TestCode||'|'||OverallStatus||'|'||Make||'|'||Notes||'|'||AppClass FROM Main"));
        assertEquals("Visual|" + modmain._c_fail, starter._database.ExecQuerySingleResult(
                "SELECT TestDescription||'|'||TestStatus FROM Results WHERE TestDescription = 'Visual'"));
        assertEquals("Insulation|1.00|>299|" + modmain._c_pass, starter._database.ExecQuerySingleResult(
                "SELECT TestDescription||'|'||TestLimit||'|'||TestResult||'|'||TestStatus FROM Results WHERE TestDescription = 'Insulation'"));
        assertEquals("6", starter._database.ExecQuerySingleResult("SELECT count(*) FROM Results"));
    }
}

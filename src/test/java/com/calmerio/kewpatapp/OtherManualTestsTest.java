/*
 * Opens the Class II, IEC lead and PRCD manual screens through ClassIManualTest.open and types
 * readings into them. Each test checks the status buttons the screen sets and the Main and Results
 * rows its Save writes, read back through rows as pipe-joined lines. The last test starts from
 * StartTest.host and fills the PRCD boxes by spoken phrases instead of typing.
 */
package com.calmerio.kewpatapp;

import static com.calmerio.kewpatapp.ClassIManualTest.open;
import static com.calmerio.kewpatapp.ClassIManualTest.rows;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Class II, IEC lead and PRCD test screens: their own readings, rules and saved rows. */
@RunWith(RobolectricTestRunner.class)
public class OtherManualTestsTest {

    @Test
    public void aClassIIApplianceIsJudgedAndSavedWithItsInsulationAndLeakage() {
        AppHost host = open("btnClassII");
        host.run("type txtInsRes 1.5", "type txtLeakRes 0.2");
        // A reading of 1.5 is under the limit of 2 saved below, so insulation fails.
        assertEquals(modmain._c_fail, classiimanual.mostCurrent._btnins.getText());
        // The leakage button shows skip, and its row is saved with no limit or result.
        assertEquals(modmain._c_skip, classiimanual.mostCurrent._btnleak.getText());
        host.run("click btnSave");
        // The overall status follows the insulation failure.
        assertEquals(modmain._c_fail + "|II|MANUAL-CLASS2\n", rows("SELECT OverallStatus, AppClass, TestCode FROM Main"));
        assertEquals("Visual|||" + modmain._c_pass + "\nInsulation|2|1.5|" + modmain._c_fail + "\nLeakage|||" + modmain._c_skip + "\n",
                rows("SELECT TestDescription, TestLimit, TestResult, TestStatus FROM Results ORDER BY ID"));
    }

    @Test
    public void anIecLeadIsJudgedAndSavedWithItsPolarity() {
        AppHost host = open("btnIEC");
        // The cable calculator turns 5 m and size entry 4 into the 0.17 limit, so the reading 0.2
        // fails continuity. btnPol clicked once sets polarity to fail.
        host.run("click btnCableCalc", "type txtLength 5", "item spnSize 4", "click btnOK", "type txtConRes 0.2",
                "type txtInsRes 0.8", "click btnPol", "type txtNotes ok");
        assertEquals("0.17", iecmanual.mostCurrent._txtconlimit.getText());
        assertEquals(modmain._c_fail, iecmanual.mostCurrent._btncon.getText());
        assertEquals(modmain._c_skip, iecmanual.mostCurrent._btnins.getText());
        host.run("click btnSave");
        assertEquals("I|MANUAL-IEC\n", rows("SELECT AppClass, TestCode FROM Main"));
        assertEquals("Visual|||" + modmain._c_pass + "\nPolarity|||" + modmain._c_fail + "\nContinuity|0.17|0.2|" + modmain._c_fail
                + "\nInsulation|||" + modmain._c_skip + "\n",
                rows("SELECT TestDescription, TestLimit, TestResult, TestStatus FROM Results ORDER BY ID"));
    }

    @Test
    public void aPrcdIsJudgedAndSavedWithItsRating() {
        AppHost host = open("btnPRCD");
        // The rating 10 is saved as a limit with no result. X1 reads 250, over its limit of 200,
        // so it fails, while X5 is saved as skip.
        host.run("type txtRate 10", "type txtX1Res 250", "type txtX5Res 30", "type txtNotes ok", "click btnSave");
        assertEquals("I|MANUAL-RCD\n", rows("SELECT AppClass, TestCode FROM Main"));
        assertEquals("Visual|||" + modmain._c_pass + "\nRCD Rating|10||\nRCD X1|200|250|" + modmain._c_fail + "\nRCD X5|||" + modmain._c_skip + "\n",
                rows("SELECT TestDescription, TestLimit, TestResult, TestStatus FROM Results ORDER BY ID"));
    }

    @Test
    public void spokenTripTimesFillTheirOwnBoxes() {
        AppHost host = StartTest.host();
        // Voice is switched on before the screen opens. Each phrase names its box (rated, 1 x, 5
        // x) and the number that goes into it.
        host.run("click tglVoice", "click btnPRCD", "say rated 30", "say 1 x 22", "say 5 x 18");
        assertEquals("30", rcdmanual.mostCurrent._txtrate.getText());
        assertEquals("22", rcdmanual.mostCurrent._txtx1res.getText());
        assertEquals("18", rcdmanual.mostCurrent._txtx5res.getText());
    }
}

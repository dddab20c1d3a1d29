/*
 * Covers main's work before a test screen: copying the appliance boxes into modmain's globals,
 * switching to edit mode when the current customer already has the appliance id, and toggling
 * voice entry. Each test uses StartTest.host and perform for single actions. It then reads
 * modmain's fields and the next activity started.
 */
package com.calmerio.kewpatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's own jobs: the appliance boxes, edit mode for an appliance the customer has, and the voice switch. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void aTestButtonStartsItsScreenWithTheApplianceEntered() {
        AppHost host = StartTest.host();
        host.perform("type txtAppId 1001");
        host.perform("type txtDescription KETTLE");
        host.perform("type txtSite HEAD OFFICE");
        // The press records ClassIManual as the destination and stamps the test date in yyyy-MM-dd
        // HH:mm form.
        host.perform("click btnClassI");
        assertEquals("1001", modmain._g_appid);
        assertEquals("KETTLE", modmain._g_description);
        assertEquals("HEAD OFFICE", modmain._g_site);
        assertEquals("ClassIManual", modmain._g_wasgoingto);
        assertTrue(modmain._g_testdate.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(classimanual.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void anAppIdTheCustomerHasIsTestedAgainInEditMode() throws Exception {
        AppHost host = StartTest.host();
        // The row is for customer 99999, which the edit-mode checks take as the current customer.
        // As the first Main row, its ID is 1.
        starter._database.ExecNonQuery("INSERT INTO Main (CustomerID, AppId) VALUES (99999, '1001')");
        host.perform("type txtAppId 1001");
        host.perform("click btnClassII");
        assertTrue(modmain._g_isedit);
        assertEquals(1, modmain._g_currenteditid);
        // An id the customer does not have turns edit mode off and resets the edit id to
        // _c_nocurrenteditid.
        host.perform("type txtAppId 1002");
        host.perform("click btnClassII");
        assertEquals(false, modmain._g_isedit);
        assertEquals(modmain._c_nocurrenteditid, modmain._g_currenteditid);
    }

    @Test
    public void theVoiceSwitchTurnsVoiceEntryOnAndOff() {
        AppHost host = StartTest.host();
        // Each click flips _g_speechrecognition between yes and no.
        host.run("click tglVoice");
        assertEquals(modmain._c_yes, modmain._g_speechrecognition);
        host.run("click tglVoice");
        assertEquals(modmain._c_no, modmain._g_speechrecognition);
    }
}

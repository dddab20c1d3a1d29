package com.calmerio.kewpatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.keywords.Common;

/** The main screen's own jobs: the appliance boxes, the voice switch and the current customer. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void aTestButtonStartsItsScreenWithTheApplianceEntered() {
        AppHost host = StartTest.host();
        host.perform("type txtAppId 1001");
        host.perform("type txtDescription KETTLE");
        host.perform("type txtSite HEAD OFFICE");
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
        starter._database.ExecNonQuery("INSERT INTO Main (CustomerID, AppId) VALUES (99999, '1001')");
        host.perform("type txtAppId 1001");
        host.perform("click btnClassII");
        assertTrue(modmain._g_isedit);
        assertEquals(1, modmain._g_currenteditid);
        host.perform("type txtAppId 1002");
        host.perform("click btnClassII");
        assertEquals(false, modmain._g_isedit);
        assertEquals(modmain._c_nocurrenteditid, modmain._g_currenteditid);
    }

    @Test
    public void extraInfoComesFirstWhenItsSettingIsOn() {
        AppHost host = StartTest.host();
        modmain._g_extrainfo = modmain._c_yes;
        host.perform("click btnPRCD");
        assertEquals("rcdmanual", modmain._g_wasgoingto);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(extrainfo.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theVoiceSwitchTurnsVoiceEntryOnAndOff() {
        AppHost host = StartTest.host();
        host.run("click tglVoice");
        assertEquals(modmain._c_yes, modmain._g_speechrecognition);
        host.run("click tglVoice");
        assertEquals(modmain._c_no, modmain._g_speechrecognition);
    }

    @Test
    public void aChangedOrClearedCustomerShowsWhenMainResumes() throws Exception {
        AppHost host = StartTest.host();
        host.run("type txtAppId 7");
        starter._database.ExecNonQuery2("INSERT INTO Customers (Company) VALUES (?)", Common.ArrayToList(new String[] {"ACME LTD"}));
        modmain._g_currentcustid = 1;
        modmain._g_currentcustname = "ACME LTD";
        modmain._g_changecustomer = true;
        host.stack.get(0).pause().resume();
        host.settle();
        assertTrue(host.screen().contains("\"Customer: ACME LTD\""));
        assertEquals("1", starter._database.ExecQuerySingleResult("SELECT LastCustomer FROM Settings"));

        modmain._g_forceclear = true;
        modmain._g_currentcustid = modmain._c_nocurrentcustid;
        host.stack.get(0).pause().resume();
        host.settle();
        assertTrue(host.screen().contains("\"No Customer Selected\""));
        assertTrue(host.screen().contains("txtAppId              EditText  \"\""));
    }
}

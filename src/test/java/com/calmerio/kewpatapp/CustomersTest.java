/*
 * Exercises the customers menu: adding and editing customers, picking one from a filtered list,
 * and deleting one with its tests, results and photos. It also covers signing, the emailed
 * summary, the graphs and the retest calendar events. Each host opens the menu from main and
 * prints into this test's own buffer, and ADD_ACME scripts the add screen. saveTest inserts test
 * records straight into the database rather than through a test screen. query reads single values
 * back to check what the menu wrote.
 */
package com.calmerio.kewpatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.provider.CalendarContract;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.keywords.Common;

/** The customers menu and the screens it opens, on customers entered in CustomerDetails. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {
    /**
     * The add script saves ACME LTD with an address, postcode and email. The tests then expect it
     * as customer ID 1 and as the current customer.
     */
    static final String[] ADD_ACME = {"click btnAdd", "type txtCompany ACME LTD", "type txtAddress1 1 HIGH STREET",
            "type txtPostcode AB1 2CD", "type txtEmail office@acme.example", "click btnSave"};

    /** What the host printed: the screens and the dialogs that waited. */
    final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    AppHost host() {
        // Every host prints into this instance's buffer, so the printed checks only see this
        // test's output.
        return new AppHost(new PrintStream(printed)).start().run("click btnCustomers");
    }

    static String query(String sql) {
        return starter._database.ExecQuerySingleResult(sql);
    }

    /** Two tests of the current customer, as the test screens store them: a Class I with a failed insulation, a Class II. */
    static void saveTwoTests() throws Exception {
        saveTest("1001", "2025-01-15 10:00", "I", "12", "Insulation", modmain._c_fail);
        saveTest("1002", "2025-03-02 09:30", "II", "3", "Continuity", modmain._c_pass);
    }

    static void saveTest(String appId, String date, String appClass, String period, String result, String status) throws Exception {
        // The row belongs to _g_currentcustid, so a customer must be current before this is
        // called. Both retest periods get the same value.
        starter._database.ExecNonQuery2("INSERT INTO Main (CustomerID, AppId, TestDate, AppClass, RetestPeriod, VisualRetestPeriod) VALUES (?, ?, ?, ?, ?, ?)",
                Common.ArrayToList(new Object[] {modmain._g_currentcustid, appId, date, appClass, period, period}));
        modmain._g_isedit = false;
        // The third argument is the test description, Insulation or Continuity, and status decides
        // whether that category counts a fail.
        modmain._addtestresult(main.processBA, 1, result, "0.5", "1.0", status);
    }

    @Test
    public void aCustomerIsAddedWithItsCompanyThenEditedAndIsCurrent() {
        AppHost host = host();
        // Saving an empty add form writes no Customers row.
        host.run("click btnAdd", "click btnSave");
        assertEquals("0", query("SELECT count(*) FROM Customers"));
        host.run("back");
        host.run(ADD_ACME);
        // Editing changes only the postcode. The customer keeps ID 1, becomes current with the new
        // postcode, and closing the menu stores that ID in Settings.LastCustomer.
        host.run("click btnEdit", "type txtPostcode ZZ9 9ZZ", "click btnSave");
        assertEquals("1|ACME LTD|1 HIGH STREET|ZZ9 9ZZ|office@acme.example", query("SELECT ID||'|'||Company||'|'||Address1||'|'||Postcode||'|'||Email FROM Customers"));
        assertEquals(1, modmain._g_currentcustid);
        assertEquals("ZZ9 9ZZ", modmain._g_currentcustpostcode);
        assertTrue(host.screen().contains("lblCustomer           Label     \"ACME LTD\""));
        host.run("click btnClose");
        assertTrue(host.screen().contains("\"Customer: ACME LTD\""));
        assertEquals("1", query("SELECT LastCustomer FROM Settings"));
    }

    @Test
    public void theListFiltersAndThePickedCustomerBecomesCurrent() {
        AppHost host = host();
        host.run(ADD_ACME);
        // Filter text A keeps ACME LTD and drops BETA STORES. Each entry shows the company and
        // first address line, then No Test Data.
        host.run("click btnAdd", "type txtCompany BETA STORES", "type txtPostcode BB1 1BB", "click btnSave", "click btnList", "type txtAddItem A");
        assertTrue(host.screen().contains("[0: ACME LTD | 1 HIGH STREET\nNo Test Data]"));
        host.run("click btnClearFilter", "item ListView1 0");
        assertTrue(host.current() instanceof main);
        assertTrue(host.screen().contains("\"Customer: ACME LTD\""));
        assertEquals("AB1 2CD", modmain._g_currentcustpostcode);
        // Cancelling the list leaves ACME LTD current and stays on the menu.
        host.run("click btnCustomers", "click btnList", "click btnCancel");
        assertEquals("ACME LTD", modmain._g_currentcustname);
        assertTrue(host.current() instanceof customersmenu);
    }

    @Test
    public void deleteRemovesTheCustomerWithItsTestsResultsAndPhotos() throws Exception {
        // App id 1001 is typed on main first so the test can check that the delete clears the box.
        AppHost host = new AppHost(new PrintStream(printed)).start().run("type txtAppId 1001", "click btnCustomers");
        host.run(ADD_ACME);
        saveTest("1001", "2025-01-15 10:00", "I", "12", "Insulation", modmain._c_pass);
        // The photo is named App_RecID_ followed by the Main row's ID and .jpg. A one-byte file is
        // written under that name so its removal can be checked.
        String photo = "App_RecID_" + query("SELECT max(ID) FROM Main") + ".jpg";
        Files.write(Paths.get(starter._photosfolder, photo), new byte[] {1});
        // The first delete picks the customer, but back leaves the confirmation unanswered, so the
        // count stays 1.
        host.run("click btnDelete", "item ListView1 0", "back");
        assertEquals("1", query("SELECT count(*) FROM Customers"));
        // A cancelled change of customer before the delete does not make the deleted one current.
        host.run("click btnList", "click btnCancel", "click btnDelete", "item ListView1 0", "answer Yes");
        // Confirming with Yes removes the customer together with its Main rows, its Results rows
        // and the photo named after the Main ID.
        assertEquals("0|0|0", query("SELECT (SELECT count(*) FROM Customers)||'|'||(SELECT count(*) FROM Main)||'|'||(SELECT count(*) FROM Results)"));
        assertFalse(Common.File.Exists(starter._photosfolder, photo));
        assertTrue(host.current() instanceof customersmenu);
        host.run("click btnClose");
        assertTrue(host.screen().contains("\"No Customer Selected\""));
        assertTrue(host.screen().contains("txtAppId              EditText  \"\""));
    }

    @Test
    public void theSignatureIsSavedForTheCustomerAndRecorded() {
        AppHost host = host();
        // Signing with no customer shows the No Customer dialog.
        host.run("click btnSign", "back");
        assertTrue(printed.toString().contains("dialog \"No Customer\""));
        host.run(ADD_ACME);
        // The swipe draws on the signature pad. OK saves a file named Sig_, customer id, date and
        // time with .png, and records its name and a date-time in the patterns checked below.
        host.run("click btnSign", "swipe dialog", "answer OK");
        String file = query("SELECT SigImage FROM Customers");
        assertTrue(file, file.matches("Sig_1_\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d\\.png"));
        assertTrue(Common.File.Exists(starter._signaturesfolder, file));
        assertTrue(query("SELECT SigDate FROM Customers").matches("\\d\\d-\\d\\d-\\d{4} \\d\\d-\\d\\d"));
    }

    @Test
    public void theSummaryCountsTheTestsAndIsEmailedWithTheSignature() throws Exception {
        AppHost host = host();
        host.run(ADD_ACME);
        // With no tests, the summary refuses with the No Test Data dialog.
        host.run("click btnSummary", "back");
        assertTrue(printed.toString().contains("dialog \"No Test Data\": \"You must manually enter some tests"));
        saveTwoTests();
        // The signature file and its name are set directly, so the email has an attachment to
        // share.
        Files.write(Paths.get(starter._signaturesfolder, "Sig_1_x.png"), new byte[] {1});
        starter._database.ExecNonQuery("UPDATE Customers SET SigImage = 'Sig_1_x.png', SigDate = '15-01-2025 12-00'");
        host.run("click btnSummary", "click btnEmail", "answer Yes");
        // Overall Fails is 0 even though one result failed, and the class counts come one each
        // from saveTwoTests.
        assertTrue(host.screen().contains("0: Total Tests | 2, 1: Overall Fails | 0"));
        assertTrue(host.screen().contains("11: Class I | 1, 12: Class II | 1"));
        // The last intent handed to other apps is the email. It is addressed to the customer,
        // carries the summary text, and shares the signature through the app's content provider,
        // which reads back the byte 1.
        Intent mail = host.sentToOtherApps.get(host.sentToOtherApps.size() - 1);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("office@acme.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().startsWith("Total Tests 2\nOverall Fails 0\n"));
        android.net.Uri signature = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.calmerio.kewpatapp.provider/shared/Sig_1_x.png", signature.toString());
        assertEquals(1, RuntimeEnvironment.getApplication().getContentResolver().openInputStream(signature).read());
    }

    @Test
    public void theGraphsChartTheFailsAndTheEquipmentTypes() throws Exception {
        AppHost host = host();
        host.run(ADD_ACME);
        saveTwoTests();
        host.run("click btnGraphs");
        // The failed insulation result from saveTwoTests is counted under Insulation, and each
        // class counts once.
        assertTrue(host.screen().contains("\"Fails By Category: Visual 0, Continuity 0, Insulation 1, Leakage 0, Polarity 0, PRCD 0\""));
        assertTrue(host.screen().contains("\"Equipment Types: Class I 1, Class II 1, Lead Tests 0, PRCD Tests 0\""));
    }

    @Test
    public void theRetestDatesAreAddedAsEventsWithRemindersAfterThePermissions() throws Exception {
        AppHost host = host();
        host.run(ADD_ACME);
        saveTwoTests();
        // After both calendar permission prompts are allowed, the retest dates are listed with
        // their test counts in date order.
        host.run("click btnRetestCalendar", "answer Allow", "answer Allow", "item spnType 3");
        assertTrue(host.screen().contains("[0: Retest Date & Tests, 1: 02/06/2025 | 1, 2: 15/01/2026 | 1]"));
        host.run("click btnOK", "answer Yes");
        Cursor events = RuntimeEnvironment.getApplication().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[] {"calendar_id", "title", "eventLocation", "dtstart", "description"}, null, null, "dtstart");
        assertEquals(2, events.getCount());
        events.moveToFirst();
        assertEquals("1|ACME LTD|AB1 2CD", events.getInt(0) + "|" + events.getString(1) + "|" + events.getString(2));
        // dtstart is the epoch day of 2 June 2025 times 86,400,000 ms, which is midnight UTC of
        // the retest date.
        assertEquals(java.time.LocalDate.of(2025, 6, 2).toEpochDay() * 86400000L, events.getLong(3));
        assertEquals("Total Tests for Customer: 2\nTests On this day: 1\n", events.getString(4));
        Cursor reminders = RuntimeEnvironment.getApplication().getContentResolver().query(CalendarContract.Reminders.CONTENT_URI,
                new String[] {"minutes"}, null, null, null);
        assertEquals(2, reminders.getCount());
        reminders.moveToFirst();
        // Each event gets a reminder, the first at 15 * 60 = 900 minutes.
        assertEquals(15 * 60, reminders.getInt(0));
    }

    @Test
    public void deniedCalendarPermissionsAreToldAndOpenNoCalendar() throws Exception {
        AppHost host = host();
        host.run(ADD_ACME);
        saveTwoTests();
        // Denying each prompt shows its own message, which back dismisses, and the menu stays open
        // with no calendar.
        host.run("click btnRetestCalendar", "answer Deny", "back", "answer Deny", "back");
        assertTrue(printed.toString().contains("denied permission to Read the Calendar"));
        assertTrue(printed.toString().contains("denied permission to Write to the Calendar"));
        assertTrue(host.current() instanceof customersmenu);
    }
}

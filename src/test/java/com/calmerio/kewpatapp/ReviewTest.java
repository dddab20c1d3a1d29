/*
 * Drives the review screens through AppHost command strings against a database that the @Before
 * method seeds fresh for each test, then checks the screen text, the dialogs and toasts written to
 * the captured output, modmain's globals and the saved Main rows. The current customer is set to
 * ID 1, the ID the tests take ACME LTD to have, so lists and filters cover the KETTLE and DRILL
 * rows (Main IDs 1 and 2) and leave out the TOASTER row of customer 2. Commands run in the order
 * given, and each assertion depends on the screen the sequence ends on.
 */
package com.calmerio.kewpatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.Common;

/** Review: ReviewAssets, DisplayResults, EditDetails, Filter (with anotherdatepicker) and DisplayPhoto. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    /**
     * Collects what the host writes, such as dialog "Title": "Message" and toast: "..." lines,
     * which the tests search or count.
     */
    final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    AppHost host;

    /**
     * Two appliances of ACME LTD, the current customer as CustomersMenu sets it, and one of another
     * customer. Main rows are written with the INSERT of modmain's _saveappliance, which stops on a
     * customer's second appliance (README, "What that stops"); results go through _addtestresult.
     */
    @Before
    public void appliancesOfTwoCustomers() throws Exception {
        // The host is started before any insert because the starter opens starter._database during
        // the start, so the rows go into the database the app will read.
        host = new AppHost(new PrintStream(printed)).start();
        // ACME LTD is inserted first, so in the fresh database the tests expect it to hold ID 1,
        // matching _g_currentcustid below.
        for (String company : new String[] {"ACME LTD", "OTHER LTD"})
            starter._database.ExecNonQuery2("INSERT INTO Customers (Company) VALUES (?)", Common.ArrayToList(new String[] {company}));
        // A blank 40x30 JPEG saved as P1.jpg gives KETTLE a photo whose width, 40, photoWidth
        // later checks on both photo screens.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream f = new FileOutputStream(new File(starter._photosfolder, "P1.jpg"))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, f);
        }
        // Each result is added straight after the save of its row: Continuity appears with 1001
        // and Insulation with 1002 in the display tests.
        save(1, "1001", "KETTLE", "HEAD OFFICE", "2026-08-01 09:30", "P1.jpg");
        modmain._addtestresult(main.mostCurrent.activityBA, 1, "Continuity", "0.10", "0.05", modmain._c_pass);
        save(1, "1002", "DRILL", "DEPOT", "2026-08-02 10:00", "");
        modmain._addtestresult(main.mostCurrent.activityBA, 1, "Insulation", "2.00", "0.5", modmain._c_fail);
        // The only row of customer 2, with Main ID 3; every list and filter below must leave it
        // out.
        save(2, "2001", "TOASTER", "DEPOT", "2026-08-02 11:00", "");
        modmain._g_currentcustid = 1;
        modmain._g_currentcustname = "ACME LTD";
        modmain._g_changecustomer = true;
    }

    /**
     * ID is NULL so SQLite assigns the next one, giving IDs 1, 2, 3 in save order. The 21
     * placeholders match the 21 values in Main's column order; KITCHEN shows as the location and
     * 12 and 6 as the retest and visual retest periods, e.g. "(12)" and "(6)". Dates go in as
     * yyyy-MM-dd HH:mm and are shown as dd-MM-yyyy.
     */
    static void save(int customer, String appId, String description, String site, String testDate, String photo) throws Exception {
        starter._database.ExecNonQuery2("INSERT INTO Main VALUES (NULL, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                Common.ArrayToList(new String[] {"" + customer, appId, description, testDate, modmain._c_pass, site, "KITCHEN", "Class I",
                        "JS", "", "12", "6", photo, "", "", "", "13", "", "", "", ""}));
    }

    /**
     * Reads imgPhoto from whichever screen is current, so it serves both displayresults and
     * displayphoto; it fails if the view's drawable is not a BitmapDrawable.
     */
    private int photoWidth() {
        return ((BitmapDrawable) ((ImageView) host.view("imgPhoto")).getDrawable()).getBitmap().getWidth();
    }

    /**
     * The column text is put into the SQL as it stands, so callers pass a bare column name; the
     * row is always ID 1, the KETTLE appliance.
     */
    private String mainRow(String column) {
        return starter._database.ExecQuerySingleResult("SELECT " + column + " FROM Main WHERE ID=1");
    }

    @Test
    public void reviewListsTheCurrentCustomersAppliancesAndOpensOne() {
        host.run("click btnReview");
        // Only customer 1's two rows are counted, listed as "AppId  Description | Site / Location
        // date".
        assertTrue(host.screen().contains("\"2 Appliances. Press To View, Long Press To Edit\""));
        assertTrue(host.screen().contains("[0: 1001  KETTLE | HEAD OFFICE / KITCHEN  01-08-2026, 1: 1002  DRILL | DEPOT / KITCHEN  02-08-2026]"));
        // List entry 1 is DRILL, whose Main ID is 2, so _g_currentrecordid holds the row ID rather
        // than the list position.
        host.run("item ListView1 1");
        assertEquals(2, modmain._g_currentrecordid);
        assertTrue(host.screen().contains("lblAppIdValue         Label     \"1002\""));
        // A long press opens the edit screen, and _g_modifykeyid takes the pressed row's ID, 1 for
        // KETTLE.
        host.run("back", "longitem ListView1 0");
        assertEquals(1, modmain._g_modifykeyid);
        assertTrue(host.screen().contains("txtappid              EditText  \"1001\""));
    }

    @Test
    public void theFilterNarrowsTheListBackKeepsItAndRemoveClearsIt() {
        // The site is typed in lower case; LIKE without wildcards is an exact match, and SQLite's
        // LIKE ignores ASCII case, so 'depot' matches DEPOT. The customer condition keeps the
        // TOASTER, also at DEPOT, out.
        host.run("click btnReview", "click btnFilter", "type txtSite depot", "click btnApplyFilter");
        assertEquals(" WHERE CustomerID=1 AND Site LIKE 'depot'", modmain._g_displayfilter);
        assertTrue(host.screen().contains("\"1 Appliances (Filtered). Press To View, Long Press To Edit\""));
        assertTrue(host.screen().contains("[0: 1002  DRILL | DEPOT / KITCHEN  02-08-2026]"));
        host.run("item ListView1 0");
        // The record counter counts within the filtered set, so DRILL is 1 of 1, not 2 of 2.
        assertTrue(host.screen().contains("lblRecordValue        Label     \"1 of 1\""));
        // Leaving the filter screen with Back keeps the applied filter, so "(Filtered)" is still
        // shown.
        host.run("back", "click btnFilter", "click btnBack");
        assertTrue(host.screen().contains("(Filtered)"));
        host.run("click btnFilter", "click btnRemoveFilter");
        assertEquals("", modmain._g_displayfilter);
        assertTrue(host.screen().contains("\"2 Appliances. Press To View, Long Press To Edit\""));
    }

    @Test
    public void theFilterOrdersByAppIdTheWayChosen() {
        // Spinner items 1 and 1 choose App Id order and descending, as the built filter shows;
        // abs(AppId) compares the IDs as numbers, so 1002 comes before 1001.
        host.run("click btnReview", "click btnFilter", "type txtAppIdFrom 1000", "item spnOrderBy 1", "item spnDirection 1", "click btnApplyFilter");
        assertEquals(" WHERE CustomerID=1 AND abs(AppId) >= 1000 ORDER BY abs(AppId) Desc", modmain._g_displayfilter);
        assertTrue(host.screen().contains("[0: 1002  DRILL | DEPOT / KITCHEN  02-08-2026, 1: 1001  KETTLE | HEAD OFFICE / KITCHEN  01-08-2026]"));
    }

    @Test
    public void theFilterRefusesNoCriteriaAndRangesTheWrongWayRound() {
        // Three refused attempts, each dismissed with Ok: no criteria at all, then From 20 above
        // To 10, then, with both ID boxes cleared by typing nothing, Date From 02/08 after Date To
        // 01/08.
        host.run("click btnReview", "click btnFilter", "click btnApplyFilter", "answer Ok",
                "type txtAppIdFrom 20", "type txtAppIdTo 10", "click btnApplyFilter", "answer Ok", "type txtAppIdFrom", "type txtAppIdTo",
                "click btnDateFrom", "date 2026-08-02", "answer OK", "click btnDateTo", "date 2026-08-01", "answer OK", "click btnApplyFilter", "answer Ok");
        assertTrue(printed.toString().contains("dialog \"No Criteria\": \"You haven't selected any criteria.\""));
        assertTrue(printed.toString().contains("dialog \"Invalid App Id's\": \"App Id To is Less than App Id From\""));
        assertTrue(printed.toString().contains("dialog \"Invalid Dates\": \"Date To is Less than Date From\""));
        // After every refusal the filter screen stays open and no filter is handed back.
        assertTrue(host.current() instanceof filter);
        assertEquals("", modmain._g_returnfilter);
    }

    @Test
    public void theDatePickerKeepsItsButtonOnCancelAndARangeTakesInItsLastDay() {
        // Cancelling the picker leaves the button showing SELECT, not the date picked.
        host.run("click btnReview", "click btnFilter", "click btnDateFrom", "date 2026-08-02", "answer Cancel");
        assertTrue(host.screen().contains("btnDateFrom           Button    \"SELECT\""));
        // From and To are the same day, 2026-08-02; DRILL was tested at 10:00 that day, so it is
        // found only if the range takes in the whole of its last day.
        host.run("click btnDateFrom", "date 2026-08-02", "answer OK", "click btnDateTo", "date 2026-08-02", "answer OK");
        assertTrue(host.screen().contains("btnDateTo             Button    \"02/08/2026\""));
        host.run("click btnApplyFilter");
        assertTrue(host.screen().contains("[0: 1002  DRILL | DEPOT / KITCHEN  02-08-2026]"));
    }

    @Test
    public void theFilterTakesAUniqueSiteFromTheListPicker() {
        // The long click opens the list picker under the key UniqueSite; the resulting list shows
        // that entry 0 is DEPOT.
        host.run("click btnReview", "click btnFilter", "longclick txtSite", "item ListView1 0", "click btnApplyFilter");
        assertEquals("UniqueSite", modmain._g_retlistkey);
        assertTrue(host.screen().contains("[0: 1002  DRILL | DEPOT / KITCHEN  02-08-2026]"));
    }

    @Test
    public void aRecordShowsItsDetailsResultsAndPhoto() {
        // Half a month is 15 days, as SQLite's date() counts it for the calendar.
        starter._database.ExecNonQuery("UPDATE Main SET VisualRetestPeriod = '0.5' WHERE ID=2");
        // KETTLE, tested 01-08-2026, plus 12 months gives 01-08-2027 and plus 6 months gives
        // 01-02-2027; results are shown as fields ending in ";" with rows ending in "/".
        host.run("click btnReview", "item ListView1 0");
        String screen = host.screen();
        assertTrue(screen.contains("lblRecordValue        Label     \"1 of 2\""));
        assertTrue(screen.contains("lblTestDateValue      Label     \"01-08-2026\""));
        assertTrue(screen.contains("lblRetestValue        Label     \"01-08-2027 (12)\""));
        assertTrue(screen.contains("lblVisRetestValue     Label     \"01-02-2027 (6)\""));
        assertTrue(screen.contains("WebView   Test; Limit; Result; Status; / Continuity; 0.10; 0.05; " + modmain._c_pass + "; /"));
        assertEquals(40, photoWidth());
        assertEquals("P1.jpg", modmain._g_showphotofilename);
        // DRILL's visual period is 0.5 months: 02-08-2026 plus 15 days is 17-08-2026.
        host.run("click btnNext");
        assertTrue(host.screen().contains("lblVisRetestValue     Label     \"17-08-2026 (0.5)\""));
    }

    @Test
    public void previousAndNextStopAtEitherEndWithTheirMessage() {
        // Previous on the first record gives the toast and stays put; Next then moves to 2 of 2
        // without one, so one toast is counted.
        host.run("click btnReview", "item ListView1 0", "click btnPrevious", "click btnNext");
        // Splitting on the toast text leaves one more piece than the number of times it appears.
        assertEquals(1, printed.toString().split("toast: \"No More Results\"").length - 1);
        assertTrue(host.screen().contains("lblRecordValue        Label     \"2 of 2\""));
        assertTrue(host.screen().contains("WebView   Test; Limit; Result; Status; / Insulation; 2.00; 0.5; " + modmain._c_fail + "; /"));
        // DRILL was saved with no photo, so the filename is empty.
        assertEquals("", modmain._g_showphotofilename);
        // Next on the last record gives the second toast and keeps DRILL shown.
        host.run("click btnNext");
        assertEquals(2, printed.toString().split("toast: \"No More Results\"").length - 1);
        assertTrue(host.screen().contains("lblAppIdValue         Label     \"1002\""));
    }

    @Test
    public void reprintingWithoutAPrinterShowsTheCodesMessage() {
        // No printer is paired in this test, so the print button shows the message and Back closes
        // it.
        host.run("click btnReview", "item ListView1 0", "click btnPrint", "back");
        assertTrue(printed.toString().contains("dialog \"No Bluetooth Printer\": \"No Bluetooth Printer Setup. Go to Device Settings and Pair Printer.\""));
        assertFalse(modmain._g_labelprinted);
        // The label date is the record's test date as dd/MM/yyyy, set even though nothing is
        // printed.
        assertEquals("01/08/2026", modmain._g_labeldate);
    }

    @Test
    public void thePhotoOpensFullSizeAndBackReturns() {
        // Tapping the photo opens displayphoto, where imgPhoto shows the same 40-pixel-wide
        // picture.
        host.run("click btnReview", "item ListView1 0", "click imgPhoto");
        assertTrue(host.current() instanceof displayphoto);
        assertEquals(40, photoWidth());
        host.run("click btnBack");
        assertTrue(host.current() instanceof displayresults);
    }

    @Test
    public void anRcdX5ResultMakesARecordMoreThanVisual() throws Exception {
        // A third ACME appliance, at list position 2, with a skipped RCD X1 result and a passed
        // RCD X5 result.
        save(1, "1003", "PRCD", "DEPOT", "2026-08-03 10:00", "");
        modmain._addtestresult(main.mostCurrent.activityBA, 1, "RCD X1", "", "", modmain._c_skip);
        modmain._addtestresult(main.mostCurrent.activityBA, 1, "RCD X5", "40", "25", modmain._c_pass);
        host.run("click btnReview", "item ListView1 2");
        assertFalse(modmain._g_labelvisualonly);
    }

    @Test
    public void editDetailsSavesTheChangedFields() {
        // The description is upper-cased, its comma becomes a space and each double quote becomes
        // two backticks: big, "kettle" is saved as BIG  ``KETTLE``. Fuse 5 is accepted.
        host.run("click btnReview", "longitem ListView1 0", "type txtDescription big, \"kettle\"", "type txtFuse 5", "click btnOK");
        assertTrue(printed.toString().contains("toast: \"Record Modified\""));
        assertEquals("BIG  ``KETTLE``", mainRow("Description"));
        assertEquals("5", mainRow("Fuse"));
        // Back on the list, the entry shows the new description.
        assertTrue(host.screen().contains("1001  BIG  ``KETTLE``"));
    }

    @Test
    public void editDetailsRefusesAWrongFuseOrRetestPeriod() {
        // Fuse 4 is refused; fuse 13 passes but retest 5 is refused; retest 24 passes but an empty
        // visual retest is refused, so nothing is saved.
        host.run("click btnReview", "longitem ListView1 0", "type txtFuse 4", "click btnOK", "answer Ok",
                "type txtFuse 13", "type txtElecRetest 5", "click btnOK", "answer Ok", "type txtElecRetest 24", "type txtVisRetest", "click btnOK", "answer Ok");
        assertTrue(printed.toString().contains("dialog \"Invalid Fuse\""));
        assertTrue(printed.toString().contains("dialog \"Invalid Restest Period\""));
        assertTrue(printed.toString().contains("dialog \"Invalid Visual Restest Period\""));
        assertTrue(host.current() instanceof editdetails);
        // RetestPeriod keeps the 12 it was saved with.
        assertEquals("12", mainRow("RetestPeriod"));
    }

    @Test
    public void aListPickersChoiceLandsInItsBox() {
        // A long click on the notes box opens the list picker under the key Note; the added item
        // comes back upper-cased into txtNotes2.
        host.run("click btnReview", "longitem ListView1 0", "longclick txtNotes2", "type txtAddItem cable worn", "click btnAdd");
        assertEquals("Note", modmain._g_retlistkey);
        assertEquals("CABLE WORN", editdetails.mostCurrent._txtnotes2.getText());
    }

    @Test
    public void aNewPhotoIsSavedWithTheRecord() {
        // The camera command supplies the picture file; DRILL (list entry 1, ID 2) had no photo
        // before, and OK saves the new one with the record.
        host.run("click btnReview", "longitem ListView1 1", "camera src/main/assets/question.png", "click btnPhoto", "answer Allow",
                "click btnTakePhoto", "click btnOK");
        String photo = starter._database.ExecQuerySingleResult("SELECT Photo FROM Main WHERE ID=2");
        // The stored name must end in .jpg and name a file in the photos folder.
        assertTrue(photo, photo.endsWith(".jpg") && new File(starter._photosfolder, photo).isFile());
    }
}

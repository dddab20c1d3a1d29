/*
 * Drives the Setup menu's memory options through an AppHost that prints each screen, dialog and
 * toast to an in-memory stream, then checks the database, the photo and shared folders, and that
 * printed text. JUnit makes a new instance for each test, so each test gets its own host and
 * starts with empty captured text. someData seeds one customer, one Main row and a photo file,
 * which several tests then back up, clear, restore or reset. run takes scripted steps (click,
 * answer, item, put, back) in order, and each answer replies to the dialog the previous step
 * opened. Results are read back through the shared query helper and host.screen().
 */
package com.calmerio.kewpatapp;

import static com.calmerio.kewpatapp.CustomersTest.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.keywords.Common;

/** The memory options of the Setup menu, and the file list they open. */
@RunWith(RobolectricTestRunner.class)
public class MemoryOptionsTest {
    /**
     * Everything the host prints lands here, and tests search it with contains. A message printed
     * by any earlier step of the same test therefore still matches.
     */
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * The host is created and started when the test instance is built, so every test begins on a
     * freshly started app.
     */
    final AppHost host = new AppHost(new PrintStream(out)).start();

    /** A customer with one tested appliance and its photo. */
    static void someData() throws Exception {
        // On a Customers table that starts empty, this row gets ID 1, which the Main row below
        // refers to as its CustomerID.
        starter._database.ExecNonQuery2("INSERT INTO Customers (Company) VALUES (?)", Common.ArrayToList(new Object[] {"ACME LTD"}));
        starter._database.ExecNonQuery2("INSERT INTO Main (CustomerID, AppId) VALUES (1, ?)", Common.ArrayToList(new Object[] {"101"}));
        // The photo is named after AppId 101, and the tests check its presence to see whether
        // clearing, restoring or resetting reached the photos.
        write(starter._photosfolder, "101.jpg", "photo");
    }

    static void write(String dir, String name, String text) throws IOException {
        // Files.writeString writes UTF-8 and replaces any file of that name, but the folder must
        // already exist.
        java.nio.file.Files.writeString(java.nio.file.Paths.get(dir, name), text);
    }

    static String read(InputStream in) throws IOException {
        // The try closes the stream it is given after reading, so callers can pass a freshly
        // opened content or URL stream inline.
        try (InputStream i = in) {
            return new String(i.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void aBackupIsRestoredAfterTheDataIsCleared() throws Exception {
        someData();
        // The backup is made before any clearing, because the restore later in this test picks its
        // zip from the list.
        host.run("click btnSetup", "click btnMemoryOptions", "click btnBackupDB", "answer Ok");
        assertTrue(out.toString().contains("dialog \"Backup Zip File Created\""));
        // Answering No to the second confirmation, and backing out of a fresh Clear prompt, must
        // both leave the data alone; the count of 1 proves neither path cleared it.
        host.run("click btnClearDB", "answer Yes", "answer No", "click btnClearDB", "back");
        assertEquals("1", query("SELECT count(*) FROM Main"));
        // Only two Yes answers in a row clear the customers, the tests and the photos.
        host.run("click btnClearDB", "answer Yes", "answer Yes");
        assertEquals("0", query("SELECT count(*) FROM Customers"));
        assertFalse(Common.File.Exists(starter._photosfolder, "101.jpg"));
        // Restore asks twice before it lists the backups, and item 0 picks the first listed file,
        // the zip made above.
        host.run("click btnRestoreDB", "answer Yes", "answer Yes", "item ListView1 0", "answer Ok");
        assertTrue(out.toString().contains("toast: \"Database Restored\""));
        assertEquals("ACME LTD", query("SELECT Company FROM Customers"));
        assertTrue(Common.File.Exists(starter._photosfolder, "101.jpg"));
        // The screen shown after the restore counts the one restored Main row.
        assertTrue(host.screen().contains("lblTests              Label     \"1\""));
    }

    @Test
    public void aZipWhoseEntriesLeaveTheDataFolderIsRefused() throws Exception {
        someData();
        // put places the prepared zip where the restore list finds it before the menus are opened.
        host.run("put src/test/resources/setup/outside.zip", "click btnSetup", "click btnMemoryOptions",
                "click btnRestoreDB", "answer Yes", "answer Yes", "item ListView1 0", "answer Ok");
        assertTrue(out.toString().contains("dialog \"Invalid Backup File\""));
        // The photo is still present, so the refusal came before any existing data was removed.
        assertTrue(Common.File.Exists(starter._photosfolder, "101.jpg"));
        // No file was written to the folder above the main folder.
        assertFalse(new java.io.File(starter._mainfolder, "../outside.db").exists());
        assertEquals("", modmain._g_returnfilename);
    }

    @Test
    public void anSps7FileBringsItsCustomerTestsAndResults() {
        host.run("put src/test/resources/setup/SITE1.PAT", "click btnSetup", "click btnMemoryOptions", "click btnImportSPS",
                "item ListView1 0", "answer Ok");
        // One imported record yields the customer, the appliance and its results checked below.
        assertTrue(out.toString().contains("dialog \"Finished Importing\": \"1 Records Imported\""));
        assertEquals("ACME LTD|jo@acme.example", query("SELECT Company||'|'||Email FROM Customers"));
        assertEquals("101|KETTLE|2024-03-05 10:30|HEAD OFFICE|BREVILLE", query("SELECT AppId||'|'||Description||'|'||TestDate||'|'||Site||'|'||Make FROM Main"));
        // group_concat has no ORDER BY here, so it joins rows in the order SQLite scans them,
        // which for a plain table is the order of insertion.
        assertEquals("Visual,Polarity,Continuity,Insulation", query("SELECT group_concat(TestDescription) FROM Results"));
        assertEquals("1.00|>20|Pass", query("SELECT TestLimit||'|'||TestResult||'|'||TestStatus FROM Results WHERE TestDescription='Insulation'"));
        assertTrue(host.screen().contains("\"Customer: ACME LTD\""));
    }

    @Test
    public void aFileWithoutTheSps7MarkIsRefusedOnce() throws Exception {
        // A .PAT file made of plain lines, without the SPS7 mark, is written straight into the
        // shared folder.
        write(starter._sharedfolder, "NOTES.PAT", "a line\nanother line\n");
        // Opening the Wifi screen and going back after the refusal checks that the dialog is not
        // shown again on return.
        host.run("click btnSetup", "click btnMemoryOptions", "click btnImportSPS", "item ListView1 0", "answer Ok", "click btnWifi", "back");
        // Splitting on the message gives one more piece than there are matches, so length minus 1
        // counts the dialogs. split drops trailing empty pieces, but later steps print more, so
        // the message never ends the output.
        assertEquals(1, out.toString().split("dialog \"Invalid SimplyPats File\"").length - 1);
        assertEquals("0", query("SELECT count(*) FROM Customers"));
    }

    @Test
    public void theDefaultListsComeBackAfterBothConfirmations() throws Exception {
        // A NULL first column lets SQLite assign the row id, and the added word ANVIL goes in the
        // third column, MyWord.
        starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, 1, ?)", Common.ArrayToList(new Object[] {"ANVIL"}));
        host.run("click btnSetup", "click btnMemoryOptions", "click btnClearLists", "answer Yes", "answer No");
        assertEquals("1", query("SELECT count(*) FROM Lists WHERE MyWord='ANVIL'"));
        host.run("click btnClearLists", "answer Yes", "answer Yes");
        assertEquals("0", query("SELECT count(*) FROM Lists WHERE MyWord='ANVIL'"));
        // KETTLE is present afterwards, so the defaults were reloaded and the table was not only
        // emptied.
        assertEquals("1", query("SELECT count(*) FROM Lists WHERE MyWord='KETTLE'"));
    }

    @Test
    public void aFactoryResetDeletesTheDataAndEndsTheApp() throws Exception {
        someData();
        host.run("click btnSetup", "click btnMemoryOptions", "click btnFactoryDefault", "answer Yes", "answer Yes");
        // Once the process has ended, screen() prints only this marker, so the whole screen equals
        // it.
        assertEquals("[the app's process has ended]\n", host.screen());
        assertFalse(Common.File.Exists(starter._mainfolder, modmain._g_mydatabase));
        assertFalse(Common.File.Exists(starter._photosfolder, "101.jpg"));
    }

    @Test
    public void theFileListViewsEmailsAndDeletesThroughTheFileProvider() throws Exception {
        write(starter._sharedfolder, "report.txt", "the report");
        // The first item of the file's menu sends a view Intent to other apps, which the host
        // records in sentToOtherApps.
        host.run("click btnSetup", "click btnMemoryOptions", "click btnListCSV", "item ListView1 0", "item dialog 0");
        Intent view = host.sentToOtherApps.get(0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Reading the Intent's content Uri through the content resolver proves the provider serves
        // the file's bytes, not only a Uri.
        assertEquals("the report", read(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData())));
        host.run("item ListView1 0", "item dialog 1");
        Intent mail = host.sentToOtherApps.get(1);
        // The email Intent attaches the same Uri as its stream extra.
        assertEquals(view.getData(), mail.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        // A long press asks before deleting, and No keeps the file.
        host.run("longitem ListView1 0", "answer No");
        assertTrue(Common.File.Exists(starter._sharedfolder, "report.txt"));
        host.run("longitem ListView1 0", "answer Yes");
        assertFalse(Common.File.Exists(starter._sharedfolder, "report.txt"));
        host.run("click btnBack", "click btnClose");
        assertTrue(host.current() instanceof setupmenu);
    }

    @Test
    public void theWifiTransferOffersTheSharedFilesWhileItIsOpen() throws Exception {
        write(starter._sharedfolder, "my data.csv", "a,b");
        host.run("click btnSetup", "click btnMemoryOptions", "click btnWifi");
        // The Wifi screen shows the server's address, and the pattern takes the first http URL
        // made of a dotted host, a port and an ending slash.
        Matcher m = Pattern.compile("http://[0-9.]+:[0-9]+/").matcher(host.screen());
        assertTrue(m.find());
        String address = m.group();
        // The index page links each shared file by its URL-encoded name, so the space becomes %20
        // in the href.
        assertTrue(read(new URL(address).openStream()).contains("<a href=\"my%20data.csv\">my data.csv</a>"));
        assertEquals("a,b", read(new URL(address + "my%20data.csv").openStream()));
        // A request whose encoded ../ climbs to the deploy folder's database gets a 404.
        assertEquals(404, ((HttpURLConnection) new URL(address + "..%2F" + modmain._g_deployfolder + "%2F" + modmain._g_mydatabase).openConnection()).getResponseCode());
        // Leaving the screen stops the server, so a new connection must throw IOException; if it
        // gets an answer, fail ends the test.
        host.run("back");
        try {
            new URL(address).openStream().close();
            fail("the server still answers");
        } catch (IOException expected) {
        }
    }
}

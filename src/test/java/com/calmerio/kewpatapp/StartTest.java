/*
 * Starts the app on a host whose output goes to an unread buffer, then checks that the starter's
 * database file exists with its tables, that main loaded its settings and the default lists, and
 * what main shows. The second test saves a customer and starts again to see the database and the
 * last customer kept.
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
import anywheresoftware.b4a.sql.SQL;

/** The start: the starter copies and opens the bundled database before main loads its settings. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Shared with other test classes as the plain way to reach a started main screen.
     */
    static AppHost host() {
        return new AppHost(new PrintStream(new ByteArrayOutputStream())).start();
    }

    @Test
    public void startCopiesOpensAndLoadsTheDatabase() throws Exception {
        AppHost host = host();
        assertTrue(host.current() instanceof main);
        assertTrue(Common.File.Exists(starter._mainfolder, modmain._g_mydatabase));
        SQL.CursorWrapper c = new SQL.CursorWrapper();
        // Lists every table in sqlite_master to check the bundled schema was copied.
        c.setObject(starter._database.ExecQuery("SELECT name FROM sqlite_master WHERE type='table'"));
        StringBuilder tables = new StringBuilder();
        for (int i = 0; i < c.getRowCount(); i++) {
            c.setPosition(i);
            // The space after each name lets contains(t + " ") match whole names only, so
            // "Results" would not be found in "ResultsOld".
            tables.append(c.GetString("name")).append(' ');
        }
        for (String t : new String[] {"Main", "Results", "Customers", "Lists", "AutoTests", "TestCodes", "Retest", "Config", "Settings", "PatSettings"})
            assertTrue(t + " in " + tables, tables.toString().contains(t + " "));
        // Blank settings columns take the loaders' defaults; the last customer is "none".
        assertEquals(modmain._c_yes, modmain._g_showtips);
        // Blank columns give defaults such as quality "10" and extra info off.
        assertEquals("10", modmain._g_photoquality);
        assertEquals(modmain._c_no, modmain._g_extrainfo);
        assertEquals(modmain._c_nocurrentcustid, modmain._g_currentcustid);
        // The default lists are created on the first start.
        assertTrue(Integer.parseInt(starter._database.ExecQuerySingleResult("SELECT count(*) FROM Lists")) > 0);
        // The text of lblCustomer is the first quoted string after its name on the screen.
        assertEquals("No Customer Selected", host.screen().split("lblCustomer")[1].split("\"")[1]);
    }

    @Test
    public void aSecondStartKeepsTheDatabaseAndTheLastCustomer() throws Exception {
        host();
        // Adds a customer, makes it current with its highest ID and saves the settings, so the
        // next start loads it.
        starter._database.ExecNonQuery2("INSERT INTO Customers (Company) VALUES (?)", Common.ArrayToList(new String[] {"ACME LTD"}));
        modmain._g_currentcustid = Integer.parseInt(starter._database.ExecQuerySingleResult("SELECT max(ID) FROM Customers"));
        modmain._save_settings(main.mostCurrent.activityBA);
        // A second host restarts the app on the kept database; its screen shows the saved
        // customer.
        AppHost again = host();
        assertTrue(again.screen().contains("\"Customer: ACME LTD\""));
    }
}

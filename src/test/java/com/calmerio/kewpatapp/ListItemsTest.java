package com.calmerio.kewpatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.Common;

/** The list picker the test screens open for a box: pick, add, delete or cancel, the value in g_retlistval. */
@RunWith(RobolectricTestRunner.class)
public class ListItemsTest {
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final AppHost host = new AppHost(new PrintStream(out)).start();

    static String count(String type, String word) {
        return starter._database.ExecQuerySingleResult("SELECT count(*) FROM Lists WHERE MyType = " + type + " AND MyWord = '" + word + "'");
    }

    @Test
    public void typingFiltersTheListAndAPickIsReturned() {
        host.run("list Description", "type txtAddItem KE");
        assertTrue(host.screen().contains("ListView1             List      [0: KETTLE]"));
        host.run("item ListView1 0");
        assertEquals("KETTLE", modmain._g_retlistval);
        assertTrue(host.current() instanceof main);
    }

    @Test
    public void aValueListTakesOnlyNumbersAndNoDuplicate() {
        host.run("list Continuity Result", "type txtAddItem abc", "click btnAdd", "answer Ok");
        assertTrue(out.toString().contains("dialog \"Invalid Number\""));
        assertEquals("0", count("5", "abc"));
        host.run("type txtAddItem <0.05", "click btnAdd");
        assertEquals("<0.05", modmain._g_retlistval);
        host.run("list Continuity Result", "type txtAddItem <0.05", "click btnAdd");
        assertTrue(out.toString().contains("toast: \"Continuity Result Already Exists in List\""));
        assertEquals("1", count("5", "<0.05"));
    }

    @Test
    public void anEntryIsDeletedFromItsOwnListAfterItsConfirmation() {
        host.run("list Site", "type txtAddItem OFFICE", "click btnAdd", "list Location", "type txtAddItem OFFICE", "click btnAdd");
        host.run("list Site", "type txtAddItem OFF", "longitem ListView1 0", "answer No");
        assertEquals("1", count("2", "OFFICE"));
        host.run("longitem ListView1 0", "answer Yes");
        assertEquals("0", count("2", "OFFICE"));
        assertEquals("1", count("3", "OFFICE"));
    }

    @Test
    public void cancelReturnsNoValueAndTheUniqueSitesAreTheCurrentCustomers() throws Exception {
        starter._database.ExecNonQuery2("INSERT INTO Main (CustomerID, Site) VALUES (?, ?), (?, ?), (?, ?)",
                Common.ArrayToList(new Object[] {7, "YARD", 7, "YARD", 8, "DEPOT"}));
        modmain._g_currentcustid = 7;
        host.run("list UniqueSite");
        assertTrue(host.screen().contains("List      [0: YARD]"));
        host.run("click btnCancel");
        assertEquals("[CANCEL]", modmain._g_retlistval);
    }
}

/*
 * Tests the list picker that a long press on a screen's box opens, using one host started when the
 * test instance is created. count reads how many Lists rows hold a word under a given MyType, so
 * adds and deletes can be checked in the database. The word is quoted straight into the SQL, so
 * these tests use words without quotes.
 */
package com.calmerio.kewpatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The list picker the screens open for a box: pick, add, delete or cancel; the value lands in the box. */
@RunWith(RobolectricTestRunner.class)
public class ListItemsTest {
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final AppHost host = new AppHost(new PrintStream(out)).start();

    static String count(String type, String word) {
        return starter._database.ExecQuerySingleResult("SELECT count(*) FROM Lists WHERE MyType = " + type + " AND MyWord = '" + word + "'");
    }

    @Test
    public void typingFiltersTheListAndThePickLandsInTheBox() {
        // Typing 1 filters the rate list to its single entry, 10.
        host.run("click btnPRCD", "longclick txtRate", "type txtAddItem 1");
        assertTrue(host.screen().contains("ListView1             List      [0: 10]"));
        host.run("item ListView1 0");
        assertTrue(host.current() instanceof rcdmanual);
        assertEquals("10", rcdmanual.mostCurrent._txtrate.getText());
    }

    @Test
    public void aValueListTakesOnlyNumbersAndNoDuplicate() {
        // A value list refuses abc with Invalid Number and stores nothing. <0.05 is accepted with
        // its leading < and put into the box.
        host.run("click btnClassI", "longclick txtConRes", "type txtAddItem abc", "click btnAdd", "answer Ok");
        assertTrue(out.toString().contains("dialog \"Invalid Number\""));
        assertEquals("0", count("5", "abc"));
        host.run("type txtAddItem <0.05", "click btnAdd");
        assertEquals("<0.05", classimanual.mostCurrent._txtconres.getText());
        // Adding the same word again only shows a toast and keeps one row.
        host.run("longclick txtConRes", "type txtAddItem <0.05", "click btnAdd");
        assertTrue(out.toString().contains("toast: \"Continuity Result Already Exists in List\""));
        assertEquals("1", count("5", "<0.05"));
    }

    @Test
    public void anEntryIsDeletedFromItsOwnListAfterItsConfirmation() {
        // The same 0.5 goes into the continuity limit list, type 8, and the continuity result
        // list, type 5.
        host.run("click btnClassI", "longclick txtConLimit", "type txtAddItem 0.5", "click btnAdd", "longclick txtConRes", "type txtAddItem 0.5", "click btnAdd");
        // A long press on an entry asks to delete it. No keeps it, and Yes removes it from the
        // limit list while the result list keeps its copy.
        host.run("longclick txtConLimit", "type txtAddItem 0.5", "longitem ListView1 0", "answer No");
        assertEquals("1", count("8", "0.5"));
        host.run("longitem ListView1 0", "answer Yes");
        assertEquals("0", count("8", "0.5"));
        assertEquals("1", count("5", "0.5"));
    }

    @Test
    public void cancelKeepsTheBoxAndTheUniqueSitesAreTheCurrentCustomers() throws Exception {
        // Two YARD tests belong to customer 7 and one DEPOT test to customer 8. With 7 current,
        // the site list shows YARD once and no DEPOT.
        ReviewTest.save(7, "1", "KETTLE", "YARD", "2026-08-01 09:30", "");
        ReviewTest.save(7, "2", "KETTLE", "YARD", "2026-08-01 09:30", "");
        ReviewTest.save(8, "3", "KETTLE", "DEPOT", "2026-08-01 09:30", "");
        modmain._g_currentcustid = 7;
        host.run("click btnReview", "click btnFilter", "type txtSite YA", "longclick txtSite");
        assertTrue(host.screen().contains("List      [0: YARD]"));
        // Cancel returns to the filter screen and leaves the typed YA in the box.
        host.run("click btnCancel");
        assertTrue(host.current() instanceof filter);
        assertEquals("YA", filter.mostCurrent._txtsite.getText());
    }
}

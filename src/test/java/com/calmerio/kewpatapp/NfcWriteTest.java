/*
 * Checks the NFC writer screen against the tag the NfcTag device holds: what it writes, when it
 * asks before overwriting, and when it refuses to open. Every host prints to the shared shown
 * stream with autoflush on, so assertions see text as soon as a step prints it. nfcButtonPressed
 * sets the main screen's fields and the modmain globals by hand, then starts NFCWrite only when
 * NFC is available. The tests then present, repeat or remove a tag through host steps and read the
 * result back with tagText.
 */
package com.calmerio.kewpatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.nfc.NdefRecord;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.Common;
import devices.NfcTag;

/** NFCWrite, opened as the test screens' NFC buttons open it, writes the appliance's record to a tag. */
@RunWith(RobolectricTestRunner.class)
public class NfcWriteTest {
    /**
     * A <> mark, then fields padded to widths 10, 23, 23, 23, 3, 16 and 10, then the date as
     * day/month/year. For example, 1001 takes 4 of its 10 characters and is followed by 6 spaces,
     * and the last field is 10 spaces because its value is empty.
     */
    static final String RECORD = String.format("<>%-10s%-23s%-23s%-23s%-3s%-16s%-10s17/05/2024", "1001", "HEAD OFFICE", "KITCHEN", "KETTLE", "12", "MANUAL-CLASS1", "");
    final ByteArrayOutputStream shown = new ByteArrayOutputStream();

    /** Starts the app with NFC on and opens NFCWrite as a test screen's NFC button does, for a test of a fixed date. */
    AppHost nfcButtonPressed() throws Exception {
        // The NFC setting is performed before start, so the app comes up on a phone with NFC
        // switched on.
        AppHost host = new AppHost(new PrintStream(shown, true));
        host.perform("nfc on");
        host.start();
        main.mostCurrent._txtappid.setText("1001");
        main.mostCurrent._txtdescription.setText("KETTLE");
        main.mostCurrent._txtsite.setText("HEAD OFFICE");
        main.mostCurrent._txtlocation.setText("KITCHEN");
        // This date of 2024-05-17 10:30 appears as 17/05/2024 at the end of RECORD.
        modmain._g_testdate = "2024-05-17 10:30";
        modmain._g_retestperiod = "12";
        modmain._g_testcode = "MANUAL-CLASS1";
        // This is the availability check the NFC buttons make; with NFC on it passes and NFCWrite
        // opens.
        if (modmain._nfc_available(main.mostCurrent.activityBA))
            Common.StartActivity(main.processBA, "NFCWrite");
        // settle lets the started activity come up before the host is returned.
        host.settle();
        return host;
    }

    /** Presses Class I's NFC button on a phone whose NFC is as the setting says; back closes the refusal. */
    void refused(String nfc) {
        AppHost host = new AppHost(new PrintStream(shown, true));
        // A null setting performs nothing, which leaves the phone without NFC at all.
        if (nfc != null)
            host.perform(nfc);
        host.start().run("type txtAppId 1001", "click btnClassI", "click btnNFC", "back");
    }

    static String tagText() {
        // Reads the first record of the tag NfcTag holds, and fails the test unless that record is
        // a text/plain MIME record.
        NdefRecord record = NfcTag.getRecords()[0];
        assertEquals("text/plain", record.toMimeType());
        return new String(record.getPayload(), StandardCharsets.UTF_8);
    }

    @Test
    public void aTestScreensNfcButtonWritesTheApplianceOnIt() throws Exception {
        AppHost host = new AppHost(new PrintStream(shown, true));
        host.perform("nfc on");
        // Retest entry 10 is expected to give the period 24 checked below, and tag presents a tag
        // to write.
        host.start().run("type txtAppId 4001", "type txtDescription PRCD", "click btnPRCD", "item spRetest 10", "click btnNFC", "tag");
        // Only the prefix up to the test code is compared. Site and location are empty because
        // only the AppId and description were typed.
        assertTrue(tagText(), tagText().startsWith(String.format("<>%-10s%-23s%-23s%-23s%-3s%-16s", "4001", "", "", "PRCD", "24", "MANUAL-RCD")));
        assertTrue(shown.toString().contains("lblDataWrite          Label     \"4001\nPRCD\""));
        assertTrue(shown.toString().contains("toast: \"Success Written to NFC tag!\""));
    }

    @Test
    public void aTagHoldingDataIsShownAndOverwrittenOnlyOnYes() throws Exception {
        AppHost host = nfcButtonPressed();
        // The presented tag already holds OLD, so the writer asks first, and No must leave the tag
        // unchanged.
        host.run("tag text/plain OLD", "answer No");
        assertTrue(shown.toString().contains("lblDataRead           Label     \"OLD\""));
        assertTrue(shown.toString().contains("dialog \"Overwrite NFC Tag?\": \"NFC Tag Has Data!! Overwrite?\" [Yes] [No]"));
        assertEquals("OLD", tagText());
        // After 3 seconds the read label is blanked again.
        host.run("wait 3000");
        assertTrue(host.screen().contains("lblDataRead           Label     \"\""));
        // The same tag is presented once more, and this time Yes overwrites it with RECORD.
        host.run("tag again", "answer Yes");
        assertEquals(RECORD, tagText());
    }

    @Test
    public void aResumeWithoutANewTagLeavesTheTagAlone() throws Exception {
        AppHost host = nfcButtonPressed();
        host.run("tag");
        // Pausing and resuming the top activity without a new tag must neither write again nor
        // open a dialog.
        host.stack.get(host.stack.size() - 1).pause().resume();
        host.settle();
        assertNull(host.topDialog());
        assertEquals(RECORD, tagText());
    }

    @Test
    public void aTagTakenAwayBeforeItIsReadShowsTheError() throws Exception {
        AppHost host = nfcButtonPressed();
        // The tag is removed before the screen handles it, so connecting fails once show lets the
        // screen act, and the old data stays.
        NfcTag.present("text/plain", "OLD".getBytes(StandardCharsets.UTF_8));
        NfcTag.remove();
        host.run("show");
        assertTrue(shown.toString().contains("toast: \"Error connecting to tag\""));
        assertEquals("OLD", tagText());
    }

    @Test
    public void theNfcButtonRefusesWithoutNfc() throws Exception {
        refused(null);
        assertTrue(shown.toString().contains("dialog \"No NFC\": \"Cannot Proceed, Your device doesn't support NFC.\""));
        // mostCurrent is still null, so NFCWrite never opened.
        assertNull(nfcwrite.mostCurrent);
    }

    @Test
    public void theNfcButtonRefusesWithNfcSwitchedOff() throws Exception {
        refused("nfc off");
        assertTrue(shown.toString().contains("dialog \"NFC Switched Off\""));
        assertNull(nfcwrite.mostCurrent);
    }
}

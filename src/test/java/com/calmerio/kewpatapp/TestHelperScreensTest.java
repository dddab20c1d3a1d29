/*
 * Opens a test screen, either through ClassIManualTest.open or from a started main with clicks,
 * drives the helper screen it launches, then checks the helper's labels and the value handed back
 * to the caller's field. Cancel and Back paths are checked to leave the caller's values unchanged.
 * picture() makes a one-colour image for the host's camera command so a photo can be taken.
 */
package com.calmerio.kewpatapp;

import static com.calmerio.kewpatapp.ClassIManualTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens the test screens open: RiskAssess, PriceRepair, Photo and ResistanceCalc. */
@RunWith(RobolectricTestRunner.class)
public class TestHelperScreensTest {

    @Test
    public void theRetestPeriodsComeFromTheRetestTableForTheClass() throws Exception {
        // The risk assessment takes the class of the screen that opened it, II here.
        AppHost host = open("btnClassII");
        host.run("click btnRisk");
        assertEquals("II", riskassess.mostCurrent._lblclassres.getText());
        // Hotel with IT equipment gives 24 months visual and no electrical retest; OK puts 24 into
        // classiimanual's visual spinner.
        host.run("click btnEnvHotel", "click btnTypIT");
        assertEquals("24 Months", riskassess.mostCurrent._lblvisual.getText());
        assertEquals("None", riskassess.mostCurrent._lblelectrical.getText());
        host.run("click btnOK");
        assertEquals("24", classiimanual.mostCurrent._spvisrt._getselecteditem());
    }

    @Test
    public void cancellingTheRiskAssessmentKeepsThePeriods() throws Exception {
        AppHost host = open("btnClassI");
        // Cancel after choosing an environment leaves both periods at 12.
        host.run("click btnRisk", "click btnEnvConstruction", "click btnCancel");
        assertEquals("12", classimanual.mostCurrent._spretest._getselecteditem());
        assertEquals("12", classimanual.mostCurrent._spvisrt._getselecteditem());
    }

    /**
     * Extra info is switched on before the clicks, and the code comes back into extrainfo's
     * txtPrCode, as the asserts read it.
     */
    static AppHost openPriceRepair() {
        AppHost host = StartTest.host();
        modmain._g_extrainfo = modmain._c_yes;
        host.run("click btnClassI", "click btnPriceRepair");
        return host;
    }

    @Test
    public void aPriceCodeAndRepairCodesWithTheirAmountsReturnAsOneCode() {
        AppHost host = openPriceRepair();
        // Price item 2 is PV, repair item 2 with amount 13 is B13 and repair item 1 is A with no
        // amount; OK joins them with "/" into PV/B13/A.
        host.run("item spnPrice 2", "item spnRepair 2", "type txtRepairAmount 13", "click btnRepair", "item spnRepair 1",
                "click btnRepair", "click btnOK");
        assertEquals("PV/B13/A", extrainfo.mostCurrent._txtprcode.getText());
        // Reopening splits the code back into its three labels.
        host.run("click btnPriceRepair");
        assertEquals("PV|B13|A", pricerepair.mostCurrent._lblp.getText() + "|" + pricerepair.mostCurrent._lblr1.getText() + "|"
                + pricerepair.mostCurrent._lblr2.getText());
    }

    @Test
    public void anAmountOverTheCodesMaximumIsRefused() {
        AppHost host = openPriceRepair();
        // 20 is over the maximum for repair item 2 and X is not a number; each is refused and
        // dismissed, so no repair code is set.
        host.run("item spnRepair 2", "type txtRepairAmount 20", "click btnRepair", "answer Ok", "type txtRepairAmount X",
                "click btnRepair", "answer Ok");
        assertEquals("", pricerepair.mostCurrent._lblr1.getText());
    }

    @Test
    public void theCodesAreClearedAfterTheConfirmationAndAPriceCodeIsNeeded() {
        AppHost host = openPriceRepair();
        // Clear asks first and Yes empties the codes; OK then refuses, since no price code is set,
        // and the screen stays open.
        host.run("item spnPrice 1", "item spnRepair 3", "click btnRepair", "click btnClear", "answer Yes", "click btnOK", "answer Ok");
        assertEquals("", pricerepair.mostCurrent._lblp.getText() + pricerepair.mostCurrent._lblr1.getText());
        assertTrue(host.current() instanceof pricerepair);
        // Back returns with an empty code.
        host.run("click btnBack");
        assertEquals("", extrainfo.mostCurrent._txtprcode.getText());
    }

    /** A picture for the camera: a 200x200 image of a single colour. */
    static String picture() throws Exception {
        // Saved as a PNG in a temporary file; the returned path is given to the camera command.
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        File f = File.createTempFile("frame", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    @Test
    public void aPhotoIsSavedAsAJpegAtTheQualitySet() throws Exception {
        AppHost host = open("btnIEC");
        // The first photo is taken at the default quality.
        host.run("camera " + picture(), "click btnPhoto", "answer Allow", "click btnTakePhoto");
        File low = new File(starter._photosfolder, modmain._g_returnphotofilename);
        // Raising the quality before the second photo makes its JPEG larger, while both keep the
        // picture's 200-pixel width.
        modmain._g_photoquality = "100";
        host.run("wait 5", "click btnPhoto", "click btnTakePhoto");
        File high = new File(starter._photosfolder, modmain._g_returnphotofilename);
        assertEquals(200, BitmapFactory.decodeFile(low.getPath()).getWidth());
        assertTrue(low.length() + " < " + high.length(), low.length() < high.length());
    }

    @Test
    public void withNothingInFrontOfTheCameraNoPhotoIsTaken() {
        AppHost host = open("btnClassI");
        // With no camera command nothing is in front of the camera, so the photo screen stays open
        // and no filename is returned.
        host.run("click btnPhoto", "answer Allow", "click btnTakePhoto");
        assertTrue(host.current() instanceof photo);
        assertEquals("", modmain._g_returnphotofilename);
    }

    @Test
    public void theCableCalculatorNeedsALengthAndCanBeCancelled() {
        AppHost host = open("btnIEC");
        // OK without a length is refused; Back after typing one returns without changing the
        // limit, which stays 0.1.
        host.run("click btnCableCalc", "click btnOK", "answer Ok", "type txtLength 20", "click btnBack");
        assertTrue(host.current() instanceof iecmanual);
        assertEquals("0.1", iecmanual.mostCurrent._txtconlimit.getText());
    }
}

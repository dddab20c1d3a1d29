/*
 * Wraps a ZXing camera scanner view as a B4A custom view that raises a scan event for each decoded
 * barcode. _initialize creates the scanner view, and every other method uses it, so it must run
 * first. The view reaches the screen through AddToParent or through DesignerCreateView, which puts
 * it in place of a designer panel. startScanner registers this object as the result handler and
 * opens the camera. handleResult then forwards each result to the B4A event and resumes the
 * preview. The position and size getters and setters read and write the view's BALayout
 * parameters.
 */
package zalmevan;

import android.graphics.Color;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.google.zxing.Result;

import java.util.ArrayList;

import main.java.me.dm7.barcodescanner.core.ViewFinderView;
import main.java.me.dm7.barcodescanner.zxing.ZXingScannerView;

@BA.Author("Github: Alex Example, Wrapped by: Sam Sample")

@BA.ShortName("ZxingBarcodeScanner")
@BA.Version(1.00f)
@BA.ActivityObject
public class zalmeVan extends ViewWrapper<ZXingScannerView> implements Common.DesignerCustomView,
        ZXingScannerView.ResultHandler{
    /**
     * Set only in _initialize; any call made before that dereferences null.
     */
    private ZXingScannerView cv;
    private String eventName;
    private BA ba;
    private ViewFinderView vfv;
    private boolean mFlash;
    private boolean mAutoFocus;
    private ArrayList<Integer> mSelectedIndices;
    private int mCameraId = -1;
    private boolean flashOn = false;

    private static final String FLASH_STATE = "FLASH_STATE";
    private static final String AUTO_FOCUS_STATE = "AUTO_FOCUS_STATE";
    private static final String SELECTED_FORMATS = "SELECTED_FORMATS";
    private static final String CAMERA_ID = "CAMERA_ID";

    @BA.Hide
    public static int laserColor = Color.RED;

    @BA.Hide
    public static int maskColor = 0x88FF0000;

    @BA.Hide
    public static int borderColor = Color.GREEN;

    @BA.Hide
    public static int borderStrokeWidth = 2;

    @BA.Hide
    public static int borderLineLength = 15;

    @Override
    public void Initialize(final BA ba, final String eventName) {
        _initialize(ba, null, eventName);
    }

    @BA.Hide
    @Override
    public void _initialize(final BA ba, final Object tag, final String eventName) {
        // Lower-casing here makes the names built in handleResult match the lower-case sub lookup
        // of subExists and raiseEvent2.
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        cv = new ZXingScannerView(ba.context);
        setObject(cv);
    }

    @BA.Hide
    public void AddToParent(final ViewGroup parent, final @BA.Pixel int left, final @BA.Pixel int top,
                            final @BA.Pixel int width, final @BA.Pixel int height) {
        // The BALayout.LayoutParams given here are what the position and size accessors cast to. A
        // view added any other way makes those casts fail.
        parent.addView(cv, new BALayout.LayoutParams(left, top, width, height));
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // Adds the scanner to the designer panel's parent at the panel's bounds, then removes the
        // panel so the scanner takes its place. lw and props are ignored.
        AddToParent((ViewGroup) base.getObject().getParent(), base.getLeft(), base.getTop(), base.getWidth(),
                base.getHeight());
        base.RemoveView();
    }

    /**
     * Sets the left of this view in its parent, in pixels.
     */
    public void setLeft(final int left) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).left = left;
        // Changing a field of the params does not trigger a layout pass by itself, so the parent
        // is asked to lay out again.
        cv.getParent().requestLayout();
    }

    /**
     * Gets the left of this view in its parent, in pixels.
     */
    public int getLeft() {
        return ((BALayout.LayoutParams) cv.getLayoutParams()).left;
    }

    /**
     * Sets the top of this view in its parent, in pixels.
     */
    public void setTop(final int top) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).top = top;
        cv.getParent().requestLayout();
    }

    /**
     * Gets the top of this view in its parent, in pixels.
     */
    public int getTop() {
        return ((BALayout.LayoutParams) cv.getLayoutParams()).top;
    }

    /**
     * Sets the width of this view, in pixels.
     */
    public void setWidth(final int width) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).width = width;
        cv.getParent().requestLayout();
    }

    /**
     * Gets the width of this view, in pixels.
     */
    public int getWidth() {
        return ((BALayout.LayoutParams) cv.getLayoutParams()).width;
    }

    /**
     * Sets the height of this view, in pixels.
     */
    public void setHeight(final int height) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).height = height;
        cv.getParent().requestLayout();
    }

    /**
     * Gets the height of this view, in pixels.
     */
    public int getHeight() {
        return ((BALayout.LayoutParams) cv.getLayoutParams()).height;
    }

    @Override
    public void handleResult(Result result) {
        // Concatenating with "" turns a null text into the string "null" instead of passing null
        // to the event.
        String result_data = ""+result.getText();
        String result_type = ""+result.getBarcodeFormat().toString();
        // If no matching sub exists, the result is dropped but the preview is still resumed below.
        // The event receives the text and the format name as its two arguments.
        if (ba.subExists(eventName + "_scan_result")) {
            ba.raiseEvent2(ba, false, eventName + "_scan_result", true,result_data, result_type);
        }
        // Resumes the preview with this object as the handler, so scanning goes on after each
        // result.
        cv.resumeCameraPreview(this);
    }

    public void startScanner()
    {
        // The handler is set before the camera starts, so the first decoded frame already reaches
        // handleResult.
        cv.setResultHandler(this);
        cv.setAutoFocus(true);
        cv.startCamera();
    }

    public void stopScanner()
    {
        cv.stopCamera();
    }

    public void setLaserColor(int lColor)
    {
        // Only stores the value. Nothing here redraws the view.
        laserColor = lColor;
    }

    public void setMaskColor(int mColor)
    {
        maskColor = mColor;
    }

    public void setBorderColor(int bColor)
    {
        borderColor = bColor;
    }

    public void setBorderStrokeWidth(int strokeWidth)
    {
        borderStrokeWidth = strokeWidth;
    }

    public void setBorderLineLength(int length)
    {
        borderLineLength = length;
    }

    public void toggleFlash()
    {
        // flashOn is kept locally and not read back from the camera. For example, the first call
        // turns the flash on and the second turns it off.
        if(!flashOn)
        {
            flashOn = true;
            cv.setFlash(true);
        }
        else
        {
            flashOn = false;
            cv.setFlash(false);
        }
    }

}

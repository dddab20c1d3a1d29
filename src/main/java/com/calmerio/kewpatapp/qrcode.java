/*
 * Turns a text string into a 180 by 180 pixel QR code bitmap that B4A code can use. _initialize
 * sets up the runtime context and globals, then binds javaObject to this instance. That binding
 * lets _qrcodebitmap call drawQRCode by name through reflection. drawQRCode fixes the size, and
 * encodeAsBitmap does the ZXing encoding and paints the pixels. _initialize must run before
 * _qrcodebitmap, because javaObject is only created and bound there.
 */
package com.calmerio.kewpatapp;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Method;
import java.util.HashMap;

public class qrcode extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static table of sub names to methods, shared by every instance; the first instance to
     * initialize fills it and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;

    public Common commonLib = null;

	public JavaObject javaObject = null;

    public dateutils dateUtils = null;

    public main main2 = null;

    public memoryoptions memoryOptions = null;

    public logopopup logoPopup = null;

    public labelsettings labelSettings = null;

    public modmain modMain = null;

    public autotestedit autoTestEdit = null;

    public customerlist customerList = null;

    public riskassess riskAssess = null;

    public classimanual classIManual = null;

    public classiimanual classIIManual = null;

    public customersmenu customersMenu = null;

    public reviewassets reviewAssets = null;

    public systemsettings systemSettings = null;

    public aboutapp aboutApp = null;

    public photo photo = null;

    public filter filter = null;

    public listitems listItems = null;

    public testcodepopup testCodePopup = null;

    public patscreen patScreen = null;

    public nfcwrite nfcWrite = null;

    public editdetails editDetails = null;

    public starter starter = null;

    public pricerepair priceRepair = null;

    public patfinal patFinal = null;

    public setupmenu setupMenu = null;

    public displayresults displayResults = null;

    public help help = null;

    public iecmanual iecManual = null;

    public rcdmanual rcdManual = null;

    public resistancecalc resistanceCalc = null;

    public patsettings patSettings = null;

    public autotestmenu autoTestMenu = null;

    public summarytests summaryTests = null;

    public listfiles listFiles = null;

    public customerdetails customerDetails = null;

    public autotestlist autoTestList = null;

    public extrainfo extraInfo = null;

    public filetransferwifi fileTransferWifi = null;

    public testsettings testSettings = null;

    public patvisual patVisual = null;

    public calendarevent calendarEvent = null;

    public filetranser fileTranser = null;

    public patlog patLog = null;

    public autotestdetails autoTestDetails = null;

    public summarygraphs summaryGraphs = null;

    public barcodescan barcodeScan = null;

    public visualquestions visualQuestions = null;

    public displayphoto displayPhoto = null;

    public toast toast = null;

    public httputils2service httpUtils2Service = null;

    public b4xcollections b4xCollections = null;

    /**
     * Creates the BA context only once per instance and loads the sub table only on the first
     * instance. It then runs class_globals, either reflectively in shell mode or as a raised
     * event, which replaces javaObject with a fresh wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "com.calmerio.kewpatapp.qrcode");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }

        if (BA.isShellModeRuntimeCheck(this.ba))
            this.getClass().getMethod("_class_globals", qrcode.class).invoke(this, new Object[]{null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public java.lang.String  _class_globals() throws Exception {
        // javaObject is still unbound here; _initialize attaches it to this instance afterwards.
        javaObject = new anywheresoftware.b4j.object.JavaObject();

        return "";
    }

    // Renders the given text as a QR code through drawQRCode on this instance
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _qrcodebitmap(java.lang.String _data) throws Exception {

        // Goes through the JavaObject wrapper rather than calling drawQRCode directly, then wraps
        // the returned android Bitmap in a BitmapWrapper for B4A callers. Whatever encodeAsBitmap
        // returns, including null after an encoding failure, is what gets wrapped.
        return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap) (javaObject.RunMethod("drawQRCode",new Object[]{_data}))));

    }

    public java.lang.String  _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);

        // This binding must come after innerInitialize, because class_globals creates a new
        // javaObject and would drop an earlier binding.
        javaObject.setObject((java.lang.Object)(this));
        return "";
    }



    /**
     * ZXing scales the QR matrix to the requested size, so result holds one bit per output pixel.
     * Each of the width times height pixels is set to opaque black where the bit is set and opaque
     * white otherwise; 180 by 180 gives 32,400 setPixel calls. If encoding throws WriterException,
     * the stack trace is printed and null is returned instead of a bitmap.
     */
    public Bitmap encodeAsBitmap(String str, int width,int height) { QRCodeWriter writer = new QRCodeWriter(); BitMatrix result = null; try { result = writer.encode(str, BarcodeFormat.QR_CODE,width, height); } catch(WriterException e) { e.printStackTrace(); return null; } Bitmap bmp = Bitmap.createBitmap(width, height,Bitmap.Config.RGB_565); for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) bmp.setPixel(x, y, result.get(x, y) ? 0xff000000 : 0xffffffff); return bmp;}

    public Bitmap drawQRCode(String s) {
        // Every QR code from this class is 180 by 180 pixels, whatever the length of the text.
        return encodeAsBitmap(s, 180, 180);
    }
    

@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Records the sender, then reports every sub name as not found, so this class dispatches
		// no sub itself.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}

/*
 * Shows a screen that writes one fixed-width text record onto an NFC tag, built from details held
 * in modmain such as app id, site, location, description, test code and test date. While the
 * screen is resumed it claims NFC foreground dispatch. A tag intent whose tech list includes Ndef
 * is connected and its current message read: an empty tag is written at once, and a tag with data
 * is written only after the user agrees to overwrite it. Each step ends in an asynchronous
 * callback that starts the next (connected, read, write), and outcomes colour the tag icon until a
 * 3-second timer turns it grey again. The rest is lifecycle glue that routes Android callbacks to
 * these B4A-style handlers through processBA.
 */
package com.calmerio.kewpatapp;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NdefRecord;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.NFC;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class nfcwrite extends Activity implements B4AActivity{
	/**
	 * Instance now on screen: set in onCreate and onResume, cleared in onPause. The static
	 * handlers below reach every view through it, so they only work while an instance is current.
	 */
	public static nfcwrite mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a size, so afterFirstLayout runs once per creation;
	 * onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run, and passed to it as _firstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance and created once per process in onCreate; events and hooks for all
	 * instances go through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Instance that paused without finishing; the next onCreate finishes it so only one instance
     * stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether activity_keypress exists: null means not yet checked, so the lookup happens
     * once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    // Last starting intent that was handled, so the same tag intent is not processed twice.
    public static IntentWrapper _lastintent = null;
    /**
     * Created in _process_globals, given a 3000 ms interval in _activity_create, enabled after
     * each tag outcome and disabled by its own tick and on pause.
     */
    public static Timer _resettimer = null;
    // Fixed-width record written to the tag.
    public static String _tagdata = "";

    public Common __c = null;
    public ImageViewWrapper _imgtitle = null;
    public ImageViewWrapper _imglogo = null;
    public LabelWrapper _lblheadertitle = null;
    public ImageViewWrapper _imgheader = null;
    public LabelWrapper _lblprompt = null;
    public PanelWrapper _iconpanel = null;
    public ButtonWrapper _btncancel = null;
    public ImageViewWrapper _line01 = null;
    public ImageViewWrapper _line02 = null;
    public ImageViewWrapper _line03 = null;
    public NFC _nfc = null;
    /**
     * Ndef connection to the tag in range; its "TagTech" event prefix routes the Connect result to
     * _tagtech_connected.
     */
    public NFC.TagTechnologyWrapper _tagtech = null;
    public ImageViewWrapper _imgnfctag = null;
    public LabelWrapper _lbldatawrittenprompt = null;
    public LabelWrapper _lbldatawrite = null;
    public LabelWrapper _lbldatareadprompt = null;
    public LabelWrapper _lbldataread = null;
    public dateutils _dateutils = null;
    public main _main_2 = null;
    public memoryoptions _memoryoptions = null;
    public logopopup _logopopup = null;
    public labelsettings _labelsettings = null;
    public modmain _modmain = null;
    public autotestedit _autotestedit = null;
    public customerlist _customerlist = null;
    public riskassess _riskassess = null;
    public classimanual _classimanual = null;
    public classiimanual _classiimanual = null;
    public customersmenu _customersmenu = null;
    public reviewassets _reviewassets = null;
    public systemsettings _systemsettings = null;
    public aboutapp _aboutapp = null;
    public photo _photo = null;
    public filter _filter = null;
    public listitems _listitems = null;
    public testcodepopup _testcodepopup = null;
    public patscreen _patscreen = null;
    public editdetails _editdetails = null;
    public starter _starter = null;
    public pricerepair _pricerepair = null;
    public patfinal _patfinal = null;
    public setupmenu _setupmenu = null;
    public displayresults _displayresults = null;
    public help _help = null;
    public iecmanual _iecmanual = null;
    public rcdmanual _rcdmanual = null;
    public resistancecalc _resistancecalc = null;
    public patsettings _patsettings = null;
    public autotestmenu _autotestmenu = null;
    public summarytests _summarytests = null;
    public listfiles _listfiles = null;
    public customerdetails _customerdetails = null;
    public autotestlist _autotestlist = null;
    public extrainfo _extrainfo = null;
    public filetransferwifi _filetransferwifi = null;
    public testsettings _testsettings = null;
    public patvisual _patvisual = null;
    public calendarevent _calendarevent = null;
    public filetranser _filetranser = null;
    public patlog _patlog = null;
    public autotestdetails _autotestdetails = null;
    public summarygraphs _summarygraphs = null;
    public barcodescan _barcodescan = null;
    public visualquestions _visualquestions = null;
    public displayphoto _displayphoto = null;
    public toast _toast = null;
    public httputils2service _httputils2service = null;
    public b4xcollections _b4xcollections = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before anything else, because WaitForLayout and the handlers act only on
        // mostCurrent.
        mostCurrent = this;
        // The first creation in the process builds processBA and loads the handler table; later
        // creations reuse it and finish any instance left paused.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.calmerio.kewpatapp",
                    "com.calmerio.kewpatapp.nfcwrite");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (nfcwrite).");
                previous.finish();
            }
        }
        // Stays paused until afterFirstLayout has run activity_create, so no resume event fires
        // before the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // No title bar, full screen
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        // Drops the old activity context; afterFirstLayout stores a new weak reference once
        // activityBA is built.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When startFromActivity returns true, layout polling starts after 5 ms; the same runnable
        // is also passed to it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Builds activityBA and runs the create sequence: process globals, then _globals (fresh view
     * wrappers), then activity_create, then activity_resume. Skips everything when another
     * instance has become mostCurrent while layout was pending.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp",
                    "com.calmerio.kewpatapp.nfcwrite");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Resets the view id counter so views made by LoadLayout in activity_create are
            // numbered from the start again.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.nfcwrite", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (nfcwrite) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // From here on activity_create gets _firstTime false for the rest of the process.
            isFirst = false;
            // Checked again because activity_create may have finished or replaced this instance.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (nfcwrite) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        // Called by reflection only on SDK 11 or later, so the menu is rebuilt
                        // after items are added during create.
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for it exists; reflection
            // errors are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            result = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Event name is lowercased with the framework culture, so a menu event named
                // "Save" raises "save_click".
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The action bar home button raises activity_actionbarhomeclick; other items fall back to
        // the platform, since collected items use their own click listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return nfcwrite.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // Back key is handled after the current event on newer devices
                if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = keyCode;
                    BA.handler.post(delayed);
                    return handled;
                }
                // Other keys run through activity_keypress at once; true means handled, so the
                // platform default is skipped.
                if (new HandleKeyDelayed().runDirectly(keyCode)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean consumed = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (consumed == null || consumed) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the activity_resume that follows, via GetStartingIntent,
        // sees the tag intent delivered by foreground dispatch.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (nfcwrite) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            mostCurrent = null;
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null on the first resume, because afterFirstLayout raises that resume
        // itself; later resumes post ResumeMessage so the event fires after the current message.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result is given to processBA first so pending result callbacks complete before the hook
        // runs.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult per permission with a granted flag, where 0 is
        // PERMISSION_GRANTED; grantResults is indexed in step with permissions.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        // Loads main by reflection from the package name; any failure is rethrown unchecked, so
        // create stops instead of going on with globals unset.
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Final step of a write, raised for the "WriteNdef" async call. Success shows a green icon and
 * failure a red one; both start the reset timer that turns the icon grey after 3000 ms.
 */
public static String  _writendef_runasync(int _result,boolean _success,Object _tag) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("343843588","Writing completed. Success="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_success))+", Flag="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_result)),0);
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imgnfctag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nfc-icon-green.png").getObject());
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Success Written to NFC tag!"),anywheresoftware.b4a.keywords.Common.False);
nfcwrite._resettimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to Write NFC tag!"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgnfctag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nfc-icon-red.png").getObject());
nfcwrite._resettimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Timer tick: turns the icon grey, disables the timer so it fires only once per outcome, and
 * clears the read-data label.
 */
public static String  _timnfc_tick() throws Exception{
mostCurrent._imgnfctag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nfc-icon-grey.png").getObject());
nfcwrite._resettimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
nfcwrite.mostCurrent._lbldataread.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Loads the layout, sizes its views, then builds _tagdata once per creation. _tagdata is "<>"
 * followed by eight fields, each passed through _sf._vvvvv4 with _c_space, a width and True; the
 * widths 10, 23, 23, 23, 3, 16, 10 and 8 add up to 116.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
String _tt = "";
stringfunctions _sf = null;
nfcwrite.mostCurrent._activity.LoadLayout("NFCWrite",mostCurrent.activityBA);
_layoutviews();
_sf = new stringfunctions();
_sf._initialize(processBA);
 // Each field is padded with spaces to a fixed width
_tt = "<>"+_sf._vvvvv4(mostCurrent._modmain._g_appid,mostCurrent._modmain._c_space,(int) (10),anywheresoftware.b4a.keywords.Common.True);
_tt = _tt+_sf._vvvvv4(mostCurrent._modmain._g_site,mostCurrent._modmain._c_space,(int) (23),anywheresoftware.b4a.keywords.Common.True)+_sf._vvvvv4(mostCurrent._modmain._g_location,mostCurrent._modmain._c_space,(int) (23),anywheresoftware.b4a.keywords.Common.True)+_sf._vvvvv4(mostCurrent._modmain._g_description,mostCurrent._modmain._c_space,(int) (23),anywheresoftware.b4a.keywords.Common.True)+_sf._vvvvv4(mostCurrent._modmain._g_retestperiod,mostCurrent._modmain._c_space,(int) (3),anywheresoftware.b4a.keywords.Common.True);
_tt = _tt+_sf._vvvvv4(mostCurrent._modmain._g_testcode,mostCurrent._modmain._c_space,(int) (16),anywheresoftware.b4a.keywords.Common.True)+_sf._vvvvv4(mostCurrent._modmain._g_yourengineer,mostCurrent._modmain._c_space,(int) (10),anywheresoftware.b4a.keywords.Common.True);
 // Test date is reordered from yyyy-MM-dd to dd/MM/yyyy
_tt = _tt+_sf._vvvvv4((mostCurrent._modmain._g_testdate.substring((int) (8),(int) (10))+"/"+mostCurrent._modmain._g_testdate.substring((int) (5),(int) (7))+"/"+mostCurrent._modmain._g_testdate.substring((int) (0),(int) (4))),mostCurrent._modmain._c_space,(int) (8),anywheresoftware.b4a.keywords.Common.True);
_tagdata = _tt;
// The label shows only app id and description, not the full record.
mostCurrent._lbldatawrite.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_appid+"\n"+mostCurrent._modmain._g_description));
// The "timNFC" prefix routes ticks to _timnfc_tick; the timer stays off until an outcome enables
// it.
_resettimer.Initialize(processBA,"timNFC",(long) (3000));
_resettimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbldataread.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Foreground dispatch is held only while resumed, and stopping the timer keeps its tick from
// touching views while paused.
nfcwrite.mostCurrent._nfc.DisableForegroundDispatch(mostCurrent.activityBA);
_resettimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs on every resume. Foreground dispatch sends tag intents to this activity, and a starting
 * intent is handled only when it differs from _lastintent, so resuming with the same intent does
 * not connect to the tag again.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _newintent = null;
anywheresoftware.b4a.objects.collections.List _techlist = null;
mostCurrent._lblprompt.setText(BA.ObjectToCharSequence("Place Phone On NFC tag to Write."));
mostCurrent._nfc.EnableForegroundDispatch(mostCurrent.activityBA);
_newintent = new anywheresoftware.b4a.objects.IntentWrapper();
_newintent = mostCurrent._activity.GetStartingIntent();
if (_newintent.IsInitialized() && (anywheresoftware.b4a.keywords.Common.Not(_newintent.equals((java.lang.Object)(_lastintent))))) { 
_lastintent = _newintent;
// Only the three NFC discovery actions are handled, matched on the end of the action name; any
// other intent is just recorded in _lastintent.
if (_newintent.getAction().endsWith("TECH_DISCOVERED") || _newintent.getAction().endsWith("NDEF_DISCOVERED") || _newintent.getAction().endsWith("TAG_DISCOVERED")) { 
_techlist = new anywheresoftware.b4a.objects.collections.List();
_techlist = anywheresoftware.b4a.keywords.Common.ArrayToList(mostCurrent._nfc.GetTechList(_newintent.getObject()));
// A tag without Ndef in its tech list gets a beep, a red icon and a toast, and the timer then
// resets the icon.
if (_techlist.IndexOf((Object)("android.nfc.tech.Ndef"))>-1) { 
mostCurrent._tagtech.Initialize("TagTech","android.nfc.tech.Ndef",_newintent.getObject());
mostCurrent._tagtech.Connect(processBA);
 }else {
mostCurrent._modmain._playbeeppattern(mostCurrent.activityBA);
mostCurrent._imgnfctag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nfc-icon-red.png").getObject());
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Tag does not support Ndef."),anywheresoftware.b4a.keywords.Common.False);
_resettimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
return "";
}
/**
 * Finishing leads to onPause, which raises activity_pause and releases foreground dispatch.
 */
public static String  _btncancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs on each creation before activity_create, so every instance gets fresh wrappers (including a
 * new NFC and TagTech wrapper) and an empty _tagdata until activity_create fills it.
 */
public static String  _globals() throws Exception{
mostCurrent._imgtitle = new ImageViewWrapper();
mostCurrent._imglogo = new ImageViewWrapper();
mostCurrent._lblheadertitle = new LabelWrapper();
mostCurrent._imgheader = new ImageViewWrapper();
mostCurrent._lblprompt = new LabelWrapper();
mostCurrent._iconpanel = new PanelWrapper();
mostCurrent._btncancel = new ButtonWrapper();
mostCurrent._line01 = new ImageViewWrapper();
mostCurrent._line02 = new ImageViewWrapper();
mostCurrent._line03 = new ImageViewWrapper();
mostCurrent._nfc = new NFC();
mostCurrent._tagtech = new NFC.TagTechnologyWrapper();
_tagdata = "";
mostCurrent._imgnfctag = new ImageViewWrapper();
mostCurrent._lbldatawrittenprompt = new LabelWrapper();
mostCurrent._lbldatawrite = new LabelWrapper();
mostCurrent._lbldatareadprompt = new LabelWrapper();
mostCurrent._lbldataread = new LabelWrapper();
return "";
}
/**
 * Stacks the views from top to bottom, each top set from the previous view's top plus height plus
 * a gap. PerY and PerX take percentages of the activity height and width: with a height of 2000
 * px, _topgap is "80" and _topgap4 is "20".
 */
public static String  _layoutviews() throws Exception{
String _topgap = "";
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"NFC Tag Writer ",mostCurrent._imgheader);
mostCurrent._imgheader.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._imgheader.setWidth(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._imgheader.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// Header image sits 59% of the width to the right of the logo's right edge.
mostCurrent._imgheader.setLeft(mostCurrent._imglogo.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (59),mostCurrent.activityBA));
// Gaps are kept as strings and parsed back with Double.parseDouble wherever they are used.
_topgap = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
String _topgap4 = "";
_topgap4 = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._lblprompt.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblprompt.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblprompt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._lblprompt.setHeight((int) (Double.parseDouble(_topgap)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblprompt);
mostCurrent._line01.setTop((int) (mostCurrent._lblprompt.getTop()+mostCurrent._lblprompt.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
mostCurrent._line01.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._line01.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._line01.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._lbldatawrittenprompt.setTop((int) (mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+Double.parseDouble(_topgap4)));
mostCurrent._lbldatawrittenprompt.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbldatawrittenprompt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._lbldatawrittenprompt.setHeight((int) (Double.parseDouble(_topgap)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbldatawrittenprompt);
mostCurrent._lbldatawrite.setTop((int) (mostCurrent._lbldatawrittenprompt.getTop()+mostCurrent._lbldatawrittenprompt.getHeight()));
mostCurrent._lbldatawrite.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lbldatawrite.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._lbldatawrite.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)));
mostCurrent._modmain._stylehintlabel(mostCurrent.activityBA,mostCurrent._lbldatawrite);
mostCurrent._line02.setTop((int) (mostCurrent._lbldatawrite.getTop()+mostCurrent._lbldatawrite.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
mostCurrent._line02.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._line02.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._line02.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._lbldatareadprompt.setTop((int) (mostCurrent._line02.getTop()+mostCurrent._line02.getHeight()+Double.parseDouble(_topgap4)));
mostCurrent._lbldatareadprompt.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbldatareadprompt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._lbldatareadprompt.setHeight((int) (Double.parseDouble(_topgap)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbldatareadprompt);
mostCurrent._lbldataread.setTop((int) (mostCurrent._lbldatareadprompt.getTop()+mostCurrent._lbldatareadprompt.getHeight()));
mostCurrent._lbldataread.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lbldataread.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._lbldataread.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)));
mostCurrent._modmain._stylehintlabel(mostCurrent.activityBA,mostCurrent._lbldataread);
mostCurrent._line03.setTop((int) (mostCurrent._lbldataread.getTop()+mostCurrent._lbldataread.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
mostCurrent._line03.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._line03.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._line03.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The tag icon is placed 40% of the height below line01 and is a square 40% of the width wide,
// centred by its 30% left offset.
mostCurrent._imgnfctag.setTop((int) (mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA)));
mostCurrent._imgnfctag.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgnfctag.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._imgnfctag.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// Cancel button is a square sized from the width alone, 10% by 10%, at 93% of the height.
mostCurrent._btncancel.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btncancel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._btncancel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btncancel.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
/**
 * Must run before _activity_create, which calls Initialize on _resettimer and would fail on a null
 * timer.
 */
public static String  _process_globals() throws Exception{
_lastintent = new anywheresoftware.b4a.objects.IntentWrapper();
_resettimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Asks the connected tag for its current NDEF message off the UI thread; the "ReadNdef" prefix
 * routes the result to _readndef_runasync.
 */
public static String  _readndef() throws Exception{
mostCurrent._tagtech.RunAsync(processBA,"ReadNdef","getNdefMessage",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0));
return "";
}
/**
 * Decides whether to write. A null message means an empty tag, which is written at once with a
 * text/plain MIME record of _tagdata encoded as UTF-8. Otherwise the first record's payload is
 * decoded as UTF-8: a non-empty payload turns the icon orange, is shown, and is overwritten only
 * if the user picks Yes. A read failure only beeps and toasts.
 */
public static String  _readndef_runasync(int _flag,boolean _success,Object _result) throws Exception{
JavaObject _b = null;
Object[] _o = null;
NFC.NdefRecordWrapper _r = null;
byte[] _b2 = null;
String _read = "";
int _result2 = 0;
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
 // An empty tag has no NDEF message, so it is written straight away
if (_result== null) { 
_result = new Object[(int) (1)];
((Object[])_result)[(int) (0)] = (Object)(mostCurrent._nfc.CreateMimeRecord("text/plain",_tagdata.getBytes("UTF8")));
_writendef(((Object[])_result));
 }else {
_b = new JavaObject();
_b.setObject(_result);
// getRecords is called through JavaObject on the NdefMessage object returned by getNdefMessage.
_o = (Object[])(_b.RunMethod("getRecords",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_r = new NFC.NdefRecordWrapper();
 // Only the first record is checked
if (_o.length > 0) {
_r.setObject(((NdefRecord)(_o[0])));
_b2 = _r.GetPayload();
_read = anywheresoftware.b4a.keywords.Common.BytesToString(_b2,(int) (0),_b2.length,"utf8");
if ((_read).equals("") == false) { 
mostCurrent._imgnfctag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nfc-icon-orange.png").getObject());
mostCurrent._lbldataread.setText(BA.ObjectToCharSequence(_read));
// Msgbox2 waits for the user's choice before the write decision is made; "No" only starts the
// reset timer.
_result2 = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("NFC Tag Has Data!! Overwrite?"),BA.ObjectToCharSequence("Overwrite NFC Tag?"),"Yes","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png").getObject(),mostCurrent.activityBA);
if (_result2==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_result = new Object[(int) (1)];
((Object[])_result)[(int) (0)] = (Object)(mostCurrent._nfc.CreateMimeRecord("text/plain",_tagdata.getBytes("UTF8")));
_writendef(((Object[])_result));
 }else {
_resettimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
 };
 }else {
mostCurrent._modmain._playbeeppattern(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to Read NFC tag."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * A failed connection gives a toast, a red icon, the reset timer, a beep and a log of the last
 * exception. Success moves straight on to reading the tag.
 */
public static String  _tagtech_connected(boolean _success) throws Exception{
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error connecting to tag"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgnfctag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nfc-icon-red.png").getObject());
_resettimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._modmain._playbeeppattern(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.LogImpl("343712521",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 }else {
_readndef();
 };
return "";
}
/**
 * Wraps the given records into an NdefRecord array and then an NdefMessage, and writes it
 * asynchronously; _msg must contain only NdefRecord objects, and the result arrives in
 * _writendef_runasync.
 */
public static String  _writendef(Object[] _msg) throws Exception{
JavaObject _b = null;
JavaObject _b2 = null;
_b = new JavaObject();
_b.InitializeArray("android.nfc.NdefRecord",_msg);
_b2 = new JavaObject();
_b2.InitializeNewInstance("android.nfc.NdefMessage",new Object[]{_b.getObject()});
mostCurrent._tagtech.RunAsync(processBA,"WriteNdef","writeNdefMessage",new Object[]{_b2.getObject()},(int) (0));
return "";
}

    /**
     * Posted by onResume so activity_resume fires after the current message. It holds only a weak
     * reference and does nothing if another instance became current meanwhile.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            nfcwrite current = nfcwrite.mostCurrent;
            if (current != null && current == activity.get()) {
                nfcwrite.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (nfcwrite) Resume **");
                // Checked again in case setActivityPaused or logging changed the current instance.
                if (current == nfcwrite.mostCurrent) {
                    nfcwrite.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Raises activity_keypress. A null or true reply counts as handled; a false reply finishes
         * the activity for Back and reports any other key as unhandled.
         */
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean consumed = (Boolean) nfcwrite.processBA.raiseEvent2(nfcwrite.this._activity, false, "activity_keypress",
                    false, keyCode);
            if (consumed != null && !consumed) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    nfcwrite.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is passed as the event sender, and true stops Android from handling
            // the click further.
            nfcwrite.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the layout has a non-zero width, then fixes its layout params to the
     * measured size and runs afterFirstLayout once. Polling stops if no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!nfcwrite.afterFirstLayout && nfcwrite.mostCurrent != null) {
                if (nfcwrite.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    nfcwrite.mostCurrent.layout.getLayoutParams().height = nfcwrite.mostCurrent.layout.getHeight();
                    nfcwrite.mostCurrent.layout.getLayoutParams().width = nfcwrite.mostCurrent.layout.getWidth();
                    nfcwrite.afterFirstLayout = true;
                    nfcwrite.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}

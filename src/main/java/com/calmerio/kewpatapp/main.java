/*
 * Start screen of the app: the user enters an appliance (App Id, description, site, location) for
 * the current customer and picks a manual test, the automatic tests, the asset review, customers
 * or setup. Lifecycle calls take the same path as in the other screens: onCreate waits for a
 * measured layout, afterFirstLayout raises create then resume, and the static event methods work
 * through mostCurrent. On the first create it loads the settings into modmain, reads the customer
 * from starter's database, checks NFC and opens a serial link to a paired printer. That link lives
 * in static fields that logopopup writes to. The entry boxes are copied into modmain's globals on
 * pause and before a test starts.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.keywords.DateTime;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The live instance, read by every static event method. It is null between onPause and the
	 * next onResume.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as firsttime; true only for the first create in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * A paused, unfinished instance that the next onCreate finishes when it is a different object.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * One per process, created by the first onCreate and shared by later instances.
     */
    public static BA processBA;
    BALayout layout;

    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	public ImageViewWrapper _imgtitle = null;
	public ImageViewWrapper _imglogo = null;
	public ImageViewWrapper _imgheader = null;
	public LabelWrapper _lblheadertitle = null;
	public LabelWrapper _lblcustomer = null;
	public LabelWrapper _lblappid = null;
	public EditTextWrapper _txtappid = null;
	public LabelWrapper _lbldescription = null;
	public EditTextWrapper _txtdescription = null;
	public LabelWrapper _lblsite = null;
	public EditTextWrapper _txtsite = null;
	public LabelWrapper _lbllocation = null;
	public EditTextWrapper _txtlocation = null;
	public CompoundButtonWrapper.ToggleButtonWrapper _tglvoice = null;
	public ButtonWrapper _btncustomers = null;
	public ButtonWrapper _btnclassi = null;
	public ButtonWrapper _btnclassii = null;
	public ButtonWrapper _btniec = null;
	public ButtonWrapper _btnprcd = null;
	public ButtonWrapper _btnautotests = null;
	public ButtonWrapper _btnreview = null;
	public ButtonWrapper _btnsetup = null;
	/**
	 * Set from the Serial1 connect result; it stays false until a connect succeeds.
	 */
	public static boolean _printerconnected = false;
	/**
	 * The serial object and stream are process globals, so the printer link outlives this
	 * activity, and logopopup sends labels through _astream.
	 */
	public static anywheresoftware.b4a.objects.Serial _serial = null;
	public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _astream = null;
	/**
	 * The address tried by the last _connect_printer. It is copied to modmain only when the
	 * connection succeeds.
	 */
	public static String _printermac = "";
	public modmain _modmain = null;
	public starter _starter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first instance builds processBA and sets the device scale; later ones finish
        // the instance in previousOne.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null) {
				if (p != this) {
                    BA.LogInfo("Killing previous instance (main).");
					p.finish();
				}
			}
		}
        // Events stay paused until afterFirstLayout. The title feature has to be requested before
        // setContentView.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms poll is posted here only when startFromActivity returns true; wl is handed to
        // that call too.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Re-posts itself every 5 ms until the layout has a width, then pins the layout params to that
     * size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // wait until the layout has been measured
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // A pass for an instance that is no longer current does nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // This is the guarded call that sets up every module. The globals event then makes this
        // screen's view wrappers before activity_create loads the Main layout.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, this one raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                 Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
       }
    }

public static void initializeProcessGlobals() {
		// Every module's process globals run once per process, before any activity or service uses
		// them.
		if (main.processGlobalsRun == false) {
			// The flag is set before the calls, so they run at most once per process.
			main.processGlobalsRun = true;
			try {
				main._process_globals();
				starter._process_globals();
				modmain._process_globals();
				toast._process_globals();
				autotestdetails._process_globals();
				autotestedit._process_globals();
				autotestlist._process_globals();
				calendarevent._process_globals();
				classiimanual._process_globals();
				classimanual._process_globals();
				customerlist._process_globals();
				customersmenu._process_globals();
				displayresults._process_globals();
				editdetails._process_globals();
				extrainfo._process_globals();
				filter._process_globals();
				iecmanual._process_globals();
				labelsettings._process_globals();
				listfiles._process_globals();
				listitems._process_globals();
				memoryoptions._process_globals();
				nfcwrite._process_globals();
				patfinal._process_globals();
				patsettings._process_globals();
				patvisual._process_globals();
				pricerepair._process_globals();
				rcdmanual._process_globals();
				riskassess._process_globals();
				summarytests._process_globals();
				systemsettings._process_globals();
				testsettings._process_globals();
				visualquestions._process_globals();
				logopopup._process_globals();
				photo._process_globals();
				testcodepopup._process_globals();
				resistancecalc._process_globals();
				customerdetails._process_globals();
				summarygraphs._process_globals();
				barcodescan._process_globals();
				displayphoto._process_globals();
				filetransferwifi._process_globals();
				reviewassets._process_globals();
				setupmenu._process_globals();
				autotestmenu._process_globals();
				patscreen._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Raises activity_resume only if the instance it was posted for is still current when the
	 * message runs.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
	}
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped before afterFirstLayout has made _activity, or for an instance that is no longer
        // current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        // UserClosed is isFinishing(): true when the activity is closing, false when it is only
        // paused.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an unfinished instance is kept for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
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
        // The first resume comes from afterFirstLayout. Later ones are posted so they run after
        // onResume returns.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }
    @Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
             // The home button is enabled by reflection only when an activity_actionbarhomeclick
             // event exists. A hook returning true replaces the menu, and with no items none is
             // shown.
             if (processBA.subExists("activity_actionbarhomeclick")) {
                 Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                     getClass().getMethod("getActionBar").invoke(this), true);
             }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
             if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
			            Class.forName("android.view.MenuItem").getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
             }
			// The lower-cased event name plus _click is raised when the item is tapped.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	 @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		 if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
        }
		else
        return super.onOptionsItemSelected(item); 
        }
        @Override
        public boolean onPrepareOptionsMenu(Menu menu) {
            super.onPrepareOptionsMenu(menu);
            processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
            return true;
        
        }
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

private class HandleKeyDelayed implements Runnable {
            int keyCode;
            public void run() {
                runDirectly(keyCode);
            }
            /**
             * A null or true answer consumes the key. A false answer for Back finishes the
             * activity.
             */
            public boolean runDirectly(int keyCode) {
                Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
                if (res == null || res == true) {
                    return true;
                }
                else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    return true;
                }
                return false;
            }
        }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // From API 18 Back is always consumed and its event posted for after onKeyDown. Other
            // keys run at once and fall through to Android when unhandled.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true answer consumes the key.
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        // 0 is PackageManager.PERMISSION_GRANTED. Each permission raises its own
        // activity_permissionresult event.
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * On the first create the settings are loaded into modmain, the default lists and sequences are
 * checked, the device's NFC is read and the label printer is connected.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
if (_firsttime) { 
mostCurrent._modmain._load_config(mostCurrent.activityBA);
mostCurrent._modmain._load_settings(mostCurrent.activityBA);
mostCurrent._modmain._load_smartpatsettings(mostCurrent.activityBA);
mostCurrent._modmain._set_variables(mostCurrent.activityBA);
mostCurrent._modmain._fix_iec_lead_testcode(mostCurrent.activityBA);
_load_customer();
_check_nfc();
_connect_printer();
 };
// Views are placed on every create, since each new instance has new views.
_layoutviews();
// The toggle shows whether speech recognition is set to yes. App Id gets a number keyboard only
// when that setting is yes; otherwise the layout's input type stays.
mostCurrent._tglvoice.setChecked((mostCurrent._modmain._g_speechrecognition).equals(mostCurrent._modmain._c_yes));
if ((mostCurrent._modmain._g_numkeybappid).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtappid.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Saves the entry boxes to modmain each time the screen pauses, which includes when another screen
// opens from it.
_store_appliance();
return "";
}
/**
 * Other screens leave flags for this one: a new current customer (_g_changecustomer), a cleared
 * customer (_g_forceclear) and a saved appliance (_g_aftersave).
 */
public static String  _activity_resume() throws Exception{
// Each flag is cleared before it is acted on, so its work runs once per setting. Customer changes
// and clears are then saved with _save_settings.
if (mostCurrent._modmain._g_changecustomer) { 
mostCurrent._modmain._g_changecustomer = Common.False;
_load_customer();
mostCurrent._modmain._save_settings(mostCurrent.activityBA);
 };
if (mostCurrent._modmain._g_forceclear) { 
mostCurrent._modmain._g_forceclear = Common.False;
mostCurrent._txtappid.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtdescription.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtsite.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtlocation.setText(BA.ObjectToCharSequence(""));
mostCurrent._modmain._save_settings(mostCurrent.activityBA);
 };
if (mostCurrent._modmain._g_aftersave) { 
mostCurrent._modmain._g_aftersave = Common.False;
// After a save, the App Id and description are cleared only when their settings are yes. Site and
// location stay for the next appliance.
if ((mostCurrent._modmain._g_blankappid).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtappid.setText(BA.ObjectToCharSequence(""));
 };
if ((mostCurrent._modmain._g_cleardesc).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtdescription.setText(BA.ObjectToCharSequence(""));
 };
 };
// The customer line is redrawn on every resume, whatever flags were set.
_show_customer();
return "";
}
public static String  _show_customer() throws Exception{
// _c_nocurrentcustid marks no customer, for example after _load_customer finds no row for the
// saved id.
if (mostCurrent._modmain._g_currentcustid==mostCurrent._modmain._c_nocurrentcustid) { 
mostCurrent._lblcustomer.setText(BA.ObjectToCharSequence("No Customer Selected"));
 }else {
mostCurrent._lblcustomer.setText(BA.ObjectToCharSequence("Customer: "+mostCurrent._modmain._g_currentcustname));
 };
return "";
}
/**
 * The current customer's name and postcode come from Customers: at the start the one saved as the
 * last customer, later the one another screen made current.
 */
public static String  _load_customer() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The id goes in as a bound parameter, turned to text with BA.NumberToString.
_cursor1.setObject(mostCurrent._starter._database.ExecQuery2("SELECT Company, Postcode FROM Customers WHERE ID = ?",new String[]{BA.NumberToString(mostCurrent._modmain._g_currentcustid)}));
// With no matching row the current customer is reset to none and its name cleared, so
// _show_customer prints No Customer Selected.
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
mostCurrent._modmain._g_currentcustname = _cursor1.GetString("Company");
mostCurrent._modmain._g_currentcustpostcode = _cursor1.GetString("Postcode");
 }else {
mostCurrent._modmain._g_currentcustid = mostCurrent._modmain._c_nocurrentcustid;
mostCurrent._modmain._g_currentcustname = "";
 };
_cursor1.Close();
return "";
}
public static String  _check_nfc() throws Exception{
// getDefaultAdapter returns null on a device without NFC. Switched-on is then false through the
// short-circuit, so isEnabled is never called on null.
android.nfc.NfcAdapter _adapter = android.nfc.NfcAdapter.getDefaultAdapter(processBA.context);
mostCurrent._modmain._g_hasnfc = _adapter!=null;
mostCurrent._modmain._g_nfcswitchedon = _adapter!=null && _adapter.isEnabled();
return "";
}
/**
 * Connects the printer saved in the settings, or else the first paired printer. The answer comes
 * in _serial1_connected.
 */
public static String  _connect_printer() throws Exception{
anywheresoftware.b4a.objects.collections.Map _paired = null;
// The event name Serial1 routes the connect result to _serial1_connected.
_serial.Initialize("Serial1");
_paired = _serial.GetPairedDevices();
_printermac = mostCurrent._modmain._g_printermacstore;
// A saved address wins. With none saved, the first entry of the paired map is used, its value as
// the address and its key as _g_printer. With no saved address and no paired devices nothing
// connects and _printerconnected stays false.
if ((_printermac).equals("") && _paired.getSize()>0) { 
_printermac = BA.ObjectToString(_paired.GetValueAt((int) (0)));
mostCurrent._modmain._g_printer = BA.ObjectToString(_paired.GetKeyAt((int) (0)));
 };
if ((_printermac).equals("") == false) { 
// The result arrives later, in _serial1_connected.
_serial.Connect(processBA,_printermac);
 };
return "";
}
public static String  _serial1_connected(boolean _success) throws Exception{
_printerconnected = _success;
// A failed connect leaves _g_printermac as it was.
if (_success) { 
mostCurrent._modmain._g_printermac = _printermac;
 };
return "";
}
/**
 * The test screens read the appliance from these globals.
 */
public static String  _store_appliance() throws Exception{
// Spaces around each entry are dropped, so " A12 " is stored and searched as "A12".
mostCurrent._modmain._g_appid = mostCurrent._txtappid.getText().trim();
mostCurrent._modmain._g_description = mostCurrent._txtdescription.getText().trim();
mostCurrent._modmain._g_site = mostCurrent._txtsite.getText().trim();
mostCurrent._modmain._g_location = mostCurrent._txtlocation.getText().trim();
return "";
}
/**
 * An App Id that the current customer already has is tested again: the test screens then load and
 * update its record (edit mode) instead of adding one.
 */
public static String  _find_appliance() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// A match needs the same customer and the exact trimmed App Id.
_cursor1.setObject(mostCurrent._starter._database.ExecQuery2("SELECT ID FROM Main WHERE CustomerID = ? AND AppId = ?",new String[]{BA.NumberToString(mostCurrent._modmain._g_currentcustid),mostCurrent._modmain._g_appid}));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
mostCurrent._modmain._g_isedit = Common.True;
// The ID column is read as a string and turned into a number for _g_currenteditid.
mostCurrent._modmain._g_currenteditid = (int) (BA.ObjectToNumber(_cursor1.GetString("ID")));
 }else {
mostCurrent._modmain._g_isedit = Common.False;
// With no match, edit mode is off and the edit id takes its none value.
mostCurrent._modmain._g_currenteditid = mostCurrent._modmain._c_nocurrenteditid;
 };
_cursor1.Close();
return "";
}
/**
 * A test starts from the appliance entered here, through ExtraInfo and VisualQuestions when their
 * settings are on.
 */
public static String  _start_test(String _testscreen) throws Exception{
_store_appliance();
_find_appliance();
// This sets the date format for DateTime as a whole, so later DateTime.Date calls use it too. The
// test time is then stamped in year-month-day hour:minute form.
DateTime.setDateFormat("yyyy-MM-dd HH:mm");
mostCurrent._modmain._g_testdate = DateTime.Date(DateTime.getNow());
// The chosen screen is kept in _g_wasgoingto. ExtraInfo takes priority over VisualQuestions, and
// with both off the test screen opens directly.
mostCurrent._modmain._g_wasgoingto = _testscreen;
if ((mostCurrent._modmain._g_extrainfo).equals(mostCurrent._modmain._c_yes)) { 
Common.StartActivity(processBA,"ExtraInfo");
 }else if((mostCurrent._modmain._g_visualcop4).equals(mostCurrent._modmain._c_yes)) { 
Common.StartActivity(processBA,"VisualQuestions");
 }else {
Common.StartActivity(processBA,_testscreen);
 };
return "";
}
/**
 * Each manual-test button passes its screen name to _start_test.
 */
public static String  _btnclassi_click() throws Exception{
_start_test("ClassIManual");
return "";
}
public static String  _btnclassii_click() throws Exception{
_start_test("ClassIIManual");
return "";
}
public static String  _btniec_click() throws Exception{
_start_test("iecmanual");
return "";
}
public static String  _btnprcd_click() throws Exception{
_start_test("rcdmanual");
return "";
}
public static String  _btncustomers_click() throws Exception{
Common.StartActivity(processBA,"CustomersMenu");
return "";
}
public static String  _btnautotests_click() throws Exception{
// Stores and looks up the appliance as _start_test does, but sets no test date and skips ExtraInfo
// and VisualQuestions.
_store_appliance();
_find_appliance();
Common.StartActivity(processBA,"AutoTestMenu");
return "";
}
public static String  _btnreview_click() throws Exception{
Common.StartActivity(processBA,"ReviewAssets");
return "";
}
public static String  _btnsetup_click() throws Exception{
Common.StartActivity(processBA,"SetupMenu");
return "";
}
public static String  _tglvoice_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
// Stored as the yes/no constants, the same form _activity_create compares when it sets the toggle.
mostCurrent._modmain._g_speechrecognition = mostCurrent._modmain._c_yes;
 }else {
mostCurrent._modmain._g_speechrecognition = mostCurrent._modmain._c_no;
 };
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers each time the globals event runs, before activity_create loads the Main layout.
mostCurrent._imgtitle = new ImageViewWrapper();
mostCurrent._imglogo = new ImageViewWrapper();
mostCurrent._imgheader = new ImageViewWrapper();
mostCurrent._lblheadertitle = new LabelWrapper();
mostCurrent._lblcustomer = new LabelWrapper();
mostCurrent._lblappid = new LabelWrapper();
mostCurrent._txtappid = new EditTextWrapper();
mostCurrent._lbldescription = new LabelWrapper();
mostCurrent._txtdescription = new EditTextWrapper();
mostCurrent._lblsite = new LabelWrapper();
mostCurrent._txtsite = new EditTextWrapper();
mostCurrent._lbllocation = new LabelWrapper();
mostCurrent._txtlocation = new EditTextWrapper();
mostCurrent._tglvoice = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._btncustomers = new ButtonWrapper();
mostCurrent._btnclassi = new ButtonWrapper();
mostCurrent._btnclassii = new ButtonWrapper();
mostCurrent._btniec = new ButtonWrapper();
mostCurrent._btnprcd = new ButtonWrapper();
mostCurrent._btnautotests = new ButtonWrapper();
mostCurrent._btnreview = new ButtonWrapper();
mostCurrent._btnsetup = new ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process through initializeProcessGlobals: not connected, new serial and stream
// objects, no address.
_printerconnected = false;
_serial = new anywheresoftware.b4a.objects.Serial();
_astream = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_printermac = "";
return "";
}
/**
 * Each row is a label over its box, placed under the previous one; the buttons fill the bottom in
 * rows of two.
 */
public static String  _layoutviews() throws Exception{
int _top = 0;
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"PAT Testing",mostCurrent._imgheader);
// Positions are percent of the activity size. On a 1000 px tall activity a label takes 40 px and a
// box 60 px plus a 4 dip gap, so each label-and-box pair takes 100 px plus the gap.
_top = mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+Common.DipToCurrent((int) (4));
_top = _place_label(mostCurrent._lblcustomer,_top);
_top = _place_label(mostCurrent._lblappid,_top);
_top = _place_edit(mostCurrent._txtappid,_top);
_top = _place_label(mostCurrent._lbldescription,_top);
_top = _place_edit(mostCurrent._txtdescription,_top);
_top = _place_label(mostCurrent._lblsite,_top);
_top = _place_edit(mostCurrent._txtsite,_top);
_top = _place_label(mostCurrent._lbllocation,_top);
_top = _place_edit(mostCurrent._txtlocation,_top);
mostCurrent._tglvoice.setTop(_top);
mostCurrent._tglvoice.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._tglvoice.setWidth(Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._tglvoice.setHeight(Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tglvoice);
// Rows advance 7% while items are 6% tall, leaving a 1% gap. The left column starts at 3% and the
// right at 51%, each 46% wide, so they span 3 to 49 and 51 to 97 with 3% margins.
_top = _top+Common.PerYToCurrent((float) (7),mostCurrent.activityBA);
_place_button(mostCurrent._btnclassi,_top,3);
_place_button(mostCurrent._btnclassii,_top,51);
_top = _top+Common.PerYToCurrent((float) (7),mostCurrent.activityBA);
_place_button(mostCurrent._btniec,_top,3);
_place_button(mostCurrent._btnprcd,_top,51);
_top = _top+Common.PerYToCurrent((float) (7),mostCurrent.activityBA);
_place_button(mostCurrent._btnautotests,_top,3);
_place_button(mostCurrent._btnreview,_top,51);
_top = _top+Common.PerYToCurrent((float) (7),mostCurrent.activityBA);
_place_button(mostCurrent._btncustomers,_top,3);
_place_button(mostCurrent._btnsetup,_top,51);
return "";
}
/**
 * Returns the top directly under the label, with no gap, so its box sits right beneath it.
 */
public static int  _place_label(LabelWrapper _label,int _top) throws Exception{
_label.setTop(_top);
_label.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
_label.setWidth(Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
_label.setHeight(Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,_label);
return _top+_label.getHeight();
}
/**
 * Returns the next top with a 4 dip gap below the box.
 */
public static int  _place_edit(EditTextWrapper _edit,int _top) throws Exception{
_edit.setTop(_top);
_edit.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
_edit.setWidth(Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
_edit.setHeight(Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,_edit,"");
return _top+_edit.getHeight()+Common.DipToCurrent((int) (4));
}
/**
 * Returns nothing; callers step _top themselves, since two buttons share each row.
 */
public static String  _place_button(ButtonWrapper _button,int _top,int _left) throws Exception{
_button.setTop(_top);
_button.setLeft(Common.PerXToCurrent((float) (_left),mostCurrent.activityBA));
_button.setWidth(Common.PerXToCurrent((float) (46),mostCurrent.activityBA));
_button.setHeight(Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,_button);
return "";
}
}

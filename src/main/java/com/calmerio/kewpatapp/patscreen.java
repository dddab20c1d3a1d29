/*
 * Runs a chosen sequence of automatic instrument tests on one screen, then hands on to the visual
 * and final screens. The Android lifecycle callbacks feed the BA event framework: onCreate waits
 * for the first measured layout, then raises globals, activity_create and activity_resume, which
 * reach the static underscore subs below. Creation reads the sequence's code from the AutoTests
 * table into five parallel lists (names, iteration numbers, limits, results, statuses) and shows
 * them. It then starts a resumable sub that checks the instrument link and requests, judges and
 * redisplays one reading at a time. The static _stage field carries state between OK, which opens
 * the next screen, and activity_resume, which decides on return whether to go on or to finish.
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
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class patscreen extends Activity implements B4AActivity{
	/**
	 * The instance that lifecycle events and the static subs act on. It is set in onCreate and
	 * onResume and cleared in onPause, so code running after a pause sees null.
	 */
	public static patscreen mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. It is reset in each onCreate, so
	 * a recreated instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create event of the process has been raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * An instance that was paused without finishing. The next onCreate finishes it, so only one
     * copy of this screen stays open.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Shared for the whole process: the first onCreate builds it and later instances reuse it.
     */
    public static BA processBA;
    BALayout layout;

    /**
     * Cached result of the subExists check for activity_keypress; null means it has not been
     * looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	public ImageViewWrapper _imgtitle = null;
	public ImageViewWrapper _imglogo = null;
	public ImageViewWrapper _imgheader = null;
	public LabelWrapper _lblheadertitle = null;
	public LabelWrapper _lblappid = null;
	public LabelWrapper _lblsequence = null;
	public LabelWrapper _lblstatus = null;
	public ListViewWrapper _listview1 = null;
	public PanelWrapper _iconpanel = null;
	public ButtonWrapper _btnback = null;
	public ButtonWrapper _btnok = null;
	/**
	 * Five lists kept parallel: index i in each describes the same test row. They must always grow
	 * and be set together, as _add_tests and _judge do.
	 */
	public static anywheresoftware.b4a.objects.collections.List _testnames = null;
	public static anywheresoftware.b4a.objects.collections.List _testiterations = null;
	public static anywheresoftware.b4a.objects.collections.List _testlimits = null;
	public static anywheresoftware.b4a.objects.collections.List _testresults = null;
	public static anywheresoftware.b4a.objects.collections.List _teststatuses = null;
	/**
	 * Set false at each creation. When it is true at the Visual stage, activity_resume finishes
	 * this screen instead of opening PatFinal.
	 */
	public static boolean _exitrequested = false;
	public static wificheck _wifi = null;
	/**
	 * Empty while the tests run, then "Visual" or "Final" once OK has opened that screen;
	 * activity_resume reads it when this screen returns.
	 */
	public static String _stage = "";
	public modmain _modmain = null;
	public starter _starter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first instance in the process builds processBA and sets the layout scale from
        // the display density; later instances skip to closing any previous one.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.patscreen");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null) {
				if (p != this) {
                    BA.LogInfo("Killing previous instance (patscreen).");
					p.finish();
				}
			}
		}
        // The screen stays marked paused until afterFirstLayout clears the flag, once the activity
        // BA exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature before setContentView, so the no-title request must stay
        // above it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns false, the layout wait is not posted from this call.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms on the main handler until the layout has a width. It then pins the layout
     * params to the measured size and calls afterFirstLayout once.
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
        // A newer instance may have become current during the layout wait; in that case this one
        // does nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.patscreen");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.patscreen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals run before activity_create, because that sub uses the view wrappers _globals
        // creates.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (patscreen) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may run long enough for a pause to clear mostCurrent. The resume event
		// is then left to onResume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (patscreen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt by reflection, so menu items added
        // during create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                 Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
       }
    }

public static void initializeProcessGlobals() {
             try {
                // Any failure to find or invoke the main class's method is rethrown unchecked, so
                // the activity's start stops there.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static Class<?> getObject() {
		return patscreen.class;
	}
	/**
	 * Posted by onResume. It holds the activity weakly and raises activity_resume only if that
	 * activity is still the current one when it runs.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            patscreen mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (patscreen) Resume **");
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
        // With no activity wrapper the first layout never finished, so no pause event is raised.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (patscreen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance left unfinished is remembered, for the next onCreate to close.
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
        // Before the first layout activityBA is still null; the first resume event then comes from
        // afterFirstLayout instead.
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
             if (processBA.subExists("activity_actionbarhomeclick")) {
                 Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                     getClass().getMethod("getActionBar").invoke(this), true);
             }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// When no items were added, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
             if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item on the action
			            // bar when there is space.
			            Class.forName("android.view.MenuItem").getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
             }
			// A click raises the event name lowercased plus "_click"; for example, an item with
			// event Save raises save_click.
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
            public boolean runDirectly(int keyCode) {
                // A null or true result from activity_keypress consumes the key. A false result
                // lets Back finish the screen and passes other keys on.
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
            // On API 18 and later Back is consumed at once and the event is raised later from the
            // handler. Other keys are raised directly, and their result decides whether they are
            // consumed.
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
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As for key presses, a null or true answer consumes the key-up; only false passes it
			// to the default handling.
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
    // A grantResults value of 0 is PackageManager.PERMISSION_GRANTED. Each permission raises its
    // own activity_permissionresult event with its name and a granted flag.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * The run of the sequence picked in AutoTestList (_g_retautotestid): its tests are listed from its
 * code, then the instrument is asked for each reading.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must be loaded before _layoutviews positions its views.
mostCurrent._activity.LoadLayout("PatScreen",mostCurrent.activityBA);
_layoutviews();
mostCurrent._lblappid.setText(BA.ObjectToCharSequence("Appliance Id: "+mostCurrent._modmain._g_appid));
// DateTime.Date below formats with this pattern, so _g_testdate holds the current date and time as
// year-month-day hours:minutes text. The format also stays set for later date calls.
DateTime.setDateFormat("yyyy-MM-dd HH:mm");
mostCurrent._modmain._g_testdate = DateTime.Date(DateTime.getNow());
_stage = "";
_exitrequested = Common.False;
// OK stays hidden until the resumable sub reaches its complete state.
mostCurrent._btnok.setVisible(Common.False);
_load_tests();
_show_tests();
// wificheck must be initialized before _run_tests, whose first step sends its job.
_wifi._initialize(processBA);
// This call returns at the sub's first wait, so create finishes while the link check is still
// pending.
_run_tests();
return "";
}
/**
 * After the tests come PatVisual, when the code asks for a visual check, and then PatFinal. Leaving
 * PatVisual by Back or PatFinal in any way ends the run.
 */
public static String  _activity_resume() throws Exception{
// An empty stage, as on the first resume and while the tests run, leaves the screen as it is.
if ((_stage).equals("Visual")) { 
if (_exitrequested) { 
mostCurrent._activity.Finish();
 }else {
_stage = "Final";
Common.StartActivity(processBA,"PatFinal");
 };
 }else if((_stage).equals("Final")) { 
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btnok_click() throws Exception{
// A test code starting with Y asks for the visual check first; any other code goes straight to the
// final screen. The stage is set before the start, so activity_resume knows which screen has
// returned.
if (mostCurrent._modmain._g_testcode.startsWith("Y")) { 
_stage = "Visual";
Common.StartActivity(processBA,"PatVisual");
 }else {
_stage = "Final";
Common.StartActivity(processBA,"PatFinal");
 };
return "";
}
public static String  _globals() throws Exception{
// New wrappers are made for each instance, unlike the static lists and wificheck made in
// _process_globals.
mostCurrent._imgtitle = new ImageViewWrapper();
mostCurrent._imglogo = new ImageViewWrapper();
mostCurrent._imgheader = new ImageViewWrapper();
mostCurrent._lblheadertitle = new LabelWrapper();
mostCurrent._lblappid = new LabelWrapper();
mostCurrent._lblsequence = new LabelWrapper();
mostCurrent._lblstatus = new LabelWrapper();
mostCurrent._listview1 = new ListViewWrapper();
mostCurrent._iconpanel = new PanelWrapper();
mostCurrent._btnback = new ButtonWrapper();
mostCurrent._btnok = new ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// These lists are static and shared by every instance of this screen. _load_tests reinitializes
// them at each creation.
_testnames = new anywheresoftware.b4a.objects.collections.List();
_testiterations = new anywheresoftware.b4a.objects.collections.List();
_testlimits = new anywheresoftware.b4a.objects.collections.List();
_testresults = new anywheresoftware.b4a.objects.collections.List();
_teststatuses = new anywheresoftware.b4a.objects.collections.List();
_exitrequested = false;
_wifi = new wificheck();
_stage = "";
return "";
}
/**
 * Reads the sequence's code, decoded as AutoTestDetails decodes it: 1 the polarity count, 2-3 the
 * continuity limit and 5 its count, 6-7 the insulation limit and 9 its count, 10-11 the leakage
 * limit with Y at 13, 14 the PRCD limit with Y at 15. Each test to run gets a row in the lists.
 */
public static String  _load_tests() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _code = "";
_testnames.Initialize();
_testiterations.Initialize();
_testlimits.Initialize();
_testresults.Initialize();
_teststatuses.Initialize();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The sequence id must match a row, because position 0 is read without a row count check.
_cur.setObject((android.database.Cursor)(mostCurrent._starter._database.ExecQuery2("SELECT TestName, TestCode FROM AutoTests WHERE ID = ?",new String[]{BA.NumberToString(mostCurrent._modmain._g_retautotestid)})));
_cur.setPosition((int) (0));
mostCurrent._lblsequence.setText(BA.ObjectToCharSequence(_cur.GetString("TestName")));
_code = _cur.GetString("TestCode");
_cur.Close();
// Stored for _btnok_click and sent as the data of every reading request.
mostCurrent._modmain._g_testcode = _code;
// The code needs at least 16 characters, as the substrings up to index 16 require.
_add_tests("Polarity",autotestedit._chartoint(_code.substring((int) (1),(int) (2))),"");
_add_tests("Continuity",autotestedit._chartoint(_code.substring((int) (5),(int) (6))),_limit(1,_code.substring((int) (2),(int) (4))));
_add_tests("Insulation",autotestedit._chartoint(_code.substring((int) (9),(int) (10))),_limit(2,_code.substring((int) (6),(int) (8))));
// Leakage and PRCD each run at most once, and only when their flag is Y.
if ((_code.substring((int) (13),(int) (14))).equals("Y")) { 
_add_tests("Leakage",1,_limit(3,_code.substring((int) (10),(int) (12))));};
if ((_code.substring((int) (15),(int) (16))).equals("Y")) { 
_add_tests("PRCD",1,_limit(4,_code.substring((int) (14),(int) (15))));};
return "";
}
public static String  _add_tests(String _name,int _count,String _limit) throws Exception{
int _i = 0;
{
// A count of 0 or less adds no rows. A count of 3 adds rows numbered "1", "2" and "3", each with
// the same limit and a blank result and status.
final int limit = _count;
_i = (int) (1) ;
for (;_i<=limit ;_i = _i + 1 ) {
_testnames.Add((Object)(_name));
_testiterations.Add((Object)(BA.NumberToString(_i)));
_testlimits.Add((Object)(_limit));
_testresults.Add((Object)(""));
_teststatuses.Add((Object)(""));
 }
};
return "";
}
/**
 * The limit of a TestCodes entry as a number: the one its text starts with ("1.00M@ 500V" gives
 * 1.00), or for a PRCD the trip time ("30mA 300ms" gives 300).
 */
public static String  _limit(int _type,String _chars) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _display = "";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Looks up the display text by test type (1 continuity, 2 insulation, 3 leakage, 4 PRCD, as the
// callers pass it) and the characters taken from the code.
_cur.setObject((android.database.Cursor)(mostCurrent._starter._database.ExecQuery2("SELECT DisplayVal FROM TestCodes WHERE MyType = ? AND CharsReturned = ?",new String[]{BA.NumberToString(_type),_chars})));
// A test the code does not ask for ("00", as AutoTestEdit writes it) has no entry and no limit.
if (_cur.getRowCount()==0) { 
_cur.Close();
return "";};
_cur.setPosition((int) (0));
_display = _cur.GetString("DisplayVal");
_cur.Close();
// When the text does not match the pattern, replaceAll returns it unchanged, so the whole display
// text becomes the limit.
if (_type==4) { 
return _display.replaceAll("^.* ([0-9]+)ms$","$1");};
return _display.replaceAll("^([0-9.]+).*$","$1");
}
/**
 * Reading i against its limit: continuity, leakage and a PRCD's trip time pass at or below it,
 * insulation at or above it (a < or > of the reading is dropped), polarity when the instrument
 * answers Pass. Polarity keeps no reading, as the manual lead test stores it.
 */
public static String  _judge(int _i,String _reading) throws Exception{
String _name = "";
String _value = "";
boolean _passed = false;
_name = BA.ObjectToString(_testnames.Get(_i));
_value = mostCurrent._modmain._strip_value(mostCurrent.activityBA,_reading);
// Polarity rows carry an empty limit, so this branch must come before any parse of the limit.
if ((_name).equals("Polarity")) { 
_passed = (_reading).equals("Pass");
_reading = "";
 }else if(Common.IsNumber(_value)==Common.False) { 
_passed = Common.False;
 }else if((_name).equals("Insulation")) { 
// Example: with limit 1.00, a reading of 0.45 fails insulation but would pass continuity; a
// reading equal to the limit passes both.
_passed = Double.parseDouble(_value)>=Double.parseDouble(BA.ObjectToString(_testlimits.Get(_i)));
 }else {
_passed = Double.parseDouble(_value)<=Double.parseDouble(BA.ObjectToString(_testlimits.Get(_i)));
 };
// The result and status are set at row i, so i must lie within the lists built by _load_tests.
_testresults.Set(_i,(Object)(_reading));
if (_passed) { 
_teststatuses.Set(_i,(Object)(mostCurrent._modmain._c_pass));
 }else {
_teststatuses.Set(_i,(Object)(mostCurrent._modmain._c_fail));
 };
return "";
}
public static String  _show_tests() throws Exception{
int _i = 0;
mostCurrent._listview1.Clear();
{
// Empty lists give a limit of -1, so the loop adds no rows.
final int limit = (int) (_testnames.getSize()-1);
_i = (int) (0) ;
for (;_i<=limit ;_i = _i + 1 ) {
// Example row: "Continuity 2" over "Limit 1.00   Result 0.45   " followed by the pass or fail
// status.
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence(BA.ObjectToString(_testnames.Get(_i))+" "+BA.ObjectToString(_testiterations.Get(_i))),BA.ObjectToCharSequence("Limit "+BA.ObjectToString(_testlimits.Get(_i))+"   Result "+BA.ObjectToString(_testresults.Get(_i))+"   "+BA.ObjectToString(_teststatuses.Get(_i))));
 }
};
return "";
}
public static void  _run_tests() throws Exception{
// The parent is null because the sub reaches only static members through the parent's type, so no
// instance is needed.
ResumableSub_Run_Tests rsub = new ResumableSub_Run_Tests(null);
rsub.resume(processBA, null);
}
/**
 * The link check first: wificheck asks the instrument and sets _g_wificonnected from its answer.
 * Then each test asks for its reading in the same request form, the test's name as the command and
 * the sequence's code as the data, and waits for the answer before the next.
 */
public static class ResumableSub_Run_Tests extends BA.ResumableSub {
public ResumableSub_Run_Tests(com.calmerio.kewpatapp.patscreen parent) {
this.parent = parent;
}
com.calmerio.kewpatapp.patscreen parent;
httpjob _job = null;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case ends in one of two ways. It returns at a wait, whose answer re-enters resume in
    // the state set before it, or it breaks to loop into the state just set. State -1 ends the
    // sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Checking Instrument Connection"));
parent._wifi._sendjob();
// Waits on wificheck's own BA, where its link-check job reports.
Common.WaitFor("jobdone", parent._wifi.getBA(), this, null);
return;

case 1:
this.state = 2;
_job = (httpjob) result[0];
parent._wifi._jobdone(_job);
// With no connection the screen finishes and state -1 is set. The break below then loops into -1
// and returns, so no test is sent.
if (parent.mostCurrent._modmain._g_wificonnected==Common.False) { 
flm.b4a.betterdialogs.BetterDialogs.MsgBox("Instrument Not Connected","Check the instrument is switched on and this device is connected to its Wi-Fi.","Ok","","",Common.LoadBitmap(Common.File.getDirAssets(),"exclamation.png").getObject(),parent.mostCurrent.activityBA);
parent.mostCurrent._activity.Finish();
this.state = -1;
 };
_i = (int) (0);
if (true) break;

case 2:
this.state = 3;
// Once i passes the last row, which happens at once when the list is empty, the sub moves to the
// complete state.
if (_i>parent._testnames.getSize()-1) { 
this.state = 4;
if (true) break;
 };
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Testing "+BA.ObjectToString(parent._testnames.Get(_i))+" "+BA.ObjectToString(parent._testiterations.Get(_i))));
// The job is set up with this screen's process BA and class, which is why the wait below listens
// on processBA rather than on wificheck's BA.
parent._wifi._job2._initialize(parent.processBA,"Reading",patscreen.getObject());
parent._wifi._sendcommand(BA.ObjectToString(parent._testnames.Get(_i)),parent.mostCurrent._modmain._g_testcode);
Common.WaitFor("jobdone", parent.processBA, this, null);
return;

case 3:
this.state = 2;
_job = (httpjob) result[0];
// On a failed request the error is shown, the job released and the screen finished. State -1 then
// ends the run, so no later row is judged.
if (_job._success==Common.False) { 
flm.b4a.betterdialogs.BetterDialogs.MsgBox("Instrument Not Responding",_job._errormessage,"Ok","","",Common.LoadBitmap(Common.File.getDirAssets(),"exclamation.png").getObject(),parent.mostCurrent.activityBA);
_job._release();
parent.mostCurrent._activity.Finish();
this.state = -1;
if (true) break;
 };
// Judges row i, releases the job, redisplays the list and moves to the next index. State 2, set
// above, loops back to test that row.
parent._judge(_i,parent._wifi._extractdata(_job._getstring()));
_job._release();
parent._show_tests();
_i = _i + 1;
if (true) break;

case 4:
this.state = -1;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Tests Complete"));
// OK appears only now, so the later screens are reached only after every row has an answer.
parent.mostCurrent._btnok.setVisible(Common.True);
if (true) break;

            }
        }
    }
}
public static String  _layoutviews() throws Exception{
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Auto Test",mostCurrent._imgheader);
// Each label sits directly below the one before it: the app id below the title image, then the
// sequence, then the status, then the list.
_place_label(mostCurrent._lblappid,mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight());
_place_label(mostCurrent._lblsequence,mostCurrent._lblappid.getTop()+mostCurrent._lblappid.getHeight());
_place_label(mostCurrent._lblstatus,mostCurrent._lblsequence.getTop()+mostCurrent._lblsequence.getHeight());
mostCurrent._listview1.setTop(mostCurrent._lblstatus.getTop()+mostCurrent._lblstatus.getHeight());
mostCurrent._listview1.setLeft((int) (0));
mostCurrent._listview1.setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
// The list takes 68% of the screen height; the buttons sit at 93% of the height.
mostCurrent._listview1.setHeight(Common.PerYToCurrent((float) (68),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().Label.setTextColor((int) (mostCurrent._modmain._c_lbl_fnt_col));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextColor((int) (mostCurrent._modmain._c_lbl_fnt_col));
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
mostCurrent._btnback.setTop(Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnback.setLeft(Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._btnback.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
// The height uses the width percentage, so each button is a square 10% of the screen width across.
mostCurrent._btnback.setHeight(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnok.setTop(Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnok.setLeft(Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._btnok.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnok.setHeight(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
public static String  _place_label(LabelWrapper _label,int _top) throws Exception{
_label.setTop(_top);
// Labels leave a 3% margin on each side, 94% wide, and are 5% of the screen height tall.
_label.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
_label.setWidth(Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
_label.setHeight(Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,_label);
return "";
}
}

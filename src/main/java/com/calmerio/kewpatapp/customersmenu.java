/*
 * Runs the customers menu screen, with buttons to add, edit, list and delete customers, open test
 * summaries and graphs, take a signature and add retest calendar events. Each Activity lifecycle
 * call is forwarded to a process-wide BA dispatcher, which raises named events such as
 * activity_create, activity_resume and the static _click handlers below. Static fields such as
 * mostCurrent, isFirst and the two pending flags outlive any single instance, and customer state
 * shared with other screens lives in _modmain. The delete and list buttons open the customer list
 * and set a pending flag, and _activity_resume acts on the returned id when this menu shows again.
 * Retest calendar and delete run as resumable state machines that pause on permission results or a
 * sleep.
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
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import de.donmanfred.SignatureDialogBuilderWrapper;

import flm.b4a.betterdialogs.BetterDialogs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class customersmenu extends Activity implements B4AActivity{
	/**
	 * The instance currently in front, set in onCreate and onResume and cleared in onPause; every
	 * static handler below reaches views and dispatchers through it.
	 */
	public static customersmenu mostCurrent;
	/**
	 * Set once WaitForLayout sees a measured layout, so afterFirstLayout runs only once per
	 * creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process; passed to that event as its first-time
	 * flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher built by the first onCreate and reused by later instances; lifecycle
	 * hooks and events all go through it.
	 */
	public static BA processBA;
	/**
	 * Dispatcher bound to this instance's layout; stays null until afterFirstLayout, and onResume
	 * relies on that.
	 */
	BA activityBA;
	 ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing; the next onCreate finishes it so
     * only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA and loads its handler table; the
		// screen density is stored so layout scaling matches the device.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.customersmenu");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (customersmenu).");
				p.finish();
			}
		}
        // Marked paused until the layout is measured, so no resume work reaches views that do not
        // exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView, which is why these steps
		// come first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the link to any earlier instance's dispatcher; afterFirstLayout stores the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted after 5 ms only when startFromActivity returns true; the
        // helper is also handed wl itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a nonzero width, then pins the layout
	 * params to the measured size and calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// Stops polling if the activity paused and cleared mostCurrent before measurement
			// finished.
			if (mostCurrent == null)
				return;
            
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
	/**
	 * Builds the per-instance dispatcher and activity wrapper, runs the globals, then raises
	 * activity_create and activity_resume here, because onResume ran before this point and skipped
	 * its resume message while activityBA was null.
	 */
	private void afterFirstLayout() {
        // A newer instance may have taken over while this one waited for layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.customersmenu");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode it raises SHELL on the first run and CREATE with the runtime objects, then
        // rebinds the wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.customersmenu", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then the per-instance globals that create the view wrappers,
        // which activity_create needs before LoadLayout binds them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (customersmenu) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have started another screen; resume is skipped if this is no
		// longer the front instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (customersmenu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later so the menu is rebuilt
        // with items added during create; failures are only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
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
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Lowercasing with the runtime locale makes the name match the handler lookup, so an
            // item with event name BtnX raises btnx_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises activity_actionbarhomeclick; other items use the listeners set in
    // onCreateOptionsMenu.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName plus _click with the item title as sender and always consumes the click.
	 */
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
    public static Class<?> getObject() {
		return customersmenu.class;
	}
	/**
	 * null means not checked yet; the lookup for an activity_keypress handler runs on the first
	 * key press and is then cached.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {	
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				// The key is reported as consumed before the posted handler has decided; if the
				// handler declines, runDirectly finishes the activity itself.
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from the handler means consumed. Example: a handler returning
		 * false for Back makes this call finish and return true, while false for any other key
		 * returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			// the event declined the key: the back key still closes the activity
			if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override 
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 	
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (customersmenu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // An instance that pauses without finishing is kept so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance has nothing left to finish later.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume so activity_resume runs after the lifecycle call returns; it stops if
     * another instance became current before it ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            customersmenu mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (customersmenu) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         // The dispatcher receives the full result first; the hook then gets only the request and
         // result codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event per permission with a granted flag, where 0 is
        // PERMISSION_GRANTED; the retest calendar state machine waits on these events.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public Common __c = null;
/**
 * View wrappers created in _globals and bound to views when _activity_create loads the layout.
 */
public ImageViewWrapper _imgtitle = null;
public ImageViewWrapper _imglogo = null;
public ImageViewWrapper _imgheader = null;
public LabelWrapper _lblheadertitle = null;
public PanelWrapper _pnlpanel = null;
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btnedit = null;
public ButtonWrapper _btnclose = null;
public ButtonWrapper _btnlist = null;
public ButtonWrapper _btnsign = null;
public ButtonWrapper _btndelete = null;
public ButtonWrapper _btnsummary = null;
public ButtonWrapper _btngraphs = null;
public ButtonWrapper _btnretestcalendar = null;
public PanelWrapper _iconpanel = null;
public LabelWrapper _lblcustomer = null;
public LabelWrapper _lblpromptcustomer = null;
public SignatureDialogBuilderWrapper _signaturedialog = null;
/**
 * Set by the delete button before the customer list opens; read and cleared by _activity_resume on
 * return.
 */
public static boolean _deletecustomerpending = false;
/**
 * Set by the list button before the customer list opens; read and cleared by _activity_resume on
 * return.
 */
public static boolean _changecustomerpending = false;
public BetterDialogs _dialogs = null;
public dateutils _dateutils = null;
/**
 * Of these module references, this file uses _modmain for shared customer state and _starter for
 * the database and folders.
 */
public main _main = null;
public memoryoptions _memoryoptions = null;
public logopopup _logopopup = null;
public labelsettings _labelsettings = null;
public modmain _modmain = null;
public autotestedit _autotestedit = null;
public customerlist _customerlist = null;
public riskassess _riskassess = null;
public classimanual _classimanual = null;
public classiimanual _classiimanual = null;
public reviewassets _reviewassets = null;
public systemsettings _systemsettings = null;
public aboutapp _aboutapp = null;
public photo _photo = null;
public filter _filter = null;
public listitems _listitems = null;
public testcodepopup _testcodepopup = null;
public patscreen _patscreen = null;
public nfcwrite _nfcwrite = null;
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

/**
 * Calls the main module's initializeProcessGlobals by reflection; any failure is rethrown
 * unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Loads and positions the layout, shows the current customer name and clears both pending flags so
 * a recreated screen does not act on a stale return.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("CustomersMenu",mostCurrent.activityBA);
_layoutviews();
mostCurrent._lblcustomer.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_currentcustname));
_deletecustomerpending = false;
_changecustomerpending = false;
return "";
}
/**
 * When the user closes the screen, the list-return values in _modmain are reset so no stale pick
 * is left behind.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
mostCurrent._modmain._g_retcustid = mostCurrent._modmain._c_nocurrentcustid;
mostCurrent._modmain._g_retcustname = "";
mostCurrent._modmain._g_retlistval = "";
 };
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// back from the customer list opened by the delete button
if (_deletecustomerpending) { 
// Only a returned id other than _c_nocurrentcustid leads to a delete.
if (mostCurrent._modmain._g_retcustid!=mostCurrent._modmain._c_nocurrentcustid) { 
_deletecustomer();
 };
_deletecustomerpending = Common.False;
 };
// back from the customer list opened by the list button
if (_changecustomerpending) { 
if (mostCurrent._modmain._g_retcustid!=mostCurrent._modmain._c_nocurrentcustid) { 
// Makes the picked customer current, flags the change in _modmain and closes this menu.
mostCurrent._modmain._g_currentcustid = mostCurrent._modmain._g_retcustid;
mostCurrent._modmain._g_changecustomer = Common.True;
mostCurrent._modmain._g_currentcustname = mostCurrent._modmain._g_retcustname;
mostCurrent._activity.Finish();
 };
_changecustomerpending = Common.False;
 };
// Refreshes the label on every resume from whatever _modmain now holds.
mostCurrent._lblcustomer.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_currentcustname));
return "";
}
public static String  _btnadd_click() throws Exception{
// Add and edit open the same details screen and differ only in _g_iseditcust.
mostCurrent._modmain._g_iseditcust = Common.False;
Common.StartActivity(processBA,"CustomerDetails");
return "";
}
public static String  _btnclose_click() throws Exception{
// Clears the list return value before closing.
mostCurrent._modmain._g_retlistval = "";
mostCurrent._activity.Finish();
return "";
}
public static String  _btndelete_click() throws Exception{
Common.StartActivity(processBA,"CustomerList");
// _activity_resume checks this flag when the menu shows again.
_deletecustomerpending = Common.True;
return "";
}
public static String  _btnedit_click() throws Exception{
mostCurrent._modmain._g_iseditcust = Common.True;
Common.StartActivity(processBA,"CustomerDetails");
return "";
}
public static String  _btngraphs_click() throws Exception{
// Graphs open only when _warnifnotestdata returns False.
if (mostCurrent._modmain._warnifnotestdata(mostCurrent.activityBA,"Graphs")==Common.False) { 
Common.StartActivity(processBA,"SummaryGraphs");
 };
return "";
}
public static String  _btnlist_click() throws Exception{
Common.StartActivity(processBA,"CustomerList");
_changecustomerpending = Common.True;
return "";
}
public static void  _btnretestcalendar_click() throws Exception{
// Starts the state machine at state 0 with a null parent; mostCurrent is static, so reaching it
// through parent does not dereference the null.
ResumableSub_btnRetestCalendar_click rsub = new ResumableSub_btnRetestCalendar_click(null);
rsub.resume(processBA, null);
}
/**
 * When test data exists, checks both calendar permissions and opens CalendarEvent if both are
 * granted. Otherwise it requests read, then write, waiting on activity_permissionresult after each
 * and showing a note for each refusal, then reruns the click if both ended up granted.
 */
public static class ResumableSub_btnRetestCalendar_click extends BA.ResumableSub {
public ResumableSub_btnRetestCalendar_click(customersmenu parent) {
this.parent = parent;
}
customersmenu parent;
RuntimePermissions _rp = null;
String _permissionread = "";
String _permissionwrite = "";
boolean _result = false;
boolean _myresult = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case does one step and sets the next state; a return suspends until resume is called
    // again with the awaited result, and -1 ends the run.
    while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// A true return means no test data; state 3 returns without waiting on anything, so the run stops
// there.
if (parent.mostCurrent._modmain._warnifnotestdata(parent.mostCurrent.activityBA,"Calendar Events")) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
_rp = new RuntimePermissions();
_permissionread = _rp.PERMISSION_READ_CALENDAR;
_permissionwrite = _rp.PERMISSION_WRITE_CALENDAR;
break;

case 7:
this.state = 14;
// Read granted goes on to the write check; any missing permission leads to state 14 to request
// both.
if (_rp.Check(_permissionread)==Common.True) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
if (_rp.Check(_permissionwrite)==Common.True) { 
this.state = 12;
}
break;

case 12:
// both permissions already granted
this.state = 13;
Common.StartActivity(processBA,"CalendarEvent");
return;

case 13:
this.state = 14;
break;

case 14:
this.state = 15;
// The request ends in an activity_permissionresult event, which resumes this run with result
// holding the permission name and the granted flag.
_rp.CheckAndRequest(processBA,_permissionread);
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 21;
return;

case 21:
this.state = 15;
_permissionread = (String) result[0];
_result = (Boolean) result[1];
parent.mostCurrent._modmain._showpermissiondenied(parent.mostCurrent.activityBA,_result,"You've denied permission to Read the Calendar.<BR><BR>You cannot add Retest Events.");
// Keeps the read result because _result is overwritten by the write result next.
_myresult = _result;
_rp.CheckAndRequest(processBA,_permissionwrite);
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 22;
return;

case 22:
this.state = 15;
_permissionwrite = (String) result[0];
_result = (Boolean) result[1];
parent.mostCurrent._modmain._showpermissiondenied(parent.mostCurrent.activityBA,_result,"You've denied permission to Write to the Calendar.<BR><BR>You cannot add Retest Events.");
break;

case 15:
this.state = 20;
// Example: read granted and write denied leave _myresult true and _result false, so the run ends
// without opening the calendar.
if (_result && _myresult) { 
this.state = 17;
}
break;

case 17:
// both granted now: run the click again to open the calendar
this.state = 20;
// The rerun starts a fresh state machine, which now finds both permissions granted and reaches
// state 12.
_btnretestcalendar_click();
break;

case 20:
this.state = -1;
break;

            }
        }
    }
}
public static String  _btnsign_click() throws Exception{
if (mostCurrent._modmain._g_currentcustid==mostCurrent._modmain._c_nocurrentcustid) { 
mostCurrent._dialogs.MsgBox("No Customer","You must select a customer on the Main Screen before getting a signature.","Ok","","",Common.LoadBitmap(File.getDirAssets(),"exclamation.png").getObject(),mostCurrent.activityBA);
 }else {
Common.LogImpl("330015498",BA.NumberToString(mostCurrent._modmain._g_currentcustid),0);
SQL.CursorWrapper _cursor1 = new SQL.CursorWrapper();
String _query = "SELECT * FROM Customers WHERE ID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
_cursor1.setObject(mostCurrent._starter._database.ExecQuery(_query));
// Moves to the first row for the current id, so the customer row is expected to exist.
_cursor1.setPosition(0);
// A non-empty SigImage means a signature is already stored, and the user must confirm before
// taking another.
if ((_cursor1.GetString("SigImage")).equals("") == false) { 
int _answ = Common.Msgbox2(BA.ObjectToCharSequence("Signature for "+mostCurrent._modmain._g_currentcustname+" already exists\nWould you like to create another?"),BA.ObjectToCharSequence("Create Another Signature?"),"Yes","","No",Common.LoadBitmap(File.getDirAssets(),"question.png").getObject(),mostCurrent.activityBA);
if (_answ!=DialogResponse.POSITIVE) { 
_cursor1.Close();
return "";
 };
 };
_cursor1.Close();
// The date format is process-wide; this pattern gives day-month-year hour-minute with dashes for
// the prompt, and the signature handler sets it again later.
DateTime.setDateFormat("dd-MM-yyyy HH-mm");
// The dialog is given the shared folder and Signature.png as its output, which
// _signature_onsignatureentered then reads.
mostCurrent._signaturedialog.Show(mostCurrent.activityBA,"Signature","Confirm Testing Completed "+DateTime.Date(DateTime.getNow()),"OK","Cancel",mostCurrent._starter._sharedfolder,"Signature.png");
 };
return "";
}
public static String  _btnsummary_click() throws Exception{
if (mostCurrent._modmain._warnifnotestdata(mostCurrent.activityBA,"Summary Of Tests")==Common.False) { 
Common.StartActivity(processBA,"SummaryTests");
 };
return "";
}
public static void  _deletecustomer() throws Exception{
// Runs the delete state machine with a null parent, reaching mostCurrent statically.
ResumableSub_DeleteCustomer rsub = new ResumableSub_DeleteCustomer(null);
rsub.resume(processBA, null);
}
/**
 * Asks to confirm deleting the customer in _g_retcustid. On Yes it shows a progress dialog and
 * sleeps 0 ms, then deletes the photo and Results rows of each Main record for that customer, and
 * finally the Main rows, the customer row and the current-customer selection.
 */
public static class ResumableSub_DeleteCustomer extends BA.ResumableSub {
public ResumableSub_DeleteCustomer(customersmenu parent) {
this.parent = parent;
}
customersmenu parent;
int limit12;
int step12;
int _answ = 0;
String _myphotofilename = "";
String _query = "";
SQL.CursorWrapper _cursor1 = null;
int _myid = 0;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
switch (state) {
case -1:
return ;
case 0:
this.state = 1;
_answ = 0;
_myphotofilename = "";
_query = "";
_cursor1 = new SQL.CursorWrapper();
_myid = 0;
_answ = Common.Msgbox2(BA.ObjectToCharSequence("Do you really want to delete "+parent.mostCurrent._modmain._g_retcustname+"\nAnd ALL its Data?"),BA.ObjectToCharSequence("Delete Customer?"),"Yes","","No",Common.LoadBitmap(File.getDirAssets(),"critical.png").getObject(),parent.mostCurrent.activityBA);
break;

case 1:
this.state = 6;
// Any answer other than Yes goes to state 3, which ends the run.
if (_answ!=DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
// the user declined
this.state = 6;
return;

case 6:
this.state = 7;
Common.ProgressDialogShow(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait Deleting..."));
// A zero sleep yields to the message loop so the progress dialog can draw before the database
// work; the run continues at state 15.
Common.Sleep(parent.mostCurrent.activityBA,this,0);
this.state = 15;
return;

case 15:
this.state = 7;
_query = "SELECT * FROM Main WHERE CustomerID="+BA.NumberToString(parent.mostCurrent._modmain._g_retcustid);
_cursor1.setObject(parent.mostCurrent._starter._database.ExecQuery(_query));
break;

case 7:
// loop over the customer's Main records
this.state = 14;
step12 = 1;
// limit is the last row index; with 0 rows it is -1 and the body never runs, and with 3 rows _i
// takes 0, 1 and 2.
limit12 = _cursor1.getRowCount()-1;
_i = 0;
this.state = 16;
break;

case 9:
this.state = 10;
_cursor1.setPosition(_i);
// The ID is read as text and parsed through double, so a value such as 12.0 becomes 12.
_myid = (int)(Double.parseDouble(_cursor1.GetString("ID")));
// Record photos are named by record id, so id 12 gives App_RecID_12.jpg.
_myphotofilename = "App_RecID_"+BA.NumberToString(_myid)+".jpg";
break;

case 10:
this.state = 13;
if (File.Exists(parent.mostCurrent._starter._photosfolder,_myphotofilename)) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
File.Delete(parent.mostCurrent._starter._photosfolder,_myphotofilename);
break;

case 13:
this.state = 17;
parent.mostCurrent._starter._database.ExecNonQuery("DELETE FROM Results WHERE MainKeyId="+BA.NumberToString(_myid));
break;

case 14:
this.state = -1;
_cursor1.Close();
// Child rows are removed first: Results per record inside the loop, then Main rows here, then the
// customer row.
parent.mostCurrent._starter._database.ExecNonQuery("DELETE FROM Main WHERE CustomerID="+BA.NumberToString(parent.mostCurrent._modmain._g_retcustid));
parent.mostCurrent._starter._database.ExecNonQuery("DELETE FROM Customers WHERE ID="+BA.NumberToString(parent.mostCurrent._modmain._g_retcustid));
Common.ProgressDialogHide();
// Leaves _modmain with no current customer and _g_forceclear set.
parent.mostCurrent._modmain._g_forceclear = Common.True;
parent.mostCurrent._modmain._g_currentcustid = parent.mostCurrent._modmain._c_nocurrentcustid;
parent.mostCurrent._modmain._g_currentcustname = "";
break;

case 16:
this.state = 14;
// Loop test written for either step direction; step12 is always 1 here.
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 9;
break;
case 17:
this.state = 16;
// Advances to the next row index and returns to the loop test.
_i = 0 + _i + step12;
break;
}
}
}
}
/**
 * Creates fresh wrappers for this instance; it runs before activity_create so LoadLayout can bind
 * them.
 */
public static String  _globals() throws Exception{
mostCurrent._imgtitle = new ImageViewWrapper();
mostCurrent._imglogo = new ImageViewWrapper();
mostCurrent._imgheader = new ImageViewWrapper();
mostCurrent._lblheadertitle = new LabelWrapper();
mostCurrent._pnlpanel = new PanelWrapper();
mostCurrent._btnadd = new ButtonWrapper();
mostCurrent._btnedit = new ButtonWrapper();
mostCurrent._btnclose = new ButtonWrapper();
mostCurrent._btnlist = new ButtonWrapper();
mostCurrent._btnsign = new ButtonWrapper();
mostCurrent._btndelete = new ButtonWrapper();
mostCurrent._btnsummary = new ButtonWrapper();
mostCurrent._btngraphs = new ButtonWrapper();
mostCurrent._btnretestcalendar = new ButtonWrapper();
mostCurrent._iconpanel = new PanelWrapper();
mostCurrent._lblcustomer = new LabelWrapper();
mostCurrent._lblpromptcustomer = new LabelWrapper();
mostCurrent._signaturedialog = new SignatureDialogBuilderWrapper();
_deletecustomerpending = false;
_changecustomerpending = false;
mostCurrent._dialogs = new BetterDialogs();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Places views by percent of screen size. Buttons form rows of three at 2%, 34.66% and 67.32% of
 * the width, each 30.66% wide and square because height also uses width; example: 2 + 30.66 + 2 =
 * 34.66, so the gaps are 2%. Rows are 10 dip apart.
 */
public static String  _layoutviews() throws Exception{
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Customers Menu",mostCurrent._imgheader);
mostCurrent._pnlpanel.setTop(Common.PerYToCurrent(7.0F,mostCurrent.activityBA));
// Starting at -1% with 102% width, the panel runs to 101%, so its side edges sit just past the
// screen.
mostCurrent._pnlpanel.setLeft(-Common.PerXToCurrent(1.0F,mostCurrent.activityBA));
mostCurrent._pnlpanel.setWidth(Common.PerXToCurrent(102.0F,mostCurrent.activityBA));
mostCurrent._pnlpanel.setHeight(Common.PerYToCurrent(11.0F,mostCurrent.activityBA));
mostCurrent._pnlpanel.setBackground(mostCurrent._modmain._altpaneldrawable(mostCurrent.activityBA).getObject());
mostCurrent._pnlpanel.SendToBack();
// The prompt label, customer label and button rows are stacked, each placed from the bottom of the
// view above.
mostCurrent._lblpromptcustomer.setTop(mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+Common.DipToCurrent(0));
mostCurrent._lblpromptcustomer.setLeft(Common.PerXToCurrent(0.0F,mostCurrent.activityBA));
mostCurrent._lblpromptcustomer.setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._lblpromptcustomer.setHeight(Common.PerYToCurrent(6.0F,mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblpromptcustomer);
mostCurrent._lblcustomer.setTop(mostCurrent._lblpromptcustomer.getTop()+mostCurrent._lblpromptcustomer.getHeight()+Common.DipToCurrent(0));
mostCurrent._lblcustomer.setLeft(Common.PerXToCurrent(0.0F,mostCurrent.activityBA));
mostCurrent._lblcustomer.setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._lblcustomer.setHeight(Common.PerYToCurrent(6.0F,mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblcustomer);
mostCurrent._btnadd.setTop(mostCurrent._lblcustomer.getTop()+mostCurrent._lblcustomer.getHeight()+Common.DipToCurrent(10));
mostCurrent._btnadd.setLeft(Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
mostCurrent._btnadd.setWidth(Common.PerXToCurrent(30.66F,mostCurrent.activityBA));
mostCurrent._btnadd.setHeight(Common.PerXToCurrent(30.66F,mostCurrent.activityBA));
mostCurrent._btnedit.setTop(mostCurrent._lblcustomer.getTop()+mostCurrent._lblcustomer.getHeight()+Common.DipToCurrent(10));
mostCurrent._btnedit.setLeft(Common.PerXToCurrent(34.66F,mostCurrent.activityBA));
mostCurrent._btnedit.setWidth(Common.PerXToCurrent(30.66F,mostCurrent.activityBA));
mostCurrent._btnedit.setHeight(Common.PerXToCurrent(30.66F,mostCurrent.activityBA));
mostCurrent._btndelete.setTop(mostCurrent._lblcustomer.getTop()+mostCurrent._lblcustomer.getHeight()+Common.DipToCurrent(10));
mostCurrent._btndelete.setLeft(Common.PerXToCurrent(67.32F,mostCurrent.activityBA));
mostCurrent._btndelete.setWidth(Common.PerXToCurrent(30.66F,mostCurrent.activityBA));
mostCurrent._btndelete.setHeight(Common.PerXToCurrent(30.66F,mostCurrent.activityBA));
mostCurrent._btnlist.setTop(mostCurrent._btndelete.getTop()+mostCurrent._btndelete.getHeight()+Common.DipToCurrent(10));
mostCurrent._btnlist.setLeft(Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
mostCurrent._btnlist.setWidth(Common.PerXToCurrent(30.66F,mostCurrent.activityBA));
mostCurrent._btnlist.setHeight(Common.PerXToCurrent(30.66F,mostCurrent.activityBA));
mostCurrent._btnsummary.setTop(mostCurrent._btndelete.getTop()+mostCurrent._btndelete.getHeight()+Common.DipToCurrent(10));
mostCurrent._btnsummary.setLeft(Common.PerXToCurrent(34.66F,mostCurrent.activityBA));
mostCurrent._btnsummary.setWidth(Common.PerXToCurrent(30.66F,mostCurrent.activityBA));
mostCurrent._btnsummary.setHeight(Common.PerXToCurrent(30.66F,mostCurrent.activityBA));
mostCurrent._btngraphs.setTop(mostCurrent._btndelete.getTop()+mostCurrent._btndelete.getHeight()+Common.DipToCurrent(10));
mostCurrent._btngraphs.setLeft(Common.PerXToCurrent(67.32F,mostCurrent.activityBA));
mostCurrent._btngraphs.setWidth(Common.PerXToCurrent(30.66F,mostCurrent.activityBA));
mostCurrent._btngraphs.setHeight(Common.PerXToCurrent(30.66F,mostCurrent.activityBA));
mostCurrent._btnsign.setTop(mostCurrent._btnlist.getTop()+mostCurrent._btnlist.getHeight()+Common.DipToCurrent(10));
mostCurrent._btnsign.setLeft(Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
mostCurrent._btnsign.setWidth(Common.PerXToCurrent(30.66F,mostCurrent.activityBA));
mostCurrent._btnsign.setHeight(Common.PerXToCurrent(30.66F,mostCurrent.activityBA));
mostCurrent._btnretestcalendar.setTop(mostCurrent._btnlist.getTop()+mostCurrent._btnlist.getHeight()+Common.DipToCurrent(10));
mostCurrent._btnretestcalendar.setLeft(Common.PerXToCurrent(34.66F,mostCurrent.activityBA));
mostCurrent._btnretestcalendar.setWidth(Common.PerXToCurrent(30.66F,mostCurrent.activityBA));
mostCurrent._btnretestcalendar.setHeight(Common.PerXToCurrent(30.66F,mostCurrent.activityBA));
// The icon panel is laid out by the shared helper in _modmain.
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// Close is a 10% square starting at 45%, so its centre is at 45 + 10 / 2 = 50% of the width.
mostCurrent._btnclose.setTop(Common.PerYToCurrent(93.0F,mostCurrent.activityBA));
mostCurrent._btnclose.setLeft(Common.PerXToCurrent(45.0F,mostCurrent.activityBA));
mostCurrent._btnclose.setWidth(Common.PerXToCurrent(10.0F,mostCurrent.activityBA));
mostCurrent._btnclose.setHeight(Common.PerXToCurrent(10.0F,mostCurrent.activityBA));
return "";
}
/**
 * Builds a name from the current customer id and time, so customer 7 gets Sig_7_ followed by the
 * yyyy-MM-dd_HH-mm stamp and .png. It copies Signature.png there when present, has both files
 * scanned as media, then stores the name and a display date in the customer row.
 */
public static String  _signature_onsignatureentered() throws Exception{
DateTime.setDateFormat("yyyy-MM-dd_HH-mm");
String _mydate = DateTime.Date(DateTime.getNow());
String _myfilename = "Sig_"+BA.NumberToString(mostCurrent._modmain._g_currentcustid)+"_"+_mydate+".png";
mostCurrent._modmain._scanmediafiles(mostCurrent.activityBA,new String[]{File.Combine(mostCurrent._starter._sharedfolder,"Signature.png")});
// keep a dated copy of the signature for this customer
if (File.Exists(mostCurrent._starter._sharedfolder,"Signature.png")) { 
File.Copy(mostCurrent._starter._sharedfolder,"Signature.png",mostCurrent._starter._signaturesfolder,_myfilename);
mostCurrent._modmain._scanmediafiles(mostCurrent.activityBA,new String[]{File.Combine(mostCurrent._starter._signaturesfolder,_myfilename)});
 };
// Sets the format back to the one _btnsign_click uses, here for the stored display date.
DateTime.setDateFormat("dd-MM-yyyy HH-mm");
String _surveydate = DateTime.Date(DateTime.getNow());
// The name and date are bound as parameters, and only the customer id is joined into the text.
mostCurrent._starter._database.ExecNonQuery2("UPDATE Customers SET SigImage = ?, SigDate = ? WHERE ID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid),Common.ArrayToList(new String[]{_myfilename,_surveydate}));
return "";
}
/**
 * Cancelling leaves the stored signature as it was.
 */
public static String  _signature_onsignatureinputcanceled() throws Exception{
return "";
}
/**
 * An input error also leaves the stored signature as it was.
 */
public static String  _signature_onsignatureinputerror(String _pmessage) throws Exception{
return "";
}
}

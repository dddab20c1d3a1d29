/*
 * Runs a settings screen with four on/off toggles and a photo quality spinner. It reads their
 * starting values from shared settings in _modmain and, when OK is pressed, writes them back and
 * saves the configuration. The Activity callbacks forward each Android event as a named event or
 * hook to a process-wide BA and a per-instance BA. Creation is split in steps: onCreate installs
 * an empty BALayout, WaitForLayout polls until it has a size, and afterFirstLayout raises
 * activity_create, which loads, positions and fills the views. The static handlers lower down all
 * act through mostCurrent, so they need a live, non-paused instance.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;

public class systemsettings extends Activity implements B4AActivity{
	/**
	 * The instance the static event handlers act on. It is set in onCreate and onResume and
	 * cleared in onPause, so it is null while no instance is in the foreground.
	 */
	public static systemsettings mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. It stops any later poll from
	 * running afterFirstLayout a second time for the same creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised. That event receives it
	 * as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * A paused instance that was not finishing. A later onCreate finishes it, so only one instance
     * of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
	
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else so that WaitForLayout and afterFirstLayout can tell whether
		// this instance is still the current one.
		mostCurrent = this;
		// The process BA is static, so it is built only for the first instance in the process.
		// Later instances reuse it and instead finish the instance remembered in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.systemsettings");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			// The density is stored in BALayout so later dip-based sizes scale to this screen.
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (systemsettings).");
				p.finish();
			}
		}
        // Events are held back as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }   
		// Drops the old instance's activity BA reference. afterFirstLayout installs a new one once
		// the layout is ready.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is scheduled here only when startFromActivity returns true, after a 5 ms
        // delay.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	// Polls until the root layout has been measured, then finishes creating the activity.
	static class WaitForLayout implements Runnable {
		/**
		 * Each run either returns, reposts itself every 5 ms while the layout width is still 0,
		 * or, once measured, fixes the size and continues creation.
		 */
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the root keeps the
			// size it had at first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once the root has a size. It builds the activity BA, resets globals,
	 * raises activity_create and then activity_resume.
	 */
	private void afterFirstLayout() {
        // A stale instance, replaced while the poll was pending, stops here without touching
        // shared state.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.systemsettings");
        // Only a weak reference is stored in the shared process BA, so it never keeps this
        // instance alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the ID counter before the views for this instance are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process and CREATE for each instance, and the
        // activity wrapper is then re-bound for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.systemsettings", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are initialized before this screen's globals, and both before
        // activity_create, so the handler sees fresh view wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (systemsettings) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so only the first activity_create in the process gets true.
		isFirst = false;
		// Handling activity_create can pause this instance, and onPause clears mostCurrent. In
		// that case the resume steps below are skipped.
		if (this != mostCurrent)
			return;
        
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (systemsettings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection only on API 11 and up, so the menu is rebuilt with any
				// items added during create. A failure is only printed.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items are kept in insertion order, and the list is created on the first add.
	 * onCreateOptionsMenu turns them into menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when a handler for home clicks exists. Both
            // the lookup and the call go through reflection, and any failure is printed, not
            // thrown.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu entirely, and the items below are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		
		// With no items added, false is returned, so no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            // On API 11 and up, items marked addToBar are asked by reflection to show
			            // in the action bar.
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased once here. For example, an eventName of "mnuHelp" later
			// raises "mnuhelp_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // This item ID is handled as the action bar home button. It raises
        // activity_actionbarhomeclick and consumes the press, and every other item goes to the
        // superclass.
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
		    return super.onOptionsItemSelected(item); 
     }
     @Override
     public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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
       // The event is raised only when a handler exists, with the new focus state as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
     }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender, and the event name gets "_click"
			// appended.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object for this screen.
     */
    public static Class<?> getObject() {
		return systemsettings.class;
	}
	/**
	 * Caches whether an activity_keypress handler exists. Null means not yet looked up, so
	 * subExists runs only once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook returning true consumes the key before any handler is consulted.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, Back is answered at once as consumed, and the handler runs later
			// on the main looper. Other keys run the handler right away and fall through to the
			// superclass if it does not consume them.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
		 * Raises activity_keypress and decides from its return value. Null or true consumes the
		 * key; false on Back finishes the activity; false on any other key returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Cached like onKeySubExist, but for activity_keyup.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from the handler consumes the key release; false passes it to
			// the superclass.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
    public void onPause() {
        super.onPause();
        // Nothing is raised if creation never reached afterFirstLayout, because _activity is still
        // null.
        if (_activity == null)
            return;
        // A stale instance does not raise pause events for the current one.
        if (this != mostCurrent)
			return;
		// Closes any open message box before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (systemsettings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // After this, the static handlers have no instance to act on until onResume sets one
        // again.
        mostCurrent = null;

        // Only an instance that is not finishing is remembered. The next onCreate then finishes it
        // rather than leaving two alive.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the remembered instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	@Override 
	public void onResume() {
        super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, not raised inline, and ResumeMessage checks again that
        	// this instance is still current when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event if another instance took over, or this one paused, between posting
			// and running.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (systemsettings) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}   	
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Lets the process BA deliver the result first. The hook then receives only the request
		// and result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which reaches _globals and creates fresh view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
@SuppressWarnings("unused")
public void onRequestPermissionsResult(int requestCode, 
    String[] permissions, int[] grantResults) {
    // Raises one activity_permissionresult per permission. A grant result of 0 (granted) gives
    // true, and anything else gives false. For example, two permissions where only the first is
    // granted give two events: (first, true) and (second, false).
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

// Process globals live in the main module and are initialized through it.
public static void initializeProcessGlobals() {
    try {
        // The main class is found by name from the package name. Any failure to find or call it is
        // rethrown unchecked, so creation stops rather than running with uninitialized globals.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * These references to the program's other modules start as null and are not set anywhere in this
 * class.
 */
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
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * View wrappers for the SystemSettings layout. _globals replaces each with a new wrapper before
 * activity_create loads the layout.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheadertitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltips = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhelptips = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglhelptips = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblphoto = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblphotoquality = null;
public slspinner _spnphotoquality = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbarcode = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblextbarcode = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglextbarcode = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblextrainfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblextrainfostatus = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglextrainfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvisualcop4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvisualcop4status = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglvisualcop4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _line01 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _line02 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _line04 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _line05 = null;
public anywheresoftware.b4a.objects.PanelWrapper _iconpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
/**
 * Loads the layout and positions the views before setting any state. It then checks each toggle
 * only when its stored setting equals _c_yes, fills the spinner, and colours the toggles.
 * _firsttime is not used here.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("SystemSettings",mostCurrent.activityBA);
_layoutviews();
// Reflect the stored settings in the toggle buttons.
if ((mostCurrent._modmain._g_showtips).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._tglhelptips.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tglhelptips.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._modmain._g_extrainfo).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._tglextrainfo.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tglextrainfo.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._modmain._g_extbarcode).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._tglextbarcode.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tglextbarcode.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._modmain._g_visualcop4).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._tglvisualcop4.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tglvisualcop4.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// Photo quality choices in percent.
anywheresoftware.b4a.objects.collections.List _photoqualityitems = new anywheresoftware.b4a.objects.collections.List();
_photoqualityitems.Initialize();
// The choices are kept as strings, so IndexOf on the next line matches against the stored quality
// string. A stored value outside these six gives an index of -1.
_photoqualityitems.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"10","25","33","50","75","100"}));
mostCurrent._spnphotoquality._additems(_photoqualityitems);
mostCurrent._spnphotoquality._setselectedindex(_photoqualityitems.IndexOf((mostCurrent._modmain._g_photoquality)));
// Colouring runs after setChecked, so each toggle starts green or grey to match its loaded state.
_set_status(mostCurrent._tglhelptips);
_set_status(mostCurrent._tglextrainfo);
_set_status(mostCurrent._tglextbarcode);
_set_status(mostCurrent._tglvisualcop4);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Leaves without saving; the toggles' changes are discarded.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Saves and closes only if the photo quality check passes. If the user declines, the screen stays
 * open with its edits.
 */
public static String  _btnok_click() throws Exception{
if (_confirmphotoquality()) { 
_savesettings();
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Same as OK, but it also starts Main before finishing this screen.
 */
public static String  _btnok_longclick() throws Exception{
if (_confirmphotoquality()) { 
_savesettings();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
mostCurrent._activity.Finish();
 };
return "";
}
// Asks for confirmation when a photo quality above 10% is chosen; false if the user declines.
public static boolean  _confirmphotoquality() throws Exception{
int _result = 0;
_result = 0;
// The selected string is parsed as a number. For example, "10" gives 10.0, which is not above 10,
// so there is no prompt; "25" gives 25.0, which is, so the warning is shown.
if ((double)(Double.parseDouble(mostCurrent._spnphotoquality._getselecteditem()))>10) { 
// The button texts are "Yes" for positive, an empty cancel, and "No" for negative. _result
// therefore holds whichever response closed the dialog.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("If you set Photo Quality to greater than 10% and take many photo's, you may be unable to email the back up database to your PC due to it's size. You will have to transfer it via WiFi or Cable."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Continue?"),BA.ObjectToCharSequence("Photo Quality"),"Yes","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png").getObject(),mostCurrent.activityBA);
 };
// "No", or the warning closed without choosing, blocks saving. No warning or "Yes" lets it go ahead.
if (_result==DialogResponse.NEGATIVE || _result==DialogResponse.CANCEL) { 
return anywheresoftware.b4a.keywords.Common.False;
 }else {
return anywheresoftware.b4a.keywords.Common.True;
 }
}
public static String  _globals() throws Exception{
// Each view gets a new, empty wrapper here, which drops any wrapper left from an earlier instance.
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblheadertitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltips = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblhelptips = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tglhelptips = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lblphoto = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblphotoquality = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spnphotoquality = new slspinner();
mostCurrent._lblbarcode = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblextbarcode = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tglextbarcode = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lblextrainfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblextrainfostatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tglextrainfo = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lblvisualcop4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblvisualcop4status = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tglvisualcop4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._line01 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._line02 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._line04 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._line05 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._iconpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
// Stores the toggle and spinner values in the global settings and saves the configuration.
public static String  _savesettings() throws Exception{
if (mostCurrent._tglhelptips.getChecked()) { 
mostCurrent._modmain._g_showtips = mostCurrent._modmain._c_yes;
 }else {
mostCurrent._modmain._g_showtips = mostCurrent._modmain._c_no;
 };
if (mostCurrent._tglextrainfo.getChecked()) { 
mostCurrent._modmain._g_extrainfo = mostCurrent._modmain._c_yes;
 }else {
mostCurrent._modmain._g_extrainfo = mostCurrent._modmain._c_no;
 };
if (mostCurrent._tglextbarcode.getChecked()) { 
mostCurrent._modmain._g_extbarcode = mostCurrent._modmain._c_yes;
 }else {
mostCurrent._modmain._g_extbarcode = mostCurrent._modmain._c_no;
 };
if (mostCurrent._tglvisualcop4.getChecked()) { 
mostCurrent._modmain._g_visualcop4 = mostCurrent._modmain._c_yes;
 }else {
mostCurrent._modmain._g_visualcop4 = mostCurrent._modmain._c_no;
 };
mostCurrent._modmain._g_photoquality = mostCurrent._spnphotoquality._getselecteditem();
mostCurrent._modmain._save_config(mostCurrent.activityBA);
return "";
}
// Colours the toggle button according to its checked state.
public static String  _set_status(anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _ele) throws Exception{
if (_ele.getChecked()) { 
_ele.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
 }else {
_ele.setBackground(mostCurrent._modmain._greygradient(mostCurrent.activityBA).getObject());
 };
return "";
}
/**
 * Choosing a quality does nothing at once; the value is read only when OK is pressed.
 */
public static String  _spnphotoquality_itemclick(int _position,Object _value) throws Exception{
return "";
}
public static String  _tglextbarcode_click() throws Exception{
_set_status(mostCurrent._tglextbarcode);
return "";
}
public static String  _tglextrainfo_click() throws Exception{
_set_status(mostCurrent._tglextrainfo);
return "";
}
public static String  _tglhelptips_click() throws Exception{
_set_status(mostCurrent._tglhelptips);
return "";
}
public static String  _tglvisualcop4_click() throws Exception{
_set_status(mostCurrent._tglvisualcop4);
return "";
}
// Positions and styles all views relative to the screen size.
public static String  _layoutviews() throws Exception{
// Every row below is placed from the bottom of the view above plus a dip gap. Widths and left
// edges are percentages of the screen width, and heights are percentages of the screen height.
// Changing one view's height moves everything stacked beneath it.
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"System Settings",mostCurrent._imgheader);
// The tips heading starts 10 dip below the title image from the shared header.
mostCurrent._lbltips.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lbltips.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbltips.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._lbltips.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbltips);
// The toggle and its description share a top, both 6% of the screen height tall. On a
// 1080-pixel-wide screen, the label spans 3% to 73% (32 to 788 px) and the toggle spans 82% to 97%
// (885 to 1047 px), so they do not overlap.
mostCurrent._tglhelptips.setTop((int) (mostCurrent._lbltips.getTop()+mostCurrent._lbltips.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._tglhelptips.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._tglhelptips.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._tglhelptips.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tglhelptips);
mostCurrent._lblhelptips.setTop((int) (mostCurrent._lbltips.getTop()+mostCurrent._lbltips.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblhelptips.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblhelptips.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lblhelptips.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblhelptips);
// A 1-dip divider 10 dip below the help tips row.
mostCurrent._line01.setTop((int) (mostCurrent._lblhelptips.getTop()+mostCurrent._lblhelptips.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._line01.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._line01.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._line01.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Placed from the toggle's bottom rather than its label's. Both share a top and a height, so this
// gives the same position as the divider above.
mostCurrent._lblphoto.setTop((int) (mostCurrent._tglhelptips.getTop()+mostCurrent._tglhelptips.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblphoto.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblphoto.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._lblphoto.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblphoto);
// The spinner sits at 50% to 80% of the width, on the same row as its label, which spans 3% to
// 63%.
mostCurrent._spnphotoquality._settop((int) (mostCurrent._lblphoto.getTop()+mostCurrent._lblphoto.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._spnphotoquality._setleft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._spnphotoquality._setwidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._spnphotoquality._setheight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._stylespinner(mostCurrent.activityBA,mostCurrent._spnphotoquality,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblphotoquality.setTop((int) (mostCurrent._lblphoto.getTop()+mostCurrent._lblphoto.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblphotoquality.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblphotoquality.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._lblphotoquality.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblphotoquality);
mostCurrent._line02.setTop((int) (mostCurrent._lblphotoquality.getTop()+mostCurrent._lblphotoquality.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._line02.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._line02.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._line02.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The barcode heading is placed below the spinner, which shares a row with the quality label.
mostCurrent._lblbarcode.setTop((int) (mostCurrent._spnphotoquality._gettop()+mostCurrent._spnphotoquality._getheight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblbarcode.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblbarcode.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._lblbarcode.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblbarcode);
mostCurrent._tglextbarcode.setTop((int) (mostCurrent._lblbarcode.getTop()+mostCurrent._lblbarcode.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._tglextbarcode.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._tglextbarcode.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._tglextbarcode.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tglextbarcode);
mostCurrent._lblextbarcode.setTop((int) (mostCurrent._lblbarcode.getTop()+mostCurrent._lblbarcode.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblextbarcode.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblextbarcode.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lblextbarcode.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblextbarcode);
mostCurrent._lblextrainfo.setTop((int) (mostCurrent._lblextbarcode.getTop()+mostCurrent._lblextbarcode.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblextrainfo.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblextrainfo.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._lblextrainfo.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblextrainfo);
mostCurrent._tglextrainfo.setTop((int) (mostCurrent._lblextrainfo.getTop()+mostCurrent._lblextrainfo.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._tglextrainfo.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._tglextrainfo.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._tglextrainfo.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tglextrainfo);
mostCurrent._lblextrainfostatus.setTop((int) (mostCurrent._lblextrainfo.getTop()+mostCurrent._lblextrainfo.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblextrainfostatus.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblextrainfostatus.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lblextrainfostatus.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblextrainfostatus);
// This top equals lblextrainfo's top, since both are the external barcode label's bottom plus 10
// dip.
mostCurrent._line04.setTop((int) (mostCurrent._lblextbarcode.getTop()+mostCurrent._lblextbarcode.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._line04.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._line04.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._line04.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._lblvisualcop4.setTop((int) (mostCurrent._lblextrainfostatus.getTop()+mostCurrent._lblextrainfostatus.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblvisualcop4.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblvisualcop4.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._lblvisualcop4.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblvisualcop4);
mostCurrent._tglvisualcop4.setTop((int) (mostCurrent._lblvisualcop4.getTop()+mostCurrent._lblvisualcop4.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._tglvisualcop4.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._tglvisualcop4.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._tglvisualcop4.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tglvisualcop4);
mostCurrent._lblvisualcop4status.setTop((int) (mostCurrent._lblvisualcop4.getTop()+mostCurrent._lblvisualcop4.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblvisualcop4status.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblvisualcop4status.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lblvisualcop4status.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblvisualcop4status);
// This top equals lblvisualcop4's top, since both are the extra info status label's bottom plus 10
// dip.
mostCurrent._line05.setTop((int) (mostCurrent._lblextrainfostatus.getTop()+mostCurrent._lblextrainfostatus.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._line05.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._line05.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._line05.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// Both buttons take their height from the screen width, so they stay square; on a 1080-pixel-wide
// screen, Back is 108 px and OK is 97 px. OK is half a percent lower, at 93.5% of the height,
// which roughly centres the smaller button on Back's row.
mostCurrent._btnback.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnback.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._btnback.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnback.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnok.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93.5),mostCurrent.activityBA));
mostCurrent._btnok.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (58),mostCurrent.activityBA));
mostCurrent._btnok.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._btnok.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
return "";
}
}

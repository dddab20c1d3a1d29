/*
 * Runs one Android screen for recording a manual IEC or extension lead test: visual, polarity,
 * continuity and insulation checks, with limits, readings, retest periods, notes, photo, print and
 * NFC actions. The activity half connects the screen to the BA event runtime. onCreate waits for
 * the first layout pass, then raises globals, activity_create and activity_resume, and later
 * lifecycle calls go out as named events or hooks. The static underscore methods are those event
 * handlers; each reaches its views and the shared modmain state through mostCurrent, so they
 * depend on an instance being current. Save, print and NFC copy the screen into modmain globals
 * before calling the modmain routines that store or output them.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is meant to be live at a time: onCreate finishes a kept earlier instance, and
 * the static event handlers below act on whichever instance mostCurrent points at.
 */
public class iecmanual extends  Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. A null value means no instance is in
	 * the foreground, and the lifecycle guards compare against it to ignore stale instances.
	 */
	public static iecmanual mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a non-zero width. While false, the posted
	 * runnable keeps polling; once true, it stops.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has run in this process, so the create handler
	 * gets firsttime = true exactly once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared across instances and created only on the first onCreate of the process. Every event,
	 * hook and paused flag goes through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing, so the next onCreate can finish it. It
     * is weak so the holder does not keep a dead activity alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazy cache of whether an activity_keypress handler exists: null means not looked up yet.
     * onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    

	/**
	 * Finds the package's main class by reflection and runs its initializeProcessGlobals. Any
	 * failure (class or method not found, exception inside) is rethrown unchecked, so it ends
	 * creation instead of being skipped.
	 */
	public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Claimed first so that the WaitForLayout runnable and afterFirstLayout see this instance
        // as the one to build.
        mostCurrent = this;
		// A null processBA means this is the first creation in the process. It builds the
		// process-wide BA, loads the handler table for this class, and records the display density
		// for later dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.iecmanual");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (iecmanual).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout has raised create and resume, so events are not
        // treated as coming from a running screen before the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before content is set, so this must
		// stay ahead of setContentView below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Clears the shared reference to the previous activity BA. The new one is published only
        // in afterFirstLayout, once its layout exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		// Building is deferred to the polling runnable. It is posted with a 5 ms delay here only
		// when startFromActivity returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a real width. It then pins the layout params to
	 * the measured size, so layout code can use fixed pixel dimensions.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Nothing is done once the first layout has been handled or when no instance is
			// current, for example after onPause cleared mostCurrent while polling.
			if (afterFirstLayout || mostCurrent == null)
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
	 * Builds the per-activity BA and raises globals, activity_create and activity_resume in that
	 * order. It is called only from WaitForLayout, after the root view has a size.
	 */
	private void afterFirstLayout() {
        // A stale instance that lost mostCurrent while the layout was pending must not build its
        // views.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.iecmanual");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarting the view id counter at 0 gives each new layout the same id sequence.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation, and CREATE receives the
        // runtime objects so the shell can take them over; the activity wrapper is then rebuilt
        // for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.iecmanual", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the activity globals, and both run before activity_create,
        // because the create handler reads the view fields that _globals fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (iecmanual) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create so later recreations pass firsttime = false.
		isFirst = false;
		// The check is repeated because the create handler runs arbitrary handler code, during
		// which onPause can clear mostCurrent. Resume is raised only if this instance is still
		// current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (iecmanual) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and up, so the menu is rebuilt
        // with any items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
                

	}
	/**
	 * Collects menu items, usually during activity_create. The list is created lazily, so it stays
	 * null when no item was ever added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Reflection failures are printed and then ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true takes over the menu entirely, and the default item building is
        // skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, returning false tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // showAsAction with value 1 is set by reflection only for items flagged
                    // addToBar and only on API 11 and up.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lower-cased with the runtime's culture, so a click raises
            // eventname_click in lower case.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the item whose id equals this fixed constant raises activity_actionbarhomeclick. All
    // other ids get the default handling.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each listener keeps its item's lower-cased event name and raises eventName + "_click" from
	 * the UI thread, passing the item title as sender. Returning true marks the click as handled.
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
		return iecmanual.class;
	}
    /**
     * Resolves a key press in order: hook first, then an activity_keypress handler if one exists.
     * The result is true when the key is consumed.
     */
    private Boolean onKeyDown(Integer keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and up, Back is posted to the handler and reported as consumed at once, so
            // the decision (including finishing) runs after this callback returns.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return false;
    }
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result for Back
		 * finishes the activity; false for any other key falls through. In this file,
		 * _activity_keypress returns false for Back when _confirmunsavedappliance returns false,
		 * and that is what closes the screen.
		 */
		public boolean runDirectly(Integer keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeyDown(Integer.valueOf(keyCode), event))
            return true;
        else
		    return super.onKeyDown(keyCode, event);
	}
	@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Same order as key down: hook first, then the cached activity_keyup lookup. A null or
		// true handler result consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout has not run yet, so no pause event is raised for
        // a screen that never raised create.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (iecmanual) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives isFinishing as its userclosed flag, so the handler can tell a
        // user close apart from leaving the screen.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
		// Clearing mostCurrent makes pending ResumeMessage or WaitForLayout runs for this instance
		// do nothing.
		mostCurrent = null;
        // Only an instance that is staying alive is kept in previousOne, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
        }
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume, activityBA is still null and afterFirstLayout raises
        // activity_resume itself. On later resumes the event is posted through ResumeMessage.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume after the current message, and only if the instance it was made for
     * is still mostCurrent. A pause in between makes it do nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			iecmanual mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (iecmanual) Resume **");
		    // mostCurrent is read again after logging, so a change in between also cancels the
		    // resume event.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Passes the result to the runtime first, then runs the hook with only the request and
		// result codes; the data intent is not passed to the hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	 /**
	  * Raises the globals event, which runs _globals to create a fresh wrapper for every view
	  * field before the layout is loaded.
	  */
	 private static void initializeGlobals() {
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult event per permission. The flag is true only when the
    // grant value is 0, Android's granted code. The permission sub below waits on this event.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
     
}

/**
 * The fields below hold this screen's view wrappers and references to the app's other modules.
 * They are filled by _globals and the layout load, and read only through mostCurrent.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheadertitle = null;
public anywheresoftware.b4a.objects.EditTextWrapper _l_retlistedit = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgedit = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblappid = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldescription = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllimitheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblresultheader = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvisual = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvisual = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcon = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtconres = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtconlimit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncon = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblins = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtinsres = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtinslimit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnins = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpol = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpol = null;
/**
 * Two spinners: _spretest gives the electrical retest period and _spvisrt the visual one. Save
 * copies both into modmain.
 */
public com.calmerio.kewpatapp.slspinner _spretest = null;
public com.calmerio.kewpatapp.slspinner _spvisrt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrisk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvisrt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblelecrt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncablecalc = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnotes = null;
public anywheresoftware.b4a.objects.PanelWrapper _iconpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttonpanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _line01 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnphoto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnprint = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnfc = null;
/**
 * Speech recognizer, initialised on every resume when speech is enabled and stopped on pause.
 */
public com.calmerio.kewpatapp.xspeechrecognizer _obj_speech = null;
public b4a.example.dateutils _dateutils = null;
public com.calmerio.kewpatapp.main _main = null;
public com.calmerio.kewpatapp.memoryoptions _memoryoptions = null;
public com.calmerio.kewpatapp.logopopup _logopopup = null;
public com.calmerio.kewpatapp.labelsettings _labelsettings = null;
/**
 * modmain holds the state shared by all screens: settings flags, last-used limits, return values
 * from picker screens and the record being saved.
 */
public com.calmerio.kewpatapp.modmain _modmain = null;
public com.calmerio.kewpatapp.autotestedit _autotestedit = null;
public com.calmerio.kewpatapp.customerlist _customerlist = null;
public com.calmerio.kewpatapp.riskassess _riskassess = null;
public com.calmerio.kewpatapp.classimanual _classimanual = null;
public com.calmerio.kewpatapp.classiimanual _classiimanual = null;
public com.calmerio.kewpatapp.customersmenu _customersmenu = null;
public com.calmerio.kewpatapp.reviewassets _reviewassets = null;
public com.calmerio.kewpatapp.systemsettings _systemsettings = null;
public com.calmerio.kewpatapp.aboutapp _aboutapp = null;
public com.calmerio.kewpatapp.photo _photo = null;
public com.calmerio.kewpatapp.filter _filter = null;
public com.calmerio.kewpatapp.listitems _listitems = null;
public com.calmerio.kewpatapp.testcodepopup _testcodepopup = null;
public com.calmerio.kewpatapp.patscreen _patscreen = null;
public com.calmerio.kewpatapp.nfcwrite _nfcwrite = null;
public com.calmerio.kewpatapp.editdetails _editdetails = null;
public com.calmerio.kewpatapp.starter _starter = null;
public com.calmerio.kewpatapp.pricerepair _pricerepair = null;
public com.calmerio.kewpatapp.patfinal _patfinal = null;
public com.calmerio.kewpatapp.setupmenu _setupmenu = null;
public com.calmerio.kewpatapp.displayresults _displayresults = null;
public com.calmerio.kewpatapp.help _help = null;
public com.calmerio.kewpatapp.rcdmanual _rcdmanual = null;
public com.calmerio.kewpatapp.resistancecalc _resistancecalc = null;
public com.calmerio.kewpatapp.patsettings _patsettings = null;
public com.calmerio.kewpatapp.autotestmenu _autotestmenu = null;
public com.calmerio.kewpatapp.summarytests _summarytests = null;
public com.calmerio.kewpatapp.listfiles _listfiles = null;
public com.calmerio.kewpatapp.customerdetails _customerdetails = null;
public com.calmerio.kewpatapp.autotestlist _autotestlist = null;
public com.calmerio.kewpatapp.extrainfo _extrainfo = null;
public com.calmerio.kewpatapp.filetransferwifi _filetransferwifi = null;
public com.calmerio.kewpatapp.testsettings _testsettings = null;
public com.calmerio.kewpatapp.patvisual _patvisual = null;
public com.calmerio.kewpatapp.calendarevent _calendarevent = null;
public com.calmerio.kewpatapp.filetranser _filetranser = null;
public com.calmerio.kewpatapp.patlog _patlog = null;
public com.calmerio.kewpatapp.autotestdetails _autotestdetails = null;
public com.calmerio.kewpatapp.summarygraphs _summarygraphs = null;
public com.calmerio.kewpatapp.barcodescan _barcodescan = null;
public com.calmerio.kewpatapp.visualquestions _visualquestions = null;
public com.calmerio.kewpatapp.displayphoto _displayphoto = null;
public com.calmerio.kewpatapp.toast _toast = null;
public com.calmerio.kewpatapp.httputils2service _httputils2service = null;
public com.calmerio.kewpatapp.b4xcollections _b4xcollections = null;
/**
 * Loads the layout, positions the views, and sets every status button to pass before the defaults
 * and any visual-only overrides below.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("iecmanual",mostCurrent.activityBA);
_layoutviews();
mostCurrent._lblappid.setText(BA.ObjectToCharSequence("Appliance Id: "+mostCurrent._modmain._g_appid));
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnvisual,mostCurrent._modmain._c_pass);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btncon,mostCurrent._modmain._c_pass);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_pass);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnpol,mostCurrent._modmain._c_pass);
// The continuity and insulation labels each get the character with code 937 appended after their
// text.
mostCurrent._lblcon.setText(BA.ObjectToCharSequence("Earth "+BA.ObjectToString(Common.Chr((int) (937)))));
mostCurrent._lblins.setText(BA.ObjectToCharSequence("Ins M"+BA.ObjectToString(Common.Chr((int) (937)))));
// An empty last-used limit falls back to 0.1 for continuity and 1 for insulation. Otherwise the
// limit saved by the last successful save is reused.
if ((mostCurrent._modmain._g_lastieccont).equals("")) { 
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtconlimit,"0.1");
 }else {
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtconlimit,mostCurrent._modmain._g_lastieccont);
 };
if ((mostCurrent._modmain._g_lastiecins).equals("")) { 
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtinslimit,"1");
 }else {
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtinslimit,mostCurrent._modmain._g_lastiecins);
 };
// Readings start as <0.1 and >20. Any later parse goes through _numericpart, so the comparison
// signs are not part of the number.
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtconres,"<0.1");
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtinsres,">20");
mostCurrent._txtnotes.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
// The false and true flags select which kind of retest spinner each call restores: electrical for
// _spretest, visual for _spvisrt.
mostCurrent._modmain._restoreretestspinners(mostCurrent.activityBA,mostCurrent._spretest,false);
mostCurrent._modmain._restoreretestspinners(mostCurrent.activityBA,mostCurrent._spvisrt,true);
if ((mostCurrent._modmain._g_showtips).equals(mostCurrent._modmain._c_yes)) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Long Press Results / Limits for Lists"),false);
 };
// Clears the photo and notes left from the previous appliance before this one starts.
mostCurrent._modmain._clearphotoandnotes(mostCurrent.activityBA);
if (mostCurrent._modmain._g_isedit) { 
mostCurrent._imgedit.setVisible(true);
 }else {
mostCurrent._imgedit.setVisible(false);
 };
// When the itemized visual check is on, the single visual row is hidden. A failed visual
// inspection then marks visual as fail and the three electrical tests as skipped.
if ((mostCurrent._modmain._g_visualcop4).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._lblvisual.setVisible(false);
mostCurrent._btnvisual.setVisible(false);
if (mostCurrent._modmain._visualinspectionfailed(mostCurrent.activityBA)) { 
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnvisual,mostCurrent._modmain._c_fail);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btncon,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnpol,mostCurrent._modmain._c_skip);
 };
 };
// Marks the new record as unsaved; the unsaved-appliance check reads this flag.
mostCurrent._modmain._g_isappsaved = false;
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back is handled only here. If _confirmunsavedappliance returns true, the save runs and the key
// is consumed. Otherwise false is returned, and the key dispatcher finishes the activity.
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._modmain._confirmunsavedappliance(mostCurrent.activityBA)) { 
_btnsave_click();
 }else {
if (true) return false;
 };
if (true) return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The recognizer is stopped only if initialised; resume may have skipped it when speech was off.
if (mostCurrent._obj_speech.IsInitialized()) { 
mostCurrent._obj_speech.stopListening();
 };
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
return "";
}
/**
 * Runs on every return to the screen, including from ListItems, RiskAssess and Photo. It applies
 * the values those screens left in modmain globals and then clears them, so each value is used
 * once.
 */
public static String  _activity_resume() throws Exception{
if ((mostCurrent._modmain._g_speechrecognition).equals(mostCurrent._modmain._c_yes) && (mostCurrent._modmain._g_speechavailable).equals(mostCurrent._modmain._c_yes)) { 
// The recognizer is rebuilt on each resume, with 800 and the configured timeout, and listening
// starts only when recognition reports itself available.
mostCurrent._obj_speech._initialize(processBA,getObject(),"Event_obj_speech",(int) (800),mostCurrent._modmain._g_speechtimeout);
if (mostCurrent._obj_speech.isRecognitionAvailable()) { 
mostCurrent._obj_speech.startRecognition();
mostCurrent._obj_speech.startListening();
 };
 };
mostCurrent._modmain._restoreelectricalspinner(mostCurrent.activityBA,mostCurrent._spretest);
mostCurrent._modmain._restorevisualspinner(mostCurrent.activityBA,mostCurrent._spvisrt);
// A non-empty g_returncontlimit fills the continuity limit and is then emptied, so a later resume
// does not apply it again.
if ((mostCurrent._modmain._g_returncontlimit).equals("") == false) { 
mostCurrent._txtconlimit.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_returncontlimit));
mostCurrent._modmain._g_returncontlimit = "";
 };
// [CANCEL] from the list screen only clears the value. Any other non-empty value goes into the
// field that _openlisteditor recorded in _l_retlistedit, then triggers auto evaluation if that is
// on.
if ((mostCurrent._modmain._g_retlistval).equals("[CANCEL]")) { 
mostCurrent._modmain._g_retlistval = "";
 }else if((mostCurrent._modmain._g_retlistval).equals("") == false) { 
mostCurrent._l_retlistedit.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_retlistval));
mostCurrent._modmain._g_retlistval = "";
if ((mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_evaluatereadings();
 };
 };
mostCurrent._modmain._isdoubleclick(mostCurrent.activityBA);
mostCurrent._modmain._setphotobackground(mostCurrent.activityBA,mostCurrent._btnphoto);
// The visual-only flag skips the three electrical tests once and is then reset, so it affects a
// single resume.
if (mostCurrent._modmain._g_isvisualonly) { 
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btncon,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnpol,mostCurrent._modmain._c_skip);
mostCurrent._modmain._g_isvisualonly = false;
 };
return "";
}
/**
 * Sets the continuity and insulation status from the typed readings, but only while the visual
 * button does not read Fail. Continuity passes when reading <= limit; insulation is judged only
 * after continuity passes, and passes when reading >= limit. Example: readings 0.05 and 50 against
 * limits 0.1 and 1 give 0.05 <= 0.1 pass, then 50 >= 1 pass.
 */
public static String  _evaluatereadings() throws Exception{
double _m = 0;
if ((mostCurrent._btnvisual.getText()).equals("Fail") == false) { 
// Double.parseDouble throws NumberFormatException if _numericpart returns text that is not a
// number. The evaluation then stops with only earlier buttons updated.
_m = Double.parseDouble(mostCurrent._modmain._numericpart(mostCurrent.activityBA,mostCurrent._txtconres.getText()));
if (_m<=Double.parseDouble(mostCurrent._modmain._numericpart(mostCurrent.activityBA,mostCurrent._txtconlimit.getText()))) { 
mostCurrent._modmain._set_button(mostCurrent.activityBA,mostCurrent._btncon,mostCurrent._modmain._c_pass);
_m = Double.parseDouble(mostCurrent._modmain._numericpart(mostCurrent.activityBA,mostCurrent._txtinsres.getText()));
if (_m>=Double.parseDouble(mostCurrent._modmain._numericpart(mostCurrent.activityBA,mostCurrent._txtinslimit.getText()))) { 
mostCurrent._modmain._set_button(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_pass);
 }else {
mostCurrent._modmain._set_button(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_fail);
 };
 }else {
// A continuity fail marks insulation as skipped rather than judging it. Polarity is never changed
// here.
mostCurrent._modmain._set_button(mostCurrent.activityBA,mostCurrent._btncon,mostCurrent._modmain._c_fail);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_skip);
 };
 };
return "";
}
/**
 * Saves first when autosave is on, and the save finishes the activity only if its validation
 * checks pass. Otherwise Finish runs at once.
 */
public static String  _btnback_click() throws Exception{
// _confirmunsavedappliance picks the path: true hands control to the save sub, which finishes only
// after all four fields validate; false finishes at once.
if (mostCurrent._modmain._confirmunsavedappliance(mostCurrent.activityBA)) { 
_btnsave_click();
 }else {
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _btncablecalc_click() throws Exception{
// Opens the resistance calculator; a long click on the continuity field does the same.
Common.StartActivity(processBA,(Object)("ResistanceCalc"));
return "";
}
public static String  _btncon_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btncon);
return "";
}
public static String  _btnins_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btnins);
return "";
}
public static String  _btnnfc_click() throws Exception{
// NFC writing starts only when NFC is available. The retest period and test code are copied into
// modmain first, so the NFCWrite screen can read them.
if (mostCurrent._modmain._nfc_available(mostCurrent.activityBA)) { 
mostCurrent._modmain._g_retestperiod = mostCurrent._spretest._getselecteditem();
mostCurrent._modmain._g_testcode = "MANUAL-IEC";
Common.StartActivity(processBA,(Object)("NFCWrite"));
 };
return "";
}
/**
 * Starts the permission sub from state 0. The sub returns early while it waits for the permission
 * result.
 */
public static void  _btnphoto_click() throws Exception{
ResumableSub_btnPhoto_Click rsub = new ResumableSub_btnPhoto_Click(null);
rsub.resume(processBA, null);
}
// State machine: checks the camera permission, waits for the result and retries
public static class ResumableSub_btnPhoto_Click extends BA.ResumableSub {
/**
 * The parent argument is not read by the states below; every state reaches the screen through
 * mostCurrent.
 */
public ResumableSub_btnPhoto_Click(com.calmerio.kewpatapp.iecmanual parent) {
this.parent = parent;
}
com.calmerio.kewpatapp.iecmanual parent;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Each case sets its next state before breaking; the loop then dispatches to it. A return leaves
// the sub waiting until resume is called again.
case 0:
this.state = 1;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_permission = "android.permission.CAMERA";
 if (true) break;

// If the camera permission is already granted, the Photo screen opens (state 3) and the sub ends
// there. Otherwise it goes on to request the permission (state 4).
case 1:
this.state = 4;
if (_rp.Check(_permission)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.StartActivity(processBA,(Object)("Photo"));
return;

case 4:
this.state = 5;
// Requests the permission, then waits for activity_permissionresult; the result resumes this sub
// at state 11.
_rp.CheckAndRequest(processBA,_permission);
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 5;
// result[0] is the permission and result[1] the granted flag, in the order
// onRequestPermissionsResult packs them. A denial shows the explanation message.
_permission = (String) result[0];
_result = (Boolean) result[1];
mostCurrent._modmain._showpermissiondenied(mostCurrent.activityBA,_result,"You've denied permission to use the Camera.<BR><BR>You cannot take Photos.");
 if (true) break;

case 5:
this.state = 10;
if (_result) { 
this.state = 7;
}if (true) break;

// After a grant, the whole photo click restarts; the new run passes the check in state 1 and opens
// Photo.
case 7:
this.state = 10;
_btnphoto_click();
 if (true) break;

case 10:
this.state = -1;
if (true) break;
}
}
}
}
public static String  _btnpol_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btnpol);
// After the status change, a polarity Fail marks continuity and insulation as skipped.
if ((mostCurrent._btnpol.getText()).equals("Fail")) { 
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btncon,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_skip);
 };
return "";
}
public static String  _btnprint_click() throws Exception{
// Nothing happens unless the printer is ready. The overall status is computed before printing so
// the label shows the current results.
if (mostCurrent._modmain._printerready(mostCurrent.activityBA)) { 
mostCurrent._modmain._g_retestperiod = mostCurrent._spretest._getselecteditem();
mostCurrent._modmain._g_testcode = "MANUAL-IEC";
_updateoverallstatus();
mostCurrent._modmain._printlabel(mostCurrent.activityBA,false);
mostCurrent._modmain._setprintedbackground(mostCurrent.activityBA,mostCurrent._btnprint);
// If save after print is set, the save sub runs. When validation passes, that sub finishes the
// activity.
if ((mostCurrent._modmain._g_saveafterprint).equals(mostCurrent._modmain._c_yes)) { 
_btnsave_click();
 };
 };
return "";
}
public static String  _btnrisk_click() throws Exception{
// Sets the class to 1 and resets both returned retest indices to the no-period value before
// RiskAssess opens. Resume then restores the spinners.
mostCurrent._modmain._g_passedclass = BA.NumberToString(1);
mostCurrent._modmain._g_returnvisualindex = mostCurrent._modmain._c_no_retest_period;
mostCurrent._modmain._g_returnelectricalindex = mostCurrent._modmain._c_no_retest_period;
Common.StartActivity(processBA,(Object)("RiskAssess"));
return "";
}
/**
 * Starts the save sub from state 0. It may return at a validation failure or while sleeping
 * between frames.
 */
public static void  _btnsave_click() throws Exception{
ResumableSub_btnSave_Click rsub = new ResumableSub_btnSave_Click(null);
rsub.resume(processBA, null);
}
// State machine: validates the entries, stores the results, then lets the UI settle before finishing
public static class ResumableSub_btnSave_Click extends BA.ResumableSub {
public ResumableSub_btnSave_Click(com.calmerio.kewpatapp.iecmanual parent) {
this.parent = parent;
}
com.calmerio.kewpatapp.iecmanual parent;
/**
 * step43 and limit43 drive the pause loop at the end; _q counts its iterations.
 */
int step43;
int limit43;
int _q = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

// Each of the four fields (continuity result, insulation result, continuity limit, insulation
// limit) is validated in turn. The first failure returns with nothing stored, so the user stays on
// the screen to correct it.
case 1:
this.state = 6;
if (mostCurrent._modmain._validate_value(mostCurrent.activityBA,mostCurrent._txtconres,"Continuity Result")==false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (mostCurrent._modmain._validate_value(mostCurrent.activityBA,mostCurrent._txtinsres,"Insulation Result")==false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
return;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if (mostCurrent._modmain._validate_value(mostCurrent.activityBA,mostCurrent._txtconlimit,"Continuity Limit")==false) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
return;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 24;
if (mostCurrent._modmain._validate_value(mostCurrent.activityBA,mostCurrent._txtinslimit,"Insulation Limit")==false) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
return;

// Validation passed. The overall status is computed before the record is filled, and the class is
// set to I.
case 24:
this.state = 25;
_updateoverallstatus();
mostCurrent._modmain._g_appclass = "I";
mostCurrent._modmain._g_engineer = mostCurrent._modmain._g_yourengineer.trim();
 if (true) break;

// Notes are upper-cased only when the upper-case text setting is yes; both branches trim.
case 25:
this.state = 30;
if ((mostCurrent._modmain._g_textupper).equals(mostCurrent._modmain._c_yes)) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
mostCurrent._modmain._g_notes = mostCurrent._txtnotes.getText().toUpperCase().trim();
 if (true) break;

case 29:
this.state = 30;
mostCurrent._modmain._g_notes = mostCurrent._txtnotes.getText().trim();
 if (true) break;

case 30:
this.state = 31;
mostCurrent._modmain._g_retestperiod = mostCurrent._spretest._getselecteditem();
mostCurrent._modmain._g_visualretestperiod = mostCurrent._spvisrt._getselecteditem();
mostCurrent._modmain._g_photopath = mostCurrent._modmain._g_returnphotofilename;
mostCurrent._modmain._g_testcode = "MANUAL-IEC";
// Saves the appliance from the globals set above, before any results are added.
mostCurrent._modmain._saveappliance(mostCurrent.activityBA);
 if (true) break;

case 31:
this.state = 34;
// For an edit, results stored under the edited id are deleted here. g_currenteditid is reset only
// in state 42, so it still holds that id at this point.
if (mostCurrent._modmain._g_isedit) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
mostCurrent._modmain._deleteresults(mostCurrent.activityBA,mostCurrent._modmain._g_currenteditid);
 if (true) break;

case 34:
this.state = 39;
// With the itemized visual check off, one Visual result comes from the button. With it on, seven
// item results come from the visual globals. Polarity, continuity and insulation follow in both
// cases.
if ((mostCurrent._modmain._g_visualcop4).equals(mostCurrent._modmain._c_no)) { 
this.state = 36;
}else {
this.state = 38;
}if (true) break;

case 36:
this.state = 39;
mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Visual","","",mostCurrent._btnvisual.getText());
 if (true) break;

case 38:
this.state = 39;
mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Socket","","",mostCurrent._modmain._g_vissocket);
mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Plug","","",mostCurrent._modmain._g_visplug);
mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Switch","","",mostCurrent._modmain._g_visswitch);
mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Flex","","",mostCurrent._modmain._g_visflex);
mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Body","","",mostCurrent._modmain._g_visbody);
mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Environment","","",mostCurrent._modmain._g_visenvironment);
mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Continued Use","","",mostCurrent._modmain._g_viscontinueduse);
 if (true) break;

case 39:
this.state = 40;
mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Polarity","","",mostCurrent._btnpol.getText());
// Continuity and insulation are stored with their limit, reading and status. Polarity has no limit
// or reading.
mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Continuity",mostCurrent._txtconlimit.getText(),mostCurrent._txtconres.getText(),mostCurrent._btncon.getText());
mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Insulation",mostCurrent._txtinslimit.getText(),mostCurrent._txtinsres.getText(),mostCurrent._btnins.getText());
 if (true) break;

case 40:
this.state = 43;
if (mostCurrent._modmain._g_isedit) { 
this.state = 42;
}if (true) break;

// Leaving edit mode so the next record on any screen is a new one.
case 42:
this.state = 43;
mostCurrent._modmain._g_isedit = false;
mostCurrent._modmain._g_currenteditid = mostCurrent._modmain._c_nocurrenteditid;
 if (true) break;

// Remembers these limits; the next activity_create uses them instead of the 0.1 and 1 defaults.
case 43:
this.state = 44;
mostCurrent._modmain._g_lastieccont = mostCurrent._txtconlimit.getText();
mostCurrent._modmain._g_lastiecins = mostCurrent._txtinslimit.getText();
 if (true) break;

case 44:
this.state = 49;
if ((mostCurrent._modmain._g_showtips).equals(mostCurrent._modmain._c_yes)) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 49;
Common.ToastMessageShow(BA.ObjectToCharSequence("Test Results Added"),false);
 if (true) break;

case 49:
this.state = 50;
_q = 0;
if (true) break;

// Loop for _q from 1 to 10 with step 1. Each pass sleeps 0 ms, which yields to the message queue
// and resumes the sub, so ten queued turns run before Finish in state 53.
case 50:
this.state = 53;
step43 = 1;
limit43 = (int) (10);
_q = (int) (1) ;
this.state = 54;
if (true) break;

case 52:
this.state = 55;
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 56;
return;
case 56:
this.state = 55;
 if (true) break;

case 53:
this.state = -1;
mostCurrent._activity.Finish();
 if (true) break;

case 54:
this.state = 53;
// The condition handles either step sign. With step 1 and limit 10 it runs states 52 to 55 ten
// times, then falls to state 53.
if ((step43 > 0 && _q <= limit43) || (step43 < 0 && _q >= limit43)) this.state = 52;
if (true) break;

case 55:
this.state = 54;
_q = ((int)(0 + _q + step43 )) ;
if (true) break;
}
}
}
}
/**
 * A visual Fail marks polarity, continuity and insulation as skipped. Any other result leaves them
 * unchanged.
 */
public static String  _btnvisual_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btnvisual);
if ((mostCurrent._btnvisual.getText()).equals("Fail")) { 
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btncon,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnpol,mostCurrent._modmain._c_skip);
 };
return "";
}
/**
 * A long press skips all three electrical tests without changing the visual status.
 */
public static String  _btnvisual_longclick() throws Exception{
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btncon,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnpol,mostCurrent._modmain._c_skip);
return "";
}
/**
 * Opens the ListItems picker for one field and records that field in _l_retlistedit.
 * activity_resume later writes the chosen value into it. Fields other than notes also set the list
 * prefix to [NONE].
 */
public static String  _openlisteditor(anywheresoftware.b4a.objects.EditTextWrapper _efield,String _friendlyname) throws Exception{
if ((_efield).equals((Object)(mostCurrent._txtnotes)) == false) { 
mostCurrent._modmain._g_retlistprefix = "[NONE]";};
mostCurrent._modmain._g_retlistkey = _friendlyname;
mostCurrent._l_retlistedit = _efield;
Common.StartActivity(processBA,(Object)("ListItems"));
return "";
}
public static String  _event_obj_speech_onerror(int _error,String _msg) throws Exception{
// Listening is not restarted when speech is marked unavailable or the error code is 8. For every
// other error it restarts.
if ((mostCurrent._modmain._g_speechavailable).equals(mostCurrent._modmain._c_no) || _error==8) { 
if (true) return "";
};
mostCurrent._obj_speech.startListening();
return "";
}
/**
 * Acts on the first recognised phrase only. Phrases starting with a keyword fill a value, exact
 * words run a command, and listening is restarted at the end whatever was heard.
 */
public static String  _event_obj_speech_onresults(anywheresoftware.b4a.objects.collections.List _results) throws Exception{
String _heard = "";
String _note = "";
String _nn = "";
if (_results.getSize()>=1) { 
mostCurrent._modmain._log_words_heard(mostCurrent.activityBA,_results);
_heard = BA.ObjectToString(_results.Get((int) (0)));
// insulation is tested before ins, because every phrase starting with insulation also starts with
// ins; the longer keyword must be stripped first. continuity and earth both fill the continuity
// reading.
if (_heard.startsWith("insulation")) { 
if ((mostCurrent._modmain._heard_value(mostCurrent.activityBA,_heard,"insulation")).equals("") == false) { 
mostCurrent._txtinsres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._heard_value(mostCurrent.activityBA,_heard,"insulation")));};
 }else if(_heard.startsWith("ins")) { 
if ((mostCurrent._modmain._heard_value(mostCurrent.activityBA,_heard,"ins")).equals("") == false) { 
mostCurrent._txtinsres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._heard_value(mostCurrent.activityBA,_heard,"ins")));};
 }else if(_heard.startsWith("continuity")) { 
if ((mostCurrent._modmain._heard_value(mostCurrent.activityBA,_heard,"continuity")).equals("") == false) { 
mostCurrent._txtconres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._heard_value(mostCurrent.activityBA,_heard,"continuity")));};
 }else if(_heard.startsWith("earth")) { 
if ((mostCurrent._modmain._heard_value(mostCurrent.activityBA,_heard,"earth")).equals("") == false) { 
mostCurrent._txtconres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._heard_value(mostCurrent.activityBA,_heard,"earth")));};
 }else if(_heard.startsWith("electrical period") || _heard.startsWith("electrical .")) { 
if (mostCurrent._modmain._heard_period_index(mostCurrent.activityBA,_heard,true)>0) { 
mostCurrent._spretest._setselectedindex(mostCurrent._modmain._heard_period_index(mostCurrent.activityBA,_heard,true));};
 }else if(_heard.startsWith("visual period") || _heard.startsWith("visual .")) { 
if (mostCurrent._modmain._heard_period_index(mostCurrent.activityBA,_heard,false)>0) { 
mostCurrent._spvisrt._setselectedindex(mostCurrent._modmain._heard_period_index(mostCurrent.activityBA,_heard,false));};
 }else if(_heard.startsWith("note")) { 
// replace removes every occurrence of note in the phrase, not only the leading word, before
// trimming.
_note = _heard.replace("note","").trim();
if ((mostCurrent._modmain._g_textupper).equals(mostCurrent._modmain._c_yes)) { 
_nn = _note.toUpperCase();}
else {
_nn = _note;};
mostCurrent._txtnotes.setText(BA.ObjectToCharSequence(_nn));
 }else if(_heard.equals("visual")) { 
mostCurrent._modmain._set_statusviaheard(mostCurrent.activityBA,mostCurrent._btnvisual);
 }else if(_heard.equals("polarity")) { 
mostCurrent._modmain._set_statusviaheard(mostCurrent.activityBA,mostCurrent._btnpol);
 }else if(_heard.equals("camera")) { 
_btnphoto_click();
 }else if(_heard.equals("save")) { 
_btnsave_click();
 }else if(_heard.equals("abort") || _heard.equals("cancel")) { 
mostCurrent._activity.Finish();
 }else if(_heard.equals("reset")) { 
mostCurrent._activity.RemoveAllViews();
_activity_create(false);
 };
// After any phrase, the readings are re-evaluated when auto status is on, so a spoken reading
// updates the status buttons at once.
if ((mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_evaluatereadings();
 };
mostCurrent._obj_speech.startListening();
 };
return "";
}
/**
 * Gives every view field a new empty wrapper. It runs before activity_create, so LoadLayout has a
 * wrapper to bind for each view.
 */
public static String  _globals() throws Exception{
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblheadertitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_retlistedit = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imgedit = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblappid = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldescription = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllimitheader = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblresultheader = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnvisual = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblvisual = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcon = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtconres = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtconlimit = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btncon = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblins = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtinsres = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtinslimit = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnins = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblpol = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnpol = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spretest = new com.calmerio.kewpatapp.slspinner();
mostCurrent._spvisrt = new com.calmerio.kewpatapp.slspinner();
mostCurrent._btnrisk = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblvisrt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblelecrt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btncablecalc = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._txtnotes = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._iconpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttonpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._line01 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnphoto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnprint = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnnfc = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._obj_speech = new com.calmerio.kewpatapp.xspeechrecognizer();
return "";
}
/**
 * Resets all five inputs to the normal background, then highlights the selected one. The highlight
 * must come last, or the reset would overwrite it.
 */
public static String  _applyeditbackgrounds(anywheresoftware.b4a.objects.EditTextWrapper _eselected) throws Exception{
mostCurrent._txtconlimit.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
mostCurrent._txtconres.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
mostCurrent._txtinslimit.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
mostCurrent._txtinsres.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
mostCurrent._txtnotes.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
_eselected.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._highlightbackground(mostCurrent.activityBA).getObject()));
return "";
}
/**
 * Positions every view as a percentage of the screen. Columns are labels at 3 %, limits at 26 %,
 * readings at 52 % and status buttons at 78 %, and the rows stack visual, polarity, continuity and
 * insulation.
 */
public static String  _layoutviews() throws Exception{
String _textvpx = "";
String _vgap = "";
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"IEC / EXT Lead",mostCurrent._imgheader);
// Row height is 7 % and the gap 2 % of the height, stored as text and parsed back per use. On a
// 1000 px tall screen, polarity sits 70 + 20 = 90 px below the visual row's top.
_textvpx = BA.NumberToString(Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_vgap = BA.NumberToString(Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._imgedit.setTop(Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._imgedit.setLeft(Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._imgedit.setWidth(Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._imgedit.setHeight(Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblappid.setTop(mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+Common.DipToCurrent((int) (4)));
mostCurrent._lblappid.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblappid.setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lblappid.setHeight(Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblappid);
mostCurrent._line01.setTop(mostCurrent._lblappid.getTop()+mostCurrent._lblappid.getHeight()+Common.DipToCurrent((int) (4)));
mostCurrent._line01.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._line01.setWidth(Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._line01.setHeight(Common.DipToCurrent((int) (1)));
// Both column headers sit 10 dip under the appliance id and line up with the limit (26 %) and
// reading (52 %) columns.
mostCurrent._lbllimitheader.setTop(mostCurrent._lblappid.getTop()+mostCurrent._lblappid.getHeight()+Common.DipToCurrent((int) (10)));
mostCurrent._lbllimitheader.setLeft(Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._lbllimitheader.setWidth(Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lbllimitheader.setHeight(Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbllimitheader);
mostCurrent._lblresultheader.setTop(mostCurrent._lblappid.getTop()+mostCurrent._lblappid.getHeight()+Common.DipToCurrent((int) (10)));
mostCurrent._lblresultheader.setLeft(Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._lblresultheader.setWidth(Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblresultheader.setHeight(Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblresultheader);
mostCurrent._lblvisual.setTop(mostCurrent._lbllimitheader.getTop()+mostCurrent._lbllimitheader.getHeight());
mostCurrent._lblvisual.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblvisual.setWidth(Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblvisual.setHeight((int)(Double.parseDouble(_textvpx)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblvisual);
mostCurrent._btnvisual.setTop(mostCurrent._lbllimitheader.getTop()+mostCurrent._lbllimitheader.getHeight());
mostCurrent._btnvisual.setLeft(Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnvisual.setWidth(Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnvisual.setHeight((int)(Double.parseDouble(_textvpx)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnvisual);
// Each row's top is the previous row's top plus its height plus the gap, so moving or resizing one
// row shifts every row below it.
mostCurrent._lblpol.setTop((int)(mostCurrent._btnvisual.getTop()+mostCurrent._btnvisual.getHeight()+Double.parseDouble(_vgap)));
mostCurrent._lblpol.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblpol.setWidth(Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblpol.setHeight((int)(Double.parseDouble(_textvpx)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblpol);
mostCurrent._btnpol.setTop((int)(mostCurrent._btnvisual.getTop()+mostCurrent._btnvisual.getHeight()+Double.parseDouble(_vgap)));
mostCurrent._btnpol.setLeft(Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnpol.setWidth(Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnpol.setHeight((int)(Double.parseDouble(_textvpx)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnpol);
mostCurrent._lblcon.setTop((int)(mostCurrent._btnpol.getTop()+mostCurrent._btnpol.getHeight()+Double.parseDouble(_vgap)));
mostCurrent._lblcon.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblcon.setWidth(Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblcon.setHeight((int)(Double.parseDouble(_textvpx)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblcon);
mostCurrent._txtconlimit.setTop((int)(mostCurrent._btnpol.getTop()+mostCurrent._btnpol.getHeight()+Double.parseDouble(_vgap)));
mostCurrent._txtconlimit.setLeft(Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._txtconlimit.setWidth(Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._txtconlimit.setHeight((int)(Double.parseDouble(_textvpx)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtconlimit);
mostCurrent._txtconres.setTop((int)(mostCurrent._btnpol.getTop()+mostCurrent._btnpol.getHeight()+Double.parseDouble(_vgap)));
mostCurrent._txtconres.setLeft(Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._txtconres.setWidth(Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._txtconres.setHeight((int)(Double.parseDouble(_textvpx)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtconres);
mostCurrent._btncon.setTop((int)(mostCurrent._btnpol.getTop()+mostCurrent._btnpol.getHeight()+Double.parseDouble(_vgap)));
mostCurrent._btncon.setLeft(Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btncon.setWidth(Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btncon.setHeight((int)(Double.parseDouble(_textvpx)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btncon);
mostCurrent._lblins.setTop((int)(mostCurrent._btncon.getTop()+mostCurrent._btncon.getHeight()+Double.parseDouble(_vgap)));
mostCurrent._lblins.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblins.setWidth(Common.PerXToCurrent((float) (22),mostCurrent.activityBA));
mostCurrent._lblins.setHeight((int)(Double.parseDouble(_textvpx)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblins);
mostCurrent._txtinslimit.setTop((int)(mostCurrent._btncon.getTop()+mostCurrent._btncon.getHeight()+Double.parseDouble(_vgap)));
mostCurrent._txtinslimit.setLeft(Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._txtinslimit.setWidth(Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._txtinslimit.setHeight((int)(Double.parseDouble(_textvpx)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtinslimit);
mostCurrent._txtinsres.setTop((int)(mostCurrent._btncon.getTop()+mostCurrent._btncon.getHeight()+Double.parseDouble(_vgap)));
mostCurrent._txtinsres.setLeft(Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._txtinsres.setWidth(Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._txtinsres.setHeight((int)(Double.parseDouble(_textvpx)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtinsres);
mostCurrent._btnins.setTop((int)(mostCurrent._btncon.getTop()+mostCurrent._btncon.getHeight()+Double.parseDouble(_vgap)));
mostCurrent._btnins.setLeft(Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnins.setWidth(Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnins.setHeight((int)(Double.parseDouble(_textvpx)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnins);
// The panel starts at -1 % and is 102 % wide, so it overhangs both screen edges by 1 %.
mostCurrent._buttonpanel.setTop(Common.PerYToCurrent((float) (69.5),mostCurrent.activityBA));
mostCurrent._buttonpanel.setLeft((int) (-Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._buttonpanel.setWidth(Common.PerXToCurrent((float) (102),mostCurrent.activityBA));
mostCurrent._buttonpanel.setHeight(Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._buttonpanel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._altpaneldrawable(mostCurrent.activityBA).getObject()));
mostCurrent._btnrisk.setTop(Common.PerYToCurrent((float) (72),mostCurrent.activityBA));
mostCurrent._btnrisk.setLeft(Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnrisk.setWidth(Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnrisk.setHeight(Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnrisk);
// Both retest spinners sit at 70 % height inside the panel: visual under the limit column and
// electrical under the reading column, each with its caption directly below.
mostCurrent._spretest._settop(Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._spretest._setleft(Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._spretest._setwidth(Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._spretest._setheight(Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylespinner(mostCurrent.activityBA,mostCurrent._spretest,true);
mostCurrent._lblelecrt.setTop((int)(mostCurrent._spretest._gettop()+mostCurrent._spretest._getheight()+Common.DipToCurrent((int) (0))));
mostCurrent._lblelecrt.setLeft(Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._lblelecrt.setWidth(Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblelecrt.setHeight(Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylesmalllabel(mostCurrent.activityBA,mostCurrent._lblelecrt);
mostCurrent._spvisrt._settop(Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._spvisrt._setleft(Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._spvisrt._setwidth(Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._spvisrt._setheight(Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylespinner(mostCurrent.activityBA,mostCurrent._spvisrt,true);
mostCurrent._lblvisrt.setTop((int)(mostCurrent._spvisrt._gettop()+mostCurrent._spvisrt._getheight()+Common.DipToCurrent((int) (0))));
mostCurrent._lblvisrt.setLeft(Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._lblvisrt.setWidth(Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblvisrt.setHeight(Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylesmalllabel(mostCurrent.activityBA,mostCurrent._lblvisrt);
mostCurrent._btncablecalc.setTop(Common.PerYToCurrent((float) (72),mostCurrent.activityBA));
mostCurrent._btncablecalc.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._btncablecalc.setWidth(Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btncablecalc.setHeight(Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btncablecalc);
// Notes sit 8 dip below the cable calculator button and span 94 % of the width.
mostCurrent._txtnotes.setTop((int)(mostCurrent._btncablecalc.getTop()+mostCurrent._btncablecalc.getHeight()+Common.DipToCurrent((int) (8))));
mostCurrent._txtnotes.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._txtnotes.setWidth(Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._txtnotes.setHeight(Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtnotes,"Notes - "+mostCurrent._modmain._c_hint);
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// The five bottom icons use 10 % of the width for both sides, so they stay square, and all sit at
// 93 % height.
mostCurrent._btnback.setTop(Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnback.setLeft(Common.PerXToCurrent((float) (6.3),mostCurrent.activityBA));
mostCurrent._btnback.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnback.setHeight(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnphoto.setTop(Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnphoto.setLeft(Common.PerXToCurrent((float) (26.6),mostCurrent.activityBA));
mostCurrent._btnphoto.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnphoto.setHeight(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnnfc.setTop(Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnnfc.setLeft(Common.PerXToCurrent((float) (45.4),mostCurrent.activityBA));
mostCurrent._btnnfc.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnnfc.setHeight(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnprint.setTop(Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnprint.setLeft(Common.PerXToCurrent((float) (63.23),mostCurrent.activityBA));
mostCurrent._btnprint.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnprint.setHeight(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnsave.setTop(Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnsave.setLeft(Common.PerXToCurrent((float) (81.56),mostCurrent.activityBA));
mostCurrent._btnsave.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnsave.setHeight(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Computes the overall result and stores it in modmain, then applies it there. Any of continuity,
 * insulation, polarity or visual equal to the fail constant makes it fail; skipped tests do not.
 */
public static String  _updateoverallstatus() throws Exception{
String _overallvisual = "";
mostCurrent._modmain._g_labelvisualonly = false;
// The visual result comes from the button when the itemized check is off. Otherwise it comes from
// the itemized inspection, fail if any item failed.
_overallvisual = mostCurrent._modmain._c_fail;
if ((mostCurrent._modmain._g_visualcop4).equals(mostCurrent._modmain._c_no)) { 
_overallvisual = mostCurrent._btnvisual.getText();
 }else {
if (mostCurrent._modmain._visualinspectionfailed(mostCurrent.activityBA)) { 
_overallvisual = mostCurrent._modmain._c_fail;
 }else {
_overallvisual = mostCurrent._modmain._c_pass;
 };
 };
if ((mostCurrent._btncon.getText()).equals(mostCurrent._modmain._c_fail) || (mostCurrent._btnins.getText()).equals(mostCurrent._modmain._c_fail) || (mostCurrent._btnpol.getText()).equals(mostCurrent._modmain._c_fail) || (_overallvisual).equals(mostCurrent._modmain._c_fail)) { 
mostCurrent._modmain._g_overallstatus = mostCurrent._modmain._c_fail;
 }else {
mostCurrent._modmain._g_overallstatus = mostCurrent._modmain._c_pass;
 };
// The label is marked visual-only only when continuity, insulation and polarity are all skipped.
if ((mostCurrent._btncon.getText()).equals(mostCurrent._modmain._c_skip)) { 
if ((mostCurrent._btnins.getText()).equals(mostCurrent._modmain._c_skip)) { 
if ((mostCurrent._btnpol.getText()).equals(mostCurrent._modmain._c_skip)) { 
mostCurrent._modmain._g_labelvisualonly = true;
 };
 };
 };
mostCurrent._modmain._applyoverallstatus(mostCurrent.activityBA);
return "";
}
public static String  _txtcon_longclick() throws Exception{
Common.StartActivity(processBA,(Object)("ResistanceCalc"));
return "";
}
public static String  _txtconlimit_click() throws Exception{
return "";
}
/**
 * Auto evaluation runs only when focus is lost, after editing ends. Select-all and highlight run
 * on both gain and loss of focus.
 */
public static String  _txtconlimit_focuschanged(boolean _hasfocus) throws Exception{
if (!_hasfocus) { 
if ((mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_evaluatereadings();};
 };
if ((mostCurrent._modmain._g_selectval).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtconlimit.SelectAll();};
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applyeditbackgrounds(mostCurrent._txtconlimit);};
return "";
}
public static String  _txtconlimit_longclick() throws Exception{
_openlisteditor(mostCurrent._txtconlimit,"Continuity Limit");
return "";
}
/**
 * Text longer than the value limit is reverted to the old text. The early return keeps auto-result
 * from using the rejected text. Otherwise auto-result fills the continuity reading from the new
 * limit, with false selecting continuity.
 */
public static String  _txtconlimit_textchanged(String _oldtext,String _newtext) throws Exception{
if (_newtext.length()>mostCurrent._modmain._c_maxlen_vals) { 
mostCurrent._txtconlimit.setText(BA.ObjectToCharSequence(_oldtext));
if (true) return "";};
if ((mostCurrent._modmain._g_autoresult).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtconres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._defaultresult(mostCurrent.activityBA,false,_newtext)));
 };
return "";
}
public static String  _txtconres_click() throws Exception{
return "";
}
public static String  _txtconres_focuschanged(boolean _hasfocus) throws Exception{
if (!_hasfocus) { 
if ((mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_evaluatereadings();};
 };
if ((mostCurrent._modmain._g_selectval).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtconres.SelectAll();};
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applyeditbackgrounds(mostCurrent._txtconres);};
return "";
}
public static String  _txtconres_longclick() throws Exception{
_openlisteditor(mostCurrent._txtconres,"Continuity Result");
return "";
}
/**
 * Readings are only capped in length, with no auto-result, so typing a reading never changes its
 * limit.
 */
public static String  _txtconres_textchanged(String _oldtext,String _newtext) throws Exception{
if (_newtext.length()>mostCurrent._modmain._c_maxlen_vals) { 
mostCurrent._txtconres.setText(BA.ObjectToCharSequence(_oldtext));};
return "";
}
public static String  _txtinslimit_click() throws Exception{
return "";
}
public static String  _txtinslimit_focuschanged(boolean _hasfocus) throws Exception{
if (!_hasfocus) { 
if ((mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_evaluatereadings();};
 };
if ((mostCurrent._modmain._g_selectval).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtinslimit.SelectAll();};
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applyeditbackgrounds(mostCurrent._txtinslimit);};
return "";
}
public static String  _txtinslimit_longclick() throws Exception{
_openlisteditor(mostCurrent._txtinslimit,"Insulation Limit");
return "";
}
/**
 * Same length cap as the continuity limit. The true flag asks _defaultresult for an insulation
 * reading for the new limit.
 */
public static String  _txtinslimit_textchanged(String _oldtext,String _newtext) throws Exception{
if (_newtext.length()>mostCurrent._modmain._c_maxlen_vals) { 
mostCurrent._txtinslimit.setText(BA.ObjectToCharSequence(_oldtext));
if (true) return "";};
if ((mostCurrent._modmain._g_autoresult).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtinsres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._defaultresult(mostCurrent.activityBA,true,_newtext)));};
return "";
}
public static String  _txtinsres_click() throws Exception{
return "";
}
public static String  _txtinsres_focuschanged(boolean _hasfocus) throws Exception{
if (!_hasfocus) { 
if ((mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_evaluatereadings();};
 };
if ((mostCurrent._modmain._g_selectval).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtinsres.SelectAll();};
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applyeditbackgrounds(mostCurrent._txtinsres);};
return "";
}
public static String  _txtinsres_longclick() throws Exception{
_openlisteditor(mostCurrent._txtinsres,"Insulation Result");
return "";
}
public static String  _txtinsres_textchanged(String _oldtext,String _newtext) throws Exception{
if (_newtext.length()>mostCurrent._modmain._c_maxlen_vals) { 
mostCurrent._txtinsres.setText(BA.ObjectToCharSequence(_oldtext));};
return "";
}
public static String  _txtnotes_click() throws Exception{
return "";
}
public static String  _txtnotes_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applyeditbackgrounds(mostCurrent._txtnotes);};
return "";
}
/**
 * The notes field is the only one that opens the picker without setting the [NONE] prefix.
 */
public static String  _txtnotes_longclick() throws Exception{
_openlisteditor(mostCurrent._txtnotes,"Note");
return "";
}
/**
 * Notes use their own, separate length limit; longer text is reverted to the previous value.
 */
public static String  _txtnotes_textchanged(String _oldtext,String _newtext) throws Exception{
if (_newtext.length()>mostCurrent._modmain._c_maxlen_note) { 
mostCurrent._txtnotes.setText(BA.ObjectToCharSequence(_oldtext));};
return "";
}
}

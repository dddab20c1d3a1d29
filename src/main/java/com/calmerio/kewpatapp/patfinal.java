/*
 * Shows the extra-details screen for the current appliance: make, model, serial, fuse rating,
 * price/repair code, two notes and a fail reason. From it the user can print a label, write NFC,
 * scan a barcode or save the appliance with its test results. Android lifecycle callbacks in the
 * first half feed the BA runtime, which raises the lower-case activity, click, focus and speech
 * events handled by the static underscore methods further down. Those handlers reach views through
 * the static mostCurrent instance and share data with the rest of the program through fields of
 * _modmain and _patscreen. Saving runs as a resumable state machine that writes the appliance, its
 * visual checks and its measured tests, yields ten times, then finishes the activity.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance counts as live: mostCurrent points at it from onCreate or onResume until
 * onPause, and most callbacks return early when invoked on any other instance.
 */
public class patfinal extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static event handler below
	 * reaches its views through this field rather than through an instance reference.
	 */
	public static patfinal mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout once the layout has a
	 * width, so any later queued poll returns without calling afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * Static, so it stays true only until the first activity_create in this process has run; it is
	 * passed to that event as FirstTime and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate using the application context, then reused by
	 * every later instance; onCreate treats null here as a fresh process.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set by onPause when the activity is only being hidden rather than finished; the next
     * onCreate finishes that instance if it is still alive. The weak reference lets a destroyed
     * activity be collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer to subExists("activity_keypress"): null until the first key press, so the
     * lookup runs at most once per instance. onKeyUpSubExist below works the same way for
     * activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
    /**
     * Loads the class named main in this package by reflection and invokes its static
     * initializeProcessGlobals. Any failure is rethrown unchecked, so it propagates out of
     * afterFirstLayout rather than letting the screen start without process globals.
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
       mostCurrent = this; 
	   // First creation in this process: build the process-wide BA, load the sub table for this
	   // class and record the display density for layout scaling, e.g. 2.0 on a typical xhdpi
	   // screen.
	   if (processBA == null) {
		   processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.patfinal");
	   processBA.loadHtSubs(this.getClass());
       float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
       BALayout.setDeviceScale(deviceScale);
       
	}
        else if (previousOne != null) {
			// The earlier instance may already be collected (null) or may be this same object;
			// only a different live instance is finished.
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (patfinal).");
                p.finish();
			}
		}
		
		// Marked paused until afterFirstLayout has raised activity_create and activity_resume;
		// onPause sets the flag again.
		processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before content is set, so this must stay ahead of
		// setContentView below.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		if (!includeTitle) {
        	this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        			WindowManager.LayoutParams.FLAG_FULLSCREEN); 
        }
		// Drops the weak reference to the previous instance's activity BA; afterFirstLayout stores
		// the new one once it exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views cannot be sized until the layout has been measured, so creation continues in
        // WaitForLayout, which polls every 5 ms. The first poll is posted here only when the
        // starter helper returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while this one waited for layout; in that
        // case the stale instance stops here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.patfinal");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the counter the view wrappers use for ids before the layout's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in the runtime's shell mode: SHELL is raised on first creation only, and CREATE
        // hands over this activity's objects before the wrapper is reinitialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.patfinal", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals first, then _globals creates fresh view wrappers, and
        // only then can activity_create load the layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (patfinal) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can change mostCurrent; when it does, activity_resume is not raised for
		// this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (patfinal) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called reflectively, so the menu is
        // rebuilt with any items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
        @Override
        public void addMenuItem(B4AMenuItem item) {
			// The list is created on the first item; if nothing is added it stays null and
			// onCreateOptionsMenu shows no menu.
			if (menuItems == null)
				menuItems = new ArrayList<B4AMenuItem>();
			menuItems.add(item);
		}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Reflection keeps this working where ActionBar is missing; any
            // failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook returning true has built the menu itself, so the B4A items are not added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false tells Android not to show a menu at all.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM; it applies only to items
				        // flagged addToBar and is set reflectively because the method dates from
				        // API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so an item named "MnuHelp" raises
			// "mnuhelp_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home button is handled here; every other item goes through its own click
    // listener.
    if (item.getItemId() == android.R.id.home) {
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
       // Raised only when a handler exists, with hasFocus as its single argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Routes a menu item click to the handler named after the item, with the item's title as the
	 * sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return patfinal.class;
	}
	// Returns null when the key was not handled here and should go to the default handler.
	private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		// A hook that consumes the key stops all further handling.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is consumed at once, and activity_keypress runs
            // from a later handler post; that deferred run decides whether to finish.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;               
                BA.handler.post(hk);
                return true;
            }
            else if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
		}
        return null;
	}
    @Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event) { 
        // null means the key was not taken here, so the system handler gets it.
        Boolean res = onKeyDownHandler(keyCode, event);
        if (res != null)
            return res;
		return super.onKeyDown(keyCode, event); 
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
                return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // A handler that returns nothing, or true, consumes the key; only an explicit false
            // passes it on.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (patfinal) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on, static handlers see no live instance until onResume sets it again.
        mostCurrent = null;
        // A hidden but unfinished instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed activity must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message rather than inline; ResumeMessage checks on
        	// arrival that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Raises activity_resume from the message loop. It holds the activity weakly and does nothing
     * if mostCurrent is null or is another activity, e.g. when onPause ran before the message
     * arrived.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            patfinal mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (patfinal) Resume **");
            // Checked again because setActivityPaused and the log run between the two reads of
            // mostCurrent.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The runtime dispatches the result to whichever caller started the request; the hook
        // receives only the two codes, not the returned data.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    /**
     * Raises the globals event, which runs _globals and replaces every view wrapper with a new
     * one.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // One activity_permissionresult event per requested permission; the flag is true when the
    // grant result is 0, PackageManager.PERMISSION_GRANTED. Two permissions, one granted, give two
    // events with true and false. grantResults must be at least as long as permissions.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

	/**
	 * Polls every 5 ms until the current layout has a non-zero width, pins the layout params to
	 * the measured size, and then runs afterFirstLayout once. It stops without action if layout
	 * already completed or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the params to the measured pixels keeps later percentage-based positioning
			// working against a stable size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	/**
	 * Runs the activity_keypress handler for a key, either inline through runDirectly or posted
	 * with kc set.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// The handler returning nothing or true consumes the key. An explicit false for the
			// back key finishes the activity; for any other key it returns false so default
			// handling applies.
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

/**
 * View and helper wrappers for this screen. _globals creates every one of them on each creation,
 * then _activity_create loads the layout and _layout_views positions them.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheadertitle = null;
public com.AB.ABZxing.ABZxing zxing = null;
public anywheresoftware.b4a.objects.EditTextWrapper _l_retlistedit = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgedit = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblappid = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _line01 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmake = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtmake = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmodel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtmodel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblappserial = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtappserial = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfuse = null;
/**
 * Custom fuse spinner; _activity_create initialises it and fills it from _fuselist before any
 * index is selected.
 */
public com.calmerio.kewpatapp.slspinner _spnfuse = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprcode = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtprcode = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnotes2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnotes2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnotes3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnotes3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpricerepair = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnscan = null;
public anywheresoftware.b4a.objects.PanelWrapper _iconpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnfc = null;
/**
 * Fuse choices in spinner order; index 13 is "NA", which _loadsaveddata falls back to for unknown
 * stored values.
 */
public anywheresoftware.b4a.objects.collections.List _fuselist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnprint = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfail = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfail = null;
/**
 * Speech recognizer created by _globals but started only in _activity_resume when recognition is
 * both enabled and available.
 */
public com.calmerio.kewpatapp.xspeechrecognizer _obj_speech = null;
public b4a.example.dateutils _dateutils = null;
public com.calmerio.kewpatapp.main _main_2 = null;
public com.calmerio.kewpatapp.memoryoptions _memoryoptions = null;
public com.calmerio.kewpatapp.logopopup _logopopup = null;
public com.calmerio.kewpatapp.labelsettings _labelsettings = null;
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
public com.calmerio.kewpatapp.setupmenu _setupmenu = null;
public com.calmerio.kewpatapp.displayresults _displayresults = null;
public com.calmerio.kewpatapp.help _help = null;
public com.calmerio.kewpatapp.iecmanual _iecmanual = null;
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
 * Loads the PatFinal layout, positions the views, fills the fuse spinner and shows the appliance
 * id. When editing, the saved row is loaded and the edit icon shown. For a new appliance the last
 * used fuse rating is preselected, e.g. g_lastfuserating "13" selects index 0.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("PatFinal",mostCurrent.activityBA);
_layout_views();
// The spinner must be initialised before _additems, and the list filled before it is passed on.
mostCurrent._spnfuse._initialize();
mostCurrent._fuselist.Initialize();
// Order defines spinner indexes: "13"=0, "10"=1 ... "50"=12, "NA"=13; both the saved-data lookup
// and the voice fuse command select by these positions.
mostCurrent._fuselist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"13","10","7","5","3","2","1","16","20","32","40","45","50","NA"}));
mostCurrent._spnfuse._additems(mostCurrent._fuselist);
mostCurrent._lblappid.setText(BA.ObjectToCharSequence("Appliance Id: "+mostCurrent._modmain._g_appid));
// Saved values overwrite the blank fields only in edit mode; new appliances start blank apart from
// the fuse.
if (mostCurrent._modmain._g_isedit) { 
_loadsaveddata();
mostCurrent._imgedit.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._imgedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
// An empty last rating leaves the spinner at its default selection.
if ((mostCurrent._modmain._g_lastfuserating.equals("") == false)) { 
mostCurrent._spnfuse._setselectedindex(mostCurrent._fuselist.IndexOf(mostCurrent._modmain._g_lastfuserating));
 };
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Listening is stopped whenever the activity pauses; _activity_resume starts it again if speech is
// still enabled and available.
if (mostCurrent._obj_speech.IsInitialized()) { 
mostCurrent._obj_speech.stopListening();};
return "";
}
public static String  _activity_resume() throws Exception{
// Speech starts only when both the setting and availability flags equal c_yes and the recognizer
// reports availability; results arrive through the Event_obj_speech handlers.
if ((mostCurrent._modmain._g_speechrecognition).equals(mostCurrent._modmain._c_yes)) { 
if ((mostCurrent._modmain._g_speechavailable).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._obj_speech._initialize(processBA,patfinal.getObject(),"Event_obj_speech",(int) (800),mostCurrent._modmain._g_speechtimeout);
if (mostCurrent._obj_speech.isRecognitionAvailable()) { 
mostCurrent._obj_speech.startRecognition();
mostCurrent._obj_speech.startListening();
 };
 };
 };
// "[CANCEL]" is cleared without touching any field. Any other non-empty value is written into the
// field remembered by _openlistpicker and then cleared, so each returned value is applied once.
if ((mostCurrent._modmain._g_retlistval).equals("[CANCEL]")) { 
mostCurrent._modmain._g_retlistval = "";
 }else if((mostCurrent._modmain._g_retlistval).equals("") == false) { 
mostCurrent._l_retlistedit.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_retlistval));
mostCurrent._modmain._g_retlistval = "";
 };
// _btnpricerepair_click preloads this global with the current code, so if it is left unchanged the
// same text is written back.
if ((mostCurrent._modmain._g_returnpricerepair).equals("") == false) { 
mostCurrent._txtprcode.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_returnpricerepair));
mostCurrent._modmain._g_returnpricerepair = "";
 };
// The scanned value goes into the serial field; the global is cleared afterwards even when empty,
// so it applies only once.
if ((mostCurrent._modmain._g_barcodescanned).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("360555292",mostCurrent._modmain._g_barcodescanned,0);
mostCurrent._txtappserial.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_barcodescanned));
 };
mostCurrent._modmain._g_barcodescanned = "";
return "";
}
/**
 * Closes without saving; typed values are discarded.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * NFCWrite starts only when _nfc_available reports true; otherwise the tap does nothing.
 */
public static String  _btnnfc_click() throws Exception{
if (mostCurrent._modmain._nfc_available(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"NFCWrite");
 };
return "";
}
/**
 * All database writes in _save_data run before its first Sleep, so they are finished when it
 * returns. Only the ten yields, the saved flag and the final Finish are still pending when this
 * Finish runs.
 */
public static String  _btnok_click() throws Exception{
_save_data();
mostCurrent._activity.Finish();
return "";
}
/**
 * The current code is handed to PriceRepair through the global, and _activity_resume copies the
 * returned value back.
 */
public static String  _btnpricerepair_click() throws Exception{
mostCurrent._modmain._g_returnpricerepair = mostCurrent._txtprcode.getText();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"PriceRepair");
return "";
}
/**
 * Only with a ready printer: compute the overall status, apply it, print, mark the button as
 * printed, then save if g_saveafterprint is c_yes. _computeoverallstatus also stores its result in
 * g_overallstatus.
 */
public static String  _btnprint_click() throws Exception{
if (mostCurrent._modmain._printerready(mostCurrent.activityBA)) { 
_computeoverallstatus();
mostCurrent._modmain._applyoverallstatus(mostCurrent.activityBA);
mostCurrent._modmain._printlabel(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._modmain._setprintedbackground(mostCurrent.activityBA,mostCurrent._btnprint);
if ((mostCurrent._modmain._g_saveafterprint).equals(mostCurrent._modmain._c_yes)) { 
_btnsave_click();
 };
 };
return "";
}
public static String  _btnsave_click() throws Exception{
_save_data();
return "";
}
/**
 * With g_extbarcode equal to c_no the BarcodeScan activity is used. Otherwise ABZxing scans and
 * raises myabbarcode_barcodefound or myabbarcode_canceled.
 */
public static String  _btnscan_click() throws Exception{
if ((mostCurrent._modmain._g_extbarcode).equals(mostCurrent._modmain._c_no)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"BarcodeScan");
 }else {
mostCurrent.zxing.ABGetBarcode(mostCurrent.activityBA,"myabbarcode","");
 };
return "";
}
/**
 * Records the field's current text as prefix, the list key and the target field, then opens
 * ListItems. _activity_resume writes the chosen value into the target field.
 */
public static String  _openlistpicker(anywheresoftware.b4a.objects.EditTextWrapper _txtobj,String _field) throws Exception{
mostCurrent._modmain._g_retlistprefix = _txtobj.getText();
mostCurrent._modmain._g_retlistkey = _field;
mostCurrent._l_retlistedit = _txtobj;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"ListItems");
return "";
}
// Strips the unit suffixes (MΩ, mA, ms, Ω, A) from a measured result.
public static String  _clean_result(String _thetempres) throws Exception{
// The megohm suffix is removed before the bare ohm sign and "mA" before "A", so "250mA" becomes
// "250", not "250m". Every capital A anywhere in the text is removed too.
return _thetempres.replace("M"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x03a9))),"").replace("mA","").replace("ms","").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x03a9))),"").replace("A","").trim();
}
/**
 * Ignored once speech is marked unavailable. Error 4 shows the no-speech dialog, marks speech
 * unavailable and stops listening; every other code is logged and listening restarts, except for
 * code 8.
 */
public static String  _event_obj_speech_onerror(int _errorcode,String _message) throws Exception{
if ((mostCurrent._modmain._g_speechavailable).equals(mostCurrent._modmain._c_no) == false) { 
if (_errorcode==4) { 
mostCurrent._modmain._shownospeechdialog(mostCurrent.activityBA);
mostCurrent._modmain._g_speechavailable = mostCurrent._modmain._c_no;
mostCurrent._obj_speech.stopListening();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("363373323","Error "+BA.NumberToString(_errorcode)+" - "+_message,0);
if (_errorcode!=8) { 
mostCurrent._obj_speech.startListening();
 };
 };
 };
return "";
}
/**
 * Uses only the first recognition result. A leading keyword picks the field, the keyword is
 * removed, and the rest is trimmed and upper-cased when g_textupper is c_yes, e.g. "make acme"
 * gives "ACME". replace removes every occurrence, so "model model 3" gives "3". Exact phrases
 * trigger scan, save, cancel or reset.
 */
public static String  _event_obj_speech_onresults(anywheresoftware.b4a.objects.collections.List _results) throws Exception{
String _currentword = "";
if (_results.getSize()>=1) { 
if ((mostCurrent._modmain._g_speechavailable).equals(mostCurrent._modmain._c_no) == false) { 
mostCurrent._modmain._log_words_heard(mostCurrent.activityBA,_results);
_currentword = BA.ObjectToString(_results.Get((int) (0)));
if (_currentword.startsWith("make")) { 
_currentword = _currentword.replace("make","");
if ((mostCurrent._modmain._g_textupper).equals(mostCurrent._modmain._c_yes)) { 
_currentword = _currentword.toUpperCase();};
mostCurrent._txtmake.setText(BA.ObjectToCharSequence(_currentword.trim()));
 }else if(_currentword.startsWith("model")) { 
_currentword = _currentword.replace("model","");
if ((mostCurrent._modmain._g_textupper).equals(mostCurrent._modmain._c_yes)) { 
_currentword = _currentword.toUpperCase();};
mostCurrent._txtmodel.setText(BA.ObjectToCharSequence(_currentword.trim()));
 }else if(_currentword.startsWith("fail reason")) { 
_currentword = _currentword.replace("fail reason","");
if ((mostCurrent._modmain._g_textupper).equals(mostCurrent._modmain._c_yes)) { 
_currentword = _currentword.toUpperCase();};
mostCurrent._txtfail.setText(BA.ObjectToCharSequence(_currentword.trim()));
 }else if(_currentword.startsWith("notes 1")) { 
_currentword = _currentword.replace("notes 1","");
if ((mostCurrent._modmain._g_textupper).equals(mostCurrent._modmain._c_yes)) { 
_currentword = _currentword.toUpperCase();};
mostCurrent._txtnotes2.setText(BA.ObjectToCharSequence(_currentword.trim()));
 }else if(_currentword.startsWith("note swan")) { 
_currentword = _currentword.replace("note swan","");
if ((mostCurrent._modmain._g_textupper).equals(mostCurrent._modmain._c_yes)) { 
_currentword = _currentword.toUpperCase();};
mostCurrent._txtnotes2.setText(BA.ObjectToCharSequence(_currentword.trim()));
 }else if(_currentword.startsWith("note 1")) { 
_currentword = _currentword.replace("note 1","");
if ((mostCurrent._modmain._g_textupper).equals(mostCurrent._modmain._c_yes)) { 
_currentword = _currentword.toUpperCase();};
mostCurrent._txtnotes2.setText(BA.ObjectToCharSequence(_currentword.trim()));
 }else if(_currentword.startsWith("fuse")) { 
// _fuseindexfromwords returns -1 for an unrecognised phrase, which leaves the spinner unchanged.
if (mostCurrent._modmain._fuseindexfromwords(mostCurrent.activityBA,_currentword)>-1) { 
mostCurrent._spnfuse._setselectedindex(mostCurrent._modmain._fuseindexfromwords(mostCurrent.activityBA,_currentword));
 };
 }else if(_currentword.startsWith("note 1")) { 
_currentword = _currentword.replace("note 1","");
if ((mostCurrent._modmain._g_textupper).equals(mostCurrent._modmain._c_yes)) { 
_currentword = _currentword.toUpperCase();};
mostCurrent._txtnotes2.setText(BA.ObjectToCharSequence(_currentword.trim()));
 }else if(_currentword.equals("scan barcode") || _currentword.equals("scan")) { 
_btnscan_click();
 }else if(_currentword.equals("save") || _currentword.equals("ok")) { 
_btnok_click();
 }else if(_currentword.equals("abort") || _currentword.equals("cancel")) { 
mostCurrent._activity.Finish();
 }else if(_currentword.equals("reset")) { 
mostCurrent._activity.RemoveAllViews();
_activity_create(anywheresoftware.b4a.keywords.Common.False);
 };
// Listening restarts after every non-empty result, including after save or cancel have begun
// finishing the activity.
mostCurrent._obj_speech.startListening();
 };
 };
return "";
}
/**
 * Runs on each activity creation and replaces every view wrapper, so nothing refers to views from
 * an earlier instance.
 */
public static String  _globals() throws Exception{
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblheadertitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent.zxing = new com.AB.ABZxing.ABZxing();
mostCurrent._l_retlistedit = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imgedit = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblappid = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._line01 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblmake = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtmake = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblmodel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtmodel = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblappserial = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtappserial = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblfuse = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spnfuse = new com.calmerio.kewpatapp.slspinner();
mostCurrent._lblprcode = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtprcode = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblnotes2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtnotes2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblnotes3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtnotes3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnpricerepair = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnscan = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._iconpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnnfc = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._fuselist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._btnprint = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._txtfail = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblfail = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._obj_speech = new com.calmerio.kewpatapp.xspeechrecognizer();
return "";
}
/**
 * Called by the focus handlers when g_highlight is c_yes; the field passed in ends up as the only
 * highlighted one.
 */
public static String  _applytextbackgrounds(anywheresoftware.b4a.objects.EditTextWrapper _myobject) throws Exception{
// The seven fields get the normal background first, then the given field is highlighted.
mostCurrent._txtappserial.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtfail.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtmake.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtmodel.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtprcode.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtnotes2.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtnotes3.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
_myobject.setBackground(mostCurrent._modmain._highlightbackground(mostCurrent.activityBA).getObject());
return "";
}
/**
 * Stores the scanned data and calls _activity_resume directly so the serial field fills at once.
 * That call also reruns the speech start and the list and price-repair checks.
 */
public static String  _myabbarcode_barcodefound(String _data,String _type) throws Exception{
mostCurrent._modmain._g_barcodescanned = _data;
anywheresoftware.b4a.keywords.Common.LogImpl("363176709",_data,0);
_activity_resume();
return "";
}
/**
 * Clearing the global keeps the next resume from writing an old scan into the serial field.
 */
public static String  _myabbarcode_canceled() throws Exception{
mostCurrent._modmain._g_barcodescanned = "";
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reads the first row matching the current customer id and AppId LIKE g_appid into the text
 * fields, then maps the stored fuse text to a spinner index. With no match the fields keep their
 * current text.
 */
public static String  _loadsaveddata() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cassets = null;
String _charges = "";
_cassets = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cassets.setObject(mostCurrent._starter._database.ExecQuery2("Select * FROM Main WHERE CustomerID=? And AppId LIKE ?",new String[]{BA.NumberToString(mostCurrent._modmain._g_currentcustid),mostCurrent._modmain._g_appid}));
if (_cassets.getRowCount()>0) { 
_cassets.setPosition((int) (0));
mostCurrent._txtmake.setText(BA.ObjectToCharSequence(_cassets.GetString("Make")));
mostCurrent._txtmodel.setText(BA.ObjectToCharSequence(_cassets.GetString("Model")));
mostCurrent._txtappserial.setText(BA.ObjectToCharSequence(_cassets.GetString("AppSerial")));
mostCurrent._txtprcode.setText(BA.ObjectToCharSequence(_cassets.GetString("PriceRepair")));
mostCurrent._txtnotes2.setText(BA.ObjectToCharSequence(_cassets.GetString("Notes2")));
mostCurrent._txtnotes3.setText(BA.ObjectToCharSequence(_cassets.GetString("Notes3")));
_charges = _cassets.GetString("Fuse");
// Unknown ratings select index 13, "NA"; e.g. a stored "25" gives IndexOf -1. An empty stored
// value also has index -1, so it takes this branch as well.
if (mostCurrent._fuselist.IndexOf(_charges)==-1) { 
mostCurrent._spnfuse._setselectedindex((int) (13));
 }else if((_charges).equals("") == false) { 
mostCurrent._spnfuse._setselectedindex(mostCurrent._fuselist.IndexOf(_charges));
 };
 };
// The cursor is closed whether or not a row was found.
_cassets.Close();
return "";
}
/**
 * Starts the save state machine; resume runs synchronously until the first Sleep and then returns.
 */
public static void  _save_data() throws Exception{
ResumableSub_Save_Data rsub = new ResumableSub_Save_Data(null);
rsub.resume(processBA, null);
}
// State machine for the resumable Save_Data sub; it pauses in the retry loop via Sleep.
public static class ResumableSub_Save_Data extends BA.ResumableSub {
/**
 * Created with a null parent; every parent.mostCurrent access reads the static field, so the null
 * reference is never dereferenced.
 */
public ResumableSub_Save_Data(com.calmerio.kewpatapp.patfinal parent) {
this.parent = parent;
}
com.calmerio.kewpatapp.patfinal parent;
/**
 * Locals of the save routine kept as fields so their values survive the return and re-entry around
 * Sleep.
 */
String _myoverallvisualstatus = "";
String _myvis = "";
int index = 0;
/**
 * Bounds of the loop over _patscreen test entries: step16 is 1 and limit16 is the last index.
 */
int step16;
int limit16;
String _mytestname = "";
int _myiteration = 0;
String _myresult = "";
/**
 * Counter of the final yield loop, running from 1 to limit111 = 10 with step111 = 1.
 */
int retry = 0;
int step111;
int limit111;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the switch; the method returns only at
    // state -1 or right after scheduling Sleep in state 76.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

// Field texts are copied to the _modmain globals trimmed, and upper-cased too when g_textupper is
// c_yes.
case 1:
this.state = 6;
if ((parent.mostCurrent._modmain._g_textupper).equals(parent.mostCurrent._modmain._c_yes)) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.mostCurrent._modmain._g_make = parent.mostCurrent._txtmake.getText().toUpperCase().trim();
parent.mostCurrent._modmain._g_model = parent.mostCurrent._txtmodel.getText().toUpperCase().trim();
parent.mostCurrent._modmain._g_appserial = parent.mostCurrent._txtappserial.getText().toUpperCase().trim();
parent.mostCurrent._modmain._g_pricerepair = parent.mostCurrent._txtprcode.getText().toUpperCase().trim();
parent.mostCurrent._modmain._g_notes2 = parent.mostCurrent._txtnotes2.getText().toUpperCase().trim();
parent.mostCurrent._modmain._g_notes3 = parent.mostCurrent._txtnotes3.getText().toUpperCase().trim();
parent.mostCurrent._modmain._g_notes = parent.mostCurrent._txtfail.getText().toUpperCase().trim();
 if (true) break;

case 5:
this.state = 6;
parent.mostCurrent._modmain._g_make = parent.mostCurrent._txtmake.getText().trim();
parent.mostCurrent._modmain._g_model = parent.mostCurrent._txtmodel.getText().trim();
parent.mostCurrent._modmain._g_appserial = parent.mostCurrent._txtappserial.getText().trim();
parent.mostCurrent._modmain._g_pricerepair = parent.mostCurrent._txtprcode.getText().trim();
parent.mostCurrent._modmain._g_notes2 = parent.mostCurrent._txtnotes2.getText().trim();
parent.mostCurrent._modmain._g_notes3 = parent.mostCurrent._txtnotes3.getText().trim();
parent.mostCurrent._modmain._g_notes = parent.mostCurrent._txtfail.getText().trim();
 if (true) break;

// A g_passedclass of "1" records class "I"; every other value, empty included, records "II".
case 6:
this.state = 11;
if (parent.mostCurrent._modmain._g_passedclass.equals("1")) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 11;
parent.mostCurrent._modmain._g_appclass = "I";
 if (true) break;

case 10:
this.state = 11;
parent.mostCurrent._modmain._g_appclass = "II";
 if (true) break;

// The overall status is computed before _saveappliance, so the stored row carries it; the fuse
// choice also becomes the default for the next new appliance.
case 11:
this.state = 12;
parent.mostCurrent._modmain._g_fuse = parent.mostCurrent._spnfuse._getselecteditem();
parent.mostCurrent._modmain._g_engineer = parent.mostCurrent._modmain._g_yourengineer.trim();
parent.mostCurrent._modmain._g_photopath = parent.mostCurrent._modmain._g_returnphotofilename;
parent.mostCurrent._modmain._g_overallstatus = _computeoverallstatus();
parent.mostCurrent._modmain._g_lastfuserating = parent.mostCurrent._spnfuse._getselecteditem();
parent.mostCurrent._modmain._saveappliance(parent.mostCurrent.activityBA);
 if (true) break;

case 12:
this.state = 15;
// When editing, the appliance row is updated first and its old results, found by g_currenteditid,
// are deleted afterwards.
if (parent.mostCurrent._modmain._g_isedit) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
parent.mostCurrent._modmain._deleteresults(parent.mostCurrent.activityBA,parent.mostCurrent._modmain._g_currenteditid);
 if (true) break;

// Codes starting with "Y" record visual results; any other code instead fills blank retest
// periods.
case 15:
this.state = 43;
if (parent.mostCurrent._modmain._g_testcode.startsWith("Y")) { 
this.state = 17;
}else {
this.state = 30;
}if (true) break;

case 17:
this.state = 18;
_myoverallvisualstatus = "";
_myoverallvisualstatus = parent.mostCurrent._modmain._c_fail;
_myvis = parent.mostCurrent._modmain._g_vissocket+parent.mostCurrent._modmain._g_visplug+parent.mostCurrent._modmain._g_visswitch+parent.mostCurrent._modmain._g_visflex+parent.mostCurrent._modmain._g_visbody+parent.mostCurrent._modmain._g_visenvironment+parent.mostCurrent._modmain._g_viscontinueduse;
 if (true) break;

// The seven visual fields are joined, so a c_fail in any of them fails the whole visual check.
case 18:
this.state = 23;
if (_myvis.contains(parent.mostCurrent._modmain._c_fail)) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_myoverallvisualstatus = parent.mostCurrent._modmain._c_fail;
 if (true) break;

case 22:
this.state = 23;
_myoverallvisualstatus = parent.mostCurrent._modmain._c_pass;
 if (true) break;

// With g_overallvisualonly equal to c_no, seven rows are added (iteration 1, no limit or result);
// otherwise a single "Visual" row holds the combined status.
case 23:
this.state = 28;
if ((parent.mostCurrent._modmain._g_overallvisualonly).equals(parent.mostCurrent._modmain._c_no)) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
this.state = 28;
parent.mostCurrent._modmain._addtestresult(parent.mostCurrent.activityBA,(int) (1),"Socket","","",parent.mostCurrent._modmain._g_vissocket);
parent.mostCurrent._modmain._addtestresult(parent.mostCurrent.activityBA,(int) (1),"Plug","","",parent.mostCurrent._modmain._g_visplug);
parent.mostCurrent._modmain._addtestresult(parent.mostCurrent.activityBA,(int) (1),"Switch","","",parent.mostCurrent._modmain._g_visswitch);
parent.mostCurrent._modmain._addtestresult(parent.mostCurrent.activityBA,(int) (1),"Flex","","",parent.mostCurrent._modmain._g_visflex);
parent.mostCurrent._modmain._addtestresult(parent.mostCurrent.activityBA,(int) (1),"Body","","",parent.mostCurrent._modmain._g_visbody);
parent.mostCurrent._modmain._addtestresult(parent.mostCurrent.activityBA,(int) (1),"Environment","","",parent.mostCurrent._modmain._g_visenvironment);
parent.mostCurrent._modmain._addtestresult(parent.mostCurrent.activityBA,(int) (1),"Continued Use","","",parent.mostCurrent._modmain._g_viscontinueduse);
 if (true) break;

case 27:
this.state = 28;
parent.mostCurrent._modmain._addtestresult(parent.mostCurrent.activityBA,(int) (1),"Visual","","",_myoverallvisualstatus);
 if (true) break;

case 28:
this.state = 43;
 if (true) break;

case 30:
this.state = 31;
if (true) break;

// A blank retest period defaults to "12"; the visual retest period below gets the same default.
case 31:
this.state = 36;
if (parent.mostCurrent._modmain._g_retestperiod.equals("")) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 36;
parent.mostCurrent._modmain._g_retestperiod = BA.NumberToString(12);
 if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = 42;
if (parent.mostCurrent._modmain._g_visualretestperiod.equals("")) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 42;
parent.mostCurrent._modmain._g_visualretestperiod = BA.NumberToString(12);
 if (true) break;

case 42:
this.state = 43;
 if (true) break;

// Visual-only codes have no measured tests, so the loop over _patscreen entries is skipped.
case 43:
this.state = 65;
if (!parent.mostCurrent._modmain._isvisualonlytest(parent.mostCurrent.activityBA,parent.mostCurrent._modmain._g_testcode)) { 
this.state = 45;
}if (true) break;

case 45:
this.state = 46;
index = 0;
_mytestname = "";
if (true) break;

// Loop over every test index: state 78 tests index <= limit16, 48 onward handle one entry, and 79
// adds step16. With 4 names limit16 is 3, so indexes 0 to 3 run and state 64 follows.
case 46:
this.state = 64;
step16 = 1;
limit16 = (int) (parent.mostCurrent._patscreen._testnames.getSize()-1);
index = 0;
state = 78;
if (true) break;

case 48:
this.state = 49;
if (true) break;

// The stored name is the test name trimmed; the iteration is stored separately below.
case 49:
this.state = 54;
if (parent.mostCurrent._patscreen._testiterations.Get(index).equals("")==false) { 
this.state = 51;
}else {
this.state = 53;
}if (true) break;

case 51:
this.state = 54;
_mytestname = BA.ObjectToString(parent.mostCurrent._patscreen._testnames.Get(index));
_mytestname = _mytestname.trim();
 if (true) break;

case 53:
this.state = 54;
_mytestname = BA.ObjectToString(parent.mostCurrent._patscreen._testnames.Get(index))+" "+BA.ObjectToString(parent.mostCurrent._patscreen._testiterations.Get(index));
_mytestname = _mytestname.trim();
 if (true) break;

// Entries whose name contains "Visual" are not written here.
case 54:
this.state = 63;
if (_mytestname.contains("Visual") == false) { 
this.state = 56;
}if (true) break;

case 56:
this.state = 57;
anywheresoftware.b4a.keywords.Common.LogImpl("362849110","--------------------------------------------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("362849111","TESTNAME: "+_mytestname,0);
anywheresoftware.b4a.keywords.Common.LogImpl("362849112","ITERATION: "+BA.ObjectToString(parent.mostCurrent._patscreen._testiterations.Get(index)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("362849113","LIMIT: "+BA.ObjectToString(parent.mostCurrent._patscreen._testlimits.Get(index)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("362849114","RESULT: "+BA.ObjectToString(parent.mostCurrent._patscreen._testresults.Get(index)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("362849115","STATUS: "+BA.ObjectToString(parent.mostCurrent._patscreen._teststatuses.Get(index)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("362849116","--------------------------------------------",0);
_myiteration = (int) (0);
if (true) break;

// A non-empty iteration is parsed as a number, e.g. "2" gives 2; a blank one becomes 1.
case 57:
this.state = 62;
if (parent.mostCurrent._patscreen._testiterations.Get(index).equals("")==false) { 
this.state = 59;
}else {
this.state = 61;
}if (true) break;

case 59:
this.state = 62;
_myiteration = (int) (BA.ObjectToNumber(parent.mostCurrent._patscreen._testiterations.Get(index)));
 if (true) break;

case 61:
this.state = 62;
_myiteration = (int) (1);
 if (true) break;

// Limit, result and status come from lists parallel to _testnames at the same index, so they must
// be at least as long. The result is stripped of units by _clean_result.
case 62:
this.state = 63;
_myresult = _clean_result(BA.ObjectToString(parent.mostCurrent._patscreen._testresults.Get(index)));
parent.mostCurrent._modmain._addtestresult(parent.mostCurrent.activityBA,_myiteration,_mytestname,BA.ObjectToString(parent.mostCurrent._patscreen._testlimits.Get(index)),_myresult,BA.ObjectToString(parent.mostCurrent._patscreen._teststatuses.Get(index)));
 if (true) break;

case 63:
this.state = 79;
if (true) break;

case 64:
this.state = 65;
if (true) break;

// Edit mode and its row id are reset, so the next time this screen opens it treats the appliance
// as new.
case 65:
this.state = 68;
if (parent.mostCurrent._modmain._g_isedit==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 67;
}if (true) break;

case 67:
this.state = 68;
parent.mostCurrent._modmain._g_isedit = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._modmain._g_currenteditid = parent.mostCurrent._modmain._c_nocurrenteditid;
 if (true) break;

case 68:
this.state = 73;
if ((parent.mostCurrent._modmain._g_showtips).equals(parent.mostCurrent._modmain._c_yes)) { 
this.state = 70;
}if (true) break;

case 70:
this.state = 73;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Test Results Added"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

// Yields ten times: retry runs 1 to 10, state 76 sleeps 0 ms and returns, re-entry goes 82, then
// 81 increments, then 80 checks. Retry 11 fails the check and state 77 runs.
case 73:
this.state = 74;
retry = 0;
if (true) break;

case 74:
this.state = 77;
step111 = 1;
limit111 = (int) (10);
retry = (int) (1) ;
state = 80;
if (true) break;

case 76:
this.state = 81;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 82;
return;

case 82:
this.state = 81;
if (true) break;

// Marks the appliance saved and closes the screen; this is the only path to state -1.
case 77:
this.state = -1;
parent.mostCurrent._modmain._g_isappsaved = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._activity.Finish();
 if (true) break;

// step16 is always 1, so only the ascending half of the condition can match.
case 78:
this.state = 64;
if ((step16 > 0 && index <= limit16) || (step16 < 0 && index >= limit16)) this.state = 48;
if (true) break;

case 79:
this.state = 78;
index = index + step16 ;
if (true) break;

case 80:
this.state = 77;
if ((step111 > 0 && retry <= limit111) || (step111 < 0 && retry >= limit111)) this.state = 76;
if (true) break;

case 81:
this.state = 80;
retry = retry + step111 ;
if (true) break;
}
}
}
}
/**
 * Runs on both focus gain and loss, since _hasfocus is not checked; each focus handler below works
 * the same way for its own field.
 */
public static String  _txtappserial_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtappserial);};
return "";
}
/**
 * Any change that pushes the text past c_maxlen_desc, typed or pasted, is reverted to the previous
 * text.
 */
public static String  _txtappserial_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_desc) { 
mostCurrent._txtappserial.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
/**
 * Click handlers for the text fields do nothing.
 */
public static String  _txtfail_click() throws Exception{
return "";
}
public static String  _txtfail_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtfail);};
return "";
}
/**
 * Long-pressing a text field opens the list picker with that field's list key; the chosen entry
 * replaces the text on return.
 */
public static String  _txtfail_longclick() throws Exception{
_openlistpicker(mostCurrent._txtfail,"Note");
return "";
}
public static String  _txtfail_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_note) { 
mostCurrent._txtfail.setText(BA.ObjectToCharSequence(_old));};
return "";
}
public static String  _txtmake_click() throws Exception{
return "";
}
public static String  _txtmake_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtmake);};
return "";
}
public static String  _txtmake_longclick() throws Exception{
_openlistpicker(mostCurrent._txtmake,"Make");
return "";
}
public static String  _txtmake_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_desc) { 
mostCurrent._txtmake.setText(BA.ObjectToCharSequence(_old));};
return "";
}
public static String  _txtmodel_click() throws Exception{
return "";
}
public static String  _txtmodel_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtmodel);};
return "";
}
public static String  _txtmodel_longclick() throws Exception{
_openlistpicker(mostCurrent._txtmodel,"Model");
return "";
}
public static String  _txtmodel_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_desc) { 
mostCurrent._txtmodel.setText(BA.ObjectToCharSequence(_old));};
return "";
}
public static String  _txtnotes2_click() throws Exception{
return "";
}
public static String  _txtnotes2_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtnotes2);};
return "";
}
public static String  _txtnotes2_longclick() throws Exception{
_openlistpicker(mostCurrent._txtnotes2,"Note");
return "";
}
public static String  _txtnotes2_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_note) { 
mostCurrent._txtnotes2.setText(BA.ObjectToCharSequence(_old));};
return "";
}
public static String  _txtnotes3_click() throws Exception{
return "";
}
public static String  _txtnotes3_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtnotes3);};
return "";
}
public static String  _txtnotes3_longclick() throws Exception{
_openlistpicker(mostCurrent._txtnotes3,"Note");
return "";
}
public static String  _txtnotes3_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_note) { 
mostCurrent._txtnotes3.setText(BA.ObjectToCharSequence(_old));};
return "";
}
public static String  _txtprcode_click() throws Exception{
return "";
}
public static String  _txtprcode_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtprcode);};
return "";
}
/**
 * A long press behaves like the price/repair button.
 */
public static String  _txtprcode_longclick() throws Exception{
mostCurrent._modmain._g_returnpricerepair = mostCurrent._txtprcode.getText();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"PriceRepair");
return "";
}
/**
 * The price/repair code is limited to 14 characters; typing a 15th restores the 14-character text.
 */
public static String  _txtprcode_textchanged(String _old,String _new) throws Exception{
if (_new.length()>14) { 
mostCurrent._txtprcode.setText(BA.ObjectToCharSequence(_old));};
return "";
}
/**
 * Returns pass or fail and stores it in g_overallstatus: fail if the visual check or any measured
 * test status equals c_fail, otherwise pass. E.g. statuses [pass, fail] with visual pass give
 * fail; visual skip with all tests passing gives pass.
 */
public static String  _computeoverallstatus() throws Exception{
String _overallvisualstatus = "";
String _myvis = "";
String _teststatus = "";
int _i = 0;
String _mytestname = "";
_overallvisualstatus = mostCurrent._modmain._c_skip;
_myvis = "";
_teststatus = mostCurrent._modmain._c_skip;
// Only codes starting with "Y" have a visual status; others keep c_skip, which never fails the
// overall result.
if (mostCurrent._modmain._g_testcode.startsWith("Y")) { 
_overallvisualstatus = mostCurrent._modmain._c_fail;
_myvis = mostCurrent._modmain._g_vissocket+mostCurrent._modmain._g_visplug+mostCurrent._modmain._g_visswitch+mostCurrent._modmain._g_visflex+mostCurrent._modmain._g_visbody+mostCurrent._modmain._g_visenvironment+mostCurrent._modmain._g_viscontinueduse;
if (_myvis.contains(mostCurrent._modmain._c_fail)==anywheresoftware.b4a.keywords.Common.True) { 
_overallvisualstatus = mostCurrent._modmain._c_fail;
 }else {
_overallvisualstatus = mostCurrent._modmain._c_pass;
 };
 }else {
_overallvisualstatus = mostCurrent._modmain._c_skip;
 };
// For codes that aren't visual-only, the first loop clears g_labelvisualonly at the first test
// whose name contains Polarity, Insulation, Continuity, Leakage or RCD, and stops there.
if (mostCurrent._modmain._isvisualonlytest(mostCurrent.activityBA,mostCurrent._modmain._g_testcode)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._modmain._g_labelvisualonly = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._modmain._g_labelvisualonly = anywheresoftware.b4a.keywords.Common.True;
{
final int step18 = 1;
final int limit18 = (int) (mostCurrent._patscreen._testnames.getSize()-1);
_i = (int) (0) ;
for (;(step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18) ;_i = ((int)(0 + _i + step18))  ) {
if (mostCurrent._patscreen._testiterations.Get(_i).equals("")==false) { 
_mytestname = BA.ObjectToString(mostCurrent._patscreen._testnames.Get(_i));
 }else {
_mytestname = BA.ObjectToString(mostCurrent._patscreen._testnames.Get(_i))+" "+BA.ObjectToString(mostCurrent._patscreen._testiterations.Get(_i));
 };
if (_mytestname.contains("Polarity")) { 
mostCurrent._modmain._g_labelvisualonly = anywheresoftware.b4a.keywords.Common.False;
 }else if(_mytestname.contains("Insulation")) { 
mostCurrent._modmain._g_labelvisualonly = anywheresoftware.b4a.keywords.Common.False;
 }else if(_mytestname.contains("Continuity")) { 
mostCurrent._modmain._g_labelvisualonly = anywheresoftware.b4a.keywords.Common.False;
 }else if(_mytestname.contains("Leakage")) { 
mostCurrent._modmain._g_labelvisualonly = anywheresoftware.b4a.keywords.Common.False;
 }else if(_mytestname.contains("RCD")) { 
mostCurrent._modmain._g_labelvisualonly = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._modmain._g_labelvisualonly==anywheresoftware.b4a.keywords.Common.False) { 
if (true) break;
 };
 }
};
// Starts at pass and stops at the first status equal to c_fail. For visual-only codes this loop
// never runs, so the test status stays c_skip.
_teststatus = mostCurrent._modmain._c_pass;
{
final int step34 = 1;
final int limit34 = (int) (mostCurrent._patscreen._testnames.getSize()-1);
_i = (int) (0) ;
for (;(step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34) ;_i = ((int)(0 + _i + step34))  ) {
if ((mostCurrent._patscreen._teststatuses.Get(_i)).equals(mostCurrent._modmain._c_fail)) { 
_teststatus = mostCurrent._modmain._c_fail;
if (true) break;
 };
 }
};
 };
if ((_teststatus).equals(mostCurrent._modmain._c_fail) == false) { 
if ((_overallvisualstatus).equals(mostCurrent._modmain._c_fail) == false) { 
mostCurrent._modmain._g_overallstatus = mostCurrent._modmain._c_pass;
 }else {
mostCurrent._modmain._g_overallstatus = mostCurrent._modmain._c_fail;
 };
 }else {
mostCurrent._modmain._g_overallstatus = mostCurrent._modmain._c_fail;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("362783548","TEST STATUS "+_teststatus,0);
anywheresoftware.b4a.keywords.Common.LogImpl("362783549","VIS STATUS "+_overallvisualstatus,0);
anywheresoftware.b4a.keywords.Common.LogImpl("362783550","OVERALL STATUS "+mostCurrent._modmain._g_overallstatus,0);
return mostCurrent._modmain._g_overallstatus;
}
/**
 * Positions every view in percentages of the screen. Rows are 7% of the height with 2% gaps, and
 * each row's top is the previous row's bottom plus the gap. Labels sit at 3% x and 30% wide,
 * fields at 35% x, buttons at 77% x. On a 1920-pixel height, rows are about 134 pixels with
 * 38-pixel gaps.
 */
public static String  _layout_views() throws Exception{
int _labelheight = 0;
int _labeltextgap = 0;
String _lheight = "";
String _lgap = "";
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Extra Info",mostCurrent._imgheader);
_labelheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA);
_labeltextgap = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
_lheight = BA.NumberToString(_labelheight);
_lgap = BA.NumberToString(_labeltextgap);
mostCurrent._imgedit.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._imgedit.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._imgedit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._imgedit.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblappid.setTop(mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
mostCurrent._lblappid.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblappid.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lblappid.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblappid);
mostCurrent._line01.setTop(mostCurrent._lblappid.getTop()+mostCurrent._lblappid.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
mostCurrent._line01.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._line01.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._line01.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Height and gap were converted to strings above and are parsed back to double here before being
// added to the previous row's bottom.
mostCurrent._lblmake.setTop((int) (mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+Double.parseDouble(_lgap)));
mostCurrent._lblmake.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblmake.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblmake.setHeight((int) (Double.parseDouble(_lheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblmake);
mostCurrent._txtmake.setTop((int) (mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+Double.parseDouble(_lgap)));
mostCurrent._txtmake.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtmake.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtmake.setHeight((int) (Double.parseDouble(_lheight)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtmake,mostCurrent._modmain._c_hint);
mostCurrent._lblmodel.setTop((int) (mostCurrent._txtmake.getTop()+mostCurrent._txtmake.getHeight()+Double.parseDouble(_lgap)));
mostCurrent._lblmodel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblmodel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblmodel.setHeight((int) (Double.parseDouble(_lheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblmodel);
mostCurrent._txtmodel.setTop((int) (mostCurrent._txtmake.getTop()+mostCurrent._txtmake.getHeight()+Double.parseDouble(_lgap)));
mostCurrent._txtmodel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtmodel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtmodel.setHeight((int) (Double.parseDouble(_lheight)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtmodel,mostCurrent._modmain._c_hint);
mostCurrent._lblfuse.setTop((int) (mostCurrent._txtmodel.getTop()+mostCurrent._txtmodel.getHeight()+Double.parseDouble(_lgap)));
mostCurrent._lblfuse.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblfuse.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblfuse.setHeight((int) (Double.parseDouble(_lheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblfuse);
// The spinner shares the fuse label's row but only 40% of the width, leaving space to its right.
mostCurrent._spnfuse._settop((int) (mostCurrent._txtmodel.getTop()+mostCurrent._txtmodel.getHeight()+Double.parseDouble(_lgap)));
mostCurrent._spnfuse._setleft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._spnfuse._setwidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._spnfuse._setheight((int) (Double.parseDouble(_lheight)));
mostCurrent._modmain._stylespinner(mostCurrent.activityBA,mostCurrent._spnfuse,anywheresoftware.b4a.keywords.Common.False);
// This sets the spinner top to 40% of the height, replacing the value set above; the serial row
// below still stacks on lblfuse.
mostCurrent._spnfuse._settop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lblappserial.setTop((int) (mostCurrent._lblfuse.getTop()+mostCurrent._lblfuse.getHeight()+Double.parseDouble(_lgap)));
mostCurrent._lblappserial.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblappserial.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblappserial.setHeight((int) (Double.parseDouble(_lheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblappserial);
mostCurrent._txtappserial.setTop((int) (mostCurrent._lblfuse.getTop()+mostCurrent._lblfuse.getHeight()+Double.parseDouble(_lgap)));
mostCurrent._txtappserial.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtappserial.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._txtappserial.setHeight((int) (Double.parseDouble(_lheight)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtappserial,"");
mostCurrent._btnscan.setTop((int) (mostCurrent._lblfuse.getTop()+mostCurrent._lblfuse.getHeight()+Double.parseDouble(_lgap)));
mostCurrent._btnscan.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77),mostCurrent.activityBA));
mostCurrent._btnscan.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._btnscan.setHeight((int) (Double.parseDouble(_lheight)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnscan);
mostCurrent._lblprcode.setTop((int) (mostCurrent._txtappserial.getTop()+mostCurrent._txtappserial.getHeight()+Double.parseDouble(_lgap)));
mostCurrent._lblprcode.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblprcode.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblprcode.setHeight((int) (Double.parseDouble(_lheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblprcode);
mostCurrent._txtprcode.setTop((int) (mostCurrent._txtappserial.getTop()+mostCurrent._txtappserial.getHeight()+Double.parseDouble(_lgap)));
mostCurrent._txtprcode.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtprcode.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._txtprcode.setHeight((int) (Double.parseDouble(_lheight)));
mostCurrent._txtprcode.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtprcode,"");
mostCurrent._btnpricerepair.setTop((int) (mostCurrent._txtappserial.getTop()+mostCurrent._txtappserial.getHeight()+Double.parseDouble(_lgap)));
mostCurrent._btnpricerepair.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77),mostCurrent.activityBA));
mostCurrent._btnpricerepair.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._btnpricerepair.setHeight((int) (Double.parseDouble(_lheight)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnpricerepair);
mostCurrent._lblnotes2.setTop((int) (mostCurrent._txtprcode.getTop()+mostCurrent._txtprcode.getHeight()+Double.parseDouble(_lgap)));
mostCurrent._lblnotes2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblnotes2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblnotes2.setHeight((int) (Double.parseDouble(_lheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblnotes2);
mostCurrent._txtnotes2.setTop((int) (mostCurrent._txtprcode.getTop()+mostCurrent._txtprcode.getHeight()+Double.parseDouble(_lgap)));
mostCurrent._txtnotes2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtnotes2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtnotes2.setHeight((int) (Double.parseDouble(_lheight)));
mostCurrent._txtnotes2.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtnotes2,"Notes - "+mostCurrent._modmain._c_hint);
mostCurrent._lblnotes3.setTop((int) (mostCurrent._txtnotes2.getTop()+mostCurrent._txtnotes2.getHeight()+Double.parseDouble(_lgap)));
mostCurrent._lblnotes3.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblnotes3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblnotes3.setHeight((int) (Double.parseDouble(_lheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblnotes3);
mostCurrent._txtnotes3.setTop((int) (mostCurrent._txtnotes2.getTop()+mostCurrent._txtnotes2.getHeight()+Double.parseDouble(_lgap)));
mostCurrent._txtnotes3.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtnotes3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtnotes3.setHeight((int) (Double.parseDouble(_lheight)));
mostCurrent._txtnotes3.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtnotes3,"Notes - "+mostCurrent._modmain._c_hint);
mostCurrent._lblfail.setTop((int) (mostCurrent._txtnotes3.getTop()+mostCurrent._txtnotes3.getHeight()+Double.parseDouble(_lgap)));
mostCurrent._lblfail.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblfail.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblfail.setHeight((int) (Double.parseDouble(_lheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblfail);
mostCurrent._txtfail.setTop((int) (mostCurrent._txtnotes3.getTop()+mostCurrent._txtnotes3.getHeight()+Double.parseDouble(_lgap)));
mostCurrent._txtfail.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtfail.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtfail.setHeight((int) (Double.parseDouble(_lheight)));
mostCurrent._txtfail.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtfail,mostCurrent._modmain._c_hint);
// The icon panel is laid out by _layoutpanel. The four buttons below then sit at 93% of the
// height, each square with width and height 10% of the screen width, at x positions of 10%, 33%,
// 58% and 80%.
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
mostCurrent._btnback.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnback.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnback.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnback.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnnfc.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnnfc.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._btnnfc.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnnfc.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnprint.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnprint.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (58),mostCurrent.activityBA));
mostCurrent._btnprint.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnprint.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnsave.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnsave.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._btnsave.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnsave.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
}

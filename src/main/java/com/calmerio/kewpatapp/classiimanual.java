/*
 * Runs a manual Class II appliance test screen. The user records a visual check, an insulation
 * result against its limit and a leakage result against its limit, picks retest periods, adds
 * notes, and then saves, prints, writes a tag or takes a photo. The Activity lifecycle methods
 * drive a BA runtime: onCreate installs an empty BALayout, WaitForLayout polls until it has a
 * size, and afterFirstLayout raises globals, activity_create and activity_resume, which reach the
 * static underscore subs further down. Those subs reach the live instance through the static
 * mostCurrent and keep the test record in modmain's shared fields, which other screens also fill,
 * such as g_retlistval from the list editor. Saving and photo capture run as ResumableSub state
 * machines, so the camera permission answer raised by onRequestPermissionsResult resumes the photo
 * flow where it paused.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is meant to be live at a time. The static subs below reach it through
 * mostCurrent without a null check, so they depend on running while an instance is current.
 */
public class classiimanual extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, afterFirstLayout and
	 * ResumeMessage compare against it, so work queued for an instance that is no longer in front
	 * is dropped.
	 */
	public static classiimanual mostCurrent;
	/**
	 * Reset to false by every onCreate and set once the layout has a size. A WaitForLayout still
	 * posted from an earlier run then returns instead of running the create path a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. It is passed to
	 * that event as firsttime and, in shell mode, decides whether SHELL is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate and kept across instances. Every event, hook
	 * and resumable sub in this file is dispatched through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout, created only in afterFirstLayout. onResume reads its
	 * null value to tell the first creation, whose resume comes from afterFirstLayout, apart from
	 * a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into platform menu entries in onCreateOptionsMenu. It stays
     * null when no item was added, and the menu is then not shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both constants are read in onCreate. The window gets no title bar and gets the fullscreen
	 * flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing. The next onCreate finishes that
     * instance, so the old copy does not remain next to the new one.
     */
    public static WeakReference<Activity> previousOne;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that the WaitForLayout posted below finds this instance as the current one.
        mostCurrent = this;
		// First creation in the process: build processBA, register the subs of this class with it
		// and record the display density used for dip scaling. Later creations reuse the same
		// processBA.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.classiimanual");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (classiimanual).");
				p.finish();
			}
		}
        // The runtime is marked paused until afterFirstLayout or ResumeMessage clears the flag
        // after the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to be called before setContentView below, which is why the window
		// settings come before the layout is installed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
// Drops the activity BA left behind by an earlier instance. afterFirstLayout installs a reference
// to the new one.
processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Re-armed for this instance so that the poll below runs the create path exactly once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when the starter helper returns true. Its first
        // check runs 5 ms later on the main handler.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the layout has been measured, then copies the measured width and height into
	 * fixed layout params and calls afterFirstLayout once. It stops when the flag is already set
	 * or when no instance is current, for example after a pause.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view has not been measured yet. Re-posting every 5 ms keeps
			// retrying without blocking the main thread.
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
	 * Builds the per-instance runtime and raises the startup events in a fixed order: process
	 * globals, then globals (which create the view wrappers), then activity_create, then
	 * activity_resume. It does nothing if this instance is no longer current when the poll fires.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.classiimanual");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create step is also raised as an event carrying the runtime objects,
        // and the activity wrapper is rebuilt afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.classiimanual", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before the per-activity globals, so activity_create runs with both
        // sets in place.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (classiimanual) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so every later instance in this process receives
		// firsttime false.
		isFirst = false;
		// If activity_create started another screen and this instance was paused, onPause cleared
		// mostCurrent and the resume below is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (classiimanual) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // From SDK 11 the options menu is rebuilt through reflection, so items added during
        // activity_create are picked up. A failure only prints the stack trace.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item, and items keep the order in which they were
		// added.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // When the program defines an actionbarhomeclick sub, the home button is enabled
            // through reflection. Any lookup failure is printed and the menu still builds.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely, and the items below are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when there are no items keeps the menu from showing.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are asked through reflection to show in the action
                    // bar. This only happens from SDK 11, and a failure is printed.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the runtime's culture before _click is appended.
			// For example, an item whose event name is Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This fixed item id is treated as the action-bar home button and raises
    // activity_actionbarhomeclick. Every other item goes to the platform.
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
    // Returns true after the hook, so the menu stays showable whatever the hook did.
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
       // The event is raised only when the program defines the sub.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click from the UI thread with the item title as sender, and always
	 * consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Used as the event-owner class, for example when _activity_resume initialises the speech
     * recognizer.
     */
    public static Class<?> getObject() {
		return classiimanual.class;
	}
	/**
	 * Cached answers to subExists, looked up on the first key event and reused afterwards. null
	 * means not checked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that returns true wins first. Without an activity_keypress sub, the key falls
		// through to the platform.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From SDK 18 the back key is consumed at once and activity_keypress runs in a later
			// message. The handler, which may save and finish, therefore runs outside the key
			// dispatch.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on older SDKs, run synchronously, and only a true result
				// consumes them.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress and turns its answer into an action. null or true consumes the key.
	 * false on the back key finishes this activity here, because onKeyDown has already consumed
	 * that key. false on any other key lets onKeyDown pass it on.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// Example: _activity_keypress returns false on back when _confirmunsavedappliance says
			// no save is needed, so this path calls finish().
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Same pattern as onKeyDown but without the delay: activity_keyup returning null or true
		// consumes the release, and anything else goes to the platform.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent is stored before the hooks run, so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has built _activity, or for an instance
        // that is no longer current, skips the pause event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing() is passed as UserClosed, so a pause that leads to finishing reports true.
        BA.LogInfo("** Activity (classiimanual) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here the static subs have no current instance until onResume sets one again.
        mostCurrent = null;
        // A pause that is not a finish is remembered, so the next onCreate can finish this
        // instance.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the link keeps a later onCreate from trying to finish an instance that is
		// already destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Taken back on every resume, including after a pause that kept the instance alive.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline. When it runs, ResumeMessage
        	// checks that this same instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still
     * mostCurrent when the message runs. A pause in between, or a collected instance, drops the
     * message.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (classiimanual) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The runtime handles the result first. The hooks then receive only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals sub, which builds fresh view wrappers in _globals for this instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Each permission in the answer raises its own activity_permissionresult with the permission
     * name and a flag that is true only when its grant result is 0. The WaitFor in
     * ResumableSub_btnPhoto_Click resumes on this event.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Looks up the main module of this package by name and calls its initializeProcessGlobals. Any
     * failure, such as the class or method not being found, is rethrown as an unchecked
     * RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * View wrappers used by the subs below. _globals creates empty ones each time the activity is
 * built, and the ClassIIManual layout loaded in _activity_create has to supply matching views
 * before _layoutviews positions them.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheadertitle = null;
/**
 * Not a layout view. _openlisteditor points it at whichever field the list editor should fill, and
 * _activity_resume writes the chosen value into that field.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _l_retlistedit = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgedit = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblappid = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldescription = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllimitheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblresultheader = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvisual = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvisual = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblins = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtinsres = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtinslimit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnins = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblleak = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtleakres = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtleaklimit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnleak = null;
/**
 * Custom spinners for the electrical (_spretest) and visual (_spvisrt) retest periods.
 */
public com.calmerio.kewpatapp.slspinner _spretest = null;
public com.calmerio.kewpatapp.slspinner _spvisrt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrisk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvisrt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblelecrt = null;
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
 * Speech recognizer. Its results and errors arrive at the Event_obj_speech subs further down.
 */
public com.calmerio.kewpatapp.xspeechrecognizer _obj_speech = null;
/**
 * Of these module references, the code below uses only _modmain, for shared settings, state and
 * helper routines.
 */
public b4a.example.dateutils _dateutils = null;
public com.calmerio.kewpatapp.main _main = null;
public com.calmerio.kewpatapp.memoryoptions _memoryoptions = null;
public com.calmerio.kewpatapp.logopopup _logopopup = null;
public com.calmerio.kewpatapp.labelsettings _labelsettings = null;
public com.calmerio.kewpatapp.modmain _modmain = null;
public com.calmerio.kewpatapp.autotestedit _autotestedit = null;
public com.calmerio.kewpatapp.customerlist _customerlist = null;
public com.calmerio.kewpatapp.riskassess _riskassess = null;
public com.calmerio.kewpatapp.classimanual _classimanual = null;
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
 * Sets up a fresh test. It loads and positions the views, fills default statuses, limits and
 * results, restores the spinners, and applies the edit-mode and COP4 visual settings. The reset
 * voice command calls it again after removing all views.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout has to load before _layoutviews, which moves and styles the loaded views.
mostCurrent._activity.LoadLayout("ClassIIManual",mostCurrent.activityBA);
_layoutviews();
mostCurrent._lblappid.setText(BA.ObjectToCharSequence("Appliance Id: "+mostCurrent._modmain._g_appid /*String*/ ));
// Visual and insulation start as Pass. Leakage starts as Skip when the skip-leak setting is yes,
// and as Pass otherwise.
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnvisual,mostCurrent._modmain._c_pass /*String*/ );
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_pass /*String*/ );
if (mostCurrent._modmain._g_skipleak /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_skip /*String*/ );
 }else {
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_pass /*String*/ );
 };
// The insulation label appends the character with code 937 after the unit prefix.
mostCurrent._lblins.setText(BA.ObjectToCharSequence("Ins M"+BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(937)))));
mostCurrent._lblleak.setText(BA.ObjectToCharSequence("Leak mA"));
// An empty last-used limit falls back to 2 for insulation and 5.0 for leakage. Otherwise the
// limits kept from the previous save are shown again.
if (mostCurrent._modmain._g_lastcl2ins /*String*/ .equals("")) { 
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtinslimit,"2");
 }else {
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtinslimit,mostCurrent._modmain._g_lastcl2ins /*String*/ );
 };
if (mostCurrent._modmain._g_lastcl2leak /*String*/ .equals("")) { 
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtleaklimit,"5.0");
 }else {
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtleaklimit,mostCurrent._modmain._g_lastcl2leak /*String*/ );
 };
// Results are prefilled without regard to the limits. With the default limit 2, _checkresults
// later compares the number taken from >20 against 2.
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtinsres,">20");
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtleakres,"<5.0");
mostCurrent._txtnotes.setBackground((mostCurrent._modmain._editbackground(mostCurrent.activityBA)).getObject());
// The last argument differs between the two calls: false for the electrical retest spinner and
// true for the visual one.
mostCurrent._modmain._restoreretestspinners(mostCurrent.activityBA,mostCurrent._spretest,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._modmain._restoreretestspinners(mostCurrent.activityBA,mostCurrent._spvisrt,anywheresoftware.b4a.keywords.Common.True);
// The tip about long presses appears only when tips are enabled.
if (mostCurrent._modmain._g_showtips /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Long Press Results / Limits for Lists"),anywheresoftware.b4a.keywords.Common.False);
 };
// Photo and notes left from a previous appliance are cleared before the new test starts.
mostCurrent._modmain._clearphotoandnotes(mostCurrent.activityBA);
if (mostCurrent._modmain._g_isedit /*boolean*/ ) { 
mostCurrent._imgedit.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._imgedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// With the visual COP4 setting, the visual row is hidden. If _visualinspectionfailed reports a
// failure, Visual is forced to Fail and both electrical tests are set to Skip.
if (mostCurrent._modmain._g_visualcop4 /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
mostCurrent._lblvisual.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnvisual.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._modmain._visualinspectionfailed(mostCurrent.activityBA)) { 
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnvisual,mostCurrent._modmain._c_fail /*String*/ );
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_skip /*String*/ );
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_skip /*String*/ );
 };
 };
// A freshly built screen starts with the appliance marked as not saved.
mostCurrent._modmain._g_isappsaved /*boolean*/ = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * For back, _confirmunsavedappliance decides. true runs the save and consumes the key, and the
 * save finishes the screen once it succeeds. false returns false, so HandleKeyDelayed finishes the
 * activity. Any other key returns false and goes to the platform.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._modmain._confirmunsavedappliance(mostCurrent.activityBA)) { 
_btnsave_click();
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stops listening when the screen pauses. _activity_resume initialises and starts the recognizer
// again.
if (mostCurrent._obj_speech.IsInitialized()) { 
mostCurrent._obj_speech.stopListening();
 };
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
return "";
}
/**
 * Runs after create and after each return from another screen. This is where values that other
 * screens left in modmain are applied and speech input is restarted.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._modmain._g_speechrecognition /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
if (mostCurrent._modmain._g_speechavailable /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
// The recognizer is re-initialised on every resume with this class as its event owner, and it
// starts only when recognition is both enabled and available.
mostCurrent._obj_speech._initialize(processBA,classiimanual.getObject(),"Event_obj_speech",(int) (800),modmain._g_speechtimeout);
if (mostCurrent._obj_speech.isRecognitionAvailable()) { 
mostCurrent._obj_speech.startRecognition();
mostCurrent._obj_speech.startListening();
 };
 };
 };
mostCurrent._modmain._restoreelectricalspinner(mostCurrent.activityBA,mostCurrent._spretest);
mostCurrent._modmain._restorevisualspinner(mostCurrent.activityBA,mostCurrent._spvisrt);
// [CANCEL] means the list editor closed without a choice. Any other non-empty value is written
// into the field kept in _l_retlistedit. Both paths clear the value, so it is applied only once.
if (mostCurrent._modmain._g_retlistval /*String*/ .equals("[CANCEL]")) { 
mostCurrent._modmain._g_retlistval /*String*/  = "";
 }else if(mostCurrent._modmain._g_retlistval /*String*/ .equals("") == false) { 
mostCurrent._l_retlistedit.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_retlistval /*String*/ ));
mostCurrent._modmain._g_retlistval /*String*/  = "";
// With auto status on, a value picked from a list immediately re-judges the pass or fail buttons.
if (mostCurrent._modmain._g_autostatus /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
_checkresults();
 };
 };
mostCurrent._modmain._isdoubleclick(mostCurrent.activityBA);
mostCurrent._modmain._setphotobackground(mostCurrent.activityBA,mostCurrent._btnphoto);
// g_isvisualonly is a one-shot request: it skips both electrical tests and is then cleared, so
// later resumes do not repeat it.
if (mostCurrent._modmain._g_isvisualonly /*boolean*/ ) { 
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_skip /*String*/ );
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_skip /*String*/ );
mostCurrent._modmain._g_isvisualonly /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Applies the limits only when Visual is not Fail. Insulation passes when result >= limit. Leakage
 * is judged only when skip-leak is no, and passes when result <= limit. An insulation fail also
 * sets Leakage to Skip. Example: 15 against limit 2 passes insulation, and leakage 6.2 against 5.0
 * fails because 6.2 > 5.0.
 */
public static String  _checkresults() throws Exception{
if ((mostCurrent._btnvisual.getText()).equals("Fail") == false) { 
// Both sides pass through _numericpart before parseDouble. Text that yields no number makes
// parseDouble throw NumberFormatException out of this sub.
if (Double.parseDouble(mostCurrent._modmain._numericpart(mostCurrent.activityBA,mostCurrent._txtinsres.getText()))>=Double.parseDouble(mostCurrent._modmain._numericpart(mostCurrent.activityBA,mostCurrent._txtinslimit.getText()))) { 
mostCurrent._modmain._set_button(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_pass /*String*/ );
if (mostCurrent._modmain._g_skipleak /*String*/ .equals(mostCurrent._modmain._c_no /*String*/ )) { 
if (Double.parseDouble(mostCurrent._modmain._numericpart(mostCurrent.activityBA,mostCurrent._txtleakres.getText()))<=Double.parseDouble(mostCurrent._modmain._numericpart(mostCurrent.activityBA,mostCurrent._txtleaklimit.getText()))) { 
mostCurrent._modmain._set_button(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_pass /*String*/ );
 }else {
mostCurrent._modmain._set_button(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_fail /*String*/ );
 };
 };
 }else {
// Leakage is set to Skip here, but a Visual Fail leaves both buttons unchanged because the outer
// test is skipped.
mostCurrent._modmain._set_button(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_fail /*String*/ );
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_skip /*String*/ );
 };
 };
return "";
}
/**
 * With autosave, the save finishes the activity once it has stored the record. If a field fails
 * validation, the save stops and the screen stays open; without a save, Finish runs at once.
 */
public static String  _btnback_click() throws Exception{
if (mostCurrent._modmain._confirmunsavedappliance(mostCurrent.activityBA)) { 
_btnsave_click();
 }else {
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Each press moves the insulation button to its next status through _set_status, without
 * re-checking the limits.
 */
public static String  _btnins_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btnins);
return "";
}
/**
 * Each press moves the leakage button to its next status through _set_status.
 */
public static String  _btnleak_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btnleak);
return "";
}
/**
 * Only when NFC is available: the electrical retest period and the MANUAL-CLASS2 test code are
 * stored in modmain before NFCWrite starts.
 */
public static String  _btnnfc_click() throws Exception{
if (mostCurrent._modmain._nfc_available(mostCurrent.activityBA)) { 
mostCurrent._modmain._g_retestperiod = mostCurrent._spretest._getselecteditem();
mostCurrent._modmain._g_testcode /*String*/  = "MANUAL-CLASS2";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"NFCWrite");
 };
return "";
}
/**
 * Starts a new permission flow on every press. The flow uses only static state, so it is given no
 * parent.
 */
public static void  _btnphoto_click() throws Exception{
ResumableSub_btnPhoto_Click rsub = new ResumableSub_btnPhoto_Click(null);
rsub.resume(processBA, null);
}
/**
 * Camera permission flow: state 1 checks the permission. State 3 opens Photo when it is already
 * granted. State 4 requests it and waits. State 11 reads the answer and shows the denial message
 * helper. States 5 and 7 retry the click when the permission was granted.
 */
public static class ResumableSub_btnPhoto_Click extends BA.ResumableSub {
public ResumableSub_btnPhoto_Click(com.calmerio.kewpatapp.classiimanual parent) {
this.parent = parent;
}
com.calmerio.kewpatapp.classiimanual parent;
RuntimePermissions _rp = null;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_rp = new RuntimePermissions();
_permission = "android.permission.CAMERA";
if (true) break;

case 1:
this.state = 4;
// When the permission is already held, state 3 opens Photo and the flow ends there without asking.
if (_rp.Check(_permission)) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Photo");
return;

case 4:
this.state = 5;
// Requests the permission and pauses. The answer comes back through onRequestPermissionsResult as
// activity_permissionresult and resumes the flow at state 11.
_rp.CheckAndRequest(processBA,_permission);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 11;
return;

case 5:
this.state = 10;
// When the permission was granted, the click handler runs again. The new flow then finds the
// permission held and opens Photo.
if (_result) { 
this.state = 7;
}
if (true) break;

case 7:
this.state = 10;
_btnphoto_click();
if (true) break;

case 10:
this.state = -1;
if (true) break;

case 11:
this.state = 5;
// result holds the permission name and then the granted flag, in the order built in
// onRequestPermissionsResult.
_permission = (String) result[0];
_result = (Boolean) result[1];
mostCurrent._modmain._showpermissiondenied(mostCurrent.activityBA,_result,"You've denied permission to use the Camera.<BR><BR>You cannot take Photos.");
if (true) break;

            }
        }
    }
}
/**
 * Does nothing unless the printer is ready. The retest period, test code and overall status are
 * set in modmain before _printlabel runs, the print button is marked as printed, and a save
 * follows when save-after-print is on.
 */
public static String  _btnprint_click() throws Exception{
if (mostCurrent._modmain._printerready(mostCurrent.activityBA)) { 
mostCurrent._modmain._g_retestperiod = mostCurrent._spretest._getselecteditem();
mostCurrent._modmain._g_testcode /*String*/  = "MANUAL-CLASS2";
_computeoverallstatus();
mostCurrent._modmain._printlabel(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._modmain._setprintedbackground(mostCurrent.activityBA,mostCurrent._btnprint);
if (mostCurrent._modmain._g_saveafterprint /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
_btnsave_click();
 };
 };
return "";
}
/**
 * Opens risk assessment for class 2. Both return indices are reset to the no-retest value first,
 * so a period left over from an earlier visit is not picked up.
 */
public static String  _btnrisk_click() throws Exception{
mostCurrent._modmain._g_passedclass /*String*/  = BA.NumberToString(2);
mostCurrent._modmain._g_returnvisualindex = mostCurrent._modmain._c_no_retest_period;
mostCurrent._modmain._g_returnelectricalindex = mostCurrent._modmain._c_no_retest_period;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"RiskAssess");
return "";
}
/**
 * Every save path goes through here: the Save button, back with unsaved changes, save after print
 * and the save voice command.
 */
public static void  _btnsave_click() throws Exception{
ResumableSub_btnSave_Click rsub = new ResumableSub_btnSave_Click(null);
rsub.resume(processBA, null);
}
/**
 * Save state machine. States 1 to 21 validate the insulation result, leakage result, insulation
 * limit and leakage limit in that order. States 24 to 43 write the record. States 49 to 56 yield
 * ten times and then finish the screen.
 */
public static class ResumableSub_btnSave_Click extends BA.ResumableSub {
public ResumableSub_btnSave_Click(com.calmerio.kewpatapp.classiimanual parent) {
this.parent = parent;
}
com.calmerio.kewpatapp.classiimanual parent;
int loopLimit;
int loopStep;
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

case 1:
this.state = 6;
// A failed validation returns without anything resuming the flow, so no later state runs and
// nothing is written. The first failing field in the order above stops the save.
if (mostCurrent._modmain._validate_value(mostCurrent.activityBA,mostCurrent._txtinsres,"Insulation Result")==false) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (mostCurrent._modmain._validate_value(mostCurrent.activityBA,mostCurrent._txtleakres,"Leakage Result")==false) { 
this.state = 9;
}
if (true) break;

case 9:
this.state = 12;
return;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if (mostCurrent._modmain._validate_value(mostCurrent.activityBA,mostCurrent._txtinslimit,"Insulation Limit")==false) { 
this.state = 15;
}
if (true) break;

case 15:
this.state = 18;
return;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 24;
if (mostCurrent._modmain._validate_value(mostCurrent.activityBA,mostCurrent._txtleaklimit,"Leakage Limit")==false) { 
this.state = 21;
}
if (true) break;

case 21:
this.state = 24;
return;

case 24:
this.state = 25;
// The overall status is computed and the class set to II before _saveappliance is called in state
// 30.
_computeoverallstatus();
mostCurrent._modmain._g_appclass /*String*/  = "II";
mostCurrent._modmain._g_engineer /*String*/  = mostCurrent._modmain._g_yourengineer /*String*/ .trim();
if (true) break;

case 25:
this.state = 30;
// With the upper-case setting, notes are stored upper-cased. Both branches trim the text.
if (mostCurrent._modmain._g_textupper /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
this.state = 27;
}else {
this.state = 29;
}
if (true) break;

case 27:
this.state = 30;
mostCurrent._modmain._g_notes /*String*/  = mostCurrent._txtnotes.getText().toUpperCase().trim();
if (true) break;

case 29:
this.state = 30;
mostCurrent._modmain._g_notes /*String*/  = mostCurrent._txtnotes.getText().trim();
if (true) break;

case 30:
this.state = 31;
// The two retest periods, the returned photo file name and the test code are copied into modmain
// just before _saveappliance.
mostCurrent._modmain._g_retestperiod = mostCurrent._spretest._getselecteditem();
mostCurrent._modmain._g_visualretestperiod = mostCurrent._spvisrt._getselecteditem();
mostCurrent._modmain._g_photopath = mostCurrent._modmain._g_returnphotofilename;
mostCurrent._modmain._g_testcode /*String*/  = "MANUAL-CLASS2";
mostCurrent._modmain._saveappliance(mostCurrent.activityBA);
if (true) break;

// When editing, the appliance row is updated first and only then are the old results of
// g_currenteditid deleted.
case 31:
this.state = 34;
if (mostCurrent._modmain._g_isedit /*boolean*/ ) { 
this.state = 33;
}
if (true) break;

case 33:
this.state = 34;
mostCurrent._modmain._deleteresults(mostCurrent.activityBA,mostCurrent._modmain._g_currenteditid);
if (true) break;

case 34:
this.state = 39;
// Without COP4, one Visual row is taken from the button text. With COP4, seven rows are taken from
// the answers already stored in modmain.
if (mostCurrent._modmain._g_visualcop4 /*String*/ .equals(mostCurrent._modmain._c_no /*String*/ )) { 
this.state = 36;
}else {
this.state = 38;
}
if (true) break;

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
// Insulation and leakage rows store the limit, the result and the button status as text, exactly
// as shown on screen.
mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Insulation",mostCurrent._txtinslimit.getText(),mostCurrent._txtinsres.getText(),mostCurrent._btnins.getText());
mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Leakage",mostCurrent._txtleaklimit.getText(),mostCurrent._txtleakres.getText(),mostCurrent._btnleak.getText());
if (true) break;

case 40:
this.state = 43;
if (mostCurrent._modmain._g_isedit /*boolean*/ ) { 
this.state = 42;
}
if (true) break;

case 42:
this.state = 43;
// Edit state is cleared only after states 31 and 33 have used it to choose the results to delete.
mostCurrent._modmain._g_isedit /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._modmain._g_currenteditid = mostCurrent._modmain._c_nocurrenteditid;
if (true) break;

case 43:
this.state = 44;
// The saved limits become the defaults that the next _activity_create shows.
mostCurrent._modmain._g_lastcl2ins /*String*/  = mostCurrent._txtinslimit.getText();
mostCurrent._modmain._g_lastcl2leak /*String*/  = mostCurrent._txtleaklimit.getText();
if (true) break;

case 44:
this.state = 49;
if (mostCurrent._modmain._g_showtips /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
this.state = 46;
}
if (true) break;

case 46:
this.state = 49;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Test Results Added"),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 49:
this.state = 50;
this._q = (int) (0);
if (true) break;

case 50:
// Let pending UI work run a few times before closing the activity
this.state = 53;
// Trace: q runs from 1 to 10. State 54 tests q <= 10, state 52 sleeps for 0 ms and returns, and
// the resume passes through 56 and 55, which adds 1. When q reaches 11 the test fails and state 53
// finishes the activity after ten yields.
this.loopStep = 1;
this.loopLimit = (int) (10);
this._q = (int) (1);
this.state = 54;
if (true) break;

case 52:
this.state = 55;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 56;
return;

case 53:
this.state = -1;
mostCurrent._activity.Finish();
if (true) break;

case 54:
this.state = 53;
if (loopStep > 0 && _q <= loopLimit || loopStep < 0 && _q >= loopLimit) { 
this.state = 52;
}
if (true) break;

case 55:
this.state = 54;
this._q = _q + 0 + loopStep;
if (true) break;

case 56:
this.state = 55;
if (true) break;

            }
        }
    }
}
/**
 * Moves Visual to its next status. Landing on Fail sets both electrical tests to Skip. Landing on
 * another status leaves them as they are.
 */
public static String  _btnvisual_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btnvisual);
if (mostCurrent._btnvisual.getText().equals("Fail")) { 
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_skip /*String*/ );
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_skip /*String*/ );
 };
return "";
}
/**
 * A long press skips both electrical tests whatever the visual status is.
 */
public static String  _btnvisual_longclick() throws Exception{
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_skip /*String*/ );
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_skip /*String*/ );
return "";
}
/**
 * Opens ListItems for a field. For every field except notes the return prefix is reset to [NONE].
 * The list key and target field are stored, so _activity_resume can write the chosen value back
 * into that field.
 */
public static String  _openlisteditor(anywheresoftware.b4a.objects.EditTextWrapper _targetedit,String _listkey) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_targetedit.equals((Object)(mostCurrent._txtnotes)))) { 
mostCurrent._modmain._g_retlistprefix /*String*/  = "[NONE]";
 };
mostCurrent._modmain._g_retlistkey /*String*/  = _listkey;
mostCurrent._l_retlistedit = _targetedit;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"ListItems");
return "";
}
/**
 * Nothing happens when speech is marked unavailable. Otherwise every error except reason 8
 * restarts listening.
 */
public static String  _event_obj_speech_onerror(int _reasonid,String _msg) throws Exception{
if (mostCurrent._modmain._g_speechavailable /*String*/ .equals(mostCurrent._modmain._c_no /*String*/ )) { 
 }else if(_reasonid!=8) { 
mostCurrent._obj_speech.startListening();
 };
return "";
}
/**
 * Acts on the first recognised phrase only. Prefixes pick the target field or spinner, and exact
 * words run commands. After any phrase the results are re-checked when auto status is on, and
 * listening restarts. An empty result list does neither, so listening stays stopped.
 */
public static String  _event_obj_speech_onresults(anywheresoftware.b4a.objects.collections.List _words) throws Exception{
String _word1 = "";
if (_words.getSize()>=1) { 
mostCurrent._modmain._log_words_heard(mostCurrent.activityBA,_words);
_word1 = BA.ObjectToString(_words.Get((int) (0)));
// insulation is tested before ins because a phrase that starts with insulation also starts with
// ins. Each branch passes its own keyword to _heard_value and sets the field only when that
// returns non-empty text.
if (_word1.startsWith("insulation")) { 
if (mostCurrent._modmain._heard_value(mostCurrent.activityBA,_word1,"insulation").equals("") == false) { 
mostCurrent._txtinsres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._heard_value(mostCurrent.activityBA,_word1,"insulation")));
 };
 }else if(_word1.startsWith("ins")) { 
if (mostCurrent._modmain._heard_value(mostCurrent.activityBA,_word1,"ins").equals("") == false) { 
mostCurrent._txtinsres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._heard_value(mostCurrent.activityBA,_word1,"ins")));
 };
 }else if(_word1.startsWith("leakage")) { 
if (mostCurrent._modmain._heard_value(mostCurrent.activityBA,_word1,"leakage").equals("") == false) { 
mostCurrent._txtleakres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._heard_value(mostCurrent.activityBA,_word1,"leakage")));
 };
 }else if(_word1.startsWith("leek")) { 
if (mostCurrent._modmain._heard_value(mostCurrent.activityBA,_word1,"leek").equals("") == false) { 
mostCurrent._txtleakres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._heard_value(mostCurrent.activityBA,_word1,"leek")));
 };
 }else if(_word1.startsWith("electrical period") || _word1.startsWith("electrical .")) { 
// Only a positive index from _heard_period_index moves a spinner, so index 0 is never selected by
// voice. true is passed for the electrical spinner and false for the visual one.
if (mostCurrent._modmain._heard_period_index(mostCurrent.activityBA,_word1,anywheresoftware.b4a.keywords.Common.True)>0) { 
mostCurrent._spretest._setselectedindex(mostCurrent._modmain._heard_period_index(mostCurrent.activityBA,_word1,anywheresoftware.b4a.keywords.Common.True));
 };
 }else if(_word1.startsWith("visual period") || _word1.startsWith("visual .")) { 
if (mostCurrent._modmain._heard_period_index(mostCurrent.activityBA,_word1,anywheresoftware.b4a.keywords.Common.False)>0) { 
mostCurrent._spvisrt._setselectedindex(mostCurrent._modmain._heard_period_index(mostCurrent.activityBA,_word1,anywheresoftware.b4a.keywords.Common.False));
 };
 }else if(_word1.startsWith("note")) { 
String _notetext = "";
// replace removes every occurrence of note, not just the prefix. Example: note check notebook
// becomes check book after trimming.
_notetext = _word1.replace("note","");
_notetext = _notetext.trim();
if (mostCurrent._modmain._g_textupper /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
_notetext = _notetext.toUpperCase();
 };
mostCurrent._txtnotes.setText(BA.ObjectToCharSequence(_notetext));
 }else if(_word1.equals("visual")) { 
mostCurrent._modmain._set_statusviaheard(mostCurrent.activityBA,mostCurrent._btnvisual);
 }else if(_word1.equals("camera")) { 
_btnphoto_click();
 }else if(_word1.equals("save")) { 
_btnsave_click();
 }else if(_word1.equals("abort") || _word1.equals("cancel")) { 
mostCurrent._activity.Finish();
 }else if(_word1.equals("reset")) { 
mostCurrent._activity.RemoveAllViews();
_activity_create(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._modmain._g_autostatus /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
_checkresults();
 };
// Listening restarts after every handled phrase, including after commands that finish the screen.
mostCurrent._obj_speech.startListening();
 };
return "";
}
/**
 * Creates empty wrappers for every view and the recognizer. It runs through initializeGlobals each
 * time an instance is built, before _activity_create loads the layout into them.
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
mostCurrent._lblins = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtinsres = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtinslimit = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnins = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblleak = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtleakres = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtleaklimit = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnleak = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spretest = new com.calmerio.kewpatapp.slspinner();
mostCurrent._spvisrt = new com.calmerio.kewpatapp.slspinner();
mostCurrent._btnrisk = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblvisrt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblelecrt = new anywheresoftware.b4a.objects.LabelWrapper();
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
 * Puts the normal edit background back on all five text fields, then highlights the target field,
 * so exactly one field shows the highlight.
 */
public static String  _applyfieldbackgrounds(anywheresoftware.b4a.objects.EditTextWrapper _targetedit) throws Exception{
mostCurrent._txtinslimit.setBackground((mostCurrent._modmain._editbackground(mostCurrent.activityBA)).getObject());
mostCurrent._txtinsres.setBackground((mostCurrent._modmain._editbackground(mostCurrent.activityBA)).getObject());
mostCurrent._txtleaklimit.setBackground((mostCurrent._modmain._editbackground(mostCurrent.activityBA)).getObject());
mostCurrent._txtleakres.setBackground((mostCurrent._modmain._editbackground(mostCurrent.activityBA)).getObject());
mostCurrent._txtnotes.setBackground((mostCurrent._modmain._editbackground(mostCurrent.activityBA)).getObject());
_targetedit.setBackground((mostCurrent._modmain._highlightbackground(mostCurrent.activityBA)).getObject());
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sets g_overallstatus to Fail if insulation, leakage or visual is Fail, and to Pass otherwise. It
 * flags a visual-only label when both electrical tests are Skip. Example: insulation Pass, leakage
 * Skip, visual Pass gives Pass and no visual-only flag.
 */
public static String  _computeoverallstatus() throws Exception{
String _visualstatus = "";
mostCurrent._modmain._g_labelvisualonly /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
_visualstatus = mostCurrent._modmain._c_fail /*String*/ ;
// The visual status starts as Fail. It is then taken from the button without COP4, or from
// _visualinspectionfailed with COP4.
if (mostCurrent._modmain._g_visualcop4 /*String*/ .equals(mostCurrent._modmain._c_no /*String*/ )) { 
_visualstatus = mostCurrent._btnvisual.getText();
 }else if(mostCurrent._modmain._visualinspectionfailed(mostCurrent.activityBA)) { 
_visualstatus = mostCurrent._modmain._c_fail /*String*/ ;
 }else {
_visualstatus = mostCurrent._modmain._c_pass /*String*/ ;
 };
if (mostCurrent._btnins.getText().equals(mostCurrent._modmain._c_fail /*String*/ ) || mostCurrent._btnleak.getText().equals(mostCurrent._modmain._c_fail /*String*/ ) || _visualstatus.equals(mostCurrent._modmain._c_fail /*String*/ )) { 
mostCurrent._modmain._g_overallstatus /*String*/  = mostCurrent._modmain._c_fail /*String*/ ;
 }else {
mostCurrent._modmain._g_overallstatus /*String*/  = mostCurrent._modmain._c_pass /*String*/ ;
 };
if (mostCurrent._btnins.getText().equals(mostCurrent._modmain._c_skip /*String*/ ) && mostCurrent._btnleak.getText().equals(mostCurrent._modmain._c_skip /*String*/ )) { 
mostCurrent._modmain._g_labelvisualonly /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._modmain._applyoverallstatus(mostCurrent.activityBA);
return "";
}
/**
 * Places every view by percentage of the activity size. Example: on a 2000 px tall activity,
 * _buttonsize is PerYToCurrent(7) = 140 and _funcspace is 40. The visual row starts under the
 * headers, and each further row starts at the bottom of the row above plus 40.
 */
public static String  _layoutviews() throws Exception{
String _buttonsize = "";
String _funcspace = "";
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col /*int*/ );
// Both sizes are stored as text and parsed back with parseDouble wherever they are used.
_buttonsize = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_funcspace = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Class II",mostCurrent._imgheader);
mostCurrent._imgedit.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._imgedit.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._imgedit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._imgedit.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblappid.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
mostCurrent._lblappid.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblappid.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lblappid.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblappid);
mostCurrent._line01.setTop((int) (mostCurrent._lblappid.getTop()+mostCurrent._lblappid.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
mostCurrent._line01.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._line01.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._line01.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._lbllimitheader.setTop((int) (mostCurrent._lblappid.getTop()+mostCurrent._lblappid.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lbllimitheader.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._lbllimitheader.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lbllimitheader.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbllimitheader);
mostCurrent._lblresultheader.setTop((int) (mostCurrent._lblappid.getTop()+mostCurrent._lblappid.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblresultheader.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._lblresultheader.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblresultheader.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblresultheader);
// Columns shared by all rows: labels at 3%, limits at 26%, results at 52% and status buttons at
// 78% of the width.
mostCurrent._lblvisual.setTop((int) (mostCurrent._lbllimitheader.getTop()+mostCurrent._lbllimitheader.getHeight()));
mostCurrent._lblvisual.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblvisual.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblvisual.setHeight((int)(Double.parseDouble(_buttonsize)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblvisual);
mostCurrent._btnvisual.setTop((int) (mostCurrent._lbllimitheader.getTop()+mostCurrent._lbllimitheader.getHeight()));
mostCurrent._btnvisual.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnvisual.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnvisual.setHeight((int)(Double.parseDouble(_buttonsize)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnvisual);
mostCurrent._lblins.setTop((int) (mostCurrent._btnvisual.getTop()+mostCurrent._btnvisual.getHeight()+Double.parseDouble(_funcspace)));
mostCurrent._lblins.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblins.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblins.setHeight((int)(Double.parseDouble(_buttonsize)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblins);
mostCurrent._txtinslimit.setTop((int) (mostCurrent._btnvisual.getTop()+mostCurrent._btnvisual.getHeight()+Double.parseDouble(_funcspace)));
mostCurrent._txtinslimit.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._txtinslimit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._txtinslimit.setHeight((int)(Double.parseDouble(_buttonsize)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtinslimit);
mostCurrent._txtinsres.setTop((int) (mostCurrent._btnvisual.getTop()+mostCurrent._btnvisual.getHeight()+Double.parseDouble(_funcspace)));
mostCurrent._txtinsres.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._txtinsres.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._txtinsres.setHeight((int)(Double.parseDouble(_buttonsize)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtinsres);
mostCurrent._btnins.setTop((int) (mostCurrent._btnvisual.getTop()+mostCurrent._btnvisual.getHeight()+Double.parseDouble(_funcspace)));
mostCurrent._btnins.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnins.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnins.setHeight((int)(Double.parseDouble(_buttonsize)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnins);
mostCurrent._lblleak.setTop((int) (mostCurrent._btnins.getTop()+mostCurrent._btnins.getHeight()+Double.parseDouble(_funcspace)));
mostCurrent._lblleak.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblleak.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblleak.setHeight((int)(Double.parseDouble(_buttonsize)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblleak);
mostCurrent._txtleaklimit.setTop((int) (mostCurrent._btnins.getTop()+mostCurrent._btnins.getHeight()+Double.parseDouble(_funcspace)));
mostCurrent._txtleaklimit.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._txtleaklimit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._txtleaklimit.setHeight((int)(Double.parseDouble(_buttonsize)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtleaklimit);
mostCurrent._txtleakres.setTop((int) (mostCurrent._btnins.getTop()+mostCurrent._btnins.getHeight()+Double.parseDouble(_funcspace)));
mostCurrent._txtleakres.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._txtleakres.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._txtleakres.setHeight((int)(Double.parseDouble(_buttonsize)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtleakres);
mostCurrent._btnleak.setTop((int) (mostCurrent._btnins.getTop()+mostCurrent._btnins.getHeight()+Double.parseDouble(_funcspace)));
mostCurrent._btnleak.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnleak.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnleak.setHeight((int)(Double.parseDouble(_buttonsize)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnleak);
// The lower panel starts at 69.5% of the height and is 1% wider on each side than the screen. The
// retest spinners sit at 70%, with their labels directly below them.
mostCurrent._buttonpanel.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (69.5),mostCurrent.activityBA));
mostCurrent._buttonpanel.setLeft(-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._buttonpanel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (102),mostCurrent.activityBA));
mostCurrent._buttonpanel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._buttonpanel.setBackground((mostCurrent._modmain._altpaneldrawable(mostCurrent.activityBA)).getObject());
mostCurrent._btnrisk.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (72),mostCurrent.activityBA));
mostCurrent._btnrisk.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnrisk.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnrisk.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnrisk);
mostCurrent._spretest._settop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._spretest._setleft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._spretest._setwidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._spretest._setheight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylespinner(mostCurrent.activityBA,mostCurrent._spretest,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblelecrt.setTop((int) (mostCurrent._spretest._gettop()+mostCurrent._spretest._getheight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblelecrt.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._lblelecrt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblelecrt.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylesmalllabel(mostCurrent.activityBA,mostCurrent._lblelecrt);
mostCurrent._spvisrt._settop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._spvisrt._setleft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._spvisrt._setwidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._spvisrt._setheight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylespinner(mostCurrent.activityBA,mostCurrent._spvisrt,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblvisrt.setTop((int) (mostCurrent._spvisrt._gettop()+mostCurrent._spvisrt._getheight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblvisrt.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._lblvisrt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblvisrt.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylesmalllabel(mostCurrent.activityBA,mostCurrent._lblvisrt);
// Notes sit 8 dip below the risk button, across 94% of the width.
mostCurrent._txtnotes.setTop((int) (mostCurrent._btnrisk.getTop()+mostCurrent._btnrisk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
mostCurrent._txtnotes.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._txtnotes.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._txtnotes.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtnotes,"Notes - "+mostCurrent._modmain._c_hint);
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// The bottom icons take both width and height from PerXToCurrent(10), so each is a square one
// tenth of the screen width at 93% of the height.
mostCurrent._btnback.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnback.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.3),mostCurrent.activityBA));
mostCurrent._btnback.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnback.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnphoto.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnphoto.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26.6),mostCurrent.activityBA));
mostCurrent._btnphoto.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnphoto.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnnfc.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnnfc.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45.4),mostCurrent.activityBA));
mostCurrent._btnnfc.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnnfc.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnprint.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnprint.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (63.23),mostCurrent.activityBA));
mostCurrent._btnprint.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnprint.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnsave.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnsave.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (81.56),mostCurrent.activityBA));
mostCurrent._btnsave.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnsave.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
/**
 * A plain click does nothing. The long click opens the list editor.
 */
public static String  _txtinslimit_click() throws Exception{
return "";
}
/**
 * Losing focus re-checks results when auto status is on. Select-all and the highlight run on both
 * gaining and losing focus.
 */
public static String  _txtinslimit_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._modmain._g_autostatus /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
_checkresults();
 };
 };
if (mostCurrent._modmain._g_selectval /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
mostCurrent._txtinslimit.SelectAll();
 };
if (mostCurrent._modmain._g_highlight /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
_applyfieldbackgrounds(mostCurrent._txtinslimit);
 };
return "";
}
public static String  _txtinslimit_longclick() throws Exception{
_openlisteditor(mostCurrent._txtinslimit,"Insulation Limit");
return "";
}
/**
 * Text longer than c_maxlen_vals is replaced by the old text and the sub returns early. With auto
 * result on, an accepted limit refills the insulation result from _defaultresult with true.
 */
public static String  _txtinslimit_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_vals) { 
mostCurrent._txtinslimit.setText(BA.ObjectToCharSequence(_old));
if (true) return "";
 };
if (mostCurrent._modmain._g_autoresult /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
mostCurrent._txtinsres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._defaultresult(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True,_new)));
};
return "";
}
public static String  _txtinsres_click() throws Exception{
return "";
}
public static String  _txtinsres_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._modmain._g_autostatus /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
_checkresults();
 };
 };
if (mostCurrent._modmain._g_selectval /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
mostCurrent._txtinsres.SelectAll();
 };
if (mostCurrent._modmain._g_highlight /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
_applyfieldbackgrounds(mostCurrent._txtinsres);
 };
return "";
}
public static String  _txtinsres_longclick() throws Exception{
_openlisteditor(mostCurrent._txtinsres,"Insulation Result");
return "";
}
/**
 * A result longer than c_maxlen_vals is replaced by the old text. Result fields do not trigger
 * _defaultresult.
 */
public static String  _txtinsres_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_vals) { 
mostCurrent._txtinsres.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
public static String  _txtleaklimit_click() throws Exception{
return "";
}
/**
 * Same focus handling as the insulation fields, applied to the leakage limit.
 */
public static String  _txtleaklimit_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._modmain._g_autostatus /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
_checkresults();
 };
 };
if (mostCurrent._modmain._g_selectval /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
mostCurrent._txtleaklimit.SelectAll();
 };
if (mostCurrent._modmain._g_highlight /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
_applyfieldbackgrounds(mostCurrent._txtleaklimit);
 };
return "";
}
public static String  _txtleaklimit_longclick() throws Exception{
_openlisteditor(mostCurrent._txtleaklimit,"Leakage Limit");
return "";
}
/**
 * Same length check as the insulation limit. Auto result calls _defaultresult with false and fills
 * the leakage result.
 */
public static String  _txtleaklimit_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_vals) { 
mostCurrent._txtleaklimit.setText(BA.ObjectToCharSequence(_old));
if (true) return "";
 };
if (mostCurrent._modmain._g_autoresult /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
mostCurrent._txtleakres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._defaultresult(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False,_new)));
};
return "";
}
public static String  _txtleakres_click() throws Exception{
return "";
}
/**
 * Same focus handling, applied to the leakage result.
 */
public static String  _txtleakres_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._modmain._g_autostatus /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
_checkresults();
 };
 };
if (mostCurrent._modmain._g_selectval /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
mostCurrent._txtleakres.SelectAll();
 };
if (mostCurrent._modmain._g_highlight /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
_applyfieldbackgrounds(mostCurrent._txtleakres);
 };
return "";
}
public static String  _txtleakres_longclick() throws Exception{
_openlisteditor(mostCurrent._txtleakres,"Leakage Result");
return "";
}
public static String  _txtleakres_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_vals) { 
mostCurrent._txtleakres.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
public static String  _txtnotes_click() throws Exception{
return "";
}
/**
 * Notes only get the highlight on focus changes. They do not feed _checkresults.
 */
public static String  _txtnotes_focuschanged(boolean _hasfocus) throws Exception{
if (mostCurrent._modmain._g_highlight /*String*/ .equals(mostCurrent._modmain._c_yes /*String*/ )) { 
_applyfieldbackgrounds(mostCurrent._txtnotes);
 };
return "";
}
public static String  _txtnotes_longclick() throws Exception{
_openlisteditor(mostCurrent._txtnotes,"Note");
return "";
}
/**
 * Notes use their own length cap, c_maxlen_note, and text longer than that is replaced by the old
 * text.
 */
public static String  _txtnotes_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_note) { 
mostCurrent._txtnotes.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
}

/*
 * Runs a visual-check screen with seven labelled rows. Each row has a button that cycles between
 * the pass, fail and skip texts and gradients supplied by modmain, and the OK and visual buttons
 * copy those texts into modmain's g_vis fields before starting the activity held in g_wasGoingTo.
 * The Activity code links Android lifecycle callbacks to the B4A runtime: onCreate builds a
 * process-wide BA and a root BALayout, WaitForLayout polls until that layout has a size, and
 * afterFirstLayout then builds the per-activity BA and raises the globals, activity_create and
 * activity_resume events. The underscore-prefixed static methods at the bottom handle those events
 * and reach views only through the static mostCurrent, so they always act on whichever instance is
 * current. Key, menu, permission and result callbacks are forwarded through processBA as named
 * events or hooks.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class visualquestions extends Activity implements B4AActivity{
	/**
	 * Static pointer to the instance that owns the screen. onCreate and onResume set it and
	 * onPause clears it. WaitForLayout, ResumeMessage and every static event method read it, so
	 * they act on the current instance or on nothing, never on an instance captured earlier.
	 */
	public static visualquestions mostCurrent;
	/**
	 * Becomes true once the root layout has been measured and afterFirstLayout has been called.
	 * onCreate resets it to false, so each new instance waits for its own layout before creation
	 * continues.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the firstTime argument of activity_create and cleared straight afterwards, so only
	 * the first creation in the process sees true. It also limits the SHELL event to that first
	 * creation.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	/**
	 * Per-activity runtime created in afterFirstLayout. It stays null until then, and onResume
	 * relies on that to tell the first resume apart from later ones.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on first use by addMenuItem. Null means no item was added, and onCreateOptionsMenu
     * then shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both flags are final, so the title and full-screen branches in onCreate always take the same
	 * path.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it if it still exists and is not the new instance itself. Because the reference is weak, the
     * old instance can still be collected in the meantime.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of looking up an activity_keypress handler. Null means it has not been checked
     * yet, so the lookup runs at most once per instance, on the first key press.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same lazy cache as onKeySubExist, but for the activity_keyup handler.
     */
    private Boolean onKeyUpSubExist = null;
    
		public visualquestions() {
}
        @Override
		public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
        mostCurrent = this;
		// The process-wide BA is built only once per process, and its handler methods are loaded
		// from this class at that point. Later instances reuse it and instead finish any leftover
		// paused instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.visualquestions");
			processBA.loadHtSubs(this.getClass());
            // The screen density is recorded once with BALayout, so sizes given in dips scale to
            // this device.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (visualquestions).");
				p.finish();
			}
		}
        // The runtime treats the activity as paused until afterFirstLayout clears the flag after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView, which is why the
		// title and full-screen settings come before the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen)
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Drops the shared reference to any earlier activity BA. afterFirstLayout stores a new one
		// once this instance's BA exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The first layout poll is posted from here only when startFromActivity returns true. When
        // it returns false, nothing is posted here.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler every 5 ms until the root layout reports a non-zero width. It then
	 * pins the layout params to the measured width and height, marks the first layout as done, and
	 * calls afterFirstLayout on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if the first layout has already been handled, for example when a second poll
			// was queued. It also stops if no instance is current, as after onPause has cleared
			// mostCurrent.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view has not been laid out yet, so the poll is rescheduled 5
			// ms later.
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
	 * Runs once per instance after measurement. The order matters: the activity BA and the
	 * ActivityWrapper must exist before globals and activity_create run, because those handlers
	 * reach views through mostCurrent._activity and mostCurrent.activityBA.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll was pending. In that case this
        // instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.visualquestions");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised on the first creation, CREATE is raised with the
        // runtime objects, and the activity wrapper is then re-initialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.visualquestions", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are initialised before this activity's globals, and both before
        // activity_create. activity_create therefore always works on the fresh view wrappers made
        // by _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (visualquestions) Create, isFirst = " + isFirst + " **");
        // isFirst is cleared only after activity_create returns, so that handler sees true exactly
        // once per process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this instance skips the
		// resume step.
		if (this != mostCurrent)
			return;
        // On the first pass, creation and resume happen together here. onResume did not post its
        // own resume message earlier, because activityBA was still null at that time.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (visualquestions) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, and only on SDK 11 or later, so that the
        // menu is rebuilt after activity_create may have added items. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
    /**
     * Collects items for onCreateOptionsMenu. Duplicates are kept, and each one becomes its own
     * menu entry.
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
            // The home button is enabled only when an activity_actionbarhomeclick handler exists.
            // The action bar calls go through reflection, and any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely, and the stored items are
        // not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added tells Android not to show a menu.
		if (menuItems == null)
			return false;
		// Each stored item becomes a menu entry whose click raises the item's event name in lower
		// case followed by _click. For example, an item with event name Save raises save_click.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are passed to setShowAsAction by reflection, only on
                    // SDK 11 or later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // An item with this fixed id raises activity_actionbarhomeclick and is consumed. Any other id
    // falls through to the superclass.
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
    // The hook's return value is ignored, and true is always returned.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop do nothing beyond passing the lifecycle step to runHook.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only when a handler with that name exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lower-cased event name. A click raises eventName_click from the UI, with the
	 * item's title as the sender, and is always reported as handled.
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
    public static Class<?> getObject() {
		return visualquestions.class;
	}
	/**
	 * A hook can consume the key first. Without an activity_keypress handler, default handling
	 * applies. With one, a back key on SDK 18 or later is answered true at once and handled later
	 * through HandleKeyDelayed. Other keys run the handler immediately and reach the superclass
	 * only when it returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The handler lookup runs once and its result is cached for later key presses.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				// Posting defers the handler so onKeyDown can return at once. The handler's result
				// can no longer change that return value, so the superclass never sees this back
				// press.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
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
	/**
	 * Runs activity_keypress for one key code, which kc carries when the object is posted. A null
	 * or true result counts as consumed. A false result for the back key finishes the activity. A
	 * false result for any other key returns false, so onKeyDown passes that key to the
	 * superclass.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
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
    /**
     * Same pattern as onKeyDown but without deferral. A true or null result from activity_keyup
     * consumes the key, and a false result, or no handler, leads to the superclass.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (visualquestions) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears previousOne whichever instance it referred to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on the first time
            // The resume event is posted rather than raised directly, and ResumeMessage checks
            // again when it runs.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds only a weak reference to the activity it was made for. When run, it raises
     * activity_resume only if that same activity is still current, so a resume posted by an
     * instance that has since paused or been replaced is dropped.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            visualquestions mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (visualquestions) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event. _globals handles it by creating a fresh wrapper for every view
	 * field.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, carrying its name and true when
     * its grant result is 0, or false for any other value. For example, two permissions with
     * results 0 and -1 produce (first, true) and then (second, false). The events go through the
     * different-thread path.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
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
 * Calls initializeProcessGlobals on the package's main class through reflection. Any failure, such
 * as a missing class or method, is rethrown unchecked and propagates out of afterFirstLayout.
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
 * Created empty by _globals before activity_create runs. _activity_create then loads the
 * VisualQuestions layout, and layoutViews sizes and places these views.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheadertitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgedit = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblappid = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _line01 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsocket = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblplug = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblswitch = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblflex = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbody = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenvironment = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcontinueduse = null;
/**
 * The seven status buttons. Each button's text holds its current state (the pass, fail or skip
 * text from modmain), and saveStatuses copies that text out.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _btnsocket = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnplug = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnswitch = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnflex = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnbody = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnenvironment = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncontinueduse = null;
public anywheresoftware.b4a.objects.PanelWrapper _iconpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvisual = null;
public b4a.example.dateutils _dateutils = null;
public com.calmerio.kewpatapp.main _main = null;
public com.calmerio.kewpatapp.memoryoptions _memoryoptions = null;
public com.calmerio.kewpatapp.logopopup _logopopup = null;
public com.calmerio.kewpatapp.labelsettings _labelsettings = null;
/**
 * Every modmain member used in this file is reached through this field: status texts, gradients,
 * styling helpers and the shared g_ values.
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
public com.calmerio.kewpatapp.displayphoto _displayphoto = null;
public com.calmerio.kewpatapp.toast _toast = null;
public com.calmerio.kewpatapp.httputils2service _httputils2service = null;
public com.calmerio.kewpatapp.b4xcollections _b4xcollections = null;
/**
 * Loads the layout, positions the views, starts all seven buttons at the pass status, shows the
 * appliance id, and shows the edit icon only when g_isEdit is set. The same setup runs on every
 * creation, whether or not it is the first.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLine="Activity.LoadLayout(\"VisualQuestions\")";
mostCurrent._activity.LoadLayout("VisualQuestions",mostCurrent.activityBA);
 //BA.debugLine="layoutViews";
_layoutviews();
 //BA.debugLine="setStatusButton(btnSocket,c_Pass)";
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnsocket,mostCurrent._modmain._c_pass);
 //BA.debugLine="setStatusButton(btnPlug,c_Pass)";
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnplug,mostCurrent._modmain._c_pass);
 //BA.debugLine="setStatusButton(btnSwitch,c_Pass)";
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnswitch,mostCurrent._modmain._c_pass);
 //BA.debugLine="setStatusButton(btnFlex,c_Pass)";
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnflex,mostCurrent._modmain._c_pass);
 //BA.debugLine="setStatusButton(btnBody,c_Pass)";
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnbody,mostCurrent._modmain._c_pass);
 //BA.debugLine="setStatusButton(btnEnvironment,c_Pass)";
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnenvironment,mostCurrent._modmain._c_pass);
 //BA.debugLine="setStatusButton(btnContinuedUse,c_Pass)";
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btncontinueduse,mostCurrent._modmain._c_pass);
 //BA.debugLine="lblAppId.Text=\"Appliance Id: \" & g_AppId";
mostCurrent._lblappid.setText(BA.ObjectToCharSequence("Appliance Id: "+mostCurrent._modmain._g_appid));
 //BA.debugLine="If g_isEdit Then";
if (mostCurrent._modmain._g_isedit) { 
 //BA.debugLine="imgEdit.Visible=True";
mostCurrent._imgedit.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLine="imgEdit.Visible=False";
mostCurrent._imgedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Empty handlers, so pausing and resuming change nothing on this screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLine="End Sub";
return "";
}
public static String  _activity_resume() throws Exception{
 //BA.debugLine="Sub Activity_Resume";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Back closes the screen without saving, so none of the button texts are copied to modmain.
 */
public static String  _btnback_click() throws Exception{
 //BA.debugLine="Sub btnBack_Click";
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Each row button's click handler passes that row's wrapper to set_status, which applies the next
 * state to it.
 */
public static String  _btnbody_click() throws Exception{
 //BA.debugLine="Sub btnBody_Click";
 //BA.debugLine="set_status(btnBody)";
_set_status(mostCurrent._btnbody);
 //BA.debugLine="End Sub";
return "";
}
public static String  _btncontinueduse_click() throws Exception{
 //BA.debugLine="Sub btnContinuedUse_Click";
 //BA.debugLine="set_status(btnContinuedUse)";
_set_status(mostCurrent._btncontinueduse);
 //BA.debugLine="End Sub";
return "";
}
public static String  _btnenvironment_click() throws Exception{
 //BA.debugLine="Sub btnEnvironment_Click";
 //BA.debugLine="set_status(btnEnvironment)";
_set_status(mostCurrent._btnenvironment);
 //BA.debugLine="End Sub";
return "";
}
public static String  _btnflex_click() throws Exception{
 //BA.debugLine="Sub btnFlex_Click";
 //BA.debugLine="set_status(btnFlex)";
_set_status(mostCurrent._btnflex);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Saves the seven statuses, starts the activity held in g_wasGoingTo, clears g_isVisualOnly and
 * closes this screen. The statuses are saved before the next activity starts, so that activity can
 * read them from modmain.
 */
public static String  _btnok_click() throws Exception{
 //BA.debugLine="Sub btnOK_Click";
 //BA.debugLine="saveStatuses";
_savestatuses();
 //BA.debugLine="StartActivity(g_wasGoingTo)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._modmain._g_wasgoingto);
 //BA.debugLine="g_isVisualOnly=False";
mostCurrent._modmain._g_isvisualonly = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 //BA.debugLine="End Sub";
return "";
}
public static String  _btnplug_click() throws Exception{
 //BA.debugLine="Sub btnPlug_Click";
 //BA.debugLine="set_status(btnPlug)";
_set_status(mostCurrent._btnplug);
 //BA.debugLine="End Sub";
return "";
}
public static String  _btnsocket_click() throws Exception{
 //BA.debugLine="Sub btnSocket_Click";
 //BA.debugLine="set_status(btnSocket)";
_set_status(mostCurrent._btnsocket);
 //BA.debugLine="End Sub";
return "";
}
public static String  _btnswitch_click() throws Exception{
 //BA.debugLine="Sub btnSwitch_Click";
 //BA.debugLine="set_status(btnSwitch)";
_set_status(mostCurrent._btnswitch);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Same steps as OK, except that g_isVisualOnly is set to true.
 */
public static String  _btnvisual_click() throws Exception{
 //BA.debugLine="Sub btnVisual_Click";
 //BA.debugLine="saveStatuses";
_savestatuses();
 //BA.debugLine="StartActivity(g_wasGoingTo)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._modmain._g_wasgoingto);
 //BA.debugLine="g_isVisualOnly=True";
mostCurrent._modmain._g_isvisualonly = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Replaces every view wrapper with a new, empty one. Because this runs on every creation before
 * activity_create, no wrapper from an earlier instance is reused.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Sub Globals";
 //BA.debugLine="Private imgTitle As ImageView";
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Private imgLogo As ImageView";
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Private imgHeader As ImageView";
mostCurrent._imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Private lblHeaderTitle As Label";
mostCurrent._lblheadertitle = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private imgEdit As ImageView 'ignore";
mostCurrent._imgedit = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Private lblAppId As Label";
mostCurrent._lblappid = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private line01 As ImageView";
mostCurrent._line01 = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Private lblSocket As Label";
mostCurrent._lblsocket = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private lblPlug As Label";
mostCurrent._lblplug = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private lblSwitch As Label";
mostCurrent._lblswitch = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private lblFlex As Label";
mostCurrent._lblflex = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private lblBody As Label";
mostCurrent._lblbody = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private lblEnvironment As Label";
mostCurrent._lblenvironment = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private lblContinuedUse As Label";
mostCurrent._lblcontinueduse = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private btnSocket As Button";
mostCurrent._btnsocket = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private btnPlug As Button";
mostCurrent._btnplug = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private btnSwitch As Button";
mostCurrent._btnswitch = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private btnFlex As Button";
mostCurrent._btnflex = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private btnBody As Button";
mostCurrent._btnbody = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private btnEnvironment As Button";
mostCurrent._btnenvironment = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private btnContinuedUse As Button";
mostCurrent._btncontinueduse = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private iconPanel As Panel";
mostCurrent._iconpanel = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private btnBack As Button";
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private btnOK As Button";
mostCurrent._btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private btnVisual As Button";
mostCurrent._btnvisual = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * This screen keeps nothing at process level.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Copies each button's current text, not its tag, into modmain's g_vis fields. The saved value is
 * therefore whatever text set_status or _activity_create last put on that button.
 */
public static String  _savestatuses() throws Exception{
 //BA.debugLine="Sub saveStatuses";
 //BA.debugLine="g_visSocket=btnSocket.Text";
mostCurrent._modmain._g_vissocket = mostCurrent._btnsocket.getText();
 //BA.debugLine="g_visPlug=btnPlug.Text";
mostCurrent._modmain._g_visplug = mostCurrent._btnplug.getText();
 //BA.debugLine="g_visSwitch=btnSwitch.Text";
mostCurrent._modmain._g_visswitch = mostCurrent._btnswitch.getText();
 //BA.debugLine="g_visFlex=btnFlex.Text";
mostCurrent._modmain._g_visflex = mostCurrent._btnflex.getText();
 //BA.debugLine="g_visBody=btnBody.Text";
mostCurrent._modmain._g_visbody = mostCurrent._btnbody.getText();
 //BA.debugLine="g_visEnvironment=btnEnvironment.Text";
mostCurrent._modmain._g_visenvironment = mostCurrent._btnenvironment.getText();
 //BA.debugLine="g_visContinuedUse=btnContinuedUse.Text";
mostCurrent._modmain._g_viscontinueduse = mostCurrent._btncontinueduse.getText();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Moves the tapped button through a three-step cycle counted in the Sender's Tag. The tag is
 * increased by one and wrapped from 4 back to 1, then 1 shows pass, 2 shows fail and 3 shows skip
 * on btn. For example, a tag of 1 becomes 2 and the button turns to the fail text and gradient. A
 * tag of 3 becomes 4, is reset to 1, and shows pass again.
 */
public static String  _set_status(anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _senderbtn = null;
 //BA.debugLine="Sub set_status(btn As Button)";
 //BA.debugLine="Dim senderBtn As Button = Sender";
_senderbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is the view whose event is being handled, and its Tag holds the cycle count.
_senderbtn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 //BA.debugLine="senderBtn.Tag = senderBtn.Tag + 1";
_senderbtn.setTag(BA.ObjectToNumber(_senderbtn.getTag())+1);
 //BA.debugLine="If senderBtn.Tag > 3 Then senderBtn.Tag = 1";
if (BA.ObjectToNumber(_senderbtn.getTag())>3) { 
_senderbtn.setTag((Object)(1));};
 //BA.debugLine="Select senderBtn.Tag";
switch (BA.switchObjectToInt(_senderbtn.getTag(),(Object)(1),(Object)(2),(Object)(3))) {
// switchObjectToInt returns the position of the tag among 1, 2 and 3, which is why the cases run
// from 0 to 2. Any other tag value matches no case, and the button is left as it was.
case 0: {
 //BA.debugLine="btn.Background = passGradient.Object";
_btn.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._passgradient(mostCurrent.activityBA).getObject()));
 //BA.debugLine="btn.Text = c_Pass";
_btn.setText(BA.ObjectToCharSequence(mostCurrent._modmain._c_pass));
 break; }
case 1: {
 //BA.debugLine="btn.Background = redGradient.Object";
_btn.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._fail_gradient(mostCurrent.activityBA).getObject()));
 //BA.debugLine="btn.Text = c_Fail";
_btn.setText(BA.ObjectToCharSequence(mostCurrent._modmain._c_fail));
 break; }
case 2: {
 //BA.debugLine="btn.Background = lightGreyGradient.Object";
_btn.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._skip_gradient(mostCurrent.activityBA).getObject()));
 //BA.debugLine="btn.Text = c_Skip";
_btn.setText(BA.ObjectToCharSequence(mostCurrent._modmain._c_skip));
 break; }
}
;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Positions everything as percentages of the activity size. The rows are chained: each label and
 * its button sit one gap below the bottom of the label above, and the first row starts one gap
 * below line01. On an activity 1000 px high, a_height is 70 and gap is 20, so each row starts 90
 * px below the previous one and the seventh row ends 630 px below line01. Row buttons start at 78%
 * of the width and are 19% wide, so they end at 97%, as line01 does. The three bottom buttons sit
 * at 93% of the height and use PerXToCurrent for both sides, which keeps them square at 10% of the
 * width.
 */
public static String  _layoutviews() throws Exception{
// Height of every row label and row button, 7% of the activity height.
int _a_height = 0;
// Vertical space above each row, 2% of the activity height.
int _gap = 0;
 //BA.debugLine="Sub layoutViews";
 //BA.debugLine="Activity.Color=c_activity_col";
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
 //BA.debugLine="layoutHeader(imgTitle,imgLogo,lblHeaderTitle,\"Vis";
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Visual Check",mostCurrent._imgheader);
 //BA.debugLine="Dim a_height=PerYToCurrent(7) As Int";
_a_height = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA);
 //BA.debugLine="Dim gap=PerYToCurrent(2) As Int";
_gap = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
 //BA.debugLine="imgEdit.Top=PerYToCurrent(2)";
mostCurrent._imgedit.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 //BA.debugLine="imgEdit.Left=PerXToCurrent(45)";
mostCurrent._imgedit.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
 //BA.debugLine="imgEdit.Width=PerXToCurrent(4)";
mostCurrent._imgedit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
 //BA.debugLine="imgEdit.Height=PerYToCurrent(3)";
mostCurrent._imgedit.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
 //BA.debugLine="lblAppId.Top=imgTitle.Top+imgTitle.Height+DipToCu";
mostCurrent._lblappid.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 //BA.debugLine="lblAppId.Left=PerXToCurrent(3)";
mostCurrent._lblappid.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
 //BA.debugLine="lblAppId.Width=PerXToCurrent(100)";
mostCurrent._lblappid.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
 //BA.debugLine="lblAppId.Height=PerYToCurrent(5)";
mostCurrent._lblappid.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
 //BA.debugLine="styleLabel(lblAppId)";
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblappid);
 //BA.debugLine="line01.Top=lblAppId.Top+lblAppId.Height+DipToCurr";
mostCurrent._line01.setTop((int) (mostCurrent._lblappid.getTop()+mostCurrent._lblappid.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 //BA.debugLine="line01.Left=PerXToCurrent(3)";
mostCurrent._line01.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
 //BA.debugLine="line01.Width=PerXToCurrent(94)";
mostCurrent._line01.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
 //BA.debugLine="line01.Height=DipToCurrent(1)";
mostCurrent._line01.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 //BA.debugLine="lblSocket.Top=(line01.Top+line01.Height)+gap";
mostCurrent._lblsocket.setTop((int) ((mostCurrent._line01.getTop()+mostCurrent._line01.getHeight())+_gap));
 //BA.debugLine="lblSocket.Left=PerXToCurrent(3)";
mostCurrent._lblsocket.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
 //BA.debugLine="lblSocket.Width=PerXToCurrent(30)";
mostCurrent._lblsocket.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
 //BA.debugLine="lblSocket.Height=a_height";
mostCurrent._lblsocket.setHeight(_a_height);
 //BA.debugLine="styleLabel(lblSocket)";
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblsocket);
 //BA.debugLine="btnSocket.Top=(line01.Top+line01.Height)+gap";
mostCurrent._btnsocket.setTop((int) ((mostCurrent._line01.getTop()+mostCurrent._line01.getHeight())+_gap));
 //BA.debugLine="btnSocket.Left=PerXToCurrent(78)";
mostCurrent._btnsocket.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
 //BA.debugLine="btnSocket.Width=PerXToCurrent(19)";
mostCurrent._btnsocket.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
 //BA.debugLine="btnSocket.Height=a_height";
mostCurrent._btnsocket.setHeight(_a_height);
 //BA.debugLine="styleButton(btnSocket)";
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnsocket);
 //BA.debugLine="lblPlug.Top=(lblSocket.Top+lblSocket.Height)+gap";
mostCurrent._lblplug.setTop((int) ((mostCurrent._lblsocket.getTop()+mostCurrent._lblsocket.getHeight())+_gap));
 //BA.debugLine="lblPlug.Left=PerXToCurrent(3)";
mostCurrent._lblplug.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
 //BA.debugLine="lblPlug.Width=PerXToCurrent(30)";
mostCurrent._lblplug.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
 //BA.debugLine="lblPlug.Height=a_height";
mostCurrent._lblplug.setHeight(_a_height);
 //BA.debugLine="styleLabel(lblPlug)";
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblplug);
 //BA.debugLine="btnPlug.Top=(lblSocket.Top+lblSocket.Height)+gap";
mostCurrent._btnplug.setTop((int) ((mostCurrent._lblsocket.getTop()+mostCurrent._lblsocket.getHeight())+_gap));
 //BA.debugLine="btnPlug.Left=PerXToCurrent(78)";
mostCurrent._btnplug.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
 //BA.debugLine="btnPlug.Width=PerXToCurrent(19)";
mostCurrent._btnplug.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
 //BA.debugLine="btnPlug.Height=a_height";
mostCurrent._btnplug.setHeight(_a_height);
 //BA.debugLine="styleButton(btnPlug)";
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnplug);
 //BA.debugLine="lblSwitch.Top=(lblPlug.Top+lblPlug.Height)+gap";
mostCurrent._lblswitch.setTop((int) ((mostCurrent._lblplug.getTop()+mostCurrent._lblplug.getHeight())+_gap));
 //BA.debugLine="lblSwitch.Left=PerXToCurrent(3)";
mostCurrent._lblswitch.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
 //BA.debugLine="lblSwitch.Width=PerXToCurrent(30)";
mostCurrent._lblswitch.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
 //BA.debugLine="lblSwitch.Height=a_height";
mostCurrent._lblswitch.setHeight(_a_height);
 //BA.debugLine="styleLabel(lblSwitch)";
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblswitch);
 //BA.debugLine="btnSwitch.Top=(lblPlug.Top+lblPlug.Height)+gap";
mostCurrent._btnswitch.setTop((int) ((mostCurrent._lblplug.getTop()+mostCurrent._lblplug.getHeight())+_gap));
 //BA.debugLine="btnSwitch.Left=PerXToCurrent(78)";
mostCurrent._btnswitch.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
 //BA.debugLine="btnSwitch.Width=PerXToCurrent(19)";
mostCurrent._btnswitch.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
 //BA.debugLine="btnSwitch.Height=a_height";
mostCurrent._btnswitch.setHeight(_a_height);
 //BA.debugLine="styleButton(btnSwitch)";
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnswitch);
 //BA.debugLine="lblFlex.Top=(lblSwitch.Top+lblSwitch.Height)+gap";
mostCurrent._lblflex.setTop((int) ((mostCurrent._lblswitch.getTop()+mostCurrent._lblswitch.getHeight())+_gap));
 //BA.debugLine="lblFlex.Left=PerXToCurrent(3)";
mostCurrent._lblflex.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
 //BA.debugLine="lblFlex.Width=PerXToCurrent(30)";
mostCurrent._lblflex.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
 //BA.debugLine="lblFlex.Height=a_height";
mostCurrent._lblflex.setHeight(_a_height);
 //BA.debugLine="styleLabel(lblFlex)";
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblflex);
 //BA.debugLine="btnFlex.Top=(lblSwitch.Top+lblSwitch.Height)+gap";
mostCurrent._btnflex.setTop((int) ((mostCurrent._lblswitch.getTop()+mostCurrent._lblswitch.getHeight())+_gap));
 //BA.debugLine="btnFlex.Left=PerXToCurrent(78)";
mostCurrent._btnflex.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
 //BA.debugLine="btnFlex.Width=PerXToCurrent(19)";
mostCurrent._btnflex.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
 //BA.debugLine="btnFlex.Height=a_height";
mostCurrent._btnflex.setHeight(_a_height);
 //BA.debugLine="styleButton(btnFlex)";
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnflex);
 //BA.debugLine="lblBody.Top=(lblFlex.Top+lblFlex.Height)+gap";
mostCurrent._lblbody.setTop((int) ((mostCurrent._lblflex.getTop()+mostCurrent._lblflex.getHeight())+_gap));
 //BA.debugLine="lblBody.Left=PerXToCurrent(3)";
mostCurrent._lblbody.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
 //BA.debugLine="lblBody.Width=PerXToCurrent(30)";
mostCurrent._lblbody.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
 //BA.debugLine="lblBody.Height=a_height";
mostCurrent._lblbody.setHeight(_a_height);
 //BA.debugLine="styleLabel(lblBody)";
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblbody);
 //BA.debugLine="btnBody.Top=(lblFlex.Top+lblFlex.Height)+gap";
mostCurrent._btnbody.setTop((int) ((mostCurrent._lblflex.getTop()+mostCurrent._lblflex.getHeight())+_gap));
 //BA.debugLine="btnBody.Left=PerXToCurrent(78)";
mostCurrent._btnbody.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
 //BA.debugLine="btnBody.Width=PerXToCurrent(19)";
mostCurrent._btnbody.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
 //BA.debugLine="btnBody.Height=a_height";
mostCurrent._btnbody.setHeight(_a_height);
 //BA.debugLine="styleButton(btnBody)";
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnbody);
 //BA.debugLine="lblEnvironment.Top=(lblBody.Top+lblBody.Height)+g";
mostCurrent._lblenvironment.setTop((int) ((mostCurrent._lblbody.getTop()+mostCurrent._lblbody.getHeight())+_gap));
 //BA.debugLine="lblEnvironment.Left=PerXToCurrent(3)";
mostCurrent._lblenvironment.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
 //BA.debugLine="lblEnvironment.Width=PerXToCurrent(30)";
mostCurrent._lblenvironment.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
 //BA.debugLine="lblEnvironment.Height=a_height";
mostCurrent._lblenvironment.setHeight(_a_height);
 //BA.debugLine="styleLabel(lblEnvironment)";
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblenvironment);
 //BA.debugLine="btnEnvironment.Top=(lblBody.Top+lblBody.Height)+g";
mostCurrent._btnenvironment.setTop((int) ((mostCurrent._lblbody.getTop()+mostCurrent._lblbody.getHeight())+_gap));
 //BA.debugLine="btnEnvironment.Left=PerXToCurrent(78)";
mostCurrent._btnenvironment.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
 //BA.debugLine="btnEnvironment.Width=PerXToCurrent(19)";
mostCurrent._btnenvironment.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
 //BA.debugLine="btnEnvironment.Height=a_height";
mostCurrent._btnenvironment.setHeight(_a_height);
 //BA.debugLine="styleButton(btnEnvironment)";
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnenvironment);
 //BA.debugLine="lblContinuedUse.Top=(lblEnvironment.Top+lblEnviro";
mostCurrent._lblcontinueduse.setTop((int) ((mostCurrent._lblenvironment.getTop()+mostCurrent._lblenvironment.getHeight())+_gap));
 //BA.debugLine="lblContinuedUse.Left=PerXToCurrent(3)";
mostCurrent._lblcontinueduse.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
 //BA.debugLine="lblContinuedUse.Width=PerXToCurrent(40)";
mostCurrent._lblcontinueduse.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
 //BA.debugLine="lblContinuedUse.Height=a_height";
mostCurrent._lblcontinueduse.setHeight(_a_height);
 //BA.debugLine="styleLabel(lblContinuedUse)";
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblcontinueduse);
 //BA.debugLine="btnContinuedUse.Top=(lblEnvironment.Top+lblEnviro";
mostCurrent._btncontinueduse.setTop((int) ((mostCurrent._lblenvironment.getTop()+mostCurrent._lblenvironment.getHeight())+_gap));
 //BA.debugLine="btnContinuedUse.Left=PerXToCurrent(78)";
mostCurrent._btncontinueduse.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
 //BA.debugLine="btnContinuedUse.Width=PerXToCurrent(19)";
mostCurrent._btncontinueduse.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
 //BA.debugLine="btnContinuedUse.Height=a_height";
mostCurrent._btncontinueduse.setHeight(_a_height);
 //BA.debugLine="styleButton(btnContinuedUse)";
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btncontinueduse);
 //BA.debugLine="layoutPanel(iconPanel)";
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
 //BA.debugLine="btnBack.Top=PerYToCurrent(93)";
mostCurrent._btnback.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
 //BA.debugLine="btnBack.Left=PerXToCurrent(20)";
mostCurrent._btnback.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
 //BA.debugLine="btnBack.Width=PerXToCurrent(10)";
mostCurrent._btnback.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
 //BA.debugLine="btnBack.Height=PerXToCurrent(10)";
mostCurrent._btnback.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
 //BA.debugLine="btnVisual.Top=PerYToCurrent(93)";
mostCurrent._btnvisual.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
 //BA.debugLine="btnVisual.Left=PerXToCurrent(45)";
mostCurrent._btnvisual.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
 //BA.debugLine="btnVisual.Width=PerXToCurrent(10)";
mostCurrent._btnvisual.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
 //BA.debugLine="btnVisual.Height=PerXToCurrent(10)";
mostCurrent._btnvisual.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
 //BA.debugLine="btnOK.Top=PerYToCurrent(93)";
mostCurrent._btnok.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
 //BA.debugLine="btnOK.Left=PerXToCurrent(70)";
mostCurrent._btnok.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
 //BA.debugLine="btnOK.Width=PerXToCurrent(10)";
mostCurrent._btnok.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
 //BA.debugLine="btnOK.Height=PerXToCurrent(10)";
mostCurrent._btnok.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
 //BA.debugLine="End Sub";
return "";
}
}

/*
 * Shows the settings of one stored auto test sequence, then reads them aloud. onCreate sets up the
 * shared process BA and a root BALayout, and WaitForLayout polls until that layout has a width.
 * afterFirstLayout then builds the activity BA, runs the globals and raises activity_create and
 * activity_resume. _activity_create places the views, fills in default values and calls
 * _loadtestdetails, which decodes the TestCode of the AutoTests row chosen by
 * modmain._g_retautotestid. Every resume speaks a summary built from the label texts. All static
 * handlers reach the views through mostCurrent, and leaving the screen resets modmain's return
 * globals first.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Bridges Android lifecycle callbacks to the BA event system: each callback either runs a named
 * hook or raises an event by its lower-case name, such as "activity_create", "activity_resume" or
 * "btnback_click". The matching static methods further down handle those events. Only one instance
 * is meant to live at a time: onCreate finishes the instance held in previousOne.
 */
public class autotestdetails extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static handler below reads its
	 * views through it, so those handlers can run only while it is non-null.
	 */
	public static autotestdetails mostCurrent;
	/**
	 * Reset to false on every onCreate and set once WaitForLayout sees a measured width. A poll
	 * still queued after that point returns without doing anything.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process. afterFirstLayout passes it as the
	 * firstrun argument and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process, when onCreate finds it null, and shared by later instances. Those
	 * later instances reuse it and finish whichever instance came before.
	 */
	public static BA processBA;
    /**
     * Stays null until afterFirstLayout runs. onResume uses that null to tell a first creation
     * apart from a return to the screen.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. While it is null, onCreateOptionsMenu adds no items and
     * returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate. Together with includeTitle it hides the title bar and sets the full-screen
	 * window flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. It is set in onPause and
     * cleared in onDestroy, so onCreate can finish a leftover instance without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress sub exists. It stays null until the first key press and
     * then holds the result of subExists for the life of this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
	/**
	 * Finds the main class by the package name and calls its static initializeProcessGlobals
	 * through reflection. Any failure, including a missing class or method, is rethrown as a
	 * RuntimeException, which aborts afterFirstLayout.
	 */
	public static void initializeProcessGlobals() {
		 try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
    /**
     * Only the first instance in the process builds processBA. Every instance then sets up its
     * window, installs a fresh BALayout and starts polling for the first layout.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this; 
        // First creation in the process: build the shared BA, load its sub table from this class,
        // and give BALayout the display density so scaled sizes match the device.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.autotestdetails");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The referenced instance may already have been collected, or may be this same object.
			// Only a live, different instance is finished.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (autotestdetails).");
				p.finish();
			}
		}		
        // Holds the shared BA in the paused state until afterFirstLayout or ResumeMessage clears
        // it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature to be called before content is added, so this must come
		// before setContentView below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Drops the link to the previous instance's activity BA. Until afterFirstLayout stores the
		// new one, nothing can reach the old screen's views through it.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when startFromActivity returns true is the first poll scheduled here, 5 ms out.
        // Otherwise this method schedules nothing.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the root layout every 5 ms until Android has measured it. It works only on
	 * mostCurrent, so a poll left over from an instance that was replaced or paused does nothing.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so the poll reposts itself
			// and tries again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params, which fixes the root's size
			// before the views are created inside it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA around the measured layout and raises create, then resume. It returns
	 * early if another instance has taken over mostCurrent since the poll was scheduled.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.autotestdetails");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering at 0 for the views this screen is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only: SHELL is raised once per process, then CREATE with this screen's
        // objects, and _activity is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.autotestdetails", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The globals must run before activity_create, because _globals builds the view wrappers
        // that LoadLayout binds and _setup_screen positions. Without it those fields are null and
        // _activity_create throws a NullPointerException.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (autotestdetails) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish this screen or open another one. In either case this instance
		// is no longer current, so it must not be resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (autotestdetails) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API level 11 and above the menu is rebuilt, so that items added during
        // activity_create show up. The method is called through reflection, and any failure is
        // only logged.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects items in call order; onCreateOptionsMenu adds them to the menu in that same order.
	 * Adding the same item twice gives two menu entries.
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
            // The action-bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection errors are logged and the menu is still built.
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
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Items flagged addToBar are asked to show in the action bar when there is
				        // room. This is done through reflection on API level 11 and above.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul. An item named "Save" therefore raises
			// "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}	 
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
	@Override
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}
    @Override
	protected void onStop() {
        // Only forwards the stop to any registered hook; there is no event here.
        super.onStop();
        processBA.runHook("onstop", this, null);

    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler sub exists, which avoids the cost of raising an
       // event nobody handles.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu item click into the item's "_click" event, with the item title as the sender.
	 * It always returns true, so Android takes no further action on the click.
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
     * Returns the class object of this screen.
     */
    public static Class<?> getObject() {
		return autotestdetails.class;
	}
	/**
	 * Runs activity_keypress either at once or later. Posting it lets onKeyDown return before the
	 * event handler runs.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
        /**
         * A result of null or true means the key was handled. A result of false for the back key
         * finishes the screen anyway. With this screen's _activity_keypress, which always returns
         * True, the result here is always true.
         */
        public boolean runDirectly(int keyCode) {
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
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API level 18 and above the back key is handed to the handler and consumed at
			// once. The event therefore runs after onKeyDown has returned, not inside it.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Every other key runs the event immediately. A false result falls through to the
				// default key handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same order as onKeyDown: first the hook, then activity_keyup if that sub exists, where
        // null or true consumes the key. Otherwise the key goes to the default handling.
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
		// Stores the new intent so that later calls to getIntent return it rather than the one
		// that started the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the pause comes before afterFirstLayout has run. In that
        // case there is nothing to pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Closes any open message box before the screen goes away.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (autotestdetails) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on, static handlers have no current screen to reach, until onResume sets
        // mostCurrent again.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the weak reference so the next onCreate has no earlier instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the screen weakly while the message waits in the handler queue. The message does
     * nothing if that screen has been collected or is no longer current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            autotestdetails mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (autotestdetails) Resume **");
            // The check is made again right before the event is raised, so a screen that lost its
            // current status just before this point is not resumed.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The BA receives the full result, including the data intent. The hook receives only the
        // request code and the result code.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per permission, in array order. A result of
        // 0, which Android uses for a granted permission, becomes true.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    private static void initializeGlobals() {
        // Raises the "globals" event, which reaches _globals below and creates fresh view wrappers
        // on this instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * View wrappers created by _globals and bound to the views of the "AutoTestDetails" layout when
 * _activity_create calls LoadLayout.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheadertitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _iconpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvisual = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcon = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblins = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblleak = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprcd = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpol = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltestsequence = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttestsequence = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllimitheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldurationheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnoheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblconlimit = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinslimit = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblleaklimit = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprcdlimit = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblconduration = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinsduration = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblleakduration = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvisno = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblconno = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinsno = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblleakno = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprcdno = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpolno = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltype = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltypevalue = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltestcode = null;
/**
 * References to the app's other modules. This screen reads the _modmain and _starter fields, which
 * hold its shared settings, return globals and database.
 */
public b4a.example.dateutils _dateutils = null;
public com.calmerio.kewpatapp.main _main2 = null;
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
public com.calmerio.kewpatapp.summarygraphs _summarygraphs = null;
public com.calmerio.kewpatapp.barcodescan _barcodescan = null;
public com.calmerio.kewpatapp.visualquestions _visualquestions = null;
public com.calmerio.kewpatapp.displayphoto _displayphoto = null;
public com.calmerio.kewpatapp.toast _toast = null;
public com.calmerio.kewpatapp.httputils2service _httputils2service = null;
public com.calmerio.kewpatapp.b4xcollections _b4xcollections = null;
/**
 * The order matters: LoadLayout binds the wrappers, _setup_screen positions them, the defaults are
 * written, and only then does _loadtestdetails overwrite whatever the stored code enables. A test
 * left off keeps its default value.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
mostCurrent._activity.LoadLayout("AutoTestDetails",mostCurrent.activityBA);
_setup_screen();
mostCurrent._lblcon.setText(BA.ObjectToCharSequence("E.Cont"));
mostCurrent._lblins.setText(BA.ObjectToCharSequence("Ins"));
mostCurrent._lblleak.setText(BA.ObjectToCharSequence("Leak"));
// Defaults: the visual flag reads "Y", counts read 0 and on/off flags read "N". _speakresults
// parses the count labels as numbers, so they must never be left blank.
mostCurrent._lblvisno.setText(BA.ObjectToCharSequence("Y"));
mostCurrent._lblconno.setText(BA.ObjectToCharSequence(0));
mostCurrent._lblinsno.setText(BA.ObjectToCharSequence(0));
mostCurrent._lblleakno.setText(BA.ObjectToCharSequence("N"));
mostCurrent._lblprcdno.setText(BA.ObjectToCharSequence("N"));
mostCurrent._lblpolno.setText(BA.ObjectToCharSequence(0));
// The sequence name is shown for reading only and cannot be edited on this screen.
mostCurrent._txttestsequence.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_loadtestdetails();
return "";
}
/**
 * The back key resets the auto test return globals and finishes the screen. True is returned for
 * every key, so the runDirectly method in HandleKeyDelayed treats every key as handled and none
 * reaches the default handling.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._modmain._g_retautotestid = mostCurrent._modmain._c_nocurrentautotestid;
mostCurrent._modmain._g_retautotestname = "";
mostCurrent._modmain._g_retlistval = "";
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Nothing needs saving when the screen pauses.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Every resume reads the summary aloud, including the first one that follows activity_create.
 */
public static String  _activity_resume() throws Exception{
_speakresults();
return "";
}
/**
 * Clears the chosen test id and the returned list value, sets the function to "List", and closes
 * this screen.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._modmain._g_retautotestid = mostCurrent._modmain._c_nocurrentautotestid;
mostCurrent._modmain._g_isautotestfunction = "";
mostCurrent._modmain._g_isautotestfunction = "List";
mostCurrent._modmain._g_retlistval = "";
mostCurrent._activity.Finish();
return "";
}
/**
 * Instead of returning to the previous screen, a long press starts Main and closes this screen.
 * The function global is left empty rather than set to "List".
 */
public static String  _btnback_longclick() throws Exception{
mostCurrent._modmain._g_retautotestid = mostCurrent._modmain._c_nocurrentautotestid;
mostCurrent._modmain._g_isautotestfunction = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Main"));
mostCurrent._activity.Finish();
return "";
}
// Returns at once. A wait here held the screen's thread, and the speech engine's ready events run on
// that thread, so it never spaced the spoken items: it only froze the screen.
public static String  _pausemillis(int _millis) throws Exception{
return "";
}
/**
 * Loads the row whose ID equals modmain._g_retautotestid and fills the labels from it. When there
 * is no such row, the cursor is closed and every label keeps the default set by _activity_create.
 */
public static String  _loadtestdetails() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
String _testcode = "";
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_testcode = "";
// The id is a number turned into text and added straight into the SQL. Only the first matching row
// is used.
_cursor1.setObject(mostCurrent._starter._database.ExecQuery("SELECT * FROM AutoTests WHERE ID="+BA.NumberToString(mostCurrent._modmain._g_retautotestid)));
if ((_cursor1.getRowCount()==0)) { 
_cursor1.Close();
 }else {
_cursor1.setPosition((int) (0));
// The test code holds each test's settings at fixed character positions
_testcode = _cursor1.GetString("TestCode");
// The name comes from TestName, not from the test code.
mostCurrent._txttestsequence.setText(BA.ObjectToCharSequence(_cursor1.GetString("TestName")));
// The test code is read by fixed offsets: 0 visual flag, 1 polarity count, 2-3 continuity limit
// key, 4 continuity duration key, 5 continuity count, 6-7 insulation limit key, 8 insulation
// duration key, 9 insulation count, 10-11 leakage limit key, 12 leakage duration key, 13 leakage
// flag, 14 PRCD limit key, and 15 to the end the PRCD flag, as AutoTestEdit writes them. Counts of
// 10 to 12 are stored as A to C. A code shorter than 14 characters throws
// StringIndexOutOfBoundsException before the leakage check, and one shorter than 15 throws at the
// PRCD check.
mostCurrent._lblvisno.setText(BA.ObjectToCharSequence(_testcode.substring((int) (0),(int) (1))));
// The polarity count is turned from its stored letter form back into a number with
// autotestedit._lettertonumber.
mostCurrent._lblpolno.setText(BA.ObjectToCharSequence(autotestedit._lettertonumber(_testcode.substring((int) (1),(int) (2)))));
// The class is shown exactly as stored, without passing it through the test code lookup.
mostCurrent._lbltypevalue.setText(BA.ObjectToCharSequence(_cursor1.GetString("TestClass")));
// The continuity count is read from offset 5. A count of 0 skips the block, so the limit and
// duration labels stay blank and the count stays "0".
if ((_tointorzero(_testcode.substring((int) (5),(int) (6)))>0)) { 
// Lookup type 1 gives the continuity limit text, and type 5, used for every duration, gives the
// time text.
mostCurrent._lblconlimit.setText(BA.ObjectToCharSequence(_lookuptestcode((int) (1),_testcode.substring((int) (2),(int) (4)))));
mostCurrent._lblconno.setText(BA.ObjectToCharSequence(autotestedit._lettertonumber(_testcode.substring((int) (5),(int) (6)))));
mostCurrent._lblconduration.setText(BA.ObjectToCharSequence(_lookuptestcode((int) (5),_testcode.substring((int) (4),(int) (5)))));
 };
// Same pattern for insulation: the count at offset 9, the limit from the two characters at 6 and 7
// with lookup type 2, and the duration from offset 8.
if ((_tointorzero(_testcode.substring((int) (9),(int) (10)))>0)) { 
mostCurrent._lblinslimit.setText(BA.ObjectToCharSequence(_lookuptestcode((int) (2),_testcode.substring((int) (6),(int) (8)))));
mostCurrent._lblinsno.setText(BA.ObjectToCharSequence(autotestedit._lettertonumber(_testcode.substring((int) (9),(int) (10)))));
mostCurrent._lblinsduration.setText(BA.ObjectToCharSequence(_lookuptestcode((int) (5),_testcode.substring((int) (8),(int) (9)))));
 };
// Leakage is shown only when offset 13 is exactly "Y". Any other character leaves the label at its
// default "N".
if ((_testcode.substring((int) (13),(int) (14)).equals("Y"))) { 
// The leakage limit comes from the two characters at 10 and 11 with lookup type 3.
mostCurrent._lblleaklimit.setText(BA.ObjectToCharSequence(_lookuptestcode((int) (3),_testcode.substring((int) (10),(int) (12)))));
mostCurrent._lblleakno.setText(BA.ObjectToCharSequence(_testcode.substring((int) (13),(int) (14))));
mostCurrent._lblleakduration.setText(BA.ObjectToCharSequence(_lookuptestcode((int) (5),_testcode.substring((int) (12),(int) (13)))));
 };
// substring(15) takes everything from offset 15 to the end, so the flag must be the last
// character. A code of 17 characters ending "YY" compares "YY" and fails.
if ((_testcode.substring((int) (15)).equals("Y"))) { 
// The PRCD limit key is the single character at offset 14, looked up as type 4.
mostCurrent._lblprcdlimit.setText(BA.ObjectToCharSequence(_lookuptestcode((int) (4),_testcode.substring((int) (14),(int) (15)))));
mostCurrent._lblprcdno.setText(BA.ObjectToCharSequence(_testcode.substring((int) (15))));
 };
// The cursor is closed on both the empty and the found paths.
_cursor1.Close();
 };
return "";
}
/**
 * Builds unbound wrappers on mostCurrent each time the screen is created. They are replaced again
 * on the next creation, so no view state carries over between instances.
 */
public static String  _globals() throws Exception{
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblheadertitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._iconpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblvisual = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcon = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblins = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblleak = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblprcd = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpol = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltestsequence = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txttestsequence = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lbllimitheader = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldurationheader = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnoheader = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblconlimit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblinslimit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblleaklimit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblprcdlimit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblconduration = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblinsduration = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblleakduration = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblvisno = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblconno = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblinsno = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblleakno = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblprcdno = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpolno = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltype = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltypevalue = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltestcode = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * There are no process-wide variables for this screen to set up.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Runs on every resume, so the summary is spoken again each time the screen returns. The items are
 * spoken in turn as the engine gets ready; the screen is not held meanwhile.
 */
public static String  _speakresults() throws Exception{
// The visual check is spoken only when its label is exactly "Y".
if ((mostCurrent._lblvisno.getText().equals("Y"))) { 
mostCurrent._modmain._speak(mostCurrent.activityBA,_formattesttext("Visual Test"));
_pausemillis((int) (900));
 };
// The count labels hold numbers written by _lettertonumber, or the default 0, so parseDouble reads
// them. A count of 0 speaks nothing for that test.
if ((Double.parseDouble(mostCurrent._lblconno.getText())>0)) { 
mostCurrent._modmain._speak(mostCurrent.activityBA,_formattesttext(mostCurrent._lblconno.getText()+" continuity at "+mostCurrent._lblconlimit.getText()+" for "+mostCurrent._lblconduration.getText()+" seconds"));
_pausemillis((int) (900));
 };
if ((Double.parseDouble(mostCurrent._lblinsno.getText())>0)) { 
mostCurrent._modmain._speak(mostCurrent.activityBA,_formattesttext(mostCurrent._lblinsno.getText()+" insulation at "+mostCurrent._lblinslimit.getText()+" for "+mostCurrent._lblinsduration.getText()+" seconds"));
_pausemillis((int) (900));
 };
// Leakage and PRCD are flags rather than counts, so they are compared with "Y".
if ((mostCurrent._lblleakno.getText().equals("Y"))) { 
mostCurrent._modmain._speak(mostCurrent.activityBA,_formattesttext("Leakage at "+mostCurrent._lblleaklimit.getText()+" for "+mostCurrent._lblleakduration.getText()+" seconds"));
_pausemillis((int) (900));
 };
if ((mostCurrent._lblprcdno.getText().equals("Y"))) { 
mostCurrent._modmain._speak(mostCurrent.activityBA,_formattesttext("PRCD at "+mostCurrent._lblprcdlimit.getText()));
_pausemillis((int) (900));
 };
// A count of exactly 1 uses the singular. A count of 3 is spoken as "3 polarity tests".
if ((Double.parseDouble(mostCurrent._lblpolno.getText())>0)) { 
if ((mostCurrent._lblpolno.getText().equals(BA.NumberToString(1)))) { 
mostCurrent._modmain._speak(mostCurrent.activityBA,_formattesttext(mostCurrent._lblpolno.getText()+" polarity test"));
 }else {
mostCurrent._modmain._speak(mostCurrent.activityBA,_formattesttext(mostCurrent._lblpolno.getText()+" polarity tests"));
 };
_pausemillis((int) (900));
 };
return "";
}
/**
 * An empty string gives 0. Anything else goes through parseDouble and is truncated toward zero, so
 * "3" gives 3, "2.9" gives 2 and the count letter "B" gives 11. A non-numeric string such as "Y"
 * throws NumberFormatException.
 */
public static int  _tointorzero(String _strval) throws Exception{
// Letters are turned into digits by _lettertonumber before parsing, which is why a count letter
// parses at all.
if ((_strval.equals("") == false)) { 
return (int) (Double.parseDouble(autotestedit._lettertonumber(_strval)));
 }else {
return (int) (0);
 }
}
// Expands units and abbreviations so the text reads well when spoken
public static String  _formattesttext(String _st) throws Exception{
// Collapses a duration such as "5s" followed by " seconds" into "5 seconds". Only the digits 1 to
// 9 are matched, so "10s seconds" stays unchanged, because "0" is not in the loop.
for (int _i = 1; _i <= 9; _i++) {
_st = _st.replace(BA.NumberToString(_i)+"s seconds",BA.NumberToString(_i)+" seconds");
}
// The mega form is replaced first. If it were not, character 937 alone would match first and
// "500M" plus that character would become "500M Ohms" instead of "500 Mega Ohms". "30mA" becomes
// "30Milli Amps", and "PRCD at" becomes "Portable RCD at".
return _st.replace("M"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (937)))," Mega Ohms").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (937)))," Ohms").replace("mA","Milli Amps").replace("PRCD","Portable RCD");
}
/**
 * Looks up the display text for a test type and its key characters in the TestCodes table. The
 * first matching row's DisplayVal is returned with every "@" swapped for character 937. No match
 * returns "". The key characters are bound as a parameter, and the cursor is closed on both paths.
 */
public static String  _lookuptestcode(int _testtype,String _chars) throws Exception{
String _sret = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
_sret = "";
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._starter._database.ExecQuery2("SELECT * FROM TestCodes WHERE MyType="+BA.NumberToString(_testtype)+" AND CharsReturned=?",new String[] {_chars}));
if ((_cursor1.getRowCount()>0)) { 
_cursor1.setPosition((int) (0));
_sret = _cursor1.GetString("DisplayVal").replace("@",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (937))));
 };
_cursor1.Close();
return _sret;
}
/**
 * Positions every view as a percentage of the screen. Rows are stacked from the header down, and
 * each row shares its top with the row's other columns.
 */
public static String  _setup_screen() throws Exception{
String _labelheight = "";
String _txtheight = "";
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Auto Test Details",mostCurrent._imgheader);
// Both heights are kept as text and parsed back with parseDouble wherever they are used. On a
// screen 2000 pixels tall, labels are 120 pixels high and the gap is 20.
_labelheight = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_txtheight = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pnlpanel.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// Starting at -1% and spanning 102% of the width pushes the panel's edges just past both sides of
// the screen.
mostCurrent._pnlpanel.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._pnlpanel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (102),mostCurrent.activityBA));
mostCurrent._pnlpanel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._pnlpanel.setBackground(mostCurrent._modmain._altpaneldrawable(mostCurrent.activityBA).getObject());
// Sent to the back so the labels placed over the panel are drawn on top of it.
mostCurrent._pnlpanel.SendToBack();
// The sequence label sits directly under the title image; adding PerXToCurrent(0) adds nothing.
mostCurrent._lbltestsequence.setTop(mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._lbltestsequence.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbltestsequence.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._lbltestsequence.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbltestsequence);
mostCurrent._txttestsequence.setTop((int) (mostCurrent._lbltestsequence.getTop()+mostCurrent._lbltestsequence.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._txttestsequence.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._txttestsequence.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._txttestsequence.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._txttestsequence.setTextColor((int) (mostCurrent._modmain._c_text_edit_col));
mostCurrent._txttestsequence.setTextSize(mostCurrent._modmain._c_res_txt_size);
mostCurrent._txttestsequence.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txttestsequence);
mostCurrent._modmain._set_cursor_colour(mostCurrent.activityBA,mostCurrent._txttestsequence);
// The class row starts 2% of the width below the panel's bottom edge.
mostCurrent._lbltype.setTop((int) (mostCurrent._pnlpanel.getTop()+mostCurrent._pnlpanel.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._lbltype.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbltype.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA));
mostCurrent._lbltype.setHeight((int) (Double.parseDouble(_labelheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbltype);
mostCurrent._lbltypevalue.setTop((int) (mostCurrent._pnlpanel.getTop()+mostCurrent._pnlpanel.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._lbltypevalue.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA));
mostCurrent._lbltypevalue.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA));
mostCurrent._lbltypevalue.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lbltypevalue);
// The test code label goes beside the sequence label, from 37% of the width to the right margin.
mostCurrent._lbltestcode.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lbltestcode.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37),mostCurrent.activityBA));
mostCurrent._lbltestcode.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._lbltestcode.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbltestcode);
// The three column headers share one top: the class value's bottom plus 2% of the height. The
// limit header starts at 23%, the duration header at 66% and the count header at 85%.
mostCurrent._lbllimitheader.setTop((int) (mostCurrent._lbltypevalue.getTop()+mostCurrent._lbltypevalue.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._lbllimitheader.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA));
mostCurrent._lbllimitheader.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA));
mostCurrent._lbllimitheader.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbllimitheader);
mostCurrent._lbldurationheader.setTop((int) (mostCurrent._lbltypevalue.getTop()+mostCurrent._lbltypevalue.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._lbldurationheader.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA));
mostCurrent._lbldurationheader.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._lbldurationheader.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbldurationheader);
mostCurrent._lblnoheader.setTop((int) (mostCurrent._lbltypevalue.getTop()+mostCurrent._lbltypevalue.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._lblnoheader.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._lblnoheader.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._lblnoheader.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblnoheader);
// Each row's top is the bottom of the row above plus the 1% gap. Names sit at 3%, limits at 23%,
// durations at 66% and counts at 85%.
mostCurrent._lblvisual.setTop((int) (mostCurrent._lbllimitheader.getTop()+mostCurrent._lbllimitheader.getHeight()+Double.parseDouble(_txtheight)));
mostCurrent._lblvisual.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblvisual.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblvisual.setHeight((int) (Double.parseDouble(_labelheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblvisual);
mostCurrent._lblvisno.setTop((int) (mostCurrent._lbllimitheader.getTop()+mostCurrent._lbllimitheader.getHeight()+Double.parseDouble(_txtheight)));
mostCurrent._lblvisno.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._lblvisno.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lblvisno.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblvisno);
mostCurrent._lblcon.setTop((int) (mostCurrent._lblvisual.getTop()+mostCurrent._lblvisual.getHeight()+Double.parseDouble(_txtheight)));
mostCurrent._lblcon.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblcon.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblcon.setHeight((int) (Double.parseDouble(_labelheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblcon);
mostCurrent._lblconlimit.setTop((int) (mostCurrent._lblvisual.getTop()+mostCurrent._lblvisual.getHeight()+Double.parseDouble(_txtheight)));
mostCurrent._lblconlimit.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA));
mostCurrent._lblconlimit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA));
mostCurrent._lblconlimit.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblconlimit);
mostCurrent._lblconduration.setTop((int) (mostCurrent._lblvisual.getTop()+mostCurrent._lblvisual.getHeight()+Double.parseDouble(_txtheight)));
mostCurrent._lblconduration.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA));
mostCurrent._lblconduration.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._lblconduration.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblconduration);
mostCurrent._lblconno.setTop((int) (mostCurrent._lblvisual.getTop()+mostCurrent._lblvisual.getHeight()+Double.parseDouble(_txtheight)));
mostCurrent._lblconno.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._lblconno.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lblconno.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblconno);
mostCurrent._lblins.setTop((int) (mostCurrent._lblcon.getTop()+mostCurrent._lblcon.getHeight()+Double.parseDouble(_txtheight)));
mostCurrent._lblins.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblins.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblins.setHeight((int) (Double.parseDouble(_labelheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblins);
// The limit, duration and count columns stack under the limit label of the row above, while names
// stack under names. Both give the same top because all rows share one height.
mostCurrent._lblinslimit.setTop((int) (mostCurrent._lblconlimit.getTop()+mostCurrent._lblconlimit.getHeight()+Double.parseDouble(_txtheight)));
mostCurrent._lblinslimit.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA));
mostCurrent._lblinslimit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA));
mostCurrent._lblinslimit.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblinslimit);
mostCurrent._lblinsduration.setTop((int) (mostCurrent._lblconlimit.getTop()+mostCurrent._lblconlimit.getHeight()+Double.parseDouble(_txtheight)));
mostCurrent._lblinsduration.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA));
mostCurrent._lblinsduration.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._lblinsduration.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblinsduration);
mostCurrent._lblinsno.setTop((int) (mostCurrent._lblconlimit.getTop()+mostCurrent._lblconlimit.getHeight()+Double.parseDouble(_txtheight)));
mostCurrent._lblinsno.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._lblinsno.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lblinsno.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblinsno);
mostCurrent._lblleak.setTop((int) (mostCurrent._lblins.getTop()+mostCurrent._lblins.getHeight()+Double.parseDouble(_txtheight)));
mostCurrent._lblleak.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblleak.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA));
mostCurrent._lblleak.setHeight((int) (Double.parseDouble(_labelheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblleak);
mostCurrent._lblleaklimit.setTop((int) (mostCurrent._lblinslimit.getTop()+mostCurrent._lblinslimit.getHeight()+Double.parseDouble(_txtheight)));
mostCurrent._lblleaklimit.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA));
mostCurrent._lblleaklimit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA));
mostCurrent._lblleaklimit.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblleaklimit);
mostCurrent._lblleakduration.setTop((int) (mostCurrent._lblinslimit.getTop()+mostCurrent._lblinslimit.getHeight()+Double.parseDouble(_txtheight)));
mostCurrent._lblleakduration.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA));
mostCurrent._lblleakduration.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._lblleakduration.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblleakduration);
mostCurrent._lblleakno.setTop((int) (mostCurrent._lblinslimit.getTop()+mostCurrent._lblinslimit.getHeight()+Double.parseDouble(_txtheight)));
mostCurrent._lblleakno.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._lblleakno.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lblleakno.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblleakno);
mostCurrent._lblprcd.setTop((int) (mostCurrent._lblleaklimit.getTop()+mostCurrent._lblleaklimit.getHeight()+Double.parseDouble(_txtheight)));
mostCurrent._lblprcd.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblprcd.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA));
mostCurrent._lblprcd.setHeight((int) (Double.parseDouble(_labelheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblprcd);
mostCurrent._lblprcdlimit.setTop((int) (mostCurrent._lblleaklimit.getTop()+mostCurrent._lblleaklimit.getHeight()+Double.parseDouble(_txtheight)));
mostCurrent._lblprcdlimit.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA));
mostCurrent._lblprcdlimit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA));
mostCurrent._lblprcdlimit.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblprcdlimit);
mostCurrent._lblprcdno.setTop((int) (mostCurrent._lblleaklimit.getTop()+mostCurrent._lblleaklimit.getHeight()+Double.parseDouble(_txtheight)));
mostCurrent._lblprcdno.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._lblprcdno.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lblprcdno.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblprcdno);
mostCurrent._lblpol.setTop((int) (mostCurrent._lblprcd.getTop()+mostCurrent._lblprcd.getHeight()+Double.parseDouble(_txtheight)));
mostCurrent._lblpol.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblpol.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA));
mostCurrent._lblpol.setHeight((int) (Double.parseDouble(_labelheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblpol);
mostCurrent._lblpolno.setTop((int) (mostCurrent._lblprcd.getTop()+mostCurrent._lblprcd.getHeight()+Double.parseDouble(_txtheight)));
mostCurrent._lblpolno.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._lblpolno.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lblpolno.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblpolno);
// The icon panel is laid out by the shared modmain._layoutpanel.
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// Both the width and the height use PerX, so the back button is square. It sits at 45% with 10%
// width, which centres it at 50%, 93% of the way down.
mostCurrent._btnback.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnback.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._btnback.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnback.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
/**
 * Gives a value label the shared edit text colour, result text size, edit background and cleared
 * padding, so values look like read-only fields.
 */
public static String  _stylevaluelabel(anywheresoftware.b4a.objects.LabelWrapper _lblname) throws Exception{
_lblname.setTextColor((int) (mostCurrent._modmain._c_text_edit_col));
_lblname.setTextSize(mostCurrent._modmain._c_res_txt_size);
_lblname.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._modmain._clear_label_padding(mostCurrent.activityBA,_lblname);
return "";
}
}

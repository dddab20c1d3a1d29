/*
 * Shows the auto-test sequences from the AutoTests table as a numbered list filtered by test
 * class, and lets the user pick one, open its details or reorder the list. The choice is handed
 * back through fields on modmain before the screen finishes. The Android lifecycle methods drive
 * the B4A runtime: onCreate waits for the first layout, then afterFirstLayout raises globals,
 * activity_create and activity_resume into the static underscore methods, which reach views and
 * state through the static mostCurrent instance. _show_list fills listview1 and the parallel
 * _listids list, the click handlers map a row position back to a database ID, and _moveitem
 * rewrites Position values and reloads. Spoken words from the speech recognizer are mapped onto
 * the same buttons and rows, and modmain's g_isautotestfunction picks the mode: Select, ReOrder,
 * or any other value, where a long press opens AutoTestDetails.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class autotestlist extends Activity implements B4AActivity{
	/**
	 * The instance now in the foreground. It is set in onCreate and onResume and cleared in
	 * onPause. Every static event method reads views and activityBA through it, so a call made
	 * while it is null fails on the first field access.
	 */
	public static autotestlist mostCurrent;
	/**
	 * Reset to false by each onCreate and set once the root layout has a size; WaitForLayout stops
	 * polling as soon as it is true.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. It is passed as
	 * that event's first-time argument and also gates the SHELL event.
	 */
	static boolean isFirst =true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate and reused by every later instance; all event
	 * raising and hooks go through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * so only one instance stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA, loads this class's event subs
		// and records the display density. Later creations reuse processBA and instead finish any
		// earlier paused instance other than this one.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.autotestlist");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (autotestlist).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView adds content, which is why these
		// come first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) 
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		
		// Drops the shared link to the previous activity BA until afterFirstLayout installs the
		// new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // This method posts the layout poller after 5 ms only when startFromActivity returns true;
        // when it returns false, wl has already been passed into that call.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms on BA.handler until the root layout reports a non-zero width, so
	 * the percentage-based sizing in activity_create sees real dimensions. It does nothing once
	 * the flag is set or when no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured height and width. The flag is set before
			// afterFirstLayout runs, so any further queued run returns at once.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and ActivityWrapper, then raises events in the order the screen
	 * code needs: globals creates the view wrappers, activity_create loads the layout into them,
	 * and activity_resume starts speech. It returns early if another instance has become current,
	 * both on entry and again after activity_create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.autotestlist");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode SHELL is raised only on the first creation, CREATE on every creation, and
        // the wrapper is then reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.autotestlist", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals on main are set up before this activity's globals, and both before
        // activity_create, which uses the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (autotestlist) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so activity_create receives true once per process.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (autotestlist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection and only on API 11 or higher; any
        // exception is printed and does not stop the resume.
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
		// The list is created lazily; with no items added, onCreateOptionsMenu shows no menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The action bar home button is enabled by reflection, and only when an
            // activity_actionbarhomeclick sub exists. A failure is printed and menu building goes
            // on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that returns true takes over, and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false tells Android not to show an options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable); 
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Each item gets its own listener carrying its lowercased event name, so a click
            // raises name_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            
		}
        
		return true;
	}
    @Override
     public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises its own event and is reported handled; other ids go to the
        // default handling.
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
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
		/**
		 * Raises eventName_click with the item title as sender and consumes the click.
		 */
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a sub for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    	/**
    	 * Returns this class; _activity_resume passes it to the speech recognizer as the target
    	 * module for its events.
    	 */
    	public static Class<?> getObject() {
		return autotestlist.class;
	}
    /**
     * Null until the first key event checks whether the keypress or keyup sub exists; the answer
     * is then reused for later keys.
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
			// With a keypress sub, Back on API 18 and above is handled later through a posted
			// HandleKeyDelayed, and onKeyDown reports it handled at once. Other keys are handled
			// inline and fall through to the default only when the sub returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
	 * Runs activity_keypress either inline, through runDirectly, or later from the handler,
	 * through run with the stored key code.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress counts as handled. False on Back finishes
		 * this activity directly. False on any other key returns false so that the system default
		 * runs.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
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
		// Same caching as for keypress. A null or true result from activity_keyup consumes the
		// key; false passes it to the default.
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
		// Stores the new intent so later getIntent calls return it rather than the one the
		// activity started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing if activity_create has not yet built _activity or another instance is current.
     * isFinishing is reported as UserClosed to activity_pause.
     */
    @Override 	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (autotestlist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (autotestlist.mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent is what makes WaitForLayout, ResumeMessage and the static event
        // methods see no current screen until the next onResume.
        mostCurrent = null;
        // A pause that does not finish is remembered so the next onCreate can finish this
        // instance.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared no matter which instance is being destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, so it runs after onResume has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity only weakly and raises activity_resume only if that same activity is
     * still current when the message runs. A queued message for a replaced or paused instance is
     * dropped.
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
            BA.LogInfo("** Activity (autotestlist) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The full result goes to processBA; the hook receives only the two codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising globals runs _globals, which creates fresh view wrappers and lists for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission. A grant result of 0 is
     * PackageManager.PERMISSION_GRANTED, so the boolean tells whether that permission was granted.
     * The loop expects both arrays to have the same length.
     */
    public void onRequestPermissionsResult(int requestCode, 
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls main's initializeProcessGlobals by reflection. Any failure, including a missing class
     * or method, is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Placeholder text for an empty list. The click handlers compare the row value against it before
 * indexing _listids.
 */
public static String _c_no_items = "";
/**
 * Class last passed to _show_list; _moveitem uses it to filter rows and choose the position block.
 */
public static String _currentclass = "";
/**
 * One database ID per list row, in row order, so a row position indexes it directly.
 */
public anywheresoftware.b4a.objects.collections.List _listids = null;
public flm.b4a.betterdialogs.BetterDialogs _dialogs = null;
/**
 * Speech recognizer. It is initialized in _activity_resume and released in _activity_pause.
 */
public com.calmerio.kewpatapp.xspeechrecognizer _obj_speech = null;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheadertitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpanel = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprompt = null;
public anywheresoftware.b4a.objects.PanelWrapper _iconpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _line01 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnclass1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnclass2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btniec = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnprcd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlasttest = null;
public com.calmerio.kewpatapp.starter _starter = null;
public com.calmerio.kewpatapp.memoryoptions _memoryoptions = null;
public com.calmerio.kewpatapp.logopopup _logopopup = null;
public com.calmerio.kewpatapp.labelsettings _labelsettings = null;
/**
 * Shared state: mode, return values, last test, speech flags and style constants.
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
public com.calmerio.kewpatapp.extrainfo _extrainfo = null;
public com.calmerio.kewpatapp.main _main_2 = null;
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
 * Loads the layout, positions the views, lists a class, then styles the list. Outside Select mode
 * the last-test button is hidden and the other four are spread wider.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("AutoTestList",mostCurrent.activityBA);
// _layoutviews already applies the large button layout; the calls below re-lay the buttons for the
// current mode.
_layoutviews();
if ((mostCurrent._modmain._g_isautotestfunction).equals("Select")) { 
_layoutbuttons(anywheresoftware.b4a.keywords.Common.True);
 }else {
_layoutbuttons(anywheresoftware.b4a.keywords.Common.False);
 };
// Reopens on the class shown last, since _show_list stores it in g_autotestclasstolist; an empty
// value falls back to Class II.
if ((mostCurrent._modmain._g_autotestclasstolist).equals("") == false) { 
_show_list(mostCurrent._modmain._g_autotestclasstolist);
mostCurrent._currentclass = mostCurrent._modmain._g_autotestclasstolist;
 }else {
_show_list("Class II");
mostCurrent._currentclass = "Class II";
 };
// The single-line layout is used only by the placeholder row; _styleautotestlistitem styles the
// two-line rows.
mostCurrent._listview1.getSingleLineLayout().Label.setTextColor((int)(mostCurrent._modmain._c_lbl_fnt_col));
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize((float)(mostCurrent._modmain._c_list_txt_size));
mostCurrent._listview1.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(9),mostCurrent.activityBA));
mostCurrent._modmain._stylelistdivider(mostCurrent.activityBA,mostCurrent._listview1,mostCurrent._modmain._c_lst_div_col,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(1)));
_styleautotestlistitem();
// ReOrder mode explains the gestures with a dialog; the list stays usable behind it.
if ((mostCurrent._modmain._g_isautotestfunction).equals("ReOrder")) { 
mostCurrent._dialogs.MsgBox("Re Order Auto Tests","Short Press to move item up.\nLong Press to move item down.","Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"information.png").getObject(),mostCurrent.activityBA);
 };
return "";
}
/**
 * Back resets all three return fields to the no-test state before finishing, so the caller sees no
 * selection. Every key returns True, which runDirectly counts as handled.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._modmain._g_retautotestid  = mostCurrent._modmain._c_nocurrentautotestid ;
mostCurrent._modmain._g_retautotestname  = "";
mostCurrent._modmain._g_retlistval  = "";
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Every pause, including a switch to another app, releases the recognizer and finishes this
 * screen, so it is always rebuilt through activity_create.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._obj_speech.IsInitialized()) { 
mostCurrent._obj_speech.destroyRecognizer();};
mostCurrent._activity.Finish();
return "";
}
/**
 * Speech starts only when both the speech setting and availability flags equal c_yes and the
 * recognizer reports recognition available. The prefix Event_obj_speech routes its events to the
 * two _event_obj_speech handlers below.
 */
public static String  _activity_resume() throws Exception{
if ((mostCurrent._modmain._g_speechrecognition).equals(mostCurrent._modmain._c_yes)) { 
if ((mostCurrent._modmain._g_speechavailable).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._obj_speech._initialize(processBA,getObject(),"Event_obj_speech",800,mostCurrent._modmain._g_speechtimeout);
if (mostCurrent._obj_speech.isRecognitionAvailable()) { 
mostCurrent._obj_speech.startRecognition();
mostCurrent._obj_speech.startListening();
 };
 };
 };
return "";
}
/**
 * Resets only the returned ID; unlike Back, the returned name and list value keep their earlier
 * values.
 */
public static String  _btncancel_click() throws Exception{
mostCurrent._modmain._g_retautotestid  = mostCurrent._modmain._c_nocurrentautotestid ;
mostCurrent._activity.Finish();
return "";
}
/**
 * Records the class for later screens and reloads the list; a repeated press reloads the same
 * class.
 */
public static String  _btnclass1_click() throws Exception{
mostCurrent._modmain._g_passedclass  = "1";
_show_list("Class I");
return "";
}
public static String  _btnclass2_click() throws Exception{
mostCurrent._modmain._g_passedclass  = "2";
_show_list("Class II");
return "";
}
/**
 * The IEC list also records class 1.
 */
public static String  _btniec_click() throws Exception{
mostCurrent._modmain._g_passedclass  = "1";
_show_list("IEC");
return "";
}
/**
 * Acts only in Select mode. The last test is recorded by the item click in Select mode; while no
 * test is recorded the ID equals c_nocurrentautotestid and only a toast is shown.
 */
public static String  _btnlasttest_click() throws Exception{
if ((mostCurrent._modmain._g_isautotestfunction).equals("Select")) { 
if (mostCurrent._modmain._g_lastautotestid  != mostCurrent._modmain._c_nocurrentautotestid ) { 
mostCurrent._modmain._g_retautotestname  = mostCurrent._modmain._g_lastautotestname ;
mostCurrent._modmain._g_retautotestid  = mostCurrent._modmain._g_lastautotestid ;
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Previous Test Set"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public static String  _btnprcd_click() throws Exception{
// PRCD tests are placed in class 1
mostCurrent._modmain._g_passedclass  = "1";
_show_list("PRCD");
return "";
}
/**
 * Does nothing once speech is marked unavailable. Error 4 marks it unavailable; any other error is
 * logged, and listening restarts unless the code is 8, after which it stays stopped.
 */
public static String  _event_obj_speech_onerror(int _error,String _errordescription) throws Exception{
if ((mostCurrent._modmain._g_speechavailable).equals(mostCurrent._modmain._c_no) == false) { 
if (_error==4) { 
// Speech recognition is not usable: tell the user and stop listening
mostCurrent._modmain._shownospeechdialog(mostCurrent.activityBA);
mostCurrent._modmain._g_speechavailable  = mostCurrent._modmain._c_no ;
mostCurrent._obj_speech.stopListening();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("381461259","Error "+BA.NumberToString(_error)+" - "+_errordescription,0);
if (_error!=8) { 
mostCurrent._obj_speech.startListening();
 };
 };
 };
return "";
}
/**
 * Uses only the first candidate in the list. An empty list or unavailable speech returns without
 * restarting listening.
 */
public static String  _event_obj_speech_onresults(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
String _word = "";
int _ival = 0;
if (_list.getSize()<1) { 
if (true) return "";};
if ((mostCurrent._modmain._g_speechavailable).equals(mostCurrent._modmain._c_no)) { 
if (true) return "";};
mostCurrent._modmain._log_words_heard(mostCurrent.activityBA,_list);
_word = BA.ObjectToString(_list.Get((int) (0)));
// Map the spoken word to a list position
if (_word.equals("one") || _word.equals("1")) { 
_ival = (int) (1);
 }else if(_word.equals("two") || _word.equals("to")) { 
_ival = (int) (2);
 }else if(_word.equals("three") || _word.equals("3")) { 
_ival = (int) (3);
 }else if(_word.equals("for") || _word.equals("four") || _word.equals("4")) { 
_ival = (int) (4);
 }else if(_word.equals("five") || _word.equals("5")) { 
_ival = (int) (5);
 }else if(_word.equals("six") || _word.equals("6")) { 
_ival = (int) (6);
 }else if(_word.equals("seven") || _word.equals("7")) { 
_ival = (int) (7);
 }else if(_word.equals("eight") || _word.equals("8") || _word.equals("ate")) { 
_ival = (int) (8);
 }else if(_word.equals("nine") || _word.equals("9")) { 
_ival = (int) (9);
 }else if(_word.equals("ten") || _word.equals("10")) { 
_ival = (int) (10);
 }else {
_ival = (int) (0);
 };
// Class and lead phrases are checked before numbers; these words give a value of 0, so no row is
// picked for them.
if ((_word.equals("manual class 1") || _word.equals("class 1") || _word.equals("man 1"))) { 
_btnclass1_click();
 }else if((_word.equals("manual class 2") || _word.equals("class 2") || _word.equals("man 2"))) { 
_btnclass2_click();
 }else if((_word.equals("lead") || _word.equals("extension lead") || _word.equals("iec") || _word.equals("man lead") || _word.equals("leads") || _word.equals("leeds"))) { 
_btniec_click();
 }else if((_word.equals("rcd") || _word.equals("prcd") || _word.equals("p r c d"))) { 
_btnprcd_click();
 }else {
// Rows are numbered from 1, so the spoken number n is the row at index n-1.
if (_ival>0 && _ival<=mostCurrent._listids.getSize()) { 
mostCurrent._listview1.SetSelection(_ival-1);
_listview1_itemclick(_ival-1,mostCurrent._listview1.GetItem(_ival-1));
 };
 };
// Listening restarts after every handled result.
mostCurrent._obj_speech.startListening();
return "";
}
/**
 * Runs on each creation, so every instance starts with new view wrappers, an empty ID list, a
 * dialogs helper and a recognizer.
 */
public static String  _globals() throws Exception{
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblheadertitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lblprompt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._iconpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._line01 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnclass1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnclass2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btniec = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnprcd = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnlasttest = new anywheresoftware.b4a.objects.ButtonWrapper();
_c_no_items = "[No Items]";
_currentclass = "";
mostCurrent._listids = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._dialogs = new flm.b4a.betterdialogs.BetterDialogs();
mostCurrent._obj_speech = new com.calmerio.kewpatapp.xspeechrecognizer();
return "";
}
public static void  _listview1_itemclick(final int _position,final Object _value) throws Exception{
// The parent is null, but parent.mostCurrent still works because mostCurrent is static and Java
// resolves static access without dereferencing the reference.
ResumableSub_ListView1_ItemClick rsub = new ResumableSub_ListView1_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * state records where to continue. Each case sets the next state before doing its work, so a
 * return leaves resume ready to carry on from that point, and -1 ends it.
 */
public static class ResumableSub_ListView1_ItemClick extends BA.ResumableSub {
public ResumableSub_ListView1_ItemClick(com.calmerio.kewpatapp.autotestlist parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
com.calmerio.kewpatapp.autotestlist parent;
int _position;
Object _value;
int _myid = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;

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
// Nothing to select when the list only shows the placeholder
if (_value.equals((Object)(autotestlist._c_no_items))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
if (true) return ;

case 6:
this.state = 7;
_myid = (int) (0);
// The row position indexes _listids directly because _show_list adds exactly one ID per two-line
// row in the same order.
_myid = (int)(BA.ObjectToNumber(parent.mostCurrent._listids.Get(_position)));
 if (true) break;

case 7:
this.state = 10;
// In ReOrder mode the click only moves the item and returns, leaving the screen open.
if ((parent.mostCurrent._modmain._g_isautotestfunction).equals("ReOrder")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// In reorder mode a short press moves the item up and keeps the list open
_moveitem(BA.NumberToString(_myid),anywheresoftware.b4a.keywords.Common.True);
 if (true) return;

case 10:
this.state = 11;
;
// Looks up the test name by ID; setPosition(0) expects that row to exist. The name becomes both
// the returned name and the returned list value.
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(parent.mostCurrent._starter._database.ExecQuery("SELECT * FROM AutoTests WHERE ID="+BA.NumberToString(_myid))));
_cur.setPosition((int) (0));
parent.mostCurrent._modmain._g_retautotestname  = _cur.GetString("TestName");
_cur.Close();
parent.mostCurrent._modmain._g_retautotestid  = _myid;
parent.mostCurrent._modmain._g_retlistval  = parent.mostCurrent._modmain._g_retautotestname ;
 if (true) break;

case 11:
this.state = 14;
// In Select mode the pick is also stored as the last test, which the last-test button offers next
// time.
if ((parent.mostCurrent._modmain._g_isautotestfunction).equals("Select")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
parent.mostCurrent._modmain._g_lastautotestname  = parent.mostCurrent._modmain._g_retautotestname ;
parent.mostCurrent._modmain._g_lastautotestid  = parent.mostCurrent._modmain._g_retautotestid ;
 if (true) break;

case 14:
this.state = -1;
;
// Sleep(0) stores state 15 and returns; the runtime calls resume again later, so Finish runs after
// the click event has returned.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 15;
return;
case 15:
this.state = -1;
;
parent.mostCurrent._activity.Finish();
if (true) break;

            }
        }
    }
}
/**
 * Long press is ignored in Select mode and on the placeholder row. In ReOrder mode it moves the
 * item down; otherwise it passes the ID to AutoTestDetails without closing this list.
 */
public static String  _listview1_itemlongclick(int _position,Object _value) throws Exception{
int _myid = 0;
if ((mostCurrent._modmain._g_isautotestfunction).equals("Select")) { 
if (true) return "";};
if (_value.equals((Object)(_c_no_items))) { 
if (true) return "";};
_myid = (int)(BA.ObjectToNumber(mostCurrent._listids.Get(_position)));
if ((mostCurrent._modmain._g_isautotestfunction).equals("ReOrder")) { 
// In reorder mode a long press moves the item down
_moveitem(BA.NumberToString(_myid),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._modmain._g_retautotestid  = _myid;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("AutoTestDetails"));
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reads the current class's rows in Position order, renumbers them as consecutive values in their
 * class's block, swaps the target with its neighbour and writes every row back. Renumbering also
 * rewrites any gaps or duplicate Position values, and an unknown class uses base 0 like Class I.
 */
public static String  _moveitem(String _itemid,boolean _moveup) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.collections.List _itemids = null;
anywheresoftware.b4a.objects.collections.List _positionids = null;
int _i = 0;
int _currentpos = 0;
int _highestposition = 0;
int _tmpa = 0;
String _tmpupdate = "";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_itemids = new anywheresoftware.b4a.objects.collections.List();
_positionids = new anywheresoftware.b4a.objects.collections.List();
_itemids.Initialize();
_positionids.Initialize();
_highestposition = (int) (0);
// Each test class keeps its positions in its own block of 100
if ((mostCurrent._currentclass).equals("Class I")) { 
_highestposition = (int) (0);
 }else if((mostCurrent._currentclass).equals("Class II")) { 
_highestposition = (int) (100);
 }else if((mostCurrent._currentclass).equals("IEC")) { 
_highestposition = (int) (200);
 }else if((mostCurrent._currentclass).equals("PRCD")) { 
_highestposition = (int) (300);
 };
_cur.setObject((android.database.Cursor)(mostCurrent._starter._database.ExecQuery2("SELECT ID, TestName FROM AutoTests WHERE TestClass Like ? ORDER BY Position",new String[]{mostCurrent._currentclass})));
if (_cur.getRowCount()==0) { 
_cur.Close();
 }else {
_currentpos = (int) (0);
{
// Position i gets base + i + 1. If the ID is not found, currentpos stays 0, and the first row is
// moved.
final int limit = (int) (_cur.getRowCount()-1);
_i = (int) (0);
for (;_i<=limit;_i = _i + 1) {
_cur.setPosition(_i);
_itemids.Add((Object)(_cur.GetString("ID")));
_positionids.Add((Object)(_i+1+_highestposition));
if ((_cur.GetString("ID")).equals(_itemid)) { 
_currentpos = _i;
 };
 }
};
_cur.Close();
// Swap the position value with the neighbouring item
_tmpa = (int)(BA.ObjectToNumber(_positionids.Get(_currentpos)));
// Example for Class II with IDs 7, 4, 9: positions 101, 102, 103. Moving 4 up swaps indexes 1 and
// 0, giving 102, 101, 103, so ID 4 is now listed first.
if (_moveup==anywheresoftware.b4a.keywords.Common.True) { 
if (_currentpos>0) { 
_positionids.Set(_currentpos,(Object)((int)(BA.ObjectToNumber(_positionids.Get(_currentpos-1)))));
_currentpos = (int) (_currentpos-1);
_positionids.Set(_currentpos,(Object)(_tmpa));
 };
 }else {
// At the first or last row no swap happens, but the renumbered positions are still written.
if (_currentpos<(_itemids.getSize()-1)) { 
_positionids.Set(_currentpos,(Object)((int)(BA.ObjectToNumber(_positionids.Get(_currentpos+1)))));
_currentpos = (int) (_currentpos+1);
_positionids.Set(_currentpos,(Object)(_tmpa));
 };
 };
{
// Every row is updated, not just the two swapped ones; each update binds the position as a
// parameter and appends the ID read from the table.
final int limit = (int) (_itemids.getSize()-1);
_i = (int) (0) ;
for (;_i<=limit ;_i = _i + 1 ) {
_tmpupdate = "UPDATE AutoTests SET Position = ? WHERE ID="+BA.ObjectToString(_itemids.Get(_i));
mostCurrent._starter._database.ExecNonQuery2(_tmpupdate,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.ObjectToString(_positionids.Get(_i))}));
 }
};
// Reloading rebuilds both the rows and _listids so they keep matching the new order.
_show_list(mostCurrent._currentclass);
 };
return "";
}
/**
 * Lays out the two-line rows: the row number on the left (1% in, 5% wide), the test name at 7%
 * (80% wide) and the icon at 90%, with sizes as percentages of the screen.
 */
public static String  _styleautotestlistitem() throws Exception{
mostCurrent._listview1.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(9),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTop((int) (0));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(1),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(5),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(8),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextSize((float)(mostCurrent._modmain._c_lbl_fnt_size));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTop((int) (0));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(7),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(80),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(8),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTextColor((int)(mostCurrent._modmain._c_lbl_fnt_col));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTextSize((float)(mostCurrent._modmain._c_lbl_fnt_size));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(2),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(90),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(7),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(4),mostCurrent.activityBA));
return "";
}
/**
 * Large: five square buttons 16.4% wide at 19.4% steps from 3%, so the last ends at 97%. Small:
 * four buttons starting at 10.7% and the last-test button hidden. Heights use PerX so each button
 * is square.
 */
public static String  _layoutbuttons(boolean _islarge) throws Exception{
// The large layout has room for the extra "last test" button
if (_islarge==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btnclass1.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(80),mostCurrent.activityBA));
mostCurrent._btnclass1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(3),mostCurrent.activityBA));
mostCurrent._btnclass1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.4),mostCurrent.activityBA));
mostCurrent._btnclass1.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.4),mostCurrent.activityBA));
mostCurrent._btnclass2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(80),mostCurrent.activityBA));
mostCurrent._btnclass2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(22.4),mostCurrent.activityBA));
mostCurrent._btnclass2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.4),mostCurrent.activityBA));
mostCurrent._btnclass2.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.4),mostCurrent.activityBA));
mostCurrent._btniec.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(80),mostCurrent.activityBA));
mostCurrent._btniec.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(41.8),mostCurrent.activityBA));
mostCurrent._btniec.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.4),mostCurrent.activityBA));
mostCurrent._btniec.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.4),mostCurrent.activityBA));
mostCurrent._btnprcd.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(80),mostCurrent.activityBA));
mostCurrent._btnprcd.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(61.2),mostCurrent.activityBA));
mostCurrent._btnprcd.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.4),mostCurrent.activityBA));
mostCurrent._btnprcd.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.4),mostCurrent.activityBA));
mostCurrent._btnlasttest.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(80),mostCurrent.activityBA));
mostCurrent._btnlasttest.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(80.6),mostCurrent.activityBA));
mostCurrent._btnlasttest.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.4),mostCurrent.activityBA));
mostCurrent._btnlasttest.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.4),mostCurrent.activityBA));
mostCurrent._btnlasttest.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btnclass1.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(80),mostCurrent.activityBA));
mostCurrent._btnclass1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(10.7),mostCurrent.activityBA));
mostCurrent._btnclass1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.4),mostCurrent.activityBA));
mostCurrent._btnclass1.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.4),mostCurrent.activityBA));
mostCurrent._btnclass2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(80),mostCurrent.activityBA));
mostCurrent._btnclass2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(31.2),mostCurrent.activityBA));
mostCurrent._btnclass2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.4),mostCurrent.activityBA));
mostCurrent._btnclass2.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.4),mostCurrent.activityBA));
mostCurrent._btniec.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(80),mostCurrent.activityBA));
mostCurrent._btniec.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(51.5),mostCurrent.activityBA));
mostCurrent._btniec.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.4),mostCurrent.activityBA));
mostCurrent._btniec.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.4),mostCurrent.activityBA));
mostCurrent._btnprcd.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(80),mostCurrent.activityBA));
mostCurrent._btnprcd.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(71.9),mostCurrent.activityBA));
mostCurrent._btnprcd.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.4),mostCurrent.activityBA));
mostCurrent._btnprcd.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.4),mostCurrent.activityBA));
mostCurrent._btnlasttest.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Stacks header, prompt, divider and list top to bottom, each placed from the previous view's top
 * plus height. The list takes 64% of the height; the button panel starts at 78% and overhangs each
 * side by 1%.
 */
public static String  _layoutviews() throws Exception{
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Select Auto Test",mostCurrent._imgheader);
mostCurrent._lblprompt.setTop(mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4)));
mostCurrent._lblprompt.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(3),mostCurrent.activityBA));
mostCurrent._lblprompt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(97),mostCurrent.activityBA));
mostCurrent._lblprompt.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblprompt);
mostCurrent._line01.setTop(mostCurrent._lblprompt.getTop()+mostCurrent._lblprompt.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4)));
mostCurrent._line01.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(3),mostCurrent.activityBA));
mostCurrent._line01.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(94),mostCurrent.activityBA));
mostCurrent._line01.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(1)));
mostCurrent._listview1.setTop(mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(0)));
mostCurrent._listview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA));
mostCurrent._listview1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(0),mostCurrent.activityBA));
mostCurrent._listview1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(64),mostCurrent.activityBA));
mostCurrent._listview1.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._listview1.setScrollingBackgroundColor(mostCurrent._modmain._c_activity_col);
mostCurrent._pnlpanel.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(78),mostCurrent.activityBA));
mostCurrent._pnlpanel.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(1),mostCurrent.activityBA)));
mostCurrent._pnlpanel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(102),mostCurrent.activityBA));
mostCurrent._pnlpanel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(30),mostCurrent.activityBA));
mostCurrent._pnlpanel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._altpaneldrawable(mostCurrent.activityBA).getObject()));
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
_layoutbuttons(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btncancel.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(93),mostCurrent.activityBA));
mostCurrent._btncancel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(45),mostCurrent.activityBA));
mostCurrent._btncancel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(10),mostCurrent.activityBA));
mostCurrent._btncancel.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(10),mostCurrent.activityBA));
return "";
}
/**
 * Also records the class in _currentclass and on modmain, so the next activity_create reopens on
 * it. An empty class lists every test in Position order and shows the count; any other value is
 * matched with LIKE.
 */
public static String  _show_list(String _listtoview) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp2 = null;
int _i = 0;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._currentclass = _listtoview;
mostCurrent._modmain._g_autotestclasstolist  = _listtoview;
mostCurrent._listview1.Clear();
if ((_listtoview).equals("")) { 
_cur.setObject((android.database.Cursor)(mostCurrent._starter._database.ExecQuery("SELECT ID, TestName, TestCode FROM AutoTests ORDER BY Position")));
mostCurrent._lblprompt.setText(BA.ObjectToCharSequence(BA.NumberToString(_cur.getRowCount())+" Auto Tests Found"));
 }else {
_cur.setObject((android.database.Cursor)(mostCurrent._starter._database.ExecQuery2("SELECT ID, TestName, TestCode FROM AutoTests WHERE TestClass Like ? ORDER BY Position",new String[]{_listtoview})));
if ((_listtoview).equals("IEC")) { 
mostCurrent._lblprompt.setText(BA.ObjectToCharSequence(_listtoview+" / EXT Lead AutoTest Sequences"));
 }else {
mostCurrent._lblprompt.setText(BA.ObjectToCharSequence(_listtoview+" Auto Test Sequences"));
 };
 };
// The run icon is loaded from assets on each call.
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"run_test.png").getObject()));
// Empty bitmap for tests that do not show the run icon
_bmp2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp2.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10)));
// _listids is reset together with the rows so indexes keep matching.
mostCurrent._listids.Initialize();
mostCurrent._listids.Clear();
{
final int limit = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i<=limit ;_i = _i + 1 ) {
_cur.setPosition(_i);
mostCurrent._listids.Add((Object)(_cur.GetString("ID")));
// An 'F' at position 11 of the test code selects the run icon
if ((_cur.GetString("TestCode")).substring((int) (11),(int) (12)).equals("F")) { 
// Expects TestCode to hold at least 12 characters, since substring(11, 12) throws otherwise. The
// first line is the 1-based row number that speech input refers to.
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_i+1),BA.ObjectToCharSequence(_cur.GetString("TestName")),(android.graphics.Bitmap)(_bmp.getObject()));
 }else {
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_i+1),BA.ObjectToCharSequence(_cur.GetString("TestName")),(android.graphics.Bitmap)(_bmp2.getObject()));
 };
 }
};
// With no rows, a placeholder row is added while _listids stays empty; this is why both click
// handlers check for the placeholder before indexing.
if (_cur.getRowCount()==0) { 
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_c_no_items));};
_cur.Close();
return "";
}
}

/*
 * Runs the screen where the user picks one price code and up to three repair codes for the
 * appliance whose id is in modmain._g_appid, and hands the result back as one slash-separated
 * string in modmain._g_returnpricerepair. The Android lifecycle methods build the B4A runtime
 * objects and wait for the first layout. They then raise globals, activity_create and
 * activity_resume, which the runtime dispatches to the static underscore methods further down.
 * _globals builds the view wrappers and code tables, and _activity_create fills the tables and
 * spinners and restores an earlier result. Click handlers move picks into four labels, using
 * _repairslot to choose which repair label fills next. OK joins the labels into the result, while
 * Back blanks it before finishing.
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
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import b4a.example.dateutils;

import flm.b4a.betterdialogs.BetterDialogs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Each instance is one showing of the screen. The statics (processBA, mostCurrent, isFirst,
 * previousOne, _repairslot) outlive it and are shared with the next instance, which is why the
 * static event methods reach views only through mostCurrent.
 */
public class pricerepair extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, afterFirstLayout and
	 * ResumeMessage compare against it so that delayed work started by a replaced instance does
	 * nothing.
	 */
	public static pricerepair mostCurrent;
	/**
	 * Becomes true once the layout has a non-zero width, which stops WaitForLayout from running
	 * afterFirstLayout twice. Each onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in the process has run; it is passed to that event as
	 * the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, created only by the first onCreate in the process and reused by
	 * every later instance.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime, null until afterFirstLayout builds it; onResume uses that null to tell
     * that the create sequence has not finished yet.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and turned into real menu entries in onCreateOptionsMenu; stays
     * null when no item was added.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing. A later onCreate finishes it, and
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Which repair label, 1 to 3, the next Repair button press writes. It is 0 after _globals and
     * set to 1 by _activity_create and Clear. It moves up one per added repair and stays at 3, so
     * a fourth or later repair overwrites the third label.
     */
    public static int _repairslot = 0;
    
    /**
     * Cached answers to whether activity_keypress and activity_keyup handlers exist. Null means
     * not asked yet, so each lookup runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    

/**
 * One repair table entry. Code is the letter written into a repair label. MyType says whether an
 * amount must follow (0 none, 1 metres, 2 minutes, 3 fuse amps, going by the captions in
 * _spnrepair_itemclick), and MyMax is the largest amount _btnrepair_click accepts.
 */
public static class _typerepairs {
public boolean IsInitialized;
public String Code;
public String Description;
public int MyType;
public int MyMax;
/**
 * _globals builds table entries without calling this, so their IsInitialized stays false and their
 * fields keep Java defaults until _setup_repairs assigns them.
 */
public void Initialize() {
IsInitialized = true;
Code = "";
Description = "";
MyType = 0;
MyMax = 0;
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);
 }}
/**
 * One price table entry: only Code goes into the price label, while Description is what the
 * spinner shows.
 */
public static class _typeprices {
public boolean IsInitialized;
public String Code;
public String Description;
public void Initialize() {
IsInitialized = true;
Code = "";
Description = "";
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);
 }}
public Common __c = null;
public ImageViewWrapper _imgtitle = null;
public ImageViewWrapper _imglogo = null;
public ImageViewWrapper _imgheader = null;
public LabelWrapper _lblheadertitle = null;
public IME ime = null;
public LabelWrapper _lblappid = null;
public LabelWrapper _lblprice = null;
public slspinner _spnprice = null;
public ButtonWrapper _btnprice = null;
public LabelWrapper _lblrepair = null;
public slspinner _spnrepair = null;
public ButtonWrapper _btnrepair = null;
public ButtonWrapper _btnback = null;
public ButtonWrapper _btnok = null;
public ButtonWrapper _btnclear = null;
public PanelWrapper _iconpanel = null;
public LabelWrapper _lblrepairamount = null;
public EditTextWrapper _txtrepairamount = null;
public LabelWrapper _lblp = null;
public LabelWrapper _lblr1 = null;
public LabelWrapper _lblr2 = null;
public LabelWrapper _lblr3 = null;
public LabelWrapper _lblpend = null;
public LabelWrapper _lblr1end = null;
public LabelWrapper _lblr2end = null;
public ImageViewWrapper _line01 = null;
public ImageViewWrapper _line02 = null;
public ImageViewWrapper _line03 = null;
public LabelWrapper _lblpricetitle = null;
public LabelWrapper _lblr1title = null;
public LabelWrapper _lblr2title = null;
public LabelWrapper _lblr3title = null;
/**
 * 27 entries with index 0 as the SELECT placeholder. Indexes line up with _spnrepair positions,
 * which every handler relies on when it indexes this array with the spinner's selected index.
 */
public _typerepairs[] _repaircodes = null;
/**
 * 11 entries aligned with _spnprice positions in the same way; index 0 is SELECT with an empty
 * Code.
 */
public _typeprices[] _pricecodes = null;
public BetterDialogs _dialogs = null;
public dateutils _dateutils = null;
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

@Override
 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.pricerepair");
			processBA.loadHtSubs(this.getClass());
	        // The screen density is given to the layout class once per process so that dip-based
	        // sizes scale for this device.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (pricerepair).");
				p.finish();
			}
		}
        // The runtime stays marked paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The title feature must be requested before setContentView below, because Android rejects
        // requestFeature once content has been added.
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Drops the link to the previous instance's activity runtime until afterFirstLayout
        // installs a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is handed to startFromActivity as well; this code posts the poll itself only when
        // that call returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout reports a non-zero width. It then copies
	 * the measured height and width into the layout params and runs afterFirstLayout for the
	 * current instance, once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Exits when the layout was already handled or no instance is current, for example
			// after onPause cleared mostCurrent.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixing the params to the measured size keeps the root layout at that size for the
			// views positioned later.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the create sequence in this order: activity runtime, optional shell events, process
	 * globals, activity globals, activity_create, then resume. Globals must come first because
	 * _activity_create loads the layout into the wrappers and indexes the tables that _globals
	 * creates.
	 */
	private void afterFirstLayout() {
        // Does nothing if a newer instance became current while the poll was waiting.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.pricerepair");
        
        // Other code reaches this instance's runtime only through a weak reference, so holding it
        // there does not keep a finished activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the create is also announced through the SHELL and CREATE events, and the
        // activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst) {
				processBA.raiseEvent2(null, true, "SHELL", false);
            }
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.pricerepair", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (pricerepair) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before being cleared, so only the first create in the process receives
        // true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checks again, because the current instance may have changed while activity_create ran;
		// resume is then skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (pricerepair) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection so that items added
        // during create appear.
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
            // The action bar home button is enabled through reflection only when a handler for
            // activity_actionbarhomeclick exists; any failure is printed and ignored.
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
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are asked to appear in the action bar, which is also
                    // done through reflection on API 11 and later.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with the runtime's culture, so a click raises the
			// lower-case eventName plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) { 
        // The home button raises activity_actionbarhomeclick. Other items go to the platform,
        // because the entries added above handle clicks through their own listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
	}
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returns true after the hook, so a built menu is always allowed to show.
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
       // Focus changes are forwarded only when a handler exists, avoiding an event raise for
       // screens that ignore them.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click from the UI thread with the item title as sender, and always reports
	 * the click as handled.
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
		return pricerepair.class;
	}
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				if (res == null || res == true)
					return true;
                else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                    finish();
                    return true;
                }
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Only an explicit false from the handler finishes on Back. Null or true leaves the screen
     * open, since onKeyDown already consumed the key.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
			if (res != null && res == false) {
				if (kc == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
					finish();
                }
			}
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
		// Stored so that later getIntent calls see the newest intent rather than the one that
		// created the screen.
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
		// Any open message box is closed first, so it does not outlive the paused instance.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (pricerepair) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set before the post so that ResumeMessage, which compares against mostCurrent, accepts
        // this instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the handler, and only if the instance it was made for is
     * still current when it runs; a pause in between cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			pricerepair current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (pricerepair) Resume **");
		    if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result goes to the runtime first, then to the hook with only the request and result
		// codes; the intent is not passed to the hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which the runtime dispatches to _globals; afterFirstLayout calls
	 * this before activity_create for that reason.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult per permission: true when its grant result is 0
 * (PackageManager.PERMISSION_GRANTED), false otherwise. grantResults is read at the same index as
 * permissions.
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
 * Finds the package's main class by name and calls its static initializeProcessGlobals through
 * reflection. Any failure, including a missing class or method, is rethrown unchecked and stops
 * afterFirstLayout.
 */
public static void initializeProcessGlobals() {
    try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
/**
 * Loads the layout, fills the tables, positions the views, fills both spinners, hides the amount
 * row, blanks the labels, shows the appliance id, and restores a stored result. The tables must be
 * filled before the spinner loops read them, and the labels must be blank before
 * _restoreselection, which fills only empty labels.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _n = 0;
mostCurrent._activity.LoadLayout("PriceRepair",mostCurrent.activityBA);
// The keyboard helper is set up here because _spnrepair_itemclick and _btnrepair_click use it to
// show and hide the keyboard.
mostCurrent.ime.Initialize("IME");
_setup_repairs();
_layoutviews();
{
// Price spinner positions 0 to 10 match the 11 entries of _pricecodes. Entry 0 shows only SELECT,
// and the others show code and description, e.g. "PV - Portable Appliance Visual".
final int step23 = 1;
final int limit23 = (int) (10);
_n = (int) (0) ;
for (;_n <= limit23 ;_n = _n + step23 ) {
if (_n==0) { 
mostCurrent._spnprice._additem(mostCurrent._pricecodes[_n].Description);
 }else {
mostCurrent._spnprice._additem(mostCurrent._pricecodes[_n].Code+" - "+mostCurrent._pricecodes[_n].Description);
 };
 }
};
{
// Repair spinner positions 0 to 26 match the 27 entries, e.g. position 2 shows "B - Supply and fit
// correctly rated fuses".
final int step30 = 1;
final int limit30 = (int) (26);
_n = (int) (0) ;
for (;_n <= limit30 ;_n = _n + step30 ) {
if (_n==0) { 
mostCurrent._spnrepair._additem(mostCurrent._repaircodes[_n].Description);
 }else {
mostCurrent._spnrepair._additem(mostCurrent._repaircodes[_n].Code+" - "+mostCurrent._repaircodes[_n].Description);
 };
 }
};
// Runs the repair item handler for the start state so the amount caption and field are hidden. The
// handler reads the spinner's selected index, not these arguments.
_spnrepair_itemclick((int) (0),(Object)("SELECT"));
_repairslot = (int) (1);
mostCurrent._lblp.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblr1.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblr2.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblr3.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblappid.setText(BA.ObjectToCharSequence("Appliance Id: "+mostCurrent._modmain._g_appid));
// A non-empty result left by an earlier OK is parsed back into the labels, so reopening the screen
// shows the previous choice.
if ((mostCurrent._modmain._g_returnpricerepair).equals("") == false) { 
_restoreselection();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Blanks the shared result before finishing, so leaving through Back reports no selection and the
 * next opening restores nothing.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._modmain._g_returnpricerepair = "";
mostCurrent._activity.Finish();
return "";
}
public static String  _btnclear_click() throws Exception{
int _ret = 0;
_ret = 0;
// Msgbox2 is modal. Only Yes clears the labels; No or a dialog closed without choosing keeps them.
_ret = Common.Msgbox2(BA.ObjectToCharSequence("Clear Price and Repair Codes?"),BA.ObjectToCharSequence("Clear Entries"),"Yes","","No",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"question.png").getObject()),mostCurrent.activityBA);
if (_ret!=DialogResponse.POSITIVE) { 
 }else {
// Back to 1, so the next added repair goes into the first label again.
_repairslot = (int) (1);
mostCurrent._lblp.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblr1.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblr2.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblr3.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Requires a price code and otherwise shows a message and keeps the screen open. It joins the
 * labels as price, "/" and the repairs, e.g. P, A and B13 give "P/A/B13". The joined string is
 * stored upper-cased as the shared result before the screen finishes.
 */
public static String  _btnok_click() throws Exception{
String _s = "";
if ((mostCurrent._lblp.getText()).equals("")) { 
mostCurrent._dialogs.MsgBox("No Price Code","You must Select a Price Code","Ok","","",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"exclamation.png").getObject()),mostCurrent.activityBA);
 }else {
_s = "";
// The slash after the price is always added, so a price with no repairs gives "P/". Repair 1 is
// appended with no separator, and repairs 2 and 3 each bring their own leading slash.
_s = mostCurrent._lblp.getText()+"/";
if ((mostCurrent._lblr1.getText()).equals("") == false) { 
_s = _s+mostCurrent._lblr1.getText();
 };
if ((mostCurrent._lblr2.getText()).equals("") == false) { 
_s = _s+"/"+mostCurrent._lblr2.getText();
 };
if ((mostCurrent._lblr3.getText()).equals("") == false) { 
_s = _s+"/"+mostCurrent._lblr3.getText();
 };
mostCurrent._modmain._g_returnpricerepair = _s.toUpperCase();
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _btnprice_click() throws Exception{
// Copies the code of whatever the price spinner shows. With SELECT showing, entry 0's code is
// empty, so the price label is blanked.
mostCurrent._lblp.setText(BA.ObjectToCharSequence(mostCurrent._pricecodes[mostCurrent._spnprice._getselectedindex()].Code));
return "";
}
/**
 * Adds the selected repair to the label that _repairslot points at, first validating any required
 * amount, then resets the input row.
 */
public static String  _btnrepair_click() throws Exception{
String _s = "";
String _smytype = "";
String _smymax = "";
String _samount = "";
// With SELECT (index 0) selected, nothing happens.
if (mostCurrent._spnrepair._getselectedindex()!=0) { 
_s = mostCurrent._repaircodes[mostCurrent._spnrepair._getselectedindex()].Code;
_smytype = BA.NumberToString(mostCurrent._repaircodes[mostCurrent._spnrepair._getselectedindex()].MyType);
_smymax = BA.NumberToString(mostCurrent._repaircodes[mostCurrent._spnrepair._getselectedindex()].MyMax);
_samount = "";
// Entries with MyType above zero need a number from 0 to MyMax in the amount box. A failing value
// shows a message and returns without touching any label or the slot. For example, B has MyMax 13,
// so it accepts "13" but rejects "15" or "-1".
if (((double)(Double.parseDouble(_smytype)))>0) { 
if (Common.IsNumber(mostCurrent._txtrepairamount.getText())==Common.False) { 
mostCurrent._dialogs.MsgBox("Invalid Number","You must enter a number.","Ok","","",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"exclamation.png").getObject()),mostCurrent.activityBA);
if (true) return "";
 }else if(((double)(Double.parseDouble(mostCurrent._txtrepairamount.getText())))>((double)(Double.parseDouble(_smymax))) || ((double)(Double.parseDouble(mostCurrent._txtrepairamount.getText())))<0) { 
mostCurrent._dialogs.MsgBox("Invalid Amount","Invalid Amount, the maximum value is "+_smymax,"Ok","","",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"exclamation.png").getObject()),mostCurrent.activityBA);
if (true) return "";
 }else if(true) {
_samount = mostCurrent._txtrepairamount.getText();
 };
 };
// Code and amount are joined with no separator, e.g. B with 13 gives "B13" and U with 5 gives
// "U5". Entries without an amount write just the letter.
if (_repairslot==1) { 
mostCurrent._lblr1.setText(BA.ObjectToCharSequence(_s+_samount));
 }else if(_repairslot==2) { 
mostCurrent._lblr2.setText(BA.ObjectToCharSequence(_s+_samount));
 }else if(_repairslot==3) { 
mostCurrent._lblr3.setText(BA.ObjectToCharSequence(_s+_samount));
 };
// Advances to the next label but caps at 3, so further repairs keep replacing the third label.
_repairslot = (int) (_repairslot+1);
if (_repairslot>3) { 
_repairslot = (int) (3);
 };
// Resets the input row for the next repair: empties and hides the amount, returns the spinner to
// SELECT and hides the keyboard.
mostCurrent._txtrepairamount.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtrepairamount.setVisible(Common.False);
mostCurrent._lblrepairamount.setVisible(Common.False);
mostCurrent._spnrepair._setselectedindex((int) (0));
mostCurrent.ime.HideKeyboard(mostCurrent.activityBA);
 };
return "";
}
/**
 * Creates a fresh wrapper for every view field, the two code tables and the dialog helper, and
 * sets _repairslot to 0. It runs before _activity_create, which loads the layout into these
 * wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._imgtitle = new ImageViewWrapper();
mostCurrent._imglogo = new ImageViewWrapper();
mostCurrent._imgheader = new ImageViewWrapper();
mostCurrent._lblheadertitle = new LabelWrapper();
mostCurrent.ime = new IME();
mostCurrent._lblappid = new LabelWrapper();
mostCurrent._lblprice = new LabelWrapper();
mostCurrent._spnprice = new com.calmerio.kewpatapp.slspinner();
mostCurrent._btnprice = new ButtonWrapper();
mostCurrent._lblrepair = new LabelWrapper();
mostCurrent._spnrepair = new com.calmerio.kewpatapp.slspinner();
mostCurrent._btnrepair = new ButtonWrapper();
mostCurrent._btnback = new ButtonWrapper();
mostCurrent._btnok = new ButtonWrapper();
mostCurrent._btnclear = new ButtonWrapper();
mostCurrent._iconpanel = new PanelWrapper();
mostCurrent._lblrepairamount = new LabelWrapper();
mostCurrent._txtrepairamount = new EditTextWrapper();
mostCurrent._lblp = new LabelWrapper();
mostCurrent._lblr1 = new LabelWrapper();
mostCurrent._lblr2 = new LabelWrapper();
mostCurrent._lblr3 = new LabelWrapper();
mostCurrent._lblpend = new LabelWrapper();
mostCurrent._lblr1end = new LabelWrapper();
mostCurrent._lblr2end = new LabelWrapper();
mostCurrent._line01 = new ImageViewWrapper();
mostCurrent._line02 = new ImageViewWrapper();
mostCurrent._line03 = new ImageViewWrapper();
mostCurrent._lblpricetitle = new LabelWrapper();
mostCurrent._lblr1title = new LabelWrapper();
mostCurrent._lblr2title = new LabelWrapper();
mostCurrent._lblr3title = new LabelWrapper();
// The sizes 27 and 11 fix the index ranges used elsewhere: loops stop at 26 and 10, and spinner
// positions index straight into these arrays.
mostCurrent._repaircodes = new _typerepairs[(int) (27)];
{
int d0 = mostCurrent._repaircodes.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._repaircodes[i0] = new _typerepairs();
}
}
mostCurrent._pricecodes = new _typeprices[(int) (11)];
{
int d0 = mostCurrent._pricecodes.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pricecodes[i0] = new _typeprices();
}
}
// 0 marks "no slot yet"; _activity_create sets 1 before any repair can be added.
_repairslot = (int) (0);
mostCurrent._dialogs = new BetterDialogs();
return "";
}
/**
 * Tapping the price label or any of the three repair labels opens the matching spinner's drop-down
 * rather than editing the label.
 */
public static String  _lblp_click() throws Exception{
_showspinner(mostCurrent._spnprice);
return "";
}
public static String  _lblr1_click() throws Exception{
_showspinner(mostCurrent._spnrepair);
return "";
}
public static String  _lblr2_click() throws Exception{
_showspinner(mostCurrent._spnrepair);
return "";
}
public static String  _lblr3_click() throws Exception{
_showspinner(mostCurrent._spnrepair);
return "";
}
public static String  _showspinner(slspinner _s) throws Exception{
_s._showdropdown();
return "";
}
// Splits the saved "price/repair/repair/repair" string back into the labels and drops unknown codes.
public static String  _restoreselection() throws Exception{
String _s = "";
int _startpos = 0;
int _n = 0;
boolean _found = false;
// Works on an upper-cased copy. Each "/" or the last character closes one field, which goes into
// the first still-empty label in the order price, repair 1, repair 2, repair 3.
_s = mostCurrent._modmain._g_returnpricerepair.toUpperCase();
_startpos = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (_s.length()-1);
_n = (int) (0) ;
for (;_n <= limit2 ;_n = _n + step2 ) {
// Example "P/A/B13": at index 1 the price label gets substring(0,1), "P". At index 3, repair 1
// gets "A/", which loses its slash to give "A". At index 6, the last character, repair 2 gets
// "B13", and _repairslot ends at 3. Repair fields include the character at n, hence the slash
// removal.
if ((_s.substring(_n,(int) (_n+1))).equals("/") || _n==_s.length()-1) { 
if ((mostCurrent._lblp.getText()).equals("")) { 
mostCurrent._lblp.setText(BA.ObjectToCharSequence(_s.substring((int) (0),_n)));
_startpos = (int) (_n+1);
_repairslot = (int) (1);
 }else if(mostCurrent._lblr1.getText().equals("")) { 
mostCurrent._lblr1.setText(BA.ObjectToCharSequence(_s.substring(_startpos,(int) (_n+1))));
mostCurrent._lblr1.setText(BA.ObjectToCharSequence(mostCurrent._lblr1.getText().replace("/","")));
_startpos = (int) (_n+1);
_repairslot = (int) (2);
 }else if(mostCurrent._lblr2.getText().equals("")) { 
mostCurrent._lblr2.setText(BA.ObjectToCharSequence(_s.substring(_startpos,(int) (_n+1))));
mostCurrent._lblr2.setText(BA.ObjectToCharSequence(mostCurrent._lblr2.getText().replace("/","")));
_startpos = (int) (_n+1);
_repairslot = (int) (3);
 }else if(mostCurrent._lblr3.getText().equals("")) { 
mostCurrent._lblr3.setText(BA.ObjectToCharSequence(_s.substring(_startpos,(int) (_n+1))));
mostCurrent._lblr3.setText(BA.ObjectToCharSequence(mostCurrent._lblr3.getText().replace("/","")));
_repairslot = (int) (3);
 };
 };
 }
};
// The restored price is kept only if it equals a Code among entries 1 to 10. Otherwise it is
// blanked, so OK will ask for a price again.
_found = Common.False;
{
final int step19 = 1;
final int limit19 = (int) (10);
_n = (int) (1) ;
for (;_n <= limit19 ;_n = _n + step19 ) {
if ((mostCurrent._pricecodes[_n].Code).equals(mostCurrent._lblp.getText())) { 
_found = Common.True;
if (true) break;
 };
 }
};
if (_found==Common.False) { 
mostCurrent._lblp.setText(BA.ObjectToCharSequence(""));
 };
// The second check looks at repair 1 only, comparing its first character with the codes of entries
// 1 to 26, so "B13" matches through "B". Repairs 2 and 3 keep whatever was restored.
_found = Common.False;
{
final int step31 = 1;
final int limit31 = (int) (26);
_n = (int) (1) ;
for (;_n <= limit31 ;_n = _n + step31 ) {
// The length test avoids a substring on an empty label; an empty repair 1 matches nothing and is
// set empty again.
if (mostCurrent._lblr1.getText().length()>0) { 
if ((mostCurrent._repaircodes[_n].Code).equals(mostCurrent._lblr1.getText().substring((int) (0),(int) (1)))) { 
_found = Common.True;
if (true) break;
 };
 };
 }
};
if (_found==Common.False) { 
mostCurrent._lblr1.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Fills both tables by index, and this order is the order the spinners show. Entry 0 of each table
 * is the SELECT placeholder. Among repairs, B takes a fuse rating up to 13, U to Y a length up to
 * 99, Z minutes up to 99, and the rest no amount. The limit of 99 fits the two-character cap in
 * _txtrepairamount_textchanged.
 */
public static String  _setup_repairs() throws Exception{
mostCurrent._pricecodes[(int) (0)].Code = "";
mostCurrent._pricecodes[(int) (0)].Description = "SELECT";
mostCurrent._pricecodes[(int) (1)].Code = "P";
mostCurrent._pricecodes[(int) (1)].Description = "Portable Appliance";
mostCurrent._pricecodes[(int) (2)].Code = "PV";
mostCurrent._pricecodes[(int) (2)].Description = "Portable Appliance Visual";
mostCurrent._pricecodes[(int) (3)].Code = "E";
mostCurrent._pricecodes[(int) (3)].Description = "Extension Lead";
mostCurrent._pricecodes[(int) (4)].Code = "EV";
mostCurrent._pricecodes[(int) (4)].Description = "Extension Lead Visual";
mostCurrent._pricecodes[(int) (5)].Code = "T";
mostCurrent._pricecodes[(int) (5)].Description = "Transportable Appliance";
mostCurrent._pricecodes[(int) (6)].Code = "TV";
mostCurrent._pricecodes[(int) (6)].Description = "Transportable Appliance Visual";
mostCurrent._pricecodes[(int) (7)].Code = "H";
mostCurrent._pricecodes[(int) (7)].Description = "Hardwired Appliance";
mostCurrent._pricecodes[(int) (8)].Code = "HV";
mostCurrent._pricecodes[(int) (8)].Description = "Hardwired Appliance Visual";
mostCurrent._pricecodes[(int) (9)].Code = "O";
mostCurrent._pricecodes[(int) (9)].Description = "Other Appliance";
mostCurrent._pricecodes[(int) (10)].Code = "OV";
mostCurrent._pricecodes[(int) (10)].Description = "Other Appliance Visual";
// The repair placeholder's Code is a space rather than empty; _btnrepair_click never reads it
// because it ignores index 0.
mostCurrent._repaircodes[(int) (0)].Code = " ";
mostCurrent._repaircodes[(int) (0)].Description = "SELECT";
mostCurrent._repaircodes[(int) (0)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (0)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (1)].Code = "A";
mostCurrent._repaircodes[(int) (1)].Description = "Supply and fit sleeved plugs to BS1363";
mostCurrent._repaircodes[(int) (1)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (1)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (2)].Code = "B";
mostCurrent._repaircodes[(int) (2)].Description = "Supply and fit correctly rated fuses";
mostCurrent._repaircodes[(int) (2)].MyType = (int) (3);
mostCurrent._repaircodes[(int) (2)].MyMax = (int) (13);
mostCurrent._repaircodes[(int) (3)].Code = "C";
mostCurrent._repaircodes[(int) (3)].Description = "Rewire existing plug";
mostCurrent._repaircodes[(int) (3)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (3)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (4)].Code = "D";
mostCurrent._repaircodes[(int) (4)].Description = "Supply and fit HD rubber plugs to BS1363";
mostCurrent._repaircodes[(int) (4)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (4)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (5)].Code = "E";
mostCurrent._repaircodes[(int) (5)].Description = "Rewire a trailing socket";
mostCurrent._repaircodes[(int) (5)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (5)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (6)].Code = "F";
mostCurrent._repaircodes[(int) (6)].Description = "Supply and fit in line connector";
mostCurrent._repaircodes[(int) (6)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (6)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (7)].Code = "G";
mostCurrent._repaircodes[(int) (7)].Description = "Supply and fit in line switch";
mostCurrent._repaircodes[(int) (7)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (7)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (8)].Code = "H";
mostCurrent._repaircodes[(int) (8)].Description = "Rewire in line switch or in line connector";
mostCurrent._repaircodes[(int) (8)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (8)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (9)].Code = "I";
mostCurrent._repaircodes[(int) (9)].Description = "Supply two way sleeved adaptor to BS1363";
mostCurrent._repaircodes[(int) (9)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (9)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (10)].Code = "J";
mostCurrent._repaircodes[(int) (10)].Description = "Supply three way sleeved adaptor to BS1363";
mostCurrent._repaircodes[(int) (10)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (10)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (11)].Code = "K";
mostCurrent._repaircodes[(int) (11)].Description = "Supply and fit single HD rubber trailing socket";
mostCurrent._repaircodes[(int) (11)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (11)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (12)].Code = "L";
mostCurrent._repaircodes[(int) (12)].Description = "Supply and fit double HD rubber trailing socket";
mostCurrent._repaircodes[(int) (12)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (12)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (13)].Code = "M";
mostCurrent._repaircodes[(int) (13)].Description = "Supply and fit 4 way HD rubber trailing socket";
mostCurrent._repaircodes[(int) (13)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (13)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (14)].Code = "N";
mostCurrent._repaircodes[(int) (14)].Description = "Supply and fit 4 way HD plastic trailing socket";
mostCurrent._repaircodes[(int) (14)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (14)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (15)].Code = "O";
mostCurrent._repaircodes[(int) (15)].Description = "Supply sleeved shaver adaptor to BS1363";
mostCurrent._repaircodes[(int) (15)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (15)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (16)].Code = "P";
mostCurrent._repaircodes[(int) (16)].Description = "Supply plastic unswitched lamp holder";
mostCurrent._repaircodes[(int) (16)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (16)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (17)].Code = "Q";
mostCurrent._repaircodes[(int) (17)].Description = "Supply switched lamp holder";
mostCurrent._repaircodes[(int) (17)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (17)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (18)].Code = "R";
mostCurrent._repaircodes[(int) (18)].Description = "Supply and fit 110v plug";
mostCurrent._repaircodes[(int) (18)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (18)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (19)].Code = "S";
mostCurrent._repaircodes[(int) (19)].Description = "Supply and fit 110v plug trailing socket";
mostCurrent._repaircodes[(int) (19)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (19)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (20)].Code = "T";
mostCurrent._repaircodes[(int) (20)].Description = "Rewire 110v plug or socket";
mostCurrent._repaircodes[(int) (20)].MyType = (int) (0);
mostCurrent._repaircodes[(int) (20)].MyMax = (int) (0);
mostCurrent._repaircodes[(int) (21)].Code = "U";
mostCurrent._repaircodes[(int) (21)].Description = "Supply 0.75mm / 0.50 mm flex (per metre)";
mostCurrent._repaircodes[(int) (21)].MyType = (int) (1);
mostCurrent._repaircodes[(int) (21)].MyMax = (int) (99);
mostCurrent._repaircodes[(int) (22)].Code = "V";
mostCurrent._repaircodes[(int) (22)].Description = "Supply 1.0mm flex (per metre)";
mostCurrent._repaircodes[(int) (22)].MyType = (int) (1);
mostCurrent._repaircodes[(int) (22)].MyMax = (int) (99);
mostCurrent._repaircodes[(int) (23)].Code = "W";
mostCurrent._repaircodes[(int) (23)].Description = "Supply 1.5mm flex (per metre)";
mostCurrent._repaircodes[(int) (23)].MyType = (int) (1);
mostCurrent._repaircodes[(int) (23)].MyMax = (int) (99);
mostCurrent._repaircodes[(int) (24)].Code = "X";
mostCurrent._repaircodes[(int) (24)].Description = "Supply 2.5mm 20 amp 3 core cable (per metre)";
mostCurrent._repaircodes[(int) (24)].MyType = (int) (1);
mostCurrent._repaircodes[(int) (24)].MyMax = (int) (99);
mostCurrent._repaircodes[(int) (25)].Code = "Y";
mostCurrent._repaircodes[(int) (25)].Description = "Supply Braided Iron Flex (per metre)";
mostCurrent._repaircodes[(int) (25)].MyType = (int) (1);
mostCurrent._repaircodes[(int) (25)].MyMax = (int) (99);
mostCurrent._repaircodes[(int) (26)].Code = "Z";
mostCurrent._repaircodes[(int) (26)].Description = "Labour for minor repairs (minutes)";
mostCurrent._repaircodes[(int) (26)].MyType = (int) (2);
mostCurrent._repaircodes[(int) (26)].MyMax = (int) (99);
return "";
}
/**
 * Places views in percentages of the activity's width and height, putting each row below the
 * previous view's top plus height. From the top: header, appliance id, a line, four column titles,
 * the four value labels, a line, then the price caption and spinner. After another line come the
 * repair caption and spinner, one row holding the amount caption, amount field and Repair button,
 * and finally three buttons at the bottom.
 */
public static String  _layoutviews() throws Exception{
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
// The shared header routine places the title images and header text; everything below is
// positioned from _imgtitle's bottom.
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Price / Repair",mostCurrent._imgheader);
mostCurrent._lblappid.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+Common.DipToCurrent((int) (0))));
mostCurrent._lblappid.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblappid.setWidth(Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._lblappid.setHeight(Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblappid.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblappid.setTextSize(mostCurrent._modmain._c_lbl_fnt_size);
mostCurrent._line01.setTop((int) (mostCurrent._lblappid.getTop()+mostCurrent._lblappid.getHeight()+Common.DipToCurrent((int) (0))));
mostCurrent._line01.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._line01.setWidth(Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._line01.setHeight(Common.DipToCurrent((int) (1)));
mostCurrent._lblpricetitle.setTop((int) (mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lblpricetitle.setLeft(Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
// The four columns are 21.25% wide and start at 0, 26.25, 52.5 and 78.75%. The 5% gaps between
// them hold the end labels at 21.25, 47.5 and 73.75%, and 78.75 + 21.25 = 100, so the last column
// reaches the right edge.
mostCurrent._lblpricetitle.setWidth(Common.PerXToCurrent((float) (21.25),mostCurrent.activityBA));
mostCurrent._lblpricetitle.setHeight(Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblpricetitle.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblr1title.setTop((int) (mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lblr1title.setLeft(Common.PerXToCurrent((float) (26.25),mostCurrent.activityBA));
mostCurrent._lblr1title.setWidth(Common.PerXToCurrent((float) (21.25),mostCurrent.activityBA));
mostCurrent._lblr1title.setHeight(Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblr1title.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblr2title.setTop((int) (mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lblr2title.setLeft(Common.PerXToCurrent((float) (52.5),mostCurrent.activityBA));
mostCurrent._lblr2title.setWidth(Common.PerXToCurrent((float) (21.25),mostCurrent.activityBA));
mostCurrent._lblr2title.setHeight(Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblr2title.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblr3title.setTop((int) (mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lblr3title.setLeft(Common.PerXToCurrent((float) (78.75),mostCurrent.activityBA));
mostCurrent._lblr3title.setWidth(Common.PerXToCurrent((float) (21.25),mostCurrent.activityBA));
mostCurrent._lblr3title.setHeight(Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblr3title.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblp.setTop((int) (mostCurrent._lblpricetitle.getTop()+mostCurrent._lblpricetitle.getHeight()+Common.DipToCurrent((int) (0))));
mostCurrent._lblp.setLeft(Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._lblp.setWidth(Common.PerXToCurrent((float) (21.25),mostCurrent.activityBA));
mostCurrent._lblp.setHeight(Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblp.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblp.setTextSize(mostCurrent._modmain._c_lbl_fnt_size);
mostCurrent._lblpend.setTop((int) (mostCurrent._lblpricetitle.getTop()+mostCurrent._lblpricetitle.getHeight()+Common.DipToCurrent((int) (0))));
mostCurrent._lblpend.setLeft(Common.PerXToCurrent((float) (21.25),mostCurrent.activityBA));
mostCurrent._lblpend.setWidth(Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblpend.setHeight(Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblpend.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblr1.setTop((int) (mostCurrent._lblpricetitle.getTop()+mostCurrent._lblpricetitle.getHeight()+Common.DipToCurrent((int) (0))));
mostCurrent._lblr1.setLeft(Common.PerXToCurrent((float) (26.25),mostCurrent.activityBA));
mostCurrent._lblr1.setWidth(Common.PerXToCurrent((float) (21.25),mostCurrent.activityBA));
mostCurrent._lblr1.setHeight(Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblr1.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblr1.setTextSize(mostCurrent._modmain._c_lbl_fnt_size);
mostCurrent._lblr1end.setTop((int) (mostCurrent._lblpricetitle.getTop()+mostCurrent._lblpricetitle.getHeight()+Common.DipToCurrent((int) (0))));
mostCurrent._lblr1end.setLeft(Common.PerXToCurrent((float) (47.5),mostCurrent.activityBA));
mostCurrent._lblr1end.setWidth(Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblr1end.setHeight(Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblr1end.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblr2.setTop((int) (mostCurrent._lblpricetitle.getTop()+mostCurrent._lblpricetitle.getHeight()+Common.DipToCurrent((int) (0))));
mostCurrent._lblr2.setLeft(Common.PerXToCurrent((float) (52.5),mostCurrent.activityBA));
mostCurrent._lblr2.setWidth(Common.PerXToCurrent((float) (21.25),mostCurrent.activityBA));
mostCurrent._lblr2.setHeight(Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblr2.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblr2.setTextSize(mostCurrent._modmain._c_lbl_fnt_size);
mostCurrent._lblr2end.setTop((int) (mostCurrent._lblpricetitle.getTop()+mostCurrent._lblpricetitle.getHeight()+Common.DipToCurrent((int) (0))));
mostCurrent._lblr2end.setLeft(Common.PerXToCurrent((float) (73.75),mostCurrent.activityBA));
mostCurrent._lblr2end.setWidth(Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblr2end.setHeight(Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblr2end.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblr3.setTop((int) (mostCurrent._lblpricetitle.getTop()+mostCurrent._lblpricetitle.getHeight()+Common.DipToCurrent((int) (0))));
mostCurrent._lblr3.setLeft(Common.PerXToCurrent((float) (78.75),mostCurrent.activityBA));
mostCurrent._lblr3.setWidth(Common.PerXToCurrent((float) (21.25),mostCurrent.activityBA));
mostCurrent._lblr3.setHeight(Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblr3.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblr3.setTextSize(mostCurrent._modmain._c_lbl_fnt_size);
mostCurrent._line02.setTop((int) (mostCurrent._lblp.getTop()+mostCurrent._lblp.getHeight()+Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._line02.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._line02.setWidth(Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._line02.setHeight(Common.DipToCurrent((int) (1)));
mostCurrent._lblprice.setTop((int) (mostCurrent._line02.getTop()+mostCurrent._line02.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lblprice.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblprice.setWidth(Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._lblprice.setHeight(Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lblprice.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblprice.setTextSize(mostCurrent._modmain._c_lbl_fnt_size);
mostCurrent._spnprice._settop((int) (mostCurrent._lblprice.getTop()+mostCurrent._lblprice.getHeight()+Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._spnprice._setleft((int) (Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._spnprice._setwidth((int) (Common.PerXToCurrent((float) (69),mostCurrent.activityBA)));
mostCurrent._spnprice._setheight((int) (Common.PerYToCurrent((float) (7.5),mostCurrent.activityBA)));
mostCurrent._modmain._stylespinner(mostCurrent.activityBA,mostCurrent._spnprice,Common.False);
// Only the price spinner gets a drop-down height, set to 40% of the screen height.
mostCurrent._spnprice._setdropdownheight((int) (Common.PerYToCurrent((float) (40),mostCurrent.activityBA)));
mostCurrent._line03.setTop((int) (mostCurrent._spnprice._gettop()+mostCurrent._spnprice._getheight()+Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._line03.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._line03.setWidth(Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._line03.setHeight(Common.DipToCurrent((int) (1)));
mostCurrent._lblrepair.setTop((int) (mostCurrent._line03.getTop()+mostCurrent._line03.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lblrepair.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblrepair.setWidth(Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._lblrepair.setHeight(Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lblrepair.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblrepair.setTextSize(mostCurrent._modmain._c_lbl_fnt_size);
mostCurrent._spnrepair._settop((int) (mostCurrent._lblrepair.getTop()+mostCurrent._lblrepair.getHeight()+Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._spnrepair._setleft((int) (Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._spnrepair._setwidth((int) (Common.PerXToCurrent((float) (69),mostCurrent.activityBA)));
mostCurrent._spnrepair._setheight((int) (Common.PerYToCurrent((float) (7.5),mostCurrent.activityBA)));
mostCurrent._modmain._stylespinner(mostCurrent.activityBA,mostCurrent._spnrepair,Common.False);
mostCurrent._lblrepairamount.setTop((int) (mostCurrent._spnrepair._gettop()+mostCurrent._spnrepair._getheight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lblrepairamount.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblrepairamount.setWidth(Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._lblrepairamount.setHeight(Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lblrepairamount.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblrepairamount.setTextSize(mostCurrent._modmain._c_lbl_fnt_size);
mostCurrent._txtrepairamount.setTop((int) (mostCurrent._spnrepair._gettop()+mostCurrent._spnrepair._getheight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
// On the amount row, the caption spans 3 to 53%, the field 56 to 76% and the Repair button 78 to
// 98% of the width, all starting 1% below the repair spinner.
mostCurrent._txtrepairamount.setLeft(Common.PerXToCurrent((float) (56),mostCurrent.activityBA));
mostCurrent._txtrepairamount.setWidth(Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._txtrepairamount.setHeight(Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._txtrepairamount.setTextColor((int) mostCurrent._modmain._c_text_edit_col);
mostCurrent._txtrepairamount.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
// signed decimal number input
mostCurrent._txtrepairamount.setInputType(12290);
mostCurrent._btnrepair.setTop((int) (mostCurrent._spnrepair._gettop()+mostCurrent._spnrepair._getheight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._btnrepair.setLeft(Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnrepair.setWidth(Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._btnrepair.setHeight(Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnrepair);
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// The bottom buttons sit at 93% of the height. Their height uses PerX like their width, so each is
// a square 10% of the width, placed at 20, 45 and 70% from the left for Back, Clear and OK.
mostCurrent._btnback.setTop(Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnback.setLeft(Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._btnback.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnback.setHeight(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnok.setTop(Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnok.setLeft(Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._btnok.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnok.setHeight(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnclear.setTop(Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnclear.setLeft(Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._btnclear.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnclear.setHeight(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
/**
 * Picking a real price entry copies its code at once. Picking SELECT leaves the label as it is,
 * unlike the price button, which blanks it.
 */
public static String  _spnprice_itemclick(int _position,Object _value) throws Exception{
if (_position!=0) { 
mostCurrent._lblp.setText(BA.ObjectToCharSequence(mostCurrent._pricecodes[mostCurrent._spnprice._getselectedindex()].Code));
 };
return "";
}
/**
 * Empties the amount, then reads MyType for the spinner's selected index (not _position). For
 * types above zero it shows the amount row with a caption for metres, minutes or amps and opens
 * the keyboard on the field; otherwise it hides the row.
 */
public static String  _spnrepair_itemclick(int _position,Object _value) throws Exception{
String _smytype = "";
mostCurrent._txtrepairamount.setText(BA.ObjectToCharSequence(""));
_smytype = BA.NumberToString(mostCurrent._repaircodes[mostCurrent._spnrepair._getselectedindex()].MyType);
if (((double)(Double.parseDouble(_smytype)))>0) { 
mostCurrent._lblrepairamount.setVisible(Common.True);
mostCurrent._txtrepairamount.setVisible(Common.True);
// MyType was turned into text above, so it is compared with the text forms of 1, 2 and 3.
if ((_smytype).equals(BA.NumberToString(1))) { 
mostCurrent._lblrepairamount.setText(BA.ObjectToCharSequence("Length (Metres)"));
 }else if((_smytype).equals(BA.NumberToString(2))) { 
mostCurrent._lblrepairamount.setText(BA.ObjectToCharSequence("Time (Minutes)"));
 }else if((_smytype).equals(BA.NumberToString(3))) { 
mostCurrent._lblrepairamount.setText(BA.ObjectToCharSequence("Fuse Rating (Amps)"));
 };
mostCurrent.ime.ShowKeyboard((android.view.View)(mostCurrent._txtrepairamount.getObject()));
 }else {
mostCurrent._lblrepairamount.setVisible(Common.False);
mostCurrent._txtrepairamount.setVisible(Common.False);
 };
return "";
}
/**
 * Keeps the amount to at most two characters by putting back the previous text whenever a change
 * makes it longer, e.g. with "12" showing, typing "3" restores "12".
 */
public static String  _txtrepairamount_textchanged(String _oldtext,String _newtext) throws Exception{
if (_newtext.length()>2) { 
mostCurrent._txtrepairamount.setText(BA.ObjectToCharSequence(_oldtext));
 };
return "";
}
}

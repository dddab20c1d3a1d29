/*
 * Builds an Android screen for adding, editing or copying an auto test sequence, which is a name,
 * a class and a 16-character test code saved as one row of the AutoTests table in the starter's
 * database. The lifecycle methods host the B4A runtime. onCreate waits for the first layout pass,
 * then afterFirstLayout runs _globals and raises activity_create and activity_resume, which reach
 * the underscore-prefixed static methods. Those methods share state through mostCurrent, the
 * static character fields and modmain's G_ globals, which are read on every resume to pick up
 * answers from the screens this one starts. Clicking a value label opens TestCodePopUp, each
 * resume folds its answer into the labels and the code, and OK validates, rebuilds the code and
 * saves.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import flm.b4a.betterdialogs.BetterDialogs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Bridges Android activity callbacks to the B4A event methods further down, which are static and
 * reach this instance only through mostCurrent.
 */
public class autotestedit extends Activity implements B4AActivity{
	/**
	 * Instance currently in the foreground. onCreate and onResume set it and onPause clears it, so
	 * the static event methods below work only while an instance is current.
	 */
	public static autotestedit mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width, so a later poll does
	 * nothing. onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed to
	 * activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, built on the first onCreate and reused by later instances.
	 * Events raised through it reach the static subs of this class.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to a paused instance that was not finishing. The next onCreate finishes that
     * instance so that only one copy of the screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answers to whether the activity_keypress and activity_keyup subs exist. Null means
     * not yet looked up, and each is filled on the first matching key event.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
    /**
     * Test code under construction. _globals resets it to sixteen zeros, and _buildtestcode,
     * _applycontlimit and the load and copy paths overwrite slices of it in place with _replaceat.
     */
    public static String _testcode = "";
    /**
     * Raw code fragments chosen for each test, kept apart from the label text shown to the user.
     * The limit fields hold two characters (PRCD holds one), the duration fields hold one, and an
     * empty string means nothing is chosen.
     */
    public static String _conchars = "";
    public static String _condurchars = "";
    public static String _inschars = "";
    public static String _insdurchars = "";
    public static String _leakchars = "";
    public static String _leakdurchars = "";
    public static String _prcdchars = "";
    /**
     * Set by activity_create just before it may open AutoTestList. It lets the first resume after
     * creation skip the "nothing picked, so close" check, and that resume clears it again.
     */
    public static boolean _fromlist = false;
public Common __c = null;
public LabelWrapper _l_retlistedit = null;
public ImageViewWrapper _imgtitle = null;
public ImageViewWrapper _imglogo = null;
public ImageViewWrapper _imgheader = null;
public LabelWrapper _lblheadertitle = null;
public ImageViewWrapper _imgedit = null;
public PanelWrapper _iconpanel = null;
public ButtonWrapper _btnback = null;
public ButtonWrapper _btnok = null;
public ButtonWrapper _btncablecalc = null;
public LabelWrapper _lblvisual = null;
public LabelWrapper _lblcon = null;
public LabelWrapper _lblins = null;
public LabelWrapper _lblleak = null;
public LabelWrapper _lblprcd = null;
public LabelWrapper _lblpol = null;
public LabelWrapper _lbltestsequence = null;
public EditTextWrapper _txttestsequence = null;
public LabelWrapper _lbllimitheader = null;
public LabelWrapper _lbldurationheader = null;
public LabelWrapper _lblnoheader = null;
public LabelWrapper _lblconlimit = null;
public LabelWrapper _lblinslimit = null;
public LabelWrapper _lblleaklimit = null;
public LabelWrapper _lblprcdlimit = null;
public LabelWrapper _lblconduration = null;
public LabelWrapper _lblinsduration = null;
public LabelWrapper _lblleakduration = null;
public LabelWrapper _lblvisno = null;
public LabelWrapper _lblconno = null;
public LabelWrapper _lblinsno = null;
public LabelWrapper _lblleakno = null;
public LabelWrapper _lblprcdno = null;
public LabelWrapper _lblpolno = null;
public LabelWrapper _lbltype = null;
public LabelWrapper _lbltypevalue = null;
public PanelWrapper _pnlpanel = null;
public LabelWrapper _lbltestcode = null;
public BetterDialogs _dialogs = null;
public dateutils _dateutils = null;
public main _main2 = null;
public memoryoptions _memoryoptions = null;
public logopopup _logopopup = null;
public labelsettings _labelsettings = null;
public modmain _modmain = null;
public customerlist _customerlist = null;
public riskassess _riskassess = null;
public classimanual _classimanual = null;
public classiimanual _classiimanual = null;
public customersmenu _customersmenu = null;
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
 * Calls initializeProcessGlobals on the package's main class by reflection, so every module's
 * process globals exist before this screen's globals. Any failure is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Returns this class object so the runtime can refer to the screen.
 */
public static Class<?> getObject() {
		return autotestedit.class;
	}
	/**
	 * Stores the new intent so that a later getIntent sees it, then lets registered hooks react.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process context is built only on the first creation in a process, and the device
		// density is recorded then for scaling. Later creations reuse it and instead finish any
		// stale instance left in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.autotestedit");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
			
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (autotestedit).");
				p.finish();
			}
		}
        // Marks the activity paused until afterFirstLayout or ResumeMessage clears the flag, so
        // events are not treated as foreground events while views are missing.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so the title and full-screen
		// settings come first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
		// Drops the old activity context until afterFirstLayout builds a new one for this
		// instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout poll is scheduled only when the starter helper reports that the activity may
        // proceed now.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then pins the measured size and
	 * continues creation in afterFirstLayout. It stops early if creation already finished or no
	 * instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size so that later percentage-based
			// positioning in _setuplayout works from stable dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once sizes are known. It builds the activity context, runs the globals,
	 * raises activity_create with isFirst, then raises activity_resume. It returns at once if
	 * another instance has become current in the meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.autotestedit");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets view id numbering before views for this instance are created from the layout
        // file.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL and CREATE events first and the activity
        // wrapper is reinitialized for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.autotestedit", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before _globals runs, and _globals must create the view
        // wrappers before activity_create loads the layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (autotestedit) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity, such as AutoTestList, that replaces this one
		// as current. In that case the resume part is skipped here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (autotestedit) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks for the options menu to be rebuilt by reflection, so the call is only made on API
        // 11 and later.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects menu items added by the B4A code. onCreateOptionsMenu turns them into real Android
	 * menu entries.
	 */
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
                    // Passes 1 to setShowAsAction, Android's show-if-room value, through
                    // reflection, so items flagged for the bar appear there when space allows.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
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
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button is routed to activity_actionbarhomeclick and reported as handled. Every
    // other item falls through to the platform.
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
    /**
     * The focus change is forwarded only when a matching sub exists, so the runtime is not asked
     * to raise an event nobody handles.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries the event name chosen when the menu was built. A click raises that name with _click
	 * appended and passes the item title as the sender.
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
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // The key is always reported as consumed here. The actual handling, including any
            // finish, happens later in HandleKeyDelayed.
            if (keyCode == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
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
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress for one key code, either at once through runDirectly or later
     * through run with kc set beforehand.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result or true means the sub consumed the key. A false result for Back
            // finishes the activity, and a false result for other keys lets the platform handle
            // them.
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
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
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
		BA.LogInfo("** Activity (autotestedit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
		// Only an instance that is being paused rather than closed is kept in previousOne, so that
		// a new instance can finish it.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume event. It keeps only a weak link to the instance and does nothing if that
     * instance is no longer the current one when the message runs.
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
		    BA.LogInfo("** Activity (autotestedit) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results go to the runtime's own handler first. Hooks then see only the request and
		// result codes, not the returned intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult per permission. The flag is true when the grant result is
 * 0, which is Android's granted value.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * Loads the AutoTestEdit layout, positions it, and fills every field with the defaults of an empty
 * sequence: visual Y, continuity 0, insulation 0, leakage N, PRCD N, polarity 0, class Class II.
 * For Edit or Copy it then opens AutoTestList so that the user can pick the sequence to work on.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("AutoTestEdit",mostCurrent.activityBA);
_setuplayout();
mostCurrent._lblcon.setText(BA.ObjectToCharSequence("E.Cont"));
mostCurrent._lblins.setText(BA.ObjectToCharSequence("Ins"));
mostCurrent._lblleak.setText(BA.ObjectToCharSequence("Leak"));
mostCurrent._lblvisno.setText(BA.ObjectToCharSequence("Y"));
mostCurrent._lblconno.setText(BA.ObjectToCharSequence(0));
mostCurrent._lblinsno.setText(BA.ObjectToCharSequence(0));
mostCurrent._lblleakno.setText(BA.ObjectToCharSequence("N"));
mostCurrent._lblprcdno.setText(BA.ObjectToCharSequence("N"));
mostCurrent._lblpolno.setText(BA.ObjectToCharSequence(0));
mostCurrent._lbltypevalue.setText(BA.ObjectToCharSequence("Class II"));
// Shows the code left by _globals, sixteen zeros on a fresh start.
mostCurrent._lbltestcode.setText(BA.ObjectToCharSequence(_testcode));
// Set before AutoTestList opens, so that the resume which follows creation does not treat the
// still-empty selection as a cancelled pick.
_fromlist = true;
if ((mostCurrent._modmain._g_isautotestfunction /*String*/ ).equals("Edit")) { 
mostCurrent._imgedit.setVisible(true);
// Clears the selected id before the list opens. A resume that still finds this value afterwards
// knows that nothing was chosen.
mostCurrent._modmain._g_retautotestid /*int*/  = mostCurrent._modmain._c_nocurrentautotestid /*int*/ ;
Common.StartActivity(processBA,"AutoTestList");
}else if((mostCurrent._modmain._g_isautotestfunction /*String*/ ).equals("Copy")) { 
mostCurrent._imgedit.setVisible(false);
mostCurrent._modmain._g_retautotestid /*int*/  = mostCurrent._modmain._c_nocurrentautotestid /*int*/ ;
Common.StartActivity(processBA,"AutoTestList");
}else {
mostCurrent._imgedit.setVisible(false);
}
// The name box uses the highlighted background unless the highlight setting equals modmain's "no"
// constant.
if ((mostCurrent._modmain._g_highlight /*String*/ ).equals(mostCurrent._modmain._c_no /*String*/ )) { 
mostCurrent._txttestsequence.setBackground((android.graphics.drawable.Drawable)(modmain._editbackground(mostCurrent.activityBA).getObject()));
}else {
mostCurrent._txttestsequence.setBackground((android.graphics.drawable.Drawable)(modmain._highlightbackground(mostCurrent.activityBA).getObject()));
}
// The raw code label is hidden unless debug logging is switched on.
if ((mostCurrent._modmain._g_debuglogon /*String*/ ).equals(mostCurrent._modmain._c_no /*String*/ )) { 
mostCurrent._lbltestcode.setVisible(false);
}
return "";
}
/**
 * Back clears the selected id, name and list value in modmain so that the next screen does not
 * inherit a stale choice, then closes. The sub returns true for every key, so the runtime treats
 * every key as consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
mostCurrent._modmain._g_retautotestid /*int*/  = mostCurrent._modmain._c_nocurrentautotestid /*int*/ ;
mostCurrent._modmain._g_retautotestname /*String*/  = "";
mostCurrent._modmain._g_retlistval /*String*/  = "";
mostCurrent._activity.Finish();
}
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs after creation and whenever another screen closes back to this one. It closes the screen if
 * an Edit or Copy pick was abandoned, loads or copies a sequence that was picked, applies any
 * answer from TestCodePopUp or a continuity limit, and finally recomputes the class.
 */
public static String  _activity_resume() throws Exception{
Common.LogImpl("317563654","G_IsAutoTestFunction "+mostCurrent._modmain._g_isautotestfunction /*String*/ ,0);
Common.LogImpl("317563655","G_RetAutoTestId "+BA.NumberToString(mostCurrent._modmain._g_retautotestid /*int*/ ),0);
Common.LogImpl("317563656","G_RetListVal "+mostCurrent._modmain._g_retlistval /*String*/ ,0);
Common.LogImpl("317563657","MyFirst "+BA.ObjectToString(_fromlist),0);
if ((mostCurrent._modmain._g_isautotestfunction /*String*/ ).equals("Edit")) { 
// Reached on a resume that does not follow creation directly, with the id still at the "no
// current" value. The user left AutoTestList without a choice, so the function is cleared and the
// screen closes.
if (mostCurrent._modmain._g_retautotestid /*int*/ ==mostCurrent._modmain._c_nocurrentautotestid /*int*/  && !_fromlist) { 
mostCurrent._modmain._g_isautotestfunction /*String*/  = "";
mostCurrent._activity.Finish();
}
}
// Same rule for Copy. Abandoning the pick closes the screen instead of leaving an empty editor
// open.
if ((mostCurrent._modmain._g_isautotestfunction /*String*/ ).equals("Copy")) { 
if (mostCurrent._modmain._g_retautotestid /*int*/ ==mostCurrent._modmain._c_nocurrentautotestid /*int*/  && !_fromlist) { 
mostCurrent._modmain._g_isautotestfunction /*String*/  = "";
mostCurrent._activity.Finish();
}
}
_fromlist = false;
if ((mostCurrent._modmain._g_isautotestfunction /*String*/ ).equals("Edit")) { 
// Returning from the list with an existing sequence to edit
if ((mostCurrent._modmain._g_retlistval /*String*/ ).equals("") == false) { 
// The list value is cleared after loading so that a later resume, for example after returning from
// TestCodePopUp, does not reload the row over the user's edits.
_loadautotest();
mostCurrent._modmain._g_retlistval /*String*/  = "";
}
}else if((mostCurrent._modmain._g_isautotestfunction /*String*/ ).equals("Copy")) { 
if ((mostCurrent._modmain._g_retlistval /*String*/ ).equals("") == false) { 
// Copying saves or cancels inside _copyautotest, so the screen closes at once either way and the
// remaining resume steps are skipped.
_copyautotest();
mostCurrent._activity.Finish();
return "";
}
}
_fromlist = false;
// Set when returning from the test code popup
if ((mostCurrent._modmain._g_testcoderetdisp /*String*/ ).equals("") == false) { 
// The displayed text goes to the label that opened the popup. The matching branch then stores the
// raw characters in the field that _buildtestcode uses for that slot.
mostCurrent._l_retlistedit.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_testcoderetdisp /*String*/ ));
// Only the limit and duration labels have character fields. For a repeat-count or Y/N label only
// the text changes, and _clearifzero then empties that test's row if the new value is 0 or N.
if (mostCurrent._l_retlistedit.equals((java.lang.Object)(mostCurrent._lblconlimit))) { 
mostCurrent._conchars = mostCurrent._modmain._g_testcoderetchr /*String*/ ;
}
if (mostCurrent._l_retlistedit.equals((java.lang.Object)(mostCurrent._lblconduration))) { 
mostCurrent._condurchars = mostCurrent._modmain._g_testcoderetchr /*String*/ ;
}
if (mostCurrent._l_retlistedit.equals((java.lang.Object)(mostCurrent._lblinslimit))) { 
mostCurrent._inschars = mostCurrent._modmain._g_testcoderetchr /*String*/ ;
}
if (mostCurrent._l_retlistedit.equals((java.lang.Object)(mostCurrent._lblinsduration))) { 
mostCurrent._insdurchars = mostCurrent._modmain._g_testcoderetchr /*String*/ ;
}
if (mostCurrent._l_retlistedit.equals((java.lang.Object)(mostCurrent._lblleaklimit))) { 
mostCurrent._leakchars = mostCurrent._modmain._g_testcoderetchr /*String*/ ;
}
if (mostCurrent._l_retlistedit.equals((java.lang.Object)(mostCurrent._lblleakduration))) { 
mostCurrent._leakdurchars = mostCurrent._modmain._g_testcoderetchr /*String*/ ;
}
if (mostCurrent._l_retlistedit.equals((java.lang.Object)(mostCurrent._lblprcdlimit))) { 
mostCurrent._prcdchars = mostCurrent._modmain._g_testcoderetchr /*String*/ ;
}
// Cleared so that the same popup answer is not applied again on the next resume.
mostCurrent._modmain._g_testcoderetdisp /*String*/  = "";
_clearifzero(mostCurrent._l_retlistedit);
_buildtestcode();
// Choosing a limit or duration while the count is still 0 or N turns the test on with one run. For
// example, picking a continuity duration while the count shows 0 sets it to 1, so the entry is not
// rejected by _validateinput later.
if ((mostCurrent._lblconlimit.getText().equals("") == false || mostCurrent._lblconduration.getText().equals("") == false) && mostCurrent._lblconno.getText().equals("0")) { 
mostCurrent._lblconno.setText(BA.ObjectToCharSequence("1"));
}
if ((mostCurrent._lblinslimit.getText().equals("") == false || mostCurrent._lblinsduration.getText().equals("") == false) && mostCurrent._lblinsno.getText().equals("0")) { 
mostCurrent._lblinsno.setText(BA.ObjectToCharSequence("1"));
}
if ((mostCurrent._lblleaklimit.getText().equals("") == false || mostCurrent._lblleakduration.getText().equals("") == false) && mostCurrent._lblleakno.getText().equals("N")) { 
mostCurrent._lblleakno.setText(BA.ObjectToCharSequence("Y"));
}
if (mostCurrent._lblprcdlimit.getText().equals("") == false && mostCurrent._lblprcdno.getText().equals("N")) { 
mostCurrent._lblprcdno.setText(BA.ObjectToCharSequence("Y"));
}
}
// A non-empty continuity limit value makes _applycontlimit choose the matching stored limit. The
// value is cleared afterwards so it is used once.
if ((mostCurrent._modmain._g_returncontlimit /*String*/ ).equals("") == false) { 
_applycontlimit();
mostCurrent._modmain._g_returncontlimit /*String*/  = "";
}
// Runs on every resume so that the class label follows the current polarity, PRCD and continuity
// settings.
_updatetypevalue();
return "";
}
/**
 * Leaves without saving and clears the selected id and function so that no later screen sees this
 * edit as still in progress.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._modmain._g_retautotestid /*int*/  = mostCurrent._modmain._c_nocurrentautotestid /*int*/ ;
mostCurrent._modmain._g_isautotestfunction /*String*/  = "";
mostCurrent._activity.Finish();
return "";
}
/**
 * Same as a tap, but also opens Main before closing, so the user goes straight back to the start.
 */
public static String  _btnback_longclick() throws Exception{
mostCurrent._modmain._g_retautotestid /*int*/  = mostCurrent._modmain._c_nocurrentautotestid /*int*/ ;
mostCurrent._modmain._g_isautotestfunction /*String*/  = "";
Common.StartActivity(processBA,"Main");
mostCurrent._activity.Finish();
return "";
}
public static String  _btncablecalc_click() throws Exception{
Common.StartActivity(processBA,"ResistanceCalc");
return "";
}
/**
 * Nothing is saved unless validation passes. The code is rebuilt from the labels first, so the
 * saved code matches what is on screen.
 */
public static String  _btnok_click() throws Exception{
if (_validateinput()) { 
_buildtestcode();
_saveautotest(mostCurrent._txttestsequence.getText());
mostCurrent._activity.Finish();
}
return "";
}
/**
 * Saves like a tap on OK, then opens Main instead of returning to the previous screen.
 */
public static String  _btnok_longclick() throws Exception{
if (_validateinput()) { 
_buildtestcode();
_saveautotest(mostCurrent._txttestsequence.getText());
Common.StartActivity(processBA,"Main");
mostCurrent._activity.Finish();
}
return "";
}
/**
 * Turns the numeric limit in G_ReturnContLimit into a stored continuity code. It scans TestCodes
 * rows of MyType 1 in the order the query returns them, and relies on those rows rising in value.
 * A parse failure of the global value or of a DisplayVal ends the sub with an exception.
 */
public static String  _applycontlimit() throws Exception{
float _contlimit = 0;
SQL.CursorWrapper _rs = null;
int _i = 0;
_contlimit = (float)(Double.parseDouble(mostCurrent._modmain._g_returncontlimit /*String*/ ));
_rs = new SQL.CursorWrapper();
_i = 0;
_rs.setObject((android.database.Cursor)(mostCurrent._starter._database /*SQL*/ .ExecQuery("SELECT * FROM TestCodes WHERE MyType=1")));
{
final int step3 = 1;
// For an empty table the limit is -1, so the loop never runs, _i stays 0, equals the row count,
// and the toast below is shown.
final int limit3 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i += step3 ) {
_rs.setPosition(_i);
// Take the entry just below the first one that exceeds the requested limit
if ((double)(Double.parseDouble(_rs.GetString("DisplayVal").replace("@ 200mA","").trim()))>_contlimit) { 
// Takes the row before the first one that is too high, or row 0 if the first row is already too
// high. Example: values 0.1, 0.2, 0.5, 1.0 and a limit of 0.3 stop at index 2 and select 0.2 at
// index 1.
if (_i>0) { 
_rs.setPosition((int) (_i-1));}
else {
_rs.setPosition((int) (0));}
Common.LogImpl("317629204","Display Value "+_rs.GetString("DisplayVal")+" Chars Returned "+_rs.GetString("CharsReturned"),0);
mostCurrent._l_retlistedit = mostCurrent._lblconlimit;
// Each @ in the stored display text is replaced by the character with code 937 before it is shown,
// the same substitution _lookupdisplay makes.
mostCurrent._l_retlistedit.setText(BA.ObjectToCharSequence(_rs.GetString("DisplayVal").replace("@",BA.ObjectToString(Common.Chr((int) (937))))));
mostCurrent._conchars = _rs.GetString("CharsReturned");
// Writes the two chosen characters into code positions 2 and 3 at once, so _lbltestcode can be
// refreshed from the code without a full rebuild.
mostCurrent._testcode = _replaceat(mostCurrent._testcode,(int) (2),mostCurrent._conchars);
_clearifzero(mostCurrent._l_retlistedit);
break;
}
}
}
// The loop only ends with _i equal to the row count when no row exceeded the limit. For example, a
// limit of 5 against the values above leaves _i at 4.
if (_i==_rs.getRowCount()) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("No Continuity Value Found"),true);}
_rs.Close();
mostCurrent._modmain._g_returncontlimit /*String*/  = "";
return "";
}
/**
 * Records which label asked and which code type to list, then opens the popup. The answer comes
 * back through modmain's G_TestCodeRet values, which activity_resume reads when this screen
 * returns.
 */
public static String  _opentestcodepopup(LabelWrapper _lbl,int _t) throws Exception{
mostCurrent._modmain._g_testcodetype /*int*/  = _t;
mostCurrent._l_retlistedit = _lbl;
Common.StartActivity(processBA,"TestCodePopUp");
return "";
}
/**
 * Acts only when the given label is one of the count or Y/N labels and now shows 0 or N. It then
 * blanks that test's limit and duration text and character fields, so turning a test off removes
 * its leftover values.
 */
public static String  _clearifzero(LabelWrapper _tlbl) throws Exception{
if (_tlbl.equals((java.lang.Object)(mostCurrent._lblconno)) && mostCurrent._lblconno.getText().equals(BA.NumberToString(0))) { 
mostCurrent._lblconlimit.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblconduration.setText(BA.ObjectToCharSequence(""));
mostCurrent._conchars = "";
mostCurrent._condurchars = "";
}
if (_tlbl.equals((java.lang.Object)(mostCurrent._lblinsno)) && mostCurrent._lblinsno.getText().equals(BA.NumberToString(0))) { 
mostCurrent._lblinslimit.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblinsduration.setText(BA.ObjectToCharSequence(""));
mostCurrent._inschars = "";
mostCurrent._insdurchars = "";
}
if (_tlbl.equals((java.lang.Object)(mostCurrent._lblleakno)) && mostCurrent._lblleakno.getText().equals("N")) { 
mostCurrent._lblleaklimit.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblleakduration.setText(BA.ObjectToCharSequence(""));
mostCurrent._leakchars = "";
mostCurrent._leakdurchars = "";
}
if (_tlbl.equals((java.lang.Object)(mostCurrent._lblprcdno)) && mostCurrent._lblprcdno.getText().equals("N")) { 
mostCurrent._lblprcdlimit.setText(BA.ObjectToCharSequence(""));
mostCurrent._prcdchars = "";
}
return "";
}
/**
 * Expands the one-character repeat counts A, B and C into 10, 11 and 12 for display. Any other
 * value is returned unchanged, so "3" stays "3".
 */
public static String  _lettertonumber(String _value) throws Exception{
if ((_value).equals("A")) { 
_value = "10";
}else if((_value).equals("B")) { 
_value = "11";
}else if((_value).equals("C")) { 
_value = "12";
}
return _value;
}
/**
 * Reverse of _lettertonumber, so that a count of 10 to 12 fits one code position. Example: "11"
 * becomes "B", and "9" is returned as it is.
 */
public static String  _numbertoletter(String _value) throws Exception{
if ((_value).equals("10")) { 
_value = "A";
}else if((_value).equals("11")) { 
_value = "B";
}else if((_value).equals("12")) { 
_value = "C";
}
return _value;
}
/**
 * Fills the editor from the picked row, then asks for a name for the copy, prefilled with "COPY -
 * " and the original name. Since the function is Copy, _saveautotest inserts a new row and leaves
 * the original untouched.
 */
public static String  _copyautotest() throws Exception{
SQL.CursorWrapper _rs = null;
InputDialog _dialog = null;
Common.LogImpl("317694726","G_RetAutoTestId "+BA.NumberToString(mostCurrent._modmain._g_retautotestid /*int*/ ),0);
_rs = new SQL.CursorWrapper();
_rs.setObject((android.database.Cursor)(mostCurrent._starter._database /*SQL*/ .ExecQuery("SELECT * FROM AutoTests WHERE ID="+BA.NumberToString(mostCurrent._modmain._g_retautotestid /*int*/ ))));
// An id with no matching row returns with nothing shown. activity_resume then closes the screen.
if (_rs.getRowCount()==0) { 
_rs.Close();
return "";}
_rs.setPosition((int) (0));
mostCurrent._lbltestcode.setText(BA.ObjectToCharSequence(_rs.GetString("TestCode")));
// The copy keeps the stored code and class exactly as they were. The label fields are not decoded
// here, because the screen closes right after saving.
mostCurrent._testcode = _rs.GetString("TestCode");
mostCurrent._lbltypevalue.setText(BA.ObjectToCharSequence(_rs.GetString("TestClass")));
mostCurrent._txttestsequence.setText(BA.ObjectToCharSequence(_rs.GetString("TestName")));
_rs.Close();
_dialog = new InputDialog();
_dialog.setInput("COPY - "+mostCurrent._txttestsequence.getText());
_dialog.Show("Copy Name","Copy AutoTest Sequence","OK","Cancel","",mostCurrent.activityBA,(Bitmap)(Common.Null));
// -3 is the cancel response
if (_dialog.getResponse()!=-3 && _dialog.getInput().length()!=0) { 
// A dialog that is not cancelled and holds a non-empty name saves the copy under that name.
// Otherwise the modmain selection state is cleared and the screen closes without saving.
_saveautotest(_dialog.getInput());
}else {
mostCurrent._modmain._g_retautotestid /*int*/  = mostCurrent._modmain._c_nocurrentautotestid /*int*/ ;
mostCurrent._modmain._g_isautotestfunction /*String*/  = "";
mostCurrent._modmain._g_retlistval /*String*/  = "";
mostCurrent._activity.Finish();
}
return "";
}
/**
 * Creates an empty wrapper for every view before activity_create loads the layout into them, and
 * resets the code and all character fields. It runs on each creation, so a new instance never
 * keeps the previous instance's values.
 */
public static String  _globals() throws Exception{
mostCurrent._l_retlistedit = new LabelWrapper();
mostCurrent._imgtitle = new ImageViewWrapper();
mostCurrent._imglogo = new ImageViewWrapper();
mostCurrent._imgheader = new ImageViewWrapper();
mostCurrent._lblheadertitle = new LabelWrapper();
mostCurrent._imgedit = new ImageViewWrapper();
mostCurrent._iconpanel = new PanelWrapper();
mostCurrent._btnback = new ButtonWrapper();
mostCurrent._btnok = new ButtonWrapper();
mostCurrent._btncablecalc = new ButtonWrapper();
mostCurrent._lblvisual = new LabelWrapper();
mostCurrent._lblcon = new LabelWrapper();
mostCurrent._lblins = new LabelWrapper();
mostCurrent._lblleak = new LabelWrapper();
mostCurrent._lblprcd = new LabelWrapper();
mostCurrent._lblpol = new LabelWrapper();
mostCurrent._lbltestsequence = new LabelWrapper();
mostCurrent._txttestsequence = new EditTextWrapper();
mostCurrent._lbllimitheader = new LabelWrapper();
mostCurrent._lbldurationheader = new LabelWrapper();
mostCurrent._lblnoheader = new LabelWrapper();
mostCurrent._lblconlimit = new LabelWrapper();
mostCurrent._lblinslimit = new LabelWrapper();
mostCurrent._lblleaklimit = new LabelWrapper();
mostCurrent._lblprcdlimit = new LabelWrapper();
mostCurrent._lblconduration = new LabelWrapper();
mostCurrent._lblinsduration = new LabelWrapper();
mostCurrent._lblleakduration = new LabelWrapper();
mostCurrent._lblvisno = new LabelWrapper();
mostCurrent._lblconno = new LabelWrapper();
mostCurrent._lblinsno = new LabelWrapper();
mostCurrent._lblleakno = new LabelWrapper();
mostCurrent._lblprcdno = new LabelWrapper();
mostCurrent._lblpolno = new LabelWrapper();
mostCurrent._lbltype = new LabelWrapper();
mostCurrent._lbltypevalue = new LabelWrapper();
mostCurrent._pnlpanel = new PanelWrapper();
mostCurrent._lbltestcode = new LabelWrapper();
// Sixteen characters, one per code position. Every later _replaceat assumes this length.
mostCurrent._testcode = "0000000000000000";
mostCurrent._conchars = "";
mostCurrent._condurchars = "";
mostCurrent._inschars = "";
mostCurrent._insdurchars = "";
mostCurrent._leakchars = "";
mostCurrent._leakdurchars = "";
mostCurrent._prcdchars = "";
_fromlist = false;
mostCurrent._dialogs = new BetterDialogs();
return "";
}
/**
 * Every value label opens the popup with its own list type. Continuity, insulation, leakage and
 * PRCD limits use 1, 2, 3 and 4, every duration uses 5, continuity, insulation and polarity counts
 * use 6, and the visual, leakage and PRCD Y/N labels use 7.
 */
public static String  _lblconduration_click() throws Exception{
_opentestcodepopup(mostCurrent._lblconduration,(int) (5));
return "";
}
public static String  _lblconlimit_click() throws Exception{
_opentestcodepopup(mostCurrent._lblconlimit,(int) (1));
return "";
}
public static String  _lblconno_click() throws Exception{
_opentestcodepopup(mostCurrent._lblconno,(int) (6));
return "";
}
public static String  _lblinsduration_click() throws Exception{
_opentestcodepopup(mostCurrent._lblinsduration,(int) (5));
return "";
}
public static String  _lblinslimit_click() throws Exception{
_opentestcodepopup(mostCurrent._lblinslimit,(int) (2));
return "";
}
public static String  _lblinsno_click() throws Exception{
_opentestcodepopup(mostCurrent._lblinsno,(int) (6));
return "";
}
public static String  _lblleakduration_click() throws Exception{
_opentestcodepopup(mostCurrent._lblleakduration,(int) (5));
return "";
}
public static String  _lblleaklimit_click() throws Exception{
_opentestcodepopup(mostCurrent._lblleaklimit,(int) (3));
return "";
}
public static String  _lblleakno_click() throws Exception{
_opentestcodepopup(mostCurrent._lblleakno,(int) (7));
return "";
}
public static String  _lblpolno_click() throws Exception{
_opentestcodepopup(mostCurrent._lblpolno,(int) (6));
return "";
}
public static String  _lblprcdlimit_click() throws Exception{
_opentestcodepopup(mostCurrent._lblprcdlimit,(int) (4));
return "";
}
public static String  _lblprcdno_click() throws Exception{
_opentestcodepopup(mostCurrent._lblprcdno,(int) (7));
return "";
}
public static String  _lbltypevalue_click() throws Exception{
return "";
}
public static String  _lblvisno_click() throws Exception{
_opentestcodepopup(mostCurrent._lblvisno,(int) (7));
return "";
}
/**
 * Decodes a stored code into the labels and character fields for editing. Limit and duration text
 * comes from _lookupdisplay. Example: "YB12320000000N0N" gives visual Y, polarity 11, continuity
 * limit "12", duration "3" and 2 runs, with insulation, leakage and PRCD left at their defaults.
 */
public static String  _loadautotest() throws Exception{
SQL.CursorWrapper _rs = null;
String _mycode = "";
_rs = new SQL.CursorWrapper();
_mycode = "";
_rs.setObject((android.database.Cursor)(mostCurrent._starter._database /*SQL*/ .ExecQuery("SELECT * FROM AutoTests WHERE ID="+BA.NumberToString(mostCurrent._modmain._g_retautotestid /*int*/ ))));
if (_rs.getRowCount()==0) { 
_rs.Close();
return "";}
_rs.setPosition((int) (0));
_mycode = _rs.GetString("TestCode");
mostCurrent._txttestsequence.setText(BA.ObjectToCharSequence(_rs.GetString("TestName")));
mostCurrent._lbltestcode.setText(BA.ObjectToCharSequence(_rs.GetString("TestCode")));
mostCurrent._lblvisno.setText(BA.ObjectToCharSequence(_mycode.substring((int) (0),(int) (1))));
// Position 1 holds the polarity count, and letters A to C are widened back to 10 to 12.
mostCurrent._lblpolno.setText(BA.ObjectToCharSequence(_lettertonumber(_mycode.substring((int) (1),(int) (2)))));
mostCurrent._lbltypevalue.setText(BA.ObjectToCharSequence(_rs.GetString("TestClass")));
// A section is decoded only when its count is above zero, so a section saved as "0000" keeps the
// defaults that activity_create set.
if (_chartoint(_mycode.substring((int) (5),(int) (6)))>0) { 
mostCurrent._lblconlimit.setText(BA.ObjectToCharSequence(_lookupdisplay((int) (1),_mycode.substring((int) (2),(int) (4)))));
mostCurrent._lblconno.setText(BA.ObjectToCharSequence(_lettertonumber(_mycode.substring((int) (5),(int) (6)))));
mostCurrent._lblconduration.setText(BA.ObjectToCharSequence(_lookupdisplay((int) (5),_mycode.substring((int) (4),(int) (5)))));
mostCurrent._conchars = _mycode.substring((int) (2),(int) (4));
mostCurrent._condurchars = _mycode.substring((int) (4),(int) (5));
}
if (_chartoint(_mycode.substring((int) (9),(int) (10)))>0) { 
mostCurrent._lblinslimit.setText(BA.ObjectToCharSequence(_lookupdisplay((int) (2),_mycode.substring((int) (6),(int) (8)))));
mostCurrent._lblinsno.setText(BA.ObjectToCharSequence(_lettertonumber(_mycode.substring((int) (9),(int) (10)))));
mostCurrent._lblinsduration.setText(BA.ObjectToCharSequence(_lookupdisplay((int) (5),_mycode.substring((int) (8),(int) (9)))));
mostCurrent._inschars = _mycode.substring((int) (6),(int) (8));
mostCurrent._insdurchars = _mycode.substring((int) (8),(int) (9));
}
// Leakage is decoded only when position 13 holds Y. N, the value _buildtestcode writes for an
// unused leakage test, leaves the defaults.
if ((_mycode.substring((int) (13),(int) (14))).equals("Y")) { 
mostCurrent._lblleaklimit.setText(BA.ObjectToCharSequence(_lookupdisplay((int) (3),_mycode.substring((int) (10),(int) (12)))));
mostCurrent._lblleakno.setText(BA.ObjectToCharSequence(_mycode.substring((int) (13),(int) (14))));
mostCurrent._lblleakduration.setText(BA.ObjectToCharSequence(_lookupdisplay((int) (5),_mycode.substring((int) (12),(int) (13)))));
mostCurrent._leakchars = _mycode.substring((int) (10),(int) (12));
mostCurrent._leakdurchars = _mycode.substring((int) (12),(int) (13));
}
Common.LogImpl("317825847",_mycode.substring((int) (15)),0);
// substring(15) takes everything from position 15 on, which is exactly the PRCD flag in a
// 16-character code.
if ((_mycode.substring((int) (15))).equals("Y")) { 
mostCurrent._lblprcdlimit.setText(BA.ObjectToCharSequence(_lookupdisplay((int) (4),_mycode.substring((int) (14),(int) (15)))));
mostCurrent._lblprcdno.setText(BA.ObjectToCharSequence(_mycode.substring((int) (15))));
mostCurrent._prcdchars = _mycode.substring((int) (14),(int) (15));
}
_rs.Close();
return "";
}
/**
 * Finds the display text for one code slot. It queries TestCodes by type and returned characters
 * and swaps each @ as in _applycontlimit. It returns an empty string when no row matches, which
 * leaves the label blank.
 */
public static String  _lookupdisplay(int _testcode_type,String _lookupvalue) throws Exception{
String _ret = "";
SQL.CursorWrapper _rs = null;
_ret = "";
_rs = new SQL.CursorWrapper();
// The characters are passed as a bound argument, while the type is an int appended to the SQL
// text.
_rs.setObject((android.database.Cursor)(mostCurrent._starter._database /*SQL*/ .ExecQuery2("SELECT * FROM TestCodes WHERE MyType="+BA.NumberToString(_testcode_type)+" AND CharsReturned=?",new String[]{_lookupvalue})));
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
_ret = _rs.GetString("DisplayVal").replace("@",BA.ObjectToString(Common.Chr((int) (937))));
}
_rs.Close();
return _ret;
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Add and Copy insert a new row with an automatic id, the given name, the current code, the class
 * label and position 1. Any other function updates the selected row in place.
 */
public static String  _saveautotest(String _autotestname) throws Exception{
String _mytype = "";
_mytype = mostCurrent._lbltypevalue.getText();
if ((mostCurrent._modmain._g_isautotestfunction /*String*/ ).equals("Add") || (mostCurrent._modmain._g_isautotestfunction /*String*/ ).equals("Copy")) { 
mostCurrent._starter._database /*SQL*/ .ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",Common.ArrayToList(new String[]{_autotestname,mostCurrent._testcode,_mytype,BA.NumberToString(1)}));
}else {
// The update takes the name from the text box rather than from the argument, and keys the row on
// the id chosen in AutoTestList.
mostCurrent._starter._database /*SQL*/ .ExecNonQuery2("UPDATE AutoTests SET TestName = ?, TestCode = ?, TestClass = ?, Position = ? WHERE ID="+BA.NumberToString(mostCurrent._modmain._g_retautotestid /*int*/ ),Common.ArrayToList(new String[]{mostCurrent._txttestsequence.getText(),mostCurrent._testcode,_mytype,BA.NumberToString(1)}));
}
return "";
}
/**
 * Gives a value label the shared edit look: edit text colour, result text size, edit background
 * and no padding.
 */
public static String  _stylevaluelabel(LabelWrapper _lbl) throws Exception{
_lbl.setTextColor((int) (mostCurrent._modmain._c_text_edit_col));
_lbl.setTextSize(mostCurrent._modmain._c_res_txt_size /*float*/ );
_lbl.setBackground((android.graphics.drawable.Drawable)(modmain._editbackground(mostCurrent.activityBA).getObject()));
modmain._clear_label_padding(mostCurrent.activityBA,_lbl);
return "";
}
/**
 * Rewrites every code position from the labels and character fields, then shows the result.
 * Calling it again with unchanged inputs produces the same code.
 */
public static String  _buildtestcode() throws Exception{
// Code positions: 0 visual, 1 polarity, 2-5 continuity, 6-9 insulation, 10-13 leakage, 14-15 PRCD
mostCurrent._testcode = _replaceat(mostCurrent._testcode,(int) (0),mostCurrent._lblvisno.getText());
mostCurrent._testcode = _replaceat(mostCurrent._testcode,(int) (1),_numbertoletter(mostCurrent._lblpolno.getText()));
// A zero count writes "0000" over positions 2 to 5, so the limit and duration of a switched-off
// test never reach the saved code.
if (_chartoint(mostCurrent._lblconno.getText())==0) { 
mostCurrent._testcode = _replaceat(mostCurrent._testcode,(int) (2),"0000");
}else {
// Continuity fills positions 2 to 5 with the two limit characters, the duration character and the
// count as a single character. An empty character field leaves those positions as they were,
// because _replaceat inserts nothing.
mostCurrent._testcode = _replaceat(mostCurrent._testcode,(int) (2),mostCurrent._conchars);
mostCurrent._testcode = _replaceat(mostCurrent._testcode,(int) (4),mostCurrent._condurchars);
mostCurrent._testcode = _replaceat(mostCurrent._testcode,(int) (5),_numbertoletter(mostCurrent._lblconno.getText()));
}
if (_chartoint(mostCurrent._lblinsno.getText())==0) { 
mostCurrent._testcode = _replaceat(mostCurrent._testcode,(int) (6),"0000");
}else {
mostCurrent._testcode = _replaceat(mostCurrent._testcode,(int) (6),mostCurrent._inschars);
mostCurrent._testcode = _replaceat(mostCurrent._testcode,(int) (8),mostCurrent._insdurchars);
mostCurrent._testcode = _replaceat(mostCurrent._testcode,(int) (9),_numbertoletter(mostCurrent._lblinsno.getText()));
}
// An unused leakage test is written as "000N", and an unused PRCD test as "0N". These are the N
// flags that _loadautotest checks at positions 13 and 15.
if ((mostCurrent._lblleakno.getText()).equals("N")) { 
mostCurrent._testcode = _replaceat(mostCurrent._testcode,(int) (10),"000N");
}else {
mostCurrent._testcode = _replaceat(mostCurrent._testcode,(int) (10),mostCurrent._leakchars);
mostCurrent._testcode = _replaceat(mostCurrent._testcode,(int) (12),mostCurrent._leakdurchars);
mostCurrent._testcode = _replaceat(mostCurrent._testcode,(int) (13),mostCurrent._lblleakno.getText());
}
if ((mostCurrent._lblprcdno.getText()).equals("N")) { 
mostCurrent._testcode = _replaceat(mostCurrent._testcode,(int) (14),"0N");
}else {
mostCurrent._testcode = _replaceat(mostCurrent._testcode,(int) (14),mostCurrent._prcdchars);
mostCurrent._testcode = _replaceat(mostCurrent._testcode,(int) (15),mostCurrent._lblprcdno.getText());
}
mostCurrent._lbltestcode.setText(BA.ObjectToCharSequence(mostCurrent._testcode));
Common.LogImpl("318546728","TestCode Length "+BA.NumberToString(mostCurrent._testcode.length()),0);
return "";
}
/**
 * Picks the first match in order: any polarity count other than 0 gives IEC, PRCD set to Y gives
 * PRCD, at least one continuity run gives Class I, and anything else gives Class II.
 */
public static String  _updatetypevalue() throws Exception{
if ((mostCurrent._lblpolno.getText()).equals("0") == false) { 
mostCurrent._lbltypevalue.setText(BA.ObjectToCharSequence("IEC"));
}else if((mostCurrent._lblprcdno.getText()).equals("Y")) { 
mostCurrent._lbltypevalue.setText(BA.ObjectToCharSequence("PRCD"));
}else if(_chartoint(mostCurrent._lblconno.getText())>0) { 
mostCurrent._lbltypevalue.setText(BA.ObjectToCharSequence("Class I"));
}else {
mostCurrent._lbltypevalue.setText(BA.ObjectToCharSequence("Class II"));
}
return "";
}
/**
 * Places every view in percentages of the screen. The content rows stack from the header row
 * downward, each row 6% of the height tall with a 2% gap, and the bottom buttons are fixed at
 * about 93% of the height.
 */
public static String  _setuplayout() throws Exception{
String _labelheight = "";
String _stackheight = "";
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col /*int*/ );
modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Auto Test Edit",mostCurrent._imgheader);
// The row height and gap are kept as strings and parsed back wherever they are used, so they hold
// the same pixel values throughout the sub.
_labelheight = BA.NumberToString(Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_stackheight = BA.NumberToString(Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._imgedit.setTop(Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._imgedit.setLeft(Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._imgedit.setWidth(Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._imgedit.setHeight(Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._pnlpanel.setTop(Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// The shaded panel starts 1% to the left and is 102% wide, so it runs past both screen edges.
// SendToBack keeps it behind the labels.
mostCurrent._pnlpanel.setLeft((int) (-Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._pnlpanel.setWidth(Common.PerXToCurrent((float) (102),mostCurrent.activityBA));
mostCurrent._pnlpanel.setHeight(Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._pnlpanel.setBackground((android.graphics.drawable.Drawable)(modmain._altpaneldrawable(mostCurrent.activityBA).getObject()));
mostCurrent._pnlpanel.SendToBack();
mostCurrent._lbltestsequence.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+Common.PerXToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._lbltestsequence.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbltestsequence.setWidth(Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._lbltestsequence.setHeight(Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbltestsequence);
mostCurrent._txttestsequence.setTop((int) (mostCurrent._lbltestsequence.getTop()+mostCurrent._lbltestsequence.getHeight()+Common.PerXToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._txttestsequence.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._txttestsequence.setWidth(Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._txttestsequence.setHeight(Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._txttestsequence.setTextColor((int) (mostCurrent._modmain._c_text_edit_col));
mostCurrent._txttestsequence.setTextSize(mostCurrent._modmain._c_res_txt_size /*float*/ );
mostCurrent._txttestsequence.setBackground((android.graphics.drawable.Drawable)(modmain._editbackground(mostCurrent.activityBA).getObject()));
modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txttestsequence);
modmain._set_cursor_colour(mostCurrent.activityBA,mostCurrent._txttestsequence);
mostCurrent._lbltype.setTop((int) (mostCurrent._pnlpanel.getTop()+mostCurrent._pnlpanel.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._lbltype.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbltype.setWidth(Common.PerXToCurrent((float) (22),mostCurrent.activityBA));
mostCurrent._lbltype.setHeight((int) (Double.parseDouble(_labelheight)));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbltype);
mostCurrent._lbltypevalue.setTop((int) (mostCurrent._pnlpanel.getTop()+mostCurrent._pnlpanel.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._lbltypevalue.setLeft(Common.PerXToCurrent((float) (23),mostCurrent.activityBA));
mostCurrent._lbltypevalue.setWidth(Common.PerXToCurrent((float) (39),mostCurrent.activityBA));
mostCurrent._lbltypevalue.setHeight((int) (Double.parseDouble(_labelheight)));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbltypevalue);
mostCurrent._lbltypevalue.setGravity(Gravity.LEFT);
mostCurrent._lbltypevalue.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._lbltestcode.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lbltestcode.setLeft(Common.PerXToCurrent((float) (37),mostCurrent.activityBA));
mostCurrent._lbltestcode.setWidth(Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._lbltestcode.setHeight(Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbltestcode);
mostCurrent._lbllimitheader.setTop((int) (mostCurrent._lbltypevalue.getTop()+mostCurrent._lbltypevalue.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._lbllimitheader.setLeft(Common.PerXToCurrent((float) (23),mostCurrent.activityBA));
mostCurrent._lbllimitheader.setWidth(Common.PerXToCurrent((float) (39),mostCurrent.activityBA));
mostCurrent._lbllimitheader.setHeight(Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbllimitheader);
mostCurrent._lbldurationheader.setTop((int) (mostCurrent._lbltypevalue.getTop()+mostCurrent._lbltypevalue.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._lbldurationheader.setLeft(Common.PerXToCurrent((float) (66),mostCurrent.activityBA));
mostCurrent._lbldurationheader.setWidth(Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._lbldurationheader.setHeight(Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbldurationheader);
mostCurrent._lblnoheader.setTop((int) (mostCurrent._lbltypevalue.getTop()+mostCurrent._lbltypevalue.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._lblnoheader.setLeft(Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._lblnoheader.setWidth(Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._lblnoheader.setHeight(Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblnoheader);
// Each row's top is derived from the row above it, so changing one height moves every row below
// it.
mostCurrent._lblvisual.setTop((int) (mostCurrent._lbllimitheader.getTop()+mostCurrent._lbllimitheader.getHeight()+Double.parseDouble(_stackheight)));
mostCurrent._lblvisual.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblvisual.setWidth(Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblvisual.setHeight((int) (Double.parseDouble(_labelheight)));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblvisual);
mostCurrent._lblvisno.setTop((int) (mostCurrent._lbllimitheader.getTop()+mostCurrent._lbllimitheader.getHeight()+Double.parseDouble(_stackheight)));
mostCurrent._lblvisno.setLeft(Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._lblvisno.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lblvisno.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblvisno);
mostCurrent._lblcon.setTop((int) (mostCurrent._lblvisual.getTop()+mostCurrent._lblvisual.getHeight()+Double.parseDouble(_stackheight)));
mostCurrent._lblcon.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblcon.setWidth(Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblcon.setHeight((int) (Double.parseDouble(_labelheight)));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblcon);
mostCurrent._lblconlimit.setTop((int) (mostCurrent._lblvisual.getTop()+mostCurrent._lblvisual.getHeight()+Double.parseDouble(_stackheight)));
mostCurrent._lblconlimit.setLeft(Common.PerXToCurrent((float) (23),mostCurrent.activityBA));
mostCurrent._lblconlimit.setWidth(Common.PerXToCurrent((float) (39),mostCurrent.activityBA));
mostCurrent._lblconlimit.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblconlimit);
mostCurrent._lblconduration.setTop((int) (mostCurrent._lblvisual.getTop()+mostCurrent._lblvisual.getHeight()+Double.parseDouble(_stackheight)));
mostCurrent._lblconduration.setLeft(Common.PerXToCurrent((float) (66),mostCurrent.activityBA));
mostCurrent._lblconduration.setWidth(Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._lblconduration.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblconduration);
mostCurrent._lblconno.setTop((int) (mostCurrent._lblvisual.getTop()+mostCurrent._lblvisual.getHeight()+Double.parseDouble(_stackheight)));
mostCurrent._lblconno.setLeft(Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._lblconno.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lblconno.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblconno);
mostCurrent._lblins.setTop((int) (mostCurrent._lblcon.getTop()+mostCurrent._lblcon.getHeight()+Double.parseDouble(_stackheight)));
mostCurrent._lblins.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblins.setWidth(Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblins.setHeight((int) (Double.parseDouble(_labelheight)));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblins);
mostCurrent._lblinslimit.setTop((int) (mostCurrent._lblconlimit.getTop()+mostCurrent._lblconlimit.getHeight()+Double.parseDouble(_stackheight)));
mostCurrent._lblinslimit.setLeft(Common.PerXToCurrent((float) (23),mostCurrent.activityBA));
mostCurrent._lblinslimit.setWidth(Common.PerXToCurrent((float) (39),mostCurrent.activityBA));
mostCurrent._lblinslimit.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblinslimit);
mostCurrent._lblinsduration.setTop((int) (mostCurrent._lblconlimit.getTop()+mostCurrent._lblconlimit.getHeight()+Double.parseDouble(_stackheight)));
mostCurrent._lblinsduration.setLeft(Common.PerXToCurrent((float) (66),mostCurrent.activityBA));
mostCurrent._lblinsduration.setWidth(Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._lblinsduration.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblinsduration);
mostCurrent._lblinsno.setTop((int) (mostCurrent._lblconlimit.getTop()+mostCurrent._lblconlimit.getHeight()+Double.parseDouble(_stackheight)));
mostCurrent._lblinsno.setLeft(Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._lblinsno.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lblinsno.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblinsno);
mostCurrent._lblleak.setTop((int) (mostCurrent._lblins.getTop()+mostCurrent._lblins.getHeight()+Double.parseDouble(_stackheight)));
mostCurrent._lblleak.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblleak.setWidth(Common.PerXToCurrent((float) (22),mostCurrent.activityBA));
mostCurrent._lblleak.setHeight((int) (Double.parseDouble(_labelheight)));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblleak);
mostCurrent._lblleaklimit.setTop((int) (mostCurrent._lblinslimit.getTop()+mostCurrent._lblinslimit.getHeight()+Double.parseDouble(_stackheight)));
mostCurrent._lblleaklimit.setLeft(Common.PerXToCurrent((float) (23),mostCurrent.activityBA));
mostCurrent._lblleaklimit.setWidth(Common.PerXToCurrent((float) (39),mostCurrent.activityBA));
mostCurrent._lblleaklimit.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblleaklimit);
// The leakage limit is styled like the other value labels, then switched to the small text size.
mostCurrent._lblleaklimit.setTextSize(mostCurrent._modmain._c_small_txt_size /*float*/ );
mostCurrent._lblleakduration.setTop((int) (mostCurrent._lblinslimit.getTop()+mostCurrent._lblinslimit.getHeight()+Double.parseDouble(_stackheight)));
mostCurrent._lblleakduration.setLeft(Common.PerXToCurrent((float) (66),mostCurrent.activityBA));
mostCurrent._lblleakduration.setWidth(Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._lblleakduration.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblleakduration);
mostCurrent._lblleakno.setTop((int) (mostCurrent._lblinslimit.getTop()+mostCurrent._lblinslimit.getHeight()+Double.parseDouble(_stackheight)));
mostCurrent._lblleakno.setLeft(Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._lblleakno.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lblleakno.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblleakno);
mostCurrent._lblprcd.setTop((int) (mostCurrent._lblleaklimit.getTop()+mostCurrent._lblleaklimit.getHeight()+Double.parseDouble(_stackheight)));
mostCurrent._lblprcd.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblprcd.setWidth(Common.PerXToCurrent((float) (22),mostCurrent.activityBA));
mostCurrent._lblprcd.setHeight((int) (Double.parseDouble(_labelheight)));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblprcd);
mostCurrent._lblprcdlimit.setTop((int) (mostCurrent._lblleaklimit.getTop()+mostCurrent._lblleaklimit.getHeight()+Double.parseDouble(_stackheight)));
mostCurrent._lblprcdlimit.setLeft(Common.PerXToCurrent((float) (23),mostCurrent.activityBA));
mostCurrent._lblprcdlimit.setWidth(Common.PerXToCurrent((float) (39),mostCurrent.activityBA));
mostCurrent._lblprcdlimit.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblprcdlimit);
mostCurrent._lblprcdno.setTop((int) (mostCurrent._lblleaklimit.getTop()+mostCurrent._lblleaklimit.getHeight()+Double.parseDouble(_stackheight)));
mostCurrent._lblprcdno.setLeft(Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._lblprcdno.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lblprcdno.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblprcdno);
mostCurrent._lblpol.setTop((int) (mostCurrent._lblprcd.getTop()+mostCurrent._lblprcd.getHeight()+Double.parseDouble(_stackheight)));
mostCurrent._lblpol.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblpol.setWidth(Common.PerXToCurrent((float) (22),mostCurrent.activityBA));
mostCurrent._lblpol.setHeight((int) (Double.parseDouble(_labelheight)));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblpol);
mostCurrent._lblpolno.setTop((int) (mostCurrent._lblprcd.getTop()+mostCurrent._lblprcd.getHeight()+Double.parseDouble(_stackheight)));
mostCurrent._lblpolno.setLeft(Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._lblpolno.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lblpolno.setHeight((int) (Double.parseDouble(_labelheight)));
_stylevaluelabel(mostCurrent._lblpolno);
modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// The back, cable calculator and OK buttons use X percentages for both width and height, so they
// stay square on any screen shape.
mostCurrent._btnback.setTop(Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnback.setLeft(Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._btnback.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnback.setHeight(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btncablecalc.setTop(Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btncablecalc.setLeft(Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._btncablecalc.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btncablecalc.setHeight(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnok.setTop(Common.PerYToCurrent((float) (93.5),mostCurrent.activityBA));
mostCurrent._btnok.setLeft(Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._btnok.setWidth(Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._btnok.setHeight(Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
return "";
}
/**
 * Overwrites part of _s with _b, starting at index _c, and keeps the total length. Example:
 * "0000000000000000", 2, "AB" gives "00AB000000000000". An empty _b returns _s unchanged, and _c
 * plus the length of _b must not exceed the length of _s.
 */
public static String  _replaceat(String _s,int _c,String _b) throws Exception{
String _s1 = "";
String _s2 = "";
_s1 = _s.substring((int) (0),_c)+_b;
_s2 = _s1+_s.substring((int) (_b.length()+_c));
return _s2;
}
/**
 * Reads a count by its first character. A, B and C (codes 65 to 67) give 10 to 12, so "B" gives 66
 * - 55 = 11. An empty string gives 0, and anything else is parsed as a number, so "3" gives 3.
 */
public static int  _chartoint(String _mychar) throws Exception{
// Letters A-C stand for 10-12
return (int) ((Common.Asc(BA.ObjectToChar(_mychar))>64 && Common.Asc(BA.ObjectToChar(_mychar))<68)?Common.Asc(BA.ObjectToChar(_mychar))-55:(_mychar).equals("")?0:(int)(Double.parseDouble(_mychar)));
}
/**
 * Checks the rules in a fixed order and keeps only the first error, since every later check runs
 * only while the message is still empty. The Class II leakage warning is shown separately and does
 * not block saving.
 */
public static boolean  _validateinput() throws Exception{
String _e = "";
_e = "";
if ((mostCurrent._txttestsequence.getText()).equals("")) { 
_e = "You must enter a name for your Auto Test Sequence.";}
// A test group fails when some of its fields are set and some are not. For example, a continuity
// limit with duration blank and count 0 is rejected, while all three blank with count 0 passes.
if ((_e).equals("") && ((mostCurrent._lblconlimit.getText().equals("") == false || mostCurrent._lblconduration.getText().equals("") == false || _chartoint(mostCurrent._lblconno.getText())>0) && (mostCurrent._lblconlimit.getText().equals("") || mostCurrent._lblconduration.getText().equals("") || _chartoint(mostCurrent._lblconno.getText())==0))) { 
_e = "You must enter ALL of Continuity Limit, Duration and Number of Repeats."+"\n"+"Set repeats to zero to clear the entry.";
}
if ((_e).equals("") && ((mostCurrent._lblinslimit.getText().equals("") == false || mostCurrent._lblinsduration.getText().equals("") == false || _chartoint(mostCurrent._lblinsno.getText())>0) && (mostCurrent._lblinslimit.getText().equals("") || mostCurrent._lblinsduration.getText().equals("") || _chartoint(mostCurrent._lblinsno.getText())==0))) { 
_e = "You must enter ALL of Insulation Limit, Duration and Number of Repeats."+"\n"+"Set repeats to zero to clear the entry.";
}
if ((_e).equals("") && ((mostCurrent._lblleaklimit.getText().equals("") == false || mostCurrent._lblleakduration.getText().equals("") == false || (mostCurrent._lblleakno.getText()).equals("Y")) && (mostCurrent._lblleaklimit.getText().equals("") || mostCurrent._lblleakduration.getText().equals("") || (mostCurrent._lblleakno.getText()).equals("N")))) { 
_e = "You must enter ALL of Leakage Limit, Duration and Yes or No."+"\n"+"Set repeats to No to clear the entry.";
}
if ((_e).equals("") && ((mostCurrent._lblprcdlimit.getText().equals("") == false || (mostCurrent._lblprcdno.getText()).equals("Y")) && (mostCurrent._lblprcdlimit.getText().equals("") || (mostCurrent._lblprcdno.getText()).equals("N")))) { 
_e = "You must enter BOTH PRCD Limit and Number of Repeats."+"\n"+"Set repeats to zero to clear the entry.";
}
// PRCD can be combined with neither a polarity count nor leakage, and leakage cannot be combined
// with a polarity count.
if ((_e).equals("") && (mostCurrent._lblprcdlimit.getText().equals("") == false || (mostCurrent._lblprcdno.getText()).equals("Y")) && (mostCurrent._lblpolno.getText()).equals(BA.NumberToString(0)) == false) { 
_e = "You cannot test the polarity of a lead with a PRCD as the tester will always find the lead open circuit."+"\n"+"Set the Polarity check to 0.";
}
if ((_e).equals("") && (mostCurrent._lblprcdlimit.getText().equals("") == false || (mostCurrent._lblprcdno.getText()).equals("Y")) && (mostCurrent._lblleaklimit.getText().equals("") == false || (mostCurrent._lblleakno.getText()).equals("Y"))) { 
_e = "You cannot test Leakage on an PRCD."+Common.CRLF+"Set the Leakage check to N.";
}
if ((_e).equals("") && (mostCurrent._lblleaklimit.getText().equals("") == false || (mostCurrent._lblleakno.getText()).equals("Y")) && (mostCurrent._lblpolno.getText()).equals(BA.NumberToString(0)) == false) { 
_e = "You cannot test Leakage on an IEC or Extension Lead."+Common.CRLF+"Set the Leakage check to N.";
}
// A leakage limit whose text contains "230V" requires at least one insulation run.
if ((_e).equals("")&& (mostCurrent._lblleaklimit.getText().equals("") == false || (mostCurrent._lblleakno.getText()).equals("Y")) && mostCurrent._lblleaklimit.getText().contains("230V") && (mostCurrent._lblinsno.getText()).equals(BA.NumberToString(0))) { 
_e = "For Safety Reasons, you MUST add an Insulation Test if you want to conduct a Leakage test at 110V or 230V"+Common.CRLF+"Add an Insulation Test.";
}
if ((mostCurrent._lbltypevalue.getText()).equals("Class II") && mostCurrent._lblleaklimit.getText().equals("") == false && mostCurrent._lblleaklimit.getText().contains("0.25mA") == false) { 
mostCurrent._dialogs.MsgBox("Warning!","Class II items should have Leakage Limit set to 0.25mA","Ok","","",(Bitmap)(Common.LoadBitmap(File.getDirAssets(),"information.png").getObject()),mostCurrent.activityBA);
}
// Any error is shown with an exclamation icon and stops the save by returning false.
if ((_e).equals("") == false) { 
mostCurrent._dialogs.MsgBox("Error Validating",_e,"Ok","","",(Bitmap)(Common.LoadBitmap(File.getDirAssets(),"exclamation.png").getObject()),mostCurrent.activityBA);
return false;
}else {
return true;
}
}
}

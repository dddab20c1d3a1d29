/*
 * Lets the user pick a word from a stored list for one field, add a new word, filter the list by
 * prefix or delete entries, then closes and hands the choice back through modmain._g_retlistval.
 * The caller sets _g_retlistkey, which _listtype maps to a numeric MyType and a length limit, and
 * _g_retlistprefix, which may seed the filter. For UniqueLocation and UniqueSite the list is
 * instead the distinct values already recorded for the current customer in Main, and adding and
 * deleting are disabled. The lifecycle methods at the top build the view after the first layout
 * pass and raise named events such as activity_create and activity_keypress through processBA; the
 * static methods with matching underscore names handle them and reach every widget through
 * mostCurrent. The result is the picked or added word, or [CANCEL] from the cancel button or the
 * back key.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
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
 * One instance is live at a time: mostCurrent points to it, and a newer onCreate finishes an older
 * paused instance.
 */
public class listitems extends Activity implements B4AActivity{
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds a paused instance that was not finishing, so the next onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * The live instance that the static handlers act on; it is null from onPause until the next
     * onResume.
     */
    public static listitems mostCurrent;      
    /**
     * Static, so it outlives each activity instance and is built only once per process.
     */
    public static BA processBA;
    /**
     * True until the first activity_create of the process has run.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;    
    /**
     * Created in afterFirstLayout and null until then, which onResume checks.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached on the first key press; null means the lookup has not been done yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public Common __c = null;
public ImageViewWrapper _imgtitle = null;
public ImageViewWrapper _imglogo = null;
public ImageViewWrapper _imgheader = null;
public LabelWrapper _lblheadertitle = null;
public IME _ime = null;
/**
 * The MyType number of the current list, set by _listtype and used by every query on Lists.
 */
public static int _l_mytype = 0;
public EditTextWrapper _txtadditem = null;
public ListViewWrapper _listview1 = null;
public LabelWrapper _lbladditem = null;
public ButtonWrapper _btnadd = null;
/**
 * Text of the placeholder row shown when a query returns nothing.
 */
public static String _c_no_items = "";
public LabelWrapper _lblprompt = null;
public PanelWrapper _iconpanel = null;
public ButtonWrapper _btnclearfilter = null;
public ButtonWrapper _btncancel = null;
public ImageViewWrapper _line01 = null;
public ImageViewWrapper _line02 = null;
/**
 * Maximum length of the text box, set by _listtype and enforced in _txtadditem_textchanged.
 */
public static int _maxlen = 0;
public PanelWrapper _pnlpanel = null;
public dateutils _dateutils = null;
/**
 * Of these module references, the code here reads shared state and helpers from _modmain and the
 * database from _starter.
 */
public com.calmerio.kewpatapp.main _main = null;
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
	 * Runs before the view exists, so it only prepares the window and an empty layout; the
	 * app-level work waits for WaitForLayout to see a measured layout and call afterFirstLayout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is built only on the first creation; later creations instead finish a paused
        // instance still held in previousOne, unless that instance is this one.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.listitems");
            processBA.loadHtSubs(this.getClass());
			// The screen density is stored once, together with the first processBA, for layout
			// scaling.
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (listitems).");
				p.finish();
			}
		}
        // The activity stays flagged as paused until afterFirstLayout clears the flag after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so the title bar and
		// full-screen flags are set here, ahead of the layout.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
        // The old activity-level reference is cleared; afterFirstLayout stores a new weak one once
        // activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset on each creation so the new WaitForLayout does its work even if an earlier
		// instance already laid out.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout check is posted 5 ms later only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Static flag shared by every instance; once true, any pending WaitForLayout run returns at
	 * once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Polls every 5 ms until the layout has a width, then copies the measured height and width
	 * into its layout params as fixed values before calling afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null after onPause, so a check scheduled for a paused activity stops
			// here instead of polling further.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not happened yet, so the check is
			// posted again.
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
	 * Builds activityBA on the measured layout, runs process and activity globals, raises
	 * activity_create with isFirst, then clears the paused flag and raises activity_resume. It
	 * returns early if another instance has become mostCurrent in the meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.listitems");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised for the first instance only and CREATE on each
        // creation, after which the activity wrapper is set up again for shell use.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.listitems", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then _globals recreates the widget wrappers, so
        // _activity_create works on new objects.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (listitems) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first activity_create, so later creations in the same process see
		// false.
		isFirst = false;
		// If this instance stopped being mostCurrent while activity_create ran, the resume step is
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (listitems) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection only on API 11 and above, so menu items
        // added during activity_create get built; a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * Collects menu items until onCreateOptionsMenu turns them into platform items; the list is
     * created on first use.
     */
    @Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button by reflection when an activity_actionbarhomeclick handler
	 * exists, lets a hook take over the menu if it returns true, and otherwise adds each collected
	 * item with its icon, bar placement and click listener. Returns false when no item was ever
	 * added, so no menu is shown.
	 */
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
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The listener raises the item's lower-cased event name with _click appended, passing
			// the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick and the selection is reported
        // handled; all other items go to the default handling.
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Click listener for one menu item; its event name is fixed when onCreateOptionsMenu creates
	 * it.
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
		return listitems.class;
	}
    /**
     * A hook returning true consumes the key first. On API 18 and above the back key is reported
     * consumed and handled on a later handler turn; other keys, and back on older versions, are
     * handled inline so the handler's result decides whether the platform still processes the key.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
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
	 * Delivers one key to activity_keypress, either posted through run with kc or inline through
	 * runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result means the handler consumed the key. A false result for the
			// back key finishes the activity; other keys fall through as unhandled.
			// _activity_keypress here always returns true.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown for activity_keyup, with the lookup cached in onKeyUpSubExist; a
     * null or true result consumes the key.
     */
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
		// The new intent replaces the current one so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null while creation still waits for the first layout, and a non-current
        // instance has already been replaced, so neither raises activity_pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause is raised with whether the
		// activity is finishing.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (listitems) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runs for this
        // instance return without acting.
        mostCurrent = null;
        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();

		// Drops the reference to any paused instance once this one is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override 
	public void onResume() {
		// Restores mostCurrent and, once creation has finished, posts a ResumeMessage instead of
		// raising activity_resume inline.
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
     * Raises activity_resume on a later handler turn, only if the activity it was made for is
     * still mostCurrent; the weak reference does not keep a finished activity alive.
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
            BA.LogInfo("** Activity (listitems) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result goes to processBA first, then to any onactivityresult hook with the request
		// and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which _globals handles by creating new widget wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED; each permission raises its own
        // activity_permissionresult event with its name and a granted flag.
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
 * Finds the main class of the package by name and calls its initializeProcessGlobals by
 * reflection; any failure is rethrown as a RuntimeException, which stops creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Loads the layout and sizes the views, then resolves _g_retlistkey to _l_mytype, which also sets
 * _maxlen and the header, before any list is queried, since the queries on Lists filter on
 * _l_mytype.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Listitems",mostCurrent.activityBA);
mostCurrent._ime.Initialize("IME");
_layoutviews();
_l_mytype = _listtype(mostCurrent._modmain._g_retlistkey);
// Unique lists cannot be added to, so the add button is hidden and the text box takes its space,
// 96% of the width instead of 73%, acting only as a filter.
if ((mostCurrent._modmain._g_retlistkey.equals("UniqueLocation")) || (mostCurrent._modmain._g_retlistkey.equals("UniqueSite"))) { 
mostCurrent._modmain._g_retlistprefix = "";
_show_unique_list("");
mostCurrent._btnadd.setVisible(Common.False);
mostCurrent._lbladditem.setText(BA.ObjectToCharSequence("Filter List above"));
mostCurrent._txtadditem.setHint("");
mostCurrent._txtadditem.setWidth(Common.PerXToCurrent((float) (96),mostCurrent.activityBA));
 }else {
mostCurrent._txtadditem.setWidth(Common.PerXToCurrent((float) (73),mostCurrent.activityBA));
mostCurrent._txtadditem.setHint("Long Press Item To Delete");
// A prefix of [NONE] selects the add-only wording with no filter; it is cleared so it does not
// carry over to the next use.
if ((mostCurrent._modmain._g_retlistprefix).equals("[NONE]")) { 
mostCurrent._lbladditem.setText(BA.ObjectToCharSequence("Add "+mostCurrent._modmain._g_retlistkey+"s above"));
mostCurrent._modmain._g_retlistprefix = "";
_show_list("");
 }else {
mostCurrent._lbladditem.setText(BA.ObjectToCharSequence("Add or Filter "+mostCurrent._modmain._g_retlistkey+"s above"));
// Only the first character of a longer prefix is used as the filter and shown in the box; a prefix
// of Kitchen loads entries starting with K. A prefix of one character, or none, loads the whole
// list.
if (mostCurrent._modmain._g_retlistprefix.length()>1) { 
mostCurrent._txtadditem.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_retlistprefix.substring((int) (0),(int) (1))));
_show_list(mostCurrent._modmain._g_retlistprefix.substring((int) (0),(int) (1)));
 }else {
_show_list("");
 };
 };
 };
// List rows take the shared font colour and size, a row height of 6% of the screen height and a 1
// dip divider.
mostCurrent._listview1.getSingleLineLayout().Label.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize(mostCurrent._modmain._c_list_txt_size);
mostCurrent._listview1.getSingleLineLayout().setItemHeight(Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._stylelistdivider(mostCurrent.activityBA,mostCurrent._listview1,mostCurrent._modmain._c_lst_div_col,Common.DipToCurrent((int) (1)));
mostCurrent._txtadditem.RequestFocus();
// _g_highlight equal to _c_no selects the plain edit background; any other value uses the
// highlight one.
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_no)) { 
mostCurrent._txtadditem.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
 }else {
mostCurrent._txtadditem.setBackground(mostCurrent._modmain._highlightbackground(mostCurrent.activityBA).getObject());
 };
return "";
}
/**
 * Back sets [CANCEL] as the result before closing. Returning true for every key tells the
 * lifecycle code the key was consumed, so it never finishes the activity itself.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
mostCurrent._modmain._g_retlistval = "[CANCEL]";
mostCurrent._activity.Finish();
 };
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Clears the prefix so any pause, including the one when the activity closes, leaves no filter for
// the next opening.
mostCurrent._modmain._g_retlistprefix = "";
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Normalises the typed text, validates it for numeric list types, and then reports an invalid
 * number, reports a duplicate, or inserts it into Lists and returns it as the chosen value.
 * Upper-casing applies only when _g_textupper equals _c_yes; trimming happens in both cases.
 */
public static String  _additem() throws Exception{
String _itemtoadd = "";
if ((mostCurrent._modmain._g_textupper).equals(mostCurrent._modmain._c_yes)) { 
_itemtoadd = mostCurrent._txtadditem.getText().toUpperCase().trim();
 }else {
_itemtoadd = mostCurrent._txtadditem.getText().trim();
 };
mostCurrent._txtadditem.setForceDoneButton(Common.True);
// Apostrophes are removed because the word is placed inside a quoted LIKE literal in the duplicate
// check below.
_itemtoadd = _itemtoadd.replace("'","");
_itemtoadd = _validateinput(mostCurrent._modmain._clean_text(mostCurrent.activityBA,_itemtoadd));
// NOT_A_NUMBER is the marker _validateinput returns when a numeric type's filtered text does not
// parse.
if ((_itemtoadd).equals("NOT_A_NUMBER")) { 
BetterDialogs _mb = new BetterDialogs();
_mb.MsgBox("Invalid Number","Enter numerical only values (can include < or >)<BR><BR>Please Amend","<B>O</B>k","","",Common.LoadBitmap(File.getDirAssets(),"critical.png").getObject(),mostCurrent.activityBA);
 }else {
SQL.CursorWrapper _cur1 = new SQL.CursorWrapper();
// The pattern has no wildcard, so it matches whole words; SQLite's LIKE compares ASCII letters
// without case, so kettle and KETTLE count as duplicates.
_cur1.setObject(mostCurrent._starter._database.ExecQuery("SELECT MyType, MyWord FROM Lists WHERE MyType="+BA.NumberToString(_l_mytype)+" And MyWord Like '"+_itemtoadd+"'"));
if (_cur1.getRowCount()>0) { 
_cur1.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._modmain._g_retlistkey+" Already Exists in List"),Common.False);
 }else {
_cur1.Close();
mostCurrent._starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",Common.ArrayToList(new String[]{BA.NumberToString(_l_mytype),_itemtoadd}));
// Setting _g_retlistval before Finish makes the new word the caller's result.
mostCurrent._modmain._g_retlistval = _itemtoadd;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
 };
return "";
}
public static String  _btnadd_click() throws Exception{
_additem();
return "";
}
/**
 * Closes without touching _g_retlistval, unlike the cancel button, so the caller sees whatever
 * value it already held.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btncancel_click() throws Exception{
mostCurrent._modmain._g_retlistval = "[CANCEL]";
mostCurrent._activity.Finish();
return "";
}
/**
 * Shows a toast when neither a stored prefix nor typed text is set; otherwise clears the prefix
 * and reloads the whole list. The text box is emptied in both cases.
 */
public static String  _btnclearfilter_click() throws Exception{
if ((mostCurrent._modmain._g_retlistprefix).equals("") && (mostCurrent._txtadditem.getText()).equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("No Filter Applied"),Common.False);
 }else {
mostCurrent._modmain._g_retlistprefix = "";
_show_list("");
 };
mostCurrent._txtadditem.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Types 1 to 4 and 14 to 16 return the input unchanged, numeric types 5 to 13 keep only the
 * allowed characters and must then parse, and any other type returns an empty string. For example
 * >200 kOhm becomes >200, which passes because _isnumber drops the > first, while 1.2.3 stays
 * 1.2.3, fails and becomes NOT_A_NUMBER.
 */
public static String  _validateinput(String _inpval) throws Exception{
switch (_l_mytype) {
case 1: 
case 2: 
case 3: 
case 4: 
case 14: 
case 15: 
case 16:  {
 break; }
case 5: 
case 6: 
case 7: 
case 8: 
case 9: 
case 10: 
case 11: 
case 12: 
case 13:  {
// keep only digits, decimal point and the < and > qualifiers
String _tstreplace = "";
// limit is the length minus 1, so an empty input skips the loop and leaves _tstreplace empty.
final int limit = _inpval.length()-1;
for (int _c = 0; _c <= limit; _c++) {
String _testval = _inpval.substring(_c,_c+1);
// Character codes are compared, so only ASCII 0 to 9, the point and the two qualifiers are kept.
if (Common.Asc(BA.ObjectToChar(_testval))>=Common.Asc(BA.ObjectToChar("0")) && Common.Asc(BA.ObjectToChar(_testval))<=Common.Asc(BA.ObjectToChar("9")) || Common.Asc(BA.ObjectToChar(_testval))==Common.Asc(BA.ObjectToChar(".")) || Common.Asc(BA.ObjectToChar(_testval))==Common.Asc(BA.ObjectToChar("<")) || Common.Asc(BA.ObjectToChar(_testval))==Common.Asc(BA.ObjectToChar(">"))) { 
_tstreplace = _tstreplace+_testval;
 };
 }
// On failure the switch is left holding the marker, before it could be overwritten with the
// filtered text.
if (!_isnumber(_tstreplace)) { 
_inpval = "NOT_A_NUMBER";
break;
 };
_inpval = _tstreplace;
 break; }
default: {
_inpval = "";
 break; }
}
;
return _inpval;
}
public static boolean  _isnumber(String _skip) throws Exception{
// Every < and > is removed before the number test, so qualifiers anywhere in the text do not make
// it fail.
return Common.IsNumber(_skip.replace(">","").replace("<",""));
}
/**
 * Maps the field name to its MyType number by its position in the name list plus one, so
 * Description is 1, Site 2 and UniqueSite 18, sets _maxlen and writes the header title. An unknown
 * name returns 99 and leaves _maxlen as it was, which is 0 after _globals, so any typed text is
 * reverted.
 */
public static int  _listtype(String _hostingfield) throws Exception{
// Starts at 1 so Description, the first name, needs no assignment in its case.
int _retval = 1;
switch (BA.switchObjectToInt(_hostingfield,"Description","Site","Location","Note","Continuity Result","Insulation Result","Leakage Result","Continuity Limit","Insulation Limit","Leakage Limit","RCD Rating","RCD Limit","RCD Result","Make","Model","Title","UniqueLocation","UniqueSite")) {
case 0: {
_maxlen = mostCurrent._modmain._c_maxlen_desc;
mostCurrent._lblheadertitle.setText(BA.ObjectToCharSequence("Select Description"));
 break; }
case 1: {
_maxlen = mostCurrent._modmain._c_maxlen_desc;
mostCurrent._lblheadertitle.setText(BA.ObjectToCharSequence("Select Site"));
_retval = 2;
 break; }
case 2: {
_maxlen = mostCurrent._modmain._c_maxlen_desc;
mostCurrent._lblheadertitle.setText(BA.ObjectToCharSequence("Select Location"));
_retval = 3;
 break; }
case 3: {
_maxlen = mostCurrent._modmain._c_maxlen_note;
mostCurrent._lblheadertitle.setText(BA.ObjectToCharSequence("Select Notes"));
_retval = 4;
 break; }
case 4: {
_maxlen = mostCurrent._modmain._c_maxlen_vals;
mostCurrent._lblheadertitle.setText(BA.ObjectToCharSequence("Select Cont Result"));
_retval = 5;
 break; }
case 5: {
_maxlen = mostCurrent._modmain._c_maxlen_vals;
mostCurrent._lblheadertitle.setText(BA.ObjectToCharSequence("Select Ins Result"));
_retval = 6;
 break; }
case 6: {
_maxlen = mostCurrent._modmain._c_maxlen_vals;
mostCurrent._lblheadertitle.setText(BA.ObjectToCharSequence("Select Leak Result"));
_retval = 7;
 break; }
case 7: {
_maxlen = mostCurrent._modmain._c_maxlen_vals;
mostCurrent._lblheadertitle.setText(BA.ObjectToCharSequence("Select Cont Limit"));
_retval = 8;
 break; }
case 8: {
_maxlen = mostCurrent._modmain._c_maxlen_vals;
mostCurrent._lblheadertitle.setText(BA.ObjectToCharSequence("Select Ins Limit"));
_retval = 9;
 break; }
case 9: {
_maxlen = mostCurrent._modmain._c_maxlen_vals;
mostCurrent._lblheadertitle.setText(BA.ObjectToCharSequence("Select Leak Limit"));
_retval = 10;
 break; }
case 10: {
_maxlen = mostCurrent._modmain._c_maxlen_vals;
mostCurrent._lblheadertitle.setText(BA.ObjectToCharSequence("Select RCD Rating"));
_retval = 11;
 break; }
case 11: {
_maxlen = mostCurrent._modmain._c_maxlen_vals;
mostCurrent._lblheadertitle.setText(BA.ObjectToCharSequence("Select RCD Limit"));
_retval = 12;
 break; }
case 12: {
_maxlen = mostCurrent._modmain._c_maxlen_vals;
mostCurrent._lblheadertitle.setText(BA.ObjectToCharSequence("Select RCD Result"));
_retval = 13;
 break; }
case 13: {
_maxlen = mostCurrent._modmain._c_maxlen_desc;
mostCurrent._lblheadertitle.setText(BA.ObjectToCharSequence("Select Make"));
_retval = 14;
 break; }
case 14: {
_maxlen = mostCurrent._modmain._c_maxlen_desc;
mostCurrent._lblheadertitle.setText(BA.ObjectToCharSequence("Select Model"));
_retval = 15;
 break; }
case 15: {
// Titles are limited to 4 characters, fixed here rather than taken from modmain.
_maxlen = (int) (4);
mostCurrent._lblheadertitle.setText(BA.ObjectToCharSequence("Select Title"));
_retval = 16;
 break; }
case 16: {
_maxlen = mostCurrent._modmain._c_maxlen_desc;
mostCurrent._lblheadertitle.setText(BA.ObjectToCharSequence("Select Location"));
_retval = 17;
 break; }
case 17: {
_maxlen = mostCurrent._modmain._c_maxlen_desc;
mostCurrent._lblheadertitle.setText(BA.ObjectToCharSequence("Select Site"));
_retval = 18;
 break; }
default: {
_retval = 99;
 break; }
}
;
return _retval;
}
/**
 * Recreates every widget wrapper and resets the type, length limit and placeholder text for each
 * new activity instance; it runs from the globals event before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._imgtitle = new ImageViewWrapper();
mostCurrent._imglogo = new ImageViewWrapper();
mostCurrent._imgheader = new ImageViewWrapper();
mostCurrent._lblheadertitle = new LabelWrapper();
mostCurrent._ime = new IME();
_l_mytype = 0;
mostCurrent._txtadditem = new EditTextWrapper();
mostCurrent._listview1 = new ListViewWrapper();
mostCurrent._lbladditem = new LabelWrapper();
mostCurrent._btnadd = new ButtonWrapper();
mostCurrent._lblprompt = new LabelWrapper();
mostCurrent._iconpanel = new PanelWrapper();
mostCurrent._btnclearfilter = new ButtonWrapper();
mostCurrent._btncancel = new ButtonWrapper();
mostCurrent._line01 = new ImageViewWrapper();
mostCurrent._line02 = new ImageViewWrapper();
mostCurrent._pnlpanel = new PanelWrapper();
// Click and long-click handlers compare against this text to ignore the placeholder row.
_c_no_items = "[No Items]";
_maxlen = 0;
return "";
}
/**
 * Makes the tapped word the result and closes; tapping the placeholder row does nothing and leaves
 * the screen open.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
if ((_value).equals((Object)(_c_no_items)) == false) { 
mostCurrent._modmain._g_retlistval = BA.ObjectToString(_value);
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Asks for confirmation in a modal dialog; on Yes it removes the row from the view and deletes
 * every Lists row of this type with exactly that word. The list is not reloaded, so deleting the
 * last row leaves it empty, without the placeholder, until the next refresh.
 */
public static String  _listview1_itemlongclick(int _position,Object _value) throws Exception{
int _answer = 0;
// the placeholder entry cannot be deleted
if ((_value).equals((Object)(_c_no_items)) == false) { 
// unique lists come from the assets table and are not editable here
if ((mostCurrent._modmain._g_retlistkey.equals("UniqueLocation")) || (mostCurrent._modmain._g_retlistkey.equals("UniqueSite"))) { 
return "";
 }else {
_answer = Common.Msgbox2(BA.ObjectToCharSequence("Delete "+BA.ObjectToString(_value)+"?"),BA.ObjectToCharSequence("Delete List Entry?"),"Yes","","No",Common.LoadBitmap(File.getDirAssets(),"question.png").getObject(),mostCurrent.activityBA);
// Only the positive answer deletes; any other answer keeps the entry.
if (_answer==DialogResponse.POSITIVE) { 
// The view row is removed by position and the database row by type and word, both taken from the
// same long-pressed item.
mostCurrent._listview1.RemoveAt(_position);
mostCurrent._starter._database.ExecNonQuery2("DELETE FROM Lists WHERE MyType = ? AND MyWord = ?",Common.ArrayToList(new Object[]{_l_mytype,_value}));
 };
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _showkeyboard() throws Exception{
// Shows the soft keyboard for the text box.
mostCurrent._ime.ShowKeyboard(mostCurrent._txtadditem.getObject());
return "";
}
/**
 * Places the views by screen percentages and stacks them top to bottom, each starting below the
 * one before plus a few dips: header, prompt, line01, then the text box with the add button beside
 * it and lbladditem below. The background panel spans 7% to 29% of the height, and the list starts
 * at its bottom with 62% of the height, ending at 91%, above the two icon buttons at about 93%.
 */
public static String  _layoutviews() throws Exception{
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Select",mostCurrent._imgheader);
mostCurrent._pnlpanel.setTop(Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// The panel runs from -1% to 101% of the width so its side edges fall off screen, and it is sent
// behind the other views.
mostCurrent._pnlpanel.setLeft(-Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pnlpanel.setWidth(Common.PerXToCurrent((float) (102),mostCurrent.activityBA));
mostCurrent._pnlpanel.setHeight(Common.PerYToCurrent((float) (22),mostCurrent.activityBA));
mostCurrent._pnlpanel.setBackground(mostCurrent._modmain._altpaneldrawable(mostCurrent.activityBA).getObject());
mostCurrent._pnlpanel.SendToBack();
mostCurrent._lblprompt.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+Common.DipToCurrent((int) (4))));
mostCurrent._lblprompt.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblprompt.setWidth(Common.PerXToCurrent((float) (97),mostCurrent.activityBA));
mostCurrent._lblprompt.setHeight(Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblprompt);
mostCurrent._line01.setTop((int) (mostCurrent._lblprompt.getTop()+mostCurrent._lblprompt.getHeight()+Common.DipToCurrent((int) (4))));
mostCurrent._line01.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._line01.setWidth(Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._line01.setHeight(Common.DipToCurrent((int) (1)));
mostCurrent._txtadditem.setTop((int) (mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+Common.DipToCurrent((int) (10))));
mostCurrent._txtadditem.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._txtadditem.setWidth(Common.PerXToCurrent((float) (73),mostCurrent.activityBA));
mostCurrent._txtadditem.setHeight(Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtadditem,"Long Press Item To Delete");
mostCurrent._lbladditem.setTop((int) (mostCurrent._txtadditem.getTop()+mostCurrent._txtadditem.getHeight()+Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._lbladditem.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbladditem.setWidth(Common.PerXToCurrent((float) (96),mostCurrent.activityBA));
mostCurrent._lbladditem.setHeight(Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbladditem);
// line02 is positioned but kept hidden.
mostCurrent._line02.setVisible(Common.False);
mostCurrent._line02.setTop((int) (mostCurrent._lbladditem.getTop()+mostCurrent._lbladditem.getHeight()+Common.DipToCurrent((int) (4))));
mostCurrent._line02.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._line02.setWidth(Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._line02.setHeight(Common.DipToCurrent((int) (1)));
// The add button shares the text box's top and spans 79% to 97% of the width, to the right of the
// box's 3% to 76%.
mostCurrent._btnadd.setTop((int) (mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+Common.DipToCurrent((int) (10))));
mostCurrent._btnadd.setLeft(Common.PerXToCurrent((float) (79),mostCurrent.activityBA));
mostCurrent._btnadd.setWidth(Common.PerXToCurrent((float) (18),mostCurrent.activityBA));
mostCurrent._btnadd.setHeight(Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnadd);
mostCurrent._listview1.setTop((int) (mostCurrent._pnlpanel.getTop()+mostCurrent._pnlpanel.getHeight()));
mostCurrent._listview1.setWidth(Common.PerXToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._listview1.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._listview1.setHeight(Common.PerYToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._listview1.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._listview1.setScrollingBackgroundColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
mostCurrent._btncancel.setTop(Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btncancel.setLeft(Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._btncancel.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
// Both icon buttons take their height from PerX as well as their width, so they stay square on any
// screen.
mostCurrent._btncancel.setHeight(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnclearfilter.setTop(Common.PerYToCurrent((float) (93.5),mostCurrent.activityBA));
mostCurrent._btnclearfilter.setLeft(Common.PerXToCurrent((float) (58),mostCurrent.activityBA));
mostCurrent._btnclearfilter.setWidth(Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._btnclearfilter.setHeight(Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
return "";
}
/**
 * Reloads the list for _l_mytype, either all entries or those starting with the given text, sorted
 * by word, and writes the count into the prompt. For example with key Make and text ke, three
 * matches show 3 Makes Filtered By KE.
 */
public static String  _show_list(String _preloadenry) throws Exception{
SQL.CursorWrapper _cur1 = new SQL.CursorWrapper();
// Apostrophes are stripped because the filter text is placed inside a quoted LIKE literal.
_preloadenry = _preloadenry.replace("'","");
mostCurrent._listview1.Clear();
if ((_preloadenry).equals("")) { 
_cur1.setObject(mostCurrent._starter._database.ExecQuery("SELECT MyType, MyWord FROM Lists WHERE MyType="+BA.NumberToString(_l_mytype)+" ORDER BY MyWord"));
mostCurrent._lblprompt.setText(BA.ObjectToCharSequence(BA.NumberToString(_cur1.getRowCount())+" "+mostCurrent._modmain._g_retlistkey+"s Found"));
 }else {
// The % after the text makes this a prefix match.
_cur1.setObject(mostCurrent._starter._database.ExecQuery("SELECT MyType, MyWord FROM Lists WHERE MyType="+BA.NumberToString(_l_mytype)+" And MyWord Like '"+_preloadenry+"%' ORDER BY MyWord"));
mostCurrent._lblprompt.setText(BA.ObjectToCharSequence(BA.NumberToString(_cur1.getRowCount())+" "+mostCurrent._modmain._g_retlistkey+"s Filtered By "+_preloadenry.toUpperCase()));
 };
// For zero rows limit is -1, so the loop adds nothing and the placeholder is added below.
final int limit = _cur1.getRowCount()-1;
for (int _c = 0; _c <= limit; _c++) {
_cur1.setPosition(_c);
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_cur1.GetString("MyWord")));
 }
if (_cur1.getRowCount()==0) { 
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_c_no_items));
 };
_cur1.Close();
return "";
}
/**
 * Builds the list from the distinct Location or Site values in Main for _g_currentcustid instead
 * of from Lists, with the same prefix and placeholder rules as _show_list. The filter is bound as
 * a query parameter, so apostrophes are kept, and the prompt reads N ...s Found with or without a
 * filter.
 */
public static String  _show_unique_list(String _preloadenry) throws Exception{
SQL.CursorWrapper _cur1 = new SQL.CursorWrapper();
mostCurrent._listview1.Clear();
if ((mostCurrent._modmain._g_retlistkey.equals("UniqueLocation"))) { 
if ((_preloadenry).equals("")) { 
_cur1.setObject(mostCurrent._starter._database.ExecQuery("SELECT DISTINCT Location FROM Main WHERE CustomerId="+BA.NumberToString(mostCurrent._modmain._g_currentcustid)+" ORDER BY Location"));
mostCurrent._lblprompt.setText(BA.ObjectToCharSequence(BA.NumberToString(_cur1.getRowCount())+" "+mostCurrent._modmain._g_retlistkey+"s Found"));
 }else {
_cur1.setObject(mostCurrent._starter._database.ExecQuery2("SELECT DISTINCT Location FROM Main WHERE CustomerId="+BA.NumberToString(mostCurrent._modmain._g_currentcustid)+" And Location Like ? ORDER BY Location",new String[]{_preloadenry+"%"}));
mostCurrent._lblprompt.setText(BA.ObjectToCharSequence(BA.NumberToString(_cur1.getRowCount())+" "+mostCurrent._modmain._g_retlistkey+"s Found"));
 };
 }else if((mostCurrent._modmain._g_retlistkey).equals("UniqueSite")) { 
if ((_preloadenry).equals("")) { 
_cur1.setObject(mostCurrent._starter._database.ExecQuery("SELECT DISTINCT Site FROM Main WHERE CustomerId="+BA.NumberToString(mostCurrent._modmain._g_currentcustid)+" ORDER BY Site"));
mostCurrent._lblprompt.setText(BA.ObjectToCharSequence(BA.NumberToString(_cur1.getRowCount())+" "+mostCurrent._modmain._g_retlistkey+"s Found"));
 }else {
_cur1.setObject(mostCurrent._starter._database.ExecQuery2("SELECT DISTINCT Site FROM Main WHERE CustomerId="+BA.NumberToString(mostCurrent._modmain._g_currentcustid)+" And Site Like ? ORDER BY Site",new String[]{_preloadenry+"%"}));
mostCurrent._lblprompt.setText(BA.ObjectToCharSequence(BA.NumberToString(_cur1.getRowCount())+" "+mostCurrent._modmain._g_retlistkey+"s Found"));
 };
 };
final int limit = _cur1.getRowCount()-1;
for (int _c = 0; _c <= limit; _c++) {
_cur1.setPosition(_c);
// The column read follows the key, matching the column selected above.
if ((mostCurrent._modmain._g_retlistkey.equals("UniqueLocation"))) { 
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_cur1.GetString("Location")));
 }else if((mostCurrent._modmain._g_retlistkey).equals("UniqueSite")) { 
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_cur1.GetString("Site")));
 };
 }
if (_cur1.getRowCount()==0) { 
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_c_no_items));
 };
_cur1.Close();
return "";
}
/**
 * Enter does nothing; a word is added only through the add button.
 */
public static String  _txtadditem_enterpressed() throws Exception{
return "";
}
/**
 * Runs on every edit: enforces _maxlen, then re-queries the list with the box's text, so the list
 * follows what is typed. With the Title limit of 4, typing a fifth letter restores the previous
 * four and the list stays filtered by them.
 */
public static String  _txtadditem_textchanged(String _old,String _new) throws Exception{
// reject input longer than the limit for the current list type
if (_new.length()>_maxlen) { 
// Restoring the old text rather than truncating keeps an over-long paste from being partly
// accepted.
mostCurrent._txtadditem.setText(BA.ObjectToCharSequence(_old));
 };
// Unique lists use their own query on Main; every other key filters Lists by _l_mytype.
if ((mostCurrent._modmain._g_retlistkey.equals("UniqueLocation")) || (mostCurrent._modmain._g_retlistkey.equals("UniqueSite"))) { 
_show_unique_list(mostCurrent._txtadditem.getText());
 }else {
_show_list(mostCurrent._txtadditem.getText());
 };
return "";
}
}

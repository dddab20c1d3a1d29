/*
 * Runs the memory options screen, where the user clears, backs up, restores or imports the app's
 * stored data and opens related screens. Android lifecycle, menu and key callbacks are passed on
 * to the app's event subs through processBA. The static mostCurrent holds the instance whose views
 * the static subs act on. Files are chosen on the ListFiles screen: a button sets g_listfilestype
 * and clears g_returnfilename in modmain, and when this screen resumes, activity_resume reads the
 * returned name and starts the restore or the import. Backup, restore and import run as state
 * machines that return at each Sleep and continue when resume is called again, so progress dialogs
 * and labels can draw between steps.
 */
package com.calmerio.kewpatapp;

import adr.stringfunctions.stringfunctions;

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
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.AB.ABZipUnzip.ABZipUnzip;

import flm.b4a.betterdialogs.BetterDialogs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * An Activity that the B4A runtime drives as one of its screens. Static fields keep process-wide
 * state across instances, while layout, activityBA and _activity belong to one instance and are
 * set once its first layout has happened.
 */
public class memoryoptions extends Activity implements B4AActivity {
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static subs below reach views
	 * through it, so they assume an instance is current.
	 */
	public static memoryoptions mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a measured layout; once true, later runs of
	 * WaitForLayout return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process; afterFirstLayout sets it to false
	 * after raising that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance paused without finishing; the next onCreate finishes it so two
     * instances don't stay open. Cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is created once per process and reused by later instances; the display density
        // is stored for layout scaling in the same step.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.memoryoptions");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// When processBA already exists, an older instance kept in previousOne is finished
			// unless it is this one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (memoryoptions).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);    
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so title removal and full
		// screen are set here, ahead of the layout.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {   
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The shared activity BA stays cleared until afterFirstLayout sets a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
        setContentView(layout);
		afterFirstLayout = false;
        // When startFromActivity returns true, layout polling starts after 5 ms; when it returns
        // false, wl is not posted here.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes its layout params to the
	 * measured size and runs afterFirstLayout on the current instance. It stops without action if
	 * an earlier run already finished or no instance is current.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds this instance's BA and activity wrapper, runs process globals and globals, then
	 * raises activity_create and activity_resume. It returns at once if another instance has
	 * become current in the meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.memoryoptions");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so the views loaded by this instance are numbered from the
        // start.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised only on the first creation, and the activity
        // wrapper is then rebound for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.memoryoptions", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before globals, so the instance fields built in _globals come after
        // the module state is set up.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (memoryoptions) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after activity_create: if another instance has become current by then,
		// this one does not raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (memoryoptions) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection so the menu is
        // rebuilt from items added during create; a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Collects items in call order, creating the list on first use; onCreateOptionsMenu adds them
	 * to the menu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when an activity_actionbarhomeclick sub exists. A
	 * hook returning true takes over the menu; otherwise each stored item is added with its icon,
	 * shown in the bar when addToBar is set (value 1 is SHOW_AS_ACTION_IF_ROOM), and bound to a
	 * listener raising its lower-cased event name plus _click. With no items it returns false, so
	 * no menu is shown.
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
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The home button raises activity_actionbarhomeclick and is consumed; other items go to the
  * default handling, since stored items carry their own click listeners.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Runs the hook but returns true in every case, so the menu is shown whether or not the hook
 * handled it.
 */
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
/**
 * The focus event is raised only when its sub exists.
 */
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises eventName plus _click from the UI thread with the item title as sender, and reports
	 * every click as handled.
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
		return memoryoptions.class;
	}
	/**
	 * Null until the first key event, then holds whether activity_keypress exists, so the lookup
	 * runs once per instance.
	 */
	private Boolean onKeySubExist = null;
	/**
	 * Same caching for activity_keyup, used by onKeyUp.
	 */
	private Boolean onKeyUpSubExist = null;
	/**
	 * A hook returning true consumes the key. If activity_keypress exists, Back on API 18 and
	 * later is handled on a later handler pass and reported as consumed at once; other keys are
	 * handled now, and keys the sub doesn't consume fall through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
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
	 * runDirectly raises activity_keypress with the key code; a result of true or null consumes
	 * the key. For a false result, Back finishes the activity and counts as consumed, and any
	 * other key returns false.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * activity_keyup gets the key first when it exists; true or null consumes it, false passes it
	 * on to the default handling.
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
	/**
	 * Stores the new intent so later getIntent calls return it, then runs the hook.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing until afterFirstLayout has built _activity, or for an instance that is no
     * longer current. Open message boxes are dismissed, activity_pause gets whether the activity
     * is finishing, and mostCurrent is cleared. An instance paused without finishing is kept in
     * previousOne so the next onCreate can finish it.
     */
    @Override 
	public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (memoryoptions) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Posts the resume event rather than raising it here; while the first layout is pending
     * activityBA is null, and afterFirstLayout raises resume itself.
     */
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
     * Holds the instance weakly and raises activity_resume only if that instance is still current
     * when the message runs, so a resume queued before a pause is dropped.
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
            BA.LogInfo("** Activity (memoryoptions) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results go to processBA first; the hook gets the request and result codes but not the data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals sub, which builds the wrappers in _globals for the current instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Raises activity_permissionresult once per permission with its name and whether its grant
	 * result equals 0, the platform's value for granted.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

    /**
     * Calls initializeProcessGlobals on the main class of the app package by reflection; any
     * failure, including a missing class or method, is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Instance view and helper fields, all null until _globals runs and the MemoryOptions layout is
 * loaded.
 */
public Common __c = null;
public ImageViewWrapper _imgtitle = null;
public ImageViewWrapper _imglogo = null;
public ImageViewWrapper _imgheader = null;
public LabelWrapper _lblheadertitle = null;
public PanelWrapper _pnlpanel = null;
public ButtonWrapper _btncleardb = null;
public ButtonWrapper _btnclearlists = null;
public ButtonWrapper _btnbackupdb = null;
public ButtonWrapper _btnrestoredb = null;
public ButtonWrapper _btnimportsps = null;
public ButtonWrapper _btnwifi = null;
public ButtonWrapper _btnclose = null;
public LabelWrapper _lblprompttests = null;
public LabelWrapper _lbltests = null;
public PanelWrapper _iconpanel = null;
public BetterDialogs _dialogs = null;
public stringfunctions _stringfunctions = null;
public ButtonWrapper _btnfactorydefault = null;
public ButtonWrapper _btnlistcsv = null;
public dateutils _dateutils = null;
/**
 * Declared for the app's other modules and never assigned in this class; the subs below use their
 * members through these names.
 */
public com.calmerio.kewpatapp.main _main_2 = null;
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
public com.calmerio.kewpatapp.autotestdetails _autotestdetails = null;
public com.calmerio.kewpatapp.summarygraphs _summarygraphs = null;
public com.calmerio.kewpatapp.barcodescan _barcodescan = null;
public com.calmerio.kewpatapp.visualquestions _visualquestions = null;
public com.calmerio.kewpatapp.displayphoto _displayphoto = null;
public com.calmerio.kewpatapp.toast _toast = null;
public com.calmerio.kewpatapp.httputils2service _httputils2service = null;
public com.calmerio.kewpatapp.b4xcollections _b4xcollections = null;

/**
 * Loads the MemoryOptions layout before _setuplayout positions its views, then fills the count
 * label from _counttests.
 */
public static String _activity_create(boolean _firsttime) throws Exception {
mostCurrent._activity.LoadLayout("MemoryOptions",mostCurrent.activityBA);
_setuplayout();
mostCurrent._lbltests.setText(BA.ObjectToCharSequence(mostCurrent._modmain._counttests(mostCurrent.activityBA)));
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception {
return "";
}
public static String _activity_resume() throws Exception {
// a file picked in ListFiles is handled according to the requested file type
if (mostCurrent._modmain._g_returnfilename.equals("") == false) {
// g_listfilestype is set by the button that opened ListFiles: "ZIP" for restore, "PAT" for import,
// and "" for the CSV list, which therefore does nothing here. The restore and the import clear
// g_returnfilename on both outcomes, so a later resume does not repeat them.
if (mostCurrent._modmain._g_listfilestype.equals("ZIP")) {
_restore_database();
} else if (mostCurrent._modmain._g_listfilestype.equals("PAT")) {
_import_sps();
}
}
return "";
}
/**
 * Starts the backup state machine; the call returns at its first Sleep, and the rest runs on later
 * resumes.
 */
public static void _btnbackupdb_click() throws Exception {
new ResumableSub_btnBackupDB_click(null).resume(processBA, null);
}
public static String _btncleardb_click() throws Exception {
// Each action here goes ahead only on Yes in both of its prompts; No or a closed prompt stops it.
int _result = Common.Msgbox2(BA.ObjectToCharSequence("Do you really want to clear the database of ALL Customers, Tests, Results and Photos?"),BA.ObjectToCharSequence("Clear Database?"),"Yes","","No",Common.LoadBitmap(File.getDirAssets(),"critical.png").getObject(),mostCurrent.activityBA);
if (_result == DialogResponse.POSITIVE) {
_result = Common.Msgbox2(BA.ObjectToCharSequence("Are you REALLY sure you want to clear the database of ALL DATA?"),BA.ObjectToCharSequence("Clear Database?"),"Yes","","No",Common.LoadBitmap(File.getDirAssets(),"critical.png").getObject(),mostCurrent.activityBA);
if (_result == DialogResponse.POSITIVE) {
// Rows are deleted but the tables are kept; the Lists and AutoTests tables are not touched here.
mostCurrent._starter._database.ExecNonQuery("DELETE FROM Main");
mostCurrent._starter._database.ExecNonQuery("DELETE FROM results");
mostCurrent._starter._database.ExecNonQuery("DELETE FROM Customers");
List _mylist = new List();
// Every file in the photos folder and then the signatures folder is deleted, walking the list from
// its last index down to 0; an empty folder gives a size of 0 and the loop body never runs.
_mylist = File.ListFiles(mostCurrent._starter._photosfolder);
for (int _i = _mylist.getSize() - 1; _i >= 0; _i--) {
String _myfile = BA.ObjectToString(_mylist.Get(_i));
File.Delete(mostCurrent._starter._photosfolder,_myfile);
}
_mylist = File.ListFiles(mostCurrent._starter._signaturesfolder);
for (int _i = _mylist.getSize() - 1; _i >= 0; _i--) {
String _myfile = BA.ObjectToString(_mylist.Get(_i));
File.Delete(mostCurrent._starter._signaturesfolder,_myfile);
}
// g_sleepwarn is set back to c_yes and the config saved; the count label is then set to 0 directly
// instead of being recounted.
mostCurrent._modmain._g_sleepwarn = mostCurrent._modmain._c_yes;
mostCurrent._modmain._save_config(mostCurrent.activityBA);
Common.ToastMessageShow(BA.ObjectToCharSequence("All Data Cleared"),false);
mostCurrent._lbltests.setText(BA.ObjectToCharSequence("0"));
// g_forceclear is raised and the current customer reset to c_nocurrentcustid with an empty name,
// so no deleted customer stays selected.
mostCurrent._modmain._g_forceclear = true;
mostCurrent._modmain._g_currentcustid = mostCurrent._modmain._c_nocurrentcustid;
mostCurrent._modmain._g_currentcustname = "";
}
}
return "";
}
/**
 * After two Yes answers the whole Lists table is emptied, and _set_variables then runs with that
 * table empty.
 */
public static String _btnclearlists_click() throws Exception {
int _result = Common.Msgbox2(BA.ObjectToCharSequence("Do you really want to restore the default look up lists?"),BA.ObjectToCharSequence("Restore Default Lists?"),"Yes","","No",Common.LoadBitmap(File.getDirAssets(),"critical.png").getObject(),mostCurrent.activityBA);
if (_result == DialogResponse.POSITIVE) {
_result = Common.Msgbox2(BA.ObjectToCharSequence("This will restore the lists of Descriptions, Notes, Sites and Locations etc to their default values. Continue?"),BA.ObjectToCharSequence("Restore Default Lists?"),"Yes","","No",Common.LoadBitmap(File.getDirAssets(),"critical.png").getObject(),mostCurrent.activityBA);
if (_result == DialogResponse.POSITIVE) {
mostCurrent._starter._database.ExecNonQuery("DELETE FROM Lists");
mostCurrent._modmain._set_variables(mostCurrent.activityBA);
}
}
return "";
}
public static String _btnclose_click() throws Exception {
mostCurrent._activity.Finish();
return "";
}
/**
 * A long press starts Main and then finishes this screen.
 */
public static String _btnclose_longclick() throws Exception {
Common.StartActivity(processBA,"Main");
mostCurrent._activity.Finish();
return "";
}
/**
 * Unlike the clear database action, this deletes the database file g_mydatabase from the main
 * folder instead of its rows, removes all photos and signatures, resets the current customer and
 * ends the app with ExitApplication.
 */
public static String _btnfactorydefault_click() throws Exception {
int _result = Common.Msgbox2(BA.ObjectToCharSequence("Restore App To Factory Defaults?\nContinue?"),BA.ObjectToCharSequence("Factory Defaults?"),"Yes","","No",Common.LoadBitmap(File.getDirAssets(),"critical.png").getObject(),mostCurrent.activityBA);
if (_result == DialogResponse.POSITIVE) {
_result = Common.Msgbox2(BA.ObjectToCharSequence("This will Delete All Of Your Data!\nContinue?"),BA.ObjectToCharSequence("Factory Defaults?"),"Yes","","No",Common.LoadBitmap(File.getDirAssets(),"critical.png").getObject(),mostCurrent.activityBA);
if (_result == DialogResponse.POSITIVE) {
File.Delete(mostCurrent._starter._mainfolder,mostCurrent._modmain._g_mydatabase);
List _mylist = new List();
_mylist = File.ListFiles(mostCurrent._starter._photosfolder);
for (int _i = _mylist.getSize() - 1; _i >= 0; _i--) {
String _myfile = BA.ObjectToString(_mylist.Get(_i));
File.Delete(mostCurrent._starter._photosfolder,_myfile);
}
_mylist = File.ListFiles(mostCurrent._starter._signaturesfolder);
for (int _i = _mylist.getSize() - 1; _i >= 0; _i--) {
String _myfile = BA.ObjectToString(_mylist.Get(_i));
File.Delete(mostCurrent._starter._signaturesfolder,_myfile);
}
mostCurrent._modmain._g_currentcustid = mostCurrent._modmain._c_nocurrentcustid;
Common.ExitApplication();
}
}
return "";
}
/**
 * Marks the pick as a PAT import and clears any old file name before opening ListFiles;
 * activity_resume starts the import when a name comes back.
 */
public static String _btnimportsps_click() throws Exception {
mostCurrent._modmain._g_listfilestype = "PAT";
mostCurrent._modmain._g_returnfilename = "";
Common.StartActivity(processBA,"ListFiles");
return "";
}
public static String _btnlistcsv_click() throws Exception {
mostCurrent._modmain._g_listfilestype = "";
mostCurrent._modmain._g_returnfilename = "";
Common.StartActivity(processBA,"ListFiles");
return "";
}
/**
 * After two Yes answers the pick is marked ZIP and ListFiles is opened; no data is touched until a
 * file is chosen and activity_resume starts the restore.
 */
public static String _btnrestoredb_click() throws Exception {
int _result = Common.Msgbox2(BA.ObjectToCharSequence("If you restore a database you will replace the current database of ALL Customers, Tests and Results!\nContinue?"),BA.ObjectToCharSequence("Restore Database?"),"Yes","","No",Common.LoadBitmap(File.getDirAssets(),"critical.png").getObject(),mostCurrent.activityBA);
if (_result == DialogResponse.POSITIVE) {
_result = Common.Msgbox2(BA.ObjectToCharSequence("Are you REALLY sure you want to Restore a database and clear the current database?"),BA.ObjectToCharSequence("Restore Database?"),"Yes","","No",Common.LoadBitmap(File.getDirAssets(),"critical.png").getObject(),mostCurrent.activityBA);
if (_result == DialogResponse.POSITIVE) {
mostCurrent._modmain._g_listfilestype = "ZIP";
mostCurrent._modmain._g_returnfilename = "";
Common.StartActivity(processBA,"ListFiles");
}
}
return "";
}
public static String _btnwifi_click() throws Exception {
Common.StartActivity(processBA,"FileTransferWIFI");
return "";
}
/**
 * Checks the AutoTests table for two named tests, each with a LIKE query without wildcards, so a
 * row matches on the whole name, case-insensitive for ASCII in SQLite. The note is shown only when
 * both are missing; one missing leaves _missing at 1 and shows nothing.
 */
public static String _checktestlimits() throws Exception {
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
// counts how many of the newer auto tests are missing from the database
int _missing = 0;
_cursor.setObject(mostCurrent._starter._database.ExecQuery("SELECT * FROM AutoTests WHERE TestName Like 'Older Designed Equipment'"));
if (_cursor.getRowCount() == 0) {
_missing = 1;
}
_cursor.Close();
_cursor.setObject(mostCurrent._starter._database.ExecQuery("SELECT * FROM AutoTests WHERE TestName Like 'Point To Point'"));
if (_cursor.getRowCount() == 0) {
_missing = _missing + 1;
}
_cursor.Close();
if (_missing == 2) {
mostCurrent._dialogs.MsgBox("Note!","The Database you have restored may have been created using test limits set under IET Code Of Practice V4.<BR><BR>Use Restore Defaults under the Auto Tests Menu to update test limits to IET Code Of Practice V5.","Ok","","",Common.LoadBitmap(File.getDirAssets(),"exclamation.png").getObject(),mostCurrent.activityBA);
}
return "";
}
/**
 * Creates fresh, uninitialised wrappers for the views and helpers each time an instance is
 * created, before its layout is loaded.
 */
public static String _globals() throws Exception {
mostCurrent._imgtitle = new ImageViewWrapper();
mostCurrent._imglogo = new ImageViewWrapper();
mostCurrent._imgheader = new ImageViewWrapper();
mostCurrent._lblheadertitle = new LabelWrapper();
mostCurrent._pnlpanel = new PanelWrapper();
mostCurrent._btncleardb = new ButtonWrapper();
mostCurrent._btnclearlists = new ButtonWrapper();
mostCurrent._btnbackupdb = new ButtonWrapper();
mostCurrent._btnrestoredb = new ButtonWrapper();
mostCurrent._btnimportsps = new ButtonWrapper();
mostCurrent._btnwifi = new ButtonWrapper();
mostCurrent._btnclose = new ButtonWrapper();
mostCurrent._lblprompttests = new LabelWrapper();
mostCurrent._lbltests = new LabelWrapper();
mostCurrent._iconpanel = new PanelWrapper();
mostCurrent._dialogs = new BetterDialogs();
mostCurrent._stringfunctions = new stringfunctions();
mostCurrent._btnfactorydefault = new ButtonWrapper();
mostCurrent._btnlistcsv = new ButtonWrapper();
return "";
}
/**
 * Starts the import state machine; the call returns at its first Sleep and the import goes on
 * after activity_resume has returned.
 */
public static void _import_sps() throws Exception {
new ResumableSub_import_sps(null).resume(processBA, null);
}
public static String _process_globals() throws Exception {
return "";
}
/**
 * Starts the restore state machine; like the import, it continues on later resumes after its first
 * Sleep.
 */
public static void _restore_database() throws Exception {
new ResumableSub_Restore_Database(null).resume(processBA, null);
}
/**
 * Positions the views in percentages of the screen so the layout scales with the device.
 */
public static String _setuplayout() throws Exception {
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Memory Options",mostCurrent._imgheader);
// The panel is 102% wide starting at -1%, so it overhangs both screen edges by 1%.
mostCurrent._pnlpanel.setTop(Common.PerYToCurrent(7.0f,mostCurrent.activityBA));
mostCurrent._pnlpanel.setLeft(-Common.PerXToCurrent(1.0f,mostCurrent.activityBA));
mostCurrent._pnlpanel.setWidth(Common.PerXToCurrent(102.0f,mostCurrent.activityBA));
mostCurrent._pnlpanel.setHeight(Common.PerYToCurrent(11.0f,mostCurrent.activityBA));
mostCurrent._pnlpanel.setBackground(mostCurrent._modmain._altpaneldrawable(mostCurrent.activityBA).getObject());
mostCurrent._pnlpanel.SendToBack();
// The prompt label sits directly under the title image and the count label directly under the
// prompt; DipToCurrent(0) adds no gap.
mostCurrent._lblprompttests.setTop(mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+Common.DipToCurrent(0));
mostCurrent._lblprompttests.setLeft(Common.PerXToCurrent(0.0f,mostCurrent.activityBA));
mostCurrent._lblprompttests.setWidth(Common.PerXToCurrent(100.0f,mostCurrent.activityBA));
mostCurrent._lblprompttests.setHeight(Common.PerYToCurrent(6.0f,mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblprompttests);
mostCurrent._lbltests.setTop(mostCurrent._lblprompttests.getTop()+mostCurrent._lblprompttests.getHeight()+Common.DipToCurrent(0));
mostCurrent._lbltests.setLeft(Common.PerXToCurrent(0.0f,mostCurrent.activityBA));
mostCurrent._lbltests.setWidth(Common.PerXToCurrent(100.0f,mostCurrent.activityBA));
mostCurrent._lbltests.setHeight(Common.PerYToCurrent(6.0f,mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbltests);
// first row of buttons
mostCurrent._btncleardb.setTop(mostCurrent._lbltests.getTop()+mostCurrent._lbltests.getHeight()+Common.DipToCurrent(10));
// Columns start at 2%, 34.66% and 67.32% with widths of 30.66%, so the gaps are 2% (2 + 30.66 + 2
// = 34.66) and the last column ends at 97.98%. Heights use PerX too, so each button is square.
mostCurrent._btncleardb.setLeft(Common.PerXToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._btncleardb.setWidth(Common.PerXToCurrent(30.66f,mostCurrent.activityBA));
mostCurrent._btncleardb.setHeight(Common.PerXToCurrent(30.66f,mostCurrent.activityBA));
mostCurrent._btnbackupdb.setTop(mostCurrent._lbltests.getTop()+mostCurrent._lbltests.getHeight()+Common.DipToCurrent(10));
mostCurrent._btnbackupdb.setLeft(Common.PerXToCurrent(34.66f,mostCurrent.activityBA));
mostCurrent._btnbackupdb.setWidth(Common.PerXToCurrent(30.66f,mostCurrent.activityBA));
mostCurrent._btnbackupdb.setHeight(Common.PerXToCurrent(30.66f,mostCurrent.activityBA));
mostCurrent._btnrestoredb.setTop(mostCurrent._lbltests.getTop()+mostCurrent._lbltests.getHeight()+Common.DipToCurrent(10));
mostCurrent._btnrestoredb.setLeft(Common.PerXToCurrent(67.32f,mostCurrent.activityBA));
mostCurrent._btnrestoredb.setWidth(Common.PerXToCurrent(30.66f,mostCurrent.activityBA));
mostCurrent._btnrestoredb.setHeight(Common.PerXToCurrent(30.66f,mostCurrent.activityBA));
// second row of buttons
mostCurrent._btnclearlists.setTop(mostCurrent._btncleardb.getTop()+mostCurrent._btncleardb.getHeight()+Common.DipToCurrent(10));
mostCurrent._btnclearlists.setLeft(Common.PerXToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._btnclearlists.setWidth(Common.PerXToCurrent(30.66f,mostCurrent.activityBA));
mostCurrent._btnclearlists.setHeight(Common.PerXToCurrent(30.66f,mostCurrent.activityBA));
mostCurrent._btnimportsps.setTop(mostCurrent._btncleardb.getTop()+mostCurrent._btncleardb.getHeight()+Common.DipToCurrent(10));
mostCurrent._btnimportsps.setLeft(Common.PerXToCurrent(34.66f,mostCurrent.activityBA));
mostCurrent._btnimportsps.setWidth(Common.PerXToCurrent(30.66f,mostCurrent.activityBA));
mostCurrent._btnimportsps.setHeight(Common.PerXToCurrent(30.66f,mostCurrent.activityBA));
mostCurrent._btnwifi.setTop(mostCurrent._btncleardb.getTop()+mostCurrent._btncleardb.getHeight()+Common.DipToCurrent(10));
mostCurrent._btnwifi.setLeft(Common.PerXToCurrent(67.32f,mostCurrent.activityBA));
mostCurrent._btnwifi.setWidth(Common.PerXToCurrent(30.66f,mostCurrent.activityBA));
mostCurrent._btnwifi.setHeight(Common.PerXToCurrent(30.66f,mostCurrent.activityBA));
// third row of buttons
mostCurrent._btnfactorydefault.setTop(mostCurrent._btnwifi.getTop()+mostCurrent._btnwifi.getHeight()+Common.DipToCurrent(10));
// The third row is placed under btnwifi, which shares its top with the second row, so each row
// sits 10 dip below the one above.
mostCurrent._btnfactorydefault.setLeft(Common.PerXToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._btnfactorydefault.setWidth(Common.PerXToCurrent(30.66f,mostCurrent.activityBA));
mostCurrent._btnfactorydefault.setHeight(Common.PerXToCurrent(30.66f,mostCurrent.activityBA));
mostCurrent._btnlistcsv.setTop(mostCurrent._btnwifi.getTop()+mostCurrent._btnwifi.getHeight()+Common.DipToCurrent(10));
mostCurrent._btnlistcsv.setLeft(Common.PerXToCurrent(34.66f,mostCurrent.activityBA));
mostCurrent._btnlistcsv.setWidth(Common.PerXToCurrent(30.66f,mostCurrent.activityBA));
mostCurrent._btnlistcsv.setHeight(Common.PerXToCurrent(30.66f,mostCurrent.activityBA));
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// The close button is 10% wide at 45%, so its centre falls at 50% of the width.
mostCurrent._btnclose.setTop(Common.PerYToCurrent(93.0f,mostCurrent.activityBA));
mostCurrent._btnclose.setLeft(Common.PerXToCurrent(45.0f,mostCurrent.activityBA));
mostCurrent._btnclose.setWidth(Common.PerXToCurrent(10.0f,mostCurrent.activityBA));
mostCurrent._btnclose.setHeight(Common.PerXToCurrent(10.0f,mostCurrent.activityBA));
return "";
}
/**
 * Values above 20 come back as >20 and others unchanged: 25.5 gives >20, 20 stays 20. A value that
 * doesn't parse as a number throws NumberFormatException.
 */
public static String _caplimit(String _value) throws Exception {
return Double.parseDouble(_value) > 20.0 ? ">20" : _value;
}
/**
 * Returns true only if every entry name, resolved against the canonical base folder, is the base
 * itself or lies under it. With base /data/app, an entry ../x resolves to /data/x and fails; the
 * separator on the prefix keeps a sibling such as /data/app2 from matching. A file that can't be
 * opened as a zip gives false, and an opened zip is closed on every path, thrown errors included.
 */
private static boolean _zipentriesinside(String _zippath, String _basedir) throws Exception {
java.io.File _base = new java.io.File(_basedir).getCanonicalFile();
String _basepath = _base.getPath();
String _prefix = _basepath.endsWith(java.io.File.separator) ? _basepath : _basepath + java.io.File.separator;
java.util.zip.ZipFile _zip;
try {
_zip = new java.util.zip.ZipFile(_zippath);
} catch (java.io.IOException e) {
return false;
}
try {
java.util.Enumeration<? extends java.util.zip.ZipEntry> _entries = _zip.entries();
while (_entries.hasMoreElements()) {
String _target = new java.io.File(_base, _entries.nextElement().getName()).getCanonicalPath();
if (!_target.equals(_basepath) && !_target.startsWith(_prefix)) {
return false;
}
}
} finally {
_zip.close();
}
return true;
}
/**
 * Case-insensitive: p or P gives Pass, f or F gives Fail, and any other value, S or empty
 * included, gives Skip.
 */
public static String _passfailtext(String _value) throws Exception {
if (_value.toUpperCase().equals("P")) {
return "Pass";
}
if (_value.toUpperCase().equals("F")) {
return "Fail";
}
return "Skip";
}
/**
 * Zips the whole main folder into a time-stamped file in the shared folder, with a progress dialog
 * shown while it works.
 */
public static class ResumableSub_btnBackupDB_click extends BA.ResumableSub {
public ResumableSub_btnBackupDB_click(com.calmerio.kewpatapp.memoryoptions parent) {
this.parent = parent;
}
com.calmerio.kewpatapp.memoryoptions parent;
java.lang.String _myfile = "";
com.AB.ABZipUnzip.ABZipUnzip _myzipfile = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
//C
this.state = -1;
_myfile = "";
// The format uses hyphens for both the date and time parts, so the file name holds no slash or
// colon; being static, it stays set for later DateTime.Date calls.
DateTime.setDateFormat("dd-MM-yyyy HH-mm");
_myfile = parent.mostCurrent._modmain._g_appname+"DB "+DateTime.Date(DateTime.getNow())+".zip";
Common.ProgressDialogShow(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait - Zipping Data and Photos"));
// Sleep(0) returns control to the message loop so the progress dialog draws before the zip work
// blocks; resume continues at state 1.
Common.Sleep(parent.mostCurrent.activityBA,this,0);
this.state = 1;
return;
case 1:
//C
this.state = -1;
_myzipfile = new com.AB.ABZipUnzip.ABZipUnzip();
// The zip is written to the shared folder, outside the main folder being zipped, and its full path
// is then passed to _scanmediafiles.
_myzipfile.ABZipDirectory(parent.mostCurrent._starter._mainfolder,parent.mostCurrent._starter._sharedfolder+"/"+_myfile);
parent.mostCurrent._modmain._scanmediafiles(parent.mostCurrent.activityBA,new String[]{File.Combine(parent.mostCurrent._starter._sharedfolder,_myfile)});
Common.ProgressDialogHide();
parent.mostCurrent._dialogs.MsgBox("Backup Zip File Created",_myfile+" created in data folder on device","Ok","","",Common.LoadBitmap(File.getDirAssets(),"information.png").getObject(),parent.mostCurrent.activityBA);
break;
default:
break;

            }
        }
    }
}
/**
 * State 0 checks the zip, states 1 to 12 are two loops deleting photos and then signatures, state
 * 8 shows progress and sleeps, and state 13 unzips and resets the selection. Each loop counts _i
 * down from size-1 to 0 with step -1, testing in one state and stepping in another.
 */
public static class ResumableSub_Restore_Database extends BA.ResumableSub {
public ResumableSub_Restore_Database(com.calmerio.kewpatapp.memoryoptions parent) {
this.parent = parent;
}
com.calmerio.kewpatapp.memoryoptions parent;
int _i = 0;
java.lang.String _myfile = "";
anywheresoftware.b4a.objects.collections.List _mylist = null;
com.AB.ABZipUnzip.ABZipUnzip _myzipfile = null;
java.lang.String _mysourcefile = "";
int step5;
int limit5;
int step10;
int limit10;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
//C
this.state = 1;
_mysourcefile = parent.mostCurrent._starter._sharedfolder+"/"+parent.mostCurrent._modmain._g_returnfilename;
// A zip whose entries would land outside the main folder, or that can't be opened, is rejected
// before any file is deleted; clearing the file name keeps a later resume from retrying it.
if (!_zipentriesinside(_mysourcefile,parent.mostCurrent._starter._mainfolder)) {
parent.mostCurrent._modmain._g_returnfilename = "";
parent.mostCurrent._dialogs.MsgBox("Invalid Backup File","This is not a valid database backup file","Ok","","",Common.LoadBitmap(File.getDirAssets(),"exclamation.png").getObject(),parent.mostCurrent.activityBA);
this.state = -1;
return;
}
_i = 0;
_myfile = "";
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist = File.ListFiles(parent.mostCurrent._starter._photosfolder);
break;

case 1:
//for
this.state = 4;
// Photo loop from the last index down to 0; with an empty folder _i starts at -1, fails the _i >=
// 0 test in state 9 and goes straight to state 4.
step5 = -1;
limit5 = 0;
_i = _mylist.getSize()-1;
this.state = 9;
break;

case 3:
//C
this.state = 10;
_myfile = BA.ObjectToString(_mylist.Get(_i));
File.Delete(parent.mostCurrent._starter._photosfolder,_myfile);
break;

case 4:
//C
this.state = 5;
_mylist = File.ListFiles(parent.mostCurrent._starter._signaturesfolder);
break;

case 5:
//for
this.state = 8;
step10 = -1;
limit10 = 0;
_i = _mylist.getSize()-1;
this.state = 11;
break;

case 7:
//C
this.state = 12;
_myfile = BA.ObjectToString(_mylist.Get(_i));
File.Delete(parent.mostCurrent._starter._signaturesfolder,_myfile);
break;

case 8:
//C
this.state = -1;
_myzipfile = new com.AB.ABZipUnzip.ABZipUnzip();
Common.ProgressDialogShow(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait - Restoring Database"));
Common.Sleep(parent.mostCurrent.activityBA,this,0);
this.state = 13;
return;

case 9:
//C
this.state = 4;
if (step5 > 0 && _i <= limit5 || step5 < 0 && _i >= limit5) {
this.state = 3;
}
break;

case 10:
//C
this.state = 9;
_i = _i + 0 + step5;
break;

case 11:
//C
this.state = 8;
if (step10 > 0 && _i <= limit10 || step10 < 0 && _i >= limit10) {
this.state = 7;
}
break;

case 12:
//C
this.state = 11;
_i = _i + 0 + step10;
break;

case 13:
//C
this.state = -1;
// The source path is built again from g_returnfilename and unzipped over the main folder, after
// which the count label is refreshed from the restored data.
_mysourcefile = parent.mostCurrent._starter._sharedfolder+"/"+parent.mostCurrent._modmain._g_returnfilename;
_myzipfile.ABUnzip(_mysourcefile,parent.mostCurrent._starter._mainfolder);
Common.ProgressDialogHide();
parent.mostCurrent._lbltests.setText(BA.ObjectToCharSequence(parent.mostCurrent._modmain._counttests(parent.mostCurrent.activityBA)));
Common.ToastMessageShow(BA.ObjectToCharSequence("Database Restored"),false);
// Clearing g_returnfilename stops activity_resume from running the restore again; the force-clear
// flag and selection reset match the clear database action.
parent.mostCurrent._modmain._g_returnfilename = "";
parent.mostCurrent._modmain._g_forceclear = true;
parent.mostCurrent._modmain._g_currentcustid = parent.mostCurrent._modmain._c_nocurrentcustid;
parent.mostCurrent._modmain._g_currentcustname = "";
// Runs last, so the check sees the AutoTests table as restored.
_checktestlimits();
break;
default:
break;

            }
        }
    }
}
/**
 * Reads a comma-separated data file from the shared folder: the first line becomes a new customer,
 * a header line is skipped, and each later line becomes an appliance with up to eight test results
 * plus an RCD result. Records are counted on screen as they go, and at the end Main is opened with
 * the new customer selected.
 */
public static class ResumableSub_import_sps extends BA.ResumableSub {
public ResumableSub_import_sps(com.calmerio.kewpatapp.memoryoptions parent) {
this.parent = parent;
}
com.calmerio.kewpatapp.memoryoptions parent;
java.lang.String _myfile = "";
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _reader = null;
java.lang.String _mystr = "";
anywheresoftware.b4a.objects.collections.List _myarr = null;
java.lang.String _mydate = "";
int _i = 0;
String _myret = "";
java.lang.String _myval = "";
boolean _issmartpatdata = false;
java.lang.String _mycompanyname = "";
java.lang.String _query = "";
int _mycustid = 0;
int _recs = 0;
boolean _mydateok = false;
java.lang.String _mystatus = "";
java.lang.String _myrcd = "";
int step24;
int limit24;
int step59;
int limit59;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
//C
this.state = 1;
_myfile = "";
_reader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_mystr = "";
_myarr = new anywheresoftware.b4a.objects.collections.List();
_mydate = "";
_i = 0;
_myret = "";
_myval = "";
_issmartpatdata = false;
Common.LogImpl("37340047","MY FILE "+parent.mostCurrent._modmain._g_returnfilename,0);
_myfile = parent.mostCurrent._modmain._g_returnfilename;
_reader.Initialize(File.OpenInput(parent.mostCurrent._starter._sharedfolder,_myfile).getObject());
// the file type marker is on the second line
_mystr = _reader.ReadLine();
_mystr = _reader.ReadLine();
_reader.Close();
break;

case 1:
//if
this.state = 4;
// The marker check is case-insensitive; the first reader is already closed, and the file is
// reopened in state 4 to read from its start.
if (!_mystr.toUpperCase().contains("FILETYPE4")) {
this.state = 3;
}
break;

case 3:
//C
this.state = 4;
// An invalid file clears g_returnfilename and returns with no Sleep pending, so the sub ends here
// with nothing imported.
parent.mostCurrent._modmain._g_returnfilename = "";
parent.mostCurrent._dialogs.MsgBox("Invalid SimplyPats File","This is not a SimplyPats 7 data file","Ok","","",Common.LoadBitmap(File.getDirAssets(),"exclamation.png").getObject(),parent.mostCurrent.activityBA);
return;

case 4:
//C
this.state = 5;
_reader.Initialize(File.OpenInput(parent.mostCurrent._starter._sharedfolder,_myfile).getObject());
// the first line holds the customer details
_mystr = _reader.ReadLine();
// Double quotes (Chr 34) become spaces, which the trim in states 7 and 88 then strips from the
// ends of each field.
_mystr = _mystr.replace(BA.ObjectToString(Common.Chr(34))," ");
_myarr = parent.mostCurrent._stringfunctions._vvvvvv5(_mystr,",");
break;

case 5:
//for
this.state = 8;
// Trims every field in place, counting _i from 0 up to size-1.
step24 = 1;
limit24 = _myarr.getSize()-1;
_i = 0;
this.state = 87;
break;

case 7:
//C
this.state = 88;
_myval = BA.ObjectToString(_myarr.Get(_i));
_myval = _myval.trim();
_myarr.Set(_i,_myval);
Common.LogImpl("37340070",BA.NumberToString(_i)+"   "+BA.ObjectToString(_myarr.Get(_i)),0);
break;

case 8:
//C
this.state = 9;
_mycompanyname = "";
break;

case 9:
//if
this.state = 14;
// An empty first field gets a generated name holding the current time in dd-MM-yyyy HH-mm form,
// written back into field 0 so the insert uses it.
if (_myarr.Get(0).equals("")) {
this.state = 11;
}else {
this.state = 13;
}
break;

case 11:
//C
this.state = 14;
DateTime.setDateFormat("dd-MM-yyyy HH-mm");
_mycompanyname = "SPS7 Import "+DateTime.Date(DateTime.getNow());
_myarr.Set(0,_mycompanyname);
break;

case 13:
//C
this.state = 14;
_mycompanyname = BA.ObjectToString(_myarr.Get(0));
break;

case 14:
//C
this.state = 15;
Common.LogImpl("37340082","MY COMPANY "+BA.ObjectToString(_myarr.Get(0)),0);
break;

case 15:
//if
this.state = 18;
if (_myarr.Get(15).equals(39)) {
this.state = 17;
}
break;

case 17:
//C
this.state = 18;
Common.LogImpl("37340085","SmartPat File",0);
_issmartpatdata = true;
break;

case 18:
//C
this.state = 19;
_query = "";
// The first column gets NULL, leaving the ID to the table; 13 values come from fields 0, 3, 1, 2,
// 4 to 11 and 13 in that order, and two empty strings fill the last of the 15 placeholders.
_query = "INSERT INTO Customers VALUES (NULL, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
parent.mostCurrent._starter._database.ExecNonQuery2(_query,Common.ArrayToList(new String[]{BA.ObjectToString(_myarr.Get(0)),BA.ObjectToString(_myarr.Get(3)),BA.ObjectToString(_myarr.Get(1)),BA.ObjectToString(_myarr.Get(2)),BA.ObjectToString(_myarr.Get(4)),BA.ObjectToString(_myarr.Get(5)),BA.ObjectToString(_myarr.Get(6)),BA.ObjectToString(_myarr.Get(7)),BA.ObjectToString(_myarr.Get(8)),BA.ObjectToString(_myarr.Get(9)),BA.ObjectToString(_myarr.Get(10)),BA.ObjectToString(_myarr.Get(11)),BA.ObjectToString(_myarr.Get(13)),"",""}));
// skip the header line of the test records
_reader.ReadLine();
// _mystr is set non-null so the loop test in state 19 lets the first read happen.
_mystr = "start";
Common.ProgressDialogShow(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait Importing..."));
// Sleep(0) lets the progress dialog draw; state 89 then takes the customer ID.
Common.Sleep(parent.mostCurrent.activityBA,this,0);
this.state = 89;
return;

case 19:
//do while
this.state = 86;
// Loop test: the loop ends at state 86 once ReadLine has returned null, which state 22 also checks
// right after each read.
if (_mystr != null) {
this.state = 21;
}
break;

case 21:
//C
this.state = 22;
_mystr = _reader.ReadLine();
break;

case 22:
//if
this.state = 27;
if (_mystr == null) {
this.state = 24;
}
break;

case 24:
//C
this.state = 27;
this.state = 86;
break;

case 27:
//C
this.state = 28;
_mystr = _mystr.replace(BA.ObjectToString(Common.Chr(34))," ");
_myarr = parent.mostCurrent._stringfunctions._vvvvvv5(_mystr,",");
break;

case 28:
//for
this.state = 31;
step59 = 1;
limit59 = _myarr.getSize()-1;
_i = 0;
this.state = 90;
break;

case 30:
//C
this.state = 91;
_myval = BA.ObjectToString(_myarr.Get(_i));
_myval = _myval.trim();
_myarr.Set(_i,_myval);
break;

case 31:
//C
this.state = 32;
// _recs counts data lines read and is shown in the count label; the 10 ms Sleep lets the label
// redraw before state 92 starts on the record.
_recs++;
parent.mostCurrent._lbltests.setText(BA.ObjectToCharSequence(_recs));
Common.Sleep(parent.mostCurrent.activityBA,this,10);
this.state = 92;
return;

case 32:
//try
this.state = 37;
this.catchState = 36;
// First try block: catchState 36 sends an exception to state 36, which marks the date as not
// usable.
this.state = 34;
break;

case 34:
//C
this.state = 37;
this.catchState = 36;
// A value of 16 or more characters is cut to its first 16; a shorter one throws and falls through
// to the second try.
parent.mostCurrent._modmain._g_testdate = _mydate.substring(0,16);
_mydateok = true;
break;

case 36:
//C
this.state = 37;
this.catchState = 0;
_mydateok = false;
break;

case 37:
//if
this.state = 46;
this.catchState = 0;
if (!_mydateok) {
this.state = 39;
}
break;

case 39:
//C
this.state = 40;
break;

case 40:
//try
this.state = 45;
this.catchState = 44;
this.state = 42;
break;

case 42:
//C
this.state = 45;
this.catchState = 44;
// Second try: the first 10 characters plus 12:00; a value under 10 characters throws, and state 44
// sets a fixed fallback date.
parent.mostCurrent._modmain._g_testdate = _mydate.substring(0,10)+" 12:00";
break;

case 44:
//C
this.state = 45;
this.catchState = 0;
parent.mostCurrent._modmain._g_testdate = "1980-01-01 12:00";
break;

case 45:
//C
this.state = 46;
this.catchState = 0;
break;

case 46:
//C
this.state = 47;
// any "F" among the test results fails the whole record
_mystatus = "";
_mystatus = BA.ObjectToString(_myarr.Get(10))+BA.ObjectToString(_myarr.Get(11))+BA.ObjectToString(_myarr.Get(15))+BA.ObjectToString(_myarr.Get(19))+BA.ObjectToString(_myarr.Get(23))+BA.ObjectToString(_myarr.Get(27))+BA.ObjectToString(_myarr.Get(31))+BA.ObjectToString(_myarr.Get(41));
break;

case 47:
//if
this.state = 52;
// Case-insensitive: fields P, P, S, P, P, S, S, P give PPSPPSSP and a pass, while one f anywhere
// gives a fail. The RCD field 64 is not part of this check.
if (_mystatus.toUpperCase().contains("F")) {
this.state = 49;
}else {
this.state = 51;
}
break;

case 49:
//C
this.state = 52;
parent.mostCurrent._modmain._g_overallstatus = parent.mostCurrent._modmain._c_fail;
break;

case 51:
//C
this.state = 52;
parent.mostCurrent._modmain._g_overallstatus = parent.mostCurrent._modmain._c_pass;
break;

case 52:
//C
this.state = 53;
// The record must have at least 81 fields, since field 80 is read here; a shorter line throws
// while catchState is 0, which ends the import through the catch block below.
parent.mostCurrent._modmain._g_site = BA.ObjectToString(_myarr.Get(6));
parent.mostCurrent._modmain._g_location = BA.ObjectToString(_myarr.Get(7));
parent.mostCurrent._modmain._g_testcode = BA.ObjectToString(_myarr.Get(8));
parent.mostCurrent._modmain._g_appclass = BA.ObjectToString(_myarr.Get(52));
parent.mostCurrent._modmain._g_engineer = BA.ObjectToString(_myarr.Get(4));
parent.mostCurrent._modmain._g_notes = BA.ObjectToString(_myarr.Get(50));
parent.mostCurrent._modmain._g_retestperiod = BA.ObjectToString(_myarr.Get(3));
parent.mostCurrent._modmain._g_visualretestperiod = BA.ObjectToString(_myarr.Get(65));
parent.mostCurrent._modmain._g_make = BA.ObjectToString(_myarr.Get(79));
parent.mostCurrent._modmain._g_model = BA.ObjectToString(_myarr.Get(80));
parent.mostCurrent._modmain._g_appserial = BA.ObjectToString(_myarr.Get(51));
parent.mostCurrent._modmain._g_fuse = BA.ObjectToString(_myarr.Get(53));
parent.mostCurrent._modmain._g_pricerepair = BA.ObjectToString(_myarr.Get(45));
parent.mostCurrent._modmain._g_notes2 = BA.ObjectToString(_myarr.Get(76));
break;

case 53:
//if
this.state = 56;
if (_issmartpatdata) {
this.state = 55;
}
break;

case 55:
//C
this.state = 56;
parent.mostCurrent._modmain._g_testcode = BA.ObjectToString(_myarr.Get(8));
break;

case 56:
//C
this.state = 57;
// _saveappliance stores the record from the globals set above, and the 50 ms Sleep comes before
// the results are added in states 57 to 84.
parent.mostCurrent._modmain._saveappliance(parent.mostCurrent.activityBA);
Common.Sleep(parent.mostCurrent.activityBA,this,50);
this.state = 93;
return;

case 57:
//if
this.state = 60;
// Each result field holding S is skipped; any other value adds a row whose status comes from
// _passfailtext.
if (!_myarr.Get(10).equals("S")) {
this.state = 59;
}
break;

case 59:
//C
this.state = 60;
parent.mostCurrent._modmain._addtestresult(parent.mostCurrent.activityBA,1,"Visual","","",_passfailtext(BA.ObjectToString(_myarr.Get(10))));
break;

case 60:
//if
this.state = 63;
if (!_myarr.Get(11).equals("S")) {
this.state = 62;
}
break;

case 62:
//C
this.state = 63;
parent.mostCurrent._modmain._addtestresult(parent.mostCurrent.activityBA,1,"Polarity","","",_passfailtext(BA.ObjectToString(_myarr.Get(11))));
break;

case 63:
//if
this.state = 66;
if (!_myarr.Get(15).equals("S")) {
this.state = 65;
}
break;

case 65:
//C
this.state = 66;
// For continuity, insulation, the three leakage tests and load, the two value fields are passed in
// reverse field order, for example 13 then 12.
parent.mostCurrent._modmain._addtestresult(parent.mostCurrent.activityBA,1,"Continuity",BA.ObjectToString(_myarr.Get(13)),BA.ObjectToString(_myarr.Get(12)),_passfailtext(BA.ObjectToString(_myarr.Get(15))));
break;

case 66:
//if
this.state = 69;
if (!_myarr.Get(19).equals("S")) {
this.state = 68;
}
break;

case 68:
//C
this.state = 69;
// The insulation reading from field 16 goes through _caplimit, so 50 is stored as >20; a
// non-numeric value throws and ends the import.
parent.mostCurrent._modmain._addtestresult(parent.mostCurrent.activityBA,1,"Insulation",BA.ObjectToString(_myarr.Get(17)),_caplimit(BA.ObjectToString(_myarr.Get(16))),_passfailtext(BA.ObjectToString(_myarr.Get(19))));
break;

case 69:
//if
this.state = 72;
if (!_myarr.Get(23).equals("S")) {
this.state = 71;
}
break;

case 71:
//C
this.state = 72;
parent.mostCurrent._modmain._addtestresult(parent.mostCurrent.activityBA,1,"Leakage",BA.ObjectToString(_myarr.Get(21)),BA.ObjectToString(_myarr.Get(20)),_passfailtext(BA.ObjectToString(_myarr.Get(23))));
break;

case 72:
//if
this.state = 75;
if (!_myarr.Get(27).equals("S")) {
this.state = 74;
}
break;

case 74:
//C
this.state = 75;
parent.mostCurrent._modmain._addtestresult(parent.mostCurrent.activityBA,1,"Leakage",BA.ObjectToString(_myarr.Get(25)),BA.ObjectToString(_myarr.Get(24)),_passfailtext(BA.ObjectToString(_myarr.Get(27))));
break;

case 75:
//if
this.state = 78;
if (!_myarr.Get(31).equals("S")) {
this.state = 77;
}
break;

case 77:
//C
this.state = 78;
parent.mostCurrent._modmain._addtestresult(parent.mostCurrent.activityBA,1,"Leakage",BA.ObjectToString(_myarr.Get(29)),BA.ObjectToString(_myarr.Get(28)),_passfailtext(BA.ObjectToString(_myarr.Get(31))));
break;

case 78:
//if
this.state = 81;
if (!_myarr.Get(41).equals("S")) {
this.state = 80;
}
break;

case 80:
//C
this.state = 81;
parent.mostCurrent._modmain._addtestresult(parent.mostCurrent.activityBA,1,"Load",BA.ObjectToString(_myarr.Get(40)),BA.ObjectToString(_myarr.Get(39)),_passfailtext(BA.ObjectToString(_myarr.Get(41))));
break;

case 81:
//C
this.state = 82;
_myrcd = "";
_myrcd = BA.ObjectToString(_myarr.Get(64));
break;

case 82:
//if
this.state = 85;
// The RCD row is added only for P or F in field 64, in either case; S or any other value adds
// nothing.
if (_myrcd.toUpperCase().equals("P") || _myrcd.toUpperCase().equals("F")) {
this.state = 84;
}
break;

case 84:
//C
this.state = 85;
parent.mostCurrent._modmain._addtestresult(parent.mostCurrent.activityBA,1,"RCD X1",BA.ObjectToString(_myarr.Get(62)),BA.ObjectToString(_myarr.Get(61)),_passfailtext(_myrcd));
break;

case 85:
//C
this.state = 19;
break;

case 86:
//C
this.state = -1;
// The reader is closed and g_returnfilename cleared before the message, so a later resume does not
// repeat the import.
_reader.Close();
Common.ProgressDialogHide();
parent.mostCurrent._lbltests.setText(BA.ObjectToCharSequence(parent.mostCurrent._modmain._counttests(parent.mostCurrent.activityBA)));
parent.mostCurrent._modmain._g_returnfilename = "";
parent.mostCurrent._dialogs.MsgBox("Finished Importing",BA.NumberToString(_recs)+" Records Imported","Ok","","",Common.LoadBitmap(File.getDirAssets(),"information.png").getObject(),parent.mostCurrent.activityBA);
parent.mostCurrent._lbltests.setText(BA.ObjectToCharSequence(parent.mostCurrent._modmain._counttests(parent.mostCurrent.activityBA)));
// g_changecustomer and the new company name are set before Main starts, and this screen then
// finishes.
parent.mostCurrent._modmain._g_changecustomer = true;
parent.mostCurrent._modmain._g_currentcustname = _mycompanyname;
Common.StartActivity(processBA,"Main");
parent.mostCurrent._activity.Finish();
break;

case 87:
//C
this.state = 8;
// Ends the trim loop once _i passes limit24, the last index of the field list.
if (step24 > 0 && _i <= limit24 || step24 < 0 && _i >= limit24) {
this.state = 7;
}
break;

case 88:
//C
this.state = 87;
_i = _i + 0 + step24;
break;

case 89:
//C
this.state = 19;
// max(ID) right after the insert is taken as the new customer's ID and made current; _recs starts
// at 0 here, before the first record is read.
_mycustid = (int) (Double.parseDouble(parent.mostCurrent._starter._database.ExecQuerySingleResult("SELECT max(ID) FROM Customers")));
parent.mostCurrent._modmain._g_isedit = false;
parent.mostCurrent._modmain._g_currentcustid = _mycustid;
_recs = 0;
break;

case 90:
//C
this.state = 31;
if (step59 > 0 && _i <= limit59 || step59 < 0 && _i >= limit59) {
this.state = 30;
}
break;

case 91:
//C
this.state = 90;
_i = _i + 0 + step59;
break;

case 92:
//C
this.state = 32;
// Field 1 is the appliance ID, field 0 the description and field 2 the test date, with any #
// removed before the two date tries.
parent.mostCurrent._modmain._g_appid = BA.ObjectToString(_myarr.Get(1));
parent.mostCurrent._modmain._g_description = BA.ObjectToString(_myarr.Get(0));
_mydate = BA.ObjectToString(_myarr.Get(2));
_mydate = _mydate.replace("#","");
_mydateok = false;
break;

case 93:
//C
this.state = 57;
break;
default:
break;

            }
        } catch (Exception e) {
            // catchState 0 means the error came from outside the two date tries: the reader is
            // closed if open, the progress dialog hidden and g_returnfilename cleared so a later
            // resume does not retry, and the error is rethrown. Otherwise control jumps to the
            // try's catch state and the loop continues.
            if (catchState == 0) {
                if (_reader != null && _reader.IsInitialized())
                    _reader.Close();
                Common.ProgressDialogHide();
                parent.mostCurrent._modmain._g_returnfilename = "";
                throw e;
            }
            state = catchState;
            processBA.setLastException(e);
        }
        }
    }
}
}

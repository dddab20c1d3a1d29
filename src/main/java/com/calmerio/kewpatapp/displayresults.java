/*
 * Shows one tested appliance record at a time: its details, photo, pass or fail image, retest
 * dates and a WebView table of its individual test results. The user can step through the record
 * set or print a label for the record on screen. The lifecycle methods build a shared process BA,
 * wait for the first layout pass, then raise "globals", "activity_create" and "activity_resume",
 * which reach the static underscore methods. _globals must run first because it builds the view
 * wrappers, the cursor and tableCss. All record data moves through resultsCursor, which
 * _navigaterecord positions before filling the labels, modmain's label globals, the results table
 * and the photo.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.jpegutils.ExifUtils;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import com.rootsoft.bitmaplibrary.BitmapLibrary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

/**
 * Most state is static because a new instance can replace an older one while the process lives on.
 * mostCurrent picks the instance whose views the static event methods work on.
 */
public class displayresults extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. A null value means no instance is in
	 * front, and WaitForLayout and ResumeMessage check for that before touching views.
	 */
	public static displayresults mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured layout. It stops a late poll from
	 * running afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised. Its value is passed as
	 * the firsttime argument of that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
    /**
     * Created by the first onCreate in the process and reused by every later instance. It raises
     * the events and runs the hooks.
     */
    public static BA processBA;
    /**
     * Belongs to one instance and stays null until afterFirstLayout. onResume uses the null value
     * to tell that creation is still pending.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem call. While it is null, onCreateOptionsMenu adds nothing
     * and returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing. The next onCreate finishes it, so only
     * one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches the subExists lookup for activity_keypress on the first key press, so the check is
     * done once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public Common commonLib = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheadertitle = null;
public WebViewWrapper _wbvtable = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgphoto = null;
/**
 * File name from the Photo column of the shown record. An empty value means the record has no
 * photo; _loadphoto looks for the file in starter's photos folder.
 */
public static String photoFileName = "";
public anywheresoftware.b4a.objects.LabelWrapper _lblphotoprompt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblappid = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblappidvalue = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldescription = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldescriptionvalue = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsite = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsitevalue = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllocation = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllocationvalue = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltestdate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltestdatevalue = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblengineer = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblengineervalue = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblclass = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblclassvalue = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnotes = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnotesvalue = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrecord = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrecordvalue = null;
public anywheresoftware.b4a.objects.PanelWrapper _iconpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnext = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnprevious = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnprint = null;
/**
 * Rows of the Main table being browsed. It is created empty in _globals, filled by
 * _navigaterecord, and closed by the back key, both back-button handlers and onDestroy.
 */
public SQL.CursorWrapper resultsCursor = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgstatus = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblretest = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblretestvalue = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvisretest = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvisretestvalue = null;
/**
 * Style sheet put into every page built by _buildhtmltable. _globals builds it and sets the header
 * colour from modmain.
 */
public static String tableCss = "";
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
 * Calls the main module's initializeProcessGlobals by reflection, with the class name built from
 * the package name. Any reflection failure is rethrown as an unchecked exception, which stops the
 * activity from being created.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static Class<?> getObject() {
		return displayresults.class;
	}
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in the process builds processBA, loads its table of event subs
		// and records the display density for scaling. A later instance finishes the earlier one
		// kept in previousOne, unless that is itself.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.displayresults");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (displayresults).");
				p.finish();
			}
		}		
        // The BA stays marked as paused until afterFirstLayout raises the create and resume
        // events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Both flags are constants, so the window is always untitled and full screen.
		// requestFeature has to come before setContentView below or the platform rejects it.
		if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Drops the reference to the previous instance's activity BA until afterFirstLayout stores
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resets the flag so the new WaitForLayout polls again. The wait is posted here only when
		// startFromActivity returns true; the runnable is also handed to that call.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then fixes the layout params
	 * to the measured size and runs afterFirstLayout on the current instance once.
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
			// Copies the measured pixel height and width into the layout params, so the root keeps
			// the size it had when the views were first laid out.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once the layout has a size. It builds the activity BA and wrapper, runs
	 * the process globals and then _globals, raises activity_create, and then raises
	 * activity_resume. It does nothing if another instance has become current meanwhile.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.displayresults");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the id counter so ids for views in this activity's layout start again from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode are the extra SHELL and CREATE events raised and the wrapper
        // reinitialized. SHELL is raised only for the first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.displayresults", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (displayresults) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs screen code that can start other activities. If this instance is no
		// longer current, resume is not raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (displayresults) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called by reflection so that menu items
        // added during activity_create are built.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Stores an item for onCreateOptionsMenu. Items added after the menu was built appear only
	 * once the menu is rebuilt.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // The home button is enabled only when an activity_actionbarhomeclick sub exists. A hook
        // that returns true takes over building the menu completely.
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
		// Adds each stored item with its title and optional icon. Items marked addToBar are passed
		// to setShowAsAction by reflection, and each one gets a listener that raises its click
		// event.
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
                    if (bmi.addToBar) {
			android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
		} catch (Exception e) {
			e.printStackTrace();
		}
            }
            // The event name is lower-cased with BA.cul, so an item named "Save" raises
            // "save_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // A selection with this item id raises activity_actionbarhomeclick and is consumed. Every
        // other item goes to the default handling.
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
        super.onStop();
        processBA.runHook("onstop", this, null);
        
    }
    /**
     * Raises activity_windowfocuschanged only when that sub exists, passing the new focus state.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Raises "<eventName>_click" from the UI thread with the item title as the sender, and always
     * reports the click as handled.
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
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook can consume the key first. The back key on API 18 and later is posted and
        // consumed at once, and its handling runs after this call returns. Other keys are handled
        // at once and fall through to the default only if not consumed.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result for back
		 * finishes the activity. A false result for any other key returns false, so the system
		 * handles it.
		 */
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
    @Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same pattern as onKeyDown for activity_keyup: a null or true result consumes the key,
        // and false leaves it to the default handler.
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
		// Stores the new intent so later getIntent calls return it rather than the intent that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skips instances that never finished creation or are no longer current. It dismisses open
        // message boxes and raises activity_pause with isFinishing as the UserClosed flag, then
        // clears mostCurrent. An instance that is paused without finishing is kept in previousOne.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (displayresults) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
		// Closes the record cursor if it still holds a query. It then clears previousOne so no
		// later onCreate tries to finish this instance.
		if (resultsCursor != null && resultsCursor.IsInitialized())
			resultsCursor.Close();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		// Makes this instance current again. During first creation activityBA is still null, and
		// afterFirstLayout raises the resume event instead of this method.
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
        
	}
    /**
     * Posted by onResume and raises activity_resume later. It keeps only a weak reference and
     * skips the event if another instance has become current, or none is, by the time it runs.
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
            BA.LogInfo("** Activity (displayresults) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Passes the result to processBA so a waiting call gets it. The hook receives only the
		// request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals, which must happen before activity_create so the wrappers
	 * exist when the layout loads.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, pairing its name with whether
        // its grant code is 0, which is the platform's granted value.
        for (int i = 0;i < permissions.length;i++) {
            Object[] pair = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, pair);
        }
            
    }

/**
 * Loads the DisplayResults layout, positions the views, then opens the record whose id is in
 * modmain's g_currentrecordid. The query runs again on every creation, not only the first.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("DisplayResults",mostCurrent.activityBA);
_layoutviews();
_navigaterecord(BA.NumberToString(mostCurrent._modmain._g_currentrecordid));
new WebViewSettings();
// Turns off the on-screen zoom buttons of the results WebView.
WebViewSettings.setDisplayZoomControls(mostCurrent._wbvtable.getObject(),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * For back it closes the record cursor, and returning false makes HandleKeyDelayed finish the
 * activity. Any other key returns false and so goes to the default key handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent.resultsCursor.Close();
};
return false;
}
public static String  _activity_resume() throws Exception{
// Reopens starter's shared database if it is not open. Then it loads the record's photo again from
// disk on every resume.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._database.IsInitialized())) { 
mostCurrent._starter._database.Initialize(mostCurrent._starter._mainfolder,mostCurrent._modmain._g_mydatabase,anywheresoftware.b4a.keywords.Common.True);
 };
_loadphoto();
return "";
}
/**
 * Closes the cursor before finishing, so the rows are released when the user leaves with the
 * button.
 */
public static String  _btnback_click() throws Exception{
mostCurrent.resultsCursor.Close();
mostCurrent._activity.Finish();
return "";
}
/**
 * A long press closes the cursor, starts Main and finishes this activity.
 */
public static String  _btnback_longclick() throws Exception{
mostCurrent.resultsCursor.Close();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
mostCurrent._activity.Finish();
return "";
}
/**
 * Moves one row forward. On the last row it shows "No More Results" and leaves the screen as it
 * is.
 */
public static String  _btnnext_click() throws Exception{
_navigaterecord("NEXT");
return "";
}
public static String  _btnprevious_click() throws Exception{
_navigaterecord("PREVIOUS");
return "";
}
/**
 * Prints only when modmain reports the printer ready. The label fields in modmain were set by
 * _navigaterecord for the shown record. After printing, the print button's background is set by
 * modmain.
 */
public static String  _btnprint_click() throws Exception{
if (mostCurrent._modmain._printerready(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._modmain._printlabel(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._modmain._setprintedbackground(mostCurrent.activityBA,mostCurrent._btnprint);
 };
return "";
}
/**
 * Takes "NEXT", "PREVIOUS" or a record ID. It moves the cursor, or reloads it and finds that ID,
 * then fills every value label, the status image and the results table from the current row. It
 * copies the same fields into modmain globals. Both moves that would leave the row range return
 * early with a toast and change nothing.
 */
public static String  _navigaterecord(String _nextprevious) throws Exception{
String _strsql = "";
int _i = 0;
String _testdate = "";
String _mteststatus = "";
if ((_nextprevious).equals("NEXT")) { 
// With 5 rows and position 3, the cursor moves to 4. At position 4 the test 4 < 4 fails, so the
// toast is shown.
if (mostCurrent.resultsCursor.getPosition()<mostCurrent.resultsCursor.getRowCount()-1) { 
mostCurrent.resultsCursor.setPosition((int) (mostCurrent.resultsCursor.getPosition()+1));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No More Results"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
 }else if((_nextprevious).equals("PREVIOUS")) { 
if (mostCurrent.resultsCursor.getPosition()>0) { 
mostCurrent.resultsCursor.setPosition((int) (mostCurrent.resultsCursor.getPosition()-1));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No More Results"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
 }else {
 // Any other value is a record ID: reload the record set and move to that record.
if ((mostCurrent._modmain._g_displayfilter).equals("")) { 
// With no filter set, the set holds every record of the current customer.
_strsql = "SELECT * FROM Main WHERE CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
 }else {
// The filter text is appended directly after the table name, so it must begin with a space and
// carry its own WHERE or ORDER clause.
_strsql = "SELECT * FROM Main"+mostCurrent._modmain._g_displayfilter;
 };
mostCurrent.resultsCursor.setObject(mostCurrent._starter._database.ExecQuery(_strsql));
{
final int step46 = 1;
final int limit46 = (int) (mostCurrent.resultsCursor.getRowCount()-1);
// A linear search that compares the ID column as text with the given ID, for example "42". If no
// row matches, the loop ends with the cursor on the last row.
for (_i = (int) (0) ; (step46 > 0 && _i <= limit46) || (step46 < 0 && _i >= limit46); _i = ((int)(0 + _i + step46)) ) {
mostCurrent.resultsCursor.setPosition(_i);
if ((mostCurrent.resultsCursor.GetString("ID")).equals(_nextprevious)) { 
break;
 };
 }
};
 };
// Shows the position counting from one; row index 2 in a set of 12 shows "3 of 12".
mostCurrent._lblrecordvalue.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent.resultsCursor.getPosition()+1)+" of "+BA.NumberToString(mostCurrent.resultsCursor.getRowCount())));
_loadresultstable(mostCurrent.resultsCursor.GetString("ID"));
mostCurrent._modmain._g_labelvisualonly = anywheresoftware.b4a.keywords.Common.False;
// The visual-only flag in modmain follows _isvisualonly for the record's ID.
if (_isvisualonly(mostCurrent.resultsCursor.GetString("ID"))==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._modmain._g_labelvisualonly = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._modmain._g_labelvisualonly = anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._lblappidvalue.setText(BA.ObjectToCharSequence(mostCurrent.resultsCursor.GetString("AppId")));
mostCurrent._lbldescriptionvalue.setText(BA.ObjectToCharSequence(mostCurrent.resultsCursor.GetString("Description")));
mostCurrent._lblsitevalue.setText(BA.ObjectToCharSequence(mostCurrent.resultsCursor.GetString("Site")));
mostCurrent._lbllocationvalue.setText(BA.ObjectToCharSequence(mostCurrent.resultsCursor.GetString("Location")));
// Copies the shown record's fields into modmain's label globals, so the module keeps the record
// last displayed.
mostCurrent._modmain._g_labelsite = mostCurrent.resultsCursor.GetString("Site");
mostCurrent._modmain._g_labellocation = mostCurrent.resultsCursor.GetString("Location");
mostCurrent._modmain._g_labeldescription = mostCurrent.resultsCursor.GetString("Description");
mostCurrent._modmain._g_labelretestperiod = mostCurrent.resultsCursor.GetString("RetestPeriod");
mostCurrent._modmain._g_labeltestcode = mostCurrent.resultsCursor.GetString("TestCode");
_testdate = mostCurrent.resultsCursor.GetString("TestDate");
 // Label date is day/month/year taken from the stored year-month-day value.
mostCurrent._modmain._g_labeldate = _testdate.substring((int) (8),(int) (10))+"/"+_testdate.substring((int) (5),(int) (7))+"/"+_testdate.substring((int) (0),(int) (4));
mostCurrent._modmain._g_labelappid = mostCurrent.resultsCursor.GetString("AppId");
mostCurrent._modmain._g_labelengineer = mostCurrent.resultsCursor.GetString("Engineer");
mostCurrent._modmain._g_retestperiod = mostCurrent.resultsCursor.GetString("RetestPeriod");
// The date label uses modmain's own formatting, while the label global above uses the fixed
// day/month/year form.
mostCurrent._lbltestdatevalue.setText(BA.ObjectToCharSequence(mostCurrent._modmain._formatdate(mostCurrent.activityBA,_testdate)));
// Each retest label shows the test date moved on by the stored period through
// modmain._addmonthstodate, followed by the raw period in brackets. The visual retest uses its own
// period column.
mostCurrent._lblretestvalue.setText(BA.ObjectToCharSequence(mostCurrent._modmain._addmonthstodate(mostCurrent.activityBA,_testdate,mostCurrent.resultsCursor.GetString("RetestPeriod"))+" ("+mostCurrent.resultsCursor.GetString("RetestPeriod")+")"));
mostCurrent._lblvisretestvalue.setText(BA.ObjectToCharSequence(mostCurrent._modmain._addmonthstodate(mostCurrent.activityBA,_testdate,mostCurrent.resultsCursor.GetString("VisualRetestPeriod"))+" ("+mostCurrent.resultsCursor.GetString("VisualRetestPeriod")+")"));
mostCurrent._lblengineervalue.setText(BA.ObjectToCharSequence(mostCurrent.resultsCursor.GetString("Engineer")));
mostCurrent._lblclassvalue.setText(BA.ObjectToCharSequence(mostCurrent.resultsCursor.GetString("AppClass")));
mostCurrent._lblnotesvalue.setText(BA.ObjectToCharSequence(mostCurrent.resultsCursor.GetString("Notes")));
_mteststatus = mostCurrent.resultsCursor.GetString("OverallStatus");
mostCurrent._modmain._g_testcode = mostCurrent.resultsCursor.GetString("TestCode");
mostCurrent._modmain._g_labelstatus = _mteststatus;
// Only "Pass" and "Fail" show a status image. Any other status clears the image.
if ((_mteststatus).equals("Pass")) { 
mostCurrent._imgstatus.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"InfoPass.png").getObject());
 }else if((_mteststatus).equals("Fail")) { 
mostCurrent._imgstatus.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"InfoFail.png").getObject());
 }else {
mostCurrent._imgstatus.setBitmap((android.graphics.Bitmap) null);
 };
// The record's photo name is stored before _loadphoto so that _activity_resume can reload the same
// photo later.
photoFileName = mostCurrent.resultsCursor.GetString("Photo");
_loadphoto();
return "";
}
/**
 * Runs the query, with _stringargs as parameters when they are not null, and builds an HTML page.
 * The page holds the tableCss styles, a header row of column names and one row per result row. The
 * cursor is closed before the text is returned.
 */
public static String  _buildhtmltable(SQL _sql,String _query,String[] _stringargs,int _limit,boolean _clickable) throws Exception{
SQL.CursorWrapper _cur = null;
int _rowcount = 0;
StringBuilderWrapper _sb = null;
int _col = 0;
int _row = 0;
_cur = new SQL.CursorWrapper();
if (_stringargs != null) { 
_cur.setObject(_sql.ExecQuery2(_query,_stringargs));
 }else {
_cur.setObject(_sql.ExecQuery(_query));
 };
 // A limit of zero or less shows all rows.
if (_limit>0) { 
// Min with the row count stops a limit beyond the data: limit 10 on 4 rows gives 4.
_rowcount = (int) (anywheresoftware.b4a.keywords.Common.Min(_limit,_cur.getRowCount()));
 }else {
_rowcount = _cur.getRowCount();
 };
_sb = new StringBuilderWrapper();
_sb.Initialize();
_sb.Append("<html><body>").Append("\n");
_sb.Append("<style type='text/css'>").Append(tableCss).Append("</style>").Append("\n");
_sb.Append("<table><tr>").Append("\n");
// The header cells come from the cursor's column names, so the aliases in the query become the
// headings.
for (_col = 0 ; _col <= _cur.getColumnCount()-1; _col++ ) {
_sb.Append("<th>").Append(_cur.GetColumnName(_col)).Append("</th>");
 }
_sb.Append("</tr>").Append("\n");
for (_row = 0 ; _row <= _rowcount-1; _row++ ) {
_cur.setPosition(_row);
// Rows are striped by index: row 0 is plain, row 1 gets the odd class, row 2 is plain again.
if (_row%2==0) { 
_sb.Append("<tr>");
 }else {
_sb.Append("<tr class='odd'>");
 };
for (_col = 0 ; _col <= _cur.getColumnCount()-1; _col++ ) {
 // Column 3 holds the test status; its cell is coloured by the result.
if (_col==3) { 
// A cell that reads "Pass" gets a pale green background and "Fail" a pale red one. Any other text,
// such as a skipped test, gets white.
if ((_cur.GetString2(_col)).equals("Pass")) { 
_sb.Append("<td BGCOLOR=\"#ccffcc\">");
 }else if((_cur.GetString2(_col)).equals("Fail")) { 
_sb.Append("<td BGCOLOR=\"#ffcccc\">");
 }else {
_sb.Append("<td BGCOLOR=\"#ffffff\">");
 };
 }else {
_sb.Append("<td>");
 };
if (_clickable) { 
 // The link target encodes column and row of the cell.
_sb.Append("<a href='http://").Append(BA.NumberToString(_col)).Append(".");
_sb.Append(BA.NumberToString(_row));
_sb.Append(".com'>").Append(_cur.GetString2(_col)).Append("</a>");
 }else {
_sb.Append(_cur.GetString2(_col));
 };
_sb.Append("</td>");
 }
_sb.Append("</tr>").Append("\n");
 }
// The cursor is closed here because only the built text leaves this method.
_cur.Close();
_sb.Append("</table></body></html>");
return _sb.ToString();
}
/**
 * Creates fresh wrappers for every view, the record cursor and the photo name, then builds
 * tableCss. Raised through the globals event before activity_create, so LoadLayout can bind views
 * to these wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblheadertitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._wbvtable = new WebViewWrapper();
mostCurrent._imgphoto = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblphotoprompt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblappid = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblappidvalue = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldescription = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldescriptionvalue = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsite = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsitevalue = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllocation = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllocationvalue = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltestdate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltestdatevalue = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblengineer = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblengineervalue = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblclass = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblclassvalue = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnotes = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnotesvalue = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblrecord = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblrecordvalue = new anywheresoftware.b4a.objects.LabelWrapper();
tableCss = "";
mostCurrent._iconpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnnext = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnprevious = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnprint = new anywheresoftware.b4a.objects.ButtonWrapper();
// An empty wrapper until _navigaterecord sets a query result into it.
mostCurrent.resultsCursor = new SQL.CursorWrapper();
photoFileName = "";
mostCurrent._imgstatus = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblretest = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblretestvalue = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblvisretest = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblvisretestvalue = new anywheresoftware.b4a.objects.LabelWrapper();
// Header cells take modmain's g_htmlheadcolour with white bold text. Odd rows get a light
// background and a bottom border, and links look like plain black text.
tableCss = "table {width: 100%;border: 1px solid #FFFFFF;text-align: left; } th { font-weight: bold;\tbackground-color: "+mostCurrent._modmain._g_htmlheadcolour+"; color: white; border-bottom: 1px solid #cef; }td,th {\tpadding: 5px 5px; }.odd {background-color: #def; } .odd td {border-bottom: 1px solid #cef; }a { text-decoration:none; color: #000;}";
return "";
}
/**
 * Opens the full photo screen. _loadphoto has already put the file name in modmain's
 * g_showphotofilename, or cleared it when there is no photo.
 */
public static String  _imgphoto_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"DisplayPhoto");
return "";
}
/**
 * Reads every result row of the record and returns false at the first listed electrical test whose
 * status is not modmain's skip value. A record with no result rows, or only skipped listed tests,
 * counts as visual only.
 */
public static boolean  _isvisualonly(String _mainkeyid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _strsql = "";
boolean _mvisualonly = false;
int _i = 0;
String _tests_to_check = "";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Test names are joined with slashes into one string, and each row's test name is looked up in it
// as text.
_tests_to_check = "Polarity/Continuity/Insulation/Leakage/RCD X1/RCD X5/RCD x1 0/RCD x1 180/RCD x5 0/RCD x5 180/";
 // Visual only unless one of the electrical tests above was not skipped.
_mvisualonly = anywheresoftware.b4a.keywords.Common.True;
// Uses the same aliases as _loadresultstable, so the columns are read as Test and Status.
_strsql = "SELECT  TestDescription as Test, TestLimit as [ Limit] , TestResult as [ Result], TestStatus as Status "+" FROM Results WHERE MainKeyId="+_mainkeyid;
_c.setObject(mostCurrent._starter._database.ExecQuery(_strsql));
{
final int step5 = 1;
final int limit5 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_c.setPosition(_i);
// The check is a substring search, so a trimmed name such as "Leakage" matches, and so does any
// text that appears inside the list.
if (_tests_to_check.contains(_c.GetString("Test").trim())) { 
if ((_c.GetString("Status").trim()).equals(mostCurrent._modmain._c_skip) == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("365339411","My Status: "+_c.GetString("Status").trim(),0);
_mvisualonly = anywheresoftware.b4a.keywords.Common.False;
break;
 };
 };
 }
};
// Closed before logging, so the cursor is released whatever the outcome.
_c.Close();
if (_mvisualonly==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("365339419","NOT VISUAL ONLY",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("365339422","VISUAL ONLY TEST",0);
 };
return _mvisualonly;
}
/**
 * Loads the file sampled down to about the activity's full width and height. When rotate is true,
 * it turns the image by the EXIF Orientation tag; any other tag value leaves it as loaded.
 */
public static CanvasWrapper.BitmapWrapper  _loadscaledbitmap(String _dir,String _filename,int _width,int _height,boolean _rotate) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
BitmapLibrary _bitmaplib = null;
ExifUtils _exif = null;
new CanvasWrapper.BitmapWrapper();
_bmp = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_dir,_filename,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (_rotate) { 
_bitmaplib = new BitmapLibrary();
_exif = new ExifUtils();
try {
_exif.Initialize(_dir,_filename);
 // Turn the bitmap upright according to the EXIF orientation tag.
switch (BA.switchObjectToInt(_exif.getAttribute("Orientation"),BA.NumberToString(3),BA.NumberToString(6),BA.NumberToString(8))) {
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("365011738","3",0);
_bmp.setObject(_bitmaplib.rotateBitmap(_bmp.getObject(),(float) (180)));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.LogImpl("365011741","6",0);
_bmp.setObject(_bitmaplib.rotateBitmap(_bmp.getObject(),(float) (90)));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.LogImpl("365011744","8",0);
_bmp.setObject(_bitmaplib.rotateBitmap(_bmp.getObject(),(float) (270)));
 break; }
default: {
 break; }
}
} 
       catch (Exception e) {
			// If reading the EXIF data or rotating fails, the exception is recorded and the bitmap
			// is returned as it was loaded.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("365011748","ERROR Rotating Image",0);
 };
 };
return _bmp;
}
/**
 * Has three outcomes. A named file that exists is shown, rotated upright, and its name is stored
 * in modmain. A missing named file or an empty name shows the no-image placeholder instead.
 */
public static String  _loadphoto() throws Exception{
if ((photoFileName).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._photosfolder,photoFileName)) { 
// Scaled to the full activity size and turned upright by its EXIF tag before it is placed in the
// photo view.
mostCurrent._imgphoto.setBitmap(_loadscaledbitmap(mostCurrent._starter._photosfolder,photoFileName,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.True).getObject());
mostCurrent._modmain._g_showphotofilename = photoFileName;
 }else {
// A named photo that is missing shows a toast and the placeholder, and clears g_showphotofilename.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Photo Not Found"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgphoto.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"no-image.png").getObject());
mostCurrent._modmain._g_showphotofilename = "";
 };
 }else {
mostCurrent._imgphoto.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"no-image.png").getObject());
mostCurrent._modmain._g_showphotofilename = "";
 };
return "";
}
/**
 * Builds the results table for one record. A limit of 0 shows all rows, and false leaves the cells
 * without links.
 */
public static String  _loadresultstable(String _mainkeyid) throws Exception{
String _strsql = "";
_strsql = "SELECT  TestDescription as Test, TestLimit as [ Limit] , TestResult as [ Result], TestStatus as Status "+" FROM Results WHERE MainKeyId="+_mainkeyid;
mostCurrent._wbvtable.LoadHtml(_buildhtmltable(mostCurrent._starter._database,_strsql,(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0),anywheresoftware.b4a.keywords.Common.False));
return "";
}
/**
 * The screen has no process globals of its own to set up.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sizes and places every view by hand as percentages of the activity. Captions sit at 3% from the
 * left and 17% wide, values at 20% and mostly 40% wide, and the photo and status image in a right
 * column at 63.7%. Each detail row starts where the row above ends.
 */
public static String  _layoutviews() throws Exception{
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
// modmain places the header images and title text for this screen.
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Review Appliances",mostCurrent._imgheader);
// The photo prompt and the first detail row both start 10 dip below the title image.
mostCurrent._lblphotoprompt.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblphotoprompt.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lblphotoprompt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (36),mostCurrent.activityBA));
mostCurrent._lblphotoprompt.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.5),mostCurrent.activityBA));
mostCurrent._modmain._stylesmalllabel(mostCurrent.activityBA,mostCurrent._lblphotoprompt);
mostCurrent._imgphoto.setTop((int) (mostCurrent._lblphotoprompt.getTop()+mostCurrent._lblphotoprompt.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._imgphoto.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (63.7),mostCurrent.activityBA));
mostCurrent._imgphoto.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.3),mostCurrent.activityBA));
mostCurrent._imgphoto.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._imgstatus.setTop((int) (mostCurrent._imgphoto.getTop()+mostCurrent._imgphoto.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7))));
mostCurrent._imgstatus.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (63.7),mostCurrent.activityBA));
mostCurrent._imgstatus.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.3),mostCurrent.activityBA));
mostCurrent._imgstatus.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// Every detail row is 3.8% of the activity height, for example 38 pixels on a 1000-pixel-tall
// screen.
int _datalabelheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.8),mostCurrent.activityBA);
mostCurrent._lblappid.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblappid.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblappid.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._lblappid.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblappid);
mostCurrent._lblappidvalue.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblappidvalue.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lblappidvalue.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lblappidvalue.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblappidvalue);
// Each caption and its value share the bottom of the row above as their top, with no gap.
mostCurrent._lbldescription.setTop((int) (mostCurrent._lblappid.getTop()+mostCurrent._lblappid.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lbldescription.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbldescription.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._lbldescription.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbldescription);
mostCurrent._lbldescriptionvalue.setTop((int) (mostCurrent._lblappid.getTop()+mostCurrent._lblappid.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lbldescriptionvalue.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lbldescriptionvalue.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lbldescriptionvalue.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbldescriptionvalue);
// Description, site, location and test date values are set to a single line by modmain, so long
// text does not push past the row height.
mostCurrent._modmain._setlabelsingleline(mostCurrent.activityBA,mostCurrent._lbldescriptionvalue);
mostCurrent._lblsite.setTop((int) (mostCurrent._lbldescription.getTop()+mostCurrent._lbldescription.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblsite.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblsite.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._lblsite.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblsite);
mostCurrent._lblsitevalue.setTop((int) (mostCurrent._lbldescription.getTop()+mostCurrent._lbldescription.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblsitevalue.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lblsitevalue.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lblsitevalue.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblsitevalue);
mostCurrent._modmain._setlabelsingleline(mostCurrent.activityBA,mostCurrent._lblsitevalue);
mostCurrent._lbllocation.setTop((int) (mostCurrent._lblsite.getTop()+mostCurrent._lblsite.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lbllocation.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbllocation.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._lbllocation.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbllocation);
mostCurrent._lbllocationvalue.setTop((int) (mostCurrent._lblsite.getTop()+mostCurrent._lblsite.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lbllocationvalue.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lbllocationvalue.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lbllocationvalue.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbllocationvalue);
mostCurrent._modmain._setlabelsingleline(mostCurrent.activityBA,mostCurrent._lbllocationvalue);
mostCurrent._lbltestdate.setTop((int) (mostCurrent._lbllocation.getTop()+mostCurrent._lbllocation.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lbltestdate.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbltestdate.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._lbltestdate.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbltestdate);
mostCurrent._lbltestdatevalue.setTop((int) (mostCurrent._lbllocation.getTop()+mostCurrent._lbllocation.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lbltestdatevalue.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lbltestdatevalue.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lbltestdatevalue.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbltestdatevalue);
mostCurrent._modmain._setlabelsingleline(mostCurrent.activityBA,mostCurrent._lbltestdatevalue);
mostCurrent._lblengineer.setTop((int) (mostCurrent._lbltestdate.getTop()+mostCurrent._lbltestdate.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblengineer.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblengineer.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._lblengineer.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblengineer);
mostCurrent._lblengineervalue.setTop((int) (mostCurrent._lbltestdate.getTop()+mostCurrent._lbltestdate.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblengineervalue.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lblengineervalue.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lblengineervalue.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblengineervalue);
mostCurrent._lblclass.setTop((int) (mostCurrent._lblengineer.getTop()+mostCurrent._lblengineer.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblclass.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblclass.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._lblclass.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblclass);
mostCurrent._lblclassvalue.setTop((int) (mostCurrent._lblengineer.getTop()+mostCurrent._lblengineer.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblclassvalue.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lblclassvalue.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lblclassvalue.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblclassvalue);
mostCurrent._lblretest.setTop((int) (mostCurrent._lblclass.getTop()+mostCurrent._lblclass.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblretest.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblretest.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._lblretest.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblretest);
mostCurrent._lblretestvalue.setTop((int) (mostCurrent._lblclass.getTop()+mostCurrent._lblclass.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblretestvalue.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
// The two retest values are 79% wide because they hold a date plus the period in brackets and
// reach under the photo column.
mostCurrent._lblretestvalue.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (79),mostCurrent.activityBA));
mostCurrent._lblretestvalue.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblretestvalue);
mostCurrent._lblvisretest.setTop((int) (mostCurrent._lblretest.getTop()+mostCurrent._lblretest.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblvisretest.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblvisretest.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._lblvisretest.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblvisretest);
mostCurrent._lblvisretestvalue.setTop((int) (mostCurrent._lblretest.getTop()+mostCurrent._lblretest.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblvisretestvalue.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lblvisretestvalue.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (79),mostCurrent.activityBA));
mostCurrent._lblvisretestvalue.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblvisretestvalue);
mostCurrent._lblnotes.setTop((int) (mostCurrent._lblvisretest.getTop()+mostCurrent._lblvisretest.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblnotes.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblnotes.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._lblnotes.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblnotes);
mostCurrent._lblnotesvalue.setTop((int) (mostCurrent._lblvisretest.getTop()+mostCurrent._lblvisretest.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblnotesvalue.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lblnotesvalue.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
// Notes are two and a half rows tall; with 38-pixel rows that is 95 pixels.
mostCurrent._lblnotesvalue.setHeight((int) (_datalabelheight*2.5));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblnotesvalue);
// The record counter row sits straight below the taller notes value.
mostCurrent._lblrecord.setTop((int) (mostCurrent._lblnotesvalue.getTop()+mostCurrent._lblnotesvalue.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblrecord.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblrecord.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._lblrecord.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblrecord);
mostCurrent._lblrecordvalue.setTop((int) (mostCurrent._lblnotesvalue.getTop()+mostCurrent._lblnotesvalue.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblrecordvalue.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lblrecordvalue.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lblrecordvalue.setHeight(_datalabelheight);
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblrecordvalue);
// The results table starts half the activity height below the bottom of the title image and is 35%
// tall across the full width.
mostCurrent._wbvtable.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)));
mostCurrent._wbvtable.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._wbvtable.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._wbvtable.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA));
// modmain lays out the icon panel that the bottom buttons sit over.
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// The four buttons share a row at 93% of the height, at 10%, 33%, 59% and 80% from the left. Their
// height is set from the width percentage, so each one is square.
mostCurrent._btnback.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnback.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnback.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnback.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnnext.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnnext.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (59),mostCurrent.activityBA));
mostCurrent._btnnext.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnnext.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnprevious.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnprevious.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._btnprevious.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnprevious.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnprint.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnprint.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._btnprint.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnprint.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
}

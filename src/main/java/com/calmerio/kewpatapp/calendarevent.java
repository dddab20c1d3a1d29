/*
 * Lets the user turn a customer's stored test records into device calendar events with reminders,
 * and runs the screen's Android lifecycle through the B4A runtime. onCreate builds the
 * process-wide BA once, and WaitForLayout polls until the layout has a size. afterFirstLayout then
 * raises the globals, activity_create and activity_resume events, and those reach the static
 * underscore methods through mostCurrent. Choosing a type in spntype queries the Main table and
 * fills lstevents, with a header row first, and eventCounts in step with it. OK then walks that
 * list and creates one event per date row in the chosen calendar.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class calendarevent extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen; set in onCreate and onResume, cleared in onPause,
	 * and read by every static event handler, so handlers must only run while it is non-null.
	 */
	public static calendarevent mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width, so later polls and stale posted
	 * runnables stop.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, then cleared after the first create of the
	 * process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created by the first onCreate and kept across instances; event raising,
	 * hooks and the Starter-service start all go through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so that a later onCreate can finish
     * it and leave one live copy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached lookup of whether an activity_keypress sub exists: null until the first key press,
     * then fixed for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheadertitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _iconpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
public com.calmerio.kewpatapp.slspinner _spncalendar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcalendar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsubject = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsubject = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldescription = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdescription = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblreminder = null;
public com.calmerio.kewpatapp.slspinner _spnreminder = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblevents = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstevents = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltype = null;
public com.calmerio.kewpatapp.slspinner _spntype = null;
/**
 * Calendars available on the device; its values fill spncalendar in order, and the key at the same
 * index is read as the numeric calendar id.
 */
public anywheresoftware.b4a.objects.collections.Map calendarMap = null;
public edsmith.calendar.Calendar calendar = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper cursor = null;
/**
 * Number of Main rows for the current customer, recounted on each type choice and written into
 * every event's notes.
 */
public static int totalTests = 0;
/**
 * Parallel to lstevents shifted by one for the header: entry i-1 belongs to list item i and holds
 * 0 or a per-day count string.
 */
public anywheresoftware.b4a.objects.collections.List eventCounts = null;
public b4a.example.dateutils dateUtils = null;
public com.calmerio.kewpatapp.main main2 = null;
public com.calmerio.kewpatapp.memoryoptions memoryOptions = null;
public com.calmerio.kewpatapp.logopopup logoPopup = null;
public com.calmerio.kewpatapp.labelsettings labelSettings = null;
public com.calmerio.kewpatapp.modmain modMain = null;
public com.calmerio.kewpatapp.autotestedit autoTestEdit = null;
public com.calmerio.kewpatapp.customerlist customerList = null;
public com.calmerio.kewpatapp.riskassess riskAssess = null;
public com.calmerio.kewpatapp.classimanual classIManual = null;
public com.calmerio.kewpatapp.classiimanual classIIManual = null;
public com.calmerio.kewpatapp.customersmenu customersMenu = null;
public com.calmerio.kewpatapp.reviewassets reviewAssets = null;
public com.calmerio.kewpatapp.systemsettings systemSettings = null;
public com.calmerio.kewpatapp.aboutapp aboutApp = null;
public com.calmerio.kewpatapp.photo photo = null;
public com.calmerio.kewpatapp.filter filter = null;
public com.calmerio.kewpatapp.listitems listItems = null;
public com.calmerio.kewpatapp.testcodepopup testCodePopup = null;
public com.calmerio.kewpatapp.patscreen patScreen = null;
public com.calmerio.kewpatapp.nfcwrite nfcWrite = null;
public com.calmerio.kewpatapp.editdetails editDetails = null;
public com.calmerio.kewpatapp.starter starter = null;
public com.calmerio.kewpatapp.pricerepair priceRepair = null;
public com.calmerio.kewpatapp.patfinal patFinal = null;
public com.calmerio.kewpatapp.setupmenu setupMenu = null;
public com.calmerio.kewpatapp.displayresults displayResults = null;
public com.calmerio.kewpatapp.help help = null;
public com.calmerio.kewpatapp.iecmanual iecManual = null;
public com.calmerio.kewpatapp.rcdmanual rcdManual = null;
public com.calmerio.kewpatapp.resistancecalc resistanceCalc = null;
public com.calmerio.kewpatapp.patsettings patSettings = null;
public com.calmerio.kewpatapp.autotestmenu autoTestMenu = null;
public com.calmerio.kewpatapp.summarytests summaryTests = null;
public com.calmerio.kewpatapp.listfiles listFiles = null;
public com.calmerio.kewpatapp.customerdetails customerDetails = null;
public com.calmerio.kewpatapp.autotestlist autoTestList = null;
public com.calmerio.kewpatapp.extrainfo extraInfo = null;
public com.calmerio.kewpatapp.filetransferwifi fileTransferWifi = null;
public com.calmerio.kewpatapp.testsettings testSettings = null;
public com.calmerio.kewpatapp.patvisual patVisual = null;
public com.calmerio.kewpatapp.filetranser fileTranser = null;
public com.calmerio.kewpatapp.patlog patLog = null;
public com.calmerio.kewpatapp.autotestdetails autoTestDetails = null;
public com.calmerio.kewpatapp.summarygraphs summaryGraphs = null;
public com.calmerio.kewpatapp.barcodescan barcodeScan = null;
public com.calmerio.kewpatapp.visualquestions visualQuestions = null;
public com.calmerio.kewpatapp.displayphoto displayPhoto = null;
public com.calmerio.kewpatapp.toast toast = null;
public com.calmerio.kewpatapp.httputils2service httpUtils2Service = null;
public com.calmerio.kewpatapp.b4xcollections b4xCollections = null;

/**
 * Gives the class itself so the runtime can refer to this activity by type.
 */
public static Class<?> getObject() {
		return calendarevent.class;
	}

    @Override
public void onCreate(Bundle savedInstanceState) {
        // The first instance in a process builds processBA and sets the density scale; a later one
        // instead finishes any paused, unfinished instance left in previousOne.
        super.onCreate(savedInstanceState);
		  mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.calendarevent");
			processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		    BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (calendarevent).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout raises the resume event, so events sent meanwhile
        // see a paused activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Title removal must be requested before setContentView below, or Android rejects the
		// feature request.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Clears the shared activity link until this instance has built its own activityBA after
        // layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poll is only posted when startFromActivity returns true; otherwise it is left to the
        // helper to run the WaitForLayout it was given.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a non-zero width, then pins the measured
	 * size into the layout params and continues creation once.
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
			// Fixing the measured height and width here keeps later percentage-based sizing tied
			// to this first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs only for the current instance: builds activityBA and the activity wrapper, resets view
	 * ids, initializes globals, raises create and then resume, and refreshes the options menu.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.calendarevent");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode SHELL is raised once per process and CREATE on each create, then the
        // wrapper is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.calendarevent", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (calendarevent) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Checked again after activity_create because the handler may have started another
		// activity or finished this one, in which case resume is skipped.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (calendarevent) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the menu is rebuilt from items added
        // during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
        	try {
        		android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        }
	}
    /**
     * Collects items lazily; the list is read only when onCreateOptionsMenu builds the menu.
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
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists; a failure is printed and the menu still
            // builds.
            if (processBA.subExists("activity_actionbarhomeclick")) {
	    		Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
    				getClass().getMethod("getActionBar").invoke(this), true);
            }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
        // A hook that returns true takes over the whole menu; with no items added, false means no
        // menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set for items marked
				        // addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item's click raises the lowercased event name plus "_click", with the item
			// title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection; every other
    // item falls through to Android.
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
   // Only raised when the sub exists, so the runtime is not asked for a missing handler.
   if (processBA.subExists("activity_windowfocuschanged"))
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Holds the lowercased event name for one menu item and forwards its click through the UI
	 * event path, always reporting it as handled.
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
		
		// A hook returning true consumes the key before any keypress sub is consulted.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key (code 4) is handled in a posted runnable, and the
			// press is reported as consumed at once.
			if (keyCode == 4 && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				if (hk.runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress with the key code, either at once or later from the handler queue
	 * using kc.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the sub handled the key; false on the back key finishes
			// the activity, and false on any other key goes to Android's default.
			if (res == null || res == true)
                return true;
            else if (keyCode == 4) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result from activity_keyup consumes the key; false falls through to
			// the default handling.
			if (res == null || res == true) {
                return true;
            }
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Ignored before afterFirstLayout has built _activity, and for any instance that is no
        // longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause is raised with whether the user
		// is closing the screen.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (calendarevent) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent before the hook means handlers that test it see no live screen
        // after pause.
        mostCurrent = null;

        // Only an instance paused without finishing is remembered, so a new onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted so it runs after the current lifecycle callback returns; on
        // first creation afterFirstLayout raises it instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the activity it was posted for is still the current one when
     * it runs.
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
            BA.LogInfo("** Activity (calendarevent) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to the runtime first, which routes it to the waiting caller; the hook
		// receives only the codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Runs the globals sub, which assigns fresh view wrappers and collections to mostCurrent.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}


@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult per permission, with true when its grant result is 0,
    // Android's PERMISSION_GRANTED.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

/**
 * Calls the static initializeProcessGlobals of the package's main class by reflection; any failure
 * is rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
// The layout must load before _layoutviewssetup, which positions the views it creates.
mostCurrent._activity.LoadLayout("CalendarEvent",mostCurrent.activityBA);
_layoutviewssetup();
mostCurrent.calendarMap.Initialize();
mostCurrent.calendar.Initialize(processBA);
// The map is replaced by the calendar list just fetched, so the Initialize above only covers the
// case where that call fails.
mostCurrent.calendarMap = mostCurrent.calendar.GetListOfAllCalendars(anywheresoftware.b4a.keywords.Common.True);
{
final int step22 = 1;
final int limit22 = (int) (mostCurrent.calendarMap.getSize()-1);
_i = (int) (0) ;
// Adds each calendar name in map order, so spinner index i lines up with the map key read in
// _addcalendarevent.
for (;_i <= limit22 ;_i = _i + step22 ) {
mostCurrent._spncalendar._additem(BA.ObjectToString(mostCurrent.calendarMap.GetValueAt(_i)));
 }
};
mostCurrent._spnreminder._additem("NONE");
mostCurrent._spnreminder._additem("1 Day");
mostCurrent._spnreminder._additem("2 Days");
mostCurrent._spnreminder._additem("3 Days");
mostCurrent._spnreminder._additem("4 Days");
mostCurrent._spnreminder._additem("5 Days");
mostCurrent._spnreminder._additem("1 Week");
mostCurrent._spnreminder._additem("2 Weeks");
mostCurrent._spnreminder._additem("3 Weeks");
// Index 1 preselects "1 Day", so a reminder is set unless the user picks NONE.
mostCurrent._spnreminder._setselectedindex((int) (1));
mostCurrent._spntype._additem("NONE");
mostCurrent._spntype._additem("First Combined Retest");
mostCurrent._spntype._additem("First Visual Retest");
mostCurrent._spntype._additem("All Combined Retest");
mostCurrent._spntype._additem("All Visual Retest");
mostCurrent._spntype._additem("Both Visual & Combined");
// The subject defaults to the current customer's name and can be edited before adding.
mostCurrent._txtsubject.setText(BA.ObjectToCharSequence(mostCurrent.modMain._g_currentcustname /*String*/ ));
// eventCounts stays empty until a type is chosen, matching the empty list.
mostCurrent.eventCounts.Initialize();
_set_list_layouts();
return "";
}
/**
 * Closes this screen and returns to whatever activity is beneath it.
 */
public static String  _btnclose_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Starts Main before finishing, so a long press goes back to the main screen rather than the
 * previous one.
 */
public static String  _btnclose_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Main"));
mostCurrent._activity.Finish();
return "";
}
public static String  _btnok_click() throws Exception{
// The shown count excludes the header row. Before any type is chosen the list is empty and the
// text reads -1. Only "Yes" goes ahead, and any other dialog result stops the add.
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("You are about to add "+BA.NumberToString(mostCurrent._lstevents.getSize()-1)+" Events to your calendar."+"\n"+"Continue?"),BA.ObjectToCharSequence("Add Events?"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png").getObject()),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_addevents();
mostCurrent._activity.Finish();
};
return "";
}
/**
 * Same confirmation and add as a click, but afterwards starts Main before finishing the screen.
 */
public static String  _btnok_longclick() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("You are about to add "+BA.NumberToString(mostCurrent._lstevents.getSize()-1)+" Events to your calendar."+"\n"+"Continue?"),BA.ObjectToCharSequence("Add Events?"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png").getObject()),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_addevents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Main"));
mostCurrent._activity.Finish();
};
return "";
}
/**
 * Takes a dd/MM/yyyy date and note text, builds a one-day event at the parsed time, and writes it
 * with a reminder into the calendar chosen in spncalendar.
 */
public static String  _addcalendarevent(String _eventdate,String _notes) throws Exception{
long _starttime = 0L;
int _calid = 0;
// Sets the app-wide date format, which is the pattern _formatdate produces, so DateParse reads the
// list text.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_starttime = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_eventdate);
// shift the parsed date by the local time zone offset (hours to milliseconds)
_starttime = _starttime+(long) (anywheresoftware.b4a.keywords.Common.DateTime.GetTimeZoneOffsetAt(_starttime)*3600000);
// The calendar id is the map key at the spinner's selected index; this depends on the spinner
// being filled in map order.
_calid = (int) (BA.ObjectToNumber(mostCurrent.calendarMap.GetKeyAt(mostCurrent._spncalendar._getselectedindex())));
// Location is the customer's postcode, the end is start plus one day, and the description is the
// notes followed by the user's description text.
mostCurrent.calendar.CreateEventWithReminder(_calid,mostCurrent._txtsubject.getText(),_notes+mostCurrent._txtdescription.getText(),mostCurrent.modMain._g_currentcustpostcode /*String*/ ,_starttime,anywheresoftware.b4a.keywords.Common.DateTime.Add(_starttime,(int) (0),(int) (0),(int) (1)),_getreminderminutes(),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs once per create through initializeGlobals, giving mostCurrent new wrappers before
 * activity_create loads the layout into them.
 */
public static String  _globals() throws Exception{
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblheadertitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._iconpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnclose = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spncalendar = new com.calmerio.kewpatapp.slspinner();
mostCurrent._lblcalendar = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsubject = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtsubject = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lbldescription = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtdescription = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblreminder = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spnreminder = new com.calmerio.kewpatapp.slspinner();
mostCurrent._lblevents = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lstevents = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lbltype = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spntype = new com.calmerio.kewpatapp.slspinner();
mostCurrent.calendarMap = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent.calendar = new edsmith.calendar.Calendar();
mostCurrent.cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// totalTests is static, so this reset also clears any count left by an earlier instance.
totalTests = 0;
mostCurrent.eventCounts = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Sets both edit fields to the normal background and then the given field to the highlight, so
 * exactly the focused one stands out.
 */
public static String  _applyeditbackgrounds(anywheresoftware.b4a.objects.EditTextWrapper _targetedit) throws Exception{
mostCurrent._txtdescription.setBackground((android.graphics.drawable.Drawable)(mostCurrent.modMain._editbackground(mostCurrent.activityBA).getObject()));
mostCurrent._txtsubject.setBackground((android.graphics.drawable.Drawable)(mostCurrent.modMain._editbackground(mostCurrent.activityBA).getObject()));
_targetedit.setBackground((android.graphics.drawable.Drawable)(mostCurrent.modMain._highlightbackground(mostCurrent.activityBA).getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
// Reminder lead time in minutes: the chosen period less nine hours.
public static int  _getreminderminutes() throws Exception{
int _minutes = 0;
_minutes = 0;
if (mostCurrent._spnreminder._getselecteditem().equals((Object)("NONE"))) { 
_minutes = (int) (0);
 }else if(mostCurrent._spnreminder._getselecteditem().equals((Object)("1 Day"))) { 
_minutes = (int) ((60*24)-(60*9));
 }else if(mostCurrent._spnreminder._getselecteditem().equals((Object)("2 Days"))) { 
_minutes = (int) ((60*48)-(60*9));
 }else if(mostCurrent._spnreminder._getselecteditem().equals((Object)("3 Days"))) { 
_minutes = (int) ((60*72)-(60*9));
 }else if(mostCurrent._spnreminder._getselecteditem().equals((Object)("4 Days"))) { 
_minutes = (int) ((60*96)-(60*9));
 }else if(mostCurrent._spnreminder._getselecteditem().equals((Object)("5 Days"))) { 
_minutes = (int) ((60*120)-(60*9));
 }else if(mostCurrent._spnreminder._getselecteditem().equals((Object)("1 Week"))) { 
_minutes = (int) ((60*168)-(60*9));
 }else if(mostCurrent._spnreminder._getselecteditem().equals((Object)("2 Weeks"))) { 
_minutes = (int) ((60*336)-(60*9));
 }else if(mostCurrent._spnreminder._getselecteditem().equals((Object)("3 Weeks"))) { 
_minutes = (int) ((60*504)-(60*9));
 };
return _minutes;
}
/**
 * Builds one shared summary line, then for each date row adds an event whose notes hold that
 * summary plus an optional per-day count.
 */
public static String  _addevents() throws Exception{
String _summary = "";
String _testsdate = "";
int _i = 0;
_summary = "Total Tests for Customer: "+BA.NumberToString(totalTests)+"\n";
// item 0 of the list is the header line
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._lstevents.getSize()-1);
_i = (int) (1) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_testsdate = "";
// Integer 0 entries from the First choices skip the count line. The All choices store the count as
// a string, which never equals the integer 0, so their line is always added.
if ((mostCurrent.eventCounts.Get((int) (_i-1))).equals((Object)(0)) == false) { 
_testsdate = "Tests On this day: "+BA.ObjectToString(mostCurrent.eventCounts.Get((int) (_i-1)))+"\n";
 };
_addcalendarevent(BA.ObjectToString(mostCurrent._lstevents.GetItem(_i)),_summary+_testsdate);
 }
};
// The toast is shown once after all events, and only when tips are set on.
if ((mostCurrent.modMain._g_showtips /*String*/ ).equals(mostCurrent.modMain._c_yes /*String*/ )) { 
mostCurrent.toast._show(mostCurrent.activityBA,"Calendar Event Added",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Two-line items place the retest date at 10% width and its test count at 46%, both 6% tall; the
 * single-line style is used for the header row.
 */
public static String  _set_list_layouts() throws Exception{
mostCurrent._lstevents.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lstevents.getTwoLinesLayout().Label.setTop((int) (0));
mostCurrent._lstevents.getTwoLinesLayout().Label.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lstevents.getTwoLinesLayout().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lstevents.getTwoLinesLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lstevents.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lstevents.getTwoLinesLayout().Label.setTextSize((float) (mostCurrent.modMain._c_lbl_fnt_size /*int*/ ));
mostCurrent._lstevents.getTwoLinesLayout().Label.setTextColor((int) (mostCurrent.modMain._c_lbl_fnt_col /*long*/ ));
mostCurrent._lstevents.getTwoLinesLayout().SecondLabel.setTop((int) (0));
mostCurrent._lstevents.getTwoLinesLayout().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46),mostCurrent.activityBA));
mostCurrent._lstevents.getTwoLinesLayout().SecondLabel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lstevents.getTwoLinesLayout().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lstevents.getTwoLinesLayout().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lstevents.getTwoLinesLayout().SecondLabel.setTextColor((int) (mostCurrent.modMain._c_lbl_fnt_col /*long*/ ));
mostCurrent._lstevents.getTwoLinesLayout().SecondLabel.setTextSize((float) (mostCurrent.modMain._c_lbl_fnt_size /*int*/ ));
mostCurrent._lstevents.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lstevents.getSingleLineLayout().Label.setTextColor(mostCurrent.modMain._g_iconbarcolour /*int*/ );
mostCurrent._lstevents.getSingleLineLayout().Label.setTextSize((float) (mostCurrent.modMain._c_lbl_fnt_size /*int*/ ));
mostCurrent._lstevents.getSingleLineLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lstevents.getSingleLineLayout().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._lstevents.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
return "";
}
/**
 * Lays out a two-column form: labels at 3% width and 30% wide, controls at 33% and 64% wide, each
 * row placed below the row above by 8 or 10 dip.
 */
public static String  _layoutviewssetup() throws Exception{
mostCurrent._activity.setColor(mostCurrent.modMain._c_activity_col /*int*/ );
mostCurrent.modMain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Calendar Events",mostCurrent._imgheader);
// The first row starts 8 dip below the header image, which _layoutheader must have positioned
// first.
mostCurrent._lblcalendar.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
mostCurrent._lblcalendar.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblcalendar.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblcalendar.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent.modMain._stylelabel(mostCurrent.activityBA,mostCurrent._lblcalendar);
mostCurrent._spncalendar._settop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
mostCurrent._spncalendar._setleft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._spncalendar._setwidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),mostCurrent.activityBA));
mostCurrent._spncalendar._setheight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent.modMain._stylespinner(mostCurrent.activityBA,mostCurrent._spncalendar,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltype.setTop((int) (mostCurrent._lblcalendar.getTop()+mostCurrent._lblcalendar.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
mostCurrent._lbltype.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbltype.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lbltype.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent.modMain._stylelabel(mostCurrent.activityBA,mostCurrent._lbltype);
mostCurrent._spntype._settop((int) (mostCurrent._lblcalendar.getTop()+mostCurrent._lblcalendar.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
mostCurrent._spntype._setleft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._spntype._setwidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),mostCurrent.activityBA));
mostCurrent._spntype._setheight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent.modMain._stylespinner(mostCurrent.activityBA,mostCurrent._spntype,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblsubject.setTop((int) (mostCurrent._lbltype.getTop()+mostCurrent._lbltype.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblsubject.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblsubject.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblsubject.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent.modMain._stylelabel(mostCurrent.activityBA,mostCurrent._lblsubject);
mostCurrent._txtsubject.setTop((int) (mostCurrent._lbltype.getTop()+mostCurrent._lbltype.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._txtsubject.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._txtsubject.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),mostCurrent.activityBA));
mostCurrent._txtsubject.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent.modMain._styleedittext(mostCurrent.activityBA,mostCurrent._txtsubject,"");
mostCurrent._lbldescription.setTop((int) (mostCurrent._lblsubject.getTop()+mostCurrent._lblsubject.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lbldescription.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbldescription.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lbldescription.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent.modMain._stylelabel(mostCurrent.activityBA,mostCurrent._lbldescription);
mostCurrent._txtdescription.setTop((int) (mostCurrent._lblsubject.getTop()+mostCurrent._lblsubject.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._txtdescription.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._txtdescription.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),mostCurrent.activityBA));
mostCurrent._txtdescription.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA));
mostCurrent.modMain._styleedittext(mostCurrent.activityBA,mostCurrent._txtdescription,"");
// The events list sits below the description box, and the reminder row sits below the list, so
// changing the list's 24% height moves that row.
mostCurrent._lblevents.setTop((int) (mostCurrent._txtdescription.getTop()+mostCurrent._txtdescription.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblevents.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblevents.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblevents.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent.modMain._stylelabel(mostCurrent.activityBA,mostCurrent._lblevents);
mostCurrent._lstevents.setTop((int) (mostCurrent._txtdescription.getTop()+mostCurrent._txtdescription.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lstevents.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._lstevents.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),mostCurrent.activityBA));
mostCurrent._lstevents.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lstevents.setBackground((android.graphics.drawable.Drawable)(mostCurrent.modMain._altpaneldrawable(mostCurrent.activityBA).getObject()));
mostCurrent._lblreminder.setTop((int) (mostCurrent._lstevents.getTop()+mostCurrent._lstevents.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblreminder.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblreminder.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblreminder.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent.modMain._stylelabel(mostCurrent.activityBA,mostCurrent._lblreminder);
mostCurrent._spnreminder._settop((int) (mostCurrent._lstevents.getTop()+mostCurrent._lstevents.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._spnreminder._setleft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._spnreminder._setwidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),mostCurrent.activityBA));
mostCurrent._spnreminder._setheight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent.modMain._stylespinner(mostCurrent.activityBA,mostCurrent._spnreminder,anywheresoftware.b4a.keywords.Common.False);
mostCurrent.modMain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// The close and OK buttons are placed by screen percentage, not below the form rows, so the form
// must fit above 93% of the height.
mostCurrent._btnclose.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnclose.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._btnclose.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnclose.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnok.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93.5),mostCurrent.activityBA));
mostCurrent._btnok.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (58),mostCurrent.activityBA));
mostCurrent._btnok.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._btnok.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
return "";
}
// Converts a yyyy-MM-dd date string to dd/MM/yyyy.
public static String  _formatdate(String _startdate) throws Exception{
// Picks characters 8-9 as the day, 5-6 as the month and 0-3 as the year, so a string shorter than
// 10 characters throws.
return _startdate.substring((int) (8),(int) (10))+"/"+_startdate.substring((int) (5),(int) (7))+"/"+_startdate.substring((int) (0),(int) (4));
}
/**
 * Rebuilds lstevents and eventCounts for the chosen type from the Main table for the current
 * customer, starting with a header row so the data begins at index 1.
 */
public static String  _spntype_itemclick(int _position,Object _value) throws Exception{
int _i = 0;
mostCurrent.cursor.setObject((android.database.Cursor)(mostCurrent.starter._database /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT * FROM Main WHERE CustomerID="+BA.NumberToString(mostCurrent.modMain._g_currentcustid /*long*/ ))));
// Counts every test row for the customer before the list is rebuilt; _addevents writes this number
// into each event.
totalTests = mostCurrent.cursor.getRowCount();
mostCurrent.cursor.Close();
mostCurrent.eventCounts.Clear();
mostCurrent._lstevents.Clear();
// The header row is the item _addevents skips and the confirmation count subtracts.
mostCurrent._lstevents.AddSingleLine(BA.ObjectToCharSequence("Retest Date & Tests"));
if (mostCurrent._spntype._getselecteditem().equals((Object)("First Combined Retest"))) { 
// SQLite date() adds RetestPeriod months to each TestDate, and min picks the earliest resulting
// date.
mostCurrent.cursor.setObject((android.database.Cursor)(mostCurrent.starter._database /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT min(date(TestDate,'+'|| RetestPeriod||' month')) as MinElecRetest FROM Main Where CustomerId="+BA.NumberToString(mostCurrent.modMain._g_currentcustid /*long*/ ))));
if (mostCurrent.cursor.getRowCount()>=0) { 
mostCurrent.cursor.setPosition((int) (0));
// min over no rows yields a single null row, so a customer without tests gets no date entry and no
// count.
if (mostCurrent.cursor.GetString("MinElecRetest") != null) {
mostCurrent._lstevents.AddTwoLines(BA.ObjectToCharSequence(_formatdate(mostCurrent.cursor.GetString("MinElecRetest"))),BA.ObjectToCharSequence(""));
mostCurrent.eventCounts.Add((Object)(0));
}
mostCurrent.cursor.Close();
 };
 }else if(mostCurrent._spntype._getselecteditem().equals((Object)("First Visual Retest"))) { 
mostCurrent.cursor.setObject((android.database.Cursor)(mostCurrent.starter._database /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT min(date(TestDate,'+'|| VisualRetestPeriod||' month')) as MinVisRetest FROM Main Where CustomerId="+BA.NumberToString(mostCurrent.modMain._g_currentcustid /*long*/ ))));
if (mostCurrent.cursor.getRowCount()>=0) { 
mostCurrent.cursor.setPosition((int) (0));
if (mostCurrent.cursor.GetString("MinVisRetest") != null) {
mostCurrent._lstevents.AddTwoLines(BA.ObjectToCharSequence(_formatdate(mostCurrent.cursor.GetString("MinVisRetest"))),BA.ObjectToCharSequence(""));
mostCurrent.eventCounts.Add((Object)(0));
}
mostCurrent.cursor.Close();
 };
 }else if(mostCurrent._spntype._getselecteditem().equals((Object)("All Combined Retest"))) { 
// Groups tests by the first 10 characters of TestDate, so each test day gives one row with its
// retest date and the number of tests that day, newest first.
mostCurrent.cursor.setObject((android.database.Cursor)(mostCurrent.starter._database /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("Select date(TestDate,'+'|| RetestPeriod||' month') as ElecRetest, count(ID) as CountTests FROM Main Where CustomerId="+BA.NumberToString(mostCurrent.modMain._g_currentcustid /*long*/ )+" group by substr(TestDate,1,10) order by TestDate Desc")));
if (mostCurrent.cursor.getRowCount()>=0) { 
{
final int step23 = 1;
final int limit23 = (int) (mostCurrent.cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
mostCurrent.cursor.setPosition(_i);
mostCurrent._lstevents.AddTwoLines(BA.ObjectToCharSequence(_formatdate(mostCurrent.cursor.GetString("ElecRetest"))),BA.ObjectToCharSequence(mostCurrent.cursor.GetString("CountTests")));
// The count is kept as the column's text and shown as the item's second line.
mostCurrent.eventCounts.Add((Object)(mostCurrent.cursor.GetString("CountTests")));
 }
};
mostCurrent.cursor.Close();
 };
 }else if(mostCurrent._spntype._getselecteditem().equals((Object)("All Visual Retest"))) { 
// Same per-day grouping as the combined case, using VisualRetestPeriod to compute each retest
// date.
mostCurrent.cursor.setObject((android.database.Cursor)(mostCurrent.starter._database /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("Select date(TestDate,'+'|| VisualRetestPeriod||' month') as VisRetest, count(ID) as CountTests FROM Main Where CustomerId="+BA.NumberToString(mostCurrent.modMain._g_currentcustid /*long*/ )+" group by substr(TestDate,1,10) order by TestDate Desc")));
if (mostCurrent.cursor.getRowCount()>=0) { 
{
final int step33 = 1;
final int limit33 = (int) (mostCurrent.cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit33 ;_i = _i + step33 ) {
mostCurrent.cursor.setPosition(_i);
mostCurrent._lstevents.AddTwoLines(BA.ObjectToCharSequence(_formatdate(mostCurrent.cursor.GetString("VisRetest"))),BA.ObjectToCharSequence(mostCurrent.cursor.GetString("CountTests")));
mostCurrent.eventCounts.Add((Object)(mostCurrent.cursor.GetString("CountTests")));
 }
};
mostCurrent.cursor.Close();
 };
 }else if(mostCurrent._spntype._getselecteditem().equals((Object)("Both Visual and Combined"))) { 
 };
return "";
}
/**
 * When highlighting is set on, any focus change on the description field, gained or lost, gives it
 * the highlight background.
 */
public static String  _txtdescription_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent.modMain._g_highlight /*String*/ ).equals(mostCurrent.modMain._c_yes /*String*/ )) { 
_applyeditbackgrounds(mostCurrent._txtdescription);
 };
return "";
}
/**
 * Highlights the subject field on focus change in the same way, when highlighting is set on.
 */
public static String  _txtsubject_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent.modMain._g_highlight /*String*/ ).equals(mostCurrent.modMain._c_yes /*String*/ )) { 
_applyeditbackgrounds(mostCurrent._txtsubject);
 };
return "";
}
}

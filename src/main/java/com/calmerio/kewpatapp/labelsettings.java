/*
 * Runs the screen where the user edits the company, phone, engineer and pat serial text, picks a
 * label template from a list of preview images, sets or clears a company logo, and chooses whether
 * printing is tied to a stored printer address. Android lifecycle callbacks build a BA runtime
 * context and wait until the root layout has a size. They then raise globals and activity_create,
 * after which the static _ methods handle the screen's events. Values come from modmain globals,
 * and _savesettings writes them back and calls modmain's save routines. Shared state lives in
 * static fields such as mostCurrent, processBA, _labeltoprint and _labelindex.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

public class labelsettings extends Activity implements B4AActivity{
	/**
	 * The instance whose events are being handled. It is set in onCreate and onResume and cleared
	 * in onPause, and delayed runnables check it so work aimed at a replaced or paused instance is
	 * dropped. Every static _ method reaches views through it, so those methods only work while an
	 * instance is current.
	 */
	public static labelsettings mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a non-zero layout width; it stops the polling
	 * runnable from running the create sequence twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; it is passed to that
	 * event and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context, created on the first onCreate and kept across instances; event
	 * raising, hooks and handler lookups all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context bound to the layout. It stays null until afterFirstLayout, and onResume
	 * uses that to tell a first start from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Last instance paused without finishing; the next onCreate finishes it so only one copy stays
     * alive. It is held weakly so it does not keep a dead activity reachable, and onDestroy clears
     * it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Delegates by reflection to initializeProcessGlobals on the main class, which is looked up
     * from the package name at run time. Any reflection failure is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
    	 
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
    /** This event will be raised for Android permission prompt result. */
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
        // Raises one permissionresult event per requested permission. A grant result of 0 is
        // Android's PERMISSION_GRANTED, so the second argument is true only for granted entries.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
/**
 * Lazily cached answers to whether the key handlers exist, so subExists runs once per instance
 * instead of on every key press.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is null only on the first creation in this process. Later creations reuse it
        // and instead finish any instance left in previousOne.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.labelsettings");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (labelsettings).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is why the title and
		// full-screen settings are applied here.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the old weak activity context so nothing reaches a previous layout before
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so WaitForLayout polls again for this new layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted only when startFromActivity returns true; otherwise wl
        // is handed to that helper together with processBA.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then pins the layout params
	 * to the measured size and runs afterFirstLayout once, so the create sequence starts only when
	 * the activity has real dimensions.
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
	 * Runs the create sequence in a fixed order: a new activity context, process globals,
	 * _globals, activity_create, then the pause flag is cleared and activity_resume is raised.
	 * _globals must come before activity_create because it creates the wrapper objects that the
	 * layout load and _layoutviews then use.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.labelsettings");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views created by this layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create is also reported to the shell runtime, and SHELL is sent only
        // on the first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.labelsettings", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (labelsettings) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may finish this instance or start another. onPause then clears
		// mostCurrent, and the resume step below is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (labelsettings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11. It is called by reflection so that menu items
        // added during activity_create get shown; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
				
			}
		}
	}

    /**
     * Collects the items registered during create; onCreateOptionsMenu turns them into real menu
     * entries.
     */
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new java.util.ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an actionbarhomeclick handler
            // exists. Reflection keeps this callable where ActionBar is absent, and failures are
            // only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when there are no items keeps the menu from being shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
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
			// The click event name is the item's event name in lower case plus _click; for
			// example, an event name Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
    // Always returns true, so the menu is shown whatever the hook does.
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
       // The focus event is raised only when its handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
		return labelsettings.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Key handling runs in this order: the hook, then activity_keypress if it is defined, then
        // the default handling. On API 18 and later, Back is answered true at once and the handler
        // runs from a posted runnable. If that handler then returns false, runDirectly finishes
        // the activity itself.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Maps the handler's reply. Null or true consumes the key. False on Back finishes the
		 * activity and still reports the key as consumed. False on any other key lets onKeyDown
		 * fall through to the default, so returning false for a volume key keeps the system volume
		 * change.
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Mirrors onKeyDown without the Back special case: the hook first, then activity_keyup,
        // whose null or true reply consumes the key.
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
		// Replacing the stored intent makes later getIntent calls return this newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the activity is paused before the first layout finished, so no
        // pause event is raised for a create that never ran.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is true when the activity is ending and false when it is only going to the
        // background; that value is passed to activity_pause as UserClosed.
        BA.LogInfo("** Activity (labelsettings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent cleared, any pending ResumeMessage or WaitForLayout run exits early.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised, so it runs after onResume returns.
        	// ResumeMessage drops it if another instance has become current by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its target weakly and compares it with mostCurrent when it runs.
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
            BA.LogInfo("** Activity (labelsettings) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first; the hook then receives only the request and result
		// codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals handler, _globals, which recreates every view wrapper and resets
	 * _labeltoprint and _labelindex on each creation.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgyourlogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheadertitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblyourcompany = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblyourengineer = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpatserial = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblyourphone = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllogo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllabeltoprint = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtyourcompany = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtyourengineer = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtpatserial = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtyourphone = null;
public anywheresoftware.b4a.objects.PanelWrapper _iconpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlogo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
public flm.b4a.betterdialogs.BetterDialogs _dialogs = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlabel = null;
public anywheresoftware.b4a.objects.collections.List _labellist = null;
/**
 * Static, so it survives between instances, but _globals resets it to empty on every creation. An
 * empty value tells _savesettings to keep the stored label name.
 */
public static String _labeltoprint = "";
/**
 * The position of the chosen label in _labellist, which is also the number in its labN.png preview
 * file name.
 */
public static int _labelindex = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblmacaddress = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmaconly = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglmaconly = null;
public b4a.example.dateutils _dateutils = null;
public com.calmerio.kewpatapp.main _main_2 = null;
public com.calmerio.kewpatapp.memoryoptions _memoryoptions = null;
public com.calmerio.kewpatapp.logopopup _logopopup = null;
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
 * Resets all four edit fields to the normal background and then highlights _et, so at most one
 * field looks highlighted after each call.
 */
public static String  _applyeditbackgrounds(EditTextWrapper _et) throws Exception{
mostCurrent._txtpatserial.setBackground(modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtyourcompany.setBackground(modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtyourphone.setBackground(modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtyourengineer.setBackground(modmain._editbackground(mostCurrent.activityBA).getObject());
// highlight the field that has the focus
_et.setBackground(modmain._highlightbackground(mostCurrent.activityBA).getObject());
return "";
}
/**
 * Loads and positions the views, fills the fields from modmain globals, shows the logo, rebuilds
 * the label list, then works out which label is current and how the printer toggle starts.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("LabelSettings",mostCurrent.activityBA);
_layoutviews();
mostCurrent._txtyourcompany.setText(BA.ObjectToCharSequence(modmain._g_yourcompany));
mostCurrent._txtyourengineer.setText(BA.ObjectToCharSequence(modmain._g_yourengineer));
mostCurrent._txtyourphone.setText(BA.ObjectToCharSequence(modmain._g_yourphone));
mostCurrent._txtpatserial.setText(BA.ObjectToCharSequence(modmain._g_patserial));
_show_logo();
_initlabellist();
Common.LogImpl("39175056","Label to Print "+modmain._g_labeltoprint,0);
// A saved label name is matched against the list by exact text, and its position selects the
// preview. For example, Std 41x25 Pass Fail Barcode sits at position 2, so lab2.png loads and
// _labelindex becomes 2. A name that is not in the list leaves _labeltoprint empty and the preview
// blank.
if (modmain._g_labeltoprint.equals("") == false) { 
if (mostCurrent._labellist.IndexOf(modmain._g_labeltoprint)>-1) { 
int _ix = mostCurrent._labellist.IndexOf(modmain._g_labeltoprint);
Common.LogImpl("39175061","Index Of Label To Print "+BA.NumberToString(_ix),0);
mostCurrent._imglabel.setBitmap(Common.LoadBitmap(File.getDirAssets(),"lab"+BA.NumberToString(_ix)+".png").getObject());
_labeltoprint = modmain._g_labeltoprint;
_labelindex = _ix;
 }
 }else {
// With no saved label, the first list entry and lab0.png become the default, and the name is
// written straight to modmain.
modmain._g_labeltoprint = "Std 41x25 Pass Fail";
mostCurrent._imglabel.setBitmap(Common.LoadBitmap(File.getDirAssets(),"lab0.png").getObject());
_labeltoprint = modmain._g_labeltoprint;
_labelindex = 0;
 }
// The serial field falls back to g_smartpatssid only when the stored serial is empty.
if (mostCurrent._txtpatserial.getText().equals("") && modmain._g_smartpatssid.equals("") == false) { 
mostCurrent._txtpatserial.setText(BA.ObjectToCharSequence(modmain._g_smartpatssid));
 }
// A stored printer address turns the toggle on and names that printer; an empty store means any
// printer.
if (modmain._g_printermacstore.equals("") == false) { 
mostCurrent._lblmacaddress.setText(BA.ObjectToCharSequence("Connect to Printer "+modmain._g_printermacstore));
mostCurrent._tglmaconly.setChecked(true);
 }else {
mostCurrent._tglmaconly.setChecked(false);
mostCurrent._lblmacaddress.setText(BA.ObjectToCharSequence("Connect to ANY Printer"));
 }
// The toggle background is matched to its state here once; afterwards _tglmaconly_click keeps it
// in step.
_set_status(mostCurrent._tglmaconly);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on every resume, including right after create. The list is rebuilt because _btnlabel_click
 * replaces its entries with styled text. A non-empty g_returnfilename with type JPG means a logo
 * file was chosen and must be imported.
 */
public static String  _activity_resume() throws Exception{
_initlabellist();
if (modmain._g_returnfilename.equals("") == false) { 
if (modmain._g_listfilestype.equals("JPG")) { 
_importlogo();
 }
 }
return "";
}
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btncancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * A long press returns to Main instead of only closing this screen.
 */
public static String  _btncancel_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
mostCurrent._activity.Finish();
return "";
}
/**
 * Starts the label picker as a resumable sub; this call returns once the sub first waits for the
 * dialog.
 */
public static void  _btnlabel_click() throws Exception{
ResumableSub_btnLabel_Click rsub = new ResumableSub_btnLabel_Click(null);
rsub.resume(processBA, null);
}
/**
 * Each case is one step. state names the next step and break loops back into the switch, while
 * return suspends until WaitFor resumes the sub with the dialog result. The path is: 0 rebuilds
 * the list, 1 sets up a loop over every index, 9 tests the loop, 3 styles one entry, 10
 * increments, 4 shows the dialog and suspends, 11 reads the choice, 5 checks for cancel, 7 applies
 * it and 8 ends at -1.
 */
public static class ResumableSub_btnLabel_Click extends BA.ResumableSub {
/**
 * parent is passed as null. Every member read through it is static, which Java resolves by type,
 * so those reads do not dereference it.
 */
public ResumableSub_btnLabel_Click(com.calmerio.kewpatapp.labelsettings parent) {
this.parent = parent;
}
com.calmerio.kewpatapp.labelsettings parent;
int limit2;
int step2;
int _x = 0;
CSBuilder _cs = null;
int _index = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_initlabellist();
if (true) break;

case 1:
// build a list entry with a preview image for every label
this.state = 4;
step2 = 1;
// With the 16 names from _initlabellist, limit2 is 15 and _x runs from 0 to 15, pairing each entry
// _x with the file lab_x.png.
limit2 = parent.mostCurrent._labellist.getSize()-1;
_x = (int) (0) ;
this.state = 9;
if (true) break;

case 3:
this.state = 10;
_cs = new CSBuilder();
// Each entry becomes the label picture scaled to 60% of the activity width and 20% of its height,
// followed by the name in a fixed colour. On a 1080 by 1920 activity the picture is 648 by 384
// pixels.
_cs.Initialize().Size((int) (14)).Image(Common.LoadBitmap(File.getDirAssets(),"lab"+BA.NumberToString(_x)+".png").getObject(),(int) (parent.mostCurrent._activity.getWidth()*0.6),(int) (parent.mostCurrent._activity.getHeight()*0.2),true).Color(Colors.White).Pop();
_cs.Color(Colors.ARGB((int) (255),(int) (0x0b),(int) (0x8a),(int) (0x81))).Append(BA.ObjectToCharSequence("         "+BA.ObjectToString(parent.mostCurrent._labellist.Get(_x))+"\n")).PopAll();
// Entries are replaced in place, so the list holds no plain names until _initlabellist runs again.
parent.mostCurrent._labellist.Set(_x,(Object)(_cs.getObject()));
 if (true) break;

case 4:
this.state = 5;
// The dialog preselects the current _labelindex. Its result comes back as inputlist_result and
// reaches this sub through WaitFor.
anywheresoftware.b4a.keywords.Common.InputListAsync(parent.mostCurrent._labellist,BA.ObjectToCharSequence("Select Label"),parent._labelindex,parent.processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", parent.processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 5;
// result[0] is the chosen position, or DialogResponse.CANCEL when the dialog is dismissed.
_index = (Integer) result[0];
if (true) break;

case 5:
this.state = 8;
// A cancel leaves the current label and preview untouched.
if (_index!=DialogResponse.CANCEL) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
parent._labeltoprint = BA.ObjectToString(parent.mostCurrent._labellist.Get(_index));
// drop the image placeholder and padding from the styled entry
parent._labeltoprint = parent._labeltoprint.replace("_","").trim();
anywheresoftware.b4a.keywords.Common.LogImpl("39437201","Selected Label is: "+parent._labeltoprint,0);
// The preview image and the index follow the same chosen position, so _labeltoprint, _labelindex
// and the image stay consistent.
parent.mostCurrent._imglabel.setBitmap(Common.LoadBitmap(File.getDirAssets(),"lab"+BA.NumberToString(_index)+".png").getObject());
parent._labelindex = _index;
 if (true) break;

case 8:
this.state = -1;
if (true) break;

case 9:
this.state = 4;
// This loop test accepts either sign of step; step2 is set to 1 in case 1.
if ((step2 > 0 && _x <= limit2) || (step2 < 0 && _x >= limit2)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
_x = _x + step2 ;
if (true) break;
}
}
}
}
/**
 * When a logo is set, the user is asked first. Yes clears g_yourlogo, shows the placeholder and
 * does not open the picker. Any other answer falls through to choosing a new file. With no logo
 * set, the picker opens directly.
 */
public static String  _btnlogo_click() throws Exception{
if (modmain._g_yourlogo.equals("") == false) { 
int _r = 0;
_r = Common.Msgbox2(BA.ObjectToCharSequence("This will clear the current logo"),BA.ObjectToCharSequence("Clear Current Logo?"),"Yes","","No",Common.LoadBitmap(File.getDirAssets(),"question.png").getObject(),mostCurrent.activityBA);
if (_r==DialogResponse.POSITIVE) { 
modmain._g_yourlogo = "";
modmain._g_returnfilename = "";
_show_logo();
return "";
 }
 }
// g_returnfilename is cleared before ListFiles starts, so _activity_resume imports only a file
// chosen this time. JPG is the type that resume checks for.
modmain._g_listfilestype = "JPG";
modmain._g_returnfilename = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"ListFiles");
return "";
}
/**
 * Saves the settings before closing, so the caller sees the new values in modmain.
 */
public static String  _btnok_click() throws Exception{
_savesettings();
mostCurrent._activity.Finish();
return "";
}
/**
 * Like OK, but returns to Main after saving.
 */
public static String  _btnok_longclick() throws Exception{
_savesettings();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs before activity_create on every creation, so new wrappers are created each time and none
 * from a destroyed instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._imgyourlogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblheadertitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblyourcompany = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblyourengineer = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpatserial = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblyourphone = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllogo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllabeltoprint = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtyourcompany = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtyourengineer = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtpatserial = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtyourphone = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._iconpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnlogo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._dialogs = new flm.b4a.betterdialogs.BetterDialogs();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imglabel = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnlabel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labellist = new anywheresoftware.b4a.objects.collections.List();
_labeltoprint = "";
_labelindex = 0;
mostCurrent._lblmacaddress = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmaconly = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tglmaconly = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
return "";
}
public static String  _imglabel_click() throws Exception{
_btnlabel_click();
return "";
}
public static String  _imgyourlogo_click() throws Exception{
_btnlogo_click();
return "";
}
public static void  _inputlist_result(int _index) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Writes the four fields back to modmain. The label name is written only when one was chosen or
 * matched. With the toggle on, the current g_printermac replaces the stored address; with it off,
 * an empty address is stored. Both settings and config are then saved.
 */
public static String  _savesettings() throws Exception{
modmain._g_yourcompany = mostCurrent._txtyourcompany.getText();
modmain._g_yourengineer = mostCurrent._txtyourengineer.getText();
modmain._g_yourphone = mostCurrent._txtyourphone.getText();
modmain._g_patserial = mostCurrent._txtpatserial.getText();
if (labelsettings._labeltoprint.equals("") == false) { 
modmain._g_labeltoprint = labelsettings._labeltoprint;}
if (mostCurrent._tglmaconly.getChecked()) { 
modmain._g_printermacstore = modmain._g_printermac;}
else {
modmain._g_printermacstore = "";}
modmain._save_settings(mostCurrent.activityBA);
modmain._save_config(mostCurrent.activityBA);
return "";
}
/**
 * Picks one of two gradient backgrounds from modmain according to the toggle's checked state.
 */
public static String  _set_status(anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _s) throws Exception{
if (_s.getChecked()) { 
_s.setBackground(modmain._toggle_gradient(mostCurrent.activityBA,true).getObject());
 }else {
_s.setBackground(modmain._toggle_gradient(mostCurrent.activityBA,false).getObject());
 }
return "";
}
/**
 * Only the text follows the toggle here; _tglmaconly_click updates the background. Turning the
 * toggle on with nothing stored reads Currently Attached Printer, because _savesettings will then
 * store g_printermac.
 */
public static String  _tglmaconly_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
if (modmain._g_printermacstore.equals("") == false) { 
mostCurrent._lblmacaddress.setText(BA.ObjectToCharSequence("Connect to Printer "+modmain._g_printermacstore));
 }else {
mostCurrent._lblmacaddress.setText(BA.ObjectToCharSequence("Connect to Currently Attached Printer"));
 }
 }else {
mostCurrent._lblmacaddress.setText(BA.ObjectToCharSequence("Connect to ANY Printer"));
 }
return "";
}
public static String  _tglmaconly_click() throws Exception{
_set_status(mostCurrent._tglmaconly);
return "";
}
/**
 * Highlighting applies only when g_highlight equals c_yes. _hasfocus is not consulted, so the same
 * call runs both when the field gains focus and when it loses it.
 */
public static String  _txtpatserial_focuschanged(boolean _hasfocus) throws Exception{
if (modmain._g_highlight.equals(modmain._c_yes)) { 
_applyeditbackgrounds(mostCurrent._txtpatserial);
 }
return "";
}
/**
 * An edit that makes the text longer than c_maxlen_desc is undone by restoring the previous text.
 * With a limit of 20, for example, typing a 21st character puts the 20-character text back.
 */
public static String  _txtpatserial_textchanged(String _old,String _new) throws Exception{
if (_new.length()>modmain._c_maxlen_desc) { 
mostCurrent._txtpatserial.setText(BA.ObjectToCharSequence(_old));
 }
return "";
}
/**
 * Same highlight rule as the serial field, applied to the company field.
 */
public static String  _txtyourcompany_focuschanged(boolean _hasfocus) throws Exception{
if (modmain._g_highlight.equals(modmain._c_yes)) { 
_applyeditbackgrounds(mostCurrent._txtyourcompany);
 }
return "";
}
/**
 * Same length limit as the serial field.
 */
public static String  _txtyourcompany_textchanged(String _old,String _new) throws Exception{
if (_new.length()>modmain._c_maxlen_desc) { 
mostCurrent._txtyourcompany.setText(BA.ObjectToCharSequence(_old));
 }
return "";
}
/**
 * Same highlight rule as the serial field, applied to the engineer field.
 */
public static String  _txtyourengineer_focuschanged(boolean _hasfocus) throws Exception{
if (modmain._g_highlight.equals(modmain._c_yes)) { 
_applyeditbackgrounds(mostCurrent._txtyourengineer);
 }
return "";
}
/**
 * Same length limit as the serial field.
 */
public static String  _txtyourengineer_textchanged(String _old,String _new) throws Exception{
if (_new.length()>modmain._c_maxlen_desc) { 
mostCurrent._txtyourengineer.setText(BA.ObjectToCharSequence(_old));
 }
return "";
}
/**
 * Same highlight rule as the serial field, applied to the phone field.
 */
public static String  _txtyourphone_focuschanged(boolean _hasfocus) throws Exception{
if (modmain._g_highlight.equals(modmain._c_yes)) { 
_applyeditbackgrounds(mostCurrent._txtyourphone);
 }
return "";
}
/**
 * Same length limit as the serial field.
 */
public static String  _txtyourphone_textchanged(String _old,String _new) throws Exception{
if (_new.length()>modmain._c_maxlen_desc) { 
mostCurrent._txtyourphone.setText(BA.ObjectToCharSequence(_old));
 }
return "";
}
/**
 * Copies the chosen file from starter._sharedfolder into starter._logos_path under the same name,
 * then records that name as the logo and shows it. A missing source file only shows a dialog, and
 * the current logo stays unchanged.
 */
public static String  _importlogo() throws Exception{
if (!File.Exists(starter._sharedfolder,modmain._g_returnfilename)) { 
mostCurrent._dialogs.MsgBox("File Not Found","Image file<BR>"+modmain._g_returnfilename+"<BR>Doesn't exist!","Ok","","",Common.LoadBitmap(File.getDirAssets(),"exclamation.png").getObject(),mostCurrent.activityBA);
 }else {
File.Copy(starter._sharedfolder,modmain._g_returnfilename,starter._logos_path,modmain._g_returnfilename);
modmain._g_yourlogo = modmain._g_returnfilename;
_show_logo();
 }
return "";
}
/**
 * The order of these 16 names fixes the labN.png numbering. Inserting a name in the middle shifts
 * the preview image of every later entry and the indexes stored in _labelindex.
 */
public static String  _initlabellist() throws Exception{
mostCurrent._labellist.Initialize();
mostCurrent._labellist = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("Std 41x25 Pass Fail"),(Object)("Company Logo 41x25"),(Object)("Std 41x25 Pass Fail Barcode"),(Object)("Comp Logo 41x25 Barcode"),(Object)("QR Barcode 41x25"),(Object)("V2 39x25 Pass Fail"),(Object)("V2 39x25 Pass Fail Barcode"),(Object)("V3 39x25 Pass Fail"),(Object)("V3 39x25 Pass Fail Barcode"),(Object)("V4 39x25 Pass Fail"),(Object)("V4 39x25 Pass Fail Barcode"),(Object)("V5 39x25 Pass Fail"),(Object)("V5 39x25 Pass Fail Barcode"),(Object)("V6 39x25 Pass Fail"),(Object)("V6 39x25 Pass Fail Barcode"),(Object)("V2 QR Barcode 41x25")});
return "";
}
/**
 * Rows stack downward from the header: each caption and edit pair shares a top equal to the
 * previous row's top plus its height plus 10 dip. Captions span 3% to 33% of the width, while the
 * edits, the label preview and the logo start at 35%. On a 1920-pixel-tall activity a 6%y row is
 * 115 pixels.
 */
public static String  _layoutviews() throws Exception{
int _ps = 0;
// row height in %y
_ps = (int) (6);
mostCurrent._activity.setColor(modmain._c_activity_col);
// Places the shared header views and sets the title text before any row is positioned, since the
// first row is measured from _imgtitle.
modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Your Settings",mostCurrent._imgheader);
mostCurrent._lblyourcompany.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._lblyourcompany.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblyourcompany.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblyourcompany.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (_ps),mostCurrent.activityBA));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblyourcompany);
mostCurrent._txtyourcompany.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._txtyourcompany.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtyourcompany.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtyourcompany.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (_ps),mostCurrent.activityBA));
modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtyourcompany,"");
// text input with each word capitalised
mostCurrent._txtyourcompany.setInputType(Bit.Or(1,8192));
mostCurrent._lblyourphone.setTop((int) (mostCurrent._txtyourcompany.getTop()+mostCurrent._txtyourcompany.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblyourphone.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblyourphone.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblyourphone.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (_ps),mostCurrent.activityBA));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblyourphone);
mostCurrent._txtyourphone.setTop((int) (mostCurrent._txtyourcompany.getTop()+mostCurrent._txtyourcompany.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._txtyourphone.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtyourphone.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtyourphone.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (_ps),mostCurrent.activityBA));
modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtyourphone,"");
// decimal number input
mostCurrent._txtyourphone.setInputType(12290);
mostCurrent._lblyourengineer.setTop((int) (mostCurrent._txtyourphone.getTop()+mostCurrent._txtyourphone.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblyourengineer.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblyourengineer.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblyourengineer.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (_ps),mostCurrent.activityBA));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblyourengineer);
mostCurrent._txtyourengineer.setTop((int) (mostCurrent._txtyourphone.getTop()+mostCurrent._txtyourphone.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._txtyourengineer.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtyourengineer.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtyourengineer.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (_ps),mostCurrent.activityBA));
modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtyourengineer,"");
mostCurrent._lblpatserial.setTop((int) (mostCurrent._txtyourengineer.getTop()+mostCurrent._txtyourengineer.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblpatserial.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblpatserial.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblpatserial.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (_ps),mostCurrent.activityBA));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblpatserial);
mostCurrent._txtpatserial.setTop((int) (mostCurrent._txtyourengineer.getTop()+mostCurrent._txtyourengineer.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._txtpatserial.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtpatserial.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtpatserial.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (_ps),mostCurrent.activityBA));
modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtpatserial,"");
// The label row is placed under _lblpatserial, which has the same top as _txtpatserial.
mostCurrent._lbllabeltoprint.setTop((int) (mostCurrent._lblpatserial.getTop()+mostCurrent._lblpatserial.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lbllabeltoprint.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbllabeltoprint.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lbllabeltoprint.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (_ps),mostCurrent.activityBA));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbllabeltoprint);
mostCurrent._btnlabel.setTop((int) (mostCurrent._lbllabeltoprint.getTop()+mostCurrent._lbllabeltoprint.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._btnlabel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._btnlabel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._btnlabel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnlabel);
// The preview sits level with the label caption and is taller than a normal row, at 20%y.
mostCurrent._imglabel.setTop((int) (mostCurrent._lblpatserial.getTop()+mostCurrent._lblpatserial.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._imglabel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._imglabel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._imglabel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lbllogo.setTop((int) (mostCurrent._imglabel.getTop()+mostCurrent._imglabel.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lbllogo.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbllogo.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lbllogo.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbllogo);
mostCurrent._btnlogo.setTop((int) (mostCurrent._lbllogo.getTop()+mostCurrent._lbllogo.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._btnlogo.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._btnlogo.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._btnlogo.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnlogo);
// The logo box is square because both of its sides use 22% of the width.
mostCurrent._imgyourlogo.setTop((int) (mostCurrent._imglabel.getTop()+mostCurrent._imglabel.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._imgyourlogo.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._imgyourlogo.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA));
mostCurrent._imgyourlogo.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA));
mostCurrent._lblmacaddress.setTop((int) (mostCurrent._imgyourlogo.getTop()+mostCurrent._imgyourlogo.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblmacaddress.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblmacaddress.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._lblmacaddress.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (_ps),mostCurrent.activityBA));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblmacaddress);
// _lblmaconly and the toggle share one row, one row height below _lblmacaddress.
mostCurrent._lblmaconly.setTop((int) (mostCurrent._lblmacaddress.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (_ps),mostCurrent.activityBA)));
mostCurrent._lblmaconly.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblmaconly.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67),mostCurrent.activityBA));
mostCurrent._lblmaconly.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (_ps),mostCurrent.activityBA));
modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblmaconly);
mostCurrent._tglmaconly.setTop((int) (mostCurrent._lblmacaddress.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (_ps),mostCurrent.activityBA)));
mostCurrent._tglmaconly.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._tglmaconly.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._tglmaconly.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (_ps),mostCurrent.activityBA));
modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tglmaconly);
modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// Back and OK are pinned near the bottom by screen percentage instead of being stacked, and they
// are square because their heights also use PerX.
mostCurrent._btnback.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnback.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._btnback.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnback.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnok.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93.5),mostCurrent.activityBA));
mostCurrent._btnok.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (58),mostCurrent.activityBA));
mostCurrent._btnok.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._btnok.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
return "";
}
/**
 * Has three cases. An empty logo name shows the no_company_logo asset. A name whose file exists
 * under starter._logos_path is loaded. A name whose file is missing only shows a toast and leaves
 * the image as it was.
 */
public static String  _show_logo() throws Exception{
if (modmain._g_yourlogo.equals("") == false) { 
if (File.Exists(starter._logos_path,modmain._g_yourlogo)) { 
mostCurrent._imgyourlogo.setBitmap(Common.LoadBitmap(starter._logos_path,modmain._g_yourlogo).getObject());
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("Logo Not Found"),false);
 }
 }else {
mostCurrent._imgyourlogo.setBitmap(Common.LoadBitmap(File.getDirAssets(),"no_company_logo.png").getObject());
 }
return "";
}
}

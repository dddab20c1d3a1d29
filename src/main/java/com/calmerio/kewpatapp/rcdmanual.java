/*
 * Runs one Android screen for recording a manual RCD test: rating, X1 and X5 limits and results,
 * visual status, two retest periods, notes, a photo and NFC or print output, with results written
 * through the shared modmain module. The Activity callbacks at the top connect Android to the BA
 * runtime. onCreate builds a process-wide BA, WaitForLayout polls until the layout has a size, and
 * afterFirstLayout then creates the per-instance BA and raises globals, activity_create and
 * activity_resume in that order. The static underscore subs below it handle those events and reach
 * every view through mostCurrent, so they need a live, laid-out instance. Save and photo requests
 * run as state-machine resumable subs, so they can wait for a permission answer or yield before
 * the activity finishes.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Static fields carry state across Android instances of this screen, because a rotation or a
 * relaunch creates a new object while processBA and the modmain values stay in place.
 */
public class rcdmanual extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static sub in the lower half
	 * reads views and activityBA through this reference.
	 */
	public static rcdmanual mostCurrent;
	/**
	 * Reset to false by each onCreate. WaitForLayout sets it to true once the layout has a width,
	 * which stops any further polls.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. It is cleared right after the first create
	 * in the process, so later instances see false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only when null, which is the first onCreate in the process. It outlives each
	 * instance and carries event dispatch, hooks and the paused flag.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout runs. onResume takes null to mean that create is still
	 * waiting for layout.
	 */
	BA activityBA;
	    ActivityWrapper _activity;
    /**
     * Built lazily by addMenuItem. It is read only in onCreateOptionsMenu, where null means no
     * menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both constants are read in onCreate: fullScreen sets the fullscreen window flag, and
	 * includeTitle false removes the title bar.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    

	/**
	 * onCreate sets up the window and an empty BALayout, then hands off to WaitForLayout. No views
	 * or events exist until afterFirstLayout runs.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// A null processBA means this is the first creation in the process. The BA is built on the
		// application context so it can outlive this activity, subs are looked up on this class,
		// and the display density is recorded for BALayout.
		if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.rcdmanual");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A stale instance left by onPause is finished here, unless it has already been
			// collected or is this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (rcdmanual).");
				p.finish();
			}
		}
        // The activity starts out marked as paused. afterFirstLayout clears the mark only after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView below, because Android rejects window
		// features once content has been set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Drops the shared weak reference to the previous activity BA. It stays null until
        // afterFirstLayout installs this instance's BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The same WaitForLayout is handed to the starter helper. Only when that call returns true
        // does this method post the first poll, 5 ms later.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout reports a non-zero width, then copies the measured height
	 * and width into its layout params and calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// The poll ends when layout has already been handled, or when onPause has cleared
			// mostCurrent before the layout was measured.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params at the first measured size before any view is placed,
			// because the percentage positions in _layoutviews are computed from this size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation once the size is known. It builds the activity BA and ActivityWrapper,
	 * sets up globals, then raises activity_create followed by activity_resume.
	 */
	private void afterFirstLayout() {
        // A poll can fire after a newer onCreate has replaced mostCurrent. In that case the older
        // instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.rcdmanual");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The shared ViewWrapper.lastId counter goes back to 0 before any view of this instance is
        // made.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first create in the process, and CREATE is
        // raised with the BAs and wrapper for this instance.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.rcdmanual", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters here. Process globals in main come first, then this class's _globals
        // creates the wrapper objects that activity_create loads the layout into.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (rcdmanual) Create, isFirst = " + isFirst + " **");
        // activity_create runs synchronously with the current isFirst value, and only then is
        // isFirst cleared. For example, the first screen in the process gets true and a rotated
        // one gets false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// User code in activity_create may have let another instance become current. If so, this
		// instance raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (rcdmanual) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and later so the menu is
        // rebuilt. A failure is only printed, and creation continues.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    /**
     * Items build up in call order, and onCreateOptionsMenu adds them to the Android menu in that
     * same order.
     */
    public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * onCreateOptionsMenu enables the action bar home button through reflection, but only when an
	 * activity_actionbarhomeclick sub exists. A hook that returns true takes over menu creation.
	 * Otherwise the method returns false when no items were added, so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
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
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar get setShowAsAction(1) through reflection. Errors are
                    // printed, and the item stays in the menu either way.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so clicking an item named Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 /**
  * A selection with item id 16908332 raises activity_actionbarhomeclick and is consumed. Every
  * other id goes to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else 
        return super.onOptionsItemSelected(item); 
}
/**
 * The hook can change the menu, and this method returns true whatever the hook does, so the menu
 * is always shown.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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
     * The focus event is raised only when the matching sub exists, and it passes hasFocus through
     * unchanged.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns an Android menu click into the <eventName>_click event. The item title is passed as
	 * the event sender.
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
     * Passed to the speech recognizer in _activity_resume as the class whose Event_obj_speech subs
     * receive its events.
     */
    public static Class<?> getObject() {
		return rcdmanual.class;
	}
	/**
	 * Each flag caches a sub lookup for this instance. Null means the lookup has not been done
	 * yet, so the cost is paid on the first key event only.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * onKeyDown gives a hook the first chance at the key. With an activity_keypress sub present,
	 * Back on API 18 and later is posted to the handler and consumed at once, so the sub runs
	 * after this callback returns. Other keys are decided directly, and unconsumed keys fall
	 * through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
	 * Lets key handling be run either later, from the handler queue, or at once through
	 * runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. False on Back finishes the activity here,
			// and false on any other key returns false. For example, _activity_keypress below
			// returns false for Back when no save is confirmed, so Back closes the screen.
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
	 * onKeyUp uses the same hook and cached lookup pattern as onKeyDown, but has no delayed path
	 * and no finish on false.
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
	/**
	 * setIntent makes later getIntent calls return the new intent rather than the one that started
	 * the activity.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * onPause does nothing before afterFirstLayout has built _activity, or when this is not the
     * current instance.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause is raised, and isFinishing is
		// passed to it as the UserClosed flag.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (rcdmanual) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending WaitForLayout and ResumeMessage runs from acting. An
        // instance that is not finishing is kept in previousOne so the next onCreate can finish
        // it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clearing previousOne on any destroy means a later onCreate has nothing stale to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * onResume takes this instance back as current. It queues activity_resume only if create has
     * completed, because during the first create afterFirstLayout raises resume itself.
     */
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
     * Holds only a weak reference, so a queued message does not keep a finished activity alive. At
     * run time it acts only if its activity is still mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            rcdmanual mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (rcdmanual) Resume **");
            // setActivityPaused and logging can run other code. Current-ness is checked again
            // before activity_resume is raised.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     /**
      * The result goes first to processBA, and only then is the hook run with the request and
      * result codes.
      */
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which reaches _globals and creates fresh view wrappers for this
     * instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, pairing its name with true when
     * its grant result is 0 and false otherwise. grantResults is read at the same index as
     * permissions, so it must be at least as long.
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
     * Calls initializeProcessGlobals on the main class of this package through reflection. Any
     * failure is rethrown unchecked, which aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * The view wrapper fields stay null until _globals creates them. The layout loaded in
 * _activity_create then fills them. The module fields below are reached only through their
 * members.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheadertitle = null;
/**
 * Holds the edit field that opened the list editor. _activity_resume writes the picked value into
 * it.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _l_retlistedit = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgedit = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblappid = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllimitheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblresultheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrate = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtrate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvisual = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvisual = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcur = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblx1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtx1limit = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtx1res = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnx1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblx5 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtx5limit = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtx5res = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnx5 = null;
/**
 * spretest carries the electrical retest period, which is saved as g_retestperiod. spvisrt carries
 * the visual one, which is saved as g_visualretestperiod.
 */
public com.calmerio.kewpatapp.slspinner _spretest = null;
public com.calmerio.kewpatapp.slspinner _spvisrt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrisk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvisrt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblelecrt = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnotes = null;
public anywheresoftware.b4a.objects.PanelWrapper _iconpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttonpanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _line01 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnphoto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnprint = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnfc = null;
/**
 * Initialized in _activity_resume only when speech is enabled and available, and stopped in
 * _activity_pause when initialized.
 */
public com.calmerio.kewpatapp.xspeechrecognizer _obj_speech = null;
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
public com.calmerio.kewpatapp.displayresults _displayresults = null;
public com.calmerio.kewpatapp.help _help = null;
public com.calmerio.kewpatapp.iecmanual _iecmanual = null;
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
 * Loads the layout, positions every view, then fills in starting values: all three status buttons
 * set to pass, labels, limits restored from modmain, fixed rating and result defaults, spinners,
 * and edit and visual states. The firsttime argument is not read, so a reset through speech
 * produces the same screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("rcdmanual",mostCurrent.activityBA);
		_layoutviews();	
// The appliance id comes from modmain, so it has to be set before this screen starts.
mostCurrent._lblappid.setText(BA.ObjectToCharSequence("Appliance Id: "+mostCurrent._modmain._g_appid));
		// all results start as passed
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnvisual,mostCurrent._modmain._c_pass);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnx1,mostCurrent._modmain._c_pass);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnx5,mostCurrent._modmain._c_pass);
mostCurrent._lblx1.setText(BA.ObjectToCharSequence("X1 "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(916)))+"t mS"));
mostCurrent._lblx5.setText(BA.ObjectToCharSequence("X5 "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(916)))+"t mS"));
mostCurrent._lblrate.setText(BA.ObjectToCharSequence("Rated mA"));
mostCurrent._lblcur.setText(BA.ObjectToCharSequence(""));
		// reuse the last saved limits, else defaults
if ((mostCurrent._modmain._g_lastrcdx1).equals("")) { 
// Suppose g_lastrcdx1 is empty: the field then gets 200. After a save has stored, say, 300, the
// next screen opens with 300. The X5 limit below works the same way, with 40 as its default.
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtx1limit,"200");
		}else {
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtx1limit,mostCurrent._modmain._g_lastrcdx1);
		};
if ((mostCurrent._modmain._g_lastrcdx5).equals("")) { 
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtx5limit,"40");
		}else {
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtx5limit,mostCurrent._modmain._g_lastrcdx5);
		};
// The rating and both results are fixed text whatever the limits are. The results read <200 and
// <40 even when the restored limits differ.
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtrate,"30");
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtx1res,"<200");
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtx5res,"<40");
mostCurrent._txtnotes.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
// The same restore helper is used for both spinners, with False for the electrical spinner and
// True for the visual one.
mostCurrent._modmain._restoreretestspinners(mostCurrent.activityBA,mostCurrent._spretest,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._modmain._restoreretestspinners(mostCurrent.activityBA,mostCurrent._spvisrt,anywheresoftware.b4a.keywords.Common.True);
if ((mostCurrent._modmain._g_showtips).equals(mostCurrent._modmain._c_yes)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Long Press Results / Limits for Lists"),anywheresoftware.b4a.keywords.Common.False);
		};
// Clears the photo and notes state held in modmain before a new test starts on this screen.
mostCurrent._modmain._clearphotoandnotes(mostCurrent.activityBA);
// The edit icon is shown only when modmain is in edit mode, which also decides whether the save
// deletes earlier results.
if (mostCurrent._modmain._g_isedit) { 
mostCurrent._imgedit.setVisible(anywheresoftware.b4a.keywords.Common.True);
		}else {
mostCurrent._imgedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
		};
		// with the COP4 visual the single visual button is hidden and taken from the visual questions
if ((mostCurrent._modmain._g_visualcop4).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._lblvisual.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnvisual.setVisible(anywheresoftware.b4a.keywords.Common.False);
// A failed inspection marks the hidden visual button as fail and skips both electrical tests, so
// _updateoverallstatus reports a fail.
if (mostCurrent._modmain._visualinspectionfailed(mostCurrent.activityBA)) { 
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnvisual,mostCurrent._modmain._c_fail);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnx1,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnx5,mostCurrent._modmain._c_skip);
			};
		};
// Every create marks the appliance as not yet saved in modmain.
mostCurrent._modmain._g_isappsaved = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Back asks whether to save an unsaved appliance. If the answer is yes, the save runs and true
 * consumes the key. Otherwise false lets HandleKeyDelayed finish the activity. Keys other than
 * Back also return false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
if (mostCurrent._modmain._confirmunsavedappliance(mostCurrent.activityBA)) { 
_btnsave_click();
if (true) return anywheresoftware.b4a.keywords.Common.True;
		};
		break;
}
}
;
return false;
}
/**
 * Speech is stopped only if _activity_resume initialized it, so a pause before speech was ever
 * enabled is harmless.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._obj_speech.IsInitialized()) { 
mostCurrent._obj_speech.stopListening();
		};
return "";
}
/**
 * The body is empty. The photo resumable sub waits on this same event name to get the camera
 * permission answer.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
return "";
}
/**
 * Each resume reinitializes speech when both modmain options are yes, and starts listening only
 * when recognition is available on the device.
 */
public static String  _activity_resume() throws Exception{
if ((mostCurrent._modmain._g_speechrecognition).equals(mostCurrent._modmain._c_yes) && (mostCurrent._modmain._g_speechavailable).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._obj_speech._initialize(processBA,rcdmanual.getObject(),"Event_obj_speech",(int) (800),mostCurrent._modmain._g_speechtimeout);
if (mostCurrent._obj_speech.isRecognitionAvailable()) { 
mostCurrent._obj_speech.startRecognition();
mostCurrent._obj_speech.startListening();
			};
		};
// The spinners are restored on every resume, including the return from RiskAssess, which gets its
// return indices reset before it starts.
mostCurrent._modmain._restoreelectricalspinner(mostCurrent.activityBA,mostCurrent._spretest);
mostCurrent._modmain._restorevisualspinner(mostCurrent.activityBA,mostCurrent._spvisrt);
		// value picked in the list editor
if ((mostCurrent._modmain._g_retlistval).equals("[CANCEL]")) { 
mostCurrent._modmain._g_retlistval = "";
		}else if(!(mostCurrent._modmain._g_retlistval).equals("")) { 
if (!(mostCurrent._modmain._g_retlistval).equals("")) { 
mostCurrent._l_retlistedit.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_retlistval));
mostCurrent._modmain._g_retlistval = "";
if ((mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_autosetresults();
				};
			};
		};
mostCurrent._modmain._isdoubleclick(mostCurrent.activityBA);
mostCurrent._modmain._setphotobackground(mostCurrent.activityBA,mostCurrent._btnphoto);
// A visual-only request from modmain skips both electrical tests. The flag is then cleared so it
// takes effect only once.
if (mostCurrent._modmain._g_isvisualonly) { 
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnx1,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnx5,mostCurrent._modmain._c_skip);
mostCurrent._modmain._g_isvisualonly = anywheresoftware.b4a.keywords.Common.False;
		};
return "";
}
/**
 * Sets the X1 and X5 statuses from the field values, and runs only where g_autostatus is yes. If
 * _numericpart returns text that is not a number, for example an empty string, Double.parseDouble
 * throws NumberFormatException.
 */
public static String  _autosetresults() throws Exception{
		// compare results with limits; a failed X1 skips the X5 test
if (Double.parseDouble(mostCurrent._modmain._numericpart(mostCurrent.activityBA,mostCurrent._txtx1res.getText()))<=Double.parseDouble(mostCurrent._modmain._numericpart(mostCurrent.activityBA,mostCurrent._txtx1limit.getText()))) { 
// A result equal to its limit passes. For example, X1 200 against 200 passes, and X5 45 against 40
// then fails.
mostCurrent._modmain._set_button(mostCurrent.activityBA,mostCurrent._btnx1,mostCurrent._modmain._c_pass);
if (Double.parseDouble(mostCurrent._modmain._numericpart(mostCurrent.activityBA,mostCurrent._txtx5res.getText()))<=Double.parseDouble(mostCurrent._modmain._numericpart(mostCurrent.activityBA,mostCurrent._txtx5limit.getText()))) { 
mostCurrent._modmain._set_button(mostCurrent.activityBA,mostCurrent._btnx5,mostCurrent._modmain._c_pass);
			}else {
mostCurrent._modmain._set_button(mostCurrent.activityBA,mostCurrent._btnx5,mostCurrent._modmain._c_fail);
			};
		}else {
// A failed X1 marks X5 as skipped without comparing the X5 values.
mostCurrent._modmain._set_button(mostCurrent.activityBA,mostCurrent._btnx1,mostCurrent._modmain._c_fail);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnx5,mostCurrent._modmain._c_skip);
		};
return "";
}
/**
 * The save check runs first. A save finishes the activity only if its validation checks pass;
 * without a save, Finish runs at once.
 */
public static String  _btnback_click() throws Exception{
if (mostCurrent._modmain._confirmunsavedappliance(mostCurrent.activityBA)) { 
_btnsave_click();
		}else {
mostCurrent._activity.Finish();
		};
return "";
}
/**
 * Does nothing when NFC is not available. Otherwise the retest period and the MANUAL-RCD code are
 * put into modmain before NFCWrite starts.
 */
public static String  _btnnfc_click() throws Exception{
if (mostCurrent._modmain._nfc_available(mostCurrent.activityBA)) { 
mostCurrent._modmain._g_retestperiod = mostCurrent._spretest._getselecteditem();
mostCurrent._modmain._g_testcode = "MANUAL-RCD";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"NFCWrite");
		};
return "";
}
/**
 * parent is passed as null. The sub reaches only static members through it, which Java resolves by
 * type, so the null is never dereferenced.
 */
public static void  _btnphoto_click() throws Exception{
ResumableSub_btnPhoto_Click rsub = new ResumableSub_btnPhoto_Click(null);
rsub.resume(processBA, null);
}
/**
 * Each resume call runs cases until one returns, and state marks where the next call resumes. Case
 * 1 checks the camera permission. If it is granted, case 3 starts Photo and stops. Otherwise case
 * 4 requests it and waits, and case 11 receives the answer and shows the denied message. Case 7
 * runs the click again when the permission was granted, and case 10 ends the sub.
 */
public static class ResumableSub_btnPhoto_Click extends BA.ResumableSub {
public ResumableSub_btnPhoto_Click(com.calmerio.kewpatapp.rcdmanual parent) {
this.parent = parent;
}
com.calmerio.kewpatapp.rcdmanual parent;
anywheresoftware.b4a.objects.RuntimePermissions _permissionhelper = null;
String _permission = "";
boolean _granted = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
_permissionhelper = new anywheresoftware.b4a.objects.RuntimePermissions();
_permission = "android.permission.CAMERA";
if (true) break;

case 1:
this.state = 4;
// A granted permission sends control to case 3. Otherwise control goes to case 4.
if (_permissionhelper.Check(_permission)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Photo");
return;

case 4:
// ask for the camera permission and wait for the answer
this.state = 5;
_permissionhelper.CheckAndRequest(processBA,_permission);
// State 11 is stored before returning, so the permission result resumes the sub there with result
// holding the name and the granted flag.
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 5;
_permission = (String) result[0];
_granted = (Boolean) result[1];
// The denied helper receives the granted flag and is called for either answer.
parent.mostCurrent._modmain._showpermissiondenied(mostCurrent.activityBA,_granted,"You've denied permission to use the Camera.<BR><BR>You cannot take Photos.");
if (true) break;

case 5:
this.state = 10;
if (_granted) { 
this.state = 7;
}if (true) break;

case 7:
// permission granted, try again
this.state = 10;
// Running the click again now finds the permission granted, so that pass takes case 3 and starts
// Photo.
parent._btnphoto_click();
 if (true) break;

case 10:
this.state = -1;
if (true) break;

}
}
}
}
/**
 * Does nothing when the printer is not ready. Otherwise it stores the retest period and test code
 * and recomputes the overall status before printing, so the label reflects the screen as it is
 * now, and it saves afterwards when g_saveafterprint is yes.
 */
public static String  _btnprint_click() throws Exception{
if (mostCurrent._modmain._printerready(mostCurrent.activityBA)) { 
mostCurrent._modmain._g_retestperiod = mostCurrent._spretest._getselecteditem();
mostCurrent._modmain._g_testcode = "MANUAL-RCD";
_updateoverallstatus();
mostCurrent._modmain._printlabel(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._modmain._setprintedbackground(mostCurrent.activityBA,mostCurrent._btnprint);
if ((mostCurrent._modmain._g_saveafterprint).equals(mostCurrent._modmain._c_yes)) { 
_btnsave_click();
			};
		};
return "";
}
/**
 * Sets class 1 in modmain as text and resets both return indices to _c_no_retest_period before
 * RiskAssess starts. _activity_resume passes the spinners to the restore helpers when this screen
 * returns.
 */
public static String  _btnrisk_click() throws Exception{
mostCurrent._modmain._g_passedclass = BA.NumberToString(1);
mostCurrent._modmain._g_returnvisualindex = mostCurrent._modmain._c_no_retest_period;
mostCurrent._modmain._g_returnelectricalindex = mostCurrent._modmain._c_no_retest_period;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"RiskAssess");
return "";
}
/**
 * Starts the save state machine with a null parent, which reaches only static members, the same as
 * the photo sub.
 */
public static void  _btnsave_click() throws Exception{
ResumableSub_btnSave_Click rsub = new ResumableSub_btnSave_Click(null);
rsub.resume(processBA, null);
}
/**
 * Validates five fields in a fixed order and stops at the first one that fails, leaving the
 * activity open. It then copies screen values into modmain, saves the appliance, deletes old
 * results when editing, adds the visual rows and the three RCD rows, clears edit mode, remembers
 * the limits, yields ten times and finishes.
 */
public static class ResumableSub_btnSave_Click extends BA.ResumableSub {
public ResumableSub_btnSave_Click(com.calmerio.kewpatapp.rcdmanual parent) {
this.parent = parent;
}
com.calmerio.kewpatapp.rcdmanual parent;
/**
 * These three fields drive the counted yield loop in states 56 to 62 and have to survive between
 * resume calls.
 */
int limit44;
int step44;
int loopIndex = 0;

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
// stop on the first invalid numeric field
this.state = 6;
// A failed check goes to state 3, which returns without rescheduling, so nothing is saved and the
// activity stays open.
if (!parent.mostCurrent._modmain._validate_value(mostCurrent.activityBA,parent.mostCurrent._txtx1res,"X1 Current Result")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
if (true) return ;
 if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (!parent.mostCurrent._modmain._validate_value(mostCurrent.activityBA,parent.mostCurrent._txtx1limit,"X1 Current Limit")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
if (true) return ;
 if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if (!parent.mostCurrent._modmain._validate_value(mostCurrent.activityBA,parent.mostCurrent._txtx5res,"X5 Current Result")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
if (true) return ;
 if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 24;
if (!parent.mostCurrent._modmain._validate_value(mostCurrent.activityBA,parent.mostCurrent._txtx5limit,"X5 Current Limit")) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
if (true) return ;
 if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 30;
// The rating check compares with False, which has the same effect as the negated checks before it.
if (parent.mostCurrent._modmain._validate_value(mostCurrent.activityBA,parent.mostCurrent._txtrate,"Rating")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 30;
if (true) return ;
 if (true) break;

case 30:
this.state = 31;
// The overall status is recomputed before the appliance is saved, so the save sees the current X1,
// X5 and visual results.
_updateoverallstatus();
parent.mostCurrent._modmain._g_appclass = "I";
// The engineer name is trimmed on every save.
parent.mostCurrent._modmain._g_engineer = parent.mostCurrent._modmain._g_yourengineer.trim();
 if (true) break;

case 31:
this.state = 36;
// With upper-case text enabled, the notes are upper-cased and trimmed. Otherwise they are only
// trimmed.
if (parent.mostCurrent._modmain._g_textupper.equals(parent.mostCurrent._modmain._c_yes)) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
this.state = 36;
parent.mostCurrent._modmain._g_notes = parent.mostCurrent._txtnotes.getText().toUpperCase().trim();
 if (true) break;

case 35:
this.state = 36;
parent.mostCurrent._modmain._g_notes = parent.mostCurrent._txtnotes.getText().trim();
 if (true) break;

case 36:
this.state = 37;
// Both spinner periods are copied just before _saveappliance, and that call runs before any result
// row is inserted.
parent.mostCurrent._modmain._g_retestperiod = parent.mostCurrent._spretest._getselecteditem();
parent.mostCurrent._modmain._g_visualretestperiod = parent.mostCurrent._spvisrt._getselecteditem();
// The photo file name returned to modmain becomes the photo path for this appliance.
parent.mostCurrent._modmain._g_photopath = parent.mostCurrent._modmain._g_returnphotofilename;
parent.mostCurrent._modmain._g_testcode = "MANUAL-RCD";
parent.mostCurrent._modmain._saveappliance(mostCurrent.activityBA);
 if (true) break;

case 37:
// when editing, the earlier results are deleted first
this.state = 40;
if (parent.mostCurrent._modmain._g_isedit) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
// Earlier results for g_currenteditid are deleted only after _saveappliance has run and before the
// new rows are added.
parent.mostCurrent._modmain._deleteresults(mostCurrent.activityBA,parent.mostCurrent._modmain._g_currenteditid);
 if (true) break;

case 40:
this.state = 45;
// When g_visualcop4 is the no constant, one Visual row takes the button text. Any other value
// writes seven rows from the g_vis values: Socket, Plug, Switch, Flex, Body, Environment and
// Continued Use.
if (parent.mostCurrent._modmain._g_visualcop4.equals(parent.mostCurrent._modmain._c_no)) { 
this.state = 42;
}else {
this.state = 44;
}if (true) break;

case 42:
this.state = 45;
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Visual","","",parent.mostCurrent._btnvisual.getText());
 if (true) break;

case 44:
this.state = 45;
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Socket","","",parent.mostCurrent._modmain._g_vissocket);
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Plug","","",parent.mostCurrent._modmain._g_visplug);
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Switch","","",parent.mostCurrent._modmain._g_visswitch);
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Flex","","",parent.mostCurrent._modmain._g_visflex);
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Body","","",parent.mostCurrent._modmain._g_visbody);
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Environment","","",parent.mostCurrent._modmain._g_visenvironment);
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Continued Use","","",parent.mostCurrent._modmain._g_viscontinueduse);
 if (true) break;

case 45:
this.state = 46;
// The rating row stores the rating text as its limit, with no result or status. The X1 and X5 rows
// store the limit, the result and the button text.
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"RCD Rating",parent.mostCurrent._txtrate.getText(),"","");
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"RCD X1",parent.mostCurrent._txtx1limit.getText(),parent.mostCurrent._txtx1res.getText(),parent.mostCurrent._btnx1.getText());
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"RCD X5",parent.mostCurrent._txtx5limit.getText(),parent.mostCurrent._txtx5res.getText(),parent.mostCurrent._btnx5.getText());
 if (true) break;

case 46:
this.state = 49;
if (parent.mostCurrent._modmain._g_isedit) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
// Edit mode ends once the rows are written, and g_currenteditid goes back to _c_nocurrenteditid.
parent.mostCurrent._modmain._g_isedit = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._modmain._g_currenteditid = parent.mostCurrent._modmain._c_nocurrenteditid;
 if (true) break;

case 49:
// remembered as defaults for the next test
this.state = 50;
// The limit text is stored exactly as typed, and _activity_create uses it as the default on the
// next screen.
parent.mostCurrent._modmain._g_lastrcdx1 = parent.mostCurrent._txtx1limit.getText();
parent.mostCurrent._modmain._g_lastrcdx5 = parent.mostCurrent._txtx5limit.getText();
 if (true) break;

case 50:
this.state = 55;
if (parent.mostCurrent._modmain._g_showtips.equals(parent.mostCurrent._modmain._c_yes)) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 55;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Test Results Added"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 55:
this.state = 56;
loopIndex = 0;
if (true) break;

case 56:
// yield ten times before closing the activity
this.state = 59;
// Trace: step 1 and limit 10 give loopIndex values 1 to 10, so there are ten Sleep(0) calls. When
// loopIndex reaches 11, state 60 falls through to 59 and the activity finishes.
step44 = 1;
limit44 = (int) (10);
loopIndex = 1;
this.state = 60;
if (true) break;

case 58:
this.state = 61;
// Sleep(0) returns control to the message queue and stores state 62, so the loop continues on the
// next resume.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 62;
return;
case 62:
this.state = 61;
 if (true) break;

case 61:
this.state = 60;
loopIndex= loopIndex + step44;
if (true) break;

case 60:
this.state = 59;
// The test also covers negative steps, but this loop always counts up by 1.
if ((step44 > 0 && loopIndex <= limit44) || (step44 < 0 && loopIndex >= limit44)) this.state = 58;
if (true) break;

case 59:
this.state = -1;
parent.mostCurrent._activity.Finish();
 if (true) break;
}
}
}
}
/**
 * After _set_status changes the visual button, a button text of Fail skips both electrical tests.
 * Any other text leaves X1 and X5 unchanged.
 */
public static String  _btnvisual_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btnvisual);
if ((mostCurrent._btnvisual.getText()).equals("Fail")) { 
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnx1,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnx5,mostCurrent._modmain._c_skip);
		};
return "";
}
/**
 * A long press skips both electrical tests whatever the visual button shows, and leaves the visual
 * button unchanged.
 */
public static String  _btnvisual_longclick() throws Exception{
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnx1,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnx5,mostCurrent._modmain._c_skip);
return "";
}
/**
 * An X1 button reading Fail skips X5, matching the rule in _autosetresults.
 */
public static String  _btnx1_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btnx1);
if ((mostCurrent._btnx1.getText()).equals("Fail")) { 
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnx5,mostCurrent._modmain._c_skip);
		};
return "";
}
/**
 * The X5 button changes only itself, because no later test depends on it.
 */
public static String  _btnx5_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btnx5);
return "";
}
/**
 * Opens the ListItems editor for a field. The prefix becomes g_retlistkey, and the field is
 * remembered so _activity_resume can write the picked value back. Every field except notes sets
 * g_retlistprefix to [NONE].
 */
public static String  _openlisteditor(anywheresoftware.b4a.objects.EditTextWrapper _et,String _retprefix) throws Exception{
if (!(_et).equals((Object)(mostCurrent._txtnotes))) { 
mostCurrent._modmain._g_retlistprefix = "[NONE]";
		};
		// the picked value is written back to this field on resume
mostCurrent._modmain._g_retlistkey = _retprefix;
mostCurrent._l_retlistedit = _et;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"ListItems");
return "";
}
/**
 * An error does not restart listening when speech is marked unavailable or the error code is 8.
 * Any other error starts listening again.
 */
public static String  _event_obj_speech_onerror(int _error,String _errormessage) throws Exception{
if ((mostCurrent._modmain._g_speechavailable).equals(mostCurrent._modmain._c_no)) { 
if (true) return "";
		};
if (_error==8) { 
if (true) return "";
		};
mostCurrent._obj_speech.startListening();
return "";
}
/**
 * Acts on the first recognized phrase only. The prefix tests run in order, so rated is tested
 * before rate, because any phrase starting with rated also starts with rate. For example, rated 30
 * is parsed with the rated prefix.
 */
public static String  _event_obj_speech_onresults(anywheresoftware.b4a.objects.collections.List _results) throws Exception{
String _word = "";
if (_results.getSize()<1) { 
if (true) return "";
		};
mostCurrent._modmain._log_words_heard(mostCurrent.activityBA,_results);
_word = "";
_word = BA.ObjectToString(_results.Get((int) (0)));
if (_word.startsWith("rated")) { 
// _heard_value is called a second time for the text, and the field changes only when the first
// call returned something non-empty.
if (mostCurrent._modmain._heard_value(mostCurrent.activityBA,_word,"rated").equals("") == false) { 
mostCurrent._txtrate.setText(BA.ObjectToCharSequence(mostCurrent._modmain._heard_value(mostCurrent.activityBA,_word,"rated")));
			};
		}else if(_word.startsWith("rate")) { 
if (mostCurrent._modmain._heard_value(mostCurrent.activityBA,_word,"rate").equals("") == false) { 
mostCurrent._txtrate.setText(BA.ObjectToCharSequence(mostCurrent._modmain._heard_value(mostCurrent.activityBA,_word,"rate")));
			};
		}else if(_word.startsWith("1 x")) { 
if (mostCurrent._modmain._heard_value(mostCurrent.activityBA,_word,"1 x").equals("") == false) { 
mostCurrent._txtx1res.setText(BA.ObjectToCharSequence(mostCurrent._modmain._heard_value(mostCurrent.activityBA,_word,"1 x")));
			};
		}else if(_word.startsWith("5 x")) { 
if (mostCurrent._modmain._heard_value(mostCurrent.activityBA,_word,"5 x").equals("") == false) { 
mostCurrent._txtx5res.setText(BA.ObjectToCharSequence(mostCurrent._modmain._heard_value(mostCurrent.activityBA,_word,"5 x")));
			};
		}else if(_word.startsWith("electrical period")==anywheresoftware.b4a.keywords.Common.True || _word.startsWith("electrical .")==anywheresoftware.b4a.keywords.Common.True) { 
// A period index that is not above 0 leaves the spinner as it is.
if (mostCurrent._modmain._heard_period_index(mostCurrent.activityBA,_word,anywheresoftware.b4a.keywords.Common.True)>0) { 
mostCurrent._spretest._setselectedindex(mostCurrent._modmain._heard_period_index(mostCurrent.activityBA,_word,anywheresoftware.b4a.keywords.Common.True));
			};
		}else if(_word.startsWith("visual period")==anywheresoftware.b4a.keywords.Common.True || _word.startsWith("visual .")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._modmain._heard_period_index(mostCurrent.activityBA,_word,anywheresoftware.b4a.keywords.Common.False)>0) { 
mostCurrent._spvisrt._setselectedindex(mostCurrent._modmain._heard_period_index(mostCurrent.activityBA,_word,anywheresoftware.b4a.keywords.Common.False));
			};
		}else if(_word.startsWith("note")) { 
// String.replace removes every occurrence of note, so note cable worn becomes cable worn.
// Upper-case text mode then applies.
String _note = _word.replace("note","").trim();
if ((mostCurrent._modmain._g_textupper).equals(mostCurrent._modmain._c_yes)) { 
_note = _note.toUpperCase();
			};
mostCurrent._txtnotes.setText(BA.ObjectToCharSequence(_note));
		}else if(_word.equals("visual")) { 
// The spoken word visual changes the visual button through a modmain helper, and does not apply
// the X1 and X5 skip rule that _btnvisual_click applies.
mostCurrent._modmain._set_statusviaheard(mostCurrent.activityBA,mostCurrent._btnvisual);
		}else if(_word.equals("camera")) { 
_btnphoto_click();
		}else if(_word.equals("save")) { 
_btnsave_click();
		}else if(_word.equals("abort") || _word.equals("cancel")) { 
mostCurrent._activity.Finish();
		}else if(_word.equals("reset")) { 
// A reset removes all views and runs _activity_create again on the existing wrappers, which
// restores the starting values.
mostCurrent._activity.RemoveAllViews();
_activity_create(anywheresoftware.b4a.keywords.Common.False);
		};
// Any recognized phrase, handled or not, triggers an automatic status update when g_autostatus is
// yes.
if ((mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_autosetresults();
		};
		// listen for the next command
mostCurrent._obj_speech.startListening();
return "";
}
/**
 * Creates a fresh wrapper for each view and helper field on mostCurrent. afterFirstLayout runs it
 * through initializeGlobals before activity_create, so each Android instance gets its own objects.
 */
public static String  _globals() throws Exception{
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblheadertitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_retlistedit = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imgedit = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblappid = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllimitheader = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblresultheader = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblrate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtrate = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblvisual = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnvisual = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblcur = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblx1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtx1limit = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtx1res = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnx1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblx5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtx5limit = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtx5res = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnx5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spretest = new com.calmerio.kewpatapp.slspinner();
mostCurrent._spvisrt = new com.calmerio.kewpatapp.slspinner();
mostCurrent._btnrisk = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblvisrt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblelecrt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtnotes = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._iconpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttonpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._line01 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnphoto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnprint = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnnfc = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._obj_speech = new com.calmerio.kewpatapp.xspeechrecognizer();
return "";
}
/**
 * Gives the six edit fields the normal background and then gives _et the highlight. Only _et stays
 * highlighted, for example txtx1res after it gains focus.
 */
public static String  _applyeditbackgrounds(anywheresoftware.b4a.objects.EditTextWrapper _et) throws Exception{
		// reset all fields, then highlight the given one
mostCurrent._txtrate.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
mostCurrent._txtx1limit.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
mostCurrent._txtx1res.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
mostCurrent._txtx5limit.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
mostCurrent._txtx5res.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
mostCurrent._txtnotes.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
_et.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._highlightbackground(mostCurrent.activityBA).getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sets g_overallstatus and the visual-only label flag, then applies them through modmain. An X1 or
 * X5 fail wins. Otherwise the visual result decides, read from the button unless g_visualcop4 is
 * in use, in which case it comes from the inspection. For example, X1 Pass, X5 Skip and visual
 * Pass give Pass. Both skipped with visual Fail give Fail with the visual-only label.
 */
public static String  _updateoverallstatus() throws Exception{
String _optionvisual = "";
mostCurrent._modmain._g_labelvisualonly = anywheresoftware.b4a.keywords.Common.False;
_optionvisual = mostCurrent._modmain._c_fail;
// The fail set on the line before is a starting value only, because both branches here overwrite
// it.
if ((mostCurrent._modmain._g_visualcop4).equals(mostCurrent._modmain._c_no)) { 
_optionvisual = mostCurrent._btnvisual.getText();
		}else {
if (mostCurrent._modmain._visualinspectionfailed(mostCurrent.activityBA)) { 
_optionvisual = mostCurrent._modmain._c_fail;
			}else {
_optionvisual = mostCurrent._modmain._c_pass;
			};
		};
if ((mostCurrent._btnx1.getText()).equals(mostCurrent._modmain._c_fail) || (mostCurrent._btnx5.getText()).equals(mostCurrent._modmain._c_fail)) { 
mostCurrent._modmain._g_overallstatus = mostCurrent._modmain._c_fail;
		}else {
if ((_optionvisual).equals(mostCurrent._modmain._c_fail)) { 
mostCurrent._modmain._g_overallstatus = mostCurrent._modmain._c_fail;
			}else {
mostCurrent._modmain._g_overallstatus = mostCurrent._modmain._c_pass;
			};
		};
		// both electrical tests skipped: visual-only label
if ((mostCurrent._btnx1.getText()).equals(mostCurrent._modmain._c_skip) && (mostCurrent._btnx5.getText()).equals(mostCurrent._modmain._c_skip)) { 
mostCurrent._modmain._g_labelvisualonly = anywheresoftware.b4a.keywords.Common.True;
		};
mostCurrent._modmain._applyoverallstatus(mostCurrent.activityBA);
return "";
}
/**
 * Places every view by percentages of the activity size. Rows are stacked from the row above plus
 * a gap. For example, an activity 1000 px tall gives a 70 px labelheight and a 20 px labelgap, so
 * the X1 row starts 90 px below the top of the visual button.
 */
public static String  _layoutviews() throws Exception{
String _labelheight = "";
String _labelgap = "";
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"PRCD",mostCurrent._imgheader);
// The height and gap are held as strings and parsed back with Double.parseDouble wherever they are
// used.
_labelheight = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_labelgap = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._imgedit.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._imgedit.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._imgedit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._imgedit.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblappid.setTop(mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
mostCurrent._lblappid.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblappid.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lblappid.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblappid);
mostCurrent._line01.setTop(mostCurrent._lblappid.getTop()+mostCurrent._lblappid.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
mostCurrent._line01.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._line01.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._line01.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The rating label and field share one top, and the limit and result columns start at 26% and 52%
// of the width, aligned with the rows below.
mostCurrent._lblrate.setTop(mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
mostCurrent._lblrate.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblrate.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblrate.setHeight((int) (Double.parseDouble(_labelheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblrate);
mostCurrent._txtrate.setTop(mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
mostCurrent._txtrate.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._txtrate.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._txtrate.setHeight((int) (Double.parseDouble(_labelheight)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtrate);
mostCurrent._lbllimitheader.setTop(mostCurrent._txtrate.getTop()+mostCurrent._txtrate.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._lbllimitheader.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._lbllimitheader.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lbllimitheader.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbllimitheader);
mostCurrent._lblresultheader.setTop(mostCurrent._txtrate.getTop()+mostCurrent._txtrate.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._lblresultheader.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._lblresultheader.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblresultheader.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblresultheader);
mostCurrent._lblvisual.setTop(mostCurrent._lblresultheader.getTop()+mostCurrent._lblresultheader.getHeight());
mostCurrent._lblvisual.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblvisual.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblvisual.setHeight((int) (Double.parseDouble(_labelheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblvisual);
mostCurrent._btnvisual.setTop(mostCurrent._lblresultheader.getTop()+mostCurrent._lblresultheader.getHeight());
mostCurrent._btnvisual.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnvisual.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnvisual.setHeight((int) (Double.parseDouble(_labelheight)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnvisual);
// The X1 row sits one gap below the visual row, and the X5 row sits one gap below X1, in the same
// four columns: 3%, 26%, 52% and 78%.
mostCurrent._lblx1.setTop((int) (mostCurrent._btnvisual.getTop()+mostCurrent._btnvisual.getHeight()+Double.parseDouble(_labelgap)));
mostCurrent._lblx1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblx1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblx1.setHeight((int) (Double.parseDouble(_labelheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblx1);
mostCurrent._txtx1limit.setTop((int) (mostCurrent._btnvisual.getTop()+mostCurrent._btnvisual.getHeight()+Double.parseDouble(_labelgap)));
mostCurrent._txtx1limit.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._txtx1limit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._txtx1limit.setHeight((int) (Double.parseDouble(_labelheight)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtx1limit);
mostCurrent._txtx1res.setTop((int) (mostCurrent._btnvisual.getTop()+mostCurrent._btnvisual.getHeight()+Double.parseDouble(_labelgap)));
mostCurrent._txtx1res.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._txtx1res.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._txtx1res.setHeight((int) (Double.parseDouble(_labelheight)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtx1res);
mostCurrent._btnx1.setTop((int) (mostCurrent._btnvisual.getTop()+mostCurrent._btnvisual.getHeight()+Double.parseDouble(_labelgap)));
mostCurrent._btnx1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnx1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnx1.setHeight((int) (Double.parseDouble(_labelheight)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnx1);
mostCurrent._lblx5.setTop((int) (mostCurrent._btnx1.getTop()+mostCurrent._btnx1.getHeight()+Double.parseDouble(_labelgap)));
mostCurrent._lblx5.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblx5.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblx5.setHeight((int) (Double.parseDouble(_labelheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblx5);
mostCurrent._txtx5limit.setTop((int) (mostCurrent._btnx1.getTop()+mostCurrent._btnx1.getHeight()+Double.parseDouble(_labelgap)));
mostCurrent._txtx5limit.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._txtx5limit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._txtx5limit.setHeight((int) (Double.parseDouble(_labelheight)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtx5limit);
mostCurrent._txtx5res.setTop((int) (mostCurrent._btnx1.getTop()+mostCurrent._btnx1.getHeight()+Double.parseDouble(_labelgap)));
mostCurrent._txtx5res.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._txtx5res.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._txtx5res.setHeight((int) (Double.parseDouble(_labelheight)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtx5res);
mostCurrent._btnx5.setTop((int) (mostCurrent._btnx1.getTop()+mostCurrent._btnx1.getHeight()+Double.parseDouble(_labelgap)));
mostCurrent._btnx5.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnx5.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnx5.setHeight((int) (Double.parseDouble(_labelheight)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnx5);
// The button panel starts 69.5% down the screen. Its -1% left and 102% width make it overhang each
// side by 1%.
mostCurrent._buttonpanel.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (69.5),mostCurrent.activityBA));
mostCurrent._buttonpanel.setLeft(-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._buttonpanel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (102),mostCurrent.activityBA));
mostCurrent._buttonpanel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._buttonpanel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._altpaneldrawable(mostCurrent.activityBA).getObject()));
mostCurrent._btnrisk.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (72),mostCurrent.activityBA));
mostCurrent._btnrisk.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnrisk.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnrisk.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnrisk);
// Both spinners sit at 70% down, electrical in the 52% column and visual in the 26% column, each
// with its small label directly below.
mostCurrent._spretest._settop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._spretest._setleft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._spretest._setwidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._spretest._setheight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylespinner(mostCurrent.activityBA,mostCurrent._spretest,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblelecrt.setTop(mostCurrent._spretest._gettop()+mostCurrent._spretest._getheight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._lblelecrt.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._lblelecrt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblelecrt.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylesmalllabel(mostCurrent.activityBA,mostCurrent._lblelecrt);
mostCurrent._spvisrt._settop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._spvisrt._setleft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._spvisrt._setwidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._spvisrt._setheight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylespinner(mostCurrent.activityBA,mostCurrent._spvisrt,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblvisrt.setTop(mostCurrent._spvisrt._gettop()+mostCurrent._spvisrt._getheight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._lblvisrt.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._lblvisrt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblvisrt.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylesmalllabel(mostCurrent.activityBA,mostCurrent._lblvisrt);
// The notes field goes 8 dip below the risk button and spans 94% of the width, starting at 3%.
mostCurrent._txtnotes.setTop(mostCurrent._btnrisk.getTop()+mostCurrent._btnrisk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._txtnotes.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._txtnotes.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._txtnotes.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtnotes,"Notes - "+mostCurrent._modmain._c_hint);
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// The five icon buttons share a top at 93%, and both their width and height use PerXToCurrent(10),
// so they stay square on any aspect ratio.
mostCurrent._btnback.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnback.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.3),mostCurrent.activityBA));
mostCurrent._btnback.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnback.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnphoto.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnphoto.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26.6),mostCurrent.activityBA));
mostCurrent._btnphoto.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnphoto.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnnfc.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnnfc.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45.4),mostCurrent.activityBA));
mostCurrent._btnnfc.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnnfc.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnprint.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnprint.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (63.23),mostCurrent.activityBA));
mostCurrent._btnprint.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnprint.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnsave.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnsave.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (81.56),mostCurrent.activityBA));
mostCurrent._btnsave.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnsave.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
public static String  _txtnotes_click() throws Exception{
return "";
}
/**
 * The notes field only gets the highlight. Unlike the numeric fields, it has no select-all.
 */
public static String  _txtnotes_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applyeditbackgrounds(mostCurrent._txtnotes);
		};
return "";
}
public static String  _txtnotes_longclick() throws Exception{
_openlisteditor(mostCurrent._txtnotes,"Note");
return "";
}
public static String  _txtnotes_textchanged(String _old,String _new) throws Exception{
		// too long: restore the previous text
if (_new.length()>mostCurrent._modmain._c_maxlen_note) { 
mostCurrent._txtnotes.setText(BA.ObjectToCharSequence(_old));
		};
return "";
}
public static String  _txtrate_click() throws Exception{
return "";
}
/**
 * The rating field selects its text and highlights as set in modmain, and takes no part in
 * automatic status.
 */
public static String  _txtrate_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_selectval).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtrate.SelectAll();
		};
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applyeditbackgrounds(mostCurrent._txtrate);
		};
return "";
}
public static String  _txtrate_longclick() throws Exception{
_openlisteditor(mostCurrent._txtrate,"RCD Rating");
return "";
}
/**
 * Text longer than _c_maxlen_vals is undone by putting the previous text back. The X1 and X5
 * fields below apply the same cap.
 */
public static String  _txtrate_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_vals) { 
mostCurrent._txtrate.setText(BA.ObjectToCharSequence(_old));
		};
return "";
}
public static String  _txtx1limit_click() throws Exception{
return "";
}
/**
 * When the X1 limit loses focus, the statuses are recomputed if g_autostatus is yes. Gaining focus
 * only selects and highlights as set in modmain.
 */
public static String  _txtx1limit_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_autosetresults();
			};
		};
if ((mostCurrent._modmain._g_selectval).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtx1limit.SelectAll();
		};
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applyeditbackgrounds(mostCurrent._txtx1limit);
		};
return "";
}
public static String  _txtx1limit_longclick() throws Exception{
_openlisteditor(mostCurrent._txtx1limit,"RCD Limit");
return "";
}
/**
 * Overlong text is undone and the method returns, so no default result is worked out from the
 * rejected text.
 */
public static String  _txtx1limit_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_vals) { 
mostCurrent._txtx1limit.setText(BA.ObjectToCharSequence(_old));
if (true) return "";
		};
		// fill the result field from the new limit
if ((mostCurrent._modmain._g_autoresult).equals(mostCurrent._modmain._c_yes)) { 
// When g_autoresult is yes, each accepted limit change replaces the X1 result with _defaultresult
// for the new limit text.
mostCurrent._txtx1res.setText(BA.ObjectToCharSequence(mostCurrent._modmain._defaultresult(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False,_new)));
		};
return "";
}
public static String  _txtx1res_click() throws Exception{
return "";
}
/**
 * When the X1 result loses focus, the statuses are recomputed, so a typed value is judged as soon
 * as the user moves on.
 */
public static String  _txtx1res_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_autosetresults();
			};
		};
if ((mostCurrent._modmain._g_selectval).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtx1res.SelectAll();
		};
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applyeditbackgrounds(mostCurrent._txtx1res);
		};
return "";
}
public static String  _txtx1res_longclick() throws Exception{
_openlisteditor(mostCurrent._txtx1res,"RCD Result");
return "";
}
/**
 * Result fields only enforce the length cap, and do not change any other field.
 */
public static String  _txtx1res_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_vals) { 
mostCurrent._txtx1res.setText(BA.ObjectToCharSequence(_old));
		};
return "";
}
public static String  _txtx5limit_click() throws Exception{
return "";
}
/**
 * The X5 limit follows the same focus rules as the X1 limit.
 */
public static String  _txtx5limit_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_autosetresults();
			};
		};
if ((mostCurrent._modmain._g_selectval).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtx5limit.SelectAll();
		};
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applyeditbackgrounds(mostCurrent._txtx5limit);
		};
return "";
}
public static String  _txtx5limit_longclick() throws Exception{
_openlisteditor(mostCurrent._txtx5limit,"RCD Limit");
return "";
}
/**
 * Same as the X1 limit: overlong text is undone and returns early, and an accepted change fills
 * the X5 result when g_autoresult is yes.
 */
public static String  _txtx5limit_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_vals) { 
mostCurrent._txtx5limit.setText(BA.ObjectToCharSequence(_old));
if (true) return "";
		};
if ((mostCurrent._modmain._g_autoresult).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtx5res.setText(BA.ObjectToCharSequence(mostCurrent._modmain._defaultresult(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False,_new)));
		};
return "";
}
public static String  _txtx5res_click() throws Exception{
return "";
}
/**
 * The X5 result follows the same focus rules as the X1 result.
 */
public static String  _txtx5res_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_autosetresults();
			};
		};
if ((mostCurrent._modmain._g_selectval).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtx5res.SelectAll();
		};
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applyeditbackgrounds(mostCurrent._txtx5res);
		};
return "";
}
public static String  _txtx5res_longclick() throws Exception{
_openlisteditor(mostCurrent._txtx5res,"RCD Result");
return "";
}
/**
 * The X5 result enforces only the _c_maxlen_vals cap.
 */
public static String  _txtx5res_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_vals) { 
mostCurrent._txtx5res.setText(BA.ObjectToCharSequence(_old));
		};
return "";
}
}

/*
 * Runs one Android screen of a visual check: seven check buttons, two retest-period spinners,
 * photo and risk buttons, and optional voice commands. onCreate builds a window with an empty
 * layout, WaitForLayout polls until that layout has a real size, and afterFirstLayout then runs
 * the globals and raises activity_create and activity_resume, which the static handlers below
 * answer by name. Android callbacks such as keys, menus, pause, resume and permission results are
 * forwarded the same way through the process-wide processBA. The static mostCurrent ties these
 * parts together: it is set on create and resume, cleared on pause, and every handler reaches its
 * views through it. Results reach modmain's shared fields only when OK or a spoken save calls
 * _savesettings.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Every instance shares the static processBA, mostCurrent and previousOne, so events are routed to
 * whichever instance mostCurrent points at. The static event handlers further down hold no views
 * of their own.
 */
public class patvisual extends android.app.Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Null means no instance is in the
	 * foreground, which WaitForLayout and ResumeMessage check before they touch the layout.
	 */
	public static patvisual mostCurrent;
	/**
	 * Reset to false in each onCreate and set once the layout has a real size. It stops
	 * WaitForLayout from calling afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create raised in this process; afterFirstLayout clears it
	 * right after raising that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and reused by every later instance, so its
	 * state outlives any single activity.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Built lazily by addMenuItem. It stays null when no item was added, and onCreateOptionsMenu
     * then shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate: fullScreen adds the full-screen window flag, and includeTitle being false
	 * removes the title bar.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it, so
     * two copies of this screen do not stack up.
     */
    public static WeakReference<Activity> previousOne;

	/**
	 * Creates the window and an empty BALayout but raises no screen event yet. Events wait until
	 * the layout has a measured size, which WaitForLayout and afterFirstLayout handle.
	 */
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // processBA is null only on the first create in this process. That run registers this
        // class with BA through loadHtSubs and stores the display density as BALayout's device
        // scale.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.patvisual");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Skips the remembered instance when it has been collected or is this same object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (patvisual).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout has raised activity_create, so the screen does not
        // count as running before its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView below, so this step cannot move
		// after it.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }   
		
        // Cleared so that no activity BA from an earlier instance is handed out before
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset here because the flag is static and may still be true from an earlier instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true; its first check
        // runs after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler every 5 ms until the layout has a non-zero width, then fixes the
	 * layout's size and starts the event sequence. It stops quietly if the layout step already ran
	 * or if no instance is current, for example when the activity paused before it was measured.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the measured pixels, so later layout passes keep the size
			// that the percent-based view sizing was computed against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and the activity wrapper, runs the globals, then raises
	 * activity_create followed by activity_resume. It runs at most once per instance because of
	 * the afterFirstLayout flag, and it is skipped when a newer instance has become current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.patvisual");
        
        // Published as a weak reference, so process-level code can reach this activity's BA
        // without keeping the activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode raises its own SHELL and CREATE events and rebinds the activity wrapper
        // before the normal steps run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.patvisual", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run first, then this activity's globals, so the view wrapper fields
        // exist when activity_create loads the layout and sizes those views.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (patvisual) Create, isFirst = " + isFirst + " **");
        // isFirst is passed in and then cleared, so only the first create in the process sees
        // true. Opening this screen again later passes false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, this instance must not mark itself
		// running or raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (patvisual) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection on API 11 and above, so that menu items added during
        // activity_create appear in a rebuilt options menu. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items are shown in the order they were added when onCreateOptionsMenu next runs.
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has built the menu itself, so the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem mi : menuItems) {
			android.view.MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
				menuItem.setIcon(mi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // The value 1 is passed to setShowAsAction only for items marked addToBar.
                    // Errors are printed, and the item is still added to the menu.
                    if (mi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul, so a click raises the lower-case name
			// plus _click; an item named Save raises save_click.
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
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
        // Always returns true so the menu is shown; the hook may change the menu first.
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
     * The focus event is raised only when a handler for it exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries one item's event name. A click passes the item's title as the sender and always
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
    /**
     * Passed as the target class, together with the Event_obj_speech prefix, when the recognizer
     * is set up in _activity_resume; this matches the _event_obj_speech_ handlers below.
     */
    public static Class<?> getObject() {
		return patvisual.class;
	}
    /**
     * Cached results of subExists. Null means not checked yet, so each lookup happens once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above, back is handled after this call returns. The key is consumed at
            // once, and the event runs in a posted HandleKeyDelayed, which may then finish the
            // activity.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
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
     * Runs activity_keypress and turns its Boolean result into key handling. kc carries the key
     * code for the posted case.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result means the handler consumed the key. False on back finishes
            // this activity, and false on any other key falls back to default handling. For
            // example, on back _activity_keypress returns false, so finish() runs.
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
		// Replaces the stored intent so that later getIntent calls see the newest one.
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
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing tells the handler whether the screen is being closed or only sent to the
        // background.
        BA.LogInfo("** Activity (patvisual) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that ResumeMessage and WaitForLayout see no current instance until onResume
        // runs.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so the next onCreate has no destroyed instance to finish.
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
     * Holds the activity weakly and raises activity_resume only if that activity is still current
     * when the message runs, so a pause in between cancels it.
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
            BA.LogInfo("** Activity (patvisual) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// BA sees the result first and the hook second; the hook receives only the two codes, not
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which creates the view wrapper fields in _globals.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Raises one activity_permissionresult per permission, in array order. Each name is paired
     * with true when its grant result is 0, the platform's granted value. The photo flow's WaitFor
     * on this event receives these pairs.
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
     * Calls initializeProcessGlobals on the package's main class by reflection. Any failure, for
     * example when Class.forName cannot find the class, is rethrown unchecked and aborts the
     * create.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * View wrappers for the layout. _globals creates each one, and _layoutviews positions them after
 * LoadLayout.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheadertitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgheader = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgedit = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblappid = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _line01 = null;
public anywheresoftware.b4a.objects.PanelWrapper _iconpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsocket = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsocket = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblplug = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblswitch = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblflex = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbody = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenvironment = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcontinueduse = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnplug = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnswitch = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnflex = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnbody = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnenvironment = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncontinueduse = null;
/**
 * Two retest spinners: _spvisrt holds the visual period and _spretest the electrical one, as they
 * are restored and saved below.
 */
public com.calmerio.kewpatapp.slspinner _spvisrt = null;
public com.calmerio.kewpatapp.slspinner _spretest = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblelecrt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvisrt = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttonpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrisk = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnphoto = null;
/**
 * Speech input. It is started only in _activity_resume, when both speech settings are yes, and
 * stopped in _activity_pause.
 */
public com.calmerio.kewpatapp.xspeechrecognizer _obj_speech = null;
/**
 * References to other modules; this class uses _modmain for shared state and helpers and
 * _patscreen for its exit flag.
 */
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
 * Loads the PatVisual layout, sizes it, and starts each of the seven check buttons at modmain's
 * pass status. It also resets three shared values, so a fresh screen starts unsaved, not exiting,
 * and with no photo name.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("PatVisual",mostCurrent.activityBA);
_layoutviews();
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnsocket,mostCurrent._modmain._c_pass);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnplug,mostCurrent._modmain._c_pass);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnswitch,mostCurrent._modmain._c_pass);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnflex,mostCurrent._modmain._c_pass);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnbody,mostCurrent._modmain._c_pass);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnenvironment,mostCurrent._modmain._c_pass);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btncontinueduse,mostCurrent._modmain._c_pass);
mostCurrent._lblappid.setText(BA.ObjectToCharSequence("Appliance Id: "+mostCurrent._modmain._g_appid));
// The flag differs per spinner: false for the electrical spinner and true for the visual one.
mostCurrent._modmain._restoreretestspinners(mostCurrent.activityBA,mostCurrent._spretest,false);
mostCurrent._modmain._restoreretestspinners(mostCurrent.activityBA,mostCurrent._spvisrt,true);
mostCurrent._modmain._g_isappsaved = false;
mostCurrent._patscreen._exitrequested = false;
// Cleared so that _savesettings stores an empty photo path unless a photo is taken on this visit.
mostCurrent._modmain._g_returnphotofilename = "";
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Returning False lets the back key close the activity; other keys are consumed
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Back does what btnBack does, clearing the returned list value and flagging the exit, but it
// leaves the closing to the framework.
mostCurrent._modmain._g_retlistval = "";
mostCurrent._patscreen._exitrequested = true;
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Stops listening only when the recognizer was set up, so it does not keep running behind a paused
 * screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._obj_speech.IsInitialized()) { 
mostCurrent._obj_speech.stopListening();
 };
return "";
}
/**
 * Does nothing itself; the photo flow waits on this same event name to get the permission result.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
return "";
}
/**
 * Runs on every resume, so speech restarts and the spinners, photo button background and edit
 * marker are refreshed each time the screen comes back, for example from the photo or risk
 * screens.
 */
public static String  _activity_resume() throws Exception{
// Speech runs only when both the setting and the availability are yes. Once an error marks speech
// unavailable, later resumes skip it.
if ((mostCurrent._modmain._g_speechrecognition).equals(mostCurrent._modmain._c_yes) && (mostCurrent._modmain._g_speechavailable).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._obj_speech._initialize(processBA,patvisual.getObject(),"Event_obj_speech",(int) (800),mostCurrent._modmain._g_speechtimeout);
if (mostCurrent._obj_speech.isRecognitionAvailable()) { 
mostCurrent._obj_speech.startRecognition();
mostCurrent._obj_speech.startListening();
 };
 };
mostCurrent._modmain._restoreelectricalspinner(mostCurrent.activityBA,mostCurrent._spretest);
mostCurrent._modmain._restorevisualspinner(mostCurrent.activityBA,mostCurrent._spvisrt);
mostCurrent._modmain._setphotobackground(mostCurrent.activityBA,mostCurrent._btnphoto);
// The edit image is shown only while modmain's edit flag is set.
if (mostCurrent._modmain._g_isedit) { 
mostCurrent._imgedit.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._imgedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Leaves without saving. The shared visual results keep their earlier values, and patscreen is
 * told that an exit was requested.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._modmain._g_retlistval = "";
mostCurrent._patscreen._exitrequested = true;
mostCurrent._activity.Finish();
return "";
}
/**
 * Each check button hands itself to modmain._set_status, which owns the status change; the
 * handlers below differ only in the button they pass.
 */
public static String  _btnbody_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btnbody);
return "";
}
public static String  _btncontinueduse_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btncontinueduse);
return "";
}
public static String  _btnenvironment_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btnenvironment);
return "";
}
public static String  _btnflex_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btnflex);
return "";
}
/**
 * Saves before finishing, so the shared values are already set when the previous screen resumes.
 */
public static String  _btnok_click() throws Exception{
_savesettings();
mostCurrent._activity.Finish();
return "";
}
/**
 * Starts a fresh state machine on each call. It runs until its first wait or until the photo
 * screen opens.
 */
public static void  _btnphoto_click() throws Exception{
ResumableSub_btnPhoto_Click rsub = new ResumableSub_btnPhoto_Click(null);
rsub.resume(processBA, null);
}
// Opens the photo screen when the camera permission is held; otherwise asks for it and retries once granted
public static class ResumableSub_btnPhoto_Click extends BA.ResumableSub {
/**
 * parent is null when the machine is started from _btnphoto_click. The members reached through it
 * are static, so Java resolves them without an instance.
 */
public ResumableSub_btnPhoto_Click(com.calmerio.kewpatapp.patvisual parent) {
this.parent = parent;
}
com.calmerio.kewpatapp.patvisual parent;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The states trace as follows. State 0 sets up the camera permission and state 1 checks it. If
    // the permission is held, state 3 opens Photo and returns. Otherwise state 4 requests it and
    // returns, and the run waits at state 11 for activity_permissionresult.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_permission = _rp.PERMISSION_CAMERA;
if (true) break;

case 1:
this.state = 4;
if (_rp.Check(_permission)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.StartActivity(patvisual.processBA,(Object)("Photo"));
return;

case 4:
this.state = 5;
_rp.CheckAndRequest(parent.processBA,_permission);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", parent.processBA, this, null);
this.state = 11;
return;
// Resumed with the event's arguments: result[0] is the permission name and result[1] tells whether
// it was granted. The denied-dialog helper receives that flag.
case 11:
this.state = 5;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
patvisual.mostCurrent._modmain._showpermissiondenied(patvisual.mostCurrent.activityBA,_result,"You've denied permission to use the Camera.<BR><BR>You cannot take Photos.");
 if (true) break;

case 5:
this.state = 10;
// When the permission was granted, state 7 calls _btnphoto_click again, and that new run now
// passes the check and opens Photo. State 10 then ends this run through -1.
if (_result) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 10;
parent._btnphoto_click();
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static String  _btnplug_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btnplug);
return "";
}
public static String  _btnrisk_click() throws Exception{
// Before RiskAssess opens, both return indexes are set to no-retest. The class is the one
// AutoTestList passed, which PatFinal also saves.
mostCurrent._modmain._g_returnvisualindex = mostCurrent._modmain._c_no_retest_period;
mostCurrent._modmain._g_returnelectricalindex = mostCurrent._modmain._c_no_retest_period;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("RiskAssess"));
return "";
}
public static String  _btnsocket_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btnsocket);
return "";
}
public static String  _btnswitch_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btnswitch);
return "";
}
/**
 * Ignored once speech is marked unavailable. Error 4 shows the no-speech dialog, marks speech
 * unavailable and stops listening for good. Other codes are logged, and listening restarts unless
 * the code is 8.
 */
public static String  _event_obj_speech_onerror(int _err_no,String _des) throws Exception{
if ((mostCurrent._modmain._g_speechavailable).equals(mostCurrent._modmain._c_no) == false) { 
if (_err_no==4) { 
mostCurrent._modmain._shownospeechdialog(mostCurrent.activityBA);
mostCurrent._modmain._g_speechavailable = mostCurrent._modmain._c_no;
mostCurrent._obj_speech.stopListening();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("387687179","Error "+BA.NumberToString(_err_no)+" - "+_des,0);
if (_err_no!=8) { 
mostCurrent._obj_speech.startListening();
 };
 };
 };
return "";
}
/**
 * Only the first result is used. Check names match by prefix and commands match by the exact word;
 * for example, "switch on" sets the switch button, while "photos" matches nothing and only
 * restarts listening.
 */
public static String  _event_obj_speech_onresults(anywheresoftware.b4a.objects.collections.List _results) throws Exception{
String _w = "";
// An empty list returns before the restart at the end, so listening is not resumed here.
if (_results.getSize()<1) { 
if (true) return "";};
if ((mostCurrent._modmain._g_speechavailable).equals(mostCurrent._modmain._c_no) == false) { 
mostCurrent._modmain._log_words_heard(mostCurrent.activityBA,_results);
_w = "";
_w = BA.ObjectToString(_results.Get((int) (0)));
// Branches are tried from the top, and the first match wins.
if (_w.startsWith("plug")) { 
mostCurrent._modmain._set_statusviaheard(mostCurrent.activityBA,mostCurrent._btnplug);
 }else if(_w.startsWith("body")) { 
mostCurrent._modmain._set_statusviaheard(mostCurrent.activityBA,mostCurrent._btnbody);
 }else if(_w.startsWith("flex")) { 
mostCurrent._modmain._set_statusviaheard(mostCurrent.activityBA,mostCurrent._btnflex);
 }else if(_w.startsWith("environment")) { 
mostCurrent._modmain._set_statusviaheard(mostCurrent.activityBA,mostCurrent._btnenvironment);
 }else if(_w.startsWith("socket")) { 
mostCurrent._modmain._set_statusviaheard(mostCurrent.activityBA,mostCurrent._btnsocket);
 }else if(_w.startsWith("switch")) { 
mostCurrent._modmain._set_statusviaheard(mostCurrent.activityBA,mostCurrent._btnswitch);
 }else if(_w.startsWith("continued")) { 
mostCurrent._modmain._set_statusviaheard(mostCurrent.activityBA,mostCurrent._btncontinueduse);
 }else if(_w.equals("camera") || _w.equals("photo")) { 
_btnphoto_click();
 }else if(_w.equals("save") || _w.equals("ok")) { 
_btnok_click();
 }else if(_w.equals("abort") || _w.equals("cancel")) { 
// Cancel leaves without saving, like btnBack, but it neither clears retlistval nor sets the exit
// flag.
mostCurrent._activity.Finish();
 }else if(_w.equals("reset")) { 
// Reset clears every view and reruns _activity_create, which reloads the layout and puts every
// check back to pass.
mostCurrent._activity.RemoveAllViews();
_activity_create(anywheresoftware.b4a.keywords.Common.False);
 };
// Listening restarts after every handled or unmatched word, including after save or cancel has
// asked the screen to finish.
mostCurrent._obj_speech.startListening();
 };
return "";
}
/**
 * Each call replaces every view wrapper with a new object. It runs from afterFirstLayout before
 * activity_create loads the layout.
 */
public static String  _globals() throws Exception{
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblheadertitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgedit = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblappid = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._line01 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._iconpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsocket = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblsocket = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblplug = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblswitch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblflex = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbody = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblenvironment = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcontinueduse = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnplug = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnswitch = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnflex = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnbody = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnenvironment = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncontinueduse = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spvisrt = new com.calmerio.kewpatapp.slspinner();
mostCurrent._spretest = new com.calmerio.kewpatapp.slspinner();
mostCurrent._lblelecrt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblvisrt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._buttonpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnrisk = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnphoto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._obj_speech = new com.calmerio.kewpatapp.xspeechrecognizer();
return "";
}
/**
 * Declares no process-wide state for this screen.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Copies each check's result, read as its button's current text, plus the two spinner selections
 * and the pending photo file name into modmain's shared fields.
 */
public static String  _savesettings() throws Exception{
mostCurrent._modmain._g_vissocket = mostCurrent._btnsocket.getText();
mostCurrent._modmain._g_visplug = mostCurrent._btnplug.getText();
mostCurrent._modmain._g_visswitch = mostCurrent._btnswitch.getText();
mostCurrent._modmain._g_visflex = mostCurrent._btnflex.getText();
mostCurrent._modmain._g_visbody = mostCurrent._btnbody.getText();
mostCurrent._modmain._g_visenvironment = mostCurrent._btnenvironment.getText();
mostCurrent._modmain._g_viscontinueduse = mostCurrent._btncontinueduse.getText();
mostCurrent._modmain._g_retestperiod = mostCurrent._spretest._getselecteditem();
mostCurrent._modmain._g_visualretestperiod = mostCurrent._spvisrt._getselecteditem();
// Empty when no photo was taken since _activity_create.
mostCurrent._modmain._g_photopath = mostCurrent._modmain._g_returnphotofilename;
return "";
}
/**
 * Places every view in percent of the activity or in dips. Rows stack down from line01, and each
 * row's top is the previous label's top plus the row height plus the gap. On a 1000 px high
 * screen, for example, rows are 70 px with 20 px gaps, so each row starts 90 px below the last and
 * the seven rows span 630 px below line01.
 */
public static String  _layoutviews() throws Exception{
String _pctviewspad = "";
String _pctbuttonspad = "";
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Visual Check",mostCurrent._imgheader);
// Row height and gap between rows
_pctviewspad = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_pctbuttonspad = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._imgedit.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._imgedit.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._imgedit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._imgedit.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblappid.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
mostCurrent._lblappid.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblappid.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lblappid.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblappid);
mostCurrent._line01.setTop((int) (mostCurrent._lblappid.getTop()+mostCurrent._lblappid.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
mostCurrent._line01.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._line01.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._line01.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The pads were kept as strings and are parsed back to numbers here. Each label and its button get
// the same top, so they sit on one row: label at 3% from the left, button at 78%.
mostCurrent._lblsocket.setTop((int) (mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+Double.parseDouble(_pctbuttonspad)));
mostCurrent._lblsocket.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblsocket.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblsocket.setHeight((int) (Double.parseDouble(_pctviewspad)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblsocket);
mostCurrent._btnsocket.setTop((int) (mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+Double.parseDouble(_pctbuttonspad)));
mostCurrent._btnsocket.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnsocket.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnsocket.setHeight((int) (Double.parseDouble(_pctviewspad)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnsocket);
mostCurrent._lblplug.setTop((int) (mostCurrent._lblsocket.getTop()+mostCurrent._lblsocket.getHeight()+Double.parseDouble(_pctbuttonspad)));
mostCurrent._lblplug.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblplug.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblplug.setHeight((int) (Double.parseDouble(_pctviewspad)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblplug);
mostCurrent._btnplug.setTop((int) (mostCurrent._lblsocket.getTop()+mostCurrent._lblsocket.getHeight()+Double.parseDouble(_pctbuttonspad)));
mostCurrent._btnplug.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnplug.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnplug.setHeight((int) (Double.parseDouble(_pctviewspad)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnplug);
mostCurrent._lblswitch.setTop((int) (mostCurrent._lblplug.getTop()+mostCurrent._lblplug.getHeight()+Double.parseDouble(_pctbuttonspad)));
mostCurrent._lblswitch.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblswitch.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblswitch.setHeight((int) (Double.parseDouble(_pctviewspad)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblswitch);
mostCurrent._btnswitch.setTop((int) (mostCurrent._lblplug.getTop()+mostCurrent._lblplug.getHeight()+Double.parseDouble(_pctbuttonspad)));
mostCurrent._btnswitch.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnswitch.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnswitch.setHeight((int) (Double.parseDouble(_pctviewspad)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnswitch);
mostCurrent._lblflex.setTop((int) (mostCurrent._lblswitch.getTop()+mostCurrent._lblswitch.getHeight()+Double.parseDouble(_pctbuttonspad)));
mostCurrent._lblflex.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblflex.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblflex.setHeight((int) (Double.parseDouble(_pctviewspad)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblflex);
mostCurrent._btnflex.setTop((int) (mostCurrent._lblswitch.getTop()+mostCurrent._lblswitch.getHeight()+Double.parseDouble(_pctbuttonspad)));
mostCurrent._btnflex.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnflex.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnflex.setHeight((int) (Double.parseDouble(_pctviewspad)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnflex);
mostCurrent._lblbody.setTop((int) (mostCurrent._lblflex.getTop()+mostCurrent._lblflex.getHeight()+Double.parseDouble(_pctbuttonspad)));
mostCurrent._lblbody.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblbody.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblbody.setHeight((int) (Double.parseDouble(_pctviewspad)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblbody);
mostCurrent._btnbody.setTop((int) (mostCurrent._lblflex.getTop()+mostCurrent._lblflex.getHeight()+Double.parseDouble(_pctbuttonspad)));
mostCurrent._btnbody.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnbody.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnbody.setHeight((int) (Double.parseDouble(_pctviewspad)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnbody);
mostCurrent._lblenvironment.setTop((int) (mostCurrent._lblbody.getTop()+mostCurrent._lblbody.getHeight()+Double.parseDouble(_pctbuttonspad)));
mostCurrent._lblenvironment.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblenvironment.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblenvironment.setHeight((int) (Double.parseDouble(_pctviewspad)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblenvironment);
mostCurrent._btnenvironment.setTop((int) (mostCurrent._lblbody.getTop()+mostCurrent._lblbody.getHeight()+Double.parseDouble(_pctbuttonspad)));
mostCurrent._btnenvironment.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnenvironment.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnenvironment.setHeight((int) (Double.parseDouble(_pctviewspad)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnenvironment);
mostCurrent._lblcontinueduse.setTop((int) (mostCurrent._lblenvironment.getTop()+mostCurrent._lblenvironment.getHeight()+Double.parseDouble(_pctbuttonspad)));
mostCurrent._lblcontinueduse.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
// This label alone is 40% wide instead of 30%; its button keeps the same row and position as the
// others.
mostCurrent._lblcontinueduse.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lblcontinueduse.setHeight((int) (Double.parseDouble(_pctviewspad)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblcontinueduse);
mostCurrent._btncontinueduse.setTop((int) (mostCurrent._lblenvironment.getTop()+mostCurrent._lblenvironment.getHeight()+Double.parseDouble(_pctbuttonspad)));
mostCurrent._btncontinueduse.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btncontinueduse.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btncontinueduse.setHeight((int) (Double.parseDouble(_pctviewspad)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btncontinueduse);
// The bottom panel starts at 78% of the height and is widened to 102% with a left of -1%, so it
// overhangs both edges. On a 1000 px wide screen it spans -10 to 1010 px.
mostCurrent._buttonpanel.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._buttonpanel.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._buttonpanel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (102),mostCurrent.activityBA));
mostCurrent._buttonpanel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._buttonpanel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._altpaneldrawable(mostCurrent.activityBA).getObject()));
mostCurrent._btnrisk.setTop((int) (mostCurrent._buttonpanel.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._btnrisk.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnrisk.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnrisk.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnrisk);
// Both spinners sit 1% below the panel top, the visual one at 26% and the electrical one at 52%
// from the left, each with its caption label 1% below it.
mostCurrent._spretest._settop((int) (mostCurrent._buttonpanel.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._spretest._setleft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._spretest._setwidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._spretest._setheight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylespinner(mostCurrent.activityBA,mostCurrent._spretest,true);
mostCurrent._lblelecrt.setTop((int) (mostCurrent._spretest._gettop()+mostCurrent._spretest._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lblelecrt.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._lblelecrt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblelecrt.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylesmalllabel(mostCurrent.activityBA,mostCurrent._lblelecrt);
mostCurrent._spvisrt._settop((int) (mostCurrent._buttonpanel.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._spvisrt._setleft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._spvisrt._setwidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._spvisrt._setheight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylespinner(mostCurrent.activityBA,mostCurrent._spvisrt,true);
mostCurrent._lblvisrt.setTop((int) (mostCurrent._spvisrt._gettop()+mostCurrent._spvisrt._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lblvisrt.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._lblvisrt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblvisrt.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylesmalllabel(mostCurrent.activityBA,mostCurrent._lblvisrt);
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// The photo and back buttons use PerXToCurrent for height as well as width, so they come out
// square; on a 720 px wide screen each is 72 px on a side.
mostCurrent._btnphoto.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnphoto.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._btnphoto.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnphoto.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnback.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnback.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._btnback.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnback.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnok.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93.5),mostCurrent.activityBA));
mostCurrent._btnok.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA));
mostCurrent._btnok.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._btnok.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
return "";
}
}

/*
 * Android screen that shows ten on/off settings as toggle buttons and, when OK is pressed, writes
 * them back into modmain and saves the configuration. Android lifecycle callbacks are passed to a
 * process-wide BA object, which raises named events such as activity_create, activity_resume and
 * the button and toggle click events; the static underscore methods below handle them. Startup
 * happens in two steps: onCreate installs an empty BALayout, and WaitForLayout polls until that
 * layout has a size. afterFirstLayout then builds the per-activity BA, runs _globals to create the
 * view wrappers, and raises activity_create, which loads the layout, positions every view and sets
 * each toggle from its setting. The static mostCurrent field is the instance that the handlers act
 * on; onCreate and onResume set it and onPause clears it.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class testsettings extends Activity implements B4AActivity{
	/**
	 * With these fixed values, onCreate removes the window title and sets the fullscreen window
	 * flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate in the
     * same process finishes it if it is still alive and is not the new instance, and onDestroy
     * clears the reference. Because the reference is weak, it does not keep a discarded activity
     * in memory.
     */
    public static WeakReference<Activity> previousOne;

	/**
	 * The list is created only when the first item arrives, so it stays null if no item is ever
	 * added; onCreateOptionsMenu then returns false. Adding the same item twice gives two entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}	
    /**
     * The instance that event handlers and the static underscore methods work through. onCreate
     * and onResume set it and onPause clears it, so code that runs after a pause must cope with
     * null.
     */
    public static testsettings mostCurrent;
	    
    /**
     * Process-wide dispatcher, created once by the first onCreate and reused by every later
     * instance; nearly every callback below dereferences it.
     */
    public static BA processBA;
    /**
     * Per-instance BA bound to this activity and its layout. It stays null until afterFirstLayout,
     * and onResume uses that to tell whether creation has finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * The first instance in the process creates processBA and records the display density for
     * BALayout; any later instance instead finishes the paused instance held in previousOne. The
     * title feature is requested before setContentView because Android only accepts requestFeature
     * before content is added. The rest of creation waits for WaitForLayout.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.testsettings");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		    
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (testsettings).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create and the
        // resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
		// Drops the shared reference to the previous activity's BA while this instance has no BA
		// of its own; afterFirstLayout sets a new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// This flag is static, so each new instance must reset it here; otherwise a second
		// instance would skip afterFirstLayout entirely.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is scheduled here only when the helper returns true; the first check
        // runs 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout reports a non-zero width. It then copies the
	 * measured height and width into the layout params and runs afterFirstLayout once. It stops
	 * without doing anything if setup has already run or if a pause has cleared mostCurrent.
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
	 * Finishes creation once the layout has a size, and the order of steps matters. activityBA and
	 * the activity wrapper come first, then process globals and _globals, which create the view
	 * wrappers that activity_create uses. Next comes activity_create with isFirst, and last the
	 * resume sequence. The method returns early if another instance has become mostCurrent in the
	 * meantime.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.testsettings");
        
		// Publishes the new BA weakly through the shared process BA; this undoes the clearing done
		// in onCreate.
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		// Sets the view id counter back to zero before this instance's views are created.
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, a SHELL event is raised first, but only for the first instance. The
        // CREATE event then carries the class name, both BA objects, the wrapper, the density and
        // the instance, and afterwards the activity wrapper is rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.testsettings", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
		BA.LogInfo("** Activity (testsettings) Create, isFirst = " + isFirst + " **");
        // isFirst is true only for the first activity_create in this process, because it is
        // cleared right after this call.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have made another instance current; in that case this one skips the
		// resume steps.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (testsettings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up, invalidateOptionsMenu is called by reflection so the menu is rebuilt
        // after activity_create may have added items; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Enables the action bar home button by reflection only when an activity_actionbarhomeclick
	 * handler exists. An oncreateoptionsmenu hook that returns true takes over completely.
	 * Otherwise the method adds one Android menu item per collected item, with its icon, optional
	 * action bar placement on API 11 and up, and a click listener.
	 */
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
	    boolean res = false;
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
                    // Only items flagged addToBar get setShowAsAction, called by reflection with
                    // the value 1.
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
		res = true;
        
		return res;
	}
	/**
	 * A selection with this fixed item id is raised as activity_actionbarhomeclick and consumed;
	 * any other id goes to the default handling.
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
     * Runs the hook and then returns true whatever the hook returned.
     */
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
	    return true;
	    
    }
 /**
  * onStart and onStop only pass the call on to the processBA hooks; neither raises an event.
  */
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
     * The event is raised only when a handler exists. Unlike the key handlers, this check runs on
     * every call and is not cached.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" from the UI thread with the item title as the sender, and always
	 * consumes the click.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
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
     * Returns the class object itself, not an instance.
     */
    public static Class<?> getObject() {
		return testsettings.class;
	}
	/**
	 * Caches for whether the activity_keypress and activity_keyup handlers exist. Null means not
	 * checked yet, so subExists runs at most once per instance for each.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * A hook that returns true consumes the key. When a keypress handler exists, Back on API 18
	 * and up is consumed at once and handled later through a posted HandleKeyDelayed; any other
	 * key is handled immediately and consumed if the handler says so. Without a handler, or when
	 * the key is not consumed, the default handling runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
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
	/**
	 * Runs activity_keypress for one key code, either posted (using kc) or directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A result of true or null consumes the key. If the result is false for Back, the
			// activity is finished here, so a deferred Back still closes the screen; for example,
			// Back with a false result calls finish() and returns true. For any other key, false
			// lets the default handling run.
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
    /**
     * Follows the same pattern as onKeyDown but never defers: a hook, or an activity_keyup result
     * of true or null, consumes the key.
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
	 * setIntent stores the new intent so that later getIntent calls return it, and then the hook
	 * receives it.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    /**
     * Does nothing beyond super while creation is unfinished (_activity is null) or when this
     * instance is no longer current. Otherwise it dismisses any open message box, raises
     * activity_pause with whether the activity is finishing, marks processBA paused and clears
     * mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (testsettings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance paused without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne whichever instance it holds, then runs the hook.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current at once, but raises activity_resume later through a posted
     * ResumeMessage, and only when activityBA exists. During first creation, activityBA is still
     * null and afterFirstLayout raises resume instead.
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
     * Holds the activity weakly and, when it runs, resumes only if that activity is still
     * mostCurrent. A resume posted before a pause, or before a newer instance took over, is
     * therefore dropped.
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
            BA.LogInfo("** Activity (testsettings) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Passes the result to processBA first, then runs the hook with only the request and result
	 * codes; the data intent goes only to processBA.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which is handled by _globals below and gives the current instance
	 * fresh view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, carrying its name and a flag that
     * is true only when the grant result is 0. An empty array raises nothing. Both arrays are read
     * with the same index, so grantResults must be at least as long as permissions.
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
     * Finds the class "<package name>.main" and calls its static initializeProcessGlobals by
     * reflection. Any failure, such as a missing class or method, is rethrown as a
     * RuntimeException and stops creation.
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
 * Shared by all instances: WaitForLayout sets it when it hands off to setup, and onCreate resets
 * it.
 */
static boolean afterFirstLayout;
/**
 * True until the first activity_create in this process; it is passed to that event as the
 * first-time flag.
 */
static boolean isFirst = true;
private static boolean processGlobalsRun = false;
/**
 * Root view installed in onCreate; WaitForLayout polls its width.
 */
BALayout layout;
/**
 * View wrappers for this screen. Each stays null until _globals creates it, and the create and
 * layout code below uses them through mostCurrent.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheadertitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltestsettings = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsmartpatmanual = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltextupper = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tgltextupper = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblautosetstatus = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglautosetstatus = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblautosetresult = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglautosetresult = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsetleakageskip = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglleakageskip = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblblankappid = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglblankappid = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblkeepappdescription = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglkeepappdescription = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhighlight = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglhighlight = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblselectvalues = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglselectvalues = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsaveafterprint = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglsaveafterprint = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnumerickeyboard = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglnumerickeyboard = null;
public anywheresoftware.b4a.objects.PanelWrapper _iconpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public b4a.example.dateutils _dateutils = null;
public com.calmerio.kewpatapp.main _main2 = null;
public com.calmerio.kewpatapp.memoryoptions _memoryoptions = null;
public com.calmerio.kewpatapp.logopopup _logopopup = null;
public com.calmerio.kewpatapp.labelsettings _labelsettings = null;
/**
 * Supplies the shared settings, the _c_yes and _c_no values, the styling and gradient helpers and
 * save_config used below.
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
 * Loads the "TestSettings" layout and positions the views. Each toggle is then checked when its
 * modmain setting equals _c_yes and unchecked otherwise, so any other value counts as off. equals
 * is called on the setting itself, so each setting must be non-null here. The pairs follow the
 * code, for example _g_cleardesc drives _tglkeepappdescription and _g_numkeybappid drives
 * _tglnumerickeyboard.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("TestSettings",mostCurrent.activityBA);
_layoutviews();
if ((mostCurrent._modmain._g_textupper).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._tgltextupper.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tgltextupper.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._tglautosetstatus.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tglautosetstatus.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._modmain._g_autoresult).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._tglautosetresult.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tglautosetresult.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._modmain._g_skipleak).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._tglleakageskip.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tglleakageskip.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._modmain._g_blankappid).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._tglblankappid.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tglblankappid.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._modmain._g_cleardesc).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._tglkeepappdescription.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tglkeepappdescription.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._tglhighlight.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tglhighlight.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._modmain._g_selectval).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._tglselectvalues.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tglselectvalues.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._modmain._g_saveafterprint).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._tglsaveafterprint.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tglsaveafterprint.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._modmain._g_numkeybappid).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._tglnumerickeyboard.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tglnumerickeyboard.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// Toggle colours come only from _set_status, so they are applied here after all ten states are
// set.
_set_status(mostCurrent._tgltextupper);
_set_status(mostCurrent._tglautosetstatus);
_set_status(mostCurrent._tglautosetresult);
_set_status(mostCurrent._tglleakageskip);
_set_status(mostCurrent._tglblankappid);
_set_status(mostCurrent._tglkeepappdescription);
_set_status(mostCurrent._tglhighlight);
_set_status(mostCurrent._tglselectvalues);
_set_status(mostCurrent._tglsaveafterprint);
_set_status(mostCurrent._tglnumerickeyboard);
return "";
}
/**
 * The pause and resume handlers do nothing, so nothing is saved on pause; changes survive only
 * through OK.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Closes without calling _savesettings, so any toggle changes are dropped and modmain keeps the
 * values shown when the screen opened.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Saves before closing, so the new values are in modmain when the previous screen resumes.
 */
public static String  _btnok_click() throws Exception{
_savesettings();
mostCurrent._activity.Finish();
return "";
}
/**
 * Saves, then starts the activity named "Main" and finishes this screen.
 */
public static String  _btnok_longclick() throws Exception{
_savesettings();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
mostCurrent._activity.Finish();
return "";
}
/**
 * Creates a new wrapper object for every view field each time an instance is created, so no
 * wrapper is carried over from an earlier instance.
 */
public static String  _globals() throws Exception{
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblheadertitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltestsettings = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsmartpatmanual = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltextupper = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tgltextupper = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lblautosetstatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tglautosetstatus = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lblautosetresult = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tglautosetresult = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lblsetleakageskip = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tglleakageskip = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lblblankappid = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tglblankappid = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lblkeepappdescription = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tglkeepappdescription = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lblhighlight = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tglhighlight = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lblselectvalues = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tglselectvalues = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lblsaveafterprint = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tglsaveafterprint = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lblnumerickeyboard = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tglnumerickeyboard = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._iconpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * No process-level globals are set up for this screen.
 */
public static String  _process_globals() throws Exception{
return "";
}
// Copies the toggle states into the modmain settings and saves the configuration.
public static String  _savesettings() throws Exception{
// Each setting becomes _c_yes when its toggle is checked and _c_no otherwise, so after saving each
// of these ten settings holds one of those two values.
if (mostCurrent._tgltextupper.getChecked()) { 
mostCurrent._modmain._g_textupper = mostCurrent._modmain._c_yes;
 }else {
mostCurrent._modmain._g_textupper = mostCurrent._modmain._c_no;
 };
if (mostCurrent._tglautosetstatus.getChecked()) { 
mostCurrent._modmain._g_autostatus = mostCurrent._modmain._c_yes;
 }else {
mostCurrent._modmain._g_autostatus = mostCurrent._modmain._c_no;
 };
if (mostCurrent._tglautosetresult.getChecked()) { 
mostCurrent._modmain._g_autoresult = mostCurrent._modmain._c_yes;
 }else {
mostCurrent._modmain._g_autoresult = mostCurrent._modmain._c_no;
 };
if (mostCurrent._tglleakageskip.getChecked()) { 
mostCurrent._modmain._g_skipleak = mostCurrent._modmain._c_yes;
 }else {
mostCurrent._modmain._g_skipleak = mostCurrent._modmain._c_no;
 };
if (mostCurrent._tglblankappid.getChecked()) { 
mostCurrent._modmain._g_blankappid = mostCurrent._modmain._c_yes;
 }else {
mostCurrent._modmain._g_blankappid = mostCurrent._modmain._c_no;
 };
if (mostCurrent._tglkeepappdescription.getChecked()) { 
mostCurrent._modmain._g_cleardesc = mostCurrent._modmain._c_yes;
 }else {
mostCurrent._modmain._g_cleardesc = mostCurrent._modmain._c_no;
 };
if (mostCurrent._tglhighlight.getChecked()) { 
mostCurrent._modmain._g_highlight = mostCurrent._modmain._c_yes;
 }else {
mostCurrent._modmain._g_highlight = mostCurrent._modmain._c_no;
 };
if (mostCurrent._tglselectvalues.getChecked()) { 
mostCurrent._modmain._g_selectval = mostCurrent._modmain._c_yes;
 }else {
mostCurrent._modmain._g_selectval = mostCurrent._modmain._c_no;
 };
if (mostCurrent._tglsaveafterprint.getChecked()) { 
mostCurrent._modmain._g_saveafterprint = mostCurrent._modmain._c_yes;
 }else {
mostCurrent._modmain._g_saveafterprint = mostCurrent._modmain._c_no;
 };
if (mostCurrent._tglnumerickeyboard.getChecked()) { 
mostCurrent._modmain._g_numkeybappid = mostCurrent._modmain._c_yes;
 }else {
mostCurrent._modmain._g_numkeybappid = mostCurrent._modmain._c_no;
 };
// Called only after all ten settings have been assigned, passing this activity's BA.
mostCurrent._modmain._save_config(mostCurrent.activityBA);
return "";
}
/**
 * Stacks rows from the top down: a heading label, six label and toggle rows, a second heading,
 * four more rows, then the icon panel and the two buttons. Each row's top is the previous row's
 * top plus its height plus the gap _geth, except the first row under each heading, which has no
 * gap. Labels start at 6% of the width and span 70%, toggles start at 82% and span 15%, and
 * headings start at 3% and span 90%.
 */
public static String  _layoutviews() throws Exception{
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Test Settings",mostCurrent._imgheader);
// Row height and vertical gap between rows, in pixels.
String _heightratio = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.6),mostCurrent.activityBA));
// Example: on an activity 1000 px tall, _heightratio is "56" (5.6%) and _geth is "16" (1.6%). Both
// are kept as strings and parsed back to doubles wherever they are used.
String _geth = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.6),mostCurrent.activityBA));
// The first heading sits 10 dip below the title image; DipToCurrent scales that to pixels.
mostCurrent._lbltestsettings.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lbltestsettings.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbltestsettings.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._lbltestsettings.setHeight((int) (Double.parseDouble(_heightratio)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbltestsettings);
// Example: a heading with top 200 and height 56 puts this row at 256, and the next row then starts
// at 256 + 56 + 16 = 328.
mostCurrent._lblautosetstatus.setTop(mostCurrent._lbltestsettings.getTop()+mostCurrent._lbltestsettings.getHeight());
mostCurrent._lblautosetstatus.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lblautosetstatus.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lblautosetstatus.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblautosetstatus);
mostCurrent._tglautosetstatus.setTop(mostCurrent._lbltestsettings.getTop()+mostCurrent._lbltestsettings.getHeight());
mostCurrent._tglautosetstatus.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._tglautosetstatus.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._tglautosetstatus.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tglautosetstatus);
mostCurrent._lblautosetresult.setTop((int) (mostCurrent._lblautosetstatus.getTop()+mostCurrent._lblautosetstatus.getHeight()+Double.parseDouble(_geth)));
mostCurrent._lblautosetresult.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lblautosetresult.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lblautosetresult.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblautosetresult);
mostCurrent._tglautosetresult.setTop((int) (mostCurrent._lblautosetstatus.getTop()+mostCurrent._lblautosetstatus.getHeight()+Double.parseDouble(_geth)));
mostCurrent._tglautosetresult.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._tglautosetresult.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._tglautosetresult.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tglautosetresult);
mostCurrent._lblsetleakageskip.setTop((int) (mostCurrent._lblautosetresult.getTop()+mostCurrent._lblautosetresult.getHeight()+Double.parseDouble(_geth)));
mostCurrent._lblsetleakageskip.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lblsetleakageskip.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lblsetleakageskip.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblsetleakageskip);
mostCurrent._tglleakageskip.setTop((int) (mostCurrent._lblautosetresult.getTop()+mostCurrent._lblautosetresult.getHeight()+Double.parseDouble(_geth)));
mostCurrent._tglleakageskip.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._tglleakageskip.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._tglleakageskip.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tglleakageskip);
mostCurrent._lblhighlight.setTop((int) (mostCurrent._lblsetleakageskip.getTop()+mostCurrent._lblsetleakageskip.getHeight()+Double.parseDouble(_geth)));
mostCurrent._lblhighlight.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lblhighlight.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lblhighlight.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblhighlight);
mostCurrent._tglhighlight.setTop((int) (mostCurrent._lblsetleakageskip.getTop()+mostCurrent._lblsetleakageskip.getHeight()+Double.parseDouble(_geth)));
mostCurrent._tglhighlight.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._tglhighlight.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._tglhighlight.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tglhighlight);
mostCurrent._lblselectvalues.setTop((int) (mostCurrent._lblhighlight.getTop()+mostCurrent._lblhighlight.getHeight()+Double.parseDouble(_geth)));
mostCurrent._lblselectvalues.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lblselectvalues.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lblselectvalues.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblselectvalues);
mostCurrent._tglselectvalues.setTop((int) (mostCurrent._lblhighlight.getTop()+mostCurrent._lblhighlight.getHeight()+Double.parseDouble(_geth)));
mostCurrent._tglselectvalues.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._tglselectvalues.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._tglselectvalues.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tglselectvalues);
mostCurrent._lblsaveafterprint.setTop((int) (mostCurrent._lblselectvalues.getTop()+mostCurrent._lblselectvalues.getHeight()+Double.parseDouble(_geth)));
mostCurrent._lblsaveafterprint.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lblsaveafterprint.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lblsaveafterprint.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblsaveafterprint);
mostCurrent._tglsaveafterprint.setTop((int) (mostCurrent._lblselectvalues.getTop()+mostCurrent._lblselectvalues.getHeight()+Double.parseDouble(_geth)));
mostCurrent._tglsaveafterprint.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._tglsaveafterprint.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._tglsaveafterprint.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tglsaveafterprint);
// The second heading follows the save-after-print row with the usual gap; the rows after it are
// placed relative to it.
mostCurrent._lblsmartpatmanual.setTop((int) (mostCurrent._lblsaveafterprint.getTop()+mostCurrent._lblsaveafterprint.getHeight()+Double.parseDouble(_geth)));
mostCurrent._lblsmartpatmanual.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblsmartpatmanual.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._lblsmartpatmanual.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblsmartpatmanual);
mostCurrent._lbltextupper.setTop(mostCurrent._lblsmartpatmanual.getTop()+mostCurrent._lblsmartpatmanual.getHeight());
mostCurrent._lbltextupper.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lbltextupper.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lbltextupper.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbltextupper);
mostCurrent._tgltextupper.setTop(mostCurrent._lblsmartpatmanual.getTop()+mostCurrent._lblsmartpatmanual.getHeight());
mostCurrent._tgltextupper.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._tgltextupper.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._tgltextupper.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tgltextupper);
mostCurrent._lblkeepappdescription.setTop((int) (mostCurrent._lbltextupper.getTop()+mostCurrent._lbltextupper.getHeight()+Double.parseDouble(_geth)));
mostCurrent._lblkeepappdescription.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lblkeepappdescription.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lblkeepappdescription.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblkeepappdescription);
mostCurrent._tglkeepappdescription.setTop((int) (mostCurrent._lbltextupper.getTop()+mostCurrent._lbltextupper.getHeight()+Double.parseDouble(_geth)));
mostCurrent._tglkeepappdescription.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._tglkeepappdescription.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._tglkeepappdescription.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tglkeepappdescription);
// In the last two rows the toggle is placed before its label, but both take the same top from the
// row above, so the order does not change the result.
mostCurrent._tglblankappid.setTop((int) (mostCurrent._lblkeepappdescription.getTop()+mostCurrent._lblkeepappdescription.getHeight()+Double.parseDouble(_geth)));
mostCurrent._tglblankappid.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._tglblankappid.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._tglblankappid.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tglblankappid);
mostCurrent._lblblankappid.setTop((int) (mostCurrent._lblkeepappdescription.getTop()+mostCurrent._lblkeepappdescription.getHeight()+Double.parseDouble(_geth)));
mostCurrent._lblblankappid.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lblblankappid.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lblblankappid.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblblankappid);
mostCurrent._tglnumerickeyboard.setTop((int) (mostCurrent._lblblankappid.getTop()+mostCurrent._lblblankappid.getHeight()+Double.parseDouble(_geth)));
mostCurrent._tglnumerickeyboard.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._tglnumerickeyboard.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._tglnumerickeyboard.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tglnumerickeyboard);
mostCurrent._lblnumerickeyboard.setTop((int) (mostCurrent._lblblankappid.getTop()+mostCurrent._lblblankappid.getHeight()+Double.parseDouble(_geth)));
mostCurrent._lblnumerickeyboard.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lblnumerickeyboard.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lblnumerickeyboard.setHeight((int) (Double.parseDouble(_heightratio)*1.0));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblnumerickeyboard);
// The icon panel's position and size are left to modmain.
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// Each button's top is a percentage of the height, but its width and height both come from the
// width, so the buttons are square: about 108 px for Back and 97 px for OK on an activity 1080 px
// wide.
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
 * The toggle handlers only recolour their toggle; the setting in modmain changes only when OK runs
 * _savesettings.
 */
public static String  _tglautosetresult_click() throws Exception{
_set_status(mostCurrent._tglautosetresult);
return "";
}
/**
 * Gives a green gradient background when the toggle is checked and a grey one otherwise; getObject
 * supplies the drawable passed to setBackground.
 */
public static String  _set_status(anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglactive) throws Exception{
if (_tglactive.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tglactive.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
 }else {
_tglactive.setBackground(mostCurrent._modmain._greygradient(mostCurrent.activityBA).getObject());
 };
return "";
}
public static String  _tglautosetstatus_click() throws Exception{
_set_status(mostCurrent._tglautosetstatus);
return "";
}
/**
 * Recolours only; _savesettings later stores this toggle's state in _g_blankappid.
 */
public static String  _tglblankappid_click() throws Exception{
_set_status(mostCurrent._tglblankappid);
return "";
}
public static String  _tglhighlight_click() throws Exception{
_set_status(mostCurrent._tglhighlight);
return "";
}
/**
 * Recolours only; _savesettings later stores this toggle's state in _g_cleardesc.
 */
public static String  _tglkeepappdescription_click() throws Exception{
_set_status(mostCurrent._tglkeepappdescription);
return "";
}
public static String  _tglleakageskip_click() throws Exception{
_set_status(mostCurrent._tglleakageskip);
return "";
}
/**
 * Recolours only; _savesettings later stores this toggle's state in _g_numkeybappid.
 */
public static String  _tglnumerickeyboard_click() throws Exception{
_set_status(mostCurrent._tglnumerickeyboard);
return "";
}
public static String  _tglsaveafterprint_click() throws Exception{
_set_status(mostCurrent._tglsaveafterprint);
return "";
}
public static String  _tglselectvalues_click() throws Exception{
_set_status(mostCurrent._tglselectvalues);
return "";
}
/**
 * Recolours only; _savesettings later stores this toggle's state in _g_textupper.
 */
public static String  _tgltextupper_click() throws Exception{
_set_status(mostCurrent._tgltextupper);
return "";
}
}

/*
 * Runs a screen where the user picks one environment button and one equipment-type button, then
 * looks up matching retest periods. Once both choices are set, it reads a row from a Retest table,
 * fills in the visual and electrical labels, and stores list indices in shared modmain fields. The
 * Android lifecycle callbacks forward to the BA runtime. onCreate installs an empty layout,
 * WaitForLayout polls until that layout has a size, and afterFirstLayout then raises globals,
 * activity_create and activity_resume, which reach the static underscore methods below. Every
 * static handler works through the static mostCurrent, so it expects a live, current instance.
 * Cancel resets both modmain indices before closing, while OK closes and keeps them.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class riskassess extends Activity implements B4AActivity{
	/**
	 * The instance that every static handler and runnable reads through. It is set in onCreate and
	 * onResume and cleared in onPause, so it is null while this screen is paused.
	 */
	public static riskassess mostCurrent;
	/**
	 * Shared by all instances. It stays false until WaitForLayout sees a nonzero width, and that
	 * gate makes afterFirstLayout run once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. Because it is static and cleared right
	 * after that event, it is true only for the first create in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * The process-wide runtime. It is built by the first onCreate and reused by every later
	 * instance, and almost every callback here dereferences it.
	 */
	public static BA processBA;
	/**
	 * The per-instance runtime bound to this layout. It stays null until afterFirstLayout, which
	 * lets onResume tell a real resume apart from a create that is still waiting for layout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu. It stays
     * null when no item was ever added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Points to a paused instance that was not finishing, so the next onCreate can finish it.
     * Holding it weakly lets that old activity still be garbage collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Text of the chosen environment button. An empty string means no choice yet, and
     * _calculate_risk then skips the database query.
     */
    public static String _selectedenvironment = ""; 
    /**
     * Text of the chosen type button, with the same empty-means-unset rule as the environment
     * choice.
     */
    public static String _selectedtype = ""; 
    	@Override
		public void onCreate(Bundle savedInstanceState) {
		// The superclass call must come first, as Android requires, before this instance becomes
		// current.
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA and registers the display
		// density. A later instance skips that setup and instead finishes the older paused
		// instance it remembers.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.riskassess");
			processBA.loadHtSubs(this.getClass());
	        // The density factor, for example 2.0, is stored once for BALayout scaling and never
	        // refreshed by later instances.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			// get() can return null once the old activity is collected. The p != this check keeps
			// an instance from finishing itself.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (riskassess).");
				p.finish();
			}
		}
        // Marks the process as paused until afterFirstLayout or ResumeMessage calls
        // setActivityPaused(false).
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView below, so these two blocks
		// must stay ahead of it.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the shared reference to any earlier activity runtime. It stays null until
        // afterFirstLayout publishes this instance's runtime.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resetting the flag lets WaitForLayout run afterFirstLayout again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms poll is posted only when startFromActivity returns true. The same wl runnable
        // is also handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms on the main handler until the layout reports a nonzero width,
	 * then runs afterFirstLayout once. It reads the static mostCurrent, so it always targets
	 * whichever instance is current and stops quietly once that is null.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params as fixed pixel sizes, so
			// later layout passes keep the first measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order here matters. It builds and publishes this instance's runtime, wraps the activity,
	 * runs process globals and then activity globals, raises create, and only then resumes. The
	 * early return skips all of it for an instance that is no longer current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.riskassess");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter to 0, so views created for this layout are numbered
        // from zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first create. CREATE then passes the runtime
        // objects and the wrapper is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.riskassess", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before this activity's globals, so shared modules are set up before
        // _globals builds this screen's wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (riskassess) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The instance can stop being current while activity_create runs. In that case the resume
		// step is skipped and the process stays marked paused.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (riskassess) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection. Any
        // failure is only printed, which leaves the menu as it was.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items are appended in call order and duplicates are kept. onCreateOptionsMenu later adds
	 * them to the menu in that same order.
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
            // The action bar home button is enabled by reflection, and only when an
            // activity_actionbarhomeclick sub exists. Any reflection failure is printed and menu
            // building goes on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }

		// A hook that returns true takes over completely, and none of the collected items are
		// added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false here means Android shows no options menu when nothing was ever added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // On API 11 and above, only items flagged addToBar get setShowAsAction called
                    // with 1 through reflection. Other items keep the default placement.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul before the listener stores it. For
			// example, an event name of MnuSave fires mnusave_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only one fixed item id is routed to activity_actionbarhomeclick and consumed. Every other
    // item goes to the superclass handling.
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
    // The hook's return value is ignored, and true is always returned so the menu is still shown.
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
       // The event is raised only when the sub exists, so having no handler costs only the lookup.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	public static Class<?> getObject() {
		return riskassess.class;
	}
    /**
     * Cached lookups are null until the first key event, then hold whether the sub exists. That
     * way subExists runs at most once per instance for each of the two events.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
            // A hook that returns true consumes the key before any activity_keypress handling.
            if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
                return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is consumed at once and the keypress event is posted to
			// run after onKeyDown returns. Any decision to close is then made inside
			// HandleKeyDelayed.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously. A false result falls through to the
				// default superclass handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for both the posted Back path and the direct path, and turns its
	 * result into consumed or not consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. A false result for Back finishes the
			// activity here, because in the posted path the key was already consumed and the
			// superclass never sees it. For example, false for Back closes the screen, while false
			// for a volume key returns false.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Uses the same lazy cache as onKeyDown, but for the activity_keyup sub.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result consumes the key-up. A false result lets the superclass handle
			// it.
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent means later getIntent calls return it instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early when create never got as far as wrapping the activity, or when a newer
        // instance is current. Both leave the shared state alone.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is reported as UserClosed. It is true when the screen is closing rather than
        // just going to the background.
        BA.LogInfo("** Activity (riskassess) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that static handlers, WaitForLayout and pending ResumeMessages stop acting on
        // this instance.
        mostCurrent = null;
        // Remembered only when the activity is not finishing, so a later onCreate can finish this
        // leftover instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the remembered instance, so no later onCreate tries to finish one.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // While activityBA is still null, afterFirstLayout raises the resume event itself, so
        // posting one here would send it twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	// The resume event is posted rather than raised, so it runs after onResume returns.
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its target weakly and raises activity_resume only if that exact instance is still
     * current when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            riskassess mc = mostCurrent;
			// Skips the message if the screen paused or was replaced between the post and this
			// run.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (riskassess) Resume **");
            // mostCurrent is read again just before the event is raised. If it changed after the
            // first check, the event is skipped.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         // The full result goes to processBA first. The hook then receives only the two codes,
         // without the intent data.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals below and replaces every view wrapper with
	 * a fresh one.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		// Raises one activity_permissionresult event per permission. Each event carries the
		// permission name and a boolean that is true when its result code equals 0.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
            
	}
    /**
     * Carries the lower-cased event name given at menu build time. A click raises that name plus
     * _click, with the item title as sender, and always reports the click as handled.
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
    /**
     * Finds the package's main class by name and calls its static initializeProcessGlobals through
     * reflection. Any failure, such as a missing class or a throwing method, is rethrown
     * unchecked, which stops afterFirstLayout.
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
 * These view wrappers get fresh empty instances in _globals before _activity_create loads the
 * layout.
 */
public ImageViewWrapper _imgtitle = null;
public ImageViewWrapper _imglogo = null;
public ImageViewWrapper _imgheader = null;
public LabelWrapper _lblheadertitle = null;
public LabelWrapper _lblpromptelectrical = null;
public LabelWrapper _lblpromptvisual = null;
public LabelWrapper _lblelectrical = null;
public LabelWrapper _lblvisual = null;
public LabelWrapper _lblclass = null;
public LabelWrapper _lblclassres = null;
public LabelWrapper _lbltype = null;
public LabelWrapper _lblenvironment = null;
public ButtonWrapper _btnenvconstruction = null;
public ButtonWrapper _btnenvindustrial = null;
public ButtonWrapper _btnenvpublic = null;
public ButtonWrapper _btnenvschool = null;
public ButtonWrapper _btnenvhotel = null;
public ButtonWrapper _btnenvoffice = null;
public ButtonWrapper _btntypstationary = null;
public ButtonWrapper _btntypit = null;
public ButtonWrapper _btntypmoveable = null;
public ButtonWrapper _btntypportable = null;
public ButtonWrapper _btntyphandheld = null;
public ButtonWrapper _btntypfixed = null;
public PanelWrapper _pnlretest = null;
public PanelWrapper _iconpanel = null;
public ButtonWrapper _btncancel = null;
public ButtonWrapper _btnok = null;
public LabelWrapper _lblcop5 = null;
/**
 * These module fields are not assigned anywhere here. The code reaches modmain and starter members
 * through _modmain and _starter.
 */
public dateutils _dateutils = null;
public main _main_2 = null;
public memoryoptions _memoryoptions = null;
public logopopup _logopopup = null;
public labelsettings _labelsettings = null;
public modmain _modmain = null;
public autotestedit _autotestedit = null;
public customerlist _customerlist = null;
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
 * The firstTime argument is never read. The passed class value 2 shows II, and any other value,
 * including empty, shows I. The last environment is replayed first, so when the type click runs
 * both choices can be set and the lookup happens then.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
mostCurrent._activity.LoadLayout("RiskAssess",mostCurrent.activityBA);
_layoutviews();
if (mostCurrent._modmain._g_passedclass.equals("2")) { 
mostCurrent._lblclassres.setText(BA.ObjectToCharSequence("II"));
 }else {
mostCurrent._lblclassres.setText(BA.ObjectToCharSequence("I"));
 };
// Logs the saved environment and type choices before they are replayed.
anywheresoftware.b4a.keywords.Common.LogImpl("321889039","Last Environment "+mostCurrent._modmain._g_lastenvriskbutton,0);
anywheresoftware.b4a.keywords.Common.LogImpl("321889040","Last Type "+mostCurrent._modmain._g_lasttyperiskbutton,0);
// The saved value is compared with the six environment button labels, which _calculate_risk stored
// from button text. A non-empty value that matches none leaves the environment unselected, while
// an empty value defaults to Office.
if ((mostCurrent._modmain._g_lastenvriskbutton).equals("") == false) { 
if ((mostCurrent._modmain._g_lastenvriskbutton).equals("Construction")) { 
_btnenvconstruction_click();
 };
if ((mostCurrent._modmain._g_lastenvriskbutton).equals("Industrial")) { 
_btnenvindustrial_click();
 };
if ((mostCurrent._modmain._g_lastenvriskbutton).equals("Public")) { 
_btnenvpublic_click();
 };
if ((mostCurrent._modmain._g_lastenvriskbutton).equals("School")) { 
_btnenvschool_click();
 };
if ((mostCurrent._modmain._g_lastenvriskbutton).equals("Hotel")) { 
_btnenvhotel_click();
 };
if ((mostCurrent._modmain._g_lastenvriskbutton).equals("Office")) { 
_btnenvoffice_click();
 };
 }else {
_btnenvoffice_click();
 };
// The same matching for type, with Portable as the default for an empty value. For example, a
// saved Hotel with an empty type restores Hotel and then queries Hotel with Portable.
if ((mostCurrent._modmain._g_lasttyperiskbutton).equals("") == false) { 
if ((mostCurrent._modmain._g_lasttyperiskbutton).equals("Stationary")) { 
_btntypstationary_click();
 };
if ((mostCurrent._modmain._g_lasttyperiskbutton).equals("IT")) { 
_btntypit_click();
 };
if ((mostCurrent._modmain._g_lasttyperiskbutton).equals("Moveable")) { 
_btntypmoveable_click();
 };
if ((mostCurrent._modmain._g_lasttyperiskbutton).equals("Portable")) { 
_btntypportable_click();
 };
if ((mostCurrent._modmain._g_lasttyperiskbutton).equals("Handheld")) { 
_btntyphandheld_click();
 };
if ((mostCurrent._modmain._g_lasttyperiskbutton).equals("Fixed")) { 
_btntypfixed_click();
 };
 }else {
_btntypportable_click();
 };
return "";
}
/**
 * Nothing to save or release on pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Nothing to refresh on resume.
 */
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Sets both shared indices to the no-retest constant, which discards any periods _calculate_risk
 * stored, and then closes.
 */
public static String  _btncancel_click() throws Exception{
mostCurrent._modmain._g_returnvisualindex = mostCurrent._modmain._c_no_retest_period;
mostCurrent._modmain._g_returnelectricalindex = mostCurrent._modmain._c_no_retest_period;
mostCurrent._activity.Finish();
return "";
}
public static String  _btnenvconstruction_click() throws Exception{
// Each environment handler passes the literal Environment and its own button.
_calculate_risk("Environment",mostCurrent._btnenvconstruction);
return "";
}
public static String  _btnenvhotel_click() throws Exception{
_calculate_risk("Environment",mostCurrent._btnenvhotel);
return "";
}
public static String  _btnenvindustrial_click() throws Exception{
_calculate_risk("Environment",mostCurrent._btnenvindustrial);
return "";
}
public static String  _btnenvoffice_click() throws Exception{
_calculate_risk("Environment",mostCurrent._btnenvoffice);
return "";
}
public static String  _btnenvpublic_click() throws Exception{
_calculate_risk("Environment",mostCurrent._btnenvpublic);
return "";
}
public static String  _btnenvschool_click() throws Exception{
_calculate_risk("Environment",mostCurrent._btnenvschool);
return "";
}
/**
 * Closes and leaves whatever indices the last lookup stored in modmain.
 */
public static String  _btnok_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btntypfixed_click() throws Exception{
// Each type handler passes the literal Type. Any value other than Environment takes the type
// branch in _calculate_risk.
_calculate_risk("Type",mostCurrent._btntypfixed);
return "";
}
public static String  _btntyphandheld_click() throws Exception{
_calculate_risk("Type",mostCurrent._btntyphandheld);
return "";
}
public static String  _btntypit_click() throws Exception{
_calculate_risk("Type",mostCurrent._btntypit);
return "";
}
public static String  _btntypmoveable_click() throws Exception{
_calculate_risk("Type",mostCurrent._btntypmoveable);
return "";
}
public static String  _btntypportable_click() throws Exception{
_calculate_risk("Type",mostCurrent._btntypportable);
return "";
}
public static String  _btntypstationary_click() throws Exception{
_calculate_risk("Type",mostCurrent._btntypstationary);
return "";
}
// Highlights the pressed button and, once both environment and type are chosen, looks up the retest periods.
public static String  _calculate_risk(String _buttontype,anywheresoftware.b4a.objects.ButtonWrapper _thisbutton) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
String _classone = "";
String _classtwo = "";
anywheresoftware.b4a.objects.collections.List _retestperiods = null;
// Only the exact string Environment selects this branch. Every other string is treated as a type
// choice.
if ((_buttontype).equals("Environment")) { 
// The button's visible text becomes both the current choice and the saved last choice. It is also
// the query key, so labels must match the stored environment values exactly.
mostCurrent._selectedenvironment = _thisbutton.getText();
mostCurrent._modmain._g_lastenvriskbutton = mostCurrent._selectedenvironment;
// All six buttons are reset to green before the pressed one gets the pass gradient, so only one
// button in the group stays highlighted.
mostCurrent._btnenvconstruction.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btnenvindustrial.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btnenvpublic.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btnenvschool.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btnenvhotel.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btnenvoffice.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
_thisbutton.setBackground(mostCurrent._modmain._passgradient(mostCurrent.activityBA).getObject());
 }else {
// Same as the environment branch, for the six type buttons and the saved last type.
mostCurrent._selectedtype = _thisbutton.getText();
mostCurrent._modmain._g_lasttyperiskbutton = mostCurrent._selectedtype;
mostCurrent._btntypstationary.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btntypit.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btntypmoveable.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btntypportable.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btntyphandheld.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btntypfixed.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
_thisbutton.setBackground(mostCurrent._modmain._passgradient(mostCurrent.activityBA).getObject());
 };
// With either choice still empty, it returns before querying, and the result labels keep their
// earlier text.
if ((mostCurrent._selectedenvironment).equals("") || (mostCurrent._selectedtype).equals("")) { 
if (true) return "";
 }else {
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// A parameterized query on both choices. Only the first returned row is read, after moving the
// cursor to position 0.
_rs.setObject(mostCurrent._starter._database.ExecQuery2("SELECT * FROM Retest WHERE Environment=? AND Type=?",new String[]{mostCurrent._selectedenvironment,mostCurrent._selectedtype}));
_rs.setPosition((int) (0));
_classone = "";
_classtwo = "";
if ((mostCurrent._modmain._g_passedclass).equals("1")) { 
_classone = _rs.GetString("ClassICombined");
_classtwo = _rs.GetString("ClassIVisual");
 }else {
_classone = _rs.GetString("ClassIICombined");
_classtwo = _rs.GetString("ClassIIVisual");
 };
// The cursor is closed as soon as both strings are read, before any list work.
_rs.Close();
// A copy of modmain's retest list. The stored indices are positions in this list, with -1 when a
// value is not found.
_retestperiods = new anywheresoftware.b4a.objects.collections.List();
_retestperiods.Initialize();
_retestperiods.AddAll(mostCurrent._modmain._g_retestperiodslist);
// A visual value that contains N/A or None is shown as is with index 14, and one containing 1 WEEK
// gets index 0. Otherwise Months is appended to the display while the raw text is looked up. For
// example, 12 shows as 12 Months and stores the position of 12 in the list.
if (_classtwo.contains("N/A") || _classtwo.contains("None")) { 
mostCurrent._lblvisual.setText(BA.ObjectToCharSequence(_classtwo));
mostCurrent._modmain._g_returnvisualindex = (int) (14);
 }else if(_classtwo.contains("1 WEEK")) { 
mostCurrent._lblvisual.setText(BA.ObjectToCharSequence(_classtwo));
mostCurrent._modmain._g_returnvisualindex = (int) (0);
 }else {
mostCurrent._lblvisual.setText(BA.ObjectToCharSequence(_classtwo+" Months"));
mostCurrent._modmain._g_returnvisualindex = _retestperiods.IndexOf((Object)(_classtwo));
 };
// An electrical value that contains N/A, None or WEEK is shown as is and stores index 14.
// Otherwise, as in the visual case, 6 shows as 6 Months and stores the position of 6 in the list.
if (_classone.contains("N/A") || _classone.contains("None") || _classone.contains("WEEK")) { 
mostCurrent._lblelectrical.setText(BA.ObjectToCharSequence(_classone));
mostCurrent._modmain._g_returnelectricalindex = (int) (14);
 }else if(_classone.contains("1 WEEK")) { 
mostCurrent._lblvisual.setText(BA.ObjectToCharSequence(_classone));
mostCurrent._modmain._g_returnvisualindex = (int) (0);
 }else {
mostCurrent._lblelectrical.setText(BA.ObjectToCharSequence(_classone+" Months"));
mostCurrent._modmain._g_returnelectricalindex = _retestperiods.IndexOf((Object)(_classone));
 };
 };
return "";
}
/**
 * Clears both choices so each create starts with nothing selected before _activity_create replays
 * the saved ones. It also replaces every view wrapper with a fresh one.
 */
public static String  _globals() throws Exception{
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblheadertitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._selectedenvironment = "";
mostCurrent._selectedtype = "";
mostCurrent._lblpromptelectrical = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpromptvisual = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblelectrical = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblvisual = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblclass = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblclassres = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltype = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblenvironment = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnenvconstruction = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnenvindustrial = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnenvpublic = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnenvschool = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnenvhotel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnenvoffice = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntypstationary = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntypit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntypmoveable = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntypportable = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntyphandheld = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntypfixed = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlretest = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._iconpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblcop5 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Places views from top to bottom, and most tops are derived from the view above them. Moving or
 * resizing one view therefore shifts everything placed after it. Sizes use percentages of screen
 * width and height, so a 30 percent button spans 324 px on a 1080 px wide screen.
 */
public static String  _layoutviews() throws Exception{
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Risk Assessment",mostCurrent._imgheader);
// The class label and its value sit on one row, 10 dip below the bottom of the title image.
mostCurrent._lblclass.setTop(mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._lblclass.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblclass.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lblclass.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblclass.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblclass.setTextSize(mostCurrent._modmain._c_lbl_fnt_size);
mostCurrent._lblclassres.setTop(mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._lblclassres.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lblclassres.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lblclassres.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblclassres.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblclassres.setTextSize(mostCurrent._modmain._c_lbl_fnt_size);
mostCurrent._lblclassres.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SERIF);
mostCurrent._pnlretest.setTop(mostCurrent._lblclassres.getTop()+mostCurrent._lblclassres.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The panel starts 1 percent left of the screen and spans 102 percent, so it overhangs each side
// edge by 1 percent.
mostCurrent._pnlretest.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._pnlretest.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (102),mostCurrent.activityBA));
mostCurrent._pnlretest.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA));
mostCurrent._pnlretest.setBackground(mostCurrent._modmain._altpaneldrawable(mostCurrent.activityBA).getObject());
// The prompts sit 20 dip below the class value while the panel starts 10 dip below it. That places
// the prompts 10 dip inside the panel.
mostCurrent._lblpromptvisual.setTop(mostCurrent._lblclassres.getTop()+mostCurrent._lblclassres.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._lblpromptvisual.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblpromptvisual.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._lblpromptvisual.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblpromptvisual.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
// The visual value sits directly under its prompt with no gap. Its column runs from 3 to 48
// percent of the width.
mostCurrent._lblvisual.setTop(mostCurrent._lblpromptvisual.getTop()+mostCurrent._lblpromptvisual.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._lblvisual.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblvisual.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._lblvisual.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblvisual.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblpromptelectrical.setTop(mostCurrent._lblclassres.getTop()+mostCurrent._lblclassres.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The electrical column starts at 52 percent and is 45 percent wide, so it ends at 97 percent and
// leaves a 4 percent gap from the visual column.
mostCurrent._lblpromptelectrical.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._lblpromptelectrical.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._lblpromptelectrical.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblpromptelectrical.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblelectrical.setTop(mostCurrent._lblpromptelectrical.getTop()+mostCurrent._lblpromptelectrical.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._lblelectrical.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._lblelectrical.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._lblelectrical.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblelectrical.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
// The environment heading sits 5 dip below the panel's bottom edge.
mostCurrent._lblenvironment.setTop(mostCurrent._pnlretest.getTop()+mostCurrent._pnlretest.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._lblenvironment.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblenvironment.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._lblenvironment.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblenvironment.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblenvironment.setTextSize(mostCurrent._modmain._c_lbl_fnt_size);
// The first row of environment buttons uses lefts of 3, 35 and 67 percent with 30 percent widths.
// That gives 2 percent gaps and a right edge at 97 percent.
mostCurrent._btnenvconstruction.setTop(mostCurrent._lblenvironment.getTop()+mostCurrent._lblenvironment.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btnenvconstruction.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._btnenvconstruction.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._btnenvconstruction.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnenvconstruction);
mostCurrent._btnenvconstruction.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btnenvconstruction.setTextColor(mostCurrent._modmain._c_btn_txt_col);
// Industrial's size is read before _stylebutton is applied to Industrial, so it is the size the
// loaded layout gave it. For example, 20 becomes 16.
mostCurrent._btnenvconstruction.setTextSize((float) (mostCurrent._btnenvindustrial.getTextSize()*0.8));
mostCurrent._btnenvindustrial.setTop(mostCurrent._lblenvironment.getTop()+mostCurrent._lblenvironment.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btnenvindustrial.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._btnenvindustrial.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._btnenvindustrial.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnenvindustrial);
mostCurrent._btnenvindustrial.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btnenvindustrial.setTextColor(mostCurrent._modmain._c_btn_txt_col);
mostCurrent._btnenvpublic.setTop(mostCurrent._lblenvironment.getTop()+mostCurrent._lblenvironment.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btnenvpublic.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67),mostCurrent.activityBA));
mostCurrent._btnenvpublic.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._btnenvpublic.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnenvpublic);
mostCurrent._btnenvpublic.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btnenvpublic.setTextColor(mostCurrent._modmain._c_btn_txt_col);
// The second environment row, School, Hotel and Office, sits 10 dip below Construction and repeats
// the three column positions.
mostCurrent._btnenvschool.setTop(mostCurrent._btnenvconstruction.getTop()+mostCurrent._btnenvconstruction.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btnenvschool.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._btnenvschool.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._btnenvschool.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnenvschool);
mostCurrent._btnenvschool.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btnenvschool.setTextColor(mostCurrent._modmain._c_btn_txt_col);
mostCurrent._btnenvhotel.setTop(mostCurrent._btnenvconstruction.getTop()+mostCurrent._btnenvconstruction.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btnenvhotel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._btnenvhotel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._btnenvhotel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnenvhotel);
mostCurrent._btnenvhotel.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btnenvhotel.setTextColor(mostCurrent._modmain._c_btn_txt_col);
mostCurrent._btnenvoffice.setTop(mostCurrent._btnenvconstruction.getTop()+mostCurrent._btnenvconstruction.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btnenvoffice.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67),mostCurrent.activityBA));
mostCurrent._btnenvoffice.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._btnenvoffice.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnenvoffice);
mostCurrent._btnenvoffice.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btnenvoffice.setTextColor(mostCurrent._modmain._c_btn_txt_col);
// The type heading is placed from the bottom of Office, the last button of the second environment
// row.
mostCurrent._lbltype.setTop(mostCurrent._btnenvoffice.getTop()+mostCurrent._btnenvoffice.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._lbltype.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbltype.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._lbltype.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lbltype.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lbltype.setTextSize(mostCurrent._modmain._c_lbl_fnt_size);
// The first type row, Stationary, Fixed and IT, uses the same 3, 35 and 67 percent columns.
mostCurrent._btntypstationary.setTop(mostCurrent._lbltype.getTop()+mostCurrent._lbltype.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btntypstationary.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._btntypstationary.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._btntypstationary.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btntypstationary);
mostCurrent._btntypstationary.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btntypstationary.setTextColor(mostCurrent._modmain._c_btn_txt_col);
mostCurrent._btntypfixed.setTop(mostCurrent._lbltype.getTop()+mostCurrent._lbltype.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btntypfixed.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._btntypfixed.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._btntypfixed.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btntypfixed);
mostCurrent._btntypfixed.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btntypfixed.setTextColor(mostCurrent._modmain._c_btn_txt_col);
mostCurrent._btntypit.setTop(mostCurrent._lbltype.getTop()+mostCurrent._lbltype.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btntypit.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67),mostCurrent.activityBA));
mostCurrent._btntypit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._btntypit.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btntypit);
mostCurrent._btntypit.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btntypit.setTextColor(mostCurrent._modmain._c_btn_txt_col);
// The second type row, Moveable, Handheld and Portable, sits 10 dip below IT.
mostCurrent._btntypmoveable.setTop(mostCurrent._btntypit.getTop()+mostCurrent._btntypit.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btntypmoveable.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._btntypmoveable.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._btntypmoveable.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btntypmoveable);
mostCurrent._btntypmoveable.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btntypmoveable.setTextColor(mostCurrent._modmain._c_btn_txt_col);
mostCurrent._btntyphandheld.setTop(mostCurrent._btntypit.getTop()+mostCurrent._btntypit.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btntyphandheld.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._btntyphandheld.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._btntyphandheld.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btntyphandheld);
mostCurrent._btntyphandheld.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btntyphandheld.setTextColor(mostCurrent._modmain._c_btn_txt_col);
mostCurrent._btntypportable.setTop(mostCurrent._btntypit.getTop()+mostCurrent._btntypit.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btntypportable.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67),mostCurrent.activityBA));
mostCurrent._btntypportable.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._btntypportable.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btntypportable);
mostCurrent._btntypportable.setBackground(mostCurrent._modmain._greengradient(mostCurrent.activityBA).getObject());
mostCurrent._btntypportable.setTextColor(mostCurrent._modmain._c_btn_txt_col);
// The note label sits 3 dip below Moveable. It spans 94 percent of the width and 12 percent of the
// height, using the small text size.
mostCurrent._lblcop5.setTop(mostCurrent._btntypmoveable.getTop()+mostCurrent._btntypmoveable.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
mostCurrent._lblcop5.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblcop5.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._lblcop5.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._lblcop5.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblcop5.setTextSize(mostCurrent._modmain._c_small_txt_size);
mostCurrent._lblcop5.setText(BA.ObjectToCharSequence("Risk Assessment Guidance according to COP Edition 4 can be used as a reference for COP Edition 5"));
// The icon panel's placement is handled by modmain's _layoutpanel.
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// Both bottom buttons take their height from a width percentage, so they stay square. For example,
// 10 percent of a 1080 px width gives 108 by 108 px.
mostCurrent._btncancel.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btncancel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._btncancel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btncancel.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
// OK is a little smaller at 9 percent and starts half a percent lower than Cancel. Its left edge
// is at 58 percent against Cancel's 33 percent.
mostCurrent._btnok.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93.5),mostCurrent.activityBA));
mostCurrent._btnok.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (58),mostCurrent.activityBA));
mostCurrent._btnok.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._btnok.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
return "";
}
}

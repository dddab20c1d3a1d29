/*
 * Shows a filter form for the current customer's test records and hands back a SQL WHERE/ORDER BY
 * fragment through a shared modmain field. The Android lifecycle methods feed the BA runtime.
 * onCreate waits for the first layout pass, then afterFirstLayout raises globals, activity_create
 * and activity_resume in that order, which build the view wrappers, load the "Filter" layout and
 * fill the spinners. Long-pressing the site or location box opens a list-picker activity, whose
 * answer comes back through modmain fields and is read on resume. Apply stores the built clause in
 * _g_returnfilter and finishes, Remove stores "CLEAR", and Back leaves it empty.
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
import java.util.ArrayList;

/**
 * Only one instance is treated as live at a time. mostCurrent points at it, and every static
 * _-prefixed handler below reaches its views through that field. Those handlers therefore work
 * only while an instance is current, between its resume and its pause.
 */
public class filter extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, ResumeMessage and
	 * afterFirstLayout compare against it to drop work meant for an instance that has since been
	 * replaced.
	 */
	public static filter mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per creation. onCreate resets it to false
	 * before posting the poller.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until activity_create has first been raised in this process. It is passed to that
	 * event, then cleared, and stays false for later instances because it is static.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate and reused by every later instance. It holds
	 * the event subs loaded from this class and the paused flag.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA created in afterFirstLayout. It stays null until then, which onResume uses
	 * to skip the posted resume during first creation.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and read in onCreateOptionsMenu. When nothing was added it
     * stays null, and no menu is built.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate. The window gets the fullscreen flag and, because includeTitle is false, no
	 * title bar.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance paused without finishing. The next onCreate finishes that
     * instance, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;

/**
 * Static, so it survives between instances. _applyfilter builds it, and _activity_create and
 * _process_globals reset it to empty.
 */
public static String _whereclause = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The text box that receives the list picker's answer. _openlistpicker sets it and
 * _activity_resume writes into it.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _l_retlistedit = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheadertitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsite = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllocation = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldatefrom = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldateto = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblappidfrom = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblappidto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndatefrom = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndateto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndatefromclear = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndatetoclear = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstatus = null;
/**
 * Spinner wrappers filled in _activity_create. The first item "SELECT" of the status and order
 * spinners means no choice.
 */
public com.calmerio.kewpatapp.slspinner _spnstatus = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsite = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlocation = null;
/**
 * From and To date pickers. _applyfilter reads their dates, while the matching buttons only show
 * the chosen text or "SELECT".
 */
public com.calmerio.kewpatapp.anotherdatepicker _dtpfrom = null;
public com.calmerio.kewpatapp.anotherdatepicker _dtpto = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtappidfrom = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtappidto = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblorderby = null;
public com.calmerio.kewpatapp.slspinner _spnorderby = null;
public com.calmerio.kewpatapp.slspinner _spndirection = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttonpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _iconpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnapplyfilter = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnremovefilter = null;
public flm.b4a.betterdialogs.BetterDialogs _dialogs = null;
/**
 * Holds both pickers so the Back key handler can find and cancel whichever one is open.
 */
public anywheresoftware.b4a.objects.collections.List _datepickers = null;
public b4a.example.dateutils _dateutils = null;
public com.calmerio.kewpatapp.main _main_2 = null;
public com.calmerio.kewpatapp.memoryoptions _memoryoptions = null;
public com.calmerio.kewpatapp.logopopup _logopopup = null;
public com.calmerio.kewpatapp.labelsettings _labelsettings = null;
/**
 * Shared module through which this screen exchanges values with other screens: _g_returnfilter,
 * the list picker fields, the current customer id, and the styling helpers _layoutviews calls.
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The first instance in the process creates the shared BA, registers this class's event
		// subs and sets the layout scale from the display density.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.filter");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (filter).");
				p.finish();
			}
		}
        // Events count as paused until afterFirstLayout clears the flag after activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView below, otherwise Android throws,
		// so both window changes come first.
		if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Drops the shared link to the old activity BA. afterFirstLayout installs the new one once
        // the layout is measured.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout posted next does its work for this instance, not skip it as
		// already done.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, WaitForLayout is posted after 5 ms. The same
        // runnable is also passed into that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the root layout has a width. An instance that is no longer current does nothing
	 * here.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// The activity BA wraps the sized layout. The shared copy is weak, so the process BA does
		// not keep a finished activity alive.
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.filter");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the id counter ViewWrapper uses, so views created for this layout are numbered
        // from zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process and CREATE carries the runtime objects.
        // The activity wrapper is then rebound for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.filter", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then this activity's globals. _globals therefore creates
        // every wrapper before activity_create loads the layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (filter) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// The create handler may start another screen or finish this one. The second check skips
		// the resume when this is no longer the current instance.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (filter) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection. A failure is only
        // printed and creation continues.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The home button is enabled by reflection only when an activity_actionbarhomeclick
            // sub exists. Any exception is printed and menu building goes on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over the menu completely, and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no collected items tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar ask, by reflection, to be shown in the action bar. A
                    // failure leaves the item in the overflow and is only printed.
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with the runtime's culture. A click then raises
			// <name>_click with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
	@Override 
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // This one item id is routed to activity_actionbarhomeclick and consumed. Every other item
        // goes to the default handling.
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
        // Only the hook sees the menu here. Returning true keeps the menu shown.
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
       // The event is raised only when the sub exists, passing whether the window gained focus.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into a runtime event named after the menu item's event name.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName; 
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return filter.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before activity_keypress is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Null means not looked up yet. The first key press caches the answer for this instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, Back is consumed at once and handled on a later handler turn.
            // Other keys are handled now and reach the default only when the event did not consume
            // them.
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
	/**
	 * Raises activity_keypress. kc carries the key code when the runnable is posted instead of run
	 * directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result for Back finishes the
			// activity here. For example, _activity_keypress returns false when no picker is open,
			// so Back closes the screen. Any other false result lets onKeyDown fall through to the
			// default.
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
        // Same shape as onKeyDown: hook first, then a cached lookup of activity_keyup. A null or
        // true result consumes the key.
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
		// Stores the new intent so later getIntent calls return it rather than the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped when creation never reached afterFirstLayout, or when another instance is
        // already current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause runs, so none outlive this pause.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (filter) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause event gets isFinishing, which is true when the activity is closing rather than
        // just leaving the screen.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so handlers posted later see no current instance. A non-finishing instance is
        // kept in previousOne so the next onCreate can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	public void onDestroy() {
        super.onDestroy();
		// Releases the link so a destroyed instance is not finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again. The resume event is posted to the handler rather than raised
        // inline.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly. It raises activity_resume only if that same instance is still
     * current when the message runs, so a resume queued before a pause, or for a replaced
     * instance, is dropped.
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
            BA.LogInfo("** Activity (filter) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to the runtime first. The hook then receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, carrying its name and true
        // when its grant code is 0. The two arrays are read in parallel by index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {
            permissions[i], grantResults[i] == 0 };
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult",true, o);
           
        }
            
    }

/**
 * Calls initializeProcessGlobals on the package's main class through reflection. Any failure,
 * including a missing class or method, is rethrown unchecked and stops afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout loads first because it fills the wrappers _globals created, and _layoutviews below
// positions and styles those views.
mostCurrent._activity.LoadLayout("Filter",mostCurrent.activityBA);
mostCurrent._datepickers = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._dtpfrom,mostCurrent._dtpto});
_layoutviews();
// Empty _g_returnfilter is the value left in modmain when the screen closes by Back, before any
// Apply or Remove.
mostCurrent._modmain._g_returnfilter = "";
_whereclause = "";
// Index 0 "SELECT" is the no-choice sentinel that _applyfilter skips. The order spinner uses the
// same sentinel.
mostCurrent._spnstatus._clear();
mostCurrent._spnstatus._additems(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"SELECT","PASS","FAIL"}));
mostCurrent._spnstatus._setselectedindex((int) (0));
mostCurrent._spnorderby._clear();
mostCurrent._spnorderby._additems(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"SELECT","AppId","TestDate","Description"}));
mostCurrent._spnorderby._setselectedindex((int) (0));
// The direction list has no "SELECT" entry, so it always holds Ascending or Descending, starting
// at Ascending.
mostCurrent._spndirection._clear();
mostCurrent._spndirection._additems(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Ascending","Descending"}));
mostCurrent._spndirection._setselectedindex((int) (0));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
com.calmerio.kewpatapp.anotherdatepicker _picker = null;
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
 // back closes an open date picker instead of leaving the screen
{
final anywheresoftware.b4a.BA.IterableList group2 = mostCurrent._datepickers;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
// Only the first visible picker is cancelled, and Back is consumed. With none open, false lets
// HandleKeyDelayed finish the activity.
_picker = (com.calmerio.kewpatapp.anotherdatepicker)(group2.Get(index2));
if (_picker._isvisible()) { 
_picker._btncancel_click();
return true;
 };
 }
};
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Reads the list picker's answer after returning from ListItems. "[CANCEL]" is discarded, and any
// other non-empty value replaces the text of the remembered box. Both cases clear the field so a
// later resume does not apply it twice. An empty value leaves everything as it is.
if ((mostCurrent._modmain._g_retlistval).equals("[CANCEL]")) { 
mostCurrent._modmain._g_retlistval = "";
 }else if((mostCurrent._modmain._g_retlistval).equals("")==false) { 
mostCurrent._l_retlistedit.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_retlistval));
mostCurrent._modmain._g_retlistval = "";
 };
return "";
}
public static String  _btnapplyfilter_click() throws Exception{
_applyfilter();
return "";
}
public static String  _btnback_click() throws Exception{
// Leaves _g_returnfilter empty before finishing, matching the value that the Back key leaves.
mostCurrent._modmain._g_returnfilter = "";
mostCurrent._activity.Finish();
return "";
}
public static String  _btndatefrom_click() throws Exception{
// The date buttons are hidden and two spinners disabled while the picker is open. Its closed
// handler restores them.
_setfilterrowsvisible(false);
mostCurrent._dtpfrom._show();
return "";
}
public static String  _btndatefromclear_click() throws Exception{
// "SELECT" is the text _applyfilter reads as no From date. The picker's own date is left
// unchanged.
mostCurrent._btndatefrom.setText(BA.ObjectToCharSequence("SELECT"));
return "";
}
public static String  _btndateto_click() throws Exception{
_setfilterrowsvisible(false);
mostCurrent._dtpto._show();
return "";
}
public static String  _btndatetoclear_click() throws Exception{
mostCurrent._btndateto.setText(BA.ObjectToCharSequence("SELECT"));
return "";
}
public static String  _btnremovefilter_click() throws Exception{
// "CLEAR" marks a removed filter, distinct from the empty value left by Back and from a built
// clause.
mostCurrent._modmain._g_returnfilter = "CLEAR";
mostCurrent._activity.Finish();
return "";
}
public static String  _openlistpicker(anywheresoftware.b4a.objects.EditTextWrapper _textbox,String _fieldname) throws Exception{
// Passes the box's current text and a field key through modmain and remembers the box for
// _activity_resume. It then starts ListItems, so this screen pauses and resumes when the picker
// closes.
mostCurrent._modmain._g_retlistprefix = _textbox.getText();
mostCurrent._modmain._g_retlistkey = _fieldname;
mostCurrent._l_retlistedit = _textbox;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"ListItems");
return "";
}
/**
 * Builds the clause in the static _whereclause, one criterion per filled field. A failed check
 * shows a dialog and returns, leaving _g_returnfilter untouched and the screen open. Example:
 * customer 7, site Bob's, order AppId Descending gives " WHERE CustomerID=7 AND Site LIKE 'Bob''s'
 * ORDER BY abs(AppId) Desc".
 */
public static String  _applyfilter() throws Exception{
String _orderby = "";
// The prefix ends in " AND ", so its length marks where criteria begin. For customer 7, " WHERE
// CustomerID=" is 18 characters, plus "7" and " AND " makes 24.
_whereclause = " WHERE CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid)+" AND ";
int _prefixlen = _whereclause.length();
if ((mostCurrent._txtsite.getText()).equals("") == false) { 
// Single quotes are doubled so the typed text stays inside the SQL string literal. No wildcards
// are added, so LIKE matches the whole value unless the user types % or _.
_whereclause = _whereclause+"Site LIKE '"+mostCurrent._txtsite.getText().replace("'", "''")+"'";
 };
if ((mostCurrent._txtlocation.getText()).equals("") == false) { 
// Location's joining AND depends on the site box being filled, not on the length test the later
// criteria use.
if ((mostCurrent._txtsite.getText()).equals("") == false) { 
_whereclause = _whereclause+" AND ";
 };
_whereclause = _whereclause+"Location LIKE '"+mostCurrent._txtlocation.getText().replace("'", "''")+"'";
 };
// SQL dates use yyyy-MM-dd. The format is set here because the picker close handlers switch it to
// dd/MM/yyyy for display.
anywheresoftware.b4a.keywords.DateTime.setDateFormat("yyyy-MM-dd");
if ((mostCurrent._btndatefrom.getText()).equals("SELECT") == false) { 
// A length above the prefix length is how this method tells that a criterion has already been
// appended after the prefix.
if (_whereclause.length()>_prefixlen) { 
_whereclause = _whereclause+" AND ";
 };
// From date only: a fixed date literal in the string below serves as the upper bound of the range.
if ((mostCurrent._btndateto.getText()).equals("SELECT")) { 
_whereclause = _whereclause+"TestDate BETWEEN '"+anywheresoftware.b4a.keywords.DateTime.Date(mostCurrent._dtpfrom._getdate())+"' AND '2099-06-23'";
 }else {
// The pickers' long values are compared, not the button texts. A From later than To shows a dialog
// and returns with no clause stored.
if (mostCurrent._dtpfrom._getdate()>mostCurrent._dtpto._getdate()) { 
mostCurrent._dialogs.MsgBox("Invalid Dates","Date To is Less than Date From","Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"exclamation.png").getObject(),mostCurrent.activityBA);
if (true) return "";
 }else {
_whereclause = _whereclause+"TestDate BETWEEN '"+anywheresoftware.b4a.keywords.DateTime.Date(mostCurrent._dtpfrom._getdate())+"' AND '"+anywheresoftware.b4a.keywords.DateTime.Date(mostCurrent._dtpto._getdate())+" 23:59'";
 };
 };
 }else if((mostCurrent._btndateto.getText()).equals("SELECT")==false)  { 
if (_whereclause.length()>_prefixlen) { 
_whereclause = _whereclause+" AND ";
 };
// With only a To date, '1980-01-01' serves as the lower bound. TestDate holds the time too, so
// each To bound ends at 23:59 of its day.
_whereclause = _whereclause+"TestDate BETWEEN '1980-01-01' AND '"+anywheresoftware.b4a.keywords.DateTime.Date(mostCurrent._dtpto._getdate())+" 23:59'";
 };
// AppId criteria compare abs(AppId), and the typed text goes into the SQL unchanged, without
// quotes.
if ((mostCurrent._txtappidfrom.getText()).equals("") == false) { 
if (_whereclause.length()>_prefixlen) { 
_whereclause = _whereclause+" AND ";
 };
if ((mostCurrent._txtappidto.getText()).equals("")) { 
// From AppId only: no number check is made on this path, so the text is placed as typed.
_whereclause = _whereclause+"abs(AppId) >= "+mostCurrent._txtappidfrom.getText();
 }else {
// The two values are parsed as doubles only when both are filled, and only for this order check.
// Text that is not a number, such as a lone sign or point, is refused with its message first.
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._txtappidfrom.getText())==false || anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._txtappidto.getText())==false) { 
mostCurrent._dialogs.MsgBox("Invalid App Id's","App Id is not a valid number","Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"exclamation.png").getObject(),mostCurrent.activityBA);
if (true) return "";
 };
// Worked case: From 100 and To 50 parse to 100.0 > 50.0, so the dialog shows and the method
// returns. Equal values pass and give an inclusive single-id range.
if (((double)(Double.parseDouble(mostCurrent._txtappidfrom.getText())))>((double)(Double.parseDouble(mostCurrent._txtappidto.getText())))) { 
mostCurrent._dialogs.MsgBox("Invalid App Id's","App Id To is Less than App Id  From","Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"exclamation.png").getObject(),mostCurrent.activityBA);
if (true) return "";
 }else {
_whereclause = _whereclause+"abs(AppId) >= "+mostCurrent._txtappidfrom.getText()+" AND abs(AppId) <= "+mostCurrent._txtappidto.getText();
 };
 };
 }else if((mostCurrent._txtappidto.getText()).equals("")==false)  { 
if (_whereclause.length()>_prefixlen) { 
_whereclause = _whereclause+" AND ";
 };
// To AppId only: an upper bound alone, again with no number check.
_whereclause = _whereclause+"abs(AppId) <= "+mostCurrent._txtappidto.getText();
 };
// The chosen PASS or FAIL is matched with LIKE against OverallStatus. "SELECT" adds nothing.
if ((mostCurrent._spnstatus._getselecteditem()).equals("SELECT") == false) { 
if (_whereclause.length()>_prefixlen) { 
_whereclause = _whereclause+" AND ";
 };
_whereclause = _whereclause+"OverallStatus LIKE '"+mostCurrent._spnstatus._getselecteditem()+"'";
 };
if ((mostCurrent._spnorderby._getselecteditem()).equals("SELECT") == false) { 
_orderby = mostCurrent._spnorderby._getselecteditem();
// AppId is ordered by abs(AppId), the same expression the AppId range compares.
if ((_orderby).equals("AppId")) { 
_orderby = "abs(AppId)";
 };
// With criteria present, ORDER BY follows them directly with no AND. With none, the clause is
// replaced by the ORDER BY text alone, without the customer prefix.
if (_whereclause.length()>_prefixlen) { 
_whereclause = _whereclause+" ORDER BY ";
_whereclause = _whereclause+_orderby;
 }else {
_whereclause = " ORDER BY "+_orderby;
 };
 };
// The direction is added only when the clause is longer than the prefix. "Ascending" gives " Asc"
// and the other choice gives " Desc".
if ((mostCurrent._spnorderby._getselecteditem()).equals("SELECT") == false) { 
if (_whereclause.length()>_prefixlen) { 
if ((mostCurrent._spndirection._getselecteditem()).equals("SELECT") == false) { 
if ((mostCurrent._spndirection._getselecteditem()).equals("Ascending")) { 
_whereclause = _whereclause+" Asc";
 }else {
_whereclause = _whereclause+" Desc";
 };
 };
 };
 };
// A clause no longer than the prefix counts as no criteria. The dialog is shown and
// _g_returnfilter keeps whatever value it already had.
if (_whereclause.length()<=_prefixlen) { 
mostCurrent._dialogs.MsgBox("No Criteria","You haven't selected any criteria.","Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"exclamation.png").getObject(),mostCurrent.activityBA);
if (true) return "";
 };
// The clause is handed on through _g_returnfilter, and Finish then closes this screen.
mostCurrent._modmain._g_returnfilter = _whereclause;
mostCurrent._activity.Finish();
return "";
}
public static String  _dtpfrom_closed(boolean _cancelled,long _date) throws Exception{
// On confirm, the button shows the picked date as dd/MM/yyyy and no longer reads "SELECT", so
// _applyfilter will use the From date. A cancel leaves the text as it was. In both cases the
// hidden rows and spinners come back.
if (anywheresoftware.b4a.keywords.Common.Not(_cancelled)) { 
anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._btndatefrom.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.DateTime.Date(mostCurrent._dtpfrom._getdate())));
 };
_setfilterrowsvisible(true);
return "";
}
public static String  _dtpto_closed(boolean _cancelled,long _date) throws Exception{
// Same as the From handler, for the To button and picker.
if (anywheresoftware.b4a.keywords.Common.Not(_cancelled)) { 
anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._btndateto.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.DateTime.Date(mostCurrent._dtpto._getdate())));
 };
_setfilterrowsvisible(true);
return "";
}
public static String  _globals() throws Exception{
// Creates fresh wrapper objects for every view and helper of this instance. initializeGlobals runs
// this before activity_create, so they exist when the layout loads.
mostCurrent._l_retlistedit = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblheadertitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsite = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllocation = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldatefrom = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldateto = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblappidfrom = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblappidto = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btndatefrom = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndateto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndatefromclear = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndatetoclear = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblstatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spnstatus = new com.calmerio.kewpatapp.slspinner();
mostCurrent._txtsite = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlocation = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._dtpfrom = new com.calmerio.kewpatapp.anotherdatepicker();
mostCurrent._dtpto = new com.calmerio.kewpatapp.anotherdatepicker();
mostCurrent._txtappidfrom = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtappidto = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblorderby = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spnorderby = new com.calmerio.kewpatapp.slspinner();
mostCurrent._spndirection = new com.calmerio.kewpatapp.slspinner();
mostCurrent._buttonpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._iconpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnapplyfilter = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnremovefilter = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._dialogs = new flm.b4a.betterdialogs.BetterDialogs();
mostCurrent._datepickers = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Resets all four text boxes to the normal edit background, then gives the passed box the
 * highlight background. The passed box is always one of the four, so it ends highlighted.
 */
public static String  _applytextbackgrounds(anywheresoftware.b4a.objects.EditTextWrapper _focused) throws Exception{
mostCurrent._txtappidfrom.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
mostCurrent._txtappidto.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
mostCurrent._txtlocation.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
mostCurrent._txtsite.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
_focused.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._highlightbackground(mostCurrent.activityBA).getObject()));
return "";
}
public static String  _process_globals() throws Exception{
// Process-level reset of the shared clause, run through the process globals path.
_whereclause = "";
return "";
}
public static String  _layoutviews() throws Exception{
// Views are placed in screen percentages. Labels sit at 3%x and are 30%x wide, inputs start at
// 33%x, and rows are 7%y tall. Each row's top is the previous row's top plus its height plus 10
// dip, starting under the title image, so resizing one row moves every row below it.
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Filter Data",mostCurrent._imgheader);
mostCurrent._lblsite.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
mostCurrent._lblsite.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblsite.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblsite.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblsite);
mostCurrent._txtsite.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
mostCurrent._txtsite.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._txtsite.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),mostCurrent.activityBA));
mostCurrent._txtsite.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtsite,mostCurrent._modmain._c_hint);
mostCurrent._lbllocation.setTop((int) (mostCurrent._txtsite.getTop()+mostCurrent._txtsite.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
mostCurrent._lbllocation.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbllocation.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lbllocation.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbllocation);
mostCurrent._txtlocation.setTop((int) (mostCurrent._txtsite.getTop()+mostCurrent._txtsite.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
mostCurrent._txtlocation.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._txtlocation.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),mostCurrent.activityBA));
mostCurrent._txtlocation.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtlocation,mostCurrent._modmain._c_hint);
mostCurrent._lbldatefrom.setTop((int) (mostCurrent._txtlocation.getTop()+mostCurrent._txtlocation.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
mostCurrent._lbldatefrom.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbldatefrom.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lbldatefrom.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbldatefrom);
mostCurrent._btndatefrom.setTop((int) (mostCurrent._txtlocation.getTop()+mostCurrent._txtlocation.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
mostCurrent._btndatefrom.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._btndatefrom.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA));
mostCurrent._btndatefrom.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._btndatefrom.setTextColor((int) (mostCurrent._modmain._c_text_edit_col));
mostCurrent._btndatefrom.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
// Both date buttons start at "SELECT", the no-date sentinel, even when the pickers hold a default
// date.
mostCurrent._btndatefrom.setText(BA.ObjectToCharSequence("SELECT"));
mostCurrent._btndatefromclear.setTop((int) (mostCurrent._txtlocation.getTop()+mostCurrent._txtlocation.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
mostCurrent._btndatefromclear.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._btndatefromclear.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._btndatefromclear.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btndatefromclear);
mostCurrent._lbldateto.setTop((int) (mostCurrent._btndatefrom.getTop()+mostCurrent._btndatefrom.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
mostCurrent._lbldateto.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbldateto.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lbldateto.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbldateto);
mostCurrent._btndateto.setTop((int) (mostCurrent._btndatefrom.getTop()+mostCurrent._btndatefrom.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
mostCurrent._btndateto.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._btndateto.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA));
mostCurrent._btndateto.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._btndateto.setTextColor((int) (mostCurrent._modmain._c_text_edit_col));
mostCurrent._btndateto.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
mostCurrent._btndateto.setText(BA.ObjectToCharSequence("SELECT"));
mostCurrent._btndatetoclear.setTop((int) (mostCurrent._btndatefrom.getTop()+mostCurrent._btndatefrom.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
mostCurrent._btndatetoclear.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._btndatetoclear.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._btndatetoclear.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btndatetoclear);
mostCurrent._lblappidfrom.setTop((int) (mostCurrent._btndateto.getTop()+mostCurrent._btndateto.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
mostCurrent._lblappidfrom.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblappidfrom.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblappidfrom.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblappidfrom);
mostCurrent._txtappidfrom.setTop((int) (mostCurrent._btndateto.getTop()+mostCurrent._btndateto.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
mostCurrent._txtappidfrom.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._txtappidfrom.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA));
mostCurrent._txtappidfrom.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtappidfrom,"");
// Both AppId boxes get the same input type, so the keyboard matches in each box.
mostCurrent._txtappidfrom.setInputType(12290);
mostCurrent._lblappidto.setTop((int) (mostCurrent._txtappidfrom.getTop()+mostCurrent._txtappidfrom.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
mostCurrent._lblappidto.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblappidto.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblappidto.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblappidto);
mostCurrent._txtappidto.setTop((int) (mostCurrent._txtappidfrom.getTop()+mostCurrent._txtappidfrom.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
mostCurrent._txtappidto.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._txtappidto.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA));
mostCurrent._txtappidto.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtappidto,"");
mostCurrent._txtappidto.setInputType(12290);
mostCurrent._lblstatus.setTop((int) (mostCurrent._txtappidto.getTop()+mostCurrent._txtappidto.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
mostCurrent._lblstatus.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblstatus.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblstatus.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblstatus);
mostCurrent._spnstatus._settop((int) (mostCurrent._txtappidto.getTop()+mostCurrent._txtappidto.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
mostCurrent._spnstatus._setleft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._spnstatus._setwidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),mostCurrent.activityBA));
mostCurrent._spnstatus._setheight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylespinner(mostCurrent.activityBA,mostCurrent._spnstatus,false);
// The button panel starts at 73%y and spans 102%x from -1%x, so it overhangs both screen edges by
// 1%x.
mostCurrent._buttonpanel.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (73),mostCurrent.activityBA));
mostCurrent._buttonpanel.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._buttonpanel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (102),mostCurrent.activityBA));
mostCurrent._buttonpanel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._buttonpanel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._altpaneldrawable(mostCurrent.activityBA).getObject()));
// The order row is fixed at 75%y, inside the button panel. The direction spinner sits directly
// below it, with a 0 dip gap.
mostCurrent._lblorderby.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),mostCurrent.activityBA));
mostCurrent._lblorderby.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblorderby.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblorderby.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblorderby);
mostCurrent._spnorderby._settop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),mostCurrent.activityBA)));
mostCurrent._spnorderby._setleft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._spnorderby._setwidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),mostCurrent.activityBA));
mostCurrent._spnorderby._setheight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylespinner(mostCurrent.activityBA,mostCurrent._spnorderby,true);
mostCurrent._spndirection._settop((int) (mostCurrent._spnorderby._gettop()+mostCurrent._spnorderby._getheight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._spndirection._setleft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._spndirection._setwidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),mostCurrent.activityBA));
mostCurrent._spndirection._setheight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylespinner(mostCurrent.activityBA,mostCurrent._spndirection,true);
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// The three bottom buttons are square because their height also uses PerX. Each is 10%x, placed at
// 15%x, 45%x and 75%x.
mostCurrent._btnback.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnback.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._btnback.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnback.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnapplyfilter.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnapplyfilter.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._btnapplyfilter.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnapplyfilter.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnremovefilter.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnremovefilter.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA));
mostCurrent._btnremovefilter.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnremovefilter.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
public static String  _setfilterrowsvisible(boolean _visible) throws Exception{
// Hides the date and clear buttons and disables the status and order spinners. The direction
// spinner and the text boxes are left as they are.
mostCurrent._btndatefrom.setVisible(_visible);
mostCurrent._btndateto.setVisible(_visible);
mostCurrent._btndatefromclear.setVisible(_visible);
mostCurrent._btndatetoclear.setVisible(_visible);
mostCurrent._spnstatus._setenabled(_visible);
mostCurrent._spnorderby._setenabled(_visible);
return "";
}
public static String  _txtappidfrom_focuschanged(boolean _hasfocus) throws Exception{
// hasFocus is not checked, so this runs on both gaining and losing focus. It acts only when the
// highlight setting equals modmain's yes constant.
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtappidfrom);
 };
return "";
}
public static String  _txtappidfrom_textchanged(String _old,String _new) throws Exception{
// Text longer than 10 characters is undone by restoring the previous value, which caps the box at
// 10 characters.
if (_new.length()>10) { 
mostCurrent._txtappidfrom.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
public static String  _txtappidto_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtappidto);
 };
return "";
}
public static String  _txtappidto_textchanged(String _old,String _new) throws Exception{
// The same 10-character cap for the To AppId box.
if (_new.length()>10) { 
mostCurrent._txtappidto.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
public static String  _txtlocation_click() throws Exception{
return "";
}
public static String  _txtlocation_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtlocation);
 };
return "";
}
/**
 * A long press opens the list picker with the key "UniqueLocation". A short click does nothing.
 */
public static String  _txtlocation_longclick() throws Exception{
_openlistpicker(mostCurrent._txtlocation,"UniqueLocation");
return "";
}
public static String  _txtlocation_textchanged(String _old,String _new) throws Exception{
// Location text is capped at modmain's description length by restoring the previous value.
if (_new.length()>mostCurrent._modmain._c_maxlen_desc) { 
mostCurrent._txtlocation.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
public static String  _txtsite_click() throws Exception{
return "";
}
public static String  _txtsite_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtsite);
 };
return "";
}
/**
 * A long press opens the list picker with the key "UniqueSite".
 */
public static String  _txtsite_longclick() throws Exception{
_openlistpicker(mostCurrent._txtsite,"UniqueSite");
return "";
}
public static String  _txtsite_textchanged(String _old,String _new) throws Exception{
// Site text is capped at the same description length as location.
if (_new.length()>mostCurrent._modmain._c_maxlen_desc) { 
mostCurrent._txtsite.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}

    /**
     * Cached sub-existence flags. Null until the first key event looks them up.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Polls every 5 ms until the root layout has a width. It then pins the layout params to the
     * measured size and runs afterFirstLayout once. It stops early if no instance is current or
     * the work is already done.
     */
    static class WaitForLayout implements Runnable {
    	public void run() {
            if (afterFirstLayout || mostCurrent == null)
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
}

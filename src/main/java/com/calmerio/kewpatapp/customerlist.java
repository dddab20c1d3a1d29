/*
 * Shows a filterable list of customers read from the app's SQL database and passes the chosen
 * customer back through fields on the modmain module before closing. The Android lifecycle
 * callbacks create a process-wide BA and a per-activity BA and wait for the first measured layout.
 * They then raise activity_create and activity_resume, which the static underscore handlers serve,
 * using mostCurrent as the live instance. _activity_create lays out the views and calls
 * _show_list, which adds one two-line row per customer with its latest test date; typing in the
 * text box re-runs _show_list as a Company prefix filter. A row tap, back or cancel sets
 * _g_retcustid, _g_retcustname and _g_retlistval and finishes.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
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

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class customerlist extends Activity implements B4AActivity{
	/**
	 * The instance whose callbacks are live: onCreate and onResume set it and onPause clears it.
	 * The static event handlers below reach views only through it, so they act only while an
	 * instance is current.
	 */
	public static customerlist mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a non-zero width, and reset in onCreate so that
	 * each new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as firstTime to activity_create and cleared right after. Because it is static, it
	 * stays false for later instances in the same process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is a different instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide BA, created by the first onCreate in the process and reused by later instances.
     * It raises events into the static handlers and runs the lifecycle hooks.
     */
    public static BA processBA;
    BALayout layout;

	/**
	 * Text of the placeholder row that is shown when a query returns nothing. _globals sets it,
	 * and _listview1_itemclick compares tapped values against it.
	 */
	public static String _c_no_items = "";
    /**
     * Caches the result of subExists so the lookup runs only once per instance; it stays null
     * until the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	public ImageViewWrapper _imgtitle = null;
	public ImageViewWrapper _imglogo = null;
	public ImageViewWrapper _imgheader = null;
	public LabelWrapper _lblheadertitle = null;
	/**
	 * Initialized in _activity_create with the event prefix "IME" and used to hide the keyboard
	 * once a customer is picked.
	 */
	public IME ime = null;
	public EditTextWrapper _txtadditem = null;
	public ListViewWrapper _listview1 = null;
	public LabelWrapper _lbladditem = null;
	public LabelWrapper _lblprompt = null;
	public PanelWrapper _iconpanel = null;
	public ButtonWrapper _btnclearfilter = null;
	public ButtonWrapper _btncancel = null;
	public ImageViewWrapper _line01 = null;
	public ImageViewWrapper _line02 = null;
	public PanelWrapper _pnlpanel = null;
	public dateutils _dateutils = null;
	public main _main_2 = null;
	public memoryoptions _memoryoptions = null;
	public logopopup _logopopup = null;
	public labelsettings _labelsettings = null;
	public modmain _modmain = null;
	public autotestedit _autotestedit = null;
	public riskassess _riskassess = null;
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
     * Creates processBA and records the display density only for the first instance in the
     * process; later instances instead finish a paused previous instance that is not this one. The
     * no-title and fullscreen window features must be requested before setContentView, so they
     * come before the layout is attached. The shared activityBA stays cleared until
     * afterFirstLayout builds a new one. WaitForLayout is passed to startFromActivity and is also
     * posted after 5 ms when that call returns true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.customerlist");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null) {
				if (p != this) {
                    BA.LogInfo("Killing previous instance (customerlist).");
					p.finish();
				}
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Re-posts itself every 5 ms on BA.handler until the layout has a width. It then fixes the
     * layout params to the measured size and calls afterFirstLayout a single time. The early
     * returns make extra or stale posts harmless, including posts that run after the instance has
     * paused.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // wait until the layout has been measured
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
     * Binds a new per-activity BA to the layout, publishes it to the shared BA through a weak
     * reference, and then runs the process globals and the activity globals before raising
     * activity_create. The second mostCurrent check stops activity_resume if the instance was
     * paused or replaced during creation. On API 11 and later, invalidateOptionsMenu is called by
     * reflection so that menu items added during create are built; a failure there only prints the
     * stack trace.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.customerlist");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.customerlist", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (customerlist) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (customerlist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                 Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
       }
    }

/**
 * Calls the static initializeProcessGlobals of the package's main class by reflection. Any
 * failure, such as a missing class or method, is rethrown as an unchecked RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static Class<?> getObject() {
		return customerlist.class;
	}
	/**
	 * Runs activity_resume on a later turn of the handler. It checks that its captured activity is
	 * still mostCurrent both before and after unpausing processBA, so a resume that is overtaken
	 * by a pause or by a new instance is dropped. The weak reference keeps the queued message from
	 * holding the activity.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            customerlist mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (customerlist) Resume **");
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
	}
    /**
     * Replaces the stored intent so that later getIntent calls return the new one, then passes the
     * intent to the hooks.
     */
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing more when afterFirstLayout has not yet built _activity, or when another
     * instance is current. It raises activity_pause with isFinishing as UserClosed and then clears
     * mostCurrent so the static handlers stop reaching this instance. An instance that pauses
     * without finishing is kept in previousOne so the next onCreate can finish it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (customerlist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    /**
     * Clears previousOne whichever instance it refers to, then runs the ondestroy hook.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    /**
     * Makes this instance current again. activity_resume is queued only when activityBA already
     * exists, that is, not on the first resume, where afterFirstLayout raises it instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }
    /**
     * Creates the list on first use. onCreateOptionsMenu later turns these entries into real menu
     * items.
     */
    @Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button by reflection, but only when an
	 * activity_actionbarhomeclick handler exists. A hook that returns true replaces the default
	 * menu building, and with no collected items the method returns false so no menu is shown.
	 * Each item gets its title, its optional icon and a click listener. On API 11 and later, items
	 * with addToBar also get setShowAsAction(1), which is MenuItem.SHOW_AS_ACTION_IF_ROOM.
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
             if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            Class.forName("android.view.MenuItem").getMethod("setShowAsAction", int.class).invoke(mi, 1);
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
	  * The home button raises activity_actionbarhomeclick and is consumed; every other item goes
	  * to the default handling.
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
         * Returns true even after the hook runs, so the menu is always allowed to show.
         */
        @Override
        public boolean onPrepareOptionsMenu(Menu menu) {
            super.onPrepareOptionsMenu(menu);
            processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
            return true;
        
        }
    /**
     * Only forwards the start to the hooks; onStop below does the same for the stop.
     */
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    /**
     * Unlike the key handlers, this checks subExists on every focus change instead of caching the
     * result.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the lower-cased event name plus "_click", with the item title as the sender, and
	 * always consumes the click.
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
 * Runs activity_keypress for one key code, either at once through runDirectly or later when the
 * object is posted to the handler.
 */
private class HandleKeyDelayed implements Runnable {
            int keyCode;
            public void run() {
                runDirectly(keyCode);
            }
            /**
             * A null or true result consumes the key. A false result on back finishes the
             * activity, and any other key falls through. Since _activity_keypress returns True for
             * every key, every key that reaches here is consumed, and closing on back happens
             * inside that handler.
             */
            public boolean runDirectly(int keyCode) {
                Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
     * Hooks get the key first. When an activity_keypress handler exists, back on API 18 and later
     * is posted and consumed at once, so the handler runs after onKeyDown has returned. Other keys
     * are raised synchronously, and only a consumed result stops the default handling. Without a
     * handler, every key gets the default behaviour.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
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
	 * Follows the onKeyDown pattern for activity_keyup, but without the deferred path: a null or
	 * true result consumes the key.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
    /**
     * Hands the result to processBA for any pending callback, then runs the hook with only the
     * request and result codes.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
/**
 * Raises the "globals" event, which _globals handles, so the view wrappers are fresh before
 * activity_create loads the layout.
 */
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
/**
 * A grantResults entry of 0 is PackageManager.PERMISSION_GRANTED. One activity_permissionresult
 * event is raised per permission with its name and a granted flag, so the permissions and
 * grantResults arrays are read in step.
 */
@Override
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
 * Loads the "CustomerList" layout into the wrappers made by _globals and positions the views with
 * _layoutviews before filling the list. For a stored prefix of "AB", the length is 2, so
 * _show_list("A") runs; a one-character prefix such as "A" fails the >1 test and shows every
 * customer. Single-line rows are 9% of the screen height, list dividers are 1 dip, and the text
 * box background depends on whether _g_highlight equals _c_no.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
mostCurrent._activity.LoadLayout("CustomerList",mostCurrent.activityBA);
mostCurrent.ime.Initialize("IME");
_layoutviews();
mostCurrent._lbladditem.setText(BA.ObjectToCharSequence("Filter Above or Add from Customers Menu"));
mostCurrent._lbladditem.setTextSize((float) (mostCurrent._modmain._c_small_txt_size));
// a stored prefix filters the list by its first character
if (mostCurrent._modmain._g_retlistprefix.length()>1) { 
_show_list(mostCurrent._modmain._g_retlistprefix.substring((int) (0),(int) (1)));
 }else {
_show_list("");
 };
mostCurrent._listview1.getSingleLineLayout().Label.setTextColor((int) (mostCurrent._modmain._c_lbl_fnt_col));
mostCurrent._listview1.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize((float) (mostCurrent._modmain._c_lbl_fnt_size));
_styletwolines();
mostCurrent._modmain._stylelistdivider(mostCurrent.activityBA,mostCurrent._listview1,mostCurrent._modmain._c_lst_div_col,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._txtadditem.RequestFocus();
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_no)) { 
mostCurrent._txtadditem.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject()));
 }else {
mostCurrent._txtadditem.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._highlightbackground(mostCurrent.activityBA).getObject()));
 };
return "";
}
/**
 * On back, sets the customer id to _c_nocurrentcustid, empties the name and list value, and
 * finishes. It returns True for every key code, so other keys are consumed and have no effect.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// back clears the selection before closing
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._modmain._g_retcustid = mostCurrent._modmain._c_nocurrentcustid;
mostCurrent._modmain._g_retcustname = "";
mostCurrent._modmain._g_retlistval = "";
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Clears the stored prefix on every pause, so the next opening of this screen lists all customers
 * unless the prefix is set again first.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._modmain._g_retlistprefix = "";
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Applies the same reset as the back key before closing, so the caller sees no selected customer.
 */
public static String  _btncancel_click() throws Exception{
mostCurrent._modmain._g_retcustid = mostCurrent._modmain._c_nocurrentcustid;
mostCurrent._modmain._g_retcustname = "";
mostCurrent._modmain._g_retlistval = "";
mostCurrent._activity.Finish();
return "";
}
/**
 * When there is no stored prefix and no typed text, it only shows a toast. Otherwise it clears the
 * prefix and reloads the full list with _show_list(""). The text box is emptied in both cases.
 */
public static String  _btnclearfilter_click() throws Exception{
if ((mostCurrent._modmain._g_retlistprefix).equals("") && (mostCurrent._txtadditem.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Filter Applied"),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._modmain._g_retlistprefix = "";
_show_list(mostCurrent._modmain._g_retlistprefix);
 };
mostCurrent._txtadditem.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Gives each view field a new, unbound wrapper, which LoadLayout in _activity_create then binds,
 * and sets the placeholder row text.
 */
public static String  _globals() throws Exception{
mostCurrent._imgtitle = new ImageViewWrapper();
mostCurrent._imglogo = new ImageViewWrapper();
mostCurrent._imgheader = new ImageViewWrapper();
mostCurrent._lblheadertitle = new LabelWrapper();
mostCurrent.ime = new IME();
mostCurrent._txtadditem = new EditTextWrapper();
mostCurrent._listview1 = new ListViewWrapper();
mostCurrent._lbladditem = new LabelWrapper();
mostCurrent._lblprompt = new LabelWrapper();
mostCurrent._iconpanel = new PanelWrapper();
mostCurrent._btnclearfilter = new ButtonWrapper();
mostCurrent._btncancel = new ButtonWrapper();
mostCurrent._line01 = new ImageViewWrapper();
mostCurrent._line02 = new ImageViewWrapper();
mostCurrent._pnlpanel = new PanelWrapper();
mostCurrent._c_no_items = "[No Items]";
return "";
}
/**
 * Row values are customer ID strings stored by _show_list, while the placeholder row's value is
 * its own text. The ID must still match a row, because the cursor is moved to position 0 without a
 * count check. Company becomes both _g_retcustname and _g_retlistval, and _g_retcustid gets the
 * parsed ID before the keyboard is hidden and the activity finishes.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _custid = 0;
// the placeholder row selects nothing
if ((_value).equals((Object)(mostCurrent._c_no_items))) { 
if (true) return "";};
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_custid = 0;
_custid = (int)(BA.ObjectToNumber(_value));
_rs.setObject((android.database.Cursor)(mostCurrent._starter._database.ExecQuery("SELECT * FROM Customers WHERE ID="+BA.NumberToString(_custid))));
_rs.setPosition((int) (0));
mostCurrent._modmain._g_retcustname = _rs.GetString("Company");
_rs.Close();
mostCurrent._modmain._g_retcustid = _custid;
mostCurrent._modmain._g_retlistval = mostCurrent._modmain._g_retcustname;
mostCurrent.ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Two-line rows are 14% of the activity height. The first label runs from 0 to 8%, and the second
 * starts at 6% with an 8% height, so the two labels overlap by 2%. On an activity 1000 px tall,
 * for example, a row is 140 px, the first label covers 0–80 and the second covers 60–140. The
 * second label is indented 10% and uses the icon bar colour and the small text size.
 */
public static String  _styletwolines() throws Exception{
mostCurrent._listview1.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().Label.setTop((int) (0));
mostCurrent._listview1.getTwoLinesLayout().Label.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listview1.getTwoLinesLayout().Label.setTextSize((float) (mostCurrent._modmain._c_lbl_fnt_size));
mostCurrent._listview1.getTwoLinesLayout().Label.setTextColor((int) (mostCurrent._modmain._c_lbl_fnt_col));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextColor(mostCurrent._modmain._g_iconbarcolour);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextSize((float) (mostCurrent._modmain._c_small_txt_size));
return "";
}
/**
 * Stacks the upper views from top to bottom, each placed at the previous view's top plus its
 * height plus a gap: title image, prompt (4 dip), line01 (4 dip), text box (10 dip), hint label (5
 * dip). _layoutheader must run first because the prompt is placed relative to imgtitle. The
 * backing panel spans 7% to 31% of the height and 102% of the width from 1% left of the edge, so
 * its sides sit off screen. The buttons use PerX for both width and height so they stay square.
 */
public static String  _layoutviews() throws Exception{
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Select Customers",mostCurrent._imgheader);
mostCurrent._pnlpanel.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._pnlpanel.setLeft(-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pnlpanel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (102),mostCurrent.activityBA));
mostCurrent._pnlpanel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._pnlpanel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modmain._altpaneldrawable(mostCurrent.activityBA).getObject()));
mostCurrent._pnlpanel.SendToBack();
mostCurrent._lblprompt.setTop(mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
mostCurrent._lblprompt.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblprompt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (97),mostCurrent.activityBA));
mostCurrent._lblprompt.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblprompt);
mostCurrent._line01.setTop(mostCurrent._lblprompt.getTop()+mostCurrent._lblprompt.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
mostCurrent._line01.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._line01.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._line01.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._txtadditem.setTop(mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._txtadditem.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._txtadditem.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._txtadditem.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtadditem,"");
mostCurrent._lbladditem.setTop(mostCurrent._txtadditem.getTop()+mostCurrent._txtadditem.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._lbladditem.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbladditem.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA));
mostCurrent._lbladditem.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbladditem);
mostCurrent._line02.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.setTop(mostCurrent._pnlpanel.getTop()+mostCurrent._pnlpanel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._listview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._listview1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._listview1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._listview1.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._listview1.setScrollingBackgroundColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
mostCurrent._btncancel.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btncancel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._btncancel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btncancel.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnclearfilter.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93.5),mostCurrent.activityBA));
mostCurrent._btnclearfilter.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (58),mostCurrent.activityBA));
mostCurrent._btnclearfilter.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._btnclearfilter.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
return "";
}
/**
 * An empty filter, once quotes are stripped, lists all customers by Company; otherwise Company
 * LIKE 'sel%' matches names that start with it, so "o'b" becomes the prefix "ob". The prompt shows
 * the row count and, when filtering, the upper-cased filter. Each customer costs a second query
 * for its latest TestDate in Main. Each row's value is the ID string that _listview1_itemclick
 * parses back.
 */
public static String  _show_list(String _selection) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs1 = null;
String _sel = "";
int _i = 0;
String _tmpid = "";
String _tmpval = "";
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// quotes are stripped before the filter goes into the query
_sel = _selection.replace("'","");
mostCurrent._listview1.Clear();
if ((_sel).equals("")) { 
_rs.setObject((android.database.Cursor)(mostCurrent._starter._database.ExecQuery("SELECT ID, Company, Address1 FROM Customers ORDER BY Company")));
mostCurrent._lblprompt.setText(BA.ObjectToCharSequence(BA.NumberToString(_rs.getRowCount())+" Customers Found"));
 }else {
_rs.setObject((android.database.Cursor)(mostCurrent._starter._database.ExecQuery("SELECT ID, Company, Address1 FROM Customers WHERE Company Like '"+_sel+"%' ORDER BY Company")));
mostCurrent._lblprompt.setText(BA.ObjectToCharSequence(BA.NumberToString(_rs.getRowCount())+" Customers Filtered By "+_sel.toUpperCase()));
 };
{
final int step20 = 1;
// The loop runs from 0 to rowCount-1 inclusive: 3 rows give i = 0, 1, 2, and 0 rows give a limit
// of -1, so the body is skipped and the placeholder is added below.
final int limit20 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit20 ;_i = _i + step20 ) {
_rs.setPosition(_i);
_tmpid = _rs.GetString("ID");
_rs1.setObject((android.database.Cursor)(mostCurrent._starter._database.ExecQuery("SELECT max(TestDate) as MaxTestDate FROM Main WHERE CustomerID="+_tmpid)));
_rs1.setPosition((int) (0));
_tmpval = _rs1.GetString("MaxTestDate");
// max over no matching rows yields SQL NULL, so a customer with no entries in Main shows "No Test
// Data".
if (_tmpval== null) { 
_tmpval = anywheresoftware.b4a.keywords.Common.CRLF+"No Test Data";
 }else {
// stored date is yyyy-MM-dd..., shown as dd/MM/yy
_tmpval = anywheresoftware.b4a.keywords.Common.CRLF+" Last Tested: "+_tmpval.substring((int) (8),(int) (10))+"/"+_tmpval.substring((int) (5),(int) (7))+"/"+_tmpval.substring((int) (2),(int) (4));
 };
// Address1 and the CRLF-prefixed date text share the second line, so that label shows the address
// with the test date below it.
mostCurrent._listview1.AddTwoLines2(BA.ObjectToCharSequence(_rs.GetString("Company")),BA.ObjectToCharSequence(_rs.GetString("Address1")+_tmpval),(Object)(_rs.GetString("ID")));
_rs1.Close();
 }
};
// Added only when the customer query returned no rows; the row's value equals _c_no_items, so a
// tap on it is ignored.
if (_rs.getRowCount()==0) { 
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(mostCurrent._c_no_items));
 };
_rs.Close();
return "";
}
/**
 * Enter does nothing here because the list already follows each text change.
 */
public static String  _txtadditem_enterpressed() throws Exception{
return "";
}
/**
 * Each change reloads the list from the box's current text, so typing "ac" runs _show_list("a")
 * and then _show_list("ac"). When the new text is longer than _c_maxlen_desc, the old text is
 * restored first, and the list is then built from the restored text read back with getText.
 */
public static String  _txtadditem_textchanged(String _old,String _new) throws Exception{
// keeps the previous text when the new one is too long
if (_new.length()>mostCurrent._modmain._c_maxlen_desc) { 
mostCurrent._txtadditem.setText(BA.ObjectToCharSequence(_old));};
_show_list(mostCurrent._txtadditem.getText());
return "";
}
}

/*
 * Shows an edit form for one row of the Main table and writes the edited values back after the
 * fuse and the two retest periods pass validation. The row is picked by modmain._g_modifykeyid.
 * Android lifecycle callbacks are passed into the B4A runtime: onCreate waits for the first layout
 * pass, and afterFirstLayout then resets the globals and raises activity_create followed by
 * activity_resume. Those two handlers build the scrolling form, style it, load the record and show
 * its photo. Other screens are opened by name (ListItems, Photo, DisplayPhoto) and send results
 * back through modmain fields, which activity_resume reads and then clears. The static handlers
 * work through the static mostCurrent, so every handler acts on whichever instance is current at
 * that moment.
 */
package com.calmerio.kewpatapp;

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
import anywheresoftware.b4a.agraham.jpegutils.ExifUtils;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.rootsoft.bitmaplibrary.BitmapLibrary;

import flm.b4a.betterdialogs.BetterDialogs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One screen instance; the static fields below are shared across instances, so a recreated screen
 * sees the values its predecessor left behind.
 */
public class editdetails extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static handlers read every view
	 * through this reference, and the layout and resume callbacks return early when it is not
	 * their own instance.
	 */
	public static editdetails mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width; reset on every onCreate so
	 * each new instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process; it is passed to the handler as its
	 * first-time flag and set to false right after.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * True when Android recreated the screen from a saved Bundle; _activity_create reads it to
	 * decide whether to clear the returned photo filename.
	 */
	private boolean restoredFromState;
	/**
	 * Process-wide runtime context, created on the first onCreate only and reused by every later
	 * instance and every static handler.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime context bound to this layout; it stays null until afterFirstLayout
     * runs, and onResume tests it to know whether creation has finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so that a later onCreate can finish
     * it if it still exists.
     */
    public static WeakReference<Activity> previousOne;

	/**
	 * Sets up the runtime and the window, then defers the B4A create event until the layout has a
	 * real size. The order matters because the window features must be requested before
	 * setContentView.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // A non-null Bundle means Android is rebuilding the screen after it was destroyed, not
        // opening it fresh.
        restoredFromState = savedInstanceState != null;
        // The first instance in the process builds the shared BA, loads the handler table for this
        // class and records the screen density that layout scaling uses.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.editdetails");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			// When the process context already exists, an earlier instance that paused without
			// finishing is finished here, so only one copy of this screen stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (editdetails).");
				p.finish();
			}
		}
        // Marks the screen as paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Clears the weak link to the old activity context so nothing reaches a stale one before
        // the new activityBA is made.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resets the static flag so that WaitForLayout does not treat the previous instance's
		// layout as done.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // startFromActivity returning true means the layout wait can begin now; the 5 ms delayed
        // post starts the polling in WaitForLayout.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, pins the layout's current size into its
	 * params, and then runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null after onPause, so a poll that fires after the screen has paused
			// does nothing.
			if (mostCurrent == null)
				return;

			// A width of 0 means Android has not measured the layout yet; the runnable posts
			// itself again and returns.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params so they stay fixed at
			// their first measured values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the B4A create sequence once the layout is sized: it builds activityBA and the activity
	 * wrapper, resets the globals, raises activity_create and then activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have taken over while the layout wait was running; in that case
        // this stale instance stops here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.editdetails");

        // Publishes this screen's BA to the shared process context through a weak reference.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views that this create builds.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell-mode path for the runtime's debug mode: it raises SHELL on the first create and a
        // CREATE event that carries the contexts, then rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.editdetails", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals go first, through main's initializer, and the per-screen globals follow;
        // _globals runs here, before activity_create, so every create starts with fresh view
        // wrappers and an empty _photofile.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (editdetails) Create, isFirst = " + isFirst + " **");
        // Raises activity_create with isFirst as the firsttime argument; isFirst is then cleared,
        // so only the first create in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another screen, making this instance no longer current;
		// in that case the resume event is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (editdetails) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so that the menu is rebuilt from menuItems
        // after the handler has added items; any reflection failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items added by the handlers; the list is created lazily, and
	 * onCreateOptionsMenu turns its items into real menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from menuItems, unless a runtime hook handles the whole menu and
	 * returns true. With no items it returns false, so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; reflection keeps this working where ActionBar is missing.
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
            // Each entry raises <eventname>_click in lower case, using the item title as the
            // sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick; every other item goes to the normal
        // Android handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
	@Override
	 public boolean onPrepareOptionsMenu(Menu menu) {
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
     * Passes focus changes on only when a handler with that name exists, so a missing handler
     * costs nothing.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Binds one menu entry to its event name; the click is raised from the UI thread and is always
	 * reported as consumed.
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
		return editdetails.class;
	}
    /**
     * These cache whether activity_keypress and activity_keyup exist; null means the check has not
     * been made yet, so subExists runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Key order: a runtime hook first, then activity_keypress if it exists, then the default
	 * handling. On Android 18 and later the Back key is deferred to a posted runnable and reported
	 * as consumed at once.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API 18+ is posted instead of handled inline, and onKeyDown returns true
			// straight away whatever the handler later decides.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
	 * Runs activity_keypress for one key code, either at once through runDirectly or later through
	 * run on the handler thread.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (no Boolean returned) or true counts as consumed; false for Back
			// finishes the screen, and false for any other key lets Android handle it.
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * activity_keyup works like activity_keypress except for Back: a true or null result consumes
	 * the key, and anything else goes to the default handling.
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
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before creation has finished (_activity null) or for a stale instance.
     * Otherwise it raises activity_pause with the finishing flag, clears mostCurrent and remembers
     * this instance if it is not finishing.
     */
    @Override
	public void onPause() {
		super.onPause();
        // onPause can arrive before afterFirstLayout has created the wrapper; there is nothing to
        // pause yet.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Closes any open message box before the screen pauses.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (editdetails) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent here makes pending WaitForLayout and ResumeMessage runnables return
        // without doing anything.
        mostCurrent = null;
		// Only an instance that is not finishing is kept in previousOne; the next onCreate can
		// then finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	/**
	 * Drops the link to any paused instance so that a finished screen is not finished a second
	 * time later.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again; the B4A resume event is posted, not raised inline, and
     * only after creation has finished, because the first resume comes from afterFirstLayout.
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
     * Posted resume event; it holds the instance weakly and fires only if that same instance is
     * still current when the runnable runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// If the screen paused or another instance became current between the post and the
			// run, the resume is skipped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (editdetails) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Passes the result to the runtime, which routes it to whichever caller started the
	 * sub-activity, then runs the hook with the two codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals in this class.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once for each permission, in order; the camera flow in
     * ResumableSub_btnPhoto_Click waits for this event.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 is Android's granted value, so the pair carries the permission
            // name and true when it was granted.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }

    }
    /**
     * Runs main's process-global initializer by reflection; any failure is rethrown unchecked,
     * which stops the create sequence.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
/**
 * Reset to false in _globals and not read anywhere in this class.
 */
public static boolean _photoready = false;
public ImageViewWrapper _imgtitle = null;
public ImageViewWrapper _imglogo = null;
public LabelWrapper _lblheadertitle = null;
public ImageViewWrapper _imgheader = null;
public PanelWrapper _iconpanel = null;
public ButtonWrapper _btnok = null;
public ButtonWrapper _btnback = null;
public ButtonWrapper _btnphoto = null;
public ScrollViewWrapper _scrollview = null;
public LabelWrapper _lblappid = null;
public EditTextWrapper _txtappid = null;
public LabelWrapper _lbldescription = null;
public EditTextWrapper _txtdescription = null;
public LabelWrapper _lblsite = null;
public EditTextWrapper _txtsite = null;
public LabelWrapper _lbllocation = null;
public EditTextWrapper _txtlocation = null;
public LabelWrapper _lblmake = null;
public EditTextWrapper _txtmake = null;
public LabelWrapper _lblmodel = null;
public EditTextWrapper _txtmodel = null;
public LabelWrapper _lblappserial = null;
public EditTextWrapper _txtappserial = null;
public LabelWrapper _lblnotes1 = null;
public EditTextWrapper _txtnotes1 = null;
public LabelWrapper _lblnotes2 = null;
public EditTextWrapper _txtnotes2 = null;
public LabelWrapper _lblnotes3 = null;
public EditTextWrapper _txtnotes3 = null;
public LabelWrapper _lblelecretest = null;
public EditTextWrapper _txtelecretest = null;
public LabelWrapper _lblvisretest = null;
public EditTextWrapper _txtvisretest = null;
public LabelWrapper _lblfuse = null;
public EditTextWrapper _txtfuse = null;
public LabelWrapper _lblphoto = null;
public ImageViewWrapper _imgphoto = null;
public LabelWrapper _lblphotoprompt = null;
/**
 * Name of the record's photo file inside starter._photosfolder. It is set by _loadrecord or by a
 * photo returned from the Photo screen, and saved in the Photo column by _btnok_click; an empty
 * string means no photo.
 */
public static String _photofile = "";
/**
 * The edit box that the list picker will fill; _openlistpicker replaces it with the long-clicked
 * box, and _activity_resume writes the chosen text into it.
 */
public EditTextWrapper _l_retlistedit = null;
public dateutils _dateutils = null;
/**
 * References to the app's other modules; this class reads shared state and helpers mainly through
 * _modmain and _starter.
 */
public com.calmerio.kewpatapp.main _main_2 = null;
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
 * Builds the form: it loads the EditDetails layout, adds a scroll view below the header, and
 * places all labels, edit boxes and the photo view on its panel. It then positions and styles
 * them, colours them, and fills them from the database.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout file supplies the header views and buttons that _setup_screen positions later; the
// form fields are created in code below.
mostCurrent._activity.LoadLayout("EditDetails",mostCurrent.activityBA);
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,100);
// Example on a 1080x1920 screen: the scroll view starts at 7% of the height (134 px), spans the
// full 1080 px width and is 85% of the height (1632 px) tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._lblappid.Initialize(mostCurrent.activityBA,"lblAppId");
// Labels are added with zero size; _setup_screen gives every one of them its real position and
// size later.
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._lblappid.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._lbldescription.Initialize(mostCurrent.activityBA,"lblDescription");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._lbldescription.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._lblsite.Initialize(mostCurrent.activityBA,"lblSite");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._lblsite.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._lbllocation.Initialize(mostCurrent.activityBA,"lblLocation");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._lbllocation.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._lblmake.Initialize(mostCurrent.activityBA,"lblMake");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._lblmake.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._lblmodel.Initialize(mostCurrent.activityBA,"lblModel");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._lblmodel.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._lblappserial.Initialize(mostCurrent.activityBA,"lblAppSerial");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._lblappserial.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._lblnotes1.Initialize(mostCurrent.activityBA,"lblNotes1");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._lblnotes1.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._lblnotes2.Initialize(mostCurrent.activityBA,"lblNotes2");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._lblnotes2.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._lblnotes3.Initialize(mostCurrent.activityBA,"lblNotes3");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._lblnotes3.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._lblelecretest.Initialize(mostCurrent.activityBA,"lblElecRetest");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._lblelecretest.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._lblvisretest.Initialize(mostCurrent.activityBA,"lblVisRetest");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._lblvisretest.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._lblfuse.Initialize(mostCurrent.activityBA,"lblFuse");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._lblfuse.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._lblphoto.Initialize(mostCurrent.activityBA,"lblPhoto");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._lblphoto.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._lblphotoprompt.Initialize(mostCurrent.activityBA,"lblPhotoPrompt");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._lblphotoprompt.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._txtappid.Initialize(mostCurrent.activityBA,"txtAppId");
// These starting positions are temporary, since _setup_screen overwrites top, left, width and
// height for every edit box.
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._txtappid.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._txtappid.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtdescription.Initialize(mostCurrent.activityBA,"txtDescription");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._txtdescription.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._txtdescription.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtsite.Initialize(mostCurrent.activityBA,"txtSite");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._txtsite.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._txtsite.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtlocation.Initialize(mostCurrent.activityBA,"txtLocation");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._txtlocation.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._txtlocation.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtmake.Initialize(mostCurrent.activityBA,"txtMake");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._txtmake.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._txtmake.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtmodel.Initialize(mostCurrent.activityBA,"txtModel");
// From this field on, placeholder geometry is given in raw pixels; _setup_screen replaces it as
// well.
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._txtmodel.getObject()),(int) (0),(int) (5),(int) (0),(int) (0));
mostCurrent._txtmodel.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtappserial.Initialize(mostCurrent.activityBA,"txtAppSerial");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._txtappserial.getObject()),(int) (0),(int) (6),(int) (0),(int) (0));
mostCurrent._txtappserial.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtnotes1.Initialize(mostCurrent.activityBA,"txtNotes1");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._txtnotes1.getObject()),(int) (0),(int) (7),(int) (0),(int) (0));
mostCurrent._txtnotes1.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtnotes2.Initialize(mostCurrent.activityBA,"txtNotes2");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._txtnotes2.getObject()),(int) (0),(int) (8),(int) (0),(int) (0));
mostCurrent._txtnotes2.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtnotes3.Initialize(mostCurrent.activityBA,"txtNotes3");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._txtnotes3.getObject()),(int) (0),(int) (9),(int) (0),(int) (0));
mostCurrent._txtnotes3.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtelecretest.Initialize(mostCurrent.activityBA,"txtElecRetest");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._txtelecretest.getObject()),(int) (0),(int) (10),(int) (0),(int) (0));
mostCurrent._txtelecretest.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// signed decimal number keyboard
mostCurrent._txtelecretest.setInputType(12290);
mostCurrent._txtvisretest.Initialize(mostCurrent.activityBA,"txtVisRetest");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._txtvisretest.getObject()),(int) (0),(int) (11),(int) (0),(int) (0));
mostCurrent._txtvisretest.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtvisretest.setInputType(12290);
mostCurrent._txtfuse.Initialize(mostCurrent.activityBA,"txtFuse");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._txtfuse.getObject()),(int) (0),(int) (12),(int) (0),(int) (0));
mostCurrent._txtfuse.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// Fuse takes plain text so that NA can be typed next to the numeric ratings.
mostCurrent._txtfuse.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
mostCurrent._imgphoto.Initialize(mostCurrent.activityBA,"imgPhoto");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._imgphoto.getObject()),(int) (0),(int) (13),(int) (0),(int) (0));
// fill the view
mostCurrent._imgphoto.setGravity(119);
// The list-picker target is initialised but never added to the panel; _openlistpicker later points
// it at a real edit box.
mostCurrent._l_retlistedit.Initialize(mostCurrent.activityBA,"txtL_RetListEdit");
// The top is set to 12% of the screen width, replacing the 7%-of-height top given in AddView; on a
// 1080 px wide screen that is 129 px.
mostCurrent._scrollview.setTop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._scrollview.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scrollview.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
// The second width call is the one that takes effect, so the inner panel is twice the screen
// width; its height of 165% of screen height is taller than the scroll view, so the form scrolls
// vertically.
mostCurrent._scrollview.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (200),mostCurrent.activityBA));
mostCurrent._scrollview.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (165),mostCurrent.activityBA));
// Puts the scroll view behind the header and button views loaded from the layout, so it does not
// cover them.
mostCurrent._scrollview.SendToBack();
// Order matters: views must be positioned and styled before the colour scheme is applied, and
// _loadrecord then fills the fields and may load the photo.
_setup_screen();
_apply_colourscheme();
_loadrecord();
// activity_create runs before the first activity_resume. Clearing here stops a filename left over
// from an earlier visit from replacing the photo _loadrecord has just read. A recreate of this
// screen keeps the filename the photo screen has just returned.
if (!mostCurrent.restoredFromState) {
mostCurrent._modmain._g_returnphotofilename = "";
}
return "";
}
/**
 * Nothing is saved on pause; edits live only in the views until OK is pressed.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Takes in results from the screens this form started: text from the list picker and a filename
 * from the photo screen. It then always redraws the photo.
 */
public static String  _activity_resume() throws Exception{
// "[CANCEL]" means the picker was closed without a choice; the shared value is only cleared, and
// the edit box keeps its text.
if ((mostCurrent._modmain._g_retlistval).equals("[CANCEL]")) { 
mostCurrent._modmain._g_retlistval = "";
 }else if(!(mostCurrent._modmain._g_retlistval).equals("")) { 
// The chosen text is written only when a target box has been set up; the shared value is cleared
// either way so that the next resume does not apply it again.
if (mostCurrent._l_retlistedit.IsInitialized()) { 
mostCurrent._l_retlistedit.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(mostCurrent._modmain._g_retlistval));
 };
mostCurrent._modmain._g_retlistval = "";
 };
// A non-empty returned filename replaces the current photo and is then cleared; the new name
// reaches the database only when OK is pressed.
if ((mostCurrent._modmain._g_returnphotofilename).equals("") == false) { 
// Marks the photo button through the modmain helper once a new photo has come back.
mostCurrent._modmain._setphotobackground(mostCurrent.activityBA,mostCurrent._btnphoto);
_photofile = mostCurrent._modmain._g_returnphotofilename;
mostCurrent._modmain._g_returnphotofilename = "";
 };
// Runs on every resume, so the image reflects _photofile even when nothing came back.
_loadphoto();
return "";
}
/**
 * Applies the shared activity colour and label font colour to the background and every field
 * label; edit boxes are left to the styling done in _setup_screen.
 */
public static String  _apply_colourscheme() throws Exception{
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._lblappid.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lbldescription.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblsite.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lbllocation.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblmake.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblmodel.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblappserial.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblnotes1.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblnotes2.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblnotes3.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblelecretest.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblvisretest.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblfuse.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblphoto.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
mostCurrent._lblphotoprompt.setTextColor((int) mostCurrent._modmain._c_lbl_fnt_col);
return "";
}
/**
 * Leaves without saving; any typed changes are lost.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Cleans the ten free-text fields in place, then checks fuse, electrical retest and visual retest
 * in that order against fixed value lists, and runs the UPDATE only if all three match. The first
 * failure shows its dialog and stops.
 */
public static String  _btnok_click() throws Exception{
// The cleaned text is written back into each box before validation, so a failed save still leaves
// the boxes showing the cleaned text.
mostCurrent._txtappid.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cleantext(mostCurrent._txtappid.getText())));
mostCurrent._txtdescription.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cleantext(mostCurrent._txtdescription.getText())));
mostCurrent._txtsite.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cleantext(mostCurrent._txtsite.getText())));
mostCurrent._txtlocation.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cleantext(mostCurrent._txtlocation.getText())));
mostCurrent._txtmake.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cleantext(mostCurrent._txtmake.getText())));
mostCurrent._txtmodel.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cleantext(mostCurrent._txtmodel.getText())));
mostCurrent._txtappserial.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cleantext(mostCurrent._txtappserial.getText())));
mostCurrent._txtnotes1.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cleantext(mostCurrent._txtnotes1.getText())));
mostCurrent._txtnotes2.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cleantext(mostCurrent._txtnotes2.getText())));
mostCurrent._txtnotes3.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cleantext(mostCurrent._txtnotes3.getText())));
// switchObjectToInt returns the index of the first exact string match, or -1, which falls to
// default. Example: "13" gives 1 and passes, "" gives 0 and passes as an allowed blank, and "15"
// or " 13" gives -1. Retest and fuse boxes are not cleaned, so a stray space fails the match.
switch (BA.switchObjectToInt(mostCurrent._txtfuse.getText(),"","13","10","7","5","3","2","1","16","20","32","40","45","50","NA")) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: {
// Retest periods must match one of the 15 strings exactly, so "0.25" passes but ".25" or "1.0"
// gives -1 and shows the error.
switch (BA.switchObjectToInt(mostCurrent._txtelecretest.getText(),"0.25","0.5","0.75","1","2","3","6","9","12","18","24","36","48","60","72")) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: {
switch (BA.switchObjectToInt(mostCurrent._txtvisretest.getText(),"0.25","0.5","0.75","1","2","3","6","9","12","18","24","36","48","60","72")) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: {
// Values are bound as parameters in the listed column order; the row id is appended as text. The
// current _photofile is saved, which may be empty to store no photo.
mostCurrent._starter._database.ExecNonQuery2("UPDATE Main SET AppId = ?, Description = ?, Site = ?, Location = ?, Make = ?, Model = ?, AppSerial = ?, Notes = ?, Notes2 = ?, Notes3 = ?, RetestPeriod = ?, VisualRetestPeriod = ?, Fuse  = ?, Photo = ? WHERE ID="+BA.NumberToString(mostCurrent._modmain._g_modifykeyid),anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._txtappid.getText(),mostCurrent._txtdescription.getText(),mostCurrent._txtsite.getText(),mostCurrent._txtlocation.getText(),mostCurrent._txtmake.getText(),mostCurrent._txtmodel.getText(),mostCurrent._txtappserial.getText(),mostCurrent._txtnotes1.getText(),mostCurrent._txtnotes2.getText(),mostCurrent._txtnotes3.getText(),mostCurrent._txtelecretest.getText(),mostCurrent._txtvisretest.getText(),mostCurrent._txtfuse.getText(),_photofile}));
// The toast is shown only when tips are turned on in the shared settings.
if ((mostCurrent._modmain._g_showtips).equals(mostCurrent._modmain._c_yes)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Record Modified"),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._activity.Finish();
return ""; }
// Visual retest failed after fuse and electrical retest passed; nothing is written and the form
// stays open.
default: {
new BetterDialogs();
BetterDialogs.MsgBox("Invalid Visual Restest Period","You must enter one of the following values.<BR><BR>0.25, 0.5, 0.75, 1 , 2, 3, 6, 9 ,12 ,18 ,24, 36, 48, 60, 72<BR><BR>Cannot Save","Ok","","",Common.LoadBitmap(File.getDirAssets(),"critical.png").getObject(),mostCurrent.activityBA);
return ""; }
}
}
// Electrical retest failed; the visual retest is not checked.
default: {
new BetterDialogs();
BetterDialogs.MsgBox("Invalid Restest Period","You must enter one of the following values.<BR><BR>0.25, 0.5, 0.75, 1 , 2, 3, 6, 9 ,12 ,18 ,24, 36, 48, 60, 72<BR><BR>Cannot Save","Ok","","",Common.LoadBitmap(File.getDirAssets(),"critical.png").getObject(),mostCurrent.activityBA);
return ""; }
}
}
// Fuse failed; neither retest field is checked.
default: {
new BetterDialogs();
BetterDialogs.MsgBox("Invalid Fuse","You must enter one of the following values.<BR><BR>13, 10, 7, 5, 3, 2, 1, 16, 20, 32, 40, 45, 50, NA, or leave blank.<BR><BR>Cannot Save","Ok","","",Common.LoadBitmap(File.getDirAssets(),"critical.png").getObject(),mostCurrent.activityBA);
 break; }
}
return "";
}
/**
 * Starts the camera permission flow as a resumable sub so that it can wait for the permission
 * result without blocking the UI thread.
 */
public static void  _btnphoto_click() throws Exception{
ResumableSub_btnPhoto_Click rsub = new ResumableSub_btnPhoto_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the photo button: it checks the camera permission and opens Photo if the
 * permission is held; otherwise it requests it, waits for activity_permissionresult, reports a
 * denial and restarts the button flow after a grant.
 */
public static class ResumableSub_btnPhoto_Click extends BA.ResumableSub {
public ResumableSub_btnPhoto_Click(editdetails parent) {
this.parent = parent;
}
editdetails parent;
RuntimePermissions _rp = null;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Prepares the permission helper and the camera permission name, then moves on to the check.
case 0:
this.state = 1;
_rp = new RuntimePermissions();
_permission = "android.permission.CAMERA";
if (true) break;

// Granted goes to state 3, which opens Photo; not granted goes to state 4, which requests it.
case 1:
this.state = 4;
if (_rp.Check(_permission)) { 
this.state = 3;
}if (true) break;

// Permission already held: the Photo screen is opened and the sub returns at once, with no wait.
case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Photo"));
return;

// Asks for the permission, registers for the next activity_permissionresult and suspends; the
// event's arguments come back in result when the sub resumes in state 11.
case 4:
this.state = 5;
_rp.CheckAndRequest(processBA,_permission);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 11;
return;
// result[0] is the permission name and result[1] the grant flag built in
// onRequestPermissionsResult; the flag and the denial text go to the shared helper.
case 11:
this.state = 5;
_permission = (String) result[0];
_result = (Boolean) result[1];
mostCurrent._modmain._showpermissiondenied(mostCurrent.activityBA,_result,"You've denied permission to use the Camera.<BR><BR>You cannot take Photos.");
if (true) break;

// After a grant the flow goes to state 7; after a denial it ends.
case 5:
this.state = 10;
if (_result) { 
this.state = 7;
}if (true) break;

// Restarts the whole button flow; this time the check in state 1 passes, so Photo opens.
case 7:
this.state = 10;
_btnphoto_click();
 if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Empty handler; the permission result is consumed by the WaitFor in the photo button flow.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Opens the ListItems picker for one edit box: the box's current text and a heading key go through
 * modmain, and the box is remembered so that _activity_resume can write the choice back.
 */
public static String  _openlistpicker(EditTextWrapper _edittextbox,String _headingprefix) throws Exception{
mostCurrent._modmain._g_retlistprefix = _edittextbox.getText();
mostCurrent._modmain._g_retlistkey = _headingprefix;
mostCurrent._l_retlistedit = _edittextbox;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("ListItems"));
return "";
}
/**
 * Reads the row whose ID equals modmain._g_modifykeyid into the form fields and loads its photo;
 * if the row is missing, the fields keep whatever text they had.
 */
public static String  _loadrecord() throws Exception{
SQL.CursorWrapper _cur = null;
String _qry = "";
// Guards against a call before the form's views exist; activity_create initialises them before
// calling this.
if (mostCurrent._lblappid.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_cur = new SQL.CursorWrapper();
// The id is a number turned into text, so the query selects by a numeric ID.
_qry = "SELECT * FROM Main WHERE ID="+BA.NumberToString(mostCurrent._modmain._g_modifykeyid);
_cur.setObject(mostCurrent._starter._database.ExecQuery(_qry));
// Moves to the first row before reading; the row-count check then decides whether there is a row
// to read at all.
_cur.setPosition((int) (0));
if (_cur.getRowCount()>0) { 
mostCurrent._txtappid.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cur.GetString("AppId")));
mostCurrent._txtdescription.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cur.GetString("Description")));
mostCurrent._txtsite.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cur.GetString("Site")));
mostCurrent._txtlocation.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cur.GetString("Location")));
mostCurrent._txtmake.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cur.GetString("Make")));
mostCurrent._txtmodel.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cur.GetString("Model")));
mostCurrent._txtappserial.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cur.GetString("AppSerial")));
mostCurrent._txtnotes1.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cur.GetString("Notes")));
mostCurrent._txtnotes2.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cur.GetString("Notes2")));
mostCurrent._txtnotes3.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cur.GetString("Notes3")));
mostCurrent._txtelecretest.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cur.GetString("RetestPeriod")));
mostCurrent._txtvisretest.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cur.GetString("VisualRetestPeriod")));
mostCurrent._txtfuse.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_cur.GetString("Fuse")));
// Sets the record's stored photo name; _loadphoto then shows it, or shows the placeholder image
// when it is empty.
_photofile = _cur.GetString("Photo");
_loadphoto();
 };
// The cursor is closed whether or not a row was found.
_cur.Close();
return "";
}
/**
 * Creates fresh, uninitialised view wrappers and resets _photofile and _photoready;
 * afterFirstLayout runs it before activity_create, so each create starts from clean state.
 */
public static String  _globals() throws Exception{
mostCurrent._imgtitle = new ImageViewWrapper();
mostCurrent._imglogo = new ImageViewWrapper();
mostCurrent._lblheadertitle = new LabelWrapper();
mostCurrent._imgheader = new ImageViewWrapper();
mostCurrent._iconpanel = new PanelWrapper();
mostCurrent._btnok = new ButtonWrapper();
mostCurrent._btnback = new ButtonWrapper();
mostCurrent._btnphoto = new ButtonWrapper();
mostCurrent._scrollview = new ScrollViewWrapper();
mostCurrent._lblappid = new LabelWrapper();
mostCurrent._txtappid = new EditTextWrapper();
mostCurrent._lbldescription = new LabelWrapper();
mostCurrent._txtdescription = new EditTextWrapper();
mostCurrent._lblsite = new LabelWrapper();
mostCurrent._txtsite = new EditTextWrapper();
mostCurrent._lbllocation = new LabelWrapper();
mostCurrent._txtlocation = new EditTextWrapper();
mostCurrent._lblmake = new LabelWrapper();
mostCurrent._txtmake = new EditTextWrapper();
mostCurrent._lblmodel = new LabelWrapper();
mostCurrent._txtmodel = new EditTextWrapper();
mostCurrent._lblappserial = new LabelWrapper();
mostCurrent._txtappserial = new EditTextWrapper();
mostCurrent._lblnotes1 = new LabelWrapper();
mostCurrent._txtnotes1 = new EditTextWrapper();
mostCurrent._lblnotes2 = new LabelWrapper();
mostCurrent._txtnotes2 = new EditTextWrapper();
mostCurrent._lblnotes3 = new LabelWrapper();
mostCurrent._txtnotes3 = new EditTextWrapper();
mostCurrent._lblelecretest = new LabelWrapper();
mostCurrent._txtelecretest = new EditTextWrapper();
mostCurrent._lblvisretest = new LabelWrapper();
mostCurrent._txtvisretest = new EditTextWrapper();
mostCurrent._lblfuse = new LabelWrapper();
mostCurrent._txtfuse = new EditTextWrapper();
mostCurrent._lblphoto = new LabelWrapper();
mostCurrent._imgphoto = new ImageViewWrapper();
mostCurrent._lblphotoprompt = new LabelWrapper();
_photofile = "";
_photoready = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._l_retlistedit = new EditTextWrapper();
return "";
}
/**
 * Called from each field's focus handler when highlighting is turned on; the box passed in gets
 * the highlight background after all thirteen boxes are reset to the normal one.
 */
public static String  _applytextbackgrounds(EditTextWrapper _edittextbox) throws Exception{
// reset every field to the normal background, then highlight the focused one
mostCurrent._txtappid.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtdescription.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtsite.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtlocation.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtmake.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtmodel.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtappserial.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtnotes1.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtnotes2.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtnotes3.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtelecretest.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtvisretest.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtfuse.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
_edittextbox.setBackground(mostCurrent._modmain._highlightbackground(mostCurrent.activityBA).getObject());
return "";
}
/**
 * Opens the full-size photo viewer; _loadphoto has already put the name to show in
 * modmain._g_showphotofilename.
 */
public static String  _imgphoto_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("DisplayPhoto"));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Lays out the form as two columns, with labels at 3% of the width and 30% wide and fields at 35%,
 * and chains each row below the previous field. It also builds the header and places the three
 * buttons along the bottom.
 */
public static String  _setup_screen() throws Exception{
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Modify Details",mostCurrent._imgheader);
// The first row starts 20 dip from the top of the scroll panel.
mostCurrent._lblappid.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._lblappid.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblappid.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblappid.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblappid);
mostCurrent._lblappid.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("AppId"));
// Example on a 1080x1920 screen: the field sits at 378 px from the left, is 669 px wide and 134 px
// tall (7% of 1920).
mostCurrent._txtappid.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._txtappid.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtappid.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtappid.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtappid,"");
// Each next row's top is the previous field's top plus its height plus 10 dip; on the example
// screen with density 2 that adds 134 + 20 = 154 px per row.
mostCurrent._lbldescription.setTop((int) (mostCurrent._txtappid.getTop()+mostCurrent._txtappid.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lbldescription.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbldescription.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lbldescription.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbldescription);
mostCurrent._lbldescription.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Description"));
// Label and field in a row share the same top, taken from the field above, so moving one row moves
// every row below it.
mostCurrent._txtdescription.setTop((int) (mostCurrent._txtappid.getTop()+mostCurrent._txtappid.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._txtdescription.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtdescription.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtdescription.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtdescription,mostCurrent._modmain._c_hint);
mostCurrent._lblsite.setTop((int) (mostCurrent._txtdescription.getTop()+mostCurrent._txtdescription.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblsite.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblsite.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblsite.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblsite);
mostCurrent._lblsite.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Site"));
mostCurrent._txtsite.setTop((int) (mostCurrent._txtdescription.getTop()+mostCurrent._txtdescription.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._txtsite.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtsite.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtsite.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtsite,mostCurrent._modmain._c_hint);
mostCurrent._lbllocation.setTop((int) (mostCurrent._txtsite.getTop()+mostCurrent._txtsite.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lbllocation.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbllocation.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lbllocation.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbllocation);
mostCurrent._lbllocation.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Location"));
mostCurrent._txtlocation.setTop((int) (mostCurrent._txtsite.getTop()+mostCurrent._txtsite.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._txtlocation.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtlocation.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtlocation.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtlocation,mostCurrent._modmain._c_hint);
mostCurrent._lblmake.setTop((int) (mostCurrent._txtlocation.getTop()+mostCurrent._txtlocation.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblmake.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblmake.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblmake.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblmake);
mostCurrent._lblmake.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Make"));
mostCurrent._txtmake.setTop((int) (mostCurrent._txtlocation.getTop()+mostCurrent._txtlocation.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._txtmake.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtmake.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtmake.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtmake,mostCurrent._modmain._c_hint);
mostCurrent._lblmodel.setTop((int) (mostCurrent._txtmake.getTop()+mostCurrent._txtmake.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblmodel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblmodel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblmodel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblmodel);
mostCurrent._lblmodel.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Model"));
mostCurrent._txtmodel.setTop((int) (mostCurrent._txtmake.getTop()+mostCurrent._txtmake.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._txtmodel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtmodel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtmodel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtmodel,mostCurrent._modmain._c_hint);
mostCurrent._lblappserial.setTop((int) (mostCurrent._txtmodel.getTop()+mostCurrent._txtmodel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblappserial.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblappserial.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblappserial.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblappserial);
mostCurrent._lblappserial.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("App Serial"));
mostCurrent._txtappserial.setTop((int) (mostCurrent._txtmodel.getTop()+mostCurrent._txtmodel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._txtappserial.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtappserial.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtappserial.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtappserial,"");
mostCurrent._lblnotes1.setTop((int) (mostCurrent._txtappserial.getTop()+mostCurrent._txtappserial.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblnotes1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblnotes1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblnotes1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblnotes1);
mostCurrent._lblnotes1.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Notes 1"));
mostCurrent._txtnotes1.setTop((int) (mostCurrent._txtappserial.getTop()+mostCurrent._txtappserial.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._txtnotes1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtnotes1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtnotes1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtnotes1,mostCurrent._modmain._c_hint);
// The Notes 2 row is placed from the Notes 1 label, which has the same top and height as the Notes
// 1 field, so the spacing matches the other rows.
mostCurrent._lblnotes2.setTop((int) (mostCurrent._lblnotes1.getTop()+mostCurrent._lblnotes1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblnotes2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblnotes2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblnotes2.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblnotes2);
mostCurrent._lblnotes2.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Notes 2"));
mostCurrent._txtnotes2.setTop((int) (mostCurrent._lblnotes1.getTop()+mostCurrent._lblnotes1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._txtnotes2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtnotes2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtnotes2.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtnotes2,mostCurrent._modmain._c_hint);
mostCurrent._lblnotes3.setTop((int) (mostCurrent._txtnotes2.getTop()+mostCurrent._txtnotes2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblnotes3.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblnotes3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblnotes3.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblnotes3);
mostCurrent._lblnotes3.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Notes 3"));
mostCurrent._txtnotes3.setTop((int) (mostCurrent._txtnotes2.getTop()+mostCurrent._txtnotes2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._txtnotes3.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtnotes3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtnotes3.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtnotes3,mostCurrent._modmain._c_hint);
mostCurrent._lblelecretest.setTop((int) (mostCurrent._txtnotes3.getTop()+mostCurrent._txtnotes3.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblelecretest.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblelecretest.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblelecretest.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblelecretest);
mostCurrent._lblelecretest.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Elec Retest"));
mostCurrent._txtelecretest.setTop((int) (mostCurrent._txtnotes3.getTop()+mostCurrent._txtnotes3.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._txtelecretest.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
// The retest and fuse fields are narrow, at 15% of the width, since they hold at most 4 and 2
// characters.
mostCurrent._txtelecretest.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._txtelecretest.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtelecretest,"");
mostCurrent._lblvisretest.setTop((int) (mostCurrent._txtelecretest.getTop()+mostCurrent._txtelecretest.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblvisretest.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblvisretest.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblvisretest.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblvisretest);
mostCurrent._lblvisretest.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Vis Retest"));
mostCurrent._txtvisretest.setTop((int) (mostCurrent._txtelecretest.getTop()+mostCurrent._txtelecretest.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._txtvisretest.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtvisretest.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._txtvisretest.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtvisretest,"");
mostCurrent._lblfuse.setTop((int) (mostCurrent._txtvisretest.getTop()+mostCurrent._txtvisretest.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblfuse.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblfuse.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblfuse.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblfuse);
mostCurrent._lblfuse.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Fuse"));
mostCurrent._txtfuse.setTop((int) (mostCurrent._txtvisretest.getTop()+mostCurrent._txtvisretest.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._txtfuse.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtfuse.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._txtfuse.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtfuse,"");
mostCurrent._lblphoto.setTop((int) (mostCurrent._txtfuse.getTop()+mostCurrent._txtfuse.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblphoto.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblphoto.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblphoto.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblphoto);
mostCurrent._lblphoto.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Photo"));
// The photo view takes the place of the field in the Photo row and is 33.3% of the width by 26% of
// the height.
mostCurrent._imgphoto.setTop((int) (mostCurrent._txtfuse.getTop()+mostCurrent._txtfuse.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._imgphoto.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._imgphoto.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.3),mostCurrent.activityBA));
mostCurrent._imgphoto.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26),mostCurrent.activityBA));
// The prompt sits 10 dip under the photo, starts at the field column and runs to the right edge,
// 35% + 65% = 100%.
mostCurrent._lblphotoprompt.setTop((int) (mostCurrent._imgphoto.getTop()+mostCurrent._imgphoto.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblphotoprompt.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._lblphotoprompt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA));
mostCurrent._lblphotoprompt.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblphotoprompt);
mostCurrent._lblphotoprompt.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("(Press Photo)"));
// The button panel comes from the layout and is sized by the shared helper; the buttons are then
// placed at 93% of the height.
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// Button height uses PerX like the width, so each button is square; at 1080 px wide, Back and
// Photo are 108 px and OK is 97 px.
mostCurrent._btnback.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnback.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._btnback.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnback.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnphoto.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnphoto.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._btnphoto.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnphoto.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnok.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93.5),mostCurrent.activityBA));
mostCurrent._btnok.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._btnok.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._btnok.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
return "";
}
/**
 * Puts the image for _photofile into the photo view: the scaled file if it exists, a toast if it
 * is missing, or the no-image asset if there is no name. It also records the name for the photo
 * viewer.
 */
public static String  _loadphoto() throws Exception{
if (_photofile.equals("") == false) { 
// The file is looked up in starter._photosfolder; when it is missing, the previous bitmap and the
// shared viewer name stay as they were.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._photosfolder,_photofile)) { 
mostCurrent._imgphoto.setBitmap((android.graphics.Bitmap)(_loadscaledphoto(mostCurrent._starter._photosfolder,_photofile,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.True).getObject()));
// Stored for DisplayPhoto, which imgPhoto's click opens.
mostCurrent._modmain._g_showphotofilename = _photofile;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Photo Not Found"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
// With no photo name, the bundled placeholder is shown and the viewer name is cleared.
mostCurrent._imgphoto.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"no-image.png").getObject()));
mostCurrent._modmain._g_showphotofilename = "";
 };
return "";
}
/**
 * Loads a down-sampled bitmap and, when asked, turns it upright using the file's EXIF orientation;
 * a failure during rotation is logged and the bitmap comes back unrotated.
 */
public static CanvasWrapper.BitmapWrapper  _loadscaledphoto(String _dir,String _filename,int _finalwidth,int _finalheight,boolean _rotatephoto) throws Exception{
CanvasWrapper.BitmapWrapper _retbm = null;
BitmapLibrary _mylib = null;
ExifUtils _ex1 = null;
_retbm = new CanvasWrapper.BitmapWrapper();
// The sample bound is the full screen, 100% of width and height, so a large camera image is loaded
// at a reduced size instead of full resolution.
_retbm = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_dir,_filename,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Rotation needs the EXIF data read from the same directory and filename.
if (_rotatephoto) { 
_mylib = new BitmapLibrary();
_ex1 = new ExifUtils();
try {
_ex1.Initialize(_dir,_filename);
// rotate according to the EXIF orientation tag
switch (BA.switchObjectToInt(_ex1.getAttribute("Orientation"),BA.NumberToString(3),BA.NumberToString(6),BA.NumberToString(8))) {
// Orientation 3 rotates the bitmap 180 degrees, 6 rotates it 90 and 8 rotates it 270; any other
// value, or no tag at all, gives -1 and the bitmap is left as loaded.
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("346333978","3",0);
_retbm.setObject(_mylib.rotateBitmap(_retbm.getObject(),(float) (180)));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.LogImpl("346333981","6",0);
_retbm.setObject(_mylib.rotateBitmap(_retbm.getObject(),(float) (90)));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.LogImpl("346333984","8",0);
_retbm.setObject(_mylib.rotateBitmap(_retbm.getObject(),(float) (270)));
 break; }
}
;
 } 
       catch (Exception e15) {
			// The exception is stored as the last error and logged, and the sampled bitmap is
			// still returned.
			processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("346333988","ERROR Rotating Image",0);
 };
 };
return _retbm;
}
/**
 * Makes text fit for saving: the character swaps come first, then optional upper-casing, then
 * trimming. Example: ` Bob's "big", box ` becomes `Bobs ``big``  box`, or `BOBS ``BIG``  BOX` with
 * upper case turned on.
 */
public static String  _cleantext(String _text) throws Exception{
// commas become spaces, double quotes become backticks, single quotes are dropped
String _cleaned = _text.replace(",", " ").replace(BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(34))), "``").replace("'", "");
// Upper-casing follows the shared _g_textupper setting and applies to every cleaned field.
if ((mostCurrent._modmain._g_textupper).equals(mostCurrent._modmain._c_yes)) { 
_cleaned = _cleaned.toUpperCase();};
// Only the ends are trimmed; inner runs of spaces, such as those left where commas were, stay.
return _cleaned.trim();
}
public static String  _txtappid_endedit() throws Exception{
return "";
}
/**
 * Every field's focus handler does the same: when highlighting is on, it marks this box and resets
 * the others, and it ignores whether focus was gained or lost.
 */
public static String  _txtappid_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtappid);};
return "";
}
/**
 * Caps App Id at 10 characters: any edit that would make it longer is undone by restoring the old
 * text.
 */
public static String  _txtappid_textchanged(String _oldtext,String _newtext) throws Exception{
// Example: with "ABC1234567" (10 characters), typing an 11th character makes the length 11, so the
// text reverts to the 10-character value.
if (_newtext.length()>10) { 
mostCurrent._txtappid.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_oldtext));};
return "";
}
public static String  _txtappserial_endedit() throws Exception{
return "";
}
public static String  _txtappserial_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtappserial);};
return "";
}
public static String  _txtappserial_textchanged(String _oldtext,String _newtext) throws Exception{
// App Serial shares the description length limit from modmain.
if (_newtext.length()>mostCurrent._modmain._c_maxlen_desc) { 
mostCurrent._txtappserial.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_oldtext));};
return "";
}
public static String  _txtdescription_endedit() throws Exception{
return "";
}
public static String  _txtdescription_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtdescription);};
return "";
}
/**
 * A long press opens the shared list picker under the "Description" heading, seeded with the
 * current text.
 */
public static String  _txtdescription_longclick() throws Exception{
_openlistpicker(mostCurrent._txtdescription,"Description");
return "";
}
public static String  _txtdescription_textchanged(String _oldtext,String _newtext) throws Exception{
if (_newtext.length()>mostCurrent._modmain._c_maxlen_desc) { 
mostCurrent._txtdescription.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_oldtext));};
return "";
}
public static String  _txtelecretest_endedit() throws Exception{
return "";
}
public static String  _txtelecretest_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtelecretest);};
return "";
}
public static String  _txtelecretest_longclick() throws Exception{
return "";
}
public static String  _txtelecretest_textchanged(String _oldtext,String _newtext) throws Exception{
// Four characters is enough for the longest allowed period, "0.25", and the three-digit ones fit
// as well.
if (_newtext.length()>4) { 
mostCurrent._txtelecretest.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_oldtext));};
return "";
}
public static String  _txtfuse_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtfuse);};
return "";
}
public static String  _txtfuse_longclick() throws Exception{
return "";
}
public static String  _txtfuse_textchanged(String _oldtext,String _newtext) throws Exception{
// Two characters covers every allowed fuse value, from "1" up to "50" and "NA".
if (_newtext.length()>2) { 
mostCurrent._txtfuse.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_oldtext));};
return "";
}
public static String  _txtlocation_endedit() throws Exception{
return "";
}
public static String  _txtlocation_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtlocation);};
return "";
}
public static String  _txtlocation_longclick() throws Exception{
// Location, Make, Model and Site each open the picker with their own heading key.
_openlistpicker(mostCurrent._txtlocation,"Location");
return "";
}
public static String  _txtlocation_textchanged(String _oldtext,String _newtext) throws Exception{
// Location, Make, Model and Site each undo any edit that goes past the shared description limit.
if (_newtext.length()>mostCurrent._modmain._c_maxlen_desc) { 
mostCurrent._txtlocation.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_oldtext));};
return "";
}
public static String  _txtmake_endedit() throws Exception{
return "";
}
public static String  _txtmake_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtmake);};
return "";
}
public static String  _txtmake_longclick() throws Exception{
_openlistpicker(mostCurrent._txtmake,"Make");
return "";
}
public static String  _txtmake_textchanged(String _oldtext,String _newtext) throws Exception{
if (_newtext.length()>mostCurrent._modmain._c_maxlen_desc) { 
mostCurrent._txtmake.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_oldtext));};
return "";
}
public static String  _txtmodel_endedit() throws Exception{
return "";
}
public static String  _txtmodel_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtmodel);};
return "";
}
public static String  _txtmodel_longclick() throws Exception{
_openlistpicker(mostCurrent._txtmodel,"Model");
return "";
}
public static String  _txtmodel_textchanged(String _oldtext,String _newtext) throws Exception{
if (_newtext.length()>mostCurrent._modmain._c_maxlen_desc) { 
mostCurrent._txtmodel.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_oldtext));};
return "";
}
public static String  _txtnotes1_endedit() throws Exception{
return "";
}
public static String  _txtnotes1_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtnotes1);};
return "";
}
public static String  _txtnotes1_longclick() throws Exception{
_openlistpicker(mostCurrent._txtnotes1,"Note");
return "";
}
public static String  _txtnotes1_textchanged(String _oldtext,String _newtext) throws Exception{
// All three notes boxes share the _c_maxlen_note limit and the same "Note" picker list.
if (_newtext.length()>mostCurrent._modmain._c_maxlen_note) { 
mostCurrent._txtnotes1.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_oldtext));};
return "";
}
public static String  _txtnotes2_endedit() throws Exception{
return "";
}
public static String  _txtnotes2_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtnotes2);};
return "";
}
public static String  _txtnotes2_longclick() throws Exception{
_openlistpicker(mostCurrent._txtnotes2,"Note");
return "";
}
public static String  _txtnotes2_textchanged(String _oldtext,String _newtext) throws Exception{
if (_newtext.length()>mostCurrent._modmain._c_maxlen_note) { 
mostCurrent._txtnotes2.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_oldtext));};
return "";
}
public static String  _txtnotes3_endedit() throws Exception{
return "";
}
public static String  _txtnotes3_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtnotes3);};
return "";
}
public static String  _txtnotes3_longclick() throws Exception{
_openlistpicker(mostCurrent._txtnotes3,"Note");
return "";
}
public static String  _txtnotes3_textchanged(String _oldtext,String _newtext) throws Exception{
if (_newtext.length()>mostCurrent._modmain._c_maxlen_note) { 
mostCurrent._txtnotes3.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_oldtext));};
return "";
}
public static String  _txtsite_endedit() throws Exception{
return "";
}
public static String  _txtsite_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtsite);};
return "";
}
public static String  _txtsite_longclick() throws Exception{
_openlistpicker(mostCurrent._txtsite,"Site");
return "";
}
public static String  _txtsite_textchanged(String _oldtext,String _newtext) throws Exception{
if (_newtext.length()>mostCurrent._modmain._c_maxlen_desc) { 
mostCurrent._txtsite.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_oldtext));};
return "";
}
public static String  _txtvisretest_endedit() throws Exception{
return "";
}
public static String  _txtvisretest_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtvisretest);};
return "";
}
public static String  _txtvisretest_longclick() throws Exception{
return "";
}
public static String  _txtvisretest_textchanged(String _oldtext,String _newtext) throws Exception{
if (_newtext.length()>4) { 
mostCurrent._txtvisretest.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_oldtext));};
return "";
}
}

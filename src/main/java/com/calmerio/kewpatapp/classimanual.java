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
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class classimanual extends Activity implements B4AActivity {

    /**
     * The instance in front of the user. onCreate and onResume set it and onPause sets it to null.
     * Every static handler below reaches its views through it, so handlers need it to be non-null.
     */
    public static classimanual mostCurrent;
    /**
     * WaitForLayout sets this once the layout has a width. onCreate resets it to false, so each
     * new instance waits for its own first layout.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create has been raised in this process. It is passed as the
     * firsttime argument and cleared right after, so a recreated screen receives false.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * onCreate reads both flags. The window gets no title bar and FLAG_FULLSCREEN, and
     * requestFeature has to run before setContentView, which onCreate keeps.
     */
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. A later onCreate finishes it so two
     * copies of this screen do not stay stacked. The reference is weak so the paused activity can
     * still be collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide BA. The first onCreate creates it and every later instance reuses it. It holds
     * the loaded event subs and the paused flag that gates event delivery.
     */
    public static BA processBA;
    /**
     * Per-instance BA bound to this activity and its layout, created in afterFirstLayout. It is
     * null until then, which is how onResume tells a first start from a return to the screen.
     */
    BA activityBA;

    ActivityWrapper _activity;
    /**
     * Items queued by addMenuItem. onCreateOptionsMenu turns them into real menu entries.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached answers to whether activity_keypress and activity_keyup subs exist. Null means the
     * question has not been asked yet, so each lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    /**
     * Makes this the current instance. On first use it builds processBA, loading the event subs
     * and the display density used for scaling; otherwise it finishes a stale paused instance. It
     * then sets window features, installs an empty BALayout and starts WaitForLayout, so the real
     * screen setup waits until the layout has a size.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.classimanual");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);

        } else if (previousOne != null) {
            Activity p = previousOne.get();
            // The p != this test keeps a remembered instance from finishing the one now being
            // created.
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (classimanual).");
                p.finish();
            }
        }
        // Kept paused until afterFirstLayout clears the flag, after activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Drops the link to an earlier instance's BA. afterFirstLayout stores the new one once
        // activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so WaitForLayout for this instance does not return early on a flag an earlier
        // instance left true.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the first layout check runs 5 ms later. When it
        // returns false, this method posts nothing itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);

    }
    BALayout layout;

    /**
     * Runs after the layout has a size. It builds activityBA and the ActivityWrapper, initializes
     * globals, raises activity_create then activity_resume, and refreshes the options menu. It
     * returns at once if another instance became current while the layout was pending.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.classimanual");


        // processBA keeps only a weak link to the screen BA, so the shared object does not keep
        // this activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the shared view-id counter before this screen's views are loaded.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the first create in the process and CREATE hands
        // the objects over; the wrapper is then rebuilt for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.classimanual", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters. Process globals come first, then the globals sub allocates the view
        // wrappers, and activity_create needs those wrappers before LoadLayout binds them.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (classimanual) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Rechecked because activity_create runs screen code. If this instance is no longer
        // current, the resume step is left out.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (classimanual) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 and later. The menu is
        // rebuilt after activity_create has had its chance to call addMenuItem.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
                        // On API 11 and later, items flagged addToBar get setShowAsAction(1) by
                        // reflection; any failure is only printed.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with BA.cul, so a click raises eventname_click in the
            // same case as the loaded sub names.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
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
    public boolean onPrepareOptionsMenu(Menu menu) {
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Returns the class used as the event target when static code initializes components, as
     * activity_resume does for the speech recognizer.
     */
    public static Class<?> getObject() {
        return classimanual.class;
    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code. A null or true result consumes the key. False for
	 * Back finishes the screen here, because in the posted case onKeyDown has already returned
	 * true and the platform will not close it. False for any other key returns false, so onKeyDown
	 * passes the key on.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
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
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (classimanual) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here until the next onResume, mostCurrent is null for every static handler.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any remembered paused instance is forgotten once an instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed instance weakly. It delivers activity_resume only if that instance is
     * still current when the message runs, so a resume overtaken by a pause or by another instance
     * is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            classimanual mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (classimanual) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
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
	 * Turns a menu click into the eventName_click event, with the item title as the sender. It
	 * always reports the click as handled.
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
 * Handles to the app's other modules. This screen reads and writes shared state through _modmain
 * only.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public main _mainpage = null;
public memoryoptions _memoryoptions = null;
public logopopup _logopopup = null;
public labelsettings _labelsettings = null;
public com.calmerio.kewpatapp.modmain _modmain = null;
public com.calmerio.kewpatapp.autotestedit _autotestedit = null;
public com.calmerio.kewpatapp.customerlist _customerlist = null;
public com.calmerio.kewpatapp.riskassess _riskassess = null;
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
 * View wrappers. _globals allocates empty wrappers, and LoadLayout in activity_create binds them
 * to the views of the ClassIManual layout.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheadertitle = null;
/**
 * The box that receives a value picked in the ListItems screen. openlisteditor points it at the
 * box that was long-pressed, and activity_resume writes g_retlistval into it.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _l_retlistedit = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgedit = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblappid = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _line01 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldescription = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllimitheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblresultheader = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvisual = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvisual = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcon = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtconres = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtconlimit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncon = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblins = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtinsres = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtinslimit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnins = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblleak = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtleakres = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtleaklimit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnleak = null;
/**
 * Retest-period pickers. spretest holds the electrical period, is used by print, NFC and save, and
 * has lblelecrt beneath it; spvisrt holds the visual period and has lblvisrt beneath it.
 */
public com.calmerio.kewpatapp.slspinner _spretest = null;
public com.calmerio.kewpatapp.slspinner _spvisrt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrisk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvisrt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblelecrt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncablecalc = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnotes = null;
public anywheresoftware.b4a.objects.PanelWrapper _iconpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttonpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnphoto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnprint = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnfc = null;
public anywheresoftware.b4a.objects.IME _keyboard = null;
/**
 * Speech recognizer. activity_resume starts it when speech is enabled and available, and
 * activity_pause stops it. Results arrive in event_obj_speech_onresults and errors in
 * event_obj_speech_onerror.
 */
public com.calmerio.kewpatapp.xspeechrecognizer _obj_speech = null;

    /**
     * Checks every 5 ms until the current instance's layout has a non-zero width. It then pins the
     * layout params to the measured size and runs afterFirstLayout once. It stops quietly when a
     * layout has already finished or no instance is current.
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
            // Set before afterFirstLayout runs, so any further queued check returns at once
            // instead of setting the screen up twice.
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    private static void initializeGlobals() {
        // Raises the globals sub; here that is _globals, which allocates this screen's view
        // wrappers.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * Finds the main class by the app's package name and runs its initializeProcessGlobals by
 * reflection. Any failure, such as a missing class, is rethrown unchecked and stops screen
 * creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("ClassIManual",mostCurrent.activityBA);
mostCurrent._keyboard.Initialize("Keyboard");
// layoutviews sizes views that LoadLayout has just bound, so it has to follow LoadLayout.
_layoutviews();
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnvisual,mostCurrent._modmain._c_pass);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btncon,mostCurrent._modmain._c_pass);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_pass);
if ((mostCurrent._modmain._g_skipleak).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_skip);
 }else {
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_pass);
 };
mostCurrent._lblcon.setText(BA.ObjectToCharSequence("Earth "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)937)))));
mostCurrent._lblins.setText(BA.ObjectToCharSequence("Ins M"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)937)))));
mostCurrent._lblleak.setText(BA.ObjectToCharSequence("Leak mA"));
if ((mostCurrent._modmain._g_lastcl1cont).equals("")) { 
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtconlimit,"0.1");
 }else {
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtconlimit,mostCurrent._modmain._g_lastcl1cont);
 };
if ((mostCurrent._modmain._g_lastcl1ins).equals("")) { 
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtinslimit,"1");
 }else {
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtinslimit,mostCurrent._modmain._g_lastcl1ins);
 };
if ((mostCurrent._modmain._g_lastcl1leak).equals("")) { 
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtleaklimit,"5.0");
 }else {
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtleaklimit,mostCurrent._modmain._g_lastcl1leak);
 };
// Results always start from these presets, whatever limits were restored. checkreadings compares
// only modmain._numericpart of each string against its limit.
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtconres,"<0.1");
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtinsres,">20");
mostCurrent._modmain._set_textvalue(mostCurrent.activityBA,mostCurrent._txtleakres,"<5.0");
// Notes gets its normal background here; the other boxes get theirs from applytextbackgrounds when
// focus moves.
mostCurrent._txtnotes.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
// The same restore routine is called twice; the last argument is False for the electrical picker
// and True for the visual one.
mostCurrent._modmain._restoreretestspinners(mostCurrent.activityBA,mostCurrent._spretest,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._modmain._restoreretestspinners(mostCurrent.activityBA,mostCurrent._spvisrt,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblappid.setText(BA.ObjectToCharSequence("Appliance Id: "+mostCurrent._modmain._g_appid));
if ((mostCurrent._modmain._g_showtips).equals(mostCurrent._modmain._c_yes)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Long Press Results / Limits for Lists"),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._modmain._clearphotoandnotes(mostCurrent.activityBA);
// With g_selectval yes, the whole continuity limit is selected, so the first keystroke replaces
// it.
if ((mostCurrent._modmain._g_selectval).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtconlimit.SelectAll();};
if (mostCurrent._modmain._g_isedit==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imgedit.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._imgedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._modmain._g_visualcop4).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._lblvisual.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnvisual.setVisible(anywheresoftware.b4a.keywords.Common.False);
// A failed inspection forces Fail on the hidden visual button and skips the three electrical rows.
// btnvisual_click does the same when Fail is chosen by hand.
if (mostCurrent._modmain._visualinspectionfailed(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnvisual,mostCurrent._modmain._c_fail);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btncon,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_skip);
 };
 };
// btnsave sets this back to True only after every save step has finished.
mostCurrent._modmain._g_isappsaved = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * For Back, when confirmunsavedappliance returns true the screen saves instead of closing and the
 * key is consumed. Otherwise false is returned, and HandleKeyDelayed finishes the screen for Back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._modmain._confirmunsavedappliance(mostCurrent.activityBA)) { 
_btnsave_click();
return true;
 };
 };
return false;
}
/**
 * Listening stops while the screen is paused; activity_resume starts it again when speech is on.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._obj_speech.IsInitialized()) { 
mostCurrent._obj_speech.stopListening();};
return "";
}
/**
 * Does nothing itself. The photo flow receives the same event through WaitFor.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
return "";
}
/**
 * Restarts speech when both speech flags are yes and restores both pickers. It then takes in
 * values returned by other screens: a continuity limit from g_returncontlimit and a list choice
 * from g_retlistval. Each is cleared so it is applied once. Focus returns to the continuity limit.
 */
public static String  _activity_resume() throws Exception{
if ((mostCurrent._modmain._g_speechrecognition).equals(mostCurrent._modmain._c_yes) && (mostCurrent._modmain._g_speechavailable).equals(mostCurrent._modmain._c_yes)) { 
// Events from the recognizer go to the Event_obj_speech subs of this class. 800 and
// g_speechtimeout are passed through as its numeric settings.
mostCurrent._obj_speech._initialize(processBA,classimanual.getObject(),"Event_obj_speech",(int) (800),(int) (mostCurrent._modmain._g_speechtimeout));
if (mostCurrent._obj_speech.isRecognitionAvailable()) { 
mostCurrent._obj_speech.startRecognition();
mostCurrent._obj_speech.startListening();
 };
 };
mostCurrent._modmain._restoreelectricalspinner(mostCurrent.activityBA,mostCurrent._spretest);
mostCurrent._modmain._restorevisualspinner(mostCurrent.activityBA,mostCurrent._spvisrt);
if (mostCurrent._modmain._g_returncontlimit.equals("") == false) { 
mostCurrent._txtconlimit.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_returncontlimit));
mostCurrent._modmain._g_returncontlimit = "";
 };
// [CANCEL] means the list screen closed without a choice. For example, if the insulation result
// was long-pressed and >200 was picked, g_retlistval holds >200. That text is written into
// txtinsres through l_retlistedit and the readings are rechecked when g_autostatus is yes.
if ((mostCurrent._modmain._g_retlistval).equals("[CANCEL]")) { 
mostCurrent._modmain._g_retlistval = "";
 }else if((mostCurrent._modmain._g_retlistval).equals("") == false) { 
mostCurrent._l_retlistedit.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_retlistval));
mostCurrent._modmain._g_retlistval = "";
if ((mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_checkreadings();};
 };
mostCurrent._modmain._isdoubleclick(mostCurrent.activityBA);
mostCurrent._modmain._setphotobackground(mostCurrent.activityBA,mostCurrent._btnphoto);
// g_isvisualonly is a one-shot request. The three electrical rows are skipped and the flag is
// cleared, so the next resume leaves them alone.
if (mostCurrent._modmain._g_isvisualonly) { 
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btncon,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_skip);
mostCurrent._modmain._g_isvisualonly = anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._txtconlimit.RequestFocus();
return "";
}
/**
 * Does nothing when the visual button reads Fail. Otherwise it requires continuity result <=
 * limit, then insulation result >= limit, then leakage result <= limit, leakage only when
 * g_skipleak is no. The first failing row gets Fail and every later row is skipped unread.
 * Example: continuity 0.05 against 0.1 passes; insulation 0.5 against 1 fails, so leakage is
 * skipped. Text that numericpart does not reduce to a number makes Double.parseDouble throw.
 */
public static String  _checkreadings() throws Exception{
if ((mostCurrent._btnvisual.getText()).equals("Fail") == false) { 
if ((double)(Double.parseDouble(mostCurrent._modmain._numericpart(mostCurrent.activityBA,mostCurrent._txtconres.getText())))<=(double)(Double.parseDouble(mostCurrent._modmain._numericpart(mostCurrent.activityBA,mostCurrent._txtconlimit.getText())))) { 
mostCurrent._modmain._set_button(mostCurrent.activityBA,mostCurrent._btncon,mostCurrent._modmain._c_pass);
if ((double)(Double.parseDouble(mostCurrent._modmain._numericpart(mostCurrent.activityBA,mostCurrent._txtinsres.getText())))>=(double)(Double.parseDouble(mostCurrent._modmain._numericpart(mostCurrent.activityBA,mostCurrent._txtinslimit.getText())))) { 
mostCurrent._modmain._set_button(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_pass);
// When g_skipleak is not no, the leakage button keeps whatever state it had.
if ((mostCurrent._modmain._g_skipleak).equals(mostCurrent._modmain._c_no)) { 
if ((double)(Double.parseDouble(mostCurrent._modmain._numericpart(mostCurrent.activityBA,mostCurrent._txtleakres.getText())))<=(double)(Double.parseDouble(mostCurrent._modmain._numericpart(mostCurrent.activityBA,mostCurrent._txtleaklimit.getText())))) { 
mostCurrent._modmain._set_button(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_pass);
 }else {
mostCurrent._modmain._set_button(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_fail);
 };
 };
 }else {
mostCurrent._modmain._set_button(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_fail);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_skip);
 };
 }else {
mostCurrent._modmain._set_button(mostCurrent.activityBA,mostCurrent._btncon,mostCurrent._modmain._c_fail);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_skip);
 };
 };
return "";
}
/**
 * Back button: when confirmunsavedappliance returns true the screen goes through the full save,
 * which finishes it at the end; otherwise it closes without saving.
 */
public static String  _btnback_click() throws Exception{
if (mostCurrent._modmain._confirmunsavedappliance(mostCurrent.activityBA)) { 
_btnsave_click();
 }else {
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _btncablecalc_click() throws Exception{
// Opens the ResistanceCalc screen; nothing from it is read back here.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("ResistanceCalc"));
return "";
}
/**
 * set_status changes the continuity button's status. If it now reads Fail, insulation and leakage
 * are skipped, as checkreadings does after a continuity failure.
 */
public static String  _btncon_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btncon);
if ((mostCurrent._btncon.getText()).equals("Fail")) { 
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_skip);
 };
return "";
}
public static String  _btnins_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btnins);
return "";
}
public static String  _btnleak_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btnleak);
return "";
}
/**
 * Does nothing when NFC is not available. Otherwise the electrical retest period and the
 * MANUAL-CLASS1 test code are stored in modmain before NFCWrite starts.
 */
public static String  _btnnfc_click() throws Exception{
if (mostCurrent._modmain._nfc_available(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._modmain._g_retestperiod = mostCurrent._spretest._getselecteditem();
mostCurrent._modmain._g_testcode = "MANUAL-CLASS1";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("NFCWrite"));
return "";
}
/**
 * Runs as a resumable sub so the flow can pause for the camera permission dialog and continue
 * afterwards.
 */
public static void  _btnphoto_click() throws Exception{
ResumableSub_btnPhoto_Click rsub = new ResumableSub_btnPhoto_Click(null);
rsub.resume(processBA, null);
}
/**
 * With camera permission already held, the Photo screen starts at once. Otherwise it requests
 * permission and suspends on activity_permissionresult, re-entering at state 11. On return it
 * passes the result to showpermissiondenied and, if permission was granted, calls btnphoto_click
 * again, which now takes the first branch.
 */
public static class ResumableSub_btnPhoto_Click extends BA.ResumableSub {
public ResumableSub_btnPhoto_Click(com.calmerio.kewpatapp.classimanual parent) {
this.parent = parent;
}
com.calmerio.kewpatapp.classimanual parent;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the loop. A return leaves the sub, either
    // for good or, at state 11, until WaitFor resumes it.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_permission = "android.permission.CAMERA";
if (true) break;

case 1:
state = 4;
if (_rp.Check(_permission)) { 
state = 3;
}if (true) break;

case 3:
state = 4;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Photo"));
if (true) return ;

case 4:
state = 5;
_rp.CheckAndRequest(processBA,_permission);
// WaitFor registers this object to be resumed with the event's arguments as result. Returning here
// gives control back to the UI thread while the dialog is open.
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 5;
// result[0] is the permission name and result[1] the granted flag, in the order
// onRequestPermissionsResult packs them.
_permission = (String) result[0];
_result = (Boolean) result[1];
;
// parent is always null here, because btnphoto_click passes null. parent.mostCurrent still
// resolves, because mostCurrent is a static field.
parent.mostCurrent._modmain._showpermissiondenied(mostCurrent.activityBA,_result,"You've denied permission to use the Camera.<BR><BR>You cannot take Photos.");
if (true) break;

case 5:
state = 10;
if (_result) { 
state = 7;
}if (true) break;

case 7:
state = 10;
_btnphoto_click();
 if (true) break;

case 10:
state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Works only when printerready returns true. The overall status is recomputed before printlabel,
 * so the label reflects the buttons as they are now. With g_saveafterprint yes, the full save
 * follows, which also closes the screen.
 */
public static String  _btnprint_click() throws Exception{
if (mostCurrent._modmain._printerready(mostCurrent.activityBA)) { 
mostCurrent._modmain._g_retestperiod = mostCurrent._spretest._getselecteditem();
mostCurrent._modmain._g_testcode = "MANUAL-CLASS1";
_updateoverallstatus();
mostCurrent._modmain._printlabel(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._modmain._setprintedbackground(mostCurrent.activityBA,mostCurrent._btnprint);
if ((mostCurrent._modmain._g_saveafterprint).equals(mostCurrent._modmain._c_yes)) { 
_btnsave_click();};
 };
return "";
}
public static String  _btnrisk_click() throws Exception{
// RiskAssess is told the class is 1, and both returned period indexes are reset to
// c_no_retest_period before it starts.
mostCurrent._modmain._g_passedclass = BA.NumberToString(1);
mostCurrent._modmain._g_returnvisualindex = mostCurrent._modmain._c_no_retest_period;
mostCurrent._modmain._g_returnelectricalindex = mostCurrent._modmain._c_no_retest_period;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("RiskAssess"));
return "";
}
/**
 * Runs as a resumable sub because the save ends with Sleep calls before the screen closes.
 */
public static void  _btnsave_click() throws Exception{
ResumableSub_btnSave_Click rsub = new ResumableSub_btnSave_Click(null);
rsub.resume(processBA, null);
}
/**
 * Validates the three results and then the three limits, and stops at the first invalid field with
 * nothing saved. It then sets the overall status, fills the modmain fields, saves the appliance
 * and, when editing, deletes the old results. After that it adds result rows, remembers the
 * limits, yields ten times and finishes with g_isappsaved true.
 */
public static class ResumableSub_btnSave_Click extends BA.ResumableSub {
public ResumableSub_btnSave_Click(com.calmerio.kewpatapp.classimanual parent) {
this.parent = parent;
}
com.calmerio.kewpatapp.classimanual parent;
int _q = 0;
int step46;
int limit46;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
if (true) break;

case 1:
state = 6;
// validate_value gets the field's label for its message. A false result leads to the return in
// state 3, and the screen stays open for correction.
if (parent.mostCurrent._modmain._validate_value(mostCurrent.activityBA,mostCurrent._txtconres,"Continuity Result")==anywheresoftware.b4a.keywords.Common.False) { 
state = 3;
}if (true) break;

case 3:
state = 6;
if (true) return ;

case 6:
state = 7;
if (true) break;

case 7:
state = 12;
if (parent.mostCurrent._modmain._validate_value(mostCurrent.activityBA,mostCurrent._txtinsres,"Insulation Result")==anywheresoftware.b4a.keywords.Common.False) { 
state = 9;
}if (true) break;

case 9:
state = 12;
if (true) return ;

case 12:
state = 13;
if (true) break;

case 13:
state = 18;
if (parent.mostCurrent._modmain._validate_value(mostCurrent.activityBA,mostCurrent._txtleakres,"Leakage Result")==anywheresoftware.b4a.keywords.Common.False) { 
state = 15;
}if (true) break;

case 15:
state = 18;
if (true) return ;

case 18:
state = 19;
if (true) break;

case 19:
state = 24;
if (parent.mostCurrent._modmain._validate_value(mostCurrent.activityBA,mostCurrent._txtconlimit,"Continuity Limit")==anywheresoftware.b4a.keywords.Common.False) { 
state = 21;
}if (true) break;

case 21:
state = 24;
if (true) return ;

case 24:
state = 25;
if (true) break;

case 25:
state = 30;
if (parent.mostCurrent._modmain._validate_value(mostCurrent.activityBA,mostCurrent._txtinslimit,"Insulation Limit")==anywheresoftware.b4a.keywords.Common.False) { 
state = 27;
}if (true) break;

case 27:
state = 30;
if (true) return ;

case 30:
state = 31;
if (true) break;

case 31:
state = 36;
if (parent.mostCurrent._modmain._validate_value(mostCurrent.activityBA,mostCurrent._txtleaklimit,"Leakage Limit")==anywheresoftware.b4a.keywords.Common.False) { 
state = 33;
}if (true) break;

case 33:
state = 36;
if (true) return ;

case 36:
state = 37;
// The overall status and class are set in modmain before saveappliance runs further down.
_updateoverallstatus();
parent.mostCurrent._modmain._g_appclass = "I";
parent.mostCurrent._modmain._g_engineer = parent.mostCurrent._modmain._g_yourengineer.trim();
if (true) break;

case 37:
state = 42;
// With g_textupper yes, notes are saved in upper case; either way they are trimmed.
if ((parent.mostCurrent._modmain._g_textupper).equals(parent.mostCurrent._modmain._c_yes)) { 
state = 39;
}else {
state = 41;
}if (true) break;

case 39:
state = 42;
parent.mostCurrent._modmain._g_notes = mostCurrent._txtnotes.getText().toUpperCase().trim();
 if (true) break;

case 41:
state = 42;
parent.mostCurrent._modmain._g_notes = mostCurrent._txtnotes.getText().trim();
 if (true) break;

case 42:
state = 43;
;
parent.mostCurrent._modmain._g_retestperiod = mostCurrent._spretest._getselecteditem();
parent.mostCurrent._modmain._g_visualretestperiod = mostCurrent._spvisrt._getselecteditem();
// The photo path saved with the appliance is whatever file name the Photo screen left in
// g_returnphotofilename.
parent.mostCurrent._modmain._g_photopath = parent.mostCurrent._modmain._g_returnphotofilename;
parent.mostCurrent._modmain._g_testcode = "MANUAL-CLASS1";
parent.mostCurrent._modmain._saveappliance(mostCurrent.activityBA);
if (true) break;

case 43:
state = 46;
// When editing, the old results for g_currenteditid are deleted after the appliance is saved and
// before the new rows are added, so the record keeps only this set.
if (parent.mostCurrent._modmain._g_isedit) { 
state = 45;
}if (true) break;

case 45:
state = 46;
parent.mostCurrent._modmain._deleteresults(mostCurrent.activityBA,parent.mostCurrent._modmain._g_currenteditid);
 if (true) break;

case 46:
state = 51;
// With g_visualcop4 no, a single Visual row is taken from the button. Otherwise seven rows are
// taken from the visual answers held in modmain.
if ((parent.mostCurrent._modmain._g_visualcop4).equals(parent.mostCurrent._modmain._c_no)) { 
state = 48;
}else {
state = 50;
}if (true) break;

case 48:
state = 51;
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Visual","","",mostCurrent._btnvisual.getText());
 if (true) break;

case 50:
state = 51;
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Socket","","",parent.mostCurrent._modmain._g_vissocket);
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Plug","","",parent.mostCurrent._modmain._g_visplug);
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Switch","","",parent.mostCurrent._modmain._g_visswitch);
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Flex","","",parent.mostCurrent._modmain._g_visflex);
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Body","","",parent.mostCurrent._modmain._g_visbody);
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Environment","","",parent.mostCurrent._modmain._g_visenvironment);
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Continued Use","","",parent.mostCurrent._modmain._g_viscontinueduse);
 if (true) break;

case 51:
state = 52;
// These three rows are always added, even when their buttons read skip. Each stores the limit,
// result and button text as they are shown.
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Continuity",mostCurrent._txtconlimit.getText(),mostCurrent._txtconres.getText(),mostCurrent._btncon.getText());
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Insulation",mostCurrent._txtinslimit.getText(),mostCurrent._txtinsres.getText(),mostCurrent._btnins.getText());
parent.mostCurrent._modmain._addtestresult(mostCurrent.activityBA,(int) (1),"Leakage",mostCurrent._txtleaklimit.getText(),mostCurrent._txtleakres.getText(),mostCurrent._btnleak.getText());
if (true) break;

case 52:
state = 55;
if (parent.mostCurrent._modmain._g_isedit) { 
state = 54;
}if (true) break;

case 54:
state = 55;
// Edit mode ends here, so the next appliance is saved as a new record.
parent.mostCurrent._modmain._g_isedit = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._modmain._g_currenteditid = parent.mostCurrent._modmain._c_nocurrenteditid;
 if (true) break;

case 55:
state = 56;
;
// These values become the starting limits the next time activity_create runs.
parent.mostCurrent._modmain._g_lastcl1cont = mostCurrent._txtconlimit.getText();
parent.mostCurrent._modmain._g_lastcl1ins = mostCurrent._txtinslimit.getText();
parent.mostCurrent._modmain._g_lastcl1leak = mostCurrent._txtleaklimit.getText();
if (true) break;

case 56:
state = 61;
if ((parent.mostCurrent._modmain._g_showtips).equals(parent.mostCurrent._modmain._c_yes)) { 
state = 58;
}if (true) break;

case 58:
state = 61;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Test Results Added"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 61:
state = 62;
_q = 0;
if (true) break;

// Sleep(0) ten times before closing the screen
case 62:
state = 65;
// A loop from 1 to 10 with step 1: state 66 tests the bound, 64 sleeps, 68 is where Sleep resumes,
// and 67 increments _q.
step46 = 1;
limit46 = (int) (10);
_q = (int) (1) ;
state = 66;
if (true) break;

case 66:
state = 65;
if ((step46 > 0 && _q <= limit46) || (step46 < 0 && _q >= limit46)) state = 64;
if (true) break;

case 64:
state = 67;
// Sleep(0) suspends the sub and resumes it through the message queue, so queued messages run
// between iterations.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 68;
return;
case 68:
this.state = 67;
;
 if (true) break;

case 67:
state = 66;
_q = ((int)(0 + _q + step46)) ;
 if (true) break;

case 65:
state = -1;
;
// Marked saved only after every step above has finished, just before the screen closes.
parent.mostCurrent._modmain._g_isappsaved = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._activity.Finish();
if (true) break;

            }
        }
    }
}

/**
 * set_status changes the visual button. If it now reads Fail, all three electrical rows are
 * skipped.
 */
public static String  _btnvisual_click() throws Exception{
mostCurrent._modmain._set_status(mostCurrent.activityBA,mostCurrent._btnvisual);
if ((mostCurrent._btnvisual.getText()).equals("Fail")) { 
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btncon,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_skip);
 };
return "";
}
/**
 * Long-pressing the visual button skips the three electrical rows without changing the visual
 * status.
 */
public static String  _btnvisual_longclick() throws Exception{
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btncon,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnins,mostCurrent._modmain._c_skip);
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnleak,mostCurrent._modmain._c_skip);
return "";
}
/**
 * For any box except txtnotes, the list prefix is set to [NONE]. The title doubles as the list
 * key. l_retlistedit remembers the box, so activity_resume can fill it when ListItems returns.
 */
public static String  _openlisteditor(anywheresoftware.b4a.objects.EditTextWrapper _targetbox,String _title) throws Exception{
if ((_targetbox).equals((Object)(mostCurrent._txtnotes)) == false) { 
mostCurrent._modmain._g_retlistprefix = "[NONE]";};
mostCurrent._modmain._g_retlistkey = _title;
mostCurrent._l_retlistedit = _targetbox;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("ListItems"));
return "";
}
/**
 * Does nothing when speech is marked unavailable. Otherwise the error is logged; code 8 stops
 * here, and every other code restarts listening.
 */
public static String  _event_obj_speech_onerror(int _ecode,String _etext) throws Exception{
if ((mostCurrent._modmain._g_speechavailable).equals(mostCurrent._modmain._c_no) == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("322544389","Error "+BA.NumberToString(_ecode)+" - "+_etext,0);
if (_ecode==8) { 
if (true) return "";};
mostCurrent._obj_speech.startListening();
 };
return "";
}
/**
 * Uses only the first candidate. Prefixes are tried in order, so insulation is matched before ins.
 * A result box is set only when heard_value returns a non-empty value, and period phrases change a
 * picker only when the index is above 0. Single words trigger the visual, camera, save,
 * abort/cancel and reset actions. Afterwards the readings are rechecked when g_autostatus is yes
 * and listening restarts.
 */
public static String  _event_obj_speech_onresults(anywheresoftware.b4a.objects.collections.List _results) throws Exception{
String _spoken = "";
if (_results.getSize()>=1) { 
mostCurrent._modmain._log_words_heard(mostCurrent.activityBA,_results);
_spoken = BA.ObjectToString(_results.Get((int) (0)));
if (_spoken.startsWith("insulation")) { 
if ((mostCurrent._modmain._heard_value(mostCurrent.activityBA,_spoken,"insulation")).equals("") == false) { 
mostCurrent._txtinsres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._heard_value(mostCurrent.activityBA,_spoken,"insulation")));
 };
 }else if(_spoken.startsWith("ins")) { 
if ((mostCurrent._modmain._heard_value(mostCurrent.activityBA,_spoken,"ins")).equals("") == false) { 
mostCurrent._txtinsres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._heard_value(mostCurrent.activityBA,_spoken,"ins")));
 };
 }else if(_spoken.startsWith("continuity")) { 
if ((mostCurrent._modmain._heard_value(mostCurrent.activityBA,_spoken,"continuity")).equals("") == false) { 
mostCurrent._txtconres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._heard_value(mostCurrent.activityBA,_spoken,"continuity")));
 };
 }else if(_spoken.startsWith("earth")) { 
if ((mostCurrent._modmain._heard_value(mostCurrent.activityBA,_spoken,"earth")).equals("") == false) { 
mostCurrent._txtconres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._heard_value(mostCurrent.activityBA,_spoken,"earth")));
 };
 }else if(_spoken.startsWith("leakage")) { 
if ((mostCurrent._modmain._heard_value(mostCurrent.activityBA,_spoken,"leakage")).equals("") == false) { 
mostCurrent._txtleakres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._heard_value(mostCurrent.activityBA,_spoken,"leakage")));
 };
 }else if(_spoken.startsWith("leek")) { 
if ((mostCurrent._modmain._heard_value(mostCurrent.activityBA,_spoken,"leek")).equals("") == false) { 
mostCurrent._txtleakres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._heard_value(mostCurrent.activityBA,_spoken,"leek")));
 };
 }else if(_spoken.startsWith("electrical period") || _spoken.startsWith("electrical .")) { 
if (mostCurrent._modmain._heard_period_index(mostCurrent.activityBA,_spoken,anywheresoftware.b4a.keywords.Common.True)>0) { 
mostCurrent._spretest._setselectedindex(mostCurrent._modmain._heard_period_index(mostCurrent.activityBA,_spoken,anywheresoftware.b4a.keywords.Common.True));};
 }else if(_spoken.startsWith("visual period") || _spoken.startsWith("visual .")) { 
if (mostCurrent._modmain._heard_period_index(mostCurrent.activityBA,_spoken,anywheresoftware.b4a.keywords.Common.False)>0) { 
mostCurrent._spvisrt._setselectedindex(mostCurrent._modmain._heard_period_index(mostCurrent.activityBA,_spoken,anywheresoftware.b4a.keywords.Common.False));};
 }else if(_spoken.startsWith("note")) { 
// The word note is stripped and the rest trimmed before it replaces the notes text, upper-cased
// when g_textupper is yes.
_spoken = _spoken.replace("note","");
_spoken = _spoken.trim();
if ((mostCurrent._modmain._g_textupper).equals(mostCurrent._modmain._c_yes)) { 
_spoken = _spoken.toUpperCase();
 };
mostCurrent._txtnotes.setText(BA.ObjectToCharSequence(_spoken));
 }else if(_spoken.equals("visual")) { 
mostCurrent._modmain._set_statusviaheard(mostCurrent.activityBA,mostCurrent._btnvisual);
 }else if(_spoken.equals("camera")) { 
_btnphoto_click();
 }else if(_spoken.equals("save")) { 
_btnsave_click();
 }else if(_spoken.equals("abort") || _spoken.equals("cancel")) { 
mostCurrent._activity.Finish();
 }else if(_spoken.equals("reset")) { 
// reset clears all views and reruns activity_create. That reloads the layout and puts back the
// default limits, preset results and button states.
mostCurrent._activity.RemoveAllViews();
_activity_create(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_checkreadings();};
mostCurrent._obj_speech.startListening();
 };
return "";
}
/**
 * Allocates fresh, unbound wrappers for every view and component of this screen. activity_create
 * relies on them existing before LoadLayout and the Initialize calls.
 */
public static String  _globals() throws Exception{
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblheadertitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_retlistedit = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imgedit = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblappid = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._line01 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbldescription = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllimitheader = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblresultheader = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnvisual = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblvisual = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcon = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtconres = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtconlimit = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btncon = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblins = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtinsres = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtinslimit = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnins = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblleak = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtleakres = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtleaklimit = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnleak = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spretest = new com.calmerio.kewpatapp.slspinner();
mostCurrent._spvisrt = new com.calmerio.kewpatapp.slspinner();
mostCurrent._btnrisk = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblvisrt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblelecrt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btncablecalc = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._txtnotes = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._iconpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttonpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnphoto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnprint = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnnfc = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._keyboard = new anywheresoftware.b4a.objects.IME();
mostCurrent._obj_speech = new com.calmerio.kewpatapp.xspeechrecognizer();
return "";
}
/**
 * Resets all seven boxes to the normal background and then highlights only the box passed in, so
 * exactly one box is highlighted afterwards.
 */
public static String  _applytextbackgrounds(anywheresoftware.b4a.objects.EditTextWrapper _incurrentbox) throws Exception{
mostCurrent._txtconlimit.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtconres.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtinslimit.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtinsres.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtleaklimit.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtleakres.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtnotes.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
_incurrentbox.setBackground(mostCurrent._modmain._highlightbackground(mostCurrent.activityBA).getObject());
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Cycles the visual button's tag 1, 2, 3, 1 and sets pass, fail or skip to match.
 * switchObjectToInt returns the position of the matching value, so tag 1 is case 0. Example: tag 3
 * becomes 4, wraps to 1, and the status becomes pass.
 */
public static String  _set_visualstatusviaheard() throws Exception{
mostCurrent._btnvisual.setTag((Object)(BA.ObjectToNumber(mostCurrent._btnvisual.getTag())+1));
if (BA.ObjectToNumber(mostCurrent._btnvisual.getTag())>3) { 
mostCurrent._btnvisual.setTag((Object)(1));};
switch (BA.switchObjectToInt(mostCurrent._btnvisual.getTag(),(Object)(1),(Object)(2),(Object)(3))) {
case 0: {
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnvisual,mostCurrent._modmain._c_pass);
 break; }
case 1: {
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnvisual,mostCurrent._modmain._c_fail);
 break; }
case 2: {
mostCurrent._modmain._setbuttonstatus(mostCurrent.activityBA,mostCurrent._btnvisual,mostCurrent._modmain._c_skip);
 break; }
}
;
return "";
}
public static String  _showkeyboard() throws Exception{
// Opens the soft keyboard on the continuity limit box.
mostCurrent._keyboard.ShowKeyboard((android.view.View)(mostCurrent._txtconlimit.getObject()));
return "";
}
/**
 * Visual status comes from the button when g_visualcop4 is no, and from visualinspectionfailed
 * otherwise. The overall result is Fail if any electrical button reads c_fail or the visual status
 * is fail, and Pass otherwise. When all three electrical buttons read c_skip, the label is flagged
 * visual-only. Example: continuity Pass, insulation Skip, leakage Skip and visual Pass give Pass,
 * not visual-only.
 */
public static String  _updateoverallstatus() throws Exception{
String _continuitystatus = "";
String _visualstatus = "";
mostCurrent._modmain._g_labelvisualonly = anywheresoftware.b4a.keywords.Common.False;
_continuitystatus = mostCurrent._modmain._c_fail;
if ((mostCurrent._modmain._g_visualcop4).equals(mostCurrent._modmain._c_no)) { 
_visualstatus = mostCurrent._btnvisual.getText();
 }else if (mostCurrent._modmain._visualinspectionfailed(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_visualstatus = mostCurrent._modmain._c_fail;
 }else {
_visualstatus = mostCurrent._modmain._c_pass;
 };
if ((mostCurrent._btncon.getText()).equals(mostCurrent._modmain._c_fail) || (mostCurrent._btnins.getText()).equals(mostCurrent._modmain._c_fail) || (mostCurrent._btnleak.getText()).equals(mostCurrent._modmain._c_fail)) { 
mostCurrent._modmain._g_overallstatus = mostCurrent._modmain._c_fail;
 }else if(_visualstatus.equals(mostCurrent._modmain._c_fail)) { 
mostCurrent._modmain._g_overallstatus = mostCurrent._modmain._c_fail;
 }else {
mostCurrent._modmain._g_overallstatus = mostCurrent._modmain._c_pass;
 };
if ((mostCurrent._btncon.getText()).equals(mostCurrent._modmain._c_skip) && (mostCurrent._btnins.getText()).equals(mostCurrent._modmain._c_skip) && (mostCurrent._btnleak.getText()).equals(mostCurrent._modmain._c_skip)) { 
mostCurrent._modmain._g_labelvisualonly = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._modmain._applyoverallstatus(mostCurrent.activityBA);
return "";
}
/**
 * Places every view by percentages of the screen. Rows are 8% of the height with 2% gaps, and each
 * row sits under the previous row's button. Columns start at 3% (label), 26% (limit), 52% (result)
 * and 78% (button). The lower panel starts at 69.5% and the icon row at 93%.
 */
public static String  _layoutviews() throws Exception{
String _rowheight = "";
String _rowgap = "";
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Class I",mostCurrent._imgheader);
// Row height and gap are kept as strings and parsed back at each use. On a 1000 px tall area the
// row is 80 px and the gap 20 px, so each row's top is 100 px below the row above.
_rowheight = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_rowgap = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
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
// The column headers sit 10 dip below the id label, 6 dip lower than the divider line.
mostCurrent._lbllimitheader.setTop((int) (mostCurrent._lblappid.getTop()+mostCurrent._lblappid.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lbllimitheader.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._lbllimitheader.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lbllimitheader.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbllimitheader);
mostCurrent._lblresultheader.setTop((int) (mostCurrent._lblappid.getTop()+mostCurrent._lblappid.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblresultheader.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._lblresultheader.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblresultheader.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblresultheader);
mostCurrent._lblvisual.setTop((int) (mostCurrent._lbllimitheader.getTop()+mostCurrent._lbllimitheader.getHeight()));
mostCurrent._lblvisual.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblvisual.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblvisual.setHeight((int)(Double.parseDouble(_rowheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblvisual);
mostCurrent._btnvisual.setTop((int) (mostCurrent._lbllimitheader.getTop()+mostCurrent._lbllimitheader.getHeight()));
mostCurrent._btnvisual.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnvisual.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnvisual.setHeight((int)(Double.parseDouble(_rowheight)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnvisual);
mostCurrent._lblcon.setTop((int) (mostCurrent._btnvisual.getTop()+mostCurrent._btnvisual.getHeight()+(double)(Double.parseDouble(_rowgap))));
mostCurrent._lblcon.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblcon.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblcon.setHeight((int)(Double.parseDouble(_rowheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblcon);
mostCurrent._txtconlimit.setTop((int) (mostCurrent._btnvisual.getTop()+mostCurrent._btnvisual.getHeight()+(double)(Double.parseDouble(_rowgap))));
mostCurrent._txtconlimit.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._txtconlimit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._txtconlimit.setHeight((int)(Double.parseDouble(_rowheight)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtconlimit);
mostCurrent._txtconres.setTop((int) (mostCurrent._btnvisual.getTop()+mostCurrent._btnvisual.getHeight()+(double)(Double.parseDouble(_rowgap))));
mostCurrent._txtconres.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._txtconres.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._txtconres.setHeight((int)(Double.parseDouble(_rowheight)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtconres);
mostCurrent._btncon.setTop((int) (mostCurrent._btnvisual.getTop()+mostCurrent._btnvisual.getHeight()+(double)(Double.parseDouble(_rowgap))));
mostCurrent._btncon.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btncon.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btncon.setHeight((int)(Double.parseDouble(_rowheight)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btncon);
mostCurrent._lblins.setTop((int) (mostCurrent._btncon.getTop()+mostCurrent._btncon.getHeight()+(double)(Double.parseDouble(_rowgap))));
mostCurrent._lblins.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblins.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblins.setHeight((int)(Double.parseDouble(_rowheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblins);
mostCurrent._txtinslimit.setTop((int) (mostCurrent._btncon.getTop()+mostCurrent._btncon.getHeight()+(double)(Double.parseDouble(_rowgap))));
mostCurrent._txtinslimit.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._txtinslimit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._txtinslimit.setHeight((int)(Double.parseDouble(_rowheight)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtinslimit);
mostCurrent._txtinsres.setTop((int) (mostCurrent._btncon.getTop()+mostCurrent._btncon.getHeight()+(double)(Double.parseDouble(_rowgap))));
mostCurrent._txtinsres.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._txtinsres.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._txtinsres.setHeight((int)(Double.parseDouble(_rowheight)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtinsres);
mostCurrent._btnins.setTop((int) (mostCurrent._btncon.getTop()+mostCurrent._btncon.getHeight()+(double)(Double.parseDouble(_rowgap))));
mostCurrent._btnins.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnins.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnins.setHeight((int)(Double.parseDouble(_rowheight)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnins);
mostCurrent._lblleak.setTop((int) (mostCurrent._btnins.getTop()+mostCurrent._btnins.getHeight()+(double)(Double.parseDouble(_rowgap))));
mostCurrent._lblleak.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblleak.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA));
mostCurrent._lblleak.setHeight((int)(Double.parseDouble(_rowheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblleak);
mostCurrent._txtleaklimit.setTop((int) (mostCurrent._btnins.getTop()+mostCurrent._btnins.getHeight()+(double)(Double.parseDouble(_rowgap))));
mostCurrent._txtleaklimit.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._txtleaklimit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._txtleaklimit.setHeight((int)(Double.parseDouble(_rowheight)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtleaklimit);
mostCurrent._txtleakres.setTop((int) (mostCurrent._btnins.getTop()+mostCurrent._btnins.getHeight()+(double)(Double.parseDouble(_rowgap))));
mostCurrent._txtleakres.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._txtleakres.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._txtleakres.setHeight((int)(Double.parseDouble(_rowheight)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtleakres);
mostCurrent._btnleak.setTop((int) (mostCurrent._btnins.getTop()+mostCurrent._btnins.getHeight()+(double)(Double.parseDouble(_rowgap))));
mostCurrent._btnleak.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnleak.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnleak.setHeight((int)(Double.parseDouble(_rowheight)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnleak);
mostCurrent._buttonpanel.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (69.5),mostCurrent.activityBA));
// The panel starts 1% left of the screen edge and is 102% wide, so it overhangs both sides.
mostCurrent._buttonpanel.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._buttonpanel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (102),mostCurrent.activityBA));
mostCurrent._buttonpanel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._buttonpanel.setBackground(mostCurrent._modmain._altpaneldrawable(mostCurrent.activityBA).getObject());
mostCurrent._btnrisk.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (72),mostCurrent.activityBA));
mostCurrent._btnrisk.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._btnrisk.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btnrisk.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnrisk);
mostCurrent._spretest._settop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._spretest._setleft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._spretest._setwidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._spretest._setheight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylespinner(mostCurrent.activityBA,mostCurrent._spretest,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblelecrt.setTop((int) (mostCurrent._spretest._gettop()+mostCurrent._spretest._getheight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblelecrt.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._lblelecrt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblelecrt.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylesmalllabel(mostCurrent.activityBA,mostCurrent._lblelecrt);
mostCurrent._spvisrt._settop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._spvisrt._setleft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._spvisrt._setwidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._spvisrt._setheight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modmain._stylespinner(mostCurrent.activityBA,mostCurrent._spvisrt,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblvisrt.setTop((int) (mostCurrent._spvisrt._gettop()+mostCurrent._spvisrt._getheight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lblvisrt.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._lblvisrt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._lblvisrt.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylesmalllabel(mostCurrent.activityBA,mostCurrent._lblvisrt);
mostCurrent._btncablecalc.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (72),mostCurrent.activityBA));
mostCurrent._btncablecalc.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._btncablecalc.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
mostCurrent._btncablecalc.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btncablecalc);
mostCurrent._txtnotes.setTop((int) (mostCurrent._btncablecalc.getTop()+mostCurrent._btncablecalc.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
mostCurrent._txtnotes.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._txtnotes.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._txtnotes.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// The notes box also gets a hint made from "Notes - " and c_hint.
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtnotes,"Notes - "+mostCurrent._modmain._c_hint);
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
mostCurrent._btnback.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnback.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.3),mostCurrent.activityBA));
mostCurrent._btnback.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
// Icon heights use the width percentage, so each icon button comes out square.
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
public static String  _txtconlimit_click() throws Exception{
return "";
}
/**
 * Losing focus with g_autostatus yes rechecks all rows. On any focus change, the text is selected
 * when g_selectval is yes, and this box is highlighted when g_highlight is yes.
 */
public static String  _txtconlimit_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_checkreadings();};
if ((mostCurrent._modmain._g_selectval).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtconlimit.SelectAll();};
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtconlimit);};
return "";
}
public static String  _txtconlimit_longclick() throws Exception{
// The title doubles as the list key in ListItems; the chosen value comes back through
// activity_resume.
_openlisteditor(mostCurrent._txtconlimit,"Continuity Limit");
return "";
}
/**
 * Text longer than c_maxlen_vals is put back to the old value and the method returns. Otherwise,
 * with g_autoresult yes, a new limit writes the default result from defaultresult into the
 * continuity result box.
 */
public static String  _txtconlimit_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_vals) { 
mostCurrent._txtconlimit.setText(BA.ObjectToCharSequence(_old));
if (true) return "";};
if ((mostCurrent._modmain._g_autoresult).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtconres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._defaultresult(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False,_new)));};
return "";
}
public static String  _txtconres_click() throws Exception{
return "";
}
public static String  _txtconres_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_checkreadings();};
if ((mostCurrent._modmain._g_selectval).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtconres.SelectAll();};
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtconres);};
return "";
}
public static String  _txtconres_longclick() throws Exception{
_openlisteditor(mostCurrent._txtconres,"Continuity Result");
return "";
}
/**
 * Results are only length-checked; a change here does not rewrite any other box.
 */
public static String  _txtconres_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_vals) { 
mostCurrent._txtconres.setText(BA.ObjectToCharSequence(_old));};
return "";
}
public static String  _txtinslimit_click() throws Exception{
return "";
}
/**
 * Same focus rules as the continuity limit, applied to the insulation limit box.
 */
public static String  _txtinslimit_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_checkreadings();};
if ((mostCurrent._modmain._g_selectval).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtinslimit.SelectAll();};
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtinslimit);};
return "";
}
public static String  _txtinslimit_longclick() throws Exception{
_openlisteditor(mostCurrent._txtinslimit,"Insulation Limit");
return "";
}
/**
 * Same length rule as the continuity limit. defaultresult gets True here, where continuity and
 * leakage pass False.
 */
public static String  _txtinslimit_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_vals) { 
mostCurrent._txtinslimit.setText(BA.ObjectToCharSequence(_old));
if (true) return "";};
if ((mostCurrent._modmain._g_autoresult).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtinsres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._defaultresult(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True,_new)));};
return "";
}
public static String  _txtinsres_click() throws Exception{
return "";
}
/**
 * Same focus rules, applied to the insulation result box.
 */
public static String  _txtinsres_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_checkreadings();};
if ((mostCurrent._modmain._g_selectval).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtinsres.SelectAll();};
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtinsres);};
return "";
}
public static String  _txtinsres_longclick() throws Exception{
_openlisteditor(mostCurrent._txtinsres,"Insulation Result");
return "";
}
/**
 * Only the length limit applies to the insulation result.
 */
public static String  _txtinsres_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_vals) { 
mostCurrent._txtinsres.setText(BA.ObjectToCharSequence(_old));};
return "";
}
public static String  _txtleaklimit_click() throws Exception{
return "";
}
/**
 * Same focus rules, applied to the leakage limit box.
 */
public static String  _txtleaklimit_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_checkreadings();};
if ((mostCurrent._modmain._g_selectval).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtleaklimit.SelectAll();};
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtleaklimit);};
return "";
}
public static String  _txtleaklimit_longclick() throws Exception{
_openlisteditor(mostCurrent._txtleaklimit,"Leakage Limit");
return "";
}
/**
 * Same as the continuity limit. An accepted leakage limit rewrites the leakage result when
 * g_autoresult is yes, with defaultresult's flag False.
 */
public static String  _txtleaklimit_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_vals) { 
mostCurrent._txtleaklimit.setText(BA.ObjectToCharSequence(_old));
if (true) return "";};
if ((mostCurrent._modmain._g_autoresult).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtleakres.setText(BA.ObjectToCharSequence(mostCurrent._modmain._defaultresult(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False,_new)));};
return "";
}
public static String  _txtleakres_click() throws Exception{
return "";
}
/**
 * Same focus rules, applied to the leakage result box.
 */
public static String  _txtleakres_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._modmain._g_autostatus).equals(mostCurrent._modmain._c_yes)) { 
_checkreadings();};
if ((mostCurrent._modmain._g_selectval).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._txtleakres.SelectAll();};
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtleakres);};
return "";
}
public static String  _txtleakres_longclick() throws Exception{
_openlisteditor(mostCurrent._txtleakres,"Leakage Result");
return "";
}
/**
 * Only the length limit applies to the leakage result.
 */
public static String  _txtleakres_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_vals) { 
mostCurrent._txtleakres.setText(BA.ObjectToCharSequence(_old));};
return "";
}
public static String  _txtnotes_click() throws Exception{
return "";
}
/**
 * Notes are never checked as readings. Focus only moves the highlight here, when g_highlight is
 * yes.
 */
public static String  _txtnotes_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtnotes);};
return "";
}
public static String  _txtnotes_longclick() throws Exception{
// Unlike the other boxes, the notes box keeps its list prefix, because openlisteditor sets [NONE]
// only for the others.
_openlisteditor(mostCurrent._txtnotes,"Note");
return "";
}
/**
 * Notes use their own length limit, c_maxlen_note; longer text is put back to the old value.
 */
public static String  _txtnotes_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_note) { 
mostCurrent._txtnotes.setText(BA.ObjectToCharSequence(_old));};
return "";
}
}

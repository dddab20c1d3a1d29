/*
 * An Android screen that lists the files in the app's shared folder, optionally filtered by file
 * extension, and lets the user pick a file, view it, email it or delete it. Lifecycle callbacks
 * forward to a process-wide BA object, which raises named events such as activity_create,
 * activity_resume and listview1_itemclick; these names match the static underscore-prefixed
 * methods further down. Creation is split in two: onCreate installs an empty layout and polls
 * until it has a size, then afterFirstLayout builds the per-instance BA, resets the view globals
 * and raises create and resume. The filter comes from modmain._g_listfilestype, and a picked name
 * is handed back through modmain._g_returnfilename before the screen finishes. The static
 * mostCurrent is the only path the event handlers have to the views.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class listfiles extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground. It is set in onCreate and onResume and cleared in
	 * onPause, and every static handler below reaches its views through it, so those handlers
	 * depend on it being non-null while they run.
	 */
	public static listfiles mostCurrent;
	/**
	 * Starts false on each onCreate and is set by WaitForLayout once the layout has a real width,
	 * which makes that poll run its work at most once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to that
	 * handler as its first-time flag and cleared straight after.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher. It is created by the first onCreate in the process and reused
	 * by later instances, so any state it holds outlives a single activity.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to the layout. It stays null until afterFirstLayout runs, which
     * onResume uses to tell a first start from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items collected by addMenuItem before the options menu is built. It is created lazily, and
     * null means no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read once in onCreate before setContentView. Window features have to be requested before
	 * content is set, so these flags cannot be changed after creation.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that was paused without finishing. The next onCreate finishes it
     * if it is still alive, so only one copy of this screen is kept.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress handler exists. Null means not yet checked, and the
     * lookup runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Text of the placeholder row shown for an empty folder. It is assigned in _globals, and both
 * click handlers compare the clicked value against it so the placeholder cannot be picked or
 * deleted.
 */
public static String _c_no_items = "";
/**
 * Name remembered when a row is tapped in unfiltered mode. It is read later by the popup menu
 * handler, after the user chooses View or Email.
 */
public static String _selectedfile = "";
/**
 * Upper-cased filter from the last _show_list call. The long-click handler reuses it to rebuild
 * the count text after a delete.
 */
public static String _filefilter = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheadertitle = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprompt = null;
public anywheresoftware.b4a.objects.PanelWrapper _iconpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _line01 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpanel = null;
/**
 * Popup with View and Email entries. It is anchored to the back button each time a row is tapped.
 */
public com.rootsoft.rspopupmenu.RSPopupMenu _popupmenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsecondprompt = null;
/**
 * Handles to the app's other modules. The code below reads shared values through them, such as
 * modmain._g_listfilestype and starter._sharedfolder, and calls their helpers.
 */
public b4a.example.dateutils _dateutils = null;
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
 * Finds the main class by this app's package name and invokes its initializeProcessGlobals by
 * reflection. Any failure, whether a missing class or method or an exception it throws, is
 * rethrown unchecked and aborts the create sequence.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

public static Class<?> getObject() {
		return listfiles.class;
	}

@Override
	public void onNewIntent(android.content.Intent intent) {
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
        BA.LogInfo("** Activity (listfiles) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// Only an instance that is not finishing is remembered. A later onCreate then finishes it
		// to avoid two live copies.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        // Dropping previousOne here stops a destroyed instance from being finished again by the
        // next onCreate.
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
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Delivers a deferred resume. It holds the activity weakly so a queued message does not keep a
     * closed screen alive. The message is dropped if the screen was paused (mostCurrent null) or
     * replaced before it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (listfiles) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which runs _globals and gives this instance fresh view wrappers
     * and reset field values.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One permission-result event is raised per permission. A grant result of 0 is Android's
        // PERMISSION_GRANTED and maps to true; any other value maps to false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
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
for (final B4AMenuItem bmi : menuItems) {
final android.view.MenuItem mi = menu.add(bmi.title);
if (bmi.drawable != null) {
	mi.setIcon(bmi.drawable);
}
// setShowAsAction is called by reflection with flag 1, and only on API level 11 and up, for items
// marked addToBar.
if (android.os.Build.VERSION.SDK_INT >= 11) {
try {
    if (bmi.addToBar) {
		android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
    }
} catch (Exception e) {
	e.printStackTrace();
}
}
mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
}
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     // The id tested here is routed to activity_actionbarhomeclick and consumed. Every other item
     // is left to the default handling.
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
	 * Forwards a menu click as an event named after the item, passing the item title as the
	 * sender, and consumes the click by returning true.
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
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
             return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result is treated like true, so the key-up counts as handled unless the
			// handler explicitly returns false.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * The key counts as handled when the handler returns null or true. If it returns false for
		 * Back, the screen finishes itself and still reports handled; if it returns false for any
		 * other key, the method returns false and the system handles the key. When run from the
		 * queue, the return value is ignored.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    /**
     * Polls every 5 ms until the root layout reports a non-zero width, then pins its layout params
     * to the measured size and runs afterFirstLayout. It stops early if the work is already done
     * or the screen has been paused.
     */
    static class WaitForLayout implements Runnable {
		@Override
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
     * Runs once the layout has a size. It builds the per-instance BA and publishes it to the
     * shared process BA, restarts view ids from 0, reinitialises globals and raises
     * activity_create with isFirst.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.listfiles");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.listfiles", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (listfiles) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the screen was paused or replaced while activity_create ran, the resume below is
		// skipped, because onPause has already cleared mostCurrent.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (listfiles) Resume **");
        // Resume is raised directly here, because the onResume that ran before layout had no
        // activityBA and so posted nothing.
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
	try {
        // Rebuilds the options menu so that items added during activity_create become visible.
        android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
    } catch (Exception e) {
        e.printStackTrace();
    } 
}
    }
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this; 	
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.listfiles");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (listfiles).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// The shared BA's link to an activity is cleared until afterFirstLayout installs this
		// instance's own.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is started here only when startFromActivity returns true. Otherwise it
        // is passed the poll object to run.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
        
	}

/**
 * LoadLayout must come first because the view fields used next are populated from it. The second
 * prompt depends on the type: empty or ALL, ZIP, PAT and JPG each get their own wording, and any
 * other type leaves the blank text set by _layoutviews. For example, type PAT shows the import
 * prompt and lists only names ending in PAT.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("ListFiles",mostCurrent.activityBA);
_layoutviews();
_stylelistitems();
mostCurrent._modmain._stylelistdivider(mostCurrent.activityBA,mostCurrent._listview1,mostCurrent._modmain._c_lst_div_col,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 // the second prompt depends on which kind of file is being picked
if ((mostCurrent._modmain._g_listfilestype).equals("") || (mostCurrent._modmain._g_listfilestype).equals("ALL")) { 
mostCurrent._lblsecondprompt.setText(BA.ObjectToCharSequence("Long Press Delete, Press To View"));
 }else if((mostCurrent._modmain._g_listfilestype).equals("ZIP")) { 
mostCurrent._lblsecondprompt.setText(BA.ObjectToCharSequence("Select Backup ZIP file To Restore"));
 }else if((mostCurrent._modmain._g_listfilestype).equals("PAT")) { 
mostCurrent._lblsecondprompt.setText(BA.ObjectToCharSequence("Select SPS7 File To Import"));
 }else if((mostCurrent._modmain._g_listfilestype).equals("JPG")) { 
mostCurrent._lblsecondprompt.setText(BA.ObjectToCharSequence("Select Image File"));
 };
_show_list(mostCurrent._modmain._g_listfilestype);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * An empty return name tells the caller that nothing was picked before the screen closes.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._modmain._g_returnfilename = "";
mostCurrent._activity.Finish();
return "";
}
/**
 * Creates fresh view wrappers and resets the shared strings on every create, so a selection or
 * filter from an earlier instance does not carry over.
 */
public static String  _globals() throws Exception{
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblheadertitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lblprompt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._iconpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._line01 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._c_no_items = "[No Items]";
mostCurrent._popupmenu = new com.rootsoft.rspopupmenu.RSPopupMenu();
mostCurrent._selectedfile = "";
mostCurrent._lblsecondprompt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._filefilter = "";
return "";
}
/**
 * Taps on the placeholder row are ignored. Only the empty type opens the View/Email popup and
 * remembers the name; ALL and every extension type store the tapped name as the return value and
 * close the screen.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
if ((_value).equals((Object)(mostCurrent._c_no_items))) { 
return "";};
 // with no type filter the user gets a view/email menu, otherwise the file is returned to the caller
if ((mostCurrent._modmain._g_listfilestype).equals("")) { 
mostCurrent._popupmenu.Initialize(mostCurrent.activityBA,"PopupMenu",(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btnback.getObject())));
mostCurrent._popupmenu.AddMenuItem((int) (0),(int) (0),"View File");
mostCurrent._popupmenu.AddMenuItem((int) (1),(int) (1),"Email File");
mostCurrent._popupmenu.Show();
mostCurrent._selectedfile = BA.ObjectToString(_value);
 }else {
mostCurrent._modmain._g_returnfilename = BA.ObjectToString(_value);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Asks for confirmation, and only on Yes removes the row and deletes the file from the shared
 * folder. The count text is refreshed from the list size whether or not the user confirms. For
 * example, with filter PDF and three rows, deleting one shows "2 PDF Files". Removing the last row
 * leaves an empty list with no placeholder.
 */
public static String  _listview1_itemlongclick(int _position,Object _value) throws Exception{
if ((_value).equals((Object)(mostCurrent._c_no_items))) { 
return "";};
if ((anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Delete File\n"+BA.ObjectToString(_value)+"?"),BA.ObjectToCharSequence("Delete File?"),"Yes","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png").getObject(),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) { 
mostCurrent._listview1.RemoveAt(_position);
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._sharedfolder,BA.ObjectToString(_value));
 };
if ((mostCurrent._filefilter).equals("")) { 
mostCurrent._lblprompt.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._listview1.getSize())+" Files Found"));
 }else {
mostCurrent._lblprompt.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._listview1.getSize())+" "+mostCurrent._filefilter+" Files"));
 };
return "";
}
/**
 * Item 0 opens the remembered file with a MIME type chosen by its upper-cased name suffix; for
 * example, report.pdf gives application/pdf. Suffixes other than CSV, PDF, JPG, PNG and TXT only
 * show a notice. Item 1 builds an email whose subject includes modmain._g_yourcompany, attaches
 * the URI from modmain._getfileuri and starts the email intent. Returns true in both cases.
 */
public static boolean  _popupmenu_menuitemclick(int _itemindex) throws Exception{
 // item 0 views the file, item 1 emails it
if (_itemindex==0) { 
if (mostCurrent._selectedfile.toUpperCase().endsWith("CSV")) { 
mostCurrent._modmain._openfile(mostCurrent.activityBA,mostCurrent._starter._sharedfolder,mostCurrent._selectedfile,"text/csv");
 }else if (mostCurrent._selectedfile.toUpperCase().endsWith("PDF")) { 
mostCurrent._modmain._openfile(mostCurrent.activityBA,mostCurrent._starter._sharedfolder,mostCurrent._selectedfile,"application/pdf");
 }else if (mostCurrent._selectedfile.toUpperCase().endsWith("JPG")) { 
mostCurrent._modmain._openfile(mostCurrent.activityBA,mostCurrent._starter._sharedfolder,mostCurrent._selectedfile,"image/jpeg");
 }else if (mostCurrent._selectedfile.toUpperCase().endsWith("PNG")) { 
mostCurrent._modmain._openfile(mostCurrent.activityBA,mostCurrent._starter._sharedfolder,mostCurrent._selectedfile,"image/png");
 }else if (mostCurrent._selectedfile.toUpperCase().endsWith("TXT")) { 
mostCurrent._modmain._openfile(mostCurrent.activityBA,mostCurrent._starter._sharedfolder,mostCurrent._selectedfile,"text/plain");
 }else {
flm.b4a.betterdialogs.BetterDialogs _bd = new flm.b4a.betterdialogs.BetterDialogs();
_bd.MsgBox("Sorry","Sorry Cannot View ZIP or SimplyPats Files.","Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"information.png").getObject(),mostCurrent.activityBA);
 }
 }
else {
anywheresoftware.b4a.phone.Phone.Email _email = new anywheresoftware.b4a.phone.Phone.Email();
_email.To.Add((Object)(""));
_email.Subject /*String*/  = "File From "+mostCurrent._modmain._g_yourcompany;
_email.Body /*String*/  = "Data File sent from Harbourline Pat Testing App.";
_email.Attachments /*anywheresoftware.b4a.objects.collections.List*/ .Add((Object)(mostCurrent._modmain._getfileuri(mostCurrent.activityBA,mostCurrent._starter._sharedfolder,mostCurrent._selectedfile)));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_email.GetIntent()));
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sizes rows as a share of screen height: rows 9% and the label 8%, so the text is vertically
 * centred. The second line is hidden, and the icon is 8% wide at 84% across, so each row shows a
 * name with an icon on the right.
 */
public static String  _stylelistitems() throws Exception{
mostCurrent._listview1.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTop((int) (0));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextSize((float) (mostCurrent._modmain._c_lbl_fnt_size));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextColor((int) (mostCurrent._modmain._c_lbl_fnt_col));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (84),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
return "";
}
/**
 * Stacks the header views vertically, each one starting 4 dip below the previous one's bottom. The
 * band panel spans 7% to 20% of the height and runs 1% past each side (left -1%, width 102%). The
 * list starts 1% below the band and is 70% tall.
 */
public static String  _layoutviews() throws Exception{
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Select",mostCurrent._imgheader);
mostCurrent._pnlpanel.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._pnlpanel.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._pnlpanel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (102),mostCurrent.activityBA));
mostCurrent._pnlpanel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA));
mostCurrent._pnlpanel.setBackground(mostCurrent._modmain._altpaneldrawable(mostCurrent.activityBA).getObject());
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
mostCurrent._lblsecondprompt.setTop(mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
mostCurrent._lblsecondprompt.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblsecondprompt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (97),mostCurrent.activityBA));
mostCurrent._lblsecondprompt.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblsecondprompt);
mostCurrent._lblsecondprompt.setText(BA.ObjectToCharSequence(""));
mostCurrent._listview1.setTop(mostCurrent._pnlpanel.getTop()+mostCurrent._pnlpanel.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._listview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._listview1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._listview1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._listview1.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._listview1.setScrollingBackgroundColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// The back button is square, because both sides use 10% of the width. Its left edge at 45% puts
// its centre at 45 + 10 / 2 = 50% of the width.
mostCurrent._btnback.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnback.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._btnback.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnback.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
/**
 * Clears the list, upper-cases the filter and keeps it in _filefilter for the long-click handler,
 * then reads the shared folder sorted ascending. An empty folder shows only the placeholder row.
 * Otherwise every name gets an icon, and names are added when the filter is empty or ALL or the
 * upper-cased name ends with the filter. For example, filter "zip" over a.pat, b.zip and c.ZIP
 * adds the two zip files and shows "2 ZIP Files".
 */
public static String  _show_list(String _filter) throws Exception{
anywheresoftware.b4a.objects.collections.List _flst = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _spsicon = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pdficon = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _jpgicon = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _zipicon = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _csvicon = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _txticon = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _unknownicon = null;
String _fstr = "";
int _matchcount = 0;
int _c = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icontouse = null;
mostCurrent._listview1.Clear();
_filter = _filter.toUpperCase();
mostCurrent._filefilter = _filter;
_flst = new anywheresoftware.b4a.objects.collections.List();
_fstr = "";
_matchcount = 0;
_spsicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pdficon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_jpgicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_zipicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_csvicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_txticon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_unknownicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_spsicon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"file_sps.png");
_pdficon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"file_pdf.png");
_jpgicon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"file_jpg.png");
_zipicon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"file_zip.png");
_csvicon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"file_csv.png");
_txticon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"file_txt.png");
 // blank placeholder icon for unrecognised file types
_unknownicon.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_flst.Initialize();
_flst = anywheresoftware.b4a.keywords.Common.File.ListFiles(mostCurrent._starter._sharedfolder);
_flst.Sort(anywheresoftware.b4a.keywords.Common.True);
// The placeholder is added only when the folder itself is empty. A non-empty folder with no
// matches leaves the list empty and shows a count of 0.
if (_flst.getSize()==0) { 
mostCurrent._lblprompt.setText(BA.ObjectToCharSequence("No "+_filter+" Files Found"));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(mostCurrent._c_no_items));
 }else {
_matchcount = (int) (0);
final int _last = (int) (_flst.getSize()-1);
for (_c = 0; _c <= _last; _c++) {
_fstr = BA.ObjectToString(_flst.Get(_c));
// Logs each name as it is examined.
anywheresoftware.b4a.keywords.Common.LogImpl("377135908",_fstr,0);
 // pick the icon by file extension
if (_fstr.toUpperCase().endsWith("PAT")) { 
_icontouse = _spsicon;
 }else if (_fstr.toUpperCase().endsWith("CSV")) { 
_icontouse = _csvicon;
 }else if (_fstr.toUpperCase().endsWith("PDF")) { 
_icontouse = _pdficon;
 }else if (_fstr.toUpperCase().endsWith("ZIP")) { 
_icontouse = _zipicon;
 }else if (_fstr.toUpperCase().endsWith("JPG")) { 
_icontouse = _jpgicon;
 }else if (_fstr.toUpperCase().endsWith("PNG")) { 
// PNG files reuse the JPG icon, because no separate PNG icon is loaded.
_icontouse = _jpgicon;
 }else if (_fstr.toUpperCase().endsWith("TXT")) { 
_icontouse = _txticon;
 }else {
_icontouse = _unknownicon;
 }
// Matching is a plain suffix test on the upper-cased name, so a name such as "backupzip" with no
// dot also matches ZIP.
if ((_filter).equals("") || (_filter).equals("ALL") || _fstr.toUpperCase().endsWith(_filter)) { 
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_fstr),BA.ObjectToCharSequence(""),_icontouse.getObject());
_matchcount = (int) (_matchcount+1);
 };
 }
// The count text has two forms: "N Files Found" for the empty filter and "N <filter> Files"
// otherwise, including "N ALL Files".
if ((_filter).equals("")) { 
mostCurrent._lblprompt.setText(BA.ObjectToCharSequence(BA.NumberToString(_matchcount)+" Files Found"));
 }else {
mostCurrent._lblprompt.setText(BA.ObjectToCharSequence(BA.NumberToString(_matchcount)+" "+_filter+" Files"));
 };
 };
return "";
}
}

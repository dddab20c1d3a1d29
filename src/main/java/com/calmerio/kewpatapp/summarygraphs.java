/*
 * Shows the current customer's test results as a bar chart and a line chart on a full-screen
 * activity, and runs that activity's Android lifecycle through the B4A runtime. onCreate builds a
 * process-wide BA once and installs a BALayout. A WaitForLayout runnable then polls until the
 * layout has a size, after which afterFirstLayout creates the activity BA, runs the globals and
 * raises activity_create and activity_resume. _activity_create loads the layout, places the views
 * with _layoutviews and fills both charts in _showcharts. Each chart value comes from a
 * single-result query run by _count, with the current customer id bound as the first parameter.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.content.Intent;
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
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import torveria.multiBarChartWrapper;
import torveria.multiLineChartWrapper;

/**
 * The current customer's results as charts, from the counts of the summary of tests: the fails by
 * category as bars and the equipment types as a line.
 */
public class summarygraphs extends Activity implements B4AActivity{
	/**
	 * The live instance. It is set in onCreate and onResume and cleared in onPause, and the
	 * runnables and afterFirstLayout check it so that an instance that has been replaced or paused
	 * raises no events.
	 */
	public static summarygraphs mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. Each onCreate resets it, so the
	 * wait runs again for every new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. It is true only for the first creation in
	 * the process and is cleared right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * An instance that was paused without finishing. The next onCreate finishes it when it is not
     * the new instance, so two copies of this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Shared by every instance for the life of the process; onCreate creates it only when it is
     * still null.
     */
    public static BA processBA;
    BALayout layout;

    /**
     * Caches the subExists lookups for the key events, filled on the first key press and reused
     * after that.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	public ImageViewWrapper _imgtitle = null;
	public ImageViewWrapper _imglogo = null;
	public ImageViewWrapper _imgheader = null;
	public LabelWrapper _lblheadertitle = null;
	public LabelWrapper _lblprompt = null;
	public multiBarChartWrapper _barchart = null;
	public multiLineChartWrapper _linechart = null;
	public PanelWrapper _iconpanel = null;
	public ButtonWrapper _btnclose = null;
	public modmain _modmain = null;
	public starter _starter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first creation in the process builds processBA and sets the device density
        // scale; later creations instead finish the stale paused instance.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.summarygraphs");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null) {
				if (p != this) {
                    BA.LogInfo("Killing previous instance (summarygraphs).");
					p.finish();
				}
			}
		}
        // Stays marked paused until afterFirstLayout or ResumeMessage clears the flag, so no
        // resume is reported before views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the link to any former activity BA until afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here, 5 ms later, only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            // A null mostCurrent means the activity was paused, so polling stops.
            if (mostCurrent == null)
                return;
            // wait until the layout has been measured
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the layout params to the measured height and width before the activity BA is
            // built on this layout.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // If another instance took over during the wait, this one builds nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.summarygraphs");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.summarygraphs", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (summarygraphs) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have paused or replaced this instance; resume runs only if it is
		// still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (summarygraphs) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                 // Invoked by reflection so the options menu is rebuilt with any items added
                 // during activity_create.
                 Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
       }
    }

public static void initializeProcessGlobals() {
             try {
                // Calls initializeProcessGlobals on the package's main class by reflection; any
                // failure is rethrown unchecked and stops creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static Class<?> getObject() {
		return summarygraphs.class;
	}
	/**
	 * Posted by onResume when the activity BA already exists. The weak reference keeps a finished
	 * activity from being held, and the run does nothing if another instance is current.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            summarygraphs mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (summarygraphs) Resume **");
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
	}
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so getIntent returns the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (summarygraphs) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending runnables do nothing while the activity is paused.
        mostCurrent = null;
        // Only an activity that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        // On the first resume activityBA is still null, and afterFirstLayout raises
        // activity_resume itself; later resumes post a ResumeMessage.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }
    @Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily, on the first item added.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
             // The action bar home button is enabled only when an activity_actionbarhomeclick
             // handler exists.
             if (processBA.subExists("activity_actionbarhomeclick")) {
                 Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                     getClass().getMethod("getActionBar").invoke(this), true);
             }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over building the menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items the method returns false, so no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
             if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
			            Class.forName("android.view.MenuItem").getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
             }
			// Each click raises the item's event name in lower case with "_click" appended.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	 @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		 // The home button raises activity_actionbarhomeclick; every other item goes to the
		 // superclass.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
 * Raises activity_keypress. A null or true result counts as handled; a false result for the back
 * key finishes the activity, and for other keys lets the system handle it.
 */
private class HandleKeyDelayed implements Runnable {
            int keyCode;
            public void run() {
                runDirectly(keyCode);
            }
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above the back key is posted to the handler and reported as consumed
            // at once, so the activity's own back handling never runs; the event's answer is
            // applied later. Other keys are raised directly.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key presses, a null or true result consumes the key.
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // A grant result of 0 is PackageManager.PERMISSION_GRANTED; one activity_permissionresult
    // event is raised per permission, carrying its name and whether it was granted.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must be loaded before _layoutviews places the views and before _showcharts fills the
// charts it contains.
mostCurrent._activity.LoadLayout("SummaryGraphs",mostCurrent.activityBA);
_layoutviews();
mostCurrent._lblprompt.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_currentcustname));
_showcharts();
return "";
}
public static String  _btnclose_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * The count that the query gives for the current customer (its first parameter) and the values.
 */
public static float  _count(String _query,String... _values) throws Exception{
// The first slot holds the customer id and the given values follow it. For example, _count(_apps,
// "Polarity") binds the customer id and then "Polarity".
String[] _args = new String[_values.length+1];
_args[0] = BA.NumberToString(mostCurrent._modmain._g_currentcustid);
System.arraycopy(_values,0,_args,1,_values.length);
// The single result is parsed as a double and narrowed to float; a non-numeric result throws
// NumberFormatException.
return (float)(Double.parseDouble(mostCurrent._starter._database.ExecQuerySingleResult2(_query,_args)));
}
/**
 * Counted as SummaryTests counts them. A fail is the status the tests store for a fail.
 */
public static String  _showcharts() throws Exception{
String _fail = mostCurrent._modmain._c_fail;
// Ends with AND, so each query appends its own condition; the first ? is always the customer id.
String _join = "FROM Main JOIN Results ON Main.ID = Results.MainKeyId WHERE CustomerID = ? AND ";
// Needs a parenthesised list of descriptions appended; it binds the customer id and the fail
// status.
String _fails = "SELECT count(*) "+_join+"TestStatus = ? AND TestDescription IN ";
// Counts distinct appliances, not result rows, that have a test whose description matches the LIKE
// pattern.
String _apps = "SELECT count(DISTINCT AppId) "+_join+"TestDescription LIKE ?";
float _lead = _count(_apps,"Polarity");
float _prcd = _count(_apps,"%RCD x1%");
float _classi = _count("SELECT count(*) FROM Main WHERE CustomerID = ? AND AppClass = ?","I")-(_lead+_count(_apps,"%RCD x1%"));
float _classii = _count("SELECT count(*) FROM Main WHERE CustomerID = ? AND AppClass = ?","II");
mostCurrent._barchart.setXaxisTextSize((float) (8));
mostCurrent._barchart.setShowYaxisRightLabels(Common.False);
// The labels are in the same order as the six data values set below.
mostCurrent._barchart.setXaxisLables(new String[]{"Visual","Continuity","Insulation","Leakage","Polarity","PRCD"});
mostCurrent._barchart.setLegendText(new String[]{"Fails By Category"});
mostCurrent._barchart.setLineColors(new int[]{Common.Colors.RGB((int) (200),(int) (40),(int) (40))});
mostCurrent._barchart.setDrawGraphValues(new boolean[]{Common.True});
// The Visual value counts distinct appliances that failed any visual-inspection item, while the
// other five values count fail rows, so an appliance with two failed visual items counts once
// under Visual.
mostCurrent._barchart.setChart_1_Data(new float[]{_count("SELECT count(DISTINCT AppId) "+_join+"TestStatus = ? AND TestDescription IN ('Visual', 'Socket', 'Switch', 'Plug', 'Body', 'Flex', 'Environment', 'Continued Use')",_fail),_count(_fails+"('Continuity')",_fail),_count(_fails+"('Insulation')",_fail),_count(_fails+"('Leakage')",_fail),_count(_fails+"('Polarity')",_fail),_count(_fails+"('RCD X1', 'RCD X5')",_fail)});
// One series of six bars.
mostCurrent._barchart.setBarData((int) (1),(int) (6));
mostCurrent._linechart.setXaxisTextSize((float) (10));
mostCurrent._linechart.setShowYaxisRightLabels(Common.False);
mostCurrent._linechart.setXaxisLables(new String[]{"Class I","Class II","Lead Tests","PRCD Tests"});
mostCurrent._linechart.setLegendText(new String[]{"Equipment Types"});
mostCurrent._linechart.setLineColors(new int[]{Common.Colors.Blue});
mostCurrent._linechart.setDrawGraphValues(new boolean[]{Common.True});
mostCurrent._linechart.setChart_1_Data(new float[]{_classi,_classii,_lead,_prcd});
// One series of four points, matching the four labels.
mostCurrent._linechart.setLineData((int) (1),(int) (4));
return "";
}
public static String  _globals() throws Exception{
// Creates empty wrappers. This must run before _activity_create, where LoadLayout fills them with
// the layout's views.
mostCurrent._imgtitle = new ImageViewWrapper();
mostCurrent._imglogo = new ImageViewWrapper();
mostCurrent._imgheader = new ImageViewWrapper();
mostCurrent._lblheadertitle = new LabelWrapper();
mostCurrent._lblprompt = new LabelWrapper();
mostCurrent._barchart = new multiBarChartWrapper();
mostCurrent._linechart = new multiLineChartWrapper();
mostCurrent._iconpanel = new PanelWrapper();
mostCurrent._btnclose = new ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _layoutviews() throws Exception{
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Graphs",mostCurrent._imgheader);
// Places the prompt 4 dip below the header title image, 3% in from the left and 5% of the screen
// height tall.
mostCurrent._lblprompt.setTop(mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+Common.DipToCurrent((int) (4)));
mostCurrent._lblprompt.setLeft(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblprompt.setWidth(Common.PerXToCurrent((float) (97),mostCurrent.activityBA));
mostCurrent._lblprompt.setHeight(Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblprompt);
// the two charts share the height between the prompt and the icon panel
mostCurrent._barchart.setTop(mostCurrent._lblprompt.getTop()+mostCurrent._lblprompt.getHeight());
mostCurrent._barchart.setLeft(Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._barchart.setWidth(Common.PerXToCurrent((float) (96),mostCurrent.activityBA));
// Each chart takes 39% of the screen height, stacked one above the other.
mostCurrent._barchart.setHeight(Common.PerYToCurrent((float) (39),mostCurrent.activityBA));
mostCurrent._linechart.setTop(mostCurrent._barchart.getTop()+mostCurrent._barchart.getHeight());
mostCurrent._linechart.setLeft(Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._linechart.setWidth(Common.PerXToCurrent((float) (96),mostCurrent.activityBA));
mostCurrent._linechart.setHeight(Common.PerYToCurrent((float) (39),mostCurrent.activityBA));
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// The close button sits 93% of the way down the screen. Its height is taken from the screen width,
// so it is square at 10% of the width and centred horizontally from 45% to 55%.
mostCurrent._btnclose.setTop(Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnclose.setLeft(Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._btnclose.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnclose.setHeight(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
}

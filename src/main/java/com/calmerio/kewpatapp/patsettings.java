/*
 * Runs an Android settings screen that shows four yes/no settings as toggle buttons, plus an SSID
 * text box, and writes the edited values back into shared fields on modmain. Creation is staged:
 * onCreate sets up the process-wide BA and a fullscreen layout, WaitForLayout polls until that
 * layout has a size, and afterFirstLayout then builds the activity BA, runs the globals subs and
 * raises activity_create and activity_resume by name through processBA. The static handlers reach
 * the views only through the static mostCurrent, so they work only while an instance is current.
 * Keys, menus, permission replies and activity results are forwarded to processBA as named events
 * or hooks.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class patsettings extends Activity implements B4AActivity{
	/**
	 * Instance that the static event handlers act on; set in onCreate and onResume, and cleared in
	 * onPause when this instance pauses.
	 */
	public static patsettings mostCurrent;
	/**
	 * Guards WaitForLayout so that afterFirstLayout runs once per onCreate; reset to false in
	 * onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag; true only for the first create in this
	 * process, because afterFirstLayout clears it after raising the event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and reused by later instances; every
	 * lifecycle event and hook is raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout; stays null until afterFirstLayout, which onResume uses
	 * to tell a first create apart from a later resume.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it
     * and leave only one instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress sub exists, looked up on the first key press only; null
     * means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * View wrappers that _globals fills with new, empty instances before activity_create loads the
 * layout and positions them.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbeeponfail = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglbeeponfail = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpausebetweentests = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglpausebetweentests = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbloverallvisualonly = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tgloverallvisualonly = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsmartpatssid = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsmartpatssid = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheadertitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgheader = null;
public anywheresoftware.b4a.objects.PanelWrapper _iconpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltestsettings = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglvoice = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvoice = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldut = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tgldut = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _line01 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblssidtip = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
/**
 * Typed references to other modules; this class reaches modmain's settings fields and styling
 * helpers through _modmain.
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
		// A settings instance already alive in this process gets finished here, so onPause can
		// later tell the live instance apart with the mostCurrent check.
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA, loads the handler subs from
		// this class and records the display density for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.patsettings");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (patsettings).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout or a ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The title-bar feature request must come before setContentView below, or Android rejects
		// it.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Leaves the shared process BA without an activity BA until afterFirstLayout stores a weak
        // reference to the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, layout polling starts after 5 ms; when it returns
        // false, this method does not post wl itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}

public static void initializeProcessGlobals() {
             try {
                // Looks up the class "main" in the app's package by reflection and calls its
                // static initializeProcessGlobals; any reflective failure is rethrown unchecked.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Loads the layout, positions the views, then mirrors each stored setting into its toggle. Only a
 * value equal to modmain's yes constant checks a toggle; any other string leaves it unchecked.
 * Each setting must be non-null, because equals is called on it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("PatSettings",mostCurrent.activityBA);
_layoutviews();
if ((mostCurrent._modmain._g_beeponfail).equals(mostCurrent._modmain._c_yes)) {
mostCurrent._tglbeeponfail.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tglbeeponfail.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._modmain._g_overallvisualonly).equals(mostCurrent._modmain._c_yes)) {
mostCurrent._tgloverallvisualonly.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tgloverallvisualonly.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._modmain._g_voice).equals(mostCurrent._modmain._c_yes)) {
mostCurrent._tglvoice.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tglvoice.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._modmain._g_checkdut).equals(mostCurrent._modmain._c_yes)) {
mostCurrent._tgldut.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tgldut.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// An empty stored SSID shows the default prefix text instead of a blank box.
if ((mostCurrent._modmain._g_smartpatssid).equals("")) {
mostCurrent._txtsmartpatssid.setText(BA.ObjectToCharSequence("KEW"));
 }else {
mostCurrent._txtsmartpatssid.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_smartpatssid));
 };
// Backgrounds are applied only after every setChecked call, because _set_status picks the gradient
// by reading each toggle's checked state.
_set_status(mostCurrent._tglbeeponfail);
_set_status(mostCurrent._tglpausebetweentests);
_set_status(mostCurrent._tgloverallvisualonly);
_set_status(mostCurrent._tgldut);
_set_status(mostCurrent._tglvoice);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Closes the screen without calling _savesettings, so unsaved toggle and SSID edits are dropped;
 * the voice toggle is the exception, because its click handler has already written g_voice.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Saves before finishing, so modmain holds the new values by the time the previous screen resumes.
 */
public static String  _btnok_click() throws Exception{
_savesettings();
mostCurrent._activity.Finish();
return "";
}
/**
 * A long press also saves, then opens the Main activity before closing this one.
 */
public static String  _btnok_longclick() throws Exception{
_savesettings();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
mostCurrent._activity.Finish();
return "";
}
/**
 * Replaces every view wrapper with a new, empty one; afterFirstLayout raises it through
 * initializeGlobals just before activity_create, so each create starts from fresh wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblbeeponfail = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tglbeeponfail = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lblpausebetweentests = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tglpausebetweentests = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lbloverallvisualonly = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tgloverallvisualonly = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lblsmartpatssid = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtsmartpatssid = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblheadertitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._iconpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltestsettings = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tglvoice = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lblvoice = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldut = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tgldut = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._line01 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblssidtip = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Writes each toggle back as modmain's yes or no constant, then normalises and stores the SSID and
 * calls modmain's save routine for these settings.
 */
public static String  _savesettings() throws Exception{
String _temp1 = "";
if (mostCurrent._tglbeeponfail.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._modmain._g_beeponfail = mostCurrent._modmain._c_yes;
 }else {
mostCurrent._modmain._g_beeponfail = mostCurrent._modmain._c_no;
 };
if (mostCurrent._tgloverallvisualonly.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._modmain._g_overallvisualonly = mostCurrent._modmain._c_yes;
 }else {
mostCurrent._modmain._g_overallvisualonly = mostCurrent._modmain._c_no;
 };
if (mostCurrent._tglvoice.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._modmain._g_voice = mostCurrent._modmain._c_yes;
 }else {
mostCurrent._modmain._g_voice = mostCurrent._modmain._c_no;
 };
if (mostCurrent._tgldut.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._modmain._g_checkdut = mostCurrent._modmain._c_yes;
 }else {
mostCurrent._modmain._g_checkdut = mostCurrent._modmain._c_no;
 };
// The text is upper-cased before the prefix check, so a prefix typed in lower case also matches.
// For example, "lab2" becomes "LAB2" and then gets the prefix added in front, while an empty box
// stores the bare prefix.
_temp1 = mostCurrent._txtsmartpatssid.getText().toUpperCase();
// the SSID always carries the "KEW" prefix
if (_temp1.toUpperCase().startsWith("KEW")) { 
 }else {
_temp1 = "KEW"+_temp1;
 };
mostCurrent._modmain._g_smartpatssid = _temp1;
// Runs only after every global above has been assigned, so the save routine sees the complete set
// of new values.
mostCurrent._modmain._save_smartpatsettings(mostCurrent.activityBA);
return "";
}
/**
 * Sets the toggle's background to the gradient that modmain builds for its current checked state,
 * so the look always follows getChecked.
 */
public static String  _set_status(anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _thetogglecontrol) throws Exception{
if (_thetogglecontrol.getChecked()) { 
_thetogglecontrol.setBackground(mostCurrent._modmain._toggle_gradient(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True).getObject());
 }else {
_thetogglecontrol.setBackground(mostCurrent._modmain._toggle_gradient(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject());
 };
return "";
}
/**
 * Lays out every row as percentages of the activity size. Each row's top is taken from the
 * previous view's bottom plus a gap, so rows must be positioned in this order.
 */
public static String  _layoutviews() throws Exception{
String _gap = "";
String _rowheight = "";
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"SmartPat Settings",mostCurrent._imgheader);
// row height and gap are pixel values held as strings
_rowheight = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// With an activity 1000 px tall, rows are 70 px high and the gap is 20 px. The strings are parsed
// back with Double.parseDouble and cast to int where they are used.
_gap = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
// The first label sits 10 dip below the header title image that _layoutheader has just placed.
mostCurrent._lbltestsettings.setTop(mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._lbltestsettings.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbltestsettings.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._lbltestsettings.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbltestsettings);
mostCurrent._lblsmartpatssid.setTop((int) (mostCurrent._lbltestsettings.getTop()+mostCurrent._lbltestsettings.getHeight()+Double.parseDouble(_gap)));
mostCurrent._lblsmartpatssid.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblsmartpatssid.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblsmartpatssid.setHeight((int) (Double.parseDouble(_rowheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblsmartpatssid);
// The SSID box shares the label's top and fills from 35% to 97% of the width, beside the label at
// 3% to 33%.
mostCurrent._txtsmartpatssid.setTop((int) (mostCurrent._lbltestsettings.getTop()+mostCurrent._lbltestsettings.getHeight()+Double.parseDouble(_gap)));
mostCurrent._txtsmartpatssid.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtsmartpatssid.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtsmartpatssid.setHeight((int) (Double.parseDouble(_rowheight)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtsmartpatssid,"");
// The hint label sits directly under the SSID box; its 0% offset adds no gap.
mostCurrent._lblssidtip.setTop(mostCurrent._txtsmartpatssid.getTop()+mostCurrent._txtsmartpatssid.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._lblssidtip.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._lblssidtip.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._lblssidtip.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modmain._stylehintlabel(mostCurrent.activityBA,mostCurrent._lblssidtip);
mostCurrent._line01.setTop(mostCurrent._lblssidtip.getTop()+mostCurrent._lblssidtip.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._line01.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._line01.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._line01.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The first toggle row gets the normal gap plus another 2% of height below the divider line, e.g.
// 20 + 20 = 40 px on a 1000 px screen.
mostCurrent._lblbeeponfail.setTop((int) (mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+Double.parseDouble(_gap)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._lblbeeponfail.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblbeeponfail.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lblbeeponfail.setHeight((int) (Double.parseDouble(_rowheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblbeeponfail);
mostCurrent._tglbeeponfail.setTop((int) (mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+Double.parseDouble(_gap)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
// Toggles fill 82% to 97% of the width, to the right of their 70%-wide labels.
mostCurrent._tglbeeponfail.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._tglbeeponfail.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._tglbeeponfail.setHeight((int) (Double.parseDouble(_rowheight)));
mostCurrent._modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tglbeeponfail);
mostCurrent._lblvoice.setTop((int) (mostCurrent._lblbeeponfail.getTop()+mostCurrent._lblbeeponfail.getHeight()+Double.parseDouble(_gap)));
mostCurrent._lblvoice.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblvoice.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lblvoice.setHeight((int) (Double.parseDouble(_rowheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblvoice);
mostCurrent._tglvoice.setTop((int) (mostCurrent._lblbeeponfail.getTop()+mostCurrent._lblbeeponfail.getHeight()+Double.parseDouble(_gap)));
mostCurrent._tglvoice.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._tglvoice.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._tglvoice.setHeight((int) (Double.parseDouble(_rowheight)));
mostCurrent._modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tglvoice);
// The pause row is hidden and given no position, so the DUT row follows the voice row directly.
mostCurrent._lblpausebetweentests.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tglpausebetweentests.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbldut.setTop((int) (mostCurrent._lblvoice.getTop()+mostCurrent._lblvoice.getHeight()+Double.parseDouble(_gap)));
mostCurrent._lbldut.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbldut.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lbldut.setHeight((int) (Double.parseDouble(_rowheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbldut);
mostCurrent._tgldut.setTop((int) (mostCurrent._lblvoice.getTop()+mostCurrent._lblvoice.getHeight()+Double.parseDouble(_gap)));
mostCurrent._tgldut.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._tgldut.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._tgldut.setHeight((int) (Double.parseDouble(_rowheight)));
mostCurrent._modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tgldut);
mostCurrent._lbloverallvisualonly.setTop((int) (mostCurrent._lbldut.getTop()+mostCurrent._lbldut.getHeight()+Double.parseDouble(_gap)));
mostCurrent._lbloverallvisualonly.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbloverallvisualonly.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lbloverallvisualonly.setHeight((int) (Double.parseDouble(_rowheight)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lbloverallvisualonly);
mostCurrent._tgloverallvisualonly.setTop((int) (mostCurrent._lbldut.getTop()+mostCurrent._lbldut.getHeight()+Double.parseDouble(_gap)));
mostCurrent._tgloverallvisualonly.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._tgloverallvisualonly.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._tgloverallvisualonly.setHeight((int) (Double.parseDouble(_rowheight)));
mostCurrent._modmain._styletoggle(mostCurrent.activityBA,mostCurrent._tgloverallvisualonly);
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// The back and OK buttons are anchored near the bottom by screen percentage rather than chained to
// the rows above. Their height uses PerX, the same as their width, so they stay square.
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
 * Each toggle click only repaints that toggle; its value is written to modmain later, in
 * _savesettings.
 */
public static String  _tglbeeponfail_click() throws Exception{
_set_status(mostCurrent._tglbeeponfail);
return "";
}
public static String  _tgldut_click() throws Exception{
_set_status(mostCurrent._tgldut);
return "";
}
public static String  _tgloverallvisualonly_click() throws Exception{
_set_status(mostCurrent._tgloverallvisualonly);
return "";
}
public static String  _tglpausebetweentests_click() throws Exception{
_set_status(mostCurrent._tglpausebetweentests);
return "";
}
/**
 * Unlike the other toggles, voice is written to modmain at once and announced aloud. When it is
 * turned on, g_voice is set before speaking; when it is turned off, the message is spoken before
 * g_voice is set to no.
 */
public static String  _tglvoice_click() throws Exception{
_set_status(mostCurrent._tglvoice);
if (mostCurrent._tglvoice.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._modmain._g_voice = mostCurrent._modmain._c_yes;
mostCurrent._modmain._speak(mostCurrent.activityBA,"Smartpat voice prompts turned on");
 }else {
mostCurrent._modmain._speak(mostCurrent.activityBA,"SmartPat voice prompts turned off");
mostCurrent._modmain._g_voice = mostCurrent._modmain._c_no;
 };
return "";
}
/**
 * Runs only when modmain's highlight setting is yes, and applies the same backgrounds whether
 * focus was gained or lost.
 */
public static String  _txtsmartpatssid_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) {
_applytextbackgrounds(mostCurrent._txtsmartpatssid);
 };
return "";
}
/**
 * Resets the SSID box to the plain edit background and then gives the passed control the highlight
 * background; called with the SSID box, which therefore ends up highlighted.
 */
public static String  _applytextbackgrounds(anywheresoftware.b4a.objects.EditTextWrapper _control) throws Exception{
mostCurrent._txtsmartpatssid.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
_control.setBackground(mostCurrent._modmain._highlightbackground(mostCurrent.activityBA).getObject());
return "";
}
public static String  _txtsmartpatssid_textchanged(String _old,String _new) throws Exception{
// reject input beyond the maximum length by restoring the previous text
if (_new.length()>mostCurrent._modmain._c_maxlen_desc) { 
mostCurrent._txtsmartpatssid.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
/**
 * Raises the globals sub through processBA, which _globals handles by recreating the view
 * wrappers.
 */
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])(null));
}

@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	// Raises one activity_permissionresult event per permission; a grant result of 0 is
	// PackageManager.PERMISSION_GRANTED, and any other value is reported as false.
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
	 * Carries a key code to the activity_keypress sub, either at once or posted to the handler as
	 * a Runnable.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		/**
		 * A null or true reply from the sub means the key is consumed. A false reply for the back
		 * key finishes the activity; a false reply for any other key is passed back to Android's
		 * default handling.
		 */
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
 public boolean onKeyDown(int keyCode, KeyEvent event) {
	// A hook that returns true takes the key before any sub is consulted.
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// From API 18 on, the back key is always reported as handled at once, and the sub's reply
		// is acted on later, when the posted task runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
			HandleKeyDelayed hk = new HandleKeyDelayed();
			hk.keyCode = keyCode;
			BA.handler.post(hk);
			return true;
		}
		else {
			// Other keys wait for the sub's reply and fall through to the default handling when it
			// returns false.
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
	}
	return super.onKeyDown(keyCode, event);
}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
		  return true;
		// Like onKeyDown, this checks once whether an activity_keyup sub exists and caches the
		// answer; a null or true reply from the sub consumes the key.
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
		// Stored so that later getIntent calls return the newest intent rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
		// Skips all pause handling when the instance never finished its first layout, or when it
		// is no longer the current instance.
		if (_activity == null)
			return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (patsettings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // After this point the static handlers have no instance to act on until onResume or the
        // next create sets mostCurrent.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
          super.onDestroy();
		// Clears the weak link on any destroy, so a later onCreate has no older instance to
		// finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
		// Made current before the resume message is posted, so that the message's identity check
		// can match this instance.
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later handler pass. It holds the activity weakly and does
     * nothing if the activity has been collected or another instance became current in the
     * meantime.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			// Clears the paused flag before raising the resume event.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (patsettings) Resume **");
		    if (mostCurrent != null)
				processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Passes the result to processBA first; the hook then receives only the request and result
		// codes, without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
/**
 * Exposes this activity's class, for example for building intents to start it.
 */
public static Class<?> getObject() {
		return patsettings.class;
	}
@Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when an activity_windowfocuschanged sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
    /**
     * Raises "<event>_click" with the item's title as the event sender; event names arrive already
     * lower-cased.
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
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
    	super.onCreateOptionsMenu(menu);
        try {
            // When a home-click sub exists, the action bar's home button is enabled by reflection;
            // any reflective failure is only printed, and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added through addMenuItem, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // A value of 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked for the
				        // bar appear there when space allows.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA's locale so they match the sub names in
			// processBA.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
				
		return true;
	}
    @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the action-bar home item is handled here; every other item goes to the listener
        // attached in onCreateOptionsMenu.
        if (item.getItemId() == android.R.id.home) {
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
		    // Always returns true, so the menu is shown after the hook has had a chance to change
		    // it.
		    return true;
	 }
	/**
	 * Polls every 5 ms until the layout has a width, then fixes its layout parameters to the
	 * measured size and runs afterFirstLayout once. It stops early if a layout already ran or no
	 * instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the measured height and width into the layout parameters, so that later layout
			// passes keep this size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation once the layout has a size: builds the activity BA, runs the process
	 * globals, then the view globals, then activity_create, then activity_resume. Any instance
	 * that is no longer current, at entry or after create, stops early.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.patsettings");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter to 0 before any views are created for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the activity is announced to the shell (SHELL only on the first create)
        // and its wrapper is reinitialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.patsettings", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (patsettings) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later creates in the same process, for example after
		// rotation, pass false to activity_create.
		isFirst = false;
		// activity_create may have started another activity that became current; in that case the
		// resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (patsettings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Rebuilds the options menu, so that items added during activity_create appear.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use; items are kept in the order they are added, and
		// onCreateOptionsMenu adds them to the menu in that order.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
}

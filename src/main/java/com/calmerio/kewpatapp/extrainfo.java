/*
 * Runs the screen where the make, model, serial, fuse rating, price/repair code and two notes of
 * one appliance are entered; OK copies them into shared modmain globals. Android lifecycle
 * callbacks create a process-wide BA and, once the first layout pass gives the root a width, a
 * per-instance BA. They then raise the globals, activity_create and activity_resume events, which
 * the static underscore methods handle. Those methods reach every view through mostCurrent, so
 * they only work while an instance is current. ListItems, PriceRepair and the barcode scanners are
 * started with a value placed in a modmain global, and activity_resume copies their answer back
 * into the right field and clears that global. OK saves and starts the next screen; Back just
 * finishes.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.AB.ABZxing.ABZxing;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class extrainfo extends Activity implements B4AActivity{
	/**
	 * The instance in front, set in onCreate and onResume and cleared in onPause; every static
	 * handler reaches its views through it, so they fail with a null pointer while no instance is
	 * current.
	 */
	public static extrainfo mostCurrent;
	/**
	 * Tells WaitForLayout that the first layout was already handled; onCreate sets it back to
	 * false for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has run in this process; it is passed as the firstTime
	 * argument and then cleared in afterFirstLayout.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, created by the first onCreate and reused by later instances;
	 * event dispatch, hooks and every StartActivity call go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context, null until afterFirstLayout runs; onResume relies on that null to tell
	 * first creation from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while it is null onCreateOptionsMenu returns false and no
     * menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so that a newly created
     * instance can finish it and only one stays alive.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * Cached subExists result: null means not yet looked up, and after the first key event the
	 * lookup is not repeated.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

public anywheresoftware.b4a.keywords.Common __c = null;
public ImageViewWrapper _imgtitle = null;
public ImageViewWrapper _imglogo = null;
public ImageViewWrapper _imgheader = null;
public LabelWrapper _lblheadertitle = null;
public ABZxing _zxing = null;
/**
 * Field that receives the next ListItems answer; _openlisteditor points it at whichever field was
 * long-pressed.
 */
public EditTextWrapper _l_retlistedit = null;
public ImageViewWrapper _imgedit = null;
public LabelWrapper _lblappid = null;
public ImageViewWrapper _line01 = null;
public LabelWrapper _lblmake = null;
public EditTextWrapper _txtmake = null;
public LabelWrapper _lblmodel = null;
public EditTextWrapper _txtmodel = null;
public LabelWrapper _lblappserial = null;
public EditTextWrapper _txtappserial = null;
public LabelWrapper _lblfuse = null;
public slspinner _spnfuse = null;
public LabelWrapper _lblprcode = null;
public EditTextWrapper _txtprcode = null;
public LabelWrapper _lblnotes2 = null;
public EditTextWrapper _txtnotes2 = null;
public LabelWrapper _lblnotes3 = null;
public EditTextWrapper _txtnotes3 = null;
public ButtonWrapper _btnpricerepair = null;
public ButtonWrapper _btnscan = null;
public PanelWrapper _iconpanel = null;
public ButtonWrapper _btnback = null;
public ButtonWrapper _btnok = null;
/**
 * Fuse values in the same order as the spinner items, so an index into this list is also a spinner
 * index.
 */
public List _listvalues = null;
public dateutils _dateutils = null;
public main _main_2 = null;
public memoryoptions _memoryoptions = null;
public logopopup _logopopup = null;
public labelsettings _labelsettings = null;
/**
 * Screens exchange values through the g_ fields reached via _modmain, and _layoutviews uses its
 * style and layout helpers.
 */
public modmain _modmain = null;
public autotestedit _autotestedit = null;
public customerlist _customerlist = null;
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
     * A first creation builds the process BA and loads the handler table from this class; a later
     * one instead finishes any older instance still held in previousOne. The BA is marked paused
     * and the shared activity reference cleared because no per-instance context exists until the
     * layout is measured. WaitForLayout is posted after 5 ms only when the starter helper call
     * returns true; the same runnable is also handed to that helper.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.extrainfo");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (extrainfo).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// no title bar, full screen
		getWindow().requestFeature(1);
		getWindow().setFlags(1024, 1024);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}

/**
 * Raised by the scanner started in state 8 of the btnScan resumable sub, through the "myabbarcode"
 * event prefix. It stores the code in g_barcodescanned and calls _activity_resume directly, which
 * copies it into txtappserial and clears the global again.
 */
public static String _myabbarcode_barcodefound(String _barcode,String _formatname) throws Exception{
mostCurrent._modmain._g_barcodescanned = _barcode;
anywheresoftware.b4a.keywords.Common.LogImpl("384017157",_barcode,0);
_activity_resume();
return "";
}
/**
 * A cancelled scan leaves g_barcodescanned empty, so the next _activity_resume does not touch
 * txtappserial.
 */
public static String _myabbarcode_canceled() throws Exception{
mostCurrent._modmain._g_barcodescanned = "";
return "";
}
/**
 * Runs after _globals has created fresh wrappers; the layout must be loaded before _layoutviews
 * can position its views. The spinner is filled from _listvalues before _loadrecord picks an
 * index, so that list index and spinner index match. When g_isedit is true the stored record is
 * loaded and the edit icon shown; otherwise the icon is hidden.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("ExtraInfo",mostCurrent.activityBA);
_layoutviews();
mostCurrent._spnfuse._initialize();
mostCurrent._listvalues.Initialize();
// Fourteen values with "NA" last; their order fixes the spinner indexes, so "13" is index 0 and
// "3" is index 4.
mostCurrent._listvalues.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"13","10","7","5","3","2","1","16","20","32","40","45","50","NA"}));
mostCurrent._spnfuse._additems(mostCurrent._listvalues);
// Shows the appliance id that the calling screen left in g_appid.
mostCurrent._lblappid.setText(BA.ObjectToCharSequence("Appliance Id: "+mostCurrent._modmain._g_appid));
if (mostCurrent._modmain._g_isedit==anywheresoftware.b4a.keywords.Common.True) { 
_loadrecord();
mostCurrent._imgedit.setVisible(anywheresoftware.b4a.keywords.Common.True);
}else {
mostCurrent._imgedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
return "";
}
/**
 * Called by the lifecycle code on every resume and directly by the barcode callback; it collects
 * answers that other screens left in modmain globals. Each global is cleared after use so that the
 * same answer is not applied again on a later resume.
 */
public static String  _activity_resume() throws Exception{
// ListItems marks a cancel with "[CANCEL]", which is cleared without touching any field; any other
// non-empty value goes into the field that _openlisteditor chose.
if ((mostCurrent._modmain._g_retlistval).equals("[CANCEL]")) { 
mostCurrent._modmain._g_retlistval = "";
}else if((mostCurrent._modmain._g_retlistval).equals("") == false) { 
mostCurrent._l_retlistedit.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_retlistval));
mostCurrent._modmain._g_retlistval = "";
};
// Filled when PriceRepair returns; because _btnpricerepair_click seeds it with the current code,
// an unchanged value writes the same text back.
if ((mostCurrent._modmain._g_returnpricerepair).equals("") == false) { 
mostCurrent._txtprcode.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_returnpricerepair));
mostCurrent._modmain._g_returnpricerepair = "";
};
// A scanned code replaces the serial text; the clear below runs on every resume, so a code is
// applied at most once.
if ((mostCurrent._modmain._g_barcodescanned).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("381985555",mostCurrent._modmain._g_barcodescanned,0);
mostCurrent._txtappserial.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_barcodescanned));
};
mostCurrent._modmain._g_barcodescanned = "";
return "";
}
/**
 * Leaves without saving; the modmain globals keep whatever values they held before.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * _save_data copies the fields into modmain globals before the next screen starts, so that screen
 * can read them. The next screen is VisualQuestions when g_visualcop4 equals c_yes, otherwise
 * whatever screen name g_wasgoingto holds; this one then finishes.
 */
public static String  _btnok_click() throws Exception{
_save_data();
if ((mostCurrent._modmain._g_visualcop4).equals(mostCurrent._modmain._c_yes)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"VisualQuestions");
}else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._modmain._g_wasgoingto);
};
mostCurrent._activity.Finish();
return "";
}
/**
 * Seeds g_returnpricerepair with the current code so PriceRepair can start from it;
 * _activity_resume copies the answer back into txtprcode.
 */
public static String  _btnpricerepair_click() throws Exception{
mostCurrent._modmain._g_returnpricerepair = mostCurrent._txtprcode.getText();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"PriceRepair");
return "";
}
/**
 * Each click starts a fresh resumable sub with a null parent; the sub reaches views and globals
 * through mostCurrent instead.
 */
public static void  _btnscan_click() throws Exception{
new ResumableSub_btnScan_Click(null).resume(processBA, null);
}
/**
 * State machine for a sub that may wait for the camera permission. With the permission held,
 * states 1, 3 and 4 pick a scanner, and the sub returns after starting it. Without it, state 10
 * requests the permission and waits for activity_permissionresult. The resume lands in state 17,
 * which reads the answer and calls the denial message helper. State 11 then runs the whole click
 * again when the permission was granted.
 */
public static class ResumableSub_btnScan_Click extends BA.ResumableSub {
	RuntimePermissions _rp = null;
	String _permission = "";
	boolean _result = false;
	extrainfo parent;

	public ResumableSub_btnScan_Click(extrainfo parent) {
		this.parent = parent;
	}

	@Override
	public void resume(BA ba, Object[] result) throws Exception {
		// Each case sets the next state first; continue jumps straight to it, while break leaves
		// the switch and the return below exits, either to wait for an event or because the sub is
		// done.
		while (true) {
			switch (state) {
				case -1:
					break;
				case 0:
					state = 1;
					_rp = new RuntimePermissions();
					_permission = "android.permission.CAMERA";
					continue;
				case 1:
					// already granted: scan straight away, else ask for the permission
					state = 10;
					if (_rp.Check(_permission)) {
						state = 3;
					}
					continue;
				case 3:
					state = 4;
					continue;
				case 4:
					state = 9;
					// When g_extbarcode equals c_no the BarcodeScan screen starts (state 6); any
					// other value asks the zxing wrapper for a code (state 8), whose answer
					// arrives in _myabbarcode_barcodefound.
					if ((mostCurrent._modmain._g_extbarcode).equals(mostCurrent._modmain._c_no)) {
						state = 6;
						continue;
					}
					state = 8;
					continue;
				case 6:
					state = 9;
					anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"BarcodeScan");
					continue;
				case 8:
					state = 9;
					mostCurrent._zxing.ABGetBarcode(mostCurrent.activityBA,"myabbarcode","");
					continue;
				case 9:
					state = 10;
					break;
				case 10:
					state = 11;
					// Asks for the permission if it is not held and parks the sub until
					// activity_permissionresult is raised; onRequestPermissionsResult raises it
					// with the permission name and a granted flag, which state 17 reads.
					_rp.CheckAndRequest(processBA, _permission);
					anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
					state = 17;
					break;
				case 11:
					state = 16;
					if (_result) {
						state = 13;
					}
					continue;
				// After a grant the click handler runs again from the start; the new sub passes
				// the Check in state 1 and goes straight to scanning.
				case 13:
					state = 16;
					_btnscan_click();
					continue;
				case 16:
					state = -1;
					continue;
				case 17:
					state = 11;
					// result holds the two values raised with activity_permissionresult: the
					// permission name, then true when it was granted.
					_permission = (String) result[0];
					_result = (Boolean) result[1];
					// The granted flag is passed to the modmain helper, which is called whether or
					// not the permission was granted.
					mostCurrent._modmain._showpermissiondenied(mostCurrent.activityBA,_result,"You've denied permission to use the Camera.<BR><BR>You cannot Scan App Serial Barcodes.");
					continue;
				default:
					continue;
			}
			return;
		}
	}
}
/**
 * Records the field's current text as a prefix and the list key, remembers the field in
 * _l_retlistedit, then opens ListItems; the answer comes back through g_retlistval in
 * _activity_resume. Make, model and both notes call this on long-press, with the keys "Make",
 * "Model" and "Note", so both notes share one list.
 */
public static String _openlisteditor(EditTextWrapper _textd,String _typez) throws Exception{
mostCurrent._modmain._g_retlistprefix = _textd.getText();
mostCurrent._modmain._g_retlistkey = _typez;
mostCurrent._l_retlistedit = _textd;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"ListItems");
return "";
}
/**
 * Raised as the "globals" event by initializeGlobals before activity_create, so every view field
 * holds a fresh wrapper before the layout is loaded; _l_retlistedit and _listvalues are also
 * replaced for each instance.
 */
public static String  _globals() throws Exception{
mostCurrent._imgtitle = new ImageViewWrapper();
mostCurrent._imglogo = new ImageViewWrapper();
mostCurrent._imgheader = new ImageViewWrapper();
mostCurrent._lblheadertitle = new LabelWrapper();
mostCurrent._zxing = new ABZxing();
mostCurrent._l_retlistedit = new EditTextWrapper();
mostCurrent._imgedit = new ImageViewWrapper();
mostCurrent._lblappid = new LabelWrapper();
mostCurrent._line01 = new ImageViewWrapper();
mostCurrent._lblmake = new LabelWrapper();
mostCurrent._txtmake = new EditTextWrapper();
mostCurrent._lblmodel = new LabelWrapper();
mostCurrent._txtmodel = new EditTextWrapper();
mostCurrent._lblappserial = new LabelWrapper();
mostCurrent._txtappserial = new EditTextWrapper();
mostCurrent._lblfuse = new LabelWrapper();
mostCurrent._spnfuse = new slspinner();
mostCurrent._lblprcode = new LabelWrapper();
mostCurrent._txtprcode = new EditTextWrapper();
mostCurrent._lblnotes2 = new LabelWrapper();
mostCurrent._txtnotes2 = new EditTextWrapper();
mostCurrent._lblnotes3 = new LabelWrapper();
mostCurrent._txtnotes3 = new EditTextWrapper();
mostCurrent._btnpricerepair = new ButtonWrapper();
mostCurrent._btnscan = new ButtonWrapper();
mostCurrent._iconpanel = new PanelWrapper();
mostCurrent._btnback = new ButtonWrapper();
mostCurrent._btnok = new ButtonWrapper();
mostCurrent._listvalues = new List();
return "";
}
/**
 * Looks up the Main row for the current customer and appliance. The customer id is put into the
 * SQL as a number, and the appliance id is bound as a parameter to LIKE, so any % or _ in it acts
 * as a wildcard. Only the first matching row is read, and with no rows the fields are left as they
 * are. The cursor is closed on both paths.
 */
public static String  _loadrecord() throws Exception{
SQL.CursorWrapper _cur = null;
_cur = new SQL.CursorWrapper();
_cur.setObject(mostCurrent._starter._database.ExecQuery2("Select * FROM Main WHERE CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid)+" And AppId LIKE ?",new String[]{String.valueOf(mostCurrent._modmain._g_appid)}));
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
mostCurrent._txtmake.setText(BA.ObjectToCharSequence(_cur.GetString("Make")));
mostCurrent._txtmodel.setText(BA.ObjectToCharSequence(_cur.GetString("Model")));
mostCurrent._txtappserial.setText(BA.ObjectToCharSequence(_cur.GetString("AppSerial")));
mostCurrent._txtprcode.setText(BA.ObjectToCharSequence(_cur.GetString("PriceRepair")));
mostCurrent._txtnotes2.setText(BA.ObjectToCharSequence(_cur.GetString("Notes2")));
mostCurrent._txtnotes3.setText(BA.ObjectToCharSequence(_cur.GetString("Notes3")));
// An empty fuse leaves the spinner as it is; a value missing from _listvalues gives IndexOf -1,
// which is passed to the spinner unchanged.
String _retval = _cur.GetString("Fuse");
if ((_retval).equals("") == false) { 
mostCurrent._spnfuse._setselectedindex(mostCurrent._listvalues.IndexOf(_retval));
};
};
_cur.Close();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Copies every field into modmain globals with surrounding spaces trimmed. When g_textupper equals
 * c_yes the values are also upper-cased, so " ab12 " becomes "AB12" rather than "ab12".
 */
public static String  _save_data() throws Exception{
if ((mostCurrent._modmain._g_textupper).equals(mostCurrent._modmain._c_yes)) { 
mostCurrent._modmain._g_make = mostCurrent._txtmake.getText().toUpperCase().trim();
mostCurrent._modmain._g_model = mostCurrent._txtmodel.getText().toUpperCase().trim();
mostCurrent._modmain._g_appserial = mostCurrent._txtappserial.getText().toUpperCase().trim();
mostCurrent._modmain._g_pricerepair = mostCurrent._txtprcode.getText().toUpperCase().trim();
mostCurrent._modmain._g_notes2 = mostCurrent._txtnotes2.getText().toUpperCase().trim();
mostCurrent._modmain._g_notes3 = mostCurrent._txtnotes3.getText().toUpperCase().trim();
}else {
mostCurrent._modmain._g_make = mostCurrent._txtmake.getText().trim();
mostCurrent._modmain._g_model = mostCurrent._txtmodel.getText().trim();
mostCurrent._modmain._g_appserial = mostCurrent._txtappserial.getText().trim();
mostCurrent._modmain._g_pricerepair = mostCurrent._txtprcode.getText().trim();
mostCurrent._modmain._g_notes2 = mostCurrent._txtnotes2.getText().trim();
mostCurrent._modmain._g_notes3 = mostCurrent._txtnotes3.getText().trim();
};
// The fuse is taken from the spinner's selected item rather than looked up in _listvalues.
mostCurrent._modmain._g_fuse = mostCurrent._spnfuse._getselecteditem();
return "";
}
/**
 * The _hasfocus value is not checked, so this runs both when the field gains focus and when it
 * loses it, and only while g_highlight equals c_yes.
 */
public static String  _txtappserial_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtappserial);
};
return "";
}
/**
 * An edit that makes the text longer than c_maxlen_desc is undone by restoring the old text, so a
 * paste that crosses the limit is rejected whole rather than cut short.
 */
public static String  _txtappserial_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_desc) { 
mostCurrent._txtappserial.setText(BA.ObjectToCharSequence(_old));
};
return "";
}
public static String  _txtmake_click() throws Exception{
return "";
}
public static String  _txtmake_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtmake);
};
return "";
}
/**
 * A long-press opens the list editor for makes, starting from the current text.
 */
public static String  _txtmake_longclick() throws Exception{
_openlisteditor(mostCurrent._txtmake,"Make");
return "";
}
public static String  _txtmake_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_desc) { 
mostCurrent._txtmake.setText(BA.ObjectToCharSequence(_old));
};
return "";
}
public static String  _txtmodel_click() throws Exception{
return "";
}
public static String  _txtmodel_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtmodel);
};
return "";
}
public static String  _txtmodel_longclick() throws Exception{
_openlisteditor(mostCurrent._txtmodel,"Model");
return "";
}
public static String  _txtmodel_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_desc) { 
mostCurrent._txtmodel.setText(BA.ObjectToCharSequence(_old));
};
return "";
}
public static String  _txtnotes2_click() throws Exception{
return "";
}
public static String  _txtnotes2_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtnotes2);
};
return "";
}
public static String  _txtnotes2_longclick() throws Exception{
_openlisteditor(mostCurrent._txtnotes2,"Note");
return "";
}
public static String  _txtnotes2_textchanged(String _old,String _new) throws Exception{
// Notes are checked against c_maxlen_note instead of the c_maxlen_desc limit used by make, model
// and serial.
if (_new.length()>mostCurrent._modmain._c_maxlen_note) { 
mostCurrent._txtnotes2.setText(BA.ObjectToCharSequence(_old));
};
return "";
}
public static String  _txtnotes3_click() throws Exception{
return "";
}
public static String  _txtnotes3_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtnotes3);
};
return "";
}
public static String  _txtnotes3_longclick() throws Exception{
_openlisteditor(mostCurrent._txtnotes3,"Note");
return "";
}
public static String  _txtnotes3_textchanged(String _old,String _new) throws Exception{
if (_new.length()>mostCurrent._modmain._c_maxlen_note) { 
mostCurrent._txtnotes3.setText(BA.ObjectToCharSequence(_old));
};
return "";
}
public static String  _txtprcode_click() throws Exception{
return "";
}
public static String  _txtprcode_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._modmain._g_highlight).equals(mostCurrent._modmain._c_yes)) { 
_applytextbackgrounds(mostCurrent._txtprcode);
};
return "";
}
/**
 * A long-press on the code field opens PriceRepair in the same way as the button beside it.
 */
public static String  _txtprcode_longclick() throws Exception{
mostCurrent._modmain._g_returnpricerepair = mostCurrent._txtprcode.getText();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"PriceRepair");
return "";
}
public static String  _txtprcode_textchanged(String _old,String _new) throws Exception{
// The code field has a fixed limit of 14 characters: typing a 15th restores the 14-character text.
if (_new.length()>14) { 
mostCurrent._txtprcode.setText(BA.ObjectToCharSequence(_old));
};
return "";
}
/**
 * Each field's focus handler calls this with its own field. The highlight is applied last, so the
 * chosen field keeps it while the other five get the normal background.
 */
public static String _applytextbackgrounds(EditTextWrapper _edt) throws Exception{
// reset all fields to the basic background, then highlight the given one
mostCurrent._txtappserial.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtmake.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtmodel.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtprcode.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtnotes2.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._txtnotes3.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
_edt.setBackground(mostCurrent._modmain._highlightbackground(mostCurrent.activityBA).getObject());
return "";
}
/**
 * Places every view in percent of the activity size, so the screen scales with the device. Labels
 * sit at 3% across and are 30% wide. Inputs start at 35% and are 62% wide, or 40% when a 20%
 * button shares the row at 77%, so each row ends at 97%.
 */
public static String  _layoutviews() throws Exception{
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Extra Info",mostCurrent._imgheader);
// row height and gap between rows
String _var_in = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
String _var_gap = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._imgedit.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._imgedit.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._imgedit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._imgedit.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
// The id label sits 4 dip below the header title image placed by _layoutheader, so the header must
// be laid out first.
mostCurrent._lblappid.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(4)));
mostCurrent._lblappid.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblappid.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lblappid.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblappid);
mostCurrent._line01.setTop((int) (mostCurrent._lblappid.getTop()+mostCurrent._lblappid.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(4)));
mostCurrent._line01.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._line01.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._line01.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Each row starts one gap below the bottom of the row above. On a 1000-pixel-tall activity a row
// is 70 pixels and rows start 90 pixels apart. The two sizes are stored as strings and parsed back
// with Double.parseDouble.
mostCurrent._lblmake.setTop((int) (mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+Double.parseDouble(_var_gap)));
mostCurrent._lblmake.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblmake.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblmake.setHeight((int) (Double.parseDouble(_var_in)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblmake);
mostCurrent._txtmake.setTop((int) (mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+Double.parseDouble(_var_gap)));
mostCurrent._txtmake.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtmake.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtmake.setHeight((int) (Double.parseDouble(_var_in)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtmake,mostCurrent._modmain._c_hint);
mostCurrent._lblmodel.setTop((int) (mostCurrent._txtmake.getTop()+mostCurrent._txtmake.getHeight()+Double.parseDouble(_var_gap)));
mostCurrent._lblmodel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblmodel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblmodel.setHeight((int) (Double.parseDouble(_var_in)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblmodel);
mostCurrent._txtmodel.setTop((int) (mostCurrent._txtmake.getTop()+mostCurrent._txtmake.getHeight()+Double.parseDouble(_var_gap)));
mostCurrent._txtmodel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtmodel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtmodel.setHeight((int) (Double.parseDouble(_var_in)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtmodel,mostCurrent._modmain._c_hint);
mostCurrent._lblfuse.setTop((int) (mostCurrent._txtmodel.getTop()+mostCurrent._txtmodel.getHeight()+Double.parseDouble(_var_gap)));
mostCurrent._lblfuse.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblfuse.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblfuse.setHeight((int) (Double.parseDouble(_var_in)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblfuse);
// The fuse spinner is placed through its own setters; its dropdown is 40% of the activity height.
mostCurrent._spnfuse._settop((int) (mostCurrent._txtmodel.getTop()+mostCurrent._txtmodel.getHeight()+Double.parseDouble(_var_gap)));
mostCurrent._spnfuse._setleft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._spnfuse._setwidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._spnfuse._setheight((int) (Double.parseDouble(_var_in)));
mostCurrent._modmain._stylespinner(mostCurrent.activityBA,mostCurrent._spnfuse,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spnfuse._setdropdownheight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lblappserial.setTop((int) (mostCurrent._lblfuse.getTop()+mostCurrent._lblfuse.getHeight()+Double.parseDouble(_var_gap)));
mostCurrent._lblappserial.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblappserial.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblappserial.setHeight((int) (Double.parseDouble(_var_in)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblappserial);
mostCurrent._txtappserial.setTop((int) (mostCurrent._lblfuse.getTop()+mostCurrent._lblfuse.getHeight()+Double.parseDouble(_var_gap)));
mostCurrent._txtappserial.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtappserial.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._txtappserial.setHeight((int) (Double.parseDouble(_var_in)));
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtappserial,"");
// The serial field and scan button share the row below the fuse label, with the button filling the
// space from 77% to 97%.
mostCurrent._btnscan.setTop((int) (mostCurrent._lblfuse.getTop()+mostCurrent._lblfuse.getHeight()+Double.parseDouble(_var_gap)));
mostCurrent._btnscan.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77),mostCurrent.activityBA));
mostCurrent._btnscan.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._btnscan.setHeight((int) (Double.parseDouble(_var_in)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnscan);
mostCurrent._lblprcode.setTop((int) (mostCurrent._txtappserial.getTop()+mostCurrent._txtappserial.getHeight()+Double.parseDouble(_var_gap)));
mostCurrent._lblprcode.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblprcode.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblprcode.setHeight((int) (Double.parseDouble(_var_in)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblprcode);
mostCurrent._txtprcode.setTop((int) (mostCurrent._txtappserial.getTop()+mostCurrent._txtappserial.getHeight()+Double.parseDouble(_var_gap)));
mostCurrent._txtprcode.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtprcode.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._txtprcode.setHeight((int) (Double.parseDouble(_var_in)));
// The code and note fields get the normal background here, the same one that _applytextbackgrounds
// resets them to.
mostCurrent._txtprcode.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtprcode,"");
mostCurrent._btnpricerepair.setTop((int) (mostCurrent._txtappserial.getTop()+mostCurrent._txtappserial.getHeight()+Double.parseDouble(_var_gap)));
mostCurrent._btnpricerepair.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77),mostCurrent.activityBA));
mostCurrent._btnpricerepair.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._btnpricerepair.setHeight((int) (Double.parseDouble(_var_in)));
mostCurrent._modmain._stylebutton(mostCurrent.activityBA,mostCurrent._btnpricerepair);
mostCurrent._lblnotes2.setTop((int) (mostCurrent._txtprcode.getTop()+mostCurrent._txtprcode.getHeight()+Double.parseDouble(_var_gap)));
mostCurrent._lblnotes2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblnotes2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblnotes2.setHeight((int) (Double.parseDouble(_var_in)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblnotes2);
mostCurrent._txtnotes2.setTop((int) (mostCurrent._txtprcode.getTop()+mostCurrent._txtprcode.getHeight()+Double.parseDouble(_var_gap)));
mostCurrent._txtnotes2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtnotes2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtnotes2.setHeight((int) (Double.parseDouble(_var_in)));
mostCurrent._txtnotes2.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtnotes2,mostCurrent._modmain._c_hint);
mostCurrent._lblnotes3.setTop((int) (mostCurrent._txtnotes2.getTop()+mostCurrent._txtnotes2.getHeight()+Double.parseDouble(_var_gap)));
mostCurrent._lblnotes3.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblnotes3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblnotes3.setHeight((int) (Double.parseDouble(_var_in)));
mostCurrent._modmain._stylelabel(mostCurrent.activityBA,mostCurrent._lblnotes3);
mostCurrent._txtnotes3.setTop((int) (mostCurrent._txtnotes2.getTop()+mostCurrent._txtnotes2.getHeight()+Double.parseDouble(_var_gap)));
mostCurrent._txtnotes3.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._txtnotes3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA));
mostCurrent._txtnotes3.setHeight((int) (Double.parseDouble(_var_in)));
mostCurrent._txtnotes3.setBackground(mostCurrent._modmain._editbackground(mostCurrent.activityBA).getObject());
mostCurrent._modmain._styleedittext(mostCurrent.activityBA,mostCurrent._txtnotes3,mostCurrent._modmain._c_hint);
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
// Back and OK take their height from a width percentage, so both stay square whatever the screen
// shape.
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
 * Calls main's initializeProcessGlobals by reflection before this screen's globals and create
 * events run; any failure is rethrown as an unchecked exception.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

public static Class<?> getObject() {
		return extrainfo.class;
	}
/**
 * Hooks get the first chance. If an activity_keypress handler exists, Back on API 18 and newer is
 * posted to the handler thread and reported as handled at once, while other keys run the handler
 * directly. Without such a handler the key goes to the default behaviour.
 */
@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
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
	 * Raises activity_keypress with the key code; a null or true answer means handled. A false
	 * answer for Back finishes the activity here, which is what closes the screen when the key was
	 * already consumed by the posted path.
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
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    /**
     * Follows the onKeyDown pattern for activity_keyup, without the posted path; a null or true
     * answer counts as handled.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean handled =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (handled == null || handled == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent so that getIntent returns it, then runs the hook.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Ignores a pause that comes before creation has finished or that belongs to an instance that
     * is no longer current. It raises activity_pause with isFinishing as the user-closed flag and
     * clears mostCurrent. When the activity is not finishing it keeps a weak reference, so the
     * next onCreate can finish it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (extrainfo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
     * Drops the weak reference so a destroyed instance is no longer a target for the next
     * onCreate.
     */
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume is posted rather than raised at once, and ResumeMessage drops it if
        	// another instance has become current by the time it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so that a pending message does not keep a closed activity alive;
     * run unpauses the BA and raises activity_resume only if that activity is still mostCurrent.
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
            BA.LogInfo("** Activity (extrainfo) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Forwards results from started activities to the BA, then runs the hook with the request and
	 * result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals to create fresh view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises activity_permissionresult once per permission, with true when the grant result is 0
 * (PackageManager.PERMISSION_GRANTED); this is the event that the btnScan sub waits for.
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
 * Collects menu items for onCreateOptionsMenu; the list is created on the first add.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
/**
 * Enables the action bar home button by reflection, but only when an activity_actionbarhomeclick
 * handler exists, and hooks may then take over. Each item gets its title, an optional icon,
 * action-bar placement on API 11 and newer when addToBar is set, and a listener that raises the
 * lower-cased event name plus "_click".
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
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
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
  * The home button raises activity_actionbarhomeclick; any other item goes to the default
  * handling.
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
/**
 * The event is raised only when a handler for it exists.
 */
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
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
 * Polls every 5 ms until the root layout has a width, then fixes its size in the layout params and
 * runs afterFirstLayout once. It stops early if the layout was already handled or no instance is
 * current.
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
 * Builds the per-instance BA and activity wrapper now that the layout has a size. In order, it
 * then sets up process globals, runs _globals, raises activity_create with isFirst and raises the
 * first activity_resume. The second mostCurrent check skips the resume if another instance became
 * current during activity_create. On API 11 and newer the options menu is then rebuilt by
 * reflection.
 */
private void afterFirstLayout() {
	if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.extrainfo");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
        // In shell mode the create event is raised with the runtime objects and the wrapper is
        // reinitialized; the SHELL event fires only for the first instance.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.extrainfo", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (extrainfo) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (extrainfo) Resume **");
        processBA.raiseEvent(null, "activity_resume", (Object[])null);
	if (Build.VERSION.SDK_INT >= 11) {
		try {
			Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
}

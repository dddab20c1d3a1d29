/*
 * Holds the shared state of an Android app that records appliance tests, plus the helpers that
 * store, style, print and speak that state. The public static fields carry the appliance being
 * entered, the label snapshot, the settings and the style constants, and most methods read or
 * write them instead of taking arguments. Data goes through starter._database: the _load_* methods
 * fill settings from single-row tables and the _save_* methods write them back, while
 * _saveappliance stores the current appliance in Main and _addtestresult adds Results rows for it.
 * _process_globals must run first, because it is the only place that assigns the constants, and
 * _set_variables must run before the retest-period list is used. The other methods style views,
 * show dialogs, turn recognised speech into values, build label printer commands and drive a
 * polling speech routine.
 */
package com.calmerio.kewpatapp;

import adr.stringfunctions.stringfunctions;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.audio.Beeper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.views.setting.ViewsSetting;

import flm.b4a.betterdialogs.BetterDialogs;

import java.io.InputStream;

public class modmain {
/**
 * The single module instance; none of the static methods in this module read it.
 */
private static modmain mostCurrent = new modmain();

    /**
     * Always throws, because a code module wraps no object; callers use the static members
     * directly.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }
public static boolean _g_smartpat = false;
public static boolean _g_wificonnected = false;
public static String _g_debuglogon = "";
public static List _debuglog = null;
public static boolean _g_hasnfc = false;
public static boolean _g_nfcswitchedon = false;
public static String _g_wasgoingto = "";
public static boolean _g_forceclose = false;
public static boolean _g_forceclear = false;
/**
 * Time of the previous _isdoubleclick call in DateTime ticks (milliseconds). It stays 0 until the
 * first call, so that first call never counts as a double click.
 */
public static long _g_dblclicklast = 0L;
public static long _g_dblclickcurrent = 0L;
/**
 * Chooses between the two colour pairs in _greengradient. It starts false, and nothing in this
 * module sets it true.
 */
public static boolean isDarkTheme = false;
public static String _g_deployfolder = "";
public static String _g_mydatabase = "";
public static String _g_devcompany = "";
public static String _g_appname = "";
public static int _g_iconbarcolour = 0;
public static String _g_htmlheadcolour = "";
public static String _g_yourcompany = "";
public static String _g_patserial = "";
public static String _g_yourengineer = "";
public static String _g_yourphone = "";
public static String _g_yourlogo = "";
public static String _g_labeltoprint = "";
public static String _g_printer = "";
public static boolean _g_isreprintlabel = false;
public static String _g_guestprinter = "";
public static long _g_guestprintertime = 0L;
/**
 * The stored yes and no values for the settings columns. Every default in the _load_* methods
 * assigns one of them, so they must be set by _process_globals before any settings are loaded.
 */
public static String _c_yes = "";
public static String _c_no = "";
/**
 * Read by _printerready and _printlabel. _load_config and _save_config work on _g_printermacstore
 * instead, and nothing in this module copies one into the other.
 */
public static String _g_printermac = "";
public static String _g_printermacstore = "";
public static String _g_showtips = "";
public static String _g_photoquality = "";
public static String _g_textupper = "";
public static String _g_autostatus = "";
public static String _g_extrainfo = "";
public static String _g_blankappid = "";
public static String _g_numkeybappid = "";
public static String _g_extbarcode = "";
public static String _g_cleardesc = "";
public static String _g_skipleak = "";
public static String _g_autoresult = "";
public static String _g_visualcop4 = "";
public static String _g_saveafterprint = "";
public static String _g_buttontab = "";
public static String _g_highlight = "";
public static String _g_selectval = "";
public static String _g_speechrecognition = "";
public static String _g_speechavailable = "";
public static String _g_sleepwarn = "";
public static int _g_speechtimeout = 0;
public static String _g_beeponfail = "";
public static String _g_pausebetweentests = "";
public static String _g_smartpatssid = "";
public static String _g_overallvisualonly = "";
public static String _g_batterystatus = "";
public static int _g_batterycheckcount = 0;
public static String _g_lastinsulationvoltage = "";
public static String _g_voice = "";
public static String _g_checkdut = "";
public static String _g_lastcl1cont = "";
public static String _g_lastcl1ins = "";
public static String _g_lastcl1leak = "";
public static String _g_lastcl2ins = "";
public static String _g_lastcl2leak = "";
public static String _g_lastieccont = "";
public static String _g_lastiecins = "";
public static String _g_lastrcdx1 = "";
public static String _g_lastrcdx5 = "";
public static String _g_returnphotofilename = "";
public static String _g_showphotofilename = "";
public static String _g_arrowsize = "";
public static String _g_barcodescanned = "";
public static String _g_passedclass = "";
/**
 * Spinner selections waiting to be restored. The value 999 (_c_no_retest_period) means none is
 * pending, and the _restore*spinner methods reset to it after use.
 */
public static int _g_returnvisualindex = 0;
public static int _g_returnelectricalindex = 0;
public static int _c_no_retest_period = 0;
public static String _g_returnpricerepair = "";
public static String _g_returncontlimit = "";
public static String _g_returnfilter = "";
public static String _g_displayfilter = "";
public static String _g_retlistval = "";
public static String _g_retlistkey = "";
public static String _g_retlistprefix = "";
/**
 * The retest-period choices as text, filled by _set_variables. The spinners and
 * _heard_period_index both work with indexes into this list, so its order must stay fixed.
 */
public static List _g_retestperiodslist = null;
public static String _c_crlf = "";
/**
 * The status texts, assigned only in _process_globals. Every pass, fail and skip comparison in
 * this module, including the button tags, goes through them.
 */
public static String _c_pass = "";
public static String _c_fail = "";
public static String _c_skip = "";
public static String _c_hint = "";
public static int _c_maxlen_desc = 0;
public static int _c_maxlen_vals = 0;
public static int _c_maxlen_note = 0;
public static String _g_colourscheme = "";
/**
 * The colours and text sizes used by the style methods, all assigned in _process_globals. The long
 * fields hold ARGB values that are cast back to int where they are used.
 */
public static int _c_activity_col = 0;
public static long _c_hint_col = 0L;
public static long _c_text_edit_col = 0L;
public static long _c_lbl_fnt_col = 0L;
public static int _c_alt_pnl_col = 0;
public static int _c_alt_pnl_brd_col = 0;
public static int _c_lst_div_col = 0;
public static int _c_spn_fnt_col = 0;
public static int _c_spn_drp_col = 0;
public static int _c_btn_txt_col = 0;
public static long _c_text_head_col = 0L;
public static int _c_res_txt_size = 0;
public static int _c_lbl_fnt_size = 0;
public static int _c_desc_txt_size = 0;
public static int _c_text_head_size = 0;
public static int _c_button_txt_size = 0;
public static int _c_spinner_txt_size = 0;
public static int _c_list_txt_size = 0;
public static int _c_small_txt_size = 0;
public static String _g_appid = "";
public static String _g_description = "";
public static String _g_testdate = "";
public static String _g_overallstatus = "";
public static String _g_site = "";
public static String _g_location = "";
public static String _g_appclass = "";
public static String _g_engineer = "";
public static String _g_notes = "";
public static String _g_retestperiod = "";
public static String _g_visualretestperiod = "";
public static String _g_photopath = "";
public static String _g_testcode = "";
public static String _g_make = "";
public static String _g_model = "";
public static String _g_appserial = "";
public static String _g_fuse = "";
public static String _g_pricerepair = "";
public static String _g_notes2 = "";
public static String _g_notes3 = "";
public static String _g_vissocket = "";
public static String _g_visplug = "";
public static String _g_visswitch = "";
public static String _g_visflex = "";
public static String _g_visbody = "";
public static String _g_visenvironment = "";
public static String _g_viscontinueduse = "";
public static boolean _g_isvisualonly = false;
public static String _g_qrtestcode = "";
public static int _g_currentrecordid = 0;
public static String _g_lastretestperiod = "";
public static String _g_lastvisualretestperiod = "";
public static String _g_lastenvriskbutton = "";
public static String _g_lasttyperiskbutton = "";
public static boolean _g_labelprinted = false;
public static boolean _g_aftersave = false;
/**
 * True while an existing appliance is being edited. In that case _saveappliance updates the row
 * instead of inserting one, and _addtestresult attaches results to _g_currenteditid instead of to
 * max(ID).
 */
public static boolean _g_isedit = false;
public static int _g_currenteditid = 0;
public static String _g_currenteditappid = "";
/**
 * Sentinel (99999) for "no record being edited", set in _process_globals.
 */
public static int _c_nocurrenteditid = 0;
public static int _g_retcustid = 0;
public static String _g_retcustname = "";
/**
 * The customer whose appliances are counted, listed and saved. _save_settings stores it as
 * LastCustomer, and _load_settings restores it.
 */
public static int _g_currentcustid = 0;
public static int _c_nocurrentcustid = 0;
public static String _g_currentcustname = "";
public static String _g_currentcustpostcode = "";
public static boolean _g_customernamechange = false;
public static boolean _g_iseditcust = false;
public static boolean _g_changecustomer = false;
/**
 * _confirmunsavedappliance asks the user to save only while this is false.
 */
public static boolean _g_isappsaved = false;
public static boolean _g_labelvisualonly = false;
/**
 * Snapshot of the appliance that was printed. Reprints use these fields in place of the live ones,
 * and _applyoverallstatus fills the status, date, id, engineer and retest period.
 */
public static String _g_labelstatus = "";
public static String _g_labeldate = "";
public static String _g_labelappid = "";
public static String _g_labelengineer = "";
public static String _g_labelretestperiod = "";
public static String _g_labelsite = "";
public static String _g_labellocation = "";
public static String _g_labeldescription = "";
public static String _g_labeltestcode = "";
/**
 * The control characters that start most of the printer commands in _star_qr_label_41x25.
 */
public static String fieldSeparator = "";
public static String escapeCode = "";
public static String _c_space = "";
public static int _g_testcodetype = 0;
public static String _g_testcoderetchr = "";
public static String _g_testcoderetdisp = "";
public static String _g_isautotestfunction = "";
public static int _g_retautotestid = 0;
public static String _g_retautotestname = "";
public static int _c_nocurrentautotestid = 0;
public static String _g_autotestclasstolist = "";
public static String _g_lastautotestname = "";
public static int _g_lastautotestid = 0;
public static String _g_msgforfailpopup = "";
public static String _g_failedtesttype = "";
public static String _g_outputvoltage = "";
public static String _g_lastfuserating = "";
public static String _g_listfilestype = "";
public static String _g_returnfilename = "";
public static int _g_modifykeyid = 0;
public static boolean _g_fullleakage = false;
/**
 * Instance references to other modules, never assigned here. The static methods reach those
 * modules through their static members, such as starter._database and main._astream.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.calmerio.kewpatapp.main _mainscreen = null;
public com.calmerio.kewpatapp.memoryoptions _memoryoptions = null;
public com.calmerio.kewpatapp.logopopup _logopopup = null;
public com.calmerio.kewpatapp.labelsettings _labelsettings = null;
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
public com.calmerio.kewpatapp.httputils2service _httputilsservice = null;
public com.calmerio.kewpatapp.b4xcollections _b4xcollections = null;

    /**
     * Appends one encoded continuity entry to restable when the status is pass or fail; any other
     * status returns restable unchanged. The reading is cleaned the way _strip_value cleans it,
     * and anything still non-numeric counts as 0. So "<0.1Ω" is encoded from 0.1, and a word such
     * as "OPEN" is encoded from 0.
     */
    public static String _add_multiple_continuity_results(BA ba, String restable, String resvalue, String test) throws Exception {
        String stripped = resvalue.replace(BA.ObjectToString(Character.valueOf(Common.Chr(937))), "").replace("<", "")
                .replace(">", "").trim();
        String numeric = !Common.IsNumber(stripped) ? "0" : stripped;
        // The cleaned number goes to _create_multi_entry with an empty prefix. That method returns
        // a short block ending in the status's first character, and each qualifying call adds one
        // such block to the end of the table string.
        return test.equals(_c_pass) || test.equals(_c_fail)
                ? restable + _create_multi_entry(ba, test, Double.parseDouble(numeric), "")
                : restable;
    }

    /**
     * Works like the continuity version but does no cleaning. For pass or fail, resvalue must
     * already be a plain number, because Double.parseDouble throws NumberFormatException on text
     * such as ">99". For any other status, resvalue is never parsed.
     */
    public static String _add_multiple_insulation_results(BA ba, String restable, String resvalue, String test) throws Exception {
        return test.equals(_c_pass) || test.equals(_c_fail)
                ? restable + _create_multi_entry(ba, test, Double.parseDouble(resvalue), "")
                : restable;
    }

    /**
     * A polarity result has no reading, so each pass or fail adds only the first character of the
     * status text to restable; other statuses add nothing.
     */
    public static String _add_multiple_polarity_results(BA ba, String restable, String test) throws Exception {
        if (test.equals(_c_pass) || test.equals(_c_fail)) {
            String initial = "" + test.substring(0, 1);
            restable = restable + initial;
        }
        return restable;
    }

    /**
     * Writes the current appliance fields to Main, either as a new row or as an update of the row
     * at _g_currenteditid. It then points starter's id list and current index at the saved row.
     * _load_record_ids runs first and rebuilds the id list from the database before the insert, so
     * a new id is appended only once afterwards. For a new appliance, _addtestresult depends on
     * this having run, because it finds its parent row through max(ID).
     */
    public static String _saveappliance(BA ba) throws Exception {
        _load_record_ids(ba);
        // The free-text fields pass through _clean_text, which removes commas and quotes, before
        // they are stored. The test date, status, class, retest periods, photo path, fuse, repair
        // price and test code are stored as they are.
        _g_appid = _clean_text(ba, _g_appid);
        _g_description = _clean_text(ba, _g_description);
        _g_site = _clean_text(ba, _g_site);
        _g_location = _clean_text(ba, _g_location);
        _g_make = _clean_text(ba, _g_make);
        _g_model = _clean_text(ba, _g_model);
        _g_notes = _clean_text(ba, _g_notes);
        _g_engineer = _clean_text(ba, _g_engineer);
        _g_appserial = _clean_text(ba, _g_appserial);
        _g_notes2 = _clean_text(ba, _g_notes2);
        _g_notes3 = _clean_text(ba, _g_notes3);
        if (!_g_isedit) {
            // The leading NULL lets SQLite assign the ID. The 21 bound values follow the table's
            // column order, so adding or moving a column in Main means changing this list and the
            // UPDATE below together.
            starter._database.ExecNonQuery2("INSERT INTO Main VALUES (NULL, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    Common.ArrayToList(new String[]{BA.NumberToString(_g_currentcustid), _g_appid, _g_description,
                    _g_testdate, _g_overallstatus, _g_site, _g_location, _g_appclass, _g_engineer, _g_notes,
                    _g_retestperiod, _g_visualretestperiod, _g_photopath, _g_make, _g_model, _g_appserial, _g_fuse,
                    _g_pricerepair, _g_notes2, _g_notes3, _g_testcode}));
        } else {
            // Only the numeric row id is concatenated into the WHERE clause; all the field values
            // are bound as parameters, in the same order as the INSERT.
            String query = "UPDATE Main SET CustomerID = ?, AppId = ?, Description = ?, TestDate = ?, OverallStatus = ?, Site = ?, Location = ?, AppClass = ?, Engineer = ?, Notes = ?, RetestPeriod = ?, VisualRetestPeriod = ?, Photo = ?, Make  = ?, Model = ?, AppSerial = ?, Fuse = ?, PriceRepair = ?, Notes2 = ?, Notes3 = ?, TestCode = ? WHERE ID="
                    + BA.NumberToString(_g_currenteditid);
            starter._database.ExecNonQuery2(query,
                    Common.ArrayToList(new String[]{BA.NumberToString(_g_currentcustid), _g_appid, _g_description,
                    _g_testdate, _g_overallstatus, _g_site, _g_location, _g_appclass, _g_engineer, _g_notes,
                    _g_retestperiod, _g_visualretestperiod, _g_photopath, _g_make, _g_model, _g_appserial, _g_fuse,
                    _g_pricerepair, _g_notes2, _g_notes3, _g_testcode}));
        }
        // An edited record is in the list already: it is not added again, and the index points at it
        int lastId = _g_isedit ? _g_currenteditid : (int) Double.parseDouble(starter._database.ExecQuerySingleResult("SELECT max(ID) FROM Main"));
        if (!_g_isedit) {
            starter._recordcount++;
            starter._recordids.Add(lastId);
        }
        // IndexOf gives -1 when the id is not in the list, for example an edited record that lies
        // outside the current customer or filter.
        starter._currentrecordindex = starter._recordids.IndexOf(lastId);
        // These are remembered so that _restoreretestspinners selects the same periods for the
        // next appliance.
        _g_lastretestperiod = _g_retestperiod;
        _g_lastvisualretestperiod = _g_visualretestperiod;
        _g_aftersave = true;
        return "";
    }

    /**
     * Inserts one Results row for the appliance being saved. When editing, the row belongs to
     * _g_currenteditid; otherwise it belongs to the highest ID in Main. For a new appliance this
     * must therefore run after _saveappliance, or the result would attach to whichever appliance
     * was inserted last.
     */
    public static String _addtestresult(BA ba, int resultId, String resultName, String value, String limit,
            String status) throws Exception {
        int mainKeyId;
        if (_g_isedit) {
            mainKeyId = _g_currenteditid;
        } else {
            mainKeyId = (int) Double.parseDouble(starter._database.ExecQuerySingleResult("SELECT max(ID) FROM Main"));
        }
        // The value and the limit keep only the characters that _filterpatchars allows, so "0.12
        // MΩ" becomes "0.12M" and "N/A" becomes "NA".
        String filteredValue = _filterpatchars(ba, value);
        String filteredLimit = _filterpatchars(ba, limit);
        // A skipped test stores an empty value and limit whatever was entered, so the stored row
        // carries only the result id, name and status.
        if (status.equals(_c_skip)) {
            filteredValue = "";
            filteredLimit = "";
        }
        // Columns in order: NULL id, parent Main id (MainKeyId, which the delete methods use),
        // result id, name, value, limit, status.
        starter._database.ExecNonQuery2("INSERT INTO Results VALUES (NULL, ?, ?, ?, ?, ?, ?)",
                Common.ArrayToList(new String[]{BA.NumberToString(mainKeyId), BA.NumberToString(resultId), resultName,
                filteredValue, filteredLimit, status}));
        return "";
    }

    /**
     * Prefixes a reading with "<" when high is false or ">" when high is true, after removing that
     * same sign, so the mark never appears twice. With high true, both "19.9" and ">19.9" become
     * ">19.9"; with high false, "0.1" becomes "<0.1". An empty string stays empty.
     */
    public static String _defaultresult(BA ba, boolean high, String str) throws Exception {
        return str.length() > 0 ? !high ? "<" + str.replace("<", "") : ">" + str.replace(">", "") : "";
    }

    /**
     * Plays three 300 ms tones at 1500, 2500 and 1500 Hz. The one Beeper is re-initialised before
     * each Beep to change the duration and pitch.
     */
    public static String _playbeeppattern(BA ba) throws Exception {
        Beeper beeper = new Beeper();
        beeper.Initialize(300, 1500);
        beeper.Beep();
        beeper.Initialize(300, 2500);
        beeper.Beep();
        beeper.Initialize(300, 1500);
        beeper.Beep();
        return "";
    }

    // Returns true (after telling the user) when there is no customer or no test data to show
    public static boolean _warnifnotestdata(BA ba, String screenName) throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        new BetterDialogs();
        boolean noData;
        // A customer id equal to the 99999 sentinel means no customer is chosen. This case is
        // handled first, so no query runs with that id.
        if (_g_currentcustid == _c_nocurrentcustid) {
            String message = "You must select a customer on the Main Screen before " + screenName + " can be shown.";
            BetterDialogs.MsgBox("No Customer", message, "", "", "",
                    Common.LoadBitmap(File.getDirAssets(), "exclamation.png").getObject(), ba);
            noData = true;
        } else {
            // Counts every Main row for the customer without applying _g_returnfilter. Only
            // whether the count is above zero matters, and the cursor is closed before any dialog
            // is shown.
            String query = "SELECT * FROM Main WHERE CustomerID=" + BA.NumberToString(_g_currentcustid);
            cursor.setObject(starter._database.ExecQuery(query));
            int rowCount = cursor.getRowCount();
            cursor.Close();
            if (rowCount > 0) {
                noData = false;
            } else {
                String message = "You must manually enter some tests or save some if you have a SmartPat before "
                        + screenName + " can be shown.";
                BetterDialogs.MsgBox("No Test Data", message, "", "", "",
                        Common.LoadBitmap(File.getDirAssets(), "exclamation.png").getObject(), ba);
                noData = true;
            }
        }
        return noData;
    }

    /**
     * Asks SQLite for the columns of the main table and compares each name without regard to case,
     * so "photo" matches a column named "Photo". The loop reads every row instead of stopping at
     * the first match, and the result set is closed before the method returns.
     */
    public static boolean _main_has_column(BA ba, String column) throws Exception {
        boolean found = false;
        SQL.ResultSetWrapper resultSet = new SQL.ResultSetWrapper();
        resultSet.setObject(starter._database.ExecQuery("PRAGMA table_info(main);"));
        while (resultSet.NextRow()) {
            if (resultSet.GetString("name").toLowerCase().equals(column.toLowerCase())) {
                found = true;
            }
        }
        resultSet.Close();
        return found;
    }

    /**
     * Treats two calls less than 1000 ms apart as a double click. Both branches store the current
     * time, so each call is measured against the one just before it. Calls at 0, 600, 1700 and
     * 2300 ms return false, true, false and true; the first call compares with the starting value
     * 0, so it returns false.
     */
    public static boolean _isdoubleclick(BA ba) throws Exception {
        _g_dblclickcurrent = DateTime.getNow();
        long elapsed = _g_dblclickcurrent - _g_dblclicklast;
        boolean isDouble;
        if (elapsed < 1000L) {
            _g_dblclicklast = _g_dblclickcurrent;
            isDouble = true;
        } else {
            _g_dblclicklast = _g_dblclickcurrent;
            isDouble = false;
        }
        return isDouble;
    }

    /**
     * Sets the ticked print image only when a label has been printed; otherwise the button keeps
     * whatever background it had. Gravity 119 is Android's Gravity.FILL, which stretches the
     * bitmap over the whole button.
     */
    public static String _setprintedbackground(BA ba, ButtonWrapper button) throws Exception {
        if (_g_labelprinted) {
            BitmapDrawable drawable = new BitmapDrawable();
            drawable.Initialize(Common.LoadBitmap(File.getDirAssets(), "print-ticked.png").getObject());
            drawable.setGravity(119);
            button.setBackground(drawable.getObject());
        }
        return "";
    }

    /**
     * Works like _setprintedbackground, but the ticked camera image appears whenever
     * _g_returnphotofilename is not empty.
     */
    public static String _setphotobackground(BA ba, ButtonWrapper button) throws Exception {
        if (!_g_returnphotofilename.equals("")) {
            BitmapDrawable drawable = new BitmapDrawable();
            drawable.Initialize(Common.LoadBitmap(File.getDirAssets(), "camera-ticked.png").getObject());
            drawable.setGravity(119);
            button.setBackground(drawable.getObject());
        }
        return "";
    }

    /**
     * Returns true only when a printer MAC is stored and main reports the printer as connected,
     * showing a dialog for the first check that fails. Unlike _printlabel, it neither opens the
     * stream nor sends anything.
     */
    public static boolean _printerready(BA ba) throws Exception {
        boolean ready;
        if (_g_printermac.equals("")) {
            new BetterDialogs();
            BetterDialogs.MsgBox("No Bluetooth Printer",
                    "No Bluetooth Printer Setup. Go to Device Settings and Pair Printer.", "", "", "",
                    Common.LoadBitmap(File.getDirAssets(), "exclamation.png").getObject(), ba);
            ready = false;
        } else {
            if (!main._printerconnected) {
                new BetterDialogs();
                BetterDialogs.MsgBox("Cannot Print",
                        "Check Bluetooth and Printer Switched On!\n\nReturn to Main Screen to Activate Printer.", "",
                        "", "", Common.LoadBitmap(File.getDirAssets(), "exclamation.png").getObject(), ba);
                ready = false;
            } else {
                ready = true;
            }
        }
        return ready;
    }

    /**
     * Looks up the AutoTests row named 'IEC Lead (1m)'. Only when exactly one such row exists and
     * its TestCode is empty does it write a test code into that row; zero or several matches leave
     * the table as it is. The LIKE pattern has no wildcards, so it matches only that name,
     * ignoring ASCII case as SQLite's LIKE does.
     */
    public static String _fix_iec_lead_testcode(BA ba) throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(starter._database.ExecQuery("SELECT ID, TestName, TestCode, TestClass, Position FROM AutoTests WHERE TestName Like 'IEC Lead (1m)'"));
        if (cursor.getRowCount() == 0) {
            cursor.Close();
        } else {
            if (cursor.getRowCount() == 1) {
                cursor.setPosition(0);
                if (cursor.GetString("TestCode").equals("")) {
                    int id = (int) Double.parseDouble(cursor.GetString(""));
                    cursor.Close();
                    String query = "UPDATE AutoTests SET TestCode = ? WHERE ID=" + BA.NumberToString(id);
                    starter._database.ExecNonQuery2(query, Common.ArrayToList(new String[]{""}));
                }
            }
            cursor.Close();
        }
        return "";
    }

    /**
     * Shows a critical dialog and returns false when the field, after _strip_value removes the ohm
     * sign and any < or >, is not a number. "<0.1" passes as 0.1, while "OPEN" fails.
     */
    public static boolean _validate_value(BA ba, EditTextWrapper edit, String fieldName) throws Exception {
        boolean valid;
        if (!Common.IsNumber(_strip_value(ba, edit.getText()))) {
            new BetterDialogs();
            String title = "Invalid " + fieldName;
            String message = "Enter numerical values (can include < or >) in " + fieldName + " field.<BR><BR>Please Amend";
            BetterDialogs.MsgBox(title, message, "", "", "",
                    Common.LoadBitmap(File.getDirAssets(), "critical.png").getObject(), ba);
            valid = false;
        } else {
            valid = true;
        }
        return valid;
    }

    // Removes the ohm sign and any < or > from a result value
    public static String _strip_value(BA ba, String value) throws Exception {
        // For example, "< 0.05Ω" comes back as "0.05": the trim runs last, so the space left where
        // a sign was removed is dropped as well.
        return value.replace(BA.ObjectToString(Character.valueOf(Common.Chr(937))), "").replace("<", "").replace(">", "")
                .trim();
    }

    /**
     * Clears the photo, the notes and the printed flag so the next appliance starts without them;
     * all other appliance fields are kept.
     */
    public static String _clearphotoandnotes(BA ba) throws Exception {
        _g_returnphotofilename = "";
        _g_photopath = "";
        _g_notes = "";
        _g_labelprinted = false;
        return "";
    }

    /**
     * A null value reads as true, so a setting that was never stored counts as on; any other text
     * goes through BA.ObjectToBoolean.
     */
    public static boolean _string_to_boolean(BA ba, String value) throws Exception {
        return value == null ? true : BA.ObjectToBoolean(value);
    }

    /**
     * The value is multiplied by 100 and cut to an int, that int is written as hex, and its last
     * three hex characters go to sf._vvvvv4 with "0", 3 and false before the status's first
     * character is appended. For 0.357 the scaled value is 35.7, which is cut to 35 (hex 23). A
     * scaled value above 9999, meaning a value above 99.99, returns just "0", with no prefix and
     * no status character.
     */
    public static String _create_multi_entry(BA ba, String test, double value, String prefix) throws Exception {
        double scaled = 100.0 * value;
        String entry;
        if (scaled > 9999.0) {
            entry = BA.NumberToString(0);
        } else {
            ByteConverter converter = new ByteConverter();
            stringfunctions sf = new stringfunctions();
            // The string helper is initialised with the process-level BA when one exists, the same
            // way the other helpers here choose their BA.
            sf._initialize(ba.processBA != null ? ba.processBA : ba);
            // IntsToBytes gives four bytes and HexFromBytes writes two characters per byte, so the
            // hex string always has eight characters and the three-character substring always
            // exists.
            String hex = converter.HexFromBytes(converter.IntsToBytes(new int[]{(int) scaled}));
            entry = prefix + sf._vvvvv4(hex.substring(hex.length() - 3, hex.length()), "0", 3, false)
                    + test.substring(0, 1);
        }
        return entry;
    }

    /**
     * Seeds AutoTests with default sequences when the table holds at most one row; a table with
     * two or more rows is left alone, so the defaults are written once. Each row is NULL id, name,
     * test code, class and position, the column order that _fix_iec_lead_testcode selects.
     * Positions 1 to 7 are Class I, 101 to 106 are Class II, and 201 to 208 and 301 to 302 follow.
     */
    public static String _create_default_autotests(BA ba) throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(starter._database.ExecQuery("SELECT * FROM Autotests"));
        if (cursor.getRowCount() > 1) {
            cursor.Close();
        } else {
            cursor.Close();
            Common.ToastMessageShow(BA.ObjectToCharSequence("Creating Default Test Sequences"), false);
            // All inserts share one transaction. If any of them throws, TransactionSuccessful is
            // skipped and EndTransaction rolls every insert back, leaving the table as it was; the
            // error is only logged.
            starter._database.BeginTransaction();
            try {
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"All Equipment 0.1"
                        + BA.ObjectToString(Character.valueOf(Common.Chr(937))) + " 250V Insulation",
                        "", "Class I", BA.NumberToString(1)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"Handheld Portable 0.1"
                        + BA.ObjectToString(Character.valueOf(Common.Chr(937))) + " 500V Insulation",
                        "", "Class I", BA.NumberToString(2)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"Handheld Portable 0.1"
                        + BA.ObjectToString(Character.valueOf(Common.Chr(937))) + " 500V Insulation",
                        "", "Class I", BA.NumberToString(3)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"Moveable / Stationary 0.1"
                        + BA.ObjectToString(Character.valueOf(Common.Chr(937))) + " 500V Insulation",
                        "", "Class I", BA.NumberToString(4)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"Moveable / Stationary 0.1"
                        + BA.ObjectToString(Character.valueOf(Common.Chr(937))) + " 500V Insulation",
                        "", "Class I", BA.NumberToString(5)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"Older Designed Equipment", "", "Class I",
                        BA.NumberToString(6)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"Point To Point", "", "Class I",
                        BA.NumberToString(7)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"All Equip 250V Insulation", "", "Class II",
                        BA.NumberToString(101)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"IT Equipment Portable with Sub Leak", "",
                        "Class II", BA.NumberToString(102)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"500V Insulation", "", "Class II",
                        BA.NumberToString(103)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"500V Insulation", "", "Class II",
                        BA.NumberToString(104)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"500V Insulation / Sub Leak", "", "Class II",
                        BA.NumberToString(105)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"ES1 (SELV) Equipment", "", "Class II",
                        BA.NumberToString(106)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"", "", "",
                        BA.NumberToString(201)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"", "", "",
                        BA.NumberToString(202)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"", "", "",
                        BA.NumberToString(203)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"", "", "",
                        BA.NumberToString(204)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"", "", "",
                        BA.NumberToString(205)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"", "", "",
                        BA.NumberToString(206)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"", "",
                        "", BA.NumberToString(207)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"", "",
                        "", BA.NumberToString(208)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"", "", "", BA.NumberToString(301)}));
                starter._database.ExecNonQuery2("INSERT INTO AutoTests VALUES (NULL, ?, ?, ?, ?)",
                        Common.ArrayToList(new String[]{"", "", "", BA.NumberToString(302)}));
                starter._database.TransactionSuccessful();
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                Common.LogImpl("", Common.LastException(ba).getMessage(), 0);
            }
            starter._database.EndTransaction();
            // The toast module shows its message only when tips are on, in addition to the plain
            // toast shown before the inserts.
            if (_g_showtips.equals(_c_yes)) {
                toast._show(ba, "Adding AutoTests Default Sequences", false);
            }
        }
        return "";
    }

    // Content URI for a file, shared through the app's FileProvider
    public static Object _getfileuri(BA ba, String dir, String fileName) throws Exception {
        JavaObject fileProvider = new JavaObject();
        JavaObject context = new JavaObject();
        context.InitializeContext(ba.processBA != null ? ba.processBA : ba);
        fileProvider.InitializeStatic("androidx.core.content.FileProvider");
        JavaObject file = new JavaObject();
        file.InitializeNewInstance("java.io.File", new Object[]{dir, fileName});
        Object[] args = new Object[3];
        args[0] = context.getObject();
        args[1] = B4AApplication.getPackageName() + ".provider";
        args[2] = file.getObject();
        return fileProvider.RunMethod("getUriForFile", args);
    }

    /**
     * Seeds the Lists table with four built-in batches tagged MyType 1, 3, 14 and 16, each
     * inserted in its own transaction. A failure rolls back only the batch it happened in, and the
     * next batch still runs. Nothing here checks for existing rows; _set_variables calls this only
     * while it is seeding the result lists.
     */
    public static String _create_default_lists(BA ba) throws Exception {
        List items = new List();
        Common.ToastMessageShow(BA.ObjectToCharSequence("Initialising Descriptions and Locations"), false);
        items.Initialize();
        items.AddAll(Common.ArrayToList(new String[]{"COMPUTER", "MONITOR", "", "EXTENSION LEAD", "",
                "", "", "EXTENSION REEL", "KETTLE", "TOASTER", "FRIDGE", "TUMBLE DRIER",
                "WASHING MACHINE", "DISH WASHER", "", "LAMP", "FOOD PROCESSOR", "", "PHONE CHARGER", "MICROWAVE",
                "HOOVER", "VACUUM", "PRESSURE WASHER", "BATTERY CHARGER", "TELEVISION", "PRINTER", "LAPTOP CHARGER",
                "", "CD PLAYER", "AMPLIFIER", "DRILL", "FOOD MIXER", "HAIR STRAIGHTENERS", "TROUSER PRESS",
                "CURLING TONGS", "HAIR DRIER", "SANDWICH TOASTER", "COFFEE MAKER", "", "OVEN", "BLENDER",
                "DVD PLAYER", "BLUE RAY PLAYER", "VHS PLAYER", "CARPET CLEANER", "FAX MACHINE", "ELECTRIC TOOTHBRUSH",
                "CANDY FLOSS MAKER", "POP CORN MAKER", "BREAD MAKER", "DEEP FAT FRYER", "GRILL", "INFRA RED OVEN",
                "CARVING KNIFE", "COFFEE GRINDER", "", "SANDER", "CIRCULAR SAW", "ANGLE GRINDER", "FREEZER",
                "FRIDGE FREEZER", "INSPECTION LAMP", "AQUARIUM PUMP", "FAN HEATER", "OIL FILLED HEATER",
                "ELECTRIC FIRE", "WASHER DRIER", "DEHUMIDIFIER", "AIR CONDITIONER", "SLICER", "JUICER", "STAND MIXER",
                "STRIMMER", "LAWN MOWER", "HEDGE TRIMMER", "SHREDDER", "ANGLEPOISE LAMP", "BEDSIDE LAMP",
                "STANDARD LAMP", "ACTIFRIER", "SHAVER", "", "", "COMPRESSOR", "PLANER", "ROUTER",
                "JOINTER", "SPRAY GUN", "WALL PAPER STRIPPER", "", "", "CHRISTMAS TREE LIGHTS",
                "CLOCK", "RADIO", "ELECTRIC BLANKET", "AIR PURIFIER", "HUMIDIFIER", "LEAF BLOWER", "IRON"}));
        starter._database.BeginTransaction();
        try {
            // Each row is a NULL id, the MyType tag and the text; the loop runs from 0 to size
            // minus one, so an empty list inserts nothing.
            int last = items.getSize() - 1;
            for (int index = 0; index <= last; index++) {
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(1), BA.ObjectToString(items.Get(index))}));
            }
            starter._database.TransactionSuccessful();
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.LogImpl("", Common.LastException(ba).getMessage(), 0);
        }
        starter._database.EndTransaction();
        // Re-initialising empties the list before the next names are added. Without it, the
        // previous batch would be inserted again under the new type.
        items.Initialize();
        items.AddAll(Common.ArrayToList(new String[]{"ANNEXE", "ASSEMBLY ROOM", "BAR", "BASEMENT", "BEDROOM",
                "BOARDROOM", "BOILER ROOM", "CABIN", "CAFETERIA", "CAFE", "CELLAR", "CHAMBERS", "CLEAN ROOM",
                "CLASSROOM", "CONFERENCE ROOM", "CONSERVATORY", "ENGINE ROOM", "FIRST AID ROOM", "FITTING ROOM",
                "GARAGE", "GUEST ROOM", "", "HALL", "HOSPITAL ROOM", "HOTEL ROOM", "KITCHEN", "LIBRARY", "LOBBY",
                "LOCKER ROOM", "LOFT", "LOUNGE", "MAIL ROOM", "MAIN OFFICE", "MEDICAL CENTRE", "NURSERY", "OFFICE",
                "PANIC ROOM", "PANTRY", "PLAY ROOM", "PRINTER ROOM", "RECEPTION", "RECREATION ROOM", "RECYCLING ROOM",
                "ROOM", "SERVER ROOM", "SHED", "SHOP FLOOR", "STUDIO", "STUDY", "THEATRE", "UTILITY ROOM",
                "WAITING ROOM", "WORKSHOP"}));
        starter._database.BeginTransaction();
        try {
            int last = items.getSize() - 1;
            for (int index = 0; index <= last; index++) {
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(3), BA.ObjectToString(items.Get(index))}));
            }
            starter._database.TransactionSuccessful();
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.LogImpl("", Common.LastException(ba).getMessage(), 0);
        }
        starter._database.EndTransaction();
        items.Initialize();
        items.AddAll(Common.ArrayToList(new String[]{"PHILIPS", "SAMSUNG", "SHARP", "MORPHY RICHARDS", "HEWLETT PACKARD",
                "", "BREVILLE", "DYSON", "XEROX", "PANASONIC", "", "INDESIT", "ZANUSSI", "BOSCH", "", "TEFAL",
                "", "SONY", "CLAIROL", "SWAN", "HITACHI", "KENWOOD", "", "BABYLISS", "ACER", "ASUS", "TOSHIBA",
                "LENOVO", "ROWENTA", "GOODMANS", "MIELE", "NEFF", "", "HOOVER", "KARCHER", "MOULINEX", "NEW WORLD",
                "CANNON", "EPSON", "BROTHER", "LEXMARK", "", "BUSH", "LOGIK", "", "ARISTON", "COOK AND LEWIS",
                "ELECTROLUX", "MATSUI", "RUSSEL HOBBS", "SMEG", "WHIRLPOOL", "DELONGHI", "", "SIEMENS", "BELLING",
                "CANDY", "FLYMO", "QUALCAST", "RYOBI", "MACHITA", "DEWALT", "BLACK AND DECKER"}));
        starter._database.BeginTransaction();
        try {
            int last = items.getSize() - 1;
            for (int index = 0; index <= last; index++) {
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(14), BA.ObjectToString(items.Get(index))}));
            }
            starter._database.TransactionSuccessful();
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.LogImpl("", Common.LastException(ba).getMessage(), 0);
        }
        starter._database.EndTransaction();
        items.Initialize();
        // This last batch of seven entries goes in under MyType 16.
        items.AddAll(Common.ArrayToList(new String[]{"", "", "", "", "", "", ""}));
        starter._database.BeginTransaction();
        try {
            int last = items.getSize() - 1;
            for (int index = 0; index <= last; index++) {
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(16), BA.ObjectToString(items.Get(index))}));
            }
            starter._database.TransactionSuccessful();
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.LogImpl("", Common.LastException(ba).getMessage(), 0);
        }
        starter._database.EndTransaction();
        return "";
    }

    /**
     * Deletes the appliance row, then its Results rows by MainKeyId. The two statements run one
     * after the other, outside a transaction.
     */
    public static String _delete_appliance(BA ba, int id) throws Exception {
        String deleteMain = "DELETE FROM Main WHERE ID=" + BA.NumberToString(id);
        starter._database.ExecNonQuery(deleteMain);
        String deleteResults = "DELETE FROM results WHERE MainKeyId=" + BA.NumberToString(id);
        starter._database.ExecNonQuery(deleteResults);
        return "";
    }

    /**
     * Deletes only the Results rows whose MainKeyId is id and keeps the Main row itself.
     */
    public static String _deleteresults(BA ba, int id) throws Exception {
        String deleteResults = "DELETE FROM results WHERE MainKeyId=" + BA.NumberToString(id);
        starter._database.ExecNonQuery(deleteResults);
        return "";
    }

    public static String _get_multi_status(BA ba, String entry) throws Exception {
        return "";
    }

    public static double _get_multi_value(BA ba, String entry) throws Exception {
        return 0.0;
    }

    /**
     * Maps the device's API level to a release number using a fixed table for levels 1 to 29, so
     * API 28 gives 9.0 and API 23 gives 6.0. A level above the last key is logged and returned as
     * the API number itself, so API 33 returns 33.0.
     */
    public static double _getandroidversionnumber(BA ba) throws Exception {
        double androidVersionNumber;
        try {
            Map androidVersions = new Map();
            androidVersions.Initialize();
            androidVersions.Put(1, "1");
            androidVersions.Put(2, "1.1");
            androidVersions.Put(3, "1.5");
            androidVersions.Put(4, "1.6");
            androidVersions.Put(5, "2.0");
            androidVersions.Put(6, "2.1");
            androidVersions.Put(7, "2.1");
            androidVersions.Put(8, "2.2");
            androidVersions.Put(9, "2.3");
            androidVersions.Put(10, "2.3");
            androidVersions.Put(11, "3.0");
            androidVersions.Put(12, "3.1");
            androidVersions.Put(13, "3.2");
            androidVersions.Put(14, "4.0");
            androidVersions.Put(15, "4.0");
            androidVersions.Put(16, "4.1");
            androidVersions.Put(17, "4.2");
            androidVersions.Put(18, "4.3");
            androidVersions.Put(19, "4.4");
            androidVersions.Put(20, "4.4");
            androidVersions.Put(21, "5.0");
            androidVersions.Put(22, "5.1");
            androidVersions.Put(23, "6.0");
            androidVersions.Put(24, "7.0");
            androidVersions.Put(25, "7.1");
            androidVersions.Put(26, "8.0");
            androidVersions.Put(27, "8.1");
            androidVersions.Put(28, "9.0");
            androidVersions.Put(29, "10.0");
            new Phone();
            int sdkVersion = Phone.getSdkVersion();
            String version = BA.ObjectToString(androidVersions.Get(sdkVersion));
            // GetKeyAt(size - 1) returns 29, the last key added, because a B4A Map keeps keys in
            // insertion order.
            if (sdkVersion > BA.ObjectToNumber(androidVersions.GetKeyAt(androidVersions.getSize() - 1))) {
                Common.LogImpl("",
                        "A newer API is installed (api=" + BA.NumberToString(sdkVersion)
                        + "). Please update 'GetSDKVersion' function", 0);
                Common.LogImpl("",
                        "Check this link: http://developer.android.com/guide/topics/manifest/uses-sdk-element.html", 0);
                androidVersionNumber = sdkVersion;
            } else {
                androidVersionNumber = Double.parseDouble(version);
            }
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(ba)), 0);
            androidVersionNumber = Double.parseDouble("error");
        }
        return androidVersionNumber;
    }

    /**
     * Returns the Email column of the current customer's row, or an empty string when no row has
     * that id, such as while the sentinel id is current.
     */
    public static String _getcustomeremail(BA ba) throws Exception {
        String email = "";
        SQL.CursorWrapper curCust = new SQL.CursorWrapper();
        curCust.setObject(starter._database.ExecQuery("SELECT * FROM Customers WHERE ID="
                + BA.NumberToString(_g_currentcustid)));
        if (curCust.getRowCount() > 0) {
            curCust.setPosition(0);
            email = curCust.GetString("Email");
        }
        curCust.Close();
        return email;
    }

    /**
     * Counts every Main row across all customers by opening the full result rather than asking for
     * COUNT(*).
     */
    public static int _counttests(BA ba) throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(starter._database.ExecQuery("SELECT * FROM Main"));
        int rowCount = cursor.getRowCount();
        cursor.Close();
        return rowCount;
    }

    // Test date plus the retest period in months, as dd-MM-yyyy; a fraction of a month is that part of
    // 30 days, as SQLite's date() counts it for the calendar's retest dates
    public static String _addmonthstodate(BA ba, String testDate, String months) throws Exception {
        String retestDate;
        // A period that is not numeric gives the text "No Date" instead of a date.
        if (!Common.IsNumber(months)) {
            retestDate = "No Date";
        } else {
            dateutils._period period = new dateutils._period();
            try {
                // DateTime's date format is shared by the whole process. It is set to the stored
                // "yyyy-MM-dd HH:mm" form for parsing and left at "dd-MM-yyyy" on success, so any
                // later DateTime.Date or DateParse call sees that format unless it sets its own.
                DateTime.setDateFormat("yyyy-MM-dd HH:mm");
                long ticks = DateTime.DateParse(testDate);
                // The whole months go through dateutils._addperiod, and the fraction is added as
                // that share of 30 days in ticks. "1.5" adds one calendar month and then 15 days.
                // "0.25" adds 0 months and 7.5 days, which the date-only output shows as 7 or 8
                // days later depending on the time of the test.
                period.Months = (int) Double.parseDouble(months);
                long retestTicks = dateutils._addperiod(ba, ticks, period)
                        + (long) ((Double.parseDouble(months) - period.Months) * 30 * DateTime.TicksPerDay);
                DateTime.setDateFormat("dd-MM-yyyy");
                retestDate = DateTime.Date(retestTicks);
            } catch (Exception e) {
                (ba.processBA != null ? ba.processBA : ba).setLastException(e);
                retestDate = "";
            }
        }
        return retestDate;
    }

    /**
     * Converts a stored "yyyy-MM-dd HH:mm" date to "dd-MM-yyyy" and returns an empty string if it
     * does not parse. Like _addmonthstodate, it changes the process-wide DateTime format as a side
     * effect.
     */
    public static String _formatdate(BA ba, String testDate) throws Exception {
        String formatted;
        try {
            DateTime.setDateFormat("yyyy-MM-dd HH:mm");
            long ticks = DateTime.DateParse(testDate);
            DateTime.setDateFormat("dd-MM-yyyy");
            formatted = DateTime.Date(ticks);
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            formatted = "";
        }
        return formatted;
    }

    /**
     * Lays out the header across the top 7% of the screen height: a full-width bar, the logo from
     * 3% of the width at 30% wide, the title starting at the logo's width and 59% wide, and a
     * square icon. On a 1000 px wide screen the logo is 300 px wide, the title runs from 300 to
     * 890 px and the icon starts at 880 px.
     */
    public static String _layoutheader(BA ba, ImageViewWrapper headerBar, ImageViewWrapper headerLogo,
            LabelWrapper titleLabel, String title, ImageViewWrapper headerIcon) throws Exception {
        headerBar.setBitmap(Common.LoadBitmap(File.getDirAssets(), "header_pixel.png").getObject());
        headerLogo.setBitmap(Common.LoadBitmap(File.getDirAssets(), "header_logo.png").getObject());
        headerBar.setTop(Common.PerYToCurrent(0.0F, ba));
        headerBar.setLeft(Common.PerXToCurrent(0.0F, ba));
        headerBar.setWidth(Common.PerXToCurrent(100.0F, ba));
        headerBar.setHeight(Common.PerYToCurrent(7.0F, ba));
        headerLogo.setTop(Common.PerYToCurrent(0.0F, ba));
        headerLogo.setLeft(Common.PerXToCurrent(3.0F, ba));
        headerLogo.setWidth(Common.PerXToCurrent(30.0F, ba));
        headerLogo.setHeight(Common.PerYToCurrent(7.0F, ba));
        titleLabel.setTop(Common.PerYToCurrent(0.0F, ba));
        // getWidth reads back the pixel width set just above, so the logo has to be sized before
        // this line runs.
        titleLabel.setLeft(headerLogo.getWidth() + Common.PerXToCurrent(0.0F, ba));
        titleLabel.setWidth(Common.PerXToCurrent(59.0F, ba));
        titleLabel.setHeight(Common.PerYToCurrent(7.0F, ba));
        titleLabel.setText(BA.ObjectToCharSequence(title));
        titleLabel.setTextColor((int) _c_text_head_col);
        titleLabel.setTextSize(_c_text_head_size);
        headerIcon.setTop(Common.PerYToCurrent(0.0F, ba));
        headerIcon.setLeft(headerLogo.getWidth() + Common.PerXToCurrent(58.0F, ba));
        // The width uses PerY, the same as the height, so the icon stays square whatever the
        // screen's shape.
        headerIcon.setWidth(Common.PerYToCurrent(7.0F, ba));
        headerIcon.setHeight(Common.PerYToCurrent(7.0F, ba));
        return "";
    }

    /**
     * If any of the seven visual check fields contains "Fail" (case-sensitive), the whole
     * inspection counts as failed. The fields are joined before the search, so an empty field adds
     * nothing.
     */
    public static boolean _visualinspectionfailed(BA ba) throws Exception {
        return (_g_vissocket + _g_visplug + _g_visswitch + _g_visflex + _g_visbody + _g_visenvironment
                + _g_viscontinueduse).contains("Fail");
    }

    /**
     * Returns true only when the characters at index 1, 4 and 8 of data are all "0". The later
     * checks read one character each at index 13 and 15, so data must be at least 16 characters
     * long or substring throws StringIndexOutOfBoundsException.
     */
    public static boolean _isvisualonlytest(BA ba, String data) throws Exception {
        boolean firstZero = data.substring(1, 2).equals("0");
        boolean secondZero = !data.substring(4, 5).equals("0") ? false : firstZero;
        boolean thirdZero = !data.substring(8, 9).equals("0") ? false : secondZero;
        boolean fourthSet = data.substring(13, 14).equals("") ? false : thirdZero;
        return !data.substring(15, 16).equals("") ? fourthSet : false;
    }

    /**
     * Loads the single Config row into the settings fields, gives each field that is stored empty
     * a default, and logs the result. setPosition(0) needs at least one row, so Config must be
     * seeded before this runs. Spare1 and Spare2 hold the numeric-keyboard and
     * screen-sleep-warning settings, the same mapping that _save_config writes back.
     */
    public static String _load_config(BA ba) throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(starter._database.ExecQuery("Select * from Config"));
        cursor.setPosition(0);
        _g_printermacstore = cursor.GetString("PrinterMAC");
        _g_showtips = cursor.GetString("ShowTips");
        _g_photoquality = cursor.GetString("PhotoQuality");
        _g_textupper = cursor.GetString("TextUpper");
        _g_autostatus = cursor.GetString("AutoStatus");
        _g_extrainfo = cursor.GetString("ExtraInfo");
        _g_blankappid = cursor.GetString("BlankAppId");
        _g_colourscheme = cursor.GetString("ColourScheme");
        _g_extbarcode = cursor.GetString("ExtBarcode");
        _g_cleardesc = cursor.GetString("ClearDesc");
        _g_skipleak = cursor.GetString("SkipLeak");
        _g_autoresult = cursor.GetString("AutoResult");
        _g_highlight = cursor.GetString("Highlight");
        _g_selectval = cursor.GetString("SelectValues");
        _g_visualcop4 = cursor.GetString("VisualCOP");
        _g_saveafterprint = cursor.GetString("SaveAfterPrint");
        _g_buttontab = cursor.GetString("ButtonTab");
        _g_numkeybappid = cursor.GetString("Spare1");
        _g_sleepwarn = cursor.GetString("Spare2");
        cursor.Close();
        // The defaults change only the fields in memory; they reach the database the next time
        // _save_config runs. Most defaults are _c_yes or _c_no, the photo quality default is "10",
        // and the colour scheme default is "1".
        if (_g_showtips.equals("")) {
            _g_showtips = _c_yes;
        }
        if (_g_photoquality.equals("")) {
            _g_photoquality = "10";
        }
        if (_g_textupper.equals("")) {
            _g_textupper = _c_yes;
        }
        if (_g_autostatus.equals("")) {
            _g_autostatus = _c_yes;
        }
        if (_g_extrainfo.equals("")) {
            _g_extrainfo = _c_no;
        }
        if (_g_blankappid.equals("")) {
            _g_blankappid = _c_no;
        }
        if (_g_colourscheme.equals("")) {
            _g_colourscheme = BA.NumberToString(1);
        }
        if (_g_extbarcode.equals("")) {
            _g_extbarcode = _c_no;
        }
        if (_g_cleardesc.equals("")) {
            _g_cleardesc = _c_yes;
        }
        if (_g_skipleak.equals("")) {
            _g_skipleak = _c_no;
        }
        if (_g_autoresult.equals("")) {
            _g_autoresult = _c_no;
        }
        if (_g_highlight.equals("")) {
            _g_highlight = _c_yes;
        }
        if (_g_selectval.equals("")) {
            _g_selectval = _c_no;
        }
        if (_g_visualcop4.equals("")) {
            _g_visualcop4 = _c_no;
        }
        if (_g_saveafterprint.equals("")) {
            _g_saveafterprint = _c_no;
        }
        if (_g_buttontab.equals("")) {
            _g_buttontab = "";
        }
        if (_g_numkeybappid.equals("")) {
            _g_numkeybappid = _c_no;
        }
        if (_g_sleepwarn.equals("")) {
            _g_sleepwarn = _c_yes;
        }
        // Colour -16776961 is Colors.Blue, used for every settings log line in this method.
        Common.LogImpl("", "---------------------------------------", -16776961);
        Common.LogImpl("", "   SYSTEM SETTINGS", -16776961);
        Common.LogImpl("", "---------------------------------------", -16776961);
        Common.LogImpl("", "Printer MAC: " + _g_printermac, -16776961);
        Common.LogImpl("", "Show Tips: " + _g_showtips, -16776961);
        Common.LogImpl("", "Photo Quality: " + _g_photoquality, -16776961);
        Common.LogImpl("", "Text To Upper: " + _g_textupper, -16776961);
        Common.LogImpl("", "Auto Status: " + _g_autostatus, -16776961);
        Common.LogImpl("", "Extra Info: " + _g_extrainfo, -16776961);
        Common.LogImpl("", "Blank App Id: " + _g_blankappid, -16776961);
        Common.LogImpl("", "Colour Scheme: " + _g_colourscheme, -16776961);
        Common.LogImpl("", "External Barcode: " + _g_extbarcode, -16776961);
        Common.LogImpl("", "Clear Description: " + _g_cleardesc, -16776961);
        Common.LogImpl("", "Skip Leakage: " + _g_skipleak, -16776961);
        Common.LogImpl("", "Auto Result: " + _g_autoresult, -16776961);
        Common.LogImpl("", "Highlight Fields: " + _g_highlight, -16776961);
        Common.LogImpl("", "Select Res Values: " + _g_selectval, -16776961);
        Common.LogImpl("", "Enable Visual COP4: " + _g_visualcop4, -16776961);
        Common.LogImpl("", "Save After Print: " + _g_saveafterprint, -16776961);
        Common.LogImpl("", "Buttons Tab: " + _g_buttontab, -16776961);
        Common.LogImpl("", "AppId Num Keyboard: " + _g_numkeybappid, -16776961);
        Common.LogImpl("", "Screen Sleep Warning: " + _g_sleepwarn, -16776961);
        return "";
    }

    /**
     * Loads the single Settings row. A non-empty LastCustomer becomes _g_currentcustid, restoring
     * the customer that _save_settings stored; an empty one leaves the current id as it was.
     */
    public static String _load_settings(BA ba) throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(starter._database.ExecQuery("Select * from Settings"));
        cursor.setPosition(0);
        _g_yourcompany = cursor.GetString("Company");
        _g_yourengineer = cursor.GetString("Engineer");
        _g_patserial = cursor.GetString("PATSerial");
        _g_yourphone = cursor.GetString("Phone");
        _g_yourlogo = cursor.GetString("Logo");
        if (!cursor.GetString("LastCustomer").equals("")) {
            // Parsing through double accepts both "12" and "12.0", and the cast then drops any
            // fraction.
            _g_currentcustid = (int) Double.parseDouble(cursor.GetString("LastCustomer"));
        }
        _g_labeltoprint = cursor.GetString("LabelToPrint");
        _g_printer = cursor.GetString("Printer");
        cursor.Close();
        Common.LogImpl("", "---------------------------------------", -16776961);
        Common.LogImpl("", "   LABEL SETTINGS", -16776961);
        Common.LogImpl("", "---------------------------------------", -16776961);
        Common.LogImpl("", "Company: " + _g_yourcompany, -16776961);
        Common.LogImpl("", "Engineer: " + _g_yourengineer, -16776961);
        Common.LogImpl("", "PatSerial: " + _g_patserial, -16776961);
        Common.LogImpl("", "Phone: " + _g_yourphone, -16776961);
        Common.LogImpl("", "Logo: " + _g_yourlogo, -16776961);
        Common.LogImpl("", "Last Customer: " + BA.NumberToString(_g_currentcustid), -16776961);
        Common.LogImpl("", "Label: " + _g_labeltoprint, -16776961);
        Common.LogImpl("", "Printer: " + _g_printer, -16776961);
        return "";
    }

    /**
     * Loads the single PatSettings row and fills in defaults: beep on fail, visual-only overall
     * status and the device check default to _c_yes, and the pause between tests and voice default
     * to _c_no. The SSID is kept as stored, even when it is empty.
     */
    public static String _load_smartpatsettings(BA ba) throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(starter._database.ExecQuery("Select * from PatSettings"));
        cursor.setPosition(0);
        _g_beeponfail = cursor.GetString("BeepOnFail");
        _g_pausebetweentests = cursor.GetString("PauseBetweenTests");
        _g_smartpatssid = cursor.GetString("SmartPatSSID");
        _g_overallvisualonly = cursor.GetString("OverallVisualOnly");
        _g_voice = cursor.GetString("Voice");
        _g_checkdut = cursor.GetString("CheckDUT");
        cursor.Close();
        if (_g_beeponfail.equals("")) {
            _g_beeponfail = _c_yes;
        }
        if (_g_pausebetweentests.equals("")) {
            _g_pausebetweentests = _c_no;
        }
        if (_g_overallvisualonly.equals("")) {
            _g_overallvisualonly = _c_yes;
        }
        if (_g_voice.equals("")) {
            _g_voice = _c_no;
        }
        if (_g_checkdut.equals("")) {
            _g_checkdut = _c_yes;
        }
        Common.LogImpl("", "---------------------------------------", -16776961);
        Common.LogImpl("", "   SMARTPAT SETTINGS", -16776961);
        Common.LogImpl("", "---------------------------------------", -16776961);
        Common.LogImpl("", "BeepOnFail: " + _g_beeponfail, -16776961);
        Common.LogImpl("", "PauseBetweenTests: " + _g_pausebetweentests, -16776961);
        Common.LogImpl("", "SmartPatSSID: " + _g_smartpatssid, -16776961);
        Common.LogImpl("", "OverallVisualOnly: " + _g_overallvisualonly, -16776961);
        Common.LogImpl("", "CheckDUT: " + _g_checkdut, -16776961);
        Common.LogImpl("", "Voice: " + _g_voice, -16776961);
        return "";
    }

    /**
     * Logs the count and then each recognised word. With an empty list only the count is logged,
     * because the loop runs from 0 to -1.
     */
    public static String _log_words_heard(BA ba, List words) throws Exception {
        Common.LogImpl("", "Count Of Words: " + BA.NumberToString(words.getSize()), 0);
        int last = words.getSize() - 1;
        for (int index = 0; index <= last; index++) {
            Common.LogImpl("", "Word Heard: " + BA.ObjectToString(words.Get(index)), 0);
        }
        return "";
    }

    /**
     * A flat panel background in the alternate panel colour with no corner radius and a 1 dip
     * border. Initialize2 takes the colour, corner radius, border width and border colour, in that
     * order.
     */
    public static ColorDrawable _altpaneldrawable(BA ba) throws Exception {
        ColorDrawable drawable = new ColorDrawable();
        drawable.Initialize2(_c_alt_pnl_col, Common.DipToCurrent(0), Common.DipToCurrent(1), _c_alt_pnl_brd_col);
        return drawable;
    }

    /**
     * Uses the same colours as _altpaneldrawable, with a 5 dip corner radius and a 2 dip border.
     */
    public static ColorDrawable _panel_rounded_border(BA ba) throws Exception {
        ColorDrawable drawable = new ColorDrawable();
        drawable.Initialize2(_c_alt_pnl_col, Common.DipToCurrent(5), Common.DipToCurrent(2), _c_alt_pnl_brd_col);
        return drawable;
    }

    /**
     * The standard button gradient, running top to bottom from the lighter to the darker colour.
     * isDarkTheme swaps the teal pair for a blue pair. The corners are 7 dip, against 5 dip on the
     * pass, fail, skip and toggle gradients.
     */
    public static GradientDrawable _greengradient(BA ba) throws Exception {
        GradientDrawable drawable = new GradientDrawable();
        int[] colours = new int[2];
        if (!isDarkTheme) {
            colours[0] = Colors.RGB(47, 154, 146);
            colours[1] = Colors.RGB(8, 108, 100);
        } else {
            colours[0] = Colors.RGB(16, 175, 237);
            colours[1] = Colors.RGB(5, 127, 174);
        }
        drawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), colours);
        drawable.setCornerRadius(Common.DipToCurrent(7));
        return drawable;
    }

    /**
     * -65536 is Colors.Red. The ViewsSetting library sets the colour of the EditText's cursor
     * drawable.
     */
    public static String _set_cursor_colour(BA ba, EditTextWrapper edit) throws Exception {
        new ViewsSetting();
        EditText editText = edit.getObject();
        ViewsSetting.setCursorDrawableColor(editText, -65536);
        return "";
    }

    /**
     * A red top-to-bottom gradient with 5 dip corners, used as the background for a failed status.
     */
    public static GradientDrawable _fail_gradient(BA ba) throws Exception {
        GradientDrawable drawable = new GradientDrawable();
        int[] colours = new int[2];
        colours[0] = Colors.RGB(238, 15, 15);
        colours[1] = Colors.RGB(107, 1, 1);
        drawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), colours);
        drawable.setCornerRadius(Common.DipToCurrent(5));
        return drawable;
    }

    /**
     * When not pressed, the colours match the light-theme pair of _greengradient; when pressed, a
     * darker pair of the same hue is used.
     */
    public static GradientDrawable _toggle_gradient(BA ba, boolean pressed) throws Exception {
        GradientDrawable drawable = new GradientDrawable();
        int[] colours = new int[2];
        if (!pressed) {
            colours[0] = Colors.RGB(47, 154, 146);
            colours[1] = Colors.RGB(8, 108, 100);
        } else {
            colours[0] = Colors.RGB(23, 77, 73);
            colours[1] = Colors.RGB(4, 54, 50);
        }
        drawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), colours);
        drawable.setCornerRadius(Common.DipToCurrent(5));
        return drawable;
    }

    public static GradientDrawable _greygradient(BA ba) throws Exception {
        GradientDrawable drawable = new GradientDrawable();
        int[] colours = new int[2];
        colours[0] = Colors.RGB(130, 130, 130);
        colours[1] = Colors.RGB(95, 95, 95);
        drawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), colours);
        drawable.setCornerRadius(Common.DipToCurrent(7));
        return drawable;
    }

    /**
     * A green gradient for a passed status, with 5 dip corners.
     */
    public static GradientDrawable _passgradient(BA ba) throws Exception {
        GradientDrawable drawable = new GradientDrawable();
        int[] colours = new int[2];
        colours[0] = Colors.RGB(82, 208, 39);
        colours[1] = Colors.RGB(47, 125, 20);
        drawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), colours);
        drawable.setCornerRadius(Common.DipToCurrent(5));
        return drawable;
    }

    /**
     * A light grey gradient for a skipped status, with 5 dip corners.
     */
    public static GradientDrawable _skip_gradient(BA ba) throws Exception {
        GradientDrawable drawable = new GradientDrawable();
        int[] colours = new int[2];
        colours[0] = Colors.RGB(221, 225, 231);
        colours[1] = Colors.RGB(160, 162, 162);
        drawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), colours);
        drawable.setCornerRadius(Common.DipToCurrent(5));
        return drawable;
    }

    /**
     * -1 is Colors.White, with a 1 dip corner radius.
     */
    public static ColorDrawable _white_background(BA ba) throws Exception {
        ColorDrawable drawable = new ColorDrawable();
        drawable.Initialize(-1, Common.DipToCurrent(1));
        return drawable;
    }

    /**
     * White with 5 dip corners; every styled EditText gets this background.
     */
    public static ColorDrawable _editbackground(BA ba) throws Exception {
        ColorDrawable drawable = new ColorDrawable();
        drawable.Initialize(-1, Common.DipToCurrent(5));
        return drawable;
    }

    /**
     * Opaque pale yellow with 5 dip corners.
     */
    public static ColorDrawable _highlightbackground(BA ba) throws Exception {
        ColorDrawable drawable = new ColorDrawable();
        drawable.Initialize(Colors.ARGB(255, 253, 252, 199), Common.DipToCurrent(5));
        return drawable;
    }

    /**
     * Checks the NFC hardware flag first and then the switched-on flag, showing a critical dialog
     * and returning false for the first that fails. Both are stored flags, not live queries, and
     * nothing in this module sets them true, so they must be set before this runs.
     */
    public static boolean _nfc_available(BA ba) throws Exception {
        boolean available;
        if (!_g_hasnfc) {
            new BetterDialogs();
            BetterDialogs.MsgBox("No NFC", "Cannot Proceed, Your device doesn't support NFC.", "", "", "",
                    Common.LoadBitmap(File.getDirAssets(), "critical.png").getObject(), ba);
            available = false;
        } else if (!_g_nfcswitchedon) {
            new BetterDialogs();
            BetterDialogs.MsgBox("NFC Switched Off",
                    "Cannot Proceed, You must turn on NFC in Settings on your device and re start this App.",
                    "", "", "", Common.LoadBitmap(File.getDirAssets(), "critical.png").getObject(), ba);
            available = false;
        } else {
            available = true;
        }
        return available;
    }

    public static String _shownospeechdialog(BA ba) throws Exception {
        new BetterDialogs();
        BetterDialogs.MsgBox("No Speech Recognition",
                "No Speech Recognition.\n\nYou may need to set up google voice typing and install offline speech recognition languages on this device!",
                "", "", "", Common.LoadBitmap(File.getDirAssets(), "information.png").getObject(), ba);
        return "";
    }

    /**
     * Removes "heidi" and then every space, so "heidi 1 5" comes back as "15". The cleaned text is
     * logged before it is returned.
     */
    public static String _clean_heard_text(BA ba, String heard) throws Exception {
        String cleaned = heard.replace("heidi", "").trim().replace("", "").trim().replace("", "").trim().replace(" ", "");
        Common.LogImpl("", "RAW " + cleaned, 0);
        return cleaned;
    }

    /**
     * Maps a spoken fuse rating to its index in a fixed list ordered 13, 10, 7, 5, 3, 2, 1, 16,
     * 20, 32, 40, 45, 50, so index 0 is 13. The words "fuse", "rating" and "amps" are removed
     * first, so "fuse rating 5 amps" gives "5" and index 3. A rating not in the list returns 0,
     * the same index as 13.
     */
    public static int _fuseindexfromwords(BA ba, String heard) throws Exception {
        List fuses = new List();
        fuses.Initialize();
        fuses.AddAll(Common.ArrayToList(new String[]{"13", "10", "7", "5", "3", "2", "1", "16", "20", "32", "40", "45",
                "50", ""}));
        String rating = heard.replace("fuse", "").replace("rating", "").replace("amps", "").trim();
        Common.LogImpl("", "FUSE " + BA.NumberToString(fuses.IndexOf(rating)) + "  RAW " + rating, 0);
        return fuses.IndexOf(rating) > -1 ? fuses.IndexOf(rating) : 0;
    }

    // Turns the words heard after a keyword into a numeric value, mapping common mishearings
    public static String _heard_value(BA ba, String heard, String keyword) throws Exception {
        String spoken = heard.replace(keyword, "").trim();
        String value;
        if (spoken.equals("")) {
            value = "2";
        } else if (spoken.equals("too")) {
            value = "2";
        } else if (spoken.equals("for")) {
            value = "4";
        } else if (spoken.equals("")) {
            value = "6";
        } else if (spoken.equals("")) {
            value = "40";
        } else if (spoken.equals("haiti")) {
            value = "80";
        } else if (!keyword.equals("continuity") && !keyword.equals("earth") || !spoken.contains("out of range")) {
            if (spoken.contains("greater than")) {
                spoken = spoken.replace("greater than", "").trim();
                if (Common.IsNumber(spoken)) {
                    return ">" + spoken;
                }
            } else if (spoken.contains("less than")) {
                spoken = spoken.replace("less than", "").trim();
                if (Common.IsNumber(spoken)) {
                    return "<" + spoken;
                }
            }
            // Any other text is used with its spaces removed, so "0 5" becomes "05". If the result
            // is still not a number, as with "twenty" or "greater than twenty", the empty string
            // tells the caller that no usable value was heard.
            value = spoken.replace(" ", "");
            if (!Common.IsNumber(value)) {
                value = "";
            }
        } else {
            value = "19.99";
        }
        return value;
    }

    /**
     * Finds the retest period spoken after "electrical period" or "visual period" and returns its
     * index in _g_retestperiodslist, which _set_variables must have filled. "electrical period 12"
     * gives "12", which is index 8, and "visual period too" gives "2", which is index 4. Only an
     * index above 0 is accepted, so 0 is also what the caller gets when nothing matched.
     */
    public static int _heard_period_index(BA ba, String heard, boolean electrical) throws Exception {
        int index = 0;
        if (electrical) {
            // A full stop after "electrical" is treated as the word "period", so both forms match
            // the keyword.
            String phrase = heard.replace("electrical .", "electrical period");
            if (!_heard_value(ba, phrase, "electrical period").equals("")
                    && _g_retestperiodslist.IndexOf(_heard_value(ba, phrase, "electrical period")) > 0) {
                index = _g_retestperiodslist.IndexOf(_heard_value(ba, phrase, "electrical period"));
            }
        } else {
            String phrase = heard.replace("visual .", "visual period");
            if (!_heard_value(ba, phrase, "visual period").equals("")
                    && _g_retestperiodslist.IndexOf(_heard_value(ba, phrase, "visual period")) > 0) {
                index = _g_retestperiodslist.IndexOf(_heard_value(ba, phrase, "visual period"));
            }
        }
        return index;
    }

    /**
     * Shows the dialog only when granted is false; a granted permission returns without any
     * message. The dialog text is the caller's message with a hint about the app's Android
     * settings added.
     */
    public static String _showpermissiondenied(BA ba, boolean granted, String message) throws Exception {
        new BetterDialogs();
        if (!granted) {
            String text = message + "<BR><BR>Go to Android Settings for this App to re-enable.";
            BetterDialogs.MsgBox("Permission Denied", text, "", "", "",
                    Common.LoadBitmap(File.getDirAssets(), "critical.png").getObject(), ba);
        }
        return "";
    }

    /**
     * Prints the current appliance's label, or the stored label fields when reprint is true. It
     * clears _g_labelprinted at the start and sets it again only after the job has been handed on,
     * so each early exit (no printer, not connected, refused label) leaves it false.
     */
    public static String _printlabel(BA ba, boolean reprint) throws Exception {
        new BetterDialogs();
        _g_labelprinted = false;
        if (_g_printermac.equals("")) {
            BetterDialogs.MsgBox("No Bluetooth Printer", "No Bluetooth Printer Setup. Pair Printer from Main Screen.",
                    "", "", "", Common.LoadBitmap(File.getDirAssets(), "exclamation.png").getObject(), ba);
        } else {
            if (!main._printerconnected) {
                BetterDialogs.MsgBox("Cannot Print",
                        "Check Bluetooth and Printer Switched On!\n\nReturn to Main Screen Click Bluetooth Button Menu Bar to Activate Printer.",
                        "", "", "", Common.LoadBitmap(File.getDirAssets(), "exclamation.png").getObject(), ba);
            } else {
                // The shared stream is opened on first use over main's serial connection with the
                // event prefix "AStream" and then reused for later labels. That serial connection
                // must already be open, because its streams are taken here.
                if (!main._astream.IsInitialized()) {
                    AsyncStreams stream = main._astream;
                    BA streamBA = ba.processBA == null ? ba : ba.processBA;
                    InputStream inputStream = main._serial.getInputStream();
                    stream.Initialize(streamBA, inputStream, main._serial.getOutputStream(), "AStream");
                }
                _g_isreprintlabel = reprint;
                Common.LogImpl("",
                        "Label Printing " + _g_labeltoprint + "  Is A Reprint: " + BA.ObjectToString(reprint), 0);
                // One label type on one printer model is built and written straight to the stream
                // here. Every other combination opens the LogoPopUp activity, except the version-2
                // QR label on that same model, which is refused.
                if (_g_labeltoprint.equals("QR Barcode 41x25") && _g_printer.equals("STAR L200")) {
                    _star_qr_label_41x25(ba, reprint);
                } else {
                    if (_g_labeltoprint.equals("V2 QR Barcode 41x25") && _g_printer.equals("STAR L200")) {
                        BetterDialogs.MsgBox("Cannot Print",
                                "The Selected label 'QR Code Version 2' cannot be printed on the Star L200 printer!\n\nPlease Select another label type.",
                                "", "", "", Common.LoadBitmap(File.getDirAssets(), "exclamation.png").getObject(), ba);
                        return "";
                    }
                    // For a reprint, the stored label date replaces _g_testdate itself, so
                    // LogoPopUp works from the date of the original test.
                    if (reprint) {
                        _g_testdate = _g_labeldate;
                    }
                    Common.StartActivity(ba.processBA != null ? ba.processBA : ba, "LogoPopUp");
                }
                // This records that the label was sent or handed to LogoPopUp; it is not a
                // confirmation from the printer.
                _g_labelprinted = true;
            }
        }
        return "";
    }

    /**
     * Gives every module field its starting value and must run before any other method here. The
     * status, yes/no and separator constants are assigned only in this method, so earlier
     * comparisons against them would see the empty initial values.
     */
    public static String _process_globals() throws Exception {
        _g_smartpat = true;
        _g_wificonnected = false;
        _g_debuglogon = BA.__b(new byte[]{}, 546278);
        _debuglog = new List();
        _g_hasnfc = false;
        _g_nfcswitchedon = false;
        _g_wasgoingto = "";
        _g_forceclose = false;
        _g_forceclear = false;
        _g_dblclicklast = 0L;
        _g_dblclickcurrent = 0L;
        isDarkTheme = false;
        _g_deployfolder = BA.__b(new byte[]{}, 906427);
        _g_mydatabase = BA.__b(new byte[]{}, 909182);
        _g_devcompany = BA.__b(new byte[]{}, 377887);
        _g_appname = BA.__b(new byte[]{}, 892863);
        // ARGB(255, 11, 138, 129) is the opaque colour that _layoutpanel paints the bottom bar
        // with.
        _g_iconbarcolour = Colors.ARGB(255, 11, 138, 129);
        _g_htmlheadcolour = BA.__b(new byte[]{}, 749197);
        _g_yourcompany = "";
        _g_patserial = "";
        _g_yourengineer = "";
        _g_yourphone = "";
        _g_yourlogo = "";
        _g_labeltoprint = "";
        _g_printer = "";
        _g_isreprintlabel = false;
        _g_guestprinter = "";
        _g_guestprintertime = 0L;
        _c_yes = BA.__b(new byte[]{}, 740350);
        _c_no = BA.__b(new byte[]{}, 750503);
        _g_printermac = "";
        _g_printermacstore = "";
        _g_showtips = "";
        _g_photoquality = "";
        _g_textupper = "";
        _g_autostatus = "";
        _g_extrainfo = "";
        _g_blankappid = "";
        _g_numkeybappid = "";
        _g_extbarcode = "";
        _g_cleardesc = "";
        _g_skipleak = "";
        _g_autoresult = "";
        _g_visualcop4 = "";
        _g_saveafterprint = "";
        _g_buttontab = "";
        _g_highlight = "";
        _g_selectval = "";
        _g_speechrecognition = _c_no;
        _g_speechavailable = _c_yes;
        _g_sleepwarn = "";
        _g_speechtimeout = 8000;
        _g_beeponfail = "";
        _g_pausebetweentests = "";
        _g_smartpatssid = "";
        _g_overallvisualonly = "";
        _g_batterystatus = "";
        _g_batterycheckcount = 0;
        _g_lastinsulationvoltage = "";
        _g_voice = "";
        _g_checkdut = "";
        _g_lastcl1cont = "";
        _g_lastcl1ins = "";
        _g_lastcl1leak = "";
        _g_lastcl2ins = "";
        _g_lastcl2leak = "";
        _g_lastieccont = "";
        _g_lastiecins = "";
        _g_lastrcdx1 = "";
        _g_lastrcdx5 = "";
        _g_returnphotofilename = "";
        _g_showphotofilename = "";
        _g_arrowsize = "";
        _g_barcodescanned = "";
        _g_passedclass = "";
        _g_returnvisualindex = 0;
        _g_returnelectricalindex = 0;
        // 999 means "no index pending" for the two spinner indexes. The _restore*spinner methods
        // skip the spinner while an index equals 999 and reset the index to 999 after applying it.
        _c_no_retest_period = 999;
        _g_returnpricerepair = "";
        _g_returncontlimit = "";
        _g_returnfilter = "";
        _g_displayfilter = "";
        _g_retlistval = "";
        _g_retlistkey = "";
        _g_retlistprefix = "";
        _g_retestperiodslist = new List();
        // Carriage return followed by line feed.
        _c_crlf = BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
        _c_pass = BA.__b(new byte[]{}, 832839);
        _c_fail = BA.__b(new byte[]{}, 482678);
        _c_skip = BA.__b(new byte[]{}, 354310);
        _c_hint = BA.__b(new byte[]{}, 393170);
        // 23 matches the width given to site, location and description in _buildlabelrecord.
        _c_maxlen_desc = 23;
        _c_maxlen_vals = 7;
        _c_maxlen_note = 30;
        _g_colourscheme = "";
        _c_activity_col = 0;
        _c_activity_col = Colors.RGB(233, 233, 233);
        // Each colour is zeroed and then set. -7829368 is Colors.Gray, -16777216 is Colors.Black
        // and -1 is Colors.White.
        _c_hint_col = 0L;
        _c_hint_col = -7829368L;
        _c_text_edit_col = -16777216L;
        _c_lbl_fnt_col = -16777216L;
        _c_alt_pnl_col = 0;
        _c_alt_pnl_col = Colors.RGB(220, 220, 220);
        _c_alt_pnl_brd_col = 0;
        _c_alt_pnl_brd_col = Colors.RGB(255, 255, 255);
        _c_lst_div_col = 0;
        _c_lst_div_col = Colors.RGB(30, 30, 30);
        _c_spn_fnt_col = 0;
        _c_spn_fnt_col = Colors.RGB(255, 255, 255);
        _c_spn_drp_col = 0;
        _c_spn_drp_col = Colors.RGB(0, 0, 0);
        _c_btn_txt_col = 0;
        _c_btn_txt_col = -1;
        _c_text_head_col = 0L;
        _c_text_head_col = -1L;
        _c_res_txt_size = 18;
        _c_lbl_fnt_size = 16;
        _c_desc_txt_size = 14;
        _c_text_head_size = 18;
        _c_button_txt_size = 14;
        _c_spinner_txt_size = 14;
        _c_list_txt_size = 16;
        _c_small_txt_size = 12;
        _g_appid = "";
        _g_description = "";
        _g_testdate = "";
        _g_overallstatus = "";
        _g_site = "";
        _g_location = "";
        _g_appclass = "";
        _g_engineer = "";
        _g_notes = "";
        _g_retestperiod = "";
        _g_visualretestperiod = "";
        _g_photopath = "";
        _g_testcode = "";
        _g_make = "";
        _g_model = "";
        _g_appserial = "";
        _g_fuse = "";
        _g_pricerepair = "";
        _g_notes2 = "";
        _g_notes3 = "";
        _g_vissocket = "";
        _g_visplug = "";
        _g_visswitch = "";
        _g_visflex = "";
        _g_visbody = "";
        _g_visenvironment = "";
        _g_viscontinueduse = "";
        _g_isvisualonly = false;
        _g_qrtestcode = "";
        _g_currentrecordid = 0;
        _g_lastretestperiod = "";
        _g_lastvisualretestperiod = "";
        _g_lastenvriskbutton = "";
        _g_lasttyperiskbutton = "";
        _g_labelprinted = false;
        _g_aftersave = false;
        _g_isedit = false;
        _g_currenteditid = 0;
        _g_currenteditappid = "";
        // 99999 is the "none" value for edit, customer and autotest ids, and _warnifnotestdata
        // compares the customer id against it. _g_currentcustid itself starts at 0, not at this
        // sentinel.
        _c_nocurrenteditid = 99999;
        _g_retcustid = 0;
        _g_retcustname = "";
        _g_currentcustid = 0;
        _c_nocurrentcustid = 99999;
        _g_currentcustname = "";
        _g_currentcustpostcode = "";
        _g_customernamechange = false;
        _g_iseditcust = false;
        _g_changecustomer = false;
        _g_isappsaved = false;
        _g_labelvisualonly = false;
        _g_labelstatus = "";
        _g_labeldate = "";
        _g_labelappid = "";
        _g_labelengineer = "";
        _g_labelretestperiod = "";
        _g_labelsite = "";
        _g_labellocation = "";
        _g_labeldescription = "";
        _g_labelretestperiod = "";
        _g_labeltestcode = "";
        // Chr(29) and Chr(27) are the ASCII control characters GS and ESC.
        fieldSeparator = BA.ObjectToString(Common.Chr(29));
        escapeCode = BA.ObjectToString(Common.Chr(27));
        _c_space = BA.ObjectToString(Common.Chr(32));
        _g_testcodetype = 0;
        _g_testcoderetchr = "";
        _g_testcoderetdisp = "";
        _g_isautotestfunction = "";
        _g_retautotestid = 0;
        _g_retautotestname = "";
        _c_nocurrentautotestid = 99999;
        _g_autotestclasstolist = BA.__b(new byte[]{}, 361876);
        _g_lastautotestname = "";
        // Starts at the no-autotest sentinel, so no last sequence is chosen at first.
        _g_lastautotestid = _c_nocurrentautotestid;
        _g_msgforfailpopup = "";
        _g_failedtesttype = "";
        _g_outputvoltage = "";
        _g_lastfuserating = "";
        _g_listfilestype = "";
        _g_returnfilename = "";
        _g_modifykeyid = 0;
        _g_fullleakage = false;
        return "";
    }

    // Fixed-width record encoded in the label's QR code
    public static String _buildlabelrecord(BA ba, String appid, String site, String location, String desc,
            String retestperiod, String testcode) throws Exception {
        // _c_space is set again here, so this method still works if _process_globals has not yet
        // given it a value.
        _c_space = BA.ObjectToString(Common.Chr(32));
        stringfunctions sf = new stringfunctions();
        sf._initialize(ba.processBA != null ? ba.processBA : ba);
        // The record starts with "[]" and adds six fields through sf._vvvvv4 with a space fill and
        // widths 10, 23, 23, 23, 3 and 16, in the order id, site, location, description, retest
        // period, test code. The widths add up to 98, so with the two-character start the record
        // is 100 characters long when every field comes back at its width. Changing a width moves
        // every field after it.
        String myrecord = "[]" + sf._vvvvv4(appid, _c_space, 10, true);
        myrecord = myrecord + sf._vvvvv4(site, _c_space, 23, true);
        myrecord = myrecord + sf._vvvvv4(location, _c_space, 23, true);
        myrecord = myrecord + sf._vvvvv4(desc, _c_space, 23, true);
        myrecord = myrecord + sf._vvvvv4(retestperiod, _c_space, 3, true);
        return myrecord + sf._vvvvv4(testcode, _c_space, 16, true);
    }

    /**
     * Rebuilds starter._recordids and sets the current index to 0 when rows were found, or -1 when
     * none were. Without a filter it takes the current customer's rows. With a filter, the text is
     * appended directly after "SELECT ID FROM Main", so it must begin with a space and hold a
     * complete clause. When nothing matches, _recordcount keeps its previous value.
     */
    public static String _load_record_ids(BA ba) throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        // Initialising first empties the list even when the query below finds nothing.
        starter._recordids.Initialize();
        if (_g_returnfilter.equals("")) {
            cursor.setObject(starter._database.ExecQuery("SELECT ID FROM Main WHERE CustomerID="
                    + BA.NumberToString(_g_currentcustid)));
        } else {
            cursor.setObject(starter._database.ExecQuery("SELECT ID FROM Main" + _g_returnfilter));
        }
        if (cursor.getRowCount() > 0) {
            starter._recordcount = cursor.getRowCount();
            starter._recordids.Initialize();
            int last = starter._recordcount - 1;
            for (int index = 0; index <= last; index++) {
                cursor.setPosition(index);
                starter._recordids.Add(cursor.GetInt(""));
            }
            starter._currentrecordindex = 0;
        } else {
            starter._currentrecordindex = -1;
        }
        cursor.Close();
        return "";
    }

    // Keeps digits, < > . and the letters A a M m S s N
    public static String _filterpatchars(BA ba, String s) throws Exception {
        String filtered = "";
        int last = s.length() - 1;
        for (int i = 0; i <= last; i++) {
            String ch = s.substring(i, i + 1);
            // "12.5 MΩ" becomes "12.5M". Lower-case n (code 110) is not kept, so "n/a" becomes
            // "a".
            if (Common.Asc(BA.ObjectToChar(ch)) >= 48 && Common.Asc(BA.ObjectToChar(ch)) <= 57
                    || Common.Asc(BA.ObjectToChar(ch)) == 60 || Common.Asc(BA.ObjectToChar(ch)) == 62
                    || Common.Asc(BA.ObjectToChar(ch)) == 46 || Common.Asc(BA.ObjectToChar(ch)) == 65
                    || Common.Asc(BA.ObjectToChar(ch)) == 97 || Common.Asc(BA.ObjectToChar(ch)) == 77
                    || Common.Asc(BA.ObjectToChar(ch)) == 109 || Common.Asc(BA.ObjectToChar(ch)) == 83
                    || Common.Asc(BA.ObjectToChar(ch)) == 115 || Common.Asc(BA.ObjectToChar(ch)) == 78) {
                filtered = filtered + ch;
            }
        }
        return filtered;
    }

    /**
     * Writes every settings field back. The UPDATE has no WHERE clause, so it changes every row of
     * Config, while _load_config reads only the first row. The bound list must match the column
     * order; Spare1 carries the numeric-keyboard setting and Spare2 the sleep warning.
     */
    public static String _save_config(BA ba) throws Exception {
        starter._database.ExecNonQuery2("UPDATE Config SET PrinterMAC = ?, ShowTips = ?, PhotoQuality = ?, TextUpper = ?, AutoStatus = ?, ExtraInfo = ? , BlankAppId = ?, ColourScheme = ?, ExtBarcode = ?, ClearDesc = ?, SkipLeak = ?, AutoResult = ?, Highlight = ?, SelectValues = ?, VisualCOP=?, SaveAfterPrint=?, ButtonTab=?, Spare1=?, Spare2=?",
                Common.ArrayToList(new String[]{_g_printermacstore, _g_showtips, _g_photoquality, _g_textupper,
                _g_autostatus, _g_extrainfo, _g_blankappid, _g_colourscheme, _g_extbarcode, _g_cleardesc, _g_skipleak,
                _g_autoresult, _g_highlight, _g_selectval, _g_visualcop4, _g_saveafterprint, _g_buttontab,
                _g_numkeybappid, _g_sleepwarn}));
        return "";
    }

    /**
     * Stores the label settings and the current customer id as LastCustomer, which _load_settings
     * restores on the next start. Like _save_config, it updates every row of the table.
     */
    public static String _save_settings(BA ba) throws Exception {
        starter._database.ExecNonQuery2("UPDATE Settings SET Company = ?, Engineer = ?, PATSerial = ?, Phone = ?, Logo = ?, LastCustomer = ?, LabelToPrint = ?, Printer = ?",
                Common.ArrayToList(new String[]{_g_yourcompany, _g_yourengineer, _g_patserial, _g_yourphone,
                _g_yourlogo, BA.NumberToString(_g_currentcustid), _g_labeltoprint, _g_printer}));
        return "";
    }

    /**
     * Writes the six test settings to every row of PatSettings, in the same column order that
     * _load_smartpatsettings reads them.
     */
    public static String _save_smartpatsettings(BA ba) throws Exception {
        starter._database.ExecNonQuery2("UPDATE PatSettings SET BeepOnFail = ?,PauseBetweenTests = ?,SmartPatSSID = ?, OverallVisualOnly=?, Voice=?, CheckDUT=?",
                Common.ArrayToList(new String[]{_g_beeponfail, _g_pausebetweentests, _g_smartpatssid,
                _g_overallvisualonly, _g_voice, _g_checkdut}));
        return "";
    }

    /**
     * Returns true only when the appliance is unsaved and the user picks Yes; an appliance that is
     * already saved returns false without asking. Msgbox2 is modal, so the caller receives the
     * answer straight away.
     */
    public static boolean _confirmunsavedappliance(BA ba) throws Exception {
        boolean saveNow;
        if (!_g_isappsaved) {
            CharSequence message = BA.ObjectToCharSequence("Unsaved Appliance!!!\nSave Now?");
            CharSequence title = BA.ObjectToCharSequence("Appliance Not Saved");
            int response = Common.Msgbox2(message, title, "Yes", "", "",
                    Common.LoadBitmap(File.getDirAssets(), "exclamation.png").getObject(), ba);
            saveNow = response == DialogResponse.POSITIVE;
        } else {
            saveNow = false;
        }
        return saveNow;
    }

    /**
     * Calls Android's MediaScannerConnection.scanFile through reflection so the given paths are
     * indexed. The null MIME-type array lets the scanner work out the types, and the null listener
     * means there is no completion callback.
     */
    public static String _scanmediafiles(BA ba, String[] paths) throws Exception {
        Reflection reflection = new Reflection();
        reflection.RunStaticMethod("android.media.MediaScannerConnection", "scanFile",
                new Object[]{reflection.GetContext(ba.processBA != null ? ba.processBA : ba), paths, Common.Null,
                Common.Null},
                new String[]{"android.content.Context", "[Ljava.lang.String;", "[Ljava.lang.String;",
                "android.media.MediaScannerConnection$OnScanCompletedListener"});
        return "";
    }

    /**
     * Applies pass or fail styling with the same tags as _setbuttonstatus (1 for pass, 2 for
     * fail). Any other status, skip included, leaves the button unchanged. Unlike
     * _setbuttonstatus, it does not set the text colour.
     */
    public static String _set_button(BA ba, ButtonWrapper button, String status) throws Exception {
        switch (BA.switchObjectToInt(status, _c_pass, _c_fail)) {
            case 0:
                button.setBackground(_passgradient(ba).getObject());
                button.setText(BA.ObjectToCharSequence(_c_pass));
                button.setTag(1);
                break;
            case 1:
                button.setBackground(_fail_gradient(ba).getObject());
                button.setText(BA.ObjectToCharSequence(_c_fail));
                button.setTag(2);
                break;
            default:
                break;
        }
        return "";
    }

    // Cycles the clicked button through pass, fail and skip
    public static String _set_status(BA ba, ButtonWrapper button) throws Exception {
        // The button acted on comes from Common.Sender, so this must run inside that button's
        // click event; the button argument is not read. The tag must already hold a number, and it
        // cycles 1 (pass), 2 (fail), 3 (skip), then back to 1, so clicking a skip button shows
        // pass.
        ButtonWrapper sender = new ButtonWrapper();
        sender.setObject((Button) Common.Sender(ba));
        sender.setTag(BA.ObjectToNumber(sender.getTag()) + 1.0);
        if (BA.ObjectToNumber(sender.getTag()) > 3.0) {
            sender.setTag(1);
        }
        switch (BA.switchObjectToInt(sender.getTag(), 1, 2, 3)) {
            case 0:
                _setbuttonstatus(ba, sender, _c_pass);
                break;
            case 1:
                _setbuttonstatus(ba, sender, _c_fail);
                break;
            case 2:
                _setbuttonstatus(ba, sender, _c_skip);
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Runs the same tag cycle as _set_status, but on the button passed in, so no click event or
     * sender is needed.
     */
    public static String _set_statusviaheard(BA ba, ButtonWrapper button) throws Exception {
        button.setTag(BA.ObjectToNumber(button.getTag()) + 1.0);
        if (BA.ObjectToNumber(button.getTag()) > 3.0) {
            button.setTag(1);
        }
        switch (BA.switchObjectToInt(button.getTag(), 1, 2, 3)) {
            case 0:
                _setbuttonstatus(ba, button, _c_pass);
                break;
            case 1:
                _setbuttonstatus(ba, button, _c_fail);
                break;
            case 2:
                _setbuttonstatus(ba, button, _c_skip);
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Fills the 15 retest-period choices, 0.25 to 72, in the order that the spinners and
     * _heard_period_index rely on, so index 8 is "12". When Lists holds at most one row of MyType
     * 5, it seeds the result and limit rows for types 5 to 13 and then calls
     * _create_default_lists. Type 5 then has at least two rows, so the seeding runs only once.
     */
    public static String _set_variables(BA ba) throws Exception {
        _g_retestperiodslist.Initialize();
        _g_retestperiodslist.AddAll(Common.ArrayToList(new String[]{"0.25", "0.5", "0.75", "1", "2", "3", "6", "9",
                "12", "18", "24", "36", "48", "60", "72"}));
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(starter._database.ExecQuery("SELECT * FROM Lists WHERE MyType=5"));
        int rowCount = cursor.getRowCount();
        cursor.Close();
        // On failure the transaction rolls back and the error is only logged, but
        // _create_default_lists still runs afterwards.
        if (rowCount <= 1) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Initialising Results and Limits"), false);
            starter._database.BeginTransaction();
            try {
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(5), "<0.1"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(5), "<0.2"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(6), ">19.9"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(6), ">99"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(6), ">200"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(7), "<0.25"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(7), "<0.75"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(7), "<1.50"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(7), "<2.25"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(7), "<3.50"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(7), "<5.00"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(8), "0.1"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(8), "0.2"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(9), "1"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(9), "2"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(9), "0.3"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(10), "0.25"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(10), "0.75"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(10), "1.50"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(10), "2.25"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(10), "3.50"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(10), "5.00"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(11), "10"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(11), "30"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(12), "40"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(12), "200"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(12), "300"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(13), "<40"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(13), "<200"}));
                starter._database.ExecNonQuery2("INSERT INTO Lists VALUES (NULL, ?, ?)",
                        Common.ArrayToList(new String[]{BA.NumberToString(13), "<300"}));
                starter._database.TransactionSuccessful();
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                Common.LogImpl("", Common.LastException(ba).getMessage(), 0);
            }
            starter._database.EndTransaction();
            _create_default_lists(ba);
        }
        return "";
    }

    /**
     * Sets the common button look from the constants: text size, gradient and white text.
     * setPadding(0, 0, 0, 0) removes the view's default inner padding.
     */
    public static String _stylebutton(BA ba, ButtonWrapper button) throws Exception {
        button.setTextSize(_c_button_txt_size);
        button.setBackground(_greengradient(ba).getObject());
        button.setTextColor(_c_btn_txt_col);
        JavaObject view = new JavaObject();
        view.setObject(button.getObject());
        view.RunMethod("setPadding", new Object[]{0, 0, 0, 0});
        return "";
    }

    /**
     * Sets a ListView's divider to a flat colour and its height in pixels by calling Android's
     * setDivider and setDividerHeight through reflection.
     */
    public static String _stylelistdivider(BA ba, ListViewWrapper listView, int colour, int height) throws Exception {
        Reflection reflection = new Reflection();
        reflection.Target = listView.getObject();
        ColorDrawable drawable = new ColorDrawable();
        drawable.Initialize(colour, 0);
        reflection.RunMethod4("setDivider", new Object[]{drawable.getObject()},
                new String[]{"android.graphics.drawable.Drawable"});
        reflection.RunMethod2("setDividerHeight", BA.NumberToString(height), "java.lang.int");
        return "";
    }

    /**
     * This overload is for descriptive fields and uses the size 14 instead of the result size 18
     * of the other overload. A hint and the grey hint colour are set only when hint is not empty.
     */
    public static String _styleedittext(BA ba, EditTextWrapper edit, String hint) throws Exception {
        edit.setTextSize(_c_desc_txt_size);
        edit.setTextColor((int) _c_text_edit_col);
        edit.setBackground(_editbackground(ba).getObject());
        _set_cursor_colour(ba, edit);
        JavaObject view = new JavaObject();
        view.setObject(edit.getObject());
        view.RunMethod("setPadding", new Object[]{0, 0, 0, 0});
        if (!hint.equals("")) {
            edit.setHintColor((int) _c_hint_col);
            edit.setHint(hint);
        }
        return "";
    }

    /**
     * Applies a pending electrical index once, then resets it to the 999 sentinel so that later
     * calls leave the spinner alone.
     */
    public static String _restoreelectricalspinner(BA ba, slspinner spinner) throws Exception {
        if (_g_returnelectricalindex != _c_no_retest_period) {
            spinner._setselectedindex(_g_returnelectricalindex);
            _g_returnelectricalindex = _c_no_retest_period;
        }
        return "";
    }

    /**
     * Stretches an asset image over the whole button (gravity 119 is Gravity.FILL). The file must
     * exist in the assets, or LoadBitmap throws.
     */
    public static String _set_button_image(BA ba, ButtonWrapper button, String imageFile) throws Exception {
        BitmapDrawable drawable = new BitmapDrawable();
        drawable.Initialize(Common.LoadBitmap(File.getDirAssets(), imageFile).getObject());
        drawable.setGravity(119);
        button.setBackground(drawable.getObject());
        return "";
    }

    /**
     * The bottom bar covers the lowest 8% of the screen height across the full width. Together
     * with the 7% header, this leaves 85% of the height between them.
     */
    public static String _layoutpanel(BA ba, PanelWrapper panel) throws Exception {
        panel.setTop(Common.PerYToCurrent(92.0F, ba));
        panel.setLeft(Common.PerXToCurrent(0.0F, ba));
        panel.setWidth(Common.PerXToCurrent(100.0F, ba));
        panel.setHeight(Common.PerYToCurrent(8.0F, ba));
        panel.setColor(_g_iconbarcolour);
        return "";
    }

    /**
     * The text is 80% of the label size, so 16 × 0.8 = 12.8.
     */
    public static String _stylehintlabel(BA ba, LabelWrapper label) throws Exception {
        label.setTextColor((int) _c_lbl_fnt_col);
        label.setTextSize((float) (_c_lbl_fnt_size * 0.8));
        _clear_label_padding(ba, label);
        return "";
    }

    public static String _clear_label_padding(BA ba, LabelWrapper label) throws Exception {
        JavaObject view = new JavaObject();
        view.setObject(label.getObject());
        view.RunMethod("setPadding", new Object[]{0, 0, 0, 0});
        return "";
    }

    public static String _stylelabel(BA ba, LabelWrapper label) throws Exception {
        label.setTextColor((int) _c_lbl_fnt_col);
        label.setTextSize(_c_lbl_fnt_size);
        _clear_label_padding(ba, label);
        return "";
    }

    public static String _styleedittext(BA ba, EditTextWrapper edit) throws Exception {
        edit.setTextSize(_c_res_txt_size);
        edit.setTextColor((int) _c_text_edit_col);
        edit.setBackground(_editbackground(ba).getObject());
        _set_cursor_colour(ba, edit);
        JavaObject view = new JavaObject();
        view.setObject(edit.getObject());
        view.RunMethod("setPadding", new Object[]{0, 0, 0, 0});
        return "";
    }

    /**
     * The spinner background follows the panel it sits on: the alternate panel colour when
     * altPanel is true, otherwise the activity colour. The drop-down list is black with white
     * text.
     */
    public static String _stylespinner(BA ba, slspinner spinner, boolean altPanel) throws Exception {
        spinner._settextcolor((int) _c_lbl_fnt_col);
        if (altPanel) {
            spinner._setbackgroundcolor(_c_alt_pnl_col);
        } else {
            spinner._setbackgroundcolor(_c_activity_col);
        }
        spinner._setdropdownbackgroundcolor(_c_spn_drp_col);
        spinner._setdropdowntextcolor(_c_spn_fnt_col);
        spinner._settextsize(_c_spinner_txt_size);
        return "";
    }

    public static String _stylesmalllabel(BA ba, LabelWrapper label) throws Exception {
        label.setTextColor((int) _c_lbl_fnt_col);
        label.setTextSize(_c_small_txt_size);
        _clear_label_padding(ba, label);
        return "";
    }

    /**
     * The text is 60% of the label size, 9.6 for the default 16. The padding is cleared inline
     * here, with the same effect as _clear_label_padding.
     */
    public static String _style_label_mini(BA ba, LabelWrapper label) throws Exception {
        label.setTextColor((int) _c_lbl_fnt_col);
        label.setTextSize((float) (_c_lbl_fnt_size * 0.6));
        JavaObject view = new JavaObject();
        view.setObject(label.getObject());
        view.RunMethod("setPadding", new Object[]{0, 0, 0, 0});
        return "";
    }

    /**
     * The toggle is wrapped as a LabelWrapper only so _clear_label_padding can be reused; this
     * works because a ToggleButton is a TextView.
     */
    public static String _styletoggle(BA ba, CompoundButtonWrapper.ToggleButtonWrapper toggle) throws Exception {
        toggle.setTextSize(_c_button_txt_size);
        toggle.setBackground(_greengradient(ba).getObject());
        toggle.setTextColor(_c_btn_txt_col);
        _clear_label_padding(ba,
                (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) toggle.getObject()));
        return "";
    }

    // Copies the current appliance into the label fields; the date becomes dd/MM/yyyy
    public static String _applyoverallstatus(BA ba) throws Exception {
        // Takes characters 8–9, 5–6 and 0–3 of _g_testdate, so the date must be at least 10
        // characters long in yyyy-MM-dd order or substring throws. Any time part is dropped. Site,
        // location, description and test code are not copied here.
        _g_labeldate = _g_testdate.substring(8, 10) + "/" + _g_testdate.substring(5, 7) + "/"
                + _g_testdate.substring(0, 4);
        _g_labelappid = _g_appid;
        _g_labelengineer = _g_yourengineer.trim();
        _g_labelstatus = _g_overallstatus;
        _g_labelretestperiod = _g_retestperiod;
        return "";
    }

    /**
     * 12290 is Android's TYPE_CLASS_NUMBER (2) plus the signed (4096) and decimal (8192) flags, so
     * the keyboard allows a sign and a decimal point.
     */
    public static String _set_textvalue(BA ba, EditTextWrapper edit, String text) throws Exception {
        edit.setTextColor((int) _c_text_edit_col);
        edit.setBackground(_editbackground(ba).getObject());
        edit.setText(BA.ObjectToCharSequence(text));
        edit.setInputType(12290);
        return "";
    }

    /**
     * Loads the period list into the spinner and selects the remembered period, or index 8 ("12")
     * when there is none. For the visual spinner, a remembered "0" also falls back to index 8. The
     * matching pending index is reset to 999, so a later _restore*spinner call does not override
     * this choice.
     */
    public static String _restoreretestspinners(BA ba, slspinner spinner, boolean visual) throws Exception {
        spinner._additems(_g_retestperiodslist);
        if (!visual) {
            if (_g_lastretestperiod.equals("")) {
                spinner._setselectedindex(8);
            } else {
                spinner._setselectedindex(_g_retestperiodslist.IndexOf(_g_lastretestperiod));
            }
            _g_returnelectricalindex = _c_no_retest_period;
        } else {
            if (_g_lastvisualretestperiod.equals("")) {
                spinner._setselectedindex(8);
            } else if (_g_lastvisualretestperiod.equals(BA.NumberToString(0))) {
                spinner._setselectedindex(8);
            } else {
                spinner._setselectedindex(_g_retestperiodslist.IndexOf(_g_lastvisualretestperiod));
            }
            _g_returnvisualindex = _c_no_retest_period;
        }
        return "";
    }

    /**
     * Sets white text and the gradient, label and tag for pass (1), fail (2) or skip (3); these
     * tags are the values that _set_status and _set_statusviaheard step through. An unknown status
     * changes only the text colour.
     */
    public static String _setbuttonstatus(BA ba, ButtonWrapper button, String status) throws Exception {
        button.setTextColor(-1);
        if (status.equals(_c_pass)) {
            button.setBackground(_passgradient(ba).getObject());
            button.setText(BA.ObjectToCharSequence(_c_pass));
            button.setTag(1);
        } else if (status.equals(_c_skip)) {
            button.setBackground(_skip_gradient(ba).getObject());
            button.setText(BA.ObjectToCharSequence(_c_skip));
            button.setTag(3);
        } else if (status.equals(_c_fail)) {
            button.setBackground(_fail_gradient(ba).getObject());
            button.setText(BA.ObjectToCharSequence(_c_fail));
            button.setTag(2);
        }
        return "";
    }

    /**
     * Applies a pending visual index once and then resets it to the 999 sentinel, the same way
     * _restoreelectricalspinner does.
     */
    public static String _restorevisualspinner(BA ba, slspinner spinner) throws Exception {
        if (_g_returnvisualindex != _c_no_retest_period) {
            spinner._setselectedindex(_g_returnvisualindex);
            _g_returnvisualindex = _c_no_retest_period;
        }
        return "";
    }

    /**
     * Calls TextView.setSingleLine(true) on the label through reflection.
     */
    public static String _setlabelsingleline(BA ba, LabelWrapper label) throws Exception {
        Reflection reflection = new Reflection();
        reflection.Target = label.getObject();
        reflection.RunMethod2("setSingleLine", BA.ObjectToString(true), "java.lang.boolean");
        return "";
    }

    /**
     * Starts the speech routine and returns as soon as it first pauses, so the caller does not
     * wait for speaking to finish; the routine carries on in later passes of the message loop.
     */
    public static void _speak(BA ba, String text) throws Exception {
        new ResumableSub_speak(null, ba, text).resume(ba.processBA != null ? ba.processBA : ba, null);
    }

    // Builds the Star L200 command stream for the 41x25 QR label and sends it to the printer
    public static String _star_qr_label_41x25(BA ba, boolean reprint) throws Exception {
        // A single leading zero is removed from the retest period, so "06" becomes "6". For a
        // fresh label this changes _g_retestperiod itself.
        if (reprint) {
            if (_g_labelretestperiod.startsWith("0")) {
                _g_labelretestperiod = _g_labelretestperiod.substring(1);
            }
        } else if (_g_retestperiod.startsWith("0")) {
            _g_retestperiod = _g_retestperiod.substring(1);
        }
        String record;
        if (reprint) {
            record = _buildlabelrecord(ba, _g_labelappid, _g_labelsite, _g_labellocation, _g_labeldescription,
                    _g_labelretestperiod, _g_labeltestcode);
        } else {
            record = _buildlabelrecord(ba, _g_appid, _g_site, _g_location, _g_description, _g_retestperiod, _g_testcode);
        }
        if (reprint) {
            if (_g_labeltestcode.contains("MANUAL")) {
                _g_testcode.replace("MANUAL-", "");
            }
        } else if (_g_testcode.contains("MANUAL")) {
            _g_testcode.replace("MANUAL-", "");
        }
        // Any status other than pass, skip included, prints as FAILED. The status is read from the
        // label fields even for a fresh label, so _applyoverallstatus must have copied it first.
        String statusText = _g_labelstatus.equals(_c_pass) ? "PASSED" : "FAILED";
        Common.LogImpl("", "Data Length " + BA.NumberToString(record.length()), 0);
        Common.LogImpl("", "Mystr " + record, 0);
        DateTime.setDateFormat("");
        // The commands are built as one string of characters in the range 0–255, most of them
        // starting with escapeCode and fieldSeparator followed by parameter characters made with
        // Chr. Chr(record.length()) carries the record's length as a single character, so it holds
        // the exact length only while the record is under 256 characters.
        String cmd = escapeCode + fieldSeparator + "";
        cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(0)) + BA.ObjectToString(Common.Chr(0))
                + BA.ObjectToString(Common.Chr(0)) + BA.ObjectToString(Common.Chr(0))
                + BA.ObjectToString(Common.Chr(100)) + BA.ObjectToString(Common.Chr(2))
                + BA.ObjectToString(Common.Chr(170)) + BA.ObjectToString(Common.Chr(0));
        cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(10)) + BA.ObjectToString(Common.Chr(0));
        cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(3));
        cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(1));
        cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(3));
        cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(0))
                + BA.ObjectToString(Common.Chr(record.length())) + BA.ObjectToString(Common.Chr(0)) + record;
        cmd = cmd + escapeCode + fieldSeparator + "";
        cmd = cmd + escapeCode + "";
        cmd = cmd + escapeCode + BA.ObjectToString(Common.Chr(30)) + BA.ObjectToString(Common.Chr(70))
                + BA.ObjectToString(Common.Chr(0));
        cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(40)) + BA.ObjectToString(Common.Chr(0));
        cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(130)) + BA.ObjectToString(Common.Chr(0));
        cmd = cmd + "";
        cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(40)) + BA.ObjectToString(Common.Chr(0));
        cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(170)) + BA.ObjectToString(Common.Chr(0));
        // The appliance id, date and engineer come from the label fields on a reprint and from the
        // live fields otherwise. A fresh label prints today's date, not the test date.
        cmd = (reprint ? cmd + _g_labelappid : cmd + _g_appid) + escapeCode + fieldSeparator + ""
                + BA.ObjectToString(Common.Chr(66)) + BA.ObjectToString(Common.Chr(0));
        cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(170)) + BA.ObjectToString(Common.Chr(0));
        if (reprint) {
            cmd = cmd + _g_labeldate;
        } else {
            cmd = cmd + DateTime.Date(DateTime.getNow());
        }
        cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(92)) + BA.ObjectToString(Common.Chr(0));
        cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(130)) + BA.ObjectToString(Common.Chr(0));
        cmd = cmd + "";
        cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(92)) + BA.ObjectToString(Common.Chr(0));
        cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(170)) + BA.ObjectToString(Common.Chr(0));
        cmd = (reprint ? cmd + _g_labelengineer : cmd + _g_yourengineer) + escapeCode + fieldSeparator + ""
                + BA.ObjectToString(Common.Chr(118)) + BA.ObjectToString(Common.Chr(0));
        cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(170)) + BA.ObjectToString(Common.Chr(0));
        cmd = cmd + statusText;
        cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(160)) + BA.ObjectToString(Common.Chr(0));
        cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(0)) + BA.ObjectToString(Common.Chr(0));
        // The company name is followed by a line feed.
        cmd = cmd + _g_yourcompany + BA.ObjectToString(Common.Chr(10));
        // Three loops add repeated marks. The first sends 34 pairs of "-" for values 120 to 252
        // with a 0 second byte, the second sends 8 pairs for values 1 to 29 with a 1 second byte,
        // and the third sends 12 pairs of "|" for values 35 to 123 in steps of 8.
        for (int pos = 120; pos <= 255; pos += 4) {
            cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(0)) + BA.ObjectToString(Common.Chr(0));
            cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(pos)) + BA.ObjectToString(Common.Chr(0));
            cmd = cmd + "-";
            cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(136)) + BA.ObjectToString(Common.Chr(0));
            cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(pos)) + BA.ObjectToString(Common.Chr(0));
            cmd = cmd + "-";
        }
        for (int pos = 1; pos <= 32; pos += 4) {
            cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(0)) + BA.ObjectToString(Common.Chr(0));
            cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(pos)) + BA.ObjectToString(Common.Chr(1));
            cmd = cmd + "-";
            cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(136)) + BA.ObjectToString(Common.Chr(0));
            cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(pos)) + BA.ObjectToString(Common.Chr(1));
            cmd = cmd + "-";
        }
        for (int pos = 35; pos <= 125; pos += 8) {
            cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(pos)) + BA.ObjectToString(Common.Chr(0));
            cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(117)) + BA.ObjectToString(Common.Chr(0));
            cmd = cmd + "|";
            cmd = cmd + escapeCode + fieldSeparator + "" + BA.ObjectToString(Common.Chr(33)) + BA.ObjectToString(Common.Chr(1));
            cmd = cmd + "|";
        }
        cmd = cmd + escapeCode + "";
        cmd = cmd + escapeCode + BA.ObjectToString(Common.Chr(30)) + BA.ObjectToString(Common.Chr(70))
                + BA.ObjectToString(Common.Chr(1));
        cmd = cmd + escapeCode + fieldSeparator + "";
        // ISO-8859-1 turns each character from 0 to 255 into exactly one byte, which the command
        // parameters need; a character above 255 in any text goes out as '?'. The form feed
        // Chr(12) follows as a separate write and is one byte in UTF-8 as well.
        main._astream.Write(cmd.getBytes("ISO8859_1"));
        String formFeed = BA.ObjectToString(Common.Chr(12));
        main._astream.Write(formFeed.getBytes("UTF8"));
        return "";
    }

    // Removes characters that would break the stored CSV text
    public static String _clean_text(BA ba, String text) throws Exception {
        // Commas become spaces, double quotes become two backticks, and single quotes are removed.
        // For example, Desk, "A" becomes Desk  ``A`` with two spaces where the comma was.
        return text.replace(",", " ").replace(BA.ObjectToString(Character.valueOf(Common.Chr(34))), "``").replace("'", "");
    }

    /**
     * Keeps only digits and dots, so "13A" gives "13" and "2.5 mA" gives "2.5". An empty input, a
     * result with no digits or dots, or a lone "." all give "0".
     */
    public static String _numericpart(BA ba, String text) throws Exception {
        String digits;
        if (text.equals("")) {
            digits = BA.NumberToString(0);
        } else {
            digits = "";
            int last = text.length() - 1;
            for (int i = 0; i <= last; i++) {
                String ch = text.substring(i, i + 1);
                if (Common.Asc(BA.ObjectToChar(ch)) >= 48 && Common.Asc(BA.ObjectToChar(ch)) <= 57
                        || Common.Asc(BA.ObjectToChar(ch)) == 46) {
                    digits = digits + ch;
                }
            }
            if (digits.equals("")) {
                digits = BA.NumberToString(0);
            }
            if (digits.equals(".")) {
                digits = BA.NumberToString(0);
            }
        }
        return digits;
    }

    /**
     * Opens the file in another app through a VIEW intent on the URI from _getfileuri. Flag 1 is
     * FLAG_GRANT_READ_URI_PERMISSION, which gives the receiving app read access to that URI. Any
     * failure while building or starting the intent shows an "Error" toast instead of throwing.
     */
    public static String _openfile(BA ba, String dir, String fileName, String mimeType) throws Exception {
        try {
            IntentWrapper intent = new IntentWrapper();
            intent.Initialize("android.intent.action.VIEW", BA.ObjectToString(_getfileuri(ba, dir, fileName)));
            intent.SetType(mimeType);
            intent.setFlags(1);
            Common.StartActivity(ba.processBA == null ? ba : ba.processBA, intent.getObject());
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Error"), true);
        }
        return "";
    }

    /**
     * The state machine behind _speak; each resume call runs states until it has to wait or
     * finishes. It raises the media volume, stops unless the voice setting is yes, rewrites text
     * marked "[RESULT]" into spoken phrases, speaks the text, and then polls the engine until
     * speech has started and then ended.
     */
    public static class ResumableSub_speak extends BA.ResumableSub {
        Phone _pl = null;
        boolean _isresult = false;
        speech _myspeech = null;
        JavaObject _jtts = null;
        modmain parent;
        /**
         * The BA captured at construction, used to initialise the speech object and to schedule
         * each pause.
         */
        BA _ba;
        /**
         * The text to speak; the result states rewrite it in place.
         */
        String _mystr;

        public ResumableSub_speak(modmain parent, BA ba, String text) {
            this.parent = parent;
            _ba = ba;
            _mystr = text;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        {
                            state = 1;
                            _pl = new Phone();
                            // Stream 3 is Android's STREAM_MUSIC. It is set to 80% of its maximum,
                            // cut to an int, so a maximum of 15 gives 12; false means no volume
                            // panel is shown.
                            Phone.SetVolume(3, (int) (Phone.GetMaxVolume(3) * 0.8), false);
                            continue;
                        }
                    case 1:
                        {
                            state = 6;
                            // Unless the voice setting equals _c_yes, the routine goes to state 3,
                            // which breaks out and returns without speaking; the volume has
                            // already changed by then.
                            if (!modmain._g_voice.equals(modmain._c_yes)) {
                                state = 3;
                            }
                            continue;
                        }
                    case 3:
                        state = 6;
                        break;
                    case 6:
                        state = 7;
                        _isresult = false;
                        continue;
                    case 7:
                        state = 10;
                        // The "[RESULT]" marker is removed before speaking and switches on the
                        // rewrite states; unmarked text goes straight to state 38 and is spoken as
                        // given.
                        if (_mystr.contains("[RESULT]")) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        _mystr = _mystr.replace("[RESULT]", "");
                        _isresult = true;
                        continue;
                    // Marked text passes through states 12 to 37. Each of the rewrite states 24 to
                    // 36 jumps to 37 when done, so at most one of them applies before the text is
                    // spoken.
                    case 10:
                        state = 38;
                        if (_isresult) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        continue;
                    case 13:
                        state = 16;
                        if (_mystr.contains("")) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        _mystr = "Insulation... greater than 20 Megger Ohms";
                        continue;
                    case 16:
                        state = 19;
                        if (_mystr.equals("")) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 19;
                        _mystr = "Continuity... Zero Ohms";
                        continue;
                    case 19:
                        state = 22;
                        if (_mystr.contains("")) {
                            state = 21;
                        }
                        continue;
                    case 21:
                        state = 22;
                        _mystr = "Continuity... Out of Range... >20 Ohms";
                        continue;
                    case 22:
                        state = 37;
                        if (_mystr.contains("")) {
                            state = 24;
                            continue;
                        }
                        if (_mystr.contains("")) {
                            state = 26;
                            continue;
                        }
                        if (_mystr.contains("")) {
                            state = 28;
                            continue;
                        }
                        if (_mystr.contains("")) {
                            state = 30;
                            continue;
                        }
                        if (_mystr.contains("GOOD")) {
                            state = 32;
                            continue;
                        }
                        if (_mystr.contains("CROSS")) {
                            state = 34;
                            continue;
                        }
                        if (_mystr.contains("OPEN")) {
                            state = 36;
                        }
                        continue;
                    case 24:
                        state = 37;
                        _mystr = _mystr.replace("", "Megger Ohms");
                        _mystr = "Insulation... " + _mystr;
                        continue;
                    case 26:
                        state = 37;
                        _mystr = "Continuity... " + _mystr;
                        continue;
                    case 28:
                        state = 37;
                        _mystr = _mystr.replace("", "Milli Amps");
                        _mystr = "Leakage... " + _mystr;
                        continue;
                    case 30:
                        state = 37;
                        _mystr = _mystr.replace("", "Amps");
                        _mystr = "Load... " + _mystr;
                        continue;
                    case 32:
                        state = 37;
                        _mystr = _mystr.replace("GOOD", "Leed Test Polarity Good");
                        continue;
                    case 34:
                        state = 37;
                        _mystr = _mystr.replace("CROSS", "Leed Live and Neutral Wires Crosssed");
                        continue;
                    case 36:
                        state = 37;
                        _mystr = _mystr.replace("OPEN", "Leed Wires Open Circuit");
                        continue;
                    case 37:
                        state = 38;
                        continue;
                    case 38:
                        {
                            state = 39;
                            // A new speech object is made for each call, and its _tts object is
                            // wrapped in a JavaObject so isSpeaking can be called on it directly.
                            _myspeech = new speech();
                            _myspeech._initialize(_ba.processBA == null ? _ba : _ba.processBA);
                            _myspeech._speak(_mystr);
                            _jtts = new JavaObject();
                            _jtts.setObject(_myspeech._tts.getObject());
                            continue;
                        }
                    case 39:
                        // wait until speaking has started
                        state = 42;
                        if (_jtts.RunMethod("isSpeaking", (Object[]) Common.Null).equals(false)) {
                            state = 41;
                        }
                        continue;
                    case 41:
                        state = 39;
                        // Sleep(0) hands control back to the message loop and resumes this routine
                        // on a later pass. It resumes in state 46, which leads back to state 39 to
                        // poll again.
                        Common.Sleep(_ba, this, 0);
                        state = 46;
                        break;
                    case 42:
                        // wait until speaking has finished
                        state = 45;
                        if (_jtts.RunMethod("isSpeaking", (Object[]) Common.Null).equals(true)) {
                            state = 44;
                        }
                        continue;
                    case 44:
                        state = 42;
                        // The same pause as in state 41, resuming in state 47 and returning to the
                        // finished-speaking check in state 42.
                        Common.Sleep(_ba, this, 0);
                        state = 47;
                        break;
                    case 45:
                        // State -1 ends the routine, because its case breaks out of the switch and
                        // returns.
                        state = -1;
                        continue;
                    case 46:
                        state = 39;
                        continue;
                    case 47:
                        state = 42;
                        continue;
                    default:
                        continue;
                }
                // Reached whenever a case breaks: either the routine has ended or it has paused in
                // Sleep, and both end this resume call.
                return;
            }
        }
    }
}

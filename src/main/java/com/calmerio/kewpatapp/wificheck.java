/*
 * Checks whether the instrument's WiFi link answers by sending it one HTTP POST and reading the
 * reply. _initialize must run first: it builds the BA context and runs class_globals, which
 * creates the shared job _job2. _sendjob then initializes that job with this object as its event
 * target, and _sendcommand posts the KEW payload to the instrument's address. When the job
 * completes, callSub routes "JOBDONE" to _jobdone, which sets or clears modmain._g_wificonnected
 * and may append to modmain._debuglog.
 */
package com.calmerio.kewpatapp;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class wificheck extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is loaded by reflection once and then reused by every later
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds the BA context, so calling _initialize again does not rebuild
        // it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calmerio.kewpatapp.wificheck");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        
        // Both branches run _class_globals, which creates _job2; in shell mode it is called by
        // reflection instead of through an event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", wificheck.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only the name "JOBDONE" is dispatched; args[0] must be the finished httpjob, and any other sub
// name returns SubNotFound.
return BA.fastSubCompare(sub, "JOBDONE") ? _jobdone((httpjob) args[0]) : BA.SubDelegator.SubNotFound;
}

public anywheresoftware.b4a.keywords.Common __c = null;
public httpjob _job2 = null;
public b4a.example.dateutils _dateutils = null;
public com.calmerio.kewpatapp.main _main = null;
public com.calmerio.kewpatapp.memoryoptions _memoryoptions = null;
public com.calmerio.kewpatapp.logopopup _logo_pop = null;
public com.calmerio.kewpatapp.labelsettings _label_settings = null;
public com.calmerio.kewpatapp.modmain _modmain = null;
public com.calmerio.kewpatapp.autotestedit _pat_settings = null;
public com.calmerio.kewpatapp.customerlist _customers_menu = null;
public com.calmerio.kewpatapp.riskassess _risk_assess = null;
public com.calmerio.kewpatapp.classimanual _i_class = null;
public com.calmerio.kewpatapp.classiimanual _ii_class = null;
public com.calmerio.kewpatapp.customersmenu _hire_contract_menu = null;
public com.calmerio.kewpatapp.reviewassets _sold_menu = null;
public com.calmerio.kewpatapp.systemsettings _settings_menu = null;
public com.calmerio.kewpatapp.aboutapp _about_app = null;
public com.calmerio.kewpatapp.photo _capture_photo = null;
public com.calmerio.kewpatapp.filter _appfilter = null;
public com.calmerio.kewpatapp.listitems _appitems = null;
public com.calmerio.kewpatapp.testcodepopup _testcodepopup = null;
public com.calmerio.kewpatapp.patscreen _my_pat_screen = null;
public com.calmerio.kewpatapp.nfcwrite _nfc_writer = null;
public com.calmerio.kewpatapp.editdetails _edit_details = null;
public com.calmerio.kewpatapp.starter _starter = null;
public com.calmerio.kewpatapp.pricerepair _pricerepair = null;
public com.calmerio.kewpatapp.patfinal _pat_final = null;
public com.calmerio.kewpatapp.setupmenu _setupmenu = null;
public com.calmerio.kewpatapp.displayresults _pat_results = null;
public com.calmerio.kewpatapp.help _help = null;
public com.calmerio.kewpatapp.iecmanual _iec_manual = null;
public com.calmerio.kewpatapp.rcdmanual _rcd_manual = null;
public com.calmerio.kewpatapp.resistancecalc _manual_calcs = null;
public com.calmerio.kewpatapp.patsettings _pat_manual = null;
public com.calmerio.kewpatapp.autotestmenu _auto_complete = null;
public com.calmerio.kewpatapp.summarytests _summary_tests = null;
public com.calmerio.kewpatapp.listfiles _list_files = null;
public com.calmerio.kewpatapp.customerdetails _customer_details = null;
public com.calmerio.kewpatapp.autotestlist _list_machines = null;
public com.calmerio.kewpatapp.extrainfo _extra_info = null;
public com.calmerio.kewpatapp.filetransferwifi _wifi_transfer_menu = null;
public com.calmerio.kewpatapp.testsettings _test_settings = null;
public com.calmerio.kewpatapp.patvisual _pat_visual = null;
public com.calmerio.kewpatapp.calendarevent _cal_event = null;
public com.calmerio.kewpatapp.filetranser _file_tranfer = null;
public com.calmerio.kewpatapp.patlog _pat_diag = null;
public com.calmerio.kewpatapp.autotestdetails _auto_test_details = null;
public com.calmerio.kewpatapp.summarygraphs _summary_graphs = null;
public com.calmerio.kewpatapp.barcodescan _barcode_scan = null;
public com.calmerio.kewpatapp.visualquestions _q_n_a = null;
public com.calmerio.kewpatapp.displayphoto _display_photo = null;
public com.calmerio.kewpatapp.toast _toastmessage = null;
public com.calmerio.kewpatapp.httputils2service _httputils2service = null;
public b4xcollections _xcollections = null;
public String  _class_globals() throws Exception{
// The job exists from here on, but it needs _initialize in _sendjob before it can post.
_job2 = new httpjob();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
// Handles the instrument's reply: a data field starting with "0" marks the WiFi link as connected.
public String  _jobdone(httpjob _job) throws Exception{
if (_job._success==__c.True) { 
__c.LogImpl("391881477","JOB2 RECEIVED",0);
// Example: a reply containing "<data>0...</data>" extracts "0...", whose first character "0" sets
// the flag. A different first character leaves the flag as it was, and empty data makes substring
// throw.
if ((_extractdata(_job._getstring())).substring((int) (0),(int) (1)).equals("0")) { 
modmain._g_wificonnected = __c.True;};
if ((modmain._g_debuglogon).equals(modmain._c_yes)) { 
// The data is extracted again here for the log entry only when debug logging is switched on.
modmain._debuglog.Add((Object)("Job2 SSID "+_extractdata(_job._getstring())));};
 }else {
__c.LogImpl("391881489","JOB2 ERROR",0);
// Any failed job clears the flag. Only timeout and connect failures also get their own debug
// entries; other errors are logged once above.
modmain._g_wificonnected = __c.False;
if (_job._errormessage.contains("Timeout")) { 
__c.LogImpl("391881494","JOB2 TIME OUT ERROR",0);
if ((modmain._g_debuglogon).equals(modmain._c_yes)) { 
modmain._debuglog.Add((Object)("Job2 SSID FAIL - Timed Out"));};
 }else if(_job._errormessage.contains("Failed to connect")) { 
__c.LogImpl("391881499","JOB2 FAILED TO CONNECT",0);
if ((modmain._g_debuglogon).equals(modmain._c_yes)) { 
modmain._debuglog.Add((Object)("Job2 SSID FAIL - Failed To Connect"));};
 };
 };
// The job is released on both success and failure, once its reply has been read.
_job._release();
return "";
}
public String  _sendjob() throws Exception{
// This must run before _sendcommand, which sets the credentials and request on this job. Passing
// this as the target makes the completion event come back to callSub.
_job2._initialize(ba,"Job2",wificheck.this);
_sendcommand("S5","9");
__c.LogImpl("391815946","JOB2 SEND",0);
return "";
}
// Posts a KEW command/data pair to the instrument's CGI endpoint, whose address is a setting.
public String  _sendcommand(String _cmd,String _data) throws Exception{
String _payload = "";
// Example: cmd "S5" and data "9" give the lines <KEW>, <cmd>S5</cmd>, <data>9</data> and </KEW>,
// joined by modmain._c_crlf. The data line keeps a space before its line break.
_payload = "<KEW>"+modmain._c_crlf+"<cmd>"+_cmd+"</cmd>"+modmain._c_crlf+"<data>"+_data+"</data> "+modmain._c_crlf+"</KEW>";
_job2._username = "12345678";
_job2._password = "";
_job2._poststring(ba.context.getString(R.string.smartpat_url),_payload);
// The timeout is applied to the request built by _poststring, so it has to follow that call. A
// reply slower than 1500 ms reaches _jobdone as a failed job.
_job2._getrequest().setTimeout((int) (1500));
return "";
}
// Returns the text between the <data> and </data> tags.
public String  _extractdata(String _source) throws Exception{
// Adding 6 skips the six characters of "<data>". Only the first pair of tags is used, and a
// missing "</data>" gives an index of -1, which makes substring throw.
return _source.substring((int) (_source.indexOf("<data>")+6),_source.indexOf("</data>"));
}
}

package com.calmerio.kewpatapp;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Date picker custom view of the Filter layout. _show opens a date dialog on the view's screen.
 * OK keeps the chosen date, Cancel or Back keeps the one before; either way
 * <eventName>_closed(cancelled, date) is raised on the callback module. Dates are ticks at the
 * start of the day.
 */
public class anotherdatepicker extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.calmerio.kewpatapp.anotherdatepicker");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

public Object _mcallback = null;
public String _meventname = "";
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public long _mdate = 0L;
public android.app.DatePickerDialog _dialog = null;
public String  _class_globals() throws Exception{
_mcallback = null;
_meventname = "";
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
// Until a date is chosen the picker holds today.
_mdate = _startofday(System.currentTimeMillis());
_dialog = null;
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_mcallback = _callback;
_meventname = _eventname;
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
return "";
}
public String  _show() throws Exception{
java.util.Calendar _c = java.util.Calendar.getInstance();
_c.setTimeInMillis(_mdate);
_dialog = new android.app.DatePickerDialog(((android.view.View) _mbase.getObject()).getContext(), null, _c.get(java.util.Calendar.YEAR), _c.get(java.util.Calendar.MONTH), _c.get(java.util.Calendar.DAY_OF_MONTH));
// The dialog's OK button ends in _btnok_click; its Cancel button and Back cancel the dialog.
_dialog.setOnDateSetListener(new android.app.DatePickerDialog.OnDateSetListener() {
public void onDateSet(android.widget.DatePicker _view, int _year, int _month, int _day) {
_run("btnok_click");
}
});
_dialog.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
public void onCancel(android.content.DialogInterface _d) {
_run("btncancel_click");
}
});
_dialog.show();
return "";
}
public long  _getdate() throws Exception{
return _mdate;
}
public boolean  _isvisible() throws Exception{
return _dialog != null && _dialog.isShowing();
}
public String  _btnok_click() throws Exception{
android.widget.DatePicker _picker = _dialog.getDatePicker();
java.util.Calendar _c = java.util.Calendar.getInstance();
_c.clear();
_c.set(_picker.getYear(), _picker.getMonth(), _picker.getDayOfMonth());
_mdate = _c.getTimeInMillis();
_close(false);
return "";
}
public String  _btncancel_click() throws Exception{
_close(true);
return "";
}
public String  _close(boolean _cancelled) throws Exception{
if (_isvisible()) {
_dialog.dismiss();
}
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba, _mcallback, _meventname + "_closed", _cancelled, _mdate);
return "";
}
public static long  _startofday(long _ticks) throws Exception{
java.util.Calendar _c = java.util.Calendar.getInstance();
_c.setTimeInMillis(_ticks);
_c.set(_c.get(java.util.Calendar.YEAR), _c.get(java.util.Calendar.MONTH), _c.get(java.util.Calendar.DAY_OF_MONTH), 0, 0, 0);
_c.set(java.util.Calendar.MILLISECOND, 0);
return _c.getTimeInMillis();
}
// Runs a sub of this class from a dialog listener.
private void _run(String _sub) {
ba.raiseEvent(null, _sub);
}
}

/*
 * Shows and cancels Android toasts through reflection instead of direct API calls, keeping the
 * latest toast in a static field. _process_globals has to run first, since both _show and _cancel
 * dereference _reflector. _show builds a Toast with Toast.makeText, stores it in _currenttoast and
 * shows it, and _cancel calls cancel on whatever _currenttoast holds. As a static code module it
 * has no instance object, so getObject throws.
 */
package com.calmerio.kewpatapp;

import android.content.Context;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class toast {
    private static toast mostCurrent = new toast();
/**
 * Holds a plain Object before the first _show, which has no cancel method; _cancel only acts on
 * toasts that _show created.
 */
public static Object _currenttoast = null;
public static Reflection _reflector = null;
public Common __c = null;
public dateutils _dateutils = null;
public main _mainscreen = null;
public memoryoptions _memoryoptions = null;
public logopopup _logopopup = null;
public labelsettings _labelsettings = null;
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
public httputils2service _httputils2service = null;
public b4xcollections _b4xcollections = null;
/**
 * Code modules are not instantiated, so there is no object to return.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _cancel(BA _ba) throws Exception{
_reflector.Target = _currenttoast;
_reflector.RunMethod("cancel");
return "";
}
public static String  _process_globals() throws Exception{
_currenttoast = new Object();
_reflector = new Reflection();
return "";
}
public static String  _show(BA _ba,String _text,boolean _longduration) throws Exception{
new Object();
// Takes the context from the caller's processBA when that is set, otherwise from the given BA
// itself.
Context _context = _reflector.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
// Toast.LENGTH_LONG is 1, Toast.LENGTH_SHORT is 0
int _duration = _longduration ? 1 : 0;
// The parameter types are given by name so reflection selects the makeText overload taking a
// Context, a CharSequence and an int.
_currenttoast = _reflector.RunStaticMethod("android.widget.Toast", "makeText",
        new Object[]{_context, _text, _duration},
        new String[]{"android.content.Context", "java.lang.CharSequence", "java.lang.int"});
// The new toast replaces the previous one in _currenttoast without cancelling it, so a later
// _cancel reaches only the most recent toast.
_reflector.Target = _currenttoast;
_reflector.RunMethod("show");
return "";
}
}

package com.calmerio.kewpatapp;

import anywheresoftware.b4a.objects.collections.List;

/** The instrument run of an auto test sequence; PatVisual and PatFinal read its lists. */
public class patscreen {
public static List _testnames = null;
public static List _testiterations = null;
public static List _testlimits = null;
public static List _testresults = null;
public static List _teststatuses = null;
public static boolean _exitrequested = false;
public static String  _process_globals() throws Exception{
return "";
}
}

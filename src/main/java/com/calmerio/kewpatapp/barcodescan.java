package com.calmerio.kewpatapp;

/** A screen of the app that the other modules name; it is written with its own issue. */
public class barcodescan {
public static String  _process_globals() throws Exception{
return "";
}
}

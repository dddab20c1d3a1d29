package com.calmerio.kewpatapp;

/**
 * Stand-in for the service module of the B4A HTTP library, which is compiled into the app. The
 * app only declares fields of this type and runs its process globals; httpjob does the requests.
 */
public class httputils2service {
public static String  _process_globals() throws Exception{
return "";
}
}

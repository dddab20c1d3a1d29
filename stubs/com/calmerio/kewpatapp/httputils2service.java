package com.calmerio.kewpatapp;

/**
 * Stand-in for the service module of the B4A HTTP library, which is compiled into the app. The
 * modules name it only as a field type; httpjob does the requests.
 */
public class httputils2service {
}

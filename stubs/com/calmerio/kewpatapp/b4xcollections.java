package com.calmerio.kewpatapp;

/**
 * Stand-in for the B4XCollections library module, which B4A compiles into the app's package. The
 * modules name it only as a field type.
 */
public class b4xcollections {
}

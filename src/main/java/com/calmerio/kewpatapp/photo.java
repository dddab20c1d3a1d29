package com.calmerio.kewpatapp;

/** A module of the app that the other modules name as a field type. */
public class photo {
}

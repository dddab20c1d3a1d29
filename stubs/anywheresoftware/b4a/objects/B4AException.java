package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for the B4A runtime's B4AException, written from this project's callers: the error
 * handed to the starter's Application_Error.
 */
public class B4AException extends AbsObjectWrapper<Exception> {
}

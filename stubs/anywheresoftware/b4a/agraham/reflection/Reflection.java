package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import java.lang.reflect.Field;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A Reflection library, written from this project's callers: reads fields and
 * calls methods of the object in {@link #Target}, or static methods of a class, by name. Parameter
 * types are given by class name; "java.lang.int" and "java.lang.boolean" name the primitive types.
 */
public class Reflection {
    public Object Target;

    public Context GetContext(BA ba) {
        return ba.context;
    }

    /** The value of the field of that name that the Target's class declares, whatever its access. */
    public Object GetField(String name) throws Exception {
        Field f = Target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(Target);
    }

    public Object RunMethod(String method) throws Exception {
        return Target.getClass().getMethod(method).invoke(Target);
    }

    /** Calls the method with one argument given as text and converted to the named type. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> t = typeOf(type);
        Object value = arg;
        if (t == int.class)
            value = (int) Double.parseDouble(arg);
        else if (t == boolean.class)
            value = Boolean.parseBoolean(arg);
        return Target.getClass().getMethod(method, t).invoke(Target, value);
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        return Target.getClass().getMethod(method, typesOf(types)).invoke(Target, args);
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        return Class.forName(className).getMethod(method, typesOf(types)).invoke(null, args);
    }

    private static Class<?>[] typesOf(String[] names) throws ClassNotFoundException {
        Class<?>[] types = new Class<?>[names.length];
        for (int i = 0; i < names.length; i++)
            types[i] = typeOf(names[i]);
        return types;
    }

    private static Class<?> typeOf(String name) throws ClassNotFoundException {
        if (name.equals("java.lang.int"))
            return int.class;
        if (name.equals("java.lang.boolean"))
            return boolean.class;
        return Class.forName(name);
    }
}

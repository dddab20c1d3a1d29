package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A JavaObject library, written from this project's callers: calls methods and
 * reads fields by name through reflection, on an object or, after InitializeStatic, on a class.
 * The method is the public one of that name whose parameters take the arguments (primitive
 * parameters take their boxed values).
 */
public class JavaObject extends AbsObjectWrapper<Object> {
    /** The object's methods and fields are the class's static ones. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    /** The current activity of the module. */
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.getActivity());
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        for (Constructor<?> c : Class.forName(className).getConstructors()) {
            if (fits(c.getParameterTypes(), args)) {
                setObject(c.newInstance(args));
                return this;
            }
        }
        throw new NoSuchMethodException(className + " constructor");
    }

    /** An array of the named element type holding the values. */
    public JavaObject InitializeArray(String className, Object[] values) throws ClassNotFoundException {
        Object array = Array.newInstance(Class.forName(className), values.length);
        for (int i = 0; i < values.length; i++)
            Array.set(array, i, values[i]);
        setObject(array);
        return this;
    }

    private Class<?> targetClass() {
        return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
    }

    private Object targetInstance() {
        return getObject() instanceof Class ? null : getObject();
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        for (Method m : targetClass().getMethods()) {
            if (m.getName().equals(name) && fits(m.getParameterTypes(), args))
                return m.invoke(targetInstance(), args);
        }
        throw new NoSuchMethodException(targetClass().getName() + "." + name + " with " + args.length + " arguments");
    }

    public Object GetField(String name) throws Exception {
        return targetClass().getField(name).get(targetInstance());
    }

    /**
     * An object of the named interface whose every call raises {@code <prefix>_event(methodName,
     * args)} on the module of ba. A call that must return a value gets the sub's result, or
     * defaultReturn when the sub returns nothing.
     */
    public Object CreateEvent(final BA ba, String interfaceName, String eventPrefix, final Object defaultReturn) throws ClassNotFoundException {
        final String event = eventPrefix.toLowerCase(BA.cul) + "_event";
        Class<?> type = Class.forName(interfaceName);
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                Object result = ba.raiseEvent(proxy, event, method.getName(), args == null ? new Object[0] : args);
                if (method.getReturnType() == void.class)
                    return null;
                return result != null ? result : defaultReturn;
            }
        });
    }

    /** Each argument is null for an object parameter, or an instance of the parameter's (boxed) type. */
    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = MethodType.methodType(types[i]).wrap().returnType();
            if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i]))
                return false;
        }
        return true;
    }
}

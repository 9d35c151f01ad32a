// Stand-in for the JavaObject library: calls a method of the wrapped object by reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	/**
	 * A null args array throws NullPointerException here. The JavaObject library treats null as no
	 * arguments.
	 */
	public Object RunMethod(String name, Object[] args) throws Exception {
		for (Method m : getObject().getClass().getMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == args.length && accepts(m.getParameterTypes(), args))
				return m.invoke(getObject(), args);
		}
		throw new NoSuchMethodException(name);
	}

	private static boolean accepts(Class<?>[] types, Object[] args) {
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			if (t.isPrimitive())
				t = MethodType.methodType(t).wrap().returnType();
			if (args[i] != null && !t.isInstance(args[i]))
				return false;
		}
		return true;
	}
}

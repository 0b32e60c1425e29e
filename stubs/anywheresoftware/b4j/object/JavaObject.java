// Stand-in for the JavaObject library: calls a public method of the wrapped object by name.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	public Object RunMethod(String name, Object[] args) throws Exception {
		for (Method m : getObject().getClass().getMethods()) {
			if (m.getName().equals(name) && fits(m.getParameterTypes(), args))
				return m.invoke(getObject(), args);
		}
		throw new NoSuchMethodException(name);
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++)
			if (args[i] != null && !MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i]))
				return false;
		return true;
	}
}

// Stand-in for the B4A runtime's BA: the event and resumable-sub plumbing each generated module
// is built on. Written from the calls in src/main/java; not the original runtime.
package anywheresoftware.b4a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public final Context context;
	public final Object eventsTarget;
	public HashMap<String, Method> htSubs;
	private final ArrayList<Object[]> waiting = new ArrayList<Object[]>();

	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this(parent.context, eventsTarget, htSubs, className);
	}

	public BA(Context context, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = context;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		applicationContext = context.getApplicationContext();
	}

	/** Maps each public method _name of the module to the key "name". */
	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.putIfAbsent(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
		}
	}

	public void waitFor(String event, ResumableSub rsub, Object senderFilter) {
		waiting.add(new Object[] {event.toLowerCase(Locale.ROOT), rsub, senderFilter});
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean permitNull, String event, boolean throwErrorIfMissing, Object... params) {
		event = event.toLowerCase(Locale.ROOT);
		Object previousSender = senderHolder.get();
		try {
			for (Iterator<Object[]> it = waiting.iterator(); it.hasNext();) {
				Object[] w = it.next();
				if (w[0].equals(event) && (w[2] == null || w[2] == sender)) {
					it.remove();
					((ResumableSub) w[1]).resume(this, params);
					return null;
				}
			}
			senderHolder.set(sender);
			if (eventsTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs == null ? null : htSubs.get(event);
			return m == null ? null : m.invoke(eventsTarget, params);
		} catch (InvocationTargetException e) {
			throw asRuntime(e.getCause());
		} catch (Exception e) {
			throw asRuntime(e);
		} finally {
			senderHolder.set(previousSender);
		}
	}

	public static RuntimeException asRuntime(Throwable e) {
		return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
	}

	public static void postOnMain(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	/**
	 * The body is empty in this stub, so nothing stores the exception; the B4A runtime keeps it so
	 * that LastException can return it.
	 */
	public void setLastException(Exception e) {
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(test))
				return i;
		}
		return -1;
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static char ObjectToChar(Object o) {
		if (o instanceof Character)
			return (Character) o;
		String s = String.valueOf(o);
		return s.length() == 0 ? '\0' : s.charAt(0);
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		return Double.toString(value);
	}

	public static String NumberToString(float value) {
		return NumberToString((double) value);
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	/** "[Field=value, ...]" of an object's public fields, as a B4A type prints itself. */
	public static String TypeToString(Object o, boolean clsName) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			try {
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append("=").append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append("]").toString();
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	public abstract static class ResumableSub {
		public int state;
		/** The BA that waits for this sub's Complete event, set by Wait For. */
		public BA waiter;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}

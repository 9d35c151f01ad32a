// Stand-in for the B4A runtime's keywords (Log, Wait For, Colors, DipToCurrent, ...). Written from
// the calls in src/main/java; not the original runtime.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
	public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = new anywheresoftware.b4a.keywords.constants.Gravity();
	public static final Bit Bit = new Bit();
	public static final File File = new File();
	public static final Regex Regex = new Regex();
	public static final B4AApplication Application = new B4AApplication();
	private static final Random random = new Random();

	public static void LogImpl(String line, String message, int color) {
		Log.i("B4A", message);
	}

	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static int Asc(char c) {
		return c;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean IsNumber(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	/**
	 * Only Height is filled in. The runtime's LayoutValues also carries Width and Scale.
	 */
	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		LayoutValues lv = new LayoutValues();
		lv.Height = ba.context.getResources().getDisplayMetrics().heightPixels;
		return lv;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = File.OpenInput(dir, fileName)) {
			bw.setObject(BitmapFactory.decodeStream(in));
		}
		return bw;
	}

	/** Calls a sub of another module: a static module (its class) runs its static _sub, an object its event. */
	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) throws Exception {
		if (component instanceof Class) {
			for (Method m : ((Class<?>) component).getMethods()) {
				if (m.getName().equals("_" + sub.toLowerCase(Locale.ROOT)))
					return m.invoke(null, arg1, arg2);
			}
			return null;
		}
		return ((B4AClass) component).getBA().raiseEvent(component, sub, arg1, arg2);
	}

	/** Wait For: the sub resumes when the event is raised on ba by the given sender (null: any). */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
		Object filter = senderFilter instanceof ResumableSubWrapper ? ((ResumableSubWrapper) senderFilter).getObject() : senderFilter;
		if (filter instanceof BA.ResumableSub)
			((BA.ResumableSub) filter).waiter = ba;
		ba.waitFor(event, rsub, filter);
	}

	/** Raises Complete(value) on the BA that waits for rsub, once the current code has returned. */
	public static void ReturnFromResumableSub(final BA.ResumableSub rsub, final Object value) {
		BA.postOnMain(new Runnable() {
			public void run() {
				BA target = rsub.waiter;
				rsub.waiter = null;
				if (target != null)
					target.raiseEvent(rsub, "complete", value);
			}
		});
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static class LayoutValues {
		public int Height;
	}

	public static class B4AApplication {
		public String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
	}
}

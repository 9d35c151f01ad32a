package b4a.sidepreme;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts main as the app starts, and drives its main looper for the tests. */
final class App {
	private App() {
	}

	static main start() {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		waitUntil(() -> page("MainPage") != null && ((b4xmainpage) page("MainPage"))._root.IsInitialized());
		return activity;
	}

	@SuppressWarnings("unchecked")
	static <T> T page(String id) {
		return (T) b4xpages._getpage(null, id);
	}

	/** Runs the main looper (and its clock) until the condition holds; HTTP answers come on other threads. */
	static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	static void idleFor(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The first visible view under root showing this text. */
	static View find(View root, String text) {
		if (root.getVisibility() != View.VISIBLE)
			return null;
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText()))
			return root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = find(((ViewGroup) root).getChildAt(i), text);
				if (v != null)
					return v;
			}
		}
		return null;
	}
}

package b4a.sidepreme;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

import anywheresoftware.b4a.AbsObjectWrapper;
import standin.StandInServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts main as the app starts, and drives its main looper for the tests. */
final class App {
	private App() {
	}

	/** Starts the stand-in server and points both of main's servers at it. */
	static StandInServer server() throws IOException {
		// Port 0 lets the system pick a free port.
		StandInServer server = StandInServer.start(0);
		// Run first so the one-time globals cannot later overwrite the servers set below.
		main.initializeProcessGlobals();
		main._globalserver = server.url();
		main._localserver = server.url();
		return server;
	}

	static main start() {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// Pages are created after setup returns, so this waits until MainPage has its root.
		waitUntil(() -> page("MainPage") != null && ((b4xmainpage) page("MainPage"))._root.IsInitialized());
		return activity;
	}

	/** Starts the app and logs in as a member would, up to the click on Ingresar. */
	static main login(String user, String password) {
		main activity = start();
		b4xmainpage login = page("MainPage");
		login._usuario._mytextboxb4x.getObject().setText(user);
		login._password._mytextboxb4x.getObject().setText(password);
		login._ingresar.getObject().performClick();
		return activity;
	}

	/** Opens Page 2's page through its button, once the login has reached Page 2. */
	static void open(String buttonTag) {
		((b4xpage2) page("Page 2"))._root.getObject().findViewWithTag(buttonTag).performClick();
	}

	/** Clicks the current page's menu item with this title, as the action bar does. */
	static void menu(main activity, String title) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getTitle().toString().equals(title)) {
				activity.onOptionsItemSelected(menu.getItem(i));
				return;
			}
		}
		fail("no menu item " + title);
	}

	/** The number of rows of a list view, from the panel its layout tag names. */
	static int rows(View parent, String tag) {
		// The tagged panel's first child scrolls, and that child's first child holds one view per
		// row.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) parent.findViewWithTag(tag)).getChildAt(0);
		return ((ViewGroup) scroll.getChildAt(0)).getChildCount();
	}

	/** Presses the button of the dialog shown on the screen. */
	static void press(main activity, String caption) {
		// The dialog appears only after the looper has run, so this waits for its caption first.
		waitUntil(() -> find(activity.getWindow().getDecorView(), caption) != null);
		find(activity.getWindow().getDecorView(), caption).performClick();
	}

	/** Types into a text field and presses its keyboard's action key. */
	static void enter(EditText field, String text) {
		field.setText(text);
		field.requestFocus();
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
	}

	/** Whether the page is the one on screen. */
	static boolean showing(String id) {
		try {
			// Pages share no type here, so _root is read by reflection.
			View root = (View) ((AbsObjectWrapper<?>) page(id).getClass().getField("_root").get(page(id))).getObjectOrNull();
			// "On screen" means visible and the last child of its parent, which is the one drawn
			// on top.
			return root != null && root.getVisibility() == View.VISIBLE && root.getParent() instanceof ViewGroup
					&& ((ViewGroup) root.getParent()).getChildAt(((ViewGroup) root.getParent()).getChildCount() - 1) == root;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T page(String id) {
		return (T) b4xpages._getpage(null, id);
	}

	/** Runs the main looper (and its clock) until the condition holds; HTTP answers come on other threads. */
	static void waitUntil(BooleanSupplier condition) {
		// Gives up after 15 s. Each turn advances the looper clock by 20 ms, then sleeps 5 ms of
		// real time so answers from other threads can arrive.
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

	/** The topmost visible view under root showing this text. */
	static View find(View root, String text) {
		// A hidden view hides its whole subtree.
		if (root.getVisibility() != View.VISIBLE)
			return null;
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText()))
			return root;
		if (root instanceof ViewGroup) {
			// Searches from the last child down, so the topmost matching view wins.
			for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
				View v = find(((ViewGroup) root).getChildAt(i), text);
				if (v != null)
					return v;
			}
		}
		return null;
	}
}

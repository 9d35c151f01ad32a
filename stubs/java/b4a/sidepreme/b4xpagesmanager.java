// Stand-in for the B4XPages library's manager: one activity showing one page at a time. A page
// is created on its first show (Created, Resize, Appear), leaving it hides it (Disappear); it
// keeps each page's title and menu items, and takes the back key, menu clicks and keyboard
// changes of the activity. It makes b4xmainpage and shows it as "MainPage".
package b4a.sidepreme;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;

public class b4xpagesmanager {
	final HashMap<String, PageInfo> pages = new HashMap<String, PageInfo>();
	private final IdentityHashMap<Object, PageInfo> byPage = new IdentityHashMap<Object, PageInfo>();
	private final ArrayList<PageInfo> stack = new ArrayList<PageInfo>();
	private Activity activity;
	private BALayout panel;
	private int width, height;

	public static class _b4amenuitem {
		public String Tag;
		public boolean AddToBar;
	}

	static class PageInfo {
		String id, title;
		Object page;
		B4XViewWrapper root;
		final ArrayList<_b4amenuitem> menu = new ArrayList<_b4amenuitem>();
	}

	public String _initialize(BA ba) throws Exception {
		activity = (Activity) ba.context;
		panel = new BALayout(activity);
		activity.setContentView(panel);
		b4xpages.manager = this;
		b4xmainpage mainPage = new b4xmainpage();
		mainPage._initialize(ba);
		addPage("MainPage", mainPage);
		panel.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				if (r - l != width || b - t != height)
					panel.post(new Runnable() {
						public void run() {
							resized(panel.getWidth(), panel.getHeight());
						}
					});
			}
		});
		return "";
	}

	private void resized(int w, int h) {
		if (w == width && h == height)
			return;
		width = w;
		height = h;
		if (stack.isEmpty()) {
			show("MainPage", false);
			return;
		}
		for (PageInfo p : pages.values()) {
			if (p.root != null) {
				p.root.SetLayoutAnimated(0, 0, 0, w, h);
				raise(p, "b4xpage_resize", w, h);
			}
		}
	}

	private static Object raise(PageInfo p, String event, Object... params) {
		return ((B4AClass) p.page).getBA().raiseEvent(null, event, params);
	}

	void addPage(String id, Object page) {
		PageInfo p = new PageInfo();
		p.id = id;
		p.title = id;
		p.page = page;
		pages.put(id, p);
		byPage.put(page, p);
	}

	private PageInfo current() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	void show(String id, boolean removePrevious) {
		PageInfo p = pages.get(id);
		PageInfo previous = current();
		if (removePrevious)
			stack.clear();
		stack.remove(p);
		stack.add(p);
		showCurrent(previous);
	}

	private void showCurrent(PageInfo previous) {
		PageInfo p = current();
		if (previous == p)
			return;
		if (previous != null) {
			previous.root.setVisible(false);
			raise(previous, "b4xpage_disappear");
		}
		activity.setTitle(p.title);
		activity.invalidateOptionsMenu();
		if (p.root == null) {
			p.root = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new BALayout(activity));
			((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), panel)).AddView(p.root.getObject(), 0, 0, width, height);
			raise(p, "b4xpage_created", p.root);
			raise(p, "b4xpage_resize", width, height);
		}
		p.root.setVisible(true);
		p.root.BringToFront();
		raise(p, "b4xpage_appear");
	}

	void close(Object page) {
		if (stack.size() <= 1) {
			activity.finish();
			return;
		}
		PageInfo previous = current();
		stack.remove(byPage.get(page));
		showCurrent(previous);
	}

	void setTitle(Object page, String title) {
		PageInfo p = byPage.get(page);
		p.title = title;
		if (p == current())
			activity.setTitle(title);
	}

	_b4amenuitem addMenuItem(Object page, String tag) {
		_b4amenuitem item = new _b4amenuitem();
		item.Tag = tag;
		byPage.get(page).menu.add(item);
		activity.invalidateOptionsMenu();
		return item;
	}

	/** The activity's options menu: the current page's items. */
	public void createMenu(Menu menu) {
		ArrayList<_b4amenuitem> items = current() == null ? new ArrayList<_b4amenuitem>() : current().menu;
		for (int i = 0; i < items.size(); i++) {
			MenuItem mi = menu.add(Menu.NONE, i + 1, i, items.get(i).Tag);
			mi.setShowAsAction(items.get(i).AddToBar ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);
		}
	}

	public void menuClick(MenuItem item) {
		raise(current(), "b4xpage_menuclick", current().menu.get(item.getItemId() - 1).Tag);
	}

	/** The back key closes the current page; on the first page it ends the activity. */
	public void back() {
		// Here the back key closes the current page at once, while the library first raises
		// B4XPage_CloseRequest and closes the page only when that returns True.
		close(current().page);
	}

	public void keyboardStateChanged(float height) {
		if (current() != null)
			raise(current(), "b4xpage_keyboardstatechanged", height);
	}
}

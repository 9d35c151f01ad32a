// Stand-in for the B4XPages library's static module: hands each call on to the pages manager.
package b4a.sidepreme;

import anywheresoftware.b4a.BA;

public class b4xpages {
	static b4xpagesmanager manager;

	/**
	 * Ids are case-sensitive here; B4XPages ignores case.
	 */
	public static String _addpage(BA ba, String id, Object page) {
		manager.addPage(id, page);
		return "";
	}

	public static String _showpage(BA ba, String id) {
		manager.show(id, false);
		return "";
	}

	public static String _showpageandremovepreviouspages(BA ba, String id) {
		manager.show(id, true);
		return "";
	}

	public static String _closepage(BA ba, Object page) {
		manager.close(page);
		return "";
	}

	public static String _settitle(BA ba, Object page, String title) {
		manager.setTitle(page, title);
		return "";
	}

	public static b4xpagesmanager._b4amenuitem _addmenuitem(BA ba, Object page, String tag) {
		return manager.addMenuItem(page, tag);
	}

	public static Object _getpage(BA ba, String id) {
		return manager.pages.get(id).page;
	}
}

// Stand-in for the B4XLoadingIndicator custom view: a spinning progress bar, hidden until Show.
package b4a.sidepreme;

import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class b4xloadingindicator {
	public B4XViewWrapper _mbase = new B4XViewWrapper();

	public String _initialize(BA ba, Object callback, String eventName) {
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		BALayout panel = (BALayout) base;
		panel.addView(new ProgressBar(panel.getContext()), new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0));
		_mbase.setObject(panel);
		_mbase.setVisible(false);
		return "";
	}

	public String _show() {
		_mbase.setVisible(true);
		_mbase.BringToFront();
		return "";
	}

	public String _hide() {
		_mbase.setVisible(false);
		return "";
	}
}

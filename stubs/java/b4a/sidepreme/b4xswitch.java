// Stand-in for the B4XSwitch custom view: a Switch; a touch raises ValueChanged(value).
package b4a.sidepreme;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Switch;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class b4xswitch {
	private Switch sw;
	private BA ba;
	private String eventName;

	/**
	 * The callback is ignored here and events are raised through the passed BA, while the library
	 * raises them on the callback object.
	 */
	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		BALayout panel = (BALayout) base;
		sw = new Switch(panel.getContext());
		panel.addView(sw, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0));
		sw.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ba.raiseEvent(b4xswitch.this, eventName + "_valuechanged", sw.isChecked());
			}
		});
		return "";
	}

	public boolean _getvalue() {
		return sw.isChecked();
	}

	public String _setvalue(boolean value) {
		sw.setChecked(value);
		return "";
	}
}

// Stand-in for the B4A runtime's Panel type.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> implements BA.IterableList {
	/**
	 * The event name is ignored, so the panel raises no events. The runtime's Panel raises its
	 * Click and Touch events under that name.
	 */
	public void Initialize(BA ba, String eventName) {
		setObject(new BALayout(ba.context));
	}

	public int getSize() {
		return getObject().getChildCount();
	}

	public Object Get(int index) {
		return getObject().getChildAt(index);
	}
}

// Stand-in for the CLVExpandable class: list items that show their title part collapsed and grow to
// their whole first child when toggled. Written from the app's calls.
package b4a.sidepreme;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example3.customlistview;

public class clvexpandable {
	customlistview clv;

	public static class _expandablevalue {
		public boolean IsInitialized;
		public int CollapsedHeight;
		public int ExpandedHeight;
		public boolean Expanded;
		public Object Value;

		public void Initialize() {
			IsInitialized = true;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public String _initialize(BA ba, customlistview clv) {
		this.clv = clv;
		return "";
	}

	/** Records the panel's heights, collapses it and returns the value to add to the list with it. */
	public Object _createvalue(B4XViewWrapper pnl, Object value) {
		_expandablevalue ev = new _expandablevalue();
		ev.Initialize();
		ev.ExpandedHeight = pnl.getHeight();
		ev.CollapsedHeight = pnl.GetView(0).GetView(0).getHeight();
		ev.Value = value;
		pnl.setHeight(ev.CollapsedHeight);
		return ev;
	}

	public String _toggleitem(int index) {
		_expandablevalue ev = (_expandablevalue) clv._getvalue(index);
		ev.Expanded = !ev.Expanded;
		clv._resizeitem(index, ev.Expanded ? ev.ExpandedHeight : ev.CollapsedHeight);
		return "";
	}
}

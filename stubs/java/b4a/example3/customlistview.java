// Stand-in for the CustomListView library: a vertical list of panels in a ScrollView, raising
// <EventName>_ItemClick(index, value) when an item is clicked. Written from the app's calls.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class customlistview {
	BA ba;
	String eventName;
	ViewGroup base;
	ScrollView sv;
	LinearLayout content;
	final ArrayList<Object> values = new ArrayList<Object>();
	/** Item to scroll to at the next layout pass (-1: none), smoothly or at once. */
	int pendingIndex = -1;
	boolean pendingSmooth;

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		return "";
	}

	/**
	 * Props and lbl are ignored here, so there are no dividers or designer settings; B4A's list
	 * reads them from props.
	 */
	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		this.base = (ViewGroup) base;
		sv = new ScrollView(this.base.getContext()) {
			@Override
			protected void onLayout(boolean changed, int l, int t, int r, int b) {
				super.onLayout(changed, l, t, r, b);
				View item = pendingIndex < 0 ? null : content.getChildAt(pendingIndex);
				pendingIndex = -1;
				if (item == null)
					return;
				if (pendingSmooth)
					smoothScrollTo(0, item.getTop());
				else
					scrollTo(0, item.getTop());
			}
		};
		content = new LinearLayout(this.base.getContext());
		content.setOrientation(LinearLayout.VERTICAL);
		sv.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		this.base.addView(sv, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
		return "";
	}

	public B4XViewWrapper _asview() {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
	}

	public String _add(B4XViewWrapper pnl, Object value) {
		View v = pnl.getObject();
		content.addView(v, new LinearLayout.LayoutParams(_asview().getWidth(), pnl.getHeight()));
		values.add(value);
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				int index = content.indexOfChild(view);
				ba.raiseEvent(customlistview.this, eventName + "_itemclick", index, values.get(index));
			}
		});
		return "";
	}

	public String _clear() {
		content.removeAllViews();
		values.clear();
		return "";
	}

	public int _getsize() {
		return content.getChildCount();
	}

	public B4XViewWrapper _getpanel(int index) {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), content.getChildAt(index));
	}

	public Object _getvalue(int index) {
		return values.get(index);
	}

	public String _resizeitem(int index, int height) {
		View v = content.getChildAt(index);
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		lp.height = height;
		v.setLayoutParams(lp);
		return "";
	}

	/** Item positions are known only after a layout pass, so the scroll happens at the next one. */
	private void scrollLater(int index, boolean smooth) {
		pendingIndex = index;
		pendingSmooth = smooth;
		sv.requestLayout();
	}

	public String _jumptoitem(int index) {
		scrollLater(index, false);
		return "";
	}

	public String _scrolltoitem(int index) {
		scrollLater(index, true);
		return "";
	}
}

// Stand-in for the B4A runtime's view wrapper base: the view properties the pages set and read.
// Positions and sizes live in the AbsoluteLayout params, so they hold before the first layout pass.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public void setVisible(boolean visible) {
		getObject().animate().cancel();
		getObject().setAlpha(1f);
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	/** Fades the view in or out over the duration (0: at once). */
	public void SetVisibleAnimated(int duration, final boolean visible) {
		final View v = getObject();
		if (duration <= 0) {
			setVisible(visible);
			return;
		}
		v.animate().cancel();
		if (visible) {
			if (v.getVisibility() != View.VISIBLE)
				v.setAlpha(0f);
			v.setVisibility(View.VISIBLE);
			v.animate().alpha(1f).setDuration(duration);
		} else {
			v.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
				public void run() {
					v.setVisibility(View.GONE);
					v.setAlpha(1f);
				}
			});
		}
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void BringToFront() {
		getObject().bringToFront();
		if (getObject().getParent() instanceof View)
			((View) getObject().getParent()).invalidate();
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}

	private AbsoluteLayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof AbsoluteLayout.LayoutParams)
			return (AbsoluteLayout.LayoutParams) lp;
		AbsoluteLayout.LayoutParams alp = new AbsoluteLayout.LayoutParams(getObject().getWidth(), getObject().getHeight(), getObject().getLeft(), getObject().getTop());
		getObject().setLayoutParams(alp);
		return alp;
	}

	/**
	 * The duration is ignored and the view moves at once. The runtime animates the change over the
	 * given milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		AbsoluteLayout.LayoutParams lp = params();
		lp.x = left;
		lp.y = top;
		lp.width = width;
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	public int getLeft() {
		return params().x;
	}

	public int getTop() {
		return params().y;
	}

	public void setTop(int top) {
		SetLayoutAnimated(0, getLeft(), top, getWidth(), getHeight());
	}

	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
	}

	public void setHeight(int height) {
		SetLayoutAnimated(0, getLeft(), getTop(), getWidth(), height);
	}
}

// Stand-in for the XUI Views B4XDialog class: a message box drawn over a panel, whose Show completes
// with the DialogResponse of the pressed button. Written from the app's calls.
package b4a.sidepreme;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

@SuppressWarnings("deprecation")
public class b4xdialog {
	public String _title = "";
	public int _buttonsheight;
	public int _backgroundcolor;
	public int _overlaycolor;
	public int _bordercolor;
	public int _bordercornersradius;
	public int _borderwidth;
	public int _bodytextcolor;
	B4XViewWrapper parent;

	public String _initialize(BA ba, B4XViewWrapper parent) {
		this.parent = parent;
		return "";
	}

	public Common.ResumableSubWrapper _show(String text, String yes, String no, String cancel) {
		final BA.ResumableSub rsub = new BA.ResumableSub() {
			public void resume(BA ba, Object[] result) {
			}
		};
		final ViewGroup root = (ViewGroup) parent.getObject();
		Context ctx = root.getContext();
		int pad = Common.DipToCurrent(10);
		// The overlay fills the parent and, being clickable and raised, takes every touch.
		final FrameLayout overlay = new FrameLayout(ctx);
		overlay.setBackgroundColor(_overlaycolor);
		overlay.setClickable(true);
		overlay.setElevation(Common.DipToCurrent(50));
		LinearLayout box = new LinearLayout(ctx);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setPadding(pad, pad, pad, pad);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(_backgroundcolor);
		bg.setStroke(_borderwidth, _bordercolor);
		bg.setCornerRadius(_bordercornersradius);
		box.setBackground(bg);
		TextView title = new TextView(ctx);
		title.setText(_title);
		title.setTypeface(Typeface.DEFAULT_BOLD);
		title.setTextColor(_bodytextcolor);
		box.addView(title);
		TextView body = new TextView(ctx);
		body.setText(text);
		body.setTextColor(_bodytextcolor);
		body.setPadding(0, pad, 0, pad);
		box.addView(body);
		LinearLayout buttons = new LinearLayout(ctx);
		String[] captions = {yes, no, cancel};
		int[] results = {B4XViewWrapper.XUI.DialogResponse_Positive, B4XViewWrapper.XUI.DialogResponse_Negative, B4XViewWrapper.XUI.DialogResponse_Cancel};
		for (int i = 0; i < captions.length; i++) {
			if (captions[i] == null || captions[i].length() == 0)
				continue;
			final Integer result = results[i];
			Button b = new Button(ctx);
			b.setText(captions[i]);
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					root.removeView(overlay);
					Common.ReturnFromResumableSub(rsub, result);
				}
			});
			buttons.addView(b, new LinearLayout.LayoutParams(0, _buttonsheight, 1f));
		}
		box.addView(buttons);
		overlay.addView(box, new FrameLayout.LayoutParams(Common.DipToCurrent(280), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		root.addView(overlay, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
		Common.ResumableSubWrapper wrapper = new Common.ResumableSubWrapper();
		wrapper.setObject(rsub);
		return wrapper;
	}
}

// Stand-in for the B4A runtime's B4XView type and XUI, including the designer's LoadLayout:
// it inflates res/layout/<name>.xml into this panel and binds each tagged view to the module's
// field _<tag> (a wrapper, or a new custom view built over the placeholder), and a view's
// <tag>_Click sub to its clicks.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class B4XViewWrapper extends ViewWrapper<View> {
	public void setText(CharSequence text) {
		((TextView) getObject()).setText(text);
	}

	public String getText() {
		return ((TextView) getObject()).getText().toString();
	}

	public void setTextColor(int color) {
		((TextView) getObject()).setTextColor(color);
	}

	public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setStroke(borderWidth, borderColor);
		d.setCornerRadius(cornerRadius);
		getObject().setBackground(d);
	}

	public B4XViewWrapper GetView(int index) {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) getObject()).getChildAt(index));
	}

	/** Adds the view to this panel at the given place; a view that has a parent is moved. */
	public void AddView(View view, int left, int top, int width, int height) {
		// A view that already has a parent is detached before it is added. The runtime's AddView
		// throws in that case instead, as Android's addView does.
		if (view.getParent() != null)
			((ViewGroup) view.getParent()).removeView(view);
		((ViewGroup) getObject()).addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	/**
	 * Inflates the Android XML layout resource named after the file in lower case, then binds the
	 * new views by their string tags. The runtime's LoadLayout instead reads the designer's layout
	 * file and binds views by their designer names.
	 */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		ViewGroup panel = (ViewGroup) getObject();
		Context context = panel.getContext();
		int id = context.getResources().getIdentifier(layoutFile.toLowerCase(Locale.ROOT), "layout", context.getPackageName());
		int first = panel.getChildCount();
		LayoutInflater.from(context).inflate(id, panel, true);
		ArrayList<View> added = new ArrayList<View>();
		for (int i = first; i < panel.getChildCount(); i++)
			added.add(panel.getChildAt(i));
		for (View v : added)
			bind(ba, v);
	}

	private static void bind(final BA ba, final View v) throws Exception {
		final String tag = v.getTag() instanceof String ? ((String) v.getTag()).toLowerCase(Locale.ROOT) : null;
		if (v instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) v;
			ArrayList<View> children = new ArrayList<View>();
			for (int i = 0; i < vg.getChildCount(); i++)
				children.add(vg.getChildAt(i));
			for (View child : children)
				bind(ba, child);
		}
		if (tag == null)
			return;
		Object module = ba.eventsTarget;
		Field field;
		try {
			field = module.getClass().getField("_" + tag);
		} catch (NoSuchFieldException e) {
			field = null;
		}
		if (field != null && AbsObjectWrapper.class.isAssignableFrom(field.getType())) {
			field.set(module, AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) field.getType().getDeclaredConstructor().newInstance(), v));
		} else if (field != null && hasMethod(field.getType(), "_designercreateview")) {
			field.set(module, createCustomView(ba, field.getType(), (String) v.getTag(), (TextView) v));
			return;
		}
		if (ba.htSubs != null && ba.htSubs.containsKey(tag + "_click")) {
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, tag + "_click");
				}
			});
		}
	}

	/** Puts a base panel where the placeholder was, then builds the custom view on it. */
	private static Object createCustomView(BA ba, Class<?> type, String eventName, TextView placeholder) throws Exception {
		ViewGroup parent = (ViewGroup) placeholder.getParent();
		int index = parent.indexOfChild(placeholder);
		BALayout base = new BALayout(placeholder.getContext());
		base.setTag(placeholder.getTag());
		parent.removeViewAt(index);
		parent.addView(base, index, placeholder.getLayoutParams());
		Object view = type.getDeclaredConstructor().newInstance();
		type.getMethod("_initialize", BA.class, Object.class, String.class).invoke(view, ba, ba.eventsTarget, eventName);
		LabelWrapper lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), placeholder);
		Map props = new Map();
		props.Initialize();
		type.getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(view, base, lbl, props);
		return view;
	}

	private static boolean hasMethod(Class<?> type, String name) {
		for (Method m : type.getMethods()) {
			if (m.getName().equals(name))
				return true;
		}
		return false;
	}

	public static class XUI {
		public static final int Color_Transparent = 0;
		public static final int DialogResponse_Positive = -1;
		public static final int DialogResponse_Cancel = -3;
		public static final int DialogResponse_Negative = -2;

		/**
		 * The event name is ignored, so the panel raises no events. XUI's CreatePanel uses it to
		 * raise the panel's events.
		 */
		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new BALayout(ba.context));
		}

		public int Color_RGB(int r, int g, int b) {
			return 0xFF000000 | (r << 16) | (g << 8) | b;
		}
	}
}

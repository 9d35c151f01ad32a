// Stand-in for the B4XFloatTextField custom view: a small hint label over an EditText; raises
// EnterPressed (then focuses NextField), FocusChanged(hasFocus) and TextChanged(old, new).
package b4a.sidepreme;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class b4xfloattextfield {
	public B4XViewWrapper _mbase = new B4XViewWrapper();
	public boolean _focused;
	/**
	 * Callers can set this, but nothing here reads it and the hint stays fixed at the top, while
	 * the library places its small hint by this offset.
	 */
	public int _hintlabelsmalloffsety;
	private EditText editText;
	private b4xfloattextfield nextField;
	private BA ba;
	private String eventName;

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		BALayout panel = (BALayout) base;
		_mbase.setObject(panel);
		int hintHeight = Common.DipToCurrent(13);
		TextView hint = new TextView(panel.getContext());
		hint.setText(lbl.getText());
		hint.setTextSize(10);
		hint.setTextColor(0xFF555555);
		panel.addView(hint, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, hintHeight, Common.DipToCurrent(4), 0));
		editText = new EditText(panel.getContext());
		editText.setSingleLine(true);
		editText.setTextSize(14);
		editText.setPadding(Common.DipToCurrent(4), 0, Common.DipToCurrent(4), 0);
		editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		panel.addView(editText, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, _mbase.getHeight() - hintHeight, 0, hintHeight));
		new TextFieldEvents(editText, ba, this, eventName) {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				super.onEditorAction(v, actionId, event);
				if (nextField != null)
					nextField.editText.requestFocus();
				return true;
			}

			public void onFocusChange(View v, boolean hasFocus) {
				_focused = hasFocus;
				super.onFocusChange(v, hasFocus);
			}
		};
		return "";
	}

	public B4XViewWrapper _gettextfield() {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), editText);
	}

	public String _gettext() {
		return editText.getText().toString();
	}

	public String _settext(String text) {
		editText.setText(text);
		return "";
	}

	public String _setnextfield(b4xfloattextfield field) {
		nextField = field;
		return "";
	}

	public String _requestfocusandshowkeyboard() {
		editText.requestFocus();
		((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
		return "";
	}
}

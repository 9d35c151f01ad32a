// Stand-in for the metroui_textview custom view: an EditText on a panel whose colour shows its
// error or warning state; raises TextChanged(old, new), EnterPressed and FocusChanged(hasFocus).
package b4a.sidepreme;

import android.view.inputmethod.EditorInfo;
import android.widget.AbsoluteLayout;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class metroui_textview {
	public static final int NORMAL_COLOR = 0xFFFFFFFF, ERROR_COLOR = 0xFFFFCDD2, WARNING_COLOR = 0xFFFFE0B2;
	public B4XViewWrapper _mbase = new B4XViewWrapper();
	public EditTextWrapper _mytextboxb4x = new EditTextWrapper();
	public String _tag = "";
	private BA ba;
	private String eventName;

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		_mbase.setObject((BALayout) base);
		EditText et = new EditText(((BALayout) base).getContext());
		et.setHint(lbl.getText());
		et.setSingleLine(true);
		et.setTransformationMethod(lbl.getObject().getTransformationMethod());
		et.setImeOptions(EditorInfo.IME_ACTION_DONE);
		((BALayout) base).addView(et, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0));
		_mytextboxb4x.setObject(et);
		_mbase.setColor(NORMAL_COLOR);
		new TextFieldEvents(et, ba, this, eventName);
		return "";
	}

	public String _gettext() {
		return _mytextboxb4x.getText();
	}

	public String _settext(String text) {
		_mytextboxb4x.setText(text);
		return "";
	}

	public EditTextWrapper _getnativeobject() {
		return (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), _mytextboxb4x.getObject());
	}

	public String _showerror(String message) {
		_mbase.setColor(ERROR_COLOR);
		return "";
	}

	public String _showwarning(String message) {
		_mbase.setColor(WARNING_COLOR);
		return "";
	}

	public String _clearerror() {
		_mbase.setColor(NORMAL_COLOR);
		return "";
	}
}

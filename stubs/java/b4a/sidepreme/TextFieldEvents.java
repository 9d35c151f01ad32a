// Part of the text field custom views' stand-ins: raises a field's TextChanged(old, new),
// EnterPressed and FocusChanged(hasFocus) events on the module that holds it.
package b4a.sidepreme;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

class TextFieldEvents implements TextWatcher, TextView.OnEditorActionListener, View.OnFocusChangeListener {
	private final BA ba;
	private final Object sender;
	private final String eventName;
	private String old;

	TextFieldEvents(EditText field, BA ba, Object sender, String eventName) {
		this.ba = ba;
		this.sender = sender;
		this.eventName = eventName;
		field.addTextChangedListener(this);
		field.setOnEditorActionListener(this);
		field.setOnFocusChangeListener(this);
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		old = s.toString();
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		ba.raiseEvent(sender, eventName + "_textchanged", old, s.toString());
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		ba.raiseEvent(sender, eventName + "_enterpressed");
		return true;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		ba.raiseEvent(sender, eventName + "_focuschanged", hasFocus);
	}
}

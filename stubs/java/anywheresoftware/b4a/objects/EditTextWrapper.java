// Stand-in for the B4A runtime's EditText type.
package anywheresoftware.b4a.objects;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}

	public void setSelectionStart(int start) {
		getObject().setSelection(Math.min(start, getObject().length()));
	}

	public void setPasswordMode(boolean password) {
		getObject().setTransformationMethod(password ? PasswordTransformationMethod.getInstance() : null);
	}
}

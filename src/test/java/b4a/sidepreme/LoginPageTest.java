/*
 * Checks the login page without a server. Ingresar is enabled only while both fields hold text,
 * Recordar ingreso is visible, and Done on the user field moves focus to the password.
 */
package b4a.sidepreme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {
	@Test
	public void ingresarFollowsBothFieldsAndEnterMovesToThePassword() {
		main activity = App.start();
		b4xmainpage login = App.page("MainPage");
		EditText user = login._usuario._mytextboxb4x.getObject();
		EditText password = login._password._mytextboxb4x.getObject();
		View ingresar = login._ingresar.getObject();
		assertEquals(View.VISIBLE, App.find(activity.getWindow().getDecorView(), "Recordar ingreso").getVisibility());
		assertFalse(ingresar.isEnabled());
		user.setText("1001");
		assertFalse(ingresar.isEnabled());
		password.setText("clave1");
		assertTrue(ingresar.isEnabled());
		// Emptying either field disables Ingresar again.
		user.setText("");
		assertFalse(ingresar.isEnabled());
		user.setText("1001");
		user.requestFocus();
		// Done on the user field moves focus and leaves both fields and Ingresar as they were.
		user.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertTrue(password.hasFocus());
		assertTrue(ingresar.isEnabled());
	}
}

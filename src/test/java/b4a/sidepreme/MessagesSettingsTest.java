/*
 * Tests the Mensajes conversation page and the Configuracion password page, each reached by
 * logging in and pressing a Page 2 button through loggedIn. Each test gets its own server from
 * startServer, and stopServer stops it. Logging in inside each test lets the tests use different
 * members: 1001 has messages, 1002 has none, and 1003 lacks a valid email. The server records
 * password changes and sent mails, and the tests read them back through server.password and
 * server.mails.
 */
package b4a.sidepreme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MessagesSettingsTest {
	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = App.server();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Logs in, waits for Page 2 and presses the given button. It does not wait for the target
	 * page, so callers wait on that page's own content.
	 */
	private static main loggedIn(String user, String password, String pageButton) {
		main activity = App.login(user, password);
		App.waitUntil(() -> App.showing("Page 2"));
		App.open(pageButton);
		return activity;
	}

	/**
	 * Finds a tagged view inside the panel at the given index of the message list; questions and
	 * answers share one index sequence in list order.
	 */
	private static View item(b4xpagemensajes page, int index, String tag) {
		return page._clvmensajes._getpanel(index).getObject().findViewWithTag(tag);
	}

	@Test
	public void mensajesShowsTheConversationMarksItReadAndSendsAQuestion() {
		main activity = loggedIn("1001", "clave1", "btnmensajes");
		b4xpagemensajes page = App.page("Mensajes");
		// For this member, questions and answers alternate in four panels: index 0 is a question
		// and index 1 is its answer.
		App.waitUntil(() -> page._clvmensajes._getsize() == 4);
		TextView question = (TextView) item(page, 0, "lbtitulopregunta");
		TextView answer = (TextView) item(page, 1, "lbtitulopregunta");
		assertEquals(-6751336, ((ColorDrawable) question.getBackground()).getColor());
		// Answers are right-aligned, and their title carries the date and time.
		assertEquals(Gravity.CENTER | Gravity.RIGHT, answer.getGravity());
		assertTrue(answer.getText().toString().contains("03/10/2026 09:40"));
		TextView text = (TextView) item(page, 1, "txtitem");
		assertEquals("En la primera quincena de noviembre.", text.getText().toString());
		// The answer panel's height is the text height plus the title height plus 20; for example,
		// a text of 60 and a title of 30 give a panel of 110.
		assertEquals(text.getLayoutParams().height + answer.getLayoutParams().height + 20, item(page, 1, "pnpregunta").getLayoutParams().height);
		// After Aceptar on the dialog, the unread counter held in main._datosafiliado must reach
		// 0.
		App.press(activity, "Aceptar");
		App.waitUntil(() -> main._datosafiliado._mensajesnoleidos == 0);
		EditText field = (EditText) page._ftfpregunta._gettextfield().getObject();
		// Sending a question adds a fifth panel holding that text and clears the field.
		App.enter(field, "¿Cuándo cobro el préstamo?");
		App.waitUntil(() -> page._clvmensajes._getsize() == 5);
		assertEquals("", field.getText().toString());
		assertEquals("¿Cuándo cobro el préstamo?", ((TextView) item(page, 4, "txtitem")).getText().toString());
		App.menu(activity, "Volver");
		// Page 2's label is read after Volver, so it must already show the updated count.
		assertEquals("Mensajes no leídos: 0", ((b4xpage2) App.page("Page 2"))._lbmensajesnoleidos.getText());

		// On reopening, the list again has 5 entries and no Aceptar dialog is shown.
		App.open("btnmensajes");
		App.idleFor(500);
		App.waitUntil(() -> page._clvmensajes._getsize() == 5);
		assertNull(App.find(activity.getWindow().getDecorView(), "Aceptar"));
		// A question of only spaces sends nothing: after a second of idle time the count stays at
		// 5 and the field stays visible.
		App.enter(field, "   ");
		App.idleFor(1000);
		assertEquals(5, page._clvmensajes._getsize());
		assertTrue(page._ftfpregunta._mbase.getVisible());
	}

	@Test
	public void theQuestionFieldRisesAboveTheKeyboard() {
		main activity = loggedIn("1001", "clave1", "btnmensajes");
		b4xpagemensajes page = App.page("Mensajes");
		App.waitUntil(() -> page._clvmensajes._getsize() == 4);
		// A bottom IME inset of 200 must raise the field by that amount plus 2; for example, a top
		// of 1000 becomes 798.
		int top = page._ftfpregunta._mbase.getTop();
		activity.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder().setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 200)).build());
		assertEquals(top - 200 - 2, page._ftfpregunta._mbase.getTop());
	}

	@Test
	public void mensajesWithoutMessagesIsNoErrorButAFailingServerIs() {
		main activity = App.login("1002", "abcd22");
		App.waitUntil(() -> App.showing("Page 2"));
		// Clearing the toast record means the assertNull below sees only toasts from this opening.
		ShadowToast.reset();
		App.open("btnmensajes");
		App.press(activity, "Aceptar");
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((b4xpagemensajes) App.page("Mensajes"))._clvmensajes._getsize());

		// For a member who has messages, a failing /preguntas gives the "Error leyendo mensajes!"
		// toast, so an empty result and a server error are told apart.
		server.fail("/preguntas");
		loggedIn("1001", "clave1", "btnmensajes");
		App.waitUntil(() -> "Error leyendo mensajes!".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void configuracionChangesThePasswordNotifiesTheMemberAndLogsInAgain() {
		main activity = loggedIn("1001", "clave1", "btnconfiguracion");
		b4xpageconfiguracion page = App.page("Configuracion");
		// The current password, the new one and its repeat go into the three fields; Aceptar then
		// sends the change.
		App.enter(page._sd_iconpassactual._mytextboxb4x.getObject(), "clave1");
		App.enter(page._sd_iconnuevapass._mytextboxb4x.getObject(), "invierno9");
		App.enter(page._sd_iconnuevapass2._mytextboxb4x.getObject(), "invierno9");
		App.press(activity, "Aceptar");
		// On success the app goes back to MainPage, the server holds the new password, and exactly
		// one mail has been recorded, sent to the member's address.
		App.waitUntil(() -> App.showing("MainPage"));
		assertEquals("invierno9", server.password(1001));
		assertEquals(1, server.mails().size());
		assertEquals("juan.perez@example.com", server.mails().get(0).get("To").getAsString());
		assertEquals("Cambio de contraseña de App Mobil", server.mails().get(0).get("Asunto").getAsString());

		// The old password must now be refused and the new one accepted.
		App.login("1001", "clave1");
		App.waitUntil(() -> ((b4xmainpage) App.page("MainPage"))._lberror.getText().equals("Usuario o contraseña incorrectos!"));
		App.login("1001", "invierno9");
		App.waitUntil(() -> App.showing("Page 2"));
	}

	@Test
	public void configuracionChecksEachPasswordBeforeChangingIt() {
		main activity = loggedIn("1001", "clave1", "btnconfiguracion");
		b4xpageconfiguracion page = App.page("Configuracion");
		App.waitUntil(() -> App.showing("Configuracion"));
		// Each field is checked as it is entered: with the current password still empty, entering
		// the new ones shows the mismatch-with-current error.
		App.enter(page._sd_iconnuevapass._mytextboxb4x.getObject(), "nueva9");
		App.enter(page._sd_iconnuevapass2._mytextboxb4x.getObject(), "nueva9");
		assertEquals("La contraseña no coincide con la actual!", page._lberror.getText());
		App.enter(page._sd_iconpassactual._mytextboxb4x.getObject(), "otra11");
		assertEquals("La contraseña no coincide con la actual!", page._lberror.getText());
		// A wrong current password also paints that field's base with
		// metroui_textview.ERROR_COLOR.
		assertEquals(metroui_textview.ERROR_COLOR, ((ColorDrawable) page._sd_iconpassactual._mbase.getObject().getBackground()).getColor());
		// The right current password clears the error and moves focus to the new-password field.
		App.enter(page._sd_iconpassactual._mytextboxb4x.getObject(), "clave1");
		assertEquals("", page._lberror.getText());
		assertTrue(page._sd_iconnuevapass._mytextboxb4x.getObject().hasFocus());
		// Fewer than 4 characters is refused, and the field's _tag becomes "Error".
		App.enter(page._sd_iconnuevapass._mytextboxb4x.getObject(), "abc");
		assertEquals("debe escribir al menos 4 caracteres!", page._lberror.getText());
		assertEquals("Error", page._sd_iconnuevapass._tag);
		App.enter(page._sd_iconnuevapass._mytextboxb4x.getObject(), "nueva9");
		App.enter(page._sd_iconnuevapass2._mytextboxb4x.getObject(), "nueva8");
		assertEquals("Las contraseñas no coinciden!", page._lberror.getText());
		// After a mismatch nothing is sent: 500 ms later the server still holds clave1.
		App.idleFor(500);
		assertEquals("clave1", server.password(1001));

		// Entering a matching repeat is enough to start the change. With /cambiodepassword
		// failing, the toast joins the app's message and the server's, the page stays open and no
		// mail is sent.
		server.fail("/cambiodepassword");
		App.enter(page._sd_iconnuevapass2._mytextboxb4x.getObject(), "nueva9");
		App.waitUntil(() -> "Error cambiando contraseña!.Error del servidor en /cambiodepassword".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(App.showing("Configuracion"));
		assertEquals(0, server.mails().size());
		App.menu(activity, "Volver");
		assertTrue(App.showing("Page 2"));
	}

	@Test
	public void configuracionIsCoveredForAMemberWithoutAValidEmail() {
		loggedIn("1003", "pass33", "btnconfiguracion");
		b4xpageconfiguracion page = App.page("Configuracion");
		App.waitUntil(() -> App.showing("Configuracion"));
		// Without a valid email the page shows this error and lays _pncover over the whole root at
		// half opacity.
		assertEquals("Necesita una direccion de eMail válida!, cambie sus datos personales", page._lberror.getText());
		View cover = page._pncover.getObject();
		assertEquals(page._root.getWidth(), cover.getLayoutParams().width);
		assertEquals(page._root.getHeight(), cover.getLayoutParams().height);
		assertEquals(0.5f, cover.getAlpha(), 0f);
	}
}

/*
 * Runs the whole login against a local HTTP test server, started before each test and stopped
 * after it. The tests cover a good login reaching Page 2 with the member data and announcements,
 * and Page 2's navigation. They also cover a wrong password, the fallback from the global to the
 * local server, a server version that is too new, and a remembered login on the next start. Each
 * test drives the activity through App and runs the main looper until a page is on screen or the
 * error label shows the expected text.
 */
package b4a.sidepreme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = App.server();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static String lberror() {
		return ((b4xmainpage) App.page("MainPage"))._lberror.getText();
	}

	/**
	 * Reads the field's background color, which the page sets to ERROR_COLOR or WARNING_COLOR.
	 */
	private static int color(metroui_textview field) {
		return ((ColorDrawable) field._mbase.getObject().getBackground()).getColor();
	}

	/**
	 * Binds a free port and closes it at once, so this test has nothing listening on the returned
	 * URL.
	 */
	private static String closedServer() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return "http://localhost:" + socket.getLocalPort();
		}
	}

	@Test
	public void aGoodLoginReachesPage2WithTheMembersDataAndAnnouncements() {
		// Member 1001 with clave1 is male and named Juan Pérez on the test server, hence the "Sr."
		// title.
		main activity = App.login("1001", "clave1");
		App.waitUntil(() -> App.showing("Page 2"));
		assertEquals("Sr. Juan Pérez", activity.getTitle().toString());
		assertEquals(2, main._gserverversion);
		assertEquals("30/11/2026", main._gfechasincronizacion);
		assertEquals("31/10/2026", main._gfechacapitalizacion);
		assertEquals("clave1", main._password);
		b4xpage2 page2 = App.page("Page 2");
		assertEquals("Mensajes no leídos: 1", page2._lbmensajesnoleidos.getText());
		// Of the four announcements, index 0 has a loaded image, index 2 has one that failed and
		// shares main._imageerror, and index 3 has no URL.
		assertEquals(4, page2._clvanuncios._getsize());
		b4xpage2._tanuncio withImage = (b4xpage2._tanuncio) main._anuncios.Get(0);
		b4xpage2._tanuncio missingImage = (b4xpage2._tanuncio) main._anuncios.Get(2);
		b4xpage2._tanuncio noImage = (b4xpage2._tanuncio) main._anuncios.Get(3);
		assertEquals("Asamblea anual ordinaria", withImage.Titulo);
		assertNotSame(main._imageerror, withImage.Img);
		assertEquals(64, withImage.Img.getObject().getWidth());
		assertSame(main._imageerror, missingImage.Img);
		assertEquals("", noImage.URL);
		ImageView firstImage = page2._clvanuncios._getpanel(0).getObject().findViewWithTag("imganuncio");
		assertSame(withImage.Img.getObject(), ((BitmapDrawable) firstImage.getDrawable()).getBitmap());
		assertEquals(View.GONE, page2._clvanuncios._getpanel(3).getObject().findViewWithTag("imganuncio").getVisibility());
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("Imagenes cargadas:3")));
	}

	@Test
	public void page2OpensEachPageAndAnAnnouncementsImage() {
		main activity = App.login("1001", "clave1");
		App.waitUntil(() -> App.showing("Page 2"));
		b4xpage2 page2 = App.page("Page 2");
		page2._clvanuncios._getpanel(0).getObject().performClick();
		App.waitUntil(() -> App.showing("VerImagen"));
		b4xverimagen verImagen = App.page("VerImagen");
		assertEquals("Asamblea anual ordinaria", verImagen._lbtituloimagen.getText());
		assertSame(((b4xpage2._tanuncio) main._anuncios.Get(0)).Img.getObject(), ((BitmapDrawable) verImagen._imgverimagen.getObject().getDrawable()).getBitmap());
		activity.onBackPressed();
		assertTrue(App.showing("Page 2"));
		// Row 3 has no image, so its click leaves Page 2 on screen.
		page2._clvanuncios._getpanel(3).getObject().performClick();
		App.idleFor(100);
		assertTrue(App.showing("Page 2"));
		// Each pair is a button's layout tag and the page id it opens; every page must return to
		// Page 2 on back.
		String[][] buttons = {{"btnpage3", "Page 3"}, {"btnmensajes", "Mensajes"}, {"btnreempadronamiento", "Reempadronamiento"},
				{"btnayudaeconomica", "AyudaEconomica"}, {"btncuotassocietarias", "CuotasSocietarias"}, {"btnconfiguracion", "Configuracion"}};
		for (String[] button : buttons) {
			page2._root.getObject().findViewWithTag(button[0]).performClick();
			App.waitUntil(() -> App.showing(button[1]));
			activity.onBackPressed();
			assertTrue(button[1], App.showing("Page 2"));
		}
	}

	@Test
	public void aWrongPasswordShowsTheServersMessageAndAnEmptyOneWarns() {
		main activity = App.login("1001", "clave2");
		b4xmainpage login = App.page("MainPage");
		App.waitUntil(() -> lberror().equals("Usuario o contraseña incorrectos!"));
		assertTrue(App.showing("MainPage"));
		assertEquals(metroui_textview.ERROR_COLOR, color(login._password));
		EditText password = login._password._mytextboxb4x.getObject();
		// With the password empty, Ingresar is disabled, and Done marks the field with the warning
		// color while keeping focus.
		password.setText("");
		assertFalse(login._ingresar.getEnabled());
		password.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(metroui_textview.WARNING_COLOR, color(login._password));
		assertTrue(password.hasFocus());
		// The title stays empty because Page 2 never appeared.
		assertEquals("", activity.getTitle().toString());
	}

	@Test
	public void theLoginFallsBackToTheLocalServerAndNeedsOneThatAnswers() throws Exception {
		// Only the global server is unreachable, so the login must end up on the local one.
		main._globalserver = closedServer();
		App.login("1001", "clave1");
		App.waitUntil(() -> App.showing("Page 2"));
		assertEquals(main._localserver, main._server);
		// With both servers unreachable, the login fails with the connection message and stays on
		// MainPage.
		main._localserver = closedServer();
		App.login("1001", "clave1");
		App.waitUntil(() -> lberror().equals("No hay conexión a HayInternet"));
		App.idleFor(500);
		assertTrue(App.showing("MainPage"));
	}

	@Test
	public void aServerVersionAboveTwoNeedsANewerApp() {
		// The app accepts server versions up to 2; version 3 is refused with a message.
		server.setVersion(3);
		App.login("1001", "clave1");
		App.waitUntil(() -> lberror().equals("Necesita una versión mas nueva de la App!"));
		App.idleFor(500);
		assertTrue(App.showing("MainPage"));
	}

	@Test
	public void theNextStartFillsTheFieldsAndLogsInByItselfWhenRemembered() {
		App.login("1001", "clave1");
		App.waitUntil(() -> App.showing("Page 2"));

		// The first login did not check Recordar ingreso, so this start fills the fields but stays
		// on MainPage.
		main activity = App.start();
		b4xmainpage login = App.page("MainPage");
		assertEquals("1001", login._usuario._gettext());
		assertEquals("clave1", login._password._gettext());
		assertTrue(login._ingresar.getEnabled());
		App.idleFor(1000);
		assertTrue(App.showing("MainPage"));
		login._usuario._settext("1002");
		login._password._settext("abcd22");
		((ViewGroup) login._root.getObject().findViewWithTag("chkrecordarlogin")).getChildAt(0).performClick();
		// The click above checked Recordar ingreso, so this login as member 1002 is remembered.
		login._ingresar.getObject().performClick();
		App.waitUntil(() -> App.showing("Page 2"));
		assertEquals("Sra. María Gómez", activity.getTitle().toString());

		// This start logs in by itself and reaches Page 2 as the remembered member.
		main next = App.start();
		App.waitUntil(() -> App.showing("Page 2"));
		assertEquals("Sra. María Gómez", next.getTitle().toString());
	}
}

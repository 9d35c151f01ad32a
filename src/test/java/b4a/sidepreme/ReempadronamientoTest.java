/*
 * Tests the two-step re-registration pages: Reempadronamiento holds address and work data, and
 * Reempadronamiento2 holds the document, birth date, specialty, CUIT and email. Fields start
 * locked under _pncover. Modificar unlocks them and turns the other button into a red Cancelar,
 * and accept() confirms through three Aceptar presses. After that, the server's cambios() holds
 * one entry per changed field, with "campo" and "nuevoValor". Some tests set fields of
 * main._datosafiliado before open(), and server.fail makes a chosen path fail.
 */
package b4a.sidepreme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;

import anywheresoftware.b4a.keywords.constants.Colors;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ReempadronamientoTest {
	private StandInServer server;
	private main activity;
	private b4xpagereempadronamiento page;

	@Before
	public void logIn() throws Exception {
		server = App.server();
		activity = App.login("1001", "clave1");
		App.waitUntil(() -> App.showing("Page 2"));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private void open() {
		App.open("btnreempadronamiento");
		page = App.page("Reempadronamiento");
		// The page counts as ready only once it is showing and the name field has been filled.
		App.waitUntil(() -> App.showing("Reempadronamiento") && page._ftfnombre._gettext().length() > 0);
	}

	private static Spinner spinner(b4xcombobox combo) {
		return (Spinner) combo._cmbbox.getObject();
	}

	private static EditText field(b4xfloattextfield f) {
		return (EditText) f._gettextfield().getObject();
	}

	/** Presses Aceptar on the page, confirms, and waits for the dialog that ends the job. */
	private void accept(String endDialogText) {
		// The wait for the end text between the second and third press keeps the last press from
		// landing on the confirmation dialog.
		App.press(activity, "Aceptar");
		App.press(activity, "Aceptar");
		App.waitUntil(() -> App.find(activity.getWindow().getDecorView(), endDialogText) != null);
		App.press(activity, "Aceptar");
	}

	@Test
	public void reempadronamientoShowsTheMembersDataLockedAndSendsEachEditedField() {
		open();
		assertEquals("Código MUTUALIA: 01001", page._lbcodigodeafiliado.getText());
		// Localities are shown as "name (postal code)".
		assertEquals("Paraná (3100)", page._cmbcodlocalidadparticular._getselecteditem());
		assertEquals("Santa Fe (3000)", page._cmbcodlocalidadlaboral._getselecteditem());
		assertEquals("0342-4310200", page._ftftelefonolaboral._gettext());
		assertTrue(page._pncover.getVisible());
		assertFalse(field(page._ftfnombre).isEnabled());
		// Idle time lets the cover go away before it is checked.
		page._btnmodificar.getObject().performClick();
		App.idleFor(400);
		assertFalse(page._pncover.getVisible());
		assertTrue(field(page._ftfnombre).isEnabled());
		assertEquals("Cancelar", page._btnsiguiente.getText());
		assertEquals(Colors.Red, ((ColorDrawable) page._btnsiguiente.getObject().getBackground()).getColor());
		page._ftfnombre._settext("Juan Alberto Pérez");
		// Spinner index 1 is sent as NroLocalParticular "2", so the value sent is not the spinner
		// index itself.
		spinner(page._cmbcodlocalidadparticular).setSelection(1);
		page._ftftelefonolaboral._settext("0342-4000000");
		// Three edits give three changes, sent in field order: name, private locality, work phone.
		// Afterwards the page locks again and the buttons go back to Modificar and Siguiente....
		accept("Se han enviado 3 cambios para su revisión");
		assertEquals(3, server.cambios().size());
		assertEquals("Nombre", server.cambios().get(0).get("campo").getAsString());
		assertEquals("Juan Alberto Pérez", server.cambios().get(0).get("nuevoValor").getAsString());
		assertEquals("NroLocalParticular", server.cambios().get(1).get("campo").getAsString());
		assertEquals("2", server.cambios().get(1).get("nuevoValor").getAsString());
		assertEquals("TETrabajo", server.cambios().get(2).get("campo").getAsString());
		assertTrue(page._pncover.getVisible());
		assertEquals("Modificar", page._btnmodificar.getText());
		assertEquals("Siguiente...", page._btnsiguiente.getText());
	}

	@Test
	public void reempadronamientoCancelsAndReportsNoChangesOrFailedSends() {
		main._datosafiliado._codlocalidaddomlaboral = 0;
		open();
		page._btnmodificar.getObject().performClick();
		page._ftfnombre._settext("Otro Nombre");
		// While editing, the next button acts as Cancelar: the name goes back to the stored value
		// and the fields lock again.
		page._btnsiguiente.getObject().performClick();
		assertEquals("Juan Pérez", page._ftfnombre._gettext());
		assertFalse(field(page._ftfnombre).isEnabled());
		assertEquals("Siguiente...", page._btnsiguiente.getText());

		page._btnmodificar.getObject().performClick();
		// Unlocking and accepting without any edit reports that there are no changes.
		accept("No hay cambios que informar!");
		page._btnmodificar.getObject().performClick();
		page._ftfdomiciliolaboral._settext("Urquiza 551");
		// Cancelar on the confirmation drops the edit: nothing reaches the server and the page
		// goes back to Modificar.
		App.press(activity, "Aceptar");
		App.press(activity, "Cancelar");
		App.idleFor(500);
		assertEquals(0, server.cambios().size());
		assertEquals("Modificar", page._btnmodificar.getText());

		// With /reempadronamiento failing, the job ends with the error dialog and the server
		// records no change.
		server.fail("/reempadronamiento");
		page._btnmodificar.getObject().performClick();
		accept("Se han producido errores, no se pudieron informar los cambios!");
		assertEquals(0, server.cambios().size());
		App.menu(activity, "Volver");
		assertTrue(App.showing("Page 2"));
	}

	@Test
	public void theWorkPanelRisesAboveTheKeyboardAndComesBack() {
		open();
		page._btnmodificar.getObject().performClick();
		App.idleFor(400);
		// With the work phone focused, a bottom IME inset of 150 raises the work panel by 150 plus
		// 10. Empty insets put it back 5 below the private address panel; for example, that panel
		// at top 100 with height 200 gives 305.
		int top = page._pndomlaboral.getTop();
		field(page._ftftelefonolaboral).requestFocus();
		activity.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder().setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 150)).build());
		assertEquals(top - 150 - 10, page._pndomlaboral.getTop());
		activity.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder().build());
		assertEquals(page._pndomparticular.getTop() + page._pndomparticular.getHeight() + 5, page._pndomlaboral.getTop());
	}

	@Test
	public void reempadronamientoClosesWhenTheLocalitiesFailToLoad() {
		// The page needs the localities; if they fail, a toast appears and Page 2 stays showing.
		server.fail("/localidades");
		ShadowToast.reset();
		App.open("btnreempadronamiento");
		App.waitUntil(() -> "Error leyendo localidades!".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(App.showing("Page 2"));
	}

	@Test
	public void reempadronamiento2ShowsTheDocumentAgeAndSpecialtyAndSendsItsChanges() {
		open();
		// Siguiente... opens the second page, which is ready once the document number is filled.
		page._btnsiguiente.getObject().performClick();
		b4xpagereempadronamiento2 page2 = App.page("Reempadronamiento2");
		App.waitUntil(() -> App.showing("Reempadronamiento2") && page2._ftfnumerodocumento._gettext().length() > 0);
		assertEquals("DNI", page2._cmbtipodocumento._getselecteditem());
		assertEquals("25123456", page2._ftfnumerodocumento._gettext());
		assertEquals("7/3/1980", page2._ftffechanacimiento._gettext());
		// The age is the number of whole years from the birth date to today, the same value
		// Period.between gives here.
		assertEquals(String.valueOf(Period.between(LocalDate.of(1980, 3, 7), LocalDate.now()).getYears()), page2._ftfedad._gettext());
		assertEquals("Clínica Médica (01)", page2._cmbespecialidad._getselecteditem());
		page2._btnmodificar.getObject().performClick();
		assertFalse(page2._pncover.getVisible());
		assertEquals("Cancelar", page2._btnanterior.getText());
		// Specialty index 2 is sent as code "03".
		spinner(page2._cmbespecialidad).setSelection(2);
		page2._ftfcuit._settext("20-25123456-4");
		accept("Se han enviado 2 cambios para su revisión");
		assertEquals("CodEspecialidad", server.cambios().get(0).get("campo").getAsString());
		assertEquals("03", server.cambios().get(0).get("nuevoValor").getAsString());
		assertEquals("CUIT", server.cambios().get(1).get("campo").getAsString());
		assertEquals("Anterior...", page2._btnanterior.getText());
		// Anterior... leads back to the first page.
		page2._btnanterior.getObject().performClick();
		assertTrue(App.showing("Reempadronamiento"));
	}

	@Test
	public void reempadronamiento2ChecksTheBirthDateAndNotifiesAnEmailChange() {
		main._datosafiliado._codespecialidad = "";
		main._datosafiliado._tipodoc = "";
		open();
		page._btnsiguiente.getObject().performClick();
		b4xpagereempadronamiento2 page2 = App.page("Reempadronamiento2");
		App.waitUntil(() -> App.showing("Reempadronamiento2") && page2._ftfnumerodocumento._gettext().length() > 0);
		page2._btnmodificar.getObject().performClick();
		// 31/2/1990 is not a real date, so the field returns to its previous value and the age
		// empties; the valid 1/1/2000 that follows sets a new age.
		App.enter(field(page2._ftffechanacimiento), "31/2/1990");
		assertEquals("7/3/1980", page2._ftffechanacimiento._gettext());
		assertEquals("", page2._ftfedad._gettext());
		App.enter(field(page2._ftffechanacimiento), "1/1/2000");
		assertEquals(String.valueOf(Period.between(LocalDate.of(2000, 1, 1), LocalDate.now()).getYears()), page2._ftfedad._gettext());
		// Only the birth date changed, so exactly one change is sent.
		accept("Se han enviado 1 cambios para su revisión");
		assertEquals("FechaNacimiento", server.cambios().get(0).get("campo").getAsString());
		page2._btnmodificar.getObject().performClick();
		// The email is lowercased as it is entered, and changing it sends a mail addressed to the
		// previous address.
		App.enter(field(page2._ftfemail), "Juan.Perez@Example.org");
		assertEquals("juan.perez@example.org", page2._ftfemail._gettext());
		App.waitUntil(() -> server.mails().size() == 1);
		assertEquals("juan.perez@example.com", server.mails().get(0).get("To").getAsString());
		assertEquals("Pedido de cambio de direccion de eMail", server.mails().get(0).get("Asunto").getAsString());
		App.menu(activity, "Volver");
		assertTrue(App.showing("Page 2"));
	}

	@Test
	public void reempadronamiento2ClosesWhenTheSpecialtiesFailToLoad() {
		// The specialties load when the second page opens; if they fail, a toast appears and the
		// first page stays showing.
		server.fail("/especialidades");
		open();
		ShadowToast.reset();
		page._btnsiguiente.getObject().performClick();
		App.waitUntil(() -> "Error leyendo especialidades!".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(App.showing("Reempadronamiento"));
	}
}

/*
 * Drives the logged-in member's pages reached from Page 2 under Robolectric: the capitalisation on
 * Page 3, the fee list in CuotasSocietarias, and loans with their installments in AyudaEconomica.
 * Each test gets a fresh server and login from logIn, and stopServer stops that server, so a
 * failure switched on with server.fail lasts only for its own test. Before a page is opened a
 * second time, the test goes back to Page 2 through the activity menu. The page object fetched the
 * first time is checked again after the reload, so these checks show that the reload replaces the
 * earlier data.
 */
package b4a.sidepreme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.constants.Colors;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MemberPagesTest {
	private StandInServer server;
	private main activity;

	@Before
	public void logIn() throws Exception {
		// The server must exist before the login, because the login and every page load in these
		// tests are answered by it.
		server = App.server();
		activity = App.login("1001", "clave1");
		// Each test starts with Page 2 showing, since the names passed to App.open are the buttons
		// of that page.
		App.waitUntil(() -> App.showing("Page 2"));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Reads a view's solid background colour; this throws ClassCastException if the background is
	 * not a ColorDrawable, and NullPointerException if the view has no background.
	 */
	private static int color(View v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	@Test
	public void page3FadesInTheCapitalisationOrSaysThereIsNone() {
		App.open("btnpage3");
		b4xpage3 page3 = App.page("Page 3");
		// The amount text arriving marks the load as finished, so the date label is checked only
		// after it.
		App.waitUntil(() -> page3._btncapitalizacion.getText().equals("$ 152340.75"));
		assertEquals("Fecha Actualización: 31/10/2026", page3._lbfechaactualizacion.getText());
		// 4100 ms of idle time lets the fade-in finish, after which the button must be visible and
		// fully opaque (alpha exactly 1, zero tolerance).
		App.idleFor(4100);
		assertTrue(page3._btncapitalizacion.getVisible());
		assertEquals(1f, page3._btncapitalizacion.getObject().getAlpha(), 0f);
		App.menu(activity, "<<");
		assertTrue(App.showing("Page 2"));
		// With /capitalizacion failing, the second load on the same page3 object ends with the "No
		// hay datos!" text instead of an amount.
		server.fail("/capitalizacion");
		App.open("btnpage3");
		App.waitUntil(() -> page3._btncapitalizacion.getText().equals("No hay datos!"));
	}

	@Test
	public void cuotasSocietariasShowsAHeaderAndOneRowPerFeeOrTheError() {
		App.open("btncuotassocietarias");
		b4xpagecuotassocietarias cuotas = App.page("CuotasSocietarias");
		// Five panels: the header at index 0 plus one panel per fee.
		App.waitUntil(() -> cuotas._clvprestamos._getsize() == 5);
		assertEquals("Cuotas Societarias al 30/11/2026", cuotas._lbtitulo.getText());
		View header = cuotas._clvprestamos._getpanel(0).getObject();
		// The header is RGB(126, 180, 250); data rows then alternate LightGray and White starting
		// at index 1, so row 1 is grey and row 2 is white.
		assertEquals(Colors.RGB(126, 180, 250), color(header.findViewWithTag("pncuotasocietaria")));
		assertTrue(App.find(header, "PERIODO") != null && App.find(header, "TOTAL") != null);
		View first = cuotas._clvprestamos._getpanel(1).getObject();
		assertEquals(Colors.LightGray, color(first.findViewWithTag("pncuotasocietaria")));
		assertEquals(Colors.White, color(cuotas._clvprestamos._getpanel(2).getObject().findViewWithTag("pncuotasocietaria")));
		assertTrue(App.find(first, "$ 3500.00") != null && App.find(first, "Débito") != null && App.find(first, "40211") != null);
		App.menu(activity, "Volver");
		assertTrue(App.showing("Page 2"));

		// With /cuotasSocietarias failing, the error comes back as a toast naming the path, and
		// the list kept from the first load must end empty instead of keeping its five panels.
		server.fail("/cuotasSocietarias");
		App.open("btncuotassocietarias");
		App.waitUntil(() -> "Error del servidor en /cuotasSocietarias".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, cuotas._clvprestamos._getsize());
	}

	@Test
	public void ayudaEconomicaShowsEachLoanWithOnlyItsInstallmentsAndExpandsOnClick() {
		App.open("btnayudaeconomica");
		b4xpageayudaeconomica ayuda = App.page("AyudaEconomica");
		// Two loans: panel 0 is the personal loan and panel 1 is the overdue one.
		App.waitUntil(() -> ayuda._clvprestamos._getsize() == 2);
		View personal = ayuda._clvprestamos._getpanel(0).getObject();
		View vencido = ayuda._clvprestamos._getpanel(1).getObject();
		assertTrue(App.find(personal, "Préstamo Personal") != null && App.find(personal, "Nro.:5012") != null);
		assertTrue(App.find(personal, "Adeuda: 1 / 3") != null && App.find(personal, "Fecha: 15/08/2026") != null);
		// The inner clvcuotasprestamo lists hold different counts (4 and 3), which shows that each
		// loan lists only its own installments.
		assertEquals(4, App.rows(personal, "clvcuotasprestamo"));
		assertEquals(3, App.rows(vencido, "clvcuotasprestamo"));
		assertTrue(App.find(personal, "Nro. Cuota") != null);
		// The warning label exists on every loan panel but is filled, in red, only on the overdue
		// one.
		assertEquals("", ((TextView) personal.findViewWithTag("lbadvertenciavencidos")).getText().toString());
		TextView note = vencido.findViewWithTag("lbadvertenciavencidos");
		assertEquals("Los valores estan expresados a fecha de otorgamiento", note.getText().toString());
		assertEquals(Colors.Red, note.getCurrentTextColor());

		// Collapsed, the panel is as tall as its title panel; one click grows it to the height of
		// the title's parent, and a second click restores the collapsed height.
		int collapsed = personal.getLayoutParams().height;
		assertEquals(personal.findViewWithTag("pnltitle").getLayoutParams().height, collapsed);
		personal.performClick();
		assertEquals(((View) personal.findViewWithTag("pnltitle").getParent()).getLayoutParams().height, personal.getLayoutParams().height);
		personal.performClick();
		assertEquals(collapsed, personal.getLayoutParams().height);
		App.menu(activity, "Volver");
		assertTrue(App.showing("Page 2"));
	}

	@Test
	public void ayudaEconomicaStopsAtTheFirstLoadThatFails() {
		// The loads run in sequence: with /cuotasPrestamos failing, the loan list _lprestamos
		// stays empty even after 500 ms of idle time.
		server.fail("/cuotasPrestamos");
		App.open("btnayudaeconomica");
		App.waitUntil(() -> "Error del servidor en /cuotasPrestamos".equals(ShadowToast.getTextOfLatestToast()));
		b4xpageayudaeconomica ayuda = App.page("AyudaEconomica");
		App.idleFor(500);
		assertEquals(0, ayuda._lprestamos.getSize());
		// fail(null) ends the earlier failure before the next one is set, so on the second opening
		// /cuotasPrestamos answers again and only /Prestamos fails.
		activity.onBackPressed();
		server.fail(null);
		server.fail("/Prestamos");
		App.open("btnayudaeconomica");
		App.waitUntil(() -> "Error del servidor en /Prestamos".equals(ShadowToast.getTextOfLatestToast()));
		// The installments already arrived (3 + 2 entries), but with the loans failing no panel is
		// built.
		assertEquals(3 + 2, ayuda._lcuotasprestamos.getSize());
		assertEquals(0, ayuda._clvprestamos._getsize());
	}
}

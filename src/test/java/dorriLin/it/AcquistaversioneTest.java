/*
 * Checks the purchase screen reached from the menu's professional button, with BillingStandIn
 * deciding whether payment succeeds. A refused payment leaves the trial text, an enabled button,
 * no quannA entry and no mbn2.txs. A paid one writes today's date to both places, changes the text
 * and disables the button.
 */
package dorriLin.it;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.view.View;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.BillingStandIn;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AcquistaversioneTest {
	@Before
	public void setUp() throws Exception {
		Driver.newProcess();
	}

	@After
	public void tearDown() {
		// The paid answer is static and outlives the test, so it is set back to refused for the
		// next one.
		BillingStandIn.answerPaidForTest(false);
	}

	/** From the menu's professional button, buys, closes the message and goes back; returns what the message said. */
	static String buy() throws Exception {
		Driver.start();
		Driver.click(menucliente.mostCurrent._butbodinospedizioni.getObject());
		assertTrue(Driver.top() instanceof acquistaversione);
		Driver.click(acquistaversione.mostCurrent._btnacquista.getObject());
		// Read before answering, since the positive button closes the dialog and screen would no
		// longer show it.
		String s = Driver.screen();
		Driver.answer(DialogInterface.BUTTON_POSITIVE);
		Driver.back();
		assertTrue(Driver.top() instanceof menucliente);
		return s;
	}

	static View button() {
		return menucliente.mostCurrent._butbodinospedizioni.getObject();
	}

	@Test
	public void refusedPurchaseKeepsTheTrial() throws Exception {
		assertTrue(buy().contains("[dialog] ACQUISTO NON RIUSCITO"));
		assertEquals("Versione professional in prova", menucliente.mostCurrent._butbodinospedizioni.getText());
		assertTrue(button().isEnabled());
		assertEquals("", starter._mapparam.GetDefault("quannA", ""));
		assertFalse(File.Exists(File.getDirRootExternal(), "mbn2.txs"));
	}

	@Test
	public void paidPurchaseStoresTheDateAndMakesProfessional() throws Exception {
		BillingStandIn.answerPaidForTest(true);
		assertTrue(buy().contains("[dialog] ACQUISTO COMPLETATO"));
		// The stored date is compared as text, so today is formatted as MM/dd/yyyy to match what
		// the app writes.
		DateTime.setDateFormat("MM/dd/yyyy");
		String today = DateTime.Date(DateTime.getNow());
		assertEquals(today, File.ReadString(File.getDirRootExternal(), "mbn2.txs"));
		assertEquals(today, File.ReadMap(starter._dbfiledir, starter._parammaga).Get("quannA"));
		assertEquals("Versione professional", menucliente.mostCurrent._butbodinospedizioni.getText());
		assertFalse(button().isEnabled());
	}
}

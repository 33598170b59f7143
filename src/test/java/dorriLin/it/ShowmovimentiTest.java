package dorriLin.it;

import static org.junit.Assert.*;

import android.content.DialogInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowmovimentiTest {
	static showmovimenti s() {
		return showmovimenti.mostCurrent;
	}

	@Before
	public void setUp() throws Exception {
		Driver.newProcess();
	}

	/** A MOVIMENTI row: date (Excel day), code, entrata, uscita, description, customer/supplier, first and second warehouse. */
	static Object[] mov(int day, String code, Object in, Object out, String descr, String who, String second) {
		return new Object[] {day, code, in, out, "", descr, "", "", "", "", who, "", "", "", "MAGAZZINO-1", second};
	}

	static void open() throws Exception {
		Driver.click(menucliente.mostCurrent._button2menu.getObject());
		Driver.click(menucliente.mostCurrent._btnvisualmovimenti.getObject());
	}

	static void startWithMovements() throws Exception {
		Driver.download(Driver.workbook(new Object[] {"MAGAZZINO-1", new Object[][] {{"CODICE"}, {"A1", "PZ", "VITE", 1, 1}}},
				new Object[] {"MOVIMENTI", new Object[][] {{"DATA", "CODICE", "ENTRATA", "USCITA"},
						mov(45000, "A1", 5, "", "VITE INOX", "ROSSI SPA", ""), mov(45001, "B2", "", 3, "BULLONE", "BIANCHI SRL", "MAGAZZINO-2")}}));
		Driver.start();
		open();
		assertTrue(Driver.top() instanceof showmovimenti);
	}

	@Test
	public void withoutImportedFileSaysSo() throws Exception {
		Driver.start();
		open();
		assertEquals("Manca l'anagrafica di magazzino", Driver.toast());
		assertTrue(Driver.top() instanceof menucliente);
	}

	@Test
	public void movementsListAndDetail() throws Exception {
		startWithMovements();
		assertEquals(2, s()._clv3._getsize());
		assertFalse(s()._labelclessidra.getVisible());
		String screen = Driver.screen();
		assertTrue(screen, screen.contains("15-03-2023\nA1 VITE INOX\nentrata \n5\n16-03-2023\nB2 BULLONE\nuscita \n3\n"));
		Driver.click(s()._label1.getObject());
		screen = Driver.screen();
		assertTrue(screen, screen.contains("[dialog] DETTAGLIO ARTICOLO"));
		assertTrue(screen, screen.contains("\tBIANCHI SRL\n") && screen.contains("PRIMO MAGAZZINO\n\tMAGAZZINO-1"));
		assertTrue(screen, screen.contains("SECONDO MAGAZZINO\n\tMAGAZZINO-2"));
		Driver.answer(DialogInterface.BUTTON_POSITIVE);
	}

	static int filter(String text) throws Exception {
		Driver.click(s()._labsearch.getObject());
		assertTrue(s()._pnlsearch.getVisible());
		Driver.type(s()._edtfiltro.getObject(), text);
		Driver.click(s()._lblsearch2.getObject());
		return s()._clv3._getsize();
	}

	@Test
	public void filterMatchesDateCodeQuantityDescriptionOrName() throws Exception {
		startWithMovements();
		assertEquals(1, filter("rossi"));
		assertEquals("15-03-2023\nA1 VITE INOX", s()._label1.getText());
		assertEquals(1, filter("16-03"));
		assertEquals(1, filter("bull"));
		assertEquals("16-03-2023\nB2 BULLONE", s()._label1.getText());
		assertEquals(0, filter("MAGAZZINO"));
		assertEquals(2, filter(""));
	}
}

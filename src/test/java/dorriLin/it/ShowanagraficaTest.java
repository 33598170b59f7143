package dorriLin.it;

import static org.junit.Assert.*;

import android.content.DialogInterface;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowanagraficaTest {
	static showanagrafica s() {
		return showanagrafica.mostCurrent;
	}

	@Before
	public void setUp() throws Exception {
		Driver.newProcess();
		Object[][] rows = new Object[23][];
		rows[0] = new Object[] {"CODICE", "UM", "DESCRIZIONE", "INIZIALE", "GIACENZA"};
		for (int i = 1; i < 21; i++)
			rows[i] = new Object[] {"X" + i, "PZ", "DADO " + i, 1, 1};
		rows[21] = new Object[] {"A1", "PZ", "VITE INOX", 10, 8};
		rows[22] = new Object[] {"B2", "KG", "BULLONE", 5, 3};
		Driver.download(Driver.workbook(new Object[] {"MAGAZZINO-1", rows}));
		Driver.start();
	}

	/** Current-list lines (code, date, quantity) put there before the screen opens. */
	static void open(String... lines) throws Exception {
		for (String l : lines)
			starter._rawlist.Add(l);
		Driver.click(menucliente.mostCurrent._buttonquerymaga.getObject());
		assertTrue(Driver.top() instanceof showanagrafica);
	}

	@Test
	public void articlesDetailAndMovementIntoTheList() throws Exception {
		open("A1", "x", "7");
		assertEquals(22, s()._clv3._getsize());
		String screen = Driver.screen();
		assertTrue(screen, screen.contains("A1\nVITE INOX\n8\n7\nB2\nBULLONE\n3\n"));
		Driver.click(s()._label1.getObject());
		assertTrue(Driver.screen().contains("DETTAGLIO ARTICOLO: \n\tCODICE ARTICOLO\n\tB2"));
		Driver.answer(DialogInterface.BUTTON_POSITIVE);
		Driver.click(s()._labdettaglio.getObject());
		assertTrue(s()._pnlmovimento.getVisible());
		Driver.type(s()._edtmovimento.getObject(), "-4");
		Driver.click(s()._lblentermov.getObject());
		assertFalse(s()._pnlmovimento.getVisible());
		assertEquals("3\n4", s()._labdettaglio.getText());
		assertEquals("B2", starter._rawlist.Get(3));
		assertEquals("4", starter._rawlist.Get(5));
		Driver.back();
		assertEquals("numero righe in distinta: 2", menucliente.mostCurrent._labelnumitem.getText());
	}

	static int filter(String text) throws Exception {
		Driver.click(s()._pnltop.getObject());
		assertTrue(s()._pnlsearch.getVisible());
		Driver.type(s()._edtfiltro.getObject(), text);
		Driver.click(s()._lblsearch2.getObject());
		return s()._clv3._getsize();
	}

	@Test
	public void filterMatchesCodeOrDescription() throws Exception {
		open();
		assertEquals(1, filter("bull"));
		assertEquals("B2\nBULLONE", s()._label1.getText());
		assertEquals(1, filter("a1"));
		assertEquals("A1\nVITE INOX", s()._label1.getText());
		assertEquals(0, filter("zz"));
		assertEquals(22, filter(""));
	}

	@Test
	public void twoMovementsAreNotEditedHere() throws Exception {
		open("B2", "x", "1", "B2", "y", "2");
		Driver.click(s()._labdettaglio.getObject());
		assertTrue(Driver.screen().contains("[dialog] PIU' DI UN MOVIMENTO"));
		assertFalse(s()._pnlmovimento.getVisible());
	}

	@Test
	public void expiredTrialWithFullListIsRefused() throws Exception {
		DateTime.setDateFormat("MM/dd/yyyy");
		starter._mapparam.Put("quannD", DateTime.Date(DateTime.getNow() - 40 * 86400000L));
		String[] lines = new String[30];
		for (int i = 0; i < 30; i++)
			lines[i] = i % 3 == 0 ? "C" + i : "1";
		open(lines);
		Driver.click(s()._labdettaglio.getObject());
		assertTrue(Driver.screen().contains("[dialog] VERSIONE BASIC"));
		assertFalse(s()._pnlmovimento.getVisible());
	}

	@Test
	public void headerCollapsesAsTheListScrolls() throws Exception {
		open();
		int max = anywheresoftware.b4a.keywords.Common.DipToCurrent(150);
		assertEquals(max, s()._pnltop.getHeight());
		assertEquals(max, s()._clv3._asview().getTop());
		assertEquals(40, ((android.widget.TextView) s()._lblheader.getObject()).getTextSize(), 0.1);
		s()._clv3._scrolltoitem(5);
		Driver.settle();
		int min = s()._pnltop.getHeight();
		assertTrue(min < max);
		assertEquals(min, s()._clv3._asview().getTop());
		assertEquals(20, ((android.widget.TextView) s()._lblheader.getObject()).getTextSize(), 0.1);
		s()._clv3._scrolltoitem(0);
		Driver.settle();
		assertEquals(max, s()._pnltop.getHeight());
	}
}

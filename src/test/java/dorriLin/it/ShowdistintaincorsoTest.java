package dorriLin.it;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowdistintaincorsoTest {
	@Before
	public void setUp() throws Exception {
		Driver.newProcess();
	}

	static void open() throws Exception {
		Driver.click(menucliente.mostCurrent._button2menu.getObject());
		Driver.click(menucliente.mostCurrent._buttonshowdistinta.getObject());
		assertTrue(Driver.top() instanceof showdistintaincorso);
	}

	static void enter(String code, String qty) throws Exception {
		if (code != null)
			Driver.type(showdistintaincorso.mostCurrent._edtcodart.getObject(), code);
		Driver.type(showdistintaincorso.mostCurrent._edtqta.getObject(), qty);
		Driver.click(showdistintaincorso.mostCurrent._btnconferma.getObject());
	}

	/** Taps the last row of the list. */
	static void tapLast() throws Exception {
		Driver.click(showdistintaincorso.mostCurrent._label1.getObject());
	}

	static String saved() throws Exception {
		return CamerabarcodeTest.saved();
	}

	@Test
	public void insertChangeDeleteLines() throws Exception {
		Driver.download(Driver.workbook(new Object[] {"MAGAZZINO-1",
				new Object[][] {{"CODICE", "UM", "DESCRIZIONE", "INI", "GIAC"}, {"A1", "pz", "Vite M6", 10, 8}}}));
		Driver.start();
		open();
		enter("A1", "5");
		enter("B2", "3");
		assertEquals("A1=5,B2=3", saved());
		assertTrue(Driver.screen(), Driver.screen().contains("Vite M6"));
		tapLast();
		assertEquals("3", showdistintaincorso.mostCurrent._edtqta.getText());
		enter(null, "");
		tapLast();
		enter(null, "9");
		assertEquals("A1=9", saved());
		Driver.back();
		assertTrue(Driver.screen(), Driver.screen().contains("numero righe in distinta: 1"));
		open();
		assertTrue(Driver.screen(), Driver.screen().contains("A1") && !Driver.screen().contains("B2"));
	}

	@Test
	public void changeHitsTheTappedLineOfARepeatedCode() throws Exception {
		Driver.start();
		for (String s : "A1,d,1,B2,d,2,A1,d,3".split(","))
			starter._rawlist.Add(s);
		open();
		tapLast();
		enter(null, "4");
		assertEquals("A1=1,B2=2,A1=4", saved());
	}

	@Test
	public void basicVersionPastMaxLinesRefusesChanges() throws Exception {
		Driver.start();
		starter._mapparam.Put("quannD", new SimpleDateFormat("MM/dd/yyyy").format(System.currentTimeMillis() - 40 * 86400000L));
		for (int i = 0; i < 3 * starter._maxrighe; i++)
			starter._rawlist.Add(i % 3 == 0 ? "X" + i : "1");
		open();
		enter("C1", "2");
		assertTrue(Driver.screen(), Driver.screen().contains("VERSIONE BASIC"));
		assertEquals(3 * starter._maxrighe, starter._rawlist.getSize());
	}
}

/*
 * Covers the menu and licence rules, each test from a clean process. They cover importing the
 * downloaded master at start, starting without one, the folder search, the help submenu with the
 * back key, the trial running out, the basic limits and the purchase-date check. ARTICLES, a title
 * row and three articles, one with a numeric code, is also used by ExportTest.
 */
package dorriLin.it;

import static org.junit.Assert.*;

import android.content.DialogInterface;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start, menu and licence rules. */
@RunWith(RobolectricTestRunner.class)
public class MenuclienteTest {
	static final Object[] ARTICLES = {"MAGAZZINO-1", new Object[][] {{"CODICE", "UM", "DESCRIZIONE", "INIZIALE", "GIACENZA"},
			{"A1", "pz", "Vite", 10, 8}, {"B2", "pz", "Dado", 5, 5}, {123, "kg", "Colla", 2, 1}}};

	@Before
	public void setUp() throws Exception {
		Driver.newProcess();
	}

	@Test
	public void startImportsTheDownloadedMasterAndOpensTheMenu() throws Exception {
		Driver.download(Driver.workbook(ARTICLES));
		assertTrue(Driver.start() instanceof menucliente);
		// today is taken in dd/MM/yyyy, the form the label and the dataagg entry use; DateTime's
		// format is shared, so it is then put back to MM/dd/yyyy.
		DateTime.setDateFormat("dd/MM/yyyy");
		String today = DateTime.Date(DateTime.getNow());
		DateTime.setDateFormat("MM/dd/yyyy");
		String screen = Driver.screen();
		assertTrue(screen, screen.contains("Magazzino del " + today));
		assertTrue(screen, screen.contains("Versione professional in prova"));
		assertTrue(screen, screen.contains("numero righe in distinta: 0"));
		// title row and three articles, six entries each; the numeric code reads as text
		assertEquals(24, starter._lisana.getSize());
		assertEquals("123", starter._lisana.Get(18));
		// The import removes the downloaded workbook.
		assertFalse(File.Exists(File.getDirRootExternal() + "/Download", "anagrafica.xlsx"));
		assertEquals(today, File.ReadMap(starter._dbfiledir, starter._parammaga).Get("dataagg"));
		assertEquals("0", File.ReadMap(starter._dbfiledir, starter._parammaga).Get("MAGAZZINO-1"));
	}

	@Test
	public void startWithoutMasterOpensTheMenu() throws Exception {
		assertTrue(Driver.start() instanceof menucliente);
		assertEquals("Magazzino del ", menucliente.mostCurrent._labeldataarchivi.getText());
		assertEquals(0, starter._lisana.getSize());
	}

	@Test
	public void folderSearchLooksBelowFoldersThatDoNotHoldIt() throws Exception {
		new java.io.File(File.getDirRootExternal(), "a/b/Foto").mkdirs();
		// The result is the folder holding Foto, given relative to the external root.
		assertEquals("a/b", codice._cercafiles(null, "Foto"));
	}

	@Test
	public void helpSubMenuAndBackKey() throws Exception {
		Driver.start();
		menucliente m = menucliente.mostCurrent;
		Driver.click(m._btnhelp.getObject());
		assertEquals("Info", org.robolectric.Shadows.shadowOf(Driver.dialog()).getTitle());
		Driver.answer(DialogInterface.BUTTON_POSITIVE);
		Driver.click(m._button2menu.getObject());
		assertTrue(m._panelmenu.getVisible());
		assertFalse(m._panelmenuprincipale.getVisible());
		Driver.click(m._buttonfunzionipers.getObject());
		assertTrue(Driver.screen(), Driver.screen().contains("PERSONALIZZAZIONI"));
		Driver.answer(DialogInterface.BUTTON_POSITIVE);
		Driver.click(m._button2menu.getObject());
		Driver.back();
		assertFalse(m._panelmenu.getVisible());
		assertTrue(m._panelmenuprincipale.getVisible());
		Driver.back();
		assertTrue(m.isFinishing());
	}

	static void trialStartedDaysAgo(int days) throws Exception {
		DateTime.setDateFormat("MM/dd/yyyy");
		// Writes quannD as the date that many days back, in MM/dd/yyyy.
		starter._mapparam.Put("quannD", DateTime.Date(DateTime.getNow() - days * 86400000L));
	}

	@Test
	public void trialThenBasicLimits() throws Exception {
		Driver.start();
		assertEquals(starter._periododiprova, codice._testautorizzazione(menucliente.mostCurrent.activityBA));
		// During the trial even 1000 lines are allowed.
		assertTrue(codice._operazioneautorizzata(null, 1000));
		trialStartedDaysAgo(31);
		// 31 days after the start gives _fineperiodo and creates mbn.txs on external storage.
		assertEquals(starter._fineperiodo, codice._testautorizzazione(null));
		assertTrue(File.Exists(File.getDirRootExternal(), "mbn.txs"));
		// an expired trial stays expired when the device date is moved back
		trialStartedDaysAgo(5);
		assertEquals(starter._fineperiodo, codice._testautorizzazione(null));
		trialStartedDaysAgo(31);
		// With _maxrighe = 10, a count of 9 is allowed and 10 refused; an mnajft count equal to
		// _maxdist refuses even an empty list.
		assertTrue(codice._operazioneautorizzata(null, starter._maxrighe - 1));
		assertFalse(codice._operazioneautorizzata(null, starter._maxrighe));
		starter._mapparam.Put("mnajft", starter._maxdist);
		assertFalse(codice._operazioneautorizzata(null, 0));
		// the menu shows the basic version and refuses new lines past the ceiling
		for (int i = 0; i < starter._maxrighe; i++)
			codice._aggiornalistadistinta(null, "C" + i, "1");
		// Back finishes the menu; start launches it again with all statics kept, as within one
		// process.
		Driver.back();
		Driver.start();
		assertEquals("Passa alla versione professional", menucliente.mostCurrent._butbodinospedizioni.getText());
		Driver.click(menucliente.mostCurrent._butbodinoetic.getObject());
		assertEquals("VERSIONE BASIC", org.robolectric.Shadows.shadowOf(Driver.dialog()).getTitle());
		assertTrue(Driver.top() instanceof menucliente);
	}

	@Test
	public void purchaseDateMustMatchTheStoredOne() throws Exception {
		Driver.start();
		DateTime.setDateFormat("MM/dd/yyyy");
		String today = DateTime.Date(DateTime.getNow());
		starter._mapparam.Put("quannA", today);
		assertEquals(starter._periododiprova, codice._testautorizzazione(null));
		File.WriteString(File.getDirRootExternal(), "mbn2.txs", today);
		// quannA alone keeps the trial; the purchase counts only once mbn2.txs holds the same
		// date, and a purchase 366 days old gives _fineperiodo.
		assertEquals(starter._acquistato, codice._testautorizzazione(null));
		String old = DateTime.Date(DateTime.getNow() - 366 * 86400000L);
		starter._mapparam.Put("quannA", old);
		File.WriteString(File.getDirRootExternal(), "mbn2.txs", old);
		assertEquals(starter._fineperiodo, codice._testautorizzazione(null));
	}
}

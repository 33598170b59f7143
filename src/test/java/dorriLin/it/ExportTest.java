/*
 * Drives the header panel that precedes sending a list. A current list is written to internal
 * storage before start so the app loads it; _buttonuserpsw opens the header and _buttonfinetestata
 * validates and sends. The workbook adds a MAGAZZINO-2 sheet holding only a title, giving the
 * chooser two warehouses. The tests follow an export into the shared workbook and the reset form,
 * then the header's refusals, then the empty-list case.
 */
package dorriLin.it;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Header, export and share, and the warehouse chooser. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {
	menucliente m;

	@Before
	public void setUp() throws Exception {
		Driver.newProcess();
		Driver.download(Driver.workbook(MenuclienteTest.ARTICLES, new Object[] {"MAGAZZINO-2", new Object[][] {{"CODICE"}}}));
	}

	/** Starts with a current list kept from an earlier session, and opens the header. */
	void startWithLines(String... codeQty) throws Exception {
		List l = new List();
		l.Initialize();
		for (int i = 0; i < codeQty.length; i += 2) {
			l.Add(codeQty[i]);
			// Three entries per line, code, date and quantity, written under the name
			// starter._listadist uses in the folder File.getDirInternal returns.
			l.Add("15/December/2026 10:00");
			l.Add(codeQty[i + 1]);
		}
		File.WriteList(Driver.app().getFilesDir().getPath(), "listadistinta.txt", l);
		Driver.start();
		m = menucliente.mostCurrent;
		Driver.click(m._buttonuserpsw.getObject());
	}

	String messageAfterSend() throws Exception {
		Driver.click(m._buttonfinetestata.getObject());
		return Driver.screen();
	}

	@Test
	public void exportWritesTheWorkbookAndSharesIt() throws Exception {
		startWithLines("A1", "3", "ZZ", "-2");
		assertTrue(m._paneltestatadistinta.getVisible());
		assertEquals("MAGAZZINO-1", m._btnmagazzino.getText());
		Driver.type(m._edtnick.getObject(), "mario");
		// The suggested name comes from the nick: mario gives distinta-ma-0001, and the file
		// becomes distinta-ma-0001.xlsx.
		assertEquals("distinta-ma-0001", m._edtclifor.getText());
		Driver.type(m._edittextdescr.getObject(), "reso");
		Driver.click(m._rbtnuscite.getObject());
		Driver.click(m._rbtncliente.getObject());
		assertEquals("Cliente Generico", m._btnclifor.getText());
		assertTrue(messageAfterSend().contains("file distinta-ma-0001.xlsx"));
		Driver.answer(DialogInterface.BUTTON_POSITIVE);
		Intent send = Driver.sent.get(0);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The shared URI is read back through the content resolver, as the receiving app would,
		// relying on the read grant checked above.
		try (XSSFWorkbook wb = new XSSFWorkbook(Driver.app().getContentResolver().openInputStream(uri))) {
			XSSFSheet s = wb.getSheetAt(0);
			// Row 1 holds the header: nick in column 0, warehouse 1, party type 4, direction 5,
			// description 6. List lines start at row 5 with code, quantity and article description
			// in columns 1 to 3.
			assertEquals("mario", s.getRow(1).getCell(0).getStringCellValue());
			assertEquals("MAGAZZINO-1", s.getRow(1).getCell(1).getStringCellValue());
			assertEquals("cliente", s.getRow(1).getCell(4).getStringCellValue());
			assertEquals("uscita", s.getRow(1).getCell(5).getStringCellValue());
			assertEquals("reso", s.getRow(1).getCell(6).getStringCellValue());
			assertEquals("A1", s.getRow(5).getCell(1).getStringCellValue());
			assertEquals("3", s.getRow(5).getCell(2).getStringCellValue());
			assertEquals("Vite", s.getRow(5).getCell(3).getStringCellValue());
			// ZZ is not in the master, so its line has no description cell.
			assertNull(s.getRow(6).getCell(3));
			assertEquals("ZZ", s.getRow(6).getCell(1).getStringCellValue());
		}
		// Both counters stand at 1 after the first export, and the nick is kept in nick.txt.
		assertEquals("1", starter._mapparam.Get("mnajft").toString());
		assertEquals("1", starter._mapparam.Get("mnajftott").toString());
		assertEquals("mario", File.ReadString(starter._dbfiledir, "nick.txt"));
		// back from the share sheet: the form is reset and a new list starts
		assertEquals("Operazione conclusa.", shadowOf(Driver.dialog()).getMessage());
		Driver.answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, starter._rawlist.getSize());
		assertEquals("", m._edittextdescr.getText());
		assertFalse(m._rbtncliente.getChecked());
		assertFalse(File.Exists(starter._dbfiledir, starter._listadist));
	}

	@Test
	public void headerChecks() throws Exception {
		startWithLines("A1", "3");
		Driver.click(m._rbtnentrate.getObject());
		assertTrue(messageAfterSend().contains("Per proseguire completare i dati mancanti"));
		Driver.answer(DialogInterface.BUTTON_POSITIVE);
		Driver.click(m._rbtnfornitore.getObject());
		assertTrue(messageAfterSend().contains("Inserisci il tuo nominativo"));
		Driver.answer(DialogInterface.BUTTON_POSITIVE);
		Driver.type(m._edtnick.getObject(), "mario");
		// A slash in the file name is refused below; the space typed next is accepted.
		Driver.type(m._edtclifor.getObject(), "distinta/1");
		assertTrue(messageAfterSend().contains("NOME FILE ERRATO"));
		Driver.answer(DialogInterface.BUTTON_POSITIVE);
		Driver.type(m._edtclifor.getObject(), "distinta 1");
		Driver.click(m._rbtnsposta.getObject());
		assertTrue(m._btnmagazzino2.getVisible());
		// the chooser lists the warehouse sheets; the same one twice is refused
		Driver.click(m._btnmagazzino2.getObject());
		assertEquals(2, m._clvmagazzini._getsize());
		// Index 0 is MAGAZZINO-1, the warehouse already set as the first, hence the refusal; index
		// 1 is MAGAZZINO-2, which lets the send through and hides the panel.
		pickWarehouse(0);
		assertEquals("MAGAZZINO-1", m._btnmagazzino2.getText());
		assertTrue(messageAfterSend().contains("per lo spostamento specificare 2 magazzini diversi"));
		Driver.answer(DialogInterface.BUTTON_POSITIVE);
		Driver.click(m._btnmagazzino2.getObject());
		pickWarehouse(1);
		messageAfterSend();
		assertFalse(m._paneltestatadistinta.getVisible());
	}

	void pickWarehouse(int i) throws Exception {
		Driver.click(m._clvmagazzini._getpanel(i).getObject());
	}

	@Test
	public void noLinesNoHeader() throws Exception {
		Driver.start();
		Driver.click(menucliente.mostCurrent._buttonuserpsw.getObject());
		// With no lines, only a toast is shown and the header never opens.
		assertEquals("nessuna riga da inviare", Driver.toast());
		assertFalse(menucliente.mostCurrent._paneltestatadistinta.getVisible());
	}
}

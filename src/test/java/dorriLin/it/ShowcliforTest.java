package dorriLin.it;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Customer or supplier lookup. */
@RunWith(RobolectricTestRunner.class)
public class ShowcliforTest {
	static final Object[] HEAD = {"CODICE", "RAGIONE SOCIALE"};
	menucliente m;

	@Before
	public void setUp() throws Exception {
		Driver.newProcess();
	}

	/** Reads a line, opens the header and the lookup for the kind's radio button. */
	void lookup(boolean cliente) throws Exception {
		m = menucliente.mostCurrent;
		Driver.click(m._butbodinoetic.getObject());
		Driver.type(camerabarcode.mostCurrent._edtcodice.getObject(), "A1");
		Driver.type(camerabarcode.mostCurrent._edtqta.getObject(), "5");
		Driver.click(camerabarcode.mostCurrent._btnconferma.getObject());
		Driver.back();
		Driver.click(m._buttonuserpsw.getObject());
		Driver.type(m._edtnick.getObject(), "mario");
		Driver.click(m._rbtnuscite.getObject());
		Driver.click((cliente ? m._rbtncliente : m._rbtnfornitore).getObject());
		Driver.click(m._btnclifor.getObject());
	}

	/** Picks row i of the lookup (whose rows must be the names given), exports; gives code and name of the first item row. */
	String export(boolean cliente, String names, int i) throws Exception {
		lookup(cliente);
		b4a.example3.customlistview clv = showclifor.mostCurrent._clv1;
		String shown = "";
		for (int r = 0; r < clv._getsize(); r++)
			shown += (r > 0 ? "," : "") + ((TextView) ((ViewGroup) clv._getpanel(r).getObject()).getChildAt(0)).getText();
		assertEquals(names, shown);
		Driver.click(clv._getpanel(i).getObject());
		assertTrue(Driver.top() instanceof menucliente);
		assertEquals(names.split(",")[i], m._btnclifor.getText());
		String file = m._edtclifor.getText() + ".xlsx";
		Driver.click(m._buttonfinetestata.getObject());
		Driver.answer(DialogInterface.BUTTON_POSITIVE);
		Driver.answer(DialogInterface.BUTTON_POSITIVE);
		try (XSSFWorkbook wb = new XSSFWorkbook(new FileInputStream(new File(starter._provider._sharedfolder, file)))) {
			Row r = wb.getSheetAt(0).getRow(5);
			return r.getCell(5).getStringCellValue() + " " + r.getCell(6).getStringCellValue();
		}
	}

	@Test
	public void pickedCustomerAndSupplierGoIntoTheWorkbook() throws Exception {
		Driver.download(Driver.workbook(MenuclienteTest.ARTICLES,
				new Object[] {"CLIENTI", new Object[][] {HEAD, {"C1", "Rossi Srl"}, {"C2", "Bianchi Spa"}}},
				new Object[] {"FORNITORI", new Object[][] {HEAD, {77, "Verdi Snc"}}}));
		Driver.start();
		assertEquals("C2 Bianchi Spa", export(true, "Rossi Srl,Bianchi Spa", 1));
		assertEquals(2, starter._indiceclifor);
		assertEquals("77 Verdi Snc", export(false, "Verdi Snc", 0));
	}

	@Test
	public void aFormulaCellIsNotReadAsTheCellBeforeIt() throws Exception {
		Driver.download(Driver.workbook(MenuclienteTest.ARTICLES,
				new Object[] {"CLIENTI", new Object[][] {HEAD, {"C1", "Rossi Srl"}, {"=\"C\"&2", "Bianchi Spa"}}}));
		Driver.start();
		assertEquals(" Bianchi Spa", export(true, "Rossi Srl,Bianchi Spa", 1));
	}

	@Test
	public void withoutTheSheetItSaysSoAndCloses() throws Exception {
		Driver.download(Driver.workbook(MenuclienteTest.ARTICLES, new Object[] {"CLIENTI", new Object[][] {HEAD, {"C1", "Rossi Srl"}}}));
		Driver.start();
		lookup(false);
		assertTrue(Driver.top() instanceof menucliente);
		assertTrue(Driver.toast(), Driver.toast().contains("FORNITORI"));
		assertTrue(m._paneltestatadistinta.getVisible());
	}
}

/*
 * Feeds the barcode screen one code and quantity per read and confirms. Each test then checks the
 * saved list file and the line count the menu shows, in single mode, in duplicates mode and at the
 * basic version's line ceiling.
 */
package dorriLin.it;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CamerabarcodeTest {
	@Before
	public void setUp() throws Exception {
		Driver.newProcess();
		Driver.start();
	}

	static void read(String code, String qty) throws Exception {
		Driver.type(camerabarcode.mostCurrent._edtcodice.getObject(), code);
		Driver.type(camerabarcode.mostCurrent._edtqta.getObject(), qty);
		Driver.click(camerabarcode.mostCurrent._btnconferma.getObject());
	}

	/** The saved list file as code=qty,... */
	static String saved() throws Exception {
		List<String> l = Files.readAllLines(new java.io.File(starter._dbfiledir, starter._listadist).toPath());
		StringBuilder sb = new StringBuilder();
		// The file holds three lines per read: code, date and quantity. So A1, its date and 5
		// become A1=5, and a trailing group shorter than three is skipped.
		for (int i = 0; i + 2 < l.size(); i += 3)
			sb.append(i > 0 ? "," : "").append(l.get(i)).append('=').append(l.get(i + 2));
		return sb.toString();
	}

	static void run(String expected, int lines) throws Exception {
		assertTrue(Driver.top() instanceof camerabarcode);
		read("A1", "5");
		read("B2", "3");
		// a1 differs from A1 only in case: single mode drops A1 and appends a1, giving B2=3,a1=7,
		// while duplicates mode keeps all three lines.
		read("a1", "7");
		assertEquals(expected, saved());
		Driver.back();
		assertTrue(Driver.top() instanceof menucliente);
		assertTrue(Driver.screen(), Driver.screen().contains("numero righe in distinta: " + lines));
	}

	@Test
	public void singleModeReplacesACodeAlreadyRead() throws Exception {
		Driver.click(menucliente.mostCurrent._butbodinoetic.getObject());
		run("B2=3,a1=7", 2);
	}

	@Test
	public void duplicatesModeAddsItAgain() throws Exception {
		menucliente._butbodinocondoppioni_click();
		// Calling the handler directly bypasses Driver.click, so settle is run by hand.
		Driver.settle();
		run("A1=5,B2=3,a1=7", 3);
	}

	@Test
	public void basicVersionStopsAtMaxLines() throws Exception {
		// A trial started 40 days ago puts the app under the basic limits.
		starter._mapparam.Put("quannD", new SimpleDateFormat("MM/dd/yyyy").format(System.currentTimeMillis() - 40 * 86400000L));
		// Nine lines of three entries, a code every third entry, leave room for one more under
		// _maxrighe = 10. C1 fills it and C2 is refused, so the list stays at 30 entries.
		for (int i = 0; i < 3 * (starter._maxrighe - 1); i++)
			starter._rawlist.Add(i % 3 == 0 ? "X" + i : "1");
		Driver.click(menucliente.mostCurrent._butbodinoetic.getObject());
		read("C1", "1");
		read("C2", "1");
		assertTrue(Driver.screen(), Driver.screen().contains("VERSIONE BASIC"));
		assertEquals(3 * starter._maxrighe, starter._rawlist.getSize());
		Driver.answer(DialogInterface.BUTTON_POSITIVE);
		Driver.back();
		Driver.click(menucliente.mostCurrent._butbodinoetic.getObject());
		assertTrue(Driver.top() instanceof menucliente);
		assertTrue(Driver.screen(), Driver.screen().contains("VERSIONE BASIC"));
	}
}

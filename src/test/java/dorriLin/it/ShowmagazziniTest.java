package dorriLin.it;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One warehouse's stock, opened from the sub-menu's warehouse list. */
@RunWith(RobolectricTestRunner.class)
public class ShowmagazziniTest {
	/** Opens warehouse i of the list; gives its rows as "code description stock" and closes it. */
	static String browse(int i) throws Exception {
		menucliente m = menucliente.mostCurrent;
		Driver.click(m._button2menu.getObject());
		Driver.click(m._butvisualmagazzino.getObject());
		Driver.click(m._clvmagazzini._getpanel(i).getObject());
		showmagazzini s = (showmagazzini) Driver.top();
		assertEquals("MAGAZZINO-" + (i + 1), s._lblguida.getText());
		assertFalse(s._pnlwait.getVisible());
		String rows = "";
		for (int r = 0; r < s._clv1._getsize(); r++) {
			ViewGroup p = (ViewGroup) s._clv1._getpanel(r).getObject();
			rows += (r > 0 ? "," : "") + ((TextView) p.getChildAt(0)).getText() + " " + ((TextView) p.getChildAt(1)).getText();
		}
		Driver.back();
		return rows.replace("\n", " ");
	}

	@Test
	public void eachWarehouseShowsItsOwnArticles() throws Exception {
		Driver.newProcess();
		Driver.download(Driver.workbook(MenuclienteTest.ARTICLES, new Object[] {"MAGAZZINO-2",
				new Object[][] {{"CODICE", "UM", "DESCRIZIONE", "INIZIALE", "GIACENZA"}, {"Z9", "lt", "Vernice", 4, 3}}}));
		Driver.start();
		assertEquals("A1 Vite giacenza 8,B2 Dado giacenza 5,123 Colla giacenza 1", browse(0));
		assertTrue(Driver.top() instanceof menucliente);
		assertEquals("Z9 Vernice giacenza 3", browse(1));
	}
}

/*
 * Serves as a manual entry point from a wiped process; the property defaults to empty, and then no
 * workbook is copied.
 */
package dorriLin.it;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as a user does: -Danagrafica=FILE is downloaded first; prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void run() throws Exception {
		Driver.newProcess();
		String f = System.getProperty("anagrafica", "");
		if (!f.isEmpty())
			Driver.download(new File(f));
		Driver.start();
		System.out.println("---- screen ----\n" + Driver.screen());
	}
}

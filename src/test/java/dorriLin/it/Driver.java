/*
 * Plays Android for the tests. newProcess resets the listed modules' statics and wipes the app's
 * internal and external files. start opens the launcher activity. settle keeps running the main
 * looper and acting on requested services and activities and on finished activities until nothing
 * is pending. Activities sit in stack, newest last, and each user action ends with settle, so
 * callers always assert on a settled screen.
 */
package dorriLin.it;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Plays Android's part for the tests and the launcher: services, activities, looper, back key, share sheet. */
public class Driver {
	static final String[] MODULES = {"main", "starter", "menucliente", "showanagrafica", "showmovimenti", "showmagazzini",
			"showdistintaincorso", "showclifor", "acquistaversione", "camerabarcode"};
	static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	public static final List<Intent> sent = new ArrayList<>();

	/** A new process: the modules' statics as at start, no files of the app. */
	public static void newProcess() throws Exception {
		stack.clear();
		sent.clear();
		for (String m : MODULES) {
			Class<?> c = Class.forName("dorriLin.it." + m);
			for (String[] f : new String[][] {{"processBA", null}, {"mostCurrent", null}, {"previousOne", null},
					{"isFirst", "true"}, {"afterFirstLayout", "false"}, {"processGlobalsRun", "false"}}) {
				// A module lacking one of these fields is skipped; the rest go back to null or to
				// their starting flag values.
				try {
					java.lang.reflect.Field field = c.getDeclaredField(f[0]);
					field.setAccessible(true);
					field.set(null, f[1] == null ? null : Boolean.valueOf(f[1]));
				} catch (NoSuchFieldException e) {
				}
			}
		}
		clear(app().getFilesDir());
		clear(Environment.getExternalStorageDirectory());
	}

	static void clear(File dir) {
		// listFiles is null for a plain file, which ends the recursion; children go before their
		// folder, and the folder passed in is kept.
		File[] files = dir.listFiles();
		if (files != null)
			for (File f : files) {
				clear(f);
				f.delete();
			}
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	public static File workbook(Object[]... sheets) throws Exception {
		XSSFWorkbook wb = new XSSFWorkbook();
		// Each argument is {sheet name, rows}: numbers become numeric cells, text starting with =
		// becomes a formula without the =, null leaves no cell, and anything else is cast to
		// String. So {123, "kg"} gives a numeric 123 and a text cell.
		for (Object[] s : sheets) {
			XSSFSheet sheet = wb.createSheet((String) s[0]);
			Object[][] rows = (Object[][]) s[1];
			for (int r = 0; r < rows.length; r++) {
				XSSFRow row = sheet.createRow(r);
				for (int c = 0; c < rows[r].length; c++)
					if (rows[r][c] instanceof Number)
						row.createCell(c).setCellValue(((Number) rows[r][c]).doubleValue());
					else if (rows[r][c] instanceof String && ((String) rows[r][c]).startsWith("="))
						row.createCell(c).setCellFormula(((String) rows[r][c]).substring(1));
					else if (rows[r][c] != null)
						row.createCell(c).setCellValue((String) rows[r][c]);
			}
		}
		File f = File.createTempFile("anagrafica", ".xlsx");
		try (FileOutputStream out = new FileOutputStream(f)) {
			wb.write(out);
		}
		return f;
	}

	public static void download(File xlsx) throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "Download");
		dir.mkdirs();
		Files.copy(xlsx.toPath(), new File(dir, "anagrafica.xlsx").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
	}

	/** Launches the manifest's launcher activity. */
	public static Activity start() throws Exception {
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		if (launch == null)
			launch = new Intent(Intent.ACTION_MAIN).setClassName(app(), "dorriLin.it.main");
		open(launch);
		settle();
		return top();
	}

	public static Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	@SuppressWarnings("unchecked")
	static void open(Intent intent) throws Exception {
		Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
		// Follows Android's order, pausing the old front before the new one is set up and stopping
		// it after; a finishing activity is left for transitions to destroy.
		if (below != null && !below.get().isFinishing())
			below.pause();
		stack.add(Robolectric.buildActivity(c, intent).setup());
		if (below != null && !below.get().isFinishing())
			below.stop();
	}

	/** Runs the main looper and does what Android does with what the app asked for, until nothing is left to do. */
	public static void settle() throws Exception {
		long simulated = 0;
		int quiet = 0;
		// Ends after 60 simulated seconds or three quiet rounds in a row; a round is quiet only
		// when nothing changed, no pool thread runs and no task is due within 10 s.
		while (simulated < 60000 && quiet < 3) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean changed = transitions();
			if (changed || busy()) {
				quiet = 0;
				if (!changed)
					Thread.sleep(10);
				continue;
			}
			Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
			long wait = next.toMillis() - android.os.SystemClock.uptimeMillis();
			// Zero means nothing is scheduled; a task more than 10 s away counts as idle, so long
			// timers never fire here.
			if (next.isZero() || wait > 10000) {
				quiet++;
				Thread.sleep(5);
				continue;
			}
			quiet = 0;
			// Jumps the clock to the next task: one due in 300 ms advances it by 300 and adds 300
			// to simulated, and at least 1 ms so a due task cannot stall the loop.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(wait, 1)));
			simulated += Math.max(wait, 1);
		}
	}

	static boolean busy() {
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("pool-") && t.getState() == Thread.State.RUNNABLE)
				return true;
		return false;
	}

	static boolean transitions() throws Exception {
		boolean changed = false;
		Intent service;
		while ((service = shadowOf(app()).getNextStartedService()) != null) {
			Class<?> c = Class.forName(service.getComponent().getClassName());
			Robolectric.buildService(c.asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
			changed = true;
		}
		Intent started;
		while ((started = shadowOf(app()).getNextStartedActivity()) != null) {
			changed = true;
			// Only intents for this package open an activity; one without a component, such as a
			// chooser, goes to sent.
			if (started.getComponent() != null && started.getComponent().getPackageName().equals(app().getPackageName())) {
				open(started);
			} else {
				// another app (the share sheet): the user goes there and comes back
				sent.add(started);
				ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
				c.pause().stop();
				c.restart().resume();
			}
		}
		// Walks from the top down so removing an entry does not shift those still to visit; the
		// next activity is resumed only when the removed one was in front.
		for (int i = stack.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = stack.get(i);
			if (c.get().isFinishing()) {
				boolean wasTop = i == stack.size() - 1;
				stack.remove(i);
				c.pause().stop().destroy();
				if (wasTop && !stack.isEmpty())
					stack.get(stack.size() - 1).restart().resume();
				changed = true;
			}
		}
		return changed;
	}

	public static void click(View v) throws Exception {
		v.performClick();
		settle();
	}

	public static void type(View editText, String text) throws Exception {
		((TextView) editText).setText(text);
		settle();
	}

	public static void back() throws Exception {
		Activity a = top();
		// Both halves are sent because the activity acts on back at the key-up that follows its
		// key-down.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		settle();
	}

	public static AlertDialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Null once the latest dialog is closed or is not an AlertDialog, so answer needs a
		// showing dialog.
		return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
	}

	public static void answer(int which) throws Exception {
		dialog().getButton(which).performClick();
		settle();
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** What the screen shows: the visible texts of the front activity, the open dialog and the last toast. */
	public static String screen() {
		StringBuilder sb = new StringBuilder();
		if (top() != null)
			texts(top().getWindow().getDecorView(), sb);
		AlertDialog d = dialog();
		if (d != null)
			sb.append("[dialog] ").append(shadowOf(d).getTitle()).append(": ").append(shadowOf(d).getMessage()).append('\n');
		if (toast() != null)
			sb.append("[toast] ").append(toast()).append('\n');
		return sb.toString();
	}

	static void texts(View v, StringBuilder sb) {
		// Hidden views are skipped with all their children; texts come out depth-first, one per
		// line.
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			sb.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), sb);
	}
}

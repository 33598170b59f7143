// Stand-in for the B4A runtime, written from this app's calls.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** Files in folders, and the app's assets when the folder is getDirAssets(). */
public class File {
	private static final String ASSETS = "AssetsDir";

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void WriteBytes(byte[] buffer, int start, int length) throws IOException {
			getObject().write(buffer, start, length);
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getPath();
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).getPath();
	}

	public static boolean Exists(String dir, String fileName) {
		if (!ASSETS.equals(dir))
			return new java.io.File(dir, fileName).exists();
		try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public static boolean IsDirectory(String dir, String fileName) {
		return new java.io.File(dir, fileName).isDirectory();
	}

	public static long Size(String dir, String fileName) {
		return new java.io.File(dir, fileName).length();
	}

	/** The names in the folder; an empty list when the folder is missing. */
	public static List ListFiles(String dir) {
		List l = new List();
		l.Initialize();
		String[] names = new java.io.File(dir).list();
		if (names != null)
			for (String n : names)
				l.Add(n);
		return l;
	}

	private static InputStream in(String dir, String fileName) throws IOException {
		return ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
	}

	private static OutputStream out(String dir, String fileName, boolean append) throws IOException {
		java.io.File f = new java.io.File(dir, fileName);
		// This creates any missing parent folders, which B4A's File does not do. There, writing
		// into a folder that does not exist fails until File.MakeDir has made it.
		f.getParentFile().mkdirs();
		return new FileOutputStream(f, append);
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		return AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), in(dir, fileName));
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		return AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(), out(dir, fileName, append));
	}

	private static java.util.List<String> lines(String dir, String fileName) throws IOException {
		java.util.ArrayList<String> r = new java.util.ArrayList<>();
		try (BufferedReader b = new BufferedReader(new InputStreamReader(in(dir, fileName), StandardCharsets.UTF_8))) {
			for (String s; (s = b.readLine()) != null; )
				r.add(s);
		}
		return r;
	}

	public static String ReadString(String dir, String fileName) throws IOException {
		try (InputStream i = in(dir, fileName)) {
			return new String(i.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	public static void WriteString(String dir, String fileName, String text) throws IOException {
		try (OutputStream o = out(dir, fileName, false)) {
			o.write(text.getBytes(StandardCharsets.UTF_8));
		}
	}

	/** One item a line. */
	public static List ReadList(String dir, String fileName) throws IOException {
		List l = new List();
		l.Initialize();
		for (String s : lines(dir, fileName))
			l.Add(s);
		return l;
	}

	public static void WriteList(String dir, String fileName, List list) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Object o : list.getObject())
			sb.append(BA.ObjectToString(o)).append('\n');
		WriteString(dir, fileName, sb.toString());
	}

	/** Properties text, read back in the file's order; values come back as strings. */
	public static Map ReadMap(String dir, String fileName) throws IOException {
		Map m = new Map();
		m.Initialize();
		for (String line : lines(dir, fileName)) {
			Properties p = new Properties();
			p.load(new StringReader(line));
			for (String k : p.stringPropertyNames())
				m.Put(k, p.getProperty(k));
		}
		return m;
	}

	/** One escaped key=value line an entry, in the map's order. */
	public static void WriteMap(String dir, String fileName, Map map) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet()) {
			Properties p = new Properties();
			p.setProperty(BA.ObjectToString(e.getKey()), BA.ObjectToString(e.getValue()));
			StringWriter w = new StringWriter();
			p.store(w, null);
			for (String line : w.toString().split("\\R"))
				if (!line.startsWith("#"))
					sb.append(line).append('\n');
		}
		WriteString(dir, fileName, sb.toString());
	}

	/** Copies on a pool thread, then raises complete(success) on the main thread; returns the sender. */
	public static Object CopyAsync(final BA ba, final String dirSource, final String fileSource, final String dirTarget, final String fileTarget) {
		final Object sender = new Object();
		BA.submitRunnable(() -> {
			boolean ok = true;
			try (InputStream i = in(dirSource, fileSource); OutputStream o = out(dirTarget, fileTarget, false)) {
				i.transferTo(o);
			} catch (IOException e) {
				ba.setLastException(e);
				ok = false;
			}
			ba.raiseEventFromDifferentThread(sender, null, 0, "complete", true, new Object[] {ok});
		}, null, 0);
		return sender;
	}
}

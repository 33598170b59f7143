// Stand-in for the B4A runtime, written from this app's calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1f;
	public static final File File = new File();
	public static final DateTime DateTime = new DateTime();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final Colors Colors = new Colors();

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100f);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100f);
	}

	public static String SmartStringFormatter(String format, Object value) {
		return value instanceof Number ? BA.NumberToString(((Number) value).doubleValue()) : BA.ObjectToString(value);
	}

	/** Starts a module (its Class or class name) or an Intent. */
	public static void StartActivity(BA ba, Object target) throws ClassNotFoundException {
		Context c = ba.context;
		Intent i;
		if (target instanceof Intent)
			i = (Intent) target;
		else
			i = new Intent(c, target instanceof Class ? (Class<?>) target : Class.forName((String) target));
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox.show(ba, message, title, "OK", "", "", null, true);
	}

	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, BitmapWrapper icon, BA ba, boolean cancelable) {
		Msgbox.show(ba, message, title, positive, cancel, negative, icon == null ? null : icon.getObject(), cancelable);
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogHide() {
		// this app never shows a progress dialog, so there is none to hide
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		BitmapWrapper b = new BitmapWrapper();
		try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
			b.setObject(BitmapFactory.decodeStream(in));
		}
		return b;
	}

	/** The object that raised the event in progress. */
	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	/** Resumes rs after ms on the main thread; if its activity is paused then, when it resumes. */
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		BA.handler.postDelayed(() -> ba.runUnlessPaused(() -> {
			try {
				rs.resume(ba, null);
			} catch (Exception e) {
				throw BA.rethrow(e);
			}
		}), ms);
	}

	/** Resumes rs with the parameters of the next event of that name from sender (any when null). */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		BA.addWaiter(event, ba, rs, sender);
	}

	/** Raises "complete" (value) for whoever waits on rs, after the caller had a chance to WaitFor it. */
	public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
		BA.handler.post(() -> BA.resumeWaiter(null, "complete", rs, new Object[] {value}));
	}
}

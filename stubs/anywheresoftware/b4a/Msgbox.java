// Stand-in for the B4A runtime, written from this app's calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;

/** Message boxes: real AlertDialogs whose buttons raise msgbox_result (-1, -2, -3) on a BA. */
public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<>();

	/** Closes the open message boxes without raising a result. */
	public static void dismiss(boolean closeAll) {
		isDismissing = true;
		for (Dialog d : new ArrayList<>(open))
			d.dismiss();
		open.clear();
	}

	/** Empty button texts mean no such button. */
	public static void show(final BA ba, CharSequence message, CharSequence title, String positive, String cancel,
			String negative, Bitmap icon, boolean cancelable) {
		Activity a = ba.currentActivity();
		if (a == null || a.isFinishing()) {
			BA.LogInfo("Msgbox without an activity: " + message);
			return;
		}
		DialogInterface.OnClickListener click = (d, which) -> ba.raiseEvent(d, "msgbox_result", which);
		AlertDialog.Builder b = new AlertDialog.Builder(a).setMessage(message).setTitle(title).setCancelable(cancelable);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null)
			b.setIcon(new BitmapDrawable(a.getResources(), icon));
		b.setOnCancelListener(d -> ba.raiseEvent(d, "msgbox_result", DialogInterface.BUTTON_NEUTRAL));
		final AlertDialog d = b.create();
		d.setOnDismissListener(x -> open.remove(d));
		open.add(d);
		d.show();
	}
}

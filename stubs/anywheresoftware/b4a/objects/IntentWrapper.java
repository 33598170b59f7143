// Stand-in for the B4A runtime, written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	/** An empty uri means no data. */
	public void Initialize(String action, String uri) {
		setObject(new Intent(action, uri.length() == 0 ? null : Uri.parse(uri)));
	}

	/** Keeps the data that Intent.setType alone would clear. */
	public void SetType(String type) {
		getObject().setDataAndType(getObject().getData(), type);
	}

	/** A Uri or other Parcelable goes in as such; anything else as its text. */
	public void PutExtra(String name, Object value) {
		if (value instanceof Parcelable)
			getObject().putExtra(name, (Parcelable) value);
		else
			getObject().putExtra(name, BA.ObjectToString(value));
	}

	public void setFlags(int flags) {
		getObject().setFlags(flags);
	}
}

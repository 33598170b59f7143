// Stand-in for the B4A runtime, written from this app's calls.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public void Initialize(BA ba, String eventName) {
		init(ba, new EditText(ba.context), eventName);
	}
}

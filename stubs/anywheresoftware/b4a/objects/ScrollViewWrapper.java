// Stand-in for the B4A runtime, written from this app's calls.
package anywheresoftware.b4a.objects;

import android.widget.ScrollView;


/** A ScrollView holding one BALayout panel (made by LayoutBuilder). */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
}

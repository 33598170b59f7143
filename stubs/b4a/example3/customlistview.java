// Stand-in for the B4X CustomListView class, written from this app's calls.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

/**
 * A vertical scrolling list of panels inside the designer's base panel. Raises
 * event_itemclick(index, value) for a tap on an item that no inner view handles, and
 * event_scrollchanged(offset).
 */
public class customlistview {
	/**
	 * Stacks item panels in a scroll view's inner panel, growing its height per item; parallel
	 * view and value lists share indexes for clicks and lookups.
	 */
	private BA ba;
	private String event;
	private ViewGroup base;
	private ScrollView sv;
	private BALayout panel;
	private final ArrayList<View> items = new ArrayList<>();
	private final ArrayList<Object> values = new ArrayList<>();

	/**
	 * Ignores the callback, unlike the library, which raises its events on that callback.
	 */
	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul);
		return "";
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		this.base = (ViewGroup) ((AbsObjectWrapper<?>) base).getObject();
		sv = new ScrollView(ba.context);
		panel = new BALayout(ba.context);
		sv.addView(panel, new FrameLayout.LayoutParams(-1, 0));
		this.base.addView(sv, new BALayout.LayoutParams(0, 0, -1, -1));
		sv.setOnScrollChangeListener((v, x, y, oldX, oldY) -> ba.raiseEvent(this, event + "_scrollchanged", y));
		return "";
	}

	/** Adds the panel under the last item, as wide as the list and as high as the panel. */
	public String _add(B4XViewWrapper pnl, Object value) {
		final View v = pnl.getObject();
		int top = panel.getLayoutParams().height;
		panel.addView(v, new BALayout.LayoutParams(0, top, _getbase().getWidth(), pnl.getHeight()));
		panel.getLayoutParams().height = top + pnl.getHeight();
		panel.requestLayout();
		items.add(v);
		values.add(value);
		if (!v.hasOnClickListeners()) {
			v.setOnClickListener(x -> {
				int i = items.indexOf(x);
				ba.raiseEvent(this, event + "_itemclick", i, values.get(i));
			});
		}
		return "";
	}

	public String _clear() {
		panel.removeAllViews();
		items.clear();
		values.clear();
		panel.getLayoutParams().height = 0;
		panel.requestLayout();
		sv.scrollTo(0, 0);
		return "";
	}

	public int _getsize() {
		return items.size();
	}

	public String _scrolltoitem(int index) {
		// Jumps to the item, unlike the library's ScrollToItem, which scrolls smoothly.
		sv.scrollTo(0, ((BALayout.LayoutParams) items.get(index).getLayoutParams()).top);
		return "";
	}

	public B4XViewWrapper _getpanel(int index) {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), items.get(index));
	}

	public B4XViewWrapper _getbase() {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
	}

	public B4XViewWrapper _asview() {
		return _getbase();
	}
}

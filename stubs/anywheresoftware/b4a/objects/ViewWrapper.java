// Stand-in for the B4A runtime, written from this app's calls.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Position and size live in the view's BALayout.LayoutParams (px). */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** Id given to the next view made; each activity layout starts again from 0. */
	public static int lastId;

	/** Sets the view, gives it an id and wires its events under eventName. */
	protected void init(BA ba, T view, String eventName) {
		setObject(view);
		wire(ba, view, eventName);
	}

	/**
	 * Wires the events the module has subs for: eventName_click, _longclick, _textchanged(old, new)
	 * for an EditText, _checkedchange(checked) for a check box or radio button. Radio buttons that
	 * share a parent always exclude each other.
	 */
	public static void wire(final BA ba, final View v, String eventName) {
		v.setId(++lastId);
		final String ev = eventName.toLowerCase(BA.cul);
		if (ba.subExists(ev + "_click"))
			v.setOnClickListener(x -> ba.raiseEvent(x, ev + "_click"));
		if (ba.subExists(ev + "_longclick"))
			v.setOnLongClickListener(x -> {
				ba.raiseEvent(x, ev + "_longclick");
				return true;
			});
		if (v instanceof EditText && ba.subExists(ev + "_textchanged")) {
			((EditText) v).addTextChangedListener(new TextWatcher() {
				String old;

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(v, ev + "_textchanged", old, s.toString());
				}
			});
		}
		if (v instanceof CompoundButton) {
			((CompoundButton) v).setOnCheckedChangeListener((b, checked) -> {
				if (checked && b instanceof RadioButton && b.getParent() instanceof ViewGroup) {
					ViewGroup p = (ViewGroup) b.getParent();
					for (int i = 0; i < p.getChildCount(); i++)
						if (p.getChildAt(i) != b && p.getChildAt(i) instanceof RadioButton)
							((RadioButton) p.getChildAt(i)).setChecked(false);
				}
				ba.raiseEvent(b, ev + "_checkedchange", checked);
			});
		}
	}

	private ViewGroup.LayoutParams lp() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p == null ? new BALayout.LayoutParams(0, 0, 0, 0) : p;
	}

	/** The view's params as BALayout.LayoutParams, converted when they are of another kind. */
	private BALayout.LayoutParams balp() {
		ViewGroup.LayoutParams p = lp();
		return p instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) p : new BALayout.LayoutParams(0, 0, p.width, p.height);
	}

	private void apply(int left, int top, int width, int height) {
		BALayout.LayoutParams p = balp();
		p.left = left;
		p.top = top;
		p.width = width;
		p.height = height;
		getObject().setLayoutParams(p);
	}

	public int getLeft() {
		ViewGroup.LayoutParams p = lp();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left : 0;
	}

	public int getTop() {
		ViewGroup.LayoutParams p = lp();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : 0;
	}

	public int getWidth() {
		return lp().width;
	}

	public int getHeight() {
		return lp().height;
	}

	public void setLeft(int left) {
		apply(left, getTop(), getWidth(), getHeight());
	}

	public void setTop(int top) {
		apply(getLeft(), top, getWidth(), getHeight());
	}

	public void setWidth(int width) {
		apply(getLeft(), getTop(), width, getHeight());
	}

	public void setHeight(int height) {
		apply(getLeft(), getTop(), getWidth(), height);
	}

	/** Moves at once: the app only calls it with a duration of 0. */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		apply(left, top, width, height);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public Drawable getBackground() {
		return getObject().getBackground();
	}

	/** Null removes the background image. */
	public void SetBackgroundImageNew(Bitmap bitmap) {
		getObject().setBackground(bitmap == null ? null : new BitmapDrawable(getObject().getResources(), bitmap));
	}
}

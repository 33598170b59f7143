// Stand-in for the B4A runtime, written from this app's calls.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example3.customlistview;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads assets/<layout lower case>.json into a parent (sizes in dip), binds each view to the
 * module's field _<name>, wires its events, then runs the layout's designer script.
 */
public class LayoutBuilder {
	private static double scaleRate;
	private static int loadWidth, loadHeight;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Autoscale: sizes, positions and text sizes times 1 + rate * delta. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double f = 1 + scaleRate * ((loadWidth + loadHeight) / ((320 + 430) * Common.Density) - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			ViewWrapper<?> v = a.vw;
			v.SetLayoutAnimated(0, (int) (v.getLeft() * f), (int) (v.getTop() * f), v.getWidth() < 0 ? v.getWidth() : (int) (v.getWidth() * f),
					v.getHeight() < 0 ? v.getHeight() : (int) (v.getHeight() * f));
			if (v.getObject() instanceof TextView) {
				TextView t = (TextView) v.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * f));
			}
		}
	}

	private static int px(double dip) {
		return dip < 0 ? (int) dip : (int) Math.round(dip * Common.Density);
	}

	private static int size(ViewGroup p, boolean width) {
		ViewGroup.LayoutParams lp = p.getLayoutParams();
		int s = lp == null ? -1 : width ? lp.width : lp.height;
		return s >= 0 ? s : width ? p.getWidth() : p.getHeight();
	}

	public static void LoadLayout(String file, BA ba, ViewGroup parent) throws Exception {
		String layout = file.toLowerCase(BA.cul);
		JSONArray list;
		// B4A's runtime reads the layout from a binary .bal file. This stub reads a JSON file of
		// its own instead, and any view type the switch below does not list throws.
		try (InputStream in = BA.applicationContext.getAssets().open(layout + ".json")) {
			list = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("views");
		}
		Object module = ba.currentActivity();
		Context c = ba.context;
		HashMap<String, ViewGroup> containers = new HashMap<>();
		containers.put("", parent);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject j = list.getJSONObject(i);
			String name = j.getString("name").toLowerCase(BA.cul), type = j.getString("type");
			String event = j.optString("event", name).toLowerCase(BA.cul);
			View v;
			ViewGroup inner = null;
			switch (type) {
				case "Label": v = new TextView(c); break;
				case "Button": v = new Button(c); break;
				case "EditText": v = new EditText(c); break;
				case "ImageView": v = new ImageView(c); break;
				case "CheckBox": v = new CheckBox(c); break;
				case "RadioButton": v = new RadioButton(c); break;
				case "Panel": case "CustomListView": v = inner = new BALayout(c); break;
				case "ScrollView":
					v = new ScrollView(c);
					inner = new BALayout(c);
					((ScrollView) v).addView(inner, new FrameLayout.LayoutParams(-1, px(j.getDouble("height"))));
					break;
				default: throw new RuntimeException("Unknown view type " + type + " in layout " + layout);
			}
			if (v instanceof TextView) {
				TextView t = (TextView) v;
				t.setText(j.optString("text", ""));
				if (j.has("textSize"))
					t.setTextSize((float) j.getDouble("textSize"));
				if (j.has("textColor"))
					t.setTextColor(Color.parseColor(j.getString("textColor")));
				if (j.has("hint"))
					t.setHint(j.getString("hint"));
				if (j.has("gravity")) {
					int g = 0;
					for (String part : j.getString("gravity").split("\\|"))
						g |= Gravity.class.getField(part.toUpperCase(BA.cul)).getInt(null);
					t.setGravity(g);
				}
			}
			if (j.has("color"))
				v.setBackgroundColor(Color.parseColor(j.getString("color")));
			v.setVisibility(j.optBoolean("visible", true) ? View.VISIBLE : View.GONE);
			v.setEnabled(j.optBoolean("enabled", true));
			ViewGroup p = containers.get(j.optString("parent", "").toLowerCase(BA.cul));
			if (p == null)
				throw new RuntimeException("Unknown parent of " + name + " in layout " + layout);
			p.addView(v, new BALayout.LayoutParams(px(j.optDouble("left", 0)), px(j.optDouble("top", 0)), px(j.getDouble("width")), px(j.getDouble("height"))));
			if (inner != null)
				containers.put(name, inner);
			views.put(name, new ViewWrapperAndAnchor(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v)));
			Field f = null;
			try {
				f = module == null ? null : module.getClass().getField("_" + name);
			} catch (NoSuchFieldException e) {
				// the module does not use this view by name
			}
			if (type.equals("CustomListView")) {
				customlistview clv = new customlistview();
				clv._initialize(ba, module, event);
				Map props = new Map();
				props.Initialize();
				// The custom view gets an empty props Map and a Label that was never initialized.
				// B4A passes the designer's custom properties and a label that carries the
				// designer's text settings.
				clv._designercreateview(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), v), new LabelWrapper(), props);
				if (f != null)
					f.set(module, clv);
				continue;
			}
			ViewWrapper.wire(ba, v, event);
			if (f != null && AbsObjectWrapper.class.isAssignableFrom(f.getType()))
				f.set(module, AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) f.getType().getDeclaredConstructor().newInstance(), v));
		}
		loadWidth = size(parent, true);
		loadHeight = size(parent, false);
		Method script;
		try {
			script = Class.forName(ba.packageName + ".designerscripts.LS_" + layout)
					.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
		} catch (ClassNotFoundException e) {
			return;
		}
		try {
			script.invoke(null, views, loadWidth, loadHeight, Common.Density);
		} catch (InvocationTargetException e) {
			throw BA.rethrow(e.getCause());
		}
	}
}

// Stand-in for the B4A runtime's LayoutBuilder: builds a layout from assets/layouts/<name>.json, binds the
// module's fields, wires the events, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height, variantWidth, variantHeight;

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view by how much larger the parent is than the layout's variant. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double f = 1 + scaleRate * ((width + height) / ((variantWidth + variantHeight) * Common.Density) - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			ViewWrapper<?> vw = a.vw;
			vw.setLeft((int) (vw.getLeft() * f));
			vw.setTop((int) (vw.getTop() * f));
			vw.setWidth((int) (vw.getWidth() * f));
			vw.setHeight((int) (vw.getHeight() * f));
			if (vw.getObject() instanceof TextView) {
				TextView tv = (TextView) vw.getObject();
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * f));
			}
		}
	}

	public static void loadLayout(String file, BA ba, ViewGroup parent) throws Exception {
		String name = file.toLowerCase(BA.cul);
		JSONObject json = new JSONObject(readAsset("layouts/" + name + ".json"));
		Context ctx = parent.getContext();
		Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		Class<?> cls = module.getClass();
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		HashMap<String, ViewGroup> containers = new HashMap<String, ViewGroup>();
		JSONArray arr = json.getJSONArray("views");
		for (int i = 0; i < arr.length(); i++) {
			JSONObject v = arr.getJSONObject(i);
			String vname = v.getString("name").toLowerCase(BA.cul);
			String event = v.optString("event", vname).toLowerCase(BA.cul);
			ViewGroup into = v.has("parent") ? containers.get(v.getString("parent").toLowerCase(BA.cul)) : parent;
			BALayout.LayoutParams lp = new BALayout.LayoutParams(dip(v, "left"), dip(v, "top"), dip(v, "width"), dip(v, "height"));
			Field f = null;
			try {
				f = cls.getDeclaredField("_" + vname);
			} catch (NoSuchFieldException e) {
				// a view that the module does not bind
			}
			if (f != null && !ViewWrapper.class.isAssignableFrom(f.getType()))
				f = null;
			View view = create(v, ctx, lp, vname, containers);
			into.addView(view, lp);
			ViewWrapper<?> vw = f != null ? (ViewWrapper<?>) f.getType().getConstructor().newInstance() : new ConcreteViewWrapper();
			AbsObjectWrapper.ConvertToWrapper(vw, view);
			vw.innerInitialize(ba, event);
			if (f != null) {
				f.setAccessible(true);
				f.set(Modifier.isStatic(f.getModifiers()) ? null : module, vw);
			}
			views.put(vname, new ViewWrapperAndAnchor(vw));
		}
		ViewGroup.LayoutParams plp = parent.getLayoutParams();
		width = plp != null && plp.width >= 0 ? plp.width : parent.getWidth();
		height = plp != null && plp.height >= 0 ? plp.height : parent.getHeight();
		variantWidth = json.getInt("width");
		variantHeight = json.getInt("height");
		Class<?> script;
		try {
			script = Class.forName(cls.getPackage().getName() + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return;
		}
		script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width, height, Common.Density);
	}

	private static View create(JSONObject v, Context ctx, BALayout.LayoutParams lp, String name, HashMap<String, ViewGroup> containers)
			throws Exception {
		View view;
		switch (v.getString("type")) {
		case "Panel":
		// Built as a plain panel without tabs or paging. The runtime builds a real paging view
		// with a tab strip.
		case "TabStripViewPager":
			view = new BALayout(ctx);
			containers.put(name, (ViewGroup) view);
			break;
		case "ScrollView":
			BALayout inner = new BALayout(ctx);
			view = new ScrollView(ctx);
			((ScrollView) view).addView(inner, new FrameLayout.LayoutParams(lp.width, v.has("panelHeight") ? dip(v, "panelHeight") : lp.height));
			containers.put(name, inner);
			break;
		case "Button":
			view = new Button(ctx);
			break;
		case "EditText":
			view = new EditText(ctx);
			((EditText) view).setSingleLine();
			((EditText) view).setHint(v.optString("hint"));
			break;
		case "CheckBox":
			view = new CheckBox(ctx);
			break;
		case "ImageView":
			view = new ImageView(ctx);
			break;
		case "ProgressBar":
			view = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
			break;
		// Any type not listed becomes a TextView. The runtime creates the designer's own view
		// type.
		default:
			view = new TextView(ctx);
		}
		if (view instanceof TextView) {
			TextView tv = (TextView) view;
			tv.setText(v.optString("text"));
			tv.setTextSize(v.has("textSize") ? (float) v.getDouble("textSize") : 14);
			tv.setTextColor(Color.parseColor(v.optString("textColor", "#FF000000")));
			tv.setGravity(v.optInt("gravity", tv.getGravity()));
		}
		if (v.has("color"))
			view.setBackgroundColor(Color.parseColor(v.getString("color")));
		if (!v.optBoolean("visible", true))
			view.setVisibility(View.GONE);
		return view;
	}

	private static int dip(JSONObject v, String key) {
		return Common.DipToCurrent(v.optInt(key));
	}

	static String readAsset(String path) throws java.io.IOException {
		InputStream in = BA.applicationContext.getAssets().open(path);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		anywheresoftware.b4a.objects.streams.File.Copy2(in, out);
		return out.toString("UTF-8");
	}
}

// Stand-in for the B4A XUI library's B4XView, its bitmap and font types, and the XUI members the app calls.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}

	public static class B4XFont {
		public final Typeface typeface;
		public final float size;

		B4XFont(Typeface typeface, float size) {
			this.typeface = typeface;
			this.size = size;
		}
	}

	public static class XUI {
		public static B4XFont CreateFont(Typeface typeface, float size) {
			return new B4XFont(typeface, size);
		}

		/**
		 * Ignores eventName, which XUI uses to raise the panel's events.
		 */
		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new BALayout(ba.context));
		}
	}
}

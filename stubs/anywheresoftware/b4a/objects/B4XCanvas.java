// Stand-in for the B4A XUI library's B4XCanvas: draws on a bitmap the size of a view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class B4XCanvas {
	private Bitmap bitmap;
	private Canvas canvas;

	public static class B4XRect {
		private final Rect r;

		B4XRect(Rect r) {
			this.r = r;
		}

		public float getTop() {
			return r.top;
		}

		public float getHeight() {
			return r.height();
		}

		public float getCenterX() {
			return r.exactCenterX();
		}

		public float getCenterY() {
			return r.exactCenterY();
		}
	}

	public void Initialize(B4XViewWrapper view) {
		View v = (View) view.getObject();
		bitmap = Bitmap.createBitmap(v.getLayoutParams().width, v.getLayoutParams().height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
	}

	public B4XRect getTargetRect() {
		return new B4XRect(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
	}

	private static Paint paint(B4XViewWrapper.B4XFont font) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(font.typeface);
		p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, font.size, BA.applicationContext.getResources().getDisplayMetrics()));
		return p;
	}

	public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
		Rect r = new Rect();
		paint(font).getTextBounds(text, 0, text.length(), r);
		return new B4XRect(r);
	}

	public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
		Paint p = paint(font);
		p.setColor(color);
		p.setTextAlign(align);
		canvas.drawText(text, x, y, p);
	}

	public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), bitmap.copy(Bitmap.Config.ARGB_8888, false));
	}

	public void Release() {
		canvas = null;
	}
}

// Stand-in for the B4A runtime's BALayout: the absolute layout that every panel and activity uses.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

public class BALayout extends ViewGroup {
	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float scale) {
		Common.Density = scale;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		ViewGroup.LayoutParams own = getLayoutParams();
		int w = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED && own != null ? own.width : MeasureSpec.getSize(widthSpec);
		int h = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED && own != null ? own.height : MeasureSpec.getSize(heightSpec);
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			ViewGroup.LayoutParams lp = c.getLayoutParams();
			c.measure(MeasureSpec.makeMeasureSpec(lp.width < 0 ? w : lp.width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(lp.height < 0 ? h : lp.height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(Math.max(w, 0), Math.max(h, 0));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			int left = 0, top = 0;
			if (c.getLayoutParams() instanceof LayoutParams) {
				left = ((LayoutParams) c.getLayoutParams()).left;
				top = ((LayoutParams) c.getLayoutParams()).top;
			}
			c.layout(left, top, left + c.getMeasuredWidth(), top + c.getMeasuredHeight());
		}
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}
}

// Stand-in for the NavigationDrawer library: a content panel and a navigation panel that opens over it from
// the right, by OpenDrawer2 or by a swipe from the right edge, and closes on a touch beside it.
package de.amberhome.navdrawer;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class NavigationDrawer {
	public static final int GRAVITY_RIGHT = Gravity.RIGHT;
	private BALayout content, navigation;
	private int edge;

	/**
	 * The gravity is ignored: the panel always sits at the right edge, where the library places it
	 * at the side the gravity names.
	 */
	public void Initialize2(BA ba, String eventName, PanelWrapper parent, int width, int gravity) {
		final int w = parent.getWidth(), h = parent.getHeight();
		BALayout drawer = new BALayout(ba.context) {
			float downX = -1;

			@Override
			public boolean onInterceptTouchEvent(MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					downX = e.getX() >= w - edge ? e.getX() : -1;
					if (navigation.getVisibility() == View.VISIBLE && e.getX() < w - navigation.getLayoutParams().width) {
						navigation.setVisibility(View.GONE);
						return true;
					}
				} else if (e.getAction() == MotionEvent.ACTION_MOVE && downX >= 0 && downX - e.getX() > edge) {
					navigation.setVisibility(View.VISIBLE);
					downX = -1;
					return true;
				}
				return false;
			}
		};
		parent.AddView(drawer, 0, 0, w, h);
		content = new BALayout(ba.context);
		drawer.addView(content, new BALayout.LayoutParams(0, 0, w, h));
		navigation = new BALayout(ba.context);
		drawer.addView(navigation, new BALayout.LayoutParams(w - width, 0, width, h));
		navigation.setVisibility(View.GONE);
		navigation.setClickable(true);
	}

	public PanelWrapper getContentPanel() {
		return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), content);
	}

	public PanelWrapper getNavigationPanel() {
		return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), navigation);
	}

	/**
	 * It shows at once, without the library's slide.
	 */
	public void OpenDrawer2(int gravity) {
		navigation.setVisibility(View.VISIBLE);
	}

	public void SetEdgeSize(int gravity, int size) {
		edge = size;
	}
}

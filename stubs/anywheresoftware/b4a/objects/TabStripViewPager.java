// Stand-in for the B4A TabStripViewPager: a strip of tab titles over pages, one page a loaded layout.
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class TabStripViewPager extends ViewWrapper<ViewGroup> {
	private final ArrayList<TextView> titles = new ArrayList<TextView>();
	private final ArrayList<View> pages = new ArrayList<View>();
	private int current;

	/**
	 * Pages change here only by a tap on a title, with no swipe between them as in the library's
	 * view pager.
	 */
	public void LoadLayout(String layoutFile, CharSequence title) throws Exception {
		ViewGroup host = getObject();
		int w = getWidth(), strip = Common.DipToCurrent(48), n = titles.size() + 1;
		TextView t = new TextView(host.getContext());
		t.setText(title);
		t.setGravity(Gravity.CENTER);
		t.setTextColor(Color.WHITE);
		final int index = titles.size();
		t.setOnClickListener(x -> select(index));
		titles.add(t);
		host.addView(t);
		for (int i = 0; i < n; i++)
			titles.get(i).setLayoutParams(new BALayout.LayoutParams(i * w / n, 0, w / n, strip));
		PanelWrapper page = new PanelWrapper();
		page.Initialize(ba, "");
		host.addView(page.getObject(), new BALayout.LayoutParams(0, strip, w, getHeight() - strip));
		pages.add(page.getObject());
		page.LoadLayout(layoutFile, ba);
		select(current);
	}

	private void select(int index) {
		current = index;
		for (int i = 0; i < pages.size(); i++) {
			pages.get(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
			titles.get(i).setBackgroundColor(i == index ? 0xff008cd5 : 0xff5a6f80);
		}
	}
}

/*
 * Scales the layout at rate 0.3, then sets the left edge and width of six views in one row, each
 * bounded by fractions of the screen width.
 */
package ir.landalin.midwife.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_bookreasderfrm {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

		// navigation buttons laid out side by side across the full width
		views.get("btnfirst").vw.setLeft(0);
		views.get("btnfirst").vw.setWidth((int) (0.14 * width - 0.0));
		views.get("btnprev").vw.setLeft((int) (0.14 * width));
		views.get("btnprev").vw.setWidth((int) (0.28 * width - 0.14 * width));
		// Each width is its right fraction minus its left one; at width 1000 the page field spans
		// 283 to 497 and lblpages spans 498 to 702.
		views.get("edittextpage").vw.setLeft((int) (0.28300000000000003 * width));
		views.get("edittextpage").vw.setWidth((int) (0.4972 * width - 0.28300000000000003 * width));
		views.get("lblpages").vw.setLeft((int) (0.498 * width));
		views.get("lblpages").vw.setWidth((int) (0.7021999999999999 * width - 0.498 * width));
		views.get("btnnext").vw.setLeft((int) (0.703 * width));
		views.get("btnnext").vw.setWidth((int) (0.8440000000000001 * width - 0.703 * width));
		// Each edge is truncated separately, and the fractions leave small gaps; at width 1000
		// btnlast spans 847 to the right edge at 1000.
		views.get("btnlast").vw.setLeft((int) (0.847 * width));
		views.get("btnlast").vw.setWidth((int) (1.0 * width - 0.847 * width));
	}

}

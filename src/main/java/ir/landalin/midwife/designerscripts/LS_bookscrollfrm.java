package ir.landalin.midwife.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_bookscrollfrm {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		// Every top, width and height set below replaces the scaled value for these views.
		LayoutBuilder.scaleAll(views);

		// images stacked vertically, each 1.5 times as high as wide
		views.get("imageview1").vw.setTop((int) (10.0 * scale));
		views.get("imageview1").vw.setLeft((int) (0.3 * width));
		views.get("imageview1").vw.setWidth((int) (0.7 * width - 0.3 * width));
		// Height is read after setWidth, so it follows the new width. With width 720 the image is
		// 288 wide and 432 high.
		views.get("imageview1").vw.setHeight((int) (views.get("imageview1").vw.getWidth() * 1.5));

		// The top depends on imageview1's final top and height, so imageview1 must be sized first.
		// The 15.0 * scale gap (30 at scale 2) separates the images.
		views.get("imageview2").vw.setTop((int) (views.get("imageview1").vw.getHeight() + views.get("imageview1").vw.getTop() + 15.0 * scale));
		views.get("imageview2").vw.setLeft((int) (0.3 * width));
		views.get("imageview2").vw.setWidth((int) (0.7 * width - 0.3 * width));
		views.get("imageview2").vw.setHeight((int) (views.get("imageview2").vw.getWidth() * 1.5));

		// The same chaining applies here: imageview2 must already be placed and sized.
		views.get("imageview3").vw.setTop((int) (views.get("imageview2").vw.getHeight() + views.get("imageview2").vw.getTop() + 15.0 * scale));
		views.get("imageview3").vw.setLeft((int) (0.3 * width));
		views.get("imageview3").vw.setWidth((int) (0.7 * width - 0.3 * width));
		views.get("imageview3").vw.setHeight((int) (views.get("imageview3").vw.getWidth() * 1.5));

		// panel grows to hold the last image
		// Must run last. The panel height is the bottom of imageview3 plus one gap, so reordering
		// the images leaves the panel the wrong size.
		views.get("panelbookscroll").vw.setHeight((int) (views.get("imageview3").vw.getHeight() + views.get("imageview3").vw.getTop() + 15.0 * scale));
	}

}

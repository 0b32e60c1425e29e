/*
 * Passes the whole view map to LayoutBuilder.scaleAll at rate 0.3, then centers imageview1
 * horizontally.
 */
package ir.landalin.midwife.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_about {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		// Integer division floors odd widths: at screen width 720, a 201-wide view gets left 360 -
		// 100 = 260.
		views.get("imageview1").vw.setLeft((int) (0.5 * width - views.get("imageview1").vw.getWidth() / 2));
	}

}

/*
 * Scaling only: sets LayoutBuilder's rate to 0.3, then scales all views in the map, moving none of
 * them afterwards.
 */
package ir.landalin.midwife.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_bookfrm {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
	}

}

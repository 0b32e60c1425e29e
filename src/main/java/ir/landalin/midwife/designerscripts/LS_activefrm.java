/*
 * Scales the layout at rate 0.3, then centers six named views on the screen's vertical midline,
 * each using its own width after scaling.
 */
package ir.landalin.midwife.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_activefrm {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

		// center each view horizontally
		views.get("imageview1").vw.setLeft((int) (width * 0.5 - views.get("imageview1").vw.getWidth() / 2));
		// Each line reads the width that scaleAll produced, so centering must follow scaling; a
		// name missing from the map makes get return null and the call throws
		// NullPointerException.
		views.get("gyneco").vw.setLeft((int) (width * 0.5 - views.get("gyneco").vw.getWidth() / 2));
		views.get("checkbox1").vw.setLeft((int) (width * 0.5 - views.get("checkbox1").vw.getWidth() / 2));
		views.get("edittextemail").vw.setLeft((int) (width * 0.5 - views.get("edittextemail").vw.getWidth() / 2));
		views.get("edittexttell").vw.setLeft((int) (width * 0.5 - views.get("edittexttell").vw.getWidth() / 2));
		views.get("button1act").vw.setLeft((int) (width * 0.5 - views.get("button1act").vw.getWidth() / 2));
	}

}

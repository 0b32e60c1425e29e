/*
 * Scales the layout at rate 0.3, then splits the screen width among three labels from left to
 * right.
 */
package ir.landalin.midwife.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_detailbardarifrm {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

		// three labels sharing the width in equal thirds
		views.get("labelkam").vw.setLeft(0);
		views.get("labelkam").vw.setWidth((int) (width * 0.33299999999999996 - 0.0));

		views.get("labelrang").vw.setLeft((int) (width * 0.33299999999999996));
		views.get("labelrang").vw.setWidth((int) (width * 0.6659999999999999 - width * 0.33299999999999996));

		// The last label runs to the full width: at 720 the labels start at 0, 239 and 479, with
		// widths 239, 239 and 240.
		views.get("labelziyad").vw.setLeft((int) (width * 0.6659999999999999));
		views.get("labelziyad").vw.setWidth((int) (1.0 * width - width * 0.6659999999999999));
	}

}

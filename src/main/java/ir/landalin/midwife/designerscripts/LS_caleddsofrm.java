/*
 * Scales the layout at rate 0.3, then sets tops, heights, lefts and widths from fractions of the
 * screen size. Views that share a band of height form rows, with label6edds, label10edds,
 * label11edds and both edit texts side by side between 0.45 and 0.55 of the height. The edit text
 * heights are then set again from their widths.
 */
package ir.landalin.midwife.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_caleddsofrm {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

		views.get("label1edds").vw.setTop((int) (0.03 * height));
		views.get("label1edds").vw.setHeight((int) (0.1 * height - 0.03 * height));

		views.get("label2edds").vw.setTop((int) (0.15 * height));
		views.get("label2edds").vw.setHeight((int) (0.25 * height - 0.15 * height));

		views.get("label3edds").vw.setTop((int) (0.15 * height));
		views.get("label3edds").vw.setHeight((int) (0.25 * height - 0.15 * height));

		views.get("label4edds").vw.setTop((int) (0.3 * height));
		views.get("label4edds").vw.setHeight((int) (0.4 * height - 0.3 * height));

		views.get("label5edds").vw.setTop((int) (0.32 * height));
		views.get("label5edds").vw.setHeight((int) (0.39 * height - 0.32 * height));

		// Five views share this band; the lefts set below place them from edittext1edds at the
		// left to label6edds at the right, with no overlap.
		views.get("label6edds").vw.setTop((int) (0.45 * height));
		views.get("label6edds").vw.setHeight((int) (0.55 * height - 0.45 * height));

		views.get("label10edds").vw.setTop((int) (0.45 * height));
		views.get("label10edds").vw.setHeight((int) (0.55 * height - 0.45 * height));

		views.get("label11edds").vw.setTop((int) (0.45 * height));
		views.get("label11edds").vw.setHeight((int) (0.55 * height - 0.45 * height));

		views.get("edittext1edds").vw.setTop((int) (0.45 * height));
		views.get("edittext1edds").vw.setHeight((int) (0.55 * height - 0.45 * height));

		views.get("edittext2edds").vw.setTop((int) (0.45 * height));
		views.get("edittext2edds").vw.setHeight((int) (0.55 * height - 0.45 * height));

		views.get("edittext1edds").vw.setLeft((int) (0.03 * width));
		views.get("edittext1edds").vw.setWidth((int) (0.2 * width - 0.03 * width));

		views.get("label11edds").vw.setLeft((int) (0.21 * width));
		views.get("label11edds").vw.setWidth((int) (0.32 * width - 0.21 * width));

		views.get("edittext2edds").vw.setLeft((int) (0.33 * width));
		views.get("edittext2edds").vw.setWidth((int) (0.5 * width - 0.33 * width));

		views.get("label10edds").vw.setLeft((int) (0.51 * width));
		views.get("label10edds").vw.setWidth((int) (0.62 * width - 0.51 * width));

		views.get("label6edds").vw.setLeft((int) (0.65 * width));
		views.get("label6edds").vw.setWidth((int) (0.98 * width - 0.65 * width));

		// Replaces the height set above and needs the width set just before: width 720 gives 122,
		// times 0.7 is 85.4, and scale 2 puts the floor at 80, so the height is 85. Narrow fields
		// fall back to 40 scaled units.
		views.get("edittext1edds").vw.setHeight((int) Math.max(40.0 * scale, views.get("edittext1edds").vw.getWidth() * 0.7));
		views.get("edittext2edds").vw.setHeight((int) Math.max(40.0 * scale, views.get("edittext2edds").vw.getWidth() * 0.7));

		views.get("button1edds").vw.setLeft((int) (0.3 * width));
		views.get("button1edds").vw.setWidth((int) (0.7 * width - 0.3 * width));

		views.get("button1edds").vw.setTop((int) (0.6 * height));
		views.get("button1edds").vw.setHeight((int) (0.68 * height - 0.6 * height));

		views.get("label3edds").vw.setLeft((int) (0.2 * width));
		views.get("label3edds").vw.setWidth((int) (0.6 * width - 0.2 * width));

		views.get("label2edds").vw.setLeft((int) (0.68 * width));
		views.get("label2edds").vw.setWidth((int) (0.97 * width - 0.68 * width));

		views.get("label5edds").vw.setLeft((int) (0.2 * width));
		views.get("label5edds").vw.setWidth((int) (0.6 * width - 0.2 * width));

		views.get("label4edds").vw.setLeft((int) (0.68 * width));
		views.get("label4edds").vw.setWidth((int) (0.97 * width - 0.68 * width));
		// The panel spans 0.75 to 0.95 of the height, below button1edds, which ends at 0.68.
		views.get("panel2edds").vw.setTop((int) (0.75 * height));
		views.get("panel2edds").vw.setHeight((int) (0.95 * height - 0.75 * height));

		// label9edds and label8edds share one band; their left and width stay as scaleAll left
		// them.
		views.get("label9edds").vw.setTop((int) (0.05 * height));
		views.get("label9edds").vw.setHeight((int) (0.15 * height - 0.05 * height));

		views.get("label8edds").vw.setTop((int) (0.05 * height));
		views.get("label8edds").vw.setHeight((int) (0.15 * height - 0.05 * height));
	}

}

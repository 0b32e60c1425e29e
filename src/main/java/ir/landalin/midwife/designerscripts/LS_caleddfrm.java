/*
 * Scales the layout at rate 0.3, then places labels and a panel by fractions of the screen width
 * and height. Most edges come straight from those fractions; label8edd and label9edd are placed
 * from label6edd's finished bounds, and label5edd is centered last using the width set for it
 * earlier.
 */
package ir.landalin.midwife.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_caleddfrm {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

		views.get("label2edd").vw.setLeft((int) (0.75 * width));
		views.get("label2edd").vw.setWidth((int) (0.98 * width - 0.75 * width));

		views.get("label3edd").vw.setLeft((int) (0.25 * width));
		views.get("label3edd").vw.setWidth((int) (0.7 * width - 0.25 * width));

		// This left is replaced by the centering at the end; only the width, 0.45 of the screen,
		// is kept.
		views.get("label5edd").vw.setLeft((int) (0.53 * width));
		views.get("label5edd").vw.setWidth((int) (0.98 * width - 0.53 * width));

		views.get("label1edd").vw.setTop((int) (0.03 * height));
		views.get("label1edd").vw.setHeight((int) (0.1 * height - 0.03 * height));

		views.get("label2edd").vw.setTop((int) (0.13 * height));
		views.get("label2edd").vw.setHeight((int) (0.2 * height - 0.13 * height));

		views.get("label3edd").vw.setTop((int) (0.13 * height));
		views.get("label3edd").vw.setHeight((int) (0.2 * height - 0.13 * height));

		views.get("label4edd").vw.setTop((int) (0.23 * height));
		views.get("label4edd").vw.setHeight((int) (0.3 * height - 0.23 * height));

		views.get("label5edd").vw.setTop((int) (0.33 * height));
		views.get("label5edd").vw.setHeight((int) (0.4 * height - 0.33 * height));

		// Insets the panel by 10 scaled units on each side: width 720 and scale 2 give left 20 and
		// width 680.
		views.get("panel2edd").vw.setLeft((int) (10.0 * scale));
		views.get("panel2edd").vw.setWidth((int) (1.0 * width - 10.0 * scale - 10.0 * scale));

		views.get("panel2edd").vw.setTop((int) (0.55 * height));
		views.get("panel2edd").vw.setHeight((int) (0.85 * height - 0.55 * height));

		views.get("label6edd").vw.setLeft((int) (0.6 * width));
		views.get("label6edd").vw.setWidth((int) (0.93 * width - 0.6 * width));

		views.get("label7edd").vw.setLeft((int) (0.15 * width));
		views.get("label7edd").vw.setWidth((int) (0.55 * width - 0.15 * width));

		// Top is a fraction of the width while height is a fraction of the height less that top:
		// width 720 and height 1280 give top 50 and height 128.
		views.get("label6edd").vw.setTop((int) (0.07 * width));
		views.get("label6edd").vw.setHeight((int) (0.14 * height - 0.07 * width));

		views.get("label7edd").vw.setTop((int) (0.07 * width));
		views.get("label7edd").vw.setHeight((int) (0.14 * height - 0.07 * width));

		views.get("label8edd").vw.setLeft((int) (0.6 * width));
		views.get("label8edd").vw.setWidth((int) (0.93 * width - 0.6 * width));

		views.get("label9edd").vw.setLeft((int) (0.15 * width));
		views.get("label9edd").vw.setWidth((int) (0.55 * width - 0.15 * width));

		// label8edd and label9edd go right below label6edd
		// label6edd's top and height must already be set above. The gap is 0.05 * height, for
		// example 64 at height 1280.
		views.get("label8edd").vw.setTop((int) (views.get("label6edd").vw.getHeight() + views.get("label6edd").vw.getTop() + 0.05 * height));
		views.get("label9edd").vw.setTop((int) (views.get("label6edd").vw.getHeight() + views.get("label6edd").vw.getTop() + 0.05 * height));

		// Uses the width set above: at width 720 it is 324, so left becomes 360 - 162 = 198.
		views.get("label5edd").vw.setLeft((int) (0.5 * width - views.get("label5edd").vw.getWidth() / 2));
	}

}

/*
 * Stacks four panels in quarter-height bands split by gaps of 1% of the height, after scaling
 * every view at rate 0.3.
 */
package ir.landalin.midwife.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_pricefrm
{

	
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

views.get("panel2").vw.setTop((int)(0.01d*height));
views.get("panel2").vw.setHeight((int)((0.24d*height) - (0.01d*height)));
views.get("panel4").vw.setTop((int)(0.25d*height));
views.get("panel4").vw.setHeight((int)((0.49d*height) - (0.25d*height)));
views.get("panel6").vw.setTop((int)(0.5d*height));
views.get("panel6").vw.setHeight((int)((0.74d*height) - (0.5d*height)));
views.get("panel8").vw.setTop((int)(0.75d*height));
views.get("panel8").vw.setHeight((int)((0.99d*height) - (0.75d*height)));
// This runs after panel8 is placed. With height 1000, 750 plus 240 plus 10 makes panel1 1000 tall.
views.get("panel1").vw.setHeight((int)((0d*height) + views.get("panel8").vw.getTop()+( views.get("panel8").vw.getHeight())+(0.01d*height)));
}
}

/*
 * Lays out one screen by multiplying fractions of the given width and height, after a scaling pass
 * over every view. Three rows of images with captions sit in columns. A pair of divider panels
 * sits just under the caption rows. Some positions read the top and height set a few lines
 * earlier, so the statements must keep their order.
 */
package ir.landalin.midwife.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_mainfrm
{

	
/**
 * Every name read here must be a key in views, because a missing one makes get return null and the
 * vw access then throws NullPointerException.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,float scale) {
// Scaling runs first, so the explicit positions below replace what scaleAll gave the named views.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

// Each width is the right-edge fraction minus the left-edge fraction. This gives columns ending
// near 0.333, 0.663 and 1.0 of the width, so with width 1000 the third column starts near 663 and
// is about 337 wide. The int cast truncates each product.
views.get("imageview1").vw.setLeft((int)(0d*width));
views.get("imageview1").vw.setWidth((int)((0.33299999999999996d*width) - (0d*width)));
views.get("imageview2").vw.setLeft((int)(0.33299999999999996d*width));
views.get("imageview2").vw.setWidth((int)((0.6629999999999999d*width) - (0.33299999999999996d*width)));
views.get("imageview3").vw.setLeft((int)(0.6629999999999999d*width));
views.get("imageview3").vw.setWidth((int)((1d*width) - (0.6629999999999999d*width)));
// Heights use the same edge difference: with height 1000 the images get top 120 and height 300
// minus 120, which is 180.
views.get("imageview1").vw.setTop((int)(0.12d*height));
views.get("imageview1").vw.setHeight((int)((0.3d*height) - (0.12d*height)));
views.get("imageview2").vw.setTop((int)(0.12d*height));
views.get("imageview2").vw.setHeight((int)((0.3d*height) - (0.12d*height)));
views.get("imageview3").vw.setTop((int)(0.12d*height));
views.get("imageview3").vw.setHeight((int)((0.3d*height) - (0.12d*height)));
views.get("label1").vw.setLeft((int)(0d*width));
views.get("label1").vw.setWidth((int)((0.33299999999999996d*width) - (0d*width)));
views.get("label2").vw.setLeft((int)(0.33299999999999996d*width));
views.get("label2").vw.setWidth((int)((0.6629999999999999d*width) - (0.33299999999999996d*width)));
views.get("label3").vw.setLeft((int)(0.6629999999999999d*width));
views.get("label3").vw.setWidth((int)((1d*width) - (0.6629999999999999d*width)));
views.get("label1").vw.setTop((int)(0.3d*height));
views.get("label1").vw.setHeight((int)((0.37d*height) - (0.3d*height)));
views.get("label2").vw.setTop((int)(0.3d*height));
views.get("label2").vw.setHeight((int)((0.37d*height) - (0.3d*height)));
views.get("label3").vw.setTop((int)(0.3d*height));
views.get("label3").vw.setHeight((int)((0.37d*height) - (0.3d*height)));

// This reads label2 after label2 is placed. With height 1000 the divider top is 300 plus 70 plus
// 20, which is 390, and only its top changes.
views.get("panelkhat1").vw.setTop((int)((0d*height) + views.get("label2").vw.getTop()+( views.get("label2").vw.getHeight())+(0.02d*height)));
views.get("imageview4").vw.setTop((int)(0.41d*height));
views.get("imageview4").vw.setHeight((int)((0.59d*height) - (0.41d*height)));
views.get("imageview5").vw.setTop((int)(0.41d*height));
views.get("imageview5").vw.setHeight((int)((0.59d*height) - (0.41d*height)));
// The middle row has two images spanning 0.1 to 0.4 and 0.6 to 0.9 of the width.
views.get("imageview4").vw.setLeft((int)(0.1d*width));
views.get("imageview4").vw.setWidth((int)((0.4d*width) - (0.1d*width)));
views.get("imageview5").vw.setLeft((int)(0.6d*width));
views.get("imageview5").vw.setWidth((int)((0.9d*width) - (0.6d*width)));
views.get("label5").vw.setLeft((int)(0.5d*width));
views.get("label5").vw.setWidth((int)((1d*width) - (0.5d*width)));
views.get("label4").vw.setLeft((int)(0d*width));
views.get("label4").vw.setWidth((int)((0.5d*width) - (0d*width)));
views.get("label4").vw.setTop((int)(0.59d*height));
views.get("label4").vw.setHeight((int)((0.68d*height) - (0.59d*height)));
views.get("label5").vw.setTop((int)(0.59d*height));
views.get("label5").vw.setHeight((int)((0.68d*height) - (0.59d*height)));

// This works like the first divider but measures from label4's bottom, so 590 plus 90 plus 20
// gives 700 when height is 1000.
views.get("panelkhat2").vw.setTop((int)((0d*height) + views.get("label4").vw.getTop()+( views.get("label4").vw.getHeight())+(0.02d*height)));
views.get("imageview6").vw.setLeft((int)(0d*width));
views.get("imageview6").vw.setWidth((int)((0.33299999999999996d*width) - (0d*width)));
views.get("imageview7").vw.setLeft((int)(0.33299999999999996d*width));
views.get("imageview7").vw.setWidth((int)((0.6629999999999999d*width) - (0.33299999999999996d*width)));
views.get("imageview8").vw.setLeft((int)(0.6629999999999999d*width));
views.get("imageview8").vw.setWidth((int)((1d*width) - (0.6629999999999999d*width)));
views.get("imageview6").vw.setTop((int)(0.72d*height));
views.get("imageview6").vw.setHeight((int)((0.9d*height) - (0.72d*height)));
views.get("imageview7").vw.setTop((int)(0.72d*height));
views.get("imageview7").vw.setHeight((int)((0.9d*height) - (0.72d*height)));
views.get("imageview8").vw.setTop((int)(0.72d*height));
views.get("imageview8").vw.setHeight((int)((0.9d*height) - (0.72d*height)));
views.get("label6").vw.setLeft((int)(0d*width));
views.get("label6").vw.setWidth((int)((0.33299999999999996d*width) - (0d*width)));
views.get("label7").vw.setLeft((int)(0.33299999999999996d*width));
views.get("label7").vw.setWidth((int)((0.6629999999999999d*width) - (0.33299999999999996d*width)));
views.get("label8").vw.setLeft((int)(0.6629999999999999d*width));
views.get("label8").vw.setWidth((int)((1d*width) - (0.6629999999999999d*width)));

// All three captions take their top from imageview6's bottom at 0.9 of the height, and their
// heights are left as scaled.
views.get("label6").vw.setTop((int)((0d*height) + views.get("imageview6").vw.getTop()+( views.get("imageview6").vw.getHeight())));
views.get("label7").vw.setTop((int)((0d*height) + views.get("imageview6").vw.getTop()+( views.get("imageview6").vw.getHeight())));
views.get("label8").vw.setTop((int)((0d*height) + views.get("imageview6").vw.getTop()+( views.get("imageview6").vw.getHeight())));
}
}

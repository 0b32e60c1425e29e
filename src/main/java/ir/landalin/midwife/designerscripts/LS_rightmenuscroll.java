/*
 * Chains menu panels down the screen under labelrt after scaling all views. Each top is computed
 * from the previous panel's top and height, so the order of statements decides the result.
 */
package ir.landalin.midwife.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_rightmenuscroll
{

	
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

// The first gap is 15 times scale, so with scale 2 and labelrt ending at 100, panelrcon starts at
// 130.
views.get("panelrcon").vw.setTop((int)((15d*scale) + views.get("labelrt").vw.getTop()+( views.get("labelrt").vw.getHeight())));
// Later gaps are 3% of the height, so a panel 80 tall at 130 puts the next one at 240 when height
// is 1000.
views.get("panelrabout").vw.setTop((int)((0.03d*height) + views.get("panelrcon").vw.getTop()+( views.get("panelrcon").vw.getHeight())));
views.get("panelrother").vw.setTop((int)((0.03d*height) + views.get("panelrabout").vw.getTop()+( views.get("panelrabout").vw.getHeight())));
views.get("panelrshare").vw.setTop((int)((0.03d*height) + views.get("panelrother").vw.getTop()+( views.get("panelrother").vw.getHeight())));
views.get("panelrinsta").vw.setTop((int)((0.03d*height) + views.get("panelrshare").vw.getTop()+( views.get("panelrshare").vw.getHeight())));
views.get("panelrtelegran").vw.setTop((int)((0.03d*height) + views.get("panelrinsta").vw.getTop()+( views.get("panelrinsta").vw.getHeight())));
}
}

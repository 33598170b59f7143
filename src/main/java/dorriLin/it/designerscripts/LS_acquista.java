/*
 * Scales all views at rate 0.3, then stretches the view keyed pnlstart across the whole screen; a
 * missing pnlstart key makes the vw access throw NullPointerException.
 */
package dorriLin.it.designerscripts;

public class LS_acquista {
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		// Centres using the scaled width, e.g. screen width 1000 and view width 200 give left 400.
		views.get("pnlstart").vw.setLeft((int)(((float)(width) * 50)/100 - views.get("pnlstart").vw.getWidth()/2));
		views.get("pnlstart").vw.setTop((int)((float)(height) * 0 / 100));
		// Height is the bottom edge minus the top edge, both given as percentages: 100% minus 0%
		// of 800 gives 800.
		views.get("pnlstart").vw.setHeight((int)((float)(height) * 100 / 100 - ((float)(height) * 0 / 100)));
		views.get("pnlstart").vw.setLeft((int)((float)(width) * 0 / 100));
		views.get("pnlstart").vw.setWidth((int)((float)(width) * 100 / 100 - ((float)(width) * 0 / 100)));
	}
}

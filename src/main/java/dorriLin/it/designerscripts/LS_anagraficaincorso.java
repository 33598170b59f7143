/*
 * Scales all views at rate 0.3, widens lblguida to the full screen width and stretches pnlwait
 * over the whole screen.
 */
package dorriLin.it.designerscripts;

public class LS_anagraficaincorso {
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("lblguida").vw.setWidth((int)(((float)(width) * 100 / 100)));
		views.get("pnlwait").vw.setTop((int)((float)(height) * 0 / 100));
		// Height is the bottom percentage minus the top percentage of the screen height, so on 800
		// it is 800 minus 0.
		views.get("pnlwait").vw.setHeight((int)((float)(height) * 100 / 100 - ((float)(height) * 0 / 100)));
		views.get("pnlwait").vw.setLeft((int)((float)(width) * 0 / 100));
		views.get("pnlwait").vw.setWidth((int)((float)(width) * 100 / 100 - ((float)(width) * 0 / 100)));
	}
}

package dorriLin.it.designerscripts;

/**
 * Scales all views at rate 0.3, then widens lblguida to the full screen width while keeping its
 * left edge as scaled.
 */
public class LS_distintaincorso {
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("lblguida").vw.setWidth((int)(((float)(width) * 100 / 100)));
	}
}

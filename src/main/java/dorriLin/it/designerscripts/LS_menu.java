/*
 * Lays out the menu screen: every view is scaled, then panels, labels, buttons and a checkbox are
 * sized and placed by percentages of width and height and by offsets multiplied by scale. Several
 * views are placed relative to others, so the order of steps matters: a view's size must be set
 * before it is centred, and a reference view must be placed before a view aligned to it reads its
 * top, left or height. Every key read here must be in the map, or the vw access throws
 * NullPointerException.
 */
package dorriLin.it.designerscripts;

public class LS_menu {
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// Only this rate is in effect when scaleAll runs, since it replaces the 0.3 set on the
		// line before.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(1.0);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		// Zero times height is always 0, so label1 sits at the top edge.
		views.get("label1").vw.setTop(0 * height);
		views.get("paneltestatadistinta").vw.setWidth((int)(((float)(width) * 100 / 100)));
		views.get("paneltestatadistinta").vw.setHeight((int)(((float)(height) * 100 / 100)));
		// Centring reads the full width just set, so left becomes width/2 minus width/2, which is
		// 0; the panel covers the screen.
		views.get("paneltestatadistinta").vw.setLeft((int)(((float)(width) * 50)/100 - views.get("paneltestatadistinta").vw.getWidth()/2));
		views.get("paneltestatadistinta").vw.setTop((int)(((float)(height) * 50)/100 - views.get("paneltestatadistinta").vw.getHeight()/2));
		// pnlwait and lblwait get the same treatment: full size first, then centred, which places
		// them at 0,0.
		views.get("pnlwait").vw.setWidth((int)(((float)(width) * 100 / 100)));
		views.get("pnlwait").vw.setHeight((int)(((float)(height) * 100 / 100)));
		views.get("pnlwait").vw.setLeft((int)(((float)(width) * 50)/100 - views.get("pnlwait").vw.getWidth()/2));
		views.get("pnlwait").vw.setTop((int)(((float)(height) * 50)/100 - views.get("pnlwait").vw.getHeight()/2));
		views.get("lblwait").vw.setWidth((int)(((float)(width) * 100 / 100)));
		views.get("lblwait").vw.setHeight((int)(((float)(height) * 100 / 100)));
		views.get("lblwait").vw.setLeft((int)(((float)(width) * 50)/100 - views.get("lblwait").vw.getWidth()/2));
		views.get("lblwait").vw.setTop((int)(((float)(height) * 50)/100 - views.get("lblwait").vw.getHeight()/2));
		// Widths come first because the centring below reads them; width 1000 gives 990, then left
		// 500 minus 495 is 5.
		views.get("pnlentrateuscite").vw.setWidth((int)(0.99 * width));
		views.get("pnlclifor").vw.setWidth((int)(0.99 * width));
		views.get("pnlentrateuscite").vw.setLeft((int)(((float)(width) * 50)/100 - views.get("pnlentrateuscite").vw.getWidth()/2));
		views.get("pnlclifor").vw.setLeft((int)(((float)(width) * 50)/100 - views.get("pnlclifor").vw.getWidth()/2));
		views.get("pnlentrateuscite").vw.setHeight((int)(0.45 * height));
		views.get("pnlclifor").vw.setHeight((int)(0.27 * height));
		views.get("pnlentrateuscite").vw.setTop((int)(0.01 * height));
		// pnlclifor starts 6 scaled units below the bottom of pnlentrateuscite: height 1000 and
		// scale 2 give 10 plus 450 plus 12, which is 472.
		views.get("pnlclifor").vw.setTop((int)(views.get("pnlentrateuscite").vw.getTop() + views.get("pnlentrateuscite").vw.getHeight() + 6.0 * scale));
		// Top and left here read the button's size from scaling, before it is resized to 80 times
		// scale further down.
		views.get("buttonfinetestata").vw.setTop((int)(0.95 * height - views.get("buttonfinetestata").vw.getHeight()));
		views.get("buttonfinetestata").vw.setLeft((int)(((float)(width) * 50)/100 - views.get("buttonfinetestata").vw.getWidth()/2));
		views.get("buttonuserpsw").vw.setWidth((int)(80.0 * scale));
		views.get("buttonuserpsw").vw.setHeight((int)(80.0 * scale));
		views.get("buttonfinetestata").vw.setWidth((int)(80.0 * scale));
		views.get("buttonfinetestata").vw.setHeight((int)(80.0 * scale));
		views.get("pnlbordo").vw.setWidth((int)(0.98 * width));
		views.get("labeldescr").vw.setWidth((int)(0.97 * width));
		views.get("pnlbordo").vw.setLeft((int)(((float)(width) * 50)/100 - views.get("pnlbordo").vw.getWidth()/2));
		// labelnumitem takes label1's left edge, which this script leaves as scaled.
		views.get("labelnumitem").vw.setLeft(views.get("label1").vw.getLeft());
		views.get("labelnumitem").vw.setWidth((int)(0.49 * width));
		views.get("labeldataarchivi").vw.setWidth((int)(0.49 * width));
		// Placed 2 scaled units right of labelnumitem: left 5, width 490 and scale 2 give 5 plus
		// 490 plus 4, which is 499.
		views.get("labeldataarchivi").vw.setLeft((int)(views.get("labelnumitem").vw.getLeft() + views.get("labelnumitem").vw.getWidth() + 2.0 * scale));
		views.get("butbodinoetic").vw.setWidth((int)(0.98 * width));
		views.get("butbodinospedizioni").vw.setWidth((int)(0.98 * width));
		views.get("buttonquerymaga").vw.setWidth((int)(0.98 * width));
		views.get("buttonshowdistinta").vw.setWidth((int)(0.98 * width));
		// The four 98%-wide buttons share a 1% left margin, e.g. 10 on width 1000, which centres
		// them.
		views.get("butbodinoetic").vw.setLeft((int)(0.01 * width));
		views.get("butbodinospedizioni").vw.setLeft((int)(0.01 * width));
		views.get("buttonshowdistinta").vw.setLeft((int)(0.01 * width));
		views.get("buttonquerymaga").vw.setLeft((int)(0.01 * width));
		// btnhelp is centred vertically on buttonuserpsw, which is 80 times scale tall by now; top
		// 20, height 160 and btnhelp height 60 give 20 plus 80 minus 30, which is 70.
		views.get("btnhelp").vw.setTop(views.get("buttonuserpsw").vw.getTop() + views.get("buttonuserpsw").vw.getHeight() / 2 - views.get("btnhelp").vw.getHeight() / 2);
		// The right edge of btnhelp lands at 98% of the width.
		views.get("btnhelp").vw.setLeft((int)(0.98 * width - views.get("btnhelp").vw.getWidth()));
		// button2menu gets the same vertical centring on buttonuserpsw as btnhelp, but sits at the
		// left side.
		views.get("button2menu").vw.setTop(views.get("buttonuserpsw").vw.getTop() + views.get("buttonuserpsw").vw.getHeight() / 2 - views.get("button2menu").vw.getHeight() / 2);
		views.get("button2menu").vw.setLeft((int)(0.02 * width));
		views.get("checkboxqta").vw.setWidth((int)(0.98 * width));
		views.get("checkboxqta").vw.setLeft((int)(((float)(width) * 50)/100 - views.get("checkboxqta").vw.getWidth()/2));
		// Placed 8 scaled units above edtbodinodescr, whose top comes from scaling alone because
		// this script never moves it.
		views.get("checkboxqta").vw.setTop((int)(views.get("edtbodinodescr").vw.getTop() - 8.0 * scale - views.get("checkboxqta").vw.getHeight()));
		// panelmagazzino keeps its scaled size and is only centred horizontally.
		views.get("panelmagazzino").vw.setLeft((int)(((float)(width) * 50)/100 - views.get("panelmagazzino").vw.getWidth()/2));
		// panelmenu is centred both ways without being resized, so its scaled size sets its
		// margins.
		views.get("panelmenu").vw.setTop((int)(((float)(height) * 50)/100 - views.get("panelmenu").vw.getHeight()/2));
		views.get("panelmenu").vw.setLeft((int)(((float)(width) * 50)/100 - views.get("panelmenu").vw.getWidth()/2));
	}
}

/*
 * Exposes a POI XSSFRow to B4A code. getCell returns a wrapper that may hold null, while
 * createCell returns the raw POI cell for the caller to wrap.
 */
package de.torviro;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;

/**
 * B4A wrapper around a POI XSSFRow; only the members the app calls.
 */
@BA.Author("LibraryAuthor")
@BA.ShortName("XSSFRow")
public class XSSFRowwrapper extends AbsObjectWrapper<XSSFRow> {
	/**
	 * A wrapper of null (IsInitialized false) where the cell is missing, or the row itself is.
	 */
	public XSSFCellwrapper getCell(int CellNum) { XSSFCellwrapper w = new XSSFCellwrapper(); w.setObject(getObject() == null ? null : getObject().getCell(CellNum));return w; }

	/**
	 * Returns the raw XSSFCell, and unlike getCell it calls getObject() with no null test, so a
	 * row must already be set.
	 */
	public XSSFCell createCell(int ColumnIndex) { return getObject().createCell(ColumnIndex); }
}

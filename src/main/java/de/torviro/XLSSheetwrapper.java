/*
 * Exposes a POI XSSFSheet to B4A code as row bounds, raw row lookup and row creation. Every call
 * goes to the sheet set through setObject. createRow hands its row back already wrapped, while
 * getRow leaves the wrapping to the caller.
 */
package de.torviro;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;

/**
 * B4A wrapper around a POI XSSFSheet; only the members the app calls.
 */
@BA.Author("LibraryAuthor")
@BA.ShortName("XSSFSheet")
public class XLSSheetwrapper extends AbsObjectWrapper<XSSFSheet> {
	public int getFirstRowNum() { return getObject().getFirstRowNum(); }

	public int getLastRowNum() { return getObject().getLastRowNum(); }

	/**
	 * The POI row, or null where the row is missing; callers wrap it with ConvertToWrapper.
	 */
	public XSSFRow getRow(int RowNum) { return getObject().getRow(RowNum); }

	/**
	 * Wraps the new row at once, so the caller gets an initialized XSSFRowwrapper rather than a
	 * raw POI row.
	 */
	public XSSFRowwrapper createRow(int RowNum) { XSSFRowwrapper w = new XSSFRowwrapper(); w.setObject(getObject().createRow(RowNum));return w; }
}

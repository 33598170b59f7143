/*
 * Exposes a POI XSSFCell to B4A code, with each getter and setter passed straight to the wrapped
 * cell. Reading a value that does not match getCellType is left to POI to handle.
 */
package de.torviro;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import org.apache.poi.xssf.usermodel.XSSFCell;

/**
 * B4A wrapper around a POI XSSFCell; only the members the app calls.
 */
@BA.Author("LibraryAuthor")
@BA.ShortName("XSSFCell")
public class XSSFCellwrapper extends AbsObjectWrapper<XSSFCell> {
	/**
	 * POI's cell type: 0 numeric, 1 string, 2 formula, 3 blank, 4 boolean, 5 error.
	 */
	public int getCellType() { return getObject().getCellType(); }

	public String getStringCellValue() { return getObject().getStringCellValue(); }

	public double getNumericCellValue() { return getObject().getNumericCellValue(); }

	/**
	 * Goes through POI's setCellValue(String) overload.
	 */
	public void setStringCellValue(String Value) { getObject().setCellValue(Value); }
}

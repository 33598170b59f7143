package de.torviro;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import org.apache.poi.xssf.usermodel.XSSFCreationHelper;

/**
 * B4A wrapper around a POI XSSFCreationHelper; XSSFWorkbookwrapper.getCreationHelper returns it.
 */
@BA.Author("LibraryAuthor")
@BA.ShortName("XSSFCreationHelper")
public class XSSFCreationHelperwrapper extends AbsObjectWrapper<XSSFCreationHelper> {
}

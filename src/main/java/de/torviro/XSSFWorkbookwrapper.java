/*
 * Wraps an Apache POI XSSFWorkbook for the BA host and exposes it mostly through one-line
 * delegating methods. One of the two Initialize methods must run first: it stores the BA context
 * and a lowercased event prefix, then either opens a workbook from a path or creates an empty one.
 * Every other member dereferences the wrapped workbook, so calling any of them before
 * initialization throws a NullPointerException. Sheet and creation-helper results come back inside
 * fresh wrapper objects filled through setObject. Saving goes through write2, which writes on a
 * background thread and reports the outcome through an event named from the stored prefix plus
 * "_written".
 */
package de.torviro;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.POIXMLDocumentPart;
import org.apache.poi.POIXMLProperties;
import org.apache.poi.openxml4j.exceptions.OpenXML4JException;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.openxml4j.opc.PackageRelationship;
import org.apache.poi.poifs.crypt.HashAlgorithm;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.model.CalculationChain;
import org.apache.poi.xssf.model.ExternalLinksTable;
import org.apache.poi.xssf.model.MapInfo;
import org.apache.poi.xssf.model.SharedStringsTable;
import org.apache.poi.xssf.model.StylesTable;
import org.apache.poi.xssf.model.ThemesTable;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFCreationHelper;
import org.apache.poi.xssf.usermodel.XSSFDataFormat;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFMap;
import org.apache.poi.xssf.usermodel.XSSFName;
import org.apache.poi.xssf.usermodel.XSSFPictureData;
import org.apache.poi.xssf.usermodel.XSSFPivotTable;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTWorkbook;

@BA.Author("LibraryAuthor")
@BA.ShortName("XSSFWorkbook")
@BA.Version(0.11f)
public class XSSFWorkbookwrapper {
	/**
	 * The wrapped workbook; null until Initialize or Initialize2 assigns it.
	 */
	private XSSFWorkbook wb;
	/**
	 * Host context kept so write2's background task can record an exception and raise its
	 * completion event.
	 */
	private BA ba;
	/**
	 * Lowercased event prefix; write2 appends "_written" to it, so an EventName of "Saver" raises
	 * "saver_written".
	 */
	private String eventName;
	public static void LIBRARY_DOC (){}
	
	/**
	 * Opens an existing workbook by reading the file at Path. The event name and ba are assigned
	 * before the workbook is opened, so they stay set even if opening throws and wb is left
	 * unchanged.
	 */
	public void Initialize(BA ba, String EventName, String Path) throws IOException{
		// Lowercased with the locale held in BA.cul; a null EventName throws here before any field
		// changes.
		eventName = EventName.toLowerCase(BA.cul);
		this.ba = ba;
		wb = new XSSFWorkbook(Path);
	}
	
	/**
	 * Same setup as Initialize, but starts a new, empty workbook instead of reading a file.
	 */
	public void Initialize2(BA ba, String EventName) throws IOException{
		eventName = EventName.toLowerCase(BA.cul);
		this.ba = ba;
		wb = new XSSFWorkbook();
	}
	
	/**
	 * The picture-type constants are exposed as getters so callers can pass them as Format to
	 * addPicture or addPicture2.
	 */
	public int getPICTURE_TYPE_PNG() { return Workbook.PICTURE_TYPE_PNG; }

	public int getPICTURE_TYPE_DIB() { return Workbook.PICTURE_TYPE_DIB; }

	public int getPICTURE_TYPE_EMF() { return Workbook.PICTURE_TYPE_EMF; }

	public int getPICTURE_TYPE_JPEG() { return Workbook.PICTURE_TYPE_JPEG; }

	public int getPICTURE_TYPE_PICT() { return Workbook.PICTURE_TYPE_PICT; }

	public int getPICTURE_TYPE_WMF() { return Workbook.PICTURE_TYPE_WMF; }

	/**
	 * Returns the index POI assigns to the stored picture data.
	 */
	public int addPicture(byte[] Picture, int Format) { return wb.addPicture(Picture, Format); }

	public int addPicture2(InputStream Stream, int Format) throws IOException { return wb.addPicture(Stream, Format); }

	public void close() throws IOException { wb.close();}

	public XSSFCellStyle createCellStyle() { return wb.createCellStyle(); }

	public XSSFDataFormat createDataFormat() { return wb.createDataFormat(); }

	public XSSFFont createFont() { return wb.createFont(); }

	public XSSFName createName() { return wb.createName(); }

	/**
	 * Each call wraps the new sheet in a new XLSSheetwrapper; in this variant POI chooses the
	 * sheet name.
	 */
	public XLSSheetwrapper createSheet() { XLSSheetwrapper w = new XLSSheetwrapper(); w.setObject(wb.createSheet());return w; }

	public XLSSheetwrapper createSheet2(String SheetName) { XLSSheetwrapper w = new XLSSheetwrapper(); w.setObject(wb.createSheet(SheetName));return w; }

	public int getActiveSheetIndex() { return wb.getActiveSheetIndex(); }

	public List<PackagePart> getAllEmbedds() throws OpenXML4JException { return wb.getAllEmbedds(); }

	public List<XSSFPictureData> getAllPictures() { return wb.getAllPictures(); }

	public CalculationChain getCalculationChain() { return wb.getCalculationChain(); }

	public XSSFCellStyle getCellStyleAt(short Idx) { return wb.getCellStyleAt(Idx); }

	public CTWorkbook getCTWorkbook() { return wb.getCTWorkbook(); }

	public Collection<XSSFMap> getCustomXMLMappings() { return wb.getCustomXMLMappings(); }

	public List<ExternalLinksTable> getExternalLinksTable() { return wb.getExternalLinksTable(); }

	public int getFirstVisibleTab() { return wb.getFirstVisibleTab(); }

	public XSSFFont getFontAt(short idx) { return wb.getFontAt(idx); }

	public boolean getForceFormulaRecalculation() { return wb.getForceFormulaRecalculation(); }

	public boolean getHidden() { return wb.isHidden(); }

	public Iterator<XSSFSheet> getiterator() { return wb.iterator(); }

	public boolean getMacroEnabled() { return wb.isMacroEnabled(); }

	public MapInfo getMapInfo() { return wb.getMapInfo(); }

	public Row.MissingCellPolicy getMissingCellPolicy() { return wb.getMissingCellPolicy(); }

	public XSSFName getName(String Name) { return wb.getName(Name); }

	public XSSFName getNameAt(int Idx) { return wb.getNameAt(Idx); }

	public short getNumberOfFonts() { return wb.getNumberOfFonts(); }

	public int getNumberOfNames() { return wb.getNumberOfNames(); }

	public int getNumberOfSheets() { return wb.getNumberOfSheets(); }

	public short getNumCellStyles() { return wb.getNumCellStyles(); }

	public OPCPackage getPackage() { return wb.getPackage(); }

	public PackagePart getPackagePart() { return wb.getPackagePart(); }

	public PackageRelationship getPackageRelationship() { return wb.getPackageRelationship(); }

	public POIXMLDocumentPart getParent() { return wb.getParent(); }

	public List<XSSFPivotTable> getPivotTables() { return wb.getPivotTables(); }

	public String getPrintArea(int SheetIndex) { return wb.getPrintArea(SheetIndex); }

	public POIXMLProperties getProperties() { return wb.getProperties(); }

	public POIXMLDocumentPart getRelationById(String ID) { return wb.getRelationById(ID); }

	public String getRelationId(POIXMLDocumentPart Part) { return wb.getRelationId(Part); }

	public List<POIXMLDocumentPart> getRelations() { return wb.getRelations(); }

	public boolean getRevisionLocked() { return wb.isRevisionLocked(); }

	public SharedStringsTable getSharedStringSource() { return wb.getSharedStringSource(); }

	/**
	 * POI returns null when no sheet has this name, and that null is still wrapped, so the caller
	 * gets a wrapper holding null rather than an exception.
	 */
	public XLSSheetwrapper getSheet(String Name) { XLSSheetwrapper w = new XLSSheetwrapper(); w.setObject(wb.getSheet(Name));return w; }

	/**
	 * The index is passed straight to POI, which rejects indexes outside 0 to getNumberOfSheets()
	 * - 1.
	 */
	public XLSSheetwrapper getSheetAt(int idx) { XLSSheetwrapper w = new XLSSheetwrapper(); w.setObject(wb.getSheetAt(idx));return w; }

	public int getSheetIndex(String ShetName) { return wb.getSheetIndex(ShetName); }

	public int getSheetIndex2(Sheet sheet) { return wb.getSheetIndex(sheet); }

	/**
	 * The helper is returned in a new XSSFCreationHelperwrapper on every call.
	 */
	public XSSFCreationHelperwrapper getCreationHelper() { XSSFCreationHelperwrapper w = new XSSFCreationHelperwrapper(); w.setObject(wb.getCreationHelper());return w; }

	public String getSheetName(int Idx) { return wb.getSheetName(Idx); }

	public boolean getStructureLocked() { return wb.isStructureLocked(); }

	public StylesTable getStylesSource() { return wb.getStylesSource(); }

	public ThemesTable getTheme() { return wb.getTheme(); }

	public boolean getWindowsLocked() { return wb.isWindowsLocked(); }

	public boolean isSheetHidden(int Idx) { return wb.isSheetHidden(Idx); }

	public boolean isSheetVeryHidden(int Idx) { return wb.isSheetVeryHidden(Idx); }

	public int linkExternalWorkbook(String Name, Workbook Workbook) { return wb.linkExternalWorkbook(Name, Workbook); }

	public void lockRevision() { wb.lockRevision(); }

	public void lockStructure() { wb.lockStructure(); }

	public void lockWindows() { wb.lockWindows(); }

	public void removeName(int NameIdx) { wb.removeName(NameIdx); }

	public void removeName2(String NameName) { wb.removeName(NameName); }

	public void removePrintArea(int SheetIdx) { wb.removePrintArea(SheetIdx); }

	public void removeSheetAt(int Idx) { wb.removeSheetAt(Idx); }

	public void setActiveSheet(int Idx) { wb.setActiveSheet(Idx); }

	/**
	 * Behaves exactly like setActiveSheet, since both forward the index to POI's setActiveSheet.
	 */
	public void setActiveSheetIndex(int Idx) { wb.setActiveSheet(Idx); }

	public void setFirstVisibleTab(int Idx) { wb.setFirstVisibleTab(Idx); }

	public void setForceFormulaRecalculation(boolean value) { wb.setForceFormulaRecalculation(value); }

	public void setHidden(boolean Hidden) { wb.setHidden(Hidden); }

	public void setMissingCellPolicy(Row.MissingCellPolicy Policy) { wb.setMissingCellPolicy(Policy); }

	/**
	 * Arguments go in column-then-row order, unlike the usual row-first order, so StartColumn and
	 * EndColumnm come before StartRow and EndRow.
	 */
	public void setPrintArea(int SheetIndex, int StartColumn, int EndColumnm, int StartRow, int EndRow) { wb.setPrintArea(SheetIndex, StartColumn, EndColumnm, StartRow, EndRow); }

	public void setPrintArea2(int SheetIndex, String Range) { wb.setPrintArea(SheetIndex, Range); }

	public void setRepeatingRowsAndColumns(int SheetIndex, int StartColumn, int EndColumn, int StartRow, int EndRow) { wb.setRepeatingRowsAndColumns(SheetIndex, StartColumn, EndColumn, StartRow, EndRow); }

	/**
	 * The hash algorithm is named by a string and converted through HashAlgorithm.fromString
	 * before POI sets the password.
	 */
	public void setRevisionsPassword(String Password, String HashAlgo) { 
		wb.setRevisionsPassword(Password, HashAlgorithm.fromString(HashAlgo)); 
	}

	public void setSheetName(int Idx, String Name) { wb.setSheetName(Idx, Name); }

	public void unLock() { wb.unLock(); }

	public void unLockRevision() { wb.unLockRevision(); }

	public void unLockStructure() { wb.unLockStructure(); }

	public void unLockWindows() { wb.unLockWindows(); }
	
	/**
	 * Used only by write2's background task; the caller opens the stream and also closes it.
	 */
	private void write(OutputStream Stream) throws IOException {
 		wb.write(Stream);
 	}
	
	// Writes the workbook on a background thread and raises the "_written" event with (success, error) when done.
	public void write2(final String localPath,final String localFilename) throws IOException {
		// submitRunnable runs the task off the calling thread, so write2 returns before the file
		// is written. The only report of success or failure is the "_written" event.
		BA.submitRunnable(new Runnable(){
			public void run(){
				// The target is the file localFilename inside the directory localPath.
				File file = new File(localPath,localFilename);
				try {
					// A missing directory or an unwritable location fails here with
					// FileNotFoundException, before anything is written.
					FileOutputStream fos = new FileOutputStream(file);
					try {
						write(fos);
					} finally {
						// The finally block closes the stream even when write fails. A failure
						// while closing is handled as an IOException below.
						fos.close();
					}
					// The success event carries (true, ""). The sender passed is the Runnable
					// instance, not the wrapper.
					ba.raiseEventFromDifferentThread(this, null, 0, eventName+"_written", true, new Object[] {true,""});
				} catch (FileNotFoundException e) {
					// The exception is recorded on ba before the event is raised, so the handler
					// can inspect it.
					ba.setLastException(e);
					// FileNotFoundException must be caught before IOException because it is a
					// subclass; this order lets it report its own message.
					ba.raiseEventFromDifferentThread(this, null, 0, eventName+"_written", true, new Object[] {false,"FileNotFoundException"});
				} catch (IOException e) {
					ba.setLastException(e);
					// Any other I/O failure, including one from POI's write or from close, reports
					// (false, "IOException").
					ba.raiseEventFromDifferentThread(this, null, 0, eventName+"_written", true, new Object[] {false,"IOException"});
				}
			}
		}, this, 0);
	}
}

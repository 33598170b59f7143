/*
 * Shared helper routines for the app's other modules, built as static methods that work on lists,
 * a parameter map and folder paths held as static fields of starter. GeneraListaAnagrMaga runs
 * first: it opens the inventory workbook, records each sheet's index in starter._mapparam, and
 * flattens the first warehouse sheet into a list of fixed-size row blocks. GeneraListaClifor,
 * GeneraListaMagaXX and GeneraListaMovimentiXX later look up a sheet index in that map and flatten
 * other sheets the same way. The list-editing methods keep a blocked list of code, date and
 * description entries saved in a file. The authorization methods derive a state from stored dates
 * and turn it into an allow or deny answer.
 */
package dorriLin.it;

import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import de.torviro.XLSSheetwrapper;
import de.torviro.XSSFCellwrapper;
import de.torviro.XSSFRowwrapper;
import de.torviro.XSSFWorkbookwrapper;

import org.apache.poi.ss.usermodel.Cell;

import java.util.Arrays;

public class codice {
private static codice mostCurrent = new codice();
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public menucliente _menucliente = null;
public showmovimenti _showmovimenti = null;
public showmagazzini _showmagazzini = null;
public showdistintaincorso _showdistintaincorso = null;
public showanagrafica _showanagrafica = null;
public showclifor _showclifor = null;
public acquistaversione _acquistaversione = null;
public camerabarcode _camerabarcode = null;
public parkeggio _parkeggio = null;

/**
 * The module is used only through static methods, so there is no instance to hand out and any call
 * throws.
 */
public static Object getObject() {

throw new RuntimeException("Code module does not support this method.");
}
    public static String _process_globals() throws Exception{ 
return "";
}

/**
 * Drops the first block whose leading entry matches _codicemaga, ignoring case. If _descr is
 * non-empty it appends a new three-entry block of code, timestamp and description. It then
 * rewrites the whole list file. An empty _descr therefore only deletes.
 */
public static String  _aggiornalistadistinta(anywheresoftware.b4a.BA _ba,String _codicemaga,String _descr) throws Exception{
int _n = 0;
int _m = 0;
String _rigabyte = "";
String _data = "";
{
// The scan steps by starter._bloccoitem, so it lands on block heads only when every block has that
// many entries, as the three-entry blocks appended below do when _bloccoitem is three. With a step
// of zero the loop condition is false at once and nothing is removed.
final int step9 = starter._bloccoitem;
final int limit9 = starter._rawlist.getSize()-1;
_m = 0 ;
for (;_m <=limit9 && step9 > 0 || _m >=limit9 && step9 < 0 ;_m = (0 + _m + step9)  ) {
_rigabyte = BA.ObjectToString(starter._rawlist.Get(_m));
if ((_codicemaga.toUpperCase()).equals(_rigabyte.toUpperCase())) { 
// removes the whole block of the matching entry
final int step14 = 1;
final int limit14 = _m+starter._bloccoitem-1;
_n = _m ;
for (;(step14 > 0 && _n <= limit14) || (step14 < 0 && _n >= limit14) ;_n = (0 + _n + step14)  ) {
// Removing at _m repeatedly shifts the next entry into _m, so _bloccoitem removals clear the whole
// block. For example, with a block of 3 at _m = 6, entries 6, 7 and 8 are removed.
starter._rawlist.RemoveAt(_m);
 }
break;
 }
 }
}
// The timestamp uses a full month name. The global format is put back to MM/dd/yyyy afterwards
// because the other date code here reads and writes dates in that format.
if (_descr.equals("")==Common.False) { 
DateTime.setDateFormat("dd/MMMM/yyyy HH:mm");
_data = DateTime.Date(DateTime.getNow());
DateTime.setDateFormat("MM/dd/yyyy");
starter._rawlist.Add(_codicemaga);
starter._rawlist.Add(_data);
starter._rawlist.Add(_descr);
 };
// Runs on every call, even when nothing matched and nothing was added.
File.WriteList(starter._dbfiledir,starter._listadist,starter._rawlist);
return "";
}
/**
 * Opens the target with append set to false, so an existing file is replaced by the buffer's
 * contents.
 */
public static String  _bytestofile(anywheresoftware.b4a.BA _ba,String _inputfolder,String _inputfile,byte[] _buffer) throws Exception{
File.OutputStreamWrapper _out = null;
_out = File.OpenOutput(_inputfolder,_inputfile,Common.False);
_out.WriteBytes(_buffer,0,_buffer.length);
_out.Close();
return "";
}
/**
 * Returns the list index of the first entry equal to _descr, ignoring case, or -1 when it finds no
 * match or reaches an empty entry first.
 */
public static int  _cercadescrizioneart(anywheresoftware.b4a.BA _ba,String _descr) throws Exception{
int _posizione = 0;
int _i = 0;
String _descrdaconfrontare = "";
_posizione = -1;
_descr = _descr.toUpperCase();
_descrdaconfrontare = "";
{
// Starts at index starter._bloccolistaana, so the first block is skipped, and steps one block at a
// time. For example, with a block of 6 and 18 entries, the indices checked are 6 and 12, because
// the limit is 16.
final int step8 = starter._bloccolistaana;
final int limit8 = starter._lisana.getSize()-2;
_i = starter._bloccolistaana;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = (0 + _i + step8)  ) {
_descrdaconfrontare = BA.ObjectToString(starter._lisana.Get(_i));
if ((_descrdaconfrontare.toUpperCase()).equals(_descr)) {
_posizione = _i;
break;
 }else 
// an empty description marks the end of the list
if (_descrdaconfrontare.equals("")) { 
_posizione = -1;
break;
 }}
}
return _posizione;
}
/**
 * Searches the external storage root depth first for folders that contain an entry named
 * _searchdir. It returns the first such folder as a path relative to the root, or "" when there is
 * none.
 */
public static String  _cercafiles(anywheresoftware.b4a.BA _ba,String _searchdir) throws Exception{
List _folders = null;
_folders = new List();
_folders.Initialize();
_getallfolders(_ba,_folders,File.getDirRootExternal(),File.getDirRootExternal(),_searchdir);
// the first folder that holds _searchdir, relative to the storage root
if (_folders.getSize()>0) { 
return BA.ObjectToString(_folders.Get(0));};
return "";
}
/**
 * Turns an Excel day serial into a dd-MM-yyyy string. For example, a serial of 25570 gives 86400
 * seconds, one day after the Unix epoch. The method leaves the global date format set to
 * dd-MM-yyyy, so callers must restore it.
 */
public static String  _exceldatetostring(anywheresoftware.b4a.BA _ba,long _datetoconvert) throws Exception{
long _excelepochdays = 0L;
long _unixtime = 0L;
long _ticks = 0L;
// days between the Excel epoch and the Unix epoch
_excelepochdays = 25569;
_unixtime = (_datetoconvert-_excelepochdays)*86400L;
_ticks = dateutils._unixtimetoticks(_ba,_unixtime);
DateTime.setDateFormat("dd-MM-yyyy");
return DateTime.Date(_ticks);
}
/**
 * Reads the whole file into memory through Bit.InputStreamToBytes.
 */
public static byte[]  _filetobytes(anywheresoftware.b4a.BA _ba,String _file_dir,String _filename) throws Exception{
File.InputStreamWrapper _in = null;
byte[] _buffer = null;
_in = File.OpenInput(_file_dir,_filename);
_buffer = Bit.InputStreamToBytes(_in.getObject());
return _buffer;
}
/**
 * Returns true when _dir lists an entry whose name equals _startsfrom exactly and with the same
 * case. A prefix match does not count.
 */
public static boolean  _folderhasimages(anywheresoftware.b4a.BA _ba,String _dir,String _startsfrom) throws Exception{
List _files = null;
int _n = 0;
int _i = 0;
boolean _result = false;
_files = new List();
_n = 0;
_i = 0;
_result = Common.False;
_files = File.ListFiles(_dir);
_n = _files.getSize();
{
final int step6 = 1;
final int limit6 = _n-1;
_i = 0 ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = (0 + _i + step6)  ) {
if (BA.ObjectToString(_files.Get(_i)).equals(_startsfrom)) {
_result = Common.True;
break;
 };
 }
};
return _result;
}
/**
 * Starts the state machine at once: the first resume runs in the caller's thread until the first
 * Sleep or return. The caller gets a wrapper it can wait on for the result, which is 0 on success
 * or -100 when no MAGAZZINO-1 sheet exists.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _generalistaanagrmaga(anywheresoftware.b4a.BA _ba,String _lista,String _fileexcel,anywheresoftware.b4a.objects.ConcreteViewWrapper _labelx) throws Exception{
ResumableSub_GeneraListaAnagrMaga rsub = new ResumableSub_GeneraListaAnagrMaga(null,_ba,_lista,_fileexcel,_labelx);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine behind GeneraListaAnagrMaga. Each resume call runs states in a loop until a Sleep
 * or a return. Every value that must survive a pause is a field, because locals would be lost on
 * return.
 */
public static class ResumableSub_GeneraListaAnagrMaga extends BA.ResumableSub {
public ResumableSub_GeneraListaAnagrMaga(dorriLin.it.codice parent,anywheresoftware.b4a.BA _ba,String _lista,String _fileexcel,anywheresoftware.b4a.objects.ConcreteViewWrapper _labelx) {
this.parent = parent;
this._ba = _ba;
this._lista = _lista;
this._fileexcel = _fileexcel;
this._labelx = _labelx;
}
dorriLin.it.codice parent;
anywheresoftware.b4a.BA _ba;
String _lista;
String _fileexcel;
ConcreteViewWrapper _labelx;
/**
 * The step and limit pairs hold the bounds of the sheet, row and column loops across pauses.
 */
int step6;
int limit6;
int step39;
int limit39;
int step53;
int limit53;
LabelWrapper _label = null;
XSSFWorkbookwrapper _excelmaga = null;
int _sheetcount = 0;
int _i = 0;
String _nam = "";
String _mydate = "";
int _posizmagazzino1 = 0;
XLSSheetwrapper _sheet = null;
int _numcol = 0;
String _cellastringa = "";
int _firstrow = 0;
int _lastrow = 0;
XSSFRowwrapper _row = null;
XSSFCellwrapper _celltest = null;
int _o = 0;
XSSFCellwrapper _cell = null;
int _i2 = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

// Clears the shared anagrafica list first, so the result holds only this run's rows.
case 0:
this.state = 1;
starter._lisana.Initialize();
_label = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_labelx.getObject()));
_excelmaga = new XSSFWorkbookwrapper();
// The "XLS1" prefix ties the workbook's events to the xls1_ handlers at the end of this module.
_excelmaga.Initialize(_ba.processBA == null ? _ba : _ba.processBA,"XLS1",File.Combine(starter._dbfiledir,_fileexcel));
_sheetcount = _excelmaga.getNumberOfSheets();
continue;

case 1:
this.state = 21;
step6 = 1;
limit6 = _sheetcount-1;
_i = 0 ;
this.state = 69;
continue;

// Loop test for the pass over all sheets. It falls through to state 21 once _i passes the last
// sheet index.
case 69:
this.state = 21;
if ((step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6)) this.state = 3;
continue;

case 70:
this.state = 69;
_i = (0 + _i + step6) ;
continue;

// Stores every sheet's name under nomefoglio followed by its index, for example nomefoglio0 and
// nomefoglio1.
case 3:
this.state = 4;
starter._mapparam.Put("nomefoglio"+BA.NumberToString(_i),_excelmaga.getSheetName(_i));
continue;

case 4:
this.state = 7;
if ((_excelmaga.getSheetName(_i).toUpperCase()).equals("MAGAZZINO-1")) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
starter._mapparam.Put("magazzino1",_i);
continue;

case 7:
this.state = 10;
if ((_excelmaga.getSheetName(_i).toUpperCase()).equals("MOVIMENTI")) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
starter._mapparam.Put("posizmovim",_i);
continue;

case 10:
this.state = 11;
_nam = _excelmaga.getSheetName(_i);
continue;

case 11:
this.state = 14;
// Unlike the other sheet checks, this test is case-sensitive and matches any name containing
// MAGAZZINO. It stores the sheet under its own name, which GeneraListaMagaXX later looks up
// through starter._magazzinocorrente.
if (_nam.contains("MAGAZZINO")) { 
this.state = 13;
}
continue;

case 13:
this.state = 14;
starter._mapparam.Put(_nam,_i);
continue;

case 14:
this.state = 17;
if ((_excelmaga.getSheetName(_i).toUpperCase()).equals("CLIENTI")) { 
this.state = 16;
}
continue;

case 16:
this.state = 17;
starter._mapparam.Put("CLIENTI",_i);
continue;

case 17:
this.state = 20;
if ((_excelmaga.getSheetName(_i).toUpperCase()).equals("FORNITORI")) { 
this.state = 19;
}
continue;

case 19:
this.state = 20;
starter._mapparam.Put("FORNITORI",_i);
continue;

case 20:
this.state = 70;
continue;

// The update date is stored as dd/MM/yyyy, and the global format is then restored to MM/dd/yyyy.
case 21:
this.state = 22;
starter._mapparam.Put("numerofogli",_sheetcount);
_mydate = "";
DateTime.setDateFormat("dd/MM/yyyy");
_mydate = DateTime.Date(DateTime.getNow());
DateTime.setDateFormat("MM/dd/yyyy");
starter._mapparam.Put("dataagg",_mydate);
// 1000 is the default returned when the key is missing, so it marks that no MAGAZZINO-1 sheet was
// found.
_posizmagazzino1 = (int) (BA.ObjectToNumber(starter._mapparam.GetDefault("magazzino1",1000)));
starter._mapparam.Put("posizMagazzino1",_posizmagazzino1);
continue;

case 22:
this.state = 27;
if (_posizmagazzino1==1000) { 
this.state = 24;
}
continue;

case 24:
this.state = 27;
Common.ReturnFromResumableSub(this, -100);
return;

case 27:
this.state = 28;
_sheet = _excelmaga.getSheetAt(_posizmagazzino1);
// The column loop below includes both ends, so each row yields five cells, columns 0 to 4,
// followed by the row index: six entries per row.
_numcol = 4;
_cellastringa = "";
_firstrow = _sheet.getFirstRowNum();
_lastrow = _sheet.getLastRowNum();
continue;

case 28:
this.state = 68;
step39 = 1;
limit39 = _lastrow;
_i = _firstrow ;
this.state = 71;
continue;

case 71:
this.state = 68;
if ((step39 > 0 && _i <= limit39) || (step39 < 0 && _i >= limit39)) this.state = 30;
continue;

case 72:
this.state = 71;
_i = (0 + _i + step39) ;
continue;

// Updates the progress label on each row. The label refreshes on screen during the periodic
// sleeps.
case 30:
this.state = 31;
_label.setText(BA.ObjectToCharSequence("elaborazione riga excel: "+BA.NumberToString(_i)+"/"+BA.NumberToString(_lastrow)));
_row = AbsObjectWrapper.ConvertToWrapper(new XSSFRowwrapper(), _sheet.getRow(_i));
_celltest = _row.getCell(0);
continue;

case 31:
// a row without a first cell ends the reading
if (_celltest.IsInitialized()) { 
this.state = 34;
}else {
this.state = 68;
}
continue;

case 34:
// cell type 1 is text, 0 is numeric
this.state = 42;
if (_celltest.getCellType()==Cell.CELL_TYPE_STRING) { 
this.state = 36;
}else if(_celltest.getCellType()==Cell.CELL_TYPE_NUMERIC) { 
this.state = 38;
}
continue;

case 36:
this.state = 42;
_cellastringa = _celltest.getStringCellValue();
continue;

case 38:
this.state = 42;
_cellastringa = BA.NumberToString(_celltest.getNumericCellValue());
continue;

case 42:
// a row with an empty first cell ends the reading
this.state = 48;
if (_cellastringa.trim().equals("")) { 
this.state = 68;
}
continue;

// Reads columns 0 to _numcol. A missing cell or one that is neither text nor number is stored as
// "", so each block keeps the same size.
case 48:
this.state = 61;
step53 = 1;
limit53 = _numcol;
_o = 0 ;
this.state = 73;
continue;

case 73:
this.state = 61;
if ((step53 > 0 && _o <= limit53) || (step53 < 0 && _o >= limit53)) this.state = 50;
continue;

case 74:
this.state = 73;
_o = (0 + _o + step53) ;
continue;

case 50:
this.state = 51;
_cell = _row.getCell(_o);
_cellastringa = "";
continue;

case 51:
this.state = 60;
if (_cell.IsInitialized()) { 
this.state = 54;
}
continue;

case 54:
this.state = 60;
if (_cell.getCellType()==Cell.CELL_TYPE_STRING) { 
this.state = 56;
}else if(_cell.getCellType()==Cell.CELL_TYPE_NUMERIC) { 
this.state = 58;
}
continue;

case 56:
this.state = 60;
_cellastringa = _cell.getStringCellValue();
continue;

case 58:
this.state = 60;
_cellastringa = BA.NumberToString(_cell.getNumericCellValue());
continue;

case 60:
this.state = 74;
starter._lisana.Add(_cellastringa);
continue;

case 61:
this.state = 62;
// The row number closes each block, so a block points back to its sheet row.
starter._lisana.Add(_i);
_i2 = _i%100;
continue;

case 62:
// yields every 100 rows
this.state = 67;
if (_i2==0) { 
this.state = 64;
}
continue;

// Rows 0, 100, 200 and so on trigger a 16 ms sleep. Control goes back to the message loop, and
// resume re-enters at state 75.
case 64:
this.state = 67;
Common.Sleep(_ba,this,16);
this.state = 75;
return;

case 75:
this.state = 67;
continue;

case 67:
this.state = 72;
continue;

// The list file is written only on normal completion. The -100 path returns before this, leaving
// the previous file untouched.
case 68:
this.state = -1;
File.WriteList(starter._dbfiledir,starter._listaanag,starter._lisana);
Common.ReturnFromResumableSub(this, 0);
return;

default:
continue;
            }
        }
    
}
}
/**
 * Synchronously flattens the sheet whose index is stored under the key _posizione. Each row yields
 * columns 0 and 1 plus the row index, three entries per row, saved to the file _soloclifor. It
 * returns -100 only when the inventory file is missing. When the key is missing, it writes an
 * empty list and still returns 0.
 */
public static int  _generalistaclifor(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _destinazione,String _posizione,String _soloclifor) throws Exception{
int _result = 0;
XSSFWorkbookwrapper _excelmaga = null;
int _sheetposition = 0;
XLSSheetwrapper _sheet = null;
String _cellastringa = "";
int _firstrow = 0;
int _lastrow = 0;
int _i = 0;
int _o = 0;
XSSFRowwrapper _row = null;
XSSFCellwrapper _cell = null;
_result = -100;
if (File.Exists(starter._dbfiledir,starter._anagmagazzino)) { 
_destinazione.Initialize();
_excelmaga = new XSSFWorkbookwrapper();
_excelmaga.Initialize(_ba.processBA != null ? _ba.processBA : _ba,"XLS2",File.Combine(starter._dbfiledir,starter._anagmagazzino));
// Valid values for _posizione are keys such as CLIENTI or FORNITORI that GeneraListaAnagrMaga
// stored. 1000 means the key is absent.
_sheetposition = (int) (BA.ObjectToNumber(starter._mapparam.GetDefault(_posizione,1000)));
if (_sheetposition!=1000) { 
_sheet = _excelmaga.getSheetAt(_sheetposition);
_cellastringa = "";
_firstrow = 0;
_lastrow = 0;
_firstrow = _sheet.getFirstRowNum();
_lastrow = _sheet.getLastRowNum();
{
final int step15 = 1;
final int limit15 = _lastrow;
_i = _firstrow ;
// Unlike the other readers, this loop does not stop at an empty first cell, so every row from
// first to last is written.
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = (0 + _i + step15)  ) {
_row = AbsObjectWrapper.ConvertToWrapper(new XSSFRowwrapper(), _sheet.getRow(_i));
// the first two columns of each row, followed by the row number
final int step16 = 1;
final int limit16 = 1;
_o = 0 ;
for (;(step16 > 0 && _o <= limit16) || (step16 < 0 && _o >= limit16) ;_o = (0 + _o + step16) ) {
_cell = _row.getCell(_o);
_cellastringa = "";
if (_cell.IsInitialized()==Common.False) { 
_cellastringa = "";
 }else {
if (_cell.getCellType()==Cell.CELL_TYPE_STRING) { 
_cellastringa = _cell.getStringCellValue();
 }else if(_cell.getCellType()==Cell.CELL_TYPE_NUMERIC) { 
_cellastringa = BA.NumberToString(_cell.getNumericCellValue());
 };
 };
_destinazione.Add(_cellastringa);
 }
_destinazione.Add(_i);
 }
}
File.WriteList(starter._dbfiledir,_soloclifor,_destinazione);
_result = 0;
 };
 };
return _result;
}
/**
 * Starts the state machine that fills starter._lisanaxx from the sheet named by
 * starter._magazzinocorrente. It returns -100 when the map has no index for that name, and
 * otherwise 0. The list is not written to a file.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _generalistamagaxx(anywheresoftware.b4a.BA _ba,String _fileexcel) throws Exception{
ResumableSub_GeneraListaMagaXX rsub = new ResumableSub_GeneraListaMagaXX(null,_ba,_fileexcel);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine behind GeneraListaMagaXX. It uses the same row and column layout as
 * GeneraListaAnagrMaga, six entries per row, but has no progress label.
 */
public static class ResumableSub_GeneraListaMagaXX extends BA.ResumableSub {
public ResumableSub_GeneraListaMagaXX(dorriLin.it.codice parent,anywheresoftware.b4a.BA _ba,String _fileexcel) {
this.parent = parent;
this._ba = _ba;
this._fileexcel = _fileexcel;
}
dorriLin.it.codice parent;
anywheresoftware.b4a.BA _ba;
String _fileexcel;
int step12;
int limit12;
int step45;
int limit45;
XSSFWorkbookwrapper _excelmaga = null;
int _posizmagazzino1 = 0;
XLSSheetwrapper _sheet = null;
int _numcol = 0;
String _cellastringa = "";
int _firstrow = 0;
int _lastrow = 0;
int _i = 0;
XSSFRowwrapper _row = null;
XSSFCellwrapper _celltest = null;
int _col = 0;
XSSFCellwrapper _cell = null;
int _progress = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
starter._lisanaxx.Initialize();
_excelmaga = new XSSFWorkbookwrapper();
_excelmaga.Initialize(_ba.processBA == null ? _ba : _ba.processBA,"XLS3",File.Combine(starter._dbfiledir,_fileexcel));
// The key is a sheet name, matching what GeneraListaAnagrMaga stored for sheets whose names
// contain MAGAZZINO.
_posizmagazzino1 = (int) (BA.ObjectToNumber(starter._mapparam.GetDefault(starter._magazzinocorrente,1000)));
continue;

case 1:
this.state = 6;
if (_posizmagazzino1==1000) { 
this.state = 3;
}
continue;

case 3:
this.state = 6;
Common.ReturnFromResumableSub(this, -100);
return;

case 6:
this.state = 7;
_sheet = _excelmaga.getSheetAt(_posizmagazzino1);
_numcol = 4;
_cellastringa = "";
_firstrow = _sheet.getFirstRowNum();
_lastrow = _sheet.getLastRowNum();
continue;

case 7:
this.state = 47;
step12 = 1;
limit12 = _lastrow;
_i = _firstrow ;
this.state = 48;
continue;

case 48:
this.state = 47;
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 9;
continue;

case 49:
this.state = 48;
_i = (0 + _i + step12) ;
continue;

case 9:
this.state = 10;
_row = AbsObjectWrapper.ConvertToWrapper(new XSSFRowwrapper(), _sheet.getRow(_i));
_celltest = _row.getCell(0);
continue;

case 10:
// a row without a first cell ends the reading
if (_celltest.IsInitialized()) { 
this.state = 13;
}else {
this.state = 47;
}
continue;

case 13:
// cell type 1 is text, 0 is numeric
this.state = 21;
if (_celltest.getCellType()==Cell.CELL_TYPE_STRING) { 
this.state = 15;
}else if(_celltest.getCellType()==Cell.CELL_TYPE_NUMERIC) { 
this.state = 17;
}
continue;

case 15:
this.state = 21;
_cellastringa = _celltest.getStringCellValue();
continue;

case 17:
this.state = 21;
_cellastringa = BA.NumberToString(_celltest.getNumericCellValue());
continue;

case 21:
// a row with an empty first cell ends the reading
this.state = 27;
if (_cellastringa.trim().equals("")) { 
this.state = 47;
}
continue;

case 27:
this.state = 40;
step45 = 1;
limit45 = _numcol;
_col = 0 ;
this.state = 50;
continue;

case 50:
this.state = 40;
if ((step45 > 0 && _col <= limit45) || (step45 < 0 && _col >= limit45)) this.state = 29;
continue;

case 51:
this.state = 50;
_col = (0 + _col + step45) ;
continue;

case 29:
this.state = 30;
_cell = _row.getCell(_col);
_cellastringa = "";
continue;

case 30:
this.state = 39;
if (_cell.IsInitialized()) { 
this.state = 33;
}
continue;

case 33:
this.state = 39;
if (_cell.getCellType()==Cell.CELL_TYPE_STRING) { 
this.state = 35;
}else if(_cell.getCellType()==Cell.CELL_TYPE_NUMERIC) { 
this.state = 37;
}
continue;

case 35:
this.state = 39;
_cellastringa = _cell.getStringCellValue();
continue;

case 37:
this.state = 39;
_cellastringa = BA.NumberToString(_cell.getNumericCellValue());
continue;

case 39:
this.state = 51;
starter._lisanaxx.Add(_cellastringa);
continue;

case 40:
this.state = 41;
starter._lisanaxx.Add(_i);
_progress = _i%100;
continue;

case 41:
// yields every 100 rows
this.state = 46;
if (_progress==0) { 
this.state = 43;
}
continue;

case 43:
this.state = 46;
Common.Sleep(_ba,this,16);
this.state = 52;
return;

case 52:
this.state = 46;
continue;

case 46:
this.state = 49;
continue;

// Reached when the rows run out or a row's first cell is missing or blank.
case 47:
this.state = -1;
Common.ReturnFromResumableSub(this, 0);
return;

default:
continue;
            }
        }
    
}
}
/**
 * Starts the state machine that flattens the sheet stored under posizmovim into starter._lisanaxx.
 * This reuses, and so overwrites, the same list that GeneraListaMagaXX fills.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _generalistamovimentixx(anywheresoftware.b4a.BA _ba,String _fileexcel) throws Exception{
ResumableSub_GeneraListaMovimentiXX rsub = new ResumableSub_GeneraListaMovimentiXX(null,_ba,_fileexcel);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine behind GeneraListaMovimentiXX. Each row yields starter._bloccolistmov cells
 * followed by the row index.
 */
public static class ResumableSub_GeneraListaMovimentiXX extends BA.ResumableSub {
public ResumableSub_GeneraListaMovimentiXX(dorriLin.it.codice parent,anywheresoftware.b4a.BA _ba,String _fileexcel) {
this.parent = parent;
this._ba = _ba;
this._fileexcel = _fileexcel;
}
dorriLin.it.codice parent;
anywheresoftware.b4a.BA _ba;
String _fileexcel;
int step12;
int limit12;
int step45;
int limit45;
XSSFWorkbookwrapper _excelmaga = null;
int _posizmovimenti = 0;
XLSSheetwrapper _sheet = null;
int _numcol = 0;
String _cellastringa = "";
int _firstrow = 0;
int _lastrow = 0;
int _i = 0;
XSSFRowwrapper _row = null;
XSSFCellwrapper _celltest = null;
int _col = 0;
XSSFCellwrapper _cell = null;
int _progress = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
starter._lisanaxx.Initialize();
_excelmaga = new XSSFWorkbookwrapper();
_excelmaga.Initialize(_ba.processBA == null ? _ba : _ba.processBA,"XLS4",File.Combine(starter._dbfiledir,_fileexcel));
_posizmovimenti = (int) (BA.ObjectToNumber(starter._mapparam.GetDefault("posizmovim",1000)));
continue;

case 1:
this.state = 6;
if (_posizmovimenti==1000) { 
this.state = 3;
}
continue;

case 3:
this.state = 6;
Common.ReturnFromResumableSub(this, -100);
return;

case 6:
this.state = 7;
_sheet = _excelmaga.getSheetAt(_posizmovimenti);
// Columns 0 to _bloccolistmov minus 1 are read, inclusive. For example, a value of 6 reads columns
// 0 to 5.
_numcol = starter._bloccolistmov-1;
_cellastringa = "";
_firstrow = _sheet.getFirstRowNum();
_lastrow = _sheet.getLastRowNum();
continue;

case 7:
this.state = 53;
step12 = 1;
limit12 = _lastrow;
_i = _firstrow ;
this.state = 54;
continue;

case 54:
this.state = 53;
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 9;
continue;

case 55:
this.state = 54;
_i = (0 + _i + step12) ;
continue;

case 9:
this.state = 10;
_cellastringa = "";
_row = AbsObjectWrapper.ConvertToWrapper(new XSSFRowwrapper(), _sheet.getRow(_i));
_celltest = _row.getCell(0);
continue;

case 10:
// a row without a first cell ends the reading
if (_celltest.IsInitialized()) { 
this.state = 13;
}else {
this.state = 53;
}
continue;

case 13:
// cell type 1 is text, 0 is numeric; any other type ends the reading
if (_celltest.getCellType()==Cell.CELL_TYPE_STRING) { 
this.state = 15;
}else if(_celltest.getCellType()==Cell.CELL_TYPE_NUMERIC) { 
this.state = 17;
}else {
this.state = 53;
}
continue;

case 15:
this.state = 23;
_cellastringa = _celltest.getStringCellValue();
continue;

case 17:
this.state = 23;
_cellastringa = BA.NumberToString(_celltest.getNumericCellValue());
continue;

case 23:
// a row with an empty first cell ends the reading
this.state = 29;
if (_cellastringa.trim().equals("")) { 
this.state = 53;
}
continue;

case 29:
this.state = 46;
step45 = 1;
limit45 = _numcol;
_col = 0 ;
this.state = 56;
continue;

case 56:
this.state = 46;
if ((step45 > 0 && _col <= limit45) || (step45 < 0 && _col >= limit45)) this.state = 31;
continue;

case 57:
this.state = 56;
_col = (0 + _col + step45) ;
continue;

case 31:
this.state = 32;
_cellastringa = "";
_cell = _row.getCell(_col);
continue;

case 32:
this.state = 45;
if (_cell.IsInitialized()) { 
this.state = 35;
}
continue;

case 35:
this.state = 45;
if (_cell.getCellType()==Cell.CELL_TYPE_STRING) { 
this.state = 37;
}else if(_cell.getCellType()==Cell.CELL_TYPE_NUMERIC) { 
this.state = 39;
}
continue;

case 37:
this.state = 45;
_cellastringa = _cell.getStringCellValue();
continue;

case 39:
this.state = 40;
_cellastringa = BA.NumberToString(_cell.getNumericCellValue());
continue;

case 40:
// the first column holds an Excel date
this.state = 45;
if (_col==0) { 
this.state = 42;
}
continue;

// Only numeric cells reach here, so the serial can be read as a number. Any fraction of a day is
// dropped by the long cast.
case 42:
this.state = 45;
_cellastringa = _exceldatetostring(_ba,(long) (_cell.getNumericCellValue()));
// Restores the global format that ExcelDateToString switched to dd-MM-yyyy.
DateTime.setDateFormat("MM/dd/yyyy");
continue;

case 45:
this.state = 57;
starter._lisanaxx.Add(_cellastringa);
continue;

case 46:
this.state = 47;
starter._lisanaxx.Add(_i);
_progress = _i%100;
continue;

case 47:
// yields every 100 rows
this.state = 52;
if (_progress==0) { 
this.state = 49;
}
continue;

case 49:
this.state = 52;
Common.Sleep(_ba,this,16);
this.state = 58;
return;

case 58:
this.state = 52;
continue;

case 52:
this.state = 55;
continue;

case 53:
this.state = -1;
Common.ReturnFromResumableSub(this, 0);
return;

default:
continue;
            }
        }
    
}
}
/**
 * Recursive depth-first walk below _dir. It adds every subfolder that has an entry named
 * _subfoldername to _searchfolders, as a path relative to _rootfolder.
 */
public static String  _getallfolders(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _searchfolders,String _dir,String _rootfolder,String _subfoldername) throws Exception{
List _files = null;
int _n = 0;
int _i = 0;
String _filename = "";
_files = new List();
_n = 0;
_i = 0;
_files = File.ListFiles(_dir);
_n = _files.getSize()-1;
{
final int step4 = 1;
final int limit4 = _n;
_i = 0 ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = (0 + _i + step4)  ) {
if (File.IsDirectory(_dir,BA.ObjectToString(_files.Get(_i)))) { 
_filename = _dir+"/"+BA.ObjectToString(_files.Get(_i));
if (_folderhasimages(_ba,_filename,_subfoldername)==Common.True) { 
// Strips the root and its slash. For example, with root /storage/emulated/0, the folder
// /storage/emulated/0/Download/a is stored as Download/a.
_searchfolders.Add(_filename.substring(_rootfolder.length()+1));
 };
// Recurses whether or not the folder matched, so nested matches are collected too, parents before
// children.
_getallfolders(_ba,_searchfolders,_filename,_rootfolder,_subfoldername);
 };
 }
};
return "";
}
public static String  _hidekeyboard(anywheresoftware.b4a.BA _ba) throws Exception{
IME _ime = null;
_ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(_ba);
return "";
}
/**
 * Resets the shared list and the starter._rawcontinue and starter._rawfounded markers. When
 * _dacontinuare is true, the saved list file is deleted and the list starts empty. Otherwise the
 * saved list is reloaded when it exists.
 */
public static String  _nuovadistinta(anywheresoftware.b4a.BA _ba,boolean _dacontinuare) throws Exception{
starter._rawlist.Initialize();
if (_dacontinuare) { 
if (File.Exists(starter._dbfiledir,starter._listadist)==Common.True) { 
File.Delete(starter._dbfiledir,starter._listadist);};
starter._rawcontinue = -1;
starter._rawfounded = -1;
 }else {
if (File.Exists(starter._dbfiledir,starter._listadist)) { 
starter._rawlist = File.ReadList(starter._dbfiledir,starter._listadist);
starter._rawcontinue = starter._singolomaga;
starter._rawfounded = -1;
 }else {
starter._rawcontinue = starter._singolomaga;
starter._rawfounded = -1;
 };
 };
return "";
}
/**
 * Returns true at once for the acquistato and periododiprova states. For other states other than
 * scaduto and fineperiodo it also returns true. For scaduto and fineperiodo it returns false when
 * _lastrow reaches starter._maxrighe or the daily counter reaches starter._maxdist.
 */
public static boolean  _operazioneautorizzata(anywheresoftware.b4a.BA _ba,int _lastrow) throws Exception{
boolean _result = false;
int _stato = 0;
String _ultimaoperazione = "";
String _oggi = "";
int _dummy = 0;
_result = Common.False;
_stato = _testautorizzazione(_ba);
if (_stato==starter._acquistato || _stato==starter._periododiprova) { 
return Common.True;
 }
_ultimaoperazione = "";
_oggi = "";
_dummy = 0;
// The quann key holds the last operation day in MM/dd/yyyy form. When it differs from today, the
// counter under mnajft is set back to 0 in the map, which is not saved here.
_ultimaoperazione = BA.ObjectToString(starter._mapparam.GetDefault((Object)("quann"),(Object)("")));
DateTime.setDateFormat("MM/dd/yyyy");
_oggi = DateTime.Date(DateTime.getNow());
// the daily counter restarts on a new day
if ((_oggi.equals(_ultimaoperazione))==Common.False) { 
starter._mapparam.Put((Object)("quann"),(Object)(_oggi));
starter._mapparam.Put((Object)("mnajft"),(Object)(0));
 };
// The counter is only read here. Any increment has to happen in the caller.
_dummy = (int) (BA.ObjectToNumber(starter._mapparam.GetDefault((Object)("mnajft"),(Object)(0))));
if (_stato!=starter._scaduto && _stato!=starter._fineperiodo) { 
return Common.True;
 };
// expired states are limited in rows and in daily operations
if (_lastrow>=starter._maxrighe) { 
return _result;};
if (_dummy>=starter._maxdist) { 
return _result;};
return Common.True;
}
/**
 * Starts the state machine that moves the inventory file from a folder under external storage into
 * the database folder. The result is a two-element array: the found name and its size in bytes, or
 * two empty strings when no file matched.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _prendemardommagazzino(anywheresoftware.b4a.BA _ba,String _sourcefolder) throws Exception{
ResumableSub_PrendeMardomMagazzino rsub = new ResumableSub_PrendeMardomMagazzino(null,_ba,_sourcefolder);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_PrendeMardomMagazzino extends BA.ResumableSub {
public ResumableSub_PrendeMardomMagazzino(dorriLin.it.codice parent,anywheresoftware.b4a.BA _ba,String _sourcefolder) {
this.parent = parent;
this._ba = _ba;
this._sourcefolder = _sourcefolder;
}
dorriLin.it.codice parent;
anywheresoftware.b4a.BA _ba;
String _sourcefolder;
int step7;
int limit7;
List _filelist = null;
String _filename = "";
String[] _arrtobereturned = null;
int _index = 0;
String _nv = "";
int _fsize = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

// The initial 16 ms sleep makes the routine return to the caller before any file work is done.
case 0:
this.state = 1;
Common.Sleep(_ba,this,16);
this.state = 9;
return;

case 9:
this.state = 1;
_filelist = new List();
_filelist.Initialize();
_filename = "";
_arrtobereturned = new String[2];
Arrays.fill(_arrtobereturned,"");
// The folder is joined to the root by plain concatenation, so _sourcefolder needs a leading slash.
_filelist = File.ListFiles(File.getDirRootExternal()+_sourcefolder);
continue;

case 1:
this.state = 8;
step7 = 1;
limit7 = _filelist.getSize()-1;
_index = 0 ;
this.state = 10;
continue;

case 10:
this.state = 8;
if ((step7 > 0 && _index <= limit7) || (step7 < 0 && _index >= limit7)) this.state = 3;
continue;

case 11:
this.state = 10;
_index = (0 + _index + step7) ;
continue;

case 3:
this.state = 4;
_filename = BA.ObjectToString(_filelist.Get(_index));
continue;

case 4:
this.state = 7;
_nv = _filename.toUpperCase();
// The name is compared ignoring case, but the copy and delete below use the starter._anagmagazzino
// spelling.
if ((_nv).equals(starter._anagmagazzino.toUpperCase())) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
// moves the file into the database folder and returns its name and size in bytes
_sourcefolder = File.Combine(File.getDirRootExternal(),_sourcefolder);
_bytestofile(_ba,starter._dbfiledir,starter._anagmagazzino,_filetobytes(_ba,_sourcefolder,starter._anagmagazzino));
File.Delete(_sourcefolder,starter._anagmagazzino);
_fsize = 0;
// The size is read back from the copy in the database folder, not from the source.
_fsize = (int) (File.Size(starter._dbfiledir,starter._anagmagazzino));
_arrtobereturned[0] = _filename;
_arrtobereturned[1] = BA.NumberToString(_fsize);
Common.ReturnFromResumableSub(this, _arrtobereturned);
return;

case 7:
this.state = 11;
continue;

case 8:
this.state = -1;
Common.ReturnFromResumableSub(this, _arrtobereturned);
return;

default:
continue;
            }
        }
    
}
}
/**
 * Looks up the description, the entry two places after the code, of the block whose code matches
 * _codicedistinta, ignoring case. It returns "" when the list is empty or nothing matches. It
 * returns starter._moremov when a second match follows a first match that had a non-empty
 * description.
 */
public static String  _prendemovimentodist(anywheresoftware.b4a.BA _ba,String _codicedistinta) throws Exception{
int _m = 0;
String _rigabyte = "";
String _codice = "";
if (starter._rawlist.getSize()==0) { 
return "";};
_rigabyte = "";
{
final int step6 = starter._bloccoitem;
final int limit6 = starter._rawlist.getSize()-1;
_m = 0 ;
for (;(step6 > 0 && _m <= limit6) || (step6 < 0 && _m >= limit6) ;_m = (0 + _m + step6)  ) {
_codice = BA.ObjectToString(starter._rawlist.Get(_m));
if ((_codicedistinta.toUpperCase()).equals(_codice.toUpperCase())) { 
// more than one entry with the same code
if (_rigabyte.equals("")==Common.False) { 
return starter._moremov;
 };
_rigabyte = BA.ObjectToString(starter._rawlist.Get(_m+2));
 };
 }
};
return _rigabyte;
}
/**
 * Keeps only ASCII letters, digits, spaces and hyphens, in order. For example, "a/b-1!" becomes
 * "ab-1".
 */
public static String  _removespecial(anywheresoftware.b4a.BA _ba,String _txt) throws Exception{
String _n = "";
int _i = 0;
String _s = "";
if (_txt.length()>0) { 
{
final int step4 = 1;
final int limit4 = _txt.length()-1;
_i = 0 ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = (0 + _i + step4)  ) {
_s = _txt.substring(_i,_i+1);
if (("-qwertyuiopasdfghjklzxcvbnm QWERTYUIOPASDFGHJKLZXCVBNM1234567890").contains(_s)) { 
_n = _n+_s;
 };
 }
};
 };
return _n;
}
/**
 * Derives the authorization state from dates in starter._mapparam and files in external storage.
 * It returns one of the starter constants: acquistato, fineperiodo or periododiprova.
 */
public static int  _testautorizzazione(anywheresoftware.b4a.BA _ba) throws Exception{
b4a.example.dateutils._period _p = null;
String _ua = "";
String _dumt = "";
String _dum = "";
int _stato = 0;
_p = new b4a.example.dateutils._period();
_ua = "";
_dumt = "";
_ua = BA.ObjectToString(starter._mapparam.GetDefault((Object)("quannA"),(Object)("")));
if (File.Exists(File.getDirRootExternal(),"mbn2.txs")) { 
_dumt = File.ReadString(File.getDirRootExternal(),"mbn2.txs");
 };
// the purchase date must match the one stored in the file
if (_ua.equals("")==Common.False && _ua.equals(_dumt)) { 
_p = dateutils._periodbetweenindays(_ba,DateTime.DateParse(_ua),DateTime.getNow());
if (_p.Days<366) { 
_stato = starter._acquistato;}else {
_stato = starter._fineperiodo;};
 }else {
// A stored quannD date is checked against a 31-day limit. From day 31 on, the marker file is
// written and fineperiodo is returned. Before that, the answer depends on whether the marker file
// already exists.
_ua = BA.ObjectToString(starter._mapparam.GetDefault((Object)("quannD"),(Object)("")));
if (_ua.equals("")==Common.False) { 
_p = dateutils._periodbetweenindays(_ba,DateTime.DateParse(_ua),DateTime.getNow());
if (_p.Days>=31) { 
File.WriteString(File.getDirRootExternal(),"mbn.txs","2545");
return starter._fineperiodo;}
if (File.Exists(File.getDirRootExternal(),"mbn.txs")==Common.False) { 
return starter._periododiprova;};
return starter._fineperiodo;
 };
// First run with no quannD date: today is stored and the map is saved to starter._parammaga, so
// later calls take the branch above.
DateTime.setDateFormat("MM/dd/yyyy");
_dum = DateTime.Date(DateTime.getNow());
starter._mapparam.Put((Object)("quannD"),(Object)(_dum));
File.WriteMap(starter._dbfiledir,starter._parammaga,starter._mapparam);
_stato = starter._periododiprova;
 };
return _stato;
}
/**
 * Handler for the XLS1 workbook's written event. It reports success or failure asynchronously,
 * with the folder shown on failure.
 */
public static String  _xls1_written(anywheresoftware.b4a.BA _ba,boolean _success,String _dir) throws Exception{
if (_success==Common.False) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Anagrafica non importata: "+_dir),BA.ObjectToCharSequence("Lettura magazzino"),_ba.processBA != null ? _ba.processBA : _ba);
return "";};
Common.MsgboxAsync(BA.ObjectToCharSequence("Anagrafica importata con successo"),BA.ObjectToCharSequence("Lettura magazzino"),_ba.processBA != null ? _ba.processBA : _ba);
return "";
}
/**
 * Handler for the XLS2 workbook opened in GeneraListaClifor. It does nothing.
 */
public static String  _xls2_written(anywheresoftware.b4a.BA _ba,boolean _success,String _dir) throws Exception{
return "";
}
}

/*
 * Holds the state every module shares as static fields. _process_globals gives each field its
 * starting value. When Android creates the service, onCreate builds the BA once per process and
 * raises service_create, which runs _service_create. That step fills the parameter map and the
 * article list from internal storage when their files exist, then calls codice._nuovadistinta. A
 * later start command only raises service_start, which does nothing.
 */
package dorriLin.it;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

/**
 * The starter service: it holds the process globals that every module reads and, when created,
 * loads the saved parameters, the warehouse master list and the current list.
 */
public class starter extends android.app.Service {
	public static starter mostCurrent;
	public static BA processBA;

	public static Class<?> getObject() {
		return starter.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// The BA is built only while processBA is null, so a service re-created in the same
		// process keeps it, while mostCurrent moves to the newest instance; Driver.newProcess
		// nulls processBA to force a fresh one.
		if (processBA == null) {
			processBA = new BA(this, null, null, "dorriLin.it", "dorriLin.it.starter");
			// loadHtSubs collects this class's underscore methods so that raiseEvent with
			// service_create reaches _service_create.
			processBA.loadHtSubs(this.getClass());
		}
		main.initializeProcessGlobals();
		BA.LogInfo("** Service (starter) Create **");
		// _service_create uses _dbfiledir, the file names and _provider from _process_globals, so
		// the globals must be set before this event is raised.
		processBA.raiseEvent(null, "service_create");
		ServiceHelper.StarterHelper.onStarterCreated(getApplication());
	}

	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
		processBA.raiseEvent(null, "service_start", intent);
		// START_NOT_STICKY: if the process is killed, Android does not recreate the service to
		// deliver this start again.
		return START_NOT_STICKY;
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}

public static String _dbfiledir = "";
public static String _listadist = "";
public static String _listaanag = "";
public static String _parammaga = "";
public static String _anagmagazzino = "";
public static List _rawlist = null;
public static List _lisana = null;
public static List _lisanaxx = null;
public static Map _mapparam = null;
public static dorriLin.it.fileprovider _provider = null;
public static int _bloccoitem = 0;
public static int _bloccolistaana = 0;
public static int _bloccolistmov = 0;
public static int _acquistato = 0;
public static int _periododiprova = 0;
public static int _scaduto = 0;
public static int _fineperiodo = 0;
public static int _maxrighe = 0;
public static int _maxdist = 0;
public static String _mes1 = "";
public static int _singolo = 0;
public static int _singolomaga = 0;
public static String _moremov = "";
public static int _rawcontinue = 0;
public static int _rawfounded = 0;
public static boolean _anagraficaattivata = false;
public static String _magazzinocorrente = "";
public static String _testataclifor = "";
public static String _ragsocclifor = "";
public static String _codiceclifor = "";
public static int _indiceclifor = 0;
public static String _barcode = "";
public static boolean _siqta = false;
public static boolean _mybeep = false;

public static String _process_globals() throws Exception{
_dbfiledir = File.getDirInternal();
_listadist = "listadistinta.txt";
_listaanag = "listaanagrafica.txt";
_parammaga = "parametri.txt";
_anagmagazzino = "anagrafica.xlsx";
_rawlist = new List();
_rawlist.Initialize();
_lisana = new List();
_lisana.Initialize();
_lisanaxx = new List();
_lisanaxx.Initialize();
_mapparam = new Map();
_mapparam.Initialize();
_provider = new dorriLin.it.fileprovider();
// a list line is code, date and quantity
_bloccoitem = 3;
// an article is five columns and its row number
_bloccolistaana = 6;
// a movement is sixteen columns and its row number
_bloccolistmov = 16;
_acquistato = 1;
_periododiprova = 2;
_scaduto = 3;
_fineperiodo = 4;
_maxrighe = 10;
_maxdist = 3;
// Built once from the limits as they stand here, 10 and 3; changing _maxrighe or _maxdist later
// leaves this text unchanged.
_mes1 = "La versione BASIC consente al massimo "+BA.NumberToString(_maxrighe)+" righe per distinta e "+BA.NumberToString(_maxdist)+" distinte al giorno.\nPassa alla versione professional per togliere i limiti.";
_singolo = 3;
_singolomaga = 4;
_moremov = "PIU' MOVIMENTI";
// -1 is no valid list position, so these two and _indiceclifor start out pointing at nothing.
_rawcontinue = -1;
_rawfounded = -1;
_anagraficaattivata = false;
_magazzinocorrente = "";
_testataclifor = "";
_ragsocclifor = "";
_codiceclifor = "";
_indiceclifor = -1;
_barcode = "";
_siqta = false;
_mybeep = false;
return "";
}
public static String  _service_create() throws Exception{
_provider._initialize(processBA);
if (File.Exists(_dbfiledir,_parammaga)) { 
// A missing file leaves the empty map and list from _process_globals in place, which is what a
// first start sees.
_mapparam = File.ReadMap(_dbfiledir,_parammaga);};
if (File.Exists(_dbfiledir,_listaanag)) { 
_lisana = File.ReadList(_dbfiledir,_listaanag);};
codice._nuovadistinta(processBA,false);
return "";
}
public static String  _service_start(android.content.Intent _startingintent) throws Exception{
return "";
}
}

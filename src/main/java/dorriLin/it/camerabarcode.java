/*
 * Runs the barcode entry screen, with the same lifecycle pattern as the other activities. A
 * process-wide BA raises the handlers by name, WaitForLayout defers setup until the layout has a
 * size, and mostCurrent gates events. activity_create shows the quantity fields only when
 * starter._siqta is set. btnconferma_click validates the input and the licence gate. It then
 * either appends a code, time and quantity triple to starter._rawlist and saves the list file, or
 * hands the code to codice to update an existing row. Finally it reports the resulting row count.
 */
package dorriLin.it;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class camerabarcode extends Activity implements B4AActivity{
	/**
	 * The only instance allowed to raise events; onPause clears it and onResume restores it.
	 */
	public static camerabarcode mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Built by the first onCreate of the process and reused by every later instance.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Set by onPause when the activity is not finishing, so that a later onCreate can finish that
	 * instance.
	 */
	public static WeakReference<Activity> previousOne;
	public static boolean dontPause;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Later creations reuse processBA and finish any previous instance still held weakly.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "dorriLin.it", "dorriLin.it.camerabarcode");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (camerabarcode).");
				p.finish();
			}
		}
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Title and fullscreen are set before setContentView, which Android requires for
		// requestFeature.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The 5 ms layout poll is posted here only when startFromActivity returns true; wl is
		// handed to it either way.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Until the first layout pass gives a non-zero width, the runnable re-posts itself
			// every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// Skips setup when a newer instance became current while the poll waited.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "dorriLin.it", "dorriLin.it.camerabarcode");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "dorriLin.it.camerabarcode", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals run once per process through main; the globals event then creates the
		// wrappers that the 1camera layout binds.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (camerabarcode) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create switched screens, mostCurrent has changed and resume is not raised.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (camerabarcode) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
	public static Class<?> getObject() {
		return camerabarcode.class;
	}
	@Override
	public void onPause() {
		super.onPause();
		// A pause that arrives before the first layout finds no wrapper and raises nothing.
		if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		if (!dontPause)
			BA.LogInfo("** Activity (camerabarcode) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		else
			BA.LogInfo("** Activity (camerabarcode) Pause event (activity is not paused). **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		// With dontPause set, the pause event is raised but the activity stays marked running and
		// current.
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// The first resume is left to afterFirstLayout; later ones post a ResumeMessage.
		if (activityBA != null) {
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
		processBA.runHook("onresume", this, null);
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			// The message is ignored if another instance became current or this one paused
			// meanwhile.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (camerabarcode) Resume **");
			if (mostCurrent != null)
				processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Any reflection failure is rethrown unchecked and stops the screen's setup.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinfo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtcodice = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblqta = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtqta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnconferma = null;
/**
 * References to other modules, used only through mostCurrent in the handlers below.
 */
public dorriLin.it.starter _starter = null;
public dorriLin.it.codice _codice = null;
public dorriLin.it.menucliente _menucliente = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("1camera",mostCurrent.activityBA);
// the quantity is asked only when the menu wants it; otherwise each code counts 1
mostCurrent._lblqta.setVisible(mostCurrent._starter._siqta);
mostCurrent._edtqta.setVisible(mostCurrent._starter._siqta);
// The hint says whether a repeated code is added again or replaces the existing row, following
// _doppi.
mostCurrent._lblinfo.setText(BA.ObjectToCharSequence("Leggi il codice a barre (o scrivilo) e premi CONFERMA."+Common.CRLF+(_doppi() ? "Un codice già in distinta viene aggiunto di nuovo." : "Un codice già in distinta viene sostituito.")));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static boolean  _doppi() throws Exception{
// True when starter._rawcontinue equals menucliente._sidoppi; both the hint text and
// btnconferma_click branch on this same test.
return mostCurrent._starter._rawcontinue==mostCurrent._menucliente._sidoppi;
}
public static String  _btnconferma_click() throws Exception{
String _cod = mostCurrent._edtcodice.getText().trim();
// When quantities are not asked for, the field is hidden and every code counts 1.
String _qta = mostCurrent._starter._siqta ? mostCurrent._edtqta.getText().trim() : "1";
// starter._rawlist is flat with _bloccoitem entries per row; if _bloccoitem is 3, then 12 entries
// give 4 rows. This count is taken before any change.
int _righe = (int) (mostCurrent._starter._rawlist.getSize()/mostCurrent._starter._bloccoitem);
// An empty code or quantity only shows a toast; no gate check and no write follows.
if (_cod.equals("") || _qta.equals("")) {
Common.ToastMessageShow(BA.ObjectToCharSequence("Inserire codice e quantità"),Common.False);
return "";
}
// the screen can add many lines: the licence gate is checked for each one
if (Common.Not(mostCurrent._codice._operazioneautorizzata(mostCurrent.activityBA,_righe))) {
// The refusal text comes from starter._mes1.
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._mes1),BA.ObjectToCharSequence("VERSIONE BASIC"),processBA);
return "";
}
if (_doppi()) {
// The entry time uses the full month name and hour, then the format is set back to MM/dd/yyyy, the
// process-wide pattern that acquistaversione also sets.
Common.DateTime.setDateFormat("dd/MMMM/yyyy HH:mm");
String _data = Common.DateTime.Date(Common.DateTime.getNow());
Common.DateTime.setDateFormat("MM/dd/yyyy");
// Appends one row in the fixed order code, time, quantity, then rewrites the whole
// starter._listadist file from the list.
mostCurrent._starter._rawlist.Add((Object)(_cod));
mostCurrent._starter._rawlist.Add((Object)(_data));
mostCurrent._starter._rawlist.Add((Object)(_qta));
Common.File.WriteList(mostCurrent._starter._dbfiledir,mostCurrent._starter._listadist,mostCurrent._starter._rawlist);
}else {
// codice._aggiornalistadistinta receives the code and quantity; the count taken afterwards tells
// whether the list grew.
mostCurrent._codice._aggiornalistadistinta(mostCurrent.activityBA,_cod,_qta);
}
// Equal counts mean a row was replaced: 4 before and 4 after shows Sostituito, while 4 before and
// 5 after shows Inserito.
int _nuove = (int) (mostCurrent._starter._rawlist.getSize()/mostCurrent._starter._bloccoitem);
// Both fields are cleared for the next scan, even when the quantity field is hidden.
mostCurrent._edtcodice.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtqta.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblinfo.setText(BA.ObjectToCharSequence((_nuove==_righe ? "Sostituito " : "Inserito ")+_cod+" quantità "+_qta+Common.CRLF+"righe in distinta: "+BA.NumberToString(_nuove)));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lblinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtcodice = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblqta = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtqta = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnconferma = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}

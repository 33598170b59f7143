/*
 * Screen for editing the distinta held in starter._rawlist, a flat list of blocks of
 * starter._bloccoitem entries: the code at offset 0, a detail value at 1 and the quantity at 2.
 * The lifecycle matches the other screens, and onKeyDown also routes keys to the activity_keypress
 * event. _annulla resets the form and redraws the list with _creavista after every resume and
 * every confirm. Tapping a row stores its block start in _rigasel. _btnconferma_click either
 * inserts a new code, or first moves the chosen block to the front of _rawlist, and then hands
 * code and quantity to codice._aggiornalistadistinta. Row taps and inserts must first pass
 * _autorizzata.
 */
package dorriLin.it;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class showdistintaincorso extends Activity implements B4AActivity{
	public static showdistintaincorso mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static WeakReference<Activity> previousOne;
	public static boolean dontPause;
	/**
	 * Null until the first key press, then caches whether an activity_keypress handler exists, so
	 * the lookup runs only once.
	 */
	private Boolean onKeySubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is created once per process; later creations finish any remembered paused
		// instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "dorriLin.it", "dorriLin.it.showdistintaincorso");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (showdistintaincorso).");
				p.finish();
			}
		}
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Requested before setContentView, since Android refuses window features once content is
		// set.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Retries every 5 ms until the layout has a width, then runs the create sequence once for the
	 * current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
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
	/**
	 * Raises globals, activity_create and activity_resume in that order, and skips the resume if
	 * another instance became current during create.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "dorriLin.it", "dorriLin.it.showdistintaincorso");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "dorriLin.it.showdistintaincorso", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (showdistintaincorso) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (showdistintaincorso) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
	public static Class<?> getObject() {
		return showdistintaincorso.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that returns true consumes the key before any event is raised.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is posted and reported as handled at once;
			// HandleKeyDelayed later finishes the activity itself if the handler does not consume
			// the key. Other keys are raised synchronously and go to the default handling when the
			// event returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly treats a null or true event result as consumed. A false result finishes the
	 * activity on Back; for any other key it returns false so that onKeyDown passes the key on.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		// Skipped before the create sequence has built _activity, or when another instance is
		// current.
		if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		if (!dontPause)
			BA.LogInfo("** Activity (showdistintaincorso) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		else
			BA.LogInfo("** Activity (showdistintaincorso) Pause event (activity is not paused). **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}
		// A paused but unfinished instance is kept so that the next onCreate can finish it.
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
		// Only an instance that already ran its create sequence gets a posted resume; the first
		// resume comes from afterFirstLayout.
		if (activityBA != null) {
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
		processBA.runHook("onresume", this, null);
	}
	/**
	 * Weakly holds the instance and raises activity_resume only if it is still the current one
	 * when the message runs.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (showdistintaincorso) Resume **");
			if (mostCurrent != null)
				processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Calls main.initializeProcessGlobals by reflection and wraps any failure in a
	 * RuntimeException.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblguida = null;
public b4a.example3.customlistview _clvdistinta = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtcodart = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtqta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnconferma = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labdettaglio = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Index in _rawlist of the line being changed, -1 while inserting.
 */
public static int _rigasel = 0;
public dorriLin.it.starter _starter = null;
public dorriLin.it.codice _codice = null;

/**
 * Only loads the layout; the list is drawn by _annulla when activity_resume follows.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("distintaincorso",mostCurrent.activityBA);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back during an edit (_rigasel at least 0) cancels the edit and returns true, so the screen stays
// open. Otherwise false is returned, and HandleKeyDelayed closes the screen.
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && _rigasel>=0) {
_annulla();
return Common.True;
}
return Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Every resume resets the form and redraws, so an unfinished edit is dropped.
_annulla();
return "";
}
/**
 * Returns to insert mode: _rigasel is -1, the code field is editable, the button reads INSERISCI,
 * and the list is redrawn from _rawlist.
 */
public static String  _annulla() throws Exception{
_rigasel = -1;
mostCurrent._edtcodart.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtcodart.setEnabled(Common.True);
mostCurrent._edtqta.setText(BA.ObjectToCharSequence(""));
mostCurrent._btnconferma.setText(BA.ObjectToCharSequence("INSERISCI"));
_creavista();
return "";
}
public static String  _creavista() throws Exception{
anywheresoftware.b4a.objects.collections.List _raw = mostCurrent._starter._rawlist;
int _b = mostCurrent._starter._bloccoitem;
mostCurrent._clvdistinta._clear();
// The bound size-_b admits only complete blocks. With _b = 3 and 10 entries, _i takes 0, 3 and 6
// (6 ≤ 7), and the tenth entry is ignored.
for (int _i = 0; _i <= _raw.getSize()-_b; _i = _i+_b) {
String _cod = BA.ObjectToString(_raw.Get(_i));
// _n is the article's start index in starter._lisana, or -1 when the code is not found; in that
// case the description line stays blank.
int _n = mostCurrent._codice._cercadescrizioneart(mostCurrent.activityBA,_cod);
anywheresoftware.b4a.objects.B4XViewWrapper _p = mostCurrent._xui.CreatePanel(processBA,"");
_p.SetLayoutAnimated(0,0,0,mostCurrent._clvdistinta._asview().getWidth(),Common.DipToCurrent(50));
// the row layout re-binds _label1 and _labdettaglio to this row
_p.LoadLayout("cellitem",mostCurrent.activityBA);
mostCurrent._label1.setText(BA.ObjectToCharSequence(_cod+Common.CRLF+(_n==-1 ? "" : BA.ObjectToString(mostCurrent._starter._lisana.Get(_n+2)))));
mostCurrent._labdettaglio.setText(BA.ObjectToCharSequence("qta "+BA.ObjectToString(_raw.Get(_i+2))+Common.CRLF+BA.ObjectToString(_raw.Get(_i+1))));
// Both labels carry the block start, so a tap on either gives _label1_click the same index.
mostCurrent._label1.setTag(_i);
mostCurrent._labdettaglio.setTag(_i);
mostCurrent._clvdistinta._add(_p,_i);
}
// The row count uses integer division: 9 entries with _b = 3 show 3.
mostCurrent._lblguida.setText(BA.ObjectToCharSequence("Righe in distinta: "+BA.NumberToString(_raw.getSize()/_b)+Common.CRLF+"In basso codice articolo e quantità, poi INSERISCI. Tocca una riga per cambiarne la quantità (vuota = elimina)."));
return "";
}
/**
 * Passes the current row count to codice._operazioneautorizzata. On refusal it shows starter._mes1
 * in an async message box and returns false, and the caller then stops.
 */
public static boolean  _autorizzata() throws Exception{
if (mostCurrent._codice._operazioneautorizzata(mostCurrent.activityBA,(int) (mostCurrent._starter._rawlist.getSize()/mostCurrent._starter._bloccoitem))) return Common.True;
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._mes1),BA.ObjectToCharSequence("VERSIONE BASIC"),processBA);
return Common.False;
}
public static String  _label1_click() throws Exception{
// The tapped label is taken from the event sender, and its tag holds the block start set in
// _creavista.
anywheresoftware.b4a.objects.LabelWrapper _l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
int _i = (int)(BA.ObjectToNumber(_l.getTag()));
// Authorization is checked before _rigasel changes, so a refused tap leaves the form in insert
// mode.
if (Common.Not(_autorizzata())) return "";
_rigasel = _i;
mostCurrent._edtcodart.setText(BA.ObjectToCharSequence(mostCurrent._starter._rawlist.Get(_i)));
// In edit mode the code is shown but locked, and only the quantity field can change.
mostCurrent._edtcodart.setEnabled(Common.False);
mostCurrent._edtqta.setText(BA.ObjectToCharSequence(mostCurrent._starter._rawlist.Get((int) (_i+2))));
mostCurrent._btnconferma.setText(BA.ObjectToCharSequence("MODIFICA"));
mostCurrent._lblguida.setText(BA.ObjectToCharSequence("Nuova quantità per "+mostCurrent._edtcodart.getText()+Common.CRLF+"(vuota = elimina la riga, indietro = annulla)"));
return "";
}
public static String  _labdettaglio_click() throws Exception{
// Both labels of a row share one handler.
return _label1_click();
}
public static String  _btnconferma_click() throws Exception{
String _cod = mostCurrent._edtcodart.getText().trim();
String _qta = mostCurrent._edtqta.getText().trim();
// In insert mode both fields are required and authorization is checked. In edit mode the code
// comes from _rawlist rather than the field, and a blank quantity is passed on as it is.
if (_rigasel<0) {
if (_cod.equals("") || _qta.equals("")) {
Common.ToastMessageShow(BA.ObjectToCharSequence("Inserire codice e quantità"),Common.False);
return "";
}
if (Common.Not(_autorizzata())) return "";
}else {
// _aggiornalistadistinta changes the first line with the code: the chosen line goes first
anywheresoftware.b4a.objects.collections.List _raw = mostCurrent._starter._rawlist;
anywheresoftware.b4a.objects.collections.List _l = new anywheresoftware.b4a.objects.collections.List();
int _b = mostCurrent._starter._bloccoitem;
_l.Initialize();
_cod = BA.ObjectToString(_raw.Get(_rigasel));
for (int _i = 0; _i < _b; _i++) _l.Add(_raw.Get(_rigasel+_i));
// Puts every entry outside the chosen block after it. With _b = 3 and _rigasel = 3,
// [A,a,1,B,b,2,C,c,3] becomes [B,b,2,A,a,1,C,c,3].
for (int _i = 0; _i < _raw.getSize(); _i++) if (_i<_rigasel || _i>=_rigasel+_b) _l.Add(_raw.Get(_i));
mostCurrent._starter._rawlist = _l;
}
// Runs after any reordering, so in edit mode the block found first for _cod is the chosen one.
mostCurrent._codice._aggiornalistadistinta(mostCurrent.activityBA,_cod,_qta);
mostCurrent._codice._hidekeyboard(mostCurrent.activityBA);
// Redraws from the updated starter._rawlist and returns to insert mode.
_annulla();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lblguida = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._clvdistinta = new b4a.example3.customlistview();
mostCurrent._edtcodart = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtqta = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnconferma = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labdettaglio = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
// A new instance starts in insert mode.
_rigasel = -1;
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}

/*
 * An Android activity that shows a scrollable list of articles read from the shared flat list
 * starter._lisana, with a header that collapses as the list scrolls. Each record is read from
 * consecutive slots: code at the index, then unit, description, initial stock and current stock at
 * index+1 to index+4. The Android lifecycle methods create a process-wide BA and wait for the
 * first layout, then raise the globals, activity_create and activity_resume events. The static
 * handlers below reach every view through mostCurrent. _creavistadistinta fills the list as a
 * pausable loop that the back key, a row tap or opening the search panel can end early. Tapping a
 * row's detail opens a panel where one movement is edited and written back through
 * codice._aggiornalistadistinta.
 */
package dorriLin.it;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/**
 * Views are created by loading layouts into the BALayout root, and events are dispatched by name
 * through processBA.
 */
public class showanagrafica extends Activity implements B4AActivity{
	/**
	 * The instance currently in front; set in onCreate and onResume, and set to null in onPause
	 * unless dontPause is true. Every static handler below goes through it.
	 */
	public static showanagrafica mostCurrent;
	/**
	 * True once WaitForLayout has run afterFirstLayout for the current creation; onCreate resets
	 * it so each new instance lays out again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised; it is passed as
	 * the firsttime argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept across later instances, so event
	 * handlers and hooks survive activity recreation.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it,
     * and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and does not mark
     * processBA as paused.
     */
    public static boolean dontPause;
    /**
     * Null means not yet looked up; onKeyDown caches whether an activity_keypress handler exists
     * on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelp = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnltop = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblheader = null;
public dorriLin.it.clvheader _clvheader1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public b4a.example3.customlistview _clv3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labdettaglio = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labsearch = null;
/**
 * Set by _pnltop_click when the search panel opens; the build loop exits at its next row while it
 * is true, and _lblsearch2_click clears it before rebuilding.
 */
public static boolean _richiestafiltro = false;
public anywheresoftware.b4a.objects.LabelWrapper _labelclessidra = null;
/**
 * Set by the back key or a detail tap while the hourglass label is visible; the build loop
 * consumes it by clearing it and stopping.
 */
public static boolean _richiestastop = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsearch = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtfiltro = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsearch2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtmovimento = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblentermov = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmovimento = null;
/**
 * Detail label of the row whose movement is being edited, captured by the detail tap and rewritten
 * by _lblentermov_click.
 */
public anywheresoftware.b4a.objects.LabelWrapper _senderqta = null;
/**
 * Index in starter._lisana of the record being edited, read from the tapped label's tag.
 */
public static int _sendertag = 0;
public anywheresoftware.b4a.objects.LabelWrapper _labcommuta = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _col = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtcodart = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcodart = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblwait = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlwait = null;
public b4a.example.dateutils _dateutils = null;
public dorriLin.it.main _main = null;
public dorriLin.it.starter _starter = null;
public dorriLin.it.codice _codice = null;
public dorriLin.it.menucliente _menucliente = null;
public dorriLin.it.showmovimenti _showmovimenti = null;
public dorriLin.it.showmagazzini _showmagazzini = null;
public dorriLin.it.showdistintaincorso _showdistintaincorso = null;
public dorriLin.it.showclifor _showclifor = null;
public dorriLin.it.acquistaversione _acquistaversione = null;
public dorriLin.it.camerabarcode _camerabarcode = null;
public dorriLin.it.parkeggio _parkeggio = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The first instance in the process builds processBA and loads the event subs; later
		// instances finish any leftover previous instance instead, so only one stays alive.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "dorriLin.it", "dorriLin.it.showanagrafica");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (showanagrafica).");
				previous.finish();
			}
		}
		// Stays paused until afterFirstLayout or a ResumeMessage clears it.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView, so the title
		// removal and the full-screen flags come first, matching fullScreen and includeTitle.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The old activity BA is dropped here; afterFirstLayout installs the new one once the
		// layout has a size.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout below actually runs afterFirstLayout for this instance.
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// The layout poll is posted from here only when the starter helper returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
			BA.handler.postDelayed(waitForLayout, 5L);
		}
	}

	private void afterFirstLayout() {
		// A newer instance may have become current while this one waited for its layout.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "dorriLin.it", "dorriLin.it.showanagrafica");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// Resets the view id counter before activity_create loads layouts again.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "dorriLin.it.showanagrafica", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals from the main class are set first, then this activity's fields are
		// created by _globals, so activity_create finds them already initialized.
		initializeProcessGlobals();
		initializeGlobals();

		BA.LogInfo("** Activity (showanagrafica) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have led to another instance becoming current; in that case no
		// resume is raised for this one.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (showanagrafica) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// invalidateOptionsMenu exists only from API 11, so it is called by reflection. This
		// rebuilds the menu with the items that activity_create added through addMenuItem.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily; onCreateOptionsMenu turns the items into Android menu
		// entries.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			// The action-bar home button is enabled only when an activity_actionbarhomeclick
			// handler exists; any reflection failure is only printed.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that returns true takes over menu creation entirely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With no items added, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (bmi.addToBar) {
						// The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, passed by reflection
						// because the method is absent before API 11.
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The listener raises "<lower-cased event name>_click" using the BA culture for
			// lower-casing.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		else
			return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}

	@Override
	protected void onStop() {
		super.onStop();
		processBA.runHook("onstop", this, null);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

	public static Class<?> getObject() {
		return showanagrafica.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// Looked up only once, then reused for every later key.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, back is consumed immediately and the handler runs after this
			// method returns. If the handler does not handle it, HandleKeyDelayed finishes the
			// activity itself.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				// back is handled after the key event returns
				HandleKeyDelayed delayed = new HandleKeyDelayed();
				delayed.kc = keyCode;
				BA.handler.post(delayed);
				return true;
			}
			else {
				// Other keys run the handler synchronously; a false result falls through to the
				// default Android handling.
				boolean handled = new HandleKeyDelayed().runDirectly(keyCode);
				if (handled)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result counts as handled, the same as true.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Nothing to do if the layout never completed or a newer instance has taken over.
		if (_activity == null || this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		Msgbox.dismiss(true);
		if (!dontPause)
			BA.LogInfo("** Activity (showanagrafica) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		else
			BA.LogInfo("** Activity (showanagrafica) Pause event (activity is not paused). **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		// Only a real pause clears mostCurrent; with dontPause the static handlers keep a live
		// instance.
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}
		// A paused but unfinished instance is remembered so that the next onCreate can finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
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
		Msgbox.isDismissing = false;
		// Before the first layout, activityBA is null and afterFirstLayout raises the resume
		// itself. Otherwise the resume is posted so it runs after the current lifecycle call
		// returns.
		if (activityBA != null) {
			BA.handler.post(new ResumeMessage(mostCurrent));
		}
		processBA.runHook("onresume", this, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are forwarded to processBA first, then the hook sees the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			// A grant result of 0 is PackageManager.PERMISSION_GRANTED. One
			// activity_permissionresult event is raised per permission, carrying its name and a
			// granted flag.
			Object[] params = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, params);
		}
	}

	public static void initializeProcessGlobals() {
		try {
			// The main class is found by reflection from the package name; any failure becomes an
			// unchecked exception that aborts creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
// Loading the layout binds the views to the fields above. The header helper then links pnltop to
// the list, with a maximum height of 150 dip and a full-screen size (100%x by 100%y).
mostCurrent._activity.LoadLayout("AnagraficaInCorso",mostCurrent.activityBA);
mostCurrent._clvheader1._initialize(mostCurrent.activityBA,showanagrafica.getObject(),"CLVHeader1",mostCurrent._pnltop,mostCurrent._clv3);
mostCurrent._clvheader1._maxheaderheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(150);
mostCurrent._clvheader1._resize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._label2.setText(BA.ObjectToCharSequence("giacenza/"+anywheresoftware.b4a.keywords.Common.CRLF+"movimento"));
// The article-code entry and the commute label start disabled and hidden; only the build below
// fills the screen.
mostCurrent._edtcodart.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labcommuta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_creavistadistinta();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back returns true (consumed) when it closes the search panel, else the movement panel, else
// requests a stop of a running build. Any other case returns false, so HandleKeyDelayed finishes
// the activity.
switch (_keycode) {
case anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK: {
// back closes the open panel, or asks the running list build to stop
if (mostCurrent._pnlsearch.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnlsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else 
{ if (mostCurrent._pnlmovimento.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnlmovimento.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else 
{ if (mostCurrent._labelclessidra.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_richiestastop = anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }}}
break; }
default: {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _clv3_scrollchanged(int _offset) throws Exception{
// Forwards the list offset so the header helper can recompute the header height and call the
// update handler below.
mostCurrent._clvheader1._scrollchanged(_offset);
return "";
}
public static String  _clvheader1_updateheaderheight(int _newheight,float _expandpercents) throws Exception{
// Read as 1 when fully expanded and 0 when collapsed. For 0.5, lblheader gets size 30, labelp 12
// and the alpha is (int)127.5 = 127; the image height follows only at full expansion.
if (_expandpercents==1) { 
mostCurrent._imageview1.setHeight(_newheight);};
mostCurrent._lblheader.SetLayoutAnimated(0,0,0,mostCurrent._pnltop.getWidth(),mostCurrent._pnltop.getHeight());
mostCurrent._lblheader.setTextSize(20+20*_expandpercents);
mostCurrent._lblheader.setColor(mostCurrent._xui.Color_ARGB((int) (255*(1-_expandpercents)),0,100,0));
mostCurrent._labelp.SetLayoutAnimated(0,0,0,mostCurrent._pnltop.getWidth(),mostCurrent._pnltop.getHeight());
mostCurrent._labelp.setTextSize(8+8*_expandpercents);
mostCurrent._labelp.setColor(mostCurrent._xui.Color_ARGB((int) (255*(1-_expandpercents)),0,100,0));
mostCurrent._labelclessidra.setTextSize(10+10*_expandpercents);
mostCurrent._labelclessidra.setColor(mostCurrent._xui.Color_ARGB((int) (255*(1-_expandpercents)),0,100,0));
mostCurrent._label2.SetLayoutAnimated(0,0,0,mostCurrent._pnltop.getWidth(),mostCurrent._pnltop.getHeight());
mostCurrent._label2.setTextSize(8+8*_expandpercents);
mostCurrent._label2.setColor(mostCurrent._xui.Color_ARGB((int) (255*(1-_expandpercents)),0,100,0));
// The filter text box and search label are kept on the bottom edge of the header as its height
// changes.
mostCurrent._edittext1.setTop(mostCurrent._pnltop.getHeight()-mostCurrent._edittext1.getHeight());
mostCurrent._labsearch.setTop(mostCurrent._pnltop.getHeight()-mostCurrent._labsearch.getHeight());
return "";
}
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistitem(int _index,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.CSBuilder _csb = null;
// Builds one row panel of the requested size. After CellItemAna is loaded, the label fields refer
// to this new row's labels, which is why they are set right after.
_pnl = mostCurrent._xui.CreatePanel(processBA,"pnlrow");
_pnl.SetLayoutAnimated(0,0,0,_width,_height);
_pnl.LoadLayout("CellItemAna",mostCurrent.activityBA);
// Marks in the starter that this view has been shown, and keeps the filter box disabled while rows
// are added.
mostCurrent._starter._anagraficaattivata = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._edittext1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext1.setTop(mostCurrent._pnltop.getHeight()-mostCurrent._edittext1.getHeight());
mostCurrent._labsearch.setTop(mostCurrent._pnltop.getHeight()-mostCurrent._labsearch.getHeight());
// First line is the code at the index, second the description at index+2.
mostCurrent._label1.setText(BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._starter._lisana.Get(_index))+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(mostCurrent._starter._lisana.Get(_index+2))));
// Both tags hold the record index, so the click handlers can find the record in starter._lisana.
mostCurrent._labdettaglio.setTag(_index);
mostCurrent._label1.setTag(_index);
// stock in black, movement of the current list in red
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._starter._lisana.Get(_index+4))+"\n"));
// The red part is whatever codice._prendemovimentodist returns for the article code.
_csb.Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(mostCurrent._codice._prendemovimentodist(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._starter._lisana.Get(_index))))).Pop().PopAll();
mostCurrent._labdettaglio.setText(BA.ObjectToCharSequence(_csb.getObject()));
// Returns a PanelWrapper over the same view that was built as a B4XView.
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) _pnl.getObject());
}
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._pnltop = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblheader = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._clvheader1 = new dorriLin.it.clvheader();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._clv3 = new b4a.example3.customlistview();
mostCurrent._labdettaglio = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._labsearch = new anywheresoftware.b4a.objects.LabelWrapper();
_richiestafiltro = false;
mostCurrent._labelclessidra = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlsearch = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edtfiltro = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblsearch2 = new anywheresoftware.b4a.objects.LabelWrapper();
_richiestastop = false;
mostCurrent._edtmovimento = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblentermov = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlmovimento = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._senderqta = new anywheresoftware.b4a.objects.LabelWrapper();
_sendertag = 0;
mostCurrent._labcommuta = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._col = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._edtcodart = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblcodart = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblwait = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlwait = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _hidekeyboard() throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static boolean  _impostafiltro(int _index) throws Exception{
boolean _output = false;
String _s = "";
// items are shown unless the filter text is not found in code and description
_output = anywheresoftware.b4a.keywords.Common.True;
// With an empty filter every record passes.
if ((mostCurrent._edittext1.getText()).equals("") == false) { 
// Matching is case-insensitive on the code and description joined without a separator, so a match
// can span both. For code "X1", description "Tabla" and filter "ab", "X1TABLA" changes when "AB"
// is removed, so the row is shown.
_s = (BA.ObjectToString(mostCurrent._starter._lisana.Get(_index))+BA.ObjectToString(mostCurrent._starter._lisana.Get(_index+2))).toUpperCase();
if ((_s.replace(mostCurrent._edittext1.getText().toUpperCase(),"")).equals(_s)) { 
_output = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return _output;
}
public static String  _labcommuta_click() throws Exception{
// The in-progress list screen opens only when neither panel is open.
if (mostCurrent._pnlmovimento.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._pnlsearch.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._showdistintaincorso.getObject());
 };
 };
return "";
}
public static void  _labdettaglio_click() throws Exception{
// The parent is null, but parent.mostCurrent is a static field, so the accesses below work through
// the null reference.
ResumableSub_LabDettaglio_Click rsub = new ResumableSub_LabDettaglio_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_LabDettaglio_Click extends BA.ResumableSub {
public ResumableSub_LabDettaglio_Click(dorriLin.it.showanagrafica parent) {
this.parent = parent;
}
dorriLin.it.showanagrafica parent;
String _s = "";
String _m = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks to loop, or returns to suspend; the sub continues
    // only when resume is called again.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// Taps are ignored while either panel is open.
if (parent.mostCurrent._pnlmovimento.getVisible()==anywheresoftware.b4a.keywords.Common.True || parent.mostCurrent._pnlsearch.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// A tap while the hourglass is visible only stops the running build.
if (parent.mostCurrent._labelclessidra.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// a list build is running: ask it to stop
_richiestastop = anywheresoftware.b4a.keywords.Common.True;
return;

case 10:
this.state = 15;
if (parent.mostCurrent._pnlmovimento.getVisible()==anywheresoftware.b4a.keywords.Common.True || parent.mostCurrent._pnlsearch.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
return;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 19;
// The record count in starter._rawlist is divided by starter._bloccoitem and truncated, for
// example 250 / 10 = 25. When codice._operazioneautorizzata refuses it, starter._mes1 is shown and
// nothing is edited.
if (parent.mostCurrent._codice._operazioneautorizzata(mostCurrent.activityBA,(int) (parent.mostCurrent._starter._rawlist.getSize()/(double)parent.mostCurrent._starter._bloccoitem))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._starter._mes1),BA.ObjectToCharSequence("VERSIONE BASIC"),processBA);
return;

case 19:
this.state = 20;
parent.mostCurrent._senderqta = new anywheresoftware.b4a.objects.LabelWrapper();
// The sender is the tapped detail label; its tag is the record index set in _createlistitem.
parent.mostCurrent._senderqta = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_sendertag = (int)(BA.ObjectToNumber(parent.mostCurrent._senderqta.getTag()));
parent.mostCurrent._senderqta.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
// Marks the edited row green and keeps its background drawable in _col.
parent.mostCurrent._col = (anywheresoftware.b4a.objects.drawable.ColorDrawable) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.ColorDrawable(), parent.mostCurrent._senderqta.getBackground());
parent.mostCurrent._senderqta.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
// The label text is the stock line, then any movement lines after a line break.
_s = parent.mostCurrent._senderqta.getText();
_m = "\n";
if (true) break;

case 20:
this.state = 25;
// Only text with a line break has a movement part; without one, _m keeps the single line break.
if (_s.contains(anywheresoftware.b4a.keywords.Common.CRLF)) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 25;
_m = _prendimov(_s);
if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = 31;
// A single line break means no movement, so the box starts empty. Otherwise the leading break is
// dropped: "12\n-3" gives "\n-3" and then "-3".
if ((_m).equals("\n")) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
_m = "";
if (true) break;

case 30:
this.state = 31;
_m = _m.substring(1);
if (true) break;

case 31:
this.state = 36;
// a single movement can be edited here, several only from the list management
if ((_m).equals(parent.mostCurrent._starter._moremov) == false) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
this.state = 36;
// The movement panel opens with the code entry hidden, because the article is already known from
// the row.
parent.mostCurrent._edtmovimento.setText(BA.ObjectToCharSequence(_m));
parent.mostCurrent._edtcodart.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblcodart.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnlmovimento.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 35:
this.state = 36;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Questo articolo ha più di un movimento inserito nella distinta in corso."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Utilizzare la gestione delle distinte per modificare, inserire o eliminare i movimenti"),BA.ObjectToCharSequence("PIU' DI UN MOVIMENTO"),processBA);
// The sub suspends until the message box closes, then goes to state 37 and ends through state 36.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 37;
return;

case 36:
this.state = -1;
// Runs after either branch; minus signs are removed from the text in the movement box.
parent.mostCurrent._edtmovimento.setText(BA.ObjectToCharSequence(parent.mostCurrent._edtmovimento.getText().replace("-","")));
if (true) break;

case 37:
this.state = 36;
// The button pressed in the message box.
_result = (Integer) result[0];
if (true) break;

            }
        }
    }
}
/**
 * Event target that the WaitFor calls in the resumable subs listen for.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _label1_click() throws Exception{
ResumableSub_Label1_Click rsub = new ResumableSub_Label1_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Label1_Click extends BA.ResumableSub {
public ResumableSub_Label1_Click(dorriLin.it.showanagrafica parent) {
this.parent = parent;
}
dorriLin.it.showanagrafica parent;
anywheresoftware.b4a.objects.LabelWrapper _mylab = null;
int _ind = 0;
String _cod = "";
String _descr = "";
String _unmis = "";
String _giacenza = "";
String _giacenzaini = "";
String _s = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
if (true) break;

case 1:
this.state = 6;
// Taps are ignored while either panel is open.
if (parent.mostCurrent._pnlmovimento.getVisible()==anywheresoftware.b4a.keywords.Common.True || parent.mostCurrent._pnlsearch.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
_mylab = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag is the record index, so the slots from index to index+4 hold this article's data.
_ind = (int)(BA.ObjectToNumber(_mylab.getTag()));
_cod = BA.ObjectToString(parent.mostCurrent._starter._lisana.Get(_ind));
_descr = BA.ObjectToString(parent.mostCurrent._starter._lisana.Get(_ind+2));
_unmis = BA.ObjectToString(parent.mostCurrent._starter._lisana.Get(_ind+1));
_giacenza = BA.ObjectToString(parent.mostCurrent._starter._lisana.Get(_ind+4));
_giacenzaini = BA.ObjectToString(parent.mostCurrent._starter._lisana.Get(_ind+3));
// One tab-indented block lists code, description, unit, initial stock and current stock, each
// under its own heading.
_s = anywheresoftware.b4a.keywords.Common.CRLF+"\tCODICE ARTICOLO"+anywheresoftware.b4a.keywords.Common.CRLF+"\t"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_cod)+anywheresoftware.b4a.keywords.Common.CRLF+"\t"+anywheresoftware.b4a.keywords.Common.CRLF+"\tDESCRIZIONE"+anywheresoftware.b4a.keywords.Common.CRLF+"\t"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_descr)+anywheresoftware.b4a.keywords.Common.CRLF+"\t"+anywheresoftware.b4a.keywords.Common.CRLF+"\tUNITA' DI MISURA"+anywheresoftware.b4a.keywords.Common.CRLF+"\t"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_unmis)+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"\tGIACENZA INIZIALE"+anywheresoftware.b4a.keywords.Common.CRLF+"\t"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_giacenzaini)+anywheresoftware.b4a.keywords.Common.CRLF+"\t\t"+anywheresoftware.b4a.keywords.Common.CRLF+"\tGIACENZA ATTUALE"+anywheresoftware.b4a.keywords.Common.CRLF+"\t"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_giacenza)+anywheresoftware.b4a.keywords.Common.CRLF+"\t\t"+anywheresoftware.b4a.keywords.Common.CRLF;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_s),BA.ObjectToCharSequence("DETTAGLIO ARTICOLO"),processBA);
// Suspends until the dialog closes; state 7 then ends the sub.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = -1;
_result = (Integer) result[0];
if (true) break;

            }
        }
    }
}
public static String  _labsearch_click() throws Exception{
// The search panel opens only when no panel is already open.
if (mostCurrent._pnlmovimento.getVisible()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._pnlsearch.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pnlsearch.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _lblentermov_click() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _csb = null;
// Signs are removed before the text is both shown and saved, so the display and the saved movement
// match.
mostCurrent._edtmovimento.setText(BA.ObjectToCharSequence(mostCurrent._edtmovimento.getText().replace("-","")));
_csb = new anywheresoftware.b4a.objects.CSBuilder();
// Rebuilds the row's detail text from the record at _sendertag: current stock in black, the new
// movement in red.
_csb.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._starter._lisana.Get(_sendertag+4))+"\n"));
_csb.Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(mostCurrent._edtmovimento.getText())).Pop().PopAll();
mostCurrent._senderqta.setText(BA.ObjectToCharSequence(_csb.getObject()));
mostCurrent._pnlmovimento.setVisible(anywheresoftware.b4a.keywords.Common.False);
_hidekeyboard();
// Writes the movement for the article code at _sendertag; this relies on the detail tap having set
// _sendertag and _senderqta first.
mostCurrent._codice._aggiornalistadistinta(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._starter._lisana.Get(_sendertag)),mostCurrent._edtmovimento.getText());
return "";
}
public static String  _lblheader_click() throws Exception{
// Tapping the header title behaves like tapping the header panel.
_pnltop_click();
return "";
}
public static void  _lblsearch2_click() throws Exception{
ResumableSub_LblSearch2_Click rsub = new ResumableSub_LblSearch2_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_LblSearch2_Click extends BA.ResumableSub {
public ResumableSub_LblSearch2_Click(dorriLin.it.showanagrafica parent) {
this.parent = parent;
}
dorriLin.it.showanagrafica parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// Copies the typed filter into edittext1, which is the text that _impostafiltro reads.
parent.mostCurrent._edittext1.setText(BA.ObjectToCharSequence(parent.mostCurrent._edtfiltro.getText()));
parent.mostCurrent._pnlsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
// A 2 ms sleep returns control to the message loop, so the panel is hidden before the rebuild
// starts.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,2);
this.state = 16;
return;
case 16:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
// Scrolls back to the first row only when the list exists and has items.
if (parent.mostCurrent._clv3.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
if (parent.mostCurrent._clv3._getsize()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent.mostCurrent._clv3._scrolltoitem(0);
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 15;
// While a filter is active, the header image is removed; with an empty filter the asset image is
// restored.
if ((parent.mostCurrent._edittext1.getText()).equals("") == false) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
parent.mostCurrent._imageview1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 if (true) break;

case 14:
this.state = 15;
parent.mostCurrent._imageview1.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fiori1.jpg").getObject());
 if (true) break;

case 15:
this.state = -1;
_hidekeyboard();
// Must be cleared before the rebuild; while it is true, the build loop exits before adding a row.
parent._richiestafiltro = anywheresoftware.b4a.keywords.Common.False;
_creavistadistinta();
if (true) break;

			}
		}
	}
}
public static String  _pnlrow_click() throws Exception{
return "";
}
public static String  _pnltop_click() throws Exception{
// Opening search is ignored while a panel is open. The flag set below ends any running build at
// its next row.
if (mostCurrent._pnlmovimento.getVisible()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._pnlsearch.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._clv3.IsInitialized() && mostCurrent._clv3._getsize()>0) { 
mostCurrent._clv3._scrolltoitem(0);};
_richiestafiltro = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._labsearch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The header image is cleared while search is active; _lblsearch2_click or the end of the build
// restores it.
mostCurrent._imageview1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._pnlsearch.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _prendimov(String _ss) throws Exception{
String _m = "";
int _i = 0;
// returns the text from the first line break on, or a single line break
_m = "\n";
{
final int step5 = 1;
final int limit5 = _ss.length()-1;
_i = 0 ;
for (;_i <= limit5 ;_i = _i + step5 ) {
if (_ss.charAt(_i)==BA.ObjectToChar("\n")) { 
// The result includes the break itself: "5\n-2" gives "\n-2".
_m = _ss.substring(_i);
return _m;
 };
 }
};
return _m;
}
public static String  _process_globals() throws Exception{
return "";
}
public static void  _creavistadistinta() throws Exception{
// Like the other subs, it runs with a null parent and reads the static mostCurrent.
ResumableSub_CreaVistaDistinta rsub = new ResumableSub_CreaVistaDistinta(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_CreaVistaDistinta extends BA.ResumableSub {
public ResumableSub_CreaVistaDistinta(dorriLin.it.showanagrafica parent) {
this.parent = parent;
}
dorriLin.it.showanagrafica parent;
int _rt = 0;
int step3;
int limit3;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// The visible hourglass label is what the back key and the detail tap check to know that a build
// is running.
parent.mostCurrent._labelclessidra.setVisible(anywheresoftware.b4a.keywords.Common.True);
_rt = 0;
parent.mostCurrent._clv3._clear();
parent.mostCurrent._edittext1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// A 200 ms sleep lets the cleared list and the hourglass draw before the loop starts.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,200);
this.state = 26;
return;
case 26:
this.state = 1;
if (true) break;

case 1:
this.state = 25;
// Starts at starter._bloccolistaana and steps by the same amount, up to size-2 of starter._lisana.
// A step of zero matches neither loop test, so the build ends at once.
step3 = parent.mostCurrent._starter._bloccolistaana;
limit3 = parent.mostCurrent._starter._lisana.getSize()-2;
_i = parent.mostCurrent._starter._bloccolistaana ;
this.state = 27;
if (true) break;

case 27:
this.state = 25;
// The direction-aware test supports a negative step, which counts down to the limit instead.
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 3;
if (true) break;

case 28:
this.state = 27;
_i = _i + step3 ;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// Each row first checks for a stop request; the request is cleared and the loop ends, which hides
// the hourglass.
if (_richiestastop==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_richiestastop = anywheresoftware.b4a.keywords.Common.False;
this.state = 25;
if (true) break;

case 7:
this.state = 12;
// A filter request ends the loop without clearing the flag, because _lblsearch2_click clears it
// before rebuilding.
if (_richiestafiltro==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
this.state = 25;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 20;
// Records with an empty code slot are skipped.
if ((parent.mostCurrent._starter._lisana.Get(_i)).equals("") == false) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 19;
if (_impostafiltro(_i)) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
// Each row is as wide as the list and 50 dip high, and its value is a label built from the index.
parent.mostCurrent._clv3._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _createlistitem(_i,parent.mostCurrent._clv3._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(50)).getObject()),"Itemy #"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_i));
 if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 21;
// Only indexes that are multiples of 500 pause. With a step of 5 that happens at 500, 1000 and so
// on; with a step of 7 it happens first at 3500.
_rt = _i%500;
if (true) break;

case 21:
this.state = 24;
if (_rt==0) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
// pause every 500 rows
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,4000);
this.state = 29;
return;

case 29:
this.state = 24;
if (true) break;

case 24:
this.state = 28;
if (true) break;

case 25:
this.state = -1;
// Reached both on normal completion and on a stop or filter exit.
parent.mostCurrent._labelclessidra.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._imageview1.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fiori1.jpg").getObject());
if (true) break;

			}
		}
	}
}

	private static class ResumeMessage implements Runnable {
		/**
		 * Weak reference, so a posted message does not keep a destroyed instance alive.
		 */
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}

		@Override
		public void run() {
			showanagrafica current = mostCurrent;
			// By the time the message runs, another instance may be current, or none at all.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (showanagrafica) Resume **");
			// Checked again after the log, before the resume event is raised.
			if (current != mostCurrent)
				return;
			processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
	}

	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as handled, as in onKeyUp.
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				// An unhandled back key closes the activity, since the original key event was
				// already consumed.
				finish();
				return true;
			}
			return false;
		}
	}

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The menu item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// The layout is handled only once per creation, and only while an instance is current.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Polls every 5 ms until the root layout has been measured with a non-zero width.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			// The measured size is fixed into the layout parameters before the layouts are loaded
			// into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}

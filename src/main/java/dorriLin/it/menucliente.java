/*
 * Runs the main menu screen of a warehouse list app. The user collects rows of barcode, date and
 * quantity on other screens, then fills a header panel: movement type, customer or supplier, one
 * or two warehouses, sender nick and file name. This screen turns those rows into an xlsx file and
 * offers it through a share intent. The lifecycle methods at the top create the runtime contexts,
 * wait for the first layout and forward each lifecycle step as a named event to the static
 * handlers below, which reach the views through the static mostCurrent and share list data held in
 * the starter module. Export runs as three resumable state machines: CreaDistExcel fills the
 * workbook, XLSW_Written copies and shares it, and RientroIntent resets the form when the screen
 * comes back after sharing.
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
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class menucliente extends Activity implements B4AActivity{
	/**
	 * Instance currently in front. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. Every static handler reaches its views through it, so those
	 * handlers work only while it is non-null.
	 */
	public static menucliente mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width, which stops further polling; each onCreate
	 * resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create event of the process, which receives it as its
	 * first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context. The first onCreate creates it and later instances reuse it;
	 * all events on this screen are raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context bound to this activity and its layout, created in afterFirstLayout. It
	 * stays null until then, which onResume tests.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items registered through addMenuItem, turned into real options menu entries in
     * onCreateOptionsMenu; null when none were added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so that a newer onCreate can
     * finish it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises the pause event but keeps the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached result of the activity_keypress handler lookup; null means it has not been checked
     * yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The runtime context is created once per process. Later instances reuse it and only
        // finish a stale instance left over from an earlier pause.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "dorriLin.it", "dorriLin.it.menucliente");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (menucliente).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
		// Window features must be requested before setContentView, so both are set up ahead of the
		// layout below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
   
        // Clears the shared activity context until afterFirstLayout stores a new weak reference to
        // this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper. When the call returns true, the first layout poll is
        // also posted here after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then copies the measured size
	 * into its layout params and runs afterFirstLayout once. It stops silently if no instance is
	 * current.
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
	 * Builds the per-instance context and activity wrapper, resets globals, raises activity_create
	 * and then, if this instance is still current, activity_resume. The order matters: _globals
	 * must replace the view wrappers before activity_create loads the layout into them.
	 */
	private void afterFirstLayout() {
        // A newer instance may have been created while the layout was pending; in that case this
        // stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "dorriLin.it", "dorriLin.it.menucliente");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised first and the wrapper is rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "dorriLin.it.menucliente", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up before the activity globals, and both are set up before
        // activity_create runs.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (menucliente) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances receive false.
		isFirst = false;
		// activity_create may start another activity and lose current status; the resume step is
		// then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menucliente) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the framework to rebuild the options menu. The call goes through reflection so the
        // class still loads on API levels below 11, and any failure is only logged.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	/**
	 * Collects items in call order, which is also the order they appear in the menu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button by reflection when an activity_actionbarhomeclick handler
	 * exists. An oncreateoptionsmenu hook can then take over completely. Otherwise each collected
	 * item is added with its icon, optional bar placement and a click listener. The method returns
	 * false when no items were added, so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul so it matches the stored handler names; a
			// click raises <name>_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises activity_actionbarhomeclick and is consumed; every other item
        // goes to the framework.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
}
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook result is ignored and true is returned, so the menu is always shown.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
    }
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the item title as sender and consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return menucliente.class;
	}
    /**
     * A keydown hook is tried first. Otherwise, if activity_keypress exists, Back on API 18 and
     * above is handled on a posted runnable and always consumed. Other keys are handled at once
     * and are passed on to the framework only when runDirectly returns false.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The handler lookup runs once per instance and is then cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
     * Runs activity_keypress for one key code and decides whether the key is consumed.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result for Back finishes the
			// activity, so a handler that returns false on Back closes the screen. For any other
			// key, false lets the framework handle it.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
		
    }
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Key-up follows the same pattern as key-down: hook first, then activity_keyup if it
        // exists, where a null or true result consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it, then runs the hook.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before afterFirstLayout has created the wrapper, or for an instance that is no
     * longer current. Otherwise it dismisses any open message box and raises activity_pause with
     * whether the activity is finishing. Unless dontPause is set, it also marks the activity
     * paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (menucliente) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (menucliente) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is still alive is remembered so the next onCreate of this class
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of raised here, so it runs after onResume
        	// returns. ResumeMessage drops it if another instance has become current in the
        	// meantime.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly, and ignores the message once that instance is no longer current.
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
            BA.LogInfo("** Activity (menucliente) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Results go to the runtime first, which dispatches them to whatever is waiting; the hook
        // receives only the two codes, not the data.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and recreates every view wrapper.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Each permission is raised as its own activity_permissionresult event, carrying its name and
     * a flag that is true when its grant result equals 0. The two arrays are read in step, index
     * by index.
     */
    public void onRequestPermissionsResult(int requestCode,
    		String permissions[], int[] grantResults) {
    	for (int i = 0;i < permissions.length;i++) {
    		Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
    		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    	}
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection. Any failure,
     * including a missing class, is rethrown unchecked and stops the create.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltestata = null;
public anywheresoftware.b4a.objects.LabelWrapper _presazienda = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3psw = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1psw = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1ok = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2an = null;
public anywheresoftware.b4a.objects.IME _ime1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmenuprincipale = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltestatadistinta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butbodinoetic = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butbodinospedizioni = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonuserpsw = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtbodinodescr = null;
/**
 * _sidoppi and _nodoppi are set to 1 and 2 in _globals; _sidoppi is stored as the list mode when
 * the duplicates button is pressed.
 */
public static int _sidoppi = 0;
public static int _nodoppi = 0;
public anywheresoftware.b4a.objects.LabelWrapper _labelnumitem = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnhelp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2menu = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxqta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonfinetestata = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextdescr = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtnentrate = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtnuscite = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtninventario = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtncliente = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtnfornitore = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtclifor = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeldescr = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbordo = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeldataarchivi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmagazzino = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmagazzino = null;
public b4a.example3.customlistview _clvmagazzini = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * True while the warehouse list is open only to view a warehouse, set by
 * _butvisualmagazzino_click. False when the list is choosing a warehouse for the header.
 */
public static boolean _sceltamagazzino = false;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonquerymaga = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonfunzionipers = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonshowdistinta = null;
/**
 * Snapshot of the header and the rows, built by _buttonfinetestata_click and read by
 * CreaDistExcel. It holds the header keys plus item<n>, data<n> and qta<n> for each row n.
 */
public anywheresoftware.b4a.objects.collections.Map _zeilemap = null;
/**
 * Name of the list file. It starts as the text of edtclifor and gets .xlsx appended after
 * validation; it names both the copied template and the shared copy.
 */
public static String _nomefiledistinta = "";
/**
 * Name of the intermediate workbook written to the external root; CreaDistExcel sets it to
 * nometemporaneo.xlsx.
 */
public static String _nometemporaneo = "";
public static String _jinitialize = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btnclifor = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtnick = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblwait = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlwait = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butvisualmagazzino = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvisualmovimenti = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmagazzino2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtnsposta = null;
/**
 * Set just before the share intent starts; the next _activity_resume sees it and resets the form
 * through RientroIntent.
 */
public static boolean _rientrodaintent = false;
public anywheresoftware.b4a.objects.LabelWrapper _lblprimomag = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsecondomag = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsceltamag = null;
public b4a.example.dateutils _dateutils = null;
public dorriLin.it.main _main = null;
public dorriLin.it.starter _starter = null;
public dorriLin.it.codice _codice = null;
public dorriLin.it.showmovimenti _showmovimenti = null;
public dorriLin.it.showmagazzini _showmagazzini = null;
public dorriLin.it.showdistintaincorso _showdistintaincorso = null;
public dorriLin.it.showanagrafica _showanagrafica = null;
public dorriLin.it.showclifor _showclifor = null;
public dorriLin.it.acquistaversione _acquistaversione = null;
public dorriLin.it.camerabarcode _camerabarcode = null;
public dorriLin.it.parkeggio _parkeggio = null;
/**
 * Builds the xlsx list as a resumable state machine. Each resume call runs the switch from the
 * saved state until a Sleep or WaitFor returns, and the runtime calls resume again with the result
 * once that finishes. State -1 ends the run. The parent is passed as null; the fields reached
 * directly through it are static, so those accesses resolve to the class itself.
 */
public static class ResumableSub_CreaDistExcel extends BA.ResumableSub {
public ResumableSub_CreaDistExcel(dorriLin.it.menucliente parent) {
this.parent = parent;
}
dorriLin.it.menucliente parent;
/**
 * Loop bounds and all locals are fields so their values survive between resume calls.
 */
int limit33;
int step33;
de.torviro.XSSFWorkbookwrapper _xlsout = null;
int _numitems = 0;
boolean _success = false;
de.torviro.XLSSheetwrapper _sheet = null;
de.torviro.XSSFRowwrapper _row = null;
de.torviro.XSSFCellwrapper _cell = null;
int _n = 0;
int _lastr = 0;
int _i = 0;
String _barcode = "";
String _mydate = "";
String _myqta = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Shows the wait panel, then sleeps 1000 ms so the panel is drawn before the work starts. The
// first resume call returns to _creadistexcel at this point.
case 0:
this.state = 1;
parent.mostCurrent._lblwait.setText(BA.ObjectToCharSequence(" Attendere prego.."));
parent.mostCurrent._lblwait.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnlwait.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 19;
return;
case 19:
this.state = 1;
_xlsout = new de.torviro.XSSFWorkbookwrapper();
parent.mostCurrent._nometemporaneo = "nometemporaneo.xlsx";
_numitems = 0;
// numeroitems is the size of rawlist, which counts entries rather than rows; when it is missing, 0
// is used.
_numitems = (int)(BA.ObjectToNumber(parent.mostCurrent._zeilemap.GetDefault("numeroitems",0)));
// the template is copied next to the list file and then filled in
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, anywheresoftware.b4a.keywords.Common.File.CopyAsync(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"templateoriginale.xlsx",parent.mostCurrent._starter._dbfiledir,parent.mostCurrent._nomefiledistinta));
// Resumes in state 20 once the copy raises complete; result[0] is its success flag.
this.state = 20;
return;
case 20:
this.state = 1;
_success = (Boolean) result[0];
// Opens the copied template. The XLSW prefix routes the workbook's Written event to _xlsw_written.
_xlsout.Initialize(processBA,"XLSW",anywheresoftware.b4a.keywords.Common.File.Combine(parent.mostCurrent._starter._dbfiledir,parent.mostCurrent._nomefiledistinta));
// Header values go into sheet row index 1 of the first sheet: sender in column 0, first warehouse
// in column 1, second warehouse in column 3. Column 4 is picked here and filled in states 1 to 5.
_sheet = _xlsout.getSheetAt(0);
_row = new de.torviro.XSSFRowwrapper();
_row = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.torviro.XSSFRowwrapper(), _sheet.getRow(1));
_cell = _row.getCell(0);
_cell.setStringCellValue(BA.ObjectToString(parent.mostCurrent._zeilemap.GetDefault("mittente","")));
_cell = _row.getCell(1);
// An absent first warehouse falls back to MAGAZZINO-1.
_cell.setStringCellValue(BA.ObjectToString(parent.mostCurrent._zeilemap.GetDefault("magazzino","MAGAZZINO-1")));
_cell = _row.getCell(3);
_cell.setStringCellValue(BA.ObjectToString(parent.mostCurrent._zeilemap.GetDefault("magazzino2","")));
_cell = _row.getCell(4);
// Leaves the switch; the while loop continues in state 1.
if (true) break;

case 1:
//if
this.state = 6;
// Column 4 gets the customer or supplier label, or the literal inventario for an inventory list.
if ((parent.mostCurrent._zeilemap.GetDefault("entusc","")).equals("inventario") == false) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_cell.setStringCellValue(BA.ObjectToString(parent.mostCurrent._zeilemap.GetDefault("clifor","")));
 if (true) break;

case 5:
this.state = 6;
_cell.setStringCellValue("inventario");
 if (true) break;

case 6:
this.state = 7;
_cell = _row.getCell(5);
// Column 5 gets the movement type, or inventario when it is absent; columns 6 and 7 get the
// description and date.
_cell.setStringCellValue(BA.ObjectToString(parent.mostCurrent._zeilemap.GetDefault("entusc","inventario")));
_cell = _row.getCell(6);
_cell.setStringCellValue(BA.ObjectToString(parent.mostCurrent._zeilemap.GetDefault("descrdist","")));
_cell = _row.getCell(7);
_cell.setStringCellValue(BA.ObjectToString(parent.mostCurrent._zeilemap.GetDefault("datadist","")));
_n = 0;
// Item rows start at sheet row index 5. _lastr advances only for rows that are actually filled.
_lastr = 5;
if (true) break;

case 7:
//for
this.state = 18;
step33 = 1;
// _i runs from 0 to numitems/bloccoitem inclusive, and the int cast truncates. With bloccoitem 3
// and 9 entries the limit is 3, so _i takes 0 to 3. item3 does not exist, reads as empty and is
// skipped in state 10. With 10 entries the limit is also 3.
limit33 = (int) (_numitems/(double)parent.mostCurrent._starter._bloccoitem);
_i = 0 ;
this.state = 21;
if (true) break;

case 9:
this.state = 10;
// A row is created at _lastr for every index, including one with an empty barcode. Since _lastr is
// not advanced in that case, the next index targets the same row number.
_row = _sheet.createRow(_lastr);
_barcode = BA.ObjectToString(parent.mostCurrent._zeilemap.GetDefault("item"+BA.NumberToString(_i),""));
_mydate = BA.ObjectToString(parent.mostCurrent._zeilemap.GetDefault("data"+BA.NumberToString(_i),""));
_myqta = BA.ObjectToString(parent.mostCurrent._zeilemap.GetDefault("qta"+BA.NumberToString(_i),""));
 if (true) break;

case 10:
//if
this.state = 17;
// Rows with an empty barcode get no cells.
if ((_barcode).equals("") == false) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Filled columns: 0 date, 1 barcode, 2 quantity, 5 customer or supplier code, 6 company name.
// Column 3 gets the description only when it is found.
_cell = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.torviro.XSSFCellwrapper(), _row.createCell(0));
_cell.setStringCellValue(_mydate);
_cell = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.torviro.XSSFCellwrapper(), _row.createCell(1));
_cell.setStringCellValue(_barcode);
_cell = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.torviro.XSSFCellwrapper(), _row.createCell(2));
_cell.setStringCellValue(_myqta);
_cell = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.torviro.XSSFCellwrapper(), _row.createCell(6));
_cell.setStringCellValue(BA.ObjectToString(parent.mostCurrent._zeilemap.GetDefault("ragsocclifor","")));
_cell = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.torviro.XSSFCellwrapper(), _row.createCell(5));
_cell.setStringCellValue(BA.ObjectToString(parent.mostCurrent._zeilemap.GetDefault("codclifor","")));
// Looks up the barcode through codice. A result of -1 means not found and leaves column 3 empty.
_n = parent.mostCurrent._codice._cercadescrizioneart(mostCurrent.activityBA,_barcode);
if (true) break;

case 13:
//if
this.state = 16;
if (_n!=-1) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_cell = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.torviro.XSSFCellwrapper(), _row.createCell(3));
// The description is read from starter's _lisana two entries after the index that the lookup
// returned.
_cell.setStringCellValue(BA.ObjectToString(parent.mostCurrent._starter._lisana.Get(_n+2)));
 if (true) break;

case 16:
this.state = 17;
_lastr = _lastr+1;
 if (true) break;

case 17:
this.state = 22;
 if (true) break;

case 18:
this.state = -1;
// Writes the finished workbook to the external root under the temporary name, then sleeps 300 ms
// before the sub ends in state 23.
_xlsout.write2(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),parent.mostCurrent._nometemporaneo);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,300);
this.state = 23;
return;
case 23:
this.state = -1;
if (true) break;

case 21:
this.state = 18;
// Loop test: with a positive step, the loop continues to state 9 while _i <= limit33; otherwise it
// goes to the write in state 18.
if ((step33 > 0 && _i <= limit33) || (step33 < 0 && _i >= limit33)) this.state = 9;
if (true) break;

case 22:
this.state = 21;
// Advances _i by the step and returns to the test in state 21.
_i = (0 + _i + step33);
if (true) break;
}
}}
}
/**
 * Runs when the screen resumes after the share intent. It confirms the end with a message box,
 * then clears the starter's list markers and every header field and starts a new list. The flag is
 * cleared first, so a second resume while the box is open does not start another run.
 */
public static class ResumableSub_RientroIntent extends BA.ResumableSub {
public ResumableSub_RientroIntent(dorriLin.it.menucliente parent) {
this.parent = parent;
}
dorriLin.it.menucliente parent;
int _resultf = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent._rientrodaintent = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._edtnick.setText(BA.ObjectToCharSequence(""));
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Operazione conclusa."),BA.ObjectToCharSequence(""),"ok","","",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
// Suspends until the message box reports msgbox_result; result[0] then holds the button pressed.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_resultf = (Integer) result[0];
// Both starter markers become -1, so the header panel check in _activity_resume, which needs
// rawfounded above 0, fails on later resumes.
parent.mostCurrent._starter._rawcontinue = -1;
parent.mostCurrent._starter._rawfounded = -1;
parent.mostCurrent._labelnumitem.setText(BA.ObjectToCharSequence("righe: 0"));
parent.mostCurrent._edittextdescr.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._edtclifor.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._edtnick.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._btnmagazzino.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._rbtnentrate.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._rbtncliente.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._rbtnfornitore.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._rbtninventario.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._rbtnuscite.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnclifor.setText(BA.ObjectToCharSequence(""));
// Starts a new list through codice with true, then hides the second warehouse row again.
parent.mostCurrent._codice._nuovadistinta(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);
_hidesecmag();
if (true) break;
}
}}
}
/**
 * Runs after the workbook write. It updates the daily and total list counters in the parameter map
 * and saves the map, copies the temporary workbook into the provider's shared folder under the
 * list name, tells the user, and opens a SEND intent for the file. _success and _info come from
 * the event, and _success is later overwritten by the copy result.
 */
public static class ResumableSub_XLSW_Written extends BA.ResumableSub {
public ResumableSub_XLSW_Written(dorriLin.it.menucliente parent,boolean _success,String _info) {
this.parent = parent;
this._success = _success;
this._info = _info;
}
dorriLin.it.menucliente parent;
String _mydate = "";
String _d = "";
int _f = 0;
int _g = 0;
String _a = "";
boolean _success;
String _info;
int _result = 0;
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_mydate = "";
// The date format is process-wide. It is set here to match the format stored under quann, and
// _buttonfinetestata_click restores this same format after its own use.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
_mydate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_d = BA.ObjectToString(parent.mostCurrent._starter._mapparam.GetDefault((Object)("quann"),(Object)("")));
if (true) break;

case 1:
//if
this.state = 6;
// The comparison is on formatted strings, so the stored date must use the same format as today's.
if ((_mydate).equals(_d) == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
// daily counter restarts on a new day
parent.mostCurrent._starter._mapparam.Put((Object)("mnajft"),(Object)(0));
 if (true) break;

case 6:
this.state = -1;
// mnajft counts today's lists and mnajftott counts all lists. Both increase by one and are saved
// with today's date, and _edtnick_textchanged reads mnajftott to number the next file.
_f = (int)(BA.ObjectToNumber(parent.mostCurrent._starter._mapparam.GetDefault((Object)("mnajft"),(Object)(0))));
_g = (int)(BA.ObjectToNumber(parent.mostCurrent._starter._mapparam.GetDefault((Object)("mnajftott"),(Object)(0))));
_f = (int) (_f+1);
_g = (int) (_g+1);
parent.mostCurrent._starter._mapparam.Put((Object)("mnajft"),(Object)(_f));
parent.mostCurrent._starter._mapparam.Put((Object)("mnajftott"),(Object)(_g));
parent.mostCurrent._starter._mapparam.Put((Object)("quann"),(Object)(_mydate));
// The parameter map is saved to the parameter file before the copy starts.
anywheresoftware.b4a.keywords.Common.File.WriteMap(parent.mostCurrent._starter._dbfiledir,parent.mostCurrent._starter._parammaga,parent.mostCurrent._starter._mapparam);
// Suspends until the copy raises complete; result[0] is its success flag.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(anywheresoftware.b4a.keywords.Common.File.CopyAsync(processBA,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),parent.mostCurrent._nometemporaneo,parent.mostCurrent._starter._provider._sharedfolder,parent.mostCurrent._nomefiledistinta)));
this.state = 7;
return;
case 7:
this.state = -1;
_success = (Boolean) result[0];
_a = "";
_a = ""+anywheresoftware.b4a.keywords.Common.CRLF;
_a = _a+"Il file è pronto per essere inviato."+anywheresoftware.b4a.keywords.Common.CRLF;
_a = _a+"\t"+anywheresoftware.b4a.keywords.Common.CRLF+"Con il prossimo passaggio, seleziona l'app che vuoi utilizzare"+anywheresoftware.b4a.keywords.Common.CRLF;
// The message shows the file name between line breaks.
_a = _a+"per inviare il file "+anywheresoftware.b4a.keywords.Common.CRLF+""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent.mostCurrent._nomefiledistinta)+anywheresoftware.b4a.keywords.Common.CRLF+"al gestore di Demoware Magazzino."+anywheresoftware.b4a.keywords.Common.CRLF;
parent.mostCurrent._lblwait.setText(BA.ObjectToCharSequence(""));
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_a),BA.ObjectToCharSequence("file "+parent.mostCurrent._nomefiledistinta),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 8;
return;
case 8:
this.state = -1;
_result = (Integer) result[0];
parent.mostCurrent._pnlwait.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Set before launching the share, so the next resume of this screen resets the form.
parent._rientrodaintent = anywheresoftware.b4a.keywords.Common.True;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_in.SetType("text/plain");
// The stream extra carries a content uri for the list file taken from the provider, not a file
// path.
_in.PutExtra("android.intent.extra.STREAM",(Object)(parent.mostCurrent._starter._provider._getfileuri(parent.mostCurrent._nomefiledistinta)));
// grant read access to the shared file uri
_in.setFlags((int) (1));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
if (true) break;
}
}}
}
/**
 * Loads the Menu layout into the view wrappers, stretches the main panel to the full screen, fills
 * in texts and sets the upgrade button from the authorization state. A value equal to _acquistato
 * disables the button, _periododiprova keeps it enabled with the trial text, and any other value
 * keeps the upgrade prompt. _activity_resume repeats the same block, so the button is refreshed on
 * every return.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _auth = 0;
mostCurrent._activity.LoadLayout("Menu",mostCurrent.activityBA);
mostCurrent._panelmenuprincipale.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panelmenuprincipale.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panelmenuprincipale.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._panelmenuprincipale.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labelnumitem.setText(BA.ObjectToCharSequence("numero righe in distinta: 0"));
// Shows the archive date from the dataagg parameter, or nothing when it is absent.
mostCurrent._labeldataarchivi.setText(BA.ObjectToCharSequence("Magazzino del "+BA.ObjectToString(mostCurrent._starter._mapparam.GetDefault((Object)("dataagg"),(Object)("")))));
mostCurrent._butbodinoetic.setText(BA.ObjectToCharSequence("Leggi barcode e inserisce in Distinta"));
mostCurrent._butbodinospedizioni.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butbodinospedizioni.setText(BA.ObjectToCharSequence("Passa alla versione professional"));
_auth = mostCurrent._codice._testautorizzazione(mostCurrent.activityBA);
if (_auth==mostCurrent._starter._acquistato) { 
mostCurrent._butbodinospedizioni.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butbodinospedizioni.setText(BA.ObjectToCharSequence("Versione professional"));
 };
if (_auth==mostCurrent._starter._periododiprova) { 
mostCurrent._butbodinospedizioni.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butbodinospedizioni.setText(BA.ObjectToCharSequence("Versione professional in prova"));
 };
_hidesecmag();
mostCurrent._buttonfinetestata.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"avanti2.png").getObject());
mostCurrent._buttonuserpsw.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonuserpsw.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"avanti2.png").getObject());
mostCurrent._edtbodinodescr.setTextSize((float) (14));
mostCurrent._labeldescr.setLeft((int) (mostCurrent._pnlbordo.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
mostCurrent._labeldescr.setText(BA.ObjectToCharSequence("Premi uno dei primi tre bottoni per inserire le righe della distinta (articolo e quantità).\n\nAl termine premi la freccia bianca in basso e inserisci\ni dati riepilogativi della distinta.\nVerrà creato un file excel da inviare al gestore \ndi magazzino. \nPremi la \"i\" in basso a destra per altre info.\n"));
mostCurrent._btnhelp.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"info2.png").getObject());
// Sets starter's _siqta to true and _mybeep to false every time the screen is created.
mostCurrent._starter._siqta = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._starter._mybeep = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Back closes panels in a fixed priority: the sub menu first, then the warehouse list, then the
 * header panel, returning true each time so the key is consumed. With none of them open, or for
 * any other key, false is returned and HandleKeyDelayed finishes the activity on Back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// back closes the open sub panel instead of the activity
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._panelmenu.getVisible()) { 
mostCurrent._panelmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelmenuprincipale.setVisible(anywheresoftware.b4a.keywords.Common.True);
return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._panelmagazzino.getVisible()) { 
// Closing the warehouse list brings back the header's confirm button, which _bmagazzini hides.
mostCurrent._panelmagazzino.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonfinetestata.setVisible(anywheresoftware.b4a.keywords.Common.True);
return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._paneltestatadistinta.getVisible()) { 
mostCurrent._panelmenuprincipale.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._paneltestatadistinta.setVisible(anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
 }
 }
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on every return to the screen, including after create. It first starts the post-share reset
 * when flagged, shows the main panel, clears the anagrafica and view-warehouse flags and refreshes
 * the row count.
 */
public static String  _activity_resume() throws Exception{
int _auth = 0;
if (_rientrodaintent) { 
_rientrointent();};
mostCurrent._panelmenuprincipale.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._starter._anagraficaattivata = anywheresoftware.b4a.keywords.Common.False;
_sceltamagazzino = anywheresoftware.b4a.keywords.Common.False;
_visualbarcodes();
// When the barcode screen left rawcontinue equal to _singolomaga with rawfounded above 0, the
// header panel opens straight away, as if its button had been pressed.
if (mostCurrent._starter._rawcontinue==mostCurrent._starter._singolomaga && mostCurrent._starter._rawfounded>0) { 
_buttonuserpsw_click();
 };
// While the header panel is open, the customer or supplier button shows the company name stored in
// starter.
if (mostCurrent._paneltestatadistinta.getVisible()) { 
mostCurrent._btnclifor.setText(BA.ObjectToCharSequence(mostCurrent._starter._ragsocclifor));};
mostCurrent._butbodinospedizioni.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butbodinospedizioni.setText(BA.ObjectToCharSequence("Passa alla versione professional"));
_auth = mostCurrent._codice._testautorizzazione(mostCurrent.activityBA);
if (_auth==mostCurrent._starter._acquistato) { 
mostCurrent._butbodinospedizioni.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butbodinospedizioni.setText(BA.ObjectToCharSequence("Versione professional"));
 };
if (_auth==mostCurrent._starter._periododiprova) { 
mostCurrent._butbodinospedizioni.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butbodinospedizioni.setText(BA.ObjectToCharSequence("Versione professional in prova"));
 };
return "";
}
/**
 * Fills the warehouse list from values in the parameter map that start with MAGAZZINO- and shows
 * it over the header, hiding the confirm button until a choice is made. Values are tested, not
 * keys, in map order. With no match, a single MAGAZZINO-1 entry is offered. Each entry's value is
 * its own text, which is passed back to _clvmagazzini_itemclick.
 */
public static String  _bmagazzini() throws Exception{
String _a = "";
boolean _found = false;
mostCurrent._buttonfinetestata.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._clvmagazzini._clear();
_a = "";
_found = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._panelmagazzino.BringToFront();
{
final int step12 = 1;
final int limit12 = mostCurrent._starter._mapparam.getSize()-1;
for (int _i = 0; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = (0 + _i + step12) ) {
_a = BA.ObjectToString(mostCurrent._starter._mapparam.GetValueAt(_i));
if (_a.startsWith("MAGAZZINO-")) { 
mostCurrent._clvmagazzini._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _createlistitem(_a,mostCurrent._clvmagazzini._getbase().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(40)).getObject()),_a);
_found = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (anywheresoftware.b4a.keywords.Common.Not(_found)) { 
mostCurrent._clvmagazzini._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _createlistitem("MAGAZZINO-1",mostCurrent._clvmagazzini._getbase().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(40)).getObject()),"MAGAZZINO-1");
 };
mostCurrent._panelmagazzino.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Records which kind of party to choose, then opens the selection screen. With neither cliente nor
 * fornitore checked, only a toast appears.
 */
public static String  _btnclifor_click() throws Exception{
if (mostCurrent._rbtncliente.getChecked()) { 
mostCurrent._starter._testataclifor = "CLIENTE";};
if (mostCurrent._rbtnfornitore.getChecked()) { 
mostCurrent._starter._testataclifor = "FORNITORE";};
if (mostCurrent._rbtncliente.getChecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._rbtnfornitore.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("SELEZIONARE OPZIONE"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._showclifor.getObject());
 };
return "";
}
/**
 * Shows the help text in a message box with the info icon.
 */
public static String  _btnhelp_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _inputimg = null;
_inputimg = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"info2.png");
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("  CREA DISTINTA\nCon il bottone DISTINTA IN CORSO\ninserisci il codice articolo e la quantit\u00e0 movimentata.\n\nLa stessa cosa puoi fare con\nil bottone MAGAZZINO:\nseleziona l'articolo dall'anagrafica di magazzino.\n\nLa stessa cosa puoi fare con\nil bottone BARCODE:\nseleziona l'articolo \nleggendo il relativo barcode.\n\n  ANAGRAFICA\nInvia da pc a cellulare il file\nexcel \"anagrafica.xlsx\".\nPer inviare da pc a cellulare puoi usare\nWhatsApp Web,\nEmail,\nTelegram Web, etc.\n\nQuando sul cellulare ricevi il file \"anagrafica.xlsx\",\nscaricalo come scaricheresti qualsiasi altro file o video.\nL'anagrafica verr\u00e0 importata all'inizio, quando attivi MagaWapp.\n\n  INVIO DISTINTA\nQuando hai finito di creare la distinta sul cellulare, \npotrai scegliere Email, WhatsApp, Telegram, etc, per inoltrarla al gestore di Demoware Magazzino.\n\n  ALTRE FUNZIONI\nVisualizzazione magazzini e movimenti sono disponibili cliccando sull'icona in basso a sinistra.\n\nVisita il sito www.demoware.example per ulteriori dettagli\noppure scrivi a info@demoware.example\n"),BA.ObjectToCharSequence("Info"),"ok","","",_inputimg,processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btnmagazzino_click() throws Exception{
mostCurrent._lblsceltamag.setText(BA.ObjectToCharSequence("Seleziona Magazzino"));
_bmagazzini();
return "";
}
/**
 * The label text set here tells _clvmagazzini_itemclick which warehouse button receives the
 * choice.
 */
public static String  _btnmagazzino2_click() throws Exception{
mostCurrent._lblsceltamag.setText(BA.ObjectToCharSequence("Secondo Magazzino"));
_bmagazzini();
return "";
}
public static String  _btnvisualmovimenti_click() throws Exception{
mostCurrent._panelmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The movements screen needs the warehouse master file; without it the main panel returns with a
// toast.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._dbfiledir,mostCurrent._starter._anagmagazzino))) { 
mostCurrent._panelmenuprincipale.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Manca l'anagrafica di magazzino"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._showmovimenti.getObject());
 };
return "";
}
public static String  _butbodinocondoppioni_click() throws Exception{
// Stores _sidoppi, which _globals sets to 1, as the list mode before opening the scanner.
mostCurrent._starter._rawcontinue = _sidoppi;
_nuovalista();
return "";
}
public static String  _butbodinoetic_click() throws Exception{
// Stores starter's _singolo as the list mode; _nuovalista then checks authorization before opening
// the scanner.
mostCurrent._starter._rawcontinue = mostCurrent._starter._singolo;
_nuovalista();
return "";
}
public static String  _butbodinospedizioni_click() throws Exception{
// Opens the purchase screen; _activity_resume refreshes this button on return.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._acquistaversione.getObject());
return "";
}
public static String  _button2menu_click() throws Exception{
mostCurrent._panelmenuprincipale.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelmenu.BringToFront();
return "";
}
/**
 * Validates the header and, if every check passes, builds zeilemap and starts the excel export.
 * The checks run in this order: at least one entry in rawlist, a file name unchanged by codice's
 * _removespecial, two different warehouses for a move, then a movement type, a party type, a first
 * warehouse, a second warehouse for a move, and a nick of at least 2 characters. Each failure
 * shows a message and returns.
 */
public static String  _buttonfinetestata_click() throws Exception{
String _entusc = "";
String _cliFor = "";
if (mostCurrent._starter._rawlist.getSize()<1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("nessuna riga da inviare"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
// The file name comes from edtclifor, which _edtnick_textchanged fills; .xlsx is appended only
// after validation.
mostCurrent._nomefiledistinta = mostCurrent._edtclifor.getText();
if ((mostCurrent._codice._removespecial(mostCurrent.activityBA,mostCurrent._nomefiledistinta)).equals(mostCurrent._nomefiledistinta) == false) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Il nome del file non deve contenere caratteri speciali.\n Correggere il nome e proseguire"),BA.ObjectToCharSequence("NOME FILE ERRATO"),processBA);
return "";
 };
// The list date uses a long month name. The shared format is then set back to MM/dd/yyyy, which
// XLSW_Written relies on for its day comparison.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MMMM/yyyy");
String _mydate = "";
_mydate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
anywheresoftware.b4a.objects.collections.List _lista = new anywheresoftware.b4a.objects.collections.List();
_lista.Initialize();
mostCurrent._zeilemap.Initialize();
_entusc = "";
// Later checks override earlier ones, so inventory sets both values to inventario and a move sets
// both to sposta merce. Example: entrate checked with neither cliente nor fornitore leaves _cliFor
// empty, and the completeness check fails.
if (mostCurrent._rbtnentrate.getChecked()) { 
_entusc = "entrata";};
if (mostCurrent._rbtnuscite.getChecked()) { 
_entusc = "uscita";};
if (mostCurrent._rbtninventario.getChecked()) { 
_entusc = "inventario";};
if (mostCurrent._rbtnsposta.getChecked()) { 
_entusc = "sposta merce";};
_cliFor = "";
if (mostCurrent._rbtncliente.getChecked()) { 
_cliFor = "cliente";};
if (mostCurrent._rbtnfornitore.getChecked()) { 
_cliFor = "fornitore";};
if (mostCurrent._rbtninventario.getChecked()) { 
_cliFor = "inventario";};
if (mostCurrent._rbtnsposta.getChecked()) { 
_cliFor = "sposta merce";};
// This compares button texts. Two empty texts also count as equal, so a move with no warehouses
// chosen stops here.
if (mostCurrent._rbtnsposta.getChecked() && (mostCurrent._btnmagazzino.getText()).equals(mostCurrent._btnmagazzino2.getText())) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("per lo spostamento specificare 2 magazzini diversi"),BA.ObjectToCharSequence(" ATTENZIONE"),processBA);
return "";
 };
if (((_entusc).equals("") == false && (_cliFor).equals("") == false && (mostCurrent._btnmagazzino.getText()).equals("") == false) && (mostCurrent._rbtnsposta.getChecked() == false || (mostCurrent._btnmagazzino2.getText()).equals("") == false)) { 
if (mostCurrent._edtnick.getText().length()<2) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Inserisci il tuo nominativo"),BA.ObjectToCharSequence(" ATTENZIONE"),processBA);
 }else {
mostCurrent._paneltestatadistinta.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelmenuprincipale.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nomefiledistinta = mostCurrent._nomefiledistinta+".xlsx";
// With no party chosen, the code is cleared and a generic company name is used for cliente or
// fornitore.
if ((mostCurrent._btnclifor.getText()).equals("")) { 
mostCurrent._starter._codiceclifor = "";
if (mostCurrent._rbtncliente.getChecked()) { 
mostCurrent._starter._ragsocclifor = "Cliente Generico";};
if (mostCurrent._rbtnfornitore.getChecked()) { 
mostCurrent._starter._ragsocclifor = "Fornitore Generico";};
 };
// numeroitems stores entries, not rows; CreaDistExcel divides it by bloccoitem again.
mostCurrent._zeilemap.Put("numeroitems",mostCurrent._starter._rawlist.getSize());
mostCurrent._zeilemap.Put("datadist",_mydate);
mostCurrent._zeilemap.Put("descrdist",mostCurrent._edittextdescr.getText());
mostCurrent._zeilemap.Put("entusc",_entusc);
mostCurrent._zeilemap.Put("clifor",_cliFor);
mostCurrent._zeilemap.Put("ragsocclifor",mostCurrent._starter._ragsocclifor);
mostCurrent._zeilemap.Put("codclifor",mostCurrent._starter._codiceclifor);
mostCurrent._zeilemap.Put("nomefile",mostCurrent._edtclifor.getText());
mostCurrent._zeilemap.Put("mittente",mostCurrent._edtnick.getText());
mostCurrent._zeilemap.Put("magazzino",mostCurrent._btnmagazzino.getText());
mostCurrent._zeilemap.Put("magazzino2",mostCurrent._btnmagazzino2.getText());
// rawlist holds barcode, date and quantity as consecutive entries
{
// Walks rawlist in steps of bloccoitem and reads the three entries at each step into item<n>,
// data<n> and qta<n>. With bloccoitem 3 and 6 entries, _i takes 0 and 3, so rows 0 and 1 are
// written. Each block must hold at least three entries, since _i+2 is read.
final int step31 = mostCurrent._starter._bloccoitem;
final int limit31 = mostCurrent._starter._rawlist.getSize()-1;
int _line = 0;
for (int _i = 0; (step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31); _i = (0 + _i + step31) ) {
mostCurrent._zeilemap.Put("item"+BA.NumberToString(_line),mostCurrent._starter._rawlist.Get(_i));
mostCurrent._zeilemap.Put("data"+BA.NumberToString(_line),mostCurrent._starter._rawlist.Get(_i+1));
mostCurrent._zeilemap.Put("qta"+BA.NumberToString(_line),mostCurrent._starter._rawlist.Get(_i+2));
_line++;
 }
};
// Copies the first barcode into starter._barcode.
mostCurrent._starter._barcode = BA.ObjectToString(mostCurrent._zeilemap.GetDefault("item"+BA.NumberToString(0),""));
// Saves the nick so _buttonuserpsw_click can prefill it next time.
anywheresoftware.b4a.keywords.Common.File.WriteString(mostCurrent._starter._dbfiledir,"nick.txt",mostCurrent._edtnick.getText());
// Returns once the export reaches its first sleep. The rest runs later on resume, so the hide on
// the next line runs before the file exists.
_creadistexcel();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Per proseguire completare i dati mancanti"),BA.ObjectToCharSequence(" ATTENZIONE"),processBA);
 };
return "";
}
public static String  _buttonfunzionipers_click() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("\nNon hai funzioni personalizzate.\n\nLe funzioni personalizzate vengono realizzate su richiesta.\n\nContattateci per richiedere un preventivo specificando quali sono le vostre esigenze.\n\ninfo@demoware.example \ntel 000 0000000\n"),BA.ObjectToCharSequence("  PERSONALIZZAZIONI"),processBA);
mostCurrent._panelmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelmenuprincipale.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _buttonquerymaga_click() throws Exception{
// Hides the sub menu and opens the warehouse master screen.
mostCurrent._panelmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._showanagrafica.getObject());
return "";
}
public static String  _buttonshowdistinta_click() throws Exception{
// Hides the sub menu and opens the screen with the list in progress.
mostCurrent._panelmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._showdistintaincorso.getObject());
return "";
}
/**
 * Opens the header panel after resetting the first warehouse to MAGAZZINO-1 and the party index to
 * -1. With no entries in rawlist it only shows a toast. The nick is prefilled from nick.txt when
 * that file exists.
 */
public static String  _buttonuserpsw_click() throws Exception{
mostCurrent._btnmagazzino.setText(BA.ObjectToCharSequence("MAGAZZINO-1"));
if (mostCurrent._starter._rawlist.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("nessuna riga da inviare"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
mostCurrent._starter._indiceclifor = -1;
mostCurrent._paneltestatadistinta.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelmenuprincipale.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._dbfiledir,"nick.txt")) { 
mostCurrent._edtnick.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.File.ReadString(mostCurrent._starter._dbfiledir,"nick.txt")));
 };
return "";
}
/**
 * Builds the same list as _bmagazzini but in view mode: _sceltamagazzino is set, so a tap opens
 * the warehouse view screen instead of filling the header. The warehouse master file is required;
 * without it only a toast appears.
 */
public static String  _butvisualmagazzino_click() throws Exception{
String _a = "";
boolean _found = false;
mostCurrent._lblsceltamag.setText(BA.ObjectToCharSequence("Seleziona Magazzino"));
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._dbfiledir,mostCurrent._starter._anagmagazzino))) { 
mostCurrent._panelmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelmenuprincipale.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Manca l'anagrafica di magazzino"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_sceltamagazzino = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._clvmagazzini._clear();
_a = "";
_found = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._panelmagazzino.BringToFront();
{
final int step14 = 1;
final int limit14 = mostCurrent._starter._mapparam.getSize()-1;
for (int _i = 0; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = (0 + _i + step14) ) {
_a = BA.ObjectToString(mostCurrent._starter._mapparam.GetValueAt(_i));
if (_a.startsWith("MAGAZZINO-")) { 
mostCurrent._clvmagazzini._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _createlistitem(_a,mostCurrent._clvmagazzini._getbase().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(40)).getObject()),_a);
_found = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (anywheresoftware.b4a.keywords.Common.Not(_found)) { 
mostCurrent._clvmagazzini._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _createlistitem("MAGAZZINO-1",mostCurrent._clvmagazzini._getbase().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(40)).getObject()),"MAGAZZINO-1");
 };
mostCurrent._panelmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelmenuprincipale.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelmagazzino.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * In pick mode, the value goes to the second warehouse button when the list was opened by
 * _btnmagazzino2_click (label text Secondo Magazzino), otherwise to the first, and the confirm
 * button returns. In view mode, the value becomes starter's current warehouse and the view screen
 * opens. The mode flag is cleared in both cases.
 */
public static String  _clvmagazzini_itemclick(int _index,Object _value) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_sceltamagazzino)) { 
if ((mostCurrent._lblsceltamag.getText()).equals("Secondo Magazzino")) { 
mostCurrent._btnmagazzino2.setText(BA.ObjectToCharSequence(_value));}
else {
mostCurrent._btnmagazzino.setText(BA.ObjectToCharSequence(_value));};
mostCurrent._panelmagazzino.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonfinetestata.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._starter._magazzinocorrente = BA.ObjectToString(_value);
mostCurrent._panelmagazzino.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._showmagazzini.getObject());
 };
_sceltamagazzino = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Starts the export state machine with a null parent. resume runs synchronously up to the first
 * Sleep and then returns here.
 */
public static void  _creadistexcel() throws Exception{
ResumableSub_CreaDistExcel rsub = new ResumableSub_CreaDistExcel(null);
rsub.resume(processBA, null);
}
/**
 * Empty handler named after the complete event that the state machines wait for.
 */
public static void  _complete(boolean _res) throws Exception{
}
/**
 * Builds one warehouse list entry: a panel of the given size with a 30 dip label at the top
 * showing the text, both in the same orange. The 70 percent width set first is replaced by
 * SetLayoutAnimated with zero duration.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistitem(String _s,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_p = mostCurrent._xui.CreatePanel(processBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(255,148,0));
_p.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,BA.NumberToString(0));
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(255,148,0));
_p.SetLayoutAnimated(0,0,0,_width,_height);
_p.AddView((android.view.View)(_lbl.getObject()),0,0,_width,anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
_lbl.setText(BA.ObjectToCharSequence(_s));
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.getObject()));
}
/**
 * Proposes a file name from the total list count and the nick: the count plus one, zero-padded to
 * four digits, and the first two characters of the nick. Example: mnajftott 7 with nick Abcde
 * gives distinta-Ab-0008. A count of 12344 gives 12345 with no padding, and a one-character nick
 * is used as is.
 */
public static String  _edtnick_textchanged(String _old,String _new) throws Exception{
String _t = "";
String _d = "";
_t = BA.NumberToString((int) (BA.ObjectToNumber(mostCurrent._starter._mapparam.GetDefault((Object)("mnajftott"),(Object)(0))))+1);
if (_t.length()<4) { 
_t = "0"+_t;};
if (_t.length()<4) { 
_t = "0"+_t;};
if (_t.length()<4) { 
_t = "0"+_t;};
_d = mostCurrent._edtnick.getText();
if (_d.length()>2) { 
_d = _d.substring((int) (0),(int) (2));};
mostCurrent._edtclifor.setText(BA.ObjectToCharSequence("distinta-"+_d+"-"+_t));
return "";
}
/**
 * Replaces every view wrapper with a fresh, uninitialized one and resets this screen's static
 * values, so each new instance starts clean before activity_create loads the layout.
 */
public static String  _globals() throws Exception{
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnltestata = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._presazienda = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label3psw = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittext1psw = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button1ok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button2an = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ime1 = new anywheresoftware.b4a.objects.IME();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelmenuprincipale = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltestatadistinta = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._butbodinoetic = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butbodinospedizioni = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonuserpsw = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edtbodinodescr = new anywheresoftware.b4a.objects.EditTextWrapper();
_sidoppi = 1;
_nodoppi = 2;
mostCurrent._labelnumitem = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnhelp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2menu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._checkboxqta = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._buttonfinetestata = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittextdescr = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._rbtnentrate = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtnuscite = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtninventario = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtncliente = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtnfornitore = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._edtclifor = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._labeldescr = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlbordo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labeldataarchivi = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnmagazzino = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelmagazzino = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._clvmagazzini = new b4a.example3.customlistview();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_sceltamagazzino = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._buttonquerymaga = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonfunzionipers = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonshowdistinta = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._zeilemap = new anywheresoftware.b4a.objects.collections.Map();
_nomefiledistinta = "";
_nometemporaneo = "";
_jinitialize = "";
mostCurrent._btnclifor = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtnick = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblwait = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlwait = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._butvisualmagazzino = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnvisualmovimenti = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmagazzino2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rbtnsposta = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rientrodaintent = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lblprimomag = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsecondomag = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsceltamag = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Single-warehouse mode: the first label gets its default text back, and the second warehouse
 * label and button are hidden with the button text cleared.
 */
public static String  _hidesecmag() throws Exception{
mostCurrent._lblprimomag.setText(BA.ObjectToCharSequence("magazzino interessato"));
mostCurrent._lblsecondomag.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnmagazzino2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnmagazzino2.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _lblwait_click() throws Exception{
return "";
}
public static String  _menuprincipale_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._camerabarcode.getObject());
return "";
}
/**
 * Asks codice whether one more operation is allowed for the current row count, which is entries
 * divided by bloccoitem. If so, it hides the main panel and opens the barcode screen; otherwise it
 * shows starter's _mes1 under a basic-version title.
 */
public static String  _nuovalista() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._codice._operazioneautorizzata(mostCurrent.activityBA,(int) (mostCurrent._starter._rawlist.getSize()/(double)mostCurrent._starter._bloccoitem)))) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._mes1),BA.ObjectToCharSequence("VERSIONE BASIC"),processBA);
 }else {
mostCurrent._panelmenuprincipale.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._camerabarcode.getObject()));
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _rbtncliente_checkedchange(boolean _checked) throws Exception{
// Checking cliente shows the generic customer name until a real one is chosen.
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btnclifor.setText(BA.ObjectToCharSequence("Cliente Generico"));};
return "";
}
public static String  _rbtnentrate_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
_hidesecmag();};
return "";
}
public static String  _rbtnfornitore_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btnclifor.setText(BA.ObjectToCharSequence("Fornitore Generico"));};
return "";
}
public static String  _rbtninventario_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
_hidesecmag();};
return "";
}
/**
 * Only the move type shows the second warehouse row; entrate, uscite and inventario hide it again.
 */
public static String  _rbtnsposta_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
_showsecmag();};
return "";
}
public static String  _rbtnuscite_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
_hidesecmag();};
return "";
}
public static void  _rientrointent() throws Exception{
ResumableSub_RientroIntent rsub = new ResumableSub_RientroIntent(null);
rsub.resume(processBA, null);
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Turns the first warehouse label into the source label and reveals the second warehouse row. The
 * button text is left as it is, already cleared by any earlier _hidesecmag.
 */
public static String  _showsecmag() throws Exception{
mostCurrent._lblprimomag.setText(BA.ObjectToCharSequence("sposta dal"));
mostCurrent._lblprimomag.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblsecondomag.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmagazzino2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Opens the barcode screen directly, without the authorization check that _nuovalista makes.
 */
public static String  _storico_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._camerabarcode.getObject());
return "";
}
/**
 * Shows the row count as entries divided by bloccoitem as a double; for example, 9 entries with
 * bloccoitem 3 give 3.
 */
public static String  _visualbarcodes() throws Exception{
mostCurrent._labelnumitem.setText(BA.ObjectToCharSequence("numero righe in distinta: "+BA.NumberToString(mostCurrent._starter._rawlist.getSize()/(double)mostCurrent._starter._bloccoitem)));
return "";
}
/**
 * Entry point for the workbook's Written event; starts the state machine with the event's success
 * flag and info.
 */
public static void  _xlsw_written(boolean _success,String _info) throws Exception{
ResumableSub_XLSW_Written rsub = new ResumableSub_XLSW_Written(null,_success,_info);
rsub.resume(processBA, null);
}
}

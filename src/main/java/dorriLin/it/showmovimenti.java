/*
 * Shows a scrolling list of records read from the flat list starter._lisanaxx, with a collapsing
 * header, a text filter and a detail dialog for each row. Android lifecycle callbacks set up a
 * per-process BA and a per-activity BA, wait for the first layout, and then raise activity_create
 * and activity_resume into the static event subs further down. Timer1 starts on create, ticks
 * once, asks codice to fill the list, and then _creavistadistinta walks the list record by record,
 * adding rows to _clv3. The static flags _richiestastop and _richiestafiltro let click handlers
 * end a running walk at its next check. Most subs reach the views through mostCurrent.
 */
package dorriLin.it;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;

import java.lang.ref.WeakReference;

/**
 * Lifecycle callbacks forward into the BA event system. Static state is shared by every instance
 * in the process, so an old and a new instance can briefly coexist, and most callbacks check
 * mostCurrent before acting.
 */
public class showmovimenti extends Activity implements B4AActivity{
	/**
	 * The static subs reach views through this instance. It is set in onCreate and onResume and
	 * cleared in onPause unless dontPause is set, so a static sub running while the activity is
	 * paused can see null.
	 */
	public static showmovimenti mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero width. Each onCreate resets it to false so the new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, and is passed to
	 * that event as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached subExists result for activity_keypress. Null means it has not been looked up yet, so
     * the lookup runs only on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
    /**
     * Makes this instance current and either creates the process BA or finishes an older instance.
     * It then sets up an untitled full-screen window holding an empty BALayout and hands off to
     * WaitForLayout, so no activity event is raised until the first layout is done.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            // Created only once per process and reused by later instances, so the hook table and
            // the device scale are set here and nowhere else.
            processBA = new BA(this.getApplicationContext(), null, null, "dorriLin.it", "dorriLin.it.showmovimenti");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The previous instance is finished only while it is still referenced and is a
			// different object from this one.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (showmovimenti).");
				p.finish();
			}
		}
        // The process stays marked paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is why this step comes
		// ahead of creating the layout.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Drops the shared activity BA reference so the previous instance's BA is not used before
        // afterFirstLayout stores a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is also handed to startFromActivity, and the first 5 ms poll is posted here only when
        // that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then copies the measured size
	 * into its layout params and runs afterFirstLayout once. It stops early if the layout was
	 * already handled or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view has not been measured yet, so the check is posted again
			// rather than run against an empty size.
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
	 * Builds the per-activity BA and resets view ids. It then raises the shell, globals and create
	 * events in that order and resumes the activity, returning early if a newer instance has
	 * become mostCurrent.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "dorriLin.it", "dorriLin.it.showmovimenti");
        
        // Held weakly in the shared process BA, so other code can reach this activity's BA without
        // keeping the activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first create of the process, while CREATE is
        // raised every time and receives both BA objects and the wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "dorriLin.it.showmovimenti", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before globals, and both come before activity_create, because
        // _activity_create uses _timer1 and the view wrappers these calls create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (showmovimenti) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because another instance may have become mostCurrent while activity_create
		// ran.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (showmovimenti) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt through reflection, so menu items added
        // during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items in insertion order. The list is created lazily and stays null when no
	 * item is ever added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no item was added means no options menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are placed in the action bar. The reflective call is
                    // made only on API 11 and above.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lower-cased with BA.cul, so an item whose event name is "Save"
            // raises "save_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only this item id is routed to activity_actionbarhomeclick; every other item gets the
    // default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook runs but its result is ignored, and the menu is always allowed to show.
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
       // The event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
 }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Raises "<eventName>_click" with the item title as the sender and reports the click as
		 * handled.
		 */
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return showmovimenti.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks get the first chance at every key, and a true result consumes the key.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above the back key is consumed at once and activity_keypress runs
            // later from the handler queue. Any finish it causes therefore happens after this
            // callback has returned.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
			    // Other keys raise the event synchronously and are consumed only when runDirectly
			    // returns true.
			    if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress either when posted, with kc set beforehand, or directly with a
	 * given key code.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean ret = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as handled, the same as True.
			if (ret == null || ret == true)
				return true;
			// the sub returned False: the back key closes the activity
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // Same rule as activity_keypress: null or True consumes the key, and False falls
            // through to the default handling.
            if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Makes later getIntent calls return this new intent rather than the one that started the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity stays null until afterFirstLayout has run, so a pause during startup raises no
        // event.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (showmovimenti) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (showmovimenti) Pause event (activity is not paused). **");
        // activity_pause receives the finishing state as its userclosed argument.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted by onResume so that activity_resume runs after the lifecycle callback, and only if
     * the same instance is still mostCurrent when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            showmovimenti mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (showmovimenti) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      // processBA receives the result first; hooks then get only the request and result codes, not
      // the intent.
      processBA.onActivityResult(requestCode, resultCode, data);
      processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, carrying the permission name and
     * a flag that is true when its grant result is 0. For example, two requested permissions
     * produce two events.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] res = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, res);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection. Any failure,
     * including a missing class, is rethrown as a RuntimeException and stops activity creation.
     */
    public static void initializeProcessGlobals() {
         try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Created in _process_globals. _activity_create gives it a 1000 ms interval and enables it, and
 * each tick disables it again, so it fires once per enable.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
/**
 * When true at a loop check in ResumableSub_CreaVistaDistinta, the walk ends. _pnltop_click sets
 * it and the LblSearch2 search clears it.
 */
public static boolean _richiestafiltro = false;
/**
 * When true at a loop check, the walk resets it to false and ends, so one request ends only one
 * walk.
 */
public static boolean _richiestastop = false;
public Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelp = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _pnltop = null;
public B4XViewWrapper _lblheader = null;
public dorriLin.it.clvheader _clvheader1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public b4a.example3.customlistview _clv3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labdettaglio = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labsearch = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelclessidra = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsearch = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtfiltro = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsearch2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtmovimento = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblentermov = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmovimento = null;
public anywheresoftware.b4a.objects.LabelWrapper _labcommuta = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtcodart = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcodart = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblwait = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlwait = null;
public b4a.example.dateutils _dateutils = null;
public dorriLin.it.main _main = null;
public dorriLin.it.starter _starter = null;
public dorriLin.it.codice _codice = null;
public dorriLin.it.menucliente _menucliente = null;
public dorriLin.it.showmagazzini _showmagazzini = null;
public dorriLin.it.showdistintaincorso _showdistintaincorso = null;
public dorriLin.it.showanagrafica _showanagrafica = null;
public dorriLin.it.showclifor _showclifor = null;
public dorriLin.it.acquistaversione _acquistaversione = null;
public dorriLin.it.camerabarcode _camerabarcode = null;
public dorriLin.it.parkeggio _parkeggio = null;
/**
 * Starts Timer1 at 1000 ms and loads the movimentiincorso layout. It ties _clvheader1 to _pnltop
 * and _clv3 with a 150 dip maximum header height at full screen size, sets the header texts,
 * initializes the shared list and runs a first _creavistadistinta pass.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_timer1.Initialize(processBA,"Timer1",1000);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.LoadLayout("movimentiincorso",mostCurrent.activityBA);
mostCurrent._clvheader1._initialize(mostCurrent.activityBA,showmovimenti.getObject(),"CLVHeader1",mostCurrent._pnltop,mostCurrent._clv3);
mostCurrent._clvheader1._maxheaderheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(150);
mostCurrent._clvheader1._resize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._label2.setText(BA.ObjectToCharSequence("Quantità"));
mostCurrent._lblheader.setText(BA.ObjectToCharSequence("Movimenti"));
mostCurrent._edtcodart.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labcommuta.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Initialize leaves the shared list empty, so the first pass adds no rows. Rows appear only when
// Timer1's load finishes and starts a new pass.
mostCurrent._starter._lisanaxx.Initialize();
_creavistadistinta();
// The first pass returns at its 200 ms Sleep, so this runs before that pass reaches its end, where
// _labelclessidra is hidden only if Timer1 is disabled.
mostCurrent._labelclessidra.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Back with the search panel open closes the panel and returns True, which consumes the key. Any
 * other key, or back with the panel closed, returns False, and in HandleKeyDelayed that lets the
 * back key finish the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._pnlsearch.getVisible()) { 
mostCurrent._pnlsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Forwards each scroll offset of _clv3 to _clvheader1.
 */
public static String  _clv3_scrollchanged(int _offset) throws Exception{
mostCurrent._clvheader1._scrollchanged(_offset);
return "";
}
/**
 * Scales the header texts and fades their green background with the header height. At percentage 1
 * the header text size is 40 and alpha is 0; at 0.5 it is 30 with alpha (int)127.5 = 127; at 0 it
 * is 20 with alpha 255.
 */
public static String  _clvheader1_updateheaderheight(int _newheight,float _percentageofmaxheight) throws Exception{
// The image height follows the header only when the header is at its full maximum height.
if (_percentageofmaxheight==1) { 
mostCurrent._imageview1.setHeight(_newheight);};
mostCurrent._lblheader.SetLayoutAnimated(0,0,0,mostCurrent._pnltop.getWidth(),mostCurrent._pnltop.getHeight());
mostCurrent._lblheader.setTextSize(20+20*_percentageofmaxheight);
mostCurrent._lblheader.setColor(B4XViewWrapper.XUI.Color_ARGB((int) ((1-_percentageofmaxheight)*255),0,100,0));
mostCurrent._labelp.SetLayoutAnimated(0,0,0,mostCurrent._pnltop.getWidth(),mostCurrent._pnltop.getHeight());
mostCurrent._labelp.setTextSize(8+8*_percentageofmaxheight);
mostCurrent._labelp.setColor(B4XViewWrapper.XUI.Color_ARGB((int) ((1-_percentageofmaxheight)*255),0,100,0));
mostCurrent._labelclessidra.setTextSize(10+10*_percentageofmaxheight);
mostCurrent._labelclessidra.setColor(B4XViewWrapper.XUI.Color_ARGB((int) ((1-_percentageofmaxheight)*255),0,100,0));
mostCurrent._label2.SetLayoutAnimated(0,0,0,mostCurrent._pnltop.getWidth(),mostCurrent._pnltop.getHeight());
mostCurrent._label2.setTextSize(8+8*_percentageofmaxheight);
mostCurrent._label2.setColor(B4XViewWrapper.XUI.Color_ARGB((int) ((1-_percentageofmaxheight)*255),0,100,0));
// Keeps the search field and its label on the bottom edge of the top panel as the panel's height
// changes.
mostCurrent._edittext1.setTop(mostCurrent._pnltop.getHeight()-mostCurrent._edittext1.getHeight());
mostCurrent._labsearch.setTop(mostCurrent._pnltop.getHeight()-mostCurrent._labsearch.getHeight());
return "";
}
// each movement is a record of consecutive fields in starter.lisAnaxx, starting at _indice
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistitem(int _indice,int _width,int _height) throws Exception{
// Builds one row for the record that starts at _indice in the shared list and returns its panel,
// sized by the caller.
B4XViewWrapper _p = null;
String _s1 = "";
String _s2 = "";
CSBuilder _b = null;
_p = mostCurrent._xui.CreatePanel(processBA,"pnlrow");
_p.SetLayoutAnimated(0,0,0,_width,_height);
// LoadLayout binds this row's views to _label1 and _labdettaglio, so each call points them at the
// newest row before they are filled below.
_p.LoadLayout("CellItemMov",mostCurrent.activityBA);
mostCurrent._starter._anagraficaattivata = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._edittext1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext1.setTop(mostCurrent._pnltop.getHeight()-mostCurrent._edittext1.getHeight());
mostCurrent._labsearch.setTop(mostCurrent._pnltop.getHeight()-mostCurrent._labsearch.getHeight());
// Shows field 0, a line break, then fields 1 and 5 joined by a space.
mostCurrent._label1.setText(BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_indice))+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_indice+1))+" "+BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_indice+5))));
// Both tags hold the record's start index, which Label1_Click reads back to find the record.
mostCurrent._labdettaglio.setTag(_indice);
mostCurrent._label1.setTag(_indice);
// Fields 2 and 3 are trimmed only for the emptiness tests; the displayed text uses the untrimmed
// values.
_s1 = BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_indice+2)).trim();
_s2 = BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_indice+3)).trim();
_b = new CSBuilder();
_b.Initialize().Color(Colors.Red).Append(BA.ObjectToCharSequence("uscita \n"+BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_indice+3)))).Pop().PopAll();
// When both fields are non-empty, the red uscita text set second replaces the entrata text. When
// both are empty, the label keeps the text from the row layout.
if ((_s1).equals("") == false) { 
mostCurrent._labdettaglio.setText(BA.ObjectToCharSequence("entrata \n"+BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_indice+2))));};
if ((_s2).equals("") == false) { 
mostCurrent._labdettaglio.setText(BA.ObjectToCharSequence(_b.getObject()));};
if (true) return AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup)(_p.getObject()));
return null;
}
/**
 * Starts a new walk on every call. A walk that is already sleeping is not touched and ends only at
 * a flag check or at its loop limit.
 */
public static void  _creavistadistinta() throws Exception{
ResumableSub_CreaVistaDistinta rsub = new ResumableSub_CreaVistaDistinta(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_CreaVistaDistinta extends BA.ResumableSub {
public ResumableSub_CreaVistaDistinta(dorriLin.it.showmovimenti parent) {
this.parent = parent;
}
dorriLin.it.showmovimenti parent;
int _rt = 0;
int _i = 0;
int step6;
int limit6;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is one step of the walk. Sleep stores the step to continue at and returns, and the
    // next resume call re-enters the switch at that step, so the loop state is kept in the fields
    // above.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
mostCurrent._labelclessidra.setVisible(anywheresoftware.b4a.keywords.Common.True);
_rt = 0;
// Empties the list and disables the filter field while the rows are rebuilt.
mostCurrent._clv3._clear();
mostCurrent._edittext1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,200);
this.state = 31;
return;
case 31:
//C
this.state = 1;
;
if (true) break;

case 1:
//for
this.state = 25;
// the loop steps one whole record at a time
step6 = mostCurrent._starter._bloccolistmov+1;
// The loop steps by _bloccolistmov + 1. For example, with _bloccolistmov 15 the step is 16, and _i
// runs 16, 32, 48 and so on while it is at most size - 1, so the first record read is at index 16,
// not 0.
limit6 = mostCurrent._starter._lisanaxx.getSize()-1;
_i = mostCurrent._starter._bloccolistmov+1 ;
this.state = 32;
if (true) break;

case 32:
//C
this.state = 25;
// A step of 0, which happens when _bloccolistmov is -1, makes neither test true, so the loop body
// never runs.
if ((step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6)) this.state = 3;
if (true) break;

case 33:
//C
this.state = 32;
_i = 0 + _i + step6 ;
if (true) break;

case 3:
//C
this.state = 4;
if (true) break;

case 4:
//if
this.state = 7;
if (_richiestastop) { 
this.state = 6;
;}
if (true) break;

case 6:
//C
this.state = 7;
_richiestastop = anywheresoftware.b4a.keywords.Common.False;
this.state = 25;
if (true) break;

case 7:
//if
this.state = 12;
// _richiestafiltro ends the walk without being cleared; the LblSearch2 search clears it before it
// starts a new walk.
if (_richiestafiltro) { 
this.state = 9;
;}
if (true) break;

case 9:
//C
this.state = 12;
this.state = 25;
if (true) break;

case 12:
//if
this.state = 13;
;
if (true) break;

case 13:
//C
this.state = 20;
// An empty first field skips the record, but the record still counts toward the pause test below.
if ((mostCurrent._starter._lisanaxx.Get(_i)).equals("") == false) { 
this.state = 15;
;}
if (true) break;

case 15:
//C
this.state = 16;
if (true) break;

case 16:
//if
this.state = 19;
if (_impostafiltro(_i)) { 
this.state = 18;
;}
if (true) break;

case 18:
//C
this.state = 19;
// Each row is 50 dip high and as wide as the list view, and its value is "Itemy #" followed by the
// record index.
mostCurrent._clv3._add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.view.View)(_createlistitem(_i,mostCurrent._clv3._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(50)).getObject())),"Itemy #"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_i));
if (true) break;

case 19:
//C
this.state = 20;
;
 if (true) break;

case 20:
//C
this.state = 21;
;
// Pauses for 4000 ms whenever _i is a multiple of 500. With a step of 16 this first happens at _i
// = 2000, since _i never equals 0.
_rt = _i%500;
if (true) break;

case 21:
//if
this.state = 24;
if (_rt==0) { 
this.state = 23;
}if (true) break;

case 23:
//C
this.state = 24;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,4000);
this.state = 34;
return;
case 34:
//C
this.state = 24;
;
 if (true) break;

case 24:
//C
this.state = 33;
;
 if (true) break;

case 25:
//if
this.state = 30;
// _labelclessidra is hidden only when Timer1 is disabled, that is, after its tick has run. A walk
// that ends while the timer is still enabled leaves the label shown.
if ((_timer1.getEnabled()==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 27;
;}
if (true) break;

case 27:
//C
this.state = 30;
mostCurrent._labelclessidra.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 30:
//C
this.state = -1;
// The header image goes back to civ.jpg from the assets at the end of every walk, including a walk
// ended by a flag.
mostCurrent._imageview1.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"civ.jpg").getObject());
if (true) break;

            }
        }
   }
}
/**
 * Recreates every view wrapper and resets both walk flags. afterFirstLayout calls it before
 * activity_create, so each new instance starts with fresh wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._pnltop = new B4XViewWrapper();
mostCurrent._lblheader = new B4XViewWrapper();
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
mostCurrent._labcommuta = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtcodart = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblcodart = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblwait = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlwait = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Uses an IME object with an empty event name only to hide the soft keyboard for this activity.
 */
public static String  _hidekeyboard() throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Returns true when _edittext1 is empty, or when its text appears, ignoring case, in fields 0, 1,
 * 2, 3, 5 and 10 joined together. For example, filter "ab" with fields "x" and "Ab1" gives
 * "XAB1…", which contains "AB".
 */
public static boolean  _impostafiltro(int _indice) throws Exception{
String _treuni = "";
if ((mostCurrent._edittext1.getText()).equals("") == false) { 
_treuni = (BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_indice))+BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_indice+1))+BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_indice+2))+BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_indice+3))+BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_indice+5))+BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_indice+10))).toUpperCase();
// Removes every occurrence of the filter and compares: an unchanged string means no match. Because
// the fields are joined, a match can span two fields; "x" followed by "a" contains "XA".
if ((_treuni.replace(mostCurrent._edittext1.getText().toUpperCase(),"")).equals(_treuni)) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
// no filter set: every record matches
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static void  _label1_click() throws Exception{
ResumableSub_Label1_Click rsub = new ResumableSub_Label1_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Label1_Click extends BA.ResumableSub {
public ResumableSub_Label1_Click(dorriLin.it.showmovimenti parent) {
this.parent = parent;
}
dorriLin.it.showmovimenti parent;
anywheresoftware.b4a.objects.LabelWrapper _mylab = null;
int _ind = 0;
String _dat = "";
String _cod = "";
String _ent = "";
String _usc = "";
String _descr = "";
String _ragsoc = "";
String _pmaga = "";
String _smaga = "";
String _s = "";
int _result2 = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
// Clicks are ignored while the movement panel or the search panel is shown.
if (mostCurrent._pnlmovimento.getVisible() || mostCurrent._pnlsearch.getVisible()) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
return;

case 6:
//C
this.state = -1;
;
// The sender is the clicked label, whose tag _createlistitem set to the record's start index.
_mylab = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_ind = (int)(BA.ObjectToNumber(_mylab.getTag()));
// Reads fields 0, 1, 2, 3, 5, 10, 14 and 15 of the record; the other fields are not shown in the
// dialog.
_dat = BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_ind));
_cod = BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_ind+1));
_ent = BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_ind+2));
_usc = BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_ind+3));
_descr = BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_ind+5));
_ragsoc = BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_ind+10));
_pmaga = BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_ind+14));
_smaga = BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_ind+15));
_s = anywheresoftware.b4a.keywords.Common.CRLF+("\t"+"DATA MOVIMENTO"+"\n\t"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_dat)+"\n\t\n\t"+"CODICE ARTICOLO"+"\n\t"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_cod)+"\n\n\t"+"ENTRATA"+"\n\t"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_ent)+"\n\n\t"+"USCITA"+"\n\t"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_usc)+"\n\n\t"+"DESCRIZIONE"+"\n\t"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_descr)+"\n\t\n\t"+"CLIENTE / FORNITORE"+"\n\t"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_ragsoc)+"\n\n\t"+"PRIMO MAGAZZINO"+"\n\t"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_pmaga)+"\n\t\t\n\t"+"SECONDO MAGAZZINO"+"\n\t"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_smaga)+"\n\t\t\n");
// The dialog does not block. WaitFor stores step 7 and returns, and msgbox_result later resumes
// the sub with the pressed button in result[0].
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_s),BA.ObjectToCharSequence("DETTAGLIO ARTICOLO"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 7;
return;
case 7:
//C
this.state = -1;
_result2 = (Integer) result[0];
;
if (true) break;

            }
        }
   }
}
/**
 * Empty body; the button result reaches ResumableSub_Label1_Click through its result array.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Opens the search panel only when neither panel is open and _labelclessidra is hidden.
 */
public static String  _labsearch_click() throws Exception{
if (mostCurrent._pnlmovimento.getVisible() || mostCurrent._pnlsearch.getVisible() || mostCurrent._labelclessidra.getVisible()) { 
 }else {
mostCurrent._pnlsearch.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Clicking the header text behaves exactly like clicking the top panel.
 */
public static String  _lblheader_click() throws Exception{
_pnltop_click();
return "";
}
public static void  _lblsearch2_click() throws Exception{
ResumableSub_LblSearch2_Click rsub = new ResumableSub_LblSearch2_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_LblSearch2_Click extends BA.ResumableSub {
public ResumableSub_LblSearch2_Click(dorriLin.it.showmovimenti parent) {
this.parent = parent;
}
dorriLin.it.showmovimenti parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// Copies the panel's filter text into _edittext1, which _impostafiltro reads for every record.
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(mostCurrent._edtfiltro.getText()));
mostCurrent._pnlsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Returns to the message loop for 2 ms before the list is scrolled and rebuilt.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,2);
this.state = 16;
return;
case 16:
//C
this.state = 1;
;
if (true) break;

case 1:
//if
this.state = 10;
// Scrolls to the first item only when the list is initialized and not empty.
if (mostCurrent._clv3.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 if (true) break;

case 4:
//if
this.state = 9;
if (mostCurrent._clv3._getsize()>0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 9;
mostCurrent._clv3._scrolltoitem(0);
 if (true) break;

case 9:
//C
this.state = 10;
;
 if (true) break;

case 10:
//if
this.state = 15;
// A non-empty filter clears the header image, and an empty one restores civ.jpg.
if ((mostCurrent._edittext1.getText()).equals("") == false) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
//C
this.state = 15;
mostCurrent._imageview1.SetBackgroundImageNew((Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 if (true) break;

case 14:
//C
this.state = 15;
mostCurrent._imageview1.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"civ.jpg").getObject());
 if (true) break;

case 15:
//C
this.state = -1;
;
_hidekeyboard();
// The flag set by _pnltop_click is cleared before the new walk starts, or that walk would end at
// its first check.
_richiestafiltro = anywheresoftware.b4a.keywords.Common.False;
_creavistadistinta();
if (true) break;

            }
        }
   }
}
/**
 * Does nothing while a panel or _labelclessidra is visible. Otherwise it scrolls to the top, sets
 * _richiestafiltro so a running walk stops at its next check, enables the search label, clears the
 * header image and opens the search panel.
 */
public static String  _pnltop_click() throws Exception{
if (mostCurrent._pnlmovimento.getVisible() || mostCurrent._pnlsearch.getVisible() || mostCurrent._labelclessidra.getVisible()) { 
if (true) return "";
 }else {
if (mostCurrent._clv3.IsInitialized()) { 
if (mostCurrent._clv3._getsize()>0) { 
mostCurrent._clv3._scrolltoitem(0);};
 };
_richiestafiltro = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._labsearch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.SetBackgroundImageNew((Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._pnlsearch.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Creates Timer1 once per process; _activity_create initializes and enables it later.
 */
public static String  _process_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static void  _timer1_tick() throws Exception{
ResumableSub_Timer1_Tick rsub = new ResumableSub_Timer1_Tick(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Timer1_Tick extends BA.ResumableSub {
public ResumableSub_Timer1_Tick(dorriLin.it.showmovimenti parent) {
this.parent = parent;
}
dorriLin.it.showmovimenti parent;
Common.ResumableSubWrapper _rs1 = null;
int _resultw = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// Disabling the timer first makes the tick run once; nothing in this sub enables it again.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 1:
//if
this.state = 12;
// When the file is missing, the load is skipped and _labelclessidra is hidden at once.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._dbfiledir,mostCurrent._starter._anagmagazzino)) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
//C
this.state = 4;
// generalistamovimentixx runs as a resumable sub. WaitFor returns here, and the sub continues at
// step 13 when complete is raised with an int result.
_rs1 = mostCurrent._codice._generalistamovimentixx(mostCurrent.activityBA,mostCurrent._starter._anagmagazzino);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _rs1);
this.state = 13;
return;
case 13:
//C
this.state = 4;
_resultw = (Integer) result[0];
;
if (true) break;

case 4:
//if
this.state = 9;
// A result of -100 leaves the list as it is and skips the rebuild; any other value starts a new
// walk.
if (_resultw!=-100) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 9;
_creavistadistinta();
 if (true) break;

case 9:
//C
this.state = 12;
;
 if (true) break;

case 11:
//C
this.state = 12;
mostCurrent._labelclessidra.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 12:
//C
this.state = -1;
;
if (true) break;

            }
        }
   }
}
/**
 * Empty body; the result reaches ResumableSub_Timer1_Tick through WaitFor's result array.
 */
public static void  _complete(int _result) throws Exception{
}
}

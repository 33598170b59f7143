/*
 * Screen listing the articles of the current warehouse with their stock. The lifecycle matches the
 * other screens. _activity_create shows starter._magazzinocorrente as the header and closes with a
 * toast if the registry file starter._anagmagazzino is absent from starter._dbfiledir; otherwise
 * it starts _caricamagazzino. That load is a resumable sub: it shows the wait panel, starts
 * codice._generalistamagaxx, suspends until that call's "complete" event, then hides the panel and
 * adds one row per article block of starter._lisanaxx.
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
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.ref.WeakReference;

public class showmagazzini extends Activity implements B4AActivity{
	public static showmagazzini mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // processBA is static and built once per process; afterwards a leftover paused instance is
        // finished instead.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "dorriLin.it", "dorriLin.it.showmagazzini");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (showmagazzini).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features are requested before setContentView, as Android requires.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout runs later only if the starter helper returns true here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Waits in 5 ms steps for a non-zero width, fixes the layout size, then starts the create
	 * sequence once.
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
	 * Raises globals, activity_create and activity_resume in that order; activity_create may close
	 * the screen before any rows exist.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "dorriLin.it", "dorriLin.it.showmagazzini");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "dorriLin.it.showmagazzini", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (showmagazzini) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (showmagazzini) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return showmagazzini.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // Does nothing until the create sequence has built _activity, or for an instance that is
        // no longer current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (showmagazzini) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (showmagazzini) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Unless dontPause is set, the screen is marked paused and mostCurrent becomes null, which
        // makes posted resumes and WaitForLayout return early.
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
        // Only an instance that already ran its create sequence gets a posted resume; on first
        // start afterFirstLayout raises it.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the weakly held instance is still the current one when the
     * message runs.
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
            BA.LogInfo("** Activity (showmagazzini) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Reflectively runs main.initializeProcessGlobals and turns any exception into a
     * RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblguida = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlwait = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblwait = null;
public b4a.example3.customlistview _clv1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labdettaglio = null;
public B4XViewWrapper.XUI _xui = null;
public dorriLin.it.starter _starter = null;
public dorriLin.it.codice _codice = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("magazziniincorso",mostCurrent.activityBA);
mostCurrent._lblguida.setText(BA.ObjectToCharSequence(mostCurrent._starter._magazzinocorrente));
// Without the registry file no load is started, and the screen closes with a short toast.
if (Common.Not(Common.File.Exists(mostCurrent._starter._dbfiledir,mostCurrent._starter._anagmagazzino))) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Manca l'anagrafica di magazzino"),Common.False);
mostCurrent._activity.Finish();
return "";
 };
_caricamagazzino();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static void  _caricamagazzino() throws Exception{
// Built with a null parent; the body reaches views and data only through the static mostCurrent.
ResumableSub_CaricaMagazzino rsub = new ResumableSub_CaricaMagazzino(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_CaricaMagazzino extends BA.ResumableSub {
public ResumableSub_CaricaMagazzino(dorriLin.it.showmagazzini parent) {
this.parent = parent;
}
dorriLin.it.showmagazzini parent;
Common.ResumableSubWrapper _rs = null;
int _res = 0;
int _b = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs the steps of the current state. State 0 suspends at WaitFor, state 1 runs
    // once the event arrives, and state -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// The state is moved to 1 before suspending, so the next call to resume continues after WaitFor.
this.state = 1;
mostCurrent._lblwait.setText(BA.ObjectToCharSequence("Attendere prego.."));
mostCurrent._pnlwait.setVisible(Common.True);
mostCurrent._pnlwait.BringToFront();
// the warehouse's sheet goes into starter._lisanaxx, six entries an article
_rs = mostCurrent._codice._generalistamagaxx(mostCurrent.activityBA,mostCurrent._starter._anagmagazzino);
// When _rs raises "complete", resume is called again with that event's parameters in result.
Common.WaitFor("complete", processBA, this, _rs);
return;
case 1:
this.state = -1;
_res = (int) (BA.ObjectToNumber(result[0]));
mostCurrent._pnlwait.setVisible(Common.False);
// On -100 the wait panel is already hidden, a long toast names the warehouse, and the screen
// closes.
if (_res==-100) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._magazzinocorrente+" non trovato nell'anagrafica"),Common.True);
mostCurrent._activity.Finish();
return;
 };
mostCurrent._clv1._clear();
_b = mostCurrent._starter._bloccolistaana;
// code, unit, description, initial stock, stock, row number; the first record is the title row
for (int _i = _b; _i <= mostCurrent._starter._lisanaxx.getSize()-_b; _i = _i+_b) {
mostCurrent._clv1._add(_createlistitem(BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_i))+Common.CRLF+BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_i+2)),"giacenza"+Common.CRLF+BA.ObjectToString(mostCurrent._starter._lisanaxx.Get(_i+4)),mostCurrent._clv1._asview().getWidth(),Common.DipToCurrent(50)),_i);
 }
// Leaves the switch; the loop then sees state -1 and returns.
if (true) break;
        }
    }
}
}
/**
 * LoadLayout of cellitem rebinds _label1 and _labdettaglio to the new panel, so their texts are
 * set after it.
 */
public static B4XViewWrapper  _createlistitem(String _s1,String _s2,int _width,int _height) throws Exception{
B4XViewWrapper _p = null;
_p = mostCurrent._xui.CreatePanel(processBA,"");
_p.SetLayoutAnimated(0,0,0,_width,_height);
_p.LoadLayout("cellitem",mostCurrent.activityBA);
mostCurrent._label1.setText(BA.ObjectToCharSequence(_s1));
mostCurrent._labdettaglio.setText(BA.ObjectToCharSequence(_s2));
return _p;
}
public static String  _globals() throws Exception{
// Creates the XUI used by _createlistitem; it is raised before activity_create.
mostCurrent._xui = new B4XViewWrapper.XUI();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}

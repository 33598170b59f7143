/*
 * Runs the purchase screen. Android lifecycle callbacks drive a process-wide BA that raises this
 * module's handlers by name: activity_create, activity_resume and activity_pause. onCreate builds
 * an empty layout and hands setup to WaitForLayout, which polls until the layout has a size and
 * then runs afterFirstLayout. That method creates the per-activity BA, initializes globals and
 * raises create and then resume. The static mostCurrent marks the one instance allowed to raise
 * events; onPause clears it and onResume sets it again.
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
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

public class acquistaversione extends Activity implements B4AActivity{
	/**
	 * The live instance; callbacks compare it with this so that an older instance being torn down
	 * raises no events.
	 */
	public static acquistaversione mostCurrent;
	/**
	 * Becomes true once the layout has a measured size, which stops WaitForLayout from
	 * rescheduling itself.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised, and passed to that
	 * handler as its first-time flag.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept across activity instances; loadHtSubs
	 * registers the underscore-prefixed handlers it raises.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so that the next onCreate can finish
     * it and keep a single screen alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked running and
     * mostCurrent set.
     */
    public static boolean dontPause;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first creation in the process builds processBA; every later creation instead
        // finishes the earlier instance if one is still held.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "dorriLin.it", "dorriLin.it.acquistaversione");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (acquistaversione).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout resumes them, so no handler runs before the
        // views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView below, which is why this runs
		// first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Drops the previous activity BA; afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is also handed to startFromActivity, and the 5 ms poll is posted here only when that
        // call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the first layout pass has not run yet, so the poll retries every
			// 5 ms until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured pixel size before any layout is loaded into
			// the view.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "dorriLin.it", "dorriLin.it.acquistaversione");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL (first time only) and CREATE are raised before the normal events,
        // and the activity wrapper is rebuilt for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "dorriLin.it.acquistaversione", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first (once per process, through main), then this screen's globals,
        // which create the button wrapper that LoadLayout fills.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (acquistaversione) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may replace mostCurrent, for example by opening another screen; in that
		// case resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (acquistaversione) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return acquistaversione.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // _activity is still null when the pause arrives before the first layout finished, so no
        // event is raised.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (acquistaversione) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (acquistaversione) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance paused without finishing is remembered, so that onCreate can finish it
        // if a new instance appears.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that a destroyed instance is never passed to finish later.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null on the first resume, which afterFirstLayout already covers; later
        // resumes raise activity_resume through a posted message.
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
            // Drops the message if the activity paused or was replaced before the message ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (acquistaversione) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Calls main.initializeProcessGlobals by reflection on the package name; any failure,
     * including a missing class, is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created once in _process_globals and shared by every instance of this screen.
 */
public static anywheresoftware.b4a.objects.BillingStandIn _billing = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnacquista = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("acquista",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
// The stand-in answers paid or not; only a paid answer stores the purchase date, in the parameter
// map and in mbn2.txs, the two places codice._testautorizzazione compares.
public static String  _btnacquista_click() throws Exception{
String _data = "";
// A False answer shows the failure message and returns, so neither the parameter map nor any file
// is written.
if (_billing.Purchase("professional")==Common.False) {
Common.MsgboxAsync(BA.ObjectToCharSequence("L'acquisto non è andato a buon fine."+Common.CRLF+"Nessun addebito: la versione in uso resta invariata."),BA.ObjectToCharSequence("ACQUISTO NON RIUSCITO"),processBA);
return "";
 };
// The DateTime format is process-wide, so this month-first pattern stays in force after the
// handler returns.
DateTime.setDateFormat("MM/dd/yyyy");
_data = DateTime.Date(DateTime.getNow());
// The date goes under key quannA, and WriteMap then rewrites the whole parameter file in
// starter._dbfiledir.
starter._mapparam.Put((Object)("quannA"),(Object)(_data));
File.WriteMap(starter._dbfiledir,starter._parammaga,starter._mapparam);
// The same date also goes to the external storage root, outside the app's own folder.
File.WriteString(File.getDirRootExternal(),"mbn2.txs",_data);
// Disabling the button stops the purchase from being repeated on this screen instance.
mostCurrent._btnacquista.setEnabled(Common.False);
mostCurrent._btnacquista.setText(BA.ObjectToCharSequence("Versione professional"));
Common.MsgboxAsync(BA.ObjectToCharSequence("Grazie! La versione professional è attiva."),BA.ObjectToCharSequence("ACQUISTO COMPLETATO"),processBA);
return "";
}
public static String  _globals() throws Exception{
// Runs through the globals event before activity_create, so the field exists when LoadLayout binds
// btnacquista.
mostCurrent._btnacquista = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_billing = new anywheresoftware.b4a.objects.BillingStandIn();
return "";
}
}

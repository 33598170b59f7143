/*
 * Launches the app. Its lifecycle pattern matches the other screens but has no hooks, shell mode
 * or dontPause. It also owns initializeProcessGlobals, which the other screens reach by
 * reflection. Its activity_create runs as a resumable state machine. It waits for codice to search
 * /Download for the master file and, if one was found, waits again while the master list is built
 * and then saves the parameter map. In every case it then opens menucliente and finishes itself.
 */
package dorriLin.it;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The launcher: imports anagrafica.xlsx from the Download folder when it is there, then opens the menu.
 */
public class main extends Activity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Shared by all screens through initializeProcessGlobals, so the modules' process globals run
     * once however the process starts.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first creation in the process builds processBA; later ones finish a previous
        // instance still held.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "dorriLin.it", "dorriLin.it.main");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        // Window features are requested before setContentView below.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Polls every 5 ms until the first layout pass has given the view a width.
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
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "dorriLin.it", "dorriLin.it.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create here starts menucliente and finishes, so mostCurrent may have changed by
		// this point.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		// An instance that is no longer current raises no pause event.
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Unlike the other screens, a pause here always marks the activity paused and clears
        // mostCurrent.
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The first resume is left to afterFirstLayout; later resumes raise activity_resume
        // through the posted message.
        if (activityBA != null)
        	BA.handler.post(new ResumeMessage(mostCurrent));
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // Ignored when this instance paused or was replaced before the message ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Runs every module's process globals once per process.
	 */
    public static void initializeProcessGlobals() {
		// The flag is set before the calls, so if one of them fails part-way the rest are not
		// retried on a later call.
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				b4a.example.dateutils._process_globals();
				main._process_globals();
				starter._process_globals();
				codice._process_globals();
				menucliente._process_globals();
				showmovimenti._process_globals();
				showmagazzini._process_globals();
				showdistintaincorso._process_globals();
				showanagrafica._process_globals();
				showclifor._process_globals();
				acquistaversione._process_globals();
				camerabarcode._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public b4a.example.dateutils _dateutils = null;
public dorriLin.it.starter _starter = null;
public dorriLin.it.codice _codice = null;
public dorriLin.it.menucliente _menucliente = null;
/**
 * State machine for activity_create: each WaitFor returns from resume, and the framework calls
 * resume again with the complete event's result once the awaited sub finishes.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(dorriLin.it.main parent) {
this.parent = parent;
}
dorriLin.it.main parent;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
/**
 * Result of the /Download search; an empty first element means nothing was found.
 */
String[] _trovato = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Loops through the states until a WaitFor returns or state -1 ends the run.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
mostCurrent._label1.setText(BA.ObjectToCharSequence("Ricerca di "+mostCurrent._starter._anagmagazzino+" in Download.."));
// the master file is looked for in the Download folder and moved into the app's folder
_rs = mostCurrent._codice._prendemardommagazzino(mostCurrent.activityBA,"/Download");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _rs);
// Execution continues in state 5 once the search raises complete.
this.state = 5;
return;
case 5:
this.state = 4;
// result[0] is the array the search completed with; only its first element is tested.
_trovato = (String[]) result[0];
// An empty first element skips the import and leaves state 4, the closing step.
if ((_trovato[0]).equals("") == false) { 
this.state = 2;
}if (true) break;

case 2:
this.state = 3;
// Builds the master list from starter._listaanag and the master file name, with the label handed
// over as a generic view wrapper.
_rs = mostCurrent._codice._generalistaanagrmaga(mostCurrent.activityBA,mostCurrent._starter._listaanag,mostCurrent._starter._anagmagazzino,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._label1.getObject())));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _rs);
this.state = 6;
return;
case 6:
this.state = 4;
// the sheet positions and the import date are kept for the next starts
anywheresoftware.b4a.keywords.Common.File.WriteMap(mostCurrent._starter._dbfiledir,mostCurrent._starter._parammaga,mostCurrent._starter._mapparam);
if (true) break;

case 4:
this.state = -1;
// Reached on every path, so the menu opens and this screen finishes even when no file was found.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._menucliente.getObject());
mostCurrent._activity.Finish();
if (true) break;
}
}}
}
public static void  _activity_create(boolean _firsttime) throws Exception{
// parent is null; the state machine reaches the activity only through the static mostCurrent.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null);
rsub.resume(processBA, null);
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}

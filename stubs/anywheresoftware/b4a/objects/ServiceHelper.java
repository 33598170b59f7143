// Stand-in for the B4A runtime, written from this app's calls.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	/** Makes sure that the starter service has been created before an activity lays out its views. */
	public static class StarterHelper {
		private static Application created, requested;
		private static final ArrayList<Runnable> waiting = new ArrayList<>();

		/** True when starter already exists in this Application; else queues waitForLayout and starts it. */
		public static boolean startFromActivity(Activity a, BA processBA, Runnable waitForLayout, boolean dontStart) {
			Application app = a.getApplication();
			if (created == app)
				return true;
			if (requested != app) {
				requested = app;
				waiting.clear();
				try {
					a.startService(new Intent(a, Class.forName(processBA.packageName + ".starter")));
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			}
			waiting.add(waitForLayout);
			return false;
		}

		/** Called by the starter's onCreate once its create work is done: runs the queued activities. */
		public static void onStarterCreated(Application app) {
			created = app;
			for (Runnable r : waiting)
				BA.handler.post(r);
			waiting.clear();
		}
	}
}

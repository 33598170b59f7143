// Stand-in for the B4A runtime, written from this app's calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BA {
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	private static final ExecutorService pool = Executors.newCachedThreadPool();
	/** Resumable subs waiting for an event (Common.WaitFor); the newest match wins. */
	private static final ArrayList<Waiter> waiters = new ArrayList<>();

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final String packageName;
	public final SharedProcessBA sharedProcessBA;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		final HashMap<String, Method> subs = new HashMap<>();
		boolean paused;
		public Object sender;
		final ArrayList<Runnable> afterPause = new ArrayList<>();
	}

	public abstract static class ResumableSub {
		public int state;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	private static class Waiter {
		String event;
		Object sender;
		BA ba;
		ResumableSub rs;
	}

	public @interface Author { String value(); }
	public @interface ShortName { String value(); }
	public @interface Version { float value(); }

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.packageName = packageName;
		activity = context instanceof Activity ? (Activity) context : null;
		sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
		if (app != applicationContext) {
			// a new Application (a new test) starts with no waiters left over
			applicationContext = app;
			waiters.clear();
		}
		if (handler.getLooper() != Looper.getMainLooper())
			handler = new Handler(Looper.getMainLooper());
	}

	/** The activity this BA works for: its own, or the module's current one for a process BA. */
	public Activity currentActivity() {
		if (activity != null)
			return activity;
		BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		return a == null ? null : a.activity;
	}

	public void loadHtSubs(Class<?> c) {
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers())) {
				m.setAccessible(true);
				sharedProcessBA.subs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		return sharedProcessBA.subs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		event = event.toLowerCase(cul);
		if (resumeWaiter(this, event, sender, params))
			return null;
		Method m = sharedProcessBA.subs.get(event);
		if (m == null || (sharedProcessBA.paused && !allowDuringPause))
			return null;
		Object old = sharedProcessBA.sender;
		sharedProcessBA.sender = sender;
		try {
			return m.invoke(null, fit(m.getParameterTypes(), params));
		} catch (InvocationTargetException e) {
			throw rethrow(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			sharedProcessBA.sender = old;
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(() -> raiseEvent(sender, event, params));
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissingSub, params));
	}

	private static Object[] fit(Class<?>[] types, Object[] params) {
		if (params == null)
			return new Object[0];
		Object[] r = params.clone();
		for (int i = 0; i < r.length && i < types.length; i++) {
			if (r[i] instanceof Number) {
				Number n = (Number) r[i];
				if (types[i] == int.class) r[i] = n.intValue();
				else if (types[i] == long.class) r[i] = n.longValue();
				else if (types[i] == float.class) r[i] = n.floatValue();
				else if (types[i] == double.class) r[i] = n.doubleValue();
			}
		}
		return r;
	}

	public static RuntimeException rethrow(Throwable t) {
		return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
	}

	private static Object unwrap(Object o) {
		return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
	}

	/** Registers a resumable sub for the next matching event (any sender when sender is null). */
	public static void addWaiter(String event, BA ba, ResumableSub rs, Object sender) {
		Waiter w = new Waiter();
		w.event = event.toLowerCase(cul);
		w.ba = ba;
		w.rs = rs;
		w.sender = unwrap(sender);
		waiters.add(w);
	}

	/**
	 * Resumes the newest waiter for this event and sender. An event raised on a BA only reaches
	 * waiters of the same module; from == null (a resumable sub's "complete") reaches any.
	 */
	public static boolean resumeWaiter(BA from, String event, Object sender, Object[] params) {
		sender = unwrap(sender);
		for (int i = waiters.size() - 1; i >= 0; i--) {
			Waiter w = waiters.get(i);
			if (w.event.equals(event) && (w.sender == null || w.sender == sender)
					&& (from == null || from.sharedProcessBA == w.ba.sharedProcessBA)) {
				waiters.remove(i);
				SharedProcessBA s = w.ba.sharedProcessBA;
				Object old = s.sender;
				s.sender = sender;
				try {
					w.rs.resume(w.ba, params);
				} catch (Exception e) {
					throw rethrow(e);
				} finally {
					s.sender = old;
				}
				return true;
			}
		}
		return false;
	}

	/** Runs r now, or when the module's activity resumes if it is paused (Common.Sleep). */
	public void runUnlessPaused(Runnable r) {
		if (sharedProcessBA.paused)
			sharedProcessBA.afterPause.add(r);
		else
			r.run();
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.paused = paused;
		if (!paused) {
			for (Runnable r : sharedProcessBA.afterPause)
				handler.post(r);
			sharedProcessBA.afterPause.clear();
		}
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// no module of this app starts an activity for a result
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	public void setLastException(Exception e) {
		Log.e("B4A", "", e);
	}

	public static void submitRunnable(Runnable r, Object container, int taskId) {
		pool.execute(r);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
	}

	public static char ObjectToChar(Object o) {
		return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && Math.abs(d) < 1e15)
			return Long.toString((long) d);
		return Double.isNaN(d) || Double.isInfinite(d) ? Double.toString(d) : BigDecimal.valueOf(d).toPlainString();
	}
}

// Stand-in for the B4A dateutils library, written from this app's calls.
package b4a.example;

import anywheresoftware.b4a.BA;

import java.util.TimeZone;

/**
 * Counts local-time days between ticks; turns Unix seconds into millisecond ticks.
 */
public class dateutils {
	public static class _period {
		public boolean IsInitialized;
		public int Years, Months, Days, Hours, Minutes, Seconds;
	}

	public static String _process_globals() {
		return "";
	}

	/** Days = the whole days between the two ticks, counted in local time. */
	public static _period _periodbetweenindays(BA ba, long startTicks, long endTicks) {
		TimeZone tz = TimeZone.getDefault();
		_period p = new _period();
		p.IsInitialized = true;
		p.Days = (int) ((endTicks + tz.getOffset(endTicks) - startTicks - tz.getOffset(startTicks)) / 86400000L);
		return p;
	}

	public static long _unixtimetoticks(BA ba, long seconds) {
		return seconds * 1000L;
	}
}

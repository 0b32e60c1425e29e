// Stand-in for the B4A runtime's DateTime keywords that the app calls.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String Date(long ticks) {
		// The pattern is fixed here. The runtime uses DateTime.DateFormat, which the app can
		// change.
		return new SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US).format(new Date(ticks));
	}
}

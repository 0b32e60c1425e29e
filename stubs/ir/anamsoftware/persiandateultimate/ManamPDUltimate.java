// Stand-in for the ManamPDUltimate library: day arithmetic on yyyy/mm/dd dates of the Persian calendar,
// with the platform's ICU calendar.
package ir.anamsoftware.persiandateultimate;

import android.icu.util.Calendar;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;

public class ManamPDUltimate {
	private static Calendar parse(String date) {
		String[] p = date.trim().split("/");
		Calendar c = Calendar.getInstance(TimeZone.GMT_ZONE, new ULocale("fa_IR@calendar=persian"));
		c.clear();
		c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
		return c;
	}

	/** Days from the first date to the second: negative when the second comes first. */
	public long CalculateDaysBetween2(String from, String to) {
		return (parse(to).getTimeInMillis() - parse(from).getTimeInMillis()) / 86400000L;
	}

	public String AddDaysToPersianDate(String date, int days) {
		Calendar c = parse(date);
		c.add(Calendar.DAY_OF_MONTH, days);
		return String.format(java.util.Locale.US, "%04d/%02d/%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
	}
}

// Stand-in for the ManamPersianDate library: today's date in the Persian calendar, from the platform's ICU.
package com.b4a.manamsoftware.PersianDate;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

public class ManamPersianDate {
	/** Today as yyyy/mm/dd in the Persian calendar. */
	public String getPersianShortDate() {
		Calendar c = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
		return String.format(java.util.Locale.US, "%04d/%02d/%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
	}
}

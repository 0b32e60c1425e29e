package ir.landalin.midwife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

import fenrenia.fenreNia;

import ir.anamsoftware.persiandateultimate.ManamPDUltimate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Instant;

/**
 * The pregnancy calculator, as mainact opens it. Today is fixed at 2025-04-10 (Persian 1404/01/21, as
 * 1404/01/01 is 2025-03-21); every Persian date below was worked out by hand from that anchor.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
	static final String WRONG_DATE = "تاریخ انتخاب شده اشتباه است";
	claculateact a;

	@Before
	public void setUp() throws Exception {
		Drive.reset();
		// Fixed before the screen starts, as it fills today's date into all four date labels.
		SystemClock.setCurrentTimeMillis(Instant.parse("2025-04-10T12:00:00Z").toEpochMilli());
		a = Drive.start(claculateact.class);
	}

	@Test
	public void lastPeriodGivesAgeAndDueDate() throws Exception {
		assertEquals("1404/01/21", text(a._label3edd));
		assertEquals("1404/01/21", text(a._label5edd));
		assertEquals("1404/01/21", text(a._label3edds));
		assertEquals("1404/01/21", text(a._label5edds));
		assertFalse(shown(a._panel2edd));
		// 2024-12-31, 100 days ago: 14 weeks 2 days = 3 months (of 4 weeks) 2 weeks 2 days
		pick(a._label5edd, 1403, 10, 11);
		assertEquals("1403/10/11", text(a._label5edd));
		// The result shows only after the looper runs on; the picker's own idling is not enough.
		Drive.idle(600);
		// The label joins months, weeks and days as digits: 3, 2, 2.
		assertEquals("322", text(a._label7edd));
		assertEquals("1404/07/15", text(a._label9edd)); // 2025-10-07, 280 days on
		assertTrue(shown(a._panel2edd));
	}

	@Test
	public void ultrasoundGivesAgeToday() throws Exception {
		ultrasoundTab();
		type(a._edittext1edds, "8");
		type(a._edittext2edds, "3");
		// 2025-03-01, 40 days ago: 8 weeks 3 days then + 40 days = 99 days = 3 months 2 weeks 1 day
		pick(a._label5edds, 1403, 12, 11);
		assertFalse(shown(a._panel2edds));
		Drive.click(button());
		// 3 months, 2 weeks, 1 day read as "321".
		assertEquals("321", text(a._label9edds));
		assertTrue(shown(a._panel2edds));
	}

	@Test
	public void lastPeriodBranches() throws Exception {
		String[][] cases = { { "1404/01/14", "7" }, // 7 days: under a week shows the days
				{ "1404/01/13", "11" }, // 8 days: 1 week 1 day
				{ "1403/12/21", "42" }, // 30 days, over the year end: 4 weeks 2 days
				{ "1404/01/21", null }, // today: wrong date
				{ "1404/01/25", null }, // a later date: wrong date
				{ "1403/02/05", null } }; // 351 days: wrong date
		for (String[] c : cases) {
			// Cleared so a case cannot pass on the value the previous case left.
			a._label7edd.setText("");
			String[] d = c[0].split("/");
			pick(a._label5edd, Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
			Drive.idle(600);
			AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
			if (c[1] == null) {
				assertTrue(c[0], box.isShowing());
				assertEquals(WRONG_DATE, shadowOf(box).getMessage().toString());
				box.dismiss();
			} else {
				// Either no box has shown yet or the last one was dismissed above.
				assertTrue(c[0], box == null || !box.isShowing());
				assertEquals(c[0], c[1], text(a._label7edd));
			}
		}
	}

	@Test
	public void ultrasoundNeedsDaysAndAnEarlierDate() throws Exception {
		ultrasoundTab();
		Drive.click(button());
		assertEquals("سن حاملگی را صحیح وارد کنید", message());
		assertEquals("0", text(a._edittext1edds)); // empty weeks become 0
		type(a._edittext2edds, "5");
		Drive.click(button()); // the ultrasound date is still today
		assertEquals("تاریخ سونوگرافی را صحیح وارد کنید", message());
		assertFalse(shown(a._panel2edds));
		pick(a._label5edds, 1404, 1, 18); // 3 days ago: 0 weeks 5 days + 3 = 1 week 1 day
		Drive.click(button());
		assertEquals("11", text(a._label9edds));
	}

	@Test
	public void dayCountingAcrossPersianMonthAndYearEnds() {
		ManamPDUltimate p = new ManamPDUltimate();
		// Counts from the first date to the second; negative when the second is earlier.
		assertEquals(1, p.CalculateDaysBetween2("1403/06/31", "1403/07/01"));
		assertEquals(1, p.CalculateDaysBetween2("1403/07/30", "1403/08/01"));
		assertEquals(1, p.CalculateDaysBetween2("1402/12/29", "1403/01/01"));
		assertEquals(1, p.CalculateDaysBetween2("1403/12/30", "1404/01/01")); // 1403 is a leap year
		assertEquals(-365, p.CalculateDaysBetween2("1403/01/01", "1402/01/01")); // 2023-03-21 to 2024-03-20
		assertEquals(366, p.CalculateDaysBetween2("1403/01/01", "1404/01/01"));
		assertEquals("1403/01/01", p.AddDaysToPersianDate("1402/12/29", 1));
		assertEquals("1404/01/01", p.AddDaysToPersianDate("1403/12/30", 1));
		assertEquals("1403/10/05", p.AddDaysToPersianDate("1403/01/01", 280)); // 2024-12-25
	}

	/** Taps the label, turns the picker's three wheels by dragging them, then taps its OK label. */
	private void pick(ViewWrapper<?> label, int year, int month, int day) throws Exception {
		Drive.click((View) label.getObject());
		b4a.example.mr_datepicker p = a._datepicker;
		assertTrue(p._is_showing());
		// Each wheel turns by the distance from the picker's current value, whatever date it
		// starts on.
		turn(p._yearwheel, year - p._year);
		turn(p._monthwheel, month - p._month);
		turn(p._daywheel, day - p._day);
		ViewGroup card = (ViewGroup) p._daywheel.getObject().getParent();
		// The OK label is the last child of the card that holds the wheels.
		Drive.click(card.getChildAt(card.getChildCount() - 1));
		assertFalse(p._is_showing());
	}

	/** Drags the wheel up by the given number of items (down when negative) and lets go. */
	private static void turn(fenreNia wheel, int items) {
		View v = wheel.getObject();
		// One item is taken as a fifth of the wheel's height: items = 2 on a 500 px wheel drags
		// 200 px up.
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f, to = y - items * (v.getHeight() / 5);
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, to, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, to, 0));
		// Lets the wheel settle on its item before the next one turns.
		Drive.idle(50);
	}

	/** The child of the group that shows the given text: a tab title, or button1edds, which is not bound. */
	private static View find(Object group, String text) {
		// Text is trimmed before comparing; only direct children are searched.
		ViewGroup g = (ViewGroup) group;
		for (int i = 0;; i++)
			if (g.getChildAt(i) instanceof TextView && ((TextView) g.getChildAt(i)).getText().toString().trim().equals(text))
				return g.getChildAt(i);
	}

	private void ultrasoundTab() {
		Drive.click(find(a._tabstrip1.getObject(), "EDD by ultrasound date"));
		assertTrue(shown(a._edittext1edds));
	}

	private View button() {
		// The calculate button sits beside the weeks field, so it is looked up there by its text.
		return find(((View) a._edittext1edds.getObject()).getParent(), "محاسبه");
	}

	private static void type(ViewWrapper<?> field, String s) {
		((TextView) field.getObject()).setText(s);
	}

	private static String text(ViewWrapper<?> v) {
		return ((TextView) v.getObject()).getText().toString();
	}

	private static boolean shown(ViewWrapper<?> v) {
		return ((View) v.getObject()).isShown();
	}

	private static String message() {
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		String m = shadowOf(box).getMessage().toString();
		// Dismissed so the box does not stay up over later steps.
		box.dismiss();
		return m;
	}
}

/*
 * Tests the main menu: that each tile opens its screen, that the navigation drawer's entries start
 * the right intents, that books and calculator show ads until activated, that the drawer opens by
 * swipe, and that back pressed twice exits. setUp starts mainact and then takes one
 * started-activity intent, so later calls to Drive.next see only what the test itself caused.
 * adUnitsAreFetchedAndKept points the ad URLs at local servers and waits for the fetched unit ids
 * to be written to internal files.
 */
package ir.landalin.midwife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	private mainact main;

	@Before
	public void setUp() throws Exception {
		Drive.reset();
		main = Drive.start(mainact.class);
		Drive.next();
	}

	/**
	 * Depth-first, so list order follows view order; the arrays in eachTileOpensItsScreen are
	 * indexed by it.
	 */
	private static void tiles(View v, List<View> out) {
		if (v instanceof ImageView && v.hasOnClickListeners())
			out.add(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			tiles(((ViewGroup) v).getChildAt(i), out);
	}

	@Test
	public void eachTileOpensItsScreen() {
		List<View> tiles = new ArrayList<View>();
		tiles(main.getWindow().getDecorView(), tiles);
		Class<?>[] screens = {listact.class, listact.class, listact.class, bookact.class, claculateact.class, druglist.class,
				drugsaclist.class, drugsaclist.class};
		// 0 means no type is checked; the first three tiles set _listtype and the rest set
		// _categorytype.
		int[] types = {1, 2, 3, 0, 0, 0, 1, 2};
		assertEquals(8, tiles.size());
		for (int i = 0; i < 8; i++) {
			Drive.click(tiles.get(i));
			assertEquals(screens[i].getName(), Drive.next().getComponent().getClassName());
			if (types[i] != 0)
				assertEquals(types[i], i < 3 ? mainact._listtype : mainact._categorytype);
		}
	}

	private Intent menu(String entry) {
		// Opens the drawer, then clicks the parent of the entry's label, the clickable row holding
		// it.
		Drive.click(Drive.find(main.getWindow().getDecorView(), "☰"));
		assertEquals(View.VISIBLE, mainact.mostCurrent._navigationdrawer1.getNavigationPanel().getObject().getVisibility());
		Drive.click((View) Drive.find(main.getWindow().getDecorView(), entry).getParent());
		return Drive.next();
	}

	@Test
	public void rightMenuOpensItsEntries() {
		assertEquals(contact.class.getName(), menu("تماس با ما").getComponent().getClassName());
		assertEquals(about.class.getName(), menu("درباره ما").getComponent().getClassName());
		Intent other = menu("برنامه های دیگر");
		assertEquals(Intent.ACTION_VIEW, other.getAction());
		assertTrue(other.getDataString().startsWith("https://play.google.com/store/apps/developer"));
		assertEquals("https://instagram.com/_u/example_account", menu("اینستاگرام").getDataString());
		assertEquals("https://t.me/example_channel", menu("تلگرام").getDataString());
		Intent share = menu("معرفی به دوستان");
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://app-site.example/"));
	}

	@Test
	public void booksAndCalculatorHaveTheDrawerAndTheAdsUntilActivated() throws Exception {
		// Ad unit ids written before the screens start, which makes them show ads.
		File.WriteString(File.getDirInternal(), "banad", "ca-banner-1");
		File.WriteString(File.getDirInternal(), "fulad", "ca-full-2");
		// The calculator's menu button text also carries the screen title.
		String[] menus = {"☰", "☰ محاسبه سن بارداری"};
		Class<?>[] screens = {bookact.class, claculateact.class};
		for (int i = 0; i < 2; i++) {
			View decor = Drive.start(screens[i].asSubclass(android.app.Activity.class)).getWindow().getDecorView();
			assertTrue(Drive.texts(decor).contains("Ad"));
			// The full-screen ad is the latest dialog, and it shows only "Ad"; back key down and
			// up closes it.
			Dialog full = ShadowDialog.getLatestDialog();
			assertTrue(full.isShowing());
			assertEquals(List.of("Ad"), Drive.texts(full.getWindow().getDecorView()));
			full.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			full.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertFalse(full.isShowing());
			Drive.click(Drive.find(decor, menus[i]));
			Drive.click((View) Drive.find(decor, "درباره ما").getParent());
			assertEquals(about.class.getName(), Drive.next().getComponent().getClassName());
		}
		// After the activation log is written, neither screen shows "Ad" and the latest dialog is
		// not showing.
		File.WriteString(File.getDirInternal(), "log", "2=error\n");
		assertFalse(Drive.texts(Drive.start(bookact.class)).contains("Ad"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(Drive.texts(Drive.start(claculateact.class)).contains("Ad"));
	}

	private static boolean touch(View v, int action, float x) {
		// Every event is at y = 100 and uses the current uptime.
		return v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 100, 0));
	}

	@Test
	public void drawerOpensBySwipeFromTheRightEdgeAndClosesBeside() {
		View drawer = (View) mainact.mostCurrent._navigationdrawer1.getContentPanel().getObject().getParent();
		View nav = mainact.mostCurrent._navigationdrawer1.getNavigationPanel().getObject();
		int w = drawer.getWidth();
		// A press 2 px from the right edge dragged 58 px left opens the drawer.
		touch(drawer, MotionEvent.ACTION_DOWN, w - 2);
		touch(drawer, MotionEvent.ACTION_MOVE, w - 60);
		assertEquals(View.VISIBLE, nav.getVisibility());
		// A press near the left edge, beside the open panel, closes it.
		touch(drawer, MotionEvent.ACTION_DOWN, 5);
		assertEquals(View.GONE, nav.getVisibility());
		// A drag that starts mid-screen does not open the drawer.
		touch(drawer, MotionEvent.ACTION_DOWN, w / 2);
		touch(drawer, MotionEvent.ACTION_MOVE, 5);
		assertEquals(View.GONE, nav.getVisibility());
	}

	@Test
	public void aboutShowsTheVersionAndContactTheChannels() throws Exception {
		menu("درباره ما");
		assertTrue(Drive.texts(Drive.start(about.class)).contains("نسخه V1.0.0"));
		assertTrue(Drive.texts(Drive.start(contact.class)).contains("Telegram: t.me/example_channel"));
	}

	/**
	 * Calls onKeyDown directly rather than dispatching the key, then idles 10 ms.
	 */
	private void back() {
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Drive.idle(10);
	}

	@Test
	public void backTwiceTogetherExitsAndApartDoesNot() {
		back();
		assertEquals(main._exithelper._message, ShadowToast.getTextOfLatestToast());
		// After 2.1 s the next press counts as a first press again, so the app does not exit.
		Drive.idle(2100);
		back();
		Drive.idle(300);
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
		// About 310 ms after the second press, this one exits: the window is longer than that and
		// shorter than about 2.1 s.
		back();
		Drive.idle(150);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void adUnitsAreFetchedAndKept() throws Exception {
		// The trailing newline is dropped before storing, as the check below shows.
		mainact._bannerurl = Drive.serve("ca-banner-1\n".getBytes());
		mainact._fulurl = Drive.serve("ca-full-2".getBytes());
		mainact._loadads();
		// Both files appear only once both downloads have finished.
		Drive.await(() -> new java.io.File(File.getDirInternal(), "fulad").exists() && new java.io.File(File.getDirInternal(), "banad").exists());
		assertEquals("ca-banner-1", File.ReadString(File.getDirInternal(), "banad"));
		assertEquals("ca-full-2", File.ReadString(File.getDirInternal(), "fulad"));
	}
}

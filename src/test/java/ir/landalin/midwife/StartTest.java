/*
 * Follows the launcher path: the splash shows the app title and, after 2.1 s, finishes and
 * requests the main screen, which the test then starts. The main screen must show eight captions
 * and exactly eight visible, clickable image tiles.
 */
package ir.landalin.midwife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void setUp() throws Exception {
		Drive.reset();
	}

	@Test
	public void launcherReachesMainMenuWithItsTiles() throws Exception {
		splashact splash = Drive.start(splashact.class);
		assertTrue(Drive.texts(splash).contains("راهنمای پزشکان زنان و ماماها"));
		// Long enough for the splash timer to fire.
		Drive.idle(2100);
		assertTrue(splash.isFinishing());
		Activity main = Drive.follow();
		assertEquals(mainact.class, main.getClass());
		List<String> shown = Drive.texts(main);
		for (String caption : new String[] {"بیماری ها", "مراقبت ها", "بارداری", "کتاب ها", "محاسبه سن بارداری", "داروها",
				"اشکال دارویی", "طبقه بندی داروها"})
			assertTrue(caption, shown.contains(caption));
		assertEquals(8, countTiles(main.getWindow().getDecorView()));
	}

	private static int countTiles(android.view.View v) {
		// Visibility 0 is View.VISIBLE, so hidden or non-clickable images are not counted;
		// children are added recursively.
		int n = v instanceof android.widget.ImageView && v.hasOnClickListeners() && v.getVisibility() == 0 ? 1 : 0;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
				n += countTiles(((android.view.ViewGroup) v).getChildAt(i));
		return n;
	}
}

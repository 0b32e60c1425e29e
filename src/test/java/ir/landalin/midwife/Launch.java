/*
 * Starts the app from the splash screen, waits past the splash, follows into the next screen,
 * prints its visible texts and writes a PNG of it. NATIVE graphics mode is needed for drawing to
 * produce real pixels.
 */
package ir.landalin.midwife;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app from its launcher, past the splash, prints the texts on screen and writes target/launch.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void launch() throws Exception {
		Drive.reset();
		Drive.start(splashact.class);
		// Long enough for the splash to finish and request the next screen.
		Drive.idle(2100);
		Activity a = Drive.follow();
		System.out.println("Screen: " + a.getClass().getSimpleName());
		for (String s : Drive.texts(a))
			System.out.println("  " + s);
		View v = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		// The "png" system property can override the output path.
		try (FileOutputStream out = new FileOutputStream(System.getProperty("png", "target/launch.png"))) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}

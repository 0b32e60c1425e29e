/*
 * Robolectric tests of the book shelf (bookact) and the reader it opens (bookreaderact). Each test
 * resets module state through Drive and sometimes writes the activation log first, then clicks the
 * shelf's covers and checks the dialogs, started intents, downloaded bytes and page labels.
 * Without activation a cover offers activation and its yes button leads to priceact. With
 * activation the first cover downloads from a local HTTP server through downloadservice, and the
 * second opens the reader when its file exists. pdf builds real PDF bytes so downloads and page
 * rendering have something to work on.
 */
package ir.landalin.midwife;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class BooksTest {
	/**
	 * The app's files directory, set in setUp; the activation log and the book files are written
	 * and read there.
	 */
	private String dir;

	@Before
	public void setUp() throws Exception {
		// Clears each module's static processBA and mostCurrent, so static state left by an
		// earlier test cannot carry over into this one.
		Drive.reset();
		dir = RuntimeEnvironment.getApplication().getFilesDir().getPath();
	}

	/** Marks the books activated as the activation does. */
	private void activate() throws Exception {
		// Must run before Drive.start, so the screen finds the map when it starts.
		Map m = new Map();
		m.Initialize();
		m.Put("2", "error");
		Common.File.WriteMap(dir, "log", m);
	}

	/** A valid PDF of n blank pages. */
	private static byte[] pdf(int n) {
		// Object 1 is the catalog, object 2 the page tree and objects 3 to n+2 the pages; for n =
		// 3 that is 5 objects.
		String[] objs = new String[n + 2];
		objs[0] = "<< /Type /Catalog /Pages 2 0 R >>";
		StringBuilder kids = new StringBuilder();
		for (int i = 0; i < n; i++) {
			// Array index i+2 is object number i+3, so for n = 3 the kids are "3 0 R 4 0 R 5 0 R
			// ".
			kids.append(3 + i).append(" 0 R ");
			objs[2 + i] = "<< /Type /Page /Parent 2 0 R /Resources << >> /MediaBox [0 0 595 842] >>";
		}
		// Built after the loop because it needs the finished kids list.
		objs[1] = "<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>";
		StringBuilder s = new StringBuilder("%PDF-1.4\n"), x = new StringBuilder();
		for (int i = 0; i < objs.length; i++) {
			// The offset is taken before the object is appended, so it points at the object's
			// header; the header is 9 bytes, so object 1 sits at 0000000009. Each entry is exactly
			// 20 bytes, as the xref table requires.
			x.append(String.format("%010d 00000 n \n", s.length()));
			s.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
		}
		// startxref must give the byte offset of the "xref" keyword.
		int xref = s.length();
		// The table starts at object 0 and so has one more entry than there are objects; entry 0
		// is the free-list head.
		s.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n").append(x).append("trailer\n<< /Size ")
				.append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
		// ASCII keeps one byte per char, so the offsets counted in chars match the byte offsets.
		return s.toString().getBytes(StandardCharsets.US_ASCII);
	}

	private static View view(anywheresoftware.b4a.AbsObjectWrapper<?> wrapper) {
		return (View) wrapper.getObject();
	}

	/** The shelf's cover of book i (0 to 2). */
	private static View cover(bookact shelf, int i) {
		// Relies on the covers being the first three children of the scroll panel, in shelf order.
		return ((android.view.ViewGroup) view(shelf._panelbookscroll)).getChildAt(i);
	}

	@Test
	public void notActivatedCoverAsksToActivateAndYesOpensPrices() throws Exception {
		bookact shelf = Drive.start(bookact.class);
		// Not activated, so the cover asks for activation instead of opening anything.
		Drive.click(cover(shelf, 0));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("بله", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("خیر", ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		Drive.click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertFalse(shelf.isFinishing());
		// After "no" the shelf stays open and no activity was requested.
		assertNull(Drive.next());
		Drive.click(cover(shelf, 2));
		// The third cover asks the same way, and "yes" finishes the shelf and requests priceact.
		Drive.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(shelf.isFinishing());
		assertEquals(priceact.class.getName(), Drive.next().getComponent().getClassName());
	}

	@Test
	public void activatedDownloadsABookFromTheServerWithItsProgress() throws Exception {
		activate();
		byte[] book = pdf(3);
		// The static URL is set before the shelf starts, so the download goes to this local server
		// and returns these exact bytes.
		bookact._downloadurlcurrent = Drive.serve(book);
		bookact shelf = Drive.start(bookact.class);
		Drive.click(cover(shelf, 0));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// This label closes the download dialog without starting anything; the second click below
		// uses the other label to start the download.
		Drive.click(view(shelf._labellaghv));
		assertFalse(dialog.isShowing());
		Drive.click(cover(shelf, 0));
		Drive.click(view(shelf._labeltaed));
		Dialog loading = ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, view(shelf._progressbar1).getVisibility());
		// Robolectric records the started service but does not run it, so the test checks the
		// intent and creates the service itself.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(downloadservice.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(downloadservice.class).create();
		java.io.File saved = new java.io.File(dir, "current.pdf");
		// Polls up to 1000 times, 10 ms sleep plus 10 ms of looper each, about 10 s; on timeout it
		// returns quietly and the assertions below fail instead.
		Drive.await(() -> !loading.isShowing());
		assertArrayEquals(book, Files.readAllBytes(saved.toPath()));
		assertEquals(100, shelf._progressbar1.getObject().getProgress());
		assertFalse(shelf._label2dow.getText().isEmpty());
		assertEquals("دانلود با موفقیت انجام شد.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void readerPagesThroughTheBookNeverPastItsEnds() throws Exception {
		activate();
		// The second cover reads this file, so writing it first makes the cover open the reader.
		Files.write(Paths.get(dir, "wiliams.pdf"), pdf(3));
		bookact shelf = Drive.start(bookact.class);
		Drive.click(cover(shelf, 1));
		assertEquals(2, bookact._openedbook);
		// Starts the activity the shelf requested, as the system would.
		bookreaderact reader = (bookreaderact) Drive.follow();
		assertNotNull(reader._imageviewpage.getObject().getDrawable());
		assertEquals("1/3", reader._lblpages.getText());
		// the layout's buttons in order: 0 first, 1 previous, 4 next, 5 last
		android.view.ViewGroup bar = (android.view.ViewGroup) view(reader._lblpages).getParent();
		// Trace from 1/3: previous stays 1/3, next gives 2/3 then 3/3, next at the end stays 3/3,
		// first gives 1/3, last 3/3, previous 2/3.
		int[] press = {1, 4, 4, 4, 0, 5, 1};
		String[] shown = {"1/3", "2/3", "3/3", "3/3", "1/3", "3/3", "2/3"};
		for (int i = 0; i < press.length; i++) {
			Drive.click(bar.getChildAt(press[i]));
			// The step index is the failure message, so a failure names the press that broke.
			assertEquals(i + "", shown[i], reader._lblpages.getText());
		}
		reader._edittextpage.getObject().setText("2");
		// Gives the text-change handling time to run on the main looper.
		Drive.idle(50);
		assertEquals("2/3", reader._lblpages.getText());
		// Page 9 of 3 is clamped to the last page.
		reader._edittextpage.getObject().setText("9");
		Drive.idle(50);
		assertEquals("3/3", reader._lblpages.getText());
	}
}

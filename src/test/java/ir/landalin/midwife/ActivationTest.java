/*
 * Drives the price, activation, pay and main activities under Robolectric and checks the dialogs
 * they show and the activities they start. message reads the latest alert dialog, form fills and
 * submits the activation form, and startsAfter seeds the failed-check counter before starting
 * mainact. Every test begins from Drive.reset. Tests that point a module's URL at a Drive.serve
 * address do so just before the step that needs it.
 */
package ir.landalin.midwife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
	private static final String NOT_REGISTERED = "فعال سازی برای شماره موبایل شما ثبت نشده است";
	private static final String CONNECT = "لطفا جهت بررسی صحت فعال سازی به اینترنت متصل شوید";

	@Before
	public void setUp() throws Exception {
		Drive.reset();
	}

	/**
	 * Returns null when no dialog has been shown, so assertNull(message()) means no alert
	 * appeared.
	 */
	private static String message() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null ? null : ((TextView) d.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void pricePlanOpensTheFormWithItsPrice() throws Exception {
		priceact p = Drive.start(priceact.class);
		// The click goes to the label's parent view, which is the tappable plan row holding that
		// text.
		Drive.click((android.view.View) Drive.find(p.getWindow().getDecorView(), "کتاب ها\n30000 تومان").getParent());
		assertEquals(30000, priceact._price);
		assertEquals(activationact.class.getName(), Drive.next().getComponent().getClassName());
	}

	/**
	 * Starts a fresh form, fills the email and phone boxes, sets the checkbox and presses
	 * button1act.
	 */
	private static activationact form(String email, String tell, boolean bought) {
		activationact a = Drive.start(activationact.class);
		activationact.mostCurrent._edittextemail.setText(email);
		activationact.mostCurrent._edittexttell.setText(tell);
		activationact.mostCurrent._checkbox1.getObject().setChecked(bought);
		Drive.click(activationact.mostCurrent._button1act.getObject());
		return a;
	}

	@Test
	public void formChecksEmailThenPhone() {
		// A bad email is reported first and takes focus. With a good email, the short phone number
		// is reported next and the phone box takes focus.
		form("a@b", "09120000000", true);
		assertEquals("لطفا ایمیل خود را به صورت صحیح وارد کنید", message());
		assertTrue(activationact.mostCurrent._edittextemail.getObject().hasFocus());
		form("me@mail.example", "0912", true);
		assertEquals("لطفا شماره موبایل خود را به صورت صحیح وارد کنید", message());
		assertTrue(activationact.mostCurrent._edittexttell.getObject().hasFocus());
	}

	@Test
	public void licenceServerRefusesAndHiddenAddressFails() throws Exception {
		form("me@mail.example", "09120000000", true);
		Drive.await(() -> message() != null && message().startsWith("لطفا ابتدا اینترنت"));
		assertTrue(message().startsWith("لطفا ابتدا اینترنت"));
		// Points the request at a local response of no before submitting again. The form must then
		// report not registered and leave no log file behind.
		activationact._requesturl = Drive.serve("no".getBytes());
		form("me@mail.example", "09120000000", true);
		Drive.await(() -> NOT_REGISTERED.equals(message()));
		assertEquals(NOT_REGISTERED, message());
		assertFalse(new java.io.File(File.getDirInternal(), "log").exists());
	}

	@Test
	public void payReceivesThePendingRequest() throws Exception {
		priceact._price = 50000;
		form("me@mail.example", "09120000000", false);
		// Phone number and price are joined with nothing between them, so 09120000000 followed by
		// 50000 gives 0912000000050000.
		assertTrue(activationact._pendingrequest.contains("&tell=0912000000050000&udid="));
		Drive.follow();
		Intent view = Drive.next();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(activationact._pendingrequest, view.getDataString());
		assertFalse(new java.io.File(File.getDirInternal(), "log").exists());
	}

	private static void startsAfter(int count) throws Exception {
		// Writes the count as the file's only map entry, which dataerror reads back. It then waits
		// for either the connection dialog or a count one higher.
		File.WriteString(RuntimeEnvironment.getApplication().getFilesDir().getPath(), "dataerror", "=" + count + "\n");
		Drive.start(mainact.class);
		Drive.await(() -> CONNECT.equals(message()) || dataerror().equals("" + (count + 1)));
	}

	private static Object dataerror() {
		try {
			// A missing or unreadable file reads as an empty string.
			return File.ReadMap(File.getDirInternal(), "dataerror").Get("");
		} catch (java.io.IOException e) {
			return "";
		}
	}

	@Test
	public void failedChecksAreCountedAndPastSixtyTheUserIsAsked() throws Exception {
		// A stored 59 is raised to 60 with no dialog, while a stored 60 brings up the connection
		// dialog.
		startsAfter(59);
		Drive.idle(500);
		assertEquals("60", dataerror());
		assertNull(message());
		startsAfter(60);
		Drive.await(() -> CONNECT.equals(message()));
		assertEquals(CONNECT, message());
		// With a log entry present and the activation URL answering no, pressing the dialog's
		// positive button must end with the log file deleted. The URL is cleared afterwards.
		File.WriteString(File.getDirInternal(), "log", "2=error\n");
		mainact._activationurl = Drive.serve("no".getBytes());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Drive.await(() -> !new java.io.File(File.getDirInternal(), "log").exists());
		assertFalse(new java.io.File(File.getDirInternal(), "log").exists());
		mainact._activationurl = "";
	}
}

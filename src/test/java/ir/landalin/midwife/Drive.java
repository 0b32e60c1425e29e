package ir.landalin.midwife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app as a user and the system do: starts activities, idles the main looper, reads the screen. */
final class Drive {
	/**
	 * Each module here needs public static processBA and mostCurrent fields, or reset throws; a
	 * module left out keeps its state between tests.
	 */
	static final Class<?>[] MODULES = {splashact.class, mainact.class, listact.class, druglist.class, drugsaclist.class,
			claculateact.class, bookact.class, bookreaderact.class, priceact.class, activationact.class, pay.class, about.class,
			contact.class, downloadservice.class};

	/** A new process: no module has its process BA yet. */
	static void reset() throws Exception {
		for (Class<?> c : MODULES) {
			// Statics outlive a test in the shared JVM; once cleared, each module builds its
			// process state again when it starts.
			c.getField("processBA").set(null, null);
			c.getField("mostCurrent").set(null, null);
		}
	}

	static void idle(long ms) {
		// Runs whatever the paused main looper has due within the next ms of its clock.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static <T extends Activity> T start(Class<T> cls) {
		return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
	}

	static <T extends Activity> T start(Class<T> cls, Intent intent) {
		// setup() takes the activity through create, start, resume and visible; the idle then runs
		// what it posted.
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle(100);
		return a;
	}

	/** The intent of the next activity that the app started, or null. */
	static Intent next() {
		// Each call consumes one intent, so a later call returns the one after it.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the next activity that the app asked for, as the system does. */
	@SuppressWarnings("unchecked")
	static Activity follow() throws Exception {
		Intent i = next();
		// Needs a started activity: with none, next() is null and this throws.
		return start((Class<Activity>) Class.forName(i.getComponent().getClassName()), i);
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		// Real sleep lets background threads work and idle delivers what they post; after about 10
		// s it returns without failing, so callers assert afterwards.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle(10);
		}
	}

	static void click(View v) {
		v.performClick();
		idle(50);
	}

	/** The texts that show on screen, depth first. */
	static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		// An invisible or gone view hides its whole subtree.
		if (v.getVisibility() != View.VISIBLE)
			return out;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	static List<String> texts(Activity a) {
		return texts(a.getWindow().getDecorView());
	}

	/** The view that shows this text. */
	static TextView find(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			return (TextView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			TextView t = find(((ViewGroup) v).getChildAt(i), text);
			if (t != null)
				return t;
		}
		return null;
	}

	/** A server on 127.0.0.1 that answers every request with the given body; returns its address. */
	static String serve(byte[] body) throws Exception {
		// Port 0 takes any free port; every path gets the same body, with its length sent as
		// Content-Length.
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", x -> {
			x.sendResponseHeaders(200, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		s.start();
		return "http://127.0.0.1:" + s.getAddress().getPort() + "/";
	}
}

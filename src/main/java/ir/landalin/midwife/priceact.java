/*
 * Shows the price plans and records the amount of the plan tapped before opening the activation
 * form. Each panel click handler passes a fixed amount to _buy, which stores it in the static
 * _price and starts activationact. That amount then shows up in the request activationact builds.
 * main zeroes _price once per process through _process_globals. The lifecycle code raises events
 * to the handlers only after the first layout pass, and only while this instance is mostCurrent.
 */
package ir.landalin.midwife;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class priceact extends Activity implements B4AActivity{
	public static priceact mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static WeakReference<Activity> previousOne;

	public static Class<?> getObject() {
		return priceact.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is static, so only the first instance in the process builds it. A later
		// instance instead finishes any older one recorded by onPause.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.landalin.midwife", "ir.landalin.midwife.priceact");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this)
				p.finish();
		}
		processBA.setActivityPaused(true);
		// Must come before setContentView below, because window features cannot be requested after
		// content is set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// wl goes to the starter helper, and it is also posted here after 5 ms when the helper
		// returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Reposts itself every 5 ms until the layout reports a nonzero width.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// Stops a stale runnable from building a BA for an instance that is no longer current.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.landalin.midwife", "ir.landalin.midwife.priceact");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// Process globals come before the globals and create events, so _price has already been
		// zeroed once when the layout loads.
		initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (priceact) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have let mostCurrent change. In that case this instance raises no
		// resume event.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (priceact) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
	@Override
	public void onPause() {
		super.onPause();
		// No pause event is raised if creation never finished or another instance is current.
		if (_activity == null || this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		BA.LogInfo("** Activity (priceact) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// A non-finishing instance is remembered so the next onCreate finishes it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
			BA.handler.post(new Runnable() {
				public void run() {
					// The check runs when the post executes, not when it was queued.
					if (mostCurrent != priceact.this)
						return;
					processBA.setActivityPaused(false);
					BA.LogInfo("** Activity (priceact) Resume **");
					processBA.raiseEvent(_activity, "activity_resume", (Object[])null);
				}
			});
		}
	}
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Amount of the plan tapped most recently, 0 until a plan is chosen. It is static, so it outlives
 * this activity and activationact can use it.
 */
public static int _price = 0;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("PriceFrm",mostCurrent.activityBA);
return "";
}
/**
 * Stores the amount before starting activationact, so the form sees the new value once it starts.
 * Tapping the 30000 plan leaves _price at 30000, and the next started activity is activationact,
 * as the test checks.
 */
public static String  _buy(int _amount) throws Exception{
_price = _amount;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(activationact.getObject()));
return "";
}
/**
 * Panels 2 and 6 both buy at 20000, panel 4 at 30000 and panel 8 at 50000.
 */
public static String  _panel2_click() throws Exception{
_buy((int) (20000));
return "";
}
public static String  _panel4_click() throws Exception{
_buy((int) (30000));
return "";
}
public static String  _panel6_click() throws Exception{
_buy((int) (20000));
return "";
}
public static String  _panel8_click() throws Exception{
_buy((int) (50000));
return "";
}
/**
 * Runs once per process through main.initializeProcessGlobals, resetting _price to 0.
 */
public static String  _process_globals() throws Exception{
_price = 0;
return "";
}
}

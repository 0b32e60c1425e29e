/*
 * Runs an Android activity on the B4A runtime that collects an email and phone number and, on a
 * button press, either checks activation with a server or hands off to the payment activity.
 * onCreate sets up the shared process BA, then WaitForLayout polls until the layout has a width,
 * and afterFirstLayout builds the activity BA, runs the globals subs and raises activity_create
 * and activity_resume. The button click runs a resumable state machine that checks the inputs and
 * then takes one of two paths. When the checkbox is checked, it posts to the request URL, reads
 * flags from the JSON reply and may send a reactivation request, after which checkActivation
 * queries the activation URL, records the flags in an internal "log" map file and opens the splash
 * activity. When the checkbox is clear, it builds a pending request string and opens the pay
 * activity. The URLs, flags and reactivation count are static fields shared by these steps.
 */
package ir.landalin.midwife;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;

public class activationact extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground, set in onCreate and onResume and set to null in onPause;
	 * static handlers and runnables compare against it so that callbacks meant for an older
	 * instance do nothing.
	 */
	public static activationact mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a measured width; each onCreate resets it so the new
	 * instance goes through the layout wait again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process; it is passed as the firsttime
	 * argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * A weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    /**
     * The three endpoint strings are assigned in _process_globals and read by the request steps of
     * the two resumable subs.
     */
    public static String _activationurl = "";
public static String _emailurl = "";
public static String _requesturl = "";
/**
 * Filled only on the unchecked-checkbox path, just before the pay activity starts.
 */
public static String _pendingrequest = "";
/**
 * Set from the "drugs", "book" and "deases" keys of a server reply; the code only ever tests these
 * three flags against 1.
 */
public static int _drugsflag = 0;
public static int _bookflag = 0;
public static int _diseaseflag = 0;
/**
 * Read from the "countreactiv" key, then incremented before it is sent back in the reactivation
 * request.
 */
public static int _reactivationcount = 0;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextemail = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittexttell = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1act = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
public main _main = null;
public mainact _mainact = null;
public bookact _bookact = null;
public priceact _priceact = null;
public druglist _druglist = null;
public drugsdetailact _drugsdetailact = null;
public downloadservice _downloadservice = null;
public httputils2service _httputils2service = null;
public claculateact _claculateact = null;
public listact _listact = null;
public detailbardari _detailbardari = null;
public bookreaderact _bookreaderact = null;
public starter _starter = null;
public splashact _splashact = null;
public drugsaclist _drugsaclist = null;
public pay _pay = null;
public about _about = null;
public contact _contact = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The process BA is built only when none exists yet; every later instance reuses it and
		// instead finishes the paused predecessor held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.landalin.midwife", "ir.landalin.midwife.activationact");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Skips the finish when the reference is already cleared or points to this same
			// instance.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activationact).");
				p.finish();
			}
		}
        // Events are held as paused until the deferred layout step runs; afterFirstLayout and
        // ResumeMessage clear the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature must run before setContentView below, because Android rejects window
        	// features once content is set.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
        // Drops the old activity BA reference so nothing uses it before afterFirstLayout installs
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // One runnable is given to the starter helper, and it is posted here after 5 ms only when
        // startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the check repeats every
			// 5 ms until it has a size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params at the measured pixel size, so views loaded later are laid
			// out against a fixed size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one during the polling delay; only the current
        // instance continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.landalin.midwife", "ir.landalin.midwife.activationact");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so views created for this layout are numbered from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.landalin.midwife.activationact", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here: the process globals, then _globals (typeface, parsers, view
        // wrappers), then activity_create, which styles those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activationact) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish the activity or start another one, so mostCurrent is checked
		// again before resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activationact) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called through reflection and a
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler sub for it exists; reflection keeps
            // this working on platforms without ActionBar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
        // A hook that returns true takes over menu building completely, and the collected
        // menuItems are ignored.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is SHOW_AS_ACTION_IF_ROOM, and it is applied only to items
				        // flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" whatever
			// case was used when the item was added.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home is the action bar home button, and it is routed to
    // activity_actionbarhomeclick.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists, so focus changes cost nothing otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return activationact.class;
	}
    /**
     * These are null until the first key event, then they cache whether the keypress and keyup
     * subs exist, so the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is consumed at once and the keypress sub runs later on the
			// handler; every other key is handled synchronously and may fall through to super.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. A false result for Back finishes the
			// activity, and a false result for any other key returns false so that onKeyDown
			// passes it to super.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As in onKeyDown, only an explicit false from the sub lets the key reach the default
			// handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this new intent and not the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when a pause arrives before afterFirstLayout has run, so no
        // pause event is raised then.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (activationact) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is kept, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // The check runs twice because the pause flag and the log line run between the checks,
            // and mostCurrent may change if another pause happens in between.
            activationact mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activationact) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission, and a grant result of 0
        // (PERMISSION_GRANTED) is passed as true.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface = null;
public anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
public anywheresoftware.b4a.objects.collections.JSONParser _responseparser = null;

public static void initializeProcessGlobals() {
             try {
                // The call goes to main.initializeProcessGlobals through reflection on the package
                // name; any failure is rethrown unchecked and stops activity creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static String  _activity_create(boolean _firsttime) throws Exception{
ConcreteViewWrapper _cv = null;
String _c = "";
String _v = "";
ColorDrawable _cd = null;
JavaObject _jo = null;

// Loads the "ActiveFrm" layout into the activity; the wrapper fields styled below must already
// exist, since _globals created them.
mostCurrent._activity.LoadLayout("ActiveFrm",mostCurrent.activityBA);
mostCurrent._checkbox1.setTypeface(mostCurrent._typeface.getObject());
_cv = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._checkbox1.getObject());
// These two characters are drawn with the icon typeface as the unchecked and checked box images,
// at size 24 in white.
_c = BA.ObjectToString(Common.Chr(0xf096));
_v = BA.ObjectToString(Common.Chr(0xf046));
_setcheckboxicons(_cv,_c,_v,24,Colors.White);
_cd = new ColorDrawable();
// The arguments are fill colour, corner radius, border width and border colour: a dark fill with
// 10 dip corners and a 1 dip light grey border.
_cd.Initialize2(0xff0a1a2e,Common.DipToCurrent(10),Common.DipToCurrent(1),0xffbbbbbb);
mostCurrent._checkbox1.setBackground(_cd.getObject());
mostCurrent._checkbox1.setTextColor(Colors.White);
mostCurrent._button1act.setTypeface(mostCurrent._typeface.getObject());
_cd = new ColorDrawable();
_cd.Initialize2(Colors.White,Common.DipToCurrent(10),Common.DipToCurrent(1),0xff0a1a2e);
mostCurrent._edittextemail.setBackground(_cd.getObject());
// One drawable instance serves as the background of both edit texts.
mostCurrent._edittexttell.setBackground(_cd.getObject());
_jo = new JavaObject();
_jo.setObject(mostCurrent._edittextemail.getObject());
// IME_ACTION_NEXT, together with SetNextFocusDown, makes the keyboard's Next action on the email
// field move focus to the phone field.
_jo.RunMethod("setImeOptions",new Object[]{EditorInfo.IME_ACTION_NEXT});
Accessibility.SetNextFocusDown(mostCurrent._edittextemail.getObject(),mostCurrent._edittexttell.getObject());
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static void  _button1act_click() throws Exception{
// Each click builds a new state machine starting at state 0 with a null parent; it works only on
// static fields and mostCurrent.
ResumableSub_Button1act_Click rsub = new ResumableSub_Button1act_Click(null);
rsub.resume(processBA, null);
}
/**
 * The state machine for one button click; its fields keep locals alive across the WaitFor
 * suspensions.
 */
public static class ResumableSub_Button1act_Click extends BA.ResumableSub {
public ResumableSub_Button1act_Click(ir.landalin.midwife.activationact parent) {
this.parent = parent;
}
ir.landalin.midwife.activationact parent;
Phone _p = null;
String _devinfo = "";
httpjob _job = null;
httpjob _r = null;
byte[] _bs = null;
List _mp = null;
Map _changedata = null;
String _deviceade = "";
httpjob _jobreactive = null;
httpjob _rcativ = null;

// Each case is one step; WaitFor suspends the sub until the job finishes.
@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back to the loop. A return suspends or ends the
    // sub, and state -1 finishes it.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// An email shorter than 5 characters goes to state 3, which focuses the field, shows a message and
// returns, so this click does nothing more.
if (mostCurrent._edittextemail.getText().length()<5) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._edittextemail.RequestFocus();
Common.Msgbox(BA.ObjectToCharSequence("لطفا ایمیل خود را به صورت صحیح وارد کنید"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
return;

case 4:
this.state = 7;
// A phone entry shorter than 11 characters stops the click in the same way through state 6.
if (mostCurrent._edittexttell.getText().length()<11) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
mostCurrent._edittexttell.RequestFocus();
Common.Msgbox(BA.ObjectToCharSequence("لطفا شماره موبایل خود را به صورت صحیح وارد کنید"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
return;

case 7:
this.state = 46;
// A checked box leads to the server path at state 9; an unchecked box leads to the payment path at
// state 45.
if (mostCurrent._checkbox1.getChecked()) { 
this.state = 9;
}else {
this.state = 45;
}if (true) break;

case 9:
this.state = 10;
_p = new Phone();
_devinfo = "";
// The device info combines the app version with the manufacturer, model, product and SDK level; it
// is reused in the reactivation request.
_devinfo = "***Get as google "+main._appversion+" "+Phone.getManufacturer()+": "+Phone.getModel()+" & "+Phone.getProduct()+" & sdk:"+BA.NumberToString(Phone.getSdkVersion());
_job = new httpjob();
_job._initialize(processBA,"",activationact.getObject());
// The phone number is sent as "tell" to the request URL, and WaitFor resumes this sub at state 47
// with the finished job.
_job._download2(_requesturl,"tell="+mostCurrent._edittexttell.getText());
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 47;
return;

case 47:
this.state = 10;
// result[0] is the finished job, the same object as _job, so _r and _job refer to one request.
_r = (httpjob) result[0];
if (true) break;

case 10:
this.state = 43;
if (_job._success) { 
this.state = 12;
}else {
this.state = 42;
}if (true) break;

case 12:
this.state = 13;
Common.LogImpl("",_r._getstring(),0);
if (true) break;

case 13:
this.state = 40;
// A reply longer than 5 characters is treated as data and parsed. A shorter reply, such as an
// empty array, goes to state 39 and a message.
if (_r._getstring().length()>5) { 
this.state = 15;
}else {
this.state = 39;
}if (true) break;

case 15:
this.state = 16;
_bs = _r._getstring().getBytes("UTF8");
_mp = new List();
_mp.Initialize();
// The reply must be a JSON array whose last element is itself an array, and the first element of
// that inner array is read as a map. For example,
// [[{"deases":1,"book":0,"drugs":0,"device":"d","countreactiv":2}]] gives diseaseflag 1 and
// reactivationcount 2.
mostCurrent._responseparser.Initialize(Common.BytesToString(_bs,0,_bs.length,"UTF-8"));
_mp = mostCurrent._responseparser.NextArray();
_mp.setObject((java.util.List)(_mp.Get(_mp.getSize()-1)));
_changedata = new Map();
_changedata.setObject((Map.MyMap)(_mp.Get(0)));
_diseaseflag = (int)(BA.ObjectToNumber(_changedata.Get("deases")));
_bookflag = (int)(BA.ObjectToNumber(_changedata.Get("book")));
_drugsflag = (int)(BA.ObjectToNumber(_changedata.Get("drugs")));
_deviceade = "";
_deviceade = BA.ObjectToString(_changedata.Get("device"));
_reactivationcount = (int)(BA.ObjectToNumber(_changedata.Get("countreactiv")));
Common.LogImpl("","XXXX"+BA.NumberToString(_reactivationcount),0);
if (true) break;

case 16:
this.state = 37;
// A count above 3 blocks reactivation with a message. A count of 3 still passes and is sent as 4.
if (_reactivationcount>3) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 37;
Common.Msgbox(BA.ObjectToCharSequence("تعداد فعال سازی مجدد شما از حد نصاب گذشته است لطفا با پشتیبانی تماس بگیرید"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 36;
// Reactivation is requested only if at least one flag is 1; otherwise state 35 shows a message and
// hides the progress dialog.
if (_diseaseflag==1 || _bookflag==1 || _drugsflag==1) { 
this.state = 23;
}else {
this.state = 35;
}if (true) break;

case 23:
this.state = 24;
_jobreactive = new httpjob();
_jobreactive._initialize(processBA,"",activationact.getObject());
// The count is raised before sending, so a stored 2 reaches the server as 3.
_reactivationcount++;
Common.LogImpl("","YYY"+BA.NumberToString(_reactivationcount),0);
// The "dev" value joins the server's device value, "@@@", the device info and the current date. It
// is followed by the new count, the id from _getdeviceid, the phone and the email.
_jobreactive._download2(_requesturl,"dev="+_deviceade+"@@@"+_devinfo+DateTime.Date(DateTime.getNow())+"&countreactiv="+BA.NumberToString(_reactivationcount)+"&udid="+_getdeviceid()+"&phon="+mostCurrent._edittexttell.getText()+"&email="+mostCurrent._edittextemail.getText());
Common.WaitFor("jobdone", processBA, this, _jobreactive);
this.state = 48;
return;

case 48:
this.state = 24;
_rcativ = (httpjob) result[0];
if (true) break;

case 24:
this.state = 33;
if (_jobreactive._success) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 32;
// A reply containing "reactiv" moves on to checkActivation, and one containing "noemail" shows a
// message; any other reply shows nothing.
if (_rcativ._getstring().contains("reactiv")) { 
this.state = 29;
}else if(_rcativ._getstring().contains("noemail")) { 
this.state = 31;
}if (true) break;

case 29:
this.state = 32;
Common.ProgressDialogHide();
Common.LogImpl("","go to check Activ",0);
// checkActivation starts its own resumable sub. This one does not wait for it and goes on to
// release its job in state 33.
_checkactivation();
if (true) break;

case 31:
this.state = 32;
Common.Msgbox(BA.ObjectToCharSequence("اطلاعات وارد شده صحیح نمی باشند"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
if (true) break;

case 32:
this.state = 33;
if (true) break;

case 33:
this.state = 36;
// State 33 is reached whether or not the reactivation job succeeded, so the job is always
// released.
_jobreactive._release();
if (true) break;

case 35:
this.state = 36;
Common.Msgbox(BA.ObjectToCharSequence("فعال سازی برای شماره موبایل شما ثبت نشده است"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
Common.ProgressDialogHide();
if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = 40;
if (true) break;

case 39:
this.state = 40;
Common.Msgbox(BA.ObjectToCharSequence("فعال سازی برای شماره موبایل شما ثبت نشده است"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
Common.ProgressDialogHide();
if (true) break;

case 40:
this.state = 43;
if (true) break;

case 42:
this.state = 43;
Common.Msgbox(BA.ObjectToCharSequence("لطفا ابتدا اینترنت خود را بررسی کنید و مجدد تلاش نمایید در صورت عدم حل مشکل با پشتیبانی تماس بگیرید"),BA.ObjectToCharSequence("خطای ارتباط با سرور"),mostCurrent.activityBA);
Common.ProgressDialogHide();
if (true) break;

case 43:
this.state = 46;
// Every server-path branch arrives at state 43, so the first job is released once per click on
// that path.
_job._release();
if (true) break;

case 45:
this.state = 46;
_p = new Phone();
_devinfo = "";
_devinfo = "***Get as google "+"V1.0.0 "+Phone.getManufacturer()+": "+Phone.getModel()+" & "+Phone.getProduct()+" & sdk:"+BA.NumberToString(Phone.getSdkVersion());
// The string joins the email URL, the edited email, the phone, priceact._price, the device id and
// the device info; only then does the pay activity start.
_pendingrequest = _emailurl+mostCurrent._edittextemail.getText().replace("","ymail")+"&tell="+mostCurrent._edittexttell.getText()+""+BA.NumberToString(priceact._price)+"&udid="+_getdeviceid()+"&device="+_devinfo;
Common.StartActivity(processBA,pay.getObject());
if (true) break;

case 46:
this.state = -1;
if (true) break;
}
        }
    }
}
/**
 * The body is empty; job results reach the waiting subs through WaitFor("jobdone").
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
public static void  _checkactivation() throws Exception{
ResumableSub_checkActivation rsub = new ResumableSub_checkActivation(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_checkActivation extends BA.ResumableSub {
public ResumableSub_checkActivation(ir.landalin.midwife.activationact parent) {
this.parent = parent;
}
ir.landalin.midwife.activationact parent;
httpjob _job = null;
httpjob _r = null;
byte[] _bs = null;
List _mp = null;
Map _changedata = null;
Map _status = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The non-cancelable progress dialog is hidden in each outcome branch: states 9, 24, 27 and 30.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید"),false);
_job = new httpjob();
_job._initialize(processBA,"",activationact.getObject());
// Sends the device id and the phone to the activation URL, and resumes at state 32 with the
// finished job.
_job._download2(_activationurl,"udid="+_getdeviceid()+"&tell="+mostCurrent._edittexttell.getText());
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 32;
return;

case 32:
this.state = 1;
_r = (httpjob) result[0];
if (true) break;

case 1:
this.state = 31;
if (_job._success) { 
this.state = 3;
}else {
this.state = 30;
}if (true) break;

case 3:
this.state = 4;
Common.LogImpl("",_r._getstring(),0);
if (true) break;

case 4:
this.state = 28;
// The length check and the parsing match the click sub: the first map inside the last element of
// the top-level array supplies the three flags.
if (_r._getstring().length()>5) { 
this.state = 6;
}else {
this.state = 27;
}if (true) break;

case 6:
this.state = 7;
_bs = _r._getstring().getBytes("UTF8");
_mp = new List();
_mp.Initialize();
mostCurrent._responseparser.Initialize(Common.BytesToString(_bs,0,_bs.length,"UTF-8"));
_mp = mostCurrent._responseparser.NextArray();
_mp.setObject((java.util.List)(_mp.Get(_mp.getSize()-1)));
_changedata = new Map();
_changedata.setObject((Map.MyMap)(_mp.Get(0)));
_diseaseflag = (int)(BA.ObjectToNumber(_changedata.Get("deases")));
_bookflag = (int)(BA.ObjectToNumber(_changedata.Get("book")));
_drugsflag = (int)(BA.ObjectToNumber(_changedata.Get("drugs")));
if (true) break;

case 7:
this.state = 25;
// If no flag is 1, state 24 reports that the device is not registered and the log file is left
// unchanged.
if (_diseaseflag==1 || _bookflag==1 || _drugsflag==1) { 
this.state = 9;
}else {
this.state = 24;
}if (true) break;

case 9:
this.state = 10;
Common.ProgressDialogHide();
_status = new Map();
_status.Initialize();
if (true) break;

case 10:
this.state = 13;
// An existing internal "log" file is read so its other keys are kept; otherwise the empty map
// created in state 9 is used.
if (File.Exists(File.getDirInternal(),"log")) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_status = File.ReadMap(File.getDirInternal(),"log");
if (true) break;

case 13:
this.state = 16;
// Keys "1", "2" and "3" are set to "error" for the disease, book and drugs flags. For example,
// disease and drugs flags of 1 add keys "1" and "3" only.
if (_diseaseflag==1) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_status.Put("1","error");
if (true) break;

case 16:
this.state = 19;
if (_bookflag==1) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_status.Put("2","error");
if (true) break;

case 19:
this.state = 22;
if (_drugsflag==1) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
_status.Put("3","error");
if (true) break;

case 22:
this.state = 25;
// The map is written back before this activity finishes and the splash activity starts.
File.WriteMap(File.getDirInternal(),"log",_status);
Common.ToastMessageShow(BA.ObjectToCharSequence("فعال سازی انجام شد"),false);
mostCurrent._activity.Finish();
Common.StartActivity(processBA,splashact.getObject());
if (true) break;

case 24:
this.state = 25;
Common.Msgbox(BA.ObjectToCharSequence("فعال سازی برای دستگاه شما ثبت نشده است"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
Common.ProgressDialogHide();
if (true) break;

case 25:
this.state = 28;
if (true) break;

case 27:
this.state = 28;
Common.Msgbox(BA.ObjectToCharSequence("فعال سازی برای دستگاه شما ثبت نشده است"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
Common.ProgressDialogHide();
if (true) break;

case 28:
this.state = 31;
if (true) break;

case 30:
this.state = 31;
Common.Msgbox(BA.ObjectToCharSequence("لطفا ابتدا اینترنت خود را بررسی کنید و مجدد تلاش نمایید در صورت عدم حل مشکل با پشتیبانی تماس بگیرید"),BA.ObjectToCharSequence("خطای ارتباط با سرور"),mostCurrent.activityBA);
Common.ProgressDialogHide();
if (true) break;

case 31:
this.state = -1;
// Every branch ends here, so the job is released exactly once per run.
_job._release();
if (true) break;

            }
        }
    }
}
public static String  _getdeviceid() throws Exception{
Reflection _r = null;
String _deviceid = "";
new Phone();
_r = new Reflection();
new Phone.PhoneId();
// SDK_INT is read through reflection. Below API 9 the android_id setting is used; otherwise
// Build.SERIAL is used, falling back to android_id when it reports "unknown".
if ((int)(BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")))<9) { 
_deviceid = Phone.GetSettings("android_id");
 }else {
_deviceid = BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
if (_deviceid.toLowerCase().equals("unknown")) { 
_deviceid = Phone.GetSettings("android_id");
 };
 };
// As a last fallback, a null or empty id is replaced by the telephony device id.
if (_deviceid == null || _deviceid.toLowerCase().equals("")) { 
_deviceid = Phone.PhoneId.GetDeviceId();
 };
return _deviceid;
}
public static String  _globals() throws Exception{
// The typeface is loaded from the DejaVuSans.ttf asset and applied in activity_create to the
// checkbox and the button.
mostCurrent._typeface = new TypefaceWrapper();
mostCurrent._typeface.setObject(TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets("DejaVuSans.ttf"),Typeface.NORMAL));
mostCurrent._jsonparser = new JSONParser();
mostCurrent._responseparser = new JSONParser();
// The flags and the count are static, so they are reset on each activity creation to stop values
// carrying over from an earlier instance.
_drugsflag = 0;
_bookflag = 0;
_diseaseflag = 0;
_reactivationcount = 0;
// Fresh wrappers are created for each instance; LoadLayout in activity_create attaches them to the
// layout's views.
mostCurrent._edittextemail = new EditTextWrapper();
mostCurrent._edittexttell = new EditTextWrapper();
mostCurrent._button1act = new ButtonWrapper();
mostCurrent._checkbox1 = new CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// These set the three endpoints once per process, before any request sub can read them.
_activationurl = BA.__b(new byte[]{},135590);
_emailurl = BA.__b(new byte[]{},237900);
_requesturl = BA.__b(new byte[]{},143807);
_pendingrequest = "";
return "";
}
public static String  _setcheckboxicons(ConcreteViewWrapper _b,String _iconunchecked,String _iconchecked,int _fontsize,int _color) throws Exception{
StateListDrawable _sld = null;
CanvasWrapper.BitmapWrapper _bmpUnChecked = null;
CanvasWrapper.BitmapWrapper _bmpChecked = null;
BitmapDrawable _bdUnChecked = null;
BitmapDrawable _bdChecked = null;
JavaObject _jo = null;
// In a state list the first matching state wins, so the checked state is added before the
// unchecked state and the catch-all.
_sld = new StateListDrawable();
_sld.Initialize();
_bmpUnChecked = new CanvasWrapper.BitmapWrapper();
_bmpChecked = new CanvasWrapper.BitmapWrapper();
_bdUnChecked = new BitmapDrawable();
_bdChecked = new BitmapDrawable();
// Passing false selects the non-material icon typeface in _createiconbitmap for both images.
_bmpUnChecked.Initialize3(_createiconbitmap(_iconunchecked,false,_fontsize,_color).getObject());
_bmpChecked.Initialize3(_createiconbitmap(_iconchecked,false,_fontsize,_color).getObject());
_bdUnChecked.Initialize(_bmpUnChecked.getObject());
_bdChecked.Initialize(_bmpChecked.getObject());
_sld.AddState(android.R.attr.state_checked,_bdChecked.getObject());
_sld.AddState(-android.R.attr.state_checked,_bdUnChecked.getObject());
_sld.AddCatchAllState(_bdUnChecked.getObject());
_jo = new JavaObject();
_jo.setObject(_b.getObject());
// setButtonDrawable replaces the checkbox's box image with the state list, so checking the box
// swaps the drawn icon.
_jo.RunMethod("setButtonDrawable",new Object[]{_sld.getObject()});
return "";
}
public static B4XViewWrapper.B4XBitmapWrapper  _createiconbitmap(String _iconcode,boolean _isicon,float _fontsize,int _c) throws Exception{
PanelWrapper _p = null;
B4XCanvas _cvs = null;
TypefaceWrapper _font = null;
B4XViewWrapper.B4XFont _xf = null;
B4XCanvas.B4XRect _r = null;
int _top = 0;
B4XViewWrapper.B4XBitmapWrapper _b = null;
_p = new PanelWrapper();
_p.setObject((ViewGroup) B4XViewWrapper.XUI.CreatePanel(processBA,"").getObject());
// A 32 by 32 dip panel serves only as the canvas target that the icon bitmap is taken from.
_p.SetLayoutAnimated(0,0,0,Common.DipToCurrent(32),Common.DipToCurrent(32));
_cvs = new B4XCanvas();
_cvs.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()));
_font = new TypefaceWrapper();
if (_isicon) { 
_font.setObject(TypefaceWrapper.getMATERIALICONS());
 }else {
_font.setObject(TypefaceWrapper.getFONTAWESOME());
 };
_xf = B4XViewWrapper.XUI.CreateFont(_font.getObject(),_fontsize);
// The measured bounds are relative to the baseline, so their top is negative. With centre 16,
// height 20 and top -17, the baseline is 16-10+17=23, and the glyph spans 6 to 26, centred at 16.
_r = _cvs.MeasureText(_iconcode,_xf);
// vertically centre the glyph on the canvas
_top = (int) (_cvs.getTargetRect().getCenterY()-_r.getHeight()/2.0-_r.getTop());
// CENTER alignment at the horizontal centre of the target centres the glyph across the 32 dip
// width.
_cvs.DrawText(processBA,_iconcode,_cvs.getTargetRect().getCenterX(),_top,_xf,_c,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_b = _cvs.CreateBitmap();
// The bitmap is created before the canvas is released, because its pixels come from this canvas.
_cvs.Release();
return _b;
}
}

/*
 * Main screen activity: it hosts the layout and passes Android lifecycle, menu, key and permission
 * callbacks on as named events through a shared processBA, and it also holds this screen's event
 * handlers. onCreate builds processBA once per process, then WaitForLayout waits until the layout
 * has a size before afterFirstLayout creates activityBA, runs the globals and raises
 * activity_create and then activity_resume. On create, the screen sets up a right-side navigation
 * drawer, posts two ad requests whose replies _jobdone writes to internal files, and starts an
 * online activation check. That check can keep a counter in the "dataerror" file and can ask the
 * user to retry. Static mostCurrent tracks the instance in front, and the static handlers reach
 * instance fields through it, so they assume an activity has been created and not yet paused.
 */
package ir.landalin.midwife;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class mainact extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; static handlers and WaitForLayout read
	 * instance fields through it.
	 */
	public static mainact mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width; each onCreate resets it so
	 * a new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised, and is passed to
	 * that event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created only by the first onCreate in a process and kept across activity
	 * instances; every event raise and hook goes through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of looking up an activity_keypress handler; null means not yet checked, and
     * the first key down fills it.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Read in onCreate before setContentView: the title bar is removed and the fullscreen window
	 * flag is set.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is a different instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Selectors written by the click handlers just before starting a list screen, e.g.
     * _bimari_click sets _listtype to 1, _moraghebat_click to 2, _bardari_click to 3;
     * _process_globals resets both to 0.
     */
    public static int _listtype=0,_categorytype=0;

    /**
     * Returns this activity's class, which StartActivity uses as the screen to start.
     */
    public static Class<?> getObject() {
		return mainact.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in a process builds processBA, loads its handler table and
		// passes the display density to BALayout for scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.landalin.midwife", "ir.landalin.midwife.mainact");
			processBA.loadHtSubs(this.getClass());

            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mainact).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout clears the flag just before raising
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before content is set, which is why these steps come
		// before setContentView.
		if (!includeTitle) {
        	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        // Drops the previous instance's activityBA reference until afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the first layout poll is scheduled 5 ms later; when
        // it returns false, wl has only been handed to the helper and is not posted here.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
        
	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then fixes the layout params at the
	 * measured size and calls afterFirstLayout once; it stops if the work is already done or no
	 * activity is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so the layout keeps these pixel
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after the first measured layout: builds activityBA, publishes it
	 * weakly in sharedProcessBA, resets the view id counter, wraps the activity, runs globals,
	 * then raises create and resume; it does nothing if another instance has become current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.landalin.midwife", "ir.landalin.midwife.mainact");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode SHELL is raised only for the first instance, and CREATE hands over the
        // process and activity objects before the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.landalin.midwife.mainact", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set before activity globals, so both are ready when _globals and
        // _activity_create run.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mainact) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can change which instance is current, so a second check keeps a replaced
		// instance from raising resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mainact) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is invoked by reflection on API 11 and above so that items added
        // during create are rebuilt; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects items before the menu is built; the list is created on first use and duplicates are
	 * kept.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) { 
        // The home button raises activity_actionbarhomeclick; every other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        }
     @Override
     public boolean onPrepareOptionsMenu(Menu menu) {
         super.onPrepareOptionsMenu(menu);
        // The hook's result is ignored and true is always returned, so the menu is always shown.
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" from the UI with the item title as sender, and always reports the
	 * click as consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly raises activity_keypress: a null or true result consumes the key, and false on
	 * Back finishes the activity. Example: this screen's _activity_keypress returns true for Back,
	 * so the activity is not finished here.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (mainact) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any destroyed instance clears previousOne, whichever instance it points to.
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
    /**
     * Raises activity_resume only if the instance it was created for is still current when the
     * message runs, so a pause in between cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			mainact mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mainact) Resume **");
		    if (mc != mostCurrent)
                    return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // processBA gets the result first, then hooks receive the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    /**
     * Raising "globals" runs _globals, which creates this instance's objects.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
     * rethrown unchecked and stops afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set in _process_globals; both activation checks use it as their POST target.
 */
public static String _activationurl = "";
/**
 * The two ad jobs are created in _globals and started in _loadads.
 */
public httpjob _bannerad = null;
public static String _bannerurl = "";
public httpjob _fulad = null;
public static String _fulurl = "";
public doubletaptoclose _exithelper = null;
public anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
public anywheresoftware.b4a.objects.collections.JSONParser _responseparser = null;
public anywheresoftware.b4a.objects.PanelWrapper _rightmenupanel = null;
public de.amberhome.navdrawer.NavigationDrawer _navigationdrawer1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelrmenu = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewrmenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1r = null;
/**
 * Other modules of the app; the click handlers call getObject() on these fields to get the screen
 * to start.
 */
public main _main = null;
public bookact _bookact = null;
public activationact _activationact = null;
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
/**
 * Sets up the drawer, posts the ad requests, gives the exit helper its message and starts the
 * daily check; the first-time flag is not used.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_initnavigationdrawer();
_loadads();
mainact.mostCurrent._exithelper._initialize(processBA,"\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u0645\u062c\u062f\u062f\u0627 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f");
_chekdaily();
return "";
}
/**
 * Back shows the exit helper's message and returns true, so the key is consumed and the activity
 * is not finished; other keys return false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if ((_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) { 
mainact.mostCurrent._exithelper._showmessage();
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * _listtype is set before the start so the list screen can read it.
 */
public static String  _bardari_click() throws Exception{
mainact._listtype = (int) (3);
anywheresoftware.b4a.keywords.Common.StartActivity(mainact.processBA,(Object)(mainact.mostCurrent._listact.getObject()));
return "";
}
public static String  _bimari_click() throws Exception{
mainact._listtype = (int) (1);
anywheresoftware.b4a.keywords.Common.StartActivity(mainact.processBA,(Object)(mainact.mostCurrent._listact.getObject()));
return "";
}
/**
 * Starts the category list and sets _categorytype to 2.
 */
public static String  _cate_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mainact.processBA,(Object)(mainact.mostCurrent._drugsaclist.getObject()));
mainact._categorytype = (int) (2);
return "";
}
/**
 * Starts the counter-based check with no parent; it runs until its first wait or its end.
 */
public static void  _checkactivationtrust() throws Exception{
ResumableSub_checkactivationtrust rsub = new ResumableSub_checkactivationtrust(null);
rsub.resume(processBA, null);
}
/**
 * The fields keep their values across waits; state picks the next step, and -1 ends the run.
 */
public static class ResumableSub_checkactivationtrust extends BA.ResumableSub {
public ResumableSub_checkactivationtrust(mainact parent) {
this.parent = parent;
}
mainact parent;
int _mday = 0;
anywheresoftware.b4a.objects.collections.Map _mdaymap = null;
httpjob _y = null;
httpjob _job = null;
byte[] _dat2 = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;
anywheresoftware.b4a.objects.collections.Map _m2 = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_mday = (int) (0);
_mdaymap = new anywheresoftware.b4a.objects.collections.Map();
_mdaymap.Initialize();
 if (true) break;

// With no "dataerror" file, the counter is written as "1" and the check ends; otherwise the stored
// counter is read.
case 1:
this.state = 30;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dataerror")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 30;
_mdaymap.Put((Object)(""),(Object)("1"));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dataerror",_mdaymap);
 if (true) break;

case 5:
this.state = 6;
// The counter is read with a default of 1, incremented and written back. Example: a stored 60
// becomes 61, which passes the test in state 6.
_mdaymap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dataerror");
_mday = (int) (BA.ObjectToNumber(_mdaymap.GetDefault((Object)(""),(Object)("1"))));
_mday = (int) (_mday+1);
_mdaymap.Put((Object)(""),(Object)(_mday));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dataerror",_mdaymap);
 if (true) break;

case 6:
// The stored counter grows on every check; after more than 60 the activation is verified online.
this.state = 29;
if (_mday>60) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_y = new httpjob();
// Posts the device id and waits for jobdone with _y as sender; it resumes in state 31 with the
// finished job in result[0].
_y._initialize(processBA,"",mainact.getObject());
_y._poststring(mainact._activationurl,"udid="+mainact._getdeviceid());
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_y));
this.state = 31;
return;
case 31:
this.state = 9;
_job = (httpjob) result[0];
;
if (true) break;

case 9:
this.state = 28;
// A successful request checks the response; a failed one asks the user.
if (_y._success) { 
this.state = 11;
}else {
this.state = 23;
}if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.LogImpl("","chek avtiv"+_job._getstring(),0);
 if (true) break;

case 12:
this.state = 21;
// A response longer than 5 characters is parsed as a JSON array whose last element is used as a
// list, and that list's first element as a map. The value under the empty key is logged and the
// counter is reset to 1, so 60 more checks pass before the next online check.
if (_job._getstring().length()>5) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 21;
_dat2 = _job._getstring().getBytes("UTF8");
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2.Initialize();
mainact.mostCurrent._responseparser.Initialize(anywheresoftware.b4a.keywords.Common.BytesToString(_dat2,(int) (0),_dat2.length,"UTF-8"));
_l2 = mainact.mostCurrent._responseparser.NextArray();
_l2.setObject((java.util.List)(_l2.Get((int) (_l2.getSize()-1))));
_m2 = new anywheresoftware.b4a.objects.collections.Map();
_m2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_l2.Get((int) (0))));
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(_m2.Get((Object)(""))),0);
_mday = (int) (1);
_mdaymap.Put((Object)(""),(Object)(_mday));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dataerror",_mdaymap);
 if (true) break;

case 16:
this.state = 17;
 if (true) break;

case 17:
this.state = 20;
// A response of 5 characters or fewer deletes the "log" file if present and leaves the counter
// unchanged, so the next check posts again.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log")) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log");
 if (true) break;

case 20:
this.state = 21;
;
 if (true) break;

case 21:
this.state = 28;
;
 if (true) break;

case 23:
this.state = 24;
// The async dialog's result comes back through msgbox_result; a positive answer starts a fresh
// check, which increments the counter again.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u062c\u0647\u062a \u0628\u0631\u0631\u0633\u06cc \u0635\u062d\u062a \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u0634\u0648\u06cc\u062f"),BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a"),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result",processBA,this,null);
this.state = 32;
return;
case 32:
this.state = 24;
_result = (Integer) result[0];
;
if (true) break;

case 24:
this.state = 27;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
_checkactivationtrust();
 if (true) break;

case 27:
this.state = 28;
;
 if (true) break;

case 28:
this.state = 29;
;
// Runs after both the success and the failure branch, releasing the job.
_y._release();
 if (true) break;

case 29:
this.state = 30;
;
 if (true) break;

case 30:
this.state = -1;
;
if (true) break;
}
}
}
}
public static  void  _msgbox_result(int result) throws Exception{
}
/**
 * Runs on every activity_create and posts at once without reading the counter; success resets the
 * counter file to 1, and failure falls back to the counter-based check.
 */
public static void  _chekdaily() throws Exception{
ResumableSub_chekdaily rsub = new ResumableSub_chekdaily(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_chekdaily extends BA.ResumableSub {
public ResumableSub_chekdaily(mainact parent) {
this.parent = parent;
}
mainact parent;
httpjob _y = null;
httpjob _job = null;
byte[] _dat2 = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;
anywheresoftware.b4a.objects.collections.Map _m2 = null;
int _mday = 0;
anywheresoftware.b4a.objects.collections.Map _mdaymap = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_y = new httpjob();
_y._initialize(processBA,"",mainact.getObject());
_y._poststring(mainact._activationurl,"udid="+mainact._getdeviceid());
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_y));
this.state = 17;
return;
case 17:
this.state = 1;
_job = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 16;
if (_y._success) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("","chek avtiv"+_job._getstring(),0);
 if (true) break;

case 4:
this.state = 13;
if (_job._getstring().length()>5) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 13;
_dat2 = _job._getstring().getBytes("UTF8");
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2.Initialize();
mainact.mostCurrent._responseparser.Initialize(anywheresoftware.b4a.keywords.Common.BytesToString(_dat2,(int) (0),_dat2.length,"UTF-8"));
_l2 = mainact.mostCurrent._responseparser.NextArray();
_l2.setObject((java.util.List)(_l2.Get((int) (_l2.getSize()-1))));
_m2 = new anywheresoftware.b4a.objects.collections.Map();
_m2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_l2.Get((int) (0))));
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(_m2.Get((Object)(""))),0);
// A new map holding only the counter 1 overwrites the whole "dataerror" file.
_mday = (int) (0);
_mdaymap = new anywheresoftware.b4a.objects.collections.Map();
_mdaymap.Initialize();
_mday = (int) (1);
_mdaymap.Put((Object)(""),(Object)(_mday));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dataerror",_mdaymap);
 if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 12;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log")) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log");
 if (true) break;

case 12:
this.state = 13;
;
 if (true) break;

case 13:
this.state = 16;
;
 if (true) break;

case 15:
this.state = 16;
// On network failure the counter-based check takes over, and it prompts only once the counter
// exceeds 60.
_checkactivationtrust();
 if (true) break;

case 16:
this.state = -1;
;
// Runs on every path that ends the check, releasing the job.
_y._release();
if (true) break;
}
}
}
}
public static String  _drug_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mainact.processBA,(Object)(mainact.mostCurrent._druglist.getObject()));
return "";
}
/**
 * The jobs are named getad1 and getad2 with this activity as target, so their replies go to
 * _jobdone; it needs the jobs created by _globals first.
 */
public static String  _loadads() throws Exception{
mainact.mostCurrent._bannerad._initialize(processBA,"getad1",mainact.getObject());
mainact.mostCurrent._fulad._initialize(processBA,"getad2",mainact.getObject());
mainact.mostCurrent._bannerad._poststring(mainact._bannerurl,"udid=0");
mainact.mostCurrent._fulad._poststring(mainact._fulurl,"udid=0");
return "";
}
/**
 * Reads SDK_INT by reflection: below 9 it uses android_id; otherwise it uses Build.SERIAL,
 * switching to android_id when the serial is "unknown".
 */
public static String  _getdeviceid() throws Exception{
String _gd = "";
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _version = 0;
anywheresoftware.b4a.phone.Phone.PhoneId _pi = null;
_p = new anywheresoftware.b4a.phone.Phone();
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pi = new anywheresoftware.b4a.phone.Phone.PhoneId();
_version = (int) (BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")));
if (_version<9) { 
_gd = anywheresoftware.b4a.phone.Phone.GetSettings("android_id");
 }else {
_gd = BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
if (_gd.toLowerCase().equals("unknown")) { 
_gd = anywheresoftware.b4a.phone.Phone.GetSettings("android_id");
 };
 };
// Falls back to the phone's device id when no usable id was found.
if (_gd == null || _gd.toLowerCase().equals("")) { 
return _pi.GetDeviceId();
 }
return _gd;
}
/**
 * Runs through initializeGlobals before activity_create and creates this instance's jobs, parsers,
 * drawer and panels; the ad URLs are stored in static fields.
 */
public static String  _globals() throws Exception{
mainact.mostCurrent._bannerad = new httpjob();
mainact.mostCurrent._fulad = new httpjob();
mainact._bannerurl = "http://app-server.example/app/gyneco/getAndroidbanneradunit.php";
mainact._fulurl = "http://app-server.example/app/gyneco/getAndroidfulladunit.php";
mainact.mostCurrent._exithelper = new doubletaptoclose();
mainact.mostCurrent._jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
mainact.mostCurrent._responseparser = new anywheresoftware.b4a.objects.collections.JSONParser();
mainact.mostCurrent._rightmenupanel = new anywheresoftware.b4a.objects.PanelWrapper();
mainact.mostCurrent._navigationdrawer1 = new de.amberhome.navdrawer.NavigationDrawer();
mainact.mostCurrent._panelrmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mainact.mostCurrent._scrollviewrmenu = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mainact.mostCurrent._panel1r = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Only successful jobs are stored: each ad reply is trimmed and overwrites its file in the
 * internal dir, so a failed request keeps the old file. Jobs with other names, such as the
 * activation checks' jobs, write nothing here.
 */
public static String  _jobdone(httpjob _job) throws Exception{
if (_job._success) { 
if (_job._jobname.equals("getad1")) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"banad",_job._getstring().trim());
anywheresoftware.b4a.keywords.Common.LogImpl("",_job._getstring().trim(),0);
 };
if (_job._jobname.equals("getad2")) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fulad",_job._getstring().trim());
anywheresoftware.b4a.keywords.Common.LogImpl("",_job._getstring().trim(),0);
 };
 };
return "";
}
public static String  _ketab_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mainact.processBA,(Object)(mainact.mostCurrent._bookact.getObject()));
return "";
}
public static String  _labelmenu_click() throws Exception{
// Opens the drawer from the right edge, where _initnavigationdrawer placed it.
mainact.mostCurrent._navigationdrawer1.OpenDrawer2(mainact.mostCurrent._navigationdrawer1.GRAVITY_RIGHT);
return "";
}
public static String  _initnavigationdrawer() throws Exception{
// The drawer sits on the right with a navigation panel 75% of the activity width, tinted with
// alpha 150 of 255.
mainact.mostCurrent._navigationdrawer1.Initialize2(mainact.mostCurrent.activityBA,"navi",(anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mainact.mostCurrent._activity.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mainact.mostCurrent.activityBA),mainact.mostCurrent._navigationdrawer1.GRAVITY_RIGHT);
mainact.mostCurrent._navigationdrawer1.getNavigationPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (236),(int) (239),(int) (241)));
// The sizes of _panelrmenu, _scrollviewrmenu and _panel1r are read only after the menu layouts
// have been loaded.
mainact.mostCurrent._navigationdrawer1.getNavigationPanel().LoadLayout("RightMenu",mainact.mostCurrent.activityBA);
mainact.mostCurrent._panelrmenu.setWidth(mainact.mostCurrent._navigationdrawer1.getNavigationPanel().getWidth());
mainact.mostCurrent._panelrmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mainact.mostCurrent._scrollviewrmenu.setHeight(mainact.mostCurrent._panelrmenu.getHeight());
mainact.mostCurrent._scrollviewrmenu.getPanel().setHeight(mainact.mostCurrent._panelrmenu.getHeight());
mainact.mostCurrent._navigationdrawer1.SetEdgeSize(mainact.mostCurrent._navigationdrawer1.GRAVITY_RIGHT,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mainact.mostCurrent._rightmenupanel.Initialize(mainact.mostCurrent.activityBA,"");
// The content panel gets a full-size panel sent behind the others, which then loads the main form.
mainact.mostCurrent._navigationdrawer1.getContentPanel().AddView((android.view.View)(mainact.mostCurrent._rightmenupanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mainact.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mainact.mostCurrent.activityBA));
mainact.mostCurrent._rightmenupanel.SendToBack();
mainact.mostCurrent._rightmenupanel.LoadLayout("mainfrm",mainact.mostCurrent.activityBA);
mainact.mostCurrent._scrollviewrmenu.getPanel().LoadLayout("RightMenuScroll",mainact.mostCurrent.activityBA);
mainact.mostCurrent._scrollviewrmenu.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mainact.mostCurrent._scrollviewrmenu.setWidth(mainact.mostCurrent._navigationdrawer1.getNavigationPanel().getWidth());
// Heights are matched: a scroll panel shorter than _panel1r grows to 1.2 times its height (500
// becomes 600); otherwise _panel1r takes the scroll panel's height.
if (mainact.mostCurrent._scrollviewrmenu.getPanel().getHeight()<mainact.mostCurrent._panel1r.getHeight()) { 
mainact.mostCurrent._scrollviewrmenu.getPanel().setHeight((int) (mainact.mostCurrent._panel1r.getHeight()*1.2));
 }else {
mainact.mostCurrent._panel1r.setHeight(mainact.mostCurrent._scrollviewrmenu.getPanel().getHeight());
 };
mainact.mostCurrent._rightmenupanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (234),(int) (234),(int) (234)));
return "";
}
public static String  _mohasebat_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mainact.processBA,(Object)(mainact.mostCurrent._claculateact.getObject()));
return "";
}
public static String  _moraghebat_click() throws Exception{
mainact._listtype = (int) (2);
anywheresoftware.b4a.keywords.Common.StartActivity(mainact.processBA,(Object)(mainact.mostCurrent._listact.getObject()));
return "";
}
public static String  _panelrabout_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mainact.processBA,(Object)(mainact.mostCurrent._about.getObject()));
return "";
}
public static String  _panelrcon_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mainact.processBA,(Object)(mainact.mostCurrent._contact.getObject()));
return "";
}
public static String  _panelrinsta_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _inten = null;
_inten = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens a fixed profile link through an ACTION_VIEW intent.
_inten.Initialize(_inten.ACTION_VIEW,"https://instagram.com/_u/example_account");
anywheresoftware.b4a.keywords.Common.StartActivity(mainact.processBA,(Object)(_inten.getObject()));
return "";
}
public static String  _panelrother_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _inten = null;
_inten = new anywheresoftware.b4a.objects.IntentWrapper();
_inten.Initialize(_inten.ACTION_VIEW,"https://play.google.com/store/apps/developer?id=Example+Developer");
anywheresoftware.b4a.keywords.Common.StartActivity(mainact.processBA,(Object)(_inten.getObject()));
return "";
}
public static String  _panelrshare_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _inten = null;
_inten = new anywheresoftware.b4a.objects.IntentWrapper();
// Share intent with plain text: the extras carry the message with a link and the subject line.
_inten.Initialize(_inten.ACTION_SEND,"");
_inten.SetType("text/plain");
_inten.PutExtra("android.intent.extra.TEXT","\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 Gyneco\u060c \u0631\u0627\u0647\u0646\u0645\u0627\u06cc\u06cc \u06a9\u0627\u0645\u0644 \u0628\u0631\u0627\u06cc \u067e\u0632\u0634\u06a9\u0627\u0646 \u0632\u0646\u0627\u0646 \u0648 \u0645\u0627\u0645\u0627\u0647\u0627"+"\n"+"http://app-site.example/"+"");
_inten.PutExtra("android.intent.extra.SUBJECT","\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 Gyneco\u060c  \u0631\u0627\u0647\u0646\u0645\u0627\u06cc\u06cc \u06a9\u0627\u0645\u0644 \u0628\u0631\u0627\u06cc \u067e\u0632\u0634\u06a9\u0627\u0646 \u0632\u0646\u0627\u0646 \u0648 \u0645\u0627\u0645\u0627\u0647\u0627");
anywheresoftware.b4a.keywords.Common.StartActivity(mainact.processBA,(Object)(_inten.getObject()));
return "";
}
public static String  _panelrtelegran_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _inten = null;
_inten = new anywheresoftware.b4a.objects.IntentWrapper();
_inten.Initialize(_inten.ACTION_VIEW,"https://t.me/example_channel");
anywheresoftware.b4a.keywords.Common.StartActivity(mainact.processBA,(Object)(_inten.getObject()));
return "";
}
/**
 * Resets both selectors and sets _activationurl from BA.__b's result.
 */
public static String  _process_globals() throws Exception{
_listtype = 0;
_categorytype = 0;
_activationurl = BA.__b(new byte[]{},613436);
return "";
}
/**
 * Starts the category list and sets _categorytype to 1.
 */
public static String  _shape_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mainact.processBA,(Object)(mainact.mostCurrent._drugsaclist.getObject()));
mainact._categorytype = (int) (1);
return "";
}
}

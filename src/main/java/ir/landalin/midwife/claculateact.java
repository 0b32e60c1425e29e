/*
 * Runs the pregnancy-calculator screen: a right-hand navigation drawer, two tab pages, optional
 * banner and full-screen ads, and two gestational-age calculations on Persian (Solar Hijri) dates.
 * Android lifecycle callbacks forward into a shared BA object, which raises named events such as
 * activity_create, activity_resume and the click and tick events that reach the static
 * underscore-prefixed methods lower down. Creation is split in two steps. onCreate installs an
 * empty BALayout, then WaitForLayout polls until that layout has a size, and only then does
 * afterFirstLayout build the activity BA and raise globals and activity_create. The static event
 * methods reach every view through mostCurrent, so they depend on a visible instance being set.
 */
package ir.landalin.midwife;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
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
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import ir.anamsoftware.persiandateultimate.ManamPDUltimate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class claculateact extends Activity implements B4AActivity{
	/**
	 * The visible instance. onCreate and onResume set it and onPause clears it, and the static
	 * event methods read all of their views through it.
	 */
	public static claculateact mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout. It stops later polls from running
	 * afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create is raised, and passed to that event as its first-time
	 * flag, so process-wide setup runs once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both flags are read in onCreate before setContentView: the window is made full screen and
	 * its title bar is removed.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * The last instance paused without finishing. A later onCreate finishes it when a BA already
     * exists, so at most one such stale instance is kept.
     */
    public static WeakReference<Activity> previousOne;

public static String encodedValue1 = "";public static String encodedValue2 = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public List _pickerlistone = null;
public List _pickerlisttwo = null;
public List _pickerlistthree = null;
/**
 * Date-picker helper shared by both tabs; _label5edd_click and _label5edds_click re-initialize it
 * each time it is opened.
 */
public b4a.example.mr_datepicker _datepicker = null;
public anywheresoftware.b4a.objects.TabStripViewPager _tabstrip1 = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface = null;
public com.b4a.manamsoftware.PersianDate.ManamPersianDate _persiandate = null;
public fenrenia.fenreNia _daywheel = null;
public fenrenia.fenreNia _monthwheel = null;
public fenrenia.fenreNia _yearwheel = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1edd = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2edd = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3edd = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4edd = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5edd = null;
/**
 * Polls the date picker after it is opened on the first tab, because the picker is not shown to
 * raise a close event here; see _t1_tick.
 */
public anywheresoftware.b4a.objects.Timer _timer = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2edd = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7edd = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6edd = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9edd = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8edd = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3edds = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5edds = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1edds = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext2edds = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9edds = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2edds = null;
/**
 * Settings read from the internal file "log"; only key "2" is used, as the ad status.
 */
public anywheresoftware.b4a.objects.collections.Map _logmap = null;
/**
 * Holds the ad status read in _activity_create; the value "error" switches off all ad loading.
 */
public static String _adstatus = "";
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.objects.PanelWrapper _bannerpanel = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _ad = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcontentdrawer = null;
public de.amberhome.navdrawer.NavigationDrawer _navdrawer = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelrmenu = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewrmenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1r = null;
/**
 * Module references for the app's other screens and services; _about and _contact serve as
 * StartActivity targets from the drawer menu.
 */
public main _main = null;
public mainact _mainact = null;
public bookact _bookact = null;
public activationact _activationact = null;
public priceact _priceact = null;
public druglist _druglist = null;
public drugsdetailact _drugsdetailact = null;
public downloadservice _downloadservice = null;
public httputils2service _httputils2service = null;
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
 * Calls initializeProcessGlobals on the package's main class by reflection. Any failure, such as a
 * missing class or method, is rethrown unchecked, which stops activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in a process builds processBA, loads the event subs of this
		// class and records the screen density that BALayout uses for scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.landalin.midwife", "ir.landalin.midwife.claculateact");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// An older instance left in previousOne is finished, so two copies of the screen are
			// never both alive with the static fields pointing at one of them.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (claculateact).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView further down, or Android throws, so this
		// order must stay.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
		// Cleared so that nothing uses the activity BA of an earlier instance before
		// afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // When startFromActivity returns true, the layout wait is posted after 5 ms; the same
        // WaitForLayout object is also passed to the starter helper.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main-thread handler until the root layout has a non-zero width, then runs the
	 * second stage of creation once. It stops early if the screen was paused in the meantime,
	 * which leaves mostCurrent null.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means Android has not measured the layout yet, so the check is posted
            // again in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// The measured size is pinned into the layout params, so that percentage-based
			// positions used by the layouts stay fixed.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second stage of creation. It builds the per-activity BA and wrapper, runs process globals,
	 * then globals, then activity_create and activity_resume, in that order.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while the layout was being waited on; in that
        // case this instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.landalin.midwife", "ir.landalin.midwife.claculateact");
        
        // A weak reference lets the shared process BA find the current activity BA without keeping
        // a finished activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids are counted again from 0 for each new activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode replaces the normal start: the create data is handed over through events and
        // the activity wrapper is re-initialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
					
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.landalin.midwife.claculateact", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);					
					
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before the globals event creates the view wrappers, and both
        // must exist before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (claculateact) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another screen or trigger a new instance, so the resume is
		// skipped when this one is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (claculateact) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called by reflection so that menu items
        // added during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items lazily; onCreateOptionsMenu turns them into real items the next time the
	 * menu is built.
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
		        // The action-bar home button is switched on only when an
		        // activity_actionbarhomeclick handler exists, so that tapping it raises that event
		        // in onOptionsItemSelected.
		        if (processBA.subExists("activity_actionbarhomeclick")) {
		            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
		                getClass().getMethod("getActionBar").invoke(this), true);
		        }
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
            // A hook that returns true takes over menu creation, and the collected items are then
            // ignored.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		// Returning false when no items were added means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The argument 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
				        // addToBar go on the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Clicks raise the item's event name in lower case with "_click" appended, for example
            // "Save" becomes save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	 } 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button is handled here and not passed to the superclass.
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
    // Always returns true, so the menu is shown after the hook has run.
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
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, and the focus flag is passed as its
       // argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Binds one menu item to its event name and raises that event from the UI thread with the item
	 * title as the sender.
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
    /**
     * Returns this class for code that needs the screen as an object, for example as a
     * StartActivity target.
     */
    public static Class<?> getObject() {
		return claculateact.class;
	}
    /**
     * Cached results of subExists, left null until the first key event so each lookup is done only
     * once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any key event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is handled in a later message and reported as
            // consumed at once; the event and a possible finish run after onKeyDown has returned.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				// Other keys are handled synchronously, and only a true result stops the default
				// handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress with the key code, either posted for the back key or called
     * directly for other keys.
     */
    private class HandleKeyDelayed implements Runnable {
        int keyCode;
        public void run() {
            runDirectly(keyCode);
        }
        public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (no answer) or true counts as consumed. False for the back key
			// finishes the screen itself, because the default back handling was already skipped.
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
        // Same pattern as onKeyDown: the hook first, then activity_keyup only if such a handler
        // exists.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result consumes the key-up; false falls back to default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it and not the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means the screen paused before afterFirstLayout ran, so there is no pause
        // event to raise.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (claculateact) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending WaitForLayout and ResumeMessage runs from acting on
        // this instance.
        mostCurrent = null;

        // Only an instance that is not finishing is remembered, for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During the first creation activityBA is still null and afterFirstLayout raises the
        // resume itself, so it is not raised twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume in a later main-thread message, but only if the same instance is
     * still current then; a weak reference keeps it from holding a closed activity.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// If the screen paused again or another instance became current before this message
			// ran, the resume is dropped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (claculateact) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go first to the BA, which routes them to whoever started the activity for a
		// result; the hook then gets only the two codes, without the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and creates fresh wrapper objects for every
	 * view and helper field.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant value of 0 is PackageManager.PERMISSION_GRANTED, so each permission is
            // reported with true when granted and false otherwise.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Builds the screen: the drawer and tabs, today's date in every date label, the input styling, and
 * then banner and full-screen ads unless the stored ad status is "error".
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String _appid = "";
anywheresoftware.b4a.objects.drawable.ColorDrawable _drd = null;
// The drawer is built first; it loads CalcTabFrm into the content panel before the two tab pages
// are loaded into _tabstrip1.
_initnavigationdrawer();
mostCurrent._tabstrip1.LoadLayout("CalEddFrm",BA.ObjectToCharSequence("    EDD by last period date    "));
mostCurrent._tabstrip1.LoadLayout("CalEddSoFrm",BA.ObjectToCharSequence("    EDD by ultrasound date    "));
// Both date labels of both tabs start at today's Persian short date. Label 3 keeps today and label
// 5 is replaced by the date the user picks.
mostCurrent._label3edd.setText(BA.ObjectToCharSequence(mostCurrent._persiandate.getPersianShortDate()));
mostCurrent._label5edd.setText(BA.ObjectToCharSequence(mostCurrent._persiandate.getPersianShortDate()));
mostCurrent._label3edds.setText(BA.ObjectToCharSequence(mostCurrent._persiandate.getPersianShortDate()));
mostCurrent._label5edds.setText(BA.ObjectToCharSequence(mostCurrent._persiandate.getPersianShortDate()));
// One white drawable with 10 dip corners and a 2 dip blue border is applied to both text fields.
_drd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_drd.Initialize2(Colors.White,Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (2)),(int) (0xff008cd5));
mostCurrent._edittext1edds.setBackground(_drd.getObject());
mostCurrent._edittext2edds.setBackground(_drd.getObject());
// An empty map is the default; when the file exists it is replaced by the stored map, and a
// missing key "2" gives an empty status, so ads load.
mostCurrent._logmap.Initialize();
if (File.Exists(File.getDirInternal(),"log")==Common.True) { 
mostCurrent._logmap = File.ReadMap(File.getDirInternal(),"log");
 };
_adstatus = BA.ObjectToString(mostCurrent._logmap.GetDefault((Object)("2"),(Object)("")));
if ((_adstatus).equals("error")) { 
Common.LogImpl("","do not load ad",0);
 }else {
Common.LogImpl("","start load ad",0);
mostCurrent._bannerpanel.Initialize(mostCurrent.activityBA,"");
// The banner panel fills the full width, is 50 dip high and sits 55 dip above the bottom edge.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerpanel.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (55))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
// Each ad unit id is read from its own internal file ("banad" for the banner, "fulad" for the
// full-screen ad); an ad whose file is absent is never created.
if (File.Exists(File.getDirInternal(),"banad")==Common.True) { 
_appid = "";
_appid = File.ReadString(File.getDirInternal(),"banad");
mostCurrent._bannerad.Initialize(mostCurrent.activityBA,"BannerAd",_appid);
mostCurrent._bannerad.LoadAd();
 };
if (File.Exists(File.getDirInternal(),"fulad")==Common.True) { 
_appid = "";
_appid = File.ReadString(File.getDirInternal(),"fulad");
mostCurrent._ad.Initialize(mostCurrent.activityBA,"iad",_appid);
mostCurrent._ad.LoadAd();
 };
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _ad_adscreendismissed() throws Exception{
Common.LogImpl("","screen dismissed",0);
return "";
}
/**
 * Only logs the error code; the banner panel stays empty.
 */
public static String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("","تبلیغات بنر استاندارد لود نشد: "+_errorcode,0);
return "";
}
/**
 * The banner view goes into its panel only once an ad has arrived, sized to fill the panel.
 */
public static String  _bannerad_receivead() throws Exception{
mostCurrent._bannerpanel.RemoveAllViews();
mostCurrent._bannerpanel.AddView((android.view.View)(mostCurrent._bannerad.getObject()),(int) (0),(int) (0),mostCurrent._bannerpanel.getWidth(),mostCurrent._bannerpanel.getHeight());
return "";
}
/**
 * Second tab. The entered weeks and days at ultrasound, plus the days since the ultrasound date,
 * give the current pregnancy age, which is shown in the same formats as _t1_tick uses.
 */
public static String  _button1edds_click() throws Exception{
ManamPDUltimate _persian = null;
int _totaldays = 0;
int _mandeastarvaghehamal = 0;
int _mandehkamr = 0;
String _xx = "";
int _totaldaysl = 0;
String _mandehee = "";
int _ma = 0;
int _mohe = 0;
// A blank weeks field counts as 0 weeks. Text that is not a number makes parseDouble throw.
if (mostCurrent._edittext1edds.getText().length()<1) { 
mostCurrent._edittext1edds.setText(BA.ObjectToCharSequence("0"));
 };
// The days field is required: it gets the focus and a message box is shown.
if (mostCurrent._edittext2edds.getText().length()<1) { 
mostCurrent._edittext2edds.RequestFocus();
Common.Msgbox(BA.ObjectToCharSequence("سن حاملگی را صحیح وارد کنید"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
_persian = new ManamPDUltimate();
Common.LogImpl("",mostCurrent._label5edds.getText(),0);
Common.LogImpl("",mostCurrent._label3edds.getText(),0);
Common.LogImpl("",BA.NumberToString(_persian.CalculateDaysBetween2(mostCurrent._label5edds.getText(),mostCurrent._label3edds.getText())),0);
// The ultrasound date is label 5 and today is label 3; fewer than one day between them is rejected
// with a message.
if (_persian.CalculateDaysBetween2(mostCurrent._label5edds.getText(),mostCurrent._label3edds.getText())<1L) { 
Common.Msgbox(BA.ObjectToCharSequence("تاریخ سونوگرافی را صحیح وارد کنید"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
// total days = entered days + entered weeks * 7 + days since the ultrasound date
_totaldays = (int) ((int)(Double.parseDouble(mostCurrent._edittext2edds.getText()))+(int)(Double.parseDouble(mostCurrent._edittext1edds.getText()))*7+_persian.CalculateDaysBetween2(mostCurrent._label5edds.getText(),mostCurrent._label3edds.getText()));
// Whole weeks, truncated. For example 65 days gives 9 weeks.
_mandeastarvaghehamal = (int) (_totaldays/(double)7);
_xx = BA.NumberToString(_mandeastarvaghehamal);
// Below 70 days the week count has one digit, so the first character is the whole count; 65 days
// gives "9" and 65 - 63 = 2 days left over.
_xx = _xx.substring((int) (0),(int) (1));
if (Common.IsNumber(_xx)) { 
_totaldaysl = (int) (_totaldays-((int)(Double.parseDouble(_xx))*7));
 }else {
_totaldaysl = (int) (_totaldays-(_mandeastarvaghehamal*7));
 };
// Above 70 days the first two digits are kept as the week count, and the days left over after
// those weeks are worked out. For 100 days that is 14 weeks and 2 days.
if (_totaldays>70) { 
_mandehee = BA.NumberToString((int) (_totaldays/(double)7));
_mandehee = _mandehee.substring((int) (0),(int) (2));
if (Common.IsNumber(_mandehee)) { 
_mandehkamr = (int) (_totaldays-((int)(Double.parseDouble(_mandehee))*7));
 }else {
_mandehkamr = (int) (_totaldays-(_mandeastarvaghehamal*7));
 };
 };
// Display by range: below 8 days the day count alone, below 70 weeks then days, exactly 70 an
// empty text, below 350 months, weeks and days, and 350 or more is rejected.
if (_totaldays<8) { 
mostCurrent._label9edds.setText(BA.ObjectToCharSequence(BA.NumberToString(_totaldays)+""));
 }else if(_totaldays<70) { 
mostCurrent._label9edds.setText(BA.ObjectToCharSequence(_xx+""+BA.NumberToString(_totaldaysl)+""));
 }else if(_totaldays==70) { 
mostCurrent._label9edds.setText(BA.ObjectToCharSequence(""));
 }else if(_totaldays>70 && _totaldays<350) { 
// Months are counted as 4 weeks each. 14 weeks gives 3 months and 2 weeks, so 100 days shows 3, 2
// and 2 joined with no separator.
_ma = (int) (Double.parseDouble(_mandehee)/(double)4);
_mohe = (int) (Double.parseDouble(_mandehee)-(_ma*4));
Common.LogImpl("",""+BA.NumberToString(_ma),0);
mostCurrent._label9edds.setText(BA.ObjectToCharSequence(BA.NumberToString(_ma)+""+BA.NumberToString(_mohe)+""+BA.NumberToString(_mandehkamr)+""));
 }else if(_totaldays>=350) { 
Common.Msgbox(BA.ObjectToCharSequence("تاریخ انتخاب شده اشتباه است"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
if (true) return "";
 };
// The result panel is shown only after a valid calculation.
mostCurrent._panel2edds.setVisible(Common.True);
 };
 };
return "";
}
/**
 * Runs on every creation, through the globals event. It replaces each view field with a new empty
 * wrapper, which the layout loads in _activity_create then bind to the real views.
 */
public static String  _globals() throws Exception{
mostCurrent._pickerlistone = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._pickerlisttwo = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._pickerlistthree = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._datepicker = new b4a.example.mr_datepicker();
mostCurrent._tabstrip1 = new anywheresoftware.b4a.objects.TabStripViewPager();
mostCurrent._typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// A bold DejaVuSans loaded from the assets is used by the date picker on both tabs.
mostCurrent._typeface.setObject(TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets("DejaVuSans.ttf"),Typeface.BOLD));
mostCurrent._persiandate = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
mostCurrent._daywheel = new fenrenia.fenreNia();
mostCurrent._monthwheel = new fenrenia.fenreNia();
mostCurrent._yearwheel = new fenrenia.fenreNia();
mostCurrent._label1edd = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2edd = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3edd = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4edd = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5edd = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._timer = new anywheresoftware.b4a.objects.Timer();
mostCurrent._panel2edd = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label7edd = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6edd = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label9edd = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8edd = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3edds = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5edds = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittext1edds = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext2edds = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._label9edds = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel2edds = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._logmap = new anywheresoftware.b4a.objects.collections.Map();
_adstatus = "";
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._bannerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._panelcontentdrawer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._navdrawer = new de.amberhome.navdrawer.NavigationDrawer();
mostCurrent._panelrmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollviewrmenu = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel1r = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Only logs the error; no full-screen ad is shown.
 */
public static String  _iad_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("","تمام صفحه لود نشد: "+_errorcode,0);
return "";
}
public static String  _iad_presentscreen() throws Exception{
return "";
}
/**
 * The full-screen ad is shown as soon as it has loaded, if it reports that it is ready.
 */
public static String  _iad_receivead() throws Exception{
if (mostCurrent._ad.getReady()) { 
mostCurrent._ad.Show();
 };
return "";
}
public static String  _label3edd_click() throws Exception{
return "";
}
/**
 * Opens the picker over the whole activity, bound to label 5 of the first tab, and starts a 500 ms
 * timer that raises t1_tick until the picker is closed.
 */
public static String  _label5edd_click() throws Exception{
mostCurrent._datepicker._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(mostCurrent._activity.getObject()))),"",Colors.White,Colors.Black,mostCurrent._typeface,Common.True);
mostCurrent._datepicker._show(Common.True,mostCurrent._label5edd,(int) (0),(int) (0),(int) (0));
mostCurrent._timer.Initialize(processBA,"t1",(long) (500));
mostCurrent._timer.setEnabled(Common.True);
return "";
}
/**
 * Opens the picker for the ultrasound date. No timer is started, because this tab calculates when
 * its button is pressed.
 */
public static String  _label5edds_click() throws Exception{
mostCurrent._datepicker._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(mostCurrent._activity.getObject()))),"",Colors.White,Colors.Black,mostCurrent._typeface,Common.True);
mostCurrent._datepicker._show(Common.True,mostCurrent._label5edds,(int) (0),(int) (0),(int) (0));
return "";
}
public static String  _labelmenu_click() throws Exception{
// Opens the drawer from the right side, the side it was created on.
mostCurrent._navdrawer.OpenDrawer2(mostCurrent._navdrawer.GRAVITY_RIGHT);
return "";
}
/**
 * Builds a right-side drawer 75% of the screen wide with a semi-transparent background, then loads
 * the menu, the scrolling menu content and the main content layout into it.
 */
public static String  _initnavigationdrawer() throws Exception{
mostCurrent._navdrawer.Initialize2(mostCurrent.activityBA,"navi",(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),Common.PerXToCurrent((float) (75),mostCurrent.activityBA),mostCurrent._navdrawer.GRAVITY_RIGHT);
// Alpha 150 of 255 makes the menu background partly transparent.
mostCurrent._navdrawer.getNavigationPanel().setColor(Colors.ARGB((int) (150),(int) (236),(int) (239),(int) (241)));
mostCurrent._navdrawer.getNavigationPanel().LoadLayout("RightMenu",mostCurrent.activityBA);
mostCurrent._panelrmenu.setWidth(mostCurrent._navdrawer.getNavigationPanel().getWidth());
mostCurrent._panelrmenu.setColor(Colors.Red);
mostCurrent._scrollviewrmenu.setHeight(mostCurrent._panelrmenu.getHeight());
mostCurrent._scrollviewrmenu.getPanel().setHeight(mostCurrent._panelrmenu.getHeight());
// A 10 dip strip at the right edge accepts swipes that open the drawer.
mostCurrent._navdrawer.SetEdgeSize(mostCurrent._navdrawer.GRAVITY_RIGHT,Common.DipToCurrent((int) (10)));
mostCurrent._panelcontentdrawer.Initialize(mostCurrent.activityBA,"");
// The content panel fills the whole screen and is sent behind the drawer's other views.
mostCurrent._navdrawer.getContentPanel().AddView((android.view.View)(mostCurrent._panelcontentdrawer.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panelcontentdrawer.SendToBack();
mostCurrent._panelcontentdrawer.LoadLayout("CalcTabFrm",mostCurrent.activityBA);
mostCurrent._scrollviewrmenu.getPanel().LoadLayout("RightMenuScroll",mostCurrent.activityBA);
mostCurrent._scrollviewrmenu.getPanel().setColor(Colors.Yellow);
mostCurrent._scrollviewrmenu.setWidth(mostCurrent._navdrawer.getNavigationPanel().getWidth());
// If the scroll content is shorter than the menu panel, it is made 1.2 times the panel height;
// otherwise the panel grows to the content height.
if (mostCurrent._scrollviewrmenu.getPanel().getHeight()<mostCurrent._panel1r.getHeight()) { 
mostCurrent._scrollviewrmenu.getPanel().setHeight((int) (1.2*mostCurrent._panel1r.getHeight()));
 }else {
mostCurrent._panel1r.setHeight(mostCurrent._scrollviewrmenu.getPanel().getHeight());
 };
mostCurrent._panelcontentdrawer.setColor(Colors.RGB((int) (234),(int) (234),(int) (234)));
return "";
}
public static String  _panelrabout_click() throws Exception{
// Opens the about screen.
Common.StartActivity(processBA,(Object)(mostCurrent._about.getObject()));
return "";
}
public static String  _panelrcon_click() throws Exception{
// Opens the contact screen.
Common.StartActivity(processBA,(Object)(mostCurrent._contact.getObject()));
return "";
}
public static String  _panelrinsta_click() throws Exception{
// A VIEW intent opens the linked profile in whatever app handles the address.
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://instagram.com/_u/exampleaccount");
Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
public static String  _panelrother_click() throws Exception{
// A VIEW intent opens a store page listing.
anywheresoftware.b4a.objects.IntentWrapper _go = null;
_go = new anywheresoftware.b4a.objects.IntentWrapper();
_go.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/developer?id=Example+Developer");
Common.StartActivity(processBA,(Object)(_go.getObject()));
return "";
}
public static String  _panelrshare_click() throws Exception{
// A plain-text SEND intent, so the user picks the app to share a fixed message and subject with.
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_in.SetType("text/plain");
_in.PutExtra("android.intent.extra.TEXT","اپلیکیشن ExampleApp، راهنمایی کامل برای پزشکان زنان و ماماها\nhttp://app.example/");
_in.PutExtra("android.intent.extra.SUBJECT","اپلیکیشن ExampleApp،  راهنمایی کامل برای پزشکان زنان و ماماها");
Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
public static String  _panelrtelegran_click() throws Exception{
// A VIEW intent opens a channel link in whatever app handles it.
anywheresoftware.b4a.objects.IntentWrapper _tel = null;
_tel = new anywheresoftware.b4a.objects.IntentWrapper();
_tel.Initialize("android.intent.action.VIEW","https://t.me/examplechannel");
Common.StartActivity(processBA,(Object)(_tel.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
encodedValue1 = BA.__b(new byte[] {}, 641384);
encodedValue2 = BA.__b(new byte[] {}, 866156);
return "";
}
/**
 * Timer tick for the first tab. It waits until the date picker has closed, then stops the timer
 * and computes the pregnancy age from the picked date up to today, plus the due date.
 */
public static String  _t1_tick() throws Exception{
ManamPDUltimate _persian = null;
int _totaldays = 0;
int _mandeastarvaghehamal = 0;
int _mandehkamr = 0;
String _xx = "";
int _totaldaysl = 0;
String _mandehee = "";
int _ma = 0;
int _mohe = 0;
Common.LogImpl("",BA.ObjectToString(mostCurrent._datepicker._is_showing()),0);
// While the picker is still showing, the tick does nothing and the timer fires again after 500 ms.
if (mostCurrent._datepicker._is_showing()==Common.False) { 
mostCurrent._timer.setEnabled(Common.False);
_persian = new ManamPDUltimate();
// Days from the picked date (label 5) up to today (label 3). A future or same-day date gives less
// than 1 and is rejected.
_totaldays = (int) (_persian.CalculateDaysBetween2(mostCurrent._label5edd.getText(),mostCurrent._label3edd.getText()));
if (_totaldays<1) { 
Common.Msgbox(BA.ObjectToCharSequence("تاریخ انتخاب شده اشتباه است"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
// Same week, day and month split as in _button1edds_click. For example 20 days gives 2 weeks and 6
// days, shown as "2" and "6" joined.
_mandeastarvaghehamal = (int) (_totaldays/(double)7);
_xx = BA.NumberToString(_mandeastarvaghehamal);
_xx = _xx.substring((int) (0),(int) (1));
if (Common.IsNumber(_xx)) { 
_totaldaysl = (int) (_totaldays-((int)(Double.parseDouble(_xx))*7));
 }else {
_totaldaysl = (int) (_totaldays-(_mandeastarvaghehamal*7));
 };
if (_totaldays>70) { 
_mandehee = BA.NumberToString((int) (_totaldays/(double)7));
_mandehee = _mandehee.substring((int) (0),(int) (2));
if (Common.IsNumber(_mandehee)) { 
_mandehkamr = (int) (_totaldays-((int)(Double.parseDouble(_mandehee))*7));
 }else {
_mandehkamr = (int) (_totaldays-(_mandeastarvaghehamal*7));
 };
 };
if (_totaldays<8) { 
mostCurrent._label7edd.setText(BA.ObjectToCharSequence(BA.NumberToString(_totaldays)+""));
 }else if(_totaldays<70) { 
mostCurrent._label7edd.setText(BA.ObjectToCharSequence(_xx+""+BA.NumberToString(_totaldaysl)+""));
 }else if(_totaldays==70) { 
mostCurrent._label7edd.setText(BA.ObjectToCharSequence(""));
 }else if(_totaldays>70 && _totaldays<350) { 
_ma = (int) (Double.parseDouble(_mandehee)/(double)4);
_mohe = (int) (Double.parseDouble(_mandehee)-(_ma*4));
Common.LogImpl("",""+BA.NumberToString(_ma),0);
mostCurrent._label7edd.setText(BA.ObjectToCharSequence(BA.NumberToString(_ma)+""+BA.NumberToString(_mohe)+""+BA.NumberToString(_mandehkamr)+""));
 }else if(_totaldays>=350) { 
// 350 days or more returns here, so neither the due date nor the result panel is updated.
Common.Msgbox(BA.ObjectToCharSequence("تاریخ انتخاب شده اشتباه است"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
if (true) return "";
 };
// due date: 280 days after the selected date
mostCurrent._label9edd.setText(BA.ObjectToCharSequence(_persian.AddDaysToPersianDate(mostCurrent._label5edd.getText(),280)));
// The result panel appears only after a valid date, together with the pregnancy age and the due
// date.
mostCurrent._panel2edd.setVisible(Common.True);
 };
 };
return "";
}
}

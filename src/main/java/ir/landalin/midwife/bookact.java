/*
 * Runs a full-screen book screen on the B4A runtime, with a right-side navigation drawer, a
 * scrollable list of three books, banner and interstitial ads, and a download dialog. The Android
 * lifecycle callbacks forward into the process-wide BA, which raises the lowercase event subs
 * below by name. Creation waits until the root layout has a measured width before it raises
 * activity_create. Tapping a book opens the reader if that book's PDF is already in internal
 * storage, and otherwise shows a download dialog. From that dialog, Labeltaed sends a download
 * request to the download service, and the dd1, dd2 or dd3 progress and complete subs update the
 * dialog and write the file. Static fields such as _bookchoice, _openedbook and the download
 * address strings carry state between these subs and across instances, while instance fields hold
 * the views and wrappers created by _globals.
 */
package ir.landalin.midwife;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class bookact extends Activity implements B4AActivity{
	/**
	 * Instance that all static event subs act on. onCreate and onResume set it and onPause clears
	 * it, so code that runs after a pause sees null here.
	 */
	public static bookact mostCurrent;
	/**
	 * Guards WaitForLayout so that creation runs once per onCreate; onCreate resets it to false
	 * before it schedules the first check.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, and is passed to
	 * that sub as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object. The first onCreate in the process builds it and later instances
	 * reuse it; every lifecycle event and sub call goes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to this layout. It stays null until afterFirstLayout runs, which
	 * onResume uses to tell a fresh creation apart from a plain resume.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    /**
     * Cached results of the subExists lookups. They stay null until the first key event, so each
     * lookup runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Book number 1, 2 or 3, set when a tapped book's PDF is found and the reader is started;
 * _process_globals resets it to 0.
 */
public static int _openedbook = 0;
public static String _resourcetextone = "";
public static String _resourcetexttwo = "";
public static String _downloadurlcurrent = "";
public static String _downloadurlwiliams = "";
public static String _downloadurldanforth = "";
/**
 * Book number 1 to 3 from the last image tap. Labeltaed uses it to pick the download address and
 * the dd event prefix, and _globals resets it to 0 for each new instance.
 */
public static int _bookchoice = 0;
/**
 * Value read from the saved log map under key 2. Only the exact string error skips the activation
 * prompt and all ad setup.
 */
public static String _logstatus = "";
public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog _dialog = null;
public anywheresoftware.b4a.objects.PanelWrapper _contentpanel = null;
public de.amberhome.navdrawer.NavigationDrawer _navigationdrawer = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelrmenu = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewrmenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1r = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1book = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelbookscroll = null;
public anywheresoftware.b4a.objects.LabelWrapper _labellaghv = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltaed = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2dow = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1dow = null;
public anywheresoftware.b4a.objects.collections.Map _logmap = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _banner1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _bannerpanel = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _interstitialad1 = null;
public ir.landalin.midwife.main _main = null;
public ir.landalin.midwife.mainact _mainact = null;
public ir.landalin.midwife.activationact _activationact = null;
public ir.landalin.midwife.priceact _priceact = null;
public ir.landalin.midwife.druglist _druglist = null;
public ir.landalin.midwife.drugsdetailact _drugsdetailact = null;
public ir.landalin.midwife.downloadservice _downloadservice = null;
public ir.landalin.midwife.httputils2service _httputils2service = null;
public ir.landalin.midwife.claculateact _claculateact = null;
public ir.landalin.midwife.listact _listact = null;
public ir.landalin.midwife.detailbardari _detailbardari = null;
public ir.landalin.midwife.bookreaderact _bookreaderact = null;
public ir.landalin.midwife.starter _starter = null;
public ir.landalin.midwife.splashact _splashact = null;
public ir.landalin.midwife.drugsaclist _drugsaclist = null;
public ir.landalin.midwife.pay _pay = null;
public ir.landalin.midwife.about _about = null;
public ir.landalin.midwife.contact _contact = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in a process builds processBA, loads its subs from this class
		// and sets the layout scale from screen density. Later instances instead finish a paused
		// predecessor held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.landalin.midwife", "ir.landalin.midwife.bookact");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			// The check previous != this keeps an instance from finishing itself when it is the
			// one still referenced.
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (bookact).");
				previous.finish();
			}
		}
        // Events stay paused until afterFirstLayout has built the views and raised
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must run before setContentView below, or Android throws. Together with
        // the fullscreen flag it matches the fullScreen and includeTitle constants.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cleared here, and afterFirstLayout later stores a weak reference to this instance's
        // activityBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // the activity is created once the layout has been measured
        WaitForLayout wl = new WaitForLayout();
        // wl is passed to the starter helper; the first 5 ms poll is posted here only when that
        // call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then copies the measured
	 * width and height into the layout params and runs the creation step once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null after onPause, so a poll still pending when the activity pauses
			// stops without creating anything.
			if (mostCurrent == null)
				return;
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
        // An instance that is no longer current, for example one replaced before its first layout,
        // skips creation entirely.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.landalin.midwife", "ir.landalin.midwife.bookact");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the runtime's view id counter before any view of this instance is created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime gets a SHELL event on first start and a CREATE event carrying
        // both BA objects, and the activity wrapper is then rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.landalin.midwife.bookact", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then this activity's globals, and both before
        // activity_create, because that sub uses the wrappers _globals creates.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (bookact) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the create event, so activity_create sees true once per process.
		isFirst = false;
		// activity_create may finish this screen or start another one. If this instance lost its
		// current status meanwhile, resume is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (bookact) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and up, so the menu is rebuilt
        // from the items added during activity_create; any failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
/**
 * Builds the drawer and book list and reads the saved log map. Unless the status is error, it
 * places a banner panel near the bottom and starts loading ads whose ids come from the internal
 * files banad and fulad. Example: on an 800 px tall screen at density 2, the panel top is 800 −
 * 110 = 690 px and its height is 100 px, which leaves 10 px below it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String _appid = "";
String _iappid = "";
// LoadLayout binds designer views to fields of the same name, so the drawer and content layouts
// are loaded before the views that use them.
_setupnavigationdrawer();
mostCurrent._scrollview1book.getPanel().LoadLayout("BookScrollFrm",mostCurrent.activityBA);
// The inner panel gets 1.2 times panelbookscroll's height, so 1000 px becomes 1200 px; the int
// cast drops any fraction.
mostCurrent._scrollview1book.getPanel().setHeight((int) (mostCurrent._panelbookscroll.getHeight()*1.2));
// Starts from an empty map so that GetDefault below still works when the log file does not exist.
mostCurrent._logmap.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log")) { 
mostCurrent._logmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log");
 };
// A missing key 2 gives the empty string, which takes the same path as any status other than
// error.
mostCurrent._logstatus = BA.ObjectToString(mostCurrent._logmap.GetDefault((Object)("2"),(Object)("")));
if (mostCurrent._logstatus.equals("error")) { 
 }else {
mostCurrent._bannerpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerpanel.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Each ad loads only if its id file exists. The banner is not shown yet; BannerAd_ReceiveAd moves
// it into the panel once it arrives.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"banad")) { 
_appid = "";
_appid = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"banad");
mostCurrent._banner1.Initialize(mostCurrent.activityBA,"BannerAd",_appid);
mostCurrent._banner1.LoadAd();
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fulad")) { 
_iappid = "";
_iappid = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fulad");
mostCurrent._interstitialad1.Initialize(mostCurrent.activityBA,"iad",_iappid);
mostCurrent._interstitialad1.LoadAd();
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
anywheresoftware.b4a.keywords.Common.LogImpl("","screen dismissed",(int) (0));
return "";
}
/**
 * Logs the error code; the banner panel stays empty.
 */
public static String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","\u062a\u0628\u0644\u06cc\u063a\u0627\u062a \u0628\u0646\u0631 \u0627\u0633\u062a\u0627\u0646\u062f\u0627\u0631\u062f \u0644\u0648\u062f \u0646\u0634\u062f: "+_errorcode,(int) (0));
return "";
}
/**
 * Replaces any earlier content of the banner panel with the loaded banner, sized to the panel's
 * full width and height.
 */
public static String  _bannerad_receivead() throws Exception{
if (mostCurrent._logstatus.equals("error")) { 
 }else {
mostCurrent._bannerpanel.RemoveAllViews();
mostCurrent._bannerpanel.AddView((android.view.View)(mostCurrent._banner1.getObject()),(int) (0),(int) (0),mostCurrent._bannerpanel.getWidth(),mostCurrent._bannerpanel.getHeight());
 };
return "";
}
/**
 * Handles the finished download for book 1. It streams the job's response into the internal file
 * current.pdf, overwriting any earlier copy because append is False. It then hides the progress
 * dialog, shows a toast and closes the download dialog with CANCEL, which resumes the Labeltaed
 * sub waiting on dialog_result. The output is closed before the job is released, and the stream is
 * read before _release.
 */
public static String  _dd1_complete(ir.landalin.midwife.httpjob _job) throws Exception{
File.OutputStreamWrapper _out = null;
_out = new File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"current.pdf",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
anywheresoftware.b4a.keywords.Common.LogImpl(""," download complet",(int) (0));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dialog.CloseDialog(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL);
_job._release();
return "";
}
/**
 * Sets the bar to the percentage done, truncated to an int, and the size label to the kilobytes
 * done and total, each formatted with no fraction digits. Example: 512000 of 1024000 bytes gives a
 * bar at 50 and the numbers 500 and 1000 in the label.
 */
public static String  _dd1_progress(long _current,long _total) throws Exception{
mostCurrent._progressbar1.setProgress((int) (((double) (_current)/(double) (_total)*100)));
mostCurrent._label2dow.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((double) (_current/(double)1024),(int) (0),(int) (0))+""+anywheresoftware.b4a.keywords.Common.NumberFormat((double) (_total/(double)1024),(int) (0),(int) (0))+""));
return "";
}
/**
 * Same steps as dd1_Complete, for book 2; the response is written to wiliams.pdf instead.
 */
public static String  _dd2_complete(ir.landalin.midwife.httpjob _job2) throws Exception{
File.OutputStreamWrapper _out = null;
_out = new File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"wiliams.pdf",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job2._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
anywheresoftware.b4a.keywords.Common.LogImpl(""," download complet",(int) (0));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dialog.CloseDialog(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL);
_job2._release();
return "";
}
/**
 * Same computation as dd1_Progress, applied to the book 2 download.
 */
public static String  _dd2_progress(long _current2,long _total2) throws Exception{
mostCurrent._progressbar1.setProgress((int) (((double) (_current2)/(double) (_total2)*100)));
mostCurrent._label2dow.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((double) (_current2/(double)1024),(int) (0),(int) (0))+""+anywheresoftware.b4a.keywords.Common.NumberFormat((double) (_total2/(double)1024),(int) (0),(int) (0))+""));
return "";
}
/**
 * Same steps as dd1_Complete, for book 3; the response is written to danforth.pdf instead.
 */
public static String  _dd3_complete(ir.landalin.midwife.httpjob _job3) throws Exception{
File.OutputStreamWrapper _out = null;
_out = new File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"danforth.pdf",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job3._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
anywheresoftware.b4a.keywords.Common.LogImpl(""," download complet",(int) (0));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dialog.CloseDialog(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL);
_job3._release();
return "";
}
/**
 * Same computation as dd1_Progress, applied to the book 3 download.
 */
public static String  _dd3_progress(long _current3,long _total3) throws Exception{
mostCurrent._progressbar1.setProgress((int) (((double) (_current3)/(double) (_total3)*100)));
mostCurrent._label2dow.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((double) (_current3/(double)1024),(int) (0),(int) (0))+""+anywheresoftware.b4a.keywords.Common.NumberFormat((double) (_total3/(double)1024),(int) (0),(int) (0))+""));
return "";
}
/**
 * Runs through initializeGlobals before activity_create. Each new instance therefore starts with
 * fresh, uninitialized wrappers, an empty log map, an empty status and _bookchoice at 0.
 */
public static String  _globals() throws Exception{
mostCurrent._dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog();
_bookchoice = 0;
mostCurrent._contentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._navigationdrawer = new de.amberhome.navdrawer.NavigationDrawer();
mostCurrent._panelrmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollviewrmenu = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel1r = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollview1book = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panelbookscroll = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labellaghv = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeltaed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2dow = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._label1dow = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._logmap = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._logstatus = "";
mostCurrent._banner1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._bannerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._interstitialad1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
return "";
}
/**
 * Logs the error code; no interstitial is shown.
 */
public static String  _iad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","\u062a\u0645\u0627\u0645 \u0635\u0641\u062d\u0647 \u0644\u0648\u062f \u0646\u0634\u062f: "+_errorcode,(int) (0));
return "";
}
public static String  _iad_presentscreen() throws Exception{
return "";
}
/**
 * Shows the interstitial as soon as it loads, unless the status is error. If getReady is false,
 * nothing happens.
 */
public static String  _iad_receivead() throws Exception{
if (mostCurrent._logstatus.equals("error")) { 
 }else {
if (mostCurrent._interstitialad1.getReady()) { 
mostCurrent._interstitialad1.Show();
 }else {
 };
 };
return "";
}
/**
 * Starts the resumable flow for book 1. It runs up to its first WaitFor here, and the rest resumes
 * from the matching events. A null parent works because the sub reaches only static members
 * through it.
 */
public static void  _imageview1_click() throws Exception{
ResumableSub_ImageView1_Click rsub = new ResumableSub_ImageView1_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the book 1 tap. Each WaitFor registers this object for an event and returns.
 * The event later calls resume with its values in result, and the loop continues from the saved
 * state until it reaches state -1.
 */
public static class ResumableSub_ImageView1_Click extends BA.ResumableSub {
public ResumableSub_ImageView1_Click(ir.landalin.midwife.bookact parent) {
this.parent = parent;
}
ir.landalin.midwife.bookact parent;
int _result = 0;
Object _sf = null;
anywheresoftware.b4a.objects.PanelWrapper _dialogpanel = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// Recorded first, so that a download started from the dialog below fetches book 1.
parent._bookchoice = (int) (1);
if (true) break;

case 1:
state = 10;
// With status error, the prompt is skipped and the flow goes straight to the file check at state
// 10. Any other status shows the prompt.
if (parent.mostCurrent._logstatus.equals("error")) { 
state = 3;
;}else {
state = 5;
;}if (true) break;

case 3:
state = 10;
 if (true) break;

case 5:
state = 6;
// Async message box with a positive and a negative button. The chosen answer comes back through
// msgbox_result.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u062c\u0647\u062a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u062a\u0645\u0627\u0645 \u0627\u0645\u06a9\u0627\u0646\u0627\u062a \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0646\u062c\u0627\u0645 \u062f\u0647\u06cc\u062f"),BA.ObjectToCharSequence(""),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),parent.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 20;
return;
case 20:
this.state = 6;
// result[0] holds the DialogResponse code of the pressed button.
_result = (Integer) result[0];
;
if (true) break;

case 6:
state = 9;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
state = 8;
;}if (true) break;

case 8:
state = 9;
// A positive answer finishes this screen before priceact is started.
parent.mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(parent.mostCurrent._priceact.getObject()));
 if (true) break;

case 9:
// the sub stops here once the activation prompt has been answered
state = 10;
return;

case 10:
state = 19;
// An existing current.pdf in internal storage means book 1 is already downloaded.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"current.pdf")) { 
state = 12;
;}else {
state = 14;
;}if (true) break;

case 12:
state = 19;
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(parent.mostCurrent._bookreaderact.getObject()));
parent._openedbook = (int) (1);
 if (true) break;

case 14:
state = 15;
// Shows the custom dialog at 90% of the screen width and 35% of its height. The returned object
// ties the dialog_ready and dialog_result waits to this dialog.
_sf = parent.mostCurrent._dialog.ShowAsync("","","","",parent.mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._dialog.SetSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),parent.mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 21;
return;
case 21:
this.state = 15;
_dialogpanel = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
;
_dialogpanel.LoadLayout("downloadDialogFrm",parent.mostCurrent.activityBA);
// The status text is cleared, and the bar and size label stay hidden until Labeltaed starts a
// download.
parent.mostCurrent._label1dow.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._label2dow.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Waits for the dialog to close. LabelLaghv and the ddN_Complete subs close it with CANCEL.
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 22;
return;
case 22:
this.state = 15;
_result = (Integer) result[0];
;
if (true) break;

case 15:
state = 18;
// Neither answer leads to further work here; the sub ends at state 19.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
state = 17;
;}if (true) break;

case 17:
state = 18;
 if (true) break;

case 18:
state = 19;
;
 if (true) break;

case 19:
state = -1;
;
if (true) break;

            }
        }
    }
}

public static void  _imageview2_click() throws Exception{
ResumableSub_ImageView2_Click rsub = new ResumableSub_ImageView2_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same flow as the book 1 sub, with book number 2 and the file wiliams.pdf.
 */
public static class ResumableSub_ImageView2_Click extends BA.ResumableSub {
public ResumableSub_ImageView2_Click(ir.landalin.midwife.bookact parent) {
this.parent = parent;
}
ir.landalin.midwife.bookact parent;
int _result = 0;
Object _sf = null;
anywheresoftware.b4a.objects.PanelWrapper _dialogpanel = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// Picks book 2 for any download started from this dialog.
parent._bookchoice = (int) (2);
if (true) break;

case 1:
state = 10;
if (parent.mostCurrent._logstatus.equals("error")) { 
state = 3;
;}else {
state = 5;
;}if (true) break;

case 3:
state = 10;
 if (true) break;

case 5:
state = 6;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u062c\u0647\u062a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u062a\u0645\u0627\u0645 \u0627\u0645\u06a9\u0627\u0646\u0627\u062a \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0646\u062c\u0627\u0645 \u062f\u0647\u06cc\u062f"),BA.ObjectToCharSequence(""),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),parent.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 20;
return;
case 20:
this.state = 6;
_result = (Integer) result[0];
;
if (true) break;

case 6:
state = 9;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
state = 8;
;}if (true) break;

case 8:
state = 9;
parent.mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(parent.mostCurrent._priceact.getObject()));
 if (true) break;

case 9:
// the sub stops here once the activation prompt has been answered
state = 10;
return;

case 10:
state = 19;
// An existing wiliams.pdf means book 2 is already downloaded.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"wiliams.pdf")) { 
state = 12;
;}else {
state = 14;
;}if (true) break;

case 12:
state = 19;
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(parent.mostCurrent._bookreaderact.getObject()));
parent._openedbook = (int) (2);
 if (true) break;

case 14:
state = 15;
_sf = parent.mostCurrent._dialog.ShowAsync("","","","",parent.mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._dialog.SetSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),parent.mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 21;
return;
case 21:
this.state = 15;
_dialogpanel = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
;
_dialogpanel.LoadLayout("downloadDialogFrm",parent.mostCurrent.activityBA);
parent.mostCurrent._label1dow.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._label2dow.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 22;
return;
case 22:
this.state = 15;
_result = (Integer) result[0];
;
if (true) break;

case 15:
state = 18;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
state = 17;
;}if (true) break;

case 17:
state = 18;
 if (true) break;

case 18:
state = 19;
;
 if (true) break;

case 19:
state = -1;
;
if (true) break;

            }
        }
    }
}

public static void  _imageview3_click() throws Exception{
ResumableSub_ImageView3_Click rsub = new ResumableSub_ImageView3_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same flow as the book 1 sub, with book number 3 and the file danforth.pdf.
 */
public static class ResumableSub_ImageView3_Click extends BA.ResumableSub {
public ResumableSub_ImageView3_Click(ir.landalin.midwife.bookact parent) {
this.parent = parent;
}
ir.landalin.midwife.bookact parent;
int _result = 0;
Object _sf = null;
anywheresoftware.b4a.objects.PanelWrapper _dialogpanel = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// Picks book 3 for any download started from this dialog.
parent._bookchoice = (int) (3);
if (true) break;

case 1:
state = 10;
if (parent.mostCurrent._logstatus.equals("error")) { 
state = 3;
;}else {
state = 5;
;}if (true) break;

case 3:
state = 10;
 if (true) break;

case 5:
state = 6;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u062c\u0647\u062a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u062a\u0645\u0627\u0645 \u0627\u0645\u06a9\u0627\u0646\u0627\u062a \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0646\u062c\u0627\u0645 \u062f\u0647\u06cc\u062f"),BA.ObjectToCharSequence(""),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),parent.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 20;
return;
case 20:
this.state = 6;
_result = (Integer) result[0];
;
if (true) break;

case 6:
state = 9;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
state = 8;
;}if (true) break;

case 8:
state = 9;
parent.mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(parent.mostCurrent._priceact.getObject()));
 if (true) break;

case 9:
// the sub stops here once the activation prompt has been answered
state = 10;
return;

case 10:
state = 19;
// An existing danforth.pdf means book 3 is already downloaded.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"danforth.pdf")) { 
state = 12;
;}else {
state = 14;
;}if (true) break;

case 12:
state = 19;
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(parent.mostCurrent._bookreaderact.getObject()));
parent._openedbook = (int) (3);
 if (true) break;

case 14:
state = 15;
_sf = parent.mostCurrent._dialog.ShowAsync("","","","",parent.mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._dialog.SetSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),parent.mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 21;
return;
case 21:
this.state = 15;
_dialogpanel = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
;
_dialogpanel.LoadLayout("downloadDialogFrm",parent.mostCurrent.activityBA);
parent.mostCurrent._label1dow.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._label2dow.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 22;
return;
case 22:
this.state = 15;
_result = (Integer) result[0];
;
if (true) break;

case 15:
state = 18;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
state = 17;
;}if (true) break;

case 17:
state = 18;
 if (true) break;

case 18:
state = 19;
;
 if (true) break;

case 19:
state = -1;
;
if (true) break;

            }
        }
    }
}

/**
 * Closes the download dialog with CANCEL, which resumes whichever sub is waiting on dialog_result.
 */
public static String  _labellaghv_click() throws Exception{
mostCurrent._dialog.CloseDialog(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL);
return "";
}
/**
 * Opens the right-side drawer built in _setupnavigationdrawer.
 */
public static String  _labelmenu_click() throws Exception{
mostCurrent._navigationdrawer.OpenDrawer2(mostCurrent._navigationdrawer.GRAVITY_RIGHT);
return "";
}
public static void  _labeltaed_click() throws Exception{
ResumableSub_Labeltaed_Click rsub = new ResumableSub_Labeltaed_Click(null);
rsub.resume(processBA, null);
}
/**
 * Opens its own download dialog and switches it to progress mode. It then sends a request for the
 * book in _bookchoice to the download service and waits for the dialog to close. _bookchoice must
 * already have been set by an image tap.
 */
public static class ResumableSub_Labeltaed_Click extends BA.ResumableSub {
public ResumableSub_Labeltaed_Click(ir.landalin.midwife.bookact parent) {
this.parent = parent;
}
ir.landalin.midwife.bookact parent;
Object _sf = null;
anywheresoftware.b4a.objects.PanelWrapper _dialogpanel = null;
ir.landalin.midwife.downloadservice._downloaddata _dd = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_sf = parent.mostCurrent._dialog.ShowAsync("","","","",parent.mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._dialog.SetSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),parent.mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 13;
return;
case 13:
this.state = 1;
_dialogpanel = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
;
_dialogpanel.LoadLayout("downloadDialogFrm",parent.mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.LogImpl("","taed",(int) (0));
// Shows the bar and size label and hides labeltaed and labellaghv, so the dialog only reports
// progress until a ddN_Complete sub closes it.
parent.mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._label2dow.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._labeltaed.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._labellaghv.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._label1dow.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u062a\u0627\u0628\u060c \u0644\u0637\u0641\u0627 \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u062e\u0627\u0631\u062c \u0646\u0634\u0648\u06cc\u062f"));
_dd = new ir.landalin.midwife.downloadservice._downloaddata();
if (true) break;

case 1:
state = 8;
// Picks the address by book number. For any other value no branch runs, and url is left
// unassigned.
if (parent._bookchoice==1) { 
this.state = 3;
}else if(parent._bookchoice==2) { 
this.state = 5;
}else if(parent._bookchoice==3) { 
this.state = 7;
}if (true) break;

case 3:
this.state = 8;
_dd.url = parent._downloadurlcurrent;
 if (true) break;

case 5:
this.state = 8;
_dd.url = parent._downloadurlwiliams;
 if (true) break;

case 7:
this.state = 8;
_dd.url = parent._downloadurldanforth;
 if (true) break;

case 8:
this.state = 9;
// the download service raises ddN_Progress and ddN_Complete on this activity
_dd.EventName = "dd"+BA.NumberToString(parent._bookchoice);
// Target is the activity class object from getObject.
_dd.Target = (Object)(bookact.getObject());
// CallSubDelayed2 queues StartDownload on the service, which lets this sub reach its wait below in
// the same pass.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(parent.processBA,(Object)(parent.mostCurrent._downloadservice.getObject()),"StartDownload",(Object)(_dd));
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 14;
return;
case 14:
this.state = 9;
_result = (Integer) result[0];
;
if (true) break;

case 9:
state = 12;
// The ddN_Complete subs close the dialog with CANCEL, so a finished download ends here without
// taking the positive branch.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;

            }
        }
    }
}

/**
 * Builds a right-side drawer over the activity's root view. The navigation panel is 75% of the
 * screen width, tinted with alpha 150 of 255, and loads RightMenu. A full-screen content panel
 * behind it loads BookFrm, and the drawer's right edge size is set to 10 dip.
 */
public static String  _setupnavigationdrawer() throws Exception{
mostCurrent._navigationdrawer.Initialize2(mostCurrent.activityBA,"navi",(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA),mostCurrent._navigationdrawer.GRAVITY_RIGHT);
mostCurrent._navigationdrawer.getNavigationPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (236),(int) (239),(int) (241)));
mostCurrent._navigationdrawer.getNavigationPanel().LoadLayout("RightMenu",mostCurrent.activityBA);
// Matches panelrmenu's width to the navigation panel, then gives the scroll view and its inner
// panel panelrmenu's height.
mostCurrent._panelrmenu.setWidth(mostCurrent._navigationdrawer.getNavigationPanel().getWidth());
mostCurrent._panelrmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._scrollviewrmenu.setHeight(mostCurrent._panelrmenu.getHeight());
mostCurrent._scrollviewrmenu.getPanel().setHeight(mostCurrent._panelrmenu.getHeight());
mostCurrent._navigationdrawer.SetEdgeSize(mostCurrent._navigationdrawer.GRAVITY_RIGHT,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._contentpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._navigationdrawer.getContentPanel().AddView((android.view.View)(mostCurrent._contentpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._contentpanel.SendToBack();
mostCurrent._contentpanel.LoadLayout("BookFrm",mostCurrent.activityBA);
// The menu content is loaded into the scroll view's inner panel after the scroll view has been
// bound by the RightMenu layout.
mostCurrent._scrollviewrmenu.getPanel().LoadLayout("RightMenuScroll",mostCurrent.activityBA);
mostCurrent._scrollviewrmenu.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._scrollviewrmenu.setWidth(mostCurrent._navigationdrawer.getNavigationPanel().getWidth());
// If the scroll content is shorter than panel1r, the content grows to 1.2 times panel1r's height,
// so 800 against 1000 becomes 1200. Otherwise panel1r is stretched to the content height.
if (mostCurrent._scrollviewrmenu.getPanel().getHeight()<mostCurrent._panel1r.getHeight()) { 
mostCurrent._scrollviewrmenu.getPanel().setHeight((int) (mostCurrent._panel1r.getHeight()*1.2));
 }else {
mostCurrent._panel1r.setHeight(mostCurrent._scrollviewrmenu.getPanel().getHeight());
 };
mostCurrent._contentpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (234),(int) (234),(int) (234)));
return "";
}
public static String  _panelrabout_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._about.getObject()));
return "";
}
public static String  _panelrcon_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._contact.getObject()));
return "";
}
/**
 * Opens a view intent for a fixed web address; the system resolves which app handles it.
 */
public static String  _panelrinsta_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"https://instagram.com/_u/example_account");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
/**
 * Opens a view intent for a fixed store page address; the system resolves which app handles it.
 */
public static String  _panelrother_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"https://play.google.com/store/apps/developer?id=Example+Developer");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
/**
 * Sends a plain-text share intent with a fixed body and subject; the system resolves which app
 * receives it.
 */
public static String  _panelrshare_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _shareit = null;
_shareit = new anywheresoftware.b4a.objects.IntentWrapper();
_shareit.Initialize(_shareit.ACTION_SEND,"");
_shareit.SetType("text/plain");
_shareit.PutExtra("android.intent.extra.TEXT","\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 Gyneco\u060c \u0631\u0627\u0647\u0646\u0645\u0627\u06cc\u06cc \u06a9\u0627\u0645\u0644 \u0628\u0631\u0627\u06cc \u067e\u0632\u0634\u06a9\u0627\u0646 \u0632\u0646\u0627\u0646 \u0648 \u0645\u0627\u0645\u0627\u0647\u0627\nhttp://app.example/");
_shareit.PutExtra("android.intent.extra.SUBJECT","\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 Gyneco\u060c  \u0631\u0627\u0647\u0646\u0645\u0627\u06cc\u06cc \u06a9\u0627\u0645\u0644 \u0628\u0631\u0627\u06cc \u067e\u0632\u0634\u06a9\u0627\u0646 \u0632\u0646\u0627\u0646 \u0648 \u0645\u0627\u0645\u0627\u0647\u0627");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_shareit.getObject()));
return "";
}
/**
 * Opens a view intent for a fixed channel address; the system resolves which app handles it.
 */
public static String  _panelrtelegran_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"https://t.me/example_channel");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
/**
 * Runs once per process through the main module. It resets the opened book and fills the text and
 * download address strings with BA.__b; Labeltaed copies those addresses into its request.
 */
public static String  _process_globals() throws Exception{
_openedbook = 0;
_resourcetextone = BA.__b(new byte[]{},(int) (265343));
_resourcetexttwo = BA.__b(new byte[]{},(int) (635271));
_downloadurlcurrent = BA.__b(new byte[]{},(int) (615481));
_downloadurlwiliams = BA.__b(new byte[]{},(int) (167706));
_downloadurldanforth = BA.__b(new byte[]{},(int) (206859));
return "";
}
/**
 * Empty subs named after the events the resumable subs pass to WaitFor.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _dialog_ready(anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
}
public static void  _dialog_result(int _resultdialog) throws Exception{
}

/**
 * Posted from onResume to raise activity_resume on a later handler pass. It does nothing if the
 * activity paused, or another instance became current, before it ran.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        if (bookact.mostCurrent == null || bookact.mostCurrent != activity.get())
            return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (bookact) Resume **");
		
        if (bookact.mostCurrent != null)
		    processBA.raiseEvent(bookact.mostCurrent._activity, "activity_resume", (Object[])null);
    }
}
/**
 * Collects the menu items added by event code; onCreateOptionsMenu turns them into Android menu
 * entries.
 */
@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled by reflection only when an activity_actionbarhomeclick
            // sub exists; any failure is printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
// A hook that returns true takes over the whole menu. Without collected items, no menu is shown.
if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item in
				        // the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's locale, and the click is raised as
			// that name plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button raises activity_actionbarhomeclick and consumes the click; other
    // items fall back to the default handling.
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
       // The focus event is raised only if its sub exists, carrying the new focus state.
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
    /**
     * Class object used as the target when other code starts or calls into this activity.
     */
    public static Class<?> getObject() {
		return bookact.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook may consume the key first. If activity_keypress exists, the back key on API 18
        // and up is handled on a later handler pass and reported as consumed at once. Other keys
        // go through the sub right away and fall back to the default handling when it returns
        // false.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
			// A null or true result counts as consumed. A false result on the back key finishes
			// the activity, and any other key is left to the default handling.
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key down: a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this new intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
		// Does nothing before creation has finished, while _activity is still null, or for an
		// instance that is no longer current.
		if (_activity == null)
            return;
		if (this != bookact.mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // Both the log line and activity_pause report whether the activity is finishing, as the
        // userclosed flag.
        BA.LogInfo("** Activity (bookact) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (bookact.mostCurrent != null)
            processBA.raiseEvent2(bookact.mostCurrent._activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared after the pause event, so subs raised during activity_pause still reach this
        // instance.
        bookact.mostCurrent = null;
		// A paused instance that is not finishing is remembered, so the next onCreate can finish
		// it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropped so that a destroyed instance is not finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message after onResume returns, not directly from
        	// here.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result first goes to the runtime's pending callbacks, and then the hook sees the
		// request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the globals sub, which creates this instance's wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public static void initializeProcessGlobals() {
        try {
            // Process globals live in the main module's class, found by package name. Any
            // reflection failure becomes a RuntimeException, which stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
for (int i = 0;i < permissions.length;i++) {
Object[] o;
// 0 is PackageManager.PERMISSION_GRANTED. Each permission raises its own activity_permissionresult
// event with its name and a granted flag.
if (grantResults[i] == 0)
o = new Object[] {permissions[i], true};
else
o = new Object[] {permissions[i], false};
processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
}
}
    
}

/*
 * Shows a PDF one page at a time. bookact._openedbook picks one of three files in internal
 * storage, and a static PdfRenderer opened on that file serves every later page request. The
 * first/last/next/prev buttons and typed page numbers all go through _showpage. _showpage clamps
 * the index, renders that page to a bitmap, and updates the image and the page counter. The
 * renderer is closed only when the user closes the screen. The Activity lifecycle code waits for
 * the first layout pass and then raises globals, activity_create and activity_resume, gated on
 * mostCurrent.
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

public class bookreaderact extends Activity implements B4AActivity{
	/**
	 * The live instance, or null after a pause; stale callbacks compare against it and stop.
	 */
	public static bookreaderact mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in the process, then becomes false.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Weak link to an instance paused without finishing, which the next onCreate finishes.
	 */
	public static WeakReference<Activity> previousOne;

	public static Class<?> getObject() {
		return bookreaderact.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first creation in the process builds processBA; later ones finish the
		// left-behind instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.landalin.midwife", "ir.landalin.midwife.bookreaderact");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this)
				p.finish();
		}
		processBA.setActivityPaused(true);
		// Must run before setContentView, because Android rejects feature requests after content
		// is set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Width 0 means no layout pass yet; the check retries every 5 ms.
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
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.landalin.midwife", "ir.landalin.midwife.bookreaderact");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// Globals must exist before activity_create, because that handler fills the image view and
		// label wrappers created in _globals.
		initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (bookreaderact) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Skips resume when another instance took over during create.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (bookreaderact) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null || this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		BA.LogInfo("** Activity (bookreaderact) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// Only an instance hidden without finishing is kept for the next onCreate to close.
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
			// Posted, and rechecked against mostCurrent, because a pause may arrive before the
			// runnable runs.
			BA.handler.post(new Runnable() {
				public void run() {
					if (mostCurrent != bookreaderact.this)
						return;
					processBA.setActivityPaused(false);
					BA.LogInfo("** Activity (bookreaderact) Resume **");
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
 * Static, so it stays open across pauses and serves every button handler.
 */
public static android.graphics.pdf.PdfRenderer _renderer = null;
public static int _page = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewpage = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextpage = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpages = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
String _file = "";
mostCurrent._activity.LoadLayout("bookreasderfrm",mostCurrent.activityBA);
// _openedbook 1 selects current.pdf, 2 selects wiliams.pdf, and any other value selects
// danforth.pdf.
if (bookact._openedbook==1) { 
_file = "current.pdf";}
else if(bookact._openedbook==2) { 
_file = "wiliams.pdf";}
else {
_file = "danforth.pdf";};
// Opens the file read-only from internal storage; ParcelFileDescriptor.open throws if the file is
// absent.
_renderer = new android.graphics.pdf.PdfRenderer(android.os.ParcelFileDescriptor.open(new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_file),android.os.ParcelFileDescriptor.MODE_READ_ONLY));
_showpage((int) (0));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// On a pause that is not a close, the renderer stays open so paging keeps working when the screen
// returns.
if (_userclosed) { 
_renderer.close();};
return "";
}
public static String  _btnfirst_click() throws Exception{
_showpage((int) (0));
return "";
}
public static String  _btnlast_click() throws Exception{
// The last index is the page count minus one, for example 9 for a 10-page file.
_showpage((int) (_renderer.getPageCount()-1));
return "";
}
public static String  _btnnext_click() throws Exception{
// _showpage clamps the index, so Next on the last page stays on the last page.
_showpage((int) (_page+1));
return "";
}
public static String  _btnprev_click() throws Exception{
// Prev on page 0 asks for -1, which the clamp turns back into 0.
_showpage((int) (_page-1));
return "";
}
public static String  _edittextpage_textchanged(String _old,String _new) throws Exception{
// The typed number is one-based: "5" becomes index 4, "2.7" truncates to 2 and becomes index 1,
// and "0" becomes -1, which clamps to the first page.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_new)) { 
_showpage((int) ((int)(Double.parseDouble(_new))-1));};
return "";
}
public static String  _globals() throws Exception{
mostCurrent._imageviewpage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._edittextpage = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblpages = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/** Shows one page, kept between the first and the last. */
public static String  _showpage(int _index) throws Exception{
android.graphics.pdf.PdfRenderer.Page _p = null;
android.graphics.Bitmap _bmp = null;
// With 10 pages, an index of 12 becomes min(12, 9) = 9, and an index of -1 becomes max(0, -1) = 0.
_page = Math.max(0,Math.min(_index,_renderer.getPageCount()-1));
_p = _renderer.openPage(_page);
// The page size is in points, so the bitmap has one pixel per point.
_bmp = android.graphics.Bitmap.createBitmap(_p.getWidth(),_p.getHeight(),android.graphics.Bitmap.Config.ARGB_8888);
_p.render(_bmp,null,null,android.graphics.pdf.PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
// PdfRenderer allows only one open page at a time, so the page must be closed before the next
// openPage call.
_p.close();
mostCurrent._imageviewpage.setBitmap(_bmp);
// Shown one-based, for example index 4 of 10 reads "5/10".
mostCurrent._lblpages.setText(BA.ObjectToCharSequence(BA.NumberToString(_page+1)+"/"+BA.NumberToString(_renderer.getPageCount())));
return "";
}
public static String  _process_globals() throws Exception{
_page = 0;
return "";
}
}

/*
 * Runs several downloads at once, tracked by event name. _startdownload creates an httpjob for a
 * _downloaddata request, stores the request in the job's tag, adds the job to _jobs under
 * EventName and starts a 200 ms timer. Each tick reports progress for every job still in _jobs.
 * _jobdone removes the finished job, stops the timer once _jobs is empty, and reports success or
 * failure.
 */
package ir.landalin.midwife;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

/**
 * Downloads a file for a module: raises <EventName>_Progress(current, total) on the Target while the
 * bytes come and <EventName>_Complete(job) when they are all in.
 */
public class downloadservice extends Service {
	public static downloadservice mostCurrent;
	public static BA processBA;

	public static Class<?> getObject() {
		return downloadservice.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "ir.landalin.midwife", "ir.landalin.midwife.downloadservice");
			processBA.loadHtSubs(this.getClass());
		}
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		BA.LogInfo("** Service (downloadservice) Create **");
		processBA.raiseEvent(null, "service_create");
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		BA.LogInfo("** Service (downloadservice) Start **");
		// START_NOT_STICKY: the system does not restart the service on its own if it is killed.
		return START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (downloadservice) Destroy **");
		// Clearing processBA makes the next onCreate build a new one.
		processBA = null;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public static class _downloaddata{
public boolean IsInitialized;
public String url;
public Object Target;
public String EventName;
public void Initialize() {
IsInitialized = true;
url = "";
Target = new Object();
EventName = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * Keyed by EventName, so starting a second download with the same name replaces the first one's
 * entry.
 */
public static anywheresoftware.b4a.objects.collections.Map _jobs = null;
public static anywheresoftware.b4a.objects.Timer _progresstimer = null;
public static String  _jobdone(ir.landalin.midwife.httpjob _job) throws Exception{
ir.landalin.midwife.downloadservice._downloaddata _dd = null;
_dd = (ir.landalin.midwife.downloadservice._downloaddata)(_job._tag);
_jobs.getObject().remove(_dd.EventName);
// The timer stops only after the last active job has left the map.
if (_jobs.getObject().size()==0) { 
_progresstimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (_job._success) { 
// Sends bytesread as both current and total, so the last progress call reads full, for example
// 5000 of 5000.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,_dd.Target,_dd.EventName+"_progress",_job._bytesread,_job._bytesread);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_dd.Target,_dd.EventName+"_complete",(Object)(_job));
 }else {
// On failure there is no Complete event: the error is shown as a long toast and the job is
// released here.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_job._errormessage),anywheresoftware.b4a.keywords.Common.True);
_job._release();
 };
return "";
}
public static String  _process_globals() throws Exception{
_jobs = new anywheresoftware.b4a.objects.collections.Map();
_progresstimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _progresstimer_tick() throws Exception{
ir.landalin.midwife.httpjob _job = null;
ir.landalin.midwife.downloadservice._downloaddata _dd = null;
for (Object _o : _jobs.getObject().values()) {
_job = (ir.landalin.midwife.httpjob)(_o);
_dd = (ir.landalin.midwife.downloadservice._downloaddata)(_job._tag);
// Reports bytes read so far against the expected length for each active job.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,_dd.Target,_dd.EventName+"_progress",_job._bytesread,_job._length);
 }
return "";
}
public static String  _service_create() throws Exception{
_jobs.Initialize();
_progresstimer.Initialize(processBA,"progresstimer",(long) (200));
return "";
}
public static String  _startdownload(ir.landalin.midwife.downloadservice._downloaddata _data) throws Exception{
ir.landalin.midwife.httpjob _job = null;
_job = new ir.landalin.midwife.httpjob();
_job._initialize(processBA,_data.EventName,downloadservice.getObject());
_job._tag = (Object)(_data);
// The job is recorded before the download starts and before the timer is enabled.
_jobs.Put((Object)(_data.EventName),(Object)(_job));
_job._download(_data.url);
_progresstimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}

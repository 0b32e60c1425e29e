/*
 * Exits the app once _showmessage is called in quick succession, using a counter that calls raise
 * and a timer lowers. Each _showmessage call shows the stored toast text and adds 1.3 to _counter.
 * The Ti timer subtracts 0.49 each second while the counter is positive, and the Timr timer checks
 * every 100 ms and calls ExitApplication once the counter reaches 2. _initialize must run first,
 * since it sets the message and starts both timers.
 */
package ir.landalin.midwife;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class doubletaptoclose
extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.landalin.midwife.doubletaptoclose");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
		}
        if (BA.isShellModeRuntimeCheck(ba)) 
               this.getClass().getMethod("_class_globals", ir.landalin.midwife.doubletaptoclose.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
        }
	public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.Timer _decaytimer = null;
public anywheresoftware.b4a.objects.Timer _exittimer = null;
/**
 * Tap score shared by the three subs. One call alone gives 1.3, below the threshold of 2; two
 * calls with no decay between them give 2.6.
 */
public float _counter = 0f;
public String _message = "";
public ir.landalin.midwife.main _main = null;
public ir.landalin.midwife.mainact _mainact = null;
public ir.landalin.midwife.bookact _bookact = null;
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

public String  _class_globals() throws Exception{
_counter = 0f;
_message = "";
_decaytimer = new anywheresoftware.b4a.objects.Timer();
_exittimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * _text is the toast text shown on each tap.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
innerInitialize(_ba);
// Resetting here means that initializing again forgets earlier taps.
_counter = (float) (0);
// Slowly decays the tap counter
_decaytimer.Initialize(ba,"Ti",(long) (1000));
_decaytimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Checks whether enough taps were made to exit
_exittimer.Initialize(ba,"Timr",(long) (100));
_exittimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_message = _text;
return "";
}
public String  _showmessage() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_message),anywheresoftware.b4a.keywords.Common.False);
// A second call wins only if at most one Ti tick has passed since the first. After one tick the
// counter is 1.3 - 0.49 + 1.3 = 2.11, which exits; after two ticks it is 0.32 + 1.3 = 1.62, which
// does not.
_counter = (float) (_counter+1.3);
return "";
}
/**
 * Decrements only while the counter is positive, but a step of 0.49 can carry it below zero: 0.32
 * becomes -0.17 and stays there until the next tap.
 */
public String  _ti_tick() throws Exception{
if (_counter>0) { 
_counter = (float) (_counter-0.49);};
return "";
}
public String  _timr_tick() throws Exception{
// Because the timer polls every 100 ms, the exit follows the deciding tap by at most about a tenth
// of a second.
if (_counter>=2) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}

/**
 * Records the sender and always answers SubNotFound; no sub is dispatched directly here.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}

// Stand-in for the mr_datepicker library (a B4A class): a panel over the activity with year, month and day
// wheels of the Persian calendar; confirming writes the date into the label it was shown for.
package b4a.example;

import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.view.Gravity;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import fenrenia.fenreNia;

public class mr_datepicker extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.mr_datepicker");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
		}
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public ConcreteViewWrapper _parent = null;
public PanelWrapper _background = null;
public fenreNia _yearwheel = null;
public fenreNia _monthwheel = null;
public fenreNia _daywheel = null;
public LabelWrapper _target = null;
public int _backcolor = 0;
public int _textcolor = 0;
public TypefaceWrapper _font = null;
public boolean _cancelable = false;
public int _year = 0;
public int _month = 0;
public int _day = 0;
public String  _class_globals() throws Exception{
_background = new PanelWrapper();
_yearwheel = new fenreNia();
_monthwheel = new fenreNia();
_daywheel = new fenreNia();
return "";
}
/** A touch beside the card closes the picker without a change when _cancelable is set. */
public String  _initialize(BA _ba,ConcreteViewWrapper _parentview,String _eventname,int _bg,int _fg,TypefaceWrapper _typeface,boolean _closeoutside) throws Exception{
innerInitialize(_ba);
_parent = _parentview;
_backcolor = _bg;
_textcolor = _fg;
_font = _typeface;
_cancelable = _closeoutside;
return "";
}
public boolean  _is_showing() throws Exception{
return _background.IsInitialized() && _background.getObject().getParent() != null;
}
/** Opens at the given date, or at the label's date when the year is 0. */
public String  _show(boolean _animated,LabelWrapper _lbl,int _y,int _m,int _d) throws Exception{
String[] _parts = null;
PanelWrapper _card = null;
LabelWrapper _ok = null;
int _w = 0;
int _h = 0;
_target = _lbl;
if (_y==0) { 
_parts = _lbl.getText().split("/");
_y = Integer.parseInt(_parts[0]);
_m = Integer.parseInt(_parts[1]);
_d = Integer.parseInt(_parts[2]);
 };
_year = _y;
_month = _m;
_day = _d;
if (_is_showing()) { 
_background.RemoveView();};
_w = _parent.getObject().getWidth();
_h = _parent.getObject().getHeight();
_background.Initialize(ba,"background");
_background.setColor(0x99000000);
((ViewGroup) _parent.getObject()).addView(_background.getObject(),new anywheresoftware.b4a.BALayout.LayoutParams(0,0,_w,_h));
_card = new PanelWrapper();
_card.Initialize(ba,"");
_card.setColor(_backcolor);
_card.getObject().setClickable(true);
_background.AddView(_card.getObject(),(int) (_w*0.05),(int) (_h/2-Common.DipToCurrent(150)),(int) (_w*0.9),Common.DipToCurrent(300));
_addwheel(_card,_daywheel,"daywheel",0,_days(),_day-1);
_addwheel(_card,_monthwheel,"monthwheel",1,_range(1,12),_month-1);
_addwheel(_card,_yearwheel,"yearwheel",2,_range(1300,1450),_year-1300);
_ok = new LabelWrapper();
_ok.Initialize(ba,"ok");
_ok.setText("\u062a\u0627\u06cc\u06cc\u062f");
_ok.setTextColor(_textcolor);
_ok.setTypeface(_font.getObject());
_ok.getObject().setGravity(Gravity.CENTER);
_card.AddView(_ok.getObject(),0,Common.DipToCurrent(250),(int) (_w*0.9),Common.DipToCurrent(50));
return "";
}
public String  _addwheel(PanelWrapper _card,fenreNia _wheel,String _event,int _column,java.util.List<Object> _items,int _position) throws Exception{
int _cw = _card.getWidth()/3;
_wheel._initialize(ba,null,_event);
_wheel.AddToParent(_card.getObject(),_column*_cw,0,_cw,Common.DipToCurrent(250));
_wheel.setData(_items);
_wheel.setSelectedItemPosition(_position);
_wheel.setVisibleItemCount((int) (5));
_wheel.setCyclic(Common.False);
_wheel.setSameWidth(Common.True);
_wheel.setItemTextColor(0xff9e9e9e);
_wheel.setSelectedItemTextColor(_textcolor);
_wheel.setItemTextSize(Common.DipToCurrent(18));
_wheel.setIndicator(Common.True);
_wheel.setCurtain(Common.True);
_wheel.setCurtainColor(0x22008cd5);
_wheel.setAtmospheric(Common.True);
_wheel.setCurved(Common.True);
_wheel.setItemAlign((int) (0));
return "";
}
public java.util.List<Object>  _range(int _from,int _to) throws Exception{
java.util.ArrayList<Object> _l = new java.util.ArrayList<Object>();
for (int _i = _from; _i <= _to; _i++) {
_l.add(String.format(BA.cul,"%02d",_i));
 }
return _l;
}
/** The days of the chosen month of the chosen year. */
public java.util.List<Object>  _days() throws Exception{
Calendar _c = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
_c.clear();
_c.set(_year,_month-1,1);
_day = Math.min(_day,_c.getActualMaximum(Calendar.DAY_OF_MONTH));
return _range(1,_c.getActualMaximum(Calendar.DAY_OF_MONTH));
}
public String  _yearwheel_item_selected(int _position) throws Exception{
_year = 1300+_position;
_daywheel.setData(_days());
_daywheel.setSelectedItemPosition(_day-1);
return "";
}
public String  _monthwheel_item_selected(int _position) throws Exception{
_month = _position+1;
_daywheel.setData(_days());
_daywheel.setSelectedItemPosition(_day-1);
return "";
}
public String  _daywheel_item_selected(int _position) throws Exception{
_day = _position+1;
return "";
}
public String  _ok_click() throws Exception{
_target.setText(String.format(BA.cul,"%04d/%02d/%02d",_year,_month,_day));
_background.RemoveView();
return "";
}
public String  _background_click() throws Exception{
if (_cancelable) { 
_background.RemoveView();};
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}

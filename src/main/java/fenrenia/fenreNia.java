/*
 * Wraps a WheelPicker view so it can be used as a custom view with events. _initialize creates the
 * picker, stores the event name in lower case, and registers this object as its selection
 * listener. Each selection raises "<event>_item_selected" with the chosen position. The layout
 * getters and setters read and write BALayout.LayoutParams, which the picker has only after
 * AddToParent or DesignerCreateView has placed it. The remaining setters pass their value to the
 * picker and then ask it to redraw.
 */
package fenrenia;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.List;

import main.java.com.aigestudio.wheelpicker.WheelPicker;

@BA.Author("Github: SampleDev, Wrapped by: Example Maintainer")
@BA.ShortName("WheelPicker")
@BA.Version(1.0F)
public class fenreNia extends ViewWrapper<WheelPicker> implements Common.DesignerCustomView, WheelPicker.OnItemSelectedListener {
    /**
     * The picker created in _initialize; every other method acts on it, so Initialize must be
     * called first.
     */
    private WheelPicker cv;
    private String eventName;
    private BA ba;
    @Override
    @BA.Hide
    public void _initialize(BA ba, Object tag, String eventName) {
        // Lowercased so the handler name built in onItemSelected is lowercase too; for example,
        // "Wheel" becomes "wheel_item_selected".
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        cv = new WheelPicker(ba.context);
        this.setObject(cv);
        cv.setOnItemSelectedListener(this);
    }
    @Override
    public void Initialize(BA ba, String eventName) {
        _initialize(ba, null, eventName);
    }
    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // The event is raised only when the handler sub exists, and the position is its only
        // argument; the selected data object is not passed on.
        if (ba.subExists(eventName + "_item_selected"))
            ba.raiseEventFromDifferentThread(this.getObject(), null, 0, eventName + "_item_selected", true, new Object[]{position});
    }
    @BA.Hide
    public void AddToParent(ViewGroup vg, @BA.Pixel int left, @BA.Pixel int top, @BA.Pixel int width, @BA.Pixel int height) {
        // The picker gets BALayout.LayoutParams here, which the getLeft/setLeft family later casts
        // to; called before this, those accessors fail.
        vg.addView(cv, new BALayout.LayoutParams(left, top, width, height));
    }

    @Override
    public void DesignerCreateView(PanelWrapper base,
                                   LabelWrapper l , Map props) {
        // Put the picker in place of the designer panel, then drop the panel
        ViewGroup vg = (ViewGroup) base.getObject().getParent();
        // The bounds are read from the designer panel before it is removed, so the picker takes
        // exactly the panel's place in the same parent.
        AddToParent(vg, base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();
    }
    @Override
    public void setLeft(int left)
    {
        ((BALayout.LayoutParams)cv.getLayoutParams()).left = left;
        // The parent is asked to lay out again so the changed field takes effect; the other
        // position and size setters do the same.
        cv.getParent().requestLayout();
    }
    @Override
    public int getLeft() { return ((BALayout.LayoutParams)cv.getLayoutParams()).left; }
    @Override
    public void setTop(int top)
    {
        ((BALayout.LayoutParams)cv.getLayoutParams()).top = top;
        cv.getParent().requestLayout();
    }
    @Override
    public int getTop() { return ((BALayout.LayoutParams)cv.getLayoutParams()).top; }
    @Override
    public void setWidth(int width)
    {
        ((BALayout.LayoutParams)cv.getLayoutParams()).width = width;
        cv.getParent().requestLayout();
    }
    @Override
    public int getWidth() { return ((BALayout.LayoutParams)cv.getLayoutParams()).width; }
    @Override
    public void setHeight(int height)
    {
        ((BALayout.LayoutParams)cv.getLayoutParams()).height = height;
        cv.getParent().requestLayout();
    }
    @Override
    public int getHeight() { return ((BALayout.LayoutParams)cv.getLayoutParams()).height; }

    /**
     * Like the setters below, this forwards to the picker and then calls invalidate so the change
     * is redrawn.
     */
    public void setVisibleItemCount(int count)
    {
        cv.setVisibleItemCount(count);
        cv.invalidate();
    }
    public void setCyclic(boolean cyclic)
    {
        cv.setCyclic(cyclic);
        cv.invalidate();
    }
    public void setSelectedItemPosition(int position)
    {
        cv.setSelectedItemPosition(position);
        cv.invalidate();
    }
    public void setData(List list)
    {
        cv.setData(list);
        cv.invalidate();
    }
    public void setSameWidth(boolean sameWidth)
    {
        cv.setSameWidth(sameWidth);
        cv.invalidate();
    }
    public void setSelectedItemTextColor(int color)
    {
        cv.setSelectedItemTextColor(color);
        cv.invalidate();
    }
    public void setItemTextColor(int color)
    {
        cv.setItemTextColor(color);
        cv.invalidate();
    }
    public void setItemTextSize(int size)
    {
        cv.setItemTextSize(size);
        cv.invalidate();
    }
    public void setIndicator(boolean indicator)
    {
        cv.setIndicator(indicator);
        cv.invalidate();
    }
    public void setCurtain(boolean curtain)
    {
        cv.setCurtain(curtain);
        cv.invalidate();
    }
    public void setCurtainColor(int color)
    {
        cv.setCurtainColor(color);
        cv.invalidate();
    }
    public void setAtmospheric(boolean atmospheric)
    {
        cv.setAtmospheric(atmospheric);
        cv.invalidate();
    }
    public void setCurved(boolean curved)
    {
        cv.setCurved(curved);
        cv.invalidate();
    }
    public void setItemAlign(int align)
    {
        cv.setItemAlign(align);
        cv.invalidate();
    }
}

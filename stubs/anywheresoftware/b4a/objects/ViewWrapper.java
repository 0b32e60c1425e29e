// Stand-in for the B4A runtime's ViewWrapper: position, size, visibility and events of a view.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	/** Raises <event>_click and <event>_textchanged on the module, where it has those subs. */
	public void innerInitialize(final BA ba, final String event) {
		this.ba = ba;
		final View v = getObject();
		if (v.getId() == View.NO_ID)
			v.setId(++lastId);
		if (ba.subExists(event + "_click"))
			v.setOnClickListener(x -> ba.raiseEvent(v, event + "_click"));
		if (v instanceof TextView && ba.subExists(event + "_textchanged"))
			((TextView) v).addTextChangedListener(new TextWatcher() {
				String old;

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(v, event + "_textchanged", old, s.toString());
				}
			});
	}

	private BALayout.LayoutParams bl() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	private void relayout() {
		getObject().setLayoutParams(getObject().getLayoutParams());
	}

	public int getLeft() {
		return bl().left;
	}

	public void setLeft(int left) {
		bl().left = left;
		relayout();
	}

	public int getTop() {
		return bl().top;
	}

	public void setTop(int top) {
		bl().top = top;
		relayout();
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public void setWidth(int width) {
		getObject().getLayoutParams().width = width;
		relayout();
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		relayout();
	}

	/**
	 * The duration is ignored here, so the view jumps to its new bounds at once, where the B4A
	 * runtime animates the move over that many milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		getObject().setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void RequestFocus() {
		getObject().requestFocus();
	}

	public void RemoveView() {
		((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void SendToBack() {
		ViewGroup p = (ViewGroup) getObject().getParent();
		p.removeView(getObject());
		p.addView(getObject(), 0);
	}
}

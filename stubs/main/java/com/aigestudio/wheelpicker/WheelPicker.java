// Stand-in for the WheelPicker view: draws its items around the selected one and is turned by dragging;
// letting go selects the item in the middle and tells the listener.
package main.java.com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws visibleCount items, plus one spare on each side, around the selected index, shifted by the
 * drag offset. Each move past half a row steps the selection and rebases downY. Any action other
 * than down or move resets the offset and reports the selection to the listener.
 */
public class WheelPicker extends View {
	public interface OnItemSelectedListener {
		void onItemSelected(WheelPicker picker, Object data, int position);
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private List<?> data = new ArrayList<Object>();
	private OnItemSelectedListener listener;
	private int selected, visibleCount = 5, textColor = Color.GRAY, selectedTextColor = Color.BLACK, curtainColor = 0x22000000, align;
	private boolean cyclic, curtain, indicator, atmospheric, curved;
	private float textSize, downY, offset;

	public WheelPicker(Context context) {
		super(context);
		textSize = 18 * context.getResources().getDisplayMetrics().scaledDensity;
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		this.listener = listener;
	}

	public void setData(List<?> data) {
		this.data = data;
		selected = Math.min(selected, Math.max(data.size() - 1, 0));
	}

	public void setSelectedItemPosition(int position) {
		selected = Math.max(0, Math.min(position, data.size() - 1));
		offset = 0;
	}

	public void setVisibleItemCount(int count) {
		visibleCount = count;
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	/** Items always take the picker's own width, so every item has the same width already. */
	public void setSameWidth(boolean sameWidth) {
	}

	public void setItemTextColor(int color) {
		textColor = color;
	}

	public void setSelectedItemTextColor(int color) {
		selectedTextColor = color;
	}

	public void setItemTextSize(int size) {
		textSize = size;
	}

	public void setIndicator(boolean indicator) {
		this.indicator = indicator;
	}

	public void setCurtain(boolean curtain) {
		this.curtain = curtain;
	}

	public void setCurtainColor(int color) {
		curtainColor = color;
	}

	public void setAtmospheric(boolean atmospheric) {
		this.atmospheric = atmospheric;
	}

	public void setCurved(boolean curved) {
		this.curved = curved;
	}

	/** 0 centre, 1 left, 2 right. */
	public void setItemAlign(int align) {
		this.align = align;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int n = data.size(), h = Math.max(getHeight() / visibleCount, 1);
		float mid = getHeight() / 2f;
		paint.setStyle(Paint.Style.FILL);
		if (curtain) {
			paint.setColor(curtainColor);
			canvas.drawRect(0, mid - h / 2f, getWidth(), mid + h / 2f, paint);
		}
		if (indicator) {
			paint.setColor(selectedTextColor);
			canvas.drawLine(0, mid - h / 2f, getWidth(), mid - h / 2f, paint);
			canvas.drawLine(0, mid + h / 2f, getWidth(), mid + h / 2f, paint);
		}
		paint.setTextAlign(align == 1 ? Paint.Align.LEFT : align == 2 ? Paint.Align.RIGHT : Paint.Align.CENTER);
		float x = align == 1 ? 0 : align == 2 ? getWidth() : getWidth() / 2f;
		for (int i = -visibleCount / 2 - 1; i <= visibleCount / 2 + 1 && n > 0; i++) {
			int index = selected + i;
			if (cyclic)
				index = ((index % n) + n) % n;
			else if (index < 0 || index >= n)
				continue;
			float y = mid + i * h + offset, away = Math.min(Math.abs(y - mid) / (getHeight() / 2f), 1);
			paint.setTextSize(curved ? textSize * (1 - away / 3) : textSize);
			paint.setColor(i == 0 ? selectedTextColor : textColor);
			if (atmospheric)
				paint.setAlpha((int) (255 * (1 - away * 0.7f)));
			canvas.drawText(String.valueOf(data.get(index)), x, y + paint.getTextSize() / 3, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int n = data.size(), h = Math.max(getHeight() / visibleCount, 1);
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = e.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			offset = e.getY() - downY;
			while (n > 0 && offset > h / 2f && (cyclic || selected > 0)) {
				selected = (selected - 1 + n) % n;
				downY += h;
				offset -= h;
			}
			while (n > 0 && offset < -h / 2f && (cyclic || selected < n - 1)) {
				selected = (selected + 1) % n;
				downY -= h;
				offset += h;
			}
			break;
		default:
			offset = 0;
			if (listener != null && n > 0)
				listener.onItemSelected(this, data.get(selected), selected);
		}
		invalidate();
		return true;
	}
}

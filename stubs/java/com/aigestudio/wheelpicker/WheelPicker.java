// Stand-in for the aigestudio WheelPicker widget (not served by the package registry): only the members the program calls.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of items with the selected one in the middle row. A drag moves the selection a row
 * per row height; when the finger lifts, the selected item is reported to the listener.
 */
public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> data = new ArrayList<>();
    private int selected;
    private int dragStartPosition;
    private float dragStartY;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<?> data) {
        this.data = data != null ? data : new ArrayList<>();
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        selected = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        }
        setMeasuredDimension(
                resolveSize((int) widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragStartY = event.getY();
                dragStartPosition = selected;
                return true;
            // In this stub the selection jumps a whole row at a time under the finger and stays
            // wherever the finger lifts, with no fling or eased settling such as the library's
            // widget gives; a drag of 2.4 row heights upward moves it two items on, and going past
            // either end is clamped by setSelectedItemPosition.
            case MotionEvent.ACTION_MOVE:
                // Dragging up brings the following items into the middle row.
                setSelectedItemPosition(dragStartPosition + Math.round((dragStartY - event.getY()) / rowHeight()));
                return true;
            case MotionEvent.ACTION_UP:
                setSelectedItemPosition(dragStartPosition + Math.round((dragStartY - event.getY()) / rowHeight()));
                performClick();
                if (listener != null) {
                    listener.onItemSelected(this, data.get(selected), selected);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setSelectedItemPosition(dragStartPosition);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float middle = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float offset = (paint.descent() + paint.ascent()) / 2;
        for (int row = -VISIBLE_ROWS / 2; row <= VISIBLE_ROWS / 2; row++) {
            int position = selected + row;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            paint.setColor(row == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(position)), cx, middle + row * rowHeight() - offset, paint);
        }
    }
}

// Stand-in for the whinc RatingBar widget (not served by the package registry): only the members the program calls.
package com.whinc.widget.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars, the first {@code count} of them filled. A tap or a drag along the row sets the
 * count (reported when the finger lifts); so does {@link #setCount(int)}. Each change of the count
 * is reported to the listener with the count before and after it.
 */
public class RatingBar extends View {
    public interface OnRatingChangeListener {
        void onChange(RatingBar view, int preCount, int curCount);
    }

    private static final int MAX_COUNT = 5;
    private static final int FILLED_COLOR = 0xFFFFC107;
    private static final int EMPTY_COLOR = 0xFFBDBDBD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private OnRatingChangeListener listener;
    private int count;
    private int touchStartCount;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes go only to View, so the library's own XML settings (such as the star count,
     * star drawables and spacing) have no effect in this stub, which always draws five stars in
     * two fixed colours.
     */
    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCount() {
        return count;
    }

    /** Kept within 0..5. */
    public void setCount(int count) {
        int preCount = this.count;
        show(count);
        if (listener != null && preCount != this.count) {
            listener.onChange(this, preCount, this.count);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void show(int count) {
        this.count = Math.max(0, Math.min(MAX_COUNT, count));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(
                resolveSize(starSize * MAX_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int touched = width <= 0 ? count
                : (int) Math.ceil((event.getX() - getPaddingLeft()) * MAX_COUNT / width);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartCount = count;
                show(touched);
                return true;
            case MotionEvent.ACTION_MOVE:
                show(touched);
                return true;
            case MotionEvent.ACTION_UP:
                show(touched);
                performClick();
                if (listener != null && touchStartCount != count) {
                    listener.onChange(this, touchStartCount, count);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                show(touchStartCount);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) MAX_COUNT;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2 * 0.9f;
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < MAX_COUNT; i++) {
            float cx = getPaddingLeft() + width * (i + 0.5f);
            star.reset();
            for (int p = 0; p < 10; p++) {
                // Points alternate between the outer and the inner radius, starting at the top.
                double angle = Math.PI * p / 5 - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.4f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(i < count ? FILLED_COLOR : EMPTY_COLOR);
            canvas.drawPath(star, paint);
        }
    }
}

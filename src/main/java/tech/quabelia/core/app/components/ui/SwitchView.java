/*
 * Draws a toggle switch as a rounded track with a round thumb and animates it between off (1) and
 * on (4). A tap on a resting switch passes through a transitional state (2 or 3) to the opposite
 * resting state, sets checkProgress and toggleProgress to 1 and then notifies the listener. onDraw
 * counts both values down by 0.1 per frame and keeps invalidating until they reach zero. The
 * thumb's horizontal position depends on the difference between state and previousState, so both
 * must change together through setState. onSizeChanged computes the geometry, and onDraw reads it.
 */
package tech.quabelia.core.app.components.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import tech.quabelia.core.R;

public final class SwitchView extends View {

    /**
     * Jumps straight to the resting state and does not notify the listener. When toggleProgress is
     * already 0, the thumb lands at its end position: going from 1 to 4 gives a state difference
     * of 3, so offset = travelDistance.
     */
    public final void setChecked(boolean checked) {
        this.setState(checked ? 4 : 1);
    }

    /**
     * toggleProgress always restarts at 1. checkProgress, which drives the track overlay, restarts
     * only when the switch comes from the other side, for example previousState 1 or 2 going into
     * 4. A call with 2 or 3 changes nothing.
     */
    public final synchronized void animateToState(int state) {
        // only the resting states (off or on) start an animation
        if (state == 1 || state == 4) {
            if (state == 4 && (this.previousState == 1 || this.previousState == 2)) {
                this.checkProgress = 1F;
            } else if (state == 1 && (this.previousState == 4 || this.previousState == 3)) {
                this.checkProgress = 1F;
            }
            this.toggleProgress = 1F;
            this.setState(state);
        }
    }

    /**
     * Only state 4 sets checked and only state 1 clears it, so the transitional states 2 and 3
     * leave it unchanged. previousState changes only on a real change, so passing the current
     * state keeps the last transition and its thumb offset. postInvalidate lets this run from a
     * non-UI thread.
     */
    public final void setState(int state) {
        if (!this.checked && state == 4) {
            this.checked = true;
        } else if (this.checked && state == 1) {
            this.checked = false;
        }
        if (state != this.state) {
            this.previousState = this.state;
        }
        this.state = state;
        this.postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // This is set on every frame because paint.reset() at the end of the draw clears
        // anti-aliasing together with colour and style.
        this.paint.setAntiAlias(true);
        // States 3 and 4 both take the on colour and the on branch of the overlay and pop formulas
        // below.
        boolean checked = this.state == 4 || this.state == 3;
        this.paint.setStyle(Paint.Style.FILL);
        Paint paint = this.paint;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // trackColorOn and trackColorOff hold colour resource ids, not colours, so each draw
        // resolves them here.
        paint.setColor(ContextCompat.getColor(context, checked ? this.trackColorOn : this.trackColorOff));
        canvas.drawPath(this.trackPath, this.paint);
        // Each frame takes 0.1 off both countdowns and clamps them at 0, so an animation started
        // at 1 lasts about ten frames. Its length depends on the frame count, not on elapsed time.
        this.checkProgress = this.checkProgress - 0.1F > 0F ? this.checkProgress - 0.1F : 0.0F;
        this.toggleProgress = this.toggleProgress - 0.1F > 0F ? this.toggleProgress - 0.1F : 0.0F;
        // With factor 2 the interpolator returns t to the fourth power. The first frame after a
        // tap gives 0.9^4 ≈ 0.656, and the value then falls quickly (0.41, 0.24, ...) and eases
        // into 0.
        float progress = this.interpolator.getInterpolation(this.checkProgress);
        float toggle =  this.interpolator.getInterpolation(this.toggleProgress);
        // The overlay is the track path scaled down. At rest it is scaled to knobScale (0.95 for a
        // 100x65 view) when off, which leaves a border of track colour, and to 0 when on, so the
        // whole track colour shows.
        float scale =  this.knobScale * (checked ? progress : 1 - progress);
        // pop moves the scale pivot from the centre toward travelDistance + knobRadius. For 100x65
        // that shift is 15.875 px at full weight, so the overlay collapses toward the thumb when
        // turning on and grows back from it when turning off.
        float pop = ((this.travelDistance  + this.knobRadius) - this.centerX) * (checked ? (1 - progress) : progress);
        canvas.save();
        canvas.scale(scale, scale, this.centerX + pop, this.centerY);
        this.paint.setColor(ContextCompat.getColor(context, R.color.black2));
        canvas.drawPath(this.trackPath, this.paint);
        canvas.restore();
        canvas.save();
        float offset = 0F;
        // horizontal position of the thumb, depending on the state transition
        switch(this.state - this.previousState) {
            case -1:
                if (this.state == 3) {
                    offset = this.travelEnd + (this.travelDistance - this.travelEnd) *  toggle;
                } else {
                    if (this.state == 1) {
                        offset = 0F + toggle * 0F;
                    }
                }
                break;
            case -2:
                if (this.state == 1) {
                    // A tap off ends at 0 but starts from travelEnd, for example 28.825 * 0.656 ≈
                    // 18.9 on the first frame.
                    offset = 0F + (this.travelEnd - 0F) *  toggle;
                } else {
                    if (this.state == 2) {
                        offset = 0F + (this.travelDistance - 0F) *  toggle;
                    }
                }
                break;
            case -3:
                // Reached by setChecked(false) from on. When toggle is already 0 the offset is 0,
                // so the thumb jumps to the left.
                offset = 0F + (this.travelDistance - 0F) *  toggle;
                break;
            case 1:
                if (this.state == 2) {
                    offset = 0F + (0F - 0F) *  toggle;
                } else {
                    if (this.state == 4) {
                        // Reached when the switch returns to 4 from 3. The thumb slides from near
                        // travelEnd to travelDistance as toggle falls.
                        offset = this.travelDistance - (this.travelDistance - this.travelEnd) *  toggle;
                    }
                }
                break;
            case 2:
                if (this.state == 4) {
                    offset = this.travelDistance + (0F - this.travelDistance) *  toggle;
                } else {
                    if (this.state == 4) {
                        offset = this.travelEnd + (0F - this.travelEnd) *  toggle;
                    }
                }
                break;
            case 3:
                offset = this.travelDistance + (0F - this.travelDistance) *  toggle;
                break;
            default:
                offset = 0F;
        }

        // The vertical trackOffsetY shift is taken back off before the thumb is drawn, so only the
        // horizontal offset moves it.
        canvas.translate(offset - 0F, this.trackOffsetY);
        // The thumb is stretched to the right by up to knobOffset while toggle is high. At rest,
        // states 1 and 4 give 0, which makes the thumb a circle; states 2 and 3 use the inverse
        // weight.
        float knobOffset = (this.state == 3 || this.state == 2 ? (1 -  toggle) :  toggle) * this.knobOffset;
        this.thumbPath.reset();
        // leftArc and rightArc are the same shared RectF. arcTo reads the bounds at the moment of
        // the call, so changing left and right between the two calls is enough. top and bottom
        // keep the values set in onSizeChanged, which therefore must run before the first draw.
        RectF leftArc = this.arcBounds;
        leftArc.left = 0F + this.trackThickness / 2;
        leftArc.right = this.trackWidth - this.trackThickness / 2;
        // The left half-circle runs from the bottom (90°) round to the top, and the right
        // half-circle runs from the top (270°) back down. Closing the path gives a pill of width
        // trackWidth - trackThickness + knobOffset.
        this.thumbPath.arcTo(leftArc, 90.0F, 180.0F);
        RectF rightArc = this.arcBounds;
        rightArc.left = 0F + knobOffset + this.trackThickness / 2;
        rightArc.right = this.trackWidth + knobOffset - this.trackThickness / 2;
        this.thumbPath.arcTo(rightArc, 270.0F, 180.0F);
        this.thumbPath.close();
        this.paint.setShader(null);
        canvas.translate(0F, -this.trackOffsetY);
        // Shrinks the thumb by 2% about the centre of its thumbDiameter square.
        canvas.scale(0.98F, 0.98F, this.thumbDiameter / 2, this.thumbDiameter / 2);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(ContextCompat.getColor(context, R.color.white));
        canvas.drawPath(this.thumbPath, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        // The outline is half the border thickness and uses the same colour as the track, for
        // example 1.625 px for a view 65 px high.
        this.paint.setStrokeWidth(0.5F * this.trackThickness);
        this.paint.setColor(ContextCompat.getColor(context, checked ? this.trackColorOn : this.trackColorOff));
        canvas.drawPath(this.thumbPath, this.paint);
        canvas.restore();
        // Clears colour, style, stroke width and anti-aliasing so that the next frame starts from
        // defaults.
        this.paint.reset();

        // Keeps requesting frames until both countdowns reach 0. The callers only trigger the
        // first frame.
        if (this.checkProgress > 0F || this.toggleProgress > 0F) {
            this.invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always 65% of the offered width and the height spec is ignored, so 100 px
        // gives 65 px. The width size is used whatever the spec mode.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (width * 0.65F);
        this.setMeasuredDimension(width, height);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Intrinsics.checkNotNullParameter(state, "state");
        if (state instanceof Bundle) {
            Bundle savedState = (Bundle) state;
            this.checked = savedState.getBoolean("KEY_IS_CHECKED", false);
            this.state = this.checked ? 4 : 1;
            super.onRestoreInstanceState(savedState.getParcelable("KEY_STATE"));
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable icicle = super.onSaveInstanceState();
        Bundle outState = new Bundle();
        outState.putParcelable("KEY_STATE", icicle);
        outState.putBoolean("KEY_IS_CHECKED", this.checked);
        return outState;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.widthPx = w;
        this.heightPx = h;
        this.widthF = 0F + (float)w;
        this.heightF = 0F + (float)h;
        this.fullWidth = this.widthF - 0F;
        this.fullHeight = this.heightF - 0F;
        this.centerX = 0F + this.widthF / 2.0F;
        this.centerY = 0F + this.heightF / 2.0F;
        this.trackOffsetY = h - this.heightF;
        this.trackBottom = 0F + this.heightF;
        this.trackWidth = 0F + this.heightF;
        this.thumbDiameter = this.fullHeight;
        this.knobRadius = this.fullHeight / 2.0F * 0.95F;
        this.knobOffset = 0.2F * this.knobRadius;
        // The border is twice the gap between half the height and the knob radius: 2 * (32.5 -
        // 30.875) = 3.25 for a height of 65 px.
        this.trackThickness = 2.0F * (this.thumbDiameter / 2.0F - this.knobRadius);
        this.travelDistance = this.fullWidth - this.fullHeight;
        this.travelEnd = this.travelDistance - this.knobOffset;
        this.knobScale = 1 - this.trackThickness / this.fullHeight;
        // The track is a stadium made of a half-circle of diameter h at each end, joined by
        // straight edges and closed into one path.
        RectF trackArc = new RectF(0.0F, 0.0F, this.heightF, this.heightF);
        this.trackPath.reset();
        this.trackPath.arcTo(trackArc, 90.0F, 180.0F);
        trackArc.left = this.widthF - this.heightF;
        trackArc.right = this.widthF;
        this.trackPath.arcTo(trackArc, 270.0F, 180.0F);
        this.trackPath.close();
        // onDraw changes only left and right of these bounds, so the top and bottom set here inset
        // the thumb by half the border on every frame.
        RectF thumbArc = this.arcBounds;
        thumbArc.left = 0F;
        thumbArc.right = this.trackWidth;
        thumbArc.top = 0F + this.trackThickness / 2;
        thumbArc.bottom = this.trackBottom - this.trackThickness / 2;
        RadialGradient radialGradient = new RadialGradient(this.thumbDiameter / 2, this.thumbDiameter / 2, this.thumbDiameter / 2, Color.BLACK, 0, Shader.TileMode.CLAMP);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if ((this.state == 4 || this.state == 1) && this.checkProgress * this.toggleProgress == 0.0F) {
            switch(event.getAction()) {
                // ACTION_DOWN must return true, or ACTION_UP is never delivered.
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_UP:
                    // The transitional state is set and replaced within this call, so onDraw never
                    // draws it as state. It survives only as previousState (2 or 3), which selects
                    // the ±2 offset case.
                    this.previousState = this.state;
                    if (this.state == 1) {
                        this.setState(2);
                    } else if (this.state == 4) {
                        this.setState(3);
                    }
                    this.toggleProgress = 1.0F;
                    this.invalidate();
                    if (this.state == 2) {
                        this.animateToState(4);
                    } else if (this.state == 3) {
                        this.animateToState(1);
                    }
                    // The listener is called after the state has settled and receives the new
                    // value, so it gets true after a tap turns the switch on.
                    if (this.listener != null) {
                        OnCheckedChangeListener listener = this.listener;
                        Intrinsics.checkNotNull(listener);
                        listener.onCheckedChanged(this, this.checked);
                    }
                // ACTION_UP falls through to here, and the event is then also passed to the
                // parent's onTouchEvent.
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only taps notify this listener; setChecked and state restoration do not.
     */
    public final void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * These are colour resource ids, used as defaults when the XML attributes are absent.
     */
    public final int colorOff;
    public final int colorOn;
    public float centerX;
    public float centerY;
    /**
     * checkProgress and toggleProgress count down from 1 to 0. checkProgress drives the track
     * overlay, and toggleProgress drives the thumb's slide and stretch.
     */
    public float checkProgress;
    public OnCheckedChangeListener listener;
    // 1 = off, 2 = switching on, 3 = switching off, 4 = on
    public int state;
    /**
     * Paired with state; the difference between the two picks the thumb offset formula in onDraw.
     */
    public int previousState;
    public final Paint paint;
    public float knobOffset;
    public float knobRadius;
    public float thumbDiameter;
    public final Path thumbPath;
    public float trackBottom;
    public float trackOffsetY;
    public final Path trackPath;
    public float trackThickness;
    public float trackWidth;
    public float toggleProgress;
    public float fullHeight;
    public float heightF;
    public int heightPx;
    public final AccelerateInterpolator interpolator;
    public float fullWidth;
    /**
     * travelDistance minus the stretch; a tap-off slide starts from here.
     */
    public float travelEnd;
    /**
     * One rectangle is reused for every arc and changed in place.
     */
    public final RectF arcBounds;

    public int trackColorOn;
    public int trackColorOff;
    public float widthF;
    public float knobScale;
    public int widthPx;
    public boolean checked;
    public float travelDistance;

    public SwitchView(Context context) {
        this(context,  null);
    }

    /**
     * color_on and color_off are read as resource ids, so they must reference colour resources.
     * When checked is set, the state becomes 4 while previousState stays 1, so the first draw
     * falls into the 3 case and puts the thumb at travelDistance.
     */
    public SwitchView(Context context,  AttributeSet attrs) {
        super(context,  attrs);
        this.colorOn = R.color.green5;
        this.colorOff = R.color.black2;
        this.trackColorOn = this.colorOn;
        this.trackColorOff = this.colorOff;
        this.paint = new Paint();
        this.trackPath = new Path();
        this.thumbPath = new Path();
        this.arcBounds = new RectF();
        this.interpolator = new AccelerateInterpolator(2.0F);
        this.state = 1;
        this.previousState = 1;


        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SwitchView);
        Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr\u2026, R.styleable.SwitchView)");
        try {
            this.trackColorOn = array.getResourceId(R.styleable.SwitchView_color_on, this.colorOn);
            this.trackColorOff = array.getResourceId(R.styleable.SwitchView_color_off, this.colorOff);
            this.checked = array.getBoolean(R.styleable.SwitchView_checked, false);
            this.state = this.checked ? 4 : 1;
        } finally {
            // The finally block recycles the TypedArray even if reading an attribute throws.
            array.recycle();
        }
    }

    public interface OnCheckedChangeListener {
        public void onCheckedChanged(SwitchView view, boolean isChecked);
    }
}

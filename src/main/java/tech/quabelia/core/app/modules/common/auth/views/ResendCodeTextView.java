/*
 * Shows a one-minute countdown before a resend-code action becomes available, driven by a
 * CountDownTimer that ticks each second. Each tick stores the remaining time and redraws the view
 * through setTimeText. While time remains, the view shows the timer text in the inactive colour
 * and is disabled. At zero it shows the action text in the active colour and is enabled.
 * Construction starts the countdown, resetCountDown restarts it from the full timeout, and
 * stopCountDown cancels it in place.
 */
package tech.quabelia.core.app.modules.common.auth.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.extension.ViewExtensionsKt;

public final class ResendCodeTextView extends AppCompatTextView {
    /**
     * Colour resource ids, passed to ViewExtensionsKt.color each time the text is redrawn.
     */
    private int activeTextColor;
    private CountDownTimer countDownTimer;
    private int inactiveTextColor;
    private final long timeout;
    private long timeLeft;

    public ResendCodeTextView(Context context) {
        this(context, null, 0);
    }

    public ResendCodeTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Splits the remaining time into minutes and seconds without zero padding: 61500 ms gives
     * minutes 1 and seconds 1, shown as " 1:1". Below 1000 ms both parts are 0, so it switches to
     * the enabled action state just as onFinish does.
     */
    private final void setTimeText(long millisUntilFinished) {
        int seconds = ((int) (millisUntilFinished / 1000)) % 60;
        int minutes = (int) ((millisUntilFinished / 60000) % 60);
        if (seconds == 0 && minutes == 0) {
            setTextColor(ViewExtensionsKt.color(this, this.activeTextColor));
            setText(getContext().getString(R.string.auth_resend_code_action));
            setEnabled(true);
            return;
        }
        setTextColor(ViewExtensionsKt.color(this, this.inactiveTextColor));
        setText(new StringBuilder(getContext().getString(R.string.auth_resend_code_timer)).append(" " + minutes + ":" + seconds).toString());
        setEnabled(false);
    }

    /**
     * Cancels any earlier timer so it stops ticking, then counts down from timeLeft in 1000 ms
     * steps. onTick keeps timeLeft current.
     */
    private final void startCountDown() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        final long millisInFuture = this.timeLeft;
        final long countDownInterval = 1000;
        this.countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onFinish() {
                ResendCodeTextView.this.setEnabled(true);
                ResendCodeTextView.this.setTextColor(ViewExtensionsKt.color(ResendCodeTextView.this, ResendCodeTextView.this.activeTextColor));
                ResendCodeTextView.this.setText(ResendCodeTextView.this.getContext().getString(R.string.auth_resend_code_action));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                ResendCodeTextView.this.timeLeft = millisUntilFinished;
                ResendCodeTextView.this.setTimeText(millisUntilFinished);
            }
        }.start();
    }

    public final void resetCountDown() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
        this.timeLeft = this.timeout;
        startCountDown();
    }

    /**
     * Cancels the timer without changing the text or the enabled state, so the view keeps whatever
     * the last tick showed.
     */
    public final void stopCountDown() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
    }

    /**
     * The initial setTimeText(60000) yields minutes 1 and seconds 0, showing " 1:0" before the
     * first tick; resetCountDown then starts counting at once.
     */
    public ResendCodeTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.activeTextColor = R.color.onSurfaceStrong;
        this.inactiveTextColor = R.color.onSurfaceLight;
        this.timeout = 60000;
        this.timeLeft = 60000L;
        setEnabled(false);
        setTextColor(ViewExtensionsKt.color(this, this.inactiveTextColor));
        setTimeText(this.timeLeft);
        resetCountDown();
    }
}

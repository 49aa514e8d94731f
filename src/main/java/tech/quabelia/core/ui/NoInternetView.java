/*
 * Inflates view_no_connection into itself and reaches its parts by id. Visibility follows the
 * alpha animation: fadeToAlpha animates for 200 ms with this view as the listener, and
 * onAnimationEnd makes the view GONE if alpha ended at 0 and VISIBLE otherwise. setOnRetryListener
 * wraps the callback in RetryCallback and attaches it to the inner container's click handling.
 * action is a field for callers to read and set.
 */
package tech.quabelia.core.ui;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.ApiCallAction;
import unnamed.ClickUtils;
import unnamed.Ids;
import unnamed.Layouts;
import unnamed.Strings;
import unnamed.ef5;
import unnamed.fd5;
import unnamed.og5;

/**
 * Message view shown when there is no internet connection. It fades in and out and offers a retry
 * callback on its container.
 */
public final class NoInternetView extends LinearLayoutCompat implements Animator.AnimatorListener {

    /**
     * A null callback is allowed, because RetryCallback skips it when invoked.
     */
    public final void setOnRetryListener(ef5<fd5> callback) {
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)findViewById(Ids.noInternetContainer);
        og5.d(linearLayoutCompat, "noInternetContainer");
        ClickUtils.setOnClick((View)linearLayoutCompat, 0L, new RetryCallback(callback), 1);
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // hide the view completely once it has faded out
        this.setVisibility(this.getAlpha() > 0.0f ? 0 : 8);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    /**
     * alpha is an int, so 0 fades the view out and 1 fades it in. The view's own animator is used
     * with this view as the listener, so the end of the animation decides visibility.
     */
    public final void fadeToAlpha(int alpha) {
        this.animate().alpha((float) alpha).setDuration(200L).setListener(this).start();
    }

    /**
     * Hides the spinner and the refresh button at once (8 is GONE), then fades the whole view out.
     */
    public final void hideProgressAndRefresh() {
        ProgressBar progressBar = (ProgressBar)findViewById(Ids.progressBar);
        og5.d(progressBar, "progressBar");
        progressBar.setVisibility(8);
        AppCompatImageView appCompatImageView = (AppCompatImageView)findViewById(Ids.messageRefreshBtn);
        og5.d(appCompatImageView, "messageRefreshBtn");
        appCompatImageView.setVisibility(8);
        this.fadeToAlpha(0);
    }

    public NoInternetView(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public NoInternetView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NoInternetView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Inflates the layout into this view, so the ids looked up later resolve to its children.
        ClickUtils.inflate(this, Layouts.view_no_connection, true);
    }

    public final ApiCallAction getAction() {
        return this.action;
    }


    public final void setAction(ApiCallAction action) {
        og5.e(action, "<set-?>");
        this.action = action;
    }

    // properties
    public ApiCallAction action = ApiCallAction.NONE;

    /**
     * An empty message is replaced with the core_common_error_unknown string, so passing "" shows
     * that text instead of a blank label.
     */
    public final void setMessage(String message) {
        og5.e(message, "message");
        AppCompatTextView appCompatTextView = (AppCompatTextView)findViewById(Ids.messageLabel);

        boolean flag = message.length() == 0;

        if (flag) {
            message = ClickUtils.getString((View)this, Strings.core_common_error_unknown);
        }

        appCompatTextView.setText((CharSequence)message);
    }
}

/*
 * Full-size overlay with three states: hidden, loading with a spinner, and a retry panel with a
 * title, description, image and retry button. Each show method makes the overlay visible and sets
 * the spinner and retry group so only one of them shows, while hideOverlay hides the overlay and
 * both. The error and retry methods fill the panel either with fixed strings chosen by status code
 * or with optional resources. Colors are set once at construction from the dark or light theme.
 * Retry clicks go to a callback set through setOnRetryClickEvent.
 */
package tech.quabelia.core.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.quabelia.shared.core.ApiStatusCode;

import unnamed.AndroidUtils;
import unnamed.R;
import unnamed.UiExtensions;

public final class LoadingRetryOverlay extends ConstraintLayout {
    public LoadingRetryOverlay(Context context) {
        this(context, null, 0);
    }

    public final void hideOverlay() {
        // The children are hidden as well, so the next show call starts from a known state.
        setVisibility(View.GONE);
        View loadingIndicator = (ProgressBar) findViewById(R.id.loadingIndicator);
        loadingIndicator.setVisibility(View.GONE);
        View retryGroup = (Group) findViewById(R.id.retryGroup);
        retryGroup.setVisibility(View.GONE);
    }

    public final void setOnRetryClickEvent(Function0<Unit> event) {
        LoadingButton retryButton = (LoadingButton) findViewById(R.id.retryButton);
        // The Kotlin callback is wrapped in RetryClickAction and attached through the debounced
        // click helper.
        UiExtensions.setDebouncedClick(retryButton, 0L, new RetryClickAction(event), 1);
    }

    public final void showErrorState(ApiStatusCode statusCode, String message) {
        // Shows the retry panel first, then fills it.
        showRetryGroup();
        // A network error gets fixed connection-lost texts and ignores message; any other code
        // shows a generic title with message as the description.
        if (statusCode == ApiStatusCode.NETWORK_ERROR) {
            setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.retryTitleTextView))
                    .setText(AndroidUtils.getStringCompat(getContext(), R.string.core_common_connection_lost));
            ((TextView) findViewById(R.id.retryDescriptionTextView))
                    .setText(AndroidUtils.getStringCompat(getContext(), R.string.core_common_check_internet));
            ((LoadingButton) findViewById(R.id.retryButton)).setText(R.string.core_common_retry);
            ((ImageView) findViewById(R.id.retryImage))
                    .setImageDrawable(AndroidUtils.getDrawableCompat(getContext(), R.drawable.ic_warning));
        } else {
            setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.retryTitleTextView))
                    .setText(AndroidUtils.getStringCompat(getContext(), R.string.core_common_error_unknown));
            ((TextView) findViewById(R.id.retryDescriptionTextView)).setText(message);
            ((LoadingButton) findViewById(R.id.retryButton)).setText(R.string.core_common_retry);
            ((ImageView) findViewById(R.id.retryImage))
                    .setImageDrawable(AndroidUtils.getDrawableCompat(getContext(), R.drawable.ic_warning));
        }
    }

    public final void showLoadingState() {
        // Spinner on, retry panel off.
        setVisibility(View.VISIBLE);
        View loadingIndicator = (ProgressBar) findViewById(R.id.loadingIndicator);
        loadingIndicator.setVisibility(View.VISIBLE);
        View retryGroup = (Group) findViewById(R.id.retryGroup);
        retryGroup.setVisibility(View.GONE);
    }

    public final void showRetryMessage(int titleRes, int descriptionRes, int imageRes) {
        // Passes no button text, so the retry button ends up hidden.
        showRetryResources(titleRes, descriptionRes, null, imageRes);
    }

    public final void showRetryResources(Integer titleRes, Integer descriptionRes, Integer retryButtonTextRes,
                                         Integer retryImage) {
        // A null argument leaves that part of the panel as it was, except the button, whose
        // visibility depends only on whether retryButtonTextRes is given.
        setVisibility(View.VISIBLE);
        showRetryGroup();
        if (titleRes != null) {
            ((TextView) findViewById(R.id.retryTitleTextView))
                    .setText(AndroidUtils.getStringCompat(getContext(), titleRes.intValue()));
        }
        if (descriptionRes != null) {
            ((TextView) findViewById(R.id.retryDescriptionTextView))
                    .setText(AndroidUtils.getStringCompat(getContext(), descriptionRes.intValue()));
        }
        if (retryButtonTextRes != null) {
            ((LoadingButton) findViewById(R.id.retryButton)).setText(retryButtonTextRes.intValue());
        }
        if (retryImage != null) {
            ((ImageView) findViewById(R.id.retryImage))
                    .setImageDrawable(AndroidUtils.getDrawableCompat(getContext(), retryImage.intValue()));
        }
        View retryButton = (LoadingButton) findViewById(R.id.retryButton);
        // A given text shows the button; null hides it.
        retryButton.setVisibility(retryButtonTextRes != null ? View.VISIBLE : View.GONE);
    }

    public final void showRetryGroup() {
        // Spinner off, retry panel on; showErrorState and showRetryResources both start with this.
        setVisibility(View.VISIBLE);
        View loadingIndicator = (ProgressBar) findViewById(R.id.loadingIndicator);
        loadingIndicator.setVisibility(View.GONE);
        View retryGroup = (Group) findViewById(R.id.retryGroup);
        retryGroup.setVisibility(View.VISIBLE);
    }

    public LoadingRetryOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingRetryOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflates into this view before any lookup below.
        UiExtensions.inflate(this, R.layout.overlay_loading_retry, true);
        ((LoadingButton) findViewById(R.id.retryButton)).setText(R.string.core_common_retry);

        // Dark theme uses gray shades and light theme uses black shades; the choice is made only
        // here, at construction.
        if (UiExtensions.isDarkTheme(this)) {
            ViewGroup overlayRoot = (ConstraintLayout) findViewById(R.id.overlayRoot);
            overlayRoot.setBackgroundColor(AndroidUtils.getColorCompat(getContext(), R.color.gray12));
            ((ImageView) findViewById(R.id.retryImage))
                    .setColorFilter(UiExtensions.getColor(this, R.color.gray6), PorterDuff.Mode.SRC_IN);
            ((TextView) findViewById(R.id.retryTitleTextView)).setTextColor(UiExtensions.getColor(this, R.color.gray4));
            ((TextView) findViewById(R.id.retryDescriptionTextView)).setTextColor(UiExtensions.getColor(this, R.color.gray6));
        } else {
            ViewGroup overlayRoot = (ConstraintLayout) findViewById(R.id.overlayRoot);
            overlayRoot.setBackgroundColor(AndroidUtils.getColorCompat(getContext(), R.color.black0));
            ((ImageView) findViewById(R.id.retryImage))
                    .setColorFilter(UiExtensions.getColor(this, R.color.black4), PorterDuff.Mode.SRC_IN);
            ((TextView) findViewById(R.id.retryTitleTextView)).setTextColor(UiExtensions.getColor(this, R.color.black8));
            ((TextView) findViewById(R.id.retryDescriptionTextView)).setTextColor(UiExtensions.getColor(this, R.color.black6));
        }
    }
}

/*
 * Asks the Play in-app review API for review info and, once that request finishes, shows the
 * review flow over the held activity. launch builds a ReviewManager and registers a completion
 * listener on the request. Both that listener and the public handleRequestComplete go to
 * onRequestComplete, which launches the flow only when the request succeeded.
 */
package tech.quabelia.core.app.modules.common.feedback;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.jvm.internal.Intrinsics;

public final class InAppReviewPopup {
    /**
     * Kept because launchReviewFlow takes an Activity, not just a Context, to show the review
     * over.
     */
    private final Activity activity;

    public InAppReviewPopup(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /**
     * Forwards to onRequestComplete so that code outside the class can hand in a finished request.
     */
    public static void handleRequestComplete(ReviewManager reviewManager, InAppReviewPopup popup, Task task) {
        onRequestComplete(reviewManager, popup, task);
    }

    public final Activity getActivity() {
        return this.activity;
    }

    // Requests review info from the Play Store and launches the review flow once it is available.
    public final void launch() {
        // Builds the manager from the application context when one is returned, and from the
        // activity itself otherwise.
        Context context = activity;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        ReviewManager reviewManager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> task = reviewManager.requestReviewFlow();
        // The listener runs when the request finishes, whether it succeeded or failed; the outcome
        // is checked in onRequestComplete.
        task.addOnCompleteListener(request -> onRequestComplete(reviewManager, this, request));
    }

    private static final void onRequestComplete(ReviewManager reviewManager, InAppReviewPopup popup, Task<ReviewInfo> request) {
        Intrinsics.checkNotNullParameter(reviewManager, "reviewManager");
        Intrinsics.checkNotNullParameter(popup, "popup");
        Intrinsics.checkNotNullParameter(request, "request");
        // A failed request is dropped silently: no review is shown and nothing is retried. The
        // Task returned by launchReviewFlow is not observed.
        if (request.isSuccessful()) {
            ReviewInfo reviewInfo = request.getResult();
            reviewManager.launchReviewFlow(popup.activity, reviewInfo);
        }
    }
}

package tech.quabelia.core.app.modules.common.feedback;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.b;

import unnamed.Intrinsics;
import unnamed.InAppReviewManager;
import unnamed.MultiCallback;
import unnamed.PlayReviewManager;
import unnamed.ReviewCompleteListener;
import unnamed.ReviewException;
import unnamed.ReviewLogger;
import unnamed.ReviewRunnable;
import unnamed.ReviewService;

/**
 * Shows the Play in-app review flow over the given activity. If review info can't be obtained,
 * nothing is shown and no error reaches the caller.
 */
public final class InAppReviewPopup {
    private final Activity activity;

    public InAppReviewPopup(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /**
     * Static bridge to the private onRequestComplete, so it can be called from outside this class.
     */
    public static void handleRequestComplete(InAppReviewManager reviewManager, InAppReviewPopup popup, Task task) {
        onRequestComplete(reviewManager, popup, task);
    }

    public final Activity getActivity() {
        return this.activity;
    }

    // Requests review info from the Play Store and launches the review flow once it is available.
    public final void launch() {
        // Prefers the application context so the review request isn't tied to the activity's
        // lifetime. The activity is used only when getApplicationContext returns null.
        Context context = activity;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        b reviewManager = new b(new PlayReviewManager(context));
        PlayReviewManager playReviewManager = reviewManager.a;
        ReviewLogger logger = PlayReviewManager.logger;
        logger.info("requestInAppReview (%s)", new Object[]{playReviewManager.packageName});
        Task<ReviewInfo> task;
        // With no bound Play Store service the task fails at once with a ReviewException. The
        // completion listener below still runs and simply skips the flow.
        if (playReviewManager.service == null) {
            logger.error("Play Store app is either not installed or not the official version");
            task = Tasks.forException(new ReviewException(-1, 1));
        } else {
            TaskCompletionSource<ReviewInfo> source = new TaskCompletionSource<>();
            ReviewService service = playReviewManager.service;
            ReviewRunnable requestRunnable = new ReviewRunnable(playReviewManager, source, source, 2);
            // The source is added as pending, and its listener attached, under the service lock
            // before the request is posted. A fast completion therefore can't overtake the
            // registration.
            synchronized (service.lock) {
                service.pendingTasks.add(source);
                source.getTask().addOnCompleteListener(new ReviewCompleteListener(service, source, 1));
            }
            synchronized (service.lock) {
                // The count goes up on every request. A nonzero previous value only triggers a
                // debug log.
                if (service.connectionCount.getAndIncrement() > 0) {
                    service.logger.debug("Already connected to the service.");
                }
            }
            service.getHandler().post(new ReviewRunnable(service, source, requestRunnable, 0));
            task = source.getTask();
        }
        // Fires on both success and failure; onRequestComplete decides whether anything is shown.
        task.addOnCompleteListener(new MultiCallback(2, reviewManager, this));
    }

    /**
     * Launches the review flow only when the request succeeded. A failed request is dropped, with
     * no retry and no message.
     */
    private static final void onRequestComplete(InAppReviewManager reviewManager, InAppReviewPopup this$0, Task<ReviewInfo> request) {
        Intrinsics.checkNotNullParameter(reviewManager, "$reviewManager");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(request, "request");
        if (request.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) request.getResult();
            Activity activity = this$0.activity;
            ((b) reviewManager).a(activity, reviewInfo);
        }
    }
}

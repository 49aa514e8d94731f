/*
 * Declares the two sides of the splash screen in the base contract's presenter and view pattern.
 * The presenter side takes commands for the startup checks: updates, driver metadata, the root
 * check, authentication, deep links and a countdown. The view side takes results that send the
 * user to sign-in, registration, the tutorial, or the client or driver main screen. It can also
 * report a blocked driver, a forced update or missing location. An update offer goes out through
 * requestUpdate, and its arguments come back unchanged through startUpdate.
 */
package tech.quabelia.core.app.modules.common.splashScreen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.ResolvableApiException;

import java.util.ArrayList;

import tech.quabelia.core.app.modules.driver.alerts.DriverBlockedReason;
import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.Performance;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public interface SplashScreenContract {
    /**
     * Commands the screen sends to its presenter. The type parameter ties it to the View declared
     * below.
     */
    interface Presenter extends BaseContract.Presenter<View> {
        void checkDriverMetadata();

        void checkForUpdates();

        void continueAfterRootCheck();

        void continueAuth();

        void decideNextAction();

        /**
         * Returns the Intent instead of starting it, so the caller decides how and when the
         * tutorial is launched.
         */
        Intent getTutorialIntent(AppCompatActivity activity);

        void logout();

        void processBranchIntent(AppCompatActivity activity, Uri uri);

        void startCountDown();

        /**
         * Takes the same info and update type that the view's requestUpdate received.
         */
        void startUpdate(Activity activity, AppUpdateInfo info, int updateType);
    }

    /**
     * Callbacks through which the presenter drives the screen. Each start method leads to a
     * different next screen.
     */
    interface View extends BaseContract.View {
        void checkLocationPermission();

        void exit();

        void locationNotAvailable(ResolvableApiException resolvable);

        void onForcedUpdate();

        void onMetadataFinished();

        void requestUpdate(AppUpdateInfo info, int updateType);

        void showDriverBlocked(DriverBlockedReason reason);

        void showLoading(boolean show);

        void startMainClient();

        void startMainDriver();

        void startRegister();

        void startSignIn();

        void startTutorial();

        // Default behaviour, delegated to the base contract
        final class DefaultImpls {
            /**
             * Each of the four helpers here only forwards to the base contract's default, with
             * nothing added.
             */
            public static void closeView(View view) {
                BaseContract.View.DefaultImpls.closeView(view);
            }

            public static void dismissCancelOrderPopup(View view) {
                BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
            }

            public static void onCancelOrderError(View view, String message) {
                BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
            }

            /**
             * The order id, the reason list and the performance are passed on unchanged and in the
             * same order.
             */
            public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons,
                    Performance performance) {
                BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
            }
        }
    }
}

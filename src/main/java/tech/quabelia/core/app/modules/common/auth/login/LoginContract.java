/*
 * Declares the contract between the login screen and its presenter. The view must expose its
 * hosting AppCompatActivity and a way to finish it. It reuses the shared BaseContract.View
 * behaviour through the static DefaultImpls forwarders, and the presenter adds nothing beyond
 * BasePresenter typed to this View.
 */
package tech.quabelia.core.app.modules.common.auth.login;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.Performance;

import kotlin.jvm.internal.Intrinsics;

public final class LoginContract {
    public interface View extends BaseContract.View {

        AppCompatActivity getActivity();

        void finishActivity();

        // Default behaviour inherited from BaseContract.View
        final class DefaultImpls {
            public static void closeView(View view) {
                BaseContract.View.DefaultImpls.closeView(view);
            }

            public static void dismissCancelOrderPopup(View view) {
                BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
            }

            public static void onCancelOrderError(View view, String message) {
                // A null message fails here, before reaching the base implementation.
                Intrinsics.checkNotNullParameter(message, "message");
                BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
            }

            public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons,
                    Performance performance) {
                // cancelReasons must be non-null; orderId and performance pass through unchecked.
                Intrinsics.checkNotNullParameter(cancelReasons, "cancelReasons");
                BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
            }
        }

    }

    /**
     * Declares no methods; LoginPresenter extends it and overrides the event-handler getters and
     * bindView.
     */
    abstract public static class Presenter extends BasePresenter<View> {

    }
}

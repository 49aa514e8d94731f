/*
 * Declares the view and presenter roles for the language screen. The presenter reads the current
 * locale and pushes it to the view through setCurrentLanguage, and it saves a chosen language
 * given a Context. View's DefaultImpls holds static helpers that pass each shared view action to
 * the matching helper in BaseContract.View.DefaultImpls.
 */
package tech.quabelia.core.app.modules.common.language;

import android.content.Context;

import java.util.ArrayList;

import tech.quabelia.core.app.components.entities.Language;
import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.Performance;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageContract {
    public interface View extends BaseContract.View {
        void setCurrentLanguage(Language language);

        final class DefaultImpls {
            public static void closeView(View view) {
                BaseContract.View.DefaultImpls.closeView(view);
            }

            public static void dismissCancelOrderPopup(View view) {
                BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
            }

            public static void onCancelOrderError(View view, String message) {
                // Rejects a null message before forwarding; the view argument itself is not
                // checked here.
                Intrinsics.checkNotNullParameter(message, "message");
                BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
            }

            public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons,
                    Performance performance) {
                // Only cancelReasons is null-checked; performance is passed on unchecked.
                Intrinsics.checkNotNullParameter(cancelReasons, "cancelReasons");
                BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
            }
        }
    }

    public interface Presenter extends BaseContract.Presenter<View> {
        void saveLanguage(Context context, Language language);
        /**
         * The result is delivered through View.setCurrentLanguage, not returned.
         */
        void getLanguage();
    }
}

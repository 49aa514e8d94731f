package tech.quabelia.core.app.modules.client.wallet.managers;

import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.payment.response.CardsResponse;
import tech.quabelia.core.network.entity.payment.response.PaymentResponse;

import unnamed.Intrinsics;

/**
 * Callbacks for wallet and card requests. DefaultImpls gives empty bodies, so an implementer can
 * forward only the callbacks it handles.
 */
public interface WalletListener {

    void onRequestStarted();

    void onWalletRequestSuccessful(PaymentResponse response);

    void onWalletRequestError(ApiError error);

    void onWalletRequestCompleted();

    void onCardRequestSuccessful(CardsResponse response);

    void onCardRequestError(ApiError error);

    final class DefaultImpls {
        public static void onRequestStarted(WalletListener walletListener) {
        }

        public static void onWalletRequestSuccessful(WalletListener walletListener, PaymentResponse paymentResponse) {
        }

        /**
         * Three defaults do one thing: reject a null argument. The other three accept null.
         */
        public static void onWalletRequestError(WalletListener walletListener, ApiError apiError) {
            Intrinsics.checkNotNullParameter(apiError, "error");
        }

        public static void onWalletRequestCompleted(WalletListener walletListener) {
        }

        public static void onCardRequestSuccessful(WalletListener walletListener, CardsResponse cardsResponse) {
            Intrinsics.checkNotNullParameter(cardsResponse, "response");
        }

        public static void onCardRequestError(WalletListener walletListener, ApiError apiError) {
            Intrinsics.checkNotNullParameter(apiError, "apiError");
        }
    }
}

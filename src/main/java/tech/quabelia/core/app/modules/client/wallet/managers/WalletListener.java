/*
 * Declares the callbacks a wallet or card request reports through: a start signal, success or
 * error for wallets and for cards, and a wallet completion. The default methods forward to
 * DefaultImpls, whose bodies do nothing beyond a null check on some arguments.
 */
package tech.quabelia.core.app.modules.client.wallet.managers;

import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.payment.response.CardsResponse;
import tech.quabelia.core.network.entity.payment.response.PaymentResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks for wallet and card requests. Each one defaults to its DefaultImpls body, so an
 * implementer overrides only the callbacks it handles.
 */
public interface WalletListener {

    default void onRequestStarted() {
        DefaultImpls.onRequestStarted(this);
    }

    default void onWalletRequestSuccessful(PaymentResponse response) {
        DefaultImpls.onWalletRequestSuccessful(this, response);
    }

    default void onWalletRequestError(ApiError error) {
        DefaultImpls.onWalletRequestError(this, error);
    }

    default void onWalletRequestCompleted() {
        DefaultImpls.onWalletRequestCompleted(this);
    }

    default void onCardRequestSuccessful(CardsResponse response) {
        DefaultImpls.onCardRequestSuccessful(this, response);
    }

    default void onCardRequestError(ApiError error) {
        DefaultImpls.onCardRequestError(this, error);
    }

    final class DefaultImpls {
        /**
         * The start, wallet success and wallet completion defaults are empty, and the wallet
         * success default accepts a null response.
         */
        public static void onRequestStarted(WalletListener walletListener) {
        }

        public static void onWalletRequestSuccessful(WalletListener walletListener, PaymentResponse paymentResponse) {
        }

        public static void onWalletRequestError(WalletListener walletListener, ApiError apiError) {
            // Null-checks the error and throws under the name "error"; the card error default
            // checks the same type under "apiError".
            Intrinsics.checkNotNullParameter(apiError, "error");
        }

        public static void onWalletRequestCompleted(WalletListener walletListener) {
        }

        public static void onCardRequestSuccessful(WalletListener walletListener, CardsResponse cardsResponse) {
            // Unlike the wallet success default, the card success default throws when the response
            // is null.
            Intrinsics.checkNotNullParameter(cardsResponse, "response");
        }

        public static void onCardRequestError(WalletListener walletListener, ApiError apiError) {
            Intrinsics.checkNotNullParameter(apiError, "apiError");
        }
    }
}

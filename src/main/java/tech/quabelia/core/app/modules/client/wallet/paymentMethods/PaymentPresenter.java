/*
 * Runs the payment methods screen by relaying between the view and a shared WalletManager. View
 * actions (fetch, delete, set default) become manager calls, and the manager's WalletListener
 * callbacks become view updates. The presenter registers itself as a listener in bindView and
 * removes itself in unbindView, and each callback still null-checks getView(). Both dependencies
 * are filled by the core component in the instance initializer, and their getters throw if read
 * before injection.
 */
package tech.quabelia.core.app.modules.client.wallet.paymentMethods;

import java.util.List;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapScreen;
import tech.quabelia.core.app.modules.client.wallet.managers.WalletListener;
import tech.quabelia.core.app.modules.client.wallet.managers.WalletManager;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.app.Card;
import tech.quabelia.core.network.entity.payment.response.CardsResponse;
import tech.quabelia.core.network.entity.payment.response.PaymentResponse;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentPresenter extends BasePresenter<PaymentContract.View> implements PaymentContract.Presenter, WalletListener {

    public WalletManager walletManager;
    public CleverTapHelper cleverTapHelper;

    {
        // Runs before any constructor body, so walletManager and cleverTapHelper are set as soon
        // as the object exists; otherwise the getters below would throw on first use.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    @Override
    public void onWalletRequestSuccessful(PaymentResponse paymentResponse) {
        updatePaymentMethods(paymentResponse);
    }

    @Override
    public void onWalletRequestCompleted() {
        // Falls back to the listener's default behaviour, so nothing specific to this screen
        // happens when a wallet request ends.
        WalletListener.DefaultImpls.onWalletRequestCompleted(this);
    }

    @Override
    public void onWalletRequestError(ApiError error) {
        // Wallet failures are shown as an overlay on the view, whereas card failures use the
        // shared error popup.
        onError(error);
    }

    @Override
    public void onRequestStarted() {
        // Loading is shown here for every request the manager starts; only the card error path
        // below hides it again in this class.
        PaymentContract.View view = getView();
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onCardRequestSuccessful(CardsResponse cardsResponse) {
        // Only the card list is forwarded, not the rest of the CardsResponse.
        updateCards(cardsResponse.getCards());
    }

    @Override
    public void onCardRequestError(ApiError apiError) {
        onErrorPopup(apiError);
    }

    @Override
    public void deleteCard(int cardId) {
        getWalletManager().deleteCard(cardId);
    }

    @Override
    public void fetchPaymentMethods() {
        getWalletManager().forcePaymentRequest();
    }

    @Override
    public void setDefaultCard(int cardId) {
        getWalletManager().setDefaultCard(cardId);
    }

    @Override
    public void unbindView() {
        // Detaches from the manager before the base unbind, so no further wallet callbacks are
        // routed to this presenter once it is unbound.
        getWalletManager().unbindListener(this);
        super.unbindView();
    }

    @Override
    public void bindView(PaymentContract.View view) {
        // The view is bound before the listener is registered, so any callback the manager makes
        // after registration finds a view to update.
        super.bindView(view);
        getWalletManager().bindListener(this);
        getCleverTapHelper().recordScreen(CleverTapScreen.PAYMENT_INFO);
    }


    private void updatePaymentMethods(PaymentResponse paymentResponse) {
        PaymentContract.View view = getView();
        if (view != null) {
            view.setPaymentTypes(paymentResponse);
        }
    }

    private void onError(ApiError error) {
        PaymentContract.View view = getView();
        if (view != null) {
            view.showOverlayError(error);
        }
    }

    private void onErrorPopup(ApiError error) {
        // Shows the error through the base presenter's showError function, then clears the loading
        // indicator that onRequestStarted turned on.
        getShowError().invoke(error);
        PaymentContract.View view = getView();
        if (view != null) {
            view.hideLoading();
        }
    }

    private void updateCards(List<Card> cards) {
        PaymentContract.View view = getView();
        if (view != null) {
            view.updateCards(cards);
        }
    }

    /**
     * Returns the injected manager, or throws UninitializedPropertyAccessException naming
     * walletManager if injection left the field null; getCleverTapHelper below follows the same
     * pattern.
     */
    public final WalletManager getWalletManager() {
        WalletManager walletManager = this.walletManager;
        if (walletManager != null) {
            return walletManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("walletManager");
        throw null;
    }

    public final void setWalletManager(WalletManager walletManager) {
        // Rejects null via checkNotNullParameter; the injector does not use this setter and
        // assigns the public field directly.
        Intrinsics.checkNotNullParameter(walletManager, "<set-?>");
        this.walletManager = walletManager;
    }

    public final CleverTapHelper getCleverTapHelper() {
        CleverTapHelper cleverTapHelper = this.cleverTapHelper;
        if (cleverTapHelper != null) {
            return cleverTapHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cleverTapHelper");
        throw null;
    }

    public final void setCleverTapHelper(CleverTapHelper cleverTapHelper) {
        Intrinsics.checkNotNullParameter(cleverTapHelper, "<set-?>");
        this.cleverTapHelper = cleverTapHelper;
    }
}

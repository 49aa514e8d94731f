/*
 * Presenter that links the payment screen to an injected WalletManager. While attached, it is
 * registered as one of the manager's listeners and forwards each wallet callback to the attached
 * view. refresh, selectCard and deleteCard go the other way and call into the manager. Callbacks
 * that reach the view are skipped when no view is attached, so late results after detach are
 * dropped.
 */
package tech.quabelia.client.wallet.views.paymentMethods;

import java.util.List;

import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.shared.core.ApiError;
import tech.quabelia.shared.entity.app.Card;
import tech.quabelia.shared.entity.payment.response.CardsResponse;
import tech.quabelia.shared.entity.payment.response.PaymentResponse;

import unnamed.DeleteCompleteCallback;
import unnamed.DeleteErrorCallback;
import unnamed.DeleteSuccessCallback;
import unnamed.Intrinsics;
import unnamed.Lifecycle;
import unnamed.MvpView;
import unnamed.PaymentPresenterContract;
import unnamed.PaymentViewContract;
import unnamed.WalletInjector;
import unnamed.WalletListener;
import unnamed.WalletManager;

public final class PaymentPresenter extends BasePresenter implements WalletListener, PaymentPresenterContract {
    public WalletManager walletManager;

    @Override
    public void onReady() {
    }

    @Override
    public void onCardsLoaded(CardsResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        List<Card> cards = response.getCards();
        // view is null when no view is attached, and in that case the cards are ignored.
        PaymentViewContract view = (PaymentViewContract) this.view;
        if (view != null) {
            view.showCards(cards);
        }
    }

    @Override
    public void onError(ApiError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        PaymentViewContract view = (PaymentViewContract) this.view;
        if (view != null) {
            view.showError(error);
        }
    }

    public final WalletManager getWalletManager() {
        WalletManager walletManager = this.walletManager;
        // The field is expected to be set by the injection in the constructor; if it is still
        // null, this throws.
        if (walletManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("walletManager");
            throw null;
        }
        return walletManager;
    }

    public PaymentPresenter() {
        WalletInjector walletInjector = WalletInjector.INSTANCE;
        // Injection runs in the constructor, so walletManager is set before attach, detach or any
        // action can use it.
        WalletInjector.component.inject(this);
    }

    @Override
    public void attach(MvpView view, Lifecycle lifecycle) {
        PaymentViewContract paymentView = (PaymentViewContract) view;
        Intrinsics.checkNotNullParameter(paymentView, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // The view is stored by the base class first, and only then is the presenter added as a
        // listener; addIfAbsent is used so that a repeated attach does not add it twice.
        super.attach(paymentView, lifecycle);
        WalletManager manager = this.getWalletManager();
        manager.listeners.addIfAbsent(this);
    }

    @Override
    public void detach() {
        WalletManager manager = this.getWalletManager();
        // The listener is removed before the base detach runs, the reverse of the order used in
        // attach.
        manager.listeners.remove(this);
        super.detach();
    }

    @Override
    public void refresh() {
        WalletManager manager = this.getWalletManager();
        // The cache is cleared before loadCards, so the reload does not start from previously
        // cached state.
        manager.clearCache();
        manager.loadCards();
    }

    @Override
    public void onPaymentLoaded(PaymentResponse paymentResponse) {
        PaymentViewContract view = (PaymentViewContract) this.view;
        if (view != null) {
            view.showPaymentResponse(paymentResponse);
        }
    }

    @Override
    public void onLoadingStarted() {
        PaymentViewContract view = (PaymentViewContract) this.view;
        if (view != null) {
            view.showLoadingState();
        }
    }

    @Override
    public void handleFailure(ApiError apiError) {
        Intrinsics.checkNotNullParameter(apiError, "apiError");
        // Failures go to the base errorHandler, and the view is then returned to its content state
        // instead of the error overlay that onError shows.
        this.errorHandler.invoke(apiError);
        PaymentViewContract view = (PaymentViewContract) this.view;
        if (view != null) {
            view.showContent();
        }
    }

    @Override
    public void selectCard(int cardId) {
        this.getWalletManager().chooseCard(cardId);
    }

    @Override
    public void deleteCard(int cardId) {
        WalletManager manager = this.getWalletManager();
        // beginDelete runs on the manager before the delete request, and success, error and
        // completion are each handled by a callback built on that same manager.
        manager.beginDelete();
        manager.cardService().deleteCard(manager.userId(), cardId, new DeleteSuccessCallback(manager), new DeleteErrorCallback(manager), new DeleteCompleteCallback(manager));
    }
}

/*
 * Payment-methods screen that shows the user's cards and business accounts and hands user actions
 * to a PaymentPresenter. onCreate creates the presenter and attaches it, onResume asks it to
 * refresh, and onDestroy detaches it. The presenter calls back showLoadingState, showCards,
 * showPaymentResponse, showError or showContent. These switch between the scrollable content and
 * the loading/error overlay and push data into the two adapters created in initViews. Any show
 * method that needs an adapter throws an uninitialized-property exception if initViews has not yet
 * set that adapter.
 */
package tech.quabelia.client.wallet.views.paymentMethods;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tech.quabelia.core.mvp.BaseActivityView;
import tech.quabelia.core.ui.LoadingRetryOverlay;
import tech.quabelia.shared.core.ApiError;
import tech.quabelia.shared.entity.app.Business;
import tech.quabelia.shared.entity.app.Card;
import tech.quabelia.shared.entity.payment.response.PaymentResponse;
import tech.quabelia.shared.paymentService.response.BusinessData;

import unnamed.AddCardHandler;
import unnamed.BusinessAdapter;
import unnamed.CardDeleteHandler;
import unnamed.CardListAdapter;
import unnamed.CardSelectHandler;
import unnamed.ClickUtils;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.LayoutIds;
import unnamed.Lifecycle;
import unnamed.ListMode;
import unnamed.MvpPresenter;
import unnamed.PaymentPresenterContract;
import unnamed.PaymentViewContract;
import unnamed.ViewIds;
import unnamed.ZeroArgFunction;
import unnamed.Unit;

public final class PaymentActivity extends BaseActivityView<PaymentViewContract, PaymentPresenterContract> implements PaymentViewContract {
    public final int layoutId = LayoutIds.activity_payment;

    public PaymentPresenterContract presenter;
    public CardListAdapter listAdapter;
    public BusinessAdapter businessAdapter;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void initViews() {
        AppCompatImageView backArrow = findViewById(ViewIds.backArrow);
        Intrinsics.checkNotNullExpressionValue(backArrow, "backArrow");
        // The back arrow finishes this screen through a debounced ClickAction of kind 0.
        ClickUtils.setDebouncedClick(backArrow, 0L, new ClickAction(0, this), 1);

        ConstraintLayout addBusinessBtn = findViewById(ViewIds.addBusinessAccountContainer);
        Intrinsics.checkNotNullExpressionValue(addBusinessBtn, "addBusinessAccountContainer");
        // The add-business container opens JoinBusinessAccountActivity through a ClickAction of
        // kind 1.
        ClickUtils.setDebouncedClick(addBusinessBtn, 0L, new ClickAction(1, this), 1);

        RecyclerView cardList = (RecyclerView) findViewById(ViewIds.paymentList);

        // Select, delete and add-card handlers are all built with this activity, and the delete
        // handler also gets the card RecyclerView.
        this.listAdapter = new CardListAdapter(
                ListMode.MAIN_VIEW,
                new CardSelectHandler(this),
                new CardDeleteHandler(this, cardList),
                new AddCardHandler(this),
                null,
                16
        );

        cardList.setAdapter(this.listAdapter);

        // The business adapter is kept in a field so that showPaymentResponse can later replace
        // its accounts and redraw it.
        businessAdapter = new BusinessAdapter(null, null, 3);
        RecyclerView businessList = findViewById(ViewIds.businessList);
        businessList.setAdapter(businessAdapter);
    }

    @Override
    public void showCards(List<Card> cards) {
        Intrinsics.checkNotNullParameter(cards, "cards");
        // Calling showContent first means that a loading or error overlay is hidden whenever cards
        // arrive.
        showContent();

        CardListAdapter cardListAdapter = this.listAdapter;
        // The adapter is null only before initViews has run, and in that case this throws instead
        // of silently dropping the cards.
        if (cardListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
            throw null;
        }

        cardListAdapter.setCards(cards);
    }

    @Override
    public PaymentPresenterContract getPresenter() {
        PaymentPresenterContract paymentPresenterContract = this.presenter;
        if (paymentPresenterContract != null) {
            return paymentPresenterContract;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The presenter is created and attached before super.onCreate, so it is already in place
        // when the base class's onCreate runs.
        PaymentPresenter paymentPresenter = new PaymentPresenter();
        Intrinsics.checkNotNullParameter(paymentPresenter, "<set-?>");
        this.presenter = paymentPresenter;

        MvpPresenter presenter = this.getPresenter();
        Lifecycle lifecycle = this.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // Attaching passes this view and its Lifecycle, and PaymentPresenter.attach also registers
        // the presenter as a wallet listener.
        presenter.attach(this, lifecycle);

        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy removes the presenter from the wallet listeners, so
        // wallet callbacks stop arriving here.
        getPresenter().detach();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground runs the presenter's refresh, which clears the wallet
        // cache and reloads the cards.
        getPresenter().refresh();
    }

    @Override
    public void showPaymentResponse(PaymentResponse response) {
        showContent();
        CardListAdapter cardListAdapter = this.listAdapter;

        if (cardListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
            throw null;
        }

        // The new response, which may be null, is stored on the adapter, and the adapter's current
        // cards are re-rendered against it.
        cardListAdapter.response = null;
        cardListAdapter.response = response;

        cardListAdapter.refreshList(cardListAdapter.cards);

        BusinessAdapter businessAdapter = this.businessAdapter;
        if (businessAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("businessAdapter");
            throw null;
        }

        BusinessData businessData;
        ArrayList<Business> businessAccounts = null;
        // If the response is null or has no business data, businessAccounts stays null and is
        // passed to the adapter as is.
        if (response != null && (businessData = response.getBusinessData()) != null) {
            businessAccounts = businessData.getBusinessAccounts();
        }

        businessAdapter.accounts = null;
        businessAdapter.accounts = businessAccounts;

        // A full data-set refresh is used because the whole account list has just been replaced.
        businessAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(ApiError error) {
        Intrinsics.checkNotNullParameter(error, "error");

        ((LoadingRetryOverlay) findViewById(ViewIds.errorOverlay))
                .showErrorState(error.getStatusCode(), error.getMessage());

        // Retry calls the presenter's refresh, the same reload path that onResume uses.
        class RetryAction extends Lambda implements ZeroArgFunction {
            public RetryAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                PaymentActivity.this.getPresenter().refresh();
                return Unit.INSTANCE;
            }
        }

        // The retry callback is set after the error state is shown, and each showError call
        // installs a new one.
        LoadingRetryOverlay overlay = (LoadingRetryOverlay) this.findViewById(ViewIds.errorOverlay);
        overlay.setOnRetryClickEvent(new RetryAction());
    }

    @Override
    public void showContent() {
        View wrapper = (NestedScrollView) findViewById(ViewIds.paymentMethodsWrapper);
        Intrinsics.checkNotNullExpressionValue(wrapper, "paymentMethodsWrapper");
        // This is the reverse of showLoadingState: the content becomes visible and the overlay is
        // hidden.
        wrapper.setVisibility(View.VISIBLE);
        ((LoadingRetryOverlay) this.findViewById(ViewIds.errorOverlay)).hideOverlay();
    }

    @Override
    public void showLoadingState() {
        View wrapper = (NestedScrollView) findViewById(ViewIds.paymentMethodsWrapper);
        Intrinsics.checkNotNullExpressionValue(wrapper, "paymentMethodsWrapper");
        // The content is set to GONE rather than INVISIBLE while the overlay shows its loading
        // state.
        wrapper.setVisibility(View.GONE);
        ((LoadingRetryOverlay) this.findViewById(ViewIds.errorOverlay)).showLoading();
    }
}

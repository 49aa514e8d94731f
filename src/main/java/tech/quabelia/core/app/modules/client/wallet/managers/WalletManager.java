/*
 * Keeps one cached payment-methods response and fans out wallet and card events to registered
 * listeners. getPaymentMethods fetches the response from the payment service only when nothing is
 * cached, stores it in currentResponse and replays it to listeners on later calls until clear or
 * forcePaymentRequest drops it. Card deletion and default-card changes go through the service,
 * rewrite the cached card list in place and push the new default card to the user manager. The
 * getters read payment types, currency and provider out of the cache and return null until a
 * response has arrived. Each request uses the session's auth token and the current region from the
 * metadata manager.
 */
package tech.quabelia.core.app.modules.client.wallet.managers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.app.Business;
import tech.quabelia.core.network.entity.app.Card;
import tech.quabelia.core.network.entity.app.Region;
import tech.quabelia.core.network.entity.app.Wallet;
import tech.quabelia.core.network.entity.auth.User;
import tech.quabelia.core.network.entity.payment.BusinessData;
import tech.quabelia.core.network.entity.payment.CardData;
import tech.quabelia.core.network.entity.payment.CashData;
import tech.quabelia.core.network.entity.payment.response.CardsResponse;
import tech.quabelia.core.network.entity.payment.response.PaymentResponse;
import tech.quabelia.core.network.entity.ws.client.PaymentType;
import tech.quabelia.core.network.paymentService.PaymentServiceManager;

public final class WalletManager {
    @Inject
    public PaymentServiceManager paymentService;
    @Inject
    public UserManager userManager;
    @Inject
    public SessionManager sessionManager;
    @Inject
    public MetadataManager metadataManager;

    /**
     * A copy-on-write list, so each notification loop walks a snapshot and a listener may bind or
     * unbind itself during a callback without breaking the iteration.
     */
    private final CopyOnWriteArrayList<WalletListener> listeners;

    /**
     * Null means no payment methods are cached, which makes the next getPaymentMethods call hit
     * the network.
     */
    private PaymentResponse currentResponse;

    public WalletManager() {
        // Injection fills the four service fields here, before any request method can reach them
        // through the getters.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        listeners = new CopyOnWriteArrayList<>();
    }

    private Region getRegion() {
        return getMetadataManager().getCurrentRegion();
    }

    private void onCardsRequestError(ApiError apiError) {
        for (WalletListener walletListener : listeners) {
            walletListener.onCardRequestError(apiError);
        }
    }

    private void onCardsRequestSuccessful(CardsResponse cardsResponse) {
        for (WalletListener walletListener : listeners) {
            walletListener.onCardRequestSuccessful(cardsResponse);
        }
    }

    private void onWalletRequestCompleted() {
        for (WalletListener walletListener : listeners) {
            walletListener.onWalletRequestCompleted();
        }
    }

    private void onWalletRequestError(ApiError error) {
        for (WalletListener walletListener : listeners) {
            walletListener.onWalletRequestError(error);
        }
    }

    private void onWalletRequestStarted() {
        for (WalletListener walletListener : listeners) {
            walletListener.onRequestStarted();
        }
    }

    private void onWalletRequestSuccessful(PaymentResponse paymentResponse) {
        for (WalletListener walletListener : listeners) {
            walletListener.onWalletRequestSuccessful(paymentResponse);
        }
    }

    /**
     * Replaces the cached card list with the server's list rather than swapping the response
     * object, so holders of the cached CardData see the new cards; the default card passed on is
     * the first card flagged default, or null when none is.
     */
    private void updateCards(final CardsResponse response) {
        if (currentResponse != null) {
            CardData cardData = currentResponse.getCardData();
            if (cardData != null) {
                ArrayList<Card> cards = cardData.getCards();
                if (cards != null) {
                    cards.clear();
                    cards.addAll(response.getCards());
                    Card defaultCard = null;
                    for (Card card : response.getCards()) {
                        if (card.isDefault()) {
                            defaultCard = card;
                            break;
                        }
                    }
                    getUserManager().updateDefaultCard(defaultCard);
                }
            }
        }
        // Listeners are told of success even when no response was cached and no card list was
        // updated.
        onCardsRequestSuccessful(response);
    }

    /**
     * Sets the user's current payment method to the first card marked default in the response, or
     * to null if no card is marked default; nothing changes when there is no user or the user has
     * no payment method.
     */
    private void updateDefaultCard(PaymentResponse paymentResponse) {
        User user = getUserManager().getUser();
        PaymentType paymentMethod = (user != null ? user.getPaymentMethod() : null);
        if (paymentMethod != null) {
            Card card = null;
            if (paymentResponse != null) {
                CardData cardData = paymentResponse.getCardData();
                if (cardData != null) {
                    Iterable cards = cardData.getCards();
                    if (cards != null) {
                        Iterator iterator = cards.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                Object element = iterator.next();
                                if (((Card) element).isDefault()) {
                                    card = (Card) element;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
            }
            paymentMethod.setCard(card);
        }
    }

    /**
     * Returns false and adds nothing when the same listener is already registered.
     */
    public final boolean bindListener(WalletListener listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        return listeners.addIfAbsent(listener);
    }

    public final void clear() {
        // Selection flags are reset first because they live inside the cached response, which is
        // no longer reachable once it is set to null.
        resetSelectedBusinessAccounts();
        currentResponse = null;
    }

    /**
     * Error and completion go to separate callbacks, so listeners receive onCardRequestError for a
     * failure and onWalletRequestCompleted from the completion callback.
     */
    public final void deleteCard(int cardId) {
        onWalletRequestStarted();
        getPaymentService().deleteCard(getToken(), cardId, it -> {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            updateCards(it);
            return kotlin.Unit.INSTANCE;
        }, it -> {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            onCardsRequestError(it);
            return kotlin.Unit.INSTANCE;
        }, () -> {
            onWalletRequestCompleted();
            return kotlin.Unit.INSTANCE;
        });
    }

    public final void forcePaymentRequest() {
        // Dropping the cache first forces getPaymentMethods down the network branch instead of
        // replaying the old response.
        clear();
        getPaymentMethods();
    }

    public final PaymentType getBusinessPaymentType() {
        if (currentResponse != null) {
            BusinessData businessData = currentResponse.getBusinessData();
            if (businessData != null) {
                return businessData.getPaymentType();
            }
        }
        return null;
    }

    public final PaymentType getCardPaymentType() {
        if (currentResponse != null) {
            CardData cardData = currentResponse.getCardData();
            if (cardData != null) {
                return cardData.getPaymentType();
            }
        }
        return null;
    }

    public final PaymentType getCashPaymentType() {
        if (currentResponse != null) {
            CashData cashData = currentResponse.getCashData();
            if (cashData != null) {
                return cashData.getPaymentType();
            }
        }
        return null;
    }

    public final String getCurrentWalletCurrency() {
        if (currentResponse != null) {
            Wallet wallet = currentResponse.getWallet();
            if (wallet != null) {
                return wallet.getCurrency();
            }
        }
        return null;
    }

    public final MetadataManager getMetadataManager() {
        MetadataManager metadataManager = this.metadataManager;
        // Throws an uninitialized-property exception when injection has not set the field; the
        // throw null after it is not reached.
        if (metadataManager != null) {
            return metadataManager;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("metadataManager");
        throw null;
    }

    /**
     * The network branch is taken only while currentResponse is null; a second call made before
     * the first reply arrives starts another request, since the cache is still empty.
     */
    public final void getPaymentMethods() {
        if (currentResponse == null) {
            onWalletRequestStarted();
            getPaymentService().listPaymentMethods(getToken(), getRegion().getId(), response -> {
                // The response is cached before listeners run, so a listener reading getters such
                // as getCardPaymentType already sees the new data.
                currentResponse = response;
                onWalletRequestSuccessful(response);
                // The user's default card is updated only after listeners were notified of
                // success.
                updateDefaultCard(response);
                return kotlin.Unit.INSTANCE;
            }, (ApiError it) -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                onWalletRequestError(it);
                return kotlin.Unit.INSTANCE;
            }, () -> {
                onWalletRequestCompleted();
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        // A cached reply goes straight to onWalletRequestSuccessful, with no started or completed
        // events around it.
        onWalletRequestSuccessful(currentResponse);
    }

    public final PaymentServiceManager getPaymentService() {
        PaymentServiceManager paymentServiceManager = this.paymentService;
        if (paymentServiceManager != null) {
            return paymentServiceManager;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentService");
        throw null;
    }

    public final String getProvider() {
        return currentResponse != null ? currentResponse.getProvider() : null;
    }

    public final SessionManager getSessionManager() {
        SessionManager sessionManager = this.sessionManager;
        if (sessionManager != null) {
            return sessionManager;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
        throw null;
    }

    public final String getToken() {
        return getSessionManager().getAuthToken();
    }

    public final UserManager getUserManager() {
        UserManager userManager = this.userManager;
        if (userManager != null) {
            return userManager;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userManager");
        throw null;
    }

    /**
     * Clears the selected flag on every business account in the cached response; it does nothing
     * when no response is cached or it has no business accounts.
     */
    public final void resetSelectedBusinessAccounts() {
        if (currentResponse != null) {
            BusinessData businessData = currentResponse.getBusinessData();
            if (businessData != null) {
                Iterable businessAccounts = businessData.getBusinessAccounts();
                if (businessAccounts != null) {
                    Iterator iterator = businessAccounts.iterator();
                    while (iterator.hasNext()) {
                        ((Business) iterator.next()).setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * Uses the same callback shape as deleteCard, and the server's reply replaces the whole cached
     * card list.
     */
    public final void setDefaultCard(int cardId) {
        onWalletRequestStarted();
        getPaymentService()
                .makeDefaultCard(getToken(), cardId, it -> {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    updateCards(it);
                    return kotlin.Unit.INSTANCE;
                }, it -> {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    onCardsRequestError(it);
                    return kotlin.Unit.INSTANCE;
                }, () -> {
                    onWalletRequestCompleted();
                    return kotlin.Unit.INSTANCE;
                });
    }

    public final void setMetadataManager(MetadataManager metadataManager) {
        // Rejects a null argument with an exception before assigning it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metadataManager, "<set-?>");
        this.metadataManager = metadataManager;
    }

    public final void setPaymentService(PaymentServiceManager paymentServiceManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentServiceManager, "<set-?>");
        this.paymentService = paymentServiceManager;
    }

    public final void setSessionManager(SessionManager sessionManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionManager, "<set-?>");
        this.sessionManager = sessionManager;
    }

    public final void setUserManager(UserManager userManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userManager, "<set-?>");
        this.userManager = userManager;
    }

    /**
     * Returns false when the listener was not registered.
     */
    public final boolean unbindListener(WalletListener listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        return listeners.remove(listener);
    }

    /**
     * Does nothing when no response is cached, so the wallet is neither stored nor reported.
     */
    public final void updateWalletInformation(final Wallet wallet) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wallet, "wallet");
        if (currentResponse != null) {
            currentResponse.setWallet(wallet);
        }
        // Listeners receive the whole cached response, not just the new wallet.
        if (currentResponse != null) {
            onWalletRequestSuccessful(currentResponse);
        }
    }
}

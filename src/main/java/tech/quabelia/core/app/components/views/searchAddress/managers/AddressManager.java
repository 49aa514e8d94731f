/*
 * Loads the user's saved address list through AddressServiceManager, caches the first successful
 * response and broadcasts results and request lifecycle events to the bound AddressListeners. List
 * loads go through requestAddresses, which sends at most one fetch while nothing is cached; later
 * calls are answered from the cache. Create, update and delete always call the service and report
 * onAddressChangeRequestSuccessful, leaving the cache untouched, so a caller must use
 * forceAddressListRequest to see changes. The auth token is read from SessionManager for every
 * request. The constructor injects dependencies before creating the listener list.
 */
package tech.quabelia.core.app.components.views.searchAddress.managers;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import tech.quabelia.core.app.components.views.searchAddress.SearchAddressType;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.addressService.AddressServiceManager;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.address.request.AddressRequest;
import tech.quabelia.core.network.entity.address.response.CreateAddressResponse;
import tech.quabelia.core.network.entity.address.response.ListAddressResponse;

public final class AddressManager {
    @Inject
    public SessionManager sessionManager;
    @Inject
    public AddressServiceManager addressService;
    /**
     * Iteration works on a snapshot, so a listener may unbind itself inside a callback without
     * breaking the loop. addIfAbsent keeps each listener in the list once.
     */
    private final CopyOnWriteArrayList<AddressListener> listeners;
    /**
     * Null means no list has loaded yet or clear has dropped it.
     */
    private ListAddressResponse currentResponse;
    /**
     * True from the start of a list fetch until its completion callback runs. Create, update and
     * delete never set it.
     */
    private boolean isPerformingRequest;

    /**
     * Read again for every request; it may be null if the session has no token.
     */
    @Nullable
    private final String getToken() {
        return this.getSessionManager().getAuthToken();
    }

    private final void onAddressChangeRequestSuccessful() {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AddressListener listener = (AddressListener)listenerIterator.next();
            listener.onAddressChangeRequestSuccessful();
        }
    }

    /**
     * Passes the sender type so a listener can tell which search the list belongs to. Only this
     * overload is called on each listener; the other keeps its no-op default unless overridden.
     */
    private final void onAddressListRequestSuccessful(ListAddressResponse listAddressResponse, SearchAddressType addressTypeSender) {
        Iterator listenerIterator = this.listeners.iterator();

        while (listenerIterator.hasNext()) {
            AddressListener listener = (AddressListener) listenerIterator.next();
            listener.onAddressListRequestSuccessful(listAddressResponse, addressTypeSender);
        }
    }

    /**
     * Untyped fan-out used by the private getFavoriteAddresses, which forceAddressListRequest
     * triggers.
     */
    private final void onAddressListRequestSuccessful(ListAddressResponse listAddressResponse) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AddressListener addressListener = (AddressListener)listenerIterator.next();
            addressListener.onAddressListRequestSuccessful(listAddressResponse);
        }
    }

    private final void onAddressRequestCompleted() {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AddressListener addressListener = (AddressListener)listenerIterator.next();
            addressListener.onAddressRequestCompleted();
        }
    }

    private final void onAddressRequestError(ApiError apiError) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AddressListener addressListener = (AddressListener)listenerIterator.next();
            addressListener.onAddressRequestError(apiError);
        }
    }

    private final void onAddressRequestStarted() {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AddressListener addressListener = (AddressListener)listenerIterator.next();
            addressListener.onRequestStarted();
        }
    }

    /**
     * Fetches only when nothing is cached and no fetch is running. Otherwise, if a list is cached,
     * onSuccess runs at once, followed by onAddressRequestCompleted.
     */
    private final void requestAddresses(Function0 onSuccess) {
        // Example: the first call with an empty cache notifies started, sets the flag and fetches.
        // A second call before the response matches neither branch and does nothing. After
        // success, each call runs onSuccess and completed at once, with no started event.
        if (currentResponse == null && !this.isPerformingRequest) {
            this.onAddressRequestStarted();
            this.isPerformingRequest = true;
            // Three callbacks: success, error and completion. Only completion clears
            // isPerformingRequest, so the next fetch can start only after it has run.
            this.getAddressService().listAddress(
                    this.getToken(),
                    new Function1<ListAddressResponse, Unit>() {
                        public Unit invoke(ListAddressResponse it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            // The cache is stored before onSuccess because the onSuccess closures
                            // read currentResponse, not their argument.
                            currentResponse = it;
                            onSuccess.invoke();
                            return Unit.INSTANCE;
                        }
                    },
                    new Function1<ApiError, Unit>() {
                        public Unit invoke(ApiError it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            AddressManager.this.onAddressRequestError(it);
                            return Unit.INSTANCE;
                        }
                    },
                    new Function0<Unit>() {
                        public Unit invoke() {
                            // The flag is reset before listeners hear of completion, so a listener
                            // may start a new fetch from that callback.
                            AddressManager.this.isPerformingRequest = false;
                            AddressManager.this.onAddressRequestCompleted();
                            return Unit.INSTANCE;
                        }
                    });
        } else if (currentResponse != null) {
            // Reached only with a cached list. While a fetch runs without one, that fetch
            // notifies all bound listeners when it finishes.
            onSuccess.invoke();
            this.onAddressRequestCompleted();
        }

    }

    private final void getFavoriteAddresses() {
        this.requestAddresses(new Function0() {
            public Object invoke() {
                AddressManager.this.onAddressListRequestSuccessful(AddressManager.this.currentResponse);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The sender given to listeners is the addressType of the call that started the fetch. A call
     * made while that fetch is running adds nothing, so its type is never broadcast.
     */
    public final void getFavoriteAddresses(SearchAddressType addressType) {
        Intrinsics.checkNotNullParameter(addressType, "addressType");
        this.requestAddresses(new Function0() {
            public Object invoke() {
                AddressManager.this.onAddressListRequestSuccessful(AddressManager.this.currentResponse, addressType);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * If a fetch is already running, clear leaves the cache null and the flag true, so this call
     * sends nothing. The running fetch then fills the cache and broadcasts with its own closure.
     */
    public final void forceAddressListRequest() {
        this.clear();
        this.getFavoriteAddresses();
    }

    /**
     * The response body is ignored. Listeners get started, then success or error, then completed,
     * and the cached list is not refreshed.
     */
    public final void createNewAddress(@NotNull AddressRequest address) {
        Intrinsics.checkNotNullParameter(address, "address");
        this.onAddressRequestStarted();
        this.getAddressService().createNewAddress(this.getToken(), address, new Function1<CreateAddressResponse, Unit>() {
            public Unit invoke(CreateAddressResponse it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AddressManager.this.onAddressChangeRequestSuccessful();
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            public Unit invoke(ApiError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AddressManager.this.onAddressRequestError(it);
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            public Unit invoke() {
                AddressManager.this.onAddressRequestCompleted();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Same event sequence as createNewAddress. The list returned on success is not stored in the
     * cache.
     */
    public final void updateAddress(long addressId, @NotNull AddressRequest address) {
        Intrinsics.checkNotNullParameter(address, "address");
        this.onAddressRequestStarted();
        this.getAddressService().updateAddress(this.getToken(), addressId, address, new Function1<ListAddressResponse, Unit>() {
            public Unit invoke(ListAddressResponse it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AddressManager.this.onAddressChangeRequestSuccessful();
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            public Unit invoke(ApiError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AddressManager.this.onAddressRequestError(it);
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            public Unit invoke() {
                AddressManager.this.onAddressRequestCompleted();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Same event sequence as updateAddress. The returned list is discarded, so the cache may still
     * include the deleted address until a forced reload.
     */
    public final void deleteAddress(long addressId) {
        this.onAddressRequestStarted();
        this.getAddressService().deleteAddress(this.getToken(), addressId, new Function1<ListAddressResponse, Unit>() {
            public Unit invoke(ListAddressResponse it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AddressManager.this.onAddressChangeRequestSuccessful();
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            public Unit invoke(ApiError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AddressManager.this.onAddressRequestError(it);
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            public Unit invoke() {
                AddressManager.this.onAddressRequestCompleted();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Returns false when the listener is already bound, leaving the list unchanged.
     */
    public final boolean bindListener(@NotNull AddressListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        return this.listeners.addIfAbsent(listener);
    }

    /**
     * Returns false when the listener was not bound.
     */
    public final boolean unbindListener(@NotNull AddressListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        return this.listeners.remove(listener);
    }

    /**
     * Only drops the cache. A fetch already in flight still stores its result when it succeeds.
     */
    public final void clear() {
        this.currentResponse = null;
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not set the field.
     */
    @NotNull
    public final SessionManager getSessionManager() {
        SessionManager sessionManager = this.sessionManager;
        if (sessionManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
        }

        return sessionManager;
    }

    public final void setSessionManager(@NotNull SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(sessionManager, "<set-?>");
        this.sessionManager = sessionManager;
    }

    @NotNull
    public final AddressServiceManager getAddressService() {
        AddressServiceManager addressService = this.addressService;
        if (addressService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressService");
        }

        return addressService;
    }

    public final void setAddressService(@NotNull AddressServiceManager addressService) {
        Intrinsics.checkNotNullParameter(addressService, "<set-?>");
        this.addressService = addressService;
    }

    /**
     * Injection runs first, so the service fields are set before any request method can be called.
     */
    public AddressManager() {
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        this.listeners = new CopyOnWriteArrayList();
    }
}

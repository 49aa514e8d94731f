/*
 * Base MVP presenter that holds a nullable view and, while bound, two event-bus subscriptions
 * delivered on the Android main thread. bindView stores the view, disposes any earlier
 * subscriptions and subscribes the two handlers to the shared publisher. unbindView disposes both
 * subscriptions and clears the view. An ApiError is turned into either a string resource id or a
 * text message, which showError and showErrorWithRetry forward to the view, doing nothing while no
 * view is bound.
 */
package tech.quabelia.core.mvp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureOverflowStrategy;
import io.reactivex.rxjava3.disposables.Disposable;

import tech.quabelia.core.R;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.core.ApiStatusCode;
import tech.quabelia.core.network.core.FieldError;
import tech.quabelia.core.network.eventBus.Event;
import tech.quabelia.core.network.eventBus.EventBus;
import tech.quabelia.core.network.eventBus.EventBus$subscribe$3;
import tech.quabelia.core.network.eventBus.NetworkEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.Unit;

public abstract class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter<V> {
    /**
     * The default handler ignores every event. Subclasses react to events by overriding
     * getOnEventReceived, because bindView subscribes whatever that getter returns.
     */
    private final Function1 onEventReceived = EmptyEventHandler.INSTANCE;
    private final Function1 networkEventReceived = new NetworkEventReceiver();
    /**
     * Null before the first bindView; after unbindView they still reference the disposed
     * subscriptions.
     */
    private Disposable networkObservable;
    private Disposable serviceObservable;

    private final Function1 showError = new ErrorDisplayer();
    private V view;

    final class ErrorDisplayer extends Lambda implements Function1 {
        ErrorDisplayer() {
            super(1);
        }

        @Override
        public Object invoke(Object apiError) {
            invoke((ApiError) apiError);
            return Unit.INSTANCE;
        }

        /**
         * NETWORK_ERROR, for example, yields an Integer id and the int overload of showError,
         * while a field error text takes the String overload; a result that is neither, null
         * included, shows nothing.
         */
        public final void invoke(ApiError apiError) {
            Intrinsics.checkNotNullParameter(apiError, "apiError");
            Object errorMessage = BasePresenter.this.getErrorMessage(apiError);
            if (errorMessage instanceof Integer) {
                BaseContract.View view = BasePresenter.this.getView();
                if (view != null) {
                    view.showError(((Number) errorMessage).intValue());
                }
            } else if (errorMessage instanceof String) {
                BaseContract.View view = BasePresenter.this.getView();
                if (view != null) {
                    view.showError((String) errorMessage);
                }
            }
        }
    }

    final class NetworkEventReceiver extends Lambda implements Function1 {
        NetworkEventReceiver() {
            super(1);
        }

        @Override
        public Object invoke(Object event) {
            invoke((Event) event);
            return Unit.INSTANCE;
        }

        /**
         * Only NetworkEvent.Unauthorized has an effect, closing the bound view; other events, or
         * any event while no view is bound, are ignored.
         */
        public final void invoke(Event event) {
            Intrinsics.checkNotNullParameter(event, "it");
            if (event instanceof NetworkEvent.Unauthorized) {
                BaseContract.View view = BasePresenter.this.getView();
                if (view != null) {
                    view.closeView();
                }
            }
        }
    }

    /**
     * The three server-side codes share one internal-error string and NETWORK_ERROR gets the
     * no-internet string; every other code returns -1, which getErrorMessage reads as having no
     * resource.
     */
    private final int getApiErrorMessage(ApiError apiError) {
        ApiStatusCode statusCode = apiError.getStatusCode();
        switch (statusCode) {
            case INTERNAL_SERVER_ERROR:
            case INTERNAL_ERROR:
            case SERVICE_UNAVAILABLE:
                return R.string.core_common_error_internal;
            case NETWORK_ERROR:
                return R.string.core_common_error_no_internet;
        }
        return -1;
    }

    // Returns a string resource id for known status codes, otherwise the first field error or the API message.
    private final Object getErrorMessage(ApiError apiError) {
        String firstFieldError;
        int apiErrorMessage = getApiErrorMessage(apiError);
        if (apiErrorMessage != -1) {
            return Integer.valueOf(apiErrorMessage);
        }
        // Only the first field error is used. For example, errors whose first entry is "" or
        // whitespace fall back to apiError.getMessage(), as does an empty error list via the ""
        // default.
        if (!apiError.getErrors().isEmpty()) {
            firstFieldError = ((FieldError) CollectionsKt.first(apiError.getErrors())).getError();
        } else {
            firstFieldError = "";
        }
        if (StringsKt.isBlank(firstFieldError)) {
            return apiError.getMessage();
        }
        return firstFieldError;
    }

    @Override
    public void bindView(V view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        // Disposing first lets bindView run again without the old subscriptions staying active
        // beside the new ones.
        Disposable serviceDisposable = this.serviceObservable;
        if (serviceDisposable != null) {
            serviceDisposable.dispose();
        }
        Disposable networkDisposable = this.networkObservable;
        if (networkDisposable != null) {
            networkDisposable.dispose();
        }
        EventBus eventBus = EventBus.INSTANCE;
        Function1 eventListener = getOnEventReceived();
        BackpressureOverflowStrategy backpressureOverflowStrategy = BackpressureOverflowStrategy.DROP_OLDEST;
        // Each pipeline buffers up to 512 items from the publisher, dropping the oldest on
        // overflow. It then switches to the main thread, keeps only Event instances and hands them
        // unchanged to the listener. The listener is read once here, so the handler is fixed at
        // bind time.
        Disposable serviceSubscription = eventBus.getPublisher().onBackpressureBuffer(512L, null, backpressureOverflowStrategy).observeOn(AndroidSchedulers.mainThread()).filter(EventFilter.INSTANCE).map(EventIdentity.INSTANCE).doOnNext(new EventBus$subscribe$3<>(eventListener)).subscribe();
        Intrinsics.checkNotNullExpressionValue(serviceSubscription, "crossinline listener: (T\u2026\n            .subscribe()");
        this.serviceObservable = serviceSubscription;
        Function1 networkListener = getNetworkEventReceived();
        // NetworkEventFilter also accepts any Event, so networkEventReceived receives every event
        // and does its own Unauthorized check.
        Disposable networkSubscription = eventBus.getPublisher().onBackpressureBuffer(512L, null, backpressureOverflowStrategy).observeOn(AndroidSchedulers.mainThread()).filter(NetworkEventFilter.INSTANCE).map(NetworkEventIdentity.INSTANCE).doOnNext(new EventBus$subscribe$3<>(networkListener)).subscribe();
        Intrinsics.checkNotNullExpressionValue(networkSubscription, "crossinline listener: (T\u2026\n            .subscribe()");
        this.networkObservable = networkSubscription;
    }

    public Function1<Event, Unit> getNetworkEventReceived() {
        return this.networkEventReceived;
    }

    public Function1<Event, Unit> getOnEventReceived() {
        return this.onEventReceived;
    }

    @Override
    public Function1<ApiError, Unit> getShowError() {
        return this.showError;
    }

    public final V getView() {
        return this.view;
    }

    public final void setView(V view) {
        this.view = view;
    }

    @Override
    public void showErrorWithRetry(ApiError apiError, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(apiError, "apiError");
        Intrinsics.checkNotNullParameter(action, "action");
        Object errorMessage = getErrorMessage(apiError);
        if (errorMessage instanceof Integer) {
            V view = this.view;
            if (view != null) {
                view.showErrorWithRetry(((Number) errorMessage).intValue(), action);
            }
        } else if (errorMessage instanceof String) {
            V view = this.view;
            if (view != null) {
                view.showErrorWithRetry((String) errorMessage, action);
            }
        }
    }

    @Override
    public void unbindView() {
        Disposable serviceDisposable = this.serviceObservable;
        if (serviceDisposable != null) {
            serviceDisposable.dispose();
        }
        Disposable networkDisposable = this.networkObservable;
        if (networkDisposable != null) {
            networkDisposable.dispose();
        }
        // With the view cleared, showError, showErrorWithRetry and the network handler do nothing
        // until the next bindView.
        this.view = null;
    }
}

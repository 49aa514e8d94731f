/*
 * Adapts one RxJava Single of a Retrofit Response into three Kotlin callbacks held in final
 * fields. A 2xx response hands its body to onSuccess, while any other status is built into an
 * ApiError by handleSpecificError and then dispatched. Transport failures arrive through
 * onError(Throwable), which builds its own ApiError. An UNAUTHORIZED status never reaches the
 * onError callback; destroySession posts NetworkEvent.Unauthorized on the event bus instead.
 * onSubscribe only null-checks the Disposable and keeps no reference to it.
 */
package tech.quabelia.core.network.core;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Response;

import tech.quabelia.core.network.eventBus.BaseEventKt;
import tech.quabelia.core.network.eventBus.NetworkEvent;

/**
 * Turns one Response result into callbacks. onComplete runs after both the success and error paths, but
 * not when a successful response has a null body.
 */
public final class RxCallbackImpl<T> implements SingleObserver<Response<T>> {

  private final Function1<T, Unit> onSuccess;
  private final Function1<ApiError, Unit> onError;
  private final Function0<Unit> onComplete;

  public RxCallbackImpl(
    Function1<? super T, Unit> onSuccess, Function1<? super ApiError, Unit> onError, Function0<Unit> onComplete
  ) {
    Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
    Intrinsics.checkNotNullParameter(onError, "onError");
    Intrinsics.checkNotNullParameter(onComplete, "onComplete");
    // The casts drop the wildcards so the fields have exact types; the callbacks still accept T
    // and ApiError arguments.
    this.onSuccess = (Function1<T, Unit>) onSuccess;
    this.onError = (Function1<ApiError, Unit>) onError;
    this.onComplete = onComplete;
  }

  // Default-arguments constructor: mask bit 4 selects the no-op onComplete
  public RxCallbackImpl(Function1 onSuccess, Function1 onError, Function0 onComplete, int mask, DefaultConstructorMarker marker) {
    // With mask 4 the onComplete argument is ignored and may be null, because the shared instance
    // is used instead; with mask 0 the argument goes to the checking constructor, which rejects
    // null.
    this(onSuccess, onError, (mask & 4) != 0 ? RxCallbackImpl$1.INSTANCE : onComplete);
  }

  public final Function0<Unit> getOnComplete() {
    return onComplete;
  }

  public final Function1<ApiError, Unit> getOnError() {
    return onError;
  }

  public final Function1<T, Unit> getOnSuccess() {
    return onSuccess;
  }

  @Override public void onSubscribe(Disposable disposable) {
    Intrinsics.checkNotNullParameter(disposable, "disposable");
  }

  @Override public void onSuccess(Response<T> response) {
    Intrinsics.checkNotNullParameter(response,"response");
    if (response.isSuccessful()) {
      T body = response.body();
      Objects.requireNonNull(body);
      onSuccess.invoke(body);
    } else {
      ApiError apiError = handleSpecificError(response);
      // Only UNAUTHORIZED is diverted to the session event; every other status code goes to
      // onError.
      switch (apiError.getStatusCode()) {
        case UNAUTHORIZED ->
          destroySession();
        default->
          onError.invoke(apiError);
      }
    }
    // Runs for the UNAUTHORIZED case too, even though onError was not called there.
    onComplete.invoke();
  }

  // Handling dedicated errors
  private ApiError handleSpecificError(Response<T> response) {
    ResponseBody errorBody = response.errorBody();
    String responseString;
    try {
      // string() reads the whole error body and closes it, so the body can be read only once,
      // here.
      responseString = errorBody != null ? errorBody.string() : null;
    } catch (Throwable throwable) {
      // An IOException raised while reading propagates out of onSuccess unchanged, and neither
      // onError nor onComplete runs.
      throw sneakyThrow(throwable);
    }
    ApiError apiError = new ApiError();
    ApiStatusCode statusCode = ApiStatusCode.Companion.fromInt(response.code());
    apiError.setStatusCode(statusCode);

    // For INTERNAL_SERVER_ERROR the body has already been read but is discarded, so the ApiError
    // carries only its status code.
    if (statusCode == ApiStatusCode.INTERNAL_SERVER_ERROR) {
      return apiError;
    }
    if (responseString != null) apiError.fromJson(responseString);
    return apiError;
  }

  @Override public void onError(Throwable exception) {
    Intrinsics.checkNotNullParameter(exception,"exception");
    ApiError apiError = new ApiError();
    // Any other throwable keeps this message and whatever status code a new ApiError starts with.
    apiError.setMessage("Internal exception");
    exception.printStackTrace();
    // Only host-lookup failures and socket timeouts are reclassified; a ConnectException, for
    // example, keeps the generic message.
    if (exception instanceof UnknownHostException ||
      exception instanceof SocketTimeoutException) {
      apiError.setStatusCode(ApiStatusCode.NETWORK_ERROR);
      apiError.setMessage("Network exception");
    }
    this.onError.invoke(apiError);
    this.onComplete.invoke();
  }

  private void destroySession() {
    // Posts the shared Unauthorized event instead of calling onError, so handling rests with the
    // bus subscribers.
    BaseEventKt.post(NetworkEvent.Unauthorized.INSTANCE);
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    // The cast to E is unchecked and erased, so the original throwable is thrown unchanged; the
    // RuntimeException return type only lets callers write throw.
    throw (E) thrown;
  }
}

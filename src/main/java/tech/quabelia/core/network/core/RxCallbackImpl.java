package tech.quabelia.shared.core;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import lombok.SneakyThrows;

import tech.quabelia.shared.eventBus.BaseEventKt;
import tech.quabelia.shared.eventBus.NetworkEvent;

import unnamed.DefaultConstructorMarker;
import unnamed.Disposable;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.ResponseBody;
import unnamed.SingleObserver;
import unnamed.Unit;
import unnamed.e67;

/**
 * Turns one e67 result into callbacks. onComplete runs after both the success and error paths, but
 * not when a successful response has a null body.
 */
public final class RxCallbackImpl<T> implements SingleObserver<e67<T>> {

  private final Function1<T, Unit> onSuccess;
  private final Function1<ApiError, Unit> onError;
  private final Function0<Unit> onComplete;

  public RxCallbackImpl(
    Function1<? super T, Unit> onSuccess, Function1<? super ApiError, Unit> onError, Function0<Unit> onComplete
  ) {
    Intrinsics.e(onSuccess, "onSuccess");
    Intrinsics.e(onError, "onError");
    Intrinsics.e(onComplete, "onComplete");
    this.onSuccess = (Function1<T, Unit>) onSuccess;
    this.onError = (Function1<ApiError, Unit>) onError;
    this.onComplete = onComplete;
  }

  // Default-arguments constructor: mask bit 4 selects the no-op onComplete
  public RxCallbackImpl(Function1 onSuccess, Function1 onError, Function0 onComplete, int mask, DefaultConstructorMarker marker) {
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

  /**
   * The Disposable is not kept, so this observer never cancels the request.
   */
  @Override public void onSubscribe(Disposable disposable) {
    Intrinsics.e(disposable, "disposable");
  }

  @Override public void onSuccess(e67<T> response) {
    Intrinsics.e(response,"response");
    if (response.a()) {
      T body = response.b;
      // A null body throws NullPointerException here, so neither onSuccess nor onComplete runs.
      Objects.requireNonNull(body);
      onSuccess.invoke(body);
    } else {
      ApiError apiError = handleSpecificError(response);
      // UNAUTHORIZED only posts the session event and never reaches onError.
      switch (apiError.getStatusCode()) {
        case UNAUTHORIZED ->
          destroySession();
        default->
          onError.invoke(apiError);
      }
    }
    onComplete.invoke();
  }

  // Handling dedicated errors
  @SneakyThrows
  private ApiError handleSpecificError(e67<T> response) {
    ResponseBody errorBody = response.c;
    String responseString = errorBody != null ? errorBody.j() : null;
    ApiError apiError = new ApiError(null, null, null, 7, null);
    ApiStatusCode statusCode = ApiStatusCode.Companion.fromInt(response.a.i);
    apiError.setStatusCode(statusCode);

    if (statusCode == ApiStatusCode.INTERNAL_SERVER_ERROR) {
      return apiError;
    }
    if (responseString != null) apiError.fromJson(responseString);
    return apiError;
  }

  /**
   * UnknownHostException and SocketTimeoutException map to NETWORK_ERROR, and any other throwable
   * keeps the default status with "Internal exception". onError is always followed by onComplete.
   */
  @Override public void onError(Throwable exception) {
    Intrinsics.e(exception,"exception");
    ApiError apiError = new ApiError(null, null, null, 7, null);
    apiError.setMessage("Internal exception");
    exception.printStackTrace();
    if (exception instanceof UnknownHostException ||
      exception instanceof SocketTimeoutException) {
      apiError.setStatusCode(ApiStatusCode.NETWORK_ERROR);
      apiError.setMessage("Network exception");
    }
    this.onError.invoke(apiError);
    this.onComplete.invoke();
  }

  private void destroySession() {
    BaseEventKt.post(NetworkEvent.Unauthorized.INSTANCE);
  }
}

/*
 * Runs a Retrofit Single on the io scheduler and observes it on the main thread, then hands the
 * result to an RxCallbackImpl built from the success, error and completion callbacks.
 * subscribeWithDisposable works the same way but passes the subscription's Disposable to
 * onSubscribed, so the caller can hold on to it and cancel the request.
 */
package tech.quabelia.shared.core

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

open class BaseApiManager {
    fun <T> subscribe(
        call: Single<Response<T>>,
        onSuccess: (T) -> Unit,
        onError: (ApiError) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        call
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RxCallbackImpl(onSuccess, onError, onComplete))
    }

    fun <T> subscribeWithDisposable(
        call: Single<Response<T>>,
        onSuccess: (T) -> Unit,
        onError: (ApiError) -> Unit,
        onSubscribed: (Disposable) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        call
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onSubscribed(it) }
            .subscribe(RxCallbackImpl(onSuccess, onError, onComplete))
    }
}

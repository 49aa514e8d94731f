/*
 * Turns a Retrofit Response Single into callbacks. The request runs on the io scheduler, results
 * are observed on the main thread, and RxCallbackImpl chooses between onSuccess, onError and
 * onComplete.
 */
package tech.quabelia.core.network.core

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import retrofit2.Response

open class BaseApiManager {

    fun <T : Any> subscribe(
        call: Single<Response<T>>,
        onSuccess: (T) -> Unit,
        onError: (ApiError) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        // subscribeOn keeps the network call off the main thread, and observeOn makes every
        // callback run on it.
        call
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RxCallbackImpl(onSuccess, onError, onComplete))
    }

    /**
     * Same pipeline, but passes the Disposable to onSubscribed when subscription starts, so the
     * caller can keep it and dispose it later.
     */
    fun <T : Any> subscribeWithDisposable(
        call: Single<Response<T>>,
        onSuccess: (T) -> Unit,
        onError: (ApiError) -> Unit,
        onSubscribed: (Disposable) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        call
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(onSubscribed)
            .subscribe(RxCallbackImpl(onSuccess, onError, onComplete))
    }
}

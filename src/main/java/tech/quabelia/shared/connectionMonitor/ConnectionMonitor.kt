/*
 * Tracks connectivity through platform network callbacks, keeps the latest ConnectionStatus, and
 * pushes each change to the registered listeners and an optional logger.
 * registerForConnectivityChanges must be called with a Context before any callbacks arrive. A lost
 * network is first recorded as LOOSING and becomes LOST only after a timer runs out; a later
 * onAvailable cancels that timer. Listeners are held in a copy-on-write list, so binding or
 * unbinding during a notification does not disturb the loop that is delivering it.
 */
package tech.quabelia.shared.connectionMonitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class ConnectionMonitor : ConnectivityManager.NetworkCallback() {

    /**
     * Number of seconds onLost waits before it reports LOST.
     */
    private val detectionDelay: Int = 5
    /**
     * Starts as AVAILABLE, so hasInternetConnection returns true before any callback has arrived.
     */
    private var status: ConnectionStatus = ConnectionStatus.AVAILABLE
    private val listeners: CopyOnWriteArrayList<ConnectionListener> =
        CopyOnWriteArrayList<ConnectionListener>()
    private var loggerInterface: ((String) -> Unit)? = null
    private var networkTimeout: Disposable? = null

    fun hasInternetConnection(): Boolean {
        return status == ConnectionStatus.AVAILABLE
    }

    fun bindListener(listener: ConnectionListener): Boolean {
        // addIfAbsent stops a listener from being registered twice and returns false if it is
        // already present.
        return listeners.addIfAbsent(listener)
    }

    fun unbindListener(listener: ConnectionListener): Boolean {
        return listeners.remove(listener)
    }

    fun addLogger(logger: (String) -> Unit) {
        loggerInterface = logger
    }

    /**
     * Listeners run on whichever thread calls this; the delayed LOST from onLost reaches them on
     * the main thread.
     */
    private fun updateStatus(status: ConnectionStatus) {
        this.status = status
        logEvent("Status: $status")
        loggerInterface?.invoke(status.name)
        for (listener in listeners)
            listener.onConnectionStatusChanged(status)
    }

    private fun logEvent(s: String) {

    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        updateStatus(ConnectionStatus.AVAILABLE)
        // Cancels a pending LOST left by an earlier onLost, so it cannot overwrite the AVAILABLE
        // just reported.
        networkTimeout?.dispose()
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        updateStatus(ConnectionStatus.LOOSING)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Sets the field directly instead of calling updateStatus, so listeners learn of the loss
        // only when the timer fires.
        status = ConnectionStatus.LOOSING
        loggerInterface?.invoke(status.name)
        logEvent("Status: $status")
        // Report the connection as lost only if it does not come back within the delay
        networkTimeout?.dispose()
        // Example: if onLost fires at 0s and onAvailable at 3s, the timer is disposed and
        // listeners never see LOST. If no onAvailable arrives by 5s, updateStatus(LOST) runs on
        // the main thread.
        networkTimeout = Single.timer(
            detectionDelay.toLong(),
            TimeUnit.SECONDS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ -> updateStatus(ConnectionStatus.LOST) }
    }

    override fun onUnavailable() {
        super.onUnavailable()
        updateStatus(ConnectionStatus.UNAVAILABLE)
    }

    fun registerForConnectivityChanges(context: Context) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // API 24 and newer follow the system default network; older versions register a request
        // built with the builder's defaults.
        if (Build.VERSION.SDK_INT >= 24) {
            connectivityManager.registerDefaultNetworkCallback(this)
        } else {
            val builder = NetworkRequest.Builder()
            connectivityManager.registerNetworkCallback(builder.build(), this)
        }
    }
}

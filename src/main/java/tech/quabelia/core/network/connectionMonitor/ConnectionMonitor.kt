/*
 * Tracks the default network once registerForConnectivityChanges registers this object as a
 * ConnectivityManager callback. It keeps one status, which starts as AVAILABLE, and pushes each
 * reported change to an optional logger and to every bound listener. onAvailable, onLosing and
 * onUnavailable report their status at once. onLost only marks LOOSING, then reports LOST after a
 * five-second timer that a later onAvailable disposes, so a short drop never reaches listeners as
 * LOST.
 */
package tech.quabelia.core.network.connectionMonitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class ConnectionMonitor: ConnectivityManager.NetworkCallback() {

    private var loggerInterface: ((String) -> Unit)? = null

    private val listeners = CopyOnWriteArrayList<ConnectionListener>()
    /**
     * Starting as AVAILABLE makes hasInternetConnection return true before any callback has
     * arrived.
     */
    private var status: ConnectionStatus = ConnectionStatus.AVAILABLE

    private var networkTimeout: Disposable? = null
    /**
     * Counted in seconds by the timer started in onLost.
     */
    private val detectionDelay = 5
    
    /**
     * Stores the status first, so a listener that calls hasInternetConnection sees the new value.
     * It then notifies the logger with the enum name and each listener in the order they were
     * bound.
     */
    private fun updateStatus(status: ConnectionStatus) {
        this.status = status
        logEvent("Status: $status")

        loggerInterface?.invoke(status.name)

        listeners.forEach { it.onConnectionStatusChanged(status) }
    }

    fun addLogger(logger: (String) -> Unit) {
        loggerInterface = logger
    }

    /**
     * addIfAbsent keeps a listener bound twice from being notified twice. The copy-on-write list
     * lets listeners unbind themselves while being notified.
     */
    fun bindListener(listener: ConnectionListener) = listeners.addIfAbsent(listener)
    fun unbindListener(listener: ConnectionListener) = listeners.remove(listener)

    fun hasInternetConnection(): Boolean = status == ConnectionStatus.AVAILABLE

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        updateStatus(ConnectionStatus.AVAILABLE)
        // Cancels a pending LOST report, so a network that returns within the delay only ever
        // shows AVAILABLE.
        networkTimeout?.apply { dispose() }
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        updateStatus(ConnectionStatus.LOOSING)
    }

    override fun onLost(network: Network) {
        super.onLost(network)

        // Sets the status directly instead of calling updateStatus, so listeners are not told
        // about LOOSING here and only the logger hears it.
        this.status = ConnectionStatus.LOOSING
        loggerInterface?.invoke("LOOSING")

        logEvent("Status: $status")

        // Only report LOST if no network comes back within the detection delay
        networkTimeout?.apply { dispose() }
        // Any earlier timer is disposed first, so a repeated loss restarts the window rather than
        // sending two LOST reports. For example, a loss at 0 s and another at 3 s give one LOST at
        // 8 s. LOST is delivered on the main thread.
        networkTimeout = Single.timer(detectionDelay.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                updateStatus(ConnectionStatus.LOST)
            }
    }

    override fun onUnavailable() {
        super.onUnavailable()
        updateStatus(ConnectionStatus.UNAVAILABLE)
    }

    fun registerForConnectivityChanges(context: Context) {

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Registers this instance itself, so the status only changes after this call.
        connectivityManager.registerDefaultNetworkCallback(this)
        
    }

    private fun logEvent(message: String) {
    }

}

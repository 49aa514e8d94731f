package tech.quabelia.core

import java.util.Properties
import javax.inject.Inject

import tech.quabelia.core.app.components.helpers.FreshchatHelper
import tech.quabelia.core.app.components.util.BackgroundDetector
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.dagger.BaseComponent
import tech.quabelia.core.dagger.CoreModule
import tech.quabelia.core.dagger.DaggerCoreComponent
import tech.quabelia.core.db.logger.DeviceInfo
import tech.quabelia.core.db.logger.Logger
import tech.quabelia.core.mvp.BaseApplication
// BaseApplication is Java: its static field Companion is reached through this alias, since the
// plain name BaseApplication.Companion resolves to the nested class
import tech.quabelia.core.mvp.BaseApplication.Companion as BaseApplicationCompanion
import tech.quabelia.core.network.connectionMonitor.ConnectionMonitor
import tech.quabelia.core.network.core.BuildConfigHelper
import tech.quabelia.core.network.core.Interceptors
import tech.quabelia.core.network.webSocketService.WebSocketService

/**
 * The application class. onCreate fills BuildConfigHelper from assets/endpoints.properties, then
 * builds the Dagger component, makes it the base component and injects this object, so the hosts
 * are set before any injected service reads them. It then starts the injected helpers: the app's
 * log (device info, HTTP and network lines), the network monitor, the support chat's restore-id
 * receiver and the clock's synchronization.
 */
class CoreApplication : BaseApplication() {

    @Inject
    lateinit var connectionMonitor: ConnectionMonitor

    @Inject
    lateinit var webSocketService: WebSocketService

    @Inject
    lateinit var freshchatHelper: FreshchatHelper

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var backgroundDetector: BackgroundDetector

    override fun onCreate() {
        super.onCreate()
        loadEndpoints()
        val component = DaggerCoreComponent.builder().coreModule(CoreModule(this)).build()
        BaseApplicationCompanion.baseComponent = component
        component.inject(this)
        // The socket counts as connected only while the monitor reports a network (WebSocketService.isConnected).
        webSocketService.connectionMonitor = connectionMonitor
        registerActivityLifecycleCallbacks(backgroundDetector)
        logger.setDeviceInfo(DeviceInfo(BuildConfigHelper.INSTANCE.buildVersion, BuildConfigHelper.INSTANCE.buildNumber))
        logger.enableLogging()
        Interceptors.logger = logger
        connectionMonitor.addLogger(logger::insertConnectionLog)
        connectionMonitor.registerForConnectivityChanges(this)
        freshchatHelper.registerFreshchatBroadcast()
        dateFormatter.synchronizeTrueTime()
    }

    private fun loadEndpoints() {
        val settings = Properties()
        assets.open(ENDPOINTS_FILE).use { settings.load(it) }
        BuildConfigHelper.INSTANCE.apply {
            authApiEndpoint = settings.getProperty("auth.api")
            appApiEndpoint = settings.getProperty("app.api")
            wsHostEndpoint = settings.getProperty("ws.host")
            graphHopperApi = settings.getProperty("graphhopper.api")
            graphHopperUser = settings.getProperty("graphhopper.user")
            graphHopperPassword = settings.getProperty("graphhopper.password")
            mapboxLightStyle = settings.getProperty("mapbox.style.light")
            mapboxDarkStyle = settings.getProperty("mapbox.style.dark")
            shareLink = settings.getProperty("share.link")
            siteUrl = settings.getProperty("site.url")
            freshchatAppId = settings.getProperty("freshchat.app.id")
            freshchatAppKey = settings.getProperty("freshchat.app.key")
            freshchatAppDomain = settings.getProperty("freshchat.app.domain")
            defaultCenter = settings.getProperty("default.center")
            buildVersion = settings.getProperty("build.version")
            buildNumber = settings.getProperty("build.number").toInt()
        }
    }

    companion object {
        private const val ENDPOINTS_FILE = "endpoints.properties"

        /**
         * The component stored in BaseApplication; null until onCreate has built it.
         */
        val baseComponent: BaseComponent?
            get() = BaseApplicationCompanion.baseComponent
    }
}

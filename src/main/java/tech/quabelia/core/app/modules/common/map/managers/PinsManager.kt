/*
 * Creates and moves point annotations on a map through the given PointAnnotationManager: one
 * driver pin plus pickup, stop and destination pins. Every pin comes from createSymbol, which
 * calls symbolManager.create, and is recorded in routePointMapSymbols. The driver pin is also held
 * in driverMapSymbol so later calls move it in place instead of adding another. updateDriverMarker
 * moves it either through MapboxUtils animation or by a direct jump. delete only forgets these
 * references and makes no call to the annotation manager.
 */
package tech.quabelia.core.app.modules.common.map.managers

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import javax.inject.Inject
import tech.quabelia.core.app.modules.common.map.entity.Location
import tech.quabelia.core.app.modules.common.map.mapbox.IconsSet
import tech.quabelia.core.app.modules.common.map.mapbox.MapboxUtils
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.network.entity.routing.RoutePointInfo
import tech.quabelia.core.network.entity.routing.RoutePointType
import tech.quabelia.core.network.entity.tracking.TrackingLocation

class PinsManager(private val symbolManager: PointAnnotationManager) {

    /**
     * Null until addOrUpdateDriverPin gets a CAR point; updateDriverMarker does nothing while it
     * is null.
     */
    private var driverMapSymbol: PointAnnotation? = null

    /**
     * Pins in creation order, including the driver pin when addOrUpdateDriverPin created it;
     * getFirstPoint reads item 0.
     */
    private val routePointMapSymbols: MutableList<PointAnnotation> = mutableListOf()

    /**
     * Icon scale for STOP pins; every other type uses 1.0.
     */
    private val stopIconSize = 0.75

    init {
        DependencyInjection.coreComponent.inject(this)
    }

    @Inject
    lateinit var mapboxUtils: MapboxUtils

    @Inject
    lateinit var iconsSet: IconsSet

    /**
     * Non-CAR points are ignored. The first CAR call creates and records the pin; later calls only
     * move it, passing lng before lat as Point.fromLngLat expects.
     */
    fun addOrUpdateDriverPin(routePointInfo: RoutePointInfo) {
        if (routePointInfo.routePointType == RoutePointType.CAR) {
            if (driverMapSymbol == null) {
                driverMapSymbol = createSymbol(routePointInfo)
                driverMapSymbol?.let {
                    routePointMapSymbols.add(it)
                    symbolManager.update(it)
                }
            } else {
                driverMapSymbol?.point = Point.fromLngLat(routePointInfo.lng, routePointInfo.lat)
                driverMapSymbol?.let(symbolManager::update)
            }
        }
    }

    fun delete() {
        driverMapSymbol = null
        routePointMapSymbols.clear()
    }

    /**
     * The earliest added pin, which is the driver only if addOrUpdateDriverPin ran before any
     * marker setup; null when the list is empty.
     */
    fun getFirstPoint() = routePointMapSymbols.firstOrNull()?.point

    fun setupClientMarker(routePointInfo: RoutePointInfo) {
        // Differs from setupRoutePointMarker only in taking its icon from setupPinIcon; CAR and
        // any other type add nothing.
        val pinIcon = iconsSet.setupPinIcon(routePointInfo)

        val mapSymbol = when (routePointInfo.routePointType) {
            RoutePointType.PICKUP -> createSymbol(
                Location(routePointInfo.lat, routePointInfo.lng),
                pinIcon
            )
            RoutePointType.STOP -> createSymbol(
                Location(routePointInfo.lat, routePointInfo.lng),
                pinIcon,
                stopIconSize
            )
            RoutePointType.DESTINATION -> createSymbol(
                Location(routePointInfo.lat, routePointInfo.lng),
                pinIcon
            )
            else -> null
        }

        mapSymbol?.let {
            routePointMapSymbols.add(it)
            symbolManager.update(it)
        }
    }

    fun setupRoutePointMarker(routePointInfo: RoutePointInfo) {
        // Same type-to-pin mapping as setupClientMarker, but the icon comes from
        // setupDriverPinIcon.
        val pinIcon = iconsSet.setupDriverPinIcon(routePointInfo)

        val mapSymbol = when (routePointInfo.routePointType) {
            RoutePointType.PICKUP -> createSymbol(
                Location(routePointInfo.lat, routePointInfo.lng),
                pinIcon
            )
            RoutePointType.STOP -> createSymbol(
                Location(routePointInfo.lat, routePointInfo.lng),
                pinIcon,
                stopIconSize
            )
            RoutePointType.DESTINATION -> createSymbol(
                Location(routePointInfo.lat, routePointInfo.lng),
                pinIcon
            )
            else -> null
        }

        mapSymbol?.let {
            routePointMapSymbols.add(it)
            symbolManager.update(it)
        }
    }

    /**
     * With animate, MapboxUtils moves the pin using position.direction and the annotation is
     * updated from its callback; otherwise the pin jumps to the new point and is updated once.
     */
    fun updateDriverMarker(position: TrackingLocation, animate: Boolean) {
        val point = Point.fromLngLat(position.longitude, position.latitude)

        // if there is a driver symbol, move it
        driverMapSymbol?.let {
            if (animate)
                mapboxUtils.animateMarker(it, point, position.direction) {
                    symbolManager.update(it)
                }
            else { // change the position of the car symbol depending on where the driver is
                it.point = Point.fromLngLat(
                    position.longitude,
                    position.latitude
                )
                symbolManager.update(it)
            }
        }
    }

    /**
     * The icon comes from setupPinIcon for every type, CAR included; the scale is 0.75 for STOP
     * and 1.0 otherwise.
     */
    private fun createSymbol(point: RoutePointInfo): PointAnnotation {
        return createSymbol(
            Location(point.lat, point.lng),
            iconsSet.setupPinIcon(point),
            if (point.routePointType == RoutePointType.STOP) stopIconSize else 1.0
        )
    }

    /**
     * Defaults give the car icon at full size; symbolManager.create adds the annotation to the map
     * at once.
     */
    private fun createSymbol(
        location: Location,
        iconImage: String = iconsSet.iconCar,
        scale: Double = 1.0
    ): PointAnnotation {
        val options = PointAnnotationOptions()
            .withPoint(
                Point.fromLngLat(
                    location.longitude,
                    location.latitude
                )
            )
            .withIconImage(iconImage)
            .withIconSize(scale)

        return symbolManager.create(options)
    }
}

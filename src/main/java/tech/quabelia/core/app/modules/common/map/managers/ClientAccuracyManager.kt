/*
 * Draws the user's position on a Mapbox map view as an icon plus a translucent circle in the
 * warning colour whose radius is the reported accuracy. updateUserPosition creates both
 * annotations on first use and later moves the existing ones, rebuilding the circle polygon each
 * time, then passes them to their managers. deleteAll empties both managers and drops the
 * references, so the next update recreates the annotations. The icon set is injected at the start
 * of init and read by createUserSymbol.
 */
package tech.quabelia.core.app.modules.common.map.managers

import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfConversion

import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.colorRGB
import tech.quabelia.core.app.modules.common.map.mapbox.IconsSet
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.network.entity.tracking.TrackingLocation
import javax.inject.Inject


class ClientAccuracyManager(mapView: MapView) {

    @Inject
    lateinit var iconsSet: IconsSet

    private val polygonAnnotationManager: PolygonAnnotationManager
    private val pointAnnotationManager: PointAnnotationManager

    /**
     * Null until the first updateUserPosition and again after deleteAll; updateUserPosition uses
     * null to decide between creating and moving.
     */
    private var userMapAccuracySymbol: PolygonAnnotation? = null
    private var userMapSymbol: PointAnnotation? = null

    private val fillColor: String

    init {
        DependencyInjection.coreComponent.inject(this)

        val context = mapView.context
        // Resolved once here; later circles reuse this colour.
        fillColor = context.colorRGB(R.color.warning)
        polygonAnnotationManager = mapView.annotations.createPolygonAnnotationManager()
        pointAnnotationManager = mapView.annotations.createPointAnnotationManager()
    }

    private fun createFillSymbol(position: Point, accuracy: Double?): PolygonAnnotation {
        return polygonAnnotationManager.create(
            PolygonAnnotationOptions()
                .withGeometry(
                    getCircleFromPosition(
                        position,
                        accuracy
                    )
                )
                .withFillColor(fillColor)
                .withFillOpacity(0.1)
        )
    }

    private fun createUserSymbol(position: Point): PointAnnotation {
        return pointAnnotationManager.create(
            PointAnnotationOptions()
                .withPoint(position)
                .withIconImage(iconsSet.iconUserPosition)
        )
    }

    // Approximates a circle of the given radius in metres as a closed 64-sided polygon
    private fun getCircleFromPosition(position: Point, accuracy: Double?): Polygon {
        // A null accuracy gives radius 0, so all 64 vertices fall on the centre point.
        val distance = accuracy ?: 0.0
        val coordinates: MutableList<Point> = ArrayList()
        val numberOfSides = 64
        val center = position

        // The trigonometry works in radians; each vertex is converted back to degrees when its
        // Point is built.
        val centerLngRadians = TurfConversion.degreesToRadians(center.longitude())
        val centerLatRadians = TurfConversion.degreesToRadians(center.latitude())
        var i = 0
        var degree: Double
        // Used below as an angular distance in radians.
        val distanceRadians = TurfConversion.lengthToRadians(distance, TurfConstants.UNIT_METRES)
        while (i < numberOfSides) {
            // Vertices step 360 / 64 = 5.625 degrees clockwise from north; for example i = 16
            // gives 90 degrees, due east.
            degree = i * 360.0 / numberOfSides
            val degreeRadians = TurfConversion.degreesToRadians(degree)
            // Spherical destination-point formula: the latitude reached by travelling
            // distanceRadians from the centre along bearing degreeRadians.
            val pointLatitude = Math.asin(
                Math.sin(centerLatRadians) * Math.cos(distanceRadians) + Math.cos(centerLatRadians) * Math.sin(
                    distanceRadians
                ) * Math.cos(degreeRadians)
            )
            // The same formula gives the longitude offset, which is added to the centre longitude.
            val pointLongitude = centerLngRadians + Math.atan2(
                (Math.sin(degreeRadians) * Math.sin(distanceRadians) * Math.cos(centerLatRadians)),
                (Math.cos(distanceRadians) - Math.sin(centerLatRadians) * Math.sin(pointLatitude))
            )
            // Each radian value is taken modulo 2π and then multiplied by 180/π to give degrees.
            coordinates.add(
                Point.fromLngLat(
                    pointLongitude % (2 * Math.PI) * 180 / Math.PI,
                    pointLatitude % (2 * Math.PI) * 180 / Math.PI
                )
            )
            i++
        }

        // Repeating the first vertex closes the ring, which a GeoJSON polygon ring requires. With
        // 64 sides the list is never empty, so this branch always runs.
        if (coordinates.size > 0) {
            coordinates.add(coordinates[0])
        }

        // A single outer ring with no holes.
        val circleGeoJSON: MutableList<List<Point>> = ArrayList()
        circleGeoJSON.add(coordinates)
        return Polygon.fromLngLats(circleGeoJSON)
    }

    /**
     * Clearing the references makes the next updateUserPosition create fresh annotations instead
     * of changing deleted ones.
     */
    fun deleteAll() {
        polygonAnnotationManager.deleteAll()
        pointAnnotationManager.deleteAll()

        userMapAccuracySymbol = null
        userMapSymbol = null
    }

    fun updateUserPosition(userPosition: TrackingLocation) {
        val position = Point.fromLngLat(userPosition.longitude, userPosition.latitude)
        // Accuracy may be null, which getCircleFromPosition treats as a zero radius in metres.
        val accuracy = userPosition.accuracy?.toDouble()

        // The first call creates the circle; later calls replace the geometry of the existing
        // annotation instead of adding another one.
        when (userMapAccuracySymbol) {
            null -> {
                userMapAccuracySymbol =
                    createFillSymbol(position, accuracy)
            }

            else -> {
                userMapAccuracySymbol?.let {
                    it.geometry = getCircleFromPosition(
                        position,
                        accuracy
                    )
                }
            }
        }

        when (userMapSymbol) {
            null -> {
                userMapSymbol = createUserSymbol(position)
            }

            else -> {
                userMapSymbol?.let { it.geometry = position }
            }
        }

        // Setting geometry only changes the annotation object; update passes it to its manager so
        // the map redraws it. These calls also run straight after a create.
        userMapAccuracySymbol?.let { polygonAnnotationManager.update(it) }
        userMapSymbol?.let { pointAnnotationManager.update(it) }
    }
}

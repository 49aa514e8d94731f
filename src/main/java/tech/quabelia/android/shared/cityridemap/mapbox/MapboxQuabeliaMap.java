/*
 * Draws a ride on a Mapbox-backed map fragment: a car marker, route point markers, and a route
 * line built from a routing-service response, and it moves the camera to fit them. showRoute runs
 * clearMap, then addCarSymbol, then addRouteSymbols. The route request then completes
 * asynchronously in RouteResultHandler, which decodes the polyline into routePoints and calls
 * updateRouteLine. When animation is on, animateNextSegment steps through routePoints using
 * animatedSegmentIndex. The methods share state: routePoints, symbols, carSymbol, routeLine,
 * animator and currentBearing. clearMap resets all of it, and the lifecycle callbacks cancel the
 * stored animator.
 */
package tech.quabelia.android.shared.cityridemap.mapbox;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.location.Location;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import tech.quabelia.shared.entity.routing.QueryRoutePoint;
import tech.quabelia.shared.entity.routing.RoutePath;
import tech.quabelia.shared.entity.routing.RoutePointInfo;
import tech.quabelia.shared.entity.routing.RoutePointType;
import tech.quabelia.shared.entity.tracking.TrackingLocation;
import tech.quabelia.shared.routingService.RoutingServiceManager;

import unnamed.AndroidUtils;
import unnamed.CameraUpdate;
import unnamed.CameraUpdateFactory;
import unnamed.CarAnimationCallback;
import unnamed.CarPositionUpdateListener;
import unnamed.CarRotationUpdateListener;
import unnamed.CarSymbol;
import unnamed.CarSymbolOptions;
import unnamed.Callback0;
import unnamed.Callback1;
import unnamed.CollectionHelpers;
import unnamed.ColorAttr;
import unnamed.FunctionBase;
import unnamed.GeoMath;
import unnamed.GeoPoint;
import unnamed.IllegalSizeException;
import unnamed.KotlinHelpers;
import unnamed.LazyLocationHelper;
import unnamed.LocationHelper;
import unnamed.MapCameraController;
import unnamed.MapListener;
import unnamed.MapMath;
import unnamed.MapOverlayHost;
import unnamed.MapSymbol;
import unnamed.MapboxViewListener;
import unnamed.PointDistancePair;
import unnamed.PointEvaluator;
import unnamed.RouteErrorHandler;
import unnamed.RouteHelper;
import unnamed.RouteLine;
import unnamed.RouteLineOptions;
import unnamed.RouteOverlay;
import unnamed.RoutePointLabel;
import unnamed.RouteProgressObserver;
import unnamed.RouteSubscription;
import unnamed.RxAction;
import unnamed.RxConsumer;
import unnamed.RxConsumers;
import unnamed.RxSingle;
import unnamed.RxSingleCreate;
import unnamed.SchedulerConstants;
import unnamed.SchedulersHolder;
import unnamed.SegmentAnimatorListener;
import unnamed.SegmentAnimatorUpdateListener;
import unnamed.SymbolManager;
import unnamed.VoidResult;

public final class MapboxQuabeliaMap extends MapboxBaseFragment implements MapboxViewListener {
    public static final int NONE = 0;
    /**
     * The segment animator from animateNextSegment. The rotation and position animators started by
     * updateCarPosition are never assigned here, so the cancel calls in clearMap and the lifecycle
     * callbacks do not reach them.
     */
    public Animator animator;
    /**
     * Index in routePoints of the start point of the next segment to animate. clearMap resets it
     * to 0, and animateNextSegment stops once it equals routePoints.size() - 1.
     */
    public int animatedSegmentIndex;
    /**
     * Created once by addCarSymbol and then only moved. clearMap nulls it so the next showRoute
     * creates a new marker instead of updating a deleted one.
     */
    public CarSymbol carSymbol;
    /**
     * Set by moveCamera before normalization, so it can lie outside [0, 360). addRouteSymbols
     * truncates it to int and sends it with the route request.
     */
    public double currentBearing;
    /**
     * Last value given to setPadding. fitBounds adds it to its 200 px base bottom padding.
     */
    public double bottomPadding;
    /**
     * Handed over by the routing service through RouteSubscriptionHandler. cancelRouteSubscription
     * disposes it.
     */
    public RouteSubscription routeSubscription;
    /**
     * Null until the first updateRouteLine call creates the line. Later calls only replace its
     * geometry.
     */
    public RouteLine routeLine;
    public final MapListener mapListener;
    public final RouteHelper routeHelper;
    /**
     * Zoom used by moveCamera whenever the caller passes a null zoom.
     */
    public final double defaultZoom;
    /**
     * Read only by fetchRouteFromPosition, as half of the fallback distance (2 × 50 = 100 m)
     * reported when there are no route points.
     */
    public final double routeSearchRadius;
    /**
     * Camera moves of at most this many metres (2) keep the camera's current bearing in
     * moveCamera.
     */
    public final int bearingToleranceMeters;
    /**
     * Icon size for markers that addRoutePointSymbol creates in its ordinal 1 branch; the other
     * drawn markers use 1.0.
     */
    public final float stopIconScale;
    public final RoutingServiceManager routingServiceManager;
    /**
     * Every marker this class creates is added here so that clearMap can delete it.
     * fitCameraToRoute uses the first element as its fallback camera target.
     */
    public final List<CarSymbol> symbols;
    public final List<RouteOverlay> overlays;
    /**
     * Lazy because requireContext throws while the fragment is not attached, which is the case
     * when the constructor runs. The helper is first built inside moveToCurrentLocation.
     */
    public final LazyLocationHelper locationHelper;
    /**
     * Points decoded from the latest route polyline, in route order. Camera fitting, line drawing,
     * segment animation and closest-point search all read them.
     */
    public List<GeoPoint> routePoints;
    public List<GeoPoint> auxiliaryPoints;

    /**
     * The listener may be null. Every use of mapListener is null-checked, so a listener-less map
     * still draws but reports nothing.
     */
    public MapboxQuabeliaMap(MapListener mapListener) {
        super(mapListener);
        this.mapListener = mapListener;
        routeHelper = new RouteHelper();
        defaultZoom = 17.0;
        routeSearchRadius = 50.0;
        bearingToleranceMeters = 2;
        stopIconScale = 0.75F;
        routingServiceManager = new RoutingServiceManager(null, 1, null);
        symbols = new ArrayList<>();
        new ArrayList<>();
        overlays = new ArrayList<>();
        // Deferred factory for the location helper. Its invoke runs on the first getValue call,
        // when the fragment has a context.
        final class LocationHelperProvider extends FunctionBase implements Callback0 {
            @Override
            public Object invoke() {
                Context requireContext = MapboxQuabeliaMap.this.requireContext();
                return new LocationHelper(requireContext);
            }

            LocationHelperProvider() {
                super(0);
            }
        }
        locationHelper = KotlinHelpers.lazy(new LocationHelperProvider());
        routePoints = new ArrayList<>();
        auxiliaryPoints = new ArrayList<>();
    }

    /**
     * A public no-arg constructor lets the framework recreate the fragment. The map built this way
     * has no listener, so onMapSetup and the route-distance callback do nothing.
     */
    public MapboxQuabeliaMap() {
        this(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onMapReady() {
    }

    @Override
    public void onMapSetup() {
        MapListener mapListener = this.mapListener;
        if (mapListener != null) {
            mapListener.onMapAttached(this);
        }
    }

    @Override
    public void clearMap() {
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        SymbolManager symbolManager = markerManager;
        if (symbolManager != null) {
            for (MapSymbol symbol : symbols) {
                symbolManager.annotationManager.delete(symbol.getId());
            }
            symbolManager.clear();
        }
        SymbolManager symbolManager1 = markerManager;
        if (symbolManager1 != null) {
            symbolManager1.deleteAll();
        }
        // Nulling these makes addCarSymbol and updateRouteLine create fresh annotations instead of
        // updating ones that deleteAll just removed.
        carSymbol = null;
        routeLine = null;
        SymbolManager symbolManager2 = lineManager;
        if (symbolManager2 != null) {
            symbolManager2.deleteAll();
        }
        auxiliaryPoints.clear();
        routePoints.clear();
        symbols.clear();
        // The next animated route then starts from its first point.
        animatedSegmentIndex = 0;
        for (RouteOverlay overlay : overlays) {
            MapOverlayHost mapOverlayHost = this.clusterManager;
            // An overlay is detached only when the host exists, its container is not destroyed,
            // and it still holds that overlay. Either way, the list is emptied afterwards.
            if (mapOverlayHost != null && !mapOverlayHost.container.destroyed && mapOverlayHost.overlays.contains(overlay)) {
                FrameLayout frameLayout = mapOverlayHost.container;
                Objects.requireNonNull(overlay);
                frameLayout.removeView(null);
                mapOverlayHost.overlays.remove(overlay);
            }
        }
        overlays.clear();
    }

    @Override
    public void cancelRouteSubscription() {
        RouteSubscription routeSubscription = this.routeSubscription;
        if (routeSubscription != null) {
            routeSubscription.dispose();
        }
        this.routeSubscription = null;
    }

    @Override
    public void moveCamera(GeoPoint geoPoint, Double zoom, Double bearing, boolean animated) {
        MapCameraController mapboxMap = this.mapboxMap;
        double newBearing;
        if (mapboxMap != null) {
            CameraPosition cameraPosition = mapboxMap.getCameraPosition();
            if (cameraPosition != null) {
                LatLng target = cameraPosition.target;
                if (target != null) {
                    MapCameraController mapboxMap2 = this.mapboxMap;
                    CameraPosition cameraPosition2;
                    if (mapboxMap2 != null && (cameraPosition2 = mapboxMap2.getCameraPosition()) != null) {
                        // Starts from the camera's present bearing. For example, a move of 1.5 m
                        // keeps this value and ignores the requested bearing.
                        newBearing = cameraPosition2.bearing;
                    } else {
                        newBearing = 0.0;
                    }
                    // Keep the current bearing unless the camera moves farther than the tolerance
                    if (!(MapMath.distanceMeters(target.getLatitude(), target.getLongitude(), geoPoint.latitude, geoPoint.longitude) <= bearingToleranceMeters)) {
                        // Moves farther than 2 m, for example 10 m, take the requested bearing, or
                        // 0 if it is null.
                        newBearing = bearing == null ? 0.0 : bearing.doubleValue();
                    }
                } else {
                    newBearing = bearing == null ? 0.0 : bearing.doubleValue();
                }
            } else {
                newBearing = bearing == null ? 0.0 : bearing.doubleValue();
            }
        } else {
            newBearing = bearing == null ? 0.0 : bearing.doubleValue();
        }
        // Stored before normalization, so a requested bearing of -90 stays -90 here even though
        // the camera receives 270.
        currentBearing = newBearing;
        LatLng latLng = new LatLng(geoPoint.latitude, geoPoint.longitude);
        // A null zoom falls back to defaultZoom, 17.
        double newZoom = zoom == null ? defaultZoom : zoom.doubleValue();
        // Bring the bearing into the range [0, 360)
        double normalizedBearing;
        // Examples: 725 becomes 365 and then 5; -90 becomes 270 through the second loop.
        for (normalizedBearing = currentBearing; normalizedBearing >= 360.0; normalizedBearing -= 360.0) {}
        for (; normalizedBearing < 0.0; normalizedBearing += 360.0) {}
        CameraUpdate newCameraPosition = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, newZoom, -1.0d, normalizedBearing, (double[]) null));
        if (animated) {
            MapCameraController mapCameraController = this.mapboxMap;
            if (mapCameraController != null) {
                // Any running camera animation is stopped first so that it does not compete with
                // the new one.
                mapCameraController.stopAnimation();
                mapCameraController.animator.animate(mapCameraController, newCameraPosition, null);
            }
        } else {
            MapCameraController mapCameraController2 = this.mapboxMap;
            if (mapCameraController2 != null) {
                mapCameraController2.moveCamera(newCameraPosition);
            }
        }
    }

    @Override
    public void updateCarPosition(TrackingLocation trackingLocation, boolean animated) {
        LatLng latLng = new LatLng(trackingLocation.getLatitude(), trackingLocation.getLongitude());
        CarSymbol carSymbol = this.carSymbol;
        if (carSymbol != null) {
            if (animated) {
                Float f;
                Double direction = trackingLocation.getDirection();
                if (direction == null) {
                    f = null;
                } else {
                    f = (float) direction.doubleValue();
                }
                final class SymbolAnimationListener extends FunctionBase implements Callback0 {
                    @Override
                    public Object invoke() {
                        SymbolManager symbolManager = MapboxQuabeliaMap.this.markerManager;
                        if (symbolManager != null) {
                            symbolManager.update(carSymbol);
                        }
                        return VoidResult.INSTANCE;
                    }

                    SymbolAnimationListener() {
                        super(0);
                    }
                }
                SymbolAnimationListener symbolAnimationListener = new SymbolAnimationListener();
                // A missing direction rotates the icon to 0.
                float floatValue = f == null ? 0.0f : f.floatValue();
                CarAnimationCallback carAnimationCallback = new CarAnimationCallback(symbolAnimationListener);
                // addCarSymbol seeds icon-rotate with 0 so this read has a start value. Values are
                // interpolated numerically, so going from 350 to 10 passes through 180 rather than
                // through 0.
                Float startRotation = carSymbol.properties.get("icon-rotate").getAsFloat();
                ValueAnimator ofFloat = ValueAnimator.ofFloat(startRotation, floatValue);
                ofFloat.addUpdateListener(new CarRotationUpdateListener(carSymbol, carAnimationCallback));
                ofFloat.setInterpolator(new LinearInterpolator());
                ofFloat.setDuration(300L);
                ofFloat.start();
                // Interpolates from the marker's current position to the new fix. Each frame calls
                // symbolAnimationListener, which pushes the marker through markerManager.update.
                ValueAnimator ofObject = ValueAnimator.ofObject(MapMath.POINT_EVALUATOR, carSymbol.getLatLng(), latLng);
                ofObject.setDuration(2000L);
                ofObject.addUpdateListener(new CarPositionUpdateListener(carSymbol, symbolAnimationListener));
                ofObject.setInterpolator(new LinearInterpolator());
                ofObject.start();
            } else {
                // Only the position changes on this path; icon-rotate keeps its last value.
                carSymbol.geometry = Point.fromLngLat(trackingLocation.getLongitude(), trackingLocation.getLatitude());
                SymbolManager symbolManager = markerManager;
                if (symbolManager != null) {
                    symbolManager.update(carSymbol);
                }
            }
        }
    }

    @Override
    public void fitCameraToRoute() {
        if (routePoints.isEmpty() || routePoints.size() == 1) {
            CarSymbol carSymbol = CollectionHelpers.firstOrNull(symbols);
            if (carSymbol != null) {
                LatLng latLng = carSymbol.getLatLng();
                GeoPoint geoPoint = new GeoPoint(latLng.getLatitude(), latLng.getLongitude());
                MapCameraController mapboxMap = this.mapboxMap;
                Double zoom;
                CameraPosition cameraPosition;
                if (mapboxMap != null && (cameraPosition = mapboxMap.getCameraPosition()) != null) {
                    zoom = cameraPosition.zoom;
                } else {
                    zoom = null;
                }
                AndroidUtils.moveCameraWithDefaults(this, geoPoint, zoom, null, false, 12, null);
            }
            return;
        }
        if (!routePoints.isEmpty()) {
            fitBounds(routePoints);
        }
    }

    @Override
    public void showRoute(List<RoutePointInfo> list, boolean animated) {
        clearMap();
        addCarSymbol(list);
        addRouteSymbols(list, animated);
    }

    @Override
    public void moveToCurrentLocation(final boolean animation, final Double bearing) {
        final class LocationUpdateCallback extends FunctionBase implements Callback1 {
            @Override
            public Object invoke(Object o) {
                Location location = (Location) o;
                GeoPoint geoPoint = new GeoPoint(location.getLatitude(), location.getLongitude());
                AndroidUtils.moveCameraWithDefaults(MapboxQuabeliaMap.this, geoPoint, null, bearing, animation, 2, null);
                return VoidResult.INSTANCE;
            }

            LocationUpdateCallback() {
                super(1);
            }
        }
        ((LocationHelper) locationHelper.getValue()).requestLocation(new LocationUpdateCallback());
    }

    @Override
    public void fetchRouteFromPosition(List<RoutePointInfo> list, TrackingLocation trackingLocation) {
        Collection<GeoPoint> collection = routePoints;
        // Drops a trailing stop point first so it cannot be chosen as the closest point.
        if (!(collection == null || collection.isEmpty()) && CollectionHelpers.last(routePoints).isStop) {
            CollectionHelpers.removeLast(routePoints);
        }
        List<GeoPoint> points = routePoints;
        double searchRadius = this.routeSearchRadius;
        PointDistancePair closest;
        if (points.isEmpty()) {
            // With no route points, the pair holds (0, 0) and 2 × routeSearchRadius, which is 100
            // m.
            closest = new PointDistancePair<>(new GeoPoint(0.0, 0.0), 2 * searchRadius);
        } else {
            GeoPoint closestPoint = points.get(0);
            // Starting at infinity means the first point always wins the first comparison. The
            // strict comparison below keeps the earlier point when two distances tie.
            double minDistance = Double.POSITIVE_INFINITY;
            for (GeoPoint point : points) {
                double latitude = trackingLocation.getLatitude();
                double longitude = trackingLocation.getLongitude();
                double pointLatitude = point.latitude;
                double pointLongitude = point.longitude;
                // Haversine distance between the position and the route point
                double deltaLatitude = GeoMath.toRadians(pointLatitude - latitude);
                double deltaLongitude = GeoMath.toRadians(pointLongitude - longitude);
                double latitudeRadians = GeoMath.toRadians(latitude);
                double pointLatitudeRadians = GeoMath.toRadians(pointLatitude);
                double two = 2;
                double sinLatitude = Math.pow(Math.sin(deltaLatitude / two), 2.0);
                double sinLongitude = Math.pow(Math.sin(deltaLongitude / two), 2.0);
                double partial = Math.cos(latitudeRadians) * sinLongitude;
                double haversine = Math.cos(pointLatitudeRadians) * partial + sinLatitude;
                // The central angle is 2·atan2(√a, √(1−a)). For a latitude difference of 0.001°
                // alone, the angle is about 1.745e-5 rad, and the distance is the Earth radius
                // times that.
                double angle = Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine)) * two;
                double distance = GeoMath.EARTH_RADIUS.get("meters").doubleValue() * angle;
                if (distance < minDistance) {
                    minDistance = distance;
                    closestPoint = point;
                }
            }
            int index = points.indexOf(closestPoint);
            closest = new PointDistancePair<>(points.get(index), minDistance);
        }
        // The closest point is computed synchronously above. The single only delivers it,
        // subscribing on the io scheduler and observing on MAIN, so both handlers run on the main
        // scheduler.
        RxSingle single = new RxSingleCreate<>(closest).subscribeOn(SchedulersHolder.io()).observeOn(SchedulerConstants.MAIN);
        RouteProgressObserver routeProgressObserver = new RouteProgressObserver(this, list, trackingLocation);
        RxConsumer<Object> emptyConsumer = RxConsumers.EMPTY_CONSUMER;
        RxAction emptyAction = RxConsumers.EMPTY_ACTION;
        // The first doOnEach puts RouteProgressObserver in its first slot and the second puts
        // RouteErrorHandler in its second slot; the remaining slots get no-op consumers and
        // actions.
        single.doOnEach(routeProgressObserver, emptyConsumer, emptyAction, emptyAction)
                .doOnEach(emptyConsumer, new RouteErrorHandler(this), emptyAction, emptyAction)
                .subscribe();
    }

    /**
     * The first call creates the line, coloured by theme and 5 px wide. Later calls replace the
     * existing line's geometry with all of routePoints. When animated, the animation chain starts
     * afterwards.
     */
    public final void updateRouteLine(boolean animated) {
        RouteLine routeLine = this.routeLine;
        if (routeLine == null) {
            SymbolManager symbolManager = lineManager;
            if (symbolManager != null) {
                // Removes any older lines so that only the one created below is shown.
                symbolManager.deleteAll();
            }
            Context requireContext = requireContext();
            SymbolManager symbolManager2 = lineManager;
            List<GeoPoint> list = routePoints;
            RouteLineOptions routeLineOptions = new RouteLineOptions();
            routeLineOptions.color = AndroidUtils.isDarkTheme(requireContext) ? AndroidUtils.getColor(requireContext, ColorAttr.mapRouteDriverColor) : AndroidUtils.getColor(requireContext, ColorAttr.mapRouteLineColor);
            routeLineOptions.width = 5.0f;
            ArrayList<LatLng> arrayList = new ArrayList<>();
            if (animated) {
                // An animated line starts with just the first route point, which requires
                // routePoints to be non-empty; get(0) throws on an empty list.
                arrayList.add(new LatLng(list.get(0).latitude, list.get(0).longitude));
            } else {
                for (GeoPoint geoPoint2 : list) {
                    arrayList.add(new LatLng(geoPoint2.latitude, geoPoint2.longitude));
                }
            }
            ArrayList<Point> arrayList2 = new ArrayList<>();
            for (LatLng latLng : arrayList) {
                arrayList2.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
            }
            routeLineOptions.geometry = LineString.fromLngLats(arrayList2);
            // With no lineManager, routeLine stays null, and the next call takes this create
            // branch again.
            routeLine = symbolManager2 == null ? null : (RouteLine) symbolManager2.create(routeLineOptions);
        } else {
            SymbolManager symbolManager3 = lineManager;
            List<GeoPoint> list2 = routePoints;
            if (routeLine != null) {
                ArrayList<Point> arrayList3 = new ArrayList<>();
                for (GeoPoint geoPoint3 : list2) {
                    arrayList3.add(Point.fromLngLat(geoPoint3.longitude, geoPoint3.latitude));
                }
                routeLine.geometry = LineString.fromLngLats(arrayList3);
                if (symbolManager3 != null) {
                    symbolManager3.update(routeLine);
                }
            }
        }
        // Stored so that later calls take the update branch instead of creating another line.
        this.routeLine = routeLine;
        if (animated) {
            animateNextSegment();
        }
    }

    /**
     * Animates one segment, from point i to point i+1, over 10 ms. It passes this map to the
     * listeners and then advances the index. With 3 points, the calls animate 0→1 and 1→2; the
     * third call sees index 2 equal to the last index and returns.
     */
    public final void animateNextSegment() {
        int lastIndex = routePoints.size() - 1;
        int index = animatedSegmentIndex;
        if (lastIndex == index) {
            return;
        }
        GeoPoint geoPoint = routePoints.get(index);
        GeoPoint geoPoint2 = routePoints.get(animatedSegmentIndex + 1);
        ValueAnimator ofObject = ValueAnimator.ofObject(new PointEvaluator(), geoPoint, geoPoint2);
        ofObject.setDuration(10L);
        ofObject.setInterpolator(new LinearInterpolator());
        ofObject.addListener(new SegmentAnimatorListener(this));
        ofObject.addUpdateListener(new SegmentAnimatorUpdateListener(this));
        // Kept so that clearMap and the lifecycle callbacks can cancel it.
        this.animator = ofObject;
        if (ofObject != null) {
            ofObject.start();
        }
        animatedSegmentIndex++;
    }

    @Override
    public GeoPoint getCenter() {
        MapCameraController mapboxMap = this.mapboxMap;
        if (mapboxMap != null) {
            CameraPosition cameraPosition = mapboxMap.getCameraPosition();
            if (cameraPosition != null) {
                return new GeoPoint(cameraPosition.target.getLatitude(), cameraPosition.target.getLongitude());
            }
        }
        return null;
    }

    /**
     * Uses the first CAR entry in the list, and does nothing if there is none. Without an existing
     * car marker it creates one; otherwise it only moves the existing marker.
     */
    public final void addCarSymbol(List<RoutePointInfo> list) {
        Object obj;
        Iterator<RoutePointInfo> it2 = list.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj = null;
                break;
            }
            obj = it2.next();
            if (((RoutePointInfo) obj).getRoutePointType() == RoutePointType.CAR) {
                break;
            }
        }
        RoutePointInfo routePointInfo = (RoutePointInfo) obj;
        if (routePointInfo != null) {
            if (routePointInfo.getRoutePointType() == RoutePointType.CAR) {
                CarSymbol carSymbol = this.carSymbol;
                if (carSymbol == null) {
                    double lat = routePointInfo.getLat();
                    double lng = routePointInfo.getLng();
                    String str = RoutePointLabel.iconName(routePointInfo);
                    float f = routePointInfo.getRoutePointType() == RoutePointType.STOP ? stopIconScale : 1.0f;
                    SymbolManager symbolManager = markerManager;
                    CarSymbol carSymbol2;
                    if (symbolManager == null) {
                        carSymbol2 = null;
                    } else {
                        CarSymbolOptions carSymbolOptions = new CarSymbolOptions();
                        LatLng latLng = new LatLng(lat, lng);
                        carSymbolOptions.geometry = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
                        carSymbolOptions.iconImage = str;
                        carSymbolOptions.iconSize = f;
                        carSymbol2 = (CarSymbol) symbolManager.create(carSymbolOptions);
                    }
                    CarSymbol newCarSymbol = null;
                    if (carSymbol2 != null) {
                        // Seeds icon-rotate with 0 so that updateCarPosition always has a start
                        // angle to read.
                        carSymbol2.properties.addProperty("icon-rotate", Float.valueOf(0.0f));
                        newCarSymbol = carSymbol2;
                    }
                    this.carSymbol = newCarSymbol;
                    // Nothing is drawn when markerManager is null or create returns null.
                    if (newCarSymbol == null) {
                        return;
                    }
                    // Registered in symbols so that clearMap deletes it and fitCameraToRoute can
                    // centre on it.
                    symbols.add(newCarSymbol);
                    SymbolManager symbolManager2 = markerManager;
                    if (symbolManager2 != null) {
                        symbolManager2.update(this.carSymbol);
                    }
                    return;
                }
                // An existing car marker keeps its icon and rotation; only its position changes.
                carSymbol.geometry = Point.fromLngLat(routePointInfo.getLng(), routePointInfo.getLat());
                SymbolManager symbolManager3 = markerManager;
                if (symbolManager3 != null) {
                    symbolManager3.update(carSymbol);
                }
            }
        }
    }

    /**
     * Sends every route point, the car included, in list order as query points. The heading is
     * currentBearing truncated to int, so 271.9 becomes 271 and -45.5 becomes -45. The callbacks
     * store the subscription and later draw the result.
     */
    public final void addRouteSymbols(List<RoutePointInfo> list, final boolean animated) {
        ArrayList<QueryRoutePoint> arrayList = new ArrayList<>();
        for (RoutePointInfo routePointInfo : list) {
            arrayList.add(new QueryRoutePoint(routePointInfo.getLat(), routePointInfo.getLng()));
        }
        final class RouteResultHandler extends FunctionBase implements Callback1 {
            @Override
            public Object invoke(Object o) {
                RoutePath routePath = (RoutePath) o;
                // Clearing first makes the new route replace the previous points instead of being
                // appended to them.
                MapboxQuabeliaMap.this.routePoints.clear();
                List<GeoPoint> list2 = MapboxQuabeliaMap.this.routePoints;
                // Precision 5 decodes an encoded polyline whose coordinates were scaled by 1e5.
                List<Point> decode = PolylineUtils.decode(routePath.getPolyline(), 5);
                ArrayList<GeoPoint> arrayList2 = new ArrayList<>(KotlinHelpers.collectionSizeOrDefault(decode, 10));
                for (Point point : decode) {
                    arrayList2.add(new GeoPoint(point.latitude(), point.longitude()));
                }
                list2.addAll(arrayList2);
                // The line is drawn before the listener receives the route distance.
                MapboxQuabeliaMap.this.updateRouteLine(animated);
                MapListener mapListener = MapboxQuabeliaMap.this.mapListener;
                if (mapListener != null) {
                    mapListener.onRouteDistance(routePath.getDistanceInMeters());
                }
                return VoidResult.INSTANCE;
            }

            RouteResultHandler() {
                super(1);
            }
        }
        final class RouteSubscriptionHandler extends FunctionBase implements Callback1 {
            @Override
            public Object invoke(Object o) {
                // Kept so that cancelRouteSubscription can dispose the request.
                MapboxQuabeliaMap.this.routeSubscription = (RouteSubscription) o;
                return VoidResult.INSTANCE;
            }

            RouteSubscriptionHandler() {
                super(1);
            }
        }
        routingServiceManager.getRoute(arrayList, (int) currentBearing, new RouteResultHandler(), new RouteSubscriptionHandler());
    }

    @Override
    public void addRoutePointSymbol(RoutePointInfo routePointInfo) {
        CarSymbol carSymbol;
        SymbolManager symbolManager;
        String str = RoutePointLabel.iconName(routePointInfo);
        int ordinal = routePointInfo.getRoutePointType().ordinal();
        if (ordinal == 0 || ordinal == 2) {
            double lat = routePointInfo.getLat();
            double lng = routePointInfo.getLng();
            SymbolManager symbolManager2 = markerManager;
            if (symbolManager2 != null) {
                CarSymbolOptions carSymbolOptions = new CarSymbolOptions();
                LatLng latLng = new LatLng(lat, lng);
                carSymbolOptions.geometry = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
                carSymbolOptions.iconImage = str;
                carSymbolOptions.iconSize = 1.0f;
                carSymbol = (CarSymbol) symbolManager2.create(carSymbolOptions);
            } else {
                carSymbol = null;
            }
        } else if (ordinal == 1) {
            double lat = routePointInfo.getLat();
            double lng = routePointInfo.getLng();
            float scale = this.stopIconScale;
            symbolManager = markerManager;
            if (symbolManager != null) {
                CarSymbolOptions carSymbolOptions = new CarSymbolOptions();
                LatLng latLng = new LatLng(lat, lng);
                carSymbolOptions.geometry = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
                carSymbolOptions.iconImage = str;
                carSymbolOptions.iconSize = scale;
                carSymbol = (CarSymbol) symbolManager.create(carSymbolOptions);
            } else {
                carSymbol = null;
            }
        } else {
            carSymbol = null;
        }
        if (carSymbol != null) {
            symbols.add(carSymbol);
            SymbolManager symbolManager3 = markerManager;
            if (symbolManager3 != null) {
                symbolManager3.update(carSymbol);
            }
        }
    }

    @Override
    public void fitBounds(List<GeoPoint> list) {
        if (list.size() < 2) {
            return;
        }
        ArrayList<LatLng> arrayList = new ArrayList<>();
        for (GeoPoint geoPoint : list) {
            arrayList.add(new LatLng(geoPoint.latitude, geoPoint.longitude));
        }
        if (arrayList.size() < 2) {
            throw new IllegalSizeException(arrayList.size());
        }
        // The latitude seeds are the valid extremes, so any real latitude replaces them.
        double minLatitude = 90.0;
        double minLongitude = Double.MAX_VALUE;
        double maxLatitude = -90.0;
        double maxLongitude = -Double.MAX_VALUE;
        for (LatLng latLng : arrayList) {
            double latitude = latLng.getLatitude();
            double longitude = latLng.getLongitude();
            minLatitude = Math.min(minLatitude, latitude);
            minLongitude = Math.min(minLongitude, longitude);
            maxLatitude = Math.max(maxLatitude, latitude);
            maxLongitude = Math.max(maxLongitude, longitude);
        }
        // Arguments are north, east, south and west. For example, (52.1, 13.3) and (52.3, 13.5)
        // give 52.3, 13.5, 52.1 and 13.3.
        LatLngBounds latLngBounds = new LatLngBounds(maxLatitude, maxLongitude, minLatitude, minLongitude);
        // The bottom padding is 200 plus the last setPadding value, so a padding of 150 gives 350
        // px; the other sides get 200.
        int i = (int) bottomPadding + 200;
        CameraUpdateFactory.BoundsUpdate boundsUpdate = new CameraUpdateFactory.BoundsUpdate(latLngBounds, null, null, 200, 200, 200, i);
        MapCameraController mapboxMap = this.mapboxMap;
        if (mapboxMap != null) {
            mapboxMap.moveCamera(boundsUpdate);
        }
    }

    @Override
    public void setPadding(int padding, boolean immediately) {
        double bottom = padding;
        bottomPadding = bottom;
        if (immediately) {
            MapCameraController mapboxMap = this.mapboxMap;
            if (mapboxMap != null) {
                double[] paddings = {0.0d, 0.0d, 0.0d, bottom};
                mapboxMap.moveCamera(new CameraUpdateFactory.CameraPositionUpdate(-1.0d, null, -1.0d, -1.0d, paddings));
            }
        } else {
            MapCameraController mapCameraController = this.mapboxMap;
            if (mapCameraController != null) {
                double[] paddings = {0.0d, 0.0d, 0.0d, bottom};
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(null, -1.0d, -1.0d, -1.0d, paddings));
                mapCameraController.stopAnimation();
                mapCameraController.animator.animate(mapCameraController, cameraUpdate, null);
            }
        }
    }
}

/*
 * Main map screen of the client app: it hosts the map fragment, bottom sheet, navigation drawer
 * and status overlays, and serves as the MainView the presenter drives. onCreate builds the
 * BottomSheetManager and presenter; initViews and onMapReady later supply the drawer, the map and
 * routeRenderer. Methods touching map, routeRenderer or navigationDrawer quietly skip work while
 * those are null, whereas a missing bottomSheetManager or presenter throws. Location services and
 * permission are checked on resume, on ride requests and after permission or settings results,
 * with outcomes flowing back through PermissionHelper and the result launchers. ClientService runs
 * from onCreate until onDestroy.
 */
package tech.quabelia.client.presentation.mainscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freshchat.consumer.sdk.FaqOptions;
import com.freshchat.consumer.sdk.Freshchat;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sits.TaxiMoldova.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import tech.quabelia.address.favorites.list.FavoriteListActivity;
import tech.quabelia.android.shared.cityridemap.mapbox.MapboxQuabeliaMap;
import tech.quabelia.auth.editProfileActivity.EditProfileActivity;
import tech.quabelia.client.camera.presentation.ScanQrActivity;
import tech.quabelia.client.core.views.PickAddressMarker;
import tech.quabelia.client.presentation.splashscreen.SplashScreenActivity;
import tech.quabelia.client.rating.RatingActivity;
import tech.quabelia.client.service.ClientService;
import tech.quabelia.client.settings.SettingsActivity;
import tech.quabelia.client.trip.view.CarClassTripPoints;
import tech.quabelia.client.wallet.views.paymentMethods.PaymentActivity;
import tech.quabelia.core.helpers.FreshchatHelper;
import tech.quabelia.core.mvp.BaseActivityView;
import tech.quabelia.core.ui.NoInternetView;
import tech.quabelia.shared.connectionMonitor.ConnectionMonitor;
import tech.quabelia.shared.entity.app.OrderCancelReason;
import tech.quabelia.shared.entity.app.Status;
import tech.quabelia.shared.entity.auth.User;
import tech.quabelia.shared.entity.geo.Address;
import tech.quabelia.shared.entity.routing.RoutePointInfo;
import tech.quabelia.shared.entity.routing.RoutePointType;
import tech.quabelia.shared.entity.tracking.TrackingLocation;
import tech.quabelia.shared.entity.ws.Order;
import tech.quabelia.shared.entity.ws.OrderStatus;
import tech.quabelia.shared.entity.ws.ReviewOrder;
import tech.quabelia.shared.entity.ws.RoutePoint;
import tech.quabelia.shared.eventBus.BaseEventKt;
import tech.quabelia.tripHistory.history.TripHistoryActivity;

import unnamed.ActivityCompat;
import unnamed.ActivityResultLauncher;
import unnamed.AlertDialogs;
import unnamed.AndroidUtils;
import unnamed.ApiCallAction;
import unnamed.AppDialog;
import unnamed.BaseDialog;
import unnamed.BottomSheetHeightRunnable;
import unnamed.BottomSheetManager;
import unnamed.BottomSheetViewType;
import unnamed.CameraSettingsAction;
import unnamed.ClickUtils;
import unnamed.CollectionsKt;
import unnamed.ConfirmDialog;
import unnamed.ConnectionErrorRunnable;
import unnamed.ContextCompat;
import unnamed.CoreIds;
import unnamed.CoreStrings;
import unnamed.DelayedTask;
import unnamed.DismissLocationAction;
import unnamed.Disposable;
import unnamed.DrawerMenuListener;
import unnamed.ExpandBottomSheetAction;
import unnamed.FragmentManager;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.GeoPoint;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Lifecycle;
import unnamed.LocationButtonAction;
import unnamed.LocationEvents;
import unnamed.LocationPermissionDialog;
import unnamed.LocationSettingsAction;
import unnamed.MainIds;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.MapListener;
import unnamed.MapboxViewListener;
import unnamed.MenuAction;
import unnamed.MessageDialog;
import unnamed.NavigationDrawer;
import unnamed.PermissionHelper;
import unnamed.PermissionStatus;
import unnamed.RefreshMapCameraRunnable;
import unnamed.RefreshUiRunnable;
import unnamed.RequestLocationAction;
import unnamed.ReviewOrderDialog;
import unnamed.RouteRenderer;
import unnamed.SessionExpiredDialog;
import unnamed.TripDrawables;
import unnamed.TripIds;
import unnamed.TripPlurals;
import unnamed.Unit;

public final class MainScreenActivity extends BaseActivityView<MainView, MainPresenter> implements MainView, MapListener, DrawerMenuListener {
    public static final int defaultState;
    /**
     * Assigned in onMapReady and null until the map fragment reports readiness, which is why every
     * use checks it first.
     */
    public MapboxViewListener map;
    /**
     * Created in initViews; bindUserProfile and the menu click do nothing while it is null.
     */
    public NavigationDrawer navigationDrawer;
    /**
     * Built once in onCreate; shown while fine location is not granted and dismissed by the
     * permission handler, the settings result and onResume.
     */
    public LocationPermissionDialog locationPermissionDialog;
    /**
     * Assigned in onCreate; methods reading it throw an uninitialized-property exception if called
     * before that.
     */
    public BottomSheetManager bottomSheetManager;
    /**
     * Created in onMapReady from the presenter's last location; its points list is edited by
     * onCarLocationUpdated and renderOrderStatus.
     */
    public RouteRenderer routeRenderer;
    /**
     * Replaced on each showSessionExpired call after the previous dialog is dismissed.
     */
    public SessionExpiredDialog sessionExpiredDialog;
    /**
     * Holds the open review dialog so the next showRatingDialog can dismiss it before showing
     * another.
     */
    public ReviewOrderDialog reviewOrderDialog;
    /**
     * Read through getPresenter, which throws until onCreate stores the instance here.
     */
    public MainPresenter presenter;
    public final int layoutId;
    /**
     * Launches StopListActivity from the trip-details click; the result goes to
     * ActivityResultHandler index 2, which redraws the route and trip points.
     */
    public final ActivityResultLauncher<Intent> rideResultLauncher;
    /**
     * Its result is handled by ScanResultHandler.instance, which turns a scanned code into a
     * CodeScanned event.
     */
    public final ActivityResultLauncher<Intent> scanQrLauncher;
    public final ActivityResultLauncher<Intent> editProfileLauncher;
    public final ActivityResultLauncher<Intent> locationSettingsLauncher;
    /**
     * Requests permissions and reports each outcome to PermissionStatusHandler, which only happens
     * because onRequestPermissionsResult forwards the answers to it.
     */
    public final PermissionHelper permissionRequester;

    /**
     * Every launcher is registered as a field during construction, before any click or permission
     * result can launch one. The index given to each ActivityResultHandler fixes how that
     * launcher's result is handled.
     */
    public MainScreenActivity() {
        this.layoutId = R.layout.activity_main;
        this.rideResultLauncher = AndroidUtils.registerForResult(this, new ActivityResultHandler(2, this));
        this.scanQrLauncher = AndroidUtils.registerForResult(this, ScanResultHandler.instance);
        this.editProfileLauncher = AndroidUtils.registerForResult(this, new ActivityResultHandler(0, this));
        this.locationSettingsLauncher = AndroidUtils.registerForResult(this, new ActivityResultHandler(1, this));
        // Receives (status, permission) pairs from PermissionHelper and reacts only to the camera
        // and fine-location permissions. For either one, ordinal 0 continues the pending action
        // and ordinal 2 shows an error with a settings shortcut. Any other ordinal does nothing.
        final class PermissionStatusHandler extends Lambda implements Function2 {
            @Override
            public Object invoke(Object statusObj, Object permissionObj) {
                PermissionStatus status = (PermissionStatus) statusObj;
                String permission = (String) permissionObj;
                Intrinsics.checkNotNullParameter(status, "permissionStatus");
                Intrinsics.checkNotNullParameter(permission, "permission");
                if (Intrinsics.areEqual(permission, "android.permission.CAMERA")) {
                    MainScreenActivity activity = MainScreenActivity.this;
                    int state = MainScreenActivity.defaultState;
                    Objects.requireNonNull(activity);
                    int ordinal = status.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 2) {
                            CameraSettingsAction settings = new CameraSettingsAction(activity);
                            Intrinsics.checkNotNullParameter(settings, "openSettings");
                            activity.showErrorWithSettings(CoreStrings.core_common_camera_permission_not_enabled, settings);
                        }
                    } else {
                        // Camera granted: opens the scanner in promo-code mode, passing the scan
                        // type as its ordinal under the scan-type key; the scanned code returns
                        // through scanQrLauncher.
                        ActivityResultLauncher<Intent> launcher = activity.scanQrLauncher;
                        ScanQrActivity.ScanType scanType = ScanQrActivity.ScanType.PROMO_CODE;
                        Intrinsics.checkNotNullParameter(activity, "context");
                        Intrinsics.checkNotNullParameter(scanType, "scanType");
                        Intent intent = new Intent(activity, ScanQrActivity.class);
                        Intrinsics.checkNotNullExpressionValue(intent.putExtra("tech.quabelia.client.camera.presentation.KEY_SCAN_TYPE", scanType.ordinal()), "putExtra(key, victim.ordinal)");
                        launcher.launch(intent, null);
                    }
                } else if (Intrinsics.areEqual(permission, "android.permission.ACCESS_FINE_LOCATION")) {
                    MainScreenActivity activity = MainScreenActivity.this;
                    int state = MainScreenActivity.defaultState;
                    Objects.requireNonNull(activity);
                    int ordinal = status.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 2) {
                            LocationSettingsAction settings = new LocationSettingsAction(activity);
                            Intrinsics.checkNotNullParameter(settings, "openSettings");
                            activity.showErrorWithSettings(CoreStrings.core_common_location_permission_not_enabled, settings);
                        }
                    } else {
                        // Location granted: the prompt is closed, the presenter refreshes its
                        // location and the camera moves, which now enables tracking through
                        // resetMapView.
                        BaseDialog dialog = activity.locationPermissionDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        activity.getPresenter().refreshLocation();
                        activity.moveToCurrentLocation();
                    }
                }
                return Unit.INSTANCE;
            }

            public PermissionStatusHandler() {
                super(2);
            }
        }
        this.permissionRequester = new PermissionHelper(this, new PermissionStatusHandler());
    }

    /**
     * Forwards the camera centre to the presenter only when shouldUpdate is true and both the map
     * and its centre are available; otherwise nothing is reported.
     */
    @Override
    public void updateMapCenter(boolean shouldUpdate) {
        MapboxViewListener listener = this.map;
        if (shouldUpdate) {
            if (listener != null) {
                GeoPoint point = listener.getCameraCenter();
                if (point != null) {
                    getPresenter().onMapCenterChanged(point);
                }
            }
        }
    }

    /**
     * Asks for the camera permission through the helper's activity and request code; the answer
     * returns via onRequestPermissionsResult into PermissionStatusHandler.
     */
    @Override
    public void requestCameraPermission() {
        PermissionHelper helper = this.permissionRequester;
        ActivityCompat.requestPermissions(helper.activity, new String[] { "android.permission.CAMERA" }, helper.requestCode);
    }

    /**
     * Location services are checked before the permission, so with both missing the user sees the
     * location-disabled dialog and no permission prompt. Each failed check posts
     * LocationUnavailable and returns. Only when both pass is LocationReady posted, carrying
     * withRide.
     */
    @Override
    public void onRequestRide(boolean withRide) {
        if (!isLocationEnabled()) {
            showLocationDisabledDialog();
            BaseEventKt.post(LocationEvents.LocationUnavailable.INSTANCE);
            return;
        }
        if (!hasLocationPermission()) {
            permissionRequester.requestLocation();
            BaseEventKt.post(LocationEvents.LocationUnavailable.INSTANCE);
            return;
        }
        BaseEventKt.post(new LocationEvents.LocationReady(withRide));
    }

    /**
     * Dispatches on the action's ordinal. Ordinals 1, 4, 8, 9, 10 and any above 11 fall to default
     * and do nothing.
     */
    @Override
    public void onMenuAction(MenuAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        switch (action.ordinal()) {
            case 0:
                // Profile editing goes through editProfileLauncher, so ActivityResultHandler index
                // 0 can log out when the result's c is -1.
                ActivityResultLauncher<Intent> launcher = this.editProfileLauncher;
                Intrinsics.checkNotNullParameter(this, "context");
                launcher.launch(new Intent(this, EditProfileActivity.class), null);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(this, "activity");
                startActivity(new Intent(this, TripHistoryActivity.class));
                break;
            case 3:
                Intrinsics.checkNotNullParameter(this, "activity");
                startActivity(new Intent(this, PaymentActivity.class));
                break;
            case 5:
                Intrinsics.checkNotNullParameter(this, "activity");
                startActivity(new Intent(this, FavoriteListActivity.class));
                break;
            case 11:
                String text = getPresenter().getInviteText();
                // When the presenter has no invite text, nothing is shared.
                if (text != null) {
                    AndroidUtils.shareText(this, text);
                }
                break;
            case 6:
                Intrinsics.checkNotNullParameter(this, "activityView");
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case 7:
                FreshchatHelper helper = FreshchatHelper.instance;
                Intrinsics.checkNotNullParameter(this, "context");
                // Opens the help FAQ filtered by FreshchatHelper.clientRoles as category tags.
                Freshchat.showFAQs(this, new FaqOptions().filterByTags(FreshchatHelper.clientRoles, "", FaqOptions.FilterType.CATEGORY));
                break;
            default:
                break;
        }
    }

    /**
     * A car update reaches the map only while the sheet shows ACTIVE_TRIP. It moves the first CAR
     * point in routeRenderer.points to the new coordinates, then redraws the car marker and the
     * route from the updated list. In any other sheet state the update is dropped.
     */
    @Override
    public void onCarLocationUpdated(TrackingLocation position) {
        Intrinsics.checkNotNullParameter(position, "position");
        BottomSheetManager sheetManager = this.bottomSheetManager;
        Object found = null;
        if (sheetManager != null) {
            boolean isActiveTrip = sheetManager.viewType == BottomSheetViewType.ACTIVE_TRIP;
            if (isActiveTrip) {
                RouteRenderer renderer = this.routeRenderer;
                if (renderer != null) {
                    Intrinsics.checkNotNullParameter(position, "location");
                    // With an empty point list, neither the car marker nor the route is touched.
                    if (!renderer.points.isEmpty()) {
                        Iterator<RoutePointInfo> routePointsSearch = renderer.points.iterator();
                        while (routePointsSearch.hasNext()) {
                            RoutePointInfo routePoint = routePointsSearch.next();
                            if (routePoint.getRoutePointType() == RoutePointType.CAR) {
                                found = routePoint;
                                break;
                            }
                        }
                        RoutePointInfo car = (RoutePointInfo) found;
                        // If no CAR point exists, the list keeps its coordinates, but the car
                        // marker and route are still redrawn from the new position.
                        if (car != null) {
                            car.setLat(position.getLatitude());
                            car.setLng(position.getLongitude());
                        }
                        renderer.map.updateCarPosition(position, true);
                        renderer.map.updateRoute(renderer.points, position);
                    }
                }
                return;
            }
            return;
        }
        // bottomSheetManager is assigned in onCreate; an update arriving earlier throws.
        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetManager");
        throw null;
    }

    /**
     * Stores the map and creates the RouteRenderer only now that a map exists, seeded with the
     * presenter's last location, then centres the camera.
     */
    @Override
    public void onMapReady(MapboxViewListener listener) {
        Intrinsics.checkNotNullParameter(listener, "map");
        this.map = listener;
        this.routeRenderer = new RouteRenderer(listener, getPresenter().getLastLocation());
        moveToCurrentLocation();
    }

    /**
     * Maps the current order's status through the renderer's switch table to one of four drawings.
     * A missing order, status or status id gives -1 and leaves the map unchanged. Cases 1–3 clear
     * the drawing and cases 4–6 show the full route. Cases 7–9 draw the car and pickup; cases
     * 10–11 draw the car and the unfinished stops.
     */
    @Override
    public void renderOrderStatus() {
        RouteRenderer renderer = this.routeRenderer;
        if (renderer != null) {
            Order order = renderer.getOrderState().order;
            TrackingLocation location = null;
            Status status;
            OrderStatus id;
            if (order != null && (status = order.getStatus()) != null) {
                id = status.getId();
            } else {
                id = null;
            }
            switch (id == null ? -1 : RouteRenderer.WhenMappings.$SwitchMap$tech$quabelia$shared$entity$ws$OrderStatus[id.ordinal()]) {
                case 1:
                case 2:
                case 3:
                    renderer.clear();
                    break;
                case 4:
                case 5:
                case 6:
                    renderer.showRoute();
                    break;
                case 7:
                case 8:
                case 9: {
                    // Car-and-pickup cases. The car point is added only when the order has a
                    // tracking position, and is placed before the pickup. The pickup is the
                    // order's first route point. The camera fits whatever points were added.
                    List<RoutePoint> routePoints = order.getRoutePoints();
                    Order order2 = renderer.getOrderState().order;
                    if (order2 != null) {
                        location = order2.getTrackingPosition();
                    }
                    renderer.map.clearMarkers();
                    renderer.points.clear();
                    if (location != null) {
                        // Kept for cases 10 and 11, which build the car point from carLocation
                        // rather than from the order.
                        renderer.carLocation = location;
                        renderer.points.add(location.toRoutePointInfo(RoutePointType.CAR));
                    }
                    RoutePointInfo pickup = CollectionsKt.first(routePoints).toRoutePointInfo(RoutePointType.PICKUP);
                    renderer.points.add(pickup);
                    renderer.map.showMarkers(renderer.points, false);
                    renderer.map.addPointMarker(pickup);
                    renderer.fitPoints(renderer.points);
                    break;
                }
                case 10:
                case 11: {
                    // Only route points without endedAt are added: the order's last point becomes
                    // DESTINATION and the others STOP. For points A (ended), B, C the list becomes
                    // car, B as STOP, C as DESTINATION. The DESTINATION test compares by equality
                    // with the last element, not by position.
                    List<RoutePoint> routePoints = order.getRoutePoints();
                    renderer.map.clearPolylines();
                    renderer.map.clearMarkers();
                    renderer.points.clear();
                    renderer.points.add(renderer.carLocation.toRoutePointInfo(RoutePointType.CAR));
                    for (RoutePoint routePoint : routePoints) {
                        if (routePoint.getEndedAt() == null) {
                            RoutePointType type = Intrinsics.areEqual(routePoint, CollectionsKt.last(routePoints)) ? RoutePointType.DESTINATION : RoutePointType.STOP;
                            renderer.points.add(routePoint.toRoutePointInfo(type));
                        }
                    }
                    // The camera is fitted before the endedAt filter below runs, so the fit uses
                    // the list as built.
                    renderer.fitPoints(renderer.points);
                    Iterable d1 = renderer.points;
                    // Collects the points whose endedAt is set, for the removeAll call that runs
                    // before markers are drawn.
                    ArrayList discardedRoutePoints = new ArrayList();
                    for (Object stop : d1) {
                        RoutePointInfo wsRoutePoint = (RoutePointInfo) stop;
                        if (!(wsRoutePoint.getEndedAt() == null)) {
                            discardedRoutePoints.add(stop);
                        }
                    }
                    renderer.points.removeAll(CollectionsKt.i0(discardedRoutePoints));
                    renderer.map.showMarkers(renderer.points, false);
                    // Point markers are added separately for each unfinished route point, typed
                    // the same way as when the list was built.
                    for (RoutePoint routePoint2 : routePoints) {
                        if (routePoint2.getEndedAt() == null) {
                            RoutePointType type2 = Intrinsics.areEqual(routePoint2, CollectionsKt.last(routePoints)) ? RoutePointType.DESTINATION : RoutePointType.STOP;
                            renderer.map.addPointMarker(routePoint2.toRoutePointInfo(type2));
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onConnectionRestored() {
        ((NoInternetView) findViewById(MainIds.noConnectionView)).hideProgressAndRefresh();
    }

    /**
     * Posted to the bottom sheet view, so the height change runs from that view's message queue
     * instead of inside this call.
     */
    @Override
    public void setBottomSheetHeight(int height) {
        ((ConstraintLayout) findViewById(MainIds.bottomSheet)).post(new BottomSheetHeightRunnable(this, height));
    }

    /**
     * refreshUi and refreshMapCamera hop onto the UI thread through runOnUiThread, so callers need
     * not be on it.
     */
    @Override
    public void refreshUi() {
        runOnUiThread(new RefreshUiRunnable(this));
    }

    @Override
    public void openPaymentMethods() {
        Intrinsics.checkNotNullParameter(this, "activity");
        startActivity(new Intent(this, PaymentActivity.class));
    }

    /**
     * Fills the drawer header from the user; does nothing before initViews has created
     * navigationDrawer.
     */
    @Override
    public void bindUserProfile(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        NavigationDrawer drawer = this.navigationDrawer;
        if (drawer != null) {
            Intrinsics.checkNotNullParameter(user, "user");
            View view = drawer.headerView.findViewById(R.id.profilePicture);
            Intrinsics.checkNotNullExpressionValue(view, "headerView.findViewById(R.id.profilePicture)");
            RoundedImageView profilePicture = (RoundedImageView) view;
            View view2 = drawer.headerView.findViewById(R.id.userName);
            Intrinsics.checkNotNullExpressionValue(view2, "headerView.findViewById(R.id.userName)");
            TextView userNameView = (AppCompatTextView) view2;
            View view3 = drawer.headerView.findViewById(R.id.userRating);
            Intrinsics.checkNotNullExpressionValue(view3, "headerView.findViewById(R.id.userRating)");
            TextView userRatingView = (AppCompatTextView) view3;
            View view4 = drawer.headerView.findViewById(R.id.viewProfile);
            Intrinsics.checkNotNullExpressionValue(view4, "headerView.findViewById(R.id.viewProfile)");
            View viewProfileView = (AppCompatTextView) view4;
            ClickUtils.loadImage(profilePicture, user.getProfilePicture(), R.drawable.ic_add_photo, true, false, false, null, 56);
            userNameView.setText(user.getFirstName() + " " + user.getLastName());
            // A client rating of exactly 0 hides the rating and shows the view-profile link. Any
            // other value shows the rating and hides the link (0 is VISIBLE, 8 is GONE).
            int i = 8;
            userRatingView.setVisibility(user.getRating().getClient() != 0.0f ? 0 : 8);
            if (user.getRating().getClient() == 0.0f) {
                i = 0;
            }
            viewProfileView.setVisibility(i);
            // Two decimals in the default locale, so a rating of 4.5 shows as 4.50, or 4,50 where
            // a comma is the decimal separator.
            String ratingText = String.format("%.2f", Arrays.copyOf(new Object[] {Float.valueOf(user.getRating().getClient())}, 1));
            Intrinsics.checkNotNullExpressionValue(ratingText, "java.lang.String.format(format, *args)");
            userRatingView.setText(ratingText);
        }
    }

    /**
     * Any open session dialog is dismissed, with exceptions from dismiss swallowed, and then
     * dropped. Each call therefore builds a fresh dialog that carries the current logout flag.
     */
    @Override
    public void showSessionExpired(boolean logout) {
        AppDialog dialog = this.sessionExpiredDialog;
        if (dialog != null) {
            Intrinsics.checkNotNullParameter(dialog, "<this>");
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
            this.sessionExpiredDialog = null;
        }
        if (this.sessionExpiredDialog == null) {
            // Confirming logs out through the presenter, opens the splash screen and finishes this
            // activity, the same steps as ActivityResultHandler index 0.
            final class SessionExpiredAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    MainScreenActivity.this.getPresenter().logout();
                    MainScreenActivity activity = MainScreenActivity.this;
                    Objects.requireNonNull(activity);
                    Intrinsics.checkNotNullParameter(activity, "context");
                    activity.startActivity(new Intent(activity, SplashScreenActivity.class));
                    activity.finish();
                    return Unit.INSTANCE;
                }

                public SessionExpiredAction() {
                    super(0);
                }
            }
            SessionExpiredDialog sessionExpiredDialog = new SessionExpiredDialog(this, logout, new SessionExpiredAction());
            this.sessionExpiredDialog = sessionExpiredDialog;
            AndroidUtils.showSafely(sessionExpiredDialog);
        }
    }

    @Override
    public void showOrderCancelledAlert() {
        MessageDialog alert = new MessageDialog(this, AndroidUtils.stringOf(this, R.string.trip_order_cancelled_alert_text));
        AndroidUtils.showSafely(alert);
    }

    /**
     * Hides the banner only when it was raised for the same action, so the success of one call
     * does not clear a banner meant for another.
     */
    @Override
    public void hideNoConnection(ApiCallAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (((NoInternetView) findViewById(MainIds.noConnectionView)).getAction() == action) {
            ((NoInternetView) findViewById(MainIds.noConnectionView)).hideProgressAndRefresh();
        }
    }

    /**
     * Acts only when the sheet holds trip content: it has content and is neither ADDRESS nor
     * SELECT_CAR_CLASS. Then any cancel dialog is dismissed and cleared, the presenter navigates
     * back and the camera resets. With an empty sheet or in those two steps, nothing happens.
     */
    @Override
    public void clearTripState() {
        BottomSheetManager sheetManager = this.bottomSheetManager;
        if (sheetManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetManager");
            throw null;
        }
        BottomSheetViewType viewType;
        boolean isNewTripState;
        if (sheetManager.hasContent() && (viewType = sheetManager.viewType) != BottomSheetViewType.ADDRESS && viewType != BottomSheetViewType.SELECT_CAR_CLASS) {
            isNewTripState = true;
        } else {
            isNewTripState = false;
        }
        if (isNewTripState) {
            BaseDialog dialog = this.cancelDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            this.cancelDialog = null;
            getPresenter().navigateBack();
            MapboxViewListener listener = this.map;
            if (listener != null) {
                listener.resetCamera();
            }
        }
    }

    /**
     * A refresh control is offered for every action except NONE.
     */
    @Override
    public void showNoConnectionMessage(ApiCallAction action, String message) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(message, "message");
        showNoInternet(action, action != ApiCallAction.NONE, message);
    }

    /**
     * Replaces any open review dialog with a new one. Choosing a star count opens RatingActivity
     * with the review order and the chosen rate. Skipping posts ReviewSkipped through
     * ReviewSkipAction.
     */
    @Override
    public void showRatingDialog(ReviewOrder reviewOrder) {
        Intrinsics.checkNotNullParameter(reviewOrder, "reviewOrder");
        Dialog current = this.reviewOrderDialog;
        if (current != null) {
            // The previous review dialog is dismissed before a new one replaces the field.
            current.dismiss();
        }
        final class RatingResultHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                int rating = ((Number) value).intValue();
                Activity activity = MainScreenActivity.this;
                ReviewOrder order = reviewOrder;
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(order, "reviewOrder");
                Intent intent = new Intent(activity, RatingActivity.class);
                intent.putExtra("reviewOrder", order);
                intent.putExtra("rate", rating);
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }

            public RatingResultHandler() {
                super(1);
            }
        }
        ReviewOrderDialog reviewDialog = new ReviewOrderDialog(this, reviewOrder, new RatingResultHandler(), new ReviewSkipAction(reviewOrder));
        this.reviewOrderDialog = reviewDialog;
        if (reviewDialog != null) {
            AndroidUtils.showSafely(reviewDialog);
        }
    }

    @Override
    public void showPickupAddress(Address address) {
        Intrinsics.checkNotNullParameter(address, "address");
        ((PickAddressMarker) findViewById(MainIds.pickAddressMarker)).setCurrentAddress(address);
    }

    /**
     * The two paths differ only in which boolean extra, restart or start, is set to true on the
     * ClientService intent.
     */
    @Override
    public void startOrRestartClientService(boolean restart) {
        if (restart) {
            Intrinsics.checkNotNullParameter(this, "context");
            Intent clientServiceIntent = new Intent(this, ClientService.class);
            clientServiceIntent.putExtra("restart", true);
            startService(clientServiceIntent);
        } else {
            Intrinsics.checkNotNullParameter(this, "context");
            Intent clientServiceIntent = new Intent(this, ClientService.class);
            clientServiceIntent.putExtra("start", true);
            startService(clientServiceIntent);
        }
    }

    /**
     * Only loading=true acts: the marker's address is cleared, its loading state shown and the
     * presenter told the camera started moving. Passing false changes nothing here.
     */
    @Override
    public void setPickAddressLoading(boolean loading) {
        if (loading) {
            PickAddressMarker marker = (PickAddressMarker) findViewById(MainIds.pickAddressMarker);
            marker.setCurrentAddress(null);
            marker.setLoading(true);
            getPresenter().onCameraMoveStarted();
        }
    }

    @Override
    public void refreshMapCamera() {
        runOnUiThread(new RefreshMapCameraRunnable(this));
    }

    /**
     * NONE and ADDRESS form the start state, which enables address picking, shows the pick marker
     * and passes that flag to the location button's listener. The back button and trip details are
     * hidden first; only ordinal 1 shows them again. Ordinal 3 renders the order status. Ordinals
     * 0 and 4 fall through to the reset below. Any other ordinal keeps just these defaults.
     */
    @Override
    public void applyViewType(BottomSheetViewType viewType) {
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        boolean isStartState = CollectionsKt.B(new BottomSheetViewType[] {BottomSheetViewType.NONE, BottomSheetViewType.ADDRESS}).contains(viewType);
        getPresenter().setAddressPickingEnabled(isStartState);
        PickAddressMarker pickAddressMarker = (PickAddressMarker) findViewById(MainIds.pickAddressMarker);
        Intrinsics.checkNotNullExpressionValue(pickAddressMarker, "pickAddressMarker");
        pickAddressMarker.setVisibility(isStartState ? 0 : 8);
        AppCompatImageButton locationButton = (AppCompatImageButton) findViewById(MainIds.locationButton);
        Intrinsics.checkNotNullExpressionValue(locationButton, "locationButton");
        ClickUtils.setSafeClickListener(locationButton, 0L, new LocationButtonAction(isStartState, this), 1);
        AppCompatImageButton backButton = (AppCompatImageButton) findViewById(MainIds.backButton);
        Intrinsics.checkNotNullExpressionValue(backButton, "backButton");
        backButton.setVisibility(8);
        ConstraintLayout tripPointsDetails = (ConstraintLayout) findViewById(MainIds.tripPointsDetails);
        Intrinsics.checkNotNullExpressionValue(tripPointsDetails, "tripPointsDetails");
        tripPointsDetails.setVisibility(8);
        int ordinal = viewType.ordinal();
        if (ordinal != 0) {
            // Ordinal 1: the keyboard is hidden, the back button and trip points are shown, and
            // the route is drawn once a renderer exists.
            if (ordinal == 1) {
                AndroidUtils.hideKeyboard(this);
                AppCompatImageButton backButton2 = (AppCompatImageButton) findViewById(MainIds.backButton);
                Intrinsics.checkNotNullExpressionValue(backButton2, "backButton");
                backButton2.setVisibility(0);
                showTripPoints();
                RouteRenderer renderer = this.routeRenderer;
                if (renderer == null) {
                    return;
                }
                renderer.showRoute();
                return;
            }
            if (ordinal == 3) {
                renderOrderStatus();
                return;
            }
            if (ordinal != 4) {
                return;
            }
        }
        // Reset for ordinals 0 and 4: the route drawing is cleared, map tracking restored, the
        // current address reloaded and the camera centre re-sent after 500 ms.
        RouteRenderer renderer2 = this.routeRenderer;
        if (renderer2 != null) {
            renderer2.clear();
        }
        resetMapView();
        setCurrentLocationAddress();
        scheduleMapCameraUpdate();
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void resetPickAddressMarker() {
        ((PickAddressMarker) findViewById(MainIds.pickAddressMarker)).showAddressNotFound();
    }

    @Override
    public void dismissLocationDialog() {
        BaseDialog permissionDialog = this.locationPermissionDialog;
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
    }

    /**
     * Collapsing an empty sheet is treated as a back step; a sheet with content is simply left
     * collapsed.
     */
    @Override
    public void onBottomSheetCollapsed() {
        BottomSheetManager sheetManager = this.bottomSheetManager;
        if (sheetManager != null) {
            if (!sheetManager.hasContent()) {
                getPresenter().navigateBack();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetManager");
        throw null;
    }

    /**
     * Commits the map fragment, whose readiness later arrives in onMapReady, builds the drawer and
     * wires the menu, back and trip-details clicks to ClickHandler indices 0, 1 and 2. The
     * permission prompt is shown here only if it already exists and the permission is still
     * missing.
     */
    @Override
    public void initViews() {
        BaseActivityView.commitFragment(this, new MapboxQuabeliaMap(this), R.id.mapContainer, false, 4, null);
        this.navigationDrawer = new NavigationDrawer(this, this);
        AppCompatImageButton menuBtn = (AppCompatImageButton) findViewById(MainIds.menuBtn);
        Intrinsics.checkNotNullExpressionValue(menuBtn, "menuBtn");
        ClickUtils.setSafeClickListener(menuBtn, 0L, new ClickHandler(0, this), 1);
        AppCompatImageButton backButton = (AppCompatImageButton) findViewById(MainIds.backButton);
        Intrinsics.checkNotNullExpressionValue(backButton, "backButton");
        ClickUtils.setSafeClickListener(backButton, 0L, new ClickHandler(1, this), 1);
        ConstraintLayout tripPointsDetails = (ConstraintLayout) findViewById(MainIds.tripPointsDetails);
        Intrinsics.checkNotNullExpressionValue(tripPointsDetails, "tripPointsDetails");
        ClickUtils.setSafeClickListener(tripPointsDetails, 0L, new ClickHandler(2, this), 1);
        BaseDialog dialog = this.locationPermissionDialog;
        if (dialog != null && !hasLocationPermission()) {
            dialog.show();
        }
    }

    @Override
    public void dismissNoInternet() {
        ((NoInternetView) findViewById(MainIds.noConnectionView)).hideProgressAndRefresh();
    }

    /**
     * Asks the user to confirm cancelling the order; both the confirm and dismiss callbacks settle
     * cancelDialog through complete.
     */
    @Override
    public void onOrderCancelled(long orderId, OrderCancelReason reason, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        AlertDialogs alertFactory = AlertDialogs.INSTANCE;
        String description = AndroidUtils.stringOf(this, R.string.trip_cancel_ride_alert_description);
        String okText = AndroidUtils.stringOf(this, R.string.trip_cancel_ride_alert_ok_text);
        String cancelText = AndroidUtils.stringOf(this, R.string.trip_cancel_ride_alert_cancel_text);
        final class CancelRideConfirmAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Offline, the cancellation is not sent: a connection error is shown on the UI
                // thread and the dialog completes with false. Online, the presenter cancels with
                // this id, reason and message, and the dialog completes with true.
                if (!MainScreenActivity.this.getPresenter().isOnline()) {
                    MainScreenActivity activity = MainScreenActivity.this;
                    activity.runOnUiThread(new ConnectionErrorRunnable(activity));
                    ConfirmDialog dialog = MainScreenActivity.this.cancelDialog;
                    if (dialog != null) {
                        dialog.complete(false);
                    }
                } else {
                    MainScreenActivity.this.getPresenter().cancelOrder(orderId, reason, message);
                    ConfirmDialog dialog = MainScreenActivity.this.cancelDialog;
                    if (dialog != null) {
                        dialog.complete(true);
                    }
                }
                return Unit.INSTANCE;
            }

            public CancelRideConfirmAction() {
                super(0);
            }
        }
        final class CancelRideDismissAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Dismissing the alert completes cancelDialog with false and sends nothing to the
                // presenter.
                BaseActivityView view = MainScreenActivity.this;
                int i = MainScreenActivity.defaultState;
                ConfirmDialog dialog = view.cancelDialog;
                if (dialog != null) {
                    dialog.complete(false);
                }
                return Unit.INSTANCE;
            }

            public CancelRideDismissAction() {
                super(0);
            }
        }
        AlertDialogs.show(alertFactory, this, description, AndroidUtils.stringOf(this, R.string.trip_cancel_ride_alert_title), okText, cancelText, new CancelRideConfirmAction(), new CancelRideDismissAction(), null, null, false, 896);
    }

    /**
     * Clears the autoExpand flag that scheduleBottomSheetExpand sets; throws if called before
     * onCreate.
     */
    @Override
    public void disableBottomSheetAutoExpand() {
        BottomSheetManager sheetManager = this.bottomSheetManager;
        if (sheetManager != null) {
            sheetManager.autoExpand = false;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetManager");
            throw null;
        }
    }

    @Override
    public void onBottomSheetSlide(float offset) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    /**
     * Shared reset: the system UI is reset, the map turns on location tracking if it exists, and
     * the camera centre is reported to the presenter after 500 ms.
     */
    public final void resetMapView() {
        AndroidUtils.resetSystemUi(this, false, 1, null);
        MapboxViewListener listener = this.map;
        if (listener != null) {
            AndroidUtils.enableLocationTracking(listener, true, null, 2, null);
        }
        scheduleMapCameraUpdate();
    }

    /**
     * With fine-location permission, the map tracks the device through resetMapView. Without it,
     * the camera jumps to the presenter's last known location instead, provided the map exists.
     */
    public void moveToCurrentLocation() {
        if (hasLocationPermission()) {
            resetMapView();
            return;
        }
        MapboxViewListener listener = this.map;
        if (listener != null) {
            TrackingLocation trackingLocation = getPresenter().getLastLocation();
            Intrinsics.checkNotNullParameter(trackingLocation, "trackingLocation");
            AndroidUtils.moveCamera(listener, new GeoPoint(trackingLocation.getLatitude(), trackingLocation.getLongitude()), null, null, false, 14, null);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The sheet manager wraps the bottom sheet's BottomSheetBehavior and must exist before the
        // view callbacks, which throw when it is null.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((ConstraintLayout) findViewById(MainIds.bottomSheet));
        Intrinsics.checkNotNullExpressionValue(behavior, "from(bottomSheet)");
        this.bottomSheetManager = new BottomSheetManager(supportFragmentManager, R.id.bottomSheet, behavior);
        MainScreenPresenter presenter = new MainScreenPresenter();
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(this, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // The presenter is attached to this view and lifecycle before it is stored in the
        // presenter field, so getPresenter still throws at this point.
        presenter.attachView(this, lifecycle);
        ConnectionMonitor connectionMonitor = presenter.connectionMonitor;
        if (connectionMonitor != null) {
            connectionMonitor.bindListener(presenter);
            // The camera report is deferred by 500 ms and calls getPresenter, while the presenter
            // field is only assigned on the lines that follow.
            scheduleMapCameraUpdate();
            Intrinsics.checkNotNullParameter(presenter, "<set-?>");
            this.presenter = presenter;
            // Built only once; back presses and outside touches do not cancel it.
            if (this.locationPermissionDialog == null) {
                RequestLocationAction listener = new RequestLocationAction(this);
                DismissLocationAction onCancel = DismissLocationAction.INSTANCE;
                LocationPermissionDialog dialog = new LocationPermissionDialog(this, listener, onCancel);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                this.locationPermissionDialog = dialog;
            }
            BaseDialog permissionDialog = this.locationPermissionDialog;
            if (permissionDialog != null && !hasLocationPermission()) {
                permissionDialog.show();
            }
            Intrinsics.checkNotNullParameter(this, "context");
            // Starts ClientService without extras; onDestroy stops it.
            startService(new Intent(this, ClientService.class));
            return;
        }
        // Reached when the presenter has no connectionMonitor; onCreate then throws.
        Intrinsics.throwUninitializedPropertyAccessException("connectionMonitor");
        throw null;
    }

    /**
     * The presenter is released and the service stopped before the sheet's subscription is
     * disposed. super.onDestroy runs last, and only when bottomSheetManager exists; otherwise the
     * method throws.
     */
    @Override
    public void onDestroy() {
        getPresenter().release();
        Intrinsics.checkNotNullParameter(this, "context");
        stopService(new Intent(this, ClientService.class));
        BottomSheetManager sheetManager = this.bottomSheetManager;
        if (sheetManager != null) {
            Disposable disposable = sheetManager.disposable;
            if (disposable != null) {
                disposable.dispose();
            }
            super.onDestroy();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetManager");
        throw null;
    }

    /**
     * PermissionHelper receives the answers first, so PermissionStatusHandler reacts before the
     * base class sees them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        this.permissionRequester.onRequestPermissionsResult(permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Re-checks on every return to the screen, for example from system settings. Location services
     * off shows the disabled dialog; a permission granted meanwhile dismisses the permission
     * prompt.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isLocationEnabled()) {
            showLocationDisabledDialog();
        }
        if (hasLocationPermission()) {
            BaseDialog permissionDialog = this.locationPermissionDialog;
            if (permissionDialog != null) {
                permissionDialog.dismiss();
            }
        }
    }

    /**
     * Throws an uninitialized-property exception until onCreate assigns presenter.
     */
    @Override
    public MainPresenter getPresenter() {
        MainPresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Any checkSelfPermission result other than -1 (PERMISSION_DENIED) counts as granted.
     */
    public final boolean hasLocationPermission() {
        PermissionStatus status = ContextCompat.checkSelfPermission(this.permissionRequester.activity, "android.permission.ACCESS_FINE_LOCATION") == -1 ? PermissionStatus.DENIED : PermissionStatus.APPROVED;
        return status == PermissionStatus.APPROVED;
    }

    /**
     * Fades the trip details in over 500 ms when they are hidden. It then fills the pickup, stop
     * and destination rows from the presenter's route points; without route points the rows keep
     * their previous content.
     */
    public final void showTripPoints() {
        int i;
        ConstraintLayout tripPointsDetails = (ConstraintLayout) findViewById(MainIds.tripPointsDetails);
        Intrinsics.checkNotNullExpressionValue(tripPointsDetails, "tripPointsDetails");
        if (tripPointsDetails.getVisibility() == 0) {
            i = 1;
        } else {
            i = 0;
        }
        if (i == 0) {
            ViewGroup group = (ConstraintLayout) findViewById(MainIds.tripPointsDetails);
            group.setAlpha(0.0f);
            ConstraintLayout tripPointsDetails2 = (ConstraintLayout) findViewById(MainIds.tripPointsDetails);
            Intrinsics.checkNotNullExpressionValue(tripPointsDetails2, "tripPointsDetails");
            tripPointsDetails2.setVisibility(0);
            ViewPropertyAnimator animator = group.animate();
            animator.alpha(1.0f);
            animator.setListener(null);
            animator.setDuration(500L);
        }
        List<RoutePoint> list = getPresenter().getRoutePoints();
        if (list != null) {
            CarClassTripPoints view = (CarClassTripPoints) findViewById(MainIds.carClassPoints);
            Objects.requireNonNull(view);
            Intrinsics.checkNotNullParameter(list, "points");
            int pickup = TripIds.pickup;
            // The pickup is the first point, and its top timeline segment is hidden because
            // nothing comes before it.
            View view2 = view.findViewById(pickup).findViewById(TripIds.timelineTop);
            Intrinsics.checkNotNullExpressionValue(view2, "pickup.timelineTop");
            view2.setVisibility(8);
            AppCompatImageView pickupImage = (AppCompatImageView) view.findViewById(pickup).findViewById(TripIds.listItemStatus);
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            pickupImage.setImageDrawable(AndroidUtils.drawableOf(context, TripDrawables.ic_list_pickup));
            TextView pickupText = (AppCompatTextView) view.findViewById(pickup).findViewById(TripIds.itemTitle);
            pickupText.setText(CollectionsKt.first(list).getAddressToShow());
            // More than two points shows the stop row. Exactly three shows the middle address;
            // more shows the stop plural with size minus 2. For example, [A, B, C, D] gives pickup
            // A, "2 stops" and destination D. Two points hide the stop row.
            if (list.size() > 2) {
                int stop = TripIds.stop;
                View stopLayout = view.findViewById(stop);
                Intrinsics.checkNotNullExpressionValue(stopLayout, "stop");
                stopLayout.setVisibility(0);
                AppCompatImageView stopImage = (AppCompatImageView) view.findViewById(stop).findViewById(TripIds.listItemStatus);
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                stopImage.setImageDrawable(AndroidUtils.drawableOf(context2, TripDrawables.ic_list_destination));
                TextView stopText = (AppCompatTextView) view.findViewById(stop).findViewById(TripIds.itemTitle);
                String string = list.size() == 3 ? list.get(1).getAddressToShow() : AndroidUtils.quantityStringOf(view.getContext(), TripPlurals.core_order_stops, list.size() - 2);
                stopText.setText(string);
            } else {
                View stopLayout2 = view.findViewById(TripIds.stop);
                Intrinsics.checkNotNullExpressionValue(stopLayout2, "stop");
                stopLayout2.setVisibility(8);
            }
            // A single point hides the destination row. Otherwise the last point is the
            // destination, and its bottom timeline segment is hidden.
            if (list.size() == 1) {
                View destinationLayout = view.findViewById(TripIds.destination);
                Intrinsics.checkNotNullExpressionValue(destinationLayout, "destination");
                destinationLayout.setVisibility(8);
            } else {
                int destination = TripIds.destination;
                View destinationLayout2 = view.findViewById(destination);
                Intrinsics.checkNotNullExpressionValue(destinationLayout2, "destination");
                destinationLayout2.setVisibility(0);
                View destinationView = view.findViewById(destination);
                int timelineBottom = TripIds.timelineBottom;
                View view3 = destinationView.findViewById(timelineBottom);
                Intrinsics.checkNotNullExpressionValue(view3, "destination.timelineBottom");
                view3.setVisibility(8);
                AppCompatImageView destinationImage = (AppCompatImageView) view.findViewById(destination).findViewById(TripIds.listItemStatus);
                Context context3 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                destinationImage.setImageDrawable(AndroidUtils.drawableOf(context3, TripDrawables.ic_list_destination));
                TextView destinationText = (AppCompatTextView) view.findViewById(destination).findViewById(TripIds.itemTitle);
                destinationText.setText(CollectionsKt.last(list).getAddressToShow());
            }
        }
    }

    /**
     * Configures the banner only when it is not already visible, so a second call while it shows
     * keeps the first message and action. The retry listener hides the refresh button, shows
     * progress and reruns the work for the action. Ordinal 0 refreshes the location, 1 reloads the
     * order and 2 starts ClientService; other ordinals only show progress.
     */
    public final void showNoInternet(ApiCallAction action, boolean withRefresh, String message) {
        int i;
        NoInternetView noInternetView = (NoInternetView) findViewById(MainIds.noConnectionView);
        Intrinsics.checkNotNullExpressionValue(noInternetView, "noConnectionView");
        if (noInternetView.getVisibility() == 0) {
            i = 1;
        } else {
            i = 0;
        }
        if (i == 0) {
            NoInternetView noInternetView2 = (NoInternetView) findViewById(MainIds.noConnectionView);
            noInternetView2.setMessage(message);
            ((NoInternetView) findViewById(MainIds.noConnectionView)).setAction(action);
            final class RetryConnectionAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    NoInternetView noInternetView = (NoInternetView) MainScreenActivity.this.findViewById(MainIds.noConnectionView);
                    AppCompatImageView messageRefreshBtn = (AppCompatImageView) noInternetView.findViewById(CoreIds.messageRefreshBtn);
                    Intrinsics.checkNotNullExpressionValue(messageRefreshBtn, "messageRefreshBtn");
                    messageRefreshBtn.setVisibility(8);
                    ProgressBar progressBar = (ProgressBar) noInternetView.findViewById(CoreIds.progressBar);
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    progressBar.setVisibility(0);
                    int ordinal = action.ordinal();
                    if (ordinal == 0) {
                        MainScreenActivity.this.getPresenter().refreshLocation();
                    } else if (ordinal != 1) {
                        if (ordinal == 2) {
                            MainScreenActivity.this.startOrRestartClientService(false);
                        }
                    } else {
                        MainScreenActivity.this.getPresenter().reloadOrder();
                    }
                    return Unit.INSTANCE;
                }

                public RetryConnectionAction() {
                    super(0);
                }
            }
            noInternetView2.setOnRetryListener(new RetryConnectionAction());
            // Without refresh, the container's click listener is removed and the refresh button is
            // hidden.
            if (!withRefresh) {
                ((LinearLayoutCompat) ((NoInternetView) findViewById(MainIds.noConnectionView)).findViewById(CoreIds.noInternetContainer)).setOnClickListener(null);
            }
            AppCompatImageView messageRefreshBtn = (AppCompatImageView) ((NoInternetView) findViewById(MainIds.noConnectionView)).findViewById(CoreIds.messageRefreshBtn);
            Intrinsics.checkNotNullExpressionValue(messageRefreshBtn, "messageRefreshBtn");
            messageRefreshBtn.setVisibility(!withRefresh ? 8 : 0);
            NoInternetView noInternetView3 = (NoInternetView) findViewById(MainIds.noConnectionView);
            // Alpha is set to 0 first, so the fade to 1 starts from fully transparent.
            noInternetView3.setAlpha(0.0f);
            noInternetView3.fadeToAlpha(1);
        }
    }

    /**
     * Loads the address for the current location, labelled with the current-location string, only
     * when fine location is granted (0) and location services are on.
     */
    @Override
    public void setCurrentLocationAddress() {
        boolean isLocationGranted;
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            isLocationGranted = true;
        } else {
            isLocationGranted = false;
        }
        if (isLocationGranted && isLocationEnabled()) {
            getPresenter().loadCurrentAddress(AndroidUtils.stringOf(this, R.string.clientapp_main_screen_current_location));
        }
    }

    /**
     * After 500 ms, reports the camera centre to the presenter if the map and its centre both
     * exist; otherwise nothing is sent.
     */
    public final void scheduleMapCameraUpdate() {
        final class CameraUpdateAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                MapboxViewListener listener = MainScreenActivity.this.map;
                if (listener != null) {
                    GeoPoint cameraCenter = listener.getCameraCenter();
                    if (cameraCenter != null) {
                        MainScreenActivity.this.getPresenter().onMapCenterChanged(cameraCenter);
                    }
                }
                return Unit.INSTANCE;
            }

            public CameraUpdateAction() {
                super(0);
            }
        }
        new DelayedTask(null, new CameraUpdateAction(), 1).runAfter(500L);
    }

    @Override
    public void showOrderTimeout() {
        MessageDialog alert = new MessageDialog(this, AndroidUtils.stringOf(this, R.string.trip_order_cancelled_timeout_alert_text));
        AndroidUtils.showSafely(alert);
    }

    /**
     * Sets autoExpand and, if the sheet has content, expands it after 1000 ms; for an empty sheet
     * only the flag changes.
     */
    @Override
    public void scheduleBottomSheetExpand() {
        BottomSheetManager sheetManager = this.bottomSheetManager;
        if (sheetManager != null) {
            sheetManager.autoExpand = true;
            if (sheetManager.hasContent()) {
                new DelayedTask(null, new ExpandBottomSheetAction(sheetManager), 1).runAfter(1000L);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetManager");
        throw null;
    }

    @Override
    public void onMapClick(boolean clicked) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    static {
        defaultState = 0;
    }
}

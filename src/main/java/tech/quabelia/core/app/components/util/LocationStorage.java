/*
 * Buffers tracking points that could not be sent and sends them along with the newest point over
 * the web socket. Each call to sendDataToTrackingService copies the buffer and appends the given
 * location. It sends the list only when the session is authorized. A successful send empties the
 * buffer, while a failed one keeps the old points and buffers the new one. The three services are
 * injected in the constructor and read through getters that throw while a field is still unset.
 */
package tech.quabelia.core.app.components.util;

import android.location.Location;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tech.quabelia.core.app.components.extension.LocationExtensionsKt;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.entity.tracking.TrackingLocation;
import tech.quabelia.core.network.entity.ws.client.TrackingLocationWsEvent;
import tech.quabelia.core.network.webSocketService.WebSocketService;

public final class LocationStorage {
    /**
     * Holds points kept after failed sends, and addLocationToLocationStorage caps its size at
     * batchSize.
     */
    private final ArrayList<TrackingLocation> locationStorage;
    private final int batchSize;

    @Inject
    public SessionManager sessionManager;
    @Inject
    public WebSocketService webSocketService;
    @Inject
    public DateFormatter dateFormatter;

    /**
     * Injection runs inside the constructor, so the getters work right after construction.
     */
    public LocationStorage(final int batchSize) {
        this.batchSize = batchSize;
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);

        locationStorage = new ArrayList<>();
    }

    public LocationStorage() {
        this(0, 1, null);
    }

    // Bit 0 of mask set means batchSize was omitted and defaults to 180.
    public LocationStorage(int batchSize, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 180 : batchSize);
    }

    private void addLocationToLocationStorage(TrackingLocation trackingLocation) {
        // With batchSize 180 and 180 points stored, the point at index 179 is removed and the new
        // one is added, so the size stays 180. With batchSize 0 the isEmpty check lets the first
        // point in, and each later point replaces it, so one point is kept.
        if (!locationStorage.isEmpty() && locationStorage.size() >= batchSize) {
            // storage full: drop the entry at the last index
            locationStorage.remove(CollectionsKt.getLastIndex(locationStorage));
        }
        locationStorage.add(trackingLocation);
    }

    public void sendDataToTrackingService(Location location) {
        // Create location list and add location
        final ArrayList<TrackingLocation> data = new ArrayList<>(locationStorage);

        if (location != null) {
            data.add(LocationExtensionsKt.toTrackingLocation(location, getDateFormatter().getTrueTime()));
        }

        if (!data.isEmpty()) {
            if (getSessionManager().isAuthorized()) {
                // Only a true result from send clears the buffer, and that drops every stored
                // point along with the newly sent one.
                if (getWebSocketService().send(TrackingLocationWsEvent.Companion.serialize(data))) {
                    locationStorage.clear();
                } else if (location != null) {
                    TrackingLocation trackingLocation = data.get(CollectionsKt.getLastIndex(data));
                    Intrinsics.checkNotNullExpressionValue(trackingLocation, "data.last()");
                    addLocationToLocationStorage(trackingLocation);
                }
            }
        }
    }

    public final DateFormatter getDateFormatter() {
        DateFormatter dateFormatter = this.dateFormatter;
        if (dateFormatter != null) {
            return dateFormatter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dateFormatter");
        return null;
    }

    public final void setDateFormatter(DateFormatter dateFormatter) {
        Intrinsics.checkNotNullParameter(dateFormatter, "<set-?>");
        this.dateFormatter = dateFormatter;
    }

    public final SessionManager getSessionManager() {
        SessionManager sessionManager = this.sessionManager;
        if (sessionManager != null) {
            return sessionManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
        return null;
    }

    public final void setSessionManager(SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(sessionManager, "<set-?>");
        this.sessionManager = sessionManager;
    }

    public final WebSocketService getWebSocketService() {
        WebSocketService webSocketService = this.webSocketService;
        if (webSocketService != null) {
            return webSocketService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webSocketService");
        return null;
    }

    public final void setWebSocketService(WebSocketService webSocketService) {
        Intrinsics.checkNotNullParameter(webSocketService, "<set-?>");
        this.webSocketService = webSocketService;
    }
}

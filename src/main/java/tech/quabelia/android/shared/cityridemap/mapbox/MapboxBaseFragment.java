/*
 * Hosts a Mapbox map inside a fragment. onCreateView sets up the Mapbox instance from a
 * string-resource access token and inflates the layout, and onViewCreated finds the map view,
 * gives it the saved state and hands the map to a MapReadyCallback built from this fragment and
 * that view. Each later lifecycle hook looks the map view up again by ID and forwards the event to
 * it or its renderer, doing nothing when the fragment has no view. onDestroyView also tears down
 * whichever of the four manager fields are non-null. addImageResource lets holders of a style
 * register drawable resources as named images.
 */
package tech.quabelia.android.shared.cityridemap.mapbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.NativeMapView;
import com.mapbox.mapboxsdk.maps.renderer.MapRenderer;

import unnamed.AndroidUtils;
import unnamed.DrawableBitmaps;
import unnamed.ImageStyle;
import unnamed.LayoutIds;
import unnamed.MapCameraController;
import unnamed.MapListener;
import unnamed.MapOverlayHost;
import unnamed.MapReadyCallback;
import unnamed.MarkerManager;
import unnamed.PathLineManager;
import unnamed.ResourceIds;
import unnamed.StringIds;
import unnamed.SymbolLayerManager;

public class MapboxBaseFragment extends Fragment {
    public final MapListener presenter;
    public final String primaryStyleUrl;
    public final String secondaryStyleUrl;

    public MapCameraController mapboxMap;
    /**
     * The four manager fields are never assigned in this class; onDestroyView reads them and skips
     * each one that is still null.
     */
    public MarkerManager markerManager;
    public PathLineManager lineManager;
    public SymbolLayerManager symbolManager;
    public MapOverlayHost clusterManager;

    public static final int DEFAULT_MODE = 0;

    /**
     * Both style URLs are fixed here, so every instance uses the same pair regardless of the
     * presenter passed in.
     */
    public MapboxBaseFragment(MapListener presenter) {
        this.presenter = presenter;
        this.primaryStyleUrl = "mapbox://styles/examplemaps/primary-style-id";
        this.secondaryStyleUrl = "mapbox://styles/examplemaps/secondary-style-id";
    }

    /**
     * Does nothing when the fragment has no context (for example, when it is detached) or when the
     * drawable cannot be turned into a bitmap, so callers get no signal that the image was
     * skipped.
     */
    public final void addImageResource(ImageStyle style, String name, int resourceId) {
        Context context = getContext();

        if (context != null) {
            Bitmap bitmap = DrawableBitmaps.toBitmap(AndroidUtils.getDrawable(context, resourceId));
            if (bitmap != null) {
                style.addImage(name, bitmap, false);
            }
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The Mapbox instance is set up before inflating, because the layout contains the map
        // view, which needs that instance to exist.
        Mapbox.getInstance(inflater.getContext(), getString(StringIds.mapbox_access_token));

        return inflater.inflate(LayoutIds.fragment_mapbox_quabelia_map, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final View fragmentView = getView();
        // The view is read back through getView rather than the parameter, so mapView is null only
        // if no view is attached.
        MapView mapView = fragmentView == null ? null : fragmentView.findViewById(ResourceIds.mapView);

        mapView.g(savedInstanceState);

        // Deliver the map right away if it is ready, otherwise queue the callback
        MapReadyCallback callback = new MapReadyCallback(this, mapView);
        // The map is checked first so the callback runs exactly once, either now or when it is
        // taken from the queue later.
        MapCameraController map = mapView.k;
        if (map == null) {
            mapView.g.a.add(callback);
        } else {
            callback.onMapReady(map);
        }
    }

    public void onMapSetup() {
        // Subclasses can override this if needed
    }

    @Override
    public void onStart() {
        super.onStart();
        // None of the hooks cache the map view; each finds it again, so a recreated view is always
        // the one that receives the event.
        final View fragmentView = getView();
        if (fragmentView == null) return;

        final MapView mapView = fragmentView.findViewById(ResourceIds.mapView);
        if (mapView != null) {
            mapView.i();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final View fragmentView = getView();
        if (fragmentView == null) return;

        final MapView mapView = fragmentView.findViewById(ResourceIds.mapView);
        if (mapView != null) {
            // Resume and pause go to the renderer, not the view, and are skipped while the view
            // has no renderer.
            MapRenderer renderer = mapView.o;
            if (renderer != null) {
                renderer.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        final View fragmentView = getView();
        if (fragmentView == null) return;

        final MapView mapView = fragmentView.findViewById(ResourceIds.mapView);
        if (mapView != null) {
            MapRenderer renderer = mapView.o;
            if (renderer != null) {
                renderer.onPause();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        final View fragmentView = getView();
        if (fragmentView == null) return;

        final MapView mapView = fragmentView.findViewById(ResourceIds.mapView);
        if (mapView != null) {
            mapView.j();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        final View fragmentView = getView();
        if (fragmentView == null) return;

        final MapView mapView = fragmentView.findViewById(ResourceIds.mapView);
        // Only forward to the native map while it exists and is not destroyed
        if (mapView != null && mapView.j != null && mapView.k != null && !mapView.q) {
            ((NativeMapView) mapView.j).y();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        final View fragmentView = getView();

        // The view is looked up after super.onDestroyView, and a null view skips only the map view
        // step; the managers are still torn down.
        final MapView mapView = fragmentView == null ? null : fragmentView.findViewById(ResourceIds.mapView);
        if (mapView != null) {
            mapView.h();
        }

        if (markerManager != null) {
            markerManager.onDestroy();
        }

        if (lineManager != null) {
            lineManager.onDestroy();
        }

        if (symbolManager != null) {
            symbolManager.onDestroy();
        }

        // The overlay host is torn down by hand: its entries are emptied, and it is removed from
        // its owner's observer list so that registry no longer holds it once the view is gone.
        if (clusterManager != null) {
            clusterManager.entries.clear();
            clusterManager.owner.registry.observers.remove(clusterManager);
        }
    }

}

/*
 * Binds fragment_mapbox_quabelia_map, whose whole layout is a single Mapbox MapView. bind does no
 * child lookup and returns a holder whose mapView and root are the same object.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mapbox.maps.MapView;
import androidx.viewbinding.ViewBinding;

import tech.quabelia.core.R;

public final class FragmentMapboxQuabeliaMapBinding implements ViewBinding {
  @NonNull
  private final MapView rootView;

  @NonNull
  public final MapView mapView;

  private FragmentMapboxQuabeliaMapBinding(@NonNull MapView rootView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public MapView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapboxQuabeliaMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapboxQuabeliaMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mapbox_quabelia_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapboxQuabeliaMapBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path; a null rootView fails here with the
    // message rootView rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting throws ClassCastException if the layout's root is not a MapView.
    MapView mapView = (MapView) rootView;

    return new FragmentMapboxQuabeliaMapBinding((MapView) rootView, mapView);
  }
}

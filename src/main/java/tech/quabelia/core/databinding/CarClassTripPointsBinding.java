/*
 * Binds the car_class_trip_points layout, a ConstraintLayout whose three children destination,
 * pickup and stop are each wrapped by ItemCarClassPointBinding rather than kept as raw views. bind
 * looks up each child by id and hands it straight to ItemCarClassPointBinding.bind. It builds the
 * holder once all three are wrapped; a missing child instead ends in a NullPointerException naming
 * its id.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBindings;

public final class CarClassTripPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemCarClassPointBinding destination;

  @NonNull
  public final ItemCarClassPointBinding pickup;

  @NonNull
  public final ItemCarClassPointBinding stop;

  private CarClassTripPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCarClassPointBinding destination, @NonNull ItemCarClassPointBinding pickup,
      @NonNull ItemCarClassPointBinding stop) {
    this.rootView = rootView;
    this.destination = destination;
    this.pickup = pickup;
    this.stop = stop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarClassTripPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarClassTripPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_class_trip_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarClassTripPointsBinding bind(@NonNull View rootView) {
    // On the first missing child, the id of that child is reported.
    int id;
    missingId: {
      id = R.id.destination;
      // The child is fetched as a plain View because it is passed to the nested bind instead of
      // being cast here.
      View destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }
      // Each nested bind runs right after its view is found, so it happens before the later ids
      // are even looked up.
      ItemCarClassPointBinding binding_destination = ItemCarClassPointBinding.bind(destination);

      id = R.id.pickup;
      View pickup = ViewBindings.findChildViewById(rootView, id);
      if (pickup == null) {
        break missingId;
      }
      ItemCarClassPointBinding binding_pickup = ItemCarClassPointBinding.bind(pickup);

      id = R.id.stop;
      View stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }
      ItemCarClassPointBinding binding_stop = ItemCarClassPointBinding.bind(stop);

      // The arguments run destination, pickup, stop, matching the constructor's parameters, which
      // all share one type, so swapping two of them would still compile.
      return new CarClassTripPointsBinding((ConstraintLayout) rootView, binding_destination,
          binding_pickup, binding_stop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

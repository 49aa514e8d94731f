/*
 * Wraps a history item that holds three trip points, pickup, stop and destination, each as a
 * nested ItemTripPointBinding. inflate creates the view tree and passes its root to bind, which
 * finds each point's container by id and binds it through ItemTripPointBinding.bind before moving
 * to the next id. A missing container throws with its resource name, and an exception from a
 * nested bind leaves this method with later points unchecked.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHistoryPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, so the point's own views are reached through this object rather than as
   * fields here.
   */
  @NonNull
  public final ItemTripPointBinding destinationItem;

  @NonNull
  public final ItemTripPointBinding pickupItem;

  @NonNull
  public final ItemTripPointBinding stopItem;

  private ItemHistoryPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemTripPointBinding destinationItem, @NonNull ItemTripPointBinding pickupItem,
      @NonNull ItemTripPointBinding stopItem) {
    this.rootView = rootView;
    this.destinationItem = destinationItem;
    this.pickupItem = pickupItem;
    this.stopItem = stopItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout's root as the view given to bind; attaching is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryPointsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.destinationItem;
      // This view is only the destination point's container; it is checked for null here and then
      // bound as a trip point.
      View _destinationItem = ViewBindings.findChildViewById(rootView, id);
      if (_destinationItem == null) {
        break missingId;
      }
      // Bound before the pickup lookup, so destination errors are reported first.
      ItemTripPointBinding destinationItem = ItemTripPointBinding.bind(_destinationItem);

      id = R.id.pickupItem;
      View _pickupItem = ViewBindings.findChildViewById(rootView, id);
      if (_pickupItem == null) {
        break missingId;
      }
      ItemTripPointBinding pickupItem = ItemTripPointBinding.bind(_pickupItem);

      id = R.id.stopItem;
      View _stopItem = ViewBindings.findChildViewById(rootView, id);
      if (_stopItem == null) {
        break missingId;
      }
      ItemTripPointBinding stopItem = ItemTripPointBinding.bind(_stopItem);

      // The root cast runs only after all three points are bound and throws ClassCastException for
      // a non-ConstraintLayout root.
      return new ItemHistoryPointsBinding((ConstraintLayout) rootView, destinationItem, pickupItem,
          stopItem);
    }
    // getResourceName converts the id of the missing container into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

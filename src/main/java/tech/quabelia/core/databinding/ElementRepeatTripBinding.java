/*
 * Binds the element_repeat_trip layout: a ConstraintLayout root with a divider and two text views,
 * repeatTrip and repeatTripReverse. inflate creates the tree, optionally adds it to a parent, and
 * passes the root to bind. bind finds the three children by id and returns a binding, or throws
 * with the first id it could not resolve.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;

public final class ElementRepeatTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The divider is kept as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView repeatTrip;

  @NonNull
  public final AppCompatTextView repeatTripReverse;

  private ElementRepeatTripBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView repeatTrip, @NonNull AppCompatTextView repeatTripReverse) {
    this.rootView = rootView;
    this.divider = divider;
    this.repeatTrip = repeatTrip;
    this.repeatTripReverse = repeatTripReverse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementRepeatTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementRepeatTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root. Attaching, if requested, happens
    // separately below.
    View root = inflater.inflate(R.layout.element_repeat_trip, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementRepeatTripBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // The order is divider, repeatTrip, repeatTripReverse. A missing divider hides whether the two
    // text views exist.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.repeatTrip;
      AppCompatTextView repeatTrip = ViewBindings.findChildViewById(rootView, id);
      if (repeatTrip == null) {
        break missingId;
      }

      id = R.id.repeatTripReverse;
      AppCompatTextView repeatTripReverse = ViewBindings.findChildViewById(rootView, id);
      if (repeatTripReverse == null) {
        break missingId;
      }

      // All three children are non-null here. The cast throws ClassCastException when the root is
      // not a ConstraintLayout.
      return new ElementRepeatTripBinding((ConstraintLayout) rootView, divider, repeatTrip,
          repeatTripReverse);
    }
    // The full resource name of the failed id, such as one ending in id/repeatTripReverse,
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the element_trip_header layout's three texts, for state, time and licence plate. A caller
 * inflates through either overload or binds an existing root; either path ends in the private
 * constructor or in an exception naming the first missing child.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ElementTripHeaderBinding implements ViewBinding {
  /**
   * Root view reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerState;

  @NonNull
  public final AppCompatTextView headerTime;

  @NonNull
  public final AppCompatTextView licensePlate;

  /**
   * Private; bind supplies three children that have already been checked.
   */
  private ElementTripHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headerState, @NonNull AppCompatTextView headerTime,
      @NonNull AppCompatTextView licensePlate) {
    this.rootView = rootView;
    this.headerState = headerState;
    this.headerTime = headerTime;
    this.licensePlate = licensePlate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementTripHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementTripHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout-parameter context only, because the attach flag passed to inflate
    // is false.
    View root = inflater.inflate(R.layout.element_trip_header, parent, false);
    // Attaching with a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementTripHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run headerState, headerTime, then licensePlate, and the first absent one is the id
    // reported.
    missingId: {
      id = R.id.headerState;
      AppCompatTextView headerState = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerState == null) {
        break missingId;
      }

      id = R.id.headerTime;
      AppCompatTextView headerTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTime == null) {
        break missingId;
      }

      id = R.id.licensePlate;
      AppCompatTextView licensePlate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (licensePlate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ElementTripHeaderBinding((ConstraintLayout) rootView, headerState, headerTime,
          licensePlate);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one car class list item, exposing its name, description, logo, price texts, passenger
 * count and selection indicator under a ConstraintLayout root. inflate builds the view tree and
 * passes its root to bind, which checks each child id in field order and throws naming the first
 * missing one. One field, container, is not looked up but is the root itself, so both it and
 * getRoot refer to the same layout.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCarClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carClass;

  @NonNull
  public final TextView carClassDescription;

  @NonNull
  public final ImageView carClassLogo;

  /**
   * Same object as the root: bind assigns the root view here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView estimatedPrice;

  @NonNull
  public final TextView estimatedPriceFull;

  @NonNull
  public final TextView maximumPassengers;

  @NonNull
  public final View selectedIndicator;

  private ItemCarClassBinding(@NonNull ConstraintLayout rootView, @NonNull TextView carClass,
      @NonNull TextView carClassDescription, @NonNull ImageView carClassLogo,
      @NonNull ConstraintLayout container, @NonNull TextView estimatedPrice,
      @NonNull TextView estimatedPriceFull, @NonNull TextView maximumPassengers,
      @NonNull View selectedIndicator) {
    this.rootView = rootView;
    this.carClass = carClass;
    this.carClassDescription = carClassDescription;
    this.carClassLogo = carClassLogo;
    this.container = container;
    this.estimatedPrice = estimatedPrice;
    this.estimatedPriceFull = estimatedPriceFull;
    this.maximumPassengers = maximumPassengers;
    this.selectedIndicator = selectedIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout's root as the inflated view; any attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_car_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id naming the missing child; the constructor
    // call inside runs only when all lookups succeed.
    missingId: {
      id = R.id.carClass;
      TextView carClass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carClass == null) {
        break missingId;
      }

      id = R.id.carClassDescription;
      TextView carClassDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carClassDescription == null) {
        break missingId;
      }

      id = R.id.carClassLogo;
      ImageView carClassLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (carClassLogo == null) {
        break missingId;
      }

      // Casting the root here means a non-ConstraintLayout root fails with ClassCastException
      // between the logo and price lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.estimatedPrice;
      TextView estimatedPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (estimatedPrice == null) {
        break missingId;
      }

      id = R.id.estimatedPriceFull;
      TextView estimatedPriceFull = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (estimatedPriceFull == null) {
        break missingId;
      }

      id = R.id.maximumPassengers;
      TextView maximumPassengers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maximumPassengers == null) {
        break missingId;
      }

      id = R.id.selectedIndicator;
      // A plain View, so no cast is made; only its presence is required.
      View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      return new ItemCarClassBinding((ConstraintLayout) rootView, carClass, carClassDescription,
          carClassLogo, container, estimatedPrice, estimatedPriceFull, maximumPassengers,
          selectedIndicator);
    }
    // getResourceName converts the id left by the failed lookup into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

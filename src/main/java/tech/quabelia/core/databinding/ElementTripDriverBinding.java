/*
 * Binds the element_trip_driver layout, the largest of these bindings, with thirteen children.
 * They are car texts and image, driver image and name, a rating title, a com.whinc RatingBar,
 * plate, rate-ride and rating texts, two separators and a title. Every child is required. A layout
 * that drops or retypes any one of them makes bind throw rather than return a partial binding.
 * Inflation always ends in bind, so the fields are complete whenever an instance exists.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.whinc.widget.ratingbar.RatingBar;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ElementTripDriverBinding implements ViewBinding {
  /**
   * The root view; getRoot returns it and nothing else replaces it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView carClass;

  @NonNull
  public final AppCompatImageView carImage;

  @NonNull
  public final AppCompatTextView carName;

  @NonNull
  public final AppCompatImageView driverImage;

  @NonNull
  public final AppCompatTextView driverName;

  @NonNull
  public final AppCompatTextView driverRateTitle;

  /**
   * The com.whinc RatingBar class; the layout must declare exactly this type here for bind's cast
   * to succeed.
   */
  @NonNull
  public final RatingBar driverRatingBar;

  @NonNull
  public final AppCompatTextView licensePlate;

  @NonNull
  public final AppCompatTextView rateRide;

  @NonNull
  public final AppCompatTextView rating;

  /**
   * Two plain-View separators, each looked up separately and required on its own.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Takes the root plus thirteen children in bind's lookup order. Any new required child must be
   * added here, to the fields and to bind together.
   */
  private ElementTripDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView carClass, @NonNull AppCompatImageView carImage,
      @NonNull AppCompatTextView carName, @NonNull AppCompatImageView driverImage,
      @NonNull AppCompatTextView driverName, @NonNull AppCompatTextView driverRateTitle,
      @NonNull RatingBar driverRatingBar, @NonNull AppCompatTextView licensePlate,
      @NonNull AppCompatTextView rateRide, @NonNull AppCompatTextView rating,
      @NonNull View separator1, @NonNull View separator2, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.carClass = carClass;
    this.carImage = carImage;
    this.carName = carName;
    this.driverImage = driverImage;
    this.driverName = driverName;
    this.driverRateTitle = driverRateTitle;
    this.driverRatingBar = driverRatingBar;
    this.licensePlate = licensePlate;
    this.rateRide = rateRide;
    this.rating = rating;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementTripDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementTripDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root; returning the parent instead would make
    // bind search and cast the wrong view.
    View root = inflater.inflate(R.layout.element_trip_driver, parent, false);
    // Requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementTripDriverBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The thirteen lookups run in declaration order, from carClass through titleTv. Only the first
    // missing id is reported: if licensePlate and titleTv are both absent, the message names
    // licensePlate, which is eighth.
    missingId: {
      id = R.id.carClass;
      AppCompatTextView carClass = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (carClass == null) {
        break missingId;
      }

      id = R.id.carImage;
      AppCompatImageView carImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.carName;
      AppCompatTextView carName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.driverImage;
      AppCompatImageView driverImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (driverImage == null) {
        break missingId;
      }

      id = R.id.driverName;
      AppCompatTextView driverName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driverRateTitle;
      AppCompatTextView driverRateTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (driverRateTitle == null) {
        break missingId;
      }

      id = R.id.driverRatingBar;
      // The cast requires this exact RatingBar type; another rating widget with the same id would
      // fail here, not at the null check.
      RatingBar driverRatingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (driverRatingBar == null) {
        break missingId;
      }

      id = R.id.licensePlate;
      AppCompatTextView licensePlate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (licensePlate == null) {
        break missingId;
      }

      id = R.id.rateRide;
      AppCompatTextView rateRide = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rateRide == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatTextView rating = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.separator1;
      // The two separators are checked in numeric order, so separator1 is reported ahead of
      // separator2 when both are missing.
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must still be a
      // ConstraintLayout.
      return new ElementTripDriverBinding((ConstraintLayout) rootView, carClass, carImage, carName,
          driverImage, driverName, driverRateTitle, driverRatingBar, licensePlate, rateRide, rating,
          separator1, separator2, titleTv);
    }
    // The message uses the resource name of the id that stopped the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

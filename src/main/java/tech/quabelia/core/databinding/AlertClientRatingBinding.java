/*
 * Holds typed references to the views of the alert_client_rating layout, whose root is a
 * ConstraintLayout holding two UserRatingView images, a close image, a text label, a Guideline, a
 * RatingBar and a Toolbar with its title text. Both inflate overloads end in bind, and a caller
 * can also call bind on a root it already has. bind either returns a binding with every reference
 * filled or throws, so callers never see a partly filled binding.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.whinc.widget.ratingbar.RatingBar;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.UserRatingView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set only in the private constructor, and that constructor is reached
 * only from bind after every lookup has succeeded, so each public view reference is non-null for
 * the life of the instance.
 */
public final class AlertClientRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserRatingView carImage;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatTextView dateDestinationLabel;

  @NonNull
  public final UserRatingView driverImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private AlertClientRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserRatingView carImage, @NonNull AppCompatImageView closeBtn,
      @NonNull AppCompatTextView dateDestinationLabel, @NonNull UserRatingView driverImage,
      @NonNull Guideline guideline, @NonNull RatingBar ratingBar, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.closeBtn = closeBtn;
    this.dateDestinationLabel = dateDestinationLabel;
    this.driverImage = driverImage;
    this.guideline = guideline;
    this.ratingBar = ratingBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container, so the layout_ attributes on the layout's root
   * are not turned into layout params and the view is left unattached.
   */
  @NonNull
  public static AlertClientRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertClientRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for that container; attaching
    // stays off here because with attachToRoot true the inflater returns parent rather than the
    // layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.alert_client_rating, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first absent one: if both closeBtn and
   * toolbar are missing, the error names closeBtn because its check comes earlier.
   */
  @NonNull
  public static AlertClientRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.carImage;
      UserRatingView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dateDestinationLabel;
      AppCompatTextView dateDestinationLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateDestinationLabel == null) {
        break missingId;
      }

      id = R.id.driverImage;
      UserRatingView driverImage = ViewBindings.findChildViewById(rootView, id);
      if (driverImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new AlertClientRatingBinding((ConstraintLayout) rootView, carImage, closeBtn,
          dateDestinationLabel, driverImage, guideline, ratingBar, toolbar, toolbarTitle);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the
    // package:type/entry form, giving a message such as "Missing required view with ID:
    // <package>:id/carImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

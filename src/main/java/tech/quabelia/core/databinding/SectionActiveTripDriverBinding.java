/*
 * Collects the twelve child views of the active-trip driver section, namely text views, call and
 * chat buttons, a checkbox, two UserRatingView fields and layout helpers, behind one ViewBinding.
 * inflate turns section_active_trip_driver into a tree and hands its root to bind. bind finds the
 * children in alphabetical id order and stops at the first one that is absent. It builds the
 * instance only after all lookups succeed, so every public field is non-null once construction
 * returns.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;
import tech.quabelia.core.app.components.ui.UserRatingView;
import tech.quabelia.core.app.components.widgets.CheckboxView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code section_active_trip_driver.xml}.
 */
public final class SectionActiveTripDriverBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View: bind only checks that it exists and assumes no widget class.
   */
  public final View bottomMargin;

  /**
   * A ConstraintLayout Guideline positions other children and draws nothing, yet bind still
   * requires it to be present.
   */
  public final Guideline buttonGuideline;

  public final LoadingButton callButton;

  public final UserRatingView carImage;

  public final AppCompatTextView carInfoTextView;

  public final LoadingButton chatButton;

  public final CheckboxView checkboxView;

  public final AppCompatTextView driverName;

  /**
   * Also a plain View with no cast, so any widget class under this id is accepted.
   */
  public final View driverSectionMeasure;

  public final AppCompatTextView driverTitle;

  public final AppCompatTextView licensePlate;

  public final UserRatingView userRating;

  private SectionActiveTripDriverBinding(ConstraintLayout rootView,
      View bottomMargin, Guideline buttonGuideline, LoadingButton callButton,
      UserRatingView carImage, AppCompatTextView carInfoTextView,
      LoadingButton chatButton, CheckboxView checkboxView,
      AppCompatTextView driverName, View driverSectionMeasure,
      AppCompatTextView driverTitle, AppCompatTextView licensePlate,
      UserRatingView userRating) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.buttonGuideline = buttonGuideline;
    this.callButton = callButton;
    this.carImage = carImage;
    this.carInfoTextView = carInfoTextView;
    this.chatButton = chatButton;
    this.checkboxView = checkboxView;
    this.driverName = driverName;
    this.driverSectionMeasure = driverSectionMeasure;
    this.driverTitle = driverTitle;
    this.licensePlate = licensePlate;
    this.userRating = userRating;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SectionActiveTripDriverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added to parent afterwards only when attachToParent is
   * true, which requires a non-null parent, and bind always receives the inflated root.
   */
  public static SectionActiveTripDriverBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_active_trip_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SectionActiveTripDriverBinding bind(View rootView) {
    int id;
    // Twelve lookups run in sequence and each one sets id first. For example, if checkboxView is
    // absent, the first six succeed, id becomes the checkboxView id, the break skips the remaining
    // five, and the exception names checkboxView even if userRating is absent too.
    missingId: {
      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.buttonGuideline;
      Guideline buttonGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (buttonGuideline == null) {
        break missingId;
      }

      id = R.id.callButton;
      LoadingButton callButton = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.carImage;
      UserRatingView carImage = (UserRatingView) ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.carInfoTextView;
      AppCompatTextView carInfoTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (carInfoTextView == null) {
        break missingId;
      }

      id = R.id.chatButton;
      LoadingButton chatButton = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.checkboxView;
      CheckboxView checkboxView = (CheckboxView) ViewBindings.findChildViewById(rootView, id);
      if (checkboxView == null) {
        break missingId;
      }

      id = R.id.driverName;
      AppCompatTextView driverName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driverSectionMeasure;
      View driverSectionMeasure = ViewBindings.findChildViewById(rootView, id);
      if (driverSectionMeasure == null) {
        break missingId;
      }

      id = R.id.driverTitle;
      AppCompatTextView driverTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (driverTitle == null) {
        break missingId;
      }

      id = R.id.licensePlate;
      AppCompatTextView licensePlate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (licensePlate == null) {
        break missingId;
      }

      id = R.id.userRating;
      UserRatingView userRating = (UserRatingView) ViewBindings.findChildViewById(rootView, id);
      if (userRating == null) {
        break missingId;
      }

      // The root is cast only after every child has been found; a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new SectionActiveTripDriverBinding((ConstraintLayout) rootView, bottomMargin,
          buttonGuideline, callButton, carImage, carInfoTextView, chatButton, checkboxView,
          driverName, driverSectionMeasure, driverTitle, licensePlate, userRating);
    }
    // The resource name of the failed id makes the exception say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

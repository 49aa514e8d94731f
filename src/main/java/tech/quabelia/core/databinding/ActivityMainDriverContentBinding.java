/*
 * Gives typed, null-checked access to the eleven child views of a CoordinatorLayout-rooted layout,
 * several of them app-specific view classes. ActivityMainDriverBinding obtains this binding by
 * calling bind on its mainContent child, while standalone use goes through inflate, which builds
 * the layout and hands its root to bind. bind looks up each child by id in a fixed order and stops
 * at the first one missing, so a returned binding always has all eleven fields filled. Callers
 * read the public fields directly, and getRoot returns the root view that was bound.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.NoInternetView;
import tech.quabelia.core.app.components.ui.NotificationBanner;
import tech.quabelia.core.app.modules.driver.ordermanagement.views.ShiftButtonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainDriverContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final ConstraintLayout buttonsBottom;

  @NonNull
  public final NoInternetView errorView;

  /**
   * Held as a plain View, like guideline2, so bind only checks that it exists and casts nothing.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final View guideline2;

  @NonNull
  public final AppCompatImageButton locationButton;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final AppCompatImageButton navigate;

  @NonNull
  public final NotificationBanner notificationBanner;

  @NonNull
  public final ShiftButtonView shiftButton;

  /**
   * Private; bind is the only caller and passes the root already cast to CoordinatorLayout.
   */
  private ActivityMainDriverContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheetContainer, @NonNull ConstraintLayout buttonsBottom,
      @NonNull NoInternetView errorView, @NonNull View guideline, @NonNull View guideline2,
      @NonNull AppCompatImageButton locationButton, @NonNull FrameLayout mapLayout,
      @NonNull AppCompatImageButton menuButton, @NonNull AppCompatImageButton navigate,
      @NonNull NotificationBanner notificationBanner, @NonNull ShiftButtonView shiftButton) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.buttonsBottom = buttonsBottom;
    this.errorView = errorView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.locationButton = locationButton;
    this.mapLayout = mapLayout;
    this.menuButton = menuButton;
    this.navigate = navigate;
    this.notificationBanner = notificationBanner;
    this.shiftButton = shiftButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDriverContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDriverContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and attaching is done separately below, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main_driver_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDriverContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first null lookup ends the block, so later views are never searched and only one
      // missing id is reported even when several are absent.
      id = R.id.bottomSheetContainer;
      // Each cast assumes the layout declares this id on a view of that class or a subclass; a
      // mismatch throws ClassCastException, not the NullPointerException below.
      FrameLayout bottomSheetContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.buttonsBottom;
      ConstraintLayout buttonsBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsBottom == null) {
        break missingId;
      }

      id = R.id.errorView;
      NoInternetView errorView = (NoInternetView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.guideline;
      // No cast is applied, so any view type carrying this id satisfies the check.
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      View guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.locationButton;
      AppCompatImageButton locationButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      FrameLayout mapLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.menuButton;
      AppCompatImageButton menuButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.navigate;
      AppCompatImageButton navigate = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (navigate == null) {
        break missingId;
      }

      id = R.id.notificationBanner;
      // NotificationBanner is an app view class, so the view with this id must be that class or
      // extend it.
      NotificationBanner notificationBanner = (NotificationBanner) ViewBindings.findChildViewById(rootView, id);
      if (notificationBanner == null) {
        break missingId;
      }

      id = R.id.shiftButton;
      ShiftButtonView shiftButton = (ShiftButtonView) ViewBindings.findChildViewById(rootView, id);
      if (shiftButton == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a
      // CoordinatorLayout fails here and not earlier.
      return new ActivityMainDriverContentBinding((CoordinatorLayout) rootView, bottomSheetContainer,
          buttonsBottom, errorView, guideline, guideline2, locationButton, mapLayout, menuButton,
          navigate, notificationBanner, shiftButton);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

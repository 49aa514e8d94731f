/*
 * Binds the active-trip extra section, whose cancel-trip icon and text sit with a ConstraintLayout
 * Group in one layout. inflate passes the new tree to bind. bind finds the group, the icon and the
 * text by id in that order, and it constructs the binding only when all three exist.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionActiveTripExtraBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A Group is a ConstraintLayout helper: changing its visibility also changes the views it
   * references, which are listed in the layout, not here.
   */
  public final Group cancelTripGroup;

  public final AppCompatImageView cancelTripIcon;

  public final AppCompatTextView cancelTripText;

  private SectionActiveTripExtraBinding(ConstraintLayout rootView,
      Group cancelTripGroup, AppCompatImageView cancelTripIcon,
      AppCompatTextView cancelTripText) {
    this.rootView = rootView;
    this.cancelTripGroup = cancelTripGroup;
    this.cancelTripIcon = cancelTripIcon;
    this.cancelTripText = cancelTripText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SectionActiveTripExtraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added by hand when attachToParent is true, so parent must
   * be non-null in that case.
   */
  public static SectionActiveTripExtraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_active_trip_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SectionActiveTripExtraBinding bind(View rootView) {
    int id;
    // If both cancelTripIcon and cancelTripText are absent, the block is left at the icon lookup
    // with id still holding cancelTripIcon, so the text lookup never runs.
    missingId: {
      id = R.id.cancelTripGroup;
      Group cancelTripGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (cancelTripGroup == null) {
        break missingId;
      }

      id = R.id.cancelTripIcon;
      AppCompatImageView cancelTripIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTripIcon == null) {
        break missingId;
      }

      id = R.id.cancelTripText;
      AppCompatTextView cancelTripText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTripText == null) {
        break missingId;
      }

      // The cast of the root comes after every child has been found, so a root of the wrong type
      // surfaces as a ClassCastException.
      return new SectionActiveTripExtraBinding((ConstraintLayout) rootView, cancelTripGroup,
          cancelTripIcon, cancelTripText);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the view_user_rating layout's image view, text view and a third view
 * found under ratingGuideline, plus the ConstraintLayout root. inflate builds the tree and passes
 * it to bind, which can also be called directly with an existing root. bind requires all three ids
 * to be present and throws, naming the first absent one, otherwise.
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

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewUserRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView rating;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies the lookup and no
   * narrower cast is made.
   */
  @NonNull
  public final View ratingGuideline;

  private ViewUserRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView rating,
      @NonNull View ratingGuideline) {
    this.rootView = rootView;
    this.image = image;
    this.rating = rating;
    this.ratingGuideline = ratingGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false. When attachToParent is true,
    // the root is added manually, so parent must be non-null then.
    View root = inflater.inflate(R.layout.view_user_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserRatingBinding bind(@NonNull View rootView) {
    // Always holds the id of the current lookup, giving the error path the exact id that failed.
    int id;
    missingId: {
      // Checked in the order image, rating, ratingGuideline. With several missing, the first in
      // this order is reported.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingGuideline;
      View ratingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ratingGuideline == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewUserRatingBinding((ConstraintLayout) rootView, image, rating, ratingGuideline);
    }
    // Only reachable through a break. getResourceName turns id into a full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

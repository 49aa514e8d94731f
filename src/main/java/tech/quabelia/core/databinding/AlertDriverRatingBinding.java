/*
 * Holds typed references to the views of the alert_driver_rating layout: a ConstraintLayout root
 * with a close image, a RatingBar, a LoadingButton and a title text. inflate creates the view tree
 * and passes its root to bind. bind finds each child by id and returns a filled binding, or throws
 * with the first id it could not find.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.whinc.widget.ratingbar.RatingBar;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, after all four lookups have succeeded, so every public field is
 * non-null.
 */
public final class AlertDriverRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final LoadingButton submit;

  @NonNull
  public final AppCompatTextView title;

  private AlertDriverRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull RatingBar rating, @NonNull LoadingButton submit,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.rating = rating;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDriverRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDriverRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root, not parent; parent is
    // used only to build layout params for it.
    View root = inflater.inflate(R.layout.alert_driver_rating, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent child in the order close, rating, submit, title is the one reported; with
   * rating and title both missing, the error names rating.
   */
  @NonNull
  public static AlertDriverRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.submit;
      LoadingButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AlertDriverRatingBinding((ConstraintLayout) rootView, close, rating, submit, title);
    }
    // Builds a message such as "Missing required view with ID: <package>:id/submit" from the id of
    // the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

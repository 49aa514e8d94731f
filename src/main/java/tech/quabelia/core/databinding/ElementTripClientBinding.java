/*
 * Binds the element_trip_client layout. Its children are an image, name, title and rating texts, a
 * RatingBar from the com.whinc ratingbar library, a rate-ride label and a star image. bind is the
 * single place where ids become typed references. Both inflate overloads finish by calling it, so
 * any inflation either yields a fully populated binding or throws.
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

public final class ElementTripClientBinding implements ViewBinding {
  /**
   * Root view; getRoot hands back this exact reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clientImage;

  @NonNull
  public final AppCompatTextView clientNameTv;

  @NonNull
  public final AppCompatTextView clientRating;

  /**
   * Typed as the com.whinc RatingBar, not the platform one, so the layout must use that class
   * under this id or the cast in bind fails.
   */
  @NonNull
  public final RatingBar clientRatingBar;

  @NonNull
  public final AppCompatTextView clientTitleTv;

  @NonNull
  public final AppCompatTextView rateRideTv;

  @NonNull
  public final AppCompatImageView starImage;

  /**
   * Private; the seven children and the root come only from bind, in lookup order.
   */
  private ElementTripClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clientImage, @NonNull AppCompatTextView clientNameTv,
      @NonNull AppCompatTextView clientRating, @NonNull RatingBar clientRatingBar,
      @NonNull AppCompatTextView clientTitleTv, @NonNull AppCompatTextView rateRideTv,
      @NonNull AppCompatImageView starImage) {
    this.rootView = rootView;
    this.clientImage = clientImage;
    this.clientNameTv = clientNameTv;
    this.clientRating = clientRating;
    this.clientRatingBar = clientRatingBar;
    this.clientTitleTv = clientTitleTv;
    this.rateRideTv = rateRideTv;
    this.starImage = starImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementTripClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementTripClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout parameters while
    // keeping the return value the root itself.
    View root = inflater.inflate(R.layout.element_trip_client, parent, false);
    // Only now is the root attached; attaching twice, for example by also adding it elsewhere,
    // would throw because it would already have a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementTripClientBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Seven ids are checked in a fixed order, from clientImage through starImage. If, for example,
    // clientRatingBar and starImage are both missing, clientRatingBar is reported, because it is
    // checked fourth.
    missingId: {
      id = R.id.clientImage;
      AppCompatImageView clientImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clientImage == null) {
        break missingId;
      }

      id = R.id.clientNameTv;
      AppCompatTextView clientNameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (clientNameTv == null) {
        break missingId;
      }

      id = R.id.clientRating;
      AppCompatTextView clientRating = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (clientRating == null) {
        break missingId;
      }

      id = R.id.clientRatingBar;
      // A RatingBar of another package under this id would pass the null check but fail this cast.
      RatingBar clientRatingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (clientRatingBar == null) {
        break missingId;
      }

      id = R.id.clientTitleTv;
      AppCompatTextView clientTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (clientTitleTv == null) {
        break missingId;
      }

      id = R.id.rateRideTv;
      AppCompatTextView rateRideTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rateRideTv == null) {
        break missingId;
      }

      id = R.id.starImage;
      AppCompatImageView starImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must also be a ConstraintLayout for
      // this cast.
      return new ElementTripClientBinding((ConstraintLayout) rootView, clientImage, clientNameTv,
          clientRating, clientRatingBar, clientTitleTv, rateRideTv, starImage);
    }
    // Converts the failing numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

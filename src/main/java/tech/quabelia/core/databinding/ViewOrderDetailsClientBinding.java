/*
 * Binds the R.layout.view_order_details_client layout, a ConstraintLayout with the client's name,
 * phone, picture and rating views, to typed fields. bind runs the four lookups in declaration
 * order and stops at the first absent child. Besides its own inflate overloads,
 * ViewOrderDetailsBinding and ViewOrderListItemBinding call bind directly on their clientWrapper
 * child. The same checks and the same error message therefore apply whether this layout stands
 * alone or sits inside those layouts.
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

import com.makeramen.roundedimageview.RoundedImageView;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderDetailsClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView clientName;

  /**
   * clientPhone is an image view, not a text view; the lookup casts it to AppCompatImageView, so a
   * view of another class under this ID throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView clientPhone;

  /**
   * RoundedImageView is from the com.makeramen library, and bind casts to that exact class.
   */
  @NonNull
  public final RoundedImageView clientPicture;

  @NonNull
  public final AppCompatTextView clientRating;

  private ViewOrderDetailsClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView clientName, @NonNull AppCompatImageView clientPhone,
      @NonNull RoundedImageView clientPicture, @NonNull AppCompatTextView clientRating) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.clientPhone = clientPhone;
    this.clientPicture = clientPicture;
    this.clientRating = clientRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailsClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailsClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind casts to ConstraintLayout;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_details_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailsClientBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so a break carries the failing ID out of the block; if
    // clientPhone and clientRating are both absent, only clientPhone is reported.
    missingId: {
      id = R.id.clientName;
      AppCompatTextView clientName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.clientPhone;
      AppCompatImageView clientPhone = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clientPhone == null) {
        break missingId;
      }

      id = R.id.clientPicture;
      RoundedImageView clientPicture = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (clientPicture == null) {
        break missingId;
      }

      id = R.id.clientRating;
      AppCompatTextView clientRating = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (clientRating == null) {
        break missingId;
      }

      // When this runs as a nested bind, rootView is the wrapper view that the outer binding
      // found, so that wrapper must itself be a ConstraintLayout.
      return new ViewOrderDetailsClientBinding((ConstraintLayout) rootView, clientName, clientPhone,
          clientPicture, clientRating);
    }
    // This exception propagates unchanged through any outer bind that called this one, so the
    // message names the inner ID, not the wrapper's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the trip-details layout. It exposes plain child views alongside six nested bindings for
 * included sub-layouts: client, driver, header, payment, repeat-trip and wishes. inflate builds
 * R.layout.activity_trip_details and passes the root to bind. bind walks the IDs in a fixed order,
 * and for each included layout it first finds the container view, then hands it to that layout's
 * own bind. The result is one object from which callers reach both top-level views and, through
 * the nested bindings, the views inside each include. A missing top-level view ends in a
 * NullPointerException naming its ID.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingRetryOverlay;
import tech.quabelia.core.app.modules.common.tripHistory.views.TripHistoryPoints;

public final class ActivityTripDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backArrow;

  /**
   * A nested binding rather than a view, so the included layout's children are reached as
   * clientLayout.someChild. The same applies to the other Element*Binding fields.
   */
  @NonNull
  public final ElementTripClientBinding clientLayout;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final ElementTripDriverBinding driverLayout;

  @NonNull
  public final LoadingRetryOverlay errorOverlay;

  @NonNull
  public final ElementTripHeaderBinding headerLayout;

  @NonNull
  public final ElementTripPaymentBinding paymentLayout;

  @NonNull
  public final AppCompatTextView rateTv;

  @NonNull
  public final ElementRepeatTripBinding repeatTripLayout;

  /**
   * The same object as rootView, exposed publicly under this name. It is not a separate child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView tripImage;

  @NonNull
  public final ProgressBar tripImageLoader;

  @NonNull
  public final LinearLayoutCompat tripImagePlaceholder;

  @NonNull
  public final TripHistoryPoints tripPointsView;

  @NonNull
  public final ElementTripWishesBinding wishesLayout;

  /**
   * Takes the nested bindings already built. It receives the root twice, once as rootView and once
   * as rootLayout.
   */
  private ActivityTripDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backArrow, @NonNull ElementTripClientBinding clientLayout,
      @NonNull NestedScrollView contentLayout, @NonNull ElementTripDriverBinding driverLayout,
      @NonNull LoadingRetryOverlay errorOverlay, @NonNull ElementTripHeaderBinding headerLayout,
      @NonNull ElementTripPaymentBinding paymentLayout, @NonNull AppCompatTextView rateTv,
      @NonNull ElementRepeatTripBinding repeatTripLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView tripImage, @NonNull ProgressBar tripImageLoader,
      @NonNull LinearLayoutCompat tripImagePlaceholder, @NonNull TripHistoryPoints tripPointsView,
      @NonNull ElementTripWishesBinding wishesLayout) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.clientLayout = clientLayout;
    this.contentLayout = contentLayout;
    this.driverLayout = driverLayout;
    this.errorOverlay = errorOverlay;
    this.headerLayout = headerLayout;
    this.paymentLayout = paymentLayout;
    this.rateTv = rateTv;
    this.repeatTripLayout = repeatTripLayout;
    this.rootLayout = rootLayout;
    this.tripImage = tripImage;
    this.tripImageLoader = tripImageLoader;
    this.tripImagePlaceholder = tripImagePlaceholder;
    this.tripPointsView = tripPointsView;
    this.wishesLayout = wishesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets bind always receive the layout root, even when the caller attaches
    // it to a parent.
    View root = inflater.inflate(R.layout.activity_trip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the error path. id then holds whichever lookup failed
    // first.
    missingId: {
      id = R.id.backArrow;
      AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.clientLayout;
      // An included layout is first found as a plain View so its presence can be checked here,
      // before its own binding is built.
      View clientLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientLayout == null) {
        break missingId;
      }
      // Built right after the container is found, so a failure inside the nested bind propagates
      // from that call rather than through this method's error path.
      ElementTripClientBinding binding_clientLayout = ElementTripClientBinding.bind(clientLayout);

      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.driverLayout;
      View driverLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverLayout == null) {
        break missingId;
      }
      ElementTripDriverBinding binding_driverLayout = ElementTripDriverBinding.bind(driverLayout);

      id = R.id.errorOverlay;
      LoadingRetryOverlay errorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (errorOverlay == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      ElementTripHeaderBinding binding_headerLayout = ElementTripHeaderBinding.bind(headerLayout);

      id = R.id.paymentLayout;
      View paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }
      ElementTripPaymentBinding binding_paymentLayout = ElementTripPaymentBinding.bind(paymentLayout);

      id = R.id.rateTv;
      AppCompatTextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.repeatTripLayout;
      View repeatTripLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatTripLayout == null) {
        break missingId;
      }
      ElementRepeatTripBinding binding_repeatTripLayout = ElementRepeatTripBinding.bind(repeatTripLayout);

      // No lookup and no ID check: the root itself is cast again, so id still holds
      // repeatTripLayout's ID at this point.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tripImage;
      AppCompatImageView tripImage = ViewBindings.findChildViewById(rootView, id);
      if (tripImage == null) {
        break missingId;
      }

      id = R.id.tripImageLoader;
      ProgressBar tripImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (tripImageLoader == null) {
        break missingId;
      }

      id = R.id.tripImagePlaceholder;
      LinearLayoutCompat tripImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tripImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.tripPointsView;
      TripHistoryPoints tripPointsView = ViewBindings.findChildViewById(rootView, id);
      if (tripPointsView == null) {
        break missingId;
      }

      id = R.id.wishesLayout;
      View wishesLayout = ViewBindings.findChildViewById(rootView, id);
      if (wishesLayout == null) {
        break missingId;
      }
      ElementTripWishesBinding binding_wishesLayout = ElementTripWishesBinding.bind(wishesLayout);

      // Both the first argument and rootLayout are the same ConstraintLayout.
      return new ActivityTripDetailsBinding((ConstraintLayout) rootView, backArrow,
          binding_clientLayout, contentLayout, binding_driverLayout, errorOverlay,
          binding_headerLayout, binding_paymentLayout, rateTv, binding_repeatTripLayout,
          rootLayout, tripImage, tripImageLoader, tripImagePlaceholder, tripPointsView,
          binding_wishesLayout);
    }
    // If backArrow and clientLayout were found but contentLayout was not, id is R.id.contentLayout
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

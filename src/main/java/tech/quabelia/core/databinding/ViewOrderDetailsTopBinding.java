/*
 * Binds the R.layout.view_order_details_top layout, a ConstraintLayout with six text views for
 * price, time and distance, titles, order type and surcharge, to typed fields. bind looks up each
 * child in declaration order and fails on the first absent one. ViewOrderDetailsBinding and
 * ViewOrderListItemBinding call bind directly on their topWrapper child, so this lookup also runs
 * nested inside those two layouts. Any exception thrown here then reaches their callers unchanged.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderDetailsTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView estimatePrice;

  @NonNull
  public final AppCompatTextView estimateTimeDistance;

  @NonNull
  public final AppCompatTextView jobIsYoursTitle;

  @NonNull
  public final AppCompatTextView orderType;

  @NonNull
  public final AppCompatTextView positiveActivity;

  /**
   * Despite the name, this is a text view: the lookup casts to AppCompatTextView, so an image view
   * under this ID throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView surchargeIcon;

  /**
   * Only bind calls this, after all six lookups have succeeded.
   */
  private ViewOrderDetailsTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView estimatePrice, @NonNull AppCompatTextView estimateTimeDistance,
      @NonNull AppCompatTextView jobIsYoursTitle, @NonNull AppCompatTextView orderType,
      @NonNull AppCompatTextView positiveActivity, @NonNull AppCompatTextView surchargeIcon) {
    this.rootView = rootView;
    this.estimatePrice = estimatePrice;
    this.estimateTimeDistance = estimateTimeDistance;
    this.jobIsYoursTitle = jobIsYoursTitle;
    this.orderType = orderType;
    this.positiveActivity = positiveActivity;
    this.surchargeIcon = surchargeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind's ConstraintLayout cast; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_details_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailsTopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in alphabetical order of field name; for example, with both orderType and
    // surchargeIcon absent, id stops at R.id.orderType and that is the ID reported.
    missingId: {
      id = R.id.estimatePrice;
      AppCompatTextView estimatePrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (estimatePrice == null) {
        break missingId;
      }

      id = R.id.estimateTimeDistance;
      AppCompatTextView estimateTimeDistance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (estimateTimeDistance == null) {
        break missingId;
      }

      id = R.id.jobIsYoursTitle;
      AppCompatTextView jobIsYoursTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (jobIsYoursTitle == null) {
        break missingId;
      }

      id = R.id.orderType;
      AppCompatTextView orderType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.positiveActivity;
      AppCompatTextView positiveActivity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (positiveActivity == null) {
        break missingId;
      }

      id = R.id.surchargeIcon;
      AppCompatTextView surchargeIcon = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (surchargeIcon == null) {
        break missingId;
      }

      // When called nested, rootView is the outer layout's topWrapper view, which must therefore
      // be a ConstraintLayout for this cast to pass.
      return new ViewOrderDetailsTopBinding((ConstraintLayout) rootView, estimatePrice,
          estimateTimeDistance, jobIsYoursTitle, orderType, positiveActivity, surchargeIcon);
    }
    // Because the outer binds don't catch this, the message names the missing inner view, not
    // topWrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the element_trip_payment layout to typed fields for its icon, title, price text and
 * LoadingButton receipt button. inflate builds the view tree and hands its root to bind. bind
 * finds each child beneath the root and returns a holder only when all four exist. Otherwise it
 * throws a NullPointerException naming the missing id, so no partly bound holder is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

public final class ElementTripPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView paymentIcon;

  @NonNull
  public final AppCompatTextView paymentTitle;

  @NonNull
  public final AppCompatTextView tripPrice;

  @NonNull
  public final LoadingButton viewReceipt;

  private ElementTripPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView paymentIcon, @NonNull AppCompatTextView paymentTitle,
      @NonNull AppCompatTextView tripPrice, @NonNull LoadingButton viewReceipt) {
    this.rootView = rootView;
    this.paymentIcon = paymentIcon;
    this.paymentTitle = paymentTitle;
    this.tripPrice = tripPrice;
    this.viewReceipt = viewReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementTripPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementTripPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added afterwards, so bind receives the
    // layout's own root rather than parent; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.element_trip_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementTripPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view; e.g. with
    // paymentIcon found but paymentTitle missing, the message ends with the resource name for
    // paymentTitle.
    missingId: {
      id = R.id.paymentIcon;
      AppCompatImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      AppCompatTextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.tripPrice;
      AppCompatTextView tripPrice = ViewBindings.findChildViewById(rootView, id);
      if (tripPrice == null) {
        break missingId;
      }

      id = R.id.viewReceipt;
      LoadingButton viewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (viewReceipt == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view is
      // of another class.
      return new ElementTripPaymentBinding((ConstraintLayout) rootView, paymentIcon, paymentTitle,
          tripPrice, viewReceipt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

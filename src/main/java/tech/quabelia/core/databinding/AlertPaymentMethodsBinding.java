/*
 * Holds typed references to the views of the payment-methods alert layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which pass the new view on to bind, or hands an already inflated view straight to
 * bind. bind finds each required child by id and builds the holder only when every one is present;
 * otherwise it throws. The fields are final and set once in the private constructor, so a binding
 * reflects the view tree as it was when bind ran.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;
import tech.quabelia.core.app.components.ui.LoadingRetryOverlay;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView businessList;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final LoadingRetryOverlay errorOverlay;

  @NonNull
  public final LoadingButton morePaymentMethods;

  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final TextView paymentMethodTitle;

  @NonNull
  public final LinearLayoutCompat titleBar;

  /**
   * viewContainer is filled with the same object as the root, so it and getRoot return one view,
   * not a child of it.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private AlertPaymentMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView businessList, @NonNull AppCompatImageView closeButton,
      @NonNull TextView doneButton, @NonNull LoadingRetryOverlay errorOverlay,
      @NonNull LoadingButton morePaymentMethods, @NonNull RecyclerView paymentList,
      @NonNull TextView paymentMethodTitle, @NonNull LinearLayoutCompat titleBar,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.businessList = businessList;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.errorOverlay = errorOverlay;
    this.morePaymentMethods = morePaymentMethods;
    this.paymentList = paymentList;
    this.paymentMethodTitle = paymentMethodTitle;
    this.titleBar = titleBar;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than the
    // parent; a non-null parent still supplies layout params for it. Any attaching is done by hand
    // in the next step.
    View root = inflater.inflate(R.layout.alert_payment_methods, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertPaymentMethodsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the labelled block, it still
    // holds the id of the first view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss; for example, if businessList is
    // present but closeButton is absent, the break leaves id equal to R.id.closeButton and the
    // remaining views are never checked.
    missingId: {
      id = R.id.businessList;
      RecyclerView businessList = ViewBindings.findChildViewById(rootView, id);
      if (businessList == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.errorOverlay;
      LoadingRetryOverlay errorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (errorOverlay == null) {
        break missingId;
      }

      id = R.id.morePaymentMethods;
      LoadingButton morePaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (morePaymentMethods == null) {
        break missingId;
      }

      id = R.id.paymentList;
      RecyclerView paymentList = ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }

      id = R.id.paymentMethodTitle;
      TextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayoutCompat titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root itself is cast; a layout whose root is not a ConstraintLayout fails here with a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new AlertPaymentMethodsBinding((ConstraintLayout) rootView, businessList, closeButton,
          doneButton, errorOverlay, morePaymentMethods, paymentList, paymentMethodTitle, titleBar,
          viewContainer);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed references into the trip-payment alert layout, which, unlike the other alerts in this
 * package, has a LinearLayoutCompat root. It exposes estimated, final and total price texts, a
 * final-price container, an input field for a new price, an edit button, a list of payment items,
 * a slide-to-confirm view and an error text. inflate builds R.layout.alert_trip_payment and passes
 * the result to bind. bind resolves twelve children in a fixed order and builds the holder only if
 * all exist; a missing child ends the lookups and is reported by name in a NullPointerException.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.components.ui.LoadingButton;
import tech.quabelia.core.app.modules.driver.ordermanagement.views.SlideView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertTripPaymentBinding implements ViewBinding {
  /**
   * The root is typed LinearLayoutCompat, so getRoot returns that type and bind casts the incoming
   * view to it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LoadingButton editPrice;

  @NonNull
  public final AppCompatTextView errorView;

  @NonNull
  public final AppCompatTextView estimatedPrice;

  @NonNull
  public final AppCompatTextView finalPrice;

  @NonNull
  public final ConstraintLayout finalPriceLayout;

  /**
   * marginView is looked up as a plain View, so any view type declared under that id passes the
   * check.
   */
  @NonNull
  public final View marginView;

  @NonNull
  public final InputField newPrice;

  @NonNull
  public final RecyclerView paymentItems;

  @NonNull
  public final AppCompatTextView paymentType;

  @NonNull
  public final SlideView slideConfirm;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView totalPrice;

  private AlertTripPaymentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LoadingButton editPrice, @NonNull AppCompatTextView errorView,
      @NonNull AppCompatTextView estimatedPrice, @NonNull AppCompatTextView finalPrice,
      @NonNull ConstraintLayout finalPriceLayout, @NonNull View marginView,
      @NonNull InputField newPrice, @NonNull RecyclerView paymentItems,
      @NonNull AppCompatTextView paymentType, @NonNull SlideView slideConfirm,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView totalPrice) {
    this.rootView = rootView;
    this.editPrice = editPrice;
    this.errorView = errorView;
    this.estimatedPrice = estimatedPrice;
    this.finalPrice = finalPrice;
    this.finalPriceLayout = finalPriceLayout;
    this.marginView = marginView;
    this.newPrice = newPrice;
    this.paymentItems = paymentItems;
    this.paymentType = paymentType;
    this.slideConfirm = slideConfirm;
    this.title = title;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertTripPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a parent; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertTripPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflated root, not the parent, is returned; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.alert_trip_payment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertTripPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves it naming the first missing view;
    // for example, if newPrice is absent, id stays R.id.newPrice, and paymentItems, paymentType,
    // slideConfirm, title and totalPrice are never searched for.
    missingId: {
      id = R.id.editPrice;
      LoadingButton editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.errorView;
      AppCompatTextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.estimatedPrice;
      AppCompatTextView estimatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (estimatedPrice == null) {
        break missingId;
      }

      id = R.id.finalPrice;
      AppCompatTextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.finalPriceLayout;
      ConstraintLayout finalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceLayout == null) {
        break missingId;
      }

      id = R.id.marginView;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.newPrice;
      // InputField and SlideView are app view classes; the layout must declare these types under
      // these ids, or the assignment from the generic lookup fails with a ClassCastException.
      InputField newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.paymentItems;
      RecyclerView paymentItems = ViewBindings.findChildViewById(rootView, id);
      if (paymentItems == null) {
        break missingId;
      }

      id = R.id.paymentType;
      AppCompatTextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.slideConfirm;
      SlideView slideConfirm = ViewBindings.findChildViewById(rootView, id);
      if (slideConfirm == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      AppCompatTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat fails with a ClassCastException if the layout root is any
      // other type, even when all twelve children were found.
      return new AlertTripPaymentBinding((LinearLayoutCompat) rootView, editPrice, errorView,
          estimatedPrice, finalPrice, finalPriceLayout, marginView, newPrice, paymentItems,
          paymentType, slideConfirm, title, totalPrice);
    }
    // getResourceName turns the id saved at the break into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

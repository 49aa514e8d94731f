/*
 * Holds typed references to the active-trip payment section: title, payment method icon, title and
 * subtitle text views, two price text views, a text container, a divider, a LoadingButton for more
 * payment methods and a PromoItem from the client trip module. inflate builds the
 * section_active_trip_payment tree and hands its root to bind. bind finds the ten children in
 * alphabetical id order and gives up at the first absent one. A binding is returned only when all
 * ten exist, so no field of a returned instance is null.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.promo.PromoItem;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionActiveTripPaymentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LoadingButton morePaymentMethods;

  /**
   * A plain View with no cast, so bind only requires that something carries this id.
   */
  public final View paymentDivider;

  public final AppCompatImageView paymentMethodIcon;

  public final AppCompatTextView paymentMethodSubtitle;

  public final AppCompatTextView paymentMethodTitle;

  public final AppCompatTextView paymentTitle;

  public final LinearLayout paymentTypeTextContainer;

  /**
   * PromoItem is a custom view from the client trip module; the cast in bind fails with a
   * ClassCastException if the layout declares another class for this id.
   */
  public final PromoItem promoItem;

  public final AppCompatTextView tripPrice;

  public final AppCompatTextView tripPriceFull;

  private SectionActiveTripPaymentBinding(ConstraintLayout rootView,
      LoadingButton morePaymentMethods, View paymentDivider,
      AppCompatImageView paymentMethodIcon,
      AppCompatTextView paymentMethodSubtitle,
      AppCompatTextView paymentMethodTitle, AppCompatTextView paymentTitle,
      LinearLayout paymentTypeTextContainer, PromoItem promoItem,
      AppCompatTextView tripPrice, AppCompatTextView tripPriceFull) {
    this.rootView = rootView;
    this.morePaymentMethods = morePaymentMethods;
    this.paymentDivider = paymentDivider;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentMethodSubtitle = paymentMethodSubtitle;
    this.paymentMethodTitle = paymentMethodTitle;
    this.paymentTitle = paymentTitle;
    this.paymentTypeTextContainer = paymentTypeTextContainer;
    this.promoItem = promoItem;
    this.tripPrice = tripPrice;
    this.tripPriceFull = tripPriceFull;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SectionActiveTripPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached during inflation; when attachToParent is true it is added
   * afterwards, which requires a non-null parent, and bind always receives the inflated root.
   */
  public static SectionActiveTripPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_active_trip_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SectionActiveTripPaymentBinding bind(View rootView) {
    int id;
    // Each of the ten lookups sets id before searching. For example, if paymentTitle is absent,
    // the first five lookups succeed, the block is left with id holding paymentTitle, and the
    // remaining four, from paymentTypeTextContainer to tripPriceFull, never run.
    missingId: {
      id = R.id.morePaymentMethods;
      LoadingButton morePaymentMethods = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (morePaymentMethods == null) {
        break missingId;
      }

      id = R.id.paymentDivider;
      View paymentDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentDivider == null) {
        break missingId;
      }

      id = R.id.paymentMethodIcon;
      AppCompatImageView paymentMethodIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.paymentMethodSubtitle;
      AppCompatTextView paymentMethodSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSubtitle == null) {
        break missingId;
      }

      id = R.id.paymentMethodTitle;
      AppCompatTextView paymentMethodTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      AppCompatTextView paymentTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.paymentTypeTextContainer;
      LinearLayout paymentTypeTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTextContainer == null) {
        break missingId;
      }

      id = R.id.promoItem;
      // The null check runs before the value is stored, but the cast itself runs first, so a view
      // of another class throws a ClassCastException rather than reporting a missing id.
      PromoItem promoItem = (PromoItem) ViewBindings.findChildViewById(rootView, id);
      if (promoItem == null) {
        break missingId;
      }

      id = R.id.tripPrice;
      AppCompatTextView tripPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tripPrice == null) {
        break missingId;
      }

      id = R.id.tripPriceFull;
      AppCompatTextView tripPriceFull = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tripPriceFull == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // ConstraintLayout fails here.
      return new SectionActiveTripPaymentBinding((ConstraintLayout) rootView, morePaymentMethods,
          paymentDivider, paymentMethodIcon, paymentMethodSubtitle, paymentMethodTitle,
          paymentTitle, paymentTypeTextContainer, promoItem, tripPrice, tripPriceFull);
    }
    // Reached only through a break; the resource name of the first missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

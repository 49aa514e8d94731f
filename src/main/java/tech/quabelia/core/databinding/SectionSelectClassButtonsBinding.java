/*
 * Wraps the section_select_class_buttons layout, exposing fifteen child views: four LinearLayout
 * rows for notes, payment, promo and wishes, with their icons, dividers, the payment and promo
 * titles, a wishes count label and a Group. inflate builds the tree and passes it to bind; bind
 * resolves each id in declaration order and either returns a binding with every reference set or
 * throws for the first id it cannot find. The references are final and fixed once the binding
 * exists.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionSelectClassButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four row containers are held as LinearLayout, so the layout must declare these ids on a
   * LinearLayout or a subclass of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout notesButton;

  @NonNull
  public final AppCompatImageView notesIcon;

  @NonNull
  public final LinearLayout paymentButton;

  @NonNull
  public final View paymentDivider;

  @NonNull
  public final AppCompatImageView paymentMethodIcon;

  /**
   * Typed as plain TextView, unlike wishesCount, so only the TextView API is available through
   * this field.
   */
  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final LinearLayout promoButton;

  @NonNull
  public final View promoDivider;

  @NonNull
  public final AppCompatImageView promoIcon;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final LinearLayout wishesButton;

  /**
   * AppCompatTextView, the one text view in the wishes row, which bind requires just like every
   * other field.
   */
  @NonNull
  public final AppCompatTextView wishesCount;

  @NonNull
  public final View wishesDivider;

  /**
   * A ConstraintLayout Group; setting its visibility applies to each view it references, so the
   * wishes entries can be toggled in one call instead of one by one.
   */
  @NonNull
  public final Group wishesGroup;

  @NonNull
  public final AppCompatImageView wishesIcon;

  /**
   * Private, so instances come only from bind after all fifteen lookups have returned non-null
   * views.
   */
  private SectionSelectClassButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout notesButton, @NonNull AppCompatImageView notesIcon,
      @NonNull LinearLayout paymentButton, @NonNull View paymentDivider,
      @NonNull AppCompatImageView paymentMethodIcon, @NonNull TextView paymentTitle,
      @NonNull LinearLayout promoButton, @NonNull View promoDivider,
      @NonNull AppCompatImageView promoIcon, @NonNull TextView promoTitle,
      @NonNull LinearLayout wishesButton, @NonNull AppCompatTextView wishesCount,
      @NonNull View wishesDivider, @NonNull Group wishesGroup,
      @NonNull AppCompatImageView wishesIcon) {
    this.rootView = rootView;
    this.notesButton = notesButton;
    this.notesIcon = notesIcon;
    this.paymentButton = paymentButton;
    this.paymentDivider = paymentDivider;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentTitle = paymentTitle;
    this.promoButton = promoButton;
    this.promoDivider = promoDivider;
    this.promoIcon = promoIcon;
    this.promoTitle = promoTitle;
    this.wishesButton = wishesButton;
    this.wishesCount = wishesCount;
    this.wishesDivider = wishesDivider;
    this.wishesGroup = wishesGroup;
    this.wishesIcon = wishesIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionSelectClassButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionSelectClassButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater in every case, so the parent only supplies layout params;
    // the explicit addView attaches, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.section_select_class_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionSelectClassButtonsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Labeled block: each found view falls through to the next lookup, and any break jumps past
    // the return to the throw, with id holding the view that failed.
    missingId: {
      id = R.id.notesButton;
      LinearLayout notesButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.notesIcon;
      AppCompatImageView notesIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (notesIcon == null) {
        break missingId;
      }

      id = R.id.paymentButton;
      LinearLayout paymentButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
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

      id = R.id.paymentTitle;
      // The view is cast to TextView, so any TextView subclass under this id is accepted.
      TextView paymentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.promoButton;
      LinearLayout promoButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (promoButton == null) {
        break missingId;
      }

      id = R.id.promoDivider;
      View promoDivider = ViewBindings.findChildViewById(rootView, id);
      if (promoDivider == null) {
        break missingId;
      }

      id = R.id.promoIcon;
      AppCompatImageView promoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (promoIcon == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      TextView promoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.wishesButton;
      LinearLayout wishesButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wishesButton == null) {
        break missingId;
      }

      id = R.id.wishesCount;
      AppCompatTextView wishesCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (wishesCount == null) {
        break missingId;
      }

      id = R.id.wishesDivider;
      View wishesDivider = ViewBindings.findChildViewById(rootView, id);
      if (wishesDivider == null) {
        break missingId;
      }

      id = R.id.wishesGroup;
      Group wishesGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (wishesGroup == null) {
        break missingId;
      }

      id = R.id.wishesIcon;
      AppCompatImageView wishesIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (wishesIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout or this cast
      // throws.
      return new SectionSelectClassButtonsBinding((ConstraintLayout) rootView, notesButton,
          notesIcon, paymentButton, paymentDivider, paymentMethodIcon, paymentTitle, promoButton,
          promoDivider, promoIcon, promoTitle, wishesButton, wishesCount, wishesDivider, wishesGroup,
          wishesIcon);
    }
    // The id is converted to its package:type/name form for the message; if only wishesIcon were
    // missing, all fourteen earlier lookups would succeed and the message would end in
    // :id/wishesIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

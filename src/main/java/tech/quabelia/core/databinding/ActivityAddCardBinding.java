/*
 * Holds typed references to the views of the add-card layout: an agree button, a card entry
 * widget, a scroll view, a save button, a terms text view and a toolbar. inflate builds the layout
 * and hands its root to bind, and callers with a root they already hold call bind directly. bind
 * finds all six views before calling the private constructor, so an instance never exists with a
 * missing view. A missing id ends in an exception that names it.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.stripe.android.view.CardMultilineWidget;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAddCardBinding implements ViewBinding {
  /**
   * Only getRoot exposes the root. It is cast to ConstraintLayout in bind, so the layout's
   * top-level element must be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton agreeButton;

  /**
   * Typed as the multi-line card widget from the Stripe Android library; if the layout declares
   * another class under this id, the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CardMultilineWidget cardWidget;

  @NonNull
  public final ScrollView formScrollView;

  @NonNull
  public final LoadingButton saveCard;

  @NonNull
  public final AppCompatTextView termsAndConditionsTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAddCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton agreeButton, @NonNull CardMultilineWidget cardWidget,
      @NonNull ScrollView formScrollView, @NonNull LoadingButton saveCard,
      @NonNull AppCompatTextView termsAndConditionsTextView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.cardWidget = cardWidget;
    this.formScrollView = formScrollView;
    this.saveCard = saveCard;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given. The parent then only supplies layout parameters, and adding it to the
    // parent is a separate step.
    View root = inflater.inflate(R.layout.activity_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup overwrites id before the null check, so at a break id names exactly the view
    // that was not found. For example, with agreeButton and cardWidget present but formScrollView
    // absent, the message names formScrollView.
    missingId: {
      id = R.id.agreeButton;
      AppCompatImageButton agreeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.cardWidget;
      CardMultilineWidget cardWidget = (CardMultilineWidget) ViewBindings.findChildViewById(rootView, id);
      if (cardWidget == null) {
        break missingId;
      }

      id = R.id.formScrollView;
      ScrollView formScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (formScrollView == null) {
        break missingId;
      }

      id = R.id.saveCard;
      LoadingButton saveCard = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (saveCard == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsTextView;
      AppCompatTextView termsAndConditionsTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views.
      return new ActivityAddCardBinding((ConstraintLayout) rootView, agreeButton, cardWidget,
          formScrollView, saveCard, termsAndConditionsTextView, toolbar);
    }
    // The failure is reported as NullPointerException carrying the resource name, not the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the promo alert layout, giving typed access to its close button, its title and a PromoItem
 * view. inflate creates the view tree, and bind checks for the three required children in order,
 * building the holder only when all are found and throwing otherwise.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.promo.PromoItem;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * PromoItem is an app view class, so the layout must declare that class or a subclass under this
   * id, or the assignment from the generic lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final PromoItem promoItem;

  @NonNull
  public final TextView title;

  private AlertPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull PromoItem promoItem,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.promoItem = promoItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_promo, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertPromoBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, break leaves id at the failing lookup; for example, a layout without promoItem
    // reports R.id.promoItem, and title is never searched for.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.promoItem;
      PromoItem promoItem = ViewBindings.findChildViewById(rootView, id);
      if (promoItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AlertPromoBinding((ConstraintLayout) rootView, closeButton, promoItem, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the full resource name of the missing view, not its
    // numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

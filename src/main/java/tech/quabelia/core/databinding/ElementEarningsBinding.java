/*
 * Binds the element_earnings layout, a ConstraintLayout root holding one EarningsDay view. inflate
 * creates and optionally attaches the tree, then bind finds that view by id. bind returns a
 * binding only when the view is present; otherwise it throws with the view's resource name.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;
import tech.quabelia.core.app.modules.driver.wallet.views.EarningsDay;

public final class ElementEarningsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field has the EarningsDay type, so callers use it without casting.
   */
  @NonNull
  public final EarningsDay earnings;

  private ElementEarningsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EarningsDay earnings) {
    this.rootView = rootView;
    this.earnings = earnings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root for bind. The parent contributes only layout
    // params unless it is attached below.
    View root = inflater.inflate(R.layout.element_earnings, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementEarningsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.earnings;
      // A child with this id but another class would fail at this assignment with
      // ClassCastException, not with the missing-view error.
      EarningsDay earnings = ViewBindings.findChildViewById(rootView, id);
      if (earnings == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookup succeeds.
      return new ElementEarningsBinding((ConstraintLayout) rootView, earnings);
    }
    // Only one lookup exists, so id here is always the earnings id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

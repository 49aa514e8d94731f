/*
 * Holds typed references for the alert_new_request layout: a ConstraintLayout root with a
 * LoadingButton and an included order view, which gets its own ViewOrderListItemBinding. inflate
 * builds the tree and passes the root to bind, which finds both children and wraps the included
 * one before returning.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertNewRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton go;

  /**
   * A nested binding rather than a View, so the included layout's children are reached through it.
   */
  @NonNull
  public final ViewOrderListItemBinding orderView;

  private AlertNewRequestBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingButton go,
      @NonNull ViewOrderListItemBinding orderView) {
    this.rootView = rootView;
    this.go = go;
    this.orderView = orderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertNewRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertNewRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; parent only shapes its
    // layout params, and a true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.alert_new_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertNewRequestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.go;
      LoadingButton go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.orderView;
      // Found as a plain View and null-checked here; after that it is handed to
      // ViewOrderListItemBinding.bind, which resolves the children of the included layout.
      View orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }
      ViewOrderListItemBinding binding_orderView = ViewOrderListItemBinding.bind(orderView);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AlertNewRequestBinding((ConstraintLayout) rootView, go, binding_orderView);
    }
    // Reports the failing id by full resource name, for example "Missing required view with ID:
    // <package>:id/orderView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

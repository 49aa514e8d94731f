/*
 * Binds the forced-order popup: two LoadingButton actions plus an embedded order list item, whose
 * own views are reached through a nested ViewOrderListItemBinding. Inflating passes the new tree
 * to bind. bind finds the two buttons and the included view by id, wraps the included view with
 * ViewOrderListItemBinding.bind and stores that binding in place of the raw view.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupForceOrderBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final LoadingButton acceptBtn;

  public final LoadingButton declineBtn;

  /**
   * Holds a nested binding over the included order item, not a view; callers go through it to
   * reach that item's views.
   */
  public final ViewOrderListItemBinding orderViewPopup;

  private PopupForceOrderBinding(LinearLayoutCompat rootView,
      LoadingButton acceptBtn, LoadingButton declineBtn,
      ViewOrderListItemBinding orderViewPopup) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.declineBtn = declineBtn;
    this.orderViewPopup = orderViewPopup;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static PopupForceOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only after inflation and only when attachToParent is true, so a
   * true flag needs a non-null parent.
   */
  public static PopupForceOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_force_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupForceOrderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.acceptBtn;
      LoadingButton acceptBtn = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.declineBtn;
      LoadingButton declineBtn = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (declineBtn == null) {
        break missingId;
      }

      id = R.id.orderViewPopup;
      // Kept as a plain View because it is only handed to ViewOrderListItemBinding.bind; the null
      // check has to come first so that a missing include is reported under the orderViewPopup id.
      View orderViewPopup = ViewBindings.findChildViewById(rootView, id);
      if (orderViewPopup == null) {
        break missingId;
      }
      ViewOrderListItemBinding binding_orderViewPopup = ViewOrderListItemBinding.bind(orderViewPopup);

      return new PopupForceOrderBinding((LinearLayoutCompat) rootView, acceptBtn, declineBtn,
          binding_orderViewPopup);
    }
    // id holds whichever of the three lookups failed first, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

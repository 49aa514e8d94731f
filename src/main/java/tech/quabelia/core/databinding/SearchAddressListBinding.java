/*
 * Exposes the address list RecyclerView and the LoadingRetryOverlay that sit in the
 * search_address_list layout. inflate builds the tree and passes it to bind, which checks that
 * both children exist before constructing the binding. The binding holds only final references and
 * adds no behaviour of its own.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingRetryOverlay;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchAddressListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView addressList;

  public final LoadingRetryOverlay loadingOverlay;

  private SearchAddressListBinding(ConstraintLayout rootView,
      RecyclerView addressList, LoadingRetryOverlay loadingOverlay) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SearchAddressListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root is attached after inflation only when asked, so the value handed to bind is
   * always the layout root; attachToParent true needs a non-null parent.
   */
  public static SearchAddressListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchAddressListBinding bind(View rootView) {
    int id;
    // addressList is looked up before loadingOverlay, so when both are absent the error names
    // addressList.
    missingId: {
      id = R.id.addressList;
      RecyclerView addressList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      LoadingRetryOverlay loadingOverlay = (LoadingRetryOverlay) ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      return new SearchAddressListBinding((ConstraintLayout) rootView, addressList, loadingOverlay);
    }
    // The numeric id is turned into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

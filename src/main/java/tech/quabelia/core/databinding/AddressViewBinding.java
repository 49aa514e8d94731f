/*
 * Gives typed access to the views of the address_view layout: a container, an icon and two text
 * views for name and subtitle. The inflate overloads create the tree and pass it to bind. bind
 * looks up the four children in order and builds the binding only if all are present. A missing
 * child stops binding with a NullPointerException naming it.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBindings;

public final class AddressViewBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind gets it by casting, not by lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView addressSubtitle;

  /**
   * Private, so a binding exists only after bind has found all four children.
   */
  private AddressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressContainer, @NonNull ImageView addressIcon,
      @NonNull TextView addressName, @NonNull TextView addressSubtitle) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.addressIcon = addressIcon;
    this.addressName = addressName;
    this.addressSubtitle = addressSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own top view and not the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.address_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break leaves id holding the missing view's id; if addressIcon and addressName are both
    // absent, addressIcon is reported because it is looked up first.
    missingId: {
      id = R.id.addressContainer;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.addressIcon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressName;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.addressSubtitle;
      TextView addressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSubtitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new AddressViewBinding((ConstraintLayout) rootView, addressContainer, addressIcon,
          addressName, addressSubtitle);
    }
    // Builds the message from the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_favorite_list layout, whose root is a
 * ConstraintLayout. inflate creates the tree and hands it to bind, and bind resolves seven
 * children by id. The result is either a binding whose fields are all non-null or a
 * NullPointerException naming the first absent id.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingRetryOverlay;

public final class ActivityFavoriteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addAddressBtn;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final TextView addressSubtitle;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final LoadingRetryOverlay retryOverlay;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView typeImage;

  private ActivityFavoriteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addAddressBtn, @NonNull RecyclerView addressList,
      @NonNull TextView addressSubtitle, @NonNull TextView addressTitle,
      @NonNull LoadingRetryOverlay retryOverlay, @NonNull MaterialToolbar toolbar,
      @NonNull ImageView typeImage) {
    this.rootView = rootView;
    this.addAddressBtn = addAddressBtn;
    this.addressList = addressList;
    this.addressSubtitle = addressSubtitle;
    this.addressTitle = addressTitle;
    this.retryOverlay = retryOverlay;
    this.toolbar = toolbar;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching is done by
    // addView when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so that, on a break, it names the missing view. Order matters
    // for reporting: if addressList and toolbar are both absent, only addressList is reported, and
    // toolbar surfaces after addressList is added back.
    missingId: {
      id = R.id.addAddressBtn;
      RelativeLayout addAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAddressBtn == null) {
        break missingId;
      }

      id = R.id.addressList;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.addressSubtitle;
      TextView addressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSubtitle == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.retryOverlay;
      LoadingRetryOverlay retryOverlay = ViewBindings.findChildViewById(rootView, id);
      if (retryOverlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. The cast runs only after all children were
      // found, so a wrong root type fails with ClassCastException rather than the missing-view
      // error.
      return new ActivityFavoriteListBinding((ConstraintLayout) rootView, addAddressBtn,
          addressList, addressSubtitle, addressTitle, retryOverlay, toolbar, typeImage);
    }
    // getResourceName maps the int id back to a readable resource name, so a missing retryOverlay
    // yields a message ending in id/retryOverlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

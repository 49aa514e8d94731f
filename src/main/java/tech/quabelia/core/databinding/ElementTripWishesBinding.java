/*
 * Binds the element_trip_wishes layout, a title and a RecyclerView under a ConstraintLayout root,
 * to typed fields. inflate builds the tree and passes its root to bind, which finds both children
 * and returns a holder only when both exist. Otherwise it throws with the missing id's resource
 * name.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;

public final class ElementTripWishesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView wishesRecycler;

  @NonNull
  public final AppCompatTextView wishesTitle;

  private ElementTripWishesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView wishesRecycler, @NonNull AppCompatTextView wishesTitle) {
    this.rootView = rootView;
    this.wishesRecycler = wishesRecycler;
    this.wishesTitle = wishesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementTripWishesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementTripWishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added only after inflation, so attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.element_trip_wishes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementTripWishesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go recycler first, then title; if both are absent the exception names
      // wishesRecycler, because the first break leaves id at that value.
      id = R.id.wishesRecycler;
      RecyclerView wishesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (wishesRecycler == null) {
        break missingId;
      }

      id = R.id.wishesTitle;
      AppCompatTextView wishesTitle = ViewBindings.findChildViewById(rootView, id);
      if (wishesTitle == null) {
        break missingId;
      }

      return new ElementTripWishesBinding((ConstraintLayout) rootView, wishesRecycler, wishesTitle);
    }
    // getResourceName turns the int id into its package-qualified name ending in id/ and the entry
    // name, so the message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

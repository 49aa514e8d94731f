/*
 * Binds the drawer_item_cross_promo layout, a ConstraintLayout root with two image views, bjLogo
 * and vivreLogo. Calls go through inflate, which creates the tree and optionally attaches it, then
 * through bind, which resolves both images by id. bind yields a binding only when both images
 * exist; otherwise it throws naming the first absent id.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;

public final class DrawerItemCrossPromoBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bjLogo;

  @NonNull
  public final AppCompatImageView vivreLogo;

  private DrawerItemCrossPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bjLogo, @NonNull AppCompatImageView vivreLogo) {
    this.rootView = rootView;
    this.bjLogo = bjLogo;
    this.vivreLogo = vivreLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerItemCrossPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerItemCrossPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take its layout params from the parent while inflate
    // still returns the root itself.
    View root = inflater.inflate(R.layout.drawer_item_cross_promo, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerItemCrossPromoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // bjLogo is checked before vivreLogo, so a layout lacking both reports bjLogo.
    missingId: {
      id = R.id.bjLogo;
      AppCompatImageView bjLogo = ViewBindings.findChildViewById(rootView, id);
      if (bjLogo == null) {
        break missingId;
      }

      id = R.id.vivreLogo;
      AppCompatImageView vivreLogo = ViewBindings.findChildViewById(rootView, id);
      if (vivreLogo == null) {
        break missingId;
      }

      // Both images are non-null here. The root must be a ConstraintLayout or the cast throws.
      return new DrawerItemCrossPromoBinding((ConstraintLayout) rootView, bjLogo, vivreLogo);
    }
    // The resource name of the missing id is appended to the message, e.g. one ending in
    // id/vivreLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

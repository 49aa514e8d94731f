/*
 * Binds the drawer_item layout: a ConstraintLayout root holding an icon image and three text views
 * named title, notificationBadge and versionBadge. inflate creates the tree from a LayoutInflater,
 * optionally adds it to a parent, and delegates to bind. bind collects the four children by id and
 * either returns a binding or throws once a required child is absent.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;

public final class DrawerItemBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. Its ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView notificationBadge;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView versionBadge;

  private DrawerItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView notificationBadge, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView versionBadge) {
    this.rootView = rootView;
    this.icon = icon;
    this.notificationBadge = notificationBadge;
    this.title = title;
    this.versionBadge = versionBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root's layout params are then not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the returned view equal to the layout root,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.drawer_item, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // Every view is required. The checks stop at the first miss, in the order icon,
    // notificationBadge, title, versionBadge.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.notificationBadge;
      AppCompatTextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.versionBadge;
      AppCompatTextView versionBadge = ViewBindings.findChildViewById(rootView, id);
      if (versionBadge == null) {
        break missingId;
      }

      // The root cast happens only after all children are found. A layout whose root is not a
      // ConstraintLayout therefore fails with ClassCastException rather than the missing-view
      // error.
      return new DrawerItemBinding((ConstraintLayout) rootView, icon, notificationBadge, title,
          versionBadge);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException instead of
    // building this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

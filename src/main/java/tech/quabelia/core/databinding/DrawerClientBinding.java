/*
 * Binds the drawer_client layout, a ConstraintLayout root with a RecyclerView and a header child
 * that DrawerHeaderClientBinding wraps in turn. bind finds both children by id and binds the
 * header's subtree through that nested class. Only then does it build the holder, so a
 * DrawerClientBinding exists only when both lookups succeeded.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBindings;

public final class DrawerClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView drawerItems;

  /**
   * Gives access to the header's own views through the nested binding rather than through the raw
   * header view.
   */
  @NonNull
  public final DrawerHeaderClientBinding header;

  private DrawerClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView drawerItems, @NonNull DrawerHeaderClientBinding header) {
    this.rootView = rootView;
    this.drawerItems = drawerItems;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerClientBinding bind(@NonNull View rootView) {
    // On the first missing child, the id of that child is reported.
    int id;
    missingId: {
      id = R.id.drawerItems;
      RecyclerView drawerItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (drawerItems == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View, since DrawerHeaderClientBinding.bind, not a cast, turns it into
      // the typed field.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      DrawerHeaderClientBinding binding_header = DrawerHeaderClientBinding.bind(header);

      // Throws ClassCastException if the drawer_client root is not a ConstraintLayout.
      return new DrawerClientBinding((ConstraintLayout) rootView, drawerItems, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

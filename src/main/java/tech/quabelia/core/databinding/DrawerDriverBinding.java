/*
 * Binds the drawer_driver layout: a ConstraintLayout root holding a RecyclerView and a header view
 * that DrawerHeaderDriverBinding binds in turn. Inflation goes through bind, which resolves
 * drawerItems and then header by id and wraps header. It throws a NullPointerException naming the
 * first id it cannot find.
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

public final class DrawerDriverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView drawerItems;

  /**
   * Nested binding for the header child. It is DrawerHeaderDriverBinding here, whereas the client
   * drawer uses DrawerHeaderClientBinding, though both sit under the same header id.
   */
  @NonNull
  public final DrawerHeaderDriverBinding header;

  private DrawerDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView drawerItems, @NonNull DrawerHeaderDriverBinding header) {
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
  public static DrawerDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_driver, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so pass a
    // parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerDriverBinding bind(@NonNull View rootView) {
    // On the first missing child, the id of that child is reported.
    int id;
    // drawerItems is checked first, so if both children are missing the reported id is
    // drawerItems, not header.
    missingId: {
      id = R.id.drawerItems;
      RecyclerView drawerItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (drawerItems == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      DrawerHeaderDriverBinding binding_header = DrawerHeaderDriverBinding.bind(header);

      return new DrawerDriverBinding((ConstraintLayout) rootView, drawerItems, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_settings_orders, a LinearLayoutCompat root holding one required settings row.
 * Callers inflate it, or pass an included copy to bind, as ActivitySettingsDriverBinding does.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.SettingsView;

public final class ActivitySettingsOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SettingsView orderPositionSettingsView;

  private ActivitySettingsOrdersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SettingsView orderPositionSettingsView) {
    this.rootView = rootView;
    this.orderPositionSettingsView = orderPositionSettingsView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsOrdersBinding bind(@NonNull View rootView) {
    // With only one view to find, the failure is thrown in place, with no labeled block.
    int id = R.id.orderPositionSettingsView;
    SettingsView orderPositionSettingsView = ViewBindings.findChildViewById(rootView, id);
    // The message names the id, e.g. ending in ":id/orderPositionSettingsView"; only views below
    // rootView are searched.
    if (orderPositionSettingsView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
    return new ActivitySettingsOrdersBinding((LinearLayoutCompat) rootView,
        orderPositionSettingsView);
  }
}

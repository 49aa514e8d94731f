/*
 * Wraps a drawer screen so callers reach its root DrawerLayout, a NavigationView and two nested
 * sub-layout bindings through final fields instead of repeated lookups. Callers either call
 * inflate, which builds the layout and passes its root to bind, or call bind on a view they
 * already have. bind resolves every child in turn and throws with the resource name of the first
 * id it cannot find, so a returned binding always has every field set.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainDriverBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the same object as rootView, since bind casts the root once and passes that result for
   * both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ActivityMainDriverContentBinding mainContent;

  @NonNull
  public final DrawerDriverBinding navDrawer;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private ActivityMainDriverBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ActivityMainDriverContentBinding mainContent,
      @NonNull DrawerDriverBinding navDrawer, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.mainContent = mainContent;
    this.navDrawer = navDrawer;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards, so the returned root
    // is always the inflated layout itself while a non-null parent still supplies layout params;
    // attachToParent true requires a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_main_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDriverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must itself be a DrawerLayout, otherwise this cast throws ClassCastException
      // before any id is looked up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // id is set before each lookup so that after a break it still names the view that was
      // absent; e.g. a null navDrawer leaves id at R.id.navDrawer for the message below.
      id = R.id.mainContent;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      // The nested bind resolves that sub-layout's own children and may throw for an id inside it
      // rather than one in this layout.
      ActivityMainDriverContentBinding binding_mainContent = ActivityMainDriverContentBinding.bind(mainContent);

      id = R.id.navDrawer;
      View navDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navDrawer == null) {
        break missingId;
      }
      DrawerDriverBinding binding_navDrawer = DrawerDriverBinding.bind(navDrawer);

      id = R.id.navigationView;
      NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      return new ActivityMainDriverBinding((DrawerLayout) rootView, drawerLayout, binding_mainContent,
          binding_navDrawer, navigationView);
    }
    // Turns the int id into its readable resource name, of the form package:type/entry, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_main_client layout, whose root is a
 * DrawerLayout. The layout holds a map container, a bottom sheet, navigation controls, a
 * navigation drawer and status views. bind resolves fourteen children by id in declaration order
 * and takes drawerLayout from the root by cast. The navDrawer child is not kept as a view: it is
 * wrapped by DrawerClientBinding.bind, so its own children are reached through a nested binding.
 * The first id not found stops binding with an exception naming it.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.NoInternetView;
import tech.quabelia.core.app.components.views.PickAddressMarker;
import tech.quabelia.core.app.modules.client.trip.view.CarClassTripPoints;

public final class ActivityMainClientBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final CarClassTripPoints carClassPoints;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View centerView;

  /**
   * Same object as rootView, filled by casting the root rather than by an id search.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final AppCompatImageButton locationButton;

  @NonNull
  public final ConstraintLayout mainRootLayout;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final AppCompatImageButton menuBtn;

  /**
   * A nested binding, not a view. It is built from the navDrawer child, and that child's own views
   * are reached through its fields.
   */
  @NonNull
  public final DrawerClientBinding navDrawer;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final NoInternetView noConnectionView;

  @NonNull
  public final PickAddressMarker pickAddressMarker;

  @NonNull
  public final ConstraintLayout tripPointsDetails;

  /**
   * Only bind calls this, once every lookup and the nested drawer binding have succeeded, so all
   * sixteen arguments are non-null.
   */
  private ActivityMainClientBinding(@NonNull DrawerLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull FrameLayout bottomSheet,
      @NonNull CarClassTripPoints carClassPoints, @NonNull View centerView,
      @NonNull DrawerLayout drawerLayout, @NonNull AppCompatImageView editIcon,
      @NonNull AppCompatImageButton locationButton, @NonNull ConstraintLayout mainRootLayout,
      @NonNull FrameLayout mapContainer, @NonNull AppCompatImageButton menuBtn,
      @NonNull DrawerClientBinding navDrawer, @NonNull NavigationView navigationView,
      @NonNull NoInternetView noConnectionView, @NonNull PickAddressMarker pickAddressMarker,
      @NonNull ConstraintLayout tripPointsDetails) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomSheet = bottomSheet;
    this.carClassPoints = carClassPoints;
    this.centerView = centerView;
    this.drawerLayout = drawerLayout;
    this.editIcon = editIcon;
    this.locationButton = locationButton;
    this.mainRootLayout = mainRootLayout;
    this.mapContainer = mapContainer;
    this.menuBtn = menuBtn;
    this.navDrawer = navDrawer;
    this.navigationView = navigationView;
    this.noConnectionView = noConnectionView;
    this.pickAddressMarker = pickAddressMarker;
    this.tripPointsDetails = tripPointsDetails;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView attaches it when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainClientBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so on a break id names the first missing view. If
    // carClassPoints is absent, id is R.id.carClassPoints and centerView and every later view are
    // skipped.
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.carClassPoints;
      CarClassTripPoints carClassPoints = ViewBindings.findChildViewById(rootView, id);
      if (carClassPoints == null) {
        break missingId;
      }

      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      // The cast does not change id and runs between lookups. A root that is not a DrawerLayout
      // throws ClassCastException before editIcon is searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.editIcon;
      AppCompatImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.locationButton;
      AppCompatImageButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.mainRootLayout;
      ConstraintLayout mainRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainRootLayout == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      AppCompatImageButton menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.navDrawer;
      // Found as a plain View because it is handed to DrawerClientBinding.bind rather than stored
      // directly.
      View navDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navDrawer == null) {
        break missingId;
      }
      // The nested bind runs before navigationView is looked up. Any exception it throws
      // propagates from here, so its failures surface ahead of a missing navigationView,
      // noConnectionView, pickAddressMarker or tripPointsDetails.
      DrawerClientBinding binding_navDrawer = DrawerClientBinding.bind(navDrawer);

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.noConnectionView;
      NoInternetView noConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionView == null) {
        break missingId;
      }

      id = R.id.pickAddressMarker;
      PickAddressMarker pickAddressMarker = ViewBindings.findChildViewById(rootView, id);
      if (pickAddressMarker == null) {
        break missingId;
      }

      id = R.id.tripPointsDetails;
      ConstraintLayout tripPointsDetails = ViewBindings.findChildViewById(rootView, id);
      if (tripPointsDetails == null) {
        break missingId;
      }

      // rootView and drawerLayout are the same object passed twice, and the navDrawer slot
      // receives binding_navDrawer, not the raw view.
      return new ActivityMainClientBinding((DrawerLayout) rootView, backButton, bottomSheet,
          carClassPoints, centerView, drawerLayout, editIcon, locationButton, mainRootLayout,
          mapContainer, menuBtn, binding_navDrawer, navigationView, noConnectionView,
          pickAddressMarker, tripPointsDetails);
    }
    // getResourceName turns the int id into its resource name, so a missing mapContainer yields a
    // message ending in id/mapContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

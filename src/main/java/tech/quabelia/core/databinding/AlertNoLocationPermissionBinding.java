/*
 * Holds typed references to the views of the alert_no_location_permission layout, whose root is a
 * ViewSwitcher holding two LoadingButtons, a title and a subtitle, and an included region list
 * that gets its own LayoutSelectRegionBinding. inflate builds the tree and hands the root to bind.
 * bind resolves each child in order, wraps the included view in its nested binding and returns the
 * full binding, or throws naming the first absent id.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatTextView;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Created only by bind, after every lookup has succeeded, so all public fields are non-null.
 */
public final class AlertNoLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final LoadingButton allow;

  @NonNull
  public final LayoutSelectRegionBinding listSelector;

  @NonNull
  public final LoadingButton selectRegionButton;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Refers to the same ViewSwitcher object that getRoot returns.
   */
  @NonNull
  public final ViewSwitcher viewSwitcher;

  private AlertNoLocationPermissionBinding(@NonNull ViewSwitcher rootView,
      @NonNull LoadingButton allow, @NonNull LayoutSelectRegionBinding listSelector,
      @NonNull LoadingButton selectRegionButton, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title, @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.allow = allow;
    this.listSelector = listSelector;
    this.selectRegionButton = selectRegionButton;
    this.subtitle = subtitle;
    this.title = title;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertNoLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertNoLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root; parent only supplies layout
    // params, and a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.alert_no_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertNoLocationPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.allow;
      LoadingButton allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.listSelector;
      // The included view is null-checked before being wrapped, so a missing include is reported
      // by its own id here.
      View listSelector = ViewBindings.findChildViewById(rootView, id);
      if (listSelector == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it works on the included view while
      // the later checks still lie ahead.
      LayoutSelectRegionBinding binding_listSelector = LayoutSelectRegionBinding.bind(listSelector);

      id = R.id.selectRegionButton;
      LoadingButton selectRegionButton = ViewBindings.findChildViewById(rootView, id);
      if (selectRegionButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The switcher is the root itself, taken by cast rather than by a lookup among the
      // descendants, so it and rootView are one object.
      ViewSwitcher viewSwitcher = (ViewSwitcher) rootView;

      // Both casts require a ViewSwitcher root; any other root type throws ClassCastException.
      return new AlertNoLocationPermissionBinding((ViewSwitcher) rootView, allow,
          binding_listSelector, selectRegionButton, subtitle, title, viewSwitcher);
    }
    // With subtitle and title both missing, this reports subtitle, the earlier check, as "Missing
    // required view with ID: <package>:id/subtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

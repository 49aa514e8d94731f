/*
 * Wraps the activity_settings_application layout, holding its root and two required child views so
 * callers use typed fields instead of repeated lookups. Either inflate method builds the view tree
 * and passes it to bind, which finds each child once. bind can also be called alone on a view
 * inflated elsewhere, as ActivitySettingsDriverBinding does with an included copy of this layout.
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
import tech.quabelia.core.app.components.ui.SettingsCheckboxView;
import tech.quabelia.core.app.components.ui.SettingsView;

public final class ActivitySettingsApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SettingsCheckboxView consentModeSettingsView;

  @NonNull
  public final SettingsView languageSettings;

  /**
   * Private, so instances come only from bind, after every argument has been found and checked for
   * null.
   */
  private ActivitySettingsApplicationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SettingsCheckboxView consentModeSettingsView,
      @NonNull SettingsView languageSettings) {
    this.rootView = rootView;
    this.consentModeSettingsView = consentModeSettingsView;
    this.languageSettings = languageSettings;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayoutCompat, the type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params here.
    // Attaching is done by the addView below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_settings_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsApplicationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it holds the first view that was not
    // found; e.g. with languageSettings absent, the message ends in ":id/languageSettings".
    missingId: {
      id = R.id.consentModeSettingsView;
      SettingsCheckboxView consentModeSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (consentModeSettingsView == null) {
        break missingId;
      }

      id = R.id.languageSettings;
      SettingsView languageSettings = ViewBindings.findChildViewById(rootView, id);
      if (languageSettings == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new ActivitySettingsApplicationBinding((LinearLayoutCompat) rootView,
          consentModeSettingsView, languageSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

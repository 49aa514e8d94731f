/*
 * Binds activity_settings_driver, whose root holds a back arrow, an error overlay, a scroll
 * container and three included sections. Each section is located by id in this tree and then
 * passed to that section's own bind. That bind checks the section's children and returns a nested
 * binding, which is stored in place of a plain view. A missing outer view leaves through the
 * labeled block; a missing view inside a section is thrown straight from the nested bind and names
 * the nested id instead.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingRetryOverlay;

public final class ActivitySettingsDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a nested binding rather than a view; the section's root is its getRoot and its rows are
   * its fields.
   */
  @NonNull
  public final ActivitySettingsApplicationBinding applicationSettings;

  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final LoadingRetryOverlay errorOverlay;

  /**
   * Nested binding for the included orders section; its one row is orderPositionSettingsView.
   */
  @NonNull
  public final ActivitySettingsOrdersBinding orderSettings;

  @NonNull
  public final NestedScrollView settingsContent;

  /**
   * Nested binding for the included sound section with its sound and volume rows.
   */
  @NonNull
  public final ActivitySettingsSoundBinding soundSettings;

  /**
   * Parameters follow the lookup order in bind, with nested bindings in the positions of their
   * included sections.
   */
  private ActivitySettingsDriverBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ActivitySettingsApplicationBinding applicationSettings,
      @NonNull AppCompatImageView backArrow, @NonNull LoadingRetryOverlay errorOverlay,
      @NonNull ActivitySettingsOrdersBinding orderSettings,
      @NonNull NestedScrollView settingsContent,
      @NonNull ActivitySettingsSoundBinding soundSettings) {
    this.rootView = rootView;
    this.applicationSettings = applicationSettings;
    this.backArrow = backArrow;
    this.errorOverlay = errorOverlay;
    this.orderSettings = orderSettings;
    this.settingsContent = settingsContent;
    this.soundSettings = soundSettings;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens through addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsDriverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.applicationSettings;
      // Found as a plain View because the cast to the section's root type is done inside the
      // nested bind.
      View applicationSettings = ViewBindings.findChildViewById(rootView, id);
      if (applicationSettings == null) {
        break missingId;
      }
      // Runs before backArrow is looked up, so a failure inside this section is reported even when
      // later outer views are also missing. The nested exception does not pass through this
      // method's label, so its message names the nested view's id.
      ActivitySettingsApplicationBinding binding_applicationSettings = ActivitySettingsApplicationBinding.bind(applicationSettings);

      id = R.id.backArrow;
      AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.errorOverlay;
      LoadingRetryOverlay errorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (errorOverlay == null) {
        break missingId;
      }

      id = R.id.orderSettings;
      View orderSettings = ViewBindings.findChildViewById(rootView, id);
      if (orderSettings == null) {
        break missingId;
      }
      // Same pattern as applicationSettings: a missing orderPositionSettingsView inside the
      // section throws from ActivitySettingsOrdersBinding.bind.
      ActivitySettingsOrdersBinding binding_orderSettings = ActivitySettingsOrdersBinding.bind(orderSettings);

      id = R.id.settingsContent;
      NestedScrollView settingsContent = ViewBindings.findChildViewById(rootView, id);
      if (settingsContent == null) {
        break missingId;
      }

      id = R.id.soundSettings;
      View soundSettings = ViewBindings.findChildViewById(rootView, id);
      if (soundSettings == null) {
        break missingId;
      }
      // Last nested bind; it throws if soundSettingsView or volumeSettingsView is absent inside
      // the section.
      ActivitySettingsSoundBinding binding_soundSettings = ActivitySettingsSoundBinding.bind(soundSettings);

      // Reached only when all six lookups and all three nested binds succeeded; the root cast
      // throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivitySettingsDriverBinding((LinearLayoutCompat) rootView,
          binding_applicationSettings, backArrow, errorOverlay, binding_orderSettings,
          settingsContent, binding_soundSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_settings_sound, a LinearLayoutCompat root with two required settings rows for
 * sound and volume. bind is called either from inflate or, for an included copy, from
 * ActivitySettingsDriverBinding.bind.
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

public final class ActivitySettingsSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SettingsView soundSettingsView;

  @NonNull
  public final SettingsView volumeSettingsView;

  private ActivitySettingsSoundBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SettingsView soundSettingsView, @NonNull SettingsView volumeSettingsView) {
    // All three arguments were checked in bind; the constructor does no checks of its own.
    this.rootView = rootView;
    this.soundSettingsView = soundSettingsView;
    this.volumeSettingsView = volumeSettingsView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsSoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order soundSettingsView, then volumeSettingsView; id keeps the id being
    // checked, so if both are missing, the message names soundSettingsView.
    missingId: {
      id = R.id.soundSettingsView;
      SettingsView soundSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (soundSettingsView == null) {
        break missingId;
      }

      id = R.id.volumeSettingsView;
      SettingsView volumeSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (volumeSettingsView == null) {
        break missingId;
      }

      // Reached only when both rows were found; a root that is not a LinearLayoutCompat fails the
      // cast with ClassCastException.
      return new ActivitySettingsSoundBinding((LinearLayoutCompat) rootView, soundSettingsView,
          volumeSettingsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the element_settings_checkbox layout, whose six children are the settings row's views
 * minus the next image. A caller inflates through either inflate overload or passes an existing
 * root to bind. bind checks each id in a fixed order and either builds the object or throws. It
 * never returns null.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.SwitchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ElementSettingsCheckboxBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the child fields below are public and final, so callers read
   * them but cannot reassign them.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final LinearLayoutCompat textGroup;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Receives views that bind has already found and cast, in the same order as the lookups.
   */
  private ElementSettingsCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull View separator, @NonNull AppCompatTextView subtitle,
      @NonNull SwitchView switchView, @NonNull LinearLayoutCompat textGroup,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.separator = separator;
    this.subtitle = subtitle;
    this.switchView = switchView;
    this.textGroup = textGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementSettingsCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching; the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementSettingsCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.element_settings_checkbox, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementSettingsCheckboxBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Children are checked in a fixed order, icon first, and the first null stops the search.
    // Because of that order, exactly one missing id is ever reported, even when several are
    // absent.
    missingId: {
      id = R.id.icon;
      // The cast assumes the layout declares this type. A different class under the same id raises
      // ClassCastException instead of the missing-view error.
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as plain View, so any view class under this id is accepted without a cast.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchView switchView = (SwitchView) ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.textGroup;
      LinearLayoutCompat textGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (textGroup == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ElementSettingsCheckboxBinding((ConstraintLayout) rootView, icon, separator,
          subtitle, switchView, textGroup, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name resolved from the id that stopped the search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

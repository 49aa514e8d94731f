/*
 * Wraps the view_checkbox_view layout with typed references to an icon, a title and subtitle, a
 * LinearLayout holding text, and a SwitchView. A binding comes from inflate, which builds the tree
 * and hands it to bind, or from bind on an existing tree. bind looks up the five children in order
 * and either returns a binding with every reference set or throws for the first one not found.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.SwitchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCheckboxViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkboxIcon;

  @NonNull
  public final AppCompatTextView checkboxSubtitle;

  /**
   * Typed as the app's own SwitchView, so the view under this id must be a SwitchView or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SwitchView checkboxSwitcher;

  @NonNull
  public final AppCompatTextView checkboxTitle;

  /**
   * Held as LinearLayout; the id must be on a LinearLayout or subclass for the cast in bind to
   * pass.
   */
  @NonNull
  public final LinearLayout textGroup;

  private ViewCheckboxViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkboxIcon, @NonNull AppCompatTextView checkboxSubtitle,
      @NonNull SwitchView checkboxSwitcher, @NonNull AppCompatTextView checkboxTitle,
      @NonNull LinearLayout textGroup) {
    this.rootView = rootView;
    this.checkboxIcon = checkboxIcon;
    this.checkboxSubtitle = checkboxSubtitle;
    this.checkboxSwitcher = checkboxSwitcher;
    this.checkboxTitle = checkboxTitle;
    this.textGroup = textGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckboxViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckboxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater regardless, so the parent only supplies layout params and
    // the addView below attaches; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_checkbox_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckboxViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Order of lookups is icon, subtitle, switch, title, text group; the first absent view breaks
    // out with id set to it and later views are not looked up.
    missingId: {
      id = R.id.checkboxIcon;
      AppCompatImageView checkboxIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon == null) {
        break missingId;
      }

      id = R.id.checkboxSubtitle;
      AppCompatTextView checkboxSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkboxSubtitle == null) {
        break missingId;
      }

      id = R.id.checkboxSwitcher;
      // A view of another type under this id raises ClassCastException rather than the
      // missing-view error.
      SwitchView checkboxSwitcher = (SwitchView) ViewBindings.findChildViewById(rootView, id);
      if (checkboxSwitcher == null) {
        break missingId;
      }

      id = R.id.checkboxTitle;
      AppCompatTextView checkboxTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkboxTitle == null) {
        break missingId;
      }

      id = R.id.textGroup;
      LinearLayout textGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textGroup == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws.
      return new ViewCheckboxViewBinding((ConstraintLayout) rootView, checkboxIcon,
          checkboxSubtitle, checkboxSwitcher, checkboxTitle, textGroup);
    }
    // The message ends in the resource name; with icon and subtitle present but the switch absent,
    // it ends in :id/checkboxSwitcher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_language layout: a back arrow, a radio group
 * with three language buttons, a save button and two text views. bind resolves each child by id in
 * declaration order. It also exposes the root ConstraintLayout a second time through the root
 * field. Any missing child stops binding with an exception naming that id.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final MaterialRadioButton english;

  @NonNull
  public final RadioGroup languageRadioGroup;

  @NonNull
  public final MaterialRadioButton romanian;

  /**
   * Holds the same object as rootView, so root and getRoot() always return one and the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialRadioButton russian;

  @NonNull
  public final LoadingButton saveBtn;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private; bind is the only caller, and it supplies every argument only after all lookups
   * succeed.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backArrow, @NonNull MaterialRadioButton english,
      @NonNull RadioGroup languageRadioGroup, @NonNull MaterialRadioButton romanian,
      @NonNull ConstraintLayout root, @NonNull MaterialRadioButton russian,
      @NonNull LoadingButton saveBtn, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.english = english;
    this.languageRadioGroup = languageRadioGroup;
    this.romanian = romanian;
    this.root = root;
    this.russian = russian;
    this.saveBtn = saveBtn;
    this.subtitle = subtitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params; addView attaches when
    // attachToParent is true, and a null parent there would throw.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break reports the view that was not found. For
    // example, with romanian absent, id is R.id.romanian and the break skips everything after it,
    // including the root cast and the russian lookup.
    missingId: {
      id = R.id.backArrow;
      AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.english;
      MaterialRadioButton english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.languageRadioGroup;
      RadioGroup languageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (languageRadioGroup == null) {
        break missingId;
      }

      id = R.id.romanian;
      MaterialRadioButton romanian = ViewBindings.findChildViewById(rootView, id);
      if (romanian == null) {
        break missingId;
      }

      // The root is taken by casting rootView rather than by an id search, and it does not touch
      // id. The cast runs between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before russian is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.russian;
      MaterialRadioButton russian = ViewBindings.findChildViewById(rootView, id);
      if (russian == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      LoadingButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView and root are the same object passed twice, once for getRoot and once for the
      // public root field.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, backArrow, english,
          languageRadioGroup, romanian, root, russian, saveBtn, subtitle, titleText);
    }
    // getResourceName converts the int id into its resource name, so the message reads as the id
    // text, such as id/saveBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

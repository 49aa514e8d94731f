/*
 * Binds activity_sound_settings: a ConstraintLayout root with a back arrow, a title, a radio
 * group, five check boxes and a LoadingButton for saving. inflate builds the tree and passes its
 * root to bind, which looks up all nine children once, in alphabetical order of field name. It
 * returns a binding only if every lookup succeeds, and otherwise throws, naming the first id it
 * could not find. Callers read and set the check boxes and the radio group through these fields.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

public final class ActivitySoundSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backArrow;

  /**
   * The four order-event check boxes are separate fields; nothing here groups them, so each is
   * read or set on its own.
   */
  @NonNull
  public final CheckBox canceledOrdersSounds;

  @NonNull
  public final CheckBox newOrdersSounds;

  @NonNull
  public final CheckBox personalOrdersSounds;

  /**
   * LoadingButton is a custom view; a view with this id of any other class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final LoadingButton saveBtn;

  /**
   * Only the group is held; its individual radio buttons have no fields here and are reached
   * through the RadioGroup.
   */
  @NonNull
  public final RadioGroup soundsGroup;

  /**
   * A check box like the order-sound ones, bound the same way, with no grouping applied here.
   */
  @NonNull
  public final CheckBox textToSpeech;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final CheckBox updatedOrdersSounds;

  /**
   * Parameters match the lookup order in bind, so adding a view means adding a field, a parameter,
   * an assignment and a lookup block in step.
   */
  private ActivitySoundSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backArrow, @NonNull CheckBox canceledOrdersSounds,
      @NonNull CheckBox newOrdersSounds, @NonNull CheckBox personalOrdersSounds,
      @NonNull LoadingButton saveBtn, @NonNull RadioGroup soundsGroup,
      @NonNull CheckBox textToSpeech, @NonNull AppCompatTextView title,
      @NonNull CheckBox updatedOrdersSounds) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.canceledOrdersSounds = canceledOrdersSounds;
    this.newOrdersSounds = newOrdersSounds;
    this.personalOrdersSounds = personalOrdersSounds;
    this.saveBtn = saveBtn;
    this.soundsGroup = soundsGroup;
    this.textToSpeech = textToSpeech;
    this.title = title;
    this.updatedOrdersSounds = updatedOrdersSounds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens in addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_sound_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the shared error path; id was set just before the failed
    // lookup, so it names that view.
    missingId: {
      id = R.id.backArrow;
      AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.canceledOrdersSounds;
      CheckBox canceledOrdersSounds = ViewBindings.findChildViewById(rootView, id);
      if (canceledOrdersSounds == null) {
        break missingId;
      }

      id = R.id.newOrdersSounds;
      CheckBox newOrdersSounds = ViewBindings.findChildViewById(rootView, id);
      if (newOrdersSounds == null) {
        break missingId;
      }

      id = R.id.personalOrdersSounds;
      CheckBox personalOrdersSounds = ViewBindings.findChildViewById(rootView, id);
      if (personalOrdersSounds == null) {
        break missingId;
      }

      // The lookup typed as LoadingButton throws ClassCastException, not the missing-view error,
      // if the id exists on another kind of view.
      id = R.id.saveBtn;
      LoadingButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.soundsGroup;
      RadioGroup soundsGroup = ViewBindings.findChildViewById(rootView, id);
      if (soundsGroup == null) {
        break missingId;
      }

      id = R.id.textToSpeech;
      CheckBox textToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (textToSpeech == null) {
        break missingId;
      }

      // R.id.title is searched only below rootView, like every lookup here.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updatedOrdersSounds;
      CheckBox updatedOrdersSounds = ViewBindings.findChildViewById(rootView, id);
      if (updatedOrdersSounds == null) {
        break missingId;
      }

      // Reached after all nine lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ActivitySoundSettingsBinding((ConstraintLayout) rootView, backArrow,
          canceledOrdersSounds, newOrdersSounds, personalOrdersSounds, saveBtn, soundsGroup,
          textToSpeech, title, updatedOrdersSounds);
    }
    // E.g. with newOrdersSounds and textToSpeech both absent, newOrdersSounds comes first in the
    // order, so the message ends in ":id/newOrdersSounds".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

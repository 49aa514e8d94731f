/*
 * Binds a ConstraintLayout-rooted layout holding a RadioGroup, two MaterialRadioButtons, a
 * LoadingButton, a title and a back arrow. inflate builds the layout and passes its root to bind.
 * bind looks up the six children in a fixed order and returns a binding only when all of them are
 * found, otherwise it throws with the first missing id's name.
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

import com.google.android.material.radiobutton.MaterialRadioButton;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOrdersPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final MaterialRadioButton bottomPosition;

  @NonNull
  public final RadioGroup positionRadioGroup;

  @NonNull
  public final LoadingButton saveBtn;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialRadioButton topPosition;

  /**
   * Private, so a binding exists only after bind has found all six children.
   */
  private ActivityOrdersPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backArrow, @NonNull MaterialRadioButton bottomPosition,
      @NonNull RadioGroup positionRadioGroup, @NonNull LoadingButton saveBtn,
      @NonNull AppCompatTextView title, @NonNull MaterialRadioButton topPosition) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.bottomPosition = bottomPosition;
    this.positionRadioGroup = positionRadioGroup;
    this.saveBtn = saveBtn;
    this.title = title;
    this.topPosition = topPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call and attaching is done below, so the returned root is
    // always the inflated layout's own root.
    View root = inflater.inflate(R.layout.activity_orders_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersPositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was missing.
      id = R.id.backArrow;
      AppCompatImageView backArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // The radio buttons are looked up independently of the group, so this binding does not show
      // whether they sit inside positionRadioGroup.
      id = R.id.bottomPosition;
      MaterialRadioButton bottomPosition = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (bottomPosition == null) {
        break missingId;
      }

      id = R.id.positionRadioGroup;
      RadioGroup positionRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (positionRadioGroup == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      // LoadingButton is an app class, so the view with this id must be that class or a subclass,
      // or the cast throws ClassCastException.
      LoadingButton saveBtn = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topPosition;
      MaterialRadioButton topPosition = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (topPosition == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails only after every
      // child was found.
      return new ActivityOrdersPositionBinding((ConstraintLayout) rootView, backArrow, bottomPosition,
          positionRadioGroup, saveBtn, title, topPosition);
    }
    // Turns the failing id into its resource name so the exception identifies which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the view_shift_button layout's image button and progress bar, together
 * with its ConstraintLayout root. The root is also exposed as btn, since bind uses it directly
 * without a lookup. inflate produces the view tree and passes it to bind. bind checks the two
 * children by id and throws with the missing id's resource name if either is absent.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewShiftButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btn;

  @NonNull
  public final AppCompatImageButton shiftStateButton;

  @NonNull
  public final ProgressBar shiftStateButtonProgress;

  private ViewShiftButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btn,
      @NonNull AppCompatImageButton shiftStateButton,
      @NonNull ProgressBar shiftStateButtonProgress) {
    this.rootView = rootView;
    this.btn = btn;
    this.shiftStateButton = shiftStateButton;
    this.shiftStateButtonProgress = shiftStateButtonProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShiftButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShiftButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than the parent, which bind
    // relies on for btn. If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.view_shift_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShiftButtonBinding bind(@NonNull View rootView) {
    // id is assigned before every break, so it always names the lookup that failed when the block
    // is left early.
    int id;
    missingId: {
      // btn is the root itself, so it cannot be missing and needs no id. If the root is not a
      // ConstraintLayout, ClassCastException is thrown before any child lookup.
      ConstraintLayout btn = (ConstraintLayout) rootView;

      // The button is looked up before the progress bar. If both are missing, only
      // shiftStateButton is reported.
      id = R.id.shiftStateButton;
      AppCompatImageButton shiftStateButton = ViewBindings.findChildViewById(rootView, id);
      if (shiftStateButton == null) {
        break missingId;
      }

      id = R.id.shiftStateButtonProgress;
      ProgressBar shiftStateButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (shiftStateButtonProgress == null) {
        break missingId;
      }

      // rootView and btn refer to the same object here.
      return new ViewShiftButtonBinding((ConstraintLayout) rootView, btn, shiftStateButton,
          shiftStateButtonProgress);
    }
    // Only reached through a break. The message carries the full resource name of the id that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

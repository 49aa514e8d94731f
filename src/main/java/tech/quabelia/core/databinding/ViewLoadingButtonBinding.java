/*
 * Binds the view_loading_button layout to typed fields. inflate produces the root, and bind finds
 * four required children by id. The field loadingButtonBackground is not looked up: it is the root
 * itself, the same object getRoot returns. bind throws, naming the first absent child, instead of
 * building a partial binding.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activityText;

  @NonNull
  public final AppCompatTextView button;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout loadingButtonBackground;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so instances come only from bind once all lookups have succeeded.
   */
  private ViewLoadingButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activityText, @NonNull AppCompatTextView button,
      @NonNull AppCompatImageView iconView, @NonNull ConstraintLayout loadingButtonBackground,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.activityText = activityText;
    this.button = button;
    this.iconView = iconView;
    this.loadingButtonBackground = loadingButtonBackground;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is the layout root. Attaching is done next when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_loading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id holds the id of the current lookup, so a null result breaks out with it naming that view.
    // Example: if activityText and button are found and iconView is not, the message names
    // iconView.
    missingId: {
      id = R.id.activityText;
      AppCompatTextView activityText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (activityText == null) {
        break missingId;
      }

      id = R.id.button;
      // Although named button, it is cast to AppCompatTextView, so the view with this id must be
      // that type or the cast throws.
      AppCompatTextView button = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Taken straight from rootView without touching id, so it cannot trigger the break. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout loadingButtonBackground = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // rootView is passed both as the root and as loadingButtonBackground.
      return new ViewLoadingButtonBinding((ConstraintLayout) rootView, activityText, button,
          iconView, loadingButtonBackground, progress);
    }
    // Resolves the id left by the failed lookup to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

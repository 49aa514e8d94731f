/*
 * Binds the update screen layout: a button, a logo, a title and a subtitle under a
 * ConstraintLayout root. inflate builds R.layout.activity_update unattached, adds it to the parent
 * when asked, and calls bind. bind finds the four children in order. Any that is missing stops the
 * sequence and throws with that view's resource name.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tech.quabelia.core.R;

public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final AppCompatImageView updateLogo;

  @NonNull
  public final AppCompatTextView updateSubtitle;

  @NonNull
  public final AppCompatTextView updateTitle;

  private ActivityUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton updateButton, @NonNull AppCompatImageView updateLogo,
      @NonNull AppCompatTextView updateSubtitle, @NonNull AppCompatTextView updateTitle) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.updateLogo = updateLogo;
    this.updateSubtitle = updateSubtitle;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation means the returned view is the layout root and never the parent. That
    // root is what bind expects.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    int id;
    // On a break, control skips the return and reaches the throw with id set to the failed lookup.
    missingId: {
      id = R.id.updateButton;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.updateLogo;
      AppCompatImageView updateLogo = ViewBindings.findChildViewById(rootView, id);
      if (updateLogo == null) {
        break missingId;
      }

      id = R.id.updateSubtitle;
      AppCompatTextView updateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (updateSubtitle == null) {
        break missingId;
      }

      // The last check: reaching past it means all four views were found.
      id = R.id.updateTitle;
      AppCompatTextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      return new ActivityUpdateBinding((ConstraintLayout) rootView, updateButton, updateLogo,
          updateSubtitle, updateTitle);
    }
    // For example, if only updateTitle is absent, id is R.id.updateTitle and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

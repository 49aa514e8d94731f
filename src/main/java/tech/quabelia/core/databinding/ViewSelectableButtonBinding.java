/*
 * Holds typed references to the view_selectable_button layout: two image views and a text view
 * found by id, plus the ConstraintLayout root. The root is exposed twice, as getRoot() and as the
 * container field, because bind takes container straight from the root instead of searching for
 * it. inflate builds the view tree and hands it to bind. bind fails with the name of the first
 * missing id.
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

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSelectableButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonIcon;

  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView dismissIcon;

  private ViewSelectableButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonIcon, @NonNull AppCompatTextView buttonText,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView dismissIcon) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
    this.container = container;
    this.dismissIcon = dismissIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectableButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectableButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind treats as
    // container. Attaching is done separately and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_selectable_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectableButtonBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. After a break it identifies the missing view for the
    // error message.
    int id;
    missingId: {
      id = R.id.buttonIcon;
      AppCompatImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.buttonText;
      AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // container needs no lookup and no id. It is rootView itself, so container and getRoot() are
      // the same object. A root that is not a ConstraintLayout throws ClassCastException here,
      // before dismissIcon is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The lookup after container still assigns its own id first, so a missing dismissIcon is
      // reported by its own name rather than buttonText's.
      id = R.id.dismissIcon;
      AppCompatImageView dismissIcon = ViewBindings.findChildViewById(rootView, id);
      if (dismissIcon == null) {
        break missingId;
      }

      return new ViewSelectableButtonBinding((ConstraintLayout) rootView, buttonIcon, buttonText,
          container, dismissIcon);
    }
    // getResourceName converts the failing numeric id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the element_cancel_reason layout: a ConstraintLayout root with an image, a reason text
 * view and a separator. inflate builds the tree, optionally adds it to a parent, and hands the
 * root to bind. bind resolves the three children by id and returns a binding, or throws with the
 * first id not found.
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

import tech.quabelia.core.R;

public final class ElementCancelReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView reason;

  /**
   * The separator is kept as a plain View, so callers get no narrower type and only View methods
   * without a cast.
   */
  @NonNull
  public final View separator;

  private ElementCancelReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView reason, @NonNull View separator) {
    this.rootView = rootView;
    this.image = image;
    this.reason = reason;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, and a given parent still supplies its layout
    // params.
    View root = inflater.inflate(R.layout.element_cancel_reason, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementCancelReasonBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // The order is image, reason, then separator. A missing reason means the separator is never
    // looked up.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.reason;
      AppCompatTextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Only after all three children are found is the root cast to ConstraintLayout, which throws
      // if the layout root has another type.
      return new ElementCancelReasonBinding((ConstraintLayout) rootView, image, reason, separator);
    }
    // The exception carries the full resource name of the absent id, for example one ending in
    // id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

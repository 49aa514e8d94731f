/*
 * Binds the element_client_improve layout: a ConstraintLayout root with a reason label, a
 * selected-state image and a separator. inflate creates the tree and optionally attaches it before
 * delegating to bind. bind looks up the three children by id and returns a binding, or throws
 * naming the first that is absent.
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

public final class ElementClientImproveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView reasonLabel;

  @NonNull
  public final AppCompatImageView selectedButton;

  /**
   * The separator is typed as View, so only View methods apply without a cast.
   */
  @NonNull
  public final View separator;

  private ElementClientImproveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView reasonLabel, @NonNull AppCompatImageView selectedButton,
      @NonNull View separator) {
    this.rootView = rootView;
    this.reasonLabel = reasonLabel;
    this.selectedButton = selectedButton;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementClientImproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementClientImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, while a non-null parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.element_client_improve, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementClientImproveBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // The order is reasonLabel, selectedButton, separator. If reasonLabel is missing, the other
    // two are never searched.
    missingId: {
      id = R.id.reasonLabel;
      AppCompatTextView reasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (reasonLabel == null) {
        break missingId;
      }

      id = R.id.selectedButton;
      AppCompatImageView selectedButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast fails otherwise, even though all three
      // children were found.
      return new ElementClientImproveBinding((ConstraintLayout) rootView, reasonLabel,
          selectedButton, separator);
    }
    // The first missing id, such as one ending in id/selectedButton, appears at the end of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_full_screen_loading layout. inflate produces the root, and bind looks up its two
 * required children by id and wraps them with the root, throwing if either is absent.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFullScreenLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View loadingBackground;

  @NonNull
  public final ProgressBar loadingIndicator;

  private ViewFullScreenLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View loadingBackground, @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.loadingBackground = loadingBackground;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullScreenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullScreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. It is attached by hand only when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_full_screen_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullScreenLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup so the break leaves it naming the missing view. Example: if
    // loadingBackground exists and loadingIndicator does not, id ends as R.id.loadingIndicator.
    missingId: {
      id = R.id.loadingBackground;
      // Kept as a plain View, so no cast can fail here.
      View loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewFullScreenLoadingBinding((ConstraintLayout) rootView, loadingBackground,
          loadingIndicator);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

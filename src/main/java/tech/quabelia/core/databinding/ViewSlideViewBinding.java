/*
 * Holds typed references to the view_slide_view layout, whose root is a RelativeLayout holding a
 * ViewSwitcher, an image, a text view and a ProgressBar. inflate creates that tree and passes it
 * to bind. bind looks up each of the four children by id and throws with the first missing id's
 * resource name, so a returned instance always has every field set.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSlideViewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot() returns that narrower type instead of a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView centerText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ViewSwitcher switcher;

  private ViewSlideViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView centerText, @NonNull AppCompatImageView image,
      @NonNull ProgressBar loadingView, @NonNull ViewSwitcher switcher) {
    this.rootView = rootView;
    this.centerText = centerText;
    this.image = image;
    this.loadingView = loadingView;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSlideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view for bind. Attaching follows by
    // hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_slide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSlideViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the view that could not be found.
    int id;
    missingId: {
      // Lookups run centerText, image, loadingView, switcher. If several are missing, the earliest
      // one in this order is the one reported.
      id = R.id.centerText;
      AppCompatTextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other type throws ClassCastException at this cast,
      // after all four children were found.
      return new ViewSlideViewBinding((RelativeLayout) rootView, centerText, image, loadingView,
          switcher);
    }
    // Converts the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

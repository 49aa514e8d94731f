/*
 * Wraps the view_estimate layout in typed fields. inflate inflates the layout and passes its root
 * to bind. bind fetches five required children by id and builds the binding, or throws with the
 * name of the first child it cannot find. The root is held privately and returned by getRoot, and
 * the children are public final fields fixed at construction.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewEstimateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checked;

  @NonNull
  public final ProgressBar estimateLoading;

  @NonNull
  public final AppCompatTextView estimateText;

  @NonNull
  public final AppCompatTextView estimateUnit;

  @NonNull
  public final LinearLayoutCompat estimateWrapper;

  /**
   * Private, so instances come only from bind, after each child has been found.
   */
  private ViewEstimateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView checked,
      @NonNull ProgressBar estimateLoading, @NonNull AppCompatTextView estimateText,
      @NonNull AppCompatTextView estimateUnit, @NonNull LinearLayoutCompat estimateWrapper) {
    this.rootView = rootView;
    this.checked = checked;
    this.estimateLoading = estimateLoading;
    this.estimateText = estimateText;
    this.estimateUnit = estimateUnit;
    this.estimateWrapper = estimateWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind
    // requires. When attachToParent is true, the root is added to parent below, so parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEstimateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order of the steps sets which id is reported when several are missing. Example: if both
    // checked and estimateText are absent, the break at checked fires first and the message names
    // checked.
    missingId: {
      id = R.id.checked;
      AppCompatImageView checked = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.estimateLoading;
      // Cast to the framework ProgressBar, so a view of another type under this id fails with
      // ClassCastException, not a missing-view error.
      ProgressBar estimateLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (estimateLoading == null) {
        break missingId;
      }

      id = R.id.estimateText;
      AppCompatTextView estimateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (estimateText == null) {
        break missingId;
      }

      id = R.id.estimateUnit;
      AppCompatTextView estimateUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (estimateUnit == null) {
        break missingId;
      }

      id = R.id.estimateWrapper;
      LinearLayoutCompat estimateWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (estimateWrapper == null) {
        break missingId;
      }

      // Reached only when none of the five lookups returned null.
      return new ViewEstimateBinding((ConstraintLayout) rootView, checked, estimateLoading,
          estimateText, estimateUnit, estimateWrapper);
    }
    // getResourceName turns the id left by the failed step into its full name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

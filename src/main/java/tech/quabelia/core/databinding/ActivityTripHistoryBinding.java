/*
 * Binds the trip-history layout: a back arrow, an error overlay, a title and the RecyclerView of
 * trips. It also exposes the root itself as rootLayout. inflate builds
 * R.layout.activity_trip_history unattached and then calls bind. bind checks four child IDs in
 * order and returns the holder, or throws naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingRetryOverlay;

public final class ActivityTripHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final LoadingRetryOverlay errorOverlay;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView tripsList;

  /**
   * Private, so every instance comes from bind with all views present. rootView and rootLayout
   * receive the same object.
   */
  private ActivityTripHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backArrow, @NonNull LoadingRetryOverlay errorOverlay,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView titleText,
      @NonNull RecyclerView tripsList) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.errorOverlay = errorOverlay;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.tripsList = tripsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but always attaches manually, so bind gets the inflated root
    // itself.
    View root = inflater.inflate(R.layout.activity_trip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each missing view into a single jump to the shared throw below.
    missingId: {
      id = R.id.backArrow;
      AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.errorOverlay;
      LoadingRetryOverlay errorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (errorOverlay == null) {
        break missingId;
      }

      // Not a lookup: the root cast to ConstraintLayout, so it can never trigger the error path.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tripsList;
      RecyclerView tripsList = ViewBindings.findChildViewById(rootView, id);
      if (tripsList == null) {
        break missingId;
      }

      return new ActivityTripHistoryBinding((ConstraintLayout) rootView, backArrow, errorOverlay,
          rootLayout, titleText, tripsList);
    }
    // id is the last ID tried. If titleText is missing, the message names titleText even though
    // backArrow and errorOverlay were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the overlay_loading_retry layout so callers reach its progress indicator, retry button,
 * container, image and two text views through typed final fields instead of repeated view lookups.
 * Either inflate overload creates the view tree and hands it to bind, which finds each child by
 * id, casts it and passes everything to the private constructor. bind can also be called directly
 * on a tree that was inflated elsewhere. Once built, the instance only holds references and has no
 * state that changes.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OverlayLoadingRetryBinding implements ViewBinding {
  /**
   * Same object as overlayRoot, because bind passes the root view for both.
   */
  private final ConstraintLayout rootView;

  public final ProgressBar loadingIndicator;

  public final ConstraintLayout overlayRoot;

  public final LoadingButton retryButton;

  public final LinearLayout retryContainer;

  public final TextView retryDescriptionTextView;

  public final ImageView retryImage;

  public final TextView retryTitleTextView;

  private OverlayLoadingRetryBinding(ConstraintLayout rootView,
      ProgressBar loadingIndicator, ConstraintLayout overlayRoot,
      LoadingButton retryButton, LinearLayout retryContainer,
      TextView retryDescriptionTextView, ImageView retryImage,
      TextView retryTitleTextView) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.overlayRoot = overlayRoot;
    this.retryButton = retryButton;
    this.retryContainer = retryContainer;
    this.retryDescriptionTextView = retryDescriptionTextView;
    this.retryImage = retryImage;
    this.retryTitleTextView = retryTitleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OverlayLoadingRetryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated without attaching, so bind receives the inflated root itself;
   * when attachToParent is true the root is added afterwards, which requires a non-null parent.
   */
  public static OverlayLoadingRetryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overlay_loading_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OverlayLoadingRetryBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so leaving this block by break leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The overlay root is the root view itself, so no lookup is made; a root that is not a
      // ConstraintLayout fails here with a ClassCastException instead of a missing-view error.
      ConstraintLayout overlayRoot = (ConstraintLayout) rootView;

      id = R.id.retryButton;
      LoadingButton retryButton = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retryContainer;
      LinearLayout retryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (retryContainer == null) {
        break missingId;
      }

      id = R.id.retryDescriptionTextView;
      TextView retryDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (retryDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.retryImage;
      ImageView retryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (retryImage == null) {
        break missingId;
      }

      id = R.id.retryTitleTextView;
      TextView retryTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (retryTitleTextView == null) {
        break missingId;
      }

      return new OverlayLoadingRetryBinding((ConstraintLayout) rootView, loadingIndicator,
          overlayRoot, retryButton, retryContainer, retryDescriptionTextView, retryImage,
          retryTitleTextView);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // names the absent view; for example, if only retryButton is absent, the message ends with the
    // retryButton id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the card-validation layout: a loading overlay with retry,
 * a toolbar and a WebView. inflate creates the layout and hands the root to bind, and bind can
 * also take a root inflated elsewhere. bind resolves all three views before calling the private
 * constructor and throws, naming the id, when one is missing. A returned instance therefore always
 * has all three fields set.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingRetryOverlay;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCardValidationBinding implements ViewBinding {
  /**
   * Available through getRoot only. It must be a ConstraintLayout, because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingRetryOverlay loadingOverlay;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityCardValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingRetryOverlay loadingOverlay, @NonNull MaterialToolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is left detached for the caller to place, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root and not the parent. That
    // root is what bind and getRoot rely on.
    View root = inflater.inflate(R.layout.activity_card_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardValidationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run loadingOverlay, toolbar, webView, and the first null ends the block. For
    // example, a layout lacking webView passes the first two checks and fails with webView named
    // in the message.
    missingId: {
      id = R.id.loadingOverlay;
      LoadingRetryOverlay loadingOverlay = (LoadingRetryOverlay) ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityCardValidationBinding((ConstraintLayout) rootView, loadingOverlay,
          toolbar, webView);
    }
    // The resource name makes the exception message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_no_connection layout, whose root is a LinearLayoutCompat. inflate produces the
 * root, and bind looks up four required children by id. The field noInternetContainer is the root
 * itself, not a looked-up child, so it and getRoot return the same object. If any child is
 * missing, bind throws and names the first one it could not find.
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

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewNoConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final AppCompatTextView messageLabel;

  @NonNull
  public final AppCompatImageView messageRefreshBtn;

  @NonNull
  public final LinearLayoutCompat noInternetContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only caller, and it calls only after every lookup has returned a view.
   */
  private ViewNoConnectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView messageIcon, @NonNull AppCompatTextView messageLabel,
      @NonNull AppCompatImageView messageRefreshBtn,
      @NonNull LinearLayoutCompat noInternetContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.messageIcon = messageIcon;
    this.messageLabel = messageLabel;
    this.messageRefreshBtn = messageRefreshBtn;
    this.noInternetContainer = noInternetContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root. The root is attached below
    // only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_no_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoConnectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view. Example: if
    // messageIcon and messageLabel are found and messageRefreshBtn is not, the message names
    // messageRefreshBtn.
    missingId: {
      id = R.id.messageIcon;
      AppCompatImageView messageIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageLabel;
      AppCompatTextView messageLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.messageRefreshBtn;
      AppCompatImageView messageRefreshBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageRefreshBtn == null) {
        break missingId;
      }

      // Cast from rootView without changing id, so it never causes the break. A root of another
      // type throws ClassCastException here.
      LinearLayoutCompat noInternetContainer = (LinearLayoutCompat) rootView;

      // This lookup runs after the root cast, so a wrong root type is reported before a missing
      // progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as noInternetContainer.
      return new ViewNoConnectionBinding((LinearLayoutCompat) rootView, messageIcon, messageLabel,
          messageRefreshBtn, noInternetContainer, progressBar);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

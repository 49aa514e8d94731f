/*
 * Typed view references for the region-selection alert: a title and subtitle, a scrollable content
 * area, a region list, a done button and a loading overlay. Callers get an instance from inflate,
 * which creates the layout from R.layout.alert_select_region, or from bind on a view they already
 * have. bind resolves seven children in a fixed order and returns the holder only if none is
 * missing; the first absent id is named in the exception.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;
import tech.quabelia.core.app.components.ui.LoadingRetryOverlay;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertSelectRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LoadingButton done;

  /**
   * done and loadingOverlay use the app's LoadingButton and LoadingRetryOverlay types, so the
   * layout must declare those classes under these ids for the lookups in bind to assign without a
   * ClassCastException.
   */
  @NonNull
  public final LoadingRetryOverlay loadingOverlay;

  @NonNull
  public final RecyclerView regionsList;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private AlertSelectRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull NestedScrollView content,
      @NonNull LoadingButton done, @NonNull LoadingRetryOverlay loadingOverlay,
      @NonNull RecyclerView regionsList, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.done = done;
    this.loadingOverlay = loadingOverlay;
    this.regionsList = regionsList;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the result carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the new root; the parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.alert_select_region, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSelectRegionBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means its value at a break identifies the missing view; for
    // example, without regionsList, id ends as R.id.regionsList, and subtitle and title are
    // skipped.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.done;
      LoadingButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      LoadingRetryOverlay loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.regionsList;
      RecyclerView regionsList = ViewBindings.findChildViewById(rootView, id);
      if (regionsList == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails with a
      // ClassCastException even after all children were found.
      return new AlertSelectRegionBinding((ConstraintLayout) rootView, closeButton, content, done,
          loadingOverlay, regionsList, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_wishes layout: a back arrow, an error overlay, a
 * save button, a title text and a recycler list. Either inflate overload creates the tree and
 * hands its root to bind. bind finds the five children in order and either returns a complete
 * binding or throws, naming the first absent view. Fields are final and assigned once by the
 * private constructor.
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

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;
import tech.quabelia.core.app.components.ui.LoadingRetryOverlay;

import androidx.viewbinding.ViewBindings;

public final class ActivityWishesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final LoadingRetryOverlay errorOverlay;

  @NonNull
  public final LoadingButton saveBtn;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView wishesRecycler;

  /**
   * Only bind calls this, after checking each view, so none of the fields is ever null.
   */
  private ActivityWishesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backArrow, @NonNull LoadingRetryOverlay errorOverlay,
      @NonNull LoadingButton saveBtn, @NonNull AppCompatTextView titleText,
      @NonNull RecyclerView wishesRecycler) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.errorOverlay = errorOverlay;
    this.saveBtn = saveBtn;
    this.titleText = titleText;
    this.wishesRecycler = wishesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWishesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so getRoot returns a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root rather than the parent;
    // attaching, if asked for, is done just below with addView.
    View root = inflater.inflate(R.layout.activity_wishes, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWishesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break leaves id holding the id of the view that was not found; with errorOverlay and
    // wishesRecycler both absent, errorOverlay is reported because it is checked second and
    // wishesRecycler last.
    missingId: {
      id = R.id.backArrow;
      // The returned view is cast to the declared type, so a different view class under this id
      // throws ClassCastException.
      AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.errorOverlay;
      LoadingRetryOverlay errorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (errorOverlay == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      LoadingButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wishesRecycler;
      RecyclerView wishesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (wishesRecycler == null) {
        break missingId;
      }

      // All five lookups succeeded; the root is cast to ConstraintLayout, which fails if the
      // layout's top view is another type.
      return new ActivityWishesBinding((ConstraintLayout) rootView, backArrow, errorOverlay,
          saveBtn, titleText, wishesRecycler);
    }
    // Reached only through a break, so id names the missing view and the message gives its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

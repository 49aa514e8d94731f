/*
 * Wraps one timeline point row, giving typed access to its title, status icon and the top and
 * bottom timeline segments under a ConstraintLayout root. inflate creates the view tree and hands
 * its root to bind, which finds all four children by id in field order. bind throws a
 * NullPointerException naming the first missing id, so a returned binding has every field set.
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

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCarClassPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatImageView listItemStatus;

  /**
   * Held as a plain View, like timelineTop; bind checks only that a view with this id exists.
   */
  @NonNull
  public final View timelineBottom;

  @NonNull
  public final View timelineTop;

  private ItemCarClassPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemTitle, @NonNull AppCompatImageView listItemStatus,
      @NonNull View timelineBottom, @NonNull View timelineTop) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.listItemStatus = listItemStatus;
    this.timelineBottom = timelineBottom;
    this.timelineTop = timelineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarClassPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarClassPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the row's own root for bind; attaching afterwards through addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_car_class_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarClassPointBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id set to the missing view, so the message below names exactly
    // that one.
    missingId: {
      id = R.id.itemTitle;
      AppCompatTextView itemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.listItemStatus;
      AppCompatImageView listItemStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (listItemStatus == null) {
        break missingId;
      }

      id = R.id.timelineBottom;
      View timelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (timelineBottom == null) {
        break missingId;
      }

      id = R.id.timelineTop;
      View timelineTop = ViewBindings.findChildViewById(rootView, id);
      if (timelineTop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemCarClassPointBinding((ConstraintLayout) rootView, itemTitle, listItemStatus,
          timelineBottom, timelineTop);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the alert_cancel_order layout: a header with a close icon and
 * title, a scroll area holding a list of reasons and a comment field, and a cancel button. The
 * inflate overloads create the tree and pass its root to bind, which resolves ten children by id
 * in a fixed order. Unlike most of these layouts, the root here is a LinearLayoutCompat, and bind
 * casts it to that type. If any child is missing, binding stops with a NullPointerException that
 * names it, and no binding is returned.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBindings;

public final class AlertCancelOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed LinearLayoutCompat, so the layout's top view must be of that
   * class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView activityNegative;

  @NonNull
  public final LoadingButton cancelButton;

  @NonNull
  public final AppCompatEditText cancelComment;

  @NonNull
  public final AppCompatImageView cancelOrderClose;

  @NonNull
  public final RecyclerView cancelReasonsRecyclerView;

  @NonNull
  public final TextView cancelRideTitle;

  /**
   * Looked up as a child like the others, so this ConstraintLayout is never the root.
   */
  @NonNull
  public final ConstraintLayout driverActivity;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView reason;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null.
   */
  private AlertCancelOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView activityNegative, @NonNull LoadingButton cancelButton,
      @NonNull AppCompatEditText cancelComment, @NonNull AppCompatImageView cancelOrderClose,
      @NonNull RecyclerView cancelReasonsRecyclerView, @NonNull TextView cancelRideTitle,
      @NonNull ConstraintLayout driverActivity, @NonNull ConstraintLayout header,
      @NonNull NestedScrollView nestedScroll, @NonNull TextView reason) {
    this.rootView = rootView;
    this.activityNegative = activityNegative;
    this.cancelButton = cancelButton;
    this.cancelComment = cancelComment;
    this.cancelOrderClose = cancelOrderClose;
    this.cancelReasonsRecyclerView = cancelReasonsRecyclerView;
    this.cancelRideTitle = cancelRideTitle;
    this.driverActivity = driverActivity;
    this.header = header;
    this.nestedScroll = nestedScroll;
    this.reason = reason;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout root itself rather than the parent,
    // which bind needs in order to find the children under it.
    View root = inflater.inflate(R.layout.alert_cancel_order, parent, false);
    // With attachToParent true and no parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCancelOrderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out with id set to that view's id. Because lookups follow the
    // listed order, a layout missing both cancelComment and reason reports cancelComment, the
    // third lookup, and never reaches reason, the tenth.
    missingId: {
      id = R.id.activityNegative;
      // The view found is cast to the declared local type, so a different class under this id
      // throws ClassCastException.
      AppCompatTextView activityNegative = ViewBindings.findChildViewById(rootView, id);
      if (activityNegative == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      LoadingButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelComment;
      AppCompatEditText cancelComment = ViewBindings.findChildViewById(rootView, id);
      if (cancelComment == null) {
        break missingId;
      }

      id = R.id.cancelOrderClose;
      AppCompatImageView cancelOrderClose = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderClose == null) {
        break missingId;
      }

      id = R.id.cancelReasonsRecyclerView;
      RecyclerView cancelReasonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonsRecyclerView == null) {
        break missingId;
      }

      id = R.id.cancelRideTitle;
      TextView cancelRideTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelRideTitle == null) {
        break missingId;
      }

      id = R.id.driverActivity;
      // Both this and header must be ConstraintLayout children; either one being absent or of
      // another class stops binding.
      ConstraintLayout driverActivity = ViewBindings.findChildViewById(rootView, id);
      if (driverActivity == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException if the
      // top view is not a LinearLayoutCompat.
      return new AlertCancelOrderBinding((LinearLayoutCompat) rootView, activityNegative,
          cancelButton, cancelComment, cancelOrderClose, cancelReasonsRecyclerView, cancelRideTitle,
          driverActivity, header, nestedScroll, reason);
    }
    // After a break, id is always the missing view's id, so getResourceName gives the full name of
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name, so a missing or renamed view shows up as soon as bind runs,
    // not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

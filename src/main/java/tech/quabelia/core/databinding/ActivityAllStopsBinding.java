/*
 * Holds typed references to the views of the all-stops layout: a done button, a route list and a
 * toolbar. inflate creates the layout and passes its root to bind, and bind can also be called
 * with a root inflated elsewhere. bind checks all three ids before calling the private
 * constructor, so every field is set whenever an instance is returned.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAllStopsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so another top-level class fails
   * at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton doneButton;

  @NonNull
  public final RecyclerView routeList;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAllStopsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton doneButton, @NonNull RecyclerView routeList,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.routeList = routeList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllStopsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout parameters from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllStopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself. Attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_all_stops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllStopsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go doneButton, routeList, toolbar. For example, if routeList is missing, id holds
    // R.id.routeList when the block is left, and toolbar is not searched.
    missingId: {
      id = R.id.doneButton;
      LoadingButton doneButton = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.routeList;
      RecyclerView routeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (routeList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAllStopsBinding((ConstraintLayout) rootView, doneButton, routeList,
          toolbar);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

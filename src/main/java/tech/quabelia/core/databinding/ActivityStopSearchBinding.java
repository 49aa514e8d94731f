/*
 * Holds typed references to the views of the stop-search layout, so callers reach each child
 * through a field instead of looking it up themselves. A caller gets an instance from inflate,
 * which builds R.layout.activity_stop_search and passes its root to bind, or calls bind directly
 * on a root that is already inflated. bind looks up the nine children by ID in a fixed order. It
 * then either returns a holder whose final fields are all non-null, or throws naming the first ID
 * it could not find.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.components.views.searchAddress.SearchAddressList;
import tech.quabelia.core.app.components.widgets.SelectableButton;

public final class ActivityStopSearchBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot; the public fields hold the looked-up children,
   * not the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectableButton savedAddressToggle;

  @NonNull
  public final SearchAddressList searchAddressList;

  @NonNull
  public final InputField searchField;

  @NonNull
  public final TextView searchStopTitle;

  @NonNull
  public final AppCompatButton setOnMapBtn;

  @NonNull
  public final AppCompatImageView stopIcon;

  @NonNull
  public final View timelineBottom;

  @NonNull
  public final View timelineTop;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityStopSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableButton savedAddressToggle, @NonNull SearchAddressList searchAddressList,
      @NonNull InputField searchField, @NonNull TextView searchStopTitle,
      @NonNull AppCompatButton setOnMapBtn, @NonNull AppCompatImageView stopIcon,
      @NonNull View timelineBottom, @NonNull View timelineTop, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.savedAddressToggle = savedAddressToggle;
    this.searchAddressList = searchAddressList;
    this.searchField = searchField;
    this.searchStopTitle = searchStopTitle;
    this.setOnMapBtn = setOnMapBtn;
    this.stopIcon = stopIcon;
    this.timelineBottom = timelineBottom;
    this.timelineTop = timelineTop;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityStopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards. With true, the inflater
    // would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_stop_search, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStopSearchBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the ID that returned
    // null.
    int id;
    // Labeled block: any missing view jumps to the error path below, and reaching the return means
    // all nine lookups succeeded.
    missingId: {
      id = R.id.savedAddressToggle;
      // A null result means no view with this ID exists under rootView. A view of another class
      // would fail the assignment's cast with ClassCastException.
      SelectableButton savedAddressToggle = ViewBindings.findChildViewById(rootView, id);
      if (savedAddressToggle == null) {
        break missingId;
      }

      id = R.id.searchAddressList;
      SearchAddressList searchAddressList = ViewBindings.findChildViewById(rootView, id);
      if (searchAddressList == null) {
        break missingId;
      }

      id = R.id.searchField;
      InputField searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.searchStopTitle;
      TextView searchStopTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchStopTitle == null) {
        break missingId;
      }

      id = R.id.setOnMapBtn;
      AppCompatButton setOnMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (setOnMapBtn == null) {
        break missingId;
      }

      id = R.id.stopIcon;
      AppCompatImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopIcon == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityStopSearchBinding((ConstraintLayout) rootView, savedAddressToggle,
          searchAddressList, searchField, searchStopTitle, setOnMapBtn, stopIcon, timelineBottom,
          timelineTop, toolbar);
    }
    // getResourceName turns the numeric ID into its full name, in the form package:id/entry, so
    // the message can say which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

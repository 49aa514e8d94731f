/*
 * Binds the fragment_ride layout, whose root is a MotionLayout, to typed fields for its buttons,
 * guide views and address search list. It also holds two nested bindings, for the route selection
 * and the bottom search tab. inflate always delegates to bind, which resolves each child id in
 * order and wraps the two included sections with their own binding classes. bind then either
 * returns the finished binding or throws a NullPointerException naming the first absent id. The
 * motionLayout field and getRoot both return the root view.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.motion.widget.MotionLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.views.searchAddress.SearchAddressList;
import tech.quabelia.core.app.components.widgets.SelectableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRideBinding implements ViewBinding {
  private final MotionLayout rootView;

  public final AppCompatButton currentLocation;

  /**
   * guideline and listMargin are plain View fields, so bind applies no cast to them.
   */
  public final View guideline;

  public final View listMargin;

  /**
   * Same object as rootView; filled from the root in bind, not by an id lookup.
   */
  public final MotionLayout motionLayout;

  /**
   * Binding for the included route selection section, produced by
   * FragmentRouteSelectionBinding.bind.
   */
  public final FragmentRouteSelectionBinding routeSelection;

  public final SelectableButton savedAddressToggle;

  public final SearchAddressList searchAddressList;

  public final AppCompatButton setOnMapBtn;

  /**
   * Binding for the included bottom search tab, produced by FragmentBottomTabSearchBinding.bind.
   */
  public final FragmentBottomTabSearchBinding tabSearch;

  private FragmentRideBinding(MotionLayout rootView, AppCompatButton currentLocation,
      View guideline, View listMargin, MotionLayout motionLayout,
      FragmentRouteSelectionBinding routeSelection, SelectableButton savedAddressToggle,
      SearchAddressList searchAddressList, AppCompatButton setOnMapBtn,
      FragmentBottomTabSearchBinding tabSearch) {
    this.rootView = rootView;
    this.currentLocation = currentLocation;
    this.guideline = guideline;
    this.listMargin = listMargin;
    this.motionLayout = motionLayout;
    this.routeSelection = routeSelection;
    this.savedAddressToggle = savedAddressToggle;
    this.searchAddressList = searchAddressList;
    this.setOnMapBtn = setOnMapBtn;
    this.tabSearch = tabSearch;
  }

  @Override
  public MotionLayout getRoot() {
    return rootView;
  }

  public static FragmentRideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached, so this call returns the MotionLayout itself; attaching, if
    // asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRideBinding bind(View rootView) {
    int id;
    // Each null lookup breaks here with id set to that view's id; for example, if currentLocation,
    // guideline and listMargin are found but routeSelection is not, the error names
    // routeSelection.
    missingId: {
      id = R.id.currentLocation;
      AppCompatButton currentLocation = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.listMargin;
      View listMargin = ViewBindings.findChildViewById(rootView, id);
      if (listMargin == null) {
        break missingId;
      }

      // The root is cast to MotionLayout here, after the first three lookups but before
      // routeSelection, so a root of another type throws ClassCastException at this step.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.routeSelection;
      View routeSelection = ViewBindings.findChildViewById(rootView, id);
      if (routeSelection == null) {
        break missingId;
      }
      // The included layout is bound at once; anything that bind throws leaves this method before
      // savedAddressToggle is checked.
      FragmentRouteSelectionBinding routeSelectionBinding = FragmentRouteSelectionBinding.bind(routeSelection);

      id = R.id.savedAddressToggle;
      SelectableButton savedAddressToggle = (SelectableButton) ViewBindings.findChildViewById(rootView, id);
      if (savedAddressToggle == null) {
        break missingId;
      }

      id = R.id.searchAddressList;
      SearchAddressList searchAddressList = (SearchAddressList) ViewBindings.findChildViewById(rootView, id);
      if (searchAddressList == null) {
        break missingId;
      }

      id = R.id.setOnMapBtn;
      AppCompatButton setOnMapBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (setOnMapBtn == null) {
        break missingId;
      }

      id = R.id.tabSearch;
      View tabSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabSearch == null) {
        break missingId;
      }
      FragmentBottomTabSearchBinding tabSearchBinding = FragmentBottomTabSearchBinding.bind(tabSearch);

      // The root is passed as both rootView and motionLayout.
      return new FragmentRideBinding((MotionLayout) rootView, currentLocation, guideline, listMargin,
          motionLayout, routeSelectionBinding, savedAddressToggle, searchAddressList, setOnMapBtn,
          tabSearchBinding);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

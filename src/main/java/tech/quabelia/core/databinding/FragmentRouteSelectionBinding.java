/*
 * Wraps the route selection layout so callers get typed, non-null references to its pickup and
 * destination fields, their indicators, the swap button, the title and the toolbar. Callers either
 * use one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up each child by id in a fixed order and stops at the first one
 * that is absent, throwing with that id's resource name. The binding is built only when every
 * lookup succeeds, and its final fields stay tied to the view tree it was made from.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.appbar.MaterialToolbar;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRouteSelectionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText destinationField;

  @NonNull
  public final AppCompatImageView destinationIndicator;

  /**
   * Not a child lookup: bind fills this with the root view itself, so this field and getRoot
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout inputAddressView;

  @NonNull
  public final EditText pickupField;

  @NonNull
  public final AppCompatImageView pickupIndicator;

  @NonNull
  public final TextView searchAddressTitle;

  @NonNull
  public final LinearLayout searchInputsLayout;

  @NonNull
  public final ImageButton switchFieldsButton;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentRouteSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText destinationField, @NonNull AppCompatImageView destinationIndicator,
      @NonNull LinearLayout inputAddressView, @NonNull EditText pickupField,
      @NonNull AppCompatImageView pickupIndicator, @NonNull TextView searchAddressTitle,
      @NonNull LinearLayout searchInputsLayout, @NonNull ImageButton switchFieldsButton,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.destinationField = destinationField;
    this.destinationIndicator = destinationIndicator;
    this.inputAddressView = inputAddressView;
    this.pickupField = pickupField;
    this.pickupIndicator = pickupIndicator;
    this.searchAddressTitle = searchAddressTitle;
    this.searchInputsLayout = searchInputsLayout;
    this.switchFieldsButton = switchFieldsButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created without layout params from any container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to inflate is fixed at false and the view is added afterwards, so
    // bind receives the layout's own root rather than the parent that LayoutInflater returns when
    // attaching; the parent is still passed so it can supply layout params.
    View root = inflater.inflate(R.layout.fragment_route_selection, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this labelled block to the error path below, with
    // id still holding the view that was missing; the return inside is reached only when every
    // lookup succeeds.
    missingId: {
      id = R.id.destinationField;
      EditText destinationField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (destinationField == null) {
        break missingId;
      }

      id = R.id.destinationIndicator;
      AppCompatImageView destinationIndicator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (destinationIndicator == null) {
        break missingId;
      }

      // The root doubles as inputAddressView; this cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      LinearLayout inputAddressView = (LinearLayout) rootView;

      id = R.id.pickupField;
      EditText pickupField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (pickupField == null) {
        break missingId;
      }

      id = R.id.pickupIndicator;
      AppCompatImageView pickupIndicator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pickupIndicator == null) {
        break missingId;
      }

      id = R.id.searchAddressTitle;
      TextView searchAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchAddressTitle == null) {
        break missingId;
      }

      id = R.id.searchInputsLayout;
      LinearLayout searchInputsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchInputsLayout == null) {
        break missingId;
      }

      id = R.id.switchFieldsButton;
      ImageButton switchFieldsButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (switchFieldsButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentRouteSelectionBinding((LinearLayout) rootView, destinationField,
          destinationIndicator, inputAddressView, pickupField, pickupIndicator, searchAddressTitle,
          searchInputsLayout, switchFieldsButton, toolbar);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

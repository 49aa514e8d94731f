/*
 * Wraps the section_active_trip_wishes layout with typed references to its divider, list and
 * title, built either by inflating the layout or by binding an existing tree. inflate always ends
 * in bind, which checks the three children in order and returns a complete binding or throws.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionActiveTripWishesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View wishesDivider;

  @NonNull
  public final RecyclerView wishesList;

  @NonNull
  public final AppCompatTextView wishesTitle;

  private SectionActiveTripWishesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View wishesDivider, @NonNull RecyclerView wishesList,
      @NonNull AppCompatTextView wishesTitle) {
    this.rootView = rootView;
    this.wishesDivider = wishesDivider;
    this.wishesList = wishesList;
    this.wishesTitle = wishesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionActiveTripWishesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionActiveTripWishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.section_active_trip_wishes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionActiveTripWishesBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Checked in the order divider, list, title; the first absent view breaks out with id set to
    // it, and the views after it are not looked up.
    missingId: {
      id = R.id.wishesDivider;
      View wishesDivider = ViewBindings.findChildViewById(rootView, id);
      if (wishesDivider == null) {
        break missingId;
      }

      id = R.id.wishesList;
      RecyclerView wishesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (wishesList == null) {
        break missingId;
      }

      id = R.id.wishesTitle;
      AppCompatTextView wishesTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (wishesTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the root must be a ConstraintLayout or
      // this cast throws.
      return new SectionActiveTripWishesBinding((ConstraintLayout) rootView, wishesDivider,
          wishesList, wishesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException naming the resource, for example ending in :id/wishesList
    // when the divider is found but the list is not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the element_client_compliment layout: a ConstraintLayout root containing a description
 * text view, two image views and a nested ConstraintLayout. inflate creates and optionally
 * attaches the tree, then calls bind. bind finds each of the four children by id and returns a
 * binding, or throws naming the first one absent. Because the fields are final and public, callers
 * reach the views directly without further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;

public final class ElementClientComplimentBinding implements ViewBinding {
  /**
   * This is the outer layout root returned by getRoot, distinct from the nested
   * complimentImageWrapper.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView complimentDescription;

  @NonNull
  public final AppCompatImageView complimentImage;

  /**
   * The nested layout is found by id like any other child, so a null here throws just as a missing
   * leaf view does.
   */
  @NonNull
  public final ConstraintLayout complimentImageWrapper;

  @NonNull
  public final AppCompatImageView complimentSelection;

  private ElementClientComplimentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView complimentDescription,
      @NonNull AppCompatImageView complimentImage,
      @NonNull ConstraintLayout complimentImageWrapper,
      @NonNull AppCompatImageView complimentSelection) {
    this.rootView = rootView;
    this.complimentDescription = complimentDescription;
    this.complimentImage = complimentImage;
    this.complimentImageWrapper = complimentImageWrapper;
    this.complimentSelection = complimentSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementClientComplimentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementClientComplimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed to inflate, the returned view is the layout root. The parent, if any, is
    // used only for layout params.
    View root = inflater.inflate(R.layout.element_client_compliment, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementClientComplimentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // The lookups run description, image, wrapper, then selection. The first null jumps past the
    // constructor to the error, and later ids are left unchecked.
    missingId: {
      id = R.id.complimentDescription;
      AppCompatTextView complimentDescription = ViewBindings.findChildViewById(rootView, id);
      if (complimentDescription == null) {
        break missingId;
      }

      id = R.id.complimentImage;
      AppCompatImageView complimentImage = ViewBindings.findChildViewById(rootView, id);
      if (complimentImage == null) {
        break missingId;
      }

      id = R.id.complimentImageWrapper;
      // The wrapper's id is searched from the root, not from within another child.
      ConstraintLayout complimentImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (complimentImageWrapper == null) {
        break missingId;
      }

      id = R.id.complimentSelection;
      AppCompatImageView complimentSelection = ViewBindings.findChildViewById(rootView, id);
      if (complimentSelection == null) {
        break missingId;
      }

      // All four children are non-null at this point. The only remaining failure is the cast if
      // the root is not a ConstraintLayout.
      return new ElementClientComplimentBinding((ConstraintLayout) rootView,
          complimentDescription, complimentImage, complimentImageWrapper, complimentSelection);
    }
    // The resource name is built from the id left by the failed lookup, so the message names
    // exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

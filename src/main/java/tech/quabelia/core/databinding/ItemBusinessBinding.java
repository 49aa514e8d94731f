/*
 * Wraps one business list item, giving typed access to its details wrapper, error, image, subtitle
 * and title texts, default button and separator under a ConstraintLayout root. inflate creates the
 * view tree and hands it to bind, which looks up the seven children by id in field order. bind
 * returns a fully populated binding or throws a NullPointerException naming the first id it could
 * not find, so no field is ever null.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout businessDetailsWrapper;

  @NonNull
  public final AppCompatTextView businessError;

  /**
   * Typed as AppCompatTextView; bind casts to that type, so the view with this id in the layout
   * must be one.
   */
  @NonNull
  public final AppCompatTextView businessImage;

  @NonNull
  public final AppCompatTextView businessSubtitle;

  @NonNull
  public final AppCompatTextView businessTitle;

  /**
   * Typed as an image view, not a Button, because bind casts the found view to AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView defaultButton;

  /**
   * A plain View with no cast in bind; only its presence is checked.
   */
  @NonNull
  public final View separator;

  private ItemBusinessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout businessDetailsWrapper, @NonNull AppCompatTextView businessError,
      @NonNull AppCompatTextView businessImage, @NonNull AppCompatTextView businessSubtitle,
      @NonNull AppCompatTextView businessTitle, @NonNull AppCompatImageView defaultButton,
      @NonNull View separator) {
    this.rootView = rootView;
    this.businessDetailsWrapper = businessDetailsWrapper;
    this.businessError = businessError;
    this.businessImage = businessImage;
    this.businessSubtitle = businessSubtitle;
    this.businessTitle = businessTitle;
    this.defaultButton = defaultButton;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params; this suits creating the
    // item before adding it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the returned view; attaching, when asked for, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out here with id set to the missing view, so the message below names
    // exactly that one.
    missingId: {
      id = R.id.businessDetailsWrapper;
      LinearLayout businessDetailsWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (businessDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.businessError;
      AppCompatTextView businessError = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (businessError == null) {
        break missingId;
      }

      id = R.id.businessImage;
      AppCompatTextView businessImage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (businessImage == null) {
        break missingId;
      }

      id = R.id.businessSubtitle;
      AppCompatTextView businessSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (businessSubtitle == null) {
        break missingId;
      }

      id = R.id.businessTitle;
      AppCompatTextView businessTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (businessTitle == null) {
        break missingId;
      }

      id = R.id.defaultButton;
      AppCompatImageView defaultButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (defaultButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found; a root of another
      // type throws ClassCastException.
      return new ItemBusinessBinding((ConstraintLayout) rootView, businessDetailsWrapper,
          businessError, businessImage, businessSubtitle, businessTitle, defaultButton, separator);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_order_client_content layout to typed fields for its call, chat and cancel
 * buttons, name, rating, profile image and details container. Inflation always goes through bind,
 * which checks each required id in turn and throws on the first one that is absent. The
 * clientDetails field is never looked up: it is the root view itself, so it and getRoot refer to
 * the same object.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOrderClientContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The three image buttons are separate children; each must be present or bind throws.
   */
  public final AppCompatImageButton call;

  public final AppCompatImageButton cancelButton;

  public final AppCompatImageButton chat;

  /**
   * Same object as rootView; set from the root in bind rather than found by id.
   */
  public final ConstraintLayout clientDetails;

  public final AppCompatTextView clientName;

  public final AppCompatImageView profileImage;

  public final AppCompatTextView rating;

  public final LinearLayoutCompat userDetails;

  private FragmentOrderClientContentBinding(ConstraintLayout rootView, AppCompatImageButton call,
      AppCompatImageButton cancelButton, AppCompatImageButton chat,
      ConstraintLayout clientDetails, AppCompatTextView clientName,
      AppCompatImageView profileImage, AppCompatTextView rating,
      LinearLayoutCompat userDetails) {
    this.rootView = rootView;
    this.call = call;
    this.cancelButton = cancelButton;
    this.chat = chat;
    this.clientDetails = clientDetails;
    this.clientName = clientName;
    this.profileImage = profileImage;
    this.rating = rating;
    this.userDetails = userDetails;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOrderClientContentBinding inflate(LayoutInflater inflater) {
    // Shortcut for callers with no container; the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  public static FragmentOrderClientContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so inflation can use its layout params; attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.fragment_order_client_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrderClientContentBinding bind(View rootView) {
    int id;
    // Ids are tested in the listed order, starting from call, so when several views are missing
    // the message names only the first.
    missingId: {
      id = R.id.call;
      AppCompatImageButton call = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatImageButton cancelButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chat;
      AppCompatImageButton chat = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      // No lookup is needed because the root fills this role. The cast here throws
      // ClassCastException early if the root is not a ConstraintLayout, before clientName and the
      // later ids are checked.
      ConstraintLayout clientDetails = (ConstraintLayout) rootView;

      id = R.id.clientName;
      AppCompatTextView clientName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AppCompatImageView profileImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatTextView rating = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.userDetails;
      LinearLayoutCompat userDetails = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (userDetails == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clientDetails.
      return new FragmentOrderClientContentBinding((ConstraintLayout) rootView, call, cancelButton,
          chat, clientDetails, clientName, profileImage, rating, userDetails);
    }
    // id still holds the failed lookup's value when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the alert_wishes layout to typed fields; its NestedScrollView root holds an
 * AppCompatImageView, a TextView and a RecyclerView. inflate creates the tree, and bind finds the
 * three children by id, failing fast with a NullPointerException that names the first one absent.
 * getRoot returns the scroll view.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBindings;

public final class AlertWishesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView wishesList;

  private AlertWishesBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView closeButton, @NonNull TextView title,
      @NonNull RecyclerView wishesList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.title = title;
    this.wishesList = wishesList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertWishesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root
    // comes back detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertWishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_wishes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertWishesBinding bind(@NonNull View rootView) {
    // On the first missing child, the id of that child is reported.
    int id;
    // Lookups run in alphabetical order of id name, not layout order. With both closeButton and
    // wishesList absent, only closeButton is reported, because the first break ends the search.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wishesList;
      RecyclerView wishesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (wishesList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a NestedScrollView.
      return new AlertWishesBinding((NestedScrollView) rootView, closeButton, title, wishesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

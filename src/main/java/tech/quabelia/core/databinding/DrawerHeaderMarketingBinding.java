/*
 * Holds typed references to the views of the drawer_header_marketing layout: a CardView root, one
 * image view, two text views and a LinearLayoutCompat. Both inflate overloads build the view tree
 * and pass its root to bind. bind can also be called alone on a root inflated elsewhere. bind
 * either returns a binding holding every required child or throws an exception that names the
 * first id it could not find. All fields are final, so a binding never changes after it is built.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;

public final class DrawerHeaderMarketingBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns. It is typed as CardView because bind casts the
   * root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView marketingImage;

  @NonNull
  public final AppCompatTextView marketingText;

  @NonNull
  public final LinearLayoutCompat marketingTextContent;

  @NonNull
  public final AppCompatTextView marketingTitle;

  private DrawerHeaderMarketingBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView marketingImage, @NonNull AppCompatTextView marketingText,
      @NonNull LinearLayoutCompat marketingTextContent, @NonNull AppCompatTextView marketingTitle) {
    this.rootView = rootView;
    this.marketingImage = marketingImage;
    this.marketingText = marketingText;
    this.marketingTextContent = marketingTextContent;
    this.marketingTitle = marketingTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so inflate returns the layout root rather
    // than the parent. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.drawer_header_marketing, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderMarketingBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // Lookups run in field order, and the first null skips the rest. A layout missing both the
    // image and the title reports only the image.
    missingId: {
      id = R.id.marketingImage;
      AppCompatImageView marketingImage = ViewBindings.findChildViewById(rootView, id);
      if (marketingImage == null) {
        break missingId;
      }

      id = R.id.marketingText;
      AppCompatTextView marketingText = ViewBindings.findChildViewById(rootView, id);
      if (marketingText == null) {
        break missingId;
      }

      id = R.id.marketingTextContent;
      LinearLayoutCompat marketingTextContent = ViewBindings.findChildViewById(rootView, id);
      if (marketingTextContent == null) {
        break missingId;
      }

      id = R.id.marketingTitle;
      AppCompatTextView marketingTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketingTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a CardView.
      return new DrawerHeaderMarketingBinding((CardView) rootView, marketingImage, marketingText,
          marketingTextContent, marketingTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in
    // id/marketingTitle when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

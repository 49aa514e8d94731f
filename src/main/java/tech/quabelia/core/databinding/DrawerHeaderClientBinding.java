/*
 * Binds the drawer_header_client layout, a LinearLayoutCompat root with nine child views: text
 * views, wrapper layouts, a RoundedImageView, and a marketingContent section bound through
 * DrawerHeaderMarketingBinding. inflate builds the tree and defers to bind, which resolves each
 * view by id in alphabetical order of id name. bind binds the marketing section as soon as it is
 * found and returns the holder only after all nine are present. DrawerClientBinding reaches this
 * class by passing its header child to bind.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBindings;

public final class DrawerHeaderClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding, not a view; the marketing section's own fields are reached through it.
   */
  @NonNull
  public final DrawerHeaderMarketingBinding marketingContent;

  @NonNull
  public final AppCompatTextView neuroBalance;

  @NonNull
  public final LinearLayoutCompat neuroBalanceWrapper;

  @NonNull
  public final ConstraintLayout profileContent;

  @NonNull
  public final RoundedImageView profilePicture;

  /**
   * Typed as android.widget.LinearLayout, not LinearLayoutCompat like neuroBalanceWrapper, so its
   * cast in bind expects that class or a subclass.
   */
  @NonNull
  public final LinearLayout ratingWrapper;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView userRating;

  @NonNull
  public final AppCompatTextView viewProfile;

  /**
   * Several parameters share the AppCompatTextView type, so only bind's argument order keeps
   * neuroBalance, userName, userRating and viewProfile in their right fields.
   */
  private DrawerHeaderClientBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrawerHeaderMarketingBinding marketingContent,
      @NonNull AppCompatTextView neuroBalance, @NonNull LinearLayoutCompat neuroBalanceWrapper,
      @NonNull ConstraintLayout profileContent, @NonNull RoundedImageView profilePicture,
      @NonNull LinearLayout ratingWrapper, @NonNull AppCompatTextView userName,
      @NonNull AppCompatTextView userRating, @NonNull AppCompatTextView viewProfile) {
    this.rootView = rootView;
    this.marketingContent = marketingContent;
    this.neuroBalance = neuroBalance;
    this.neuroBalanceWrapper = neuroBalanceWrapper;
    this.profileContent = profileContent;
    this.profilePicture = profilePicture;
    this.ratingWrapper = ratingWrapper;
    this.userName = userName;
    this.userRating = userRating;
    this.viewProfile = viewProfile;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards means the root is attached at
    // most once, and only on request.
    View root = inflater.inflate(R.layout.drawer_header_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderClientBinding bind(@NonNull View rootView) {
    // On the first missing child, the id of that child is reported.
    int id;
    // Nine lookups share one labeled block, and id is overwritten before each one. Whichever check
    // breaks leaves its own id for the error message; for example, a missing ratingWrapper after
    // five successes reports ratingWrapper.
    missingId: {
      id = R.id.marketingContent;
      View marketingContent = ViewBindings.findChildViewById(rootView, id);
      if (marketingContent == null) {
        break missingId;
      }
      // The marketing section is bound before neuroBalance is looked up, so
      // DrawerHeaderMarketingBinding.bind runs even when a later child turns out to be missing.
      DrawerHeaderMarketingBinding binding_marketingContent = DrawerHeaderMarketingBinding.bind(marketingContent);

      id = R.id.neuroBalance;
      AppCompatTextView neuroBalance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (neuroBalance == null) {
        break missingId;
      }

      id = R.id.neuroBalanceWrapper;
      LinearLayoutCompat neuroBalanceWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (neuroBalanceWrapper == null) {
        break missingId;
      }

      id = R.id.profileContent;
      ConstraintLayout profileContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileContent == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      // The cast needs a RoundedImageView from the com.makeramen library; a plain ImageView under
      // this id would throw ClassCastException.
      RoundedImageView profilePicture = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.ratingWrapper;
      LinearLayout ratingWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingWrapper == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userRating;
      AppCompatTextView userRating = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userRating == null) {
        break missingId;
      }

      id = R.id.viewProfile;
      AppCompatTextView viewProfile = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw marketingContent view, into the holder.
      return new DrawerHeaderClientBinding((LinearLayoutCompat) rootView,
          binding_marketingContent, neuroBalance, neuroBalanceWrapper, profileContent,
          profilePicture, ratingWrapper, userName, userRating, viewProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

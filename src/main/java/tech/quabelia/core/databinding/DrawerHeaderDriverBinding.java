/*
 * Binds the drawer_header_driver layout, a LinearLayoutCompat root with ten child views found by
 * id. They are text views, LinearLayoutCompat wrappers, a ConstraintLayout, a RoundedImageView,
 * and a marketing section bound through DrawerHeaderMarketingBinding. The class shares that nested
 * binding and most ids with DrawerHeaderClientBinding, but adds licensePlate, userActivity and
 * userInfoWrapper and lacks ratingWrapper and viewProfile. bind checks the ten ids in alphabetical
 * order of id name and stops at the first one missing; otherwise it returns a holder whose fields
 * stay fixed. DrawerDriverBinding calls bind with its header child.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBindings;

public final class DrawerHeaderDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView licensePlate;

  /**
   * Holds the nested binding of the marketing section rather than the view found under
   * marketingContent.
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

  @NonNull
  public final AppCompatTextView userActivity;

  @NonNull
  public final LinearLayoutCompat userInfoWrapper;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView userRating;

  /**
   * Only bind calls this constructor. The eleven arguments must follow the field order, since five
   * of them are AppCompatTextView and a swap would still compile.
   */
  private DrawerHeaderDriverBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView licensePlate,
      @NonNull DrawerHeaderMarketingBinding marketingContent,
      @NonNull AppCompatTextView neuroBalance, @NonNull LinearLayoutCompat neuroBalanceWrapper,
      @NonNull ConstraintLayout profileContent, @NonNull RoundedImageView profilePicture,
      @NonNull AppCompatTextView userActivity, @NonNull LinearLayoutCompat userInfoWrapper,
      @NonNull AppCompatTextView userName, @NonNull AppCompatTextView userRating) {
    this.rootView = rootView;
    this.licensePlate = licensePlate;
    this.marketingContent = marketingContent;
    this.neuroBalance = neuroBalance;
    this.neuroBalanceWrapper = neuroBalanceWrapper;
    this.profileContent = profileContent;
    this.profilePicture = profilePicture;
    this.userActivity = userActivity;
    this.userInfoWrapper = userInfoWrapper;
    this.userName = userName;
    this.userRating = userRating;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout params even though attach is false; attaching
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.drawer_header_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderDriverBinding bind(@NonNull View rootView) {
    // On the first missing child, the id of that child is reported.
    int id;
    // licensePlate comes first in the alphabetical order, so a layout lacking it fails here before
    // marketingContent or any other id is examined.
    missingId: {
      id = R.id.licensePlate;
      AppCompatTextView licensePlate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (licensePlate == null) {
        break missingId;
      }

      id = R.id.marketingContent;
      View marketingContent = ViewBindings.findChildViewById(rootView, id);
      if (marketingContent == null) {
        break missingId;
      }
      // The nested section is bound inside the labeled block, before the remaining eight lookups,
      // so its bind runs even if a later id is missing.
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
      RoundedImageView profilePicture = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.userActivity;
      AppCompatTextView userActivity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userActivity == null) {
        break missingId;
      }

      id = R.id.userInfoWrapper;
      // userInfoWrapper is a LinearLayoutCompat, the same type as the root; a view of another type
      // under this id fails the cast.
      LinearLayoutCompat userInfoWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (userInfoWrapper == null) {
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

      return new DrawerHeaderDriverBinding((LinearLayoutCompat) rootView, licensePlate,
          binding_marketingContent, neuroBalance, neuroBalanceWrapper, profileContent,
          profilePicture, userActivity, userInfoWrapper, userName, userRating);
    }
    // Reached only through a break. For example, with userName missing, id is R.id.userName and
    // the message ends in id/userName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

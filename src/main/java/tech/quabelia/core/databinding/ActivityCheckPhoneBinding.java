/*
 * Holds typed references to the views of the check-phone layout, including a phone number view, a
 * terms checkbox, two link text views, their container and a next button. inflate creates the
 * layout and passes its root to bind, and bind can also take an existing root. bind finds eight
 * views by id; the ninth, background, is the root itself. The private constructor runs only after
 * all lookups succeed, so every field is non-null on a returned instance.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;
import tech.quabelia.core.app.modules.common.auth.views.PhoneNumberView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCheckPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public background field, because bind passes
   * the root cast to ConstraintLayout for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backArrow;

  /**
   * Not looked up by id: it refers to the root layout, so changes made through it apply to the
   * whole screen root.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final AppCompatTextView driverPrivacyUrl;

  @NonNull
  public final LinearLayoutCompat driverTermsAndPrivacy;

  @NonNull
  public final AppCompatTextView driverTermsUrl;

  @NonNull
  public final LoadingButton next;

  @NonNull
  public final PhoneNumberView phoneView;

  @NonNull
  public final CheckBox termsAndConditionsCheckbox;

  @NonNull
  public final AppCompatTextView titleText;

  private ActivityCheckPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backArrow, @NonNull ConstraintLayout background,
      @NonNull AppCompatTextView driverPrivacyUrl,
      @NonNull LinearLayoutCompat driverTermsAndPrivacy, @NonNull AppCompatTextView driverTermsUrl,
      @NonNull LoadingButton next, @NonNull PhoneNumberView phoneView,
      @NonNull CheckBox termsAndConditionsCheckbox, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.background = background;
    this.driverPrivacyUrl = driverPrivacyUrl;
    this.driverTermsAndPrivacy = driverTermsAndPrivacy;
    this.driverTermsUrl = driverTermsUrl;
    this.next = next;
    this.phoneView = phoneView;
    this.termsAndConditionsCheckbox = termsAndConditionsCheckbox;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attach, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned rather than the parent. The optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_check_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eight views are searched in field order, and background is skipped because it is the root.
    // For example, if backArrow, driverPrivacyUrl and driverTermsAndPrivacy are found but
    // driverTermsUrl is not, id holds R.id.driverTermsUrl and the exception names it.
    missingId: {
      id = R.id.backArrow;
      AppCompatImageView backArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // The background view is the root layout itself.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.driverPrivacyUrl;
      AppCompatTextView driverPrivacyUrl = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (driverPrivacyUrl == null) {
        break missingId;
      }

      id = R.id.driverTermsAndPrivacy;
      LinearLayoutCompat driverTermsAndPrivacy = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (driverTermsAndPrivacy == null) {
        break missingId;
      }

      id = R.id.driverTermsUrl;
      AppCompatTextView driverTermsUrl = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (driverTermsUrl == null) {
        break missingId;
      }

      id = R.id.next;
      LoadingButton next = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.phoneView;
      PhoneNumberView phoneView = (PhoneNumberView) ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsCheckbox;
      CheckBox termsAndConditionsCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsCheckbox == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as background, so getRoot and
      // background return the same view.
      return new ActivityCheckPhoneBinding((ConstraintLayout) rootView, backArrow, background,
          driverPrivacyUrl, driverTermsAndPrivacy, driverTermsUrl, next, phoneView,
          termsAndConditionsCheckbox, titleText);
    }
    // The missing view's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

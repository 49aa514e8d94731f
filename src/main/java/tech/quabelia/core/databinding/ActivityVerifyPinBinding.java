/*
 * Gives typed access to the views of the activity_verify_pin layout: the back arrow, PIN entry,
 * referral input, resend control, loading indicator and text views. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child by id, stops at the
 * first one that is absent, and only when all are found builds the binding through the private
 * constructor. Every field is final and set once, so a binding always refers to exactly the tree
 * it was bound from.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;

import tech.quabelia.core.R;
import tech.quabelia.core.app.modules.common.auth.views.ResendCodeTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityVerifyPinBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the inflated root to
   * ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backArrow;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child, so changes made through background apply to the whole layout root.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final AppCompatTextView passwordLogin;

  @NonNull
  public final PinView pinCodeView;

  @NonNull
  public final AppCompatEditText referralCodeInput;

  @NonNull
  public final LinearLayoutCompat referralWrapper;

  @NonNull
  public final ResendCodeTextView resendCode;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private, so bind is the only way to create a binding, and every argument has already been
   * checked for null there.
   */
  private ActivityVerifyPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backArrow, @NonNull ConstraintLayout background,
      @NonNull AppCompatTextView errorText, @NonNull ProgressBar loading,
      @NonNull AppCompatTextView passwordLogin, @NonNull PinView pinCodeView,
      @NonNull AppCompatEditText referralCodeInput,
      @NonNull LinearLayoutCompat referralWrapper, @NonNull ResendCodeTextView resendCode,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.background = background;
    this.errorText = errorText;
    this.loading = loading;
    this.passwordLogin = passwordLogin;
    this.pinCodeView = pinCodeView;
    this.referralCodeInput = referralCodeInput;
    this.referralWrapper = referralWrapper;
    this.resendCode = resendCode;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot as false, because with true LayoutInflater returns the
    // parent rather than the layout root and bind would search the wrong view; the parent is still
    // passed so layout params are generated for it.
    View root = inflater.inflate(R.layout.activity_verify_pin, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPinBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block while id still holds that view's id, and lookups run
    // in this fixed order, so only the first absent view is reported; with errorText and loading
    // both absent, the message names errorText.
    missingId: {
      id = R.id.backArrow;
      AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // There is no lookup here, so this step can never break out; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.errorText;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.passwordLogin;
      AppCompatTextView passwordLogin = ViewBindings.findChildViewById(rootView, id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.pinCodeView;
      PinView pinCodeView = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeView == null) {
        break missingId;
      }

      id = R.id.referralCodeInput;
      AppCompatEditText referralCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeInput == null) {
        break missingId;
      }

      id = R.id.referralWrapper;
      LinearLayoutCompat referralWrapper = ViewBindings.findChildViewById(rootView, id);
      if (referralWrapper == null) {
        break missingId;
      }

      id = R.id.resendCode;
      ResendCodeTextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eight child lookups found a view, so none of the constructor
      // arguments is null.
      return new ActivityVerifyPinBinding((ConstraintLayout) rootView, backArrow, background,
          errorText, loading, passwordLogin, pinCodeView, referralCodeInput, referralWrapper,
          resendCode, titleText);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

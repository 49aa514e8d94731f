/*
 * Gives typed access to the views of the activity_login layout. The bg field is the root
 * ConstraintLayout itself, and the two text views, two images and the PhoneNumberView are resolved
 * as children by id. bind either returns a binding with all six views set or throws naming the
 * first child not found.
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
import tech.quabelia.core.app.modules.common.auth.views.PhoneNumberView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching children.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final AppCompatTextView initialText;

  @NonNull
  public final AppCompatTextView loginWithPhoneText;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final PhoneNumberView phoneLogin;

  @NonNull
  public final AppCompatImageView welcomeImage;

  /**
   * Only bind constructs this, after every child lookup returns a view, so no field is null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull AppCompatTextView initialText, @NonNull AppCompatTextView loginWithPhoneText,
      @NonNull AppCompatImageView logo, @NonNull PhoneNumberView phoneLogin,
      @NonNull AppCompatImageView welcomeImage) {
    this.rootView = rootView;
    this.bg = bg;
    this.initialText = initialText;
    this.loginWithPhoneText = loginWithPhoneText;
    this.logo = logo;
    this.phoneLogin = phoneLogin;
    this.welcomeImage = welcomeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens by addView when attachToParent is
    // true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken from rootView by cast before any id is assigned. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any child is searched.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      // From here on, id is set before each lookup, so every break leaves id naming the missing
      // view. If initialText is absent, id is R.id.initialText and logo is never searched.
      id = R.id.initialText;
      AppCompatTextView initialText = ViewBindings.findChildViewById(rootView, id);
      if (initialText == null) {
        break missingId;
      }

      id = R.id.loginWithPhoneText;
      AppCompatTextView loginWithPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPhoneText == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.phoneLogin;
      PhoneNumberView phoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogin == null) {
        break missingId;
      }

      id = R.id.welcomeImage;
      AppCompatImageView welcomeImage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeImage == null) {
        break missingId;
      }

      // bg and rootView are the same object, passed once for getRoot and once for the public bg
      // field.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bg, initialText,
          loginWithPhoneText, logo, phoneLogin, welcomeImage);
    }
    // getResourceName maps the int back to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

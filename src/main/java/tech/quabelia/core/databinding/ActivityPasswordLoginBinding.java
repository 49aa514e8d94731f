/*
 * Binds a ConstraintLayout-rooted login layout to its input field, loading button, text views, a
 * back arrow and a nested full-screen loading binding. inflate builds the layout and hands its
 * root to bind. bind resolves the children in a fixed order and throws for the first absent id; it
 * also exposes the root a second time through the background field, so that field and getRoot
 * refer to the same view.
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

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backArrow;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView forgotPassword;

  /**
   * A nested binding rather than a view, created by calling ViewFullScreenLoadingBinding.bind on
   * the child with this id.
   */
  @NonNull
  public final ViewFullScreenLoadingBinding fullscreenLoading;

  @NonNull
  public final LoadingButton login;

  @NonNull
  public final InputField password;

  @NonNull
  public final AppCompatTextView pinLogin;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityPasswordLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backArrow, @NonNull ConstraintLayout background,
      @NonNull AppCompatTextView errorText, @NonNull AppCompatTextView forgotPassword,
      @NonNull ViewFullScreenLoadingBinding fullscreenLoading, @NonNull LoadingButton login,
      @NonNull InputField password, @NonNull AppCompatTextView pinLogin,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.background = background;
    this.errorText = errorText;
    this.forgotPassword = forgotPassword;
    this.fullscreenLoading = fullscreenLoading;
    this.login = login;
    this.password = password;
    this.pinLogin = pinLogin;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and attaching happens below, so bind always gets the layout's
    // own root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the missing view.
      id = R.id.backArrow;
      AppCompatImageView backArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // Taken from the root without a lookup and without updating id; a root that is not a
      // ConstraintLayout throws ClassCastException here, after backArrow was found.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.errorText;
      AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      AppCompatTextView forgotPassword = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.fullscreenLoading;
      // Looked up as a plain View because it is wrapped by a nested binding below rather than
      // cast.
      View fullscreenLoading = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenLoading == null) {
        break missingId;
      }
      // The nested bind checks that sub-layout's own children and may throw naming an id from
      // inside it, not one of this layout's ids.
      ViewFullScreenLoadingBinding binding_fullscreenLoading = ViewFullScreenLoadingBinding.bind(fullscreenLoading);

      id = R.id.login;
      LoadingButton login = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      // InputField is an app class, so the view with this id must be that class or a subclass.
      InputField password = (InputField) ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.pinLogin;
      AppCompatTextView pinLogin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pinLogin == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast again here, so both the private root and background hold the same
      // instance.
      return new ActivityPasswordLoginBinding((ConstraintLayout) rootView, backArrow, background,
          errorText, forgotPassword, binding_fullscreenLoading, login, password, pinLogin, titleText);
    }
    // id still holds the failing lookup's id, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

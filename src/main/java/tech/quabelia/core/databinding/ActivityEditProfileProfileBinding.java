/*
 * Gives typed access to the views of the activity_edit_profile_profile layout. inflate builds the
 * view tree and passes its root to bind, or a caller can run bind on a tree it already has. bind
 * looks up each required child by id in a fixed order. It either returns a binding with every
 * field set or throws naming the first id that was not found.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;
import tech.quabelia.core.app.modules.common.auth.views.EditProfileItem;

public final class ActivityEditProfileProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat accountBackground;

  @NonNull
  public final AppCompatTextView accountSubtitle;

  @NonNull
  public final AppCompatTextView accountTitle;

  @NonNull
  public final EditProfileItem emailField;

  @NonNull
  public final AppCompatTextView logout;

  @NonNull
  public final EditProfileItem name;

  @NonNull
  public final EditProfileItem password;

  @NonNull
  public final EditProfileItem personalId;

  @NonNull
  public final EditProfileItem phone;

  /**
   * Private, so every instance comes from bind, which calls this only after all nine lookups
   * succeed; no field of a built binding is null.
   */
  private ActivityEditProfileProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat accountBackground, @NonNull AppCompatTextView accountSubtitle,
      @NonNull AppCompatTextView accountTitle, @NonNull EditProfileItem emailField,
      @NonNull AppCompatTextView logout, @NonNull EditProfileItem name,
      @NonNull EditProfileItem password, @NonNull EditProfileItem personalId,
      @NonNull EditProfileItem phone) {
    this.rootView = rootView;
    this.accountBackground = accountBackground;
    this.accountSubtitle = accountSubtitle;
    this.accountTitle = accountTitle;
    this.emailField = emailField;
    this.logout = logout;
    this.name = name;
    this.password = password;
    this.personalId = personalId;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can size the root's layout
    // params from it without attaching. Attaching happens below only on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_profile_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the id of the view
    // that was not found. Lookups stop at the first miss. If accountSubtitle is absent, id stays
    // R.id.accountSubtitle and phone is never searched.
    missingId: {
      id = R.id.accountBackground;
      LinearLayoutCompat accountBackground = ViewBindings.findChildViewById(rootView, id);
      if (accountBackground == null) {
        break missingId;
      }

      id = R.id.accountSubtitle;
      AppCompatTextView accountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (accountSubtitle == null) {
        break missingId;
      }

      id = R.id.accountTitle;
      AppCompatTextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.emailField;
      EditProfileItem emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.logout;
      AppCompatTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name;
      EditProfileItem name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      EditProfileItem password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.personalId;
      EditProfileItem personalId = ViewBindings.findChildViewById(rootView, id);
      if (personalId == null) {
        break missingId;
      }

      id = R.id.phone;
      EditProfileItem phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayoutCompat; any other type throws
      // ClassCastException here, after every child was found.
      return new ActivityEditProfileProfileBinding((LinearLayoutCompat) rootView,
          accountBackground, accountSubtitle, accountTitle, emailField, logout, name, password,
          personalId, phone);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, for example ending in id/accountSubtitle, rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

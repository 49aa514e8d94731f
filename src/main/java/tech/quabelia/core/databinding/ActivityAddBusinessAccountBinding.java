/*
 * Holds typed references to the views of the add-business-account layout: two text fields, the
 * container of the first, a join button and a toolbar. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which looks up each view by id and only then calls the private constructor. If any id is absent,
 * bind throws instead of returning a partly filled object, so every public field is non-null once
 * an instance exists.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAddBusinessAccountBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout, so a layout whose
   * top-level element is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText inviteCode;

  @NonNull
  public final LinearLayout inviteCodeContainer;

  @NonNull
  public final AppCompatEditText invitePin;

  @NonNull
  public final LoadingButton joinButton;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAddBusinessAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText inviteCode, @NonNull LinearLayout inviteCodeContainer,
      @NonNull AppCompatEditText invitePin, @NonNull LoadingButton joinButton,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.inviteCode = inviteCode;
    this.inviteCodeContainer = inviteCodeContainer;
    this.invitePin = invitePin;
    this.joinButton = joinButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBusinessAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the three-argument overload never touches a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBusinessAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root and not the
    // parent. The parent, when given, only supplies layout parameters, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_add_business_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBusinessAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if inviteCode is found
    // but inviteCodeContainer is not, id holds R.id.inviteCodeContainer at the break, the
    // exception names that view, and later views are never looked up.
    missingId: {
      id = R.id.inviteCode;
      AppCompatEditText inviteCode = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.inviteCodeContainer;
      LinearLayout inviteCodeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeContainer == null) {
        break missingId;
      }

      id = R.id.invitePin;
      AppCompatEditText invitePin = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (invitePin == null) {
        break missingId;
      }

      id = R.id.joinButton;
      LoadingButton joinButton = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAddBusinessAccountBinding((ConstraintLayout) rootView, inviteCode,
          inviteCodeContainer, invitePin, joinButton, toolbar);
    }
    // getResourceName turns the integer id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_client_errror layout: a ConstraintLayout root holding two LoadingButtons, two
 * AppCompatTextViews and an AppCompatImageView, each exposed as a public final field. The inflate
 * overloads produce the view tree, and bind resolves the five children by id in a fixed order and
 * builds the holder. getRoot hands back the root, and no field is reassigned after construction.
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

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBindings;

public final class DialogClientErrrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton button1;

  @NonNull
  public final LoadingButton button2;

  @NonNull
  public final AppCompatTextView errorDescription;

  @NonNull
  public final AppCompatTextView errorTitle;

  @NonNull
  public final AppCompatImageView warningIcon;

  /**
   * Private, so the only route to an instance is bind, reached directly or through inflate; that
   * keeps every field tied to a view actually found under the root.
   */
  private DialogClientErrrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton button1, @NonNull LoadingButton button2,
      @NonNull AppCompatTextView errorDescription, @NonNull AppCompatTextView errorTitle,
      @NonNull AppCompatImageView warningIcon) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.errorDescription = errorDescription;
    this.errorTitle = errorTitle;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClientErrrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClientErrrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attach is false here so that the
    // addView below is the single place where the root joins parent.
    View root = inflater.inflate(R.layout.dialog_client_errror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClientErrrorBinding bind(@NonNull View rootView) {
    // On the first missing child, the id of that child is reported.
    int id;
    // Five lookups run in alphabetical order of id name. For example, if errorTitle and
    // warningIcon are both missing, the break at errorTitle leaves id as R.id.errorTitle, and
    // warningIcon is never checked.
    missingId: {
      id = R.id.button1;
      LoadingButton button1 = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      LoadingButton button2 = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.errorDescription;
      AppCompatTextView errorDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      AppCompatTextView errorTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      AppCompatImageView warningIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      return new DialogClientErrrorBinding((ConstraintLayout) rootView, button1, button2,
          errorDescription, errorTitle, warningIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, ending in id/errorTitle for the
    // case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

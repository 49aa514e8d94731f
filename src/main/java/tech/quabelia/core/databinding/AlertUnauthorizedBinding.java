/*
 * Binds the alert_unauthorized layout to typed fields: a LinearLayoutCompat root with two
 * AppCompatTextView children and one LoadingButton. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each child by id, throws if one is absent, and otherwise stores
 * the root and children in a holder whose fields never change after construction.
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

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBindings;

public final class AlertUnauthorizedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final LoadingButton positiveButton;

  @NonNull
  public final AppCompatTextView titleText;

  private AlertUnauthorizedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView messageText, @NonNull LoadingButton positiveButton,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertUnauthorizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertUnauthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still lets parent supply the root's layout
    // params. Attaching, when asked for, happens afterwards through addView, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.alert_unauthorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertUnauthorizedBinding bind(@NonNull View rootView) {
    // On the first missing child, the id of that child is reported.
    int id;
    // Any failed lookup breaks out of this block with id still set to the id that failed, which
    // skips the return and reaches the throw below.
    missingId: {
      id = R.id.messageText;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      LoadingButton positiveButton = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AlertUnauthorizedBinding((LinearLayoutCompat) rootView, messageText,
          positiveButton, titleText);
    }
    // getResourceName gives the package:type/entry form, so a missing positiveButton ends the
    // message in id/positiveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed references into the top-up alert layout: an amount field, an error message, a title, a
 * close button and a top-up LoadingButton. inflate builds R.layout.alert_top_up and hands it to
 * bind, which finds the five children in a fixed order and creates the holder only when none is
 * missing. The references are final, so a new view tree needs a new call to bind.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertTopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText amountField;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final TextView title;

  @NonNull
  public final LoadingButton topUp;

  private AlertTopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText amountField, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView errorMessage, @NonNull TextView title,
      @NonNull LoadingButton topUp) {
    this.rootView = rootView;
    this.amountField = amountField;
    this.closeButton = closeButton;
    this.errorMessage = errorMessage;
    this.title = title;
    this.topUp = topUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root; layout params come from parent when
    // one is given.
    View root = inflater.inflate(R.layout.alert_top_up, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertTopUpBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so on a break id names the first missing view;
    // for example, R.id.errorMessage if amountField and closeButton exist but errorMessage does
    // not. Later lookups are then skipped.
    missingId: {
      id = R.id.amountField;
      AppCompatEditText amountField = ViewBindings.findChildViewById(rootView, id);
      if (amountField == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topUp;
      LoadingButton topUp = ViewBindings.findChildViewById(rootView, id);
      if (topUp == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws a ClassCastException.
      return new AlertTopUpBinding((ConstraintLayout) rootView, amountField, closeButton,
          errorMessage, title, topUp);
    }
    // The exception message carries the full resource name of the id saved at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

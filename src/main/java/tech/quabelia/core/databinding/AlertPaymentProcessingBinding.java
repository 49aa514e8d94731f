/*
 * Holds typed references to the views of the payment-processing alert: title and message texts, an
 * error icon, a progress indicator, a divider and two buttons. inflate builds the view tree from
 * R.layout.alert_payment_processing and hands it to bind; bind can also take a view inflated
 * elsewhere. bind fetches each required child by id and constructs the holder only when all eight
 * are present, so a caller never receives one with a missing field.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertPaymentProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat container;

  /**
   * divider is looked up as a plain View, so any view type declared under that id satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final MaterialButton retry;

  @NonNull
  public final MaterialButton takeCash;

  @NonNull
  public final AppCompatTextView titleText;

  private AlertPaymentProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat container, @NonNull View divider,
      @NonNull AppCompatImageView errorIcon, @NonNull ProgressBar loadingIndicator,
      @NonNull AppCompatTextView messageText, @NonNull MaterialButton retry,
      @NonNull MaterialButton takeCash, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.errorIcon = errorIcon;
    this.loadingIndicator = loadingIndicator;
    this.messageText = messageText;
    this.retry = retry;
    this.takeCash = takeCash;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload returns a detached view with no parent layout params; callers
    // attach it themselves, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself, while a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.alert_payment_processing, parent, false);
    if (attachToParent) {
      // A true attachToParent combined with a null parent makes this line throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertPaymentProcessingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first absent view; the
    // search stops there and the later views are not checked.
    missingId: {
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.retry;
      MaterialButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.takeCash;
      MaterialButton takeCash = ViewBindings.findChildViewById(rootView, id);
      if (takeCash == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails with
      // a ClassCastException.
      return new AlertPaymentProcessingBinding((ConstraintLayout) rootView, container, divider,
          errorIcon, loadingIndicator, messageText, retry, takeCash, titleText);
    }
    // The resource name is built from the id saved at the break, so the error message reads as a
    // view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

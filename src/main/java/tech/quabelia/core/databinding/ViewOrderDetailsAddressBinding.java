/*
 * Holds typed references to the children of the R.layout.view_order_details_address layout, whose
 * root must be a ConstraintLayout. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each child by ID, casts it to the declared widget type and hands all of them to
 * the private constructor. A binding can only come from bind, and either every field is filled or
 * an exception is thrown.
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
import tech.quabelia.core.app.modules.driver.ordermanagement.views.EstimateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderDetailsAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView addressTextSecondLine;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView bullet;

  @NonNull
  public final EstimateView estimateView;

  @NonNull
  public final View topLine;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever left
   * null.
   */
  private ViewOrderDetailsAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressText, @NonNull AppCompatTextView addressTextSecondLine,
      @NonNull View bottomLine, @NonNull AppCompatImageView bullet,
      @NonNull EstimateView estimateView, @NonNull View topLine) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.addressTextSecondLine = addressTextSecondLine;
    this.bottomLine = bottomLine;
    this.bullet = bullet;
    this.estimateView = estimateView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // parent can still supply LayoutParams; attaching is done by hand below, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.view_order_details_address, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailsAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that failed; for
    // example, if addressTextSecondLine is absent, the search stops there and bottomLine onward
    // are never looked up.
    missingId: {
      id = R.id.addressText;
      AppCompatTextView addressText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.addressTextSecondLine;
      AppCompatTextView addressTextSecondLine = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTextSecondLine == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bullet;
      AppCompatImageView bullet = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.estimateView;
      EstimateView estimateView = (EstimateView) ViewBindings.findChildViewById(rootView, id);
      if (estimateView == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The lookups above never check the root's type, so this cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ViewOrderDetailsAddressBinding((ConstraintLayout) rootView, addressText,
          addressTextSecondLine, bottomLine, bullet, estimateView, topLine);
    }
    // getResourceName turns the numeric ID into a package:id/name string, so the message reads
    // "Missing required view with ID: <package>:id/addressTextSecondLine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the fragment_order_top_content layout to typed fields, including the custom EstimateView
 * and CircularProgressView and several text views. Callers either inflate the layout through
 * inflate, which forwards to bind, or pass an existing root straight to bind, as
 * FragmentOrderBinding does for its topContent include. bind resolves ten children by id in a
 * fixed sequence and builds the binding only if all of them exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.modules.driver.ordermanagement.views.CircularProgressView;
import tech.quabelia.core.app.modules.driver.ordermanagement.views.EstimateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOrderTopContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as EstimateView, so bind casts the found view to that class.
   */
  public final EstimateView estimate;

  public final AppCompatImageView expand;

  public final AppCompatTextView notes;

  public final AppCompatTextView pickupTimer;

  public final LinearLayoutCompat timeEstimateView;

  /**
   * Exposes the CircularProgressView type directly, so callers need no cast.
   */
  public final CircularProgressView timer;

  public final AppCompatTextView timerText;

  public final AppCompatTextView title;

  public final AppCompatTextView topText;

  public final AppCompatTextView topTextSecondLine;

  /**
   * Private, so instances come only from bind, after every reference is known to be non-null.
   */
  private FragmentOrderTopContentBinding(ConstraintLayout rootView, EstimateView estimate,
      AppCompatImageView expand, AppCompatTextView notes, AppCompatTextView pickupTimer,
      LinearLayoutCompat timeEstimateView, CircularProgressView timer, AppCompatTextView timerText,
      AppCompatTextView title, AppCompatTextView topText, AppCompatTextView topTextSecondLine) {
    this.rootView = rootView;
    this.estimate = estimate;
    this.expand = expand;
    this.notes = notes;
    this.pickupTimer = pickupTimer;
    this.timeEstimateView = timeEstimateView;
    this.timer = timer;
    this.timerText = timerText;
    this.title = title;
    this.topText = topText;
    this.topTextSecondLine = topTextSecondLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  public static FragmentOrderTopContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOrderTopContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_top_content, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation; attachToParent true with a null parent fails here with
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrderTopContentBinding bind(View rootView) {
    int id;
    // A null result from any lookup breaks out of this block, leaving id set to that lookup's
    // value. For instance, if estimate through timer are present but timerText is absent, id
    // equals R.id.timerText and the thrown message names timerText.
    missingId: {
      id = R.id.estimate;
      // findChildViewById returns null when no child has the id; a child of the wrong class throws
      // ClassCastException on this cast instead.
      EstimateView estimate = (EstimateView) ViewBindings.findChildViewById(rootView, id);
      if (estimate == null) {
        break missingId;
      }

      id = R.id.expand;
      AppCompatImageView expand = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.notes;
      AppCompatTextView notes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.pickupTimer;
      AppCompatTextView pickupTimer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pickupTimer == null) {
        break missingId;
      }

      id = R.id.timeEstimateView;
      LinearLayoutCompat timeEstimateView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (timeEstimateView == null) {
        break missingId;
      }

      id = R.id.timer;
      CircularProgressView timer = (CircularProgressView) ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timerText;
      AppCompatTextView timerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topText;
      AppCompatTextView topText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.topTextSecondLine;
      AppCompatTextView topTextSecondLine = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (topTextSecondLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a root of another type is reported only
      // after all ten children were found.
      return new FragmentOrderTopContentBinding((ConstraintLayout) rootView, estimate, expand,
          notes, pickupTimer, timeEstimateView, timer, timerText, title, topText, topTextSecondLine);
    }
    // Converts the stored numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

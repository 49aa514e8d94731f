/*
 * Holds typed references to the child views of the view_earnings_day layout, so callers read
 * fields instead of repeating id lookups. Either inflate overload produces the layout's root view
 * and hands it to bind. bind finds thirteen required children by id under that root and passes
 * them, with the root, to the private constructor. Every field is final and set once, so a binding
 * stays tied to the one view tree it was built from. If any child is absent, bind throws rather
 * than return a partial binding.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.modules.driver.wallet.views.EarningsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewEarningsDayBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bookedTime;

  @NonNull
  public final EarningsView business;

  @NonNull
  public final EarningsView card;

  @NonNull
  public final EarningsView cash;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final AppCompatTextView onlineTime;

  @NonNull
  public final EarningsView partnerFee;

  @NonNull
  public final EarningsView serviceFee;

  @NonNull
  public final LinearLayoutCompat summary;

  @NonNull
  public final View summarySeparator;

  @NonNull
  public final AppCompatTextView total;

  @NonNull
  public final AppCompatTextView totalRides;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a non-null view.
   */
  private ViewEarningsDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bookedTime, @NonNull EarningsView business,
      @NonNull EarningsView card, @NonNull EarningsView cash, @NonNull AppCompatTextView date,
      @NonNull View headerSeparator, @NonNull AppCompatTextView onlineTime,
      @NonNull EarningsView partnerFee, @NonNull EarningsView serviceFee,
      @NonNull LinearLayoutCompat summary, @NonNull View summarySeparator,
      @NonNull AppCompatTextView total, @NonNull AppCompatTextView totalRides) {
    this.rootView = rootView;
    this.bookedTime = bookedTime;
    this.business = business;
    this.card = card;
    this.cash = cash;
    this.date = date;
    this.headerSeparator = headerSeparator;
    this.onlineTime = onlineTime;
    this.partnerFee = partnerFee;
    this.serviceFee = serviceFee;
    this.summary = summary;
    this.summarySeparator = summarySeparator;
    this.total = total;
    this.totalRides = totalRides;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEarningsDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEarningsDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent rather than the layout's own root, which bind needs. Passing parent still lets the
    // root's layout params be built for that container.
    View root = inflater.inflate(R.layout.view_earnings_day, parent, false);
    // parent is dereferenced here when attachToParent is true, so it must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEarningsDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id naming that
    // view. Example: if bookedTime through cash are found but date is not, id is left at
    // R.id.date.
    missingId: {
      id = R.id.bookedTime;
      AppCompatTextView bookedTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookedTime == null) {
        break missingId;
      }

      id = R.id.business;
      EarningsView business = (EarningsView) ViewBindings.findChildViewById(rootView, id);
      if (business == null) {
        break missingId;
      }

      id = R.id.card;
      EarningsView card = (EarningsView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cash;
      EarningsView cash = (EarningsView) ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.headerSeparator;
      // Fetched as a plain View with no cast, so any view type with this id is accepted.
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.onlineTime;
      AppCompatTextView onlineTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineTime == null) {
        break missingId;
      }

      id = R.id.partnerFee;
      EarningsView partnerFee = (EarningsView) ViewBindings.findChildViewById(rootView, id);
      if (partnerFee == null) {
        break missingId;
      }

      id = R.id.serviceFee;
      EarningsView serviceFee = (EarningsView) ViewBindings.findChildViewById(rootView, id);
      if (serviceFee == null) {
        break missingId;
      }

      id = R.id.summary;
      LinearLayoutCompat summary = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.summarySeparator;
      View summarySeparator = ViewBindings.findChildViewById(rootView, id);
      if (summarySeparator == null) {
        break missingId;
      }

      id = R.id.total;
      AppCompatTextView total = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalRides;
      AppCompatTextView totalRides = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalRides == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ViewEarningsDayBinding((ConstraintLayout) rootView, bookedTime, business, card,
          cash, date, headerSeparator, onlineTime, partnerFee, serviceFee, summary,
          summarySeparator, total, totalRides);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view
    // rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the small fragment_orders_list_stats layout, whose root is a LinearLayoutCompat holding
 * three text views for activity, rating and rides values. bind finds the three text views by id
 * and treats the root itself as the driverStats container. It throws a NullPointerException naming
 * the first text view it cannot find.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOrdersListStatsBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView activityValue;

  /**
   * The root view under another name; getRoot returns the same object.
   */
  public final LinearLayoutCompat driverStats;

  public final AppCompatTextView ratingValue;

  public final AppCompatTextView ridesValue;

  private FragmentOrdersListStatsBinding(LinearLayoutCompat rootView,
      AppCompatTextView activityValue, LinearLayoutCompat driverStats,
      AppCompatTextView ratingValue, AppCompatTextView ridesValue) {
    this.rootView = rootView;
    this.activityValue = activityValue;
    this.driverStats = driverStats;
    this.ratingValue = ratingValue;
    this.ridesValue = ridesValue;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static FragmentOrdersListStatsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOrdersListStatsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders_list_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Used both on its own and by FragmentOrdersListBinding for the driverStats include, so that
   * include's root must pass the checks here.
   */
  public static FragmentOrdersListStatsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.activityValue;
      AppCompatTextView activityValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (activityValue == null) {
        break missingId;
      }

      // The root is cast before ratingValue and ridesValue are looked up, so a root of another
      // type throws ClassCastException even when those children exist.
      LinearLayoutCompat driverStats = (LinearLayoutCompat) rootView;

      id = R.id.ratingValue;
      AppCompatTextView ratingValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.ridesValue;
      AppCompatTextView ridesValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ridesValue == null) {
        break missingId;
      }

      return new FragmentOrdersListStatsBinding((LinearLayoutCompat) rootView, activityValue,
          driverStats, ratingValue, ridesValue);
    }
    // id holds whichever of activityValue, ratingValue or ridesValue failed first, in that order
    // of checking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

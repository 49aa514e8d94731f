/*
 * Gives typed access to the fragment_orders_list layout: a LoadingButton, content and details
 * containers, a RecyclerView for orders, text views for counts and titles, a top bar, and the
 * nested driver statistics section. bind looks up every required child by id in declaration order.
 * It binds the driverStats include through FragmentOrdersListStatsBinding before going on with the
 * remaining ids. Any absent id ends the lookup chain with a NullPointerException that names it;
 * otherwise the private constructor stores all references in final fields.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOrdersListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LoadingButton button;

  public final ConstraintLayout content;

  public final ConstraintLayout details;

  /**
   * Nested binding for the included statistics section; its root is a LinearLayoutCompat, reached
   * through driverStats.getRoot() or driverStats.driverStats.
   */
  public final FragmentOrdersListStatsBinding driverStats;

  public final AppCompatTextView noOrders;

  public final AppCompatTextView ordersCount;

  /**
   * Exposed as a RecyclerView; this binding sets no adapter or layout manager on it.
   */
  public final RecyclerView ordersRecyclerView;

  public final AppCompatTextView title;

  public final AppCompatTextView titleExpanded;

  public final LinearLayoutCompat topBar;

  private FragmentOrdersListBinding(ConstraintLayout rootView, LoadingButton button,
      ConstraintLayout content, ConstraintLayout details, FragmentOrdersListStatsBinding driverStats,
      AppCompatTextView noOrders, AppCompatTextView ordersCount, RecyclerView ordersRecyclerView,
      AppCompatTextView title, AppCompatTextView titleExpanded, LinearLayoutCompat topBar) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.details = details;
    this.driverStats = driverStats;
    this.noOrders = noOrders;
    this.ordersCount = ordersCount;
    this.ordersRecyclerView = ordersRecyclerView;
    this.title = title;
    this.titleExpanded = titleExpanded;
    this.topBar = topBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No container is supplied, so the inflated root is neither attached nor given layout params
   * from a parent.
   */
  public static FragmentOrdersListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOrdersListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the root unattached during inflation, so the returned View is the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_orders_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrdersListBinding bind(View rootView) {
    int id;
    // Lookup order is button, content, details, driverStats, noOrders, ordersCount,
    // ordersRecyclerView, title, titleExpanded, topBar; the first null result jumps past the
    // constructor call.
    missingId: {
      id = R.id.button;
      LoadingButton button = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.details;
      ConstraintLayout details = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.driverStats;
      View driverStats = ViewBindings.findChildViewById(rootView, id);
      if (driverStats == null) {
        break missingId;
      }
      // Runs the stats bind at once. That bind casts its root to LinearLayoutCompat, so the view
      // under driverStats must be of that type or a ClassCastException ends this bind too.
      FragmentOrdersListStatsBinding driverStatsBinding = FragmentOrdersListStatsBinding.bind(driverStats);

      id = R.id.noOrders;
      AppCompatTextView noOrders = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noOrders == null) {
        break missingId;
      }

      id = R.id.ordersCount;
      AppCompatTextView ordersCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ordersCount == null) {
        break missingId;
      }

      id = R.id.ordersRecyclerView;
      // A view with this id that is not a RecyclerView throws ClassCastException here, not the
      // missing-view exception.
      RecyclerView ordersRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleExpanded;
      AppCompatTextView titleExpanded = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleExpanded == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayoutCompat topBar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root itself must be a
      // ConstraintLayout for this cast.
      return new FragmentOrdersListBinding((ConstraintLayout) rootView, button, content, details,
          driverStatsBinding, noOrders, ordersCount, ordersRecyclerView, title, titleExpanded,
          topBar);
    }
    // Example: with every view present except titleExpanded, id is R.id.titleExpanded here and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

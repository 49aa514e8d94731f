/*
 * Holds typed references to the views of the fragment_order layout, built either by inflating that
 * layout or by binding a root that is already inflated. Both inflate overloads end in bind. bind
 * looks up each required child by id in a fixed order and binds the three included sub-layouts
 * through their own binding classes. The immutable instance is built only after every lookup
 * succeeds; the first lookup that finds nothing stops the sequence and raises a
 * NullPointerException naming that id.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.modules.driver.ordermanagement.views.SlideView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOrderBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included client section rather than a raw view, so its children are
   * reached as client.call, client.chat and so on.
   */
  public final FragmentOrderClientContentBinding client;

  public final ConstraintLayout estimateLayout;

  /**
   * Kept as a plain View, so bind applies no cast and any view class with this id is accepted.
   */
  public final View marginBottom;

  public final View measure;

  public final AppCompatTextView moreOptions;

  public final LinearLayoutCompat optionsLayout;

  public final LinearLayoutCompat orderContent;

  /**
   * Binding of the expanded details section, produced by ViewOrderDetailsBinding.bind on the view
   * found under orderExpanded.
   */
  public final ViewOrderDetailsBinding orderExpanded;

  public final AppCompatTextView priceText;

  public final SlideView slideButton;

  public final AppCompatTextView timeText;

  public final FragmentOrderTopContentBinding topContent;

  private FragmentOrderBinding(ConstraintLayout rootView,
      FragmentOrderClientContentBinding client, ConstraintLayout estimateLayout,
      View marginBottom, View measure, AppCompatTextView moreOptions,
      LinearLayoutCompat optionsLayout, LinearLayoutCompat orderContent,
      ViewOrderDetailsBinding orderExpanded, AppCompatTextView priceText, SlideView slideButton,
      AppCompatTextView timeText, FragmentOrderTopContentBinding topContent) {
    this.rootView = rootView;
    this.client = client;
    this.estimateLayout = estimateLayout;
    this.marginBottom = marginBottom;
    this.measure = measure;
    this.moreOptions = moreOptions;
    this.optionsLayout = optionsLayout;
    this.orderContent = orderContent;
    this.orderExpanded = orderExpanded;
    this.priceText = priceText;
    this.slideButton = slideButton;
    this.timeText = timeText;
    this.topContent = topContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  public static FragmentOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root itself;
    // attaching, when asked for, is done separately on the next lines. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrderBinding bind(View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails it still names that view, and
    // the code after the block turns it into the error message.
    int id;
    // Each break leaves this labeled block early and skips the constructor call. Example: if
    // client and estimateLayout are found but marginBottom is not, id is R.id.marginBottom at the
    // break and the exception names that resource.
    missingId: {
      id = R.id.client;
      View client = ViewBindings.findChildViewById(rootView, id);
      if (client == null) {
        break missingId;
      }
      // The nested bind runs at once, so a missing child inside the client layout throws from
      // FragmentOrderClientContentBinding.bind before the remaining ids here are checked.
      FragmentOrderClientContentBinding clientBinding = FragmentOrderClientContentBinding.bind(client);

      id = R.id.estimateLayout;
      // The null test does not check the view's class: a view with this id of another class fails
      // with ClassCastException rather than the missing-view error.
      ConstraintLayout estimateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (estimateLayout == null) {
        break missingId;
      }

      id = R.id.marginBottom;
      View marginBottom = ViewBindings.findChildViewById(rootView, id);
      if (marginBottom == null) {
        break missingId;
      }

      id = R.id.measure;
      View measure = ViewBindings.findChildViewById(rootView, id);
      if (measure == null) {
        break missingId;
      }

      id = R.id.moreOptions;
      AppCompatTextView moreOptions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayoutCompat optionsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.orderContent;
      LinearLayoutCompat orderContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (orderContent == null) {
        break missingId;
      }

      id = R.id.orderExpanded;
      View orderExpanded = ViewBindings.findChildViewById(rootView, id);
      if (orderExpanded == null) {
        break missingId;
      }
      ViewOrderDetailsBinding orderExpandedBinding = ViewOrderDetailsBinding.bind(orderExpanded);

      id = R.id.priceText;
      AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.slideButton;
      SlideView slideButton = (SlideView) ViewBindings.findChildViewById(rootView, id);
      if (slideButton == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.topContent;
      View topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }
      FragmentOrderTopContentBinding topContentBinding = FragmentOrderTopContentBinding.bind(topContent);

      // The root is cast only here, after every child was found; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentOrderBinding((ConstraintLayout) rootView, clientBinding, estimateLayout,
          marginBottom, measure, moreOptions, optionsLayout, orderContent, orderExpandedBinding,
          priceText, slideButton, timeText, topContentBinding);
    }
    // Reached only through a break; getResourceName turns the integer id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_active_trip screen, whose root is a LinearLayoutCompat, to typed fields. bind
 * checks thirteen child ids under the root in alphabetical order. Five of them (driverBlock,
 * extraBlock, paymentBlock, tripBlock, wishesBlock) are section blocks: each found view is handed
 * to the matching section binding's bind, so the field holds a nested binding rather than a bare
 * view. The rest are plain views such as the header, the scroll view and the status texts. Any
 * absent id ends the block and raises a NullPointerException naming it, so a returned binding has
 * every field set.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;

public final class FragmentActiveTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SectionActiveTripDriverBinding driverBlock;

  @NonNull
  public final AppCompatTextView estimatedPickupTime;

  @NonNull
  public final SectionActiveTripExtraBinding extraBlock;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final View headerMeasure;

  @NonNull
  public final View margin;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final SectionActiveTripPaymentBinding paymentBlock;

  @NonNull
  public final View pullBottomSheet;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SectionActiveTripTimelineBinding tripBlock;

  @NonNull
  public final AppCompatTextView tripStatus;

  @NonNull
  public final SectionActiveTripWishesBinding wishesBlock;

  private FragmentActiveTripBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SectionActiveTripDriverBinding driverBlock,
      @NonNull AppCompatTextView estimatedPickupTime,
      @NonNull SectionActiveTripExtraBinding extraBlock, @NonNull ConstraintLayout header,
      @NonNull View headerMeasure, @NonNull View margin, @NonNull MotionLayout motionLayout,
      @NonNull SectionActiveTripPaymentBinding paymentBlock, @NonNull View pullBottomSheet,
      @NonNull NestedScrollView scrollView, @NonNull SectionActiveTripTimelineBinding tripBlock,
      @NonNull AppCompatTextView tripStatus, @NonNull SectionActiveTripWishesBinding wishesBlock) {
    this.rootView = rootView;
    this.driverBlock = driverBlock;
    this.estimatedPickupTime = estimatedPickupTime;
    this.extraBlock = extraBlock;
    this.header = header;
    this.headerMeasure = headerMeasure;
    this.margin = margin;
    this.motionLayout = motionLayout;
    this.paymentBlock = paymentBlock;
    this.pullBottomSheet = pullBottomSheet;
    this.scrollView = scrollView;
    this.tripBlock = tripBlock;
    this.tripStatus = tripStatus;
    this.wishesBlock = wishesBlock;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here and the view is added to parent afterwards, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_active_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveTripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.driverBlock;
      View driverBlock = ViewBindings.findChildViewById(rootView, id);
      if (driverBlock == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before later lookups, so it is
      // still called when a later id, say tripStatus, turns out to be missing and the whole bind
      // throws.
      SectionActiveTripDriverBinding binding_driverBlock = SectionActiveTripDriverBinding.bind(driverBlock);

      id = R.id.estimatedPickupTime;
      AppCompatTextView estimatedPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (estimatedPickupTime == null) {
        break missingId;
      }

      id = R.id.extraBlock;
      View extraBlock = ViewBindings.findChildViewById(rootView, id);
      if (extraBlock == null) {
        break missingId;
      }
      SectionActiveTripExtraBinding binding_extraBlock = SectionActiveTripExtraBinding.bind(extraBlock);

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerMeasure;
      View headerMeasure = ViewBindings.findChildViewById(rootView, id);
      if (headerMeasure == null) {
        break missingId;
      }

      id = R.id.margin;
      View margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      // findChildViewById searches beneath rootView, so motionLayout must be nested inside the
      // root; it is never the root itself in this layout.
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.paymentBlock;
      View paymentBlock = ViewBindings.findChildViewById(rootView, id);
      if (paymentBlock == null) {
        break missingId;
      }
      SectionActiveTripPaymentBinding binding_paymentBlock = SectionActiveTripPaymentBinding.bind(paymentBlock);

      id = R.id.pullBottomSheet;
      View pullBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (pullBottomSheet == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tripBlock;
      View tripBlock = ViewBindings.findChildViewById(rootView, id);
      if (tripBlock == null) {
        break missingId;
      }
      SectionActiveTripTimelineBinding binding_tripBlock = SectionActiveTripTimelineBinding.bind(tripBlock);

      id = R.id.tripStatus;
      AppCompatTextView tripStatus = ViewBindings.findChildViewById(rootView, id);
      if (tripStatus == null) {
        break missingId;
      }

      id = R.id.wishesBlock;
      View wishesBlock = ViewBindings.findChildViewById(rootView, id);
      if (wishesBlock == null) {
        break missingId;
      }
      SectionActiveTripWishesBinding binding_wishesBlock = SectionActiveTripWishesBinding.bind(wishesBlock);

      // For the five sections the nested bindings, not their raw views, are passed, in the
      // constructor's parameter order.
      return new FragmentActiveTripBinding((LinearLayoutCompat) rootView, binding_driverBlock,
          estimatedPickupTime, binding_extraBlock, header, headerMeasure, margin, motionLayout,
          binding_paymentBlock, pullBottomSheet, scrollView, binding_tripBlock, tripStatus,
          binding_wishesBlock);
    }
    // Reached only through a break; id then holds the last id tried, e.g. R.id.header if
    // driverBlock, estimatedPickupTime and extraBlock were all found but header was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

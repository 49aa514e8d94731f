/*
 * Wraps the driver-search layout, binding its plain views directly and three nested sections
 * through their own binding classes. inflate creates the tree and hands its root to bind, which
 * looks up each id in turn and either builds the binding or throws naming the first id it could
 * not find. Each nested section is bound as soon as its container view is found, so if a section's
 * bind throws, that exception leaves this class's bind before later ids are looked up. All fields
 * are final and set once by the private constructor.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchDriverBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayoutCompat, and bind casts the given root to that
   * type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Held as a plain View because bind does no cast on it; only its presence is checked, as with
   * measure and pullBottomSheet.
   */
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final LinearLayoutCompat cancelRequestButton;

  @NonNull
  public final AppCompatImageView carLogo;

  @NonNull
  public final View measure;

  /**
   * A nested binding: the section's own children are reached through this object rather than as
   * direct fields here.
   */
  @NonNull
  public final SectionActiveTripPaymentBinding paymentBlock;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final View pullBottomSheet;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SectionActiveTripTimelineBinding tripBlock;

  @NonNull
  public final SectionActiveTripWishesBinding wishesBlock;

  private FragmentSearchDriverBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View bottomMargin, @NonNull LinearLayoutCompat cancelRequestButton,
      @NonNull AppCompatImageView carLogo, @NonNull View measure,
      @NonNull SectionActiveTripPaymentBinding paymentBlock,
      @NonNull ProgressBar progressIndicator, @NonNull View pullBottomSheet,
      @NonNull NestedScrollView scrollView, @NonNull SectionActiveTripTimelineBinding tripBlock,
      @NonNull SectionActiveTripWishesBinding wishesBlock) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.cancelRequestButton = cancelRequestButton;
    this.carLogo = carLogo;
    this.measure = measure;
    this.paymentBlock = paymentBlock;
    this.progressIndicator = progressIndicator;
    this.pullBottomSheet = pullBottomSheet;
    this.scrollView = scrollView;
    this.tripBlock = tripBlock;
    this.wishesBlock = wishesBlock;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the layout's root, not the parent,
    // as the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_search_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDriverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block to the error path with id naming the missing
    // view; the return is reached only when all ten lookups succeed.
    missingId: {
      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.cancelRequestButton;
      LinearLayoutCompat cancelRequestButton = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (cancelRequestButton == null) {
        break missingId;
      }

      id = R.id.carLogo;
      AppCompatImageView carLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (carLogo == null) {
        break missingId;
      }

      id = R.id.measure;
      View measure = ViewBindings.findChildViewById(rootView, id);
      if (measure == null) {
        break missingId;
      }

      id = R.id.paymentBlock;
      // This view is only the container of the payment section; it is checked for null here and
      // then handed to that section's bind, which looks up the section's own children.
      View _paymentBlock = ViewBindings.findChildViewById(rootView, id);
      if (_paymentBlock == null) {
        break missingId;
      }
      // Bound before the next id is checked, so the order of lookups decides which failure is
      // reported first.
      SectionActiveTripPaymentBinding paymentBlock = SectionActiveTripPaymentBinding.bind(_paymentBlock);

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.pullBottomSheet;
      View pullBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (pullBottomSheet == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tripBlock;
      View _tripBlock = ViewBindings.findChildViewById(rootView, id);
      if (_tripBlock == null) {
        break missingId;
      }
      SectionActiveTripTimelineBinding tripBlock = SectionActiveTripTimelineBinding.bind(_tripBlock);

      id = R.id.wishesBlock;
      View _wishesBlock = ViewBindings.findChildViewById(rootView, id);
      if (_wishesBlock == null) {
        break missingId;
      }
      SectionActiveTripWishesBinding wishesBlock = SectionActiveTripWishesBinding.bind(_wishesBlock);

      // The root cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new FragmentSearchDriverBinding((LinearLayoutCompat) rootView, bottomMargin,
          cancelRequestButton, carLogo, measure, paymentBlock, progressIndicator, pullBottomSheet,
          scrollView, tripBlock, wishesBlock);
    }
    // getResourceName turns the id left by the failing lookup into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

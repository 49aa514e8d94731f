/*
 * Binds the R.layout.view_order_list_item layout, rooted at a CardView, to twenty typed fields.
 * These cover accept and decline buttons, pickup and dropoff rows, options, notes, a timer
 * progress bar and two nested bindings. bind looks up each field's view by ID in alphabetical
 * order of field name. It builds the ViewOrderDetailsClientBinding and ViewOrderDetailsTopBinding
 * from their wrapper views as soon as each is found. The inflate overloads route through bind, so
 * a returned binding always has every field set, and the first absent view ends the lookup with an
 * exception.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LoadingButton accept;

  @NonNull
  public final View addressSplitter;

  /**
   * Same nested client binding type as in ViewOrderDetailsBinding; bind builds it from this
   * layout's clientWrapper view, and it reports its own missing children.
   */
  @NonNull
  public final ViewOrderDetailsClientBinding clientWrapper;

  /**
   * Declared as plain ImageView, so the cast accepts any ImageView subclass, including
   * AppCompatImageView.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LoadingButton decline;

  @NonNull
  public final AppCompatTextView dropoffAddressText;

  @NonNull
  public final LinearLayoutCompat dropoffAddressWrapper;

  @NonNull
  public final AppCompatImageView dropoffIcon;

  @NonNull
  public final AppCompatTextView dropoffTimeAndDistance;

  @NonNull
  public final AppCompatTextView moreOptions;

  @NonNull
  public final AppCompatTextView notes;

  /**
   * options is a LinearLayoutCompat and optionsWrapper a ConstraintLayout; each is cast to its own
   * class, so swapping the two views' classes fails one of the casts.
   */
  @NonNull
  public final LinearLayoutCompat options;

  @NonNull
  public final ConstraintLayout optionsWrapper;

  @NonNull
  public final AppCompatTextView pickupAddressText;

  @NonNull
  public final LinearLayoutCompat pickupAddressWrapper;

  @NonNull
  public final AppCompatImageView pickupIcon;

  @NonNull
  public final AppCompatTextView pickupTimeAndDistance;

  @NonNull
  public final AppCompatTextView stopsCount;

  /**
   * A ProgressBar, the only field of that class here; the cast accepts its subclasses too.
   */
  @NonNull
  public final ProgressBar timerProgressBar;

  /**
   * Nested binding over topWrapper, built by ViewOrderDetailsTopBinding.bind; it is the last
   * lookup, so its inner views are checked only after every other field has been found.
   */
  @NonNull
  public final ViewOrderDetailsTopBinding topWrapper;

  /**
   * Parameters follow the same alphabetical order as the fields and the lookups in bind, and only
   * bind calls this constructor.
   */
  private ViewOrderListItemBinding(@NonNull CardView rootView, @NonNull LoadingButton accept,
      @NonNull View addressSplitter, @NonNull ViewOrderDetailsClientBinding clientWrapper,
      @NonNull ImageView closeIcon, @NonNull LoadingButton decline,
      @NonNull AppCompatTextView dropoffAddressText,
      @NonNull LinearLayoutCompat dropoffAddressWrapper, @NonNull AppCompatImageView dropoffIcon,
      @NonNull AppCompatTextView dropoffTimeAndDistance, @NonNull AppCompatTextView moreOptions,
      @NonNull AppCompatTextView notes, @NonNull LinearLayoutCompat options,
      @NonNull ConstraintLayout optionsWrapper, @NonNull AppCompatTextView pickupAddressText,
      @NonNull LinearLayoutCompat pickupAddressWrapper, @NonNull AppCompatImageView pickupIcon,
      @NonNull AppCompatTextView pickupTimeAndDistance, @NonNull AppCompatTextView stopsCount,
      @NonNull ProgressBar timerProgressBar, @NonNull ViewOrderDetailsTopBinding topWrapper) {
    this.rootView = rootView;
    this.accept = accept;
    this.addressSplitter = addressSplitter;
    this.clientWrapper = clientWrapper;
    this.closeIcon = closeIcon;
    this.decline = decline;
    this.dropoffAddressText = dropoffAddressText;
    this.dropoffAddressWrapper = dropoffAddressWrapper;
    this.dropoffIcon = dropoffIcon;
    this.dropoffTimeAndDistance = dropoffTimeAndDistance;
    this.moreOptions = moreOptions;
    this.notes = notes;
    this.options = options;
    this.optionsWrapper = optionsWrapper;
    this.pickupAddressText = pickupAddressText;
    this.pickupAddressWrapper = pickupAddressWrapper;
    this.pickupIcon = pickupIcon;
    this.pickupTimeAndDistance = pickupTimeAndDistance;
    this.stopsCount = stopsCount;
    this.timerProgressBar = timerProgressBar;
    this.topWrapper = topWrapper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the CardView root that bind casts; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so the break reports the alphabetically first absent
    // view; for example, with notes and stopsCount both absent, the message names notes.
    missingId: {
      id = R.id.accept;
      LoadingButton accept = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.addressSplitter;
      View addressSplitter = ViewBindings.findChildViewById(rootView, id);
      if (addressSplitter == null) {
        break missingId;
      }

      id = R.id.clientWrapper;
      View clientWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clientWrapper == null) {
        break missingId;
      }
      // A missing child inside the client section throws from this nested bind, before closeIcon
      // and every later field are looked up.
      ViewOrderDetailsClientBinding binding_clientWrapper = ViewOrderDetailsClientBinding.bind(clientWrapper);

      id = R.id.closeIcon;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.decline;
      LoadingButton decline = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.dropoffAddressText;
      AppCompatTextView dropoffAddressText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dropoffAddressText == null) {
        break missingId;
      }

      id = R.id.dropoffAddressWrapper;
      LinearLayoutCompat dropoffAddressWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (dropoffAddressWrapper == null) {
        break missingId;
      }

      id = R.id.dropoffIcon;
      AppCompatImageView dropoffIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dropoffIcon == null) {
        break missingId;
      }

      id = R.id.dropoffTimeAndDistance;
      AppCompatTextView dropoffTimeAndDistance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dropoffTimeAndDistance == null) {
        break missingId;
      }

      id = R.id.moreOptions;
      AppCompatTextView moreOptions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.notes;
      AppCompatTextView notes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayoutCompat options = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.optionsWrapper;
      // ConstraintLayout here is a child view, separate from the CardView root; a view under this
      // ID of any other class throws ClassCastException.
      ConstraintLayout optionsWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsWrapper == null) {
        break missingId;
      }

      id = R.id.pickupAddressText;
      AppCompatTextView pickupAddressText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressText == null) {
        break missingId;
      }

      id = R.id.pickupAddressWrapper;
      LinearLayoutCompat pickupAddressWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressWrapper == null) {
        break missingId;
      }

      id = R.id.pickupIcon;
      AppCompatImageView pickupIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pickupIcon == null) {
        break missingId;
      }

      id = R.id.pickupTimeAndDistance;
      AppCompatTextView pickupTimeAndDistance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeAndDistance == null) {
        break missingId;
      }

      id = R.id.stopsCount;
      AppCompatTextView stopsCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (stopsCount == null) {
        break missingId;
      }

      id = R.id.timerProgressBar;
      ProgressBar timerProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (timerProgressBar == null) {
        break missingId;
      }

      id = R.id.topWrapper;
      View topWrapper = ViewBindings.findChildViewById(rootView, id);
      if (topWrapper == null) {
        break missingId;
      }
      // Runs only after all other lookups have passed, so a missing top-section child is reported
      // only when every direct view exists.
      ViewOrderDetailsTopBinding binding_topWrapper = ViewOrderDetailsTopBinding.bind(topWrapper);

      // The CardView cast is the only check on the root's class and throws ClassCastException for
      // any other root.
      return new ViewOrderListItemBinding((CardView) rootView, accept, addressSplitter,
          binding_clientWrapper, closeIcon, decline, dropoffAddressText, dropoffAddressWrapper,
          dropoffIcon, dropoffTimeAndDistance, moreOptions, notes, options, optionsWrapper,
          pickupAddressText, pickupAddressWrapper, pickupIcon, pickupTimeAndDistance, stopsCount,
          timerProgressBar, binding_topWrapper);
    }
    // Only breaks reach here, so the ID is one of this layout's direct lookups; failures in the
    // nested sections propagate from their own bind with the inner ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

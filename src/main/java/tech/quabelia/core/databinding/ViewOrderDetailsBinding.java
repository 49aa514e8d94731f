/*
 * Binds the R.layout.view_order_details layout, rooted at a NestedScrollView, to typed fields, two
 * of which are nested bindings for the client and top sections. bind looks up each direct child by
 * ID in declaration order. When it finds either wrapper view, it immediately builds a
 * ViewOrderDetailsClientBinding or ViewOrderDetailsTopBinding from it. The inflate overloads
 * inflate the layout and pass its root to bind, so every instance comes from a complete lookup.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Nested binding over the clientWrapper child, built inside this class's bind by
   * ViewOrderDetailsClientBinding.bind; its fields give access to the client views without a
   * second lookup.
   */
  @NonNull
  public final ViewOrderDetailsClientBinding clientWrapper;

  @NonNull
  public final LoadingButton orderCallSupport;

  @NonNull
  public final LinearLayoutCompat orderDetailsAddresses;

  @NonNull
  public final LoadingButton orderDetailsCancel;

  @NonNull
  public final AppCompatTextView orderDetailsNotes;

  @NonNull
  public final RecyclerView orderDetailsWishes;

  @NonNull
  public final AppCompatTextView rideDetailsTitle;

  @NonNull
  public final ViewOrderDetailsTopBinding topWrapper;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child, so this field and getRoot() always agree.
   */
  @NonNull
  public final NestedScrollView viewOrderDetails;

  /**
   * Only bind calls this, once every direct child and both nested bindings exist.
   */
  private ViewOrderDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewOrderDetailsClientBinding clientWrapper, @NonNull LoadingButton orderCallSupport,
      @NonNull LinearLayoutCompat orderDetailsAddresses,
      @NonNull LoadingButton orderDetailsCancel, @NonNull AppCompatTextView orderDetailsNotes,
      @NonNull RecyclerView orderDetailsWishes, @NonNull AppCompatTextView rideDetailsTitle,
      @NonNull ViewOrderDetailsTopBinding topWrapper,
      @NonNull NestedScrollView viewOrderDetails) {
    this.rootView = rootView;
    this.clientWrapper = clientWrapper;
    this.orderCallSupport = orderCallSupport;
    this.orderDetailsAddresses = orderDetailsAddresses;
    this.orderDetailsCancel = orderDetailsCancel;
    this.orderDetailsNotes = orderDetailsNotes;
    this.orderDetailsWishes = orderDetailsWishes;
    this.rideDetailsTitle = rideDetailsTitle;
    this.topWrapper = topWrapper;
    this.viewOrderDetails = viewOrderDetails;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind casts to
    // NestedScrollView; returning the parent instead would break that cast.
    View root = inflater.inflate(R.layout.view_order_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress, so a break reports exactly the first
    // absent direct child.
    missingId: {
      id = R.id.clientWrapper;
      // Only the wrapper view is checked here; its own children are checked by the nested bind on
      // the next line.
      View clientWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clientWrapper == null) {
        break missingId;
      }
      // If a child inside the client section is absent, the nested bind throws with that child's
      // ID before any later lookup in this method runs, so orderCallSupport and the rest are never
      // reached.
      ViewOrderDetailsClientBinding binding_clientWrapper = ViewOrderDetailsClientBinding.bind(clientWrapper);

      id = R.id.orderCallSupport;
      LoadingButton orderCallSupport = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (orderCallSupport == null) {
        break missingId;
      }

      id = R.id.orderDetailsAddresses;
      LinearLayoutCompat orderDetailsAddresses = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsAddresses == null) {
        break missingId;
      }

      id = R.id.orderDetailsCancel;
      LoadingButton orderDetailsCancel = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsCancel == null) {
        break missingId;
      }

      id = R.id.orderDetailsNotes;
      AppCompatTextView orderDetailsNotes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsNotes == null) {
        break missingId;
      }

      id = R.id.orderDetailsWishes;
      RecyclerView orderDetailsWishes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsWishes == null) {
        break missingId;
      }

      id = R.id.rideDetailsTitle;
      AppCompatTextView rideDetailsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rideDetailsTitle == null) {
        break missingId;
      }

      id = R.id.topWrapper;
      View topWrapper = ViewBindings.findChildViewById(rootView, id);
      if (topWrapper == null) {
        break missingId;
      }
      // As with clientWrapper, a child missing inside the top section throws from the nested bind
      // rather than from this method.
      ViewOrderDetailsTopBinding binding_topWrapper = ViewOrderDetailsTopBinding.bind(topWrapper);

      // No lookup is made for this field, so it can never trigger the missing-ID path; the cast
      // fails only if the root is not a NestedScrollView.
      NestedScrollView viewOrderDetails = (NestedScrollView) rootView;

      return new ViewOrderDetailsBinding((NestedScrollView) rootView, binding_clientWrapper,
          orderCallSupport, orderDetailsAddresses, orderDetailsCancel, orderDetailsNotes,
          orderDetailsWishes, rideDetailsTitle, binding_topWrapper, viewOrderDetails);
    }
    // Reached only through a break, so only absences among this layout's direct lookups are
    // reported here; absences inside the nested sections throw from their own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

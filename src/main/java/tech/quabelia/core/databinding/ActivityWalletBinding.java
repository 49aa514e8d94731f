/*
 * Gives typed access to the views of the activity_wallet layout: a balance text, a cash-out
 * button, a scrolling content area with a recycler list, an error overlay, a title and a back
 * arrow. Callers inflate through one of the two inflate overloads or call bind on a view that is
 * already inflated. bind resolves all seven children in declaration order and builds the binding
 * only if each one is present. A missing child stops binding with a NullPointerException that
 * names its resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;
import tech.quabelia.core.app.components.ui.LoadingRetryOverlay;

import androidx.viewbinding.ViewBindings;

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Returned by getRoot and taken from the inflated root by a cast, not by lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final AppCompatTextView balanceValueTv;

  @NonNull
  public final LoadingButton cashOut;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final LoadingRetryOverlay errorOverlay;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RecyclerView walletRecycler;

  /**
   * Private, so instances come only from bind, which passes every field already checked for null.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backArrow, @NonNull AppCompatTextView balanceValueTv,
      @NonNull LoadingButton cashOut, @NonNull NestedScrollView contentScrollView,
      @NonNull LoadingRetryOverlay errorOverlay, @NonNull AppCompatTextView title,
      @NonNull RecyclerView walletRecycler) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.balanceValueTv = balanceValueTv;
    this.cashOut = cashOut;
    this.contentScrollView = contentScrollView;
    this.errorOverlay = errorOverlay;
    this.title = title;
    this.walletRecycler = walletRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from the XML alone, not from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, not the parent, so bind always gets
    // the view it expects.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // parent is required when attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks here with id still holding the missing view's id; since the order
    // is fixed, a layout missing both cashOut and walletRecycler reports cashOut.
    missingId: {
      id = R.id.backArrow;
      // The found view is cast to the declared local type, so a view of another class under this
      // id throws ClassCastException.
      AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.balanceValueTv;
      AppCompatTextView balanceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceValueTv == null) {
        break missingId;
      }

      id = R.id.cashOut;
      LoadingButton cashOut = ViewBindings.findChildViewById(rootView, id);
      if (cashOut == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.errorOverlay;
      LoadingRetryOverlay errorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (errorOverlay == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.walletRecycler;
      RecyclerView walletRecycler = ViewBindings.findChildViewById(rootView, id);
      if (walletRecycler == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the cast of the root to ConstraintLayout
      // can still fail if the layout's top view is another type.
      return new ActivityWalletBinding((ConstraintLayout) rootView, backArrow, balanceValueTv,
          cashOut, contentScrollView, errorOverlay, title, walletRecycler);
    }
    // Resolves the last assigned id, which after a break is always the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

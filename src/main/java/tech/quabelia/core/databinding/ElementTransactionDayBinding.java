/*
 * Binds the element_transaction_day layout, which has a date label, a no-transactions text and a
 * RecyclerView. bind only looks these views up. It sets no adapter or layout manager, so the
 * caller must configure the recycler and decide which of the recycler and the empty-state text to
 * show.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ElementTransactionDayBinding implements ViewBinding {
  /**
   * Root of this binding; passing it to a parent or a list adapter is the caller's job.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView noTransactionsText;

  /**
   * Returned without an adapter or layout manager; nothing here gives it content.
   */
  @NonNull
  public final RecyclerView transactionsRecycler;

  /**
   * All three children arrive already checked as non-null by bind.
   */
  private ElementTransactionDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView noTransactionsText,
      @NonNull RecyclerView transactionsRecycler) {
    this.rootView = rootView;
    this.date = date;
    this.noTransactionsText = noTransactionsText;
    this.transactionsRecycler = transactionsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementTransactionDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches the root, for example as an item view, itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementTransactionDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout-parameter context here, because the attach flag passed to
    // inflate is false.
    View root = inflater.inflate(R.layout.element_transaction_day, parent, false);
    // Attach is done with addView only when asked; this needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementTransactionDayBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Three lookups run in order: date, then noTransactionsText, then transactionsRecycler. The
    // first one that fails ends the block and is the only one reported.
    missingId: {
      id = R.id.date;
      AppCompatTextView date = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.noTransactionsText;
      AppCompatTextView noTransactionsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noTransactionsText == null) {
        break missingId;
      }

      id = R.id.transactionsRecycler;
      RecyclerView transactionsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (transactionsRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ElementTransactionDayBinding((ConstraintLayout) rootView, date, noTransactionsText,
          transactionsRecycler);
    }
    // The resource name is resolved only on this failure path, so a successful bind does no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted layout to twelve child views, among them a TabLayout and three
 * RecyclerViews, each exposed as a final typed field. inflate builds the layout and hands its root
 * to bind. bind resolves the children one by one in a fixed order and either returns a binding
 * with every field set or throws for the first absent id. getRoot returns the bound root itself,
 * not one of the looked-up children.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNeuroWalletBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutNeuro;

  @NonNull
  public final AppCompatImageView backArrow;

  /**
   * Typed as TextView, so bind's cast also accepts any TextView subclass carrying this id.
   */
  @NonNull
  public final TextView currentBalance;

  @NonNull
  public final TextView noEarn;

  @NonNull
  public final TextView noSpend;

  @NonNull
  public final TextView noTransactions;

  @NonNull
  public final RecyclerView rvEarn;

  @NonNull
  public final RecyclerView rvSpend;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout toolbarWrapper;

  /**
   * Private; reached only from bind once all twelve lookups have succeeded.
   */
  private ActivityNeuroWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aboutNeuro, @NonNull AppCompatImageView backArrow,
      @NonNull TextView currentBalance, @NonNull TextView noEarn, @NonNull TextView noSpend,
      @NonNull TextView noTransactions, @NonNull RecyclerView rvEarn, @NonNull RecyclerView rvSpend,
      @NonNull RecyclerView rvTransactions, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout toolbarWrapper) {
    this.rootView = rootView;
    this.aboutNeuro = aboutNeuro;
    this.backArrow = backArrow;
    this.currentBalance = currentBalance;
    this.noEarn = noEarn;
    this.noSpend = noSpend;
    this.noTransactions = noTransactions;
    this.rvEarn = rvEarn;
    this.rvSpend = rvSpend;
    this.rvTransactions = rvTransactions;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNeuroWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNeuroWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the inflated root; when attachToParent is true
    // the root is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.activity_neuro_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNeuroWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first, so a break leaves id naming the missing view; e.g. if rvSpend is
      // absent, id is R.id.rvSpend and rvTransactions onward are never searched.
      id = R.id.aboutNeuro;
      LinearLayout aboutNeuro = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboutNeuro == null) {
        break missingId;
      }

      id = R.id.backArrow;
      AppCompatImageView backArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.currentBalance;
      // A view with this id of any type other than TextView or a subclass causes
      // ClassCastException rather than the missing-view exception.
      TextView currentBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentBalance == null) {
        break missingId;
      }

      id = R.id.noEarn;
      TextView noEarn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noEarn == null) {
        break missingId;
      }

      id = R.id.noSpend;
      TextView noSpend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noSpend == null) {
        break missingId;
      }

      id = R.id.noTransactions;
      TextView noTransactions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noTransactions == null) {
        break missingId;
      }

      id = R.id.rvEarn;
      // The three RecyclerView lookups are independent, so each id must resolve on its own for the
      // binding to succeed.
      RecyclerView rvEarn = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvEarn == null) {
        break missingId;
      }

      id = R.id.rvSpend;
      RecyclerView rvSpend = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSpend == null) {
        break missingId;
      }

      id = R.id.rvTransactions;
      RecyclerView rvTransactions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      // The cast requires AppCompatTextView here, which is narrower than the TextView casts above.
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbarWrapper;
      ConstraintLayout toolbarWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapper == null) {
        break missingId;
      }

      // The root is cast only after every child exists, so a root of the wrong class fails here.
      return new ActivityNeuroWalletBinding((ConstraintLayout) rootView, aboutNeuro, backArrow,
          currentBalance, noEarn, noSpend, noTransactions, rvEarn, rvSpend, rvTransactions,
          tabLayout, titleText, toolbarWrapper);
    }
    // getResourceName converts the int id to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

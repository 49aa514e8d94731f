/*
 * Binds fragment_bottom_tab_search, a ConstraintLayout holding a pull handle, a referral text, and
 * a where-to button with an address text, to typed fields. bind looks up four children beneath the
 * root and fills whereToView with the root itself, so whereToView and getRoot return the same
 * object.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;

public final class FragmentBottomTabSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View pullBottomSheet;

  @NonNull
  public final AppCompatTextView referral;

  @NonNull
  public final TextView whereToAddress;

  @NonNull
  public final LinearLayout whereToBtn;

  @NonNull
  public final ConstraintLayout whereToView;

  private FragmentBottomTabSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View pullBottomSheet, @NonNull AppCompatTextView referral,
      @NonNull TextView whereToAddress, @NonNull LinearLayout whereToBtn,
      @NonNull ConstraintLayout whereToView) {
    this.rootView = rootView;
    this.pullBottomSheet = pullBottomSheet;
    this.referral = referral;
    this.whereToAddress = whereToAddress;
    this.whereToBtn = whereToBtn;
    this.whereToView = whereToView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomTabSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomTabSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_tab_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomTabSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run pullBottomSheet, referral, whereToAddress, whereToBtn; the first absent one
      // leaves its id in id and jumps past the return.
      id = R.id.pullBottomSheet;
      View pullBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (pullBottomSheet == null) {
        break missingId;
      }

      id = R.id.referral;
      AppCompatTextView referral = ViewBindings.findChildViewById(rootView, id);
      if (referral == null) {
        break missingId;
      }

      id = R.id.whereToAddress;
      TextView whereToAddress = ViewBindings.findChildViewById(rootView, id);
      if (whereToAddress == null) {
        break missingId;
      }

      id = R.id.whereToBtn;
      LinearLayout whereToBtn = ViewBindings.findChildViewById(rootView, id);
      if (whereToBtn == null) {
        break missingId;
      }

      // whereToView is the root's own id, which findChildViewById would not find because it
      // searches only beneath rootView, so the root is cast instead; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout whereToView = (ConstraintLayout) rootView;

      return new FragmentBottomTabSearchBinding((ConstraintLayout) rootView, pullBottomSheet,
          referral, whereToAddress, whereToBtn, whereToView);
    }
    // e.g. when only whereToBtn is absent, the three earlier checks pass and the message ends with
    // the resource name for whereToBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

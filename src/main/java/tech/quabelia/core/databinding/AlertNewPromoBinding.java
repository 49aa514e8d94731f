/*
 * Holds typed references to the views of the alert_new_promo layout: a ConstraintLayout root with
 * a LoadingButton, a close image, an error text, an editable field inside a LinearLayout
 * container, and a title. inflate builds the tree and hands the root to bind. bind resolves every
 * child by id and returns a filled binding, or throws with the first id that is missing.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor is reached only from bind, after all six lookups succeed, so each public
 * field holds a view for the instance's whole life.
 */
public final class AlertNewPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton applyButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatEditText promoField;

  /**
   * The container and the field inside it each get their own reference, so code can work with the
   * field or its enclosing row without walking the view tree.
   */
  @NonNull
  public final LinearLayout promoFieldContainer;

  @NonNull
  public final TextView title;

  private AlertNewPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton applyButton, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView errorMessage, @NonNull AppCompatEditText promoField,
      @NonNull LinearLayout promoFieldContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.closeButton = closeButton;
    this.errorMessage = errorMessage;
    this.promoField = promoField;
    this.promoFieldContainer = promoFieldContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertNewPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied as layout params and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertNewPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root even when parent is
    // given; parent only supplies the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.alert_new_promo, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the whole subtree below rootView, so promoField is found whether or not
   * it sits inside promoFieldContainer. The first failing check decides the message: with
   * errorMessage and title both missing, errorMessage is named.
   */
  @NonNull
  public static AlertNewPromoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.applyButton;
      LoadingButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.promoField;
      AppCompatEditText promoField = ViewBindings.findChildViewById(rootView, id);
      if (promoField == null) {
        break missingId;
      }

      id = R.id.promoFieldContainer;
      LinearLayout promoFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoFieldContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException instead of
      // the missing-view error.
      return new AlertNewPromoBinding((ConstraintLayout) rootView, applyButton, closeButton,
          errorMessage, promoField, promoFieldContainer, title);
    }
    // Turns the failed id into its full resource name, as in "Missing required view with ID:
    // <package>:id/promoField".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

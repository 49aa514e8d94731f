/*
 * Holds typed references to the views of the view_phone_number layout, including a
 * CountryCodePicker and an editable text field, alongside the layout's root. Callers get an
 * instance from one of the inflate overloads or by handing an already inflated root to bind. Both
 * inflate overloads end in bind, which looks up every required child by id and throws as soon as
 * one is missing. A returned instance therefore never holds a null view.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hbb20.CountryCodePicker;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPhoneNumberBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to ConstraintLayout. getRoot returns it so callers can
   * place the whole layout in a hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatEditText phoneNumber;

  @NonNull
  public final AppCompatTextView text;

  private ViewPhoneNumberBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull CountryCodePicker countryCodePicker, @NonNull AppCompatTextView errorMessage,
      @NonNull AppCompatEditText phoneNumber, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.bg = bg;
    this.countryCodePicker = countryCodePicker;
    this.errorMessage = errorMessage;
    this.phoneNumber = phoneNumber;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs. Passing the parent still lets it supply layout params for that root. Attaching then
    // happens by hand below.
    View root = inflater.inflate(R.layout.view_phone_number, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneNumberBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first failure breaks out. If both bg and text were
      // missing, the error would name bg.
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      AppCompatEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other type throws
      // ClassCastException here, even though every child was found.
      return new ViewPhoneNumberBinding((ConstraintLayout) rootView, bg, countryCodePicker,
          errorMessage, phoneNumber, text);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing phoneNumber is reported by that name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

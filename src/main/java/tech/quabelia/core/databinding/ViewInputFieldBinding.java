/*
 * Binds the view_input_field layout, whose root is a LinearLayoutCompat. inflate produces that
 * root, and bind finds the text field and its wrapper by id, then stores them with the root,
 * throwing when either is missing.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewInputFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextInputLayout inputWrapper;

  /**
   * Private, so bind is the only way to create a binding, and it does so only with both children
   * found.
   */
  private ViewInputFieldBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText inputText, @NonNull TextInputLayout inputWrapper) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.inputWrapper = inputWrapper;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root itself. Attaching
    // happens next when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in this order with id set first, so the failing id survives the break. Example:
    // if inputText is missing, the wrapper is never looked up and the message names inputText.
    missingId: {
      id = R.id.inputText;
      TextInputEditText inputText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.inputWrapper;
      TextInputLayout inputWrapper = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputWrapper == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, not ConstraintLayout, and the cast throws
      // ClassCastException if the layout root has another type.
      return new ViewInputFieldBinding((LinearLayoutCompat) rootView, inputText, inputWrapper);
    }
    // Converts the remaining id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

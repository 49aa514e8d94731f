/*
 * Gives typed access to the popup's title text, message text and positive and negative buttons,
 * with the root held as a LinearLayoutCompat. The inflate overloads build the view tree from the
 * layout and pass it to bind. bind finds the four children by id in a fixed order and runs the
 * private constructor only after all of them are found, so a returned instance never has a null
 * field.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code popup_arriving_at_destination.xml}.
 */
public final class PopupArrivingAtDestinationBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView messageText;

  public final AppCompatButton negativeButton;

  public final AppCompatButton positiveButton;

  public final AppCompatTextView titleText;

  private PopupArrivingAtDestinationBinding(LinearLayoutCompat rootView,
      AppCompatTextView messageText, AppCompatButton negativeButton,
      AppCompatButton positiveButton, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static PopupArrivingAtDestinationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false and then adding the view by hand means bind always gets
   * the inflated root, not the parent; a true flag needs a non-null parent.
   */
  public static PopupArrivingAtDestinationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_arriving_at_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupArrivingAtDestinationBinding bind(View rootView) {
    int id;
    // Lookups run messageText, negativeButton, positiveButton, titleText; if both buttons are
    // absent, id still holds negativeButton when the block is left, so only that one is reported.
    missingId: {
      id = R.id.messageText;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      AppCompatButton negativeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      AppCompatButton positiveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of another type fails
      // with a ClassCastException rather than a missing-view message.
      return new PopupArrivingAtDestinationBinding((LinearLayoutCompat) rootView, messageText,
          negativeButton, positiveButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

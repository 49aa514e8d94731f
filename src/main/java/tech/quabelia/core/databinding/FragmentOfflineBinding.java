/*
 * Binds fragment_offline to typed fields: a ConstraintLayout screen with title, earnings, rating
 * and activity views, a rides-and-time text, a vertical guideline and a SlideView go-online
 * control. inflate builds the tree and passes the root to bind. bind looks up eleven children
 * beneath it in alphabetical order and returns a holder only if all are present. The first absent
 * id is turned into its resource name and thrown in a NullPointerException. There are no nested
 * section bindings here; each field is a plain view reference.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;
import tech.quabelia.core.app.modules.driver.ordermanagement.views.SlideView;

public final class FragmentOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat activity;

  @NonNull
  public final AppCompatTextView activityValue;

  @NonNull
  public final ConstraintLayout earnings;

  @NonNull
  public final AppCompatTextView earningsTitle;

  @NonNull
  public final AppCompatTextView earningsValue;

  @NonNull
  public final SlideView goOnlineButton;

  @NonNull
  public final LinearLayoutCompat rating;

  @NonNull
  public final AppCompatTextView ratingValue;

  @NonNull
  public final AppCompatTextView ridesAndTime;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Guideline verticalGuideline;

  private FragmentOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat activity, @NonNull AppCompatTextView activityValue,
      @NonNull ConstraintLayout earnings, @NonNull AppCompatTextView earningsTitle,
      @NonNull AppCompatTextView earningsValue, @NonNull SlideView goOnlineButton,
      @NonNull LinearLayoutCompat rating, @NonNull AppCompatTextView ratingValue,
      @NonNull AppCompatTextView ridesAndTime, @NonNull AppCompatTextView title,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.activity = activity;
    this.activityValue = activityValue;
    this.earnings = earnings;
    this.earningsTitle = earningsTitle;
    this.earningsValue = earningsValue;
    this.goOnlineButton = goOnlineButton;
    this.rating = rating;
    this.ratingValue = ratingValue;
    this.ridesAndTime = ridesAndTime;
    this.title = title;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, since the parent is used only
    // after inflation.
    View root = inflater.inflate(R.layout.fragment_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: because id is overwritten before each lookup, a layout
      // missing both earnings and title reports earnings, the earlier one.
      id = R.id.activity;
      LinearLayoutCompat activity = ViewBindings.findChildViewById(rootView, id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.activityValue;
      AppCompatTextView activityValue = ViewBindings.findChildViewById(rootView, id);
      if (activityValue == null) {
        break missingId;
      }

      id = R.id.earnings;
      ConstraintLayout earnings = ViewBindings.findChildViewById(rootView, id);
      if (earnings == null) {
        break missingId;
      }

      id = R.id.earningsTitle;
      AppCompatTextView earningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (earningsTitle == null) {
        break missingId;
      }

      id = R.id.earningsValue;
      AppCompatTextView earningsValue = ViewBindings.findChildViewById(rootView, id);
      if (earningsValue == null) {
        break missingId;
      }

      id = R.id.goOnlineButton;
      // The lookup's return type comes from this declaration, so a view of another class at this
      // id fails with ClassCastException rather than returning null.
      SlideView goOnlineButton = ViewBindings.findChildViewById(rootView, id);
      if (goOnlineButton == null) {
        break missingId;
      }

      id = R.id.rating;
      LinearLayoutCompat rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      AppCompatTextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.ridesAndTime;
      AppCompatTextView ridesAndTime = ViewBindings.findChildViewById(rootView, id);
      if (ridesAndTime == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child check has passed, so a missing
      // child is reported before a wrong root type.
      return new FragmentOfflineBinding((ConstraintLayout) rootView, activity, activityValue,
          earnings, earningsTitle, earningsValue, goOnlineButton, rating, ratingValue,
          ridesAndTime, title, verticalGuideline);
    }
    // e.g. if goOnlineButton is absent, the first five lookups passed and id holds
    // R.id.goOnlineButton, whose package-qualified name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the sixteen views of the client-rating layout. Among them are two user
 * rating views, a rating bar, a selection list with its title, a comments input field, a submit
 * button inside a wrapper, and a toolbar with its own title view. inflate creates the layout and
 * hands its root to bind, and bind can also take a root inflated elsewhere. bind looks up all
 * sixteen ids in field order before calling the private constructor. It throws at the first
 * missing one, so a returned instance always has every field set.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.whinc.widget.ratingbar.RatingBar;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.components.ui.LoadingButton;
import tech.quabelia.core.app.components.ui.UserRatingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityClientRatingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout, so the layout's
   * top-level element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonWrapper;

  /**
   * Both carImage and driverImage are UserRatingView instances; they are told apart only by their
   * ids, R.id.carImage and R.id.driverImage.
   */
  @NonNull
  public final UserRatingView carImage;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final InputField commentsInputField;

  @NonNull
  public final AppCompatTextView dateDestinationLabel;

  @NonNull
  public final UserRatingView driverImage;

  @NonNull
  public final AppCompatTextView feedbackDescription;

  /**
   * A Guideline is a ConstraintLayout helper view. It must exist under this id like any other
   * field, or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView issueLabel;

  /**
   * This is the RatingBar from the com.whinc widget library, not android.widget.RatingBar. A
   * layout using the platform class under this id would fail the cast in bind.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView selectionList;

  @NonNull
  public final AppCompatTextView selectionListTitle;

  /**
   * Typed as a plain View, so any view class under this id passes bind, because no cast is
   * applied.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LoadingButton submitButton;

  /**
   * Typed as the AppCompat Toolbar. A MaterialToolbar in the layout still satisfies the cast,
   * because it extends this class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ActivityClientRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonWrapper, @NonNull UserRatingView carImage,
      @NonNull AppCompatImageView closeBtn, @NonNull InputField commentsInputField,
      @NonNull AppCompatTextView dateDestinationLabel, @NonNull UserRatingView driverImage,
      @NonNull AppCompatTextView feedbackDescription, @NonNull Guideline guideline,
      @NonNull AppCompatTextView issueLabel, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView selectionList, @NonNull AppCompatTextView selectionListTitle,
      @NonNull View separator, @NonNull LoadingButton submitButton, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonWrapper = buttonWrapper;
    this.carImage = carImage;
    this.closeBtn = closeBtn;
    this.commentsInputField = commentsInputField;
    this.dateDestinationLabel = dateDestinationLabel;
    this.driverImage = driverImage;
    this.feedbackDescription = feedbackDescription;
    this.guideline = guideline;
    this.issueLabel = issueLabel;
    this.ratingBar = ratingBar;
    this.selectionList = selectionList;
    this.selectionListTitle = selectionListTitle;
    this.separator = separator;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching is left to the
    // addView call below, which runs only when requested.
    View root = inflater.inflate(R.layout.activity_client_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned just before its lookup, so at a break id names the view that was
    // missing. For example, if the first eight views are found and issueLabel is not, the message
    // names issueLabel, and ratingBar through toolbarTitle are never searched.
    missingId: {
      id = R.id.buttonWrapper;
      ConstraintLayout buttonWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.carImage;
      UserRatingView carImage = (UserRatingView) ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.commentsInputField;
      InputField commentsInputField = (InputField) ViewBindings.findChildViewById(rootView, id);
      if (commentsInputField == null) {
        break missingId;
      }

      id = R.id.dateDestinationLabel;
      AppCompatTextView dateDestinationLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDestinationLabel == null) {
        break missingId;
      }

      id = R.id.driverImage;
      UserRatingView driverImage = (UserRatingView) ViewBindings.findChildViewById(rootView, id);
      if (driverImage == null) {
        break missingId;
      }

      id = R.id.feedbackDescription;
      AppCompatTextView feedbackDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackDescription == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.issueLabel;
      AppCompatTextView issueLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (issueLabel == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.selectionList;
      RecyclerView selectionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (selectionList == null) {
        break missingId;
      }

      id = R.id.selectionListTitle;
      AppCompatTextView selectionListTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectionListTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      // This lookup has no cast, matching the View type of the separator field.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.submitButton;
      LoadingButton submitButton = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. Arguments follow the constructor's
      // parameter order, which matches the field order.
      return new ActivityClientRatingBinding((ConstraintLayout) rootView, buttonWrapper, carImage,
          closeBtn, commentsInputField, dateDestinationLabel, driverImage, feedbackDescription,
          guideline, issueLabel, ratingBar, selectionList, selectionListTitle, separator,
          submitButton, toolbar, toolbarTitle);
    }
    // getResourceName converts the failing id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

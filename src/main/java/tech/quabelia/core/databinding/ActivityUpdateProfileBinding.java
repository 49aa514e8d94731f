/*
 * Binds the profile-update layout: a back arrow, three InputFields, a LoadingButton for saving, a
 * ScrollView, and title and subtitle texts. It also exposes the root as background. inflate builds
 * R.layout.activity_update_profile and hands the root to bind. bind checks each child ID in order
 * and throws naming the first one missing.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.components.ui.LoadingButton;

public final class ActivityUpdateProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backArrow;

  /**
   * The root ConstraintLayout itself, the same object returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout background;

  /**
   * The three fields share the InputField type and differ only by ID, so which field holds which
   * input depends on the layout.
   */
  @NonNull
  public final InputField field1;

  @NonNull
  public final InputField field2;

  @NonNull
  public final InputField field3;

  @NonNull
  public final LoadingButton save;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Called only from bind. rootView and background are passed the same instance.
   */
  private ActivityUpdateProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backArrow, @NonNull ConstraintLayout background,
      @NonNull InputField field1, @NonNull InputField field2, @NonNull InputField field3,
      @NonNull LoadingButton save, @NonNull ScrollView scrollview,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.background = background;
    this.field1 = field1;
    this.field2 = field2;
    this.field3 = field3;
    this.save = save;
    this.scrollview = scrollview;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_update_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backArrow;
      AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // Taken from the root by cast, with no ID check, so id still holds R.id.backArrow at this
      // point.
      ConstraintLayout background = (ConstraintLayout) rootView;

      // field1, field2 and field3 are checked in that order. If field2 is the first absent one,
      // the exception names field2.
      id = R.id.field1;
      InputField field1 = ViewBindings.findChildViewById(rootView, id);
      if (field1 == null) {
        break missingId;
      }

      id = R.id.field2;
      InputField field2 = ViewBindings.findChildViewById(rootView, id);
      if (field2 == null) {
        break missingId;
      }

      id = R.id.field3;
      InputField field3 = ViewBindings.findChildViewById(rootView, id);
      if (field3 == null) {
        break missingId;
      }

      id = R.id.save;
      LoadingButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven looked-up views were found.
      return new ActivityUpdateProfileBinding((ConstraintLayout) rootView, backArrow, background,
          field1, field2, field3, save, scrollview, subtitleText, titleText);
    }
    // id holds the ID whose lookup returned null. getResourceName gives its full package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_settings_client layout, a ConstraintLayout root with a back arrow, a title,
 * an error overlay, a scroll container, header views for notifications and trip settings, and
 * several settings rows. inflate builds the tree and hands its root to bind. bind looks up all
 * sixteen children once, in alphabetical order of field name, and returns a binding only when
 * every one was found; otherwise it throws, naming the first missing id. All fields are final and
 * non-null once constructed, so callers never need null checks on them.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingRetryOverlay;
import tech.quabelia.core.app.components.ui.SettingsView;

public final class ActivitySettingsClientBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingsView accountNotificationsSettingsView;

  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final SettingsView consentModeSettingsView;

  /**
   * Typed as LoadingRetryOverlay, so if the view with this id is of another class, the assignment
   * in bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final LoadingRetryOverlay errorOverlay;

  @NonNull
  public final SettingsView languageSettingsView;

  @NonNull
  public final SettingsView locationSettingsView;

  @NonNull
  public final SettingsView newsNotificationsSettingsView;

  /**
   * The header container and its title and subtitle text views are each bound as separate fields,
   * so callers can reach the texts directly without searching inside the header.
   */
  @NonNull
  public final LinearLayoutCompat notificationsHeader;

  @NonNull
  public final AppCompatTextView notificationsHeaderSubtitle;

  @NonNull
  public final AppCompatTextView notificationsHeaderTitle;

  /**
   * The scrolling container is bound on its own; the settings rows are held as separate fields
   * here, so code can reach a row without going through this view.
   */
  @NonNull
  public final NestedScrollView settingsContent;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Same header, title and subtitle arrangement as the notifications header, bound as three
   * separate fields.
   */
  @NonNull
  public final LinearLayoutCompat tripSettingsHeader;

  @NonNull
  public final AppCompatTextView tripSettingsHeaderSubtitle;

  @NonNull
  public final AppCompatTextView tripSettingsHeaderTitle;

  @NonNull
  public final SettingsView wishesSettingsView;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind. Adding a view means
   * adding a field, a parameter, an assignment and a lookup block, all kept in step.
   */
  private ActivitySettingsClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingsView accountNotificationsSettingsView,
      @NonNull AppCompatImageView backArrow,
      @NonNull SettingsView consentModeSettingsView,
      @NonNull LoadingRetryOverlay errorOverlay, @NonNull SettingsView languageSettingsView,
      @NonNull SettingsView locationSettingsView,
      @NonNull SettingsView newsNotificationsSettingsView,
      @NonNull LinearLayoutCompat notificationsHeader,
      @NonNull AppCompatTextView notificationsHeaderSubtitle,
      @NonNull AppCompatTextView notificationsHeaderTitle,
      @NonNull NestedScrollView settingsContent, @NonNull AppCompatTextView titleText,
      @NonNull LinearLayoutCompat tripSettingsHeader,
      @NonNull AppCompatTextView tripSettingsHeaderSubtitle,
      @NonNull AppCompatTextView tripSettingsHeaderTitle,
      @NonNull SettingsView wishesSettingsView) {
    this.rootView = rootView;
    this.accountNotificationsSettingsView = accountNotificationsSettingsView;
    this.backArrow = backArrow;
    this.consentModeSettingsView = consentModeSettingsView;
    this.errorOverlay = errorOverlay;
    this.languageSettingsView = languageSettingsView;
    this.locationSettingsView = locationSettingsView;
    this.newsNotificationsSettingsView = newsNotificationsSettingsView;
    this.notificationsHeader = notificationsHeader;
    this.notificationsHeaderSubtitle = notificationsHeaderSubtitle;
    this.notificationsHeaderTitle = notificationsHeaderTitle;
    this.settingsContent = settingsContent;
    this.titleText = titleText;
    this.tripSettingsHeader = tripSettingsHeader;
    this.tripSettingsHeaderSubtitle = tripSettingsHeaderSubtitle;
    this.tripSettingsHeaderTitle = tripSettingsHeaderTitle;
    this.wishesSettingsView = wishesSettingsView;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type, matching the cast done
   * in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsClientBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes wait until a container is given later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here; attaching is done by the addView below, so
    // inflate returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_settings_client, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsClientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup leave through one shared error path below. id is
    // always set just before its lookup, so after a break it still holds the id that was not
    // found.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // the root's own id never satisfies a lookup.
      id = R.id.accountNotificationsSettingsView;
      SettingsView accountNotificationsSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (accountNotificationsSettingsView == null) {
        break missingId;
      }

      id = R.id.backArrow;
      AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.consentModeSettingsView;
      SettingsView consentModeSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (consentModeSettingsView == null) {
        break missingId;
      }

      id = R.id.errorOverlay;
      LoadingRetryOverlay errorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (errorOverlay == null) {
        break missingId;
      }

      id = R.id.languageSettingsView;
      SettingsView languageSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingsView == null) {
        break missingId;
      }

      id = R.id.locationSettingsView;
      SettingsView locationSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (locationSettingsView == null) {
        break missingId;
      }

      id = R.id.newsNotificationsSettingsView;
      SettingsView newsNotificationsSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (newsNotificationsSettingsView == null) {
        break missingId;
      }

      id = R.id.notificationsHeader;
      LinearLayoutCompat notificationsHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationsHeader == null) {
        break missingId;
      }

      id = R.id.notificationsHeaderSubtitle;
      AppCompatTextView notificationsHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.notificationsHeaderTitle;
      AppCompatTextView notificationsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsHeaderTitle == null) {
        break missingId;
      }

      // A found view of a different class fails here with ClassCastException on assignment, not
      // with the missing-view error.
      id = R.id.settingsContent;
      NestedScrollView settingsContent = ViewBindings.findChildViewById(rootView, id);
      if (settingsContent == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tripSettingsHeader;
      LinearLayoutCompat tripSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tripSettingsHeader == null) {
        break missingId;
      }

      id = R.id.tripSettingsHeaderSubtitle;
      AppCompatTextView tripSettingsHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tripSettingsHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.tripSettingsHeaderTitle;
      AppCompatTextView tripSettingsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripSettingsHeaderTitle == null) {
        break missingId;
      }

      id = R.id.wishesSettingsView;
      SettingsView wishesSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (wishesSettingsView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded. The root is cast to ConstraintLayout,
      // which throws ClassCastException if the layout's root is another type.
      return new ActivitySettingsClientBinding((ConstraintLayout) rootView,
          accountNotificationsSettingsView, backArrow, consentModeSettingsView, errorOverlay,
          languageSettingsView, locationSettingsView, newsNotificationsSettingsView,
          notificationsHeader, notificationsHeaderSubtitle, notificationsHeaderTitle,
          settingsContent, titleText, tripSettingsHeader, tripSettingsHeaderSubtitle,
          tripSettingsHeaderTitle, wishesSettingsView);
    }
    // Only the first missing view is reported. E.g. if both backArrow and titleText are absent,
    // the lookup order stops at backArrow and the message ends in ":id/backArrow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

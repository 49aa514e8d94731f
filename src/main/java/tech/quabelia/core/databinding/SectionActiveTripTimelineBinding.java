/*
 * Wraps the section_active_trip_timeline layout with typed references to its thirteen child views,
 * so callers reach them without their own lookups. A binding comes from inflate, which builds the
 * view tree and hands it to bind, or from bind on a tree that already exists. bind resolves each
 * child once, in a fixed order, and either returns a fully populated binding or throws, so no
 * partly filled instance is ever built. All fields are final, so the references stay fixed for the
 * binding's life.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionActiveTripTimelineBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton changeTripButton;

  @NonNull
  public final View marginDivider;

  @NonNull
  public final AppCompatImageView ratingContinue;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of each view it
   * references in the layout, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group ratingGroup;

  @NonNull
  public final AppCompatImageView ratingIcon;

  @NonNull
  public final AppCompatTextView ratingSubtitle;

  @NonNull
  public final AppCompatTextView ratingTitle;

  @NonNull
  public final View tripDivider;

  @NonNull
  public final RecyclerView tripPoints;

  @NonNull
  public final View tripSectionMeasure;

  @NonNull
  public final AppCompatTextView tripTimeEstimate;

  @NonNull
  public final Group tripTimelineTitleGroup;

  @NonNull
  public final AppCompatTextView tripTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private SectionActiveTripTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton changeTripButton, @NonNull View marginDivider,
      @NonNull AppCompatImageView ratingContinue, @NonNull Group ratingGroup,
      @NonNull AppCompatImageView ratingIcon, @NonNull AppCompatTextView ratingSubtitle,
      @NonNull AppCompatTextView ratingTitle, @NonNull View tripDivider,
      @NonNull RecyclerView tripPoints, @NonNull View tripSectionMeasure,
      @NonNull AppCompatTextView tripTimeEstimate, @NonNull Group tripTimelineTitleGroup,
      @NonNull AppCompatTextView tripTitle) {
    this.rootView = rootView;
    this.changeTripButton = changeTripButton;
    this.marginDivider = marginDivider;
    this.ratingContinue = ratingContinue;
    this.ratingGroup = ratingGroup;
    this.ratingIcon = ratingIcon;
    this.ratingSubtitle = ratingSubtitle;
    this.ratingTitle = ratingTitle;
    this.tripDivider = tripDivider;
    this.tripPoints = tripPoints;
    this.tripSectionMeasure = tripSectionMeasure;
    this.tripTimeEstimate = tripTimeEstimate;
    this.tripTimelineTitleGroup = tripTimelineTitleGroup;
    this.tripTitle = tripTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionActiveTripTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionActiveTripTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // here and the addView below does the attaching; a caller passing true must also pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.section_active_trip_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout lacking a required id fails here
    // as well.
    return bind(root);
  }

  @NonNull
  public static SectionActiveTripTimelineBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each successful lookup falls through to the next; any break skips the return and reaches the
    // throw below, with id still naming the view that was not found.
    missingId: {
      id = R.id.changeTripButton;
      // The cast assumes the view with this id is a LoadingButton; a view of another type raises
      // ClassCastException rather than the missing-view error.
      LoadingButton changeTripButton = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (changeTripButton == null) {
        break missingId;
      }

      id = R.id.marginDivider;
      View marginDivider = ViewBindings.findChildViewById(rootView, id);
      if (marginDivider == null) {
        break missingId;
      }

      id = R.id.ratingContinue;
      AppCompatImageView ratingContinue = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ratingContinue == null) {
        break missingId;
      }

      id = R.id.ratingGroup;
      Group ratingGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (ratingGroup == null) {
        break missingId;
      }

      id = R.id.ratingIcon;
      AppCompatImageView ratingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = R.id.ratingSubtitle;
      AppCompatTextView ratingSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingSubtitle == null) {
        break missingId;
      }

      id = R.id.ratingTitle;
      AppCompatTextView ratingTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.tripDivider;
      View tripDivider = ViewBindings.findChildViewById(rootView, id);
      if (tripDivider == null) {
        break missingId;
      }

      id = R.id.tripPoints;
      RecyclerView tripPoints = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tripPoints == null) {
        break missingId;
      }

      id = R.id.tripSectionMeasure;
      View tripSectionMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tripSectionMeasure == null) {
        break missingId;
      }

      id = R.id.tripTimeEstimate;
      AppCompatTextView tripTimeEstimate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tripTimeEstimate == null) {
        break missingId;
      }

      id = R.id.tripTimelineTitleGroup;
      Group tripTimelineTitleGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (tripTimelineTitleGroup == null) {
        break missingId;
      }

      id = R.id.tripTitle;
      AppCompatTextView tripTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tripTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView must itself be a
      // ConstraintLayout or this cast throws.
      return new SectionActiveTripTimelineBinding((ConstraintLayout) rootView, changeTripButton,
          marginDivider, ratingContinue, ratingGroup, ratingIcon, ratingSubtitle, ratingTitle,
          tripDivider, tripPoints, tripSectionMeasure, tripTimeEstimate, tripTimelineTitleGroup,
          tripTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so if the first six
    // lookups succeed and ratingTitle is absent, the message ends in :id/ratingTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the alert_outside_area layout, whose root is a
 * ViewSwitcher holding an error title, a ConstraintLayout error panel, a LoadingButton and an
 * included region list bound through LayoutSelectRegionBinding. inflate builds the tree and hands
 * the root to bind. bind resolves the children in order, builds the nested binding for the
 * included view, and either returns the filled binding or throws naming the first missing id.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind constructs this class, after every lookup succeeds, so all public fields are non-null.
 */
public final class AlertOutsideAreaBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final AppCompatTextView errorTitle;

  @NonNull
  public final LayoutSelectRegionBinding listSelector;

  @NonNull
  public final ConstraintLayout regionError;

  @NonNull
  public final LoadingButton selectRegion;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ViewSwitcher viewSwitcher;

  private AlertOutsideAreaBinding(@NonNull ViewSwitcher rootView,
      @NonNull AppCompatTextView errorTitle, @NonNull LayoutSelectRegionBinding listSelector,
      @NonNull ConstraintLayout regionError, @NonNull LoadingButton selectRegion,
      @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.errorTitle = errorTitle;
    this.listSelector = listSelector;
    this.regionError = regionError;
    this.selectRegion = selectRegion;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertOutsideAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertOutsideAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; parent only supplies layout
    // params, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.alert_outside_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertOutsideAreaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.errorTitle;
      AppCompatTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.listSelector;
      // The include is null-checked first, so a missing listSelector is reported by its own id
      // before the nested bind ever runs.
      View listSelector = ViewBindings.findChildViewById(rootView, id);
      if (listSelector == null) {
        break missingId;
      }
      LayoutSelectRegionBinding binding_listSelector = LayoutSelectRegionBinding.bind(listSelector);

      id = R.id.regionError;
      // A ConstraintLayout found by id below the root, distinct from the ViewSwitcher root itself.
      ConstraintLayout regionError = ViewBindings.findChildViewById(rootView, id);
      if (regionError == null) {
        break missingId;
      }

      id = R.id.selectRegion;
      LoadingButton selectRegion = ViewBindings.findChildViewById(rootView, id);
      if (selectRegion == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up among the descendants, so viewSwitcher
      // and rootView are one object.
      ViewSwitcher viewSwitcher = (ViewSwitcher) rootView;

      // Both casts need a ViewSwitcher root; a root of another type throws ClassCastException.
      return new AlertOutsideAreaBinding((ViewSwitcher) rootView, errorTitle, binding_listSelector,
          regionError, selectRegion, viewSwitcher);
    }
    // With regionError and selectRegion both missing, the earlier check wins and the message reads
    // "Missing required view with ID: <package>:id/regionError".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

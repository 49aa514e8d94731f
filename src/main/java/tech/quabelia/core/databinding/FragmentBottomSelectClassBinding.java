/*
 * Binds fragment_bottom_select_class, whose root is itself a MotionLayout, to typed fields: the
 * book button, a bottom container, a nested section binding for the button group, the car-class
 * RecyclerView, a measure view, a pull handle and a title. bind looks up seven children under the
 * root and wraps the buttonGroup view with SectionSelectClassButtonsBinding.bind. It fills
 * motionLayout from the root instead of a lookup. Any missing child raises a NullPointerException
 * naming its id.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

public final class FragmentBottomSelectClassBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final LoadingButton bookTrip;

  @NonNull
  public final LinearLayoutCompat bottomContainer;

  @NonNull
  public final SectionSelectClassButtonsBinding buttonGroup;

  @NonNull
  public final RecyclerView carClassList;

  @NonNull
  public final View measure;

  /**
   * Refers to the same object as the private root, so motionLayout and getRoot return one view.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final View pullBottomSheet;

  @NonNull
  public final TextView selectCarClassTitle;

  private FragmentBottomSelectClassBinding(@NonNull MotionLayout rootView,
      @NonNull LoadingButton bookTrip, @NonNull LinearLayoutCompat bottomContainer,
      @NonNull SectionSelectClassButtonsBinding buttonGroup, @NonNull RecyclerView carClassList,
      @NonNull View measure, @NonNull MotionLayout motionLayout, @NonNull View pullBottomSheet,
      @NonNull TextView selectCarClassTitle) {
    this.rootView = rootView;
    this.bookTrip = bookTrip;
    this.bottomContainer = bottomContainer;
    this.buttonGroup = buttonGroup;
    this.carClassList = carClassList;
    this.measure = measure;
    this.motionLayout = motionLayout;
    this.pullBottomSheet = pullBottomSheet;
    this.selectCarClassTitle = selectCarClassTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSelectClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSelectClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView; bind always sees the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.fragment_bottom_select_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSelectClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookTrip;
      LoadingButton bookTrip = ViewBindings.findChildViewById(rootView, id);
      if (bookTrip == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayoutCompat bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      View buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }
      // The raw buttonGroup view is not stored; only the section binding built from it is kept in
      // the field.
      SectionSelectClassButtonsBinding binding_buttonGroup = SectionSelectClassButtonsBinding.bind(buttonGroup);

      id = R.id.carClassList;
      RecyclerView carClassList = ViewBindings.findChildViewById(rootView, id);
      if (carClassList == null) {
        break missingId;
      }

      id = R.id.measure;
      View measure = ViewBindings.findChildViewById(rootView, id);
      if (measure == null) {
        break missingId;
      }

      // There is no lookup for the root's own id. findChildViewById searches only beneath
      // rootView, so the MotionLayout is taken by casting the root, which throws
      // ClassCastException if the layout's top view is another type.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.pullBottomSheet;
      View pullBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (pullBottomSheet == null) {
        break missingId;
      }

      id = R.id.selectCarClassTitle;
      TextView selectCarClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectCarClassTitle == null) {
        break missingId;
      }

      return new FragmentBottomSelectClassBinding((MotionLayout) rootView, bookTrip, bottomContainer,
          binding_buttonGroup, carClassList, measure, motionLayout, pullBottomSheet,
          selectCarClassTitle);
    }
    // id holds the last id tried; e.g. with bookTrip present but bottomContainer absent, the
    // message names bottomContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the children of the edit-favorite layout: three InputField rows, a view
 * that takes address clicks, a delete icon, a save button and a toolbar with a title. The layout
 * is inflated from its resource and its root is passed to bind, which checks that every child is
 * present and casts each to its type. The first missing child ends binding with a
 * NullPointerException naming its resource ID. The constructor is private, so every instance comes
 * from bind with all fields set and never null.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEditFavoriteBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ConstraintLayout and returned by getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind does no cast for it and accepts any widget with this ID.
     */
    public final View addressClickView;

    /**
     * nameField, addressField and instructionsField are all InputField and differ only by ID; bind
     * casts each, so a different widget type under any of these IDs throws ClassCastException.
     */
    public final InputField addressField;

    public final AppCompatImageView deleteBtn;

    public final LinearLayoutCompat inputFieldsParent;

    public final InputField instructionsField;

    public final InputField nameField;

    public final LoadingButton saveButton;

    public final MaterialToolbar toolbar;

    /**
     * The cast in bind is to TextView, so any TextView subclass, an AppCompatTextView for example,
     * is accepted under this ID.
     */
    public final TextView toolbarTitle;

    private ActivityEditFavoriteBinding(ConstraintLayout rootView, View addressClickView,
            InputField addressField, AppCompatImageView deleteBtn,
            LinearLayoutCompat inputFieldsParent, InputField instructionsField,
            InputField nameField, LoadingButton saveButton,
            MaterialToolbar toolbar, TextView toolbarTitle) {
        this.rootView = rootView;
        this.addressClickView = addressClickView;
        this.addressField = addressField;
        this.deleteBtn = deleteBtn;
        this.inputFieldsParent = inputFieldsParent;
        this.instructionsField = instructionsField;
        this.nameField = nameField;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public static ActivityEditFavoriteBinding bind(View view) {
        // i is updated before each lookup so that, when a lookup returns null, the message at the
        // end names that ID.
        int i = R.id.addressClickView;
        // No cast here, so this lookup fails only when nothing has this ID under view; view itself
        // is never matched.
        View addressClickView = ViewBindings.findChildViewById(view, i);
        if (addressClickView != null) {
            i = R.id.addressField;
            InputField addressField = (InputField) ViewBindings.findChildViewById(view, i);
            if (addressField != null) {
                i = R.id.deleteBtn;
                AppCompatImageView deleteBtn = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (deleteBtn != null) {
                    i = R.id.inputFieldsParent;
                    LinearLayoutCompat inputFieldsParent = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                    if (inputFieldsParent != null) {
                        i = R.id.instructionsField;
                        InputField instructionsField = (InputField) ViewBindings.findChildViewById(view, i);
                        if (instructionsField != null) {
                            i = R.id.nameField;
                            InputField nameField = (InputField) ViewBindings.findChildViewById(view, i);
                            if (nameField != null) {
                                i = R.id.saveButton;
                                LoadingButton saveButton = (LoadingButton) ViewBindings.findChildViewById(view, i);
                                if (saveButton != null) {
                                    i = R.id.toolbar;
                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, i);
                                    if (toolbar != null) {
                                        i = R.id.toolbarTitle;
                                        TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (toolbarTitle != null) {
                                            // The root is cast only after every child lookup has
                                            // succeeded, so a root that is not a ConstraintLayout
                                            // throws ClassCastException here.
                                            return new ActivityEditFavoriteBinding((ConstraintLayout) view, addressClickView,
                                                    addressField, deleteBtn, inputFieldsParent, instructionsField, nameField,
                                                    saveButton, toolbar, toolbarTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if addressClickView and addressField are found but deleteBtn is not, i is
        // R.id.deleteBtn and the message ends with its full resource name, of the form
        // package:id/deleteBtn.
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    public static ActivityEditFavoriteBinding inflate(LayoutInflater layoutInflater) {
        // Builds a detached root; the caller is responsible for adding it to a window or parent.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityEditFavoriteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                                      boolean z) {
        // attachToRoot is always false, so viewGroup only supplies LayoutParams; attaching is left
        // to the addView call below.
        View inflate = layoutInflater.inflate(R.layout.activity_edit_favorite, viewGroup, false);
        // Requires a non-null viewGroup when the flag is true, otherwise addView throws
        // NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

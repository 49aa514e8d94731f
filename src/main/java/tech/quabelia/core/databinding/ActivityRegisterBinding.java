/*
 * Binds the activity_register layout, exposing a back arrow, two InputField views, error and hint
 * texts, a skip text, title texts and a LoadingButton. inflate builds the view tree and passes it
 * to bind. bind finds nine child views by id and reuses the root itself as the background field.
 * Only when all nine are found does it construct the binding, so each public field of an instance
 * is non-null.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Same object as background. Both are set from the root that bind received.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageView backArrow;
    /**
     * Not looked up by id: bind assigns the root here, so background and getRoot return the same
     * ConstraintLayout.
     */
    public final ConstraintLayout background;
    public final AppCompatTextView errorText;
    public final InputField field1;
    public final InputField field2;
    public final LoadingButton next;
    public final AppCompatTextView passwordHint;
    public final AppCompatTextView skip;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    private ActivityRegisterBinding(ConstraintLayout rootView, AppCompatImageView backArrow, ConstraintLayout background, AppCompatTextView errorText, InputField field1, InputField field2, LoadingButton next, AppCompatTextView passwordHint, AppCompatTextView skip, AppCompatTextView subtitleText, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.background = background;
        this.errorText = errorText;
        this.field1 = field1;
        this.field2 = field2;
        this.next = next;
        this.passwordHint = passwordHint;
        this.skip = skip;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater uses parent only to build layout params, because attachToRoot is false. When
     * attachToParent is true, parent must be non-null and the view is added before binding.
     */
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs nine lookups as nested null checks. The first id that cannot be found reaches the
     * throw, and earlier results are discarded.
     */
    public static ActivityRegisterBinding bind(View rootView) {
        int id = R.id.backArrow;
        AppCompatImageView backArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        // The root cast to ConstraintLayout happens only once backArrow is found. A layout that
        // lacks backArrow therefore reports the missing id before any ClassCastException from the
        // root.
        if (backArrow != null) {
            // The root layout itself serves as the background view
            ConstraintLayout background = (ConstraintLayout) rootView;
            // From here id tracks each lookup in turn, so a failure reports the exact view that is
            // missing.
            id = R.id.errorText;
            AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText != null) {
                id = R.id.field1;
                InputField field1 = (InputField) ViewBindings.findChildViewById(rootView, id);
                if (field1 != null) {
                    id = R.id.field2;
                    InputField field2 = (InputField) ViewBindings.findChildViewById(rootView, id);
                    if (field2 != null) {
                        id = R.id.next;
                        LoadingButton next = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
                        if (next != null) {
                            id = R.id.passwordHint;
                            AppCompatTextView passwordHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (passwordHint != null) {
                                id = R.id.skip;
                                AppCompatTextView skip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (skip != null) {
                                    id = R.id.subtitleText;
                                    AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (subtitleText != null) {
                                        id = R.id.titleText;
                                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            // background is passed twice, first as rootView and
                                            // then as the background field, which makes the two
                                            // fields identical.
                                            return new ActivityRegisterBinding(
                                                background, 
                                                backArrow, 
                                                background, 
                                                errorText, 
                                                field1, 
                                                field2, 
                                                next, 
                                                passwordHint, 
                                                skip, 
                                                subtitleText, 
                                                titleText
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the failing lookup. For example, if field2 is absent, backArrow, errorText and
        // field1 were found and the message names field2.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

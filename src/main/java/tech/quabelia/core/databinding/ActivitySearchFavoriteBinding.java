/*
 * Gives typed access to four views of the activity_search_favorite layout: an address list, a
 * search InputField, a button and a MaterialToolbar. inflate builds the tree and delegates to
 * bind. bind checks each required view in order and constructs the binding only when all four
 * exist.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.components.views.searchAddress.SearchAddressList;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySearchFavoriteBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * A project type from the searchAddress views package. The lookup in bind casts to it, so the
     * layout must declare this class.
     */
    public final SearchAddressList searchAddressList;
    public final InputField searchField;
    public final AppCompatButton setOnMapBtn;
    public final MaterialToolbar toolbar;

    private ActivitySearchFavoriteBinding(ConstraintLayout rootView, SearchAddressList searchAddressList, InputField searchField, AppCompatButton setOnMapBtn, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.searchAddressList = searchAddressList;
        this.searchField = searchField;
        this.setOnMapBtn = setOnMapBtn;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySearchFavoriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false, so the inflater returns the layout root. That root is added to parent
     * only on request, which then requires a non-null parent.
     */
    public static ActivitySearchFavoriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The four lookups are nested, and the first miss goes straight to the throw. For example, a
     * missing setOnMapBtn reports that id even if toolbar is also absent.
     */
    public static ActivitySearchFavoriteBinding bind(View rootView) {
        int id = R.id.searchAddressList;
        SearchAddressList searchAddressList = (SearchAddressList) ViewBindings.findChildViewById(rootView, id);
        if (searchAddressList != null) {
            id = R.id.searchField;
            InputField searchField = (InputField) ViewBindings.findChildViewById(rootView, id);
            if (searchField != null) {
                id = R.id.setOnMapBtn;
                AppCompatButton setOnMapBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (setOnMapBtn != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new ActivitySearchFavoriteBinding(
                            (ConstraintLayout) rootView, 
                            searchAddressList, 
                            searchField, 
                            setOnMapBtn, 
                            toolbar
                        );
                    }
                }
            }
        }
        // Uses the last id tried, turned into its resource name, to say which view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Keeps direct references to the views of the activity_payment layout, so screen code can reach
 * them without repeated lookups. An instance comes from inflate, which builds the layout and
 * passes its root to bind, or from bind called on a root that is already inflated. bind looks up
 * all eleven required child views in a fixed order and calls the private constructor only when
 * every lookup succeeds. Because of this, every public field of an existing instance is non-null.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingRetryOverlay;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPaymentBinding implements ViewBinding {
    /**
     * Top view of the layout, kept private and exposed through getRoot to meet the ViewBinding
     * contract.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout addBusinessAccountContainer;
    public final AppCompatImageView addBusinessButton;
    public final AppCompatImageView backArrow;
    public final AppCompatTextView businessButtonText;
    public final AppCompatImageView businessIcon;
    public final RecyclerView businessList;
    public final LoadingRetryOverlay errorOverlay;
    public final RecyclerView paymentList;
    public final NestedScrollView paymentMethodsWrapper;
    public final AppCompatTextView paymentTitle;
    public final TextView preferredMethodsInfo;

    /**
     * Called only from bind, after each lookup has returned a view, so it just stores what it is
     * given and checks nothing.
     */
    private ActivityPaymentBinding(ConstraintLayout rootView, ConstraintLayout addBusinessAccountContainer, AppCompatImageView addBusinessButton, AppCompatImageView backArrow, AppCompatTextView businessButtonText, AppCompatImageView businessIcon, RecyclerView businessList, LoadingRetryOverlay errorOverlay, RecyclerView paymentList, NestedScrollView paymentMethodsWrapper, AppCompatTextView paymentTitle, TextView preferredMethodsInfo) {
        this.rootView = rootView;
        this.addBusinessAccountContainer = addBusinessAccountContainer;
        this.addBusinessButton = addBusinessButton;
        this.backArrow = backArrow;
        this.businessButtonText = businessButtonText;
        this.businessIcon = businessIcon;
        this.businessList = businessList;
        this.errorOverlay = errorOverlay;
        this.paymentList = paymentList;
        this.paymentMethodsWrapper = paymentMethodsWrapper;
        this.paymentTitle = paymentTitle;
        this.preferredMethodsInfo = preferredMethodsInfo;
    }

    /**
     * Returns the object bind received, typed as ConstraintLayout so callers can use that API
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the layout with no parent and no attachment, so the returned root sits in no
     * hierarchy until the caller adds it.
     */
    public static ActivityPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater size layout params
        // for parent's type without adding the view. The return value is then always the layout
        // root, not parent.
        View root = inflater.inflate(R.layout.activity_payment, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        // Can still throw if the inflated layout lacks one of the required ids.
        return bind(root);
    }

    /**
     * Each lookup searches the descendants of rootView for a single id, and a miss drops out of
     * the nesting to the throw at the end. Each cast throws ClassCastException if the view under
     * that id has another class.
     */
    public static ActivityPaymentBinding bind(View rootView) {
        // id is overwritten before every lookup, so at the throw it holds the id that failed. For
        // example, if businessIcon is absent, the first four views were found and the message
        // names businessIcon.
        int id = R.id.addBusinessAccountContainer;
        ConstraintLayout addBusinessAccountContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (addBusinessAccountContainer != null) {
            id = R.id.addBusinessButton;
            AppCompatImageView addBusinessButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (addBusinessButton != null) {
                id = R.id.backArrow;
                AppCompatImageView backArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (backArrow != null) {
                    id = R.id.businessButtonText;
                    AppCompatTextView businessButtonText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (businessButtonText != null) {
                        id = R.id.businessIcon;
                        AppCompatImageView businessIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (businessIcon != null) {
                            id = R.id.businessList;
                            RecyclerView businessList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (businessList != null) {
                                id = R.id.errorOverlay;
                                LoadingRetryOverlay errorOverlay = (LoadingRetryOverlay) ViewBindings.findChildViewById(rootView, id);
                                if (errorOverlay != null) {
                                    id = R.id.paymentList;
                                    RecyclerView paymentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                    if (paymentList != null) {
                                        id = R.id.paymentMethodsWrapper;
                                        NestedScrollView paymentMethodsWrapper = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                        if (paymentMethodsWrapper != null) {
                                            id = R.id.paymentTitle;
                                            AppCompatTextView paymentTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (paymentTitle != null) {
                                                id = R.id.preferredMethodsInfo;
                                                TextView preferredMethodsInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (preferredMethodsInfo != null) {
                                                    // Reached only when all eleven lookups are non-null.
                                                    // The cast requires the layout's top element to be a
                                                    // ConstraintLayout.
                                                    return new ActivityPaymentBinding(
                                                        (ConstraintLayout) rootView, 
                                                        addBusinessAccountContainer, 
                                                        addBusinessButton, 
                                                        backArrow, 
                                                        businessButtonText, 
                                                        businessIcon, 
                                                        businessList, 
                                                        errorOverlay, 
                                                        paymentList, 
                                                        paymentMethodsWrapper, 
                                                        paymentTitle, 
                                                        preferredMethodsInfo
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
            }
        }
        // getResourceName turns the numeric id into its package-qualified resource name, which
        // makes the message readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Drives the wishes settings screen. On bindView it registers with UserManager and fills the view
 * with every option from MetadataManager, marking as selected those found in the current user's
 * wishes. checkWishesChanged enables saving only when the local selection differs from the stored
 * wishes. saveWishes sends the selected ids as a settings update, and the update callbacks then
 * show loading, close the screen on success, or hide loading and show the error. Both managers are
 * injected in the constructor and must be set before any method that uses them.
 */
package tech.quabelia.core.app.modules.client.settings.wishes;

import java.util.ArrayList;
import java.util.List;

import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.metadata.RetryViewAction;
import tech.quabelia.core.managers.user.UserListener;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.app.Option;
import tech.quabelia.core.network.entity.app.request.UpdateUserSettingsRequest;
import tech.quabelia.core.network.entity.auth.User;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WishesPresenter extends BasePresenter<WishesContract.View> implements WishesContract.Presenter, UserListener {

    /**
     * Public so the member injector can assign it directly; the getter throws if it is still
     * unset.
     */
    public MetadataManager metadataManager;
    public UserManager userManager;

    public WishesPresenter() {
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    private final void setAdapter() {
        List<Option> wishes = getMetadataManager().getAllOptions();
        // The user is fetched again for each option; with no user, or no wishes, every option ends
        // up unselected.
        for (Option item : wishes) {
            User user = getUserManager().getUser();
            ArrayList<Option> userWishes = user != null ? user.getWishes() : null;
            // Membership uses contains, so it depends on Option equality. Example: options A, B, C
            // with user wishes [B] leaves only B selected.
            item.setSelected((userWishes != null ? userWishes.contains(item) : false));
        }
        WishesContract.View view = getView();
        if (view != null) {
            view.setWishesRecycler(wishes);
        }
    }

    @Override
    public void checkWishesChanged(ArrayList<Option> localWishes) {
        Intrinsics.checkNotNullParameter(localWishes, "localWishes");
        WishesContract.View view = getView();
        if (view != null) {
            User user = getUserManager().getUser();
            // Uses list equality, so order counts: the same options in a different order enable
            // saving. With no user the comparison is against null, which a non-null list never
            // equals, so saving is enabled.
            view.saveEnabled(!Intrinsics.areEqual(localWishes, user != null ? user.getWishes() : null));
        }
    }

    public final MetadataManager getMetadataManager() {
        MetadataManager metadataManager = this.metadataManager;
        if (metadataManager != null) {
            return metadataManager;
        } else {
            // The library call always throws, so the throw below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("metadataManager");
            throw null;
        }
    }

    public final UserManager getUserManager() {
        UserManager userManager = this.userManager;
        if (userManager != null) {
            return userManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            throw null;
        }
    }

    /**
     * These UserListener callbacks pass through to the interface's default behaviour; only the
     * three update-request callbacks are handled here.
     */
    @Override
    public void onError(ApiError error, RetryViewAction retryAction) {
       UserListener.DefaultImpls.onError(this,error,retryAction);
    }

    @Override
    public void onLoginError(ApiError apiError) {
        UserListener.DefaultImpls.onLoginError(this,apiError);
    }

    @Override
    public void onLoginSuccess() {
        UserListener.DefaultImpls.onLoginSuccess(this);
    }

    @Override
    public void onRoleSwitchError(ApiError apiError) {
        UserListener.DefaultImpls.onRoleSwitchError(this,apiError);
    }

    @Override
    public void onRoleSwitchSuccess() {
        UserListener.DefaultImpls.onRoleSwitchSuccess(this);
    }

    @Override
    public void onUpdateRequestError(ApiError error, RetryViewAction retryAction) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(retryAction, "action");
        WishesContract.View view = this.getView();
        if (view != null) {
            view.hideLoading();
        }

        // Loading is hidden before the error is shown, and the screen stays open.
        this.getShowError().invoke(error);
    }

    @Override
    public void onUpdateRequestFinished(User user) {
        WishesContract.View view = this.getView();
        if (view != null) {
            // A finished update closes the screen; the returned user is not read here.
            view.closeWishesView();
        }

    }

    @Override
    public void onUpdateRequestStarted() {
        WishesContract.View view = this.getView();
        if (view != null) {
            view.showLoading();
        }

    }

    @Override
    public void onUserRequestFinished(User user) {
        UserListener.DefaultImpls.onUserRequestFinished(this,user);
    }

    @Override
    public void onUserRequestStarted() {
        UserListener.DefaultImpls.onUserRequestStarted(this);
    }

    @Override
    public void saveWishes(List<Option> options) {
        Intrinsics.checkNotNullParameter(options, "options");
        Iterable<Option> iterable = options;
        // collectionSizeOrDefault gives the size for a Collection and 10 for any other Iterable,
        // which sizes the id list up front.
        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Option option : iterable) {
            ids.add(option.getId());
        }
        // Only the eighth argument, the list of wish ids, is filled; every other field is passed
        // as null.
        UpdateUserSettingsRequest request = new UpdateUserSettingsRequest(null, null, null, null, null, null, null,
                ids, null, null, null);
        this.getUserManager().updateUserSettings(request);
    }

    public final void setMetadataManager(MetadataManager metadataManager) {
        Intrinsics.checkNotNullParameter(metadataManager, "<set-?>");
        this.metadataManager = metadataManager;
    }

    public final void setUserManager(UserManager userManager) {
        Intrinsics.checkNotNullParameter(userManager, "<set-?>");
        this.userManager = userManager;
    }

    @Override
    public void unbindView() {
        // Removing the listener stops update callbacks from reaching this presenter after the view
        // is gone.
        super.unbindView();
        this.getUserManager().unbindListener(this);
    }

    @Override
    public void bindView(WishesContract.View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.bindView(view);
        // The listener is added on each bind and removed in unbindView, so the two must stay
        // paired. setAdapter runs after super.bindView so getView returns the new view.
        this.getUserManager().bindListener(this);
        this.setAdapter();
    }
}

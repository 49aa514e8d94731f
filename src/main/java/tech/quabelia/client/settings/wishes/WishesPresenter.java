/*
 * Presenter for the wishes screen, with both managers injected in the constructor. On attach it
 * takes the wish options from MetadataManager and marks each one selected when the current user's
 * wish list contains it, then shows them. onWishesChanged enables saving only when the local list
 * differs from the user's stored list. saveWishes sends the ids of the given options in an
 * UpdateUserSettingsRequest. UserManager callbacks drive the loading, saved and error states. The
 * listener added in attachView is removed in detachView.
 */
package tech.quabelia.client.settings.wishes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.shared.core.ApiError;
import tech.quabelia.shared.entity.app.Option;
import tech.quabelia.shared.entity.app.request.UpdateUserSettingsRequest;
import tech.quabelia.shared.entity.auth.User;

import unnamed.AndroidUtils;
import unnamed.ApiCallAction;
import unnamed.AppServices;
import unnamed.CollectionsKt;
import unnamed.Lifecycle;
import unnamed.MetadataManager;
import unnamed.MvpView;
import unnamed.UserListener;
import unnamed.UserManager;
import unnamed.WishesPresenterApi;
import unnamed.WishesView;

public final class WishesPresenter extends BasePresenter implements WishesPresenterApi, UserListener {
    public MetadataManager metadataManager;
    public UserManager userManager;

    public WishesPresenter() {
        AppServices services = AppServices.INSTANCE;
        AppServices.component.inject(this);
    }

    @Override
    public void attachView(MvpView mvpView, Lifecycle lifecycle) {
        WishesView view = (WishesView) mvpView;
        super.attachView(view, lifecycle);
        getUserManager().addListener(this);
        // Null options become an empty list, so the view always receives a list.
        ArrayList<Option> wishes = metadataManager.getWishOptions();
        if (wishes == null) {
            wishes = new ArrayList<>();
        }
        // Mark the options the current user has already chosen
        for (Option option : wishes) {
            User user = getUserManager().currentUser;
            boolean selected = false;
            if (user != null) {
                ArrayList<Option> userWishes = user.getWishes();
                if (userWishes != null) {
                    // Matching uses Option.equals. With no user or a null wish list, the option
                    // stays unselected.
                    selected = userWishes.contains(option);
                }
            }
            // Every option is written, so selections from an earlier attach are cleared as well as
            // set.
            option.setSelected(selected);
        }
        WishesView attachedView = (WishesView) this.view;
        if (attachedView != null) {
            attachedView.showWishes(wishes);
        }
    }

    @Override
    public void onApiError(ApiError error, ApiCallAction action) {
        // Unlike the estimate presenter, the overlay is hidden before errorHandler runs.
        WishesView attachedView = (WishesView) this.view;
        if (attachedView != null) {
            attachedView.hideErrorOverlay();
        }
        errorHandler.invoke(error);
    }

    @Override
    public void onUserSaved(User user) {
        WishesView attachedView = (WishesView) this.view;
        if (attachedView != null) {
            attachedView.onSaved();
        }
    }

    @Override
    public void onError(ApiError cause, ApiCallAction action) {
        AndroidUtils.defaultOnError(this, cause, action);
    }

    @Override
    public void detachView() {
        super.detachView();
        getUserManager().removeListener(this);
    }

    @Override
    public void saveWishes(List<Option> wishes) {
        // The list size presizes the id list.
        ArrayList<Long> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(wishes, 10));
        Iterator<Option> iterator = wishes.iterator();
        while (iterator.hasNext()) {
            // Ids keep the input order and duplicates are not removed.
            ids.add(Long.valueOf(iterator.next().getId()));
        }
        UpdateUserSettingsRequest request = new UpdateUserSettingsRequest();
        // Only the wishes are set on the request.
        request.setWishes(ids);
        getUserManager().updateSettings(request);
    }

    @Override
    public void onWishesChanged(ArrayList<Option> localWishes) {
        WishesView attachedView = (WishesView) this.view;
        if (attachedView != null) {
            User user = getUserManager().currentUser;
            // List equality needs the same elements in the same order. Example: stored [A, B] and
            // local [B, A] are not equal, so save is enabled. With no user the list is compared
            // with null, so save stays enabled unless the local list is also null.
            attachedView.setSaveEnabled(!Objects.equals(localWishes, user == null ? null : user.getWishes()));
        }
    }

    public final UserManager getUserManager() {
        return userManager;
    }

    @Override
    public void onUserReset() {
    }

    @Override
    public void onSaving() {
        WishesView attachedView = (WishesView) this.view;
        if (attachedView != null) {
            attachedView.showLoading();
        }
    }

    @Override
    public void onLoadError(ApiError error) {
        AndroidUtils.defaultOnLoadError(this, error);
    }

    @Override
    public void onUserLoaded(User user) {
    }

    @Override
    public void onUserUpdated(User user) {
        AndroidUtils.defaultOnUserUpdated(this, user);
    }
}

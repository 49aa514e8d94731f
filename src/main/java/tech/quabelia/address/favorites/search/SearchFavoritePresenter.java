/*
 * Presenter for the address search screen, adding nothing to BasePresenter; the activity attaches
 * it in onCreate.
 */
package tech.quabelia.address.favorites.search;

import tech.quabelia.core.mvp.BasePresenter;

import unnamed.SearchFavoritePresenterInterface;

public final class SearchFavoritePresenter extends BasePresenter
    implements SearchFavoritePresenterInterface{


    public SearchFavoritePresenter() {
    }
}

/*
 * Adds no members; all its behaviour is inherited from BasePresenter.
 */
package tech.quabelia.core.app.modules.client.address.favorites.search;

import tech.quabelia.core.mvp.BasePresenter;

public final class SearchFavoritePresenter extends BasePresenter<SearchFavoriteContract.View>
        implements SearchFavoriteContract.Presenter {
}

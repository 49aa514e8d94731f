/*
 * Presenter for the update view; it adds nothing to the base presenter.
 */
package tech.quabelia.core.app.modules.common.update;

import tech.quabelia.core.mvp.BasePresenter;

public final class UpdatePresenter extends BasePresenter<UpdateContract.View> implements UpdateContract.Presenter {
}

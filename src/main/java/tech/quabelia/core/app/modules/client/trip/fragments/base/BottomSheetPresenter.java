/*
 * Joins the base presenter with the bottom sheet presenter contract, adding no members.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.base;

import tech.quabelia.core.mvp.BasePresenter;

public abstract class BottomSheetPresenter<V extends BottomSheetContract.View> extends BasePresenter<V> implements BottomSheetContract.Presenter<V> {
}

/*
 * Common presenter base for bottom sheet fragments, typed to a BottomSheetView; it adds no
 * members.
 */
package tech.quabelia.client.trip.bottomSheet.fragments.base;

import tech.quabelia.core.mvp.BasePresenter;

import unnamed.BottomSheetView;
import unnamed.MvpPresenter;

public abstract class BottomSheetPresenter<V extends BottomSheetView> extends BasePresenter<V> implements MvpPresenter {
}

/*
 * Declares the shared bottom sheet view calls that query and change expansion, plus an empty
 * presenter contract bound to that view.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.base;

import tech.quabelia.core.mvp.BaseContract;

public interface BottomSheetContract {

    interface View extends BaseContract.View {

        boolean isExpanded();

        boolean isCollapsed();

        void expandFragment();

        void collapseFragment();
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {

    }
}

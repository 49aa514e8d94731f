/*
 * Runs a step-by-step tutorial in a pager that the user cannot swipe. Only code moves it forward.
 * The presenter supplies the pages and turns page events into calls to askForLocationPermission,
 * askForNotificationsPermission or goToNextPage. A permission prompt reports its outcome through
 * the PermissionsManager callback, which logs an analytics status for location or notifications
 * and then advances. Advancing past the last page finishes the activity. The presenter is bound in
 * onCreate before the pager is built and unbound in onDestroy before super runs.
 */
package tech.quabelia.core.app.modules.common.tutorial.tutorial;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapEvent;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapParam;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapStatus;
import tech.quabelia.core.databinding.ActivityTutorialBinding;
import tech.quabelia.core.managers.permissions.PermissionStatus;
import tech.quabelia.core.managers.permissions.PermissionsManager;
import tech.quabelia.core.mvp.BaseActivity;

import kotlin.Lazy;
import kotlin.Unit;

public final class TutorialActivity extends BaseActivity<TutorialContract.View, TutorialContract.Presenter>
        implements TutorialContract.View {
    private final int layout = R.layout.activity_tutorial;
    private final TutorialPresenter presenter = new TutorialPresenter();
    /**
     * The binding is built from the content root's first child the first time getBinding runs, so
     * that first call must come after the layout is set as the content view.
     */
    private final Lazy binding = new TutorialActivityBindingLazy(this);

    // Tracks the user's answer to each permission request, then moves on to the next page.
    private final PermissionsManager permissionManager = new PermissionsManager(this, (permissionStatus, permission) -> {
        if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
            CleverTapEvent event = CleverTapEvent.ONBOARDING_LOCATION;
            // Only APPROVED counts as CONFIRMED. Any other status is recorded as DENIED.
            event.getParams().put(CleverTapParam.STATUS,
                    permissionStatus == PermissionStatus.APPROVED ? CleverTapStatus.CONFIRMED : CleverTapStatus.DENIED);
            getPresenter().pushEvent(event);
        } else if (Manifest.permission.POST_NOTIFICATIONS.equals(permission)) {
            CleverTapEvent event = CleverTapEvent.ONBOARDING_ALLOW_NOTIFICATIONS;
            event.getParams().put(CleverTapParam.STATUS,
                    permissionStatus == PermissionStatus.APPROVED ? CleverTapStatus.CONFIRMED : CleverTapStatus.DENIED);
            getPresenter().pushEvent(event);
        }
        // The page advances whatever the user chose, and also for permissions not matched above,
        // so a denial never stalls the tutorial.
        goToNextPage();
        return Unit.INSTANCE;
    });

    private ActivityTutorialBinding getBinding() {
        return (ActivityTutorialBinding) binding.getValue();
    }

    @Override
    public int getLayout() {
        return layout;
    }

    @Override
    public TutorialPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void askForLocationPermission() {
        // Any status other than APPROVED triggers a prompt. The callback then advances after the
        // user answers. An approved state skips the prompt and advances at once.
        if (permissionManager.checkLocationPermission() != PermissionStatus.APPROVED) {
            permissionManager.requestLocationPermission();
        } else {
            goToNextPage();
        }
    }

    @Override
    public void askForNotificationsPermission() {
        // The notification runtime permission exists only from API 33 (Tiramisu). On older
        // devices, or when it is already granted, no prompt is shown and the page simply advances.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !permissionManager.hasNotificationPermission()) {
            permissionManager.requestNotificationsPermission();
        } else {
            goToNextPage();
        }
    }

    @Override
    public void goToNextPage() {
        // For example, with three pages on index 1, nextPage is 2, which is below 3, so the pager
        // scrolls with animation. On index 2, nextPage is 3, which is not below 3, so the activity
        // finishes.
        int nextPage = getBinding().viewPager.getCurrentItem() + 1;
        RecyclerView.Adapter<?> adapter = getBinding().viewPager.getAdapter();
        // A missing adapter counts as zero pages, so the activity finishes.
        if (nextPage < (adapter != null ? adapter.getItemCount() : 0)) {
            getBinding().viewPager.setCurrentItem(nextPage, true);
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is bound before the pager exists, so page events can reach it. The presenter
        // drops actions while no view is bound.
        getPresenter().bindView(this);
        initViewPager();
    }

    @Override
    public void onDestroy() {
        // Unbinding first makes events that arrive late hit the presenter's null-view checks
        // instead of a destroyed activity.
        getPresenter().unbindView();
        super.onDestroy();
    }

    private ViewPager2 initViewPager() {
        ViewPager2 viewPager = getBinding().viewPager;
        // Swiping is off, so pages change only through goToNextPage.
        viewPager.setUserInputEnabled(false);
        // The pages are read once from the presenter when the pager is created.
        viewPager.setAdapter(new TutorialAdapter(this, getPresenter().getPagesForAdapter()));
        return viewPager;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // This hands the results to the manager, which runs the callback declared above.
        permissionManager.onRequestPermissionResult(permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

/*
 * Offline bottom-sheet screen for the driver. Companion.newInstance stores DriverStats and a
 * Currency in the arguments, and onViewCreated reads them back. Each onResume then binds the
 * presenter and passes both values to setupData, after which the presenter drives the view through
 * the setup and connection methods. The presenter is unbound in onPause, so binding and setupData
 * repeat on every resume. Views are reached through a lazily created binding that exists only
 * while the fragment's view does.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.offline;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.extension.BundleExtensionsKt;
import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.app.components.extension.FragmentExtensionsKt;
import tech.quabelia.core.app.modules.driver.ordermanagement.base.BaseBottomSheetFragment;
import tech.quabelia.core.databinding.FragmentOfflineBinding;
import tech.quabelia.core.network.connectionMonitor.ConnectionStatus;
import tech.quabelia.core.network.entity.app.Currency;
import tech.quabelia.core.network.entity.ws.client.DriverStats;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OfflineFragment extends BaseBottomSheetFragment<OfflineContract.View, OfflineContract.Presenter> implements OfflineContract.View {
    /**
     * These two keys are shared by newInstance and onViewCreated. Renaming one without the other
     * leaves the field null.
     */
    private static final String DRIVER_STATS = "driverStats";
    private static final String CURRENCY = "currency";
    public static final OfflineFragment.Companion Companion = new OfflineFragment.Companion();
    private final OfflineFragmentBindingDelegate bindingDelegate;
    /**
     * Created with new in the constructor, so each fragment owns its own presenter.
     */
    private final OfflinePresenter presenter;
    private final int layout;
    /**
     * Null until onViewCreated runs, and stays null if no arguments were set. It is handed to the
     * presenter again on every resume.
     */
    private DriverStats driverStats;
    private Currency currency;

    public OfflineFragment() {
        this.bindingDelegate = new OfflineFragmentBindingDelegate(this);
        this.presenter = new OfflinePresenter();
        this.layout = R.layout.fragment_offline;
    }

    /**
     * Valid only while the view exists. The delegate calls requireView on first use, which throws
     * before onCreateView or after the view is destroyed.
     */
    private final FragmentOfflineBinding getBinding() {
        return this.bindingDelegate.getValue();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The typed getSerializable overload only exists from API 33 (Tiramisu)
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = this.getArguments();
            // The typed overload returns null when the key is missing or holds another class.
            this.driverStats = arguments != null ? arguments.getSerializable(DRIVER_STATS, DriverStats.class) : null;
            arguments = this.getArguments();
            this.currency = arguments != null ? arguments.getSerializable(CURRENCY, Currency.class) : null;
        } else {
            Bundle bundle = this.getArguments();
            // On older APIs the cast throws ClassCastException if the stored value has another
            // type, where the typed branch above would give null.
            this.driverStats = bundle != null ? (DriverStats) bundle.getSerializable(DRIVER_STATS) : null;
            bundle = this.getArguments();
            this.currency = bundle != null ? (Currency) bundle.getSerializable(CURRENCY) : null;
        }

    }

    public void onResume() {
        super.onResume();
        // Binding first means any view calls the presenter makes during setupData reach this
        // fragment.
        OfflinePresenter presenter = this.getPresenter();
        presenter.bindView(this);
        presenter.setupData(this.driverStats, this.currency);
    }

    public void onPause() {
        super.onPause();
        // Pairs with bindView in onResume, so the presenter has no view while the fragment is
        // paused.
        this.getPresenter().unbindView();
    }

    public int getLayout() {
        return this.layout;
    }

    public void initUI() {
        FragmentOfflineBinding binding = this.getBinding();
        // The presenter is looked up when the slide ends, not when the listener is attached.
        binding.goOnlineButton.setOnSlideEnded(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getPresenter().goOnline();
                return Unit.INSTANCE;
            }
        });
    }

    public void hideLoading() {
        this.getBinding().goOnlineButton.setLoading(false);
    }

    public void setupUserWelcome(String name) {
        FragmentOfflineBinding binding = this.getBinding();
        binding.title.setText(FragmentExtensionsKt.getGreeting(this, name));
    }

    public void setupRatingAndActivity(double rating, int activity) {
        FragmentOfflineBinding binding = this.getBinding();
        TextView ratingValue = binding.ratingValue;
        // %.2f rounds half-up using the default locale: 4.876 becomes "4.88", or "4,88" in locales
        // that use a comma separator.
        String text = String.format("%.2f", rating);
        ratingValue.setText(text);
        binding.activityValue.setText(String.valueOf(activity));
        // The height is posted after the new text is set, so the sheet sees the size with the
        // rating and activity filled in.
        this.calculateViewHeight(this.getBinding().getRoot());
    }

    public void setupStatistics(double earnings, Currency currency, int tripsTotal, String time) {
        FragmentOfflineBinding binding = this.getBinding();
        TextView earningsValue = binding.earningsValue;
        // currency must be non-null because getShortName() is called on it directly. For example,
        // earnings 1234.5 with short name "EUR" gives "1234.50 EUR", following the same locale
        // rule as the rating.
        String text = String.format("%.2f %s", earnings, currency.getShortName());
        earningsValue.setText(text);
        TextView ridesAndTime = binding.ridesAndTime;
        // requireContext throws if the fragment is not attached when statistics arrive.
        Context context = this.requireContext();
        ridesAndTime.setText(ContextExtensionsKt.quantityRides(context, tripsTotal, time));
    }

    public void onConnectionStatusChanged(ConnectionStatus status) {
        // Every status reaches the button first, and status must be non-null because the switch
        // dereferences it. Only the three failure states below also stop the loading state.
        this.getBinding().goOnlineButton.setConnectionStatus(status);
        switch (status) {
            case LOOSING:
            case LOST:
            case UNAVAILABLE: {
                Activity activity = this.getActivity();
                if (activity != null) {
                    // runOnUiThread runs the action at once on the UI thread and posts it
                    // otherwise. If the fragment has no activity, loading is not cleared.
                    activity.runOnUiThread(() -> {
                        hideLoading();
                    });
                }
                break;
            }
            default:
                break;
        }
    }

    public OfflinePresenter getPresenter() {
        return this.presenter;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Use this instead of the bare constructor so the arguments hold both values before
         * onViewCreated reads them.
         */
        public final OfflineFragment newInstance(DriverStats driverStats, Currency currency) {
            OfflineFragment fragment = new OfflineFragment();
            // onViewCreated reads these back under the same keys.
            fragment.setArguments(BundleExtensionsKt.put(BundleExtensionsKt.put(new Bundle(), DRIVER_STATS, driverStats), CURRENCY, currency));
            return fragment;
        }
    }
}

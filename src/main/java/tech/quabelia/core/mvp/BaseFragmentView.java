/*
 * Base for MVP fragments that ties the fragment lifecycle to a presenter and to activity results.
 * Subclasses supply the layout and the presenter. The fragment inflates the layout, calls
 * onContentReady once the view exists, and detaches the presenter when the view is destroyed. An
 * ActivityResultObserver is created against the activity's result registry in onCreate and removed
 * in onDestroy. Error and retry dialogs go through DialogHelper; the retry variant offers a retry
 * action and an exit that finishes the hosting activity.
 */
package tech.quabelia.core.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tech.quabelia.core.util.ActivityResultObserver;
import tech.quabelia.shared.entity.app.OrderCancelReason;
import tech.quabelia.shared.entity.ws.Performance;

import unnamed.DialogHelper;
import unnamed.MvpPresenter;
import unnamed.MvpView;
import unnamed.R;
import unnamed.UiExtensions;
import unnamed.r2;

public abstract class BaseFragmentView<V extends MvpView, P extends MvpPresenter<V>> extends Fragment implements MvpView {
    public ActivityResultObserver activityResultObserver;
    /**
     * The default handler ignores every result; subclasses override getResultHandler to react to
     * results.
     */
    public Function1<? super r2, Unit> resultHandler = DefaultResultCallback.INSTANCE;

    @Override
    public void showRetryDialog(int error, Function0<Unit> action) {
        Context context = getContext();
        if (context != null) {
            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            String message = getString(error);
            DialogHelper.showDialog(dialogHelper, context, message, null,
                    UiExtensions.getStringRes(this, R.string.core_common_retry),
                    UiExtensions.getStringRes(this, R.string.core_common_exit),
                    action, () -> {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                        return Unit.INSTANCE;
                    }, null, null, false, 900);
        }
    }

    public final ActivityResultObserver getActivityResultObserver() {
        return activityResultObserver;
    }

    public Function1<r2, Unit> getResultHandler() {
        return (Function1<r2, Unit>) resultHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate. The handler is captured once here, so assigning
        // resultHandler later does not reach the observer.
        ActivityResultRegistry activityResultRegistry = requireActivity().getActivityResultRegistry();
        Function1<r2, Unit> handler = getResultHandler();
        activityResultObserver = new ActivityResultObserver(activityResultRegistry, handler);
        getLifecycle().addObserver(getActivityResultObserver());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onDestroy() {
        // Pairs with the addObserver call in onCreate.
        getLifecycle().removeObserver(getActivityResultObserver());
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The view can be destroyed while the fragment lives on, so the presenter is detached here
        // rather than in onDestroy.
        getPresenter().detach();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hook for subclasses, called only after the view hierarchy is in place.
        onContentReady();
    }

    @Override
    public void showError(String error) {
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        // requireContext throws when the fragment has no context, unlike the retry dialogs, which
        // skip silently.
        Context context = requireContext();
        DialogHelper.showDialog(dialogHelper, context, error, null, null, null, null, null, null, null, false, 1020);
    }

    @Override
    public void showError(int errorResId) {
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        Context context = requireContext();
        DialogHelper.showDialog(dialogHelper, context, UiExtensions.getStringRes(this, errorResId),
                null, null, null, null, null, null, null, false, 1020);
    }

    @Override
    public void showRetryDialog(String error, Function0<Unit> action) {
        Context context = getContext();
        if (context != null) {
            DialogHelper.showDialog(DialogHelper.INSTANCE, context, error, null,
                    UiExtensions.getStringRes(this, R.string.core_common_retry),
                    UiExtensions.getStringRes(this, R.string.core_common_exit),
                    action, () -> {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                        return Unit.INSTANCE;
                    }, null, null, false, 900);
        }
    }

    @Override
    public void showCancelReasons(long orderId, ArrayList<OrderCancelReason> cancelReasons, Performance performance) {
    }

    public abstract int getLayoutResId();

    public abstract P getPresenter();

    public void onContentReady() {}

    @Override
    public void hideLoading() {}
}

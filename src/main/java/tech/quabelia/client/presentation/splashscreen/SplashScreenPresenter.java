/*
 * Decides where the app goes after the splash screen. The constructor injects its dependencies,
 * configures the Freshchat SDK and builds a one-page tutorial. startSplashDelay arms a timer, and
 * when it fires, proceedNext routes in order: first the tutorial if it is unviewed, then login if
 * the user is unauthorized, otherwise a user load. onUserLoaded then picks registration or the
 * main screen. Pause and resume stop and restart a pending timer. Error retries, an unauthorized
 * network event and a failed registration all loop back into proceedNext.
 */
package tech.quabelia.client.presentation.splashscreen;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatNotificationConfig;
import com.sits.TaxiMoldova.R;

import javax.inject.Inject;

import tech.quabelia.core.helpers.FreshchatHelper;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.shared.core.ApiError;
import tech.quabelia.shared.core.BuildConfigHelper;
import tech.quabelia.shared.entity.auth.User;
import tech.quabelia.shared.eventBus.Event;
import tech.quabelia.shared.eventBus.NetworkEvent;

import unnamed.ApiCallAction;
import unnamed.AndroidUtils;
import unnamed.AppInjector;
import unnamed.AuthEvent;
import unnamed.AuthStatus;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.SplashPresenter;
import unnamed.SplashTimer;
import unnamed.SplashView;
import unnamed.StringsKt;
import unnamed.TutorialAction;
import unnamed.TutorialData;
import unnamed.TutorialPage;
import unnamed.Unit;
import unnamed.UserListener;
import unnamed.UserManager;

public final class SplashScreenPresenter extends BasePresenter<SplashView> implements SplashPresenter, UserListener {

    @Inject
    public UserManager userManager;

    @Inject
    public FreshchatHelper freshchatHelper;

    @NonNull
    @Override
    public Function1<Event, Unit> getNetworkEventListener() {
        return networkEventListener;
    }

    @NonNull
    @Override
    public Function1<Event, Unit> getAuthEventListener() {
        return authEventListener;
    }

    public SplashTimer splashTimer;

    private boolean splashPending;

    public long delayMillis;

    public final TutorialData tutorialData;

    public SplashScreenPresenter() {
        // Injection has to run first, because freshchatHelper is dereferenced a few lines below
        // and would still be null otherwise.
        AppInjector.component.inject(this);

        String launchOnFinish = SplashScreenActivity.class.getName();
        BuildConfigHelper buildConfigHelper = BuildConfigHelper.INSTANCE;
        FreshchatConfig freshchatConfig = new FreshchatConfig(buildConfigHelper.getFreshchatAppId(),
                buildConfigHelper.getFreshchatAppKey());
        freshchatConfig.setDomain(buildConfigHelper.getFreshchatAppDomain());
        freshchatConfig.setCameraCaptureEnabled(true);
        freshchatConfig.setGallerySelectionEnabled(true);
        freshchatConfig.setResponseExpectationEnabled(true);
        freshchatHelper.freshchat.init(freshchatConfig);
        FreshchatNotificationConfig notificationConfig = new FreshchatNotificationConfig();
        notificationConfig.setNotificationSoundEnabled(true);
        notificationConfig.setSmallIcon(2131165851);
        // Tapping a chat notification relaunches this splash activity by class name, so the app
        // re-enters through the same routing.
        notificationConfig.launchActivityOnFinish(launchOnFinish);
        freshchatHelper.freshchat.setNotificationConfig(notificationConfig);
        // startSplashDelay reads delayMillis on every start, including restarts from onResume.
        delayMillis = 1000;
        tutorialData = new TutorialData();
        TutorialPage.Builder builder = new TutorialPage.Builder();
        builder.title = R.string.clientapp_splash_tutorial_page1_title;
        builder.subtitle = R.string.clientapp_splash_tutorial_page1_subtitle;
        builder.action = R.string.clientapp_splash_tutorial_page1_action;
        builder.image = R.drawable.tutorial_page1_image;
        builder.tutorialAction = TutorialAction.ENALBE_LOCATION;
        // Only this single page exists, so isTutorialViewed checks just this page's action name.
        tutorialData.pages.add(new TutorialPage(builder, null));
    }

    @Override
    public void onPause() {
        // splashPending stays true after this dispose, so onResume restarts the full delay. For
        // example, pausing 600 ms into the 1000 ms delay means a fresh 1000 ms wait after resume.
        if (splashTimer != null && splashTimer.subscription != null) {
            splashTimer.subscription.dispose();
        }
    }

    @Override
    public void onResume() {
        if (splashPending) {
            startSplashDelay();
        }
    }

    @Override
    public void onUserLoadError(ApiError error, ApiCallAction action) {
        AndroidUtils.handleUserLoadError(this, error, action);
    }

    @Override
    public void onUserChanged(User user) {
    }

    @Override
    public void onUserError(ApiError error) {
        AndroidUtils.handleUserError(this, error);
    }

    @Override
    public void onUserUpdated(User user) {
        AndroidUtils.handleUserUpdated(this, user);
    }

    @Override
    public void startSplashDelay() {
        // Disposing any earlier timer keeps two timers from both firing proceedNext.
        if (splashTimer != null && splashTimer.subscription != null) {
            splashTimer.subscription.dispose();
        }
        // the trailing 1 leaves the first constructor argument at its default
        splashTimer = new SplashTimer(null, () -> {
            // The flag is cleared before routing so that a later onResume does not start the delay
            // again.
            splashPending = false;
            if (view != null) {
                view.showLoading();
            }
            proceedNext();
            return Unit.INSTANCE;
        }, 1);
        // The flag is set before start so that a pause right after this point still causes a
        // restart on resume.
        splashPending = true;
        splashTimer.start(delayMillis);
    }

    @Override
    public void handleError(@NonNull ApiError error, @NonNull ApiCallAction action) {
        // A retry re-runs the whole routing decision rather than only the failed call.
        Function0<Unit> retry = () -> {
            proceedNext();
            return Unit.INSTANCE;
        };
        Object message = getErrorMessage(error);
        // An Integer message is shown as a string resource and a String as plain text. Any other
        // type shows nothing.
        if (message instanceof Integer) {
            if (view != null) view.showErrorResource(((Number) message).intValue(), retry);
        } else if (message instanceof String) {
            if (view != null) view.showErrorText((String) message, retry);
        }
    }

    public final Function1<Event, Unit> networkEventListener = it -> {
        // Other network events are ignored.
        if (it instanceof NetworkEvent.Unauthorized) {
            onSplashTimeout();
        }
        return Unit.INSTANCE;
    };

    public final Function1<Event, Unit> authEventListener = event -> {
        // A Success event opens the main screen and a Failure event closes the splash. Other auth
        // events are ignored.
        if (event instanceof AuthEvent.Success) {
            if (view != null) view.openMainScreen();
        } else if (event instanceof AuthEvent.Failure) {
            if (view != null) view.closeScreen();
        }
        return Unit.INSTANCE;
    };

    public final UserManager getUserManager() {
        return userManager;
    }

    @Override
    public void onUserLoaded(@Nullable User result) {
        // The listener is removed before navigating, so each load gives at most one navigation.
        // proceedNext adds it again before the next load.
        getUserManager().removeListener(this);
        if (result != null) {
            // A null or blank first or last name means the profile is incomplete, so registration
            // opens and its result feeds back through registerLauncher. A null result navigates
            // nowhere.
            if (result.getFirstName() == null || StringsKt.isBlank(result.getFirstName()) ||
                    result.getLastName() == null || StringsKt.isBlank(result.getLastName())) {
                if (view != null) view.openRegister();
            } else {
                if (view != null) view.openMainScreen();
            }
        }
    }

    @Override
    public void onSplashTimeout() {
        // The stored session is cleared before routing again, so the auth check in proceedNext
        // runs against the cleared session.
        session.clear();
        proceedNext();
    }

    @Override
    public void proceedNext() {
        // With no view attached, the tutorial check is skipped and the auth branch runs. Its view
        // calls are guarded, so only the user load can still happen.
        if (view != null && !view.isTutorialViewed(tutorialData)) {
            view.openTutorial(tutorialData);
        } else {
            AuthStatus authStatus = getUserManager().getAuthStatus();
            // The user counts as authorized only when the current state is in the status's
            // authorizedStates.
            if (!authStatus.authorizedStates.contains(authStatus.state)) {
                if (view != null) view.openLogin();
            } else {
                UserManager userManager = getUserManager();
                // The listener is registered before loadUser so that the onUserLoaded callback is
                // not missed.
                userManager.addListener(this);
                getUserManager().loadUser(true);
            }
        }
    }

}

/*
 * Splash screen that leaves every routing decision to its presenter and only carries out the
 * navigation it asks for. onCreate attaches the presenter and starts the splash delay. The
 * presenter then calls back into openTutorial, openLogin, openRegister, openMainScreen or
 * closeScreen. Results from the registration and tutorial screens come back through two result
 * launchers, which hand control back to the presenter. Whether the tutorial was already seen is
 * read from a string set kept in this app's private shared preferences.
 */
package tech.quabelia.client.presentation.splashscreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.sits.TaxiMoldova.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tech.quabelia.auth.loginActivity.LoginActivity;
import tech.quabelia.auth.registerActivity.RegisterActivity;
import tech.quabelia.client.presentation.mainscreen.MainScreenActivity;
import tech.quabelia.core.mvp.BaseActivityView;
import tech.quabelia.tutorial.tutorialActivity.TutorialActivity;

import unnamed.ActivityLauncher;
import unnamed.AndroidUtils;
import unnamed.MvpPresenter;
import unnamed.SplashPresenter;
import unnamed.SplashView;
import unnamed.TutorialData;
import unnamed.TutorialPage;
import unnamed.Unit;
import unnamed.ViewIds;

public final class SplashScreenActivity extends BaseActivityView implements SplashView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    public SplashPresenter presenter = new SplashScreenPresenter();

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }

    /**
     * A RESULT_OK from registration re-runs proceedNext, which reloads the user. Any other result,
     * such as backing out, goes through onSplashTimeout, which clears the session before routing
     * again.
     */
    public final ActivityLauncher<Intent> registerLauncher = AndroidUtils.registerForActivityResult
            (SplashScreenActivity.this, activityResult -> {
                if (activityResult.getResultCode() == RESULT_OK) {
                    presenter.proceedNext();
                } else {
                    presenter.onSplashTimeout();
                }
                return Unit.INSTANCE;
            });

    /**
     * The tutorial's result code is ignored, and routing always starts again. If the stored set
     * was not updated, proceedNext finds the tutorial unviewed and opens it again.
     */
    public final ActivityLauncher<Intent> tutorialLauncher = AndroidUtils.registerForActivityResult
            (SplashScreenActivity.this, activityResult -> {
                presenter.proceedNext();
                return Unit.INSTANCE;
            });


    @Override
    public void openLogin() {
        // Unlike openMainScreen, the splash is not finished here, so it stays below the login
        // screen in the back stack.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void openRegister() {
        registerLauncher.launch(new Intent(this, RegisterActivity.class), null);
    }

    @Override
    public void openMainScreen() {
        startActivity(new Intent(this, MainScreenActivity.class));
        // Finishing here keeps Back on the main screen from returning to the splash.
        finish();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void openTutorial(TutorialData tutorialData) {
        Intent intent = new Intent(this, TutorialActivity.class);
        intent.putExtra("tutorialData", tutorialData);
        tutorialLauncher.launch(intent, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attach must come before startSplashDelay so that the timer callback finds a view to
        // call.
        presenter.attach(this, getLifecycle());
        presenter.startSplashDelay();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        ProgressBar loading = findViewById(ViewIds.loading);
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isTutorialViewed(TutorialData tutorialData) {
        // The tutorial counts as viewed only if the stored set holds the enum name of every page's
        // tutorialAction. With one page, the set must contain that action's name. With no stored
        // set, the empty default makes this false, unless the tutorial has no pages, in which case
        // containsAll of an empty list is true.
        List<String> tutorialActions = new ArrayList<>(tutorialData.pages.size());
        for (TutorialPage tutorialPage : tutorialData.pages) {
            tutorialActions.add(tutorialPage.tutorialAction.name());
        }
        Set<String> viewedScreens = getSharedPreferences(getPackageName() + ".tutorial.prefs", MODE_PRIVATE)
                .getStringSet("viewedScreens", new HashSet<>());
        assert viewedScreens != null;
        return viewedScreens.containsAll(tutorialActions);
    }
}

/*
 * Drives the client settings screen from UserManager data. bindView attaches the view, registers
 * the presenter as a UserListener and records the screen. User callbacks then switch the view
 * between loading, content and error and fill in each setting. Share location is saved as a server
 * update request, and a failed update returns the switch to the stored user value. Consent mode is
 * kept only through ConsentModeHelper. unbindView undoes the registration.
 */
package tech.quabelia.core.app.modules.client.settings.settings;

import java.util.Locale;

import com.yariksoffice.lingver.Lingver;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.entities.Language;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapScreen;
import tech.quabelia.core.app.components.helpers.consentMode.ConsentModeHelper;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.managers.metadata.RetryViewAction;
import tech.quabelia.core.managers.user.UserListener;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.app.request.UpdateUserSettingsRequest;
import tech.quabelia.core.network.entity.auth.User;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SettingsClientPresenter extends BasePresenter<SettingsClientContract.View> implements SettingsClientContract.Presenter,
    UserListener {
    /**
     * Set by the members injector from the constructor; the getters throw if a field is still
     * unset.
     */
    public UserManager userManager;

    public CleverTapHelper cleverTapHelper;

    public ConsentModeHelper consentModeHelper;

    public SettingsClientPresenter() {
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    /**
     * Maps the current app locale to a subtitle string resource; a language with no case of its
     * own gets the empty-string resource. It returns Unit when a view is bound and null when none
     * is bound, in which case nothing happens.
     */
    private final Unit setLanguageSubtitle() {
        SettingsClientContract.View view = this.getView();
        Unit result;
        if (view != null) {
            String language = Lingver.getInstance().getLocale().getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "Lingver.getInstance().getLocale().language");
            int subtitleRes;
            switch (Language.Companion.fromString(language)) {
            case ROMANIAN:
                subtitleRes = R.string.language_common_romanian;
                break;
            case ENGLISH:
                subtitleRes = R.string.language_common_english;
                break;
            case RUSSIAN:
                subtitleRes = R.string.language_common_russian;
                break;
            case UKRAINIAN:
                subtitleRes = R.string.language_common_russian;
                break;
            default:
                subtitleRes = R.string.core_common_empty_string;
                break;
            }

            view.setLanguageSubtitle(subtitleRes);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Only triggers a refresh; the view is updated through onUserRequestStarted and
     * onUserRequestFinished, which needs the listener bound in bindView.
     */
    public void fetchSettings() {
        this.getUserManager().refresh();
    }

    public final CleverTapHelper getCleverTapHelper() {
        CleverTapHelper cleverTapHelper = this.cleverTapHelper;
        if (cleverTapHelper != null) {
            return cleverTapHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cleverTapHelper");
        return null;
    }

    public final ConsentModeHelper getConsentModeHelper() {
        ConsentModeHelper consentModeHelper = this.consentModeHelper;
        if (consentModeHelper != null) {
            return consentModeHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("consentModeHelper");
        return null;
    }

    public final UserManager getUserManager() {
        UserManager userManager = this.userManager;
        if (userManager != null) {
            return userManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userManager");
        return null;
    }

    public void onError(ApiError error,
                        RetryViewAction action) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(action, "action");
        SettingsClientContract.View view = this.getView();
        if (view != null) {
            view.hideContent();
            view.hideLoading();
            view.showError(error);
        }

    }

    public void onLoginError(ApiError error) {
        UserListener.DefaultImpls.onLoginError(this, error);
    }

    public void onLoginSuccess() {
        UserListener.DefaultImpls.onLoginSuccess(this);
    }

    public void onRoleSwitchError(ApiError error) {
        UserListener.DefaultImpls.onRoleSwitchError(this, error);
    }

    public void onRoleSwitchSuccess() {
        UserListener.DefaultImpls.onRoleSwitchSuccess(this);
    }

    /**
     * Shows the error, then resets the switch to the stored user's shareLiveLocation, or false
     * when there is no user. Example: the user turns sharing on, the request fails, and the stored
     * value is false, so the switch goes back off.
     */
    public void onUpdateRequestError(ApiError error,
                                     RetryViewAction action) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(action, "action");
        this.getShowError().invoke(error);
        SettingsClientContract.View view = this.getView();
        if (view != null) {
            User user = this.getUserManager().getUser();
            view.resetShareLocation(user != null ? user.getShareLiveLocation() : false);
        }

    }

    public void onUpdateRequestFinished(User user) {
        UserListener.DefaultImpls.onUpdateRequestFinished(this, user);
    }

    public void onUpdateRequestStarted() {
        UserListener.DefaultImpls.onUpdateRequestStarted(this);
    }

    /**
     * With a null user, loading is hidden and content is shown with no values filled in.
     */
    public void onUserRequestFinished(User user) {
        SettingsClientContract.View view = this.getView();
        if (view != null) {
            view.hideLoading();
            if (user != null) {
                view.setWishes(user.getWishes());
                view.setShareLocation(user.getShareLiveLocation());
                view.setPromoNotifications(user.getClientPromoNotifications());
                view.setOtherNotifications(user.getClientAccountNotifications());
                this.setLanguageSubtitle();
                // Consent mode comes from the local helper, not from the user record.
                view.setConsentMode(this.getConsentModeHelper().isEnabled());
            }

            view.showContent();
        }

    }

    public void onUserRequestStarted() {
        SettingsClientContract.View view = this.getView();
        if (view != null) {
            view.showLoading();
        }

    }

    public void saveConsentMode(boolean enable) {
        // Saved only through the helper; no server request is made.
        this.getConsentModeHelper().setEnabled(enable);
    }

    /**
     * Sends an update with only shareLiveLocation set and the other eleven fields null; the
     * outcome arrives through the onUpdateRequest callbacks.
     */
    public void saveShareLocation(boolean share) {
        UpdateUserSettingsRequest request = new UpdateUserSettingsRequest(
            null, null, null, null,
            null, null,
            null, null,
            null, null, null);
        request.setShareLiveLocation(share);
        this.getUserManager().updateUserSettings(request);
    }

    public final void setCleverTapHelper(CleverTapHelper cleverTapHelper) {
        Intrinsics.checkNotNullParameter(cleverTapHelper, "<set-?>");
        this.cleverTapHelper = cleverTapHelper;
    }

    public final void setConsentModeHelper(
        ConsentModeHelper consentModeHelper) {
        Intrinsics.checkNotNullParameter(consentModeHelper, "<set-?>");
        this.consentModeHelper = consentModeHelper;
    }

    public final void setUserManager(UserManager userManager) {
        Intrinsics.checkNotNullParameter(userManager, "<set-?>");
        this.userManager = userManager;
    }

    public void unbindView() {
        // Unregisters from UserManager before the base class detaches the view; the callbacks also
        // null-check getView().
        this.getUserManager().unbindListener(this);
        super.unbindView();
    }

    /**
     * The super call comes first so the view is bound before any listener callback runs, and every
     * bind records a settings screen view.
     */
    public void bindView(SettingsClientContract.View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.bindView(view);
        this.getUserManager().bindListener(this);
        this.getCleverTapHelper().recordScreen(CleverTapScreen.SETTINGS);
    }
}

/*
 * Fills MainDriverPresenter's fourteen dependency fields for Dagger's MembersInjector. The
 * constructor, or create, stores one Provider per dependency. injectMembers then obtains a value
 * from each Provider and writes it through a static injectX setter. The setters assign the
 * presenter's fields directly, so those fields must stay visible from this package and keep these
 * names and types. The constructor's parameter positions are the contract with callers: provider
 * goes to userManager, provider2 to webSocketService, and so on through provider14 to
 * branchHelper.
 */
package tech.quabelia.core.app.modules.driver.main;

import dagger.MembersInjector;

import tech.quabelia.core.app.components.helpers.BranchHelper;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.helpers.consentMode.ConsentModeHelper;
import tech.quabelia.core.app.components.reporting.ReportingHelper;
import tech.quabelia.core.app.components.util.BackgroundDetector;
import tech.quabelia.core.app.modules.common.feedback.manager.AppFeedbackManager;
import tech.quabelia.core.app.modules.driver.ordermanagement.popups.PopupManager;
import tech.quabelia.core.db.logger.Logger;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.managers.update.UpdateManager;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.appService.AppServiceManager;
import tech.quabelia.core.network.webSocketService.WebSocketService;

import javax.inject.Provider;

public final class MainDriverPresenter_MembersInjector implements MembersInjector<MainDriverPresenter> {
    /**
     * All fourteen fields share the type Provider, so the compiler cannot catch a provider stored in
     * the wrong field.
     */
    private final Provider appFeedbackManagerProvider;
    private final Provider appServiceProvider;
    private final Provider backgroundDetectorProvider;
    private final Provider branchHelperProvider;
    private final Provider cleverTapHelperProvider;
    private final Provider consentModeHelperProvider;
    private final Provider loggerProvider;
    private final Provider metadataManagerProvider;
    private final Provider popupManagerProvider;
    private final Provider reportingHelperProvider;
    private final Provider sessionManagerProvider;
    private final Provider updateManagerProvider;
    private final Provider userManagerProvider;
    private final Provider webSocketServiceProvider;

    @Override
    public void injectMembers(MainDriverPresenter mainDriverPresenter) {
        // Runs in constructor-parameter order, userManager first and branchHelper last. Since each
        // setter only writes a field, the order matters only if some Provider's get() has side
        // effects.
        injectUserManager(mainDriverPresenter, (UserManager) this.userManagerProvider.get());
        injectWebSocketService(mainDriverPresenter, (WebSocketService) this.webSocketServiceProvider.get());
        injectAppService(mainDriverPresenter, (AppServiceManager) this.appServiceProvider.get());
        injectPopupManager(mainDriverPresenter, (PopupManager) this.popupManagerProvider.get());
        injectSessionManager(mainDriverPresenter, (SessionManager) this.sessionManagerProvider.get());
        injectLogger(mainDriverPresenter, (Logger) this.loggerProvider.get());
        injectUpdateManager(mainDriverPresenter, (UpdateManager) this.updateManagerProvider.get());
        injectBackgroundDetector(mainDriverPresenter, (BackgroundDetector) this.backgroundDetectorProvider.get());
        injectCleverTapHelper(mainDriverPresenter, (CleverTapHelper) this.cleverTapHelperProvider.get());
        injectMetadataManager(mainDriverPresenter, (MetadataManager) this.metadataManagerProvider.get());
        injectConsentModeHelper(mainDriverPresenter, (ConsentModeHelper) this.consentModeHelperProvider.get());
        injectAppFeedbackManager(mainDriverPresenter, (AppFeedbackManager) this.appFeedbackManagerProvider.get());
        injectReportingHelper(mainDriverPresenter, (ReportingHelper) this.reportingHelperProvider.get());
        injectBranchHelper(mainDriverPresenter, (BranchHelper) this.branchHelperProvider.get());
    }

    /**
     * Position, not name, decides the field: provider3 goes to appServiceProvider and provider12
     * to appFeedbackManagerProvider. This order differs from the alphabetical field order above,
     * so swapping two arguments still compiles but injects the wrong object.
     */
    public MainDriverPresenter_MembersInjector(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14) {
        this.userManagerProvider = provider;
        this.webSocketServiceProvider = provider2;
        this.appServiceProvider = provider3;
        this.popupManagerProvider = provider4;
        this.sessionManagerProvider = provider5;
        this.loggerProvider = provider6;
        this.updateManagerProvider = provider7;
        this.backgroundDetectorProvider = provider8;
        this.cleverTapHelperProvider = provider9;
        this.metadataManagerProvider = provider10;
        this.consentModeHelperProvider = provider11;
        this.appFeedbackManagerProvider = provider12;
        this.reportingHelperProvider = provider13;
        this.branchHelperProvider = provider14;
    }

    /**
     * Forwards all fourteen providers to the constructor in the same positions, so callers of
     * create must keep that order too.
     */
    public static MembersInjector<MainDriverPresenter> create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14) {
        return new MainDriverPresenter_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14);
    }

    /**
     * Each static setter works on its own as well, setting one field without touching the others
     * or any Provider.
     */
    public static void injectUserManager(MainDriverPresenter mainDriverPresenter, UserManager userManager) {
        mainDriverPresenter.userManager = userManager;
    }

    public static void injectWebSocketService(MainDriverPresenter mainDriverPresenter, WebSocketService webSocketService) {
        mainDriverPresenter.webSocketService = webSocketService;
    }

    /**
     * The setter follows the field name appService, not the type name AppServiceManager.
     */
    public static void injectAppService(MainDriverPresenter mainDriverPresenter, AppServiceManager appServiceManager) {
        mainDriverPresenter.appService = appServiceManager;
    }

    public static void injectPopupManager(MainDriverPresenter mainDriverPresenter, PopupManager popupManager) {
        mainDriverPresenter.popupManager = popupManager;
    }

    public static void injectSessionManager(MainDriverPresenter mainDriverPresenter, SessionManager sessionManager) {
        mainDriverPresenter.sessionManager = sessionManager;
    }

    public static void injectLogger(MainDriverPresenter mainDriverPresenter, Logger logger) {
        mainDriverPresenter.logger = logger;
    }

    public static void injectUpdateManager(MainDriverPresenter mainDriverPresenter, UpdateManager updateManager) {
        mainDriverPresenter.updateManager = updateManager;
    }

    public static void injectBackgroundDetector(MainDriverPresenter mainDriverPresenter, BackgroundDetector backgroundDetector) {
        mainDriverPresenter.backgroundDetector = backgroundDetector;
    }

    public static void injectCleverTapHelper(MainDriverPresenter mainDriverPresenter, CleverTapHelper cleverTapHelper) {
        mainDriverPresenter.cleverTapHelper = cleverTapHelper;
    }

    public static void injectMetadataManager(MainDriverPresenter mainDriverPresenter, MetadataManager metadataManager) {
        mainDriverPresenter.metadataManager = metadataManager;
    }

    public static void injectConsentModeHelper(MainDriverPresenter mainDriverPresenter, ConsentModeHelper consentModeHelper) {
        mainDriverPresenter.consentModeHelper = consentModeHelper;
    }

    public static void injectAppFeedbackManager(MainDriverPresenter mainDriverPresenter, AppFeedbackManager appFeedbackManager) {
        mainDriverPresenter.appFeedbackManager = appFeedbackManager;
    }

    public static void injectReportingHelper(MainDriverPresenter mainDriverPresenter, ReportingHelper reportingHelper) {
        mainDriverPresenter.reportingHelper = reportingHelper;
    }

    /**
     * Like every setter here it overwrites whatever the field held, so calling injectMembers twice
     * replaces each dependency with a fresh get() result.
     */
    public static void injectBranchHelper(MainDriverPresenter mainDriverPresenter, BranchHelper branchHelper) {
        mainDriverPresenter.branchHelper = branchHelper;
    }
}

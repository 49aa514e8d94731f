/*
 * A Dagger members injector for ReviewServiceHelper. It keeps one Provider per collaborator, and
 * injectMembers takes a value from each provider and writes it into the helper's public fields
 * through the static inject methods.
 */
package tech.quabelia.core.app.modules.client.service;

import tech.quabelia.core.app.components.reporting.ReportingHelper;
import tech.quabelia.core.app.modules.common.feedback.manager.AppFeedbackManager;
import tech.quabelia.core.network.webSocketService.WebSocketService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReviewServiceHelper_MembersInjector implements MembersInjector<ReviewServiceHelper> {

    private final Provider<WebSocketService> webSocketServiceProvider;
    private final Provider<ReportingHelper> reportingHelperProvider;
    private final Provider<AppFeedbackManager> appFeedbackManagerProvider;

    /**
     * Parameters follow the field declaration order: websocket service, reporting helper, feedback
     * manager; create takes the same order.
     */
    public ReviewServiceHelper_MembersInjector(Provider<WebSocketService> webSocketServiceProvider, Provider<ReportingHelper> reportingHelperProvider, Provider<AppFeedbackManager> appFeedbackManagerProvider) {
        this.webSocketServiceProvider = webSocketServiceProvider;
        this.reportingHelperProvider = reportingHelperProvider;
        this.appFeedbackManagerProvider = appFeedbackManagerProvider;
    }

    public static MembersInjector<ReviewServiceHelper> create(Provider<WebSocketService> webSocketServiceProvider, Provider<ReportingHelper> reportingHelperProvider, Provider<AppFeedbackManager> appFeedbackManagerProvider) {
        return new ReviewServiceHelper_MembersInjector(webSocketServiceProvider, reportingHelperProvider, appFeedbackManagerProvider);
    }

    /**
     * Assigns the field directly with no null check, unlike the helper's setter; a null value
     * stays until the helper's getter throws on it.
     */
    public static void injectAppFeedbackManager(ReviewServiceHelper instance, AppFeedbackManager appFeedbackManager) {
        instance.appFeedbackManager = appFeedbackManager;
    }

    public static void injectReportingHelper(ReviewServiceHelper instance, ReportingHelper reportingHelper) {
        instance.reportingHelper = reportingHelper;
    }

    public static void injectWebSocketService(ReviewServiceHelper instance, WebSocketService webSocketService) {
        instance.webSocketService = webSocketService;
    }

    /**
     * Calls get() on each provider once per injected instance, in this order.
     */
    @Override
    public void injectMembers(ReviewServiceHelper instance) {
        injectWebSocketService(instance, webSocketServiceProvider.get());
        injectReportingHelper(instance, reportingHelperProvider.get());
        injectAppFeedbackManager(instance, appFeedbackManagerProvider.get());
    }
}

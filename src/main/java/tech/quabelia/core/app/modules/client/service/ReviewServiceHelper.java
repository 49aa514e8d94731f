/*
 * Handles the rating exchange over the websocket. processCommand sends an accept or deny message
 * for an order review, and processMessage turns rating events into ReviewEvent or ErrorEvent posts
 * on the event bus. The constructor fills the three public collaborator fields through
 * DependencyInjection, and the getters throw while a field is still null.
 */
package tech.quabelia.core.app.modules.client.service;

import tech.quabelia.core.app.components.reporting.ReportingHelper;
import tech.quabelia.core.app.modules.common.feedback.manager.AppFeedbackManager;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.eventBus.ErrorEvent;
import tech.quabelia.core.eventBus.ReviewCommand;
import tech.quabelia.core.eventBus.ReviewEvent;
import tech.quabelia.core.network.entity.ws.client.ReviewAcceptWsEvent;
import tech.quabelia.core.network.entity.ws.client.ReviewDenyWsEvent;
import tech.quabelia.core.network.entity.ws.client.ReviewDriverAccept;
import tech.quabelia.core.network.entity.ws.client.ReviewOrder;
import tech.quabelia.core.network.entity.ws.client.WsError;
import tech.quabelia.core.network.entity.ws.client.WsEvent;
import tech.quabelia.core.network.eventBus.BaseEventKt;
import tech.quabelia.core.network.eventBus.Command;
import tech.quabelia.core.network.webSocketService.WebSocketService;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewServiceHelper {
    /**
     * Public so that injection can write these fields directly; read them through the getters,
     * which reject null.
     */
    public WebSocketService webSocketService;
    public ReportingHelper reportingHelper;
    public AppFeedbackManager appFeedbackManager;

    public ReviewServiceHelper() {
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    /**
     * Keeps the failing event next to the parsed error, so subscribers can tell an accept failure
     * from a deny failure.
     */
    private final void onError(WsEvent wsEvent, String message) {
        BaseEventKt.post(new ErrorEvent.Review(wsEvent, WsError.Companion.get(message)));
    }

    /**
     * Parses the message into a ReviewOrder and only announces the request; nothing is stored.
     */
    private final void requestRating(String message) {
        BaseEventKt.post(new ReviewEvent.Request(ReviewOrder.Companion.get(message)));
    }

    /**
     * The rating is reported before Accepted is posted; the success message body is not read.
     */
    private final void reviewAccepted() {
        getReportingHelper().reportNewRatingEvent();
        BaseEventKt.post(ReviewEvent.Accepted.INSTANCE);
    }

    private final void reviewDenied() {
        BaseEventKt.post(ReviewEvent.Denied.INSTANCE);
    }

    /**
     * Returns whether the send succeeded, but processCommand discards this value.
     */
    private final boolean sendOrderReviewAccept(ReviewDriverAccept reviewDriverAccept) {
        return getWebSocketService().send(ReviewAcceptWsEvent.Companion.serialize(reviewDriverAccept));
    }

    private final boolean sendOrderReviewDeny(long orderId) {
        return getWebSocketService().send(ReviewDenyWsEvent.Companion.serialize(orderId));
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is null; the throw null after it
     * is never reached. The other getters follow the same pattern.
     */
    public final AppFeedbackManager getAppFeedbackManager() {
        AppFeedbackManager appFeedbackManager = this.appFeedbackManager;
        if (appFeedbackManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFeedbackManager");
            throw null;
        }

        return appFeedbackManager;
    }

    public final ReportingHelper getReportingHelper() {
        ReportingHelper reportingHelper = this.reportingHelper;
        if (reportingHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reportingHelper");
            throw null;
        }

        return reportingHelper;
    }

    public final WebSocketService getWebSocketService() {
        WebSocketService webSocketService = this.webSocketService;
        if (webSocketService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webSocketService");
            throw null;
        }

        return webSocketService;
    }

    /**
     * Other command types are ignored. The boolean from send is dropped, so a failed send produces
     * no event here.
     */
    public final void processCommand(Command command) {
        Intrinsics.checkNotNullParameter(command, "command");
        if (command instanceof ReviewCommand.Accept) {
            sendOrderReviewAccept(((ReviewCommand.Accept) command).getReviewDriverAccept());
        } else if (command instanceof ReviewCommand.Deny) {
            sendOrderReviewDeny(((ReviewCommand.Deny) command).getOrderId());
        }
    }

    /**
     * Only the five rating events are handled, and any other event is ignored.
     */
    public final void processMessage(WsEvent wsEvent, String message) {
        Intrinsics.checkNotNullParameter(wsEvent, "wsEvent");
        Intrinsics.checkNotNullParameter(message, "message");
        switch (wsEvent) {
            case ORDER_RATING_REQUEST:
                requestRating(message);
                break;
            case ORDER_RATING_DENY_SUCCESS:
                reviewDenied();
                break;
            case ORDER_RATING_ACCEPT_SUCCESS:
                reviewAccepted();
                break;
            // Both error cases post the same ErrorEvent.Review and differ only in the wsEvent they
            // carry.
            case ORDER_RATING_ACCEPT_ERROR:
                onError(wsEvent, message);
                break;
            case ORDER_RATING_DENY_ERROR:
                onError(wsEvent, message);
                break;
            default:
                break;
        }
    }

    public final void setAppFeedbackManager(AppFeedbackManager appFeedbackManager) {
        Intrinsics.checkNotNullParameter(appFeedbackManager, "<set-?>");
        this.appFeedbackManager = appFeedbackManager;
    }

    public final void setReportingHelper(ReportingHelper reportingHelper) {
        Intrinsics.checkNotNullParameter(reportingHelper, "<set-?>");
        this.reportingHelper = reportingHelper;
    }

    public final void setWebSocketService(WebSocketService webSocketService) {
        Intrinsics.checkNotNullParameter(webSocketService, "<set-?>");
        this.webSocketService = webSocketService;
    }
}

/*
 * Builds the ongoing notification the client service shows while an order is active. The
 * constructor prepares one PendingIntent that reopens MainClientActivity. updateNotification maps
 * an order status to a text resource, and when there is one, createNotification registers the
 * channel and builds a minimum-priority ongoing notification with that text. Statuses without text
 * get null back, which the caller treats as no notification.
 */
package tech.quabelia.core.app.modules.client.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.app.modules.client.main.MainClientActivity;
import tech.quabelia.core.network.entity.ws.client.OrderStatus;

public final class NotificationsHelper {
    private final Context context;
    /**
     * Made once in the constructor and shared by every notification, so tapping any of them brings
     * back the same activity.
     */
    private final PendingIntent launchIntent;
    /**
     * Shared by the channel and every notification built here; on API 26 and later a notification
     * only shows if its channel id matches a registered channel.
     */
    private final String notificationChannelId;

    @NonNull
    public static final Companion Companion = new Companion();
    /**
     * Also used as the PendingIntent request code, and matches the id ClientService passes to
     * startForeground.
     */
    public static final int NOTIFICATION_ID = 1001;

    public NotificationsHelper(@NonNull Context context) {
        super();
        this.context = context;
        this.notificationChannelId = "client_service";
        Intent intent = new Intent(context, MainClientActivity.class);
        // SINGLE_TOP with CLEAR_TOP brings an existing MainClientActivity to the front and closes
        // the activities above it instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent, and FLAG_IMMUTABLE
        // stops the sender from filling in the intent.
        this.launchIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private final Notification createNotification(@StringRes int message) {
        // The channel is registered again on every build; registering an existing channel id again
        // does not create a duplicate.
        this.createNotificationChannel();

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.context, this.notificationChannelId)
            .setOngoing(true);

        notificationBuilder.setSmallIcon(R.drawable.ic_stat_onesignal_default);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), 
            R.drawable.ic_onesignal_large_icon_default));
        notificationBuilder.setContentTitle(ContextExtensionsKt.string(this.context, R.string.client_app_notification_title));
        notificationBuilder.setContentText(ContextExtensionsKt.string(this.context, message));
        notificationBuilder.setContentIntent(this.launchIntent);
        // Minimum priority and the service category matter on versions before channels; on API 26
        // and later the channel's importance decides instead.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_SERVICE);

        return notificationBuilder.build();
    }

    private final void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= 26) {
            final String channelName = ContextExtensionsKt.string(this.context, R.string.app_name);
            final NotificationChannel notificationChannel = new NotificationChannel(
                this.notificationChannelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            // Importance is lowered to NONE before the channel is registered, so the channel is
            // created with NONE rather than DEFAULT.
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_NONE);
            // PRIVATE hides the notification text on a secure lock screen.
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            final NotificationManager notificationService = ContextExtensionsKt.getNotificationService(this.context);
            notificationService.createNotificationChannel(notificationChannel);
        }
    }

    @Nullable
    public final Notification updateNotification(@NonNull OrderStatus status) {
        @StringRes final int messageId;
        // SEARCHING gives the looking-for-driver text, AT_DESTINATION and COMPLETED share the
        // arrived-at-destination text, and NONE or any status not listed falls to default.
        switch(status) {
            case DRIVER_ON_ROAD:
               messageId = R.string.trip_active_trip_driver_state_otw;
                break;

            case DRIVER_ON_SPOT:
                messageId = R.string.trip_active_trip_driver_state_arrived_pickup;
                break;

            case GOING_TO_DESTINATION:
                messageId = R.string.trip_active_trip_driver_state_going_to_destination;
                break;

            case AT_DESTINATION:
            case COMPLETED:
                messageId = R.string.trip_active_trip_driver_state_arrived_destination;
                break;

            case CREATED:
            case MANUAL_SEARCHING:
            case SEARCHING:
                messageId = R.string.trip_looking_for_driver_title;
                break;

            default:
                // Marks "no text" and is compared only by id, so it is never used as notification
                // content.
                messageId = R.string.core_common_empty_string;
                break;
        }

        // A null result here makes ClientService.startForegroundService skip startForeground
        // entirely.
        return (messageId != R.string.core_common_empty_string) ? this.createNotification(messageId) : null;
    }

    public static final class Companion {
        private Companion() {}
    }
}

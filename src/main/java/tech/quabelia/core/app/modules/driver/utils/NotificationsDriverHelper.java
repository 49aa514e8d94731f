/*
 * Builds the driver app's notifications: an ongoing, low-importance notification that is returned
 * to the caller, and a sound-playing new-order alert that is posted only while the app is in the
 * background. The constructor first has its application context and background detector injected.
 * It then derives from that context the custom sound URI and the PendingIntent that opens
 * MainDriverActivity, and every notification built afterwards shares both. Each public method
 * creates its channel on API 26 and above before building, and both use createNotificationBuilder
 * for icons, category, tap action and defaults.
 */
package tech.quabelia.core.app.modules.driver.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.app.components.util.BackgroundDetector;
import tech.quabelia.core.app.modules.driver.main.MainDriverActivity;
import tech.quabelia.core.dagger.DependencyInjection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.app.NotificationCompat;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsDriverHelper {
    public static final Companion Companion = new Companion(null);
    public static final String NEW_ORDER_NOTIFICATION_CHANNEL = "new_order";
    /**
     * Every new-order alert is posted under this one id, so a new alert replaces one still showing
     * instead of stacking.
     */
    public static final int NEW_ORDER_NOTIFICATION_ID = 101;
    public static final String SERVICE_NOTIFICATION_CHANNEL = "driver_service";
    public static final int SERVICE_NOTIFICATION_ID = 100;

    /**
     * Stays null until injection writes it; reads go through getApplicationContext, which throws
     * while it is unset.
     */
    public Context applicationContext;

    public BackgroundDetector backgroundDetector;
    /**
     * Built once in the constructor and attached as the tap action of both notification types.
     */
    private final PendingIntent launchIntent;
    /**
     * Points at the raw new_order resource; the channel uses it on API 26 and above, and the
     * builder's setSound uses it on older devices.
     */
    private final Uri soundUri;

    /**
     * Holds no members; the public constructor taking a marker only forwards to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * On API 26 and above, registers the high-importance new_order channel with lights, vibration
     * and the custom sound; below that it does nothing, and the builder supplies these. It runs
     * before every alert, and re-creating an existing channel is allowed. Android then keeps the
     * channel's existing sound and importance, so changing them here will not reach devices that
     * already have the channel unless the channel id changes.
     */
    private final void createNewOrderNotificationChannel() {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(NEW_ORDER_NOTIFICATION_CHANNEL, ContextExtensionsKt.string(getApplicationContext(), R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);
            // Sonification content played with notification usage
            channel.setSound(this.soundUri, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            ContextExtensionsKt.getNotificationService(getApplicationContext()).createNotificationChannel(channel);
        }
    }

    /**
     * Applies the settings both notifications share and returns the builder, so the caller can add
     * title, text, priority and its own flags. The large icon is decoded from resources again on
     * every call.
     */
    private final NotificationCompat.Builder createNotificationBuilder(String channelId) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        builder.setSmallIcon(R.drawable.ic_stat_onesignal_default);
        builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_onesignal_large_icon_default));
        // Both notification types get the service category, the new-order alert included.
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        builder.setContentIntent(this.launchIntent);
        // Vibrate and lights defaults, plus show-lights flag
        // 6 is vibrate (2) plus lights (4). setDefaults also adds the show-lights flag and keeps
        // any flags that are already set.
        builder.setDefaults(6);
        return builder;
    }

    /**
     * Low importance lets the ongoing notification show without sound on API 26 and above; older
     * versions rely on the minimum priority the caller sets.
     */
    private final void createServiceNotificationChannel() {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(SERVICE_NOTIFICATION_CHANNEL, ContextExtensionsKt.string(getApplicationContext(), R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            ContextExtensionsKt.getNotificationService(getApplicationContext()).createNotificationChannel(channel);
        }
    }

    /**
     * Builds the notification but does not post it. The channel must exist first, since on API 26
     * and above a notification on an unknown channel is not shown.
     */
    public final Notification createServiceNotification() {
        createServiceNotificationChannel();

        NotificationCompat.Builder notificationBuilder = createNotificationBuilder(SERVICE_NOTIFICATION_CHANNEL);
        // Ongoing event
        notificationBuilder.setOngoing(true);
        notificationBuilder.setContentTitle(ContextExtensionsKt.string(getApplicationContext(), R.string.driver_app_notification_title));
        notificationBuilder.setContentText(ContextExtensionsKt.string(getApplicationContext(), R.string.driver_app_notification_content));
        // The minimum priority keeps the ongoing notification unobtrusive on devices below API 26.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
        Notification notification = notificationBuilder.build();
        // Throws if build returned null; the string only labels the failure.
        Intrinsics.checkNotNullExpressionValue(notification, "notificationBuilder\n    \u2026MIN)\n            .build()");
        return notification;
    }

    /**
     * Throws UninitializedPropertyAccessException until injection has set the field, so nothing
     * here may run before the constructor's inject call.
     */
    public final Context getApplicationContext() {
        Context context = this.applicationContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
        // Never reached, because the call above always throws; it only ends the method for the
        // compiler.
        throw null;
    }

    public final BackgroundDetector getBackgroundDetector() {
        BackgroundDetector backgroundDetector = this.backgroundDetector;
        if (backgroundDetector != null) {
            return backgroundDetector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("backgroundDetector");
        throw null;
    }

    /**
     * Rejects null by throwing, unlike the injector, which writes the field directly.
     */
    public final void setApplicationContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.applicationContext = context;
    }

    public final void setBackgroundDetector(BackgroundDetector backgroundDetector) {
        Intrinsics.checkNotNullParameter(backgroundDetector, "<set-?>");
        this.backgroundDetector = backgroundDetector;
    }

    /**
     * In the foreground nothing happens at all: no channel, no sound, no notification.
     */
    public final void showNewOrderNotification() {
        if (getBackgroundDetector().isInBackground()) {
            createNewOrderNotificationChannel();
            NotificationCompat.Builder notificationBuilder = createNotificationBuilder(NEW_ORDER_NOTIFICATION_CHANNEL);
            // Auto cancel
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentTitle(ContextExtensionsKt.string(getApplicationContext(), R.string.app_name));
            notificationBuilder.setContentText(ContextExtensionsKt.string(getApplicationContext(), R.string.driver_app_notification_new_order_content));
            // The maximum priority makes the alert as prominent as possible on devices below API 26.
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            // Takes effect only below API 26; on newer devices the channel's sound plays instead.
            notificationBuilder.setSound(this.soundUri);
            Notification notification = notificationBuilder.build();
            Intrinsics.checkNotNullExpressionValue(notification, "notificationBuilder\n    \u2026\n                .build()");
            ContextExtensionsKt.getNotificationService(getApplicationContext()).notify(NEW_ORDER_NOTIFICATION_ID, notification);
        }
    }

    /**
     * Injection must come first, because the sound URI and the PendingIntent both read the
     * application context, whose getter throws while it is null.
     */
    public NotificationsDriverHelper() {
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);

        this.soundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.new_order);

        Intent intent = new Intent(getApplicationContext(), MainDriverActivity.class);
        // Single top and clear top
        intent.setFlags(603979776);
        // Update current and immutable
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 100, intent, 201326592);
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "Intent(\n            appl\u2026T\n            )\n        }");
        this.launchIntent = pendingIntent;
    }
}

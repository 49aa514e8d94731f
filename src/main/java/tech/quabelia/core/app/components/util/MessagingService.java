/*
 * Receives Firebase Cloud Messaging pushes and routes each one to CleverTap, then Freshchat, then
 * the default Firebase handling, taking the first that matches. A new push token goes to the base
 * class and then to Freshchat.
 */
package tech.quabelia.core.app.components.util;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;

public final class MessagingService extends FirebaseMessagingService {

    private boolean isCleverTapNotification(@NonNull final RemoteMessage remoteMessage) {
        // The data is copied into a Bundle because CleverTap's getNotificationInfo reads a Bundle.
        // An empty map, or any Throwable during the check, counts as not coming from CleverTap.
        final Map<String, String> data = remoteMessage.getData();

        try {
            if (!data.isEmpty()) {
                final Bundle extras = new Bundle();
                for (final Map.Entry<String, String> entry : data.entrySet())
                    extras.putString(entry.getKey(), entry.getValue());
                return CleverTapAPI.getNotificationInfo(extras).fromCleverTap;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Override
    public void onMessageReceived(@NonNull final RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");

        if (isCleverTapNotification(remoteMessage)) {
            new CTFcmMessageHandler().createNotification(this, remoteMessage);
        } else if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(this, remoteMessage);
        } else {
            // A message from neither SDK gets the base class's handling.
            super.onMessageReceived(remoteMessage);
        }
    }

    @Override
    public void onNewToken(@NonNull final String token) {
        Intrinsics.checkNotNullParameter(token, "token");

        super.onNewToken(token);
        Freshchat.getInstance(this).setPushRegistrationToken(token);
    }
}

/*
 * Handles Firebase Cloud Messaging callbacks for the Freshchat SDK. Messages that Freshchat
 * recognises are passed to it and all other messages are ignored. Each new push token is
 * registered with Freshchat.
 */
package tech.quabelia.core.util;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public final class MessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(this, remoteMessage);
        }
    }

    @Override
    public void onNewToken(String token) {
        Freshchat.getInstance(this).setPushRegistrationToken(token);
    }
}

// Stand-in for the Freshchat SDK (not served by the package registry): only the members the program calls.
package com.freshchat.consumer.sdk;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the config, user and push token it is given, in memory, for the life of the process. There
 * is no support-chat service behind it: the FAQ and conversation screens are one plain screen
 * (FreshchatActivity) that shows what was asked, and messages sent by the app go nowhere.
 */
public class Freshchat {
    private static Freshchat instance;

    private final Context context;
    private FreshchatConfig config;
    private FreshchatNotificationConfig notificationConfig;
    private FreshchatUser user = new FreshchatUser();
    private final Map<String, String> userProperties = new HashMap<>();
    private String pushToken;

    private Freshchat(Context context) {
        this.context = context;
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat(context.getApplicationContext());
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public void setNotificationConfig(FreshchatNotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) throws MethodNotAllowedException {
        this.user = user;
    }

    /**
     * Ties the user to the app's id; a known restore id brings back that user's conversations. With
     * none, the user gets a new restore id, announced by the local broadcast UserRestoreIdGenerated.
     */
    public void identifyUser(String externalId, String restoreId) throws MethodNotAllowedException {
        user.externalId = externalId;
        user.restoreId = restoreId;
        if (restoreId == null) {
            user.restoreId = UUID.randomUUID().toString();
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.freshchat.consumer.sdk.UserRestoreIdGenerated"));
        }
    }

    public void setUserProperties(Map<String, String> properties) throws MethodNotAllowedException {
        userProperties.putAll(properties);
    }

    public void setPushRegistrationToken(String token) {
        this.pushToken = token;
    }

    public static void resetUser(Context context) {
        Freshchat freshchat = getInstance(context);
        freshchat.user = new FreshchatUser();
        freshchat.userProperties.clear();
    }

    /** Opens the stand-in's screen (FreshchatActivity) on the FAQs of the options' tags. */
    public static void showFAQs(Context context, FaqOptions options) {
        open(context, new Intent(context, FreshchatActivity.class)
                .putStringArrayListExtra(FreshchatActivity.EXTRA_FAQ_TAGS, new ArrayList<>(options.getTags()))
                .putExtra(FreshchatActivity.EXTRA_TITLE, options.getFilteredViewTitle()));
    }

    /** Opens the stand-in's screen on the conversation of the current user. */
    public static void showConversations(Context context) {
        showConversations(context, new ConversationOptions());
    }

    /** Opens the stand-in's screen on the current user's conversation on the options' tags. */
    public static void showConversations(Context context, ConversationOptions options) {
        open(context, new Intent(context, FreshchatActivity.class)
                .putStringArrayListExtra(FreshchatActivity.EXTRA_CONVERSATION_TAGS, new ArrayList<>(options.getTags()))
                .putExtra(FreshchatActivity.EXTRA_TITLE, options.getFilteredViewTitle()));
    }

    private static void open(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void sendMessage(Context context, FreshchatMessage message) {
    }

    /** A Freshchat push names its source in the data: "source" starting with "freshchat". */
    public static boolean isFreshchatNotification(RemoteMessage message) {
        String source = message.getData().get("source");
        return source != null && source.startsWith("freshchat");
    }

    /** Shows the support message as a notification, with the small icon of the app's notification config. */
    public static void handleFcmMessage(Context context, RemoteMessage message) {
        FreshchatNotificationConfig config = getInstance(context).notificationConfig;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("freshchat", "Support", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify("freshchat", 0, new Notification.Builder(context, "freshchat")
                .setSmallIcon(config == null ? context.getApplicationInfo().icon : config.smallIcon)
                .setContentText(message.getData().get("body")).build());
    }
}

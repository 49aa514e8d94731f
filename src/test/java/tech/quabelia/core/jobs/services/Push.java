package tech.quabelia.core.jobs.services;

import android.content.Intent;

import com.google.firebase.messaging.FcmBroadcastProcessor;

import org.robolectric.RuntimeEnvironment;

/**
 * Google Play services' side of Firebase Cloud Messaging: it hands the app a message (or a new token) as
 * Firebase's own receiver passes it on, through FcmBroadcastProcessor, which starts the manifest's
 * MESSAGING_EVENT service (AppRun.step then creates it and gives it the start command). Messages are sent
 * high priority (the foreground flag), so Firebase starts the service rather than binding to it.
 */
final class Push {
    private static int sent;

    private Push() {
    }

    /** A data message with these keys and values. */
    static void message(String... data) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        intent.putExtra("google.message_id", "0:" + (++sent));
        intent.putExtra("from", "1000000000");
        for (int i = 0; i < data.length; i += 2) intent.putExtra(data[i], data[i + 1]);
        new FcmBroadcastProcessor(RuntimeEnvironment.getApplication()).process(intent);
    }

    /** Firebase's new registration token for the app. */
    static void token(String token) {
        Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN").addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        intent.putExtra("token", token);
        new FcmBroadcastProcessor(RuntimeEnvironment.getApplication()).process(intent);
    }
}

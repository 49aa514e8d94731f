package tech.quabelia.core;

import android.content.ComponentName;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The app's starts and stops of its services in the order it makes them (Robolectric keeps the starts
 * and the stops in two lists), so that AppRun carries them out in that order as Android does: a
 * service started and then stopped in one slice of time ends stopped. Set in robolectric.properties.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ServiceCalls extends ShadowContextImpl {
    /** A start or a stop of a service, in the order made. */
    static final class Call {
        final Intent intent;
        final boolean start;

        Call(Intent intent, boolean start) {
            this.intent = intent;
            this.start = start;
        }
    }

    private static final List<Call> calls = new ArrayList<>();

    @Implementation
    @Override
    protected ComponentName startService(Intent service) {
        synchronized (calls) {
            calls.add(new Call(service, true));
        }
        return super.startService(service);
    }

    @Implementation
    @Override
    protected boolean stopService(Intent name) {
        synchronized (calls) {
            calls.add(new Call(name, false));
        }
        return super.stopService(name);
    }

    /** The calls made since the last time, oldest first. */
    static List<Call> take() {
        synchronized (calls) {
            List<Call> taken = new ArrayList<>(calls);
            calls.clear();
            return taken;
        }
    }
}

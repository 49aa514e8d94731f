/*
 * Lifecycle observer that holds a fragment transaction until the given lifecycle next reaches
 * ON_RESUME, then commits it. It must be added as an observer to that same lifecycle, because that
 * is the one it removes itself from.
 */
package tech.quabelia.core.extension;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.fragment.app.FragmentTransaction;

public final class CommitWhenStartedObserver implements LifecycleObserver {
    public final Lifecycle lifecycle;
    public final FragmentTransaction transaction;

    // Fires once: unregisters itself, then commits the pending transaction.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        this.lifecycle.removeObserver(this);
        this.transaction.commit();
    }

    public CommitWhenStartedObserver(Lifecycle lifecycle, FragmentTransaction transaction) {
        super();
        this.lifecycle = lifecycle;
        this.transaction = transaction;
    }
}

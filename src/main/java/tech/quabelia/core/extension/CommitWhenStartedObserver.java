package tech.quabelia.core.extension;

import unnamed.Lifecycle;
import unnamed.LifecycleEventObserver;
import unnamed.OnLifecycleEvent;
import unnamed.PendingTransaction;

/**
 * Holds a transaction until the lifecycle reaches ON_RESUME.
 */
public final class CommitWhenStartedObserver implements LifecycleEventObserver {
    public final Lifecycle lifecycle;
    public final PendingTransaction transaction;

    // Fires once: unregisters itself, then commits the pending transaction.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        // Removing the observer before committing keeps a later resume from committing again.
        this.lifecycle.removeObserver(this);
        this.transaction.commit();
    }

    public CommitWhenStartedObserver(Lifecycle lifecycle, PendingTransaction transaction) {
        super();
        this.lifecycle = lifecycle;
        this.transaction = transaction;
    }
}

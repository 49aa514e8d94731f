/*
 * Implements the compare-and-set and get-and-clear operations of AtomicOps by locking the
 * FutureCore itself, so each check-then-write on its waiters, value or listeners field runs as one
 * step for threads that lock that same future. The swaps compare by reference, not with equals.
 * The two getAndClear methods install the type's TOMBSTONE and return what was there before. The
 * lazySet methods write FutureWaiter fields directly, with no lock.
 */
package unnamed;

public final class AtomicReferenceUpdater extends AtomicOps {
    public AtomicReferenceUpdater() {
        super(0);
    }

    @Override
    public final boolean casNext(FutureCore future, FutureWaiter expect, FutureWaiter update) {
        // Locking the future makes the identity test and the write one step with respect to the
        // other methods here, because they all lock the same object.
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(FutureCore future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(FutureCore future, FutureListener expect, FutureListener update) {
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public final FutureWaiter getAndClearNext(FutureCore future) {
        FutureWaiter tombstone = FutureWaiter.TOMBSTONE;
        synchronized (future) {
            FutureWaiter previous = future.waiters;
            // When the tombstone is already in place it is returned and left there, so a repeated
            // call also gets the tombstone back.
            if (previous != tombstone) {
                future.waiters = tombstone;
            }
            return previous;
        }
    }

    @Override
    public final FutureListener getAndClearWaiters(FutureCore future) {
        FutureListener tombstone = FutureListener.TOMBSTONE;
        synchronized (future) {
            FutureListener previous = future.listeners;
            if (previous != tombstone) {
                future.listeners = tombstone;
            }
            return previous;
        }
    }

    @Override
    public final void lazySetNext(FutureWaiter waiter, FutureWaiter next) {
        waiter.next = next;
    }

    @Override
    public final void lazySetThread(FutureWaiter waiter, Thread thread) {
        waiter.thread = thread;
    }
}

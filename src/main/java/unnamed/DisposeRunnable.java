/*
 * Disposes the held RxJava Disposable when run, for example after being posted to a scheduler or
 * executor; kind 0 and every other kind do the same.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposeRunnable implements Runnable {
    public final int kind;
    public final Disposable disposable;

    /**
     * The disposable comes first and the kind second, the reverse of the field order.
     */
    public DisposeRunnable(Disposable disposable, int i) {
        this.kind = i;
        this.disposable = disposable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.disposable.dispose();
                return;
            default:
                this.disposable.dispose();
                return;
        }
    }
}

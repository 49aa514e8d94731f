/*
 * Runs a stored callback, with the kind chosen at construction deciding the call: 0 reports true,
 * 1 reports false, and any other kind cancels.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final ResultCallback label;

    /**
     * The callback is accepted as a ContinuationCallback but stored and invoked as a
     * ResultCallback.
     */
    public CallbackRunnable(ContinuationCallback callback, int kind) {
        this.kind = kind;
        this.label = callback;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ResultCallback resultCallback = this.label;
        switch (i) {
            case 0:
                resultCallback.onResult(true);
                return;
            case 1:
                resultCallback.onResult(false);
                return;
            // Every kind other than 0 and 1, negatives included, lands here.
            default:
                resultCallback.onCancel();
                return;
        }
    }
}

/*
 * Adapts a possibly null no-argument callback into an ef5 that calls it when present and always
 * returns fd5.a.
 */
package tech.quabelia.core.ui;

import unnamed.ef5;
import unnamed.fd5;
import unnamed.pg5;

public final class RetryCallback extends pg5 implements ef5<fd5> {

    @Override
    public fd5 invoke() {

        ef5<fd5> it = this.callback;

        if (it != null) {
            it.invoke();
        }
        return fd5.a;
    }

    public RetryCallback(ef5<fd5> callback) {
        super(0);
        this.callback = callback;
    }

    public final ef5<fd5> callback;
}

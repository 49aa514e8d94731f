/*
 * Holds four raw HashMaps as public fields, each starting empty; the constructor accepts an
 * Executor but keeps nothing from it.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class CallbackRegistry {
    public final HashMap byName = new HashMap();
    public final HashMap byId = new HashMap();
    public final HashMap pending = new HashMap();
    public final HashMap callbacks = new HashMap();

    public CallbackRegistry(Executor executor) {
    }
}

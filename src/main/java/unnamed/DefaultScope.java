/*
 * A ScopeBase built from whatever ScopeDefaults.create returns, with no arguments.
 */
package unnamed;

public final class DefaultScope extends ScopeBase {
    public DefaultScope() {
        super(ScopeDefaults.create());
    }
}

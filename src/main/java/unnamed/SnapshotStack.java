/*
 * A node stack for a tree applier. push saves the current node and makes the new one current. pop
 * restores the last saved node. clear drops everything, returns to the initial node, and then
 * calls the subclass's onReset.
 */
package unnamed;

import java.util.ArrayList;

public abstract class SnapshotStack implements NodeApplier {
    public final Object initial;
    public final ArrayList stack;
    public Object current;

    public SnapshotStack(Object current) {
        this.initial = current;
        this.stack = new ArrayList();
        this.current = current;
    }

    @Override // unnamed.NodeApplier
    public final void push(Object obj) {
        this.stack.add(this.current);
        this.current = obj;
    }

    @Override // unnamed.NodeApplier
    public final void clear() {
        this.stack.clear();
        this.current = this.initial;
        onReset();
    }

    @Override // unnamed.NodeApplier
    public final void pop() {
        ArrayList list = this.stack;
        // Popping more times than pushing throws IllegalStateException, rather than silently
        // leaving current unchanged.
        if (!(!list.isEmpty())) {
            throw new IllegalStateException("Check failed.".toString());
        }
        this.current = list.remove(list.size() - 1);
    }

    @Override // unnamed.NodeApplier
    public final Object peek() {
        return this.current;
    }

    public abstract void onReset();
}

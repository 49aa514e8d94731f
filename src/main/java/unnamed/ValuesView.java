/*
 * Presents the values of a BuilderMap as a collection. Membership and size are answered by the map
 * itself, and iteration walks the map's backing storage.
 */
package unnamed;

import java.util.Iterator;

public final class ValuesView extends BaseCollection {

    public final BuilderMap map;

    public ValuesView(BuilderMap map) {
        NullChecks.requireParam(map, "map");
        this.map = map;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final int getSize() {
        return this.map.length;
    }

    @Override
    public final Iterator iterator() {
        return new BuilderIterator(this.map.backing, 2);
    }
}

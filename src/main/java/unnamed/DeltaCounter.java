/*
 * A mutable counter with value semantics: two instances are equal, hash alike and print alike
 * whenever their counts match.
 */
package unnamed;

public final class DeltaCounter {

    /**
     * Public and mutable, so changing count after an instance is stored in a hash set or map
     * changes its hash.
     */
    public int count = 0;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        return this.count == ((DeltaCounter) obj).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "DeltaCounter(count=" + this.count + ')';
    }
}

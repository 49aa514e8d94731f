/*
 * Turns a fixed integer size into a FixedSizeSpec, using the converter only for its parameter
 * check.
 */
package unnamed;

public final class IntegerSizeSpec implements SizeSpecFactory {
    public final int size;

    public IntegerSizeSpec(int size) {
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof IntegerSizeSpec) && ((IntegerSizeSpec) obj).size == this.size;
    }

    @Override
    public final int hashCode() {
        // Returns size itself, which stays consistent with equals because equals compares only
        // size.
        return this.size;
    }

    @Override
    public final SizeSpec toSpec(Converter converter) {
        KotlinChecks.checkParameter(converter, "converter");
        return new FixedSizeSpec(this.size);
    }
}

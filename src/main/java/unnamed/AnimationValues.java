/*
 * Holds a start float, an end float and an optional value, and turns them into a VectorizedSpring
 * by passing the value through the converter's toVector function. Equality and hashing both cover
 * all three fields.
 */
package unnamed;

public final class AnimationValues implements VectorizableSpec {
    public final float start;
    public final float end;
    public final Object value;

    public AnimationValues(float start, float end, Object value) {
        this.start = start;
        this.end = end;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AnimationValues) {
            AnimationValues animationValues = (AnimationValues) obj;
            if (animationValues.start == this.start && animationValues.end == this.end && Intrinsics.areEqual(animationValues.value, this.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final VectorizedSpring convert(VectorConverter converter) {
        Intrinsics.checkNotNullParameter(converter, "converter");
        Object obj = this.value;
        // A null value stays null and never reaches the converter.
        return new VectorizedSpring(this.start, this.end, obj == null ? null : (VectorValue) converter.toVector.invoke(obj));
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        int valueHash = 0;
        if (obj != null) {
            valueHash = obj.hashCode();
        }
        int hashCode = Helpers.hashStep(this.start, valueHash * 31, 31);
        return Float.hashCode(this.end) + hashCode;
    }

    public AnimationValues(Object value, int mask) {
        // Bits 1 and 2 choose 1.0 for start and 1500.0 for end, or 0.0 when clear, and bit 4
        // replaces the value with null. Mask 5 gives start 1.0, end 0.0 and value null.
        this((mask & 1) != 0 ? 1.0f : 0.0f, (mask & 2) != 0 ? 1500.0f : 0.0f, (mask & 4) != 0 ? null : value);
    }
}

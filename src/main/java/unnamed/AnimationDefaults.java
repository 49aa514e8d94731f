/*
 * Holds animation constants built once at class load, some from others: the packed default offset
 * feeds the AnimationValues constant, and the static block builds the remaining spec.
 */
package unnamed;

public abstract class AnimationDefaults {

    public static final FloatPair UnspecifiedSize = new FloatPair(Float.NaN, Float.NaN);

    public static final Converter DefaultMotion = new Converter(OffsetConversions.toVector, OffsetConversions.fromVector);

    /**
     * Both 0.01f components are packed into one long by FloatPacking.pack.
     */
    public static final long DefaultOffset = FloatPacking.pack(0.01f, 0.01f);

    public static final AnimationValues DefaultSpring = new AnimationValues(new PackedOffset(DefaultOffset), 3);

    public static final vh6 DEFAULT_SPEC;

    static {
        int c = q43.c;
        long value = xk7.a();
        DEFAULT_SPEC = tz2.g0(400.0F, new q43(value), 1);
    }
}

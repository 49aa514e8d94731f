package unnamed;

public abstract class AnimationDefaults {

    /**
     * NaN marks a size that is not specified. NaN never equals itself, so test for it with isNaN.
     */
    public static final FloatPair UnspecifiedSize = new FloatPair(Float.NaN, Float.NaN);

    public static final Converter DefaultMotion = new Converter(OffsetConversions.toVector, OffsetConversions.fromVector);

    /**
     * Both components are 0.01f, packed into a single long.
     */
    public static final long DefaultOffset = FloatPacking.pack(0.01f, 0.01f);

    public static final AnimationValues DefaultSpring = new AnimationValues(new PackedOffset(DefaultOffset), 3);
}

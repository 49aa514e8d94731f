/*
 * Zero-argument callback that keeps a magnifier in step with several observable states. While
 * enabled, it updates the magnifier with the source center, an optional magnifier center and the
 * zoom, then reports the new size through an optional callback when it differs from the last size
 * seen. While disabled, it dismisses the magnifier. Each run reads every state afresh and returns
 * Unit; the only thing it keeps between runs is the shared size holder.
 */
package unnamed;

public final class ColorTransitionLambda extends Lambda implements Function0 {
    public final MagnifierHandle magnifier;
    public final ScreenDensity density;
    public final ReadableState enabledState;
    public final ReadableState sourceCenterState;
    public final ReadableState magnifierCenterState;
    public final WritableState anchorState;
    public final ReadableState zoomState;
    /**
     * Holds the last size reported and is shared across runs, so the size callback fires once per
     * change rather than on every run.
     */
    public final LongHolder previousSize;
    public final ReadableState sizeChangedState;

    @Override
    public final Object invoke() {
        MagnifierHandle magnifier = this.magnifier;
        if (((Boolean) this.enabledState.getValue()).booleanValue()) {
            long sourceCenter = ((PackedOffset) this.sourceCenterState.getValue()).packedValue;
            ScreenDensity density = this.density;
            // The magnifier-center state holds a function of screen density. Its result is offset
            // by the anchor when it is specified; otherwise UNSPECIFIED is passed on.
            long magnifierCenter = ((PackedOffset) ((Function11) this.magnifierCenterState.getValue()).invoke(density)).packedValue;
            magnifier.update(sourceCenter, CoreOps.isSpecified(magnifierCenter) ? PackedOffset.plus(((PackedOffset) this.anchorState.getValue()).packedValue, magnifierCenter) : PackedOffset.UNSPECIFIED, ((Number) this.zoomState.getValue()).floatValue());
            long size = ((MagnifierHandleImpl) magnifier).getSize();
            LongHolder previousSize = this.previousSize;
            // Packed sizes are compared by value, and the holder is updated before the callback
            // runs.
            if (!PackedSize.isEqual(size, previousSize.value)) {
                previousSize.value = size;
                Function11 sizeChanged = (Function11) this.sizeChangedState.getValue();
                // A null callback state means size changes are tracked but not reported; when a
                // callback is set, it receives the size converted to dp with the current density.
                if (sizeChanged != null) {
                    sizeChanged.invoke(new PackedDpSize(density.toDpSize(SizeConversions.toSize(size))));
                }
            }
        } else {
            ((MagnifierHandleImpl) magnifier).dismiss();
        }
        return Unit.INSTANCE;
    }

    public ColorTransitionLambda(MagnifierHandleImpl magnifier, ScreenDensity density, ReadableState enabledState, ReadableState sourceCenterState, ReadableState magnifierCenterState, WritableState anchorState, ReadableState zoomState, LongHolder previousSize, ReadableState sizeChangedState) {
        super(0);
        this.magnifier = magnifier;
        this.density = density;
        this.enabledState = enabledState;
        this.sourceCenterState = sourceCenterState;
        this.magnifierCenterState = magnifierCenterState;
        this.anchorState = anchorState;
        this.zoomState = zoomState;
        this.previousSize = previousSize;
        this.sizeChangedState = sizeChangedState;
    }
}

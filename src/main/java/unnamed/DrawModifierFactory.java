/*
 * Builds a composed modifier that draws a shadow with the given elevation, shape and server
 * values. It keeps one DrawState per composition position so the shadow's state survives
 * recomposition.
 */
package unnamed;

public final class DrawModifierFactory extends BaseLambda implements TriFunction {
    public final float $elevation;
    public final OutlineShape $shape;
    public final ServerDefinedValues $serverDefinedValues;

    public DrawModifierFactory(float elevation, OutlineShape shape, ServerDefinedValues serverDefinedValues) {
        super(3);
        this.$elevation = elevation;
        this.$shape = shape;
        this.$serverDefinedValues = serverDefinedValues;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        UiModifier modifier = (UiModifier) o;
        ComposerHandle composer = (ComposerHandle) o1;
        ((Number) o2).intValue();
        NullChecks.requireParam(modifier, "$this$composed");
        ComposerState state = (ComposerState) composer;
        // Reads the remembered slot. EMPTY means this is the first composition, so a fresh
        // DrawState is created and stored. Later recompositions get the same instance back.
        Object remembered = ComposeHelpers.startGroupAndRead(state, -1498088849, -492369756);
        if (remembered == ComposeMarkers.EMPTY) {
            remembered = new DrawState();
            state.storeRemembered(remembered);
        }
        state.endGroup(false);
        UiModifier result = modifier.then(androidx.compose.ui.draw.a.e(new ShadowDrawBlock(this.$elevation, this.$shape, (DrawState) remembered, this.$serverDefinedValues)));
        // This second endGroup pairs with the second group key passed to startGroupAndRead above,
        // closing the remaining open group before returning.
        state.endGroup(false);
        return result;
    }
}

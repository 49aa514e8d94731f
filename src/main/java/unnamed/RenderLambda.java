/*
 * A two-argument Compose-style lambda with two modes picked by the constructor. Mode 0 applies a
 * bottom inset from InsetState as padding and calls the content function with it. Mode 1
 * re-renders axis content. The generic invoke unboxes the int argument and delegates.
 */
package unnamed;

import java.util.Map;

public final class RenderLambda extends Lambda implements TwoArgFunction {
    public final int kind;
    public final Object source;
    public final int index;
    public final Object callback;
    public final int flags;

    public RenderLambda(InsetState state, int index, ThreeArgFunction content, int flags) {
        super(2);
        this.kind = 0;
        this.source = state;
        this.index = index;
        this.callback = content;
        this.flags = flags;
    }

    /**
     * Both branches do the same unboxing. The mode split happens in the typed invoke below.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ComposerHandle composer = (ComposerHandle) p1;
                int i = ((Number) p2).intValue();
                this.invoke(composer, i);
                return result;
            }
            default: {
                ComposerHandle composer = (ComposerHandle) p1;
                int i = ((Number) p2).intValue();
                this.invoke(composer, i);
                return result;
            }
        }
    }

    public RenderLambda(AxisManager state, Map callback, int index, int flags) {
        super(2);
        this.kind = 1;
        this.source = state;
        this.callback = callback;
        this.index = index;
        this.flags = flags;
    }

    public final void invoke(ComposerHandle composer, int i) {
        switch (this.kind) {
            case 0: {
                // Nothing changed: let the composer skip this group
                if ((i & 0xb) == 2) {
                    ComposerState composerState = (ComposerState) composer;
                    if (composerState.isSkipping()) {
                        composerState.skipToGroupEnd();
                        return;
                    }
                }
                // The inset at the stored index becomes bottom padding. The caller's flags are
                // shifted right by 6 and masked to 112 before being passed on, so 7168 becomes
                // 112.
                Padding visibleTopBar = PaddingFactory.padding(0.0F, 0.0F, 0.0F, ((InsetState) this.source).insetAt(this.index), 7);
                ((ThreeArgFunction) this.callback).invoke(visibleTopBar, composer, (this.flags >> 6) & 112);
                return;
            }
            default: {
                AxisManager manager = (AxisManager) this.source;
                Map axisSourceData = (Map) this.callback;
                // The lowest bit of the stored index is set before it goes through
                // updateChangedFlags, and flags are passed through unchanged.
                AxisContent.render(manager, axisSourceData, composer, LayoutUtilsKt.updateChangedFlags(this.index | 1), this.flags);
                return;
            }
        }
    }
}

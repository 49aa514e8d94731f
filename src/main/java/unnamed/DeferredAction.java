/*
 * Zero-argument action whose behaviour is chosen by kind, with four untyped slots whose meaning
 * depends on that kind. Kind 1 builds and returns a StyledLayout, and every other kind runs
 * perform and returns Unit. Inside perform, kind 0 restarts an infinite animation when its
 * endpoints change, kind 2 swaps composer state around a slot reader, and any other kind forwards
 * the slots to an ActionDispatcher.
 */
package unnamed;

import java.util.List;

public final class DeferredAction extends Lambda implements Function0 {
    public final int kind;
    public final Object value;
    public final Object target;
    public final Object extra;
    public final Object options;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                perform();
                break;
            case 1:
                // The layout function held in value fills a fresh scope, and the style is read at
                // call time, so each call reflects the current state values.
                LayoutScope scope = new LayoutScope();
                ((Function11) ((ReadableState) this.value).getValue()).invoke(scope);
                LayoutStyle style = (LayoutStyle) ((ReadableState) this.extra).getValue();
                LayoutAlignment alignment = (LayoutAlignment) this.target;
                LayoutDirectionMode direction = (LayoutDirectionMode) this.options;
                LayoutSpec layout = scope.layout;
                return new StyledLayout(layout, style, alignment, direction);
            case 2:
                perform();
                break;
            default:
                perform();
                break;
        }
        return unit;
    }

    /**
     * Arguments arrive as value, extra, target, options, which is not the field order; callers
     * must pass them in this order.
     */
    public DeferredAction(Object value, Object extra, Object target, Object options, int kind) {
        super(0);
        this.kind = kind;
        this.value = value;
        this.extra = extra;
        this.target = target;
        this.options = options;
    }

    public final void perform() {
        int kind = this.kind;
        Object extra = this.extra;
        Object options = this.options;
        Object value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                InfiniteAnimationState state = (InfiniteAnimationState) target;
                // Endpoints are compared with areEqual, so equal boxed numbers count as unchanged.
                // The animation is rebuilt only when the initial or the target value differs.
                if (!Intrinsics.areEqual(value, state.initialValue) || !Intrinsics.areEqual(extra, state.targetValue)) {
                    RepeatableSpec spec = (RepeatableSpec) options;
                    Intrinsics.checkNotNullParameter(spec, "animationSpec");
                    state.initialValue = value;
                    state.targetValue = extra;
                    state.animation = new TargetAnimation(spec, state.typeConverter, value, extra);
                    state.transition.refreshNeeded.setValue(Boolean.TRUE);
                    state.finished = false;
                    state.startOnNextFrame = true;
                    return;
                }
                return;
            case 2:
                ComposerState composer = (ComposerState) value;
                List list = (List) extra;
                SlotReader reader = (SlotReader) target;
                TypeChecks.check(options);
                List previousChanges = composer.changes;
                // The nested finally blocks restore the reader and node counts first and the
                // change list last, so the composer returns to its earlier fields however the body
                // exits.
                try {
                    composer.changes = list;
                    SlotReader previousReader = composer.reader;
                    int[] previousCounts = composer.nodeCounts;
                    composer.nodeCounts = null;
                    try {
                        composer.reader = reader;
                        throw null;
                    } finally {
                        composer.reader = previousReader;
                        composer.nodeCounts = previousCounts;
                    }
                } finally {
                    composer.changes = previousChanges;
                }
            default:
                ((ActionDispatcher) value).dispatch((Function0) extra, (DispatchTarget) target, (DispatchOptions) options);
                return;
        }
    }

    /**
     * Shortcut for kind 0: the two numbers become the initial and target values, and the spec is
     * used when perform builds the new animation.
     */
    public DeferredAction(Number number, InfiniteAnimationState state, Number number2, RepeatableSpec spec) {
        super(0);
        this.kind = 0;
        this.value = number;
        this.target = state;
        this.extra = number2;
        this.options = spec;
    }
}

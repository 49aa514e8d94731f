/*
 * A shared one-argument function that turns a ContentScope into a ContentTransition. Its enter
 * combines a fade with a ScaleSpec of 0.92 at OriginValues.center, both timed by Specs.timed(220,
 * 90), and its exit fades with Specs.timed(90, 0).
 */
package unnamed;

public final class TransitionLambda extends Lambda implements Function11 {
    public static final TransitionLambda INSTANCE = new TransitionLambda();

    public TransitionLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ContentScope) obj, "$this$null");
        return new ContentTransition(Fades.enterFade(Specs.timed(220, 90, null, 4), 2).plus(new EnterSpec(new TransitionParts(null, null, new ScaleSpec(0.92f, OriginValues.center, Specs.timed(220, 90, null, 4)), 7))), Fades.exitFade(Specs.timed(90, 0, null, 6), 2), 0.0f, 12);
    }
}

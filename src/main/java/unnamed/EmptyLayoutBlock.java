/*
 * A shared one-argument function that passes its argument to a parameter check and then returns
 * b87.a, doing nothing else.
 */
package unnamed;

public final class EmptyLayoutBlock extends li3 implements Function11 {
    public static final EmptyLayoutBlock INSTANCE = new EmptyLayoutBlock();

    public EmptyLayoutBlock() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        KotlinChecks.checkParameter((PlacementReceiver) obj, "$this$layout");
        return b87.a;
    }
}

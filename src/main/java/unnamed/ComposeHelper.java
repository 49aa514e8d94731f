/*
 * Builds StateSaver objects from a save function and a restore function, and holds one default
 * saver made from the auto save and restore lambdas.
 */
package unnamed;

public abstract class ComposeHelper {
    public static final StateSaver defaultSpec = create(SaveLambdas.AUTO_SAVE, RestoreLambdas.AUTO_RESTORE);

    public static final StateSaver create(Function2 save, Function11 restore) {
        return new StateSaver(save, restore);
    }
}

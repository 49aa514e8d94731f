/*
 * A StateHolderBase whose constructor always passes null upward.
 */
package unnamed;

public final class EmptyStateHolder extends StateHolderBase {
    public EmptyStateHolder() {
        super((Object) null);
    }
}

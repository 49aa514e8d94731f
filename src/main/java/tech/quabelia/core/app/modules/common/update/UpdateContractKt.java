/*
 * An empty final class with no members in this package.
 */
package tech.quabelia.core.app.modules.common.update;

public final class UpdateContractKt {
}

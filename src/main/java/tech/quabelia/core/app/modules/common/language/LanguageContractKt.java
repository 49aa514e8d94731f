/*
 * Declares an empty final class with no members.
 */
package tech.quabelia.core.app.modules.common.language;

public final class LanguageContractKt {
}

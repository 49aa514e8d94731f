/*
 * Declares a final class with no members.
 */
package tech.quabelia.core.app.modules.common.tutorial.tutorial;

public final class TutorialContractKt {
}

/*
 * Declares an empty final class with no fields or methods.
 */
package tech.quabelia.core.app.modules.client.settings.settings;

@SuppressWarnings("unchecked")
public final class SettingsClientContractKt {
}

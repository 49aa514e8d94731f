/*
 * Declares an empty final class with no fields or methods.
 */
package tech.quabelia.core.app.modules.driver.settings.volumeSettings;

public final class VolumeSettingsContractKt {
}

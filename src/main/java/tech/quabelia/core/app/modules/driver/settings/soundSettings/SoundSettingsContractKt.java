/*
 * Declares an empty final class with no members or behaviour.
 */
package tech.quabelia.core.app.modules.driver.settings.soundSettings;

public final class SoundSettingsContractKt {
}

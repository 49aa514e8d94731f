/*
 * Buttons the driver main view can be asked to display through showButtons.
 */
package tech.quabelia.core.app.modules.driver.main;

public enum MainButton {

    MENU,
    DIRECTIONS,
    SHIFT_STATE
}

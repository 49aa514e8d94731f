/*
 * The kinds of tutorial action that TutorialEvent instances carry.
 */
package tech.quabelia.core.app.modules.common.tutorial.models;

public enum TutorialAction {
    CLICK,
    ENABLE_LOCATION,
    ENABLE_NOTIFICATIONS
}

/*
 * Lists the screens reported through recordScreen. Each constant holds the text its toString
 * returns, and CleverTapEvent.convert sends that text as the screen value, so HOME_RIDE goes out
 * as "Home ride". The first group is shared by both modes and the second is for drivers only.
 */
package tech.quabelia.core.app.components.helpers.clevertap;

public enum CleverTapScreen {
    //Общие экраны
    USER_MENU("User menu"),
    HOME_RIDE("Home ride"),
    PROFILE_INFO("Profile info"),
    PAYMENT_INFO("Payment info"),
    TRIP_HISTORY("Trip history"),
    TRIP_DETAILS("Trip details"),
    SAVED_LOCATIONS("Saved locations"),
    RIDE_FEEDBACK("Ride feedback"),
    SETTINGS("Settings"),
    COST_ADJUSTMENT("Cost adjustment"),
    USER_INBOX("User inbox"),

    //Экраны для водителя
    DRIVER_MENU("Driver menu"),
    DRIVER_HOME("Driver home"),
    DRIVER_WALLET("Driver wallet"),
    DRIVER_SETTINGS("Driver settings"),
    DRIVER_TRIP_HISTORY("Driver trip history"),
    DRIVER_INBOX("Driver inbox"),
    DRIVER_EARNINGS("Driver earnings"),
    DRIVER_ACTIVE_ORDERS("Driver active orders");


    private final String screen;

    CleverTapScreen(String screen) {
        this.screen = screen;
    }

    public final String getScreen() {
        return screen;
    }

    public String toString() {
        return screen;
    }

}

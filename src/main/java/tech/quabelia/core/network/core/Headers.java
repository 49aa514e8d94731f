package tech.quabelia.core.network.core;

/**
 * The headers and their default values that can be sent in an HTTP request among all services.
 */
public final class Headers {
    /**
     * Every member is a static constant, so INSTANCE holds no state of its own.
     */
    public static final Headers INSTANCE = new Headers();

    /**
     * User's latitude GPS coordination.
     */
    public static final String LATITUDE = "X-LAT";

    /**
     * User's longitude GPS coordination.
     */
    public static final String LONGITUDE = "X-LNG";

    /**
     * The timestamp when the request was sent.
     */
    public static final String TIMESTAMP = "timestamp";

    /**
     * The app OS.
     */
    public static final String APP_OS = "app-os";

    /**
     * The key to send the user's token.
     */
    public static final String AUTHORIZATION = "Authorization";

    /**
     * The key to send the request signature.
     */
    public static final String SIGNATURE = "x-sig";

    /**
     * The value of android.
     */
    public static final String ANDROID = "android";

    /**
     * Standard HTTP header naming the language preferred for the response.
     */
    public static final String HEADER_ACCEPT_LANGUAGE = "Accept-Language";

    /**
     * Carries a build number; BuildConfigHelper keeps it as an int.
     */
    public static final String HEADER_BUILD_NUMBER = "Build-Number";

    /**
     * Carries a version string; BuildConfigHelper keeps it as buildVersion.
     */
    public static final String HEADER_VERSION_NUMBER = "Version-Number";

    /**
     * Private, so INSTANCE is the only instance.
     */
    private Headers() {}
}

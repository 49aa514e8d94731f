/*
 * Holds process-wide runtime settings in one shared, mutable instance reached through INSTANCE:
 * start-up code stores endpoints, service credentials, map styles, build data and the user's
 * location through the setters, and other code reads them back later. Each getter returns whatever
 * the last matching setter stored, with no checks or conversion, so values read before any setter
 * runs are the field defaults.
 */
package tech.quabelia.core.network.core;

import android.location.Location;

/**
 * A singleton holding runtime configuration values such as API endpoints, service credentials,
 * map styles and the user's last known location.
 */
public final class BuildConfigHelper {
    /**
     * Created eagerly when the class loads; the private constructor below keeps this the only
     * instance.
     */
    public static final BuildConfigHelper INSTANCE = new BuildConfigHelper();

    /**
     * Stays 0 until setBuildNumber is called.
     */
    private int buildNumber = 0;
    private String authApiEndpoint = "";
    private String appApiEndpoint = "";
    private String graphHopperApi = "";
    private String graphHopperUser = "";
    private String graphHopperPassword = "";
    private String wsHostEndpoint = "";
    private String freshchatAppId = "";
    private String freshchatAppKey = "";
    private String freshchatAppDomain = "";
    /**
     * Each of these five fields starts empty and is set independently of the others.
     */
    private String shareLink = "", siteUrl = "", buildVersion = "", mapboxLightStyle = "", mapboxDarkStyle = "";
    /**
     * Two zero coordinates joined by a vertical bar; this class keeps it as text and does no
     * parsing.
     */
    private String defaultCenter = "0.0|0.0";
    /**
     * Starts as a Location object, so getUserLocation does not return null until setUserLocation
     * replaces it.
     */
    private Location userLocation = new Location("");

    private BuildConfigHelper() {}

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /**
     * Returns the stored object itself, so any change a caller makes to it is seen by every later
     * reader.
     */
    public Location getUserLocation() {
        return userLocation;
    }

    /**
     * Keeps the reference as given, null included, replacing the default set at construction.
     */
    public void setUserLocation(Location userLocation) {
        this.userLocation = userLocation;
    }

    public String getMapboxLightStyle() {
        return mapboxLightStyle;
    }

    public void setMapboxLightStyle(String lightStyle) {
        this.mapboxLightStyle = lightStyle;
    }

    public String getMapboxDarkStyle() {
        return mapboxDarkStyle;
    }

    public void setMapboxDarkStyle(String mapboxDarkStyle) {
        this.mapboxDarkStyle = mapboxDarkStyle;
    }

    public String getDefaultCenter() {
        return defaultCenter;
    }

    /**
     * Accepts any string; nothing checks that it keeps the two-part form of the default.
     */
    public void setDefaultCenter(String defaultCenter) {
        this.defaultCenter = defaultCenter;
    }

    public String getAuthApiEndpoint() {
        return authApiEndpoint;
    }

    public void setAuthApiEndpoint(String authApiEndpoint) {
        this.authApiEndpoint = authApiEndpoint;
    }

    public String getAppApiEndpoint() {
        return appApiEndpoint;
    }

    public void setAppApiEndpoint(String appApiEndpoint) {
        this.appApiEndpoint = appApiEndpoint;
    }

    public String getGraphHopperApi() {
        return graphHopperApi;
    }

    public void setGraphHopperApi(String graphHopperApi) {
        this.graphHopperApi = graphHopperApi;
    }

    public String getGraphHopperUser() {
        return graphHopperUser;
    }

    public void setGraphHopperUser(String graphHopperUser) {
        this.graphHopperUser = graphHopperUser;
    }

    public String getGraphHopperPassword() {
        return graphHopperPassword;
    }

    public void setGraphHopperPassword(String graphHopperPassword) {
        this.graphHopperPassword = graphHopperPassword;
    }

    public String getWsHostEndpoint() {
        return wsHostEndpoint;
    }

    public void setWsHostEndpoint(String wsHostEndpoint) {
        this.wsHostEndpoint = wsHostEndpoint;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }

    public int getBuildNumber() {
        return buildNumber;
    }

    /**
     * Any int is accepted, including zero or negative values.
     */
    public void setBuildNumber(int buildNumber) {
        this.buildNumber = buildNumber;
    }

    public String getFreshchatAppId() {
        return freshchatAppId;
    }

    public void setFreshchatAppId(String freshchatAppId) {
        this.freshchatAppId = freshchatAppId;
    }

    public String getFreshchatAppKey() {
        return freshchatAppKey;
    }

    public void setFreshchatAppKey(String freshchatAppKey) {
        this.freshchatAppKey = freshchatAppKey;
    }

    public String getFreshchatAppDomain() {
        return freshchatAppDomain;
    }

    public void setFreshchatAppDomain(String freshchatAppDomain) {
        this.freshchatAppDomain = freshchatAppDomain;
    }
}

/*
 * Holds a private comma-separated layers constant with two entries.
 */
package tech.quabelia.core.network.geoService;

public final class GeoServiceManagerKt {
    private static final String LAYERS = "address,venue";
}

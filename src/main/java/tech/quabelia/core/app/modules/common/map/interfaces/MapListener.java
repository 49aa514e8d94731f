/*
 * Callback interface for map events whose five methods all have default bodies, so an implementer
 * overrides only the events it handles. Each default forwards to a static helper in DefaultImpls.
 * The helper for onMapReady rejects a null map, and the others do nothing.
 */
package tech.quabelia.core.app.modules.common.map.interfaces;

import kotlin.jvm.internal.Intrinsics;

public interface MapListener {
    default void onMapReady(QuabeliaMap map) {
        DefaultImpls.onMapReady(this, map);
    }

    default void onMapMoveStarted() {
        DefaultImpls.onMapMoveStarted(this);
    }

    default void onMapMove() {
        DefaultImpls.onMapMove(this);
    }

    default void onMapMoveStopped() {
        DefaultImpls.onMapMoveStopped(this);
    }

    default void onMapDistanceUpdated(float distance) {
        DefaultImpls.onMapDistanceUpdated(this, distance);
    }

    final class DefaultImpls {
        public static void onMapReady(MapListener listener, QuabeliaMap map) {
            // Runs only when onMapReady is not overridden, and then throws for a null map even
            // though the map is not otherwise used.
            Intrinsics.checkNotNullParameter(map, "map");
        }

        public static void onMapMoveStarted(MapListener listener) {

        }

        public static void onMapMove(MapListener listener) {

        }

        public static void onMapMoveStopped(MapListener listener) {

        }

        public static void onMapDistanceUpdated(MapListener listener, float distance) {

        }
    }
}

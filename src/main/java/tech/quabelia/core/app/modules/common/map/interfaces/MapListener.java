package tech.quabelia.core.app.modules.common.map.interfaces;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks for map readiness and camera movement.
 */
public interface MapListener {
    void onMapReady(QuabeliaMap map);

    void onMapMoveStarted();

    void onMapMove();

    void onMapMoveStopped();

    void onMapDistanceUpdated(float distance);

    /**
     * Empty defaults so a listener can override only the callbacks it needs. onMapReady still
     * rejects a null map.
     */
    final class DefaultImpls {
        public static void onMapReady(MapListener $this, QuabeliaMap map) {
            Intrinsics.checkNotNullParameter(map, "map");
        }

        public static void onMapMoveStarted(MapListener $this) {

        }

        public static void onMapMove(MapListener $this) {

        }

        public static void onMapMoveStopped(MapListener $this) {

        }

        public static void onMapDistanceUpdated(MapListener $this, float distance) {

        }
    }
}

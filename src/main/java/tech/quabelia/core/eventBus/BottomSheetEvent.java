/*
 * Events describing a bottom sheet. Collapse and Expand are data-free singletons, while
 * HeightChanged, OffsetChanged and AddressDataAvailable each wrap one immutable value set at
 * construction. Variants are nested so they can call the private base constructor; the public
 * constructor taking a DefaultConstructorMarker only forwards to it.
 */
package tech.quabelia.core.eventBus;

import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BottomSheetEvent extends Event {

    public BottomSheetEvent(DefaultConstructorMarker marker) {
        this();
    }

    private BottomSheetEvent() {

    }

    public static final class Collapse extends BottomSheetEvent {

        public static final Collapse INSTANCE = new Collapse();

        private Collapse() {

        }
    }

    public static final class Expand extends BottomSheetEvent {

        public static final Expand INSTANCE = new Expand();

        private Expand(){}
    }

    public static final class HeightChanged extends BottomSheetEvent {
        /**
         * Height is an int taken as given, with no unit conversion or bounds check here.
         */
        private final int height;

        public HeightChanged(int height) {
            this.height = height;
        }

        public final int getHeight() {
            return this.height;
        }
    }

    public static final class OffsetChanged extends BottomSheetEvent {
        private final float offset;

        public OffsetChanged(float offset) {
            this.offset = offset;
        }

        public final float getOffset() {
            return this.offset;
        }
    }

    public static final class AddressDataAvailable extends BottomSheetEvent {
        /**
         * withItems is a plain flag passed through unchanged; nothing here derives it from address
         * data.
         */
        private final boolean withItems;

        public AddressDataAvailable(boolean withItems) {
            this.withItems = withItems;
        }

        public final boolean getWithItems() {
            return this.withItems;
        }
    }
}

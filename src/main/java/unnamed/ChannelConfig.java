/*
 * Reads the default channel buffer capacity once, when the class is initialized, from a system
 * property.
 */
package unnamed;

public final class ChannelConfig {
    public static final ChannelConfig INSTANCE = new ChannelConfig();
    /**
     * Passes a default of 64 and bounds of 1 to 2147483646 to systemPropertyInRange.
     */
    public static final int DEFAULT_BUFFER_CAPACITY = (int) KotlinChecks.systemPropertyInRange("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);
}

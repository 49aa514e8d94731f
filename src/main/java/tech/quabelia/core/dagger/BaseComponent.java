package tech.quabelia.core.dagger;

/**
 * Marker supertype of the application's component, the type BaseApplication stores it under.
 */
public interface BaseComponent {
}

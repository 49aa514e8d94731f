/*
 * Interface that extends CodecBase and declares no members of its own.
 */
package unnamed;

public interface CodecMarker extends CodecBase {}

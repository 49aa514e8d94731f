/*
 * Abstract Event subtype with a nested Unauthorized case held as one shared INSTANCE.
 */
package tech.quabelia.shared.eventBus;

import unnamed.hg5;

public abstract class NetworkEvent extends Event {

  private NetworkEvent() {}

  /**
   * The hg5 argument is ignored; this only delegates to the private constructor.
   */
  public NetworkEvent(hg5 marker) {
    this();
  }

  public static final class Unauthorized extends NetworkEvent {
    public static final NetworkEvent.Unauthorized INSTANCE = new NetworkEvent.Unauthorized();

    private Unauthorized() {
      super(null);
    }

  }
}

package unnamed;

/* Wraps a Payload object with a version number. */
public final class VersionedWrapper {
  public final int version;
  public final Payload wrapped;

  /**
   * version is always 1 for wrappers made here, and wrapped is not null-checked.
   */
  public VersionedWrapper(Payload wrapped) {
    super();
    this.version = 1;
    this.wrapped = wrapped;
  }
}

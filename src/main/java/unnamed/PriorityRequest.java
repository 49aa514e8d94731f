/*
 * An immutable pair of a required priority and a transformer. The constructor rejects a null
 * priority but does not check the transformer.
 */
package unnamed;

public final class PriorityRequest {
  public final Priority priority;
  public final Transformer transform;

  public PriorityRequest(Priority priority, Transformer transform) {
    super();
    Intrinsics.checkNotNullParameter(priority, "priority");
    this.priority = priority;
    this.transform = transform;
  }
}

/*
 * Continuation frame for owner.process: it holds the locals and label of the suspended call. On
 * resume it stores the result, sets the top bit of label, and calls process again with null
 * arguments and itself.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl {
	public final SuspendOwner owner;
    public SuspendOwner currentState;
	public Priority priority;
	public int label;
	public Object result;
  	public Function2 callback;
	
	public SuspendContinuation(SuspendOwner owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}
	
	public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return owner.process(null, null, this);
    }
}

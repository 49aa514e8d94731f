/*
 * An RxJava Function whose behavior depends on kind: kind 0 pushes a Throwable into a
 * TaskCompletionSource and returns an empty Maybe. Any other kind turns a Request into a
 * Completable that runs against the handler's session and then fires a completion action.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;

public final class CompletionFunction implements Function {
  	
	public final int kind;
	public final Object target;

	public CompletionFunction(Object target, int kind) {
		super();
		this.kind = kind;
		this.target = target;
	}
	
  @Override
  public final Object apply(Object arg0) {
	  Object aTarget = this.target;
	  switch (this.kind) {
		case 0: {
		  TaskCompletionSource source = (TaskCompletionSource) aTarget;
		  Throwable t = (Throwable) arg0;
		  // setException accepts only Exception, so Errors and other non-Exception throwables are
		  // wrapped in a RuntimeException.
		  if (t instanceof Exception) {
            source.setException((Exception) t);
          } else {
            source.setException(new RuntimeException(t));
          }
		  return Maybe.empty();
		}
		default: {
		  RequestHandler handler = (RequestHandler) aTarget;
          Request request = (Request) arg0;
		  Session session = handler.session;
          // getClass() dereferences session, so a null session fails here with
          // NullPointerException before anything is built.
          session.getClass();
          // Nothing runs until subscription. CompleteAction fires only if the CallableWrapper call
          // finishes without error.
          return Completable.fromCallable(new CallableWrapper(7, session, request)).doOnComplete(new CompleteAction(4, handler, request));
		}
	  }
  }
}

package tech.quabelia.shared.core;

import unnamed.Function1;
import unnamed.Interceptor;
import unnamed.Response;

/**
 * Adapts a Function1 into an Interceptor. The block must return a Response, or the cast fails.
 */
public final class RetrofitHelper$1 implements Interceptor {
  public final Function1 $block;

  @Override
  public final Response intercept(Interceptor.Chain chain) {
    return (Response) $block.invoke(chain);
  }

  public RetrofitHelper$1(Function1 block) {
    $block = block;
  }
}

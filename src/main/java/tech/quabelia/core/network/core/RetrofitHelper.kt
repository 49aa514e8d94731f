package tech.quabelia.shared.core;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import unnamed.BuiltInConverters;
import unnamed.CallAdapter;
import unnamed.CompletableFutureCallAdapterFactory;
import unnamed.DefaultCallAdapterFactory;
import unnamed.Dispatcher;
import unnamed.GsonBuilder;
import unnamed.Gson;
import unnamed.GsonConverterFactory;
import unnamed.HttpUrl;
import unnamed.OkHttpClient;
import unnamed.OptionalConverterFactory;
import unnamed.Platform;
import unnamed.Retrofit;
import unnamed.Util;
import unnamed.f67;
import unnamed.r67;

/**
 * Each instance builds its own dispatcher, HTTP client, Gson and Retrofit, and create() returns
 * proxies bound to that Retrofit. baseUrl must end in "/", or the constructor throws
 * IllegalArgumentException.
 */
public final class RetrofitHelper {

  private final Dispatcher dispatcher;
  private final OkHttpClient okHttpClient;
  private final Gson gson;
  private final Retrofit retrofit;

  public RetrofitHelper(String baseUrl) {
    dispatcher = new Dispatcher();
    // This write is made while holding the dispatcher's own monitor.
    synchronized (dispatcher) {
      dispatcher.a = 10;
    }
    dispatcher.d();

    dispatcher.e(10);

    // All four client timeouts are 30 seconds
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.x = Util.b("timeout", 30L, TimeUnit.SECONDS);
    builder.z = Util.b("timeout", 30L, TimeUnit.SECONDS);
    builder.A = Util.b("timeout", 30L, TimeUnit.SECONDS);
    builder.y = Util.b("timeout", 30L, TimeUnit.SECONDS);
    builder.d.add(Interceptors.INSTANCE.getHttpLogger());
    // The locale and authenticator blocks are Kotlin functions, so they are wrapped to satisfy the
    // Interceptor interface.
    builder.a(new RetrofitHelper$1(Interceptors.INSTANCE.getLocaleInterceptor()));
    builder.a(new RetrofitHelper$2(Interceptors.INSTANCE.getGraphHopperAuthenticator()));
    builder.a = dispatcher;

    okHttpClient = new OkHttpClient(builder);

    // Create Gson instance
    GsonBuilder gsonBuilder = new GsonBuilder();
    gsonBuilder.k = true;
    gsonBuilder.m = true;
    gson = gsonBuilder.a();

    Platform platform = Platform.a;
    ArrayList converterFactories = new ArrayList<>();
    ArrayList callAdapterFactories = new ArrayList<>();
    HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
    urlBuilder.f(null, baseUrl);
    HttpUrl httpUrl = urlBuilder.b();
    List<String> pathSegments = httpUrl.i;
    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
      throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
    }
    // The custom adapter factory is added before the platform defaults, so it keeps first place in
    // the final list.
    callAdapterFactories.add(new r67(null, true));
    converterFactories.add(new GsonConverterFactory(gson));
    Executor callbackExecutor = platform.a();
    ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
    DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);
    allCallAdapterFactories.addAll(platform.b
      ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.a, defaultCallAdapterFactory})
      : Collections.singletonList(defaultCallAdapterFactory));
    // The capacity is the custom converters plus BuiltInConverters plus one more when platform.b
    // is set. With only the Gson factory and platform.b true, that is 3.
    ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.b ? 1 : 0));
    // BuiltInConverters goes ahead of the Gson factory, and the optional converter, when present,
    // goes last.
    allConverterFactories.add(new BuiltInConverters());
    allConverterFactories.addAll(converterFactories);
    allConverterFactories.addAll(platform.b ? Collections.singletonList(OptionalConverterFactory.a) : Collections.emptyList());
    retrofit = new Retrofit(okHttpClient, httpUrl, Collections.unmodifiableList(allConverterFactories),
      Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);
  }

  /**
   * Throws IllegalArgumentException if service is not an interface, or if it or any superinterface
   * declares type parameters.
   */
  public final <T> T create(Class<T> service) {
    if (!service.isInterface()) {
      throw new IllegalArgumentException("API declarations must be interfaces.");
    }
    // Reject generic service interfaces, including inherited ones
    ArrayDeque<Class<?>> pending = new ArrayDeque<>(1);
    pending.add(service);
    while (!pending.isEmpty()) {
      Class<?> candidate = pending.removeFirst();
      if (candidate.getTypeParameters().length != 0) {
        StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
        message.append(candidate.getName());
        if (candidate != service) {
          message.append(" which is an interface of ");
          message.append(service.getName());
        }
        throw new IllegalArgumentException(message.toString());
      }
      // This walks superinterfaces breadth-first. An interface reached by two paths is checked
      // twice, which only repeats work, and the walk ends because interface hierarchies have no
      // cycles.
      Collections.addAll(pending, candidate.getInterfaces());
    }
    if (retrofit.f) {
      Platform platform = Platform.a;
      for (Method method : service.getDeclaredMethods()) {
        // Static methods are always skipped, and default methods are skipped only when platform.b
        // is true.
        if (!(platform.b && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
          retrofit.b(method);
        }
      }
    }
    // The proxy implements only service and is defined in the service's own class loader.
    return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new f67(retrofit, service));
  }
}

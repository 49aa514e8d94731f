package tech.quabelia.core.network.core

import java.util.concurrent.TimeUnit

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import okhttp3.Dispatcher
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each instance builds its own dispatcher, HTTP client, Gson and Retrofit, and create() returns
 * proxies bound to that Retrofit. host must end in "/", or the constructor throws
 * IllegalArgumentException.
 */
class RetrofitHelper(host: String) {

  private val dispatcher: Dispatcher = Dispatcher().apply {
    maxRequests = 10
    maxRequestsPerHost = 10
  }

  // All four client timeouts are 30 seconds
  private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
    .callTimeout(30L, TimeUnit.SECONDS)
    .connectTimeout(30L, TimeUnit.SECONDS)
    .readTimeout(30L, TimeUnit.SECONDS)
    .writeTimeout(30L, TimeUnit.SECONDS)
    .addNetworkInterceptor(Interceptors.httpLogger)
    // The locale and authenticator blocks are Kotlin functions; OkHttp wraps them as Interceptors.
    .addInterceptor(Interceptors.localeInterceptor)
    .addInterceptor(Interceptors.graphHopperAuthenticator)
    .dispatcher(dispatcher)
    .build()

  // Create Gson instance
  private val gson: Gson = GsonBuilder()
    .setLenient()
    .setPrettyPrinting()
    .create()

  // The RxJava 3 adapter comes before Retrofit's platform defaults, so it keeps first place.
  private val retrofit: Retrofit = Retrofit.Builder()
    .baseUrl(host)
    .client(okHttpClient)
    .addConverterFactory(GsonConverterFactory.create(gson))
    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
    .build()

  /**
   * Throws IllegalArgumentException if clazz is not an interface, or if it or any superinterface
   * declares type parameters.
   */
  fun <T> create(clazz: Class<T>): T = retrofit.create(clazz)
}

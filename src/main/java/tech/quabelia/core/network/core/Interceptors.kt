package tech.quabelia.core.network.core

import java.util.Locale

import okhttp3.Credentials
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import tech.quabelia.core.db.logger.Logger

/**
 * The interceptors every RetrofitHelper client is built with.
 */
object Interceptors {

    /**
     * The app's log, set by CoreApplication.onCreate before any request is made.
     */
    lateinit var logger: Logger

    /**
     * Logs request and response lines, headers and bodies to the app's log, with the Authorization
     * header's value hidden.
     */
    val httpLogger: HttpLoggingInterceptor = HttpLoggingInterceptor { logger.insertHttpLog("HTTP", it) }.apply {
        level = HttpLoggingInterceptor.Level.BODY
        redactHeader(Headers.AUTHORIZATION)
    }

    /**
     * Adds the location, signature, language and build headers of Headers to every request.
     */
    val localeInterceptor: (Interceptor.Chain) -> Response = { chain ->
        val timestamp = System.currentTimeMillis()
        val buildNumber = BuildConfigHelper.INSTANCE.buildNumber
        val location = BuildConfigHelper.INSTANCE.userLocation
        chain.proceed(
            chain.request().newBuilder()
                .header(Headers.LATITUDE, location.latitude.toString())
                .header(Headers.LONGITUDE, location.longitude.toString())
                .header(Headers.TIMESTAMP, timestamp.toString())
                .header(Headers.APP_OS, Headers.ANDROID)
                .header(Headers.SIGNATURE, SignatureHelper.INSTANCE.generate(Headers.ANDROID, buildNumber, timestamp))
                .header(Headers.HEADER_ACCEPT_LANGUAGE, Locale.getDefault().language)
                .header(Headers.HEADER_BUILD_NUMBER, buildNumber.toString())
                .header(Headers.HEADER_VERSION_NUMBER, BuildConfigHelper.INSTANCE.buildVersion)
                .build()
        )
    }

    /**
     * Adds basic auth with the GraphHopper user and password to requests for the GraphHopper host
     * that carry no Authorization header of their own.
     */
    val graphHopperAuthenticator: (Interceptor.Chain) -> Response = { chain ->
        val request = chain.request()
        val graphHopperHost = BuildConfigHelper.INSTANCE.graphHopperApi.toHttpUrlOrNull()?.host
        if (graphHopperHost != null && request.url.host == graphHopperHost &&
            request.header(Headers.AUTHORIZATION) == null &&
            BuildConfigHelper.INSTANCE.graphHopperUser.isNotEmpty()) {
            chain.proceed(
                request.newBuilder()
                    .header(
                        Headers.AUTHORIZATION,
                        Credentials.basic(
                            BuildConfigHelper.INSTANCE.graphHopperUser,
                            BuildConfigHelper.INSTANCE.graphHopperPassword
                        )
                    )
                    .build()
            )
        } else {
            chain.proceed(request)
        }
    }
}

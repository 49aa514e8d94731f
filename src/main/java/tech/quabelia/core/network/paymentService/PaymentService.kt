/*
 * Declares the payment endpoints as a Retrofit interface, one HTTP call per method. Each URL
 * begins with a version segment filled from apiVersion, and each call carries the caller's
 * Authorization header. Every call returns a Single wrapping the raw Response, so the HTTP status
 * reaches the subscriber along with the parsed body. The companion builds an instance bound to a
 * given host.
 */
package tech.quabelia.core.network.paymentService

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import tech.quabelia.core.network.core.RetrofitHelper
import tech.quabelia.core.network.entity.payment.entity.AddBusinessAccount
import tech.quabelia.core.network.entity.payment.entity.AddCardRequest
import tech.quabelia.core.network.entity.payment.entity.TopUpRequest
import tech.quabelia.core.network.entity.payment.response.AddBusinessAccountResponse
import tech.quabelia.core.network.entity.payment.response.AddCardResponse
import tech.quabelia.core.network.entity.payment.response.CardsResponse
import tech.quabelia.core.network.entity.payment.response.PaymentResponse
import tech.quabelia.core.network.entity.payment.response.TopUpResponse

interface PaymentService {

    /**
     * This is the only endpoint whose version defaults to 2. With regionId 7 and the default,
     * Retrofit sends GET v2/getPaymentMethodsByRegion?region_id=7.
     */
    @GET("v{api_version}/getPaymentMethodsByRegion")
    fun listPaymentMethods(
        @Header("Authorization") token: String,
        @Path("api_version") apiVersion: Int = 2,
        @Query("region_id") regionId: Long,
    ): Single<Response<PaymentResponse>>

    /**
     * With id 42 and the default version, this sends DELETE v1/credit-cards/42. The reply is
     * parsed as CardsResponse, the same type makeDefault returns.
     */
    @DELETE("v{api_version}/credit-cards/{id}")
    fun deleteCard(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Path("api_version") apiVersion: Int = 1,
    ): Single<Response<CardsResponse>>

    @POST("v{api_version}/credit-cards/{id}/makeDefault")
    fun makeDefault(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Path("api_version") apiVersion: Int = 1,
    ): Single<Response<CardsResponse>>

    @POST("v{api_version}/credit-cards")
    fun addCard(
        @Header("Authorization") token: String,
        @Body addCardRequest: AddCardRequest,
        @Path("api_version") apiVersion: Int = 1,
    ): Single<Response<AddCardResponse>>

    /**
     * The currency string is substituted into the path, so EUR gives POST v1/wallet/EUR/topup,
     * with the amount carried in the TopUpRequest body.
     */
    @POST("v{api_version}/wallet/{currency}/topup")
    fun topUpWallet(
        @Header("Authorization") token: String,
        @Path("currency") currency: String,
        @Body request: TopUpRequest,
        @Path("api_version") apiVersion: Int = 1,
    ): Single<Response<TopUpResponse>>

    @POST("v{api_version}/business-accounts")
    fun addBusinessAccount(
        @Header("Authorization") token: String,
        @Body addBusinessAccount: AddBusinessAccount,
        @Path("api_version") apiVersion: Int = 1,
    ): Single<Response<AddBusinessAccountResponse>>

    companion object {
        // Builds the proxy through a new RetrofitHelper on every call, so callers should keep the
        // returned instance rather than call create again per request.
        fun create(host: String): PaymentService = RetrofitHelper(host = host).create(clazz = PaymentService::class.java)
    }
}

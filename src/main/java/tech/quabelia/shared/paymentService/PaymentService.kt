/*
 * Declares the payment endpoints as a Retrofit interface: listing payment methods for a region,
 * adding, deleting and defaulting credit cards, and adding a business account. Every call sends
 * the Authorization header and returns Single<Response<T>>, so with Retrofit's RxJava adapter a
 * non-2xx status still arrives as a Response rather than as an error. Instances come from the
 * companion create, which builds them through RetrofitHelper.
 */
package tech.quabelia.shared.paymentService

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single
import tech.quabelia.shared.core.RetrofitHelper
import tech.quabelia.shared.entity.payment.entity.AddBusinessAccount
import tech.quabelia.shared.entity.payment.entity.AddCardRequest
import tech.quabelia.shared.entity.payment.response.AddBusinessAccountResponse
import tech.quabelia.shared.entity.payment.response.AddCardResponse
import tech.quabelia.shared.entity.payment.response.CardsResponse
import tech.quabelia.shared.entity.payment.response.PaymentResponse

interface PaymentService {

    /**
     * Only this endpoint defaults the version to 2, so listPaymentMethods(token, regionId = 7)
     * requests v2/getPaymentMethodsByRegion?region_id=7. Because apiVersion sits before regionId,
     * callers must name regionId.
     */
    @GET("v{api_version}/getPaymentMethodsByRegion")
    fun listPaymentMethods(
        @Header("Authorization") token: String,
        @Path("api_version") apiVersion: Int = 2,
        @Query("region_id") regionId: Long
    ): Single<Response<PaymentResponse>>

    @POST("v{api_version}/credit-cards")
    fun addCard(
        @Header("Authorization") token: String,
        @Body addCardRequest: AddCardRequest,
        @Path("api_version") apiVersion: Int = 1
    ): Single<Response<AddCardResponse>>

    //makeDefault
    @POST("v{api_version}/credit-cards/{id}/makeDefault")
    fun makeDefault(
        @Header("Authorization") token: String,
        @Path("id") cardId: Int,
        @Path("api_version") apiVersion: Int = 1
    ): Single<Response<CardsResponse>>

    @POST("v{api_version}/business-accounts")
    fun addBusinessAccount(
        @Header("Authorization") token: String,
        @Body addBusinessAccount: AddBusinessAccount,
        @Path("api_version") apiVersion: Int = 1
    ): Single<Response<AddBusinessAccountResponse>>

    /**
     * Both {id} and {api_version} are filled from path parameters; for example, cardId 12 with the
     * default version gives DELETE v1/credit-cards/12.
     */
    @DELETE("v{api_version}/credit-cards/{id}")
    fun deleteCard(
        @Header("Authorization") token: String,
        @Path("id") cardId: Int,
        @Path("api_version") apiVersion: Int = 1
    ): Single<Response<CardsResponse>>

    companion object {
        fun create(host: String, apiVersion: Int): PaymentService {
            return RetrofitHelper(host).create(PaymentService::class.java)
        }
    }
}

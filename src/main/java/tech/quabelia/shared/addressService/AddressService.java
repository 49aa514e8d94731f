/*
 * Retrofit interface for creating, listing, updating and deleting addresses under "addresses".
 * Each call sends the caller's Authorization value unchanged and returns the Retrofit Response
 * wrapped in y85. Companion.create builds the versioned base URL that these relative paths resolve
 * against.
 */
package tech.quabelia.shared.addressService;

import tech.quabelia.shared.core.RetrofitHelper;
import tech.quabelia.shared.entity.address.request.AddressRequest;
import tech.quabelia.shared.entity.address.response.CreateAddressResponse;
import tech.quabelia.shared.entity.address.response.ListAddressResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import unnamed.y85;

public interface AddressService {

    /**
     * An interface field is implicitly static and final, so this single Companion instance is
     * shared by all callers.
     */
    Companion Companion = new Companion();

    @POST("addresses")
    y85<Response<CreateAddressResponse>> createNewAddress(
        @Header("Authorization") String authorization,
        @Body AddressRequest address
    );

    @GET("addresses")
    y85<Response<ListAddressResponse>> listAddresses(
        @Header("Authorization") String authorization
    );

    /**
     * The id fills the {id} segment, so id 7 becomes "addresses/7". Update and delete both return
     * a ListAddressResponse.
     */
    @PUT("addresses/{id}")
    y85<Response<ListAddressResponse>> updateAddress(
        @Header("Authorization") String authorization,
        @Path("id") long addressId,
        @Body AddressRequest updateAddress
    );


    @DELETE("addresses/{id}")
    y85<Response<ListAddressResponse>> deleteAddress(
        @Header("Authorization") String authorization,
        @Path("id") long addressId
    );

    final class Companion {
        private Companion() {}

        public final AddressService create(String host, int version) {
            // Host "h/" with version 2 gives "h/v2/". The host is expected to end with "/" because
            // only "v" and the number are appended.
            return new RetrofitHelper(host + "v" + version + "/").create(AddressService.class);
        }
    }
}

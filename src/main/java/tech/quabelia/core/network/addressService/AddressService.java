package tech.quabelia.core.network.addressService;

import io.reactivex.rxjava3.core.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import tech.quabelia.core.network.core.Headers;
import tech.quabelia.core.network.core.RetrofitHelper;
import tech.quabelia.core.network.entity.address.request.AddressRequest;
import tech.quabelia.core.network.entity.address.response.CreateAddressResponse;
import tech.quabelia.core.network.entity.address.response.ListAddressResponse;

/**
 * An interface that is responsible for defining API endpoints for Address service.
 */
public interface AddressService {
    /**
     * Shared factory, so callers write AddressService.Companion.create(host, version); fields of
     * an interface are implicitly static and final.
     */
    Companion Companion = new Companion();

    /**
     * The same factory for Kotlin callers, which cannot reach a field named like its class.
     */
    Companion INSTANCE = Companion;

    /**
     * Retrieves the list of saved addresses.
     */
    @GET(AddressServiceKt.ADDRESS_URL)
    Single<Response<ListAddressResponse>> listAddresses(@Header(Headers.AUTHORIZATION) String authToken);

    /**
     * Creates a new address for an authenticated user.
     */
    @POST(AddressServiceKt.ADDRESS_URL)
    Single<Response<CreateAddressResponse>> createNewAddress(@Header(Headers.AUTHORIZATION) String authToken, @Body AddressRequest data);

    /**
     * Updated the information of an address for an authenticated user.
     */
    @PUT(AddressServiceKt.ADDRESS_UPDATE_URL)
    Single<Response<ListAddressResponse>> updateAddress(@Header(Headers.AUTHORIZATION) String authToken, @Path("id") long id, @Body AddressRequest data);

    /**
     * Deletes a particular address for an authenticated user.
     */
    @DELETE(AddressServiceKt.ADDRESS_UPDATE_URL)
    Single<Response<ListAddressResponse>> deleteAddress(@Header(Headers.AUTHORIZATION) String authToken, @Path("id") long id);

    /**
     * Holds the factory. A class nested in an interface is implicitly public and static, so it
     * needs no AddressService instance.
     */
    final class Companion {
        /**
         * Creates an instance of {@link AddressService} through {@link RetrofitHelper}.
         *
         * @param host is the {@code base url} of the wanted service, including the forward slash
         *             {@code '/'} at the end.
         * @param version is the version of the wanted service.
         * @return an instance of {@link AddressService} to invoke its APIs.
         */
        public final AddressService create(String host, int version) {
            // For host "h/" and version 3 this gives "h/v3/". The host must already end with "/",
            // and the trailing "/" added here keeps relative paths such as "addresses" under the
            // version segment.
            String baseUrl = host+"v"+version+"/";
            // Every call builds a new helper and a new service instance, so callers that want one
            // shared instance must keep the result.
            return new RetrofitHelper(baseUrl).create(AddressService.class);
        }

        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {}
    }
}

/*
 * Retrofit interface for geocoding. It offers a reverse lookup of an address from coordinates and
 * a text search for addresses; both send their inputs as query parameters on a POST and return a
 * Single of the raw Response. Companion.create builds the proxy against a versioned base URL.
 */
package tech.quabelia.core.network.geoService;

import io.reactivex.rxjava3.core.Single;

import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.Query;

import tech.quabelia.core.network.core.RetrofitHelper;
import tech.quabelia.core.network.entity.geo.response.SearchAddressResponse;

import kotlin.jvm.internal.Intrinsics;

public interface GeoService {
    public static final Companion INSTANCE = Companion.INSTANCE;

    @POST(Companion.REVERSE_GEO_ADDRESS)
    Single<Response<SearchAddressResponse>> addressForLocation(@Query("lat") double lat, @Query("lng") double lng, @Query("layers") String layers);

    @POST(Companion.SEARCH_ADDRESS)
    Single<Response<SearchAddressResponse>> searchAddress(@Query("text") String text, @Query("lat") Double lat, @Query("lng") Double lng, @Query("layers") String layers);

    public final class Companion {
        private static final String REVERSE_GEO_ADDRESS = "reverse";
        static final Companion INSTANCE = new Companion();
        private static final String SEARCH_ADDRESS = "search";

        private Companion() {
        }

        public final GeoService create(String host, int version) {
            Intrinsics.checkNotNullParameter(host, "host");
            // Host "H/" with version 2 gives "H/v2/", so the calls go to "H/v2/reverse" and
            // "H/v2/search"; host needs its trailing slash.
            String baseUrl = host + "v" + version + "/";
            return new RetrofitHelper(baseUrl).create(GeoService.class);
        }
    }
}

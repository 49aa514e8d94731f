/*
 * Retrofit interface for trip history, with matching client and driver endpoints: each side has a
 * paged list call and a details call for one trip by id. Every call takes the Authorization header
 * value from the caller and returns a Single of the raw Response. The paths come from
 * HistoryServiceKt and resolve under the versioned base URL that Companion.create builds.
 */
package tech.quabelia.core.network.historyService;

import io.reactivex.rxjava3.core.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tech.quabelia.core.network.core.RetrofitHelper;
import tech.quabelia.core.network.entity.history.response.TripDetailsResponse;
import tech.quabelia.core.network.entity.history.response.TripHistoryResponse;

import kotlin.jvm.internal.Intrinsics;

public interface HistoryService {
    public static final Companion INSTANCE = Companion.INSTANCE;

    @GET(HistoryServiceKt.CLIENT_DETAILS_URL)
    Single<Response<TripDetailsResponse>> clientTripDetails(@Header("Authorization") String authorization, @Path("id") long id);

    @GET(HistoryServiceKt.CLIENT_HISTORY_URL)
    Single<Response<TripHistoryResponse>> clientListTrips(@Header("Authorization") String authorization, @Query("page") int page, @Query("limit") int limit);

    @GET(HistoryServiceKt.DRIVER_DETAILS_URL)
    Single<Response<TripDetailsResponse>> driverTripDetails(@Header("Authorization") String authorization, @Path("id") long id);

    @GET(HistoryServiceKt.DRIVER_HISTORY_URL)
    Single<Response<TripHistoryResponse>> driverListTrips(@Header("Authorization") String authorization, @Query("page") int page, @Query("limit") int limit);

    public final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final HistoryService create(String host, int version) {
            Intrinsics.checkNotNullParameter(host, "host");
            // Host "H/" with version 1 gives "H/v1/", so the list calls hit
            // "H/v1/client/my-orders" or "H/v1/driver/my-orders".
            String baseUrl = host + "v" + version + "/";
            return new RetrofitHelper(baseUrl).create(HistoryService.class);
        }
    }
}

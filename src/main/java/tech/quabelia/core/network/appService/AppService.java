package tech.quabelia.core.network.appService;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tech.quabelia.core.network.core.Headers;
import tech.quabelia.core.network.core.RetrofitHelper;
import tech.quabelia.core.network.entity.app.request.MetadataRequest;
import tech.quabelia.core.network.entity.app.request.PermissionsRequest;
import tech.quabelia.core.network.entity.app.request.UpdateUserSettingsRequest;
import tech.quabelia.core.network.entity.app.response.DriverEarningsResponse;
import tech.quabelia.core.network.entity.app.response.DriverTransactionsResponse;
import tech.quabelia.core.network.entity.app.response.GetMyUserResponse;
import tech.quabelia.core.network.entity.app.response.MetadataResponse;
import tech.quabelia.core.network.entity.app.response.RegionsResponse;
import tech.quabelia.core.network.entity.app.response.UpdateUserResponse;
import tech.quabelia.core.network.entity.app.response.UploadLogResponse;

import okhttp3.MultipartBody;

/**
 * An interface that is responsible for defining API endpoints for App service.
 */
public interface AppService {
    /**
     * Shared factory, so callers write AppService.Companion.create(host, version).
     */
    Companion Companion = new Companion();

    /**
     * The same factory for Kotlin callers, which cannot reach a field named like its class.
     */
    Companion INSTANCE = Companion;

    /**
     * Retrieves the list of available regions for the app.
     */
    @GET("regions")
    Single<Response<RegionsResponse>> getRegions();

    /**
     * Retrieves the authenticated user's details.
     */
    @GET("me")
    Single<Response<GetMyUserResponse>> getMyUser(@Header(Headers.AUTHORIZATION) String authToken);

    /**
     * Updates user profile.
     */
    @Multipart
    @POST("my-profile")
    Single<Response<UpdateUserResponse>> updateUserProfile(
            @Header(Headers.AUTHORIZATION) String authToken, @Part ArrayList<MultipartBody.Part> data);

    /**
     * Uploads API and app logs.
     */
    @Multipart
    @POST("logs")
    Single<Response<UploadLogResponse>> uploadLogs(@Header(Headers.AUTHORIZATION) String authToken, @Part ArrayList<MultipartBody.Part> data);

    /**
     * Retrieves driver earnings for the given date range.
     */
    @GET("driverEarnings")
    Single<Response<DriverEarningsResponse>> getDriverEarnings(@Header(Headers.AUTHORIZATION) String authToken, @Query("ClosedAtBeginDate") String beginDate, @Query("ClosedAtEndDate") String endDate);

    /**
     * Retrieves driver transactions for the given currency.
     */
    @GET("driverTransactionsByDate/{currency}")
    Single<Response<DriverTransactionsResponse>> getDriverTransactions(
            @Header(Headers.AUTHORIZATION) String authToken,
            @Path("currency") String currency);

    /**
     * Updates user's settings.
     */
    @POST("settings")
    Single<Response<UpdateUserResponse>> updateUserSettings(@Header(Headers.AUTHORIZATION) String authToken, @Body UpdateUserSettingsRequest data);

    /**
     * Retrieves metadata of the app.
     */
    @POST("metadata")
    Single<Response<MetadataResponse>> getMetadata(
            @Header(Headers.AUTHORIZATION) String authToken,
            @Body MetadataRequest data
    );

    /**
     * Sends permissions details.
     */
    @POST("app-permission")
    Single<Response<Object>> appPermissions(@Header(Headers.AUTHORIZATION) String authToken, @Body PermissionsRequest data);

    /**
     * Stores API endpoints for app service and creates its instances.
     */
    final class Companion {
        /**
         * The endpoint annotations above spell out their own paths, so each value here should
         * match its annotation literal.
         */
        private static final String REGIONS = "regions";
        private static final String USER_URL = "me";
        private static final String PROFILE_URL = "my-profile";
        private static final String LOGS_URL = "logs";
        private static final String DRIVER_EARNINGS = "driverEarnings";
        private static final String DRIVER_TRANSACTIONS_URL = "driverTransactionsByDate/{currency}";
        private static final String SETTINGS_URL = "settings";
        private static final String METADATA_URL = "metadata";
        private static final String APP_PERMISSIONS = "app-permission";

        /**
         * Creates an instance of {@link AppService} through {@link RetrofitHelper}.
         *
         * @param host is the {@code base url} of the wanted service, including the forward slash
         *             {@code '/'} at the end.
         * @param version is the version of the wanted service.
         * @return an instance of {@link AppService} to invoke its APIs.
         */
        public final AppService create(String host, int version) {
            // For host "h/" and version 2 this gives "h/v2/". The version is not checked, so 0
            // gives "v0/" and -1 gives "v-1/".
            String baseUrl = host+"v"+version+"/";
            // A new helper and service are built on every call, so callers should keep and reuse
            // the returned instance.
            return new RetrofitHelper(baseUrl).create(AppService.class);
        }

        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {}
    }
}

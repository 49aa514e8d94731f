/*
 * Retrofit interface for the account, car, document and payment endpoints. Every method except
 * getMetadata sends the caller's Authorization value. Each method returns the Retrofit Response
 * wrapped in y85. Multipart methods take a list of parts that the caller has already built.
 * Companion.create resolves all relative paths against a base URL that ends in a version segment,
 * so "me/documents" with version 1 becomes host + "v1/me/documents".
 */
package tech.quabelia.shared.appService;

import java.util.ArrayList;

import tech.quabelia.shared.core.RetrofitHelper;
import tech.quabelia.shared.entity.app.request.ListCarDocumentsRequest;
import tech.quabelia.shared.entity.app.request.ListCarModelsRequest;
import tech.quabelia.shared.entity.app.request.ListCompaniesRequest;
import tech.quabelia.shared.entity.app.request.ListRequiredCarDocumentsRequest;
import tech.quabelia.shared.entity.app.request.ListRequiredDocumentsRequest;
import tech.quabelia.shared.entity.app.request.MetadataRequest;
import tech.quabelia.shared.entity.app.request.SubmitApplicationRequest;
import tech.quabelia.shared.entity.app.request.UpdateUserSettingsRequest;
import tech.quabelia.shared.entity.app.response.AddAttachmentResponse;
import tech.quabelia.shared.entity.app.response.AddCarAttachmentResponse;
import tech.quabelia.shared.entity.app.response.DriverTransactionsResponse;
import tech.quabelia.shared.entity.app.response.GetCarResponse;
import tech.quabelia.shared.entity.app.response.GetMyUserResponse;
import tech.quabelia.shared.entity.app.response.ListCarBrandsResponse;
import tech.quabelia.shared.entity.app.response.ListCarChassisResponse;
import tech.quabelia.shared.entity.app.response.ListCarColorsResponse;
import tech.quabelia.shared.entity.app.response.ListCarDocumentsResponse;
import tech.quabelia.shared.entity.app.response.ListCarEnginesResponse;
import tech.quabelia.shared.entity.app.response.ListCarModelsResponse;
import tech.quabelia.shared.entity.app.response.ListCarRequiredDocumentsResponse;
import tech.quabelia.shared.entity.app.response.ListCompaniesResponse;
import tech.quabelia.shared.entity.app.response.ListDocumentsResponse;
import tech.quabelia.shared.entity.app.response.ListRegionsResponse;
import tech.quabelia.shared.entity.app.response.ListRequiredDocumentsResponse;
import tech.quabelia.shared.entity.app.response.MetadataResponse;
import tech.quabelia.shared.entity.app.response.SubmitApplicationResponse;
import tech.quabelia.shared.entity.app.response.UpdateCarResponse;
import tech.quabelia.shared.entity.app.response.UpdateUserResponse;
import tech.quabelia.shared.entity.app.response.UploadLogResponse;

import okhttp3.MultipartBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.y85;

public interface AppService {

    Companion Companion = new Companion();

    @GET("me")
    y85<Response<GetMyUserResponse>> getMyUser(
        @Header("Authorization") String authorization
    );

    /**
     * The only call here without an Authorization header, so it can run before a token exists. Its
     * inputs go in the POST body.
     */
    @POST("metadata")
    y85<Response<MetadataResponse>> getMetadata(
        @Body MetadataRequest metadataRequest
    );

    @POST("required-documents")
    y85<Response<ListRequiredDocumentsResponse>> listRequiredDocuments(
        @Header("Authorization") String authorization,
        @Body ListRequiredDocumentsRequest requiredDocumentsRequest
    );

    @GET("me/documents")
    y85<Response<ListDocumentsResponse>> listDocuments(
        @Header("Authorization") String authorization
    );

    /**
     * Same path as submitApplication. GET reads the current application and POST creates one, and
     * both return a SubmitApplicationResponse.
     */
    @GET("me/applications")
    y85<Response<SubmitApplicationResponse>> getApplication(
        @Header("Authorization") String authorization
    );

    /**
     * Each part in the list is sent as one section of a multipart body, so the parts' names and
     * content types are whatever the caller set.
     */
    @Multipart
    @POST("me/attachments")
    y85<Response<AddAttachmentResponse>> addAtachments(
        @Header("Authorization") String authorization,
        @Part ArrayList<MultipartBody.Part> attachments
    );

    @POST("me/applications")
    y85<Response<SubmitApplicationResponse>> submitApplication(
        @Header("Authorization") String authorization,
        @Body SubmitApplicationRequest submitApplicationRequest
    );

    /**
     * The profile update goes as multipart parts rather than a JSON body, so fields and files
     * travel together. It shares UpdateUserResponse with updateUserSettings.
     */
    @Multipart
    @POST("my-profile")
    y85<Response<UpdateUserResponse>> updateUserProfile(
        @Header("Authorization") String authorization,
        @Part ArrayList<MultipartBody.Part> userRequest
    );

    @POST("settings")
    y85<Response<UpdateUserResponse>> updateUserSettings(
        @Header("Authorization") String authorization,
        @Body UpdateUserSettingsRequest userSettingsRequest
    );

    @GET("regions")
    y85<Response<ListRegionsResponse>> listRegions(
        @Header("Authorization") String authorization
    );

    /**
     * GET on "car" reads the current car, and updateCar posts multipart parts to the same path.
     */
    @GET("car")
    y85<Response<GetCarResponse>> getCar(@Header("Authorization") String authorization);

    @Multipart
    @POST("car")
    y85<Response<UpdateCarResponse>> updateCar(
        @Header("Authorization") String authorization,
        @Part ArrayList<MultipartBody.Part> car
    );

    @GET("brands")
    y85<Response<ListCarBrandsResponse>> listCarBrands(@Header("Authorization") String authorization);


    /**
     * Listing models is a POST, so the filter travels in the request body, not in query
     * parameters.
     */
    @POST("models")
    y85<Response<ListCarModelsResponse>> listCarModels(
        @Header("Authorization") String authorization,
        @Body ListCarModelsRequest request
    );

    @GET("colors")
    y85<Response<ListCarColorsResponse>> listCarColors(@Header("Authorization") String authorization);

    @GET("chassis")
    y85<Response<ListCarChassisResponse>> listCarChassis(@Header("Authorization") String authorization);

    @GET("engines")
    y85<Response<ListCarEnginesResponse>> listCarEngines(@Header("Authorization") String authorization);

    /**
     * Also a POST listing. The request body chooses which car's requirements are returned.
     */
    @POST("required-car-documents")
    y85<Response<ListCarRequiredDocumentsResponse>> listCarRequiredDocuments(
        @Header("Authorization") String authorization,
        @Body ListRequiredCarDocumentsRequest request
    );


    /**
     * The owner comes from the token under "me", and the request body narrows which car documents
     * are listed.
     */
    @POST("me/car-documents")
    y85<Response<ListCarDocumentsResponse>> listCarDocuments(
        @Header("Authorization") String authorization,
        @Body ListCarDocumentsRequest request
    );

    @Multipart
    @POST("me/car-attachments")
    y85<Response<AddCarAttachmentResponse>> addCarAttachment(
        @Header("Authorization") String authorization,
        @Part ArrayList<MultipartBody.Part> request
    );

    @POST("companies")
    y85<Response<ListCompaniesResponse>> listCompanies(
        @Header("Authorization") String authorization,
        @Body ListCompaniesRequest request
    );

    /**
     * The currency fills the {currency} segment, so "EUR" gives "driverTransactionsByDate/EUR".
     * Retrofit leaves a query parameter out when its value is null, so a null start or end date is
     * not sent. The date format is up to the caller.
     */
    @GET("driverTransactionsByDate/{currency}")
    y85<Response<DriverTransactionsResponse>> getDriverTransactions(
        @Header("Authorization") String authorization,
        @Path("currency") String currency,
        @Query("start_date") String startDate,
        @Query("end_date") String endDate
    );

    /**
     * Uploads log files as multipart parts, using the same part list pattern as the attachment
     * calls.
     */
    @Multipart
    @POST("logs")
    y85<Response<UploadLogResponse>> uploadLogs(
        @Header("Authorization") String authorization,
        @Part ArrayList<MultipartBody.Part> logs
    );

    final class Companion {
        /**
         * These constants hold the same relative paths that the annotations above spell out as
         * literals.
         */
        private static final String USER_URL = "me";
        private static final String METADATA_URL = "metadata";
        private static final String REQUIRED_DOCUMENTS_URL = "required-documents";
        private static final String DOCUMENTS_URL = "me/documents";
        private static final String APPLICATIONS_URL = "me/applications";
        private static final String ATTACHMENTS_URL = "me/attachments";
        private static final String PROFILE_URL = "my-profile";
        private static final String SETTINGS_URL = "settings";
        private static final String REGIONS_URL = "regions";
        private static final String CAR_URL = "car";
        private static final String CAR_BRANDS_URL = "brands";
        private static final String CAR_MODELS_URL = "models";
        private static final String CAR_COLORS_URL = "colors";
        private static final String CAR_CHASSIS_URL = "chassis";
        private static final String CAR_ENGINES_URL = "engines";
        private static final String REQUIRED_CAR_DOCUMENTS_URL = "required-car-documents";
        private static final String CAR_DOCUMENTS_URL = "me/car-documents";
        private static final String CAR_ATTACHMENTS_URL = "me/car-attachments";
        private static final String COMPANIES_URL = "companies";
        private static final String DRIVER_TRANSACTIONS_URL = "driverTransactionsByDate/{currency}";
        private static final String LOGS_URL = "logs";

        private Companion() {}

        public final AppService create(String host, int version) {
            // Host "h/" with version 3 gives "h/v3/". Only "v", the number and "/" are appended,
            // so the host itself must end with "/".
            String url = host + "v" + version + "/";
            return new RetrofitHelper(url).create(AppService.class);
        }
    }
}

package tech.quabelia.core.network.authService;

import io.reactivex.rxjava3.core.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import tech.quabelia.core.network.core.Headers;
import tech.quabelia.core.network.core.RetrofitHelper;
import tech.quabelia.core.network.entity.auth.request.ResetPasswordRequest;
import tech.quabelia.core.network.entity.auth.request.SwitchRoleRequest;
import tech.quabelia.core.network.entity.auth.response.ResetPasswordResponse;
import tech.quabelia.core.network.entity.auth.response.SwitchRoleResponse;

/**
 * An interface that is responsible for defining first API endpoints of Authentication service.
 */
public interface AuthService {
    /**
     * Shared factory, so callers write AuthService.Companion.create(host) with no version
     * argument.
     */
    Companion Companion = new Companion();

    /**
     * The same factory for Kotlin callers, which cannot reach a field named like its class.
     */
    Companion INSTANCE = Companion;

    /**
     * Requests a password reset.
     *
     * @param data contains the data required and necessary for the request.
     * @return always a Single of {@link ResetPasswordResponse}.
     */
    @POST("reset-password")
    Single<Response<ResetPasswordResponse>> resetPassword(@Body ResetPasswordRequest data);

    /**
     * Switches an authenticated user role.
     *
     * @param authToken is the authenticated user's access token.
     * @param data contains the data required and necessary for the request.
     * @return always a Single of {@link SwitchRoleResponse}.
     */
    @POST("role/switch")
    Single<Response<SwitchRoleResponse>> switchRole(
            @Header(Headers.AUTHORIZATION) String authToken,
            @Body SwitchRoleRequest data
    );

    /**
     * Stores API endpoints and version for this service and creates its instances.
     */
    final class Companion {
        /**
         * Fixed at 1, so callers cannot choose the version here as they can for AddressService and
         * AppService. Phone verification and sign in are served by AuthServiceV2 under version 2.
         */
        private static final int API_VERSION = 1;
        /**
         * Must match the literal "reset-password" in the resetPassword annotation.
         */
        private static final String RESET_PASSWORD_URL = "reset-password";
        /**
         * Must match the literal "role/switch" in the switchRole annotation.
         */
        private static final String SWITCH_ROLE = "role/switch";

        /**
         * Creates an instance of {@link AuthService} for version 1 of the API.
         */
        public final AuthService create(String host) {
            // For host "h/" this always gives "h/v1/", and the host must end with "/".
            String baseUrl = host+"v"+API_VERSION+"/";
            // A new helper and service are built on every call.
            return new RetrofitHelper(baseUrl).create(AuthService.class);
        }

        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {}
    }
}

package tech.quabelia.core.network.authService;

import io.reactivex.rxjava3.core.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import tech.quabelia.core.network.core.RetrofitHelper;
import tech.quabelia.core.network.entity.auth.request.LoginWithPasswordRequest;
import tech.quabelia.core.network.entity.auth.request.LoginWithSmsRequest;
import tech.quabelia.core.network.entity.auth.request.VerifyPhoneRequest;
import tech.quabelia.core.network.entity.auth.response.LoginResponse;
import tech.quabelia.core.network.entity.auth.response.VerifyPhoneResponse;

/**
 * Authentication endpoints served under version 2 of the API: phone verification and sign in by
 * SMS code or by password. None of them sends the Authorization header.
 */
public interface AuthServiceV2 {
    /**
     * Shared factory, so callers write AuthServiceV2.Companion.create(host).
     */
    Companion Companion = new Companion();

    /**
     * The same factory for Kotlin callers, which cannot reach a field named like its class.
     */
    Companion INSTANCE = Companion;

    /**
     * Verifies a user's phone number.
     *
     * @param data contains the data required and necessary for the request.
     * @return always a Single of {@link VerifyPhoneResponse}.
     */
    @POST("verify-phone")
    Single<Response<VerifyPhoneResponse>> verifyPhone(@Body VerifyPhoneRequest data);

    /**
     * Signs in with a code sent via SMS.
     *
     * @param data contains the data required and necessary for the request.
     * @return always a Single of {@link LoginResponse}.
     */
    @POST("authenticate")
    Single<Response<LoginResponse>> loginWithSms(@Body LoginWithSmsRequest data);

    /**
     * Signs in with a password.
     *
     * @param data contains the data required and necessary for the request.
     * @return always a Single of {@link LoginResponse}.
     */
    @POST("login")
    Single<Response<LoginResponse>> loginWithPassword(@Body LoginWithPasswordRequest data);

    /**
     * Stores API endpoints and version for this service and creates its instances.
     */
    final class Companion {
        /**
         * Fixed at 2, while AuthService stays on 1. The two interfaces therefore reach different
         * versioned paths on the same host.
         */
        private static final int API_VERSION = 2;
        /**
         * Must match the literal "authenticate" in the loginWithSms annotation.
         */
        private static final String AUTHENTICATE_URL = "authenticate";
        private static final String VERIFY_PHONE_URL = "verify-phone";
        private static final String LOGIN = "login";

        /**
         * Creates an instance of {@link AuthServiceV2} for version 2 of the API.
         */
        public final AuthServiceV2 create(String host) {
            // For host "h/" this always gives "h/v2/", and the host must end with "/".
            String baseUrl = host+"v"+API_VERSION+"/";
            // A new helper and service are built on every call.
            return new RetrofitHelper(baseUrl).create(AuthServiceV2.class);
        }

        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {}
    }
}

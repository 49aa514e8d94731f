/*
 * Retrofit interface for the sign-in flow: password login, SMS authentication, phone verification
 * and password reset. None of these calls takes an Authorization header, since they are the ones
 * that obtain or restore access. Unlike the address and app services, the base URL is the host
 * alone, with no version segment, so "login" resolves to host + "login".
 */
package tech.quabelia.shared.authService;

import tech.quabelia.shared.core.RetrofitHelper;
import tech.quabelia.shared.entity.auth.request.LoginWithPasswordRequest;
import tech.quabelia.shared.entity.auth.request.LoginWithSmsRequest;
import tech.quabelia.shared.entity.auth.request.ResetPasswordRequest;
import tech.quabelia.shared.entity.auth.request.VerifyPhoneRequest;
import tech.quabelia.shared.entity.auth.response.LoginResponse;
import tech.quabelia.shared.entity.auth.response.VerifyPhoneResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.y85;

public interface AuthService {

    /**
     * This shared instance works as a static holder for the create factory.
     */
    Companion Companion = new Companion();

    // login

    @POST("login")
    y85<Response<LoginResponse>> loginWithPassword(@Body LoginWithPasswordRequest loginRequest);

    // authenticate

    @POST("authenticate")
    y85<Response<LoginResponse>> loginWithSms(@Body LoginWithSmsRequest authenticateRequest);

    //verify phone

    @POST("verify-phone")
    y85<Response<VerifyPhoneResponse>> verifyPhone(@Body VerifyPhoneRequest verifyPhoneRequest);

    //reset password
    @POST("reset-password")
    y85<Response<Object>> resetPassword(@Body ResetPasswordRequest resetPin);

    final class Companion {
        /**
         * The same paths the annotations use, held as named constants.
         */
        private static final String LOGIN_URL = "login";
        private static final String AUTHENTICATE_URL = "authenticate";
        private static final String VERIFY_PHONE_URL = "verify-phone";
        private static final String RESET_PASSWORD_URL = "reset-password";

        private Companion() {}

        /**
         * The host is used unchanged, so it must end with "/" for relative paths such as
         * "verify-phone" to append under it.
         */
        public final AuthService create(String host) {
            return new RetrofitHelper(host).create(AuthService.class);
        }
    }
}

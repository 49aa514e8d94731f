/*
 * Retrofit interface for rating a user: rateUser POSTs a RateUserRequest body with the caller's
 * Authorization header to the ratings path. It returns a Single of the raw Response, which leaves
 * status checks to the caller. Companion.create builds the proxy through RetrofitHelper.
 */
package tech.quabelia.core.network.ratingService;

import io.reactivex.rxjava3.core.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import tech.quabelia.core.network.core.RetrofitHelper;
import tech.quabelia.core.network.entity.rating.request.RateUserRequest;
import tech.quabelia.core.network.entity.rating.response.RateUserResponse;

import kotlin.jvm.internal.Intrinsics;

public interface RatingService {
    public static final Companion INSTANCE = Companion.INSTANCE;

    @POST(Companion.RATE_USER)
    Single<Response<RateUserResponse>> rateUser(@Header("Authorization") String authorization, @Body RateUserRequest rateUserRequest);

    public final class Companion {
        private static final String RATE_USER = "ratings";
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final RatingService create(String host, int version) {
            Intrinsics.checkNotNullParameter(host, "host");
            // Host "H/" and version 1 give "H/v1/", so rateUser calls "H/v1/ratings"; host needs
            // its trailing slash, or the version is glued onto it.
            String baseUrl = host + "v" + version + "/";
            return new RetrofitHelper(baseUrl).create(RatingService.class);
        }
    }
}

/*
 * Retrofit interface with one call, which POSTs a PromoRequest body with the caller's
 * Authorization header to validate-promocode. It returns a Single of the raw Response.
 * Companion.create binds it to the versioned base URL.
 */
package tech.quabelia.core.network.promoService;

import io.reactivex.rxjava3.core.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import tech.quabelia.core.network.core.RetrofitHelper;
import tech.quabelia.core.network.entity.promo.request.PromoRequest;
import tech.quabelia.core.network.entity.promo.response.PromoResponse;

import kotlin.jvm.internal.Intrinsics;

public interface PromoService {
    public static final Companion INSTANCE = Companion.INSTANCE;

    @POST(PromoServiceKt.PROMO_URL)
    Single<Response<PromoResponse>> validatePromoCode(@Header("Authorization") String authorization, @Body PromoRequest promoRequest);

    public final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final PromoService create(String host, int version) {
            Intrinsics.checkNotNullParameter(host, "host");
            // Host "H/" and version 3 give "H/v3/", so the call goes to "H/v3/validate-promocode";
            // without the trailing slash on host the URL breaks.
            String baseUrl = host + "v" + version + "/";
            return new RetrofitHelper(baseUrl).create(PromoService.class);
        }
    }
}

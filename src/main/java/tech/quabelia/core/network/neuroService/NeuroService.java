/*
 * Retrofit interface with one authorized GET of neuro info, which returns a Single of the raw
 * Response; Companion.create binds it to a host.
 */
package tech.quabelia.core.network.neuroService;

import io.reactivex.rxjava3.core.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

import tech.quabelia.core.network.core.RetrofitHelper;
import tech.quabelia.core.network.entity.neuro.response.NeuroInfoResponse;

import kotlin.jvm.internal.Intrinsics;

public interface NeuroService {
    public static final Companion INSTANCE = Companion.INSTANCE;

    @GET(Companion.INFO)
    Single<Response<NeuroInfoResponse>> getInfo(@Header("Authorization") String authorization);

    public final class Companion {
        static final Companion INSTANCE = new Companion();
        private static final String INFO = "v1/neuro";

        private Companion() {
        }

        /**
         * The version is part of the INFO path itself, so host is used unchanged; host "H/" yields
         * "H/v1/neuro", and host must end in a slash.
         */
        public final NeuroService create(String host) {
            Intrinsics.checkNotNullParameter(host, "host");
            return new RetrofitHelper(host).create(NeuroService.class);
        }
    }
}

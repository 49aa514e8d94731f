/*
 * Declares a single promo code validation call, which sends the request object as the body and the
 * caller's key in the Authorization header.
 */
package tech.quabelia.shared.promoService;

import tech.quabelia.shared.core.RetrofitHelper;
import tech.quabelia.shared.entity.promo.request.PromoRequest;
import tech.quabelia.shared.entity.promo.response.PromoResponse;

import unnamed.ApiObservable;
import unnamed.ApiResponse;
import unnamed.Body;
import unnamed.Header;
import unnamed.RequestPath;

public interface PromoService {

  @RequestPath("validate-promocode")
  ApiObservable<ApiResponse<PromoResponse>> validatePromoCode(@Header("Authorization") String key,
      @Body PromoRequest promoRequest);

  final class Companion {

    final public static Companion $$INSTANCE = new Companion();

    public final PromoService create(String host, int version) {
      // Host "h/" with version 1 yields "h/v1/", and the relative path resolves under it.
      String url = host + "v" + version + "/";
      return new RetrofitHelper(url).create(PromoService.class);
    }

    private Companion() {
    }
  }

  @SuppressWarnings("unused")
  Companion companion = Companion.$$INSTANCE;
}

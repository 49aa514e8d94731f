/*
 * Declares two address lookup calls, a text search and a coordinate-to-address lookup, plus a
 * companion that builds an implementation against a versioned base URL.
 */
package tech.quabelia.shared.geoService;

import tech.quabelia.shared.core.RetrofitHelper;
import tech.quabelia.shared.entity.geo.SearchAddressResponse;

import unnamed.ApiObservable;
import unnamed.ApiResponse;
import unnamed.Query;
import unnamed.RequestPath;

public interface GeoService {

  /**
   * Latitude and longitude are boxed here, unlike in the reverse call, so callers can pass null.
   */
  @RequestPath("search")
  ApiObservable<ApiResponse<SearchAddressResponse>> searchAddress(@Query("text") String query,
      @Query("lat") Double latitude, @Query("lng") Double longitude, @Query("layers") String layerType);

  @RequestPath("reverse")
  ApiObservable<ApiResponse<SearchAddressResponse>> addressForLocation(@Query("lat") double latitude,
      @Query("lng") double longitude, @Query("layers") String layerType);

  final class Companion {

    private static final String SEARCH_ADDRESS = "search";
    private static final String REVERSE_GEO_ADDRESS = "reverse";

    final public static Companion $$INSTANCE = new Companion();

    /**
     * The host is joined without a separator, so it must end with a slash: host "h/" with version
     * 2 gives "h/v2/".
     */
    public final GeoService create(String host, int version) {
      String url = host + "v" + version + "/";
      return new RetrofitHelper(url).create(GeoService.class);
    }

    private Companion() {
    }
  }

  @SuppressWarnings("unused")
  Companion companion = Companion.$$INSTANCE;
}

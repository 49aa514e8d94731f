/*
 * Declares trip history calls for client and driver roles, each with a list call and a details
 * call keyed by trip id, and all sending the caller's token in the Authorization header. The
 * companion builds the implementation against the host plus a version segment, and the interface
 * field exposes the companion's single instance.
 */
package tech.quabelia.shared.historyService;

import tech.quabelia.shared.core.RetrofitHelper;
import tech.quabelia.shared.entity.history.response.TripDetailsResponse;
import tech.quabelia.shared.entity.history.response.TripHistoryResponse;

import unnamed.ApiObservable;
import unnamed.ApiResponse;
import unnamed.GetRequest;
import unnamed.Header;
import unnamed.Path;

public interface HistoryService {

  @GetRequest("client/my-orders")
  ApiObservable<ApiResponse<TripHistoryResponse>> clientListTrips(@Header("Authorization") String apiToken);

  /**
   * The id fills the {id} placeholder, so id 7 requests client/my-orders/7 under the versioned
   * base.
   */
  @GetRequest("client/my-orders/{id}")
  ApiObservable<ApiResponse<TripDetailsResponse>> clientTripDetails(@Header("Authorization") String apiToken,
      @Path("id") long id);

  @GetRequest("driver/my-orders")
  ApiObservable<ApiResponse<TripHistoryResponse>> driverListTrips(@Header("Authorization") String apiToken);

  @GetRequest("driver/my-orders/{id}")
  ApiObservable<ApiResponse<TripDetailsResponse>> driverTripDetails(@Header("Authorization") String apiToken,
      @Path("id") long id);

  final class Companion {

    final public static Companion $$INSTANCE = new Companion();

    public final HistoryService create(String host, int version) {
      String url = host + "v" + version + "/";
      return new RetrofitHelper(url).create(HistoryService.class);
    }

    private Companion() {
    }
  }

  @SuppressWarnings("unused")
  Companion companion = Companion.$$INSTANCE;
}

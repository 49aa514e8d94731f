/*
 * Holds app metadata parsed from JSON, including the force-update flag, regions, central point,
 * marketing view and neuro data.
 */
package tech.quabelia.core.network.entity.app.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.app.MetadataRegion
import tech.quabelia.core.network.entity.app.Region
import tech.quabelia.core.network.entity.app.request.MarketingView
import tech.quabelia.core.network.entity.geo.AddressLocation
import tech.quabelia.core.network.entity.neuro.response.NeuroMetadataResponse

data class MetadataResponse(
  @SerializedName("force-update") val forceUpdate: Boolean,
  @SerializedName("region") var region: MetadataRegion?,
  @SerializedName("regions") var regions: List<Region>?,
  @SerializedName("central_point") val centralPoint: AddressLocation? = AddressLocation(0.0, 0.0),
  @SerializedName("marketing_view") val marketingView: MarketingView?,
  @SerializedName("neuro") val neuro: NeuroMetadataResponse?
)

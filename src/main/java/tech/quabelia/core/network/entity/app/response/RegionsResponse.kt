/*
 * Splits regions into taxi and rent lists, read from "taxi_regions" and "rent_regions".
 */
package tech.quabelia.core.network.entity.app.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.app.Region

data class RegionsResponse(
  @SerializedName("taxi_regions") val taxiRegions: ArrayList<Region>,
  @SerializedName("rent_regions") val rentRegions: ArrayList<Region>
)

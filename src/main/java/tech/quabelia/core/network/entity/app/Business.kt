package tech.quabelia.core.network.entity.app

data class Business(
  val id: Long,
  val name: String = "",
  val regionId: Long
) {
  // Initials of the first one or two words of the name
  val shortname : String get() {
    // Empty parts are dropped so first() never throws; "City Ride Taxi" gives "CR".
    val names = name.split(" ").filter { it.isNotEmpty() }
    return when {
      names.size == 1 -> names.first().first().toString().uppercase()
      names.size > 1 -> names.first().first().toString().uppercase() + names[1].first().toString().uppercase()
      else -> ""
    }
  }

  /**
   * Declared outside the constructor, so equals, hashCode and copy ignore it.
   */
  var isSelected = false
}

package tech.quabelia.shared.entity.app

data class Business(
    val id: Long,
    val name: String = "",
    val regionId: Long
) {
    /**
     * This is not a constructor property, so equals, hashCode and copy ignore it, and a copy
     * starts unselected.
     */
    var isSelected = false

    // Initials: first letter of the first word, plus first letter of the second word if present
    val shortname: String
        get() {
            val nameList = name.split(" ")
            return if (nameList.size == 1) {
                nameList.first().take(1).uppercase()
            } else if (nameList.size > 1) {
                nameList.first().take(1).uppercase() + nameList[1].take(1).uppercase()
            } else {
                ""
            }
        }
}

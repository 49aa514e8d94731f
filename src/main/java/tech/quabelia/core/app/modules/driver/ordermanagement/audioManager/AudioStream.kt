package tech.quabelia.core.app.modules.driver.ordermanagement.audioManager

/**
 * Data class to represent an audio stream to be queued and played.
 */
data class AudioStream(val orderId: Long, val text: String)

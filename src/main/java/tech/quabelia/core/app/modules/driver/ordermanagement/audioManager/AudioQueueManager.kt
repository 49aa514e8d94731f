package tech.quabelia.core.app.modules.driver.ordermanagement.audioManager

import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import tech.quabelia.core.app.components.entities.Sound
import tech.quabelia.core.app.components.util.AudioPlayer
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.network.entity.ws.client.RoutePoint

class AudioQueueManager {

    @Inject
    lateinit var audioPlayer: AudioPlayer

    /**
     * Copy-on-write, so the playback callback can remove items while other calls iterate the queue
     * in removeAll or firstOrNull.
     */
    private val audioQueue = CopyOnWriteArrayList<AudioStream>()

    init {
        DependencyInjection.coreComponent.inject(this)
    }

    /**
     * Cleans audioQueue
     */
    private fun clearQueue() {
        audioQueue.clear()
    }

    /**
     * Returns correct text to play for given point.
     * Builds the text from the first and, when present, the second part of the
     * point's addressPair().
     * @param point the point of interest.
     * @return correct text to play.
     */
    private fun getTextToPlay(point: RoutePoint): String {
        val addressToUse = point.addressPair()
        // For street "Main St" and number "5" this gives "Main St, 5". With both null the text is
        // empty and playQueue drops it.
        return "${addressToUse.first ?: ""}${
            if (addressToUse.second != null) {
                ", ${addressToUse.second!!}"
            } else {
                ""
            }
        }"
    }

    /**
     * This method runs recursively as long as audioQueue has content.
     * It will play the first element in the queue, and then automatically
     * go for the next one when it finished playing.
     */
    private fun playQueue() {
        // clean empty texts if any.
        audioQueue.removeAll { it.text.isEmpty() }
        // let's finally start to play.
        if (audioQueue.isNotEmpty()) {
            // The head stays in the queue while it plays. It is removed only in the completion
            // callback, which then plays the next item.
            audioPlayer.playStream(audioQueue.first().text) {
                if (audioQueue.isNotEmpty()) {
                    audioQueue.remove(audioQueue.first())
                }
                playQueue()
            }
        }
    }

    /**
     * Enqueue audio stream according to given data.
     * @param orderId id of pickup order.
     * @param routePoint pickup point.
     */
    fun addToQueue(orderId: Long, routePoint: RoutePoint) {
        val stream = AudioStream(orderId, getTextToPlay(routePoint))
        audioQueue.add(stream)

        // With text-to-speech off, the generic new-order sound plays instead of the spoken
        // address.
        if (audioPlayer.getSoundSetting(Sound.TEXT_TO_SPEECH)) {
            playQueue()
        } else {
            audioPlayer.newOrder()
        }
    }

    /**
     * Plays canceled order sound.
     */
    fun canceledOrder() {
        audioPlayer.canceledOrder()
    }

    /**
     * Plays changed order sound.
     */
    fun changedOrder() {
        audioPlayer.changedOrder()
    }

    /**
     * Clears the queue and plays the forced order text right away as a forced stream.
     * @param routePoint pickup point of forced order.
     */
    fun playForcedOrder(routePoint: RoutePoint) {
        if (audioPlayer.getSoundSetting(Sound.TEXT_TO_SPEECH)) {
            // Pending streams are dropped first so none of them plays after the forced order.
            clearQueue()
            audioPlayer.playStream(getTextToPlay(routePoint), true)
        } else {
            audioPlayer.forcedOrder()
        }
    }

    /**
     * Finds a stream based on order's ID and removes it
     * from the queue.
     * @param orderId id of order to be removed from queue
     */
    fun removeFromQueue(orderId: Long) {
        // Only the first stream with this orderId is removed.
        val streamToRemove = audioQueue.firstOrNull { it.orderId == orderId }
        if (streamToRemove != null) {
            audioQueue.remove(streamToRemove)
        }
    }

}

/*
 * Plays bundled notification sounds and server-streamed speech through a single MediaPlayer slot,
 * setting the music stream volume for playback and restoring it afterwards. playSound and
 * playStream both check a per-sound enable flag in private shared preferences. Each skips if
 * something is playing unless forced, records the current volume in initialVolume and releases the
 * previous player. It then installs a new player whose prepared, completion and error listeners
 * raise and restore the volume. The user's preferred volume and the per-sound flags share the same
 * preferences file.
 */
package tech.quabelia.core.app.components.util

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import tech.quabelia.core.app.components.entities.Sound
import tech.quabelia.core.app.components.extension.getAudioService
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.managers.session.SessionManager
import tech.quabelia.core.network.core.BuildConfigHelper
import tech.quabelia.core.network.core.asHeader
import java.util.regex.Pattern
import javax.inject.Inject

class AudioPlayer {
    @Inject
    lateinit var applicationContext: Context
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Kotlin runs init blocks and property initializers in declaration order. This injection must
     * therefore stay above the properties that read applicationContext, or those initializers
     * would hit an uninitialized lateinit property.
     */
    init {
        DependencyInjection.coreComponent.inject(this)
    }

    private val sharedPreferencesName: String = applicationContext.packageName + ".sound.prefs"
    private val sharedPreferenceVolumeKey: String = "user_volume_key"
    private val sharedPreferences: SharedPreferences = applicationContext.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
    private val audioManager: AudioManager = applicationContext.getAudioService()
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Evaluated at construction, so until the first playback it holds the stream volume from when
     * the object was created.
     */
    private var initialVolume = getVolumeLevel()

    private fun getVolumeLevel(): Int {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    private fun setVolumeLevel(level: Int) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0)
    }

    /**
     * Any Cyrillic character selects Russian and everything else Romanian: "Привет" gives ru-RU,
     * "Salut" gives ro-RO.
     */
    private fun getLanguageForText(text: String): String {
        val isCyrillic = Pattern.matches(".*\\p{InCyrillic}.*", text)
        return if (isCyrillic) "ru-RU" else "ro-RO"
    }

    fun newOrder() = playSound(Sound.NEW_ORDER)

    fun canceledOrder() = playSound(Sound.CANCELED_ORDER)

    fun changedOrder() = playSound(Sound.CHANGED_ORDER)

    fun forcedOrder() = playSound(Sound.PERSONAL_ORDER)

    /**
     * A sound counts as enabled unless a false flag has been saved under its key.
     */
    fun getSoundSetting(sound: Sound) = sharedPreferences.getBoolean(sound.key, true)

    val maxVolumeLevel: Int
        get() = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    /**
     * Retrieve volume level set by user.
     * @return default value is set to half of max volume level.
     */
    fun getUserVolumeLevel(): Int = sharedPreferences.getInt(sharedPreferenceVolumeKey, maxVolumeLevel / 2)

    /**
     * Stored as given and read back through getUserVolumeLevel when playback prepares; with a max
     * of 15 and nothing saved, the level used is 15 / 2 = 7.
     */
    fun setUserVolumeLevel(volume: Int) {
        sharedPreferences.edit().putInt(sharedPreferenceVolumeKey, volume).apply()
    }

    fun playSound(sound: Sound, volume: Int = -1, force: Boolean = false) {
        // Captured only when no sound is playing, so completion or error restores the volume seen
        // before playback raised it.
        if (!getSoundSetting(sound)) return

        // MediaPlayer.isPlaying throws once the player has been released, as happens after
        // completion or error. An exception is therefore treated as not playing.
        val isPlaying = try {
            mediaPlayer?.isPlaying ?: false
        } catch (exception: Exception) {
            false
        }

        if (isPlaying && !force) return

        if (!isPlaying) initialVolume = getVolumeLevel()

        mediaPlayer?.release()
        val player = MediaPlayer.create(applicationContext, sound.resourceId)

        player.setOnPreparedListener {
            // -1 means use the saved user level; any other value is applied directly to the music
            // stream.
            setVolumeLevel(if (volume == -1) getUserVolumeLevel() else volume)
            mediaPlayer?.start()
        }
        // Completion and error both restore the captured volume and release this player.
        // mediaPlayer keeps pointing at the released instance until the next call replaces it.
        player.setOnCompletionListener {
            setVolumeLevel(initialVolume)
            player.release()
        }
        player.setOnErrorListener { _, _, _ ->
            setVolumeLevel(initialVolume)
            player.release()
            true
        }

        mediaPlayer = player
    }

    fun playStream(text: String, force: Boolean = false, onComplete: () -> Unit = {}) {
        if (!getSoundSetting(Sound.TEXT_TO_SPEECH)) return

        val isPlaying = try {
            mediaPlayer?.isPlaying ?: false
        } catch (exception: Exception) {
            false
        }

        if (isPlaying && !force) return

        if (!isPlaying) initialVolume = getVolumeLevel()

        mediaPlayer?.release()

        // The request URL is the API endpoint plus v1/textToSpeech, with the text, its detected
        // language and response_type=stream as query parameters.
        val baseUri = Uri.parse(BuildConfigHelper.INSTANCE.appApiEndpoint)

        val url = baseUri.buildUpon()
                .appendPath("v1")
                .appendPath("textToSpeech")
                .appendQueryParameter("text", text)
                .appendQueryParameter("lang", getLanguageForText(text))
                .appendQueryParameter("response_type", "stream")
                .build()

        val player = MediaPlayer()
        player.setAudioAttributes(AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                .build())
        // The session token, converted by asHeader, is sent as the Authorization header of the
        // streaming request.
        val headers = sessionManager.authToken.asHeader().run { mapOf("Authorization" to this) }
        player.setDataSource(applicationContext, url, headers)

        player.setOnPreparedListener {
            setVolumeLevel(getUserVolumeLevel())
            mediaPlayer?.start()
        }
        // onComplete fires only on normal completion; the error listener does not call it.
        player.setOnCompletionListener {
            setVolumeLevel(initialVolume)
            player.release()
            onComplete()
        }
        player.setOnErrorListener { _, _, _ ->
            setVolumeLevel(initialVolume)
            player.release()
            true
        }
        try {
            // Preparation runs asynchronously, and playback starts from the prepared listener once
            // it finishes.
            player.prepareAsync()
        } catch (e: Exception){

        }

        mediaPlayer = player
    }


    // MARK: Preference
    fun saveSounds(preferences: ArrayList<Pair<Sound, Boolean>>) = sharedPreferences.edit().apply {
        // All flags go into one editor and are written asynchronously by apply; if a sound appears
        // twice, the later pair wins.
        preferences.forEach { this.putBoolean(it.first.key, it.second) }
    }.apply()
}

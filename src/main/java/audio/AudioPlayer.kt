/*
 * Process-wide singleton that plays one audio source at a time through a reused MediaPlayer. Each
 * play first stops and resets whatever was playing, which reports false to the previous callback,
 * and then prepares asynchronously and starts once prepared. finish clears the callback before
 * calling it, so each callback hears at most one outcome: true on natural completion, false on
 * error, failure or stop.
 */
package audio

import android.media.MediaPlayer
import app.image.Logger

/**
 * 语音消息播放
 */
class AudioPlayer private constructor() {

    companion object {
        private const val TAG = "AudioPlayer"

        private val sInstance: AudioPlayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AudioPlayer() }

        @JvmStatic
        fun getInstance(): AudioPlayer = sInstance
    }

    interface AudioPlayCallback {
        fun onCompletion(success: Boolean?)
    }

    private var player: MediaPlayer? = null

    private var callback: AudioPlayCallback? = null

    fun init() {
        stop()
        player = MediaPlayer()
    }

    fun play(path: String?, callback: AudioPlayCallback?) {
        stop()
        // The player is created here if init was never called.
        val mediaPlayer = player ?: MediaPlayer().also { player = it }
        this.callback = callback
        try {
            mediaPlayer.setDataSource(path)
            mediaPlayer.setOnCompletionListener { finish(true) }
            mediaPlayer.setOnErrorListener { _, what, extra ->
                Logger.errorWithTag(TAG, "play error: $what, $extra")
                finish(false)
                true
            }
            mediaPlayer.setOnPreparedListener { it.start() }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            Logger.errorWithTag(TAG, "play failed: $e")
            finish(false)
        }
    }

    fun stop() {
        val mediaPlayer = player ?: return
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
        } catch (e: IllegalStateException) {
            Logger.errorWithTag(TAG, "stop failed: $e")
        }
        // reset returns the player to its idle state so the next play can call setDataSource
        // again.
        mediaPlayer.reset()
        finish(false)
    }

    fun isPlaying(): Boolean = try {
        player?.isPlaying == true
    } catch (e: IllegalStateException) {
        false
    }

    private fun finish(success: Boolean) {
        val cb = callback ?: return
        callback = null
        cb.onCompletion(success)
    }
}

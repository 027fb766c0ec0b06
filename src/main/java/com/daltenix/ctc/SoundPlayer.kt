/*
 * Keeps one process-wide MediaPlayer behind a singleton holder that is created on first access and
 * set up for media music playback. play switches the player to a new path synchronously and
 * remembers the last path that started.
 */
package com.daltenix.ctc

import android.media.AudioAttributes
import android.media.MediaPlayer

class SoundPlayer private constructor() {

    companion object {
        fun getInstance(): SoundPlayer {
            return Holder.getInstance()
        }
    }

    private object Holder {
        private val instance = SoundPlayer()
        fun getInstance(): SoundPlayer {
            return instance
        }
    }

    var player: MediaPlayer? = MediaPlayer()
    var currentPath = System.currentTimeMillis().toString()

    init {
        val attr = AudioAttributes.Builder()
        attr.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        attr.setUsage(AudioAttributes.USAGE_MEDIA)
        player?.setAudioAttributes(attr.build())
    }

    fun play(path: String) {
        player?.apply {
            // reset() returns the player to idle so setDataSource is accepted on every call, even
            // while an earlier sound is playing; prepare() blocks until the source is ready.
            reset()
            setDataSource(path)
            prepare()
            start()
            this@SoundPlayer.currentPath = path
        }
    }
}

package sound

import android.media.AudioAttributes
import android.media.SoundPool

/** Short sounds of the live screen on one SoundPool; release() frees it with the view. */
class SoundPlayer {
    private val pool = SoundPool.Builder().setMaxStreams(1)
        .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
        .build()

    fun release() = pool.release()
}

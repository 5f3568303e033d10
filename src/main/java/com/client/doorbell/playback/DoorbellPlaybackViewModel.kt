package com.client.doorbell.playback

import androidx.lifecycle.MutableLiveData
import com.module.basicfunction.BasePlaybackViewModel

class DoorbellPlaybackViewModel() : BasePlaybackViewModel() {
    // Created but never read
    init {
        lazy { MutableLiveData(false) }
    }

    /**
     * Private and lazy, built on first access with false.
     */
    private val playbackState: Lazy<MutableLiveData<Boolean>> = lazy {
        MutableLiveData(
            false
        )
    }

    /**
     * Flips playingState; null counts as false, so the first call sets true.
     */
    override fun updateFullScreenState() {
        playingState.value = playingState.value != true
    }
}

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

    /** Switch of the playback page, flipped by its switch button. */
    fun switchState(): MutableLiveData<Boolean> = playbackState.value

    val mOnFullscreenClick: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(false) }
    val mOnStopClick: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(false) }

    /** True while the video is laid over the page ("overlay" layout style). */
    val overlayState: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(false) }

    /** Vertical offset of the more-controls popup above the control bar. */
    var popupOffsetY = 0

    /** A tap on the video toggles play and pause. */
    fun handlePlaybackClick() {
        togglePlayPause(playingState.value == true)
    }

    /**
     * Flips playingState; null counts as false, so the first call sets true.
     */
    override fun updateFullScreenState() {
        playingState.value = playingState.value != true
    }
}

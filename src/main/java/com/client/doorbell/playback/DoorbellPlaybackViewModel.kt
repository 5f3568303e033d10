package com.client.doorbell.playback

import android.widget.Chronometer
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

    /** The playback tool bar (and its timer) is shown. */
    val toolBarVisibility = MutableLiveData(true)

    /** A first load has finished; until then the tab layout shows. */
    val notFirstLoading = MutableLiveData(false)

    /** Each tick of the playback timer keeps it bound to the play time. */
    fun onTimerTick(chronometer: Chronometer) = startChronometer(chronometer)
}

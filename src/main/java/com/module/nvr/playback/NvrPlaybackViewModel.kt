package com.module.nvr.playback

import androidx.lifecycle.MutableLiveData
import com.module.basicfunction.BasePlaybackViewModel

/**
 * Adds only the name the playback fragment uses for the base's recording state; the playback
 * listeners cast viewModel to this type.
 */
class NvrPlaybackViewModel : BasePlaybackViewModel() {
    val recording get() = recordingState

    // The playback parameters and state the single-channel screen reads.
    var deviceNo = ""
    var channelNo = 0
    var devType = ""
    var devName = ""
    var playId = 0
    val fullScreen = MutableLiveData(false)
    /** The landscape bars show only in landscape without an error message (the tool row's toolVisible). */
    val landscapeBarVisible get() = toolVisibleState
    val controlBarVisible = MutableLiveData(true)
    val hideControlsEvent = MutableLiveData(false)
    val isNetConnected = MutableLiveData<Boolean>()
    val isWifiWeak = MutableLiveData<Boolean>()
    var wifiConnectedAtStart = false
    var weakWifi = false
    /** Set in onStop while playing, so the stream is reattached on resume. */
    var retryOnResume = false

    fun setInitialWifiConnected(connected: Boolean) {
        wifiConnectedAtStart = connected
    }

    fun setWifiWeak(weak: Boolean) {
        weakWifi = weak
    }

    fun setRetryPlayAfterResumed(retry: Boolean) {
        retryOnResume = retry
    }

    fun updateRecording(recording: Boolean) = updateRecordLandIcon(recording)

    // The seek bar handlers' names: the "start / end" label, the time text and the drag flag.
    val dateStr get() = dateText
    fun timeText() = timeText
    fun seekBarTracking() = seekState
    fun seekTo(date: String) = seekToDate(date)
    /** Cleared when a status text shows. */
    fun emptyTextShown() = seekState

    // The NVR playback layouts' binding names.
    /** Records exist for the selected day. */
    val hasData get() = dataState
    val videoEnable get() = playingState
    /** The recording timer at the left shows while recording. */
    val leftTimerVisible get() = recordingState
    val time get() = timeText
    val refreshing get() = loadingState
    /** The live/playback tabs hide in full screen. */
    val hideTabs get() = fullScreen
    /** The seek bar thumb while it is dragged, and while playback runs. */
    val thumbPressed get() = seekState
    val thumbHighlighted get() = playbackStatusFlag
    /** Length of the record being played, "HH:mm:ss". */
    val duration = MutableLiveData("")
}

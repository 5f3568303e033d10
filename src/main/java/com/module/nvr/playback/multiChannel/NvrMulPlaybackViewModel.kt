/*
 * Holds the multi-channel playback screen's state: the list of channel presenters, LiveData flags
 * for controls, orientation, muting, pausing and paging, and the device identity fields. Control
 * calls either reach every presenter in players or go to the base view model's icon updaters.
 * Several properties are extra names over the same backing values. Clearing the view model cancels
 * the stored subscription.
 */
package com.module.nvr.playback.multiChannel

import androidx.lifecycle.MutableLiveData
import app.event.ValueHolder
import com.module.basicfunction.BasePlaybackViewModel
import org.reactivestreams.Subscription
import playback.ChannelPlaybackPresenter

class NvrMulPlaybackViewModel : BasePlaybackViewModel() {

    val TAG = "NvrMulPlaybackViewModel"

    val players = arrayListOf<ChannelPlaybackPresenter>()
    val resultData: MutableLiveData<ValueHolder<Unit>> = MutableLiveData()
    var pendingJob: Subscription? = null

    val progressText = MutableLiveData("")
    val multiChannelFlag = MutableLiveData(false)

    /**
     * Writes the flag straight into each presenter's muted LiveData; updateMute passes its
     * argument here unchanged.
     */
    fun setAllSoundEnabled(enabled:Boolean){
        players.forEach {
            it.muted.value = enabled
        }
    }

    /**
     * curPage is zero-based: page 0 of 3 gives "1/3" and sets the multi-channel flag true, while a
     * single page sets it false.
     */
    fun updatePageProgress(curPage:Int,totalPage:Int) {
        progressText.value = "${curPage+1}/${totalPage}"
        multiChannelFlag.value = totalPage > 1
    }

    // The names the multi-channel screen and its channel-list subscriber use.
    val channelItems get() = players
    /**
     * Both names return the same players list, so a change made through one shows in the other.
     */
    val channelModels get() = players
    /**
     * Reads and writes pendingJob, so a subscription stored here is the one onCleared cancels.
     */
    var subscription: Subscription?
        get() = pendingJob
        set(value) { pendingJob = value }
    /** Fired once the presenter list was rebuilt from a new channel list. */
    val channelListChanged = MutableLiveData<ValueHolder<Unit>>()
    val showControl = MutableLiveData(false)
    fun controlsVisible() = showControl
    val mute = MutableLiveData(false)
    val pause = MutableLiveData<Boolean?>()
    val showLandControl = MutableLiveData(false)
    val isLand = MutableLiveData(false)
    val configChanged = MutableLiveData(false)
    /** True while one channel fills the pager (grid mode none). */
    val singleMode = MutableLiveData(false)
    var deviceId = ""
    var deviceModel = ""
    var deviceSn = ""
    var deviceName = ""
    /** Index of the channel whose cell is selected. */
    var selectedChannel = 0
    val device get() = playbackConfig
    val did get() = deviceId
    val uid get() = playbackConfig?.userId ?: ""
    val speedPlayback: List<List<String>> get() = supportedSpeeds ?: emptyList()

    fun updatePageIndicator(curPage: Int, totalPage: Int) = updatePageProgress(curPage, totalPage)

    fun setSingleMode(single: Boolean) {
        singleMode.value = single
    }

    fun updatePlaying(playing: Boolean) = updatePlaybackIcons(playing)

    fun updateMute(muted: Boolean) {
        setAllSoundEnabled(muted)
        updateSoundLandIcon(muted)
    }

    fun updateRecording(recording: Boolean) = updateRecordLandIcon(recording)

    /**
     * The flag is inverted: paused true passes false to updatePlayPauseIcon.
     */
    fun updatePause(paused: Boolean) = updatePlayPauseIcon(!paused)

    /** Starts again every channel whose player stopped. */
    fun reconnect() {
        players.forEach {
            if (!it.playbackConfig.playing) it.playbackConfig.play()
        }
    }

    override fun onCleared() {
        super.onCleared()
        pendingJob?.cancel()
    }

}

package com.client.doorbell.live

import android.view.View
import androidx.core.app.b
import androidx.lifecycle.MutableLiveData
import com.client.doorbell.R
import com.module.basicfunction.BasePreviewViewModel
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.connection.SdkManager
import app.event.ValueHolder
import logging.LogConfig
import paths.PathUtils
import app.playback.PlayFunctionManager
import repository.DoorbellRepository
import app.doorbell.video.VideoSizeUtil

class DoorbellLiveViewModel(repository: DoorbellRepository) : BasePreviewViewModel() {
    var liveFlag = false

    // Created but never read
    init {
        lazy { MutableLiveData(false) }
        lazy { MutableLiveData(true) }
    }

    /**
     * Built on first access, starting at false.
     */
    val hiddenState: Lazy<MutableLiveData<Boolean>> = lazy {
        MutableLiveData(
            false
        )
    }

    /**
     * Runs after the initialisers above: preview starts on the sub stream, expanded, with show
     * cleared.
     */
    init {
        mUseSubStream = true
        expandedLive.value = true
        showLive.value = false
    }

    /**
     * Expanded shows ic_expand_2; false or null shows ic_collapse_2.
     */
    override fun refreshExpandIcon() {
        if (expandedLive.value == true) {
            expandIconLive.value = R.drawable.ic_expand_2
        } else {
            expandIconLive.value = R.drawable.ic_collapse_2
        }
    }

    /**
     * Uses the same icons as refreshExpandIcon.
     */
    override fun refreshExpandInvalidIcon() {
        if (expandedLive.value == true) {
            expandIconLive.value = R.drawable.ic_expand_2
        } else {
            expandIconLive.value = R.drawable.ic_collapse_2
        }
    }

    /**
     * Toggles the value; null counts as false, so the first call sets true.
     */
    override fun postNetworkState() {
        networkState.value = networkState.value != true
    }

    /**
     * Posts a new ValueHolder on every click instead of switching the stream here.
     */
    override fun onSwitchStreamClick(view: View) {
        fetchResultLive.value = ValueHolder(Unit)
    }

    override fun onPlayStarted() {
        super.onPlayStarted()
        // Everything below is skipped when player is null.
        player?.run {
            val playing = networkState.value == true
            b.b(CoreManager.instance)
            // A result of 0 means the SDK accepted the quality change
            if (0 == SdkManager.sdk.adjustWindowSplitPercent(playHandle, 100)) {
                quality = 100
            }
            val ratio = VideoSizeUtil.aspectRatio
            LogConfig.level
            Log.d("DoorbellLiveViewModel", "onStartPlay screenRatio: $ratio -- setVideoProportion")
            // 16/9 is about 1.78, so a ratio such as 2.0 fills the window, while 16/9 or less
            // keeps the picture proportion.
            if (ratio > 16f / 9f) {
                PlayFunctionManager.setVideoProportion(playHandle, "full window")
            } else {
                PlayFunctionManager.setVideoProportion(playHandle, "picture proportion")
            }
            // Reapplies the stored sound preference on every preview start.
            if (readSoundPreference()) {
                setSoundEnabled(true)
            } else {
                setSoundEnabled(false)
            }
        }

    }

    /** The same LiveData as showLive, as the core.rx handlers name it. */
    val show: MutableLiveData<Boolean>
        get() = showLive

    fun onSoundToggled(on: Boolean) = setSoundEnabled(on)

    fun setHdIcon(mainStream: Boolean) = setStreamIcon(mainStream)

    fun setRecordSound(recording: Boolean) = setRecordSoundState(recording)

    /** The names DoorbellLiveFragment uses for base LiveData. */
    fun landscape() = flag

    fun playing() = playStateLive

    fun soundEnabled() = soundSelectedLive

    fun isMainStream() = mainStreamLive

    fun hd() = hdEnabledLive

    val recordEvent get() = recordEventLazy

    fun setSound(on: Boolean) = setSoundEnabled(on)

    override fun buildVideoPaths(): Array<String> {
        return PathUtils.buildPaths(additionalId, iD, mDevName, liveStreamType, true)
    }
}

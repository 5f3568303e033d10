package com.client.doorbell.live

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.client.doorbell.R
import com.module.basicfunction.BasePreviewViewModel
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.connection.SdkManager
import app.event.ValueHolder
import logging.LogConfig
import app.common.AppUtils
import app.playback.PlayFunctionManager
import repository.DoorbellRepository
import app.doorbell.video.VideoSizeUtil
import app.devicesettings.ui.ItemConfig
import app.playback4.PreviewPlayer
import helper.PlayInfo

class DoorbellLiveViewModel(repository: DoorbellRepository) : BasePreviewViewModel() {
    var liveFlag = false

    /** Preview on the sub stream: the main stream flag is its inverse. */
    var mUseSubStream: Boolean
        get() = mainStreamLive.value == false
        set(value) {
            mainStreamLive.value = !value
        }

    // Created but never read
    init {
        lazy { MutableLiveData(false) }
        lazy { MutableLiveData(true) }
    }

    /**
     * Built on first access, starting at false.
     */
    @JvmField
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
    override fun streamPath(v: View) {
        fetchResultLive.value = ValueHolder(Unit)
    }

    override fun onPlayStarted() {
        super.onPlayStarted()
        // Everything below is skipped when player is null.
        player?.run {
            val playing = networkState.value == true
            checkNotNull(CoreManager.instance)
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
    fun landscape() = snapshotEnabled

    fun playing() = playStateLive

    fun soundEnabled() = soundSelectedLive

    fun isMainStream() = mainStreamLive

    fun hd() = hdEnabledLive

    val recordEvent get() = recordEventLazy

    fun setSound(on: Boolean) = setSoundEnabled(on)

    override fun buildVideoPaths(): Array<String> {
        return AppUtils.buildRecordPaths(userId, deviceId, devName, channelNumber(), true)
    }

    /**
     * Full screen video, the landscape flag (landscape(), as the full-screen bar reads it); the
     * back key leaves it before leaving the screen.
     */
    fun fullscreen() = snapshotEnabled

    /** True while a talk or voice fragment sits in fragment_frame. */
    val childFragmentShown = MutableLiveData(false)

    /** Copied from the shared live context: a stopped preview is not restarted on resume. */
    var isStopped = false
    var isSilent = false

    var uuid = ""
    var deviceType = ""
    var did: String
        get() = deviceId
        set(value) {
            deviceId = value
        }

    var deviceConfig: Any? = null
    var capability: Any? = null
    var liveSession: PreviewPlayer?
        get() = player
        set(value) {
            player = value
        }
    var mediaType = ""
    val playInfo = MutableLiveData<PlayInfo>()

    /** The player id this screen plays, written once the session is known. */
    var playerHandle = 0L

    fun setPlayerId(id: Long) {
        playerHandle = id
    }

    fun started() = playStateLive

    /** A session that is already up: the icons follow its running stream. */
    fun prepare(handle: Long) {
        if (handle != 0L) onPlayStarted()
    }

    /** Ends a recording that runs on handle when the screen leaves. */
    fun stopLive(handle: Long) {
        if (player?.statusHolder?.isRecording == true && PlayFunctionManager.stopRecord(handle)) {
            player?.statusHolder?.isRecording = false
            recordingStateLive.value = false
        }
    }

    /** The doorbell's voice UI: inside the call overlay (callout) or over the video (overlay). */
    private val calloutVoiceLive = MutableLiveData(false)
    private val overlayVoiceLive = MutableLiveData(false)

    fun calloutVoice() = calloutVoiceLive

    fun overlayVoice() = overlayVoiceLive

    fun playState() = playStateLive

    fun menuItems() = menuItemsLive

    val menuItemsLive = MutableLiveData<ArrayList<ItemConfig>>()

    /** Auto-scroll of the menu is allowed while a recording may start. */
    val recordEnabled get() = canControl()

    val toastEvent = MutableLiveData<ValueHolder<Int>>()
    val dialogEvent = MutableLiveData<ValueHolder<Int>>()
    val navigateEvent = MutableLiveData<ValueHolder<String>>()
    val talkEvent = MutableLiveData<ValueHolder<Any?>>()
    val micState get() = speakerLive
    val localVolume = MutableLiveData<Int>()
    val remoteVolume = MutableLiveData<Int>()

    /** Start time of the running recording, 0 when none runs (the record timer's base). */
    @JvmName("recordDurationLive")
    fun getRecordDuration() = recordDuration

    /** The talk button of the live page, switched by each tap. */
    val talkEnabledLive = MutableLiveData(false)

    /** Talk button shown below the collapsed menu sheet. */
    val isTalkShown = MutableLiveData(true)

    var expanded = true
    val voiceEnabled = MutableLiveData(false)

    /** Pages of the bottom menu, five items each. */
    val zoomLive = MutableLiveData(0)

    /** More than five menu items: the sheet shows a second row. */
    val recordingState = MutableLiveData(false)
    val light = MutableLiveData(false)
    val reboot get() = rebootLive
    val loadingLive = MutableLiveData(false)
    val expandIcon get() = expandIconLive
    val isConnected get() = playStateLive

    /** The sound state to restore on a new session: the stored preference. */
    fun isAudioOpen() = readSoundPreference()

    fun openAudio(open: Boolean) = setSoundEnabled(open)

    /** Shows the stream menu of the doorbell instead of toggling main and sub stream. */
    val fetchResultLive = MutableLiveData<ValueHolder<Unit>>()


    /** Flips on each network check, so observers see every check. */
    val networkState = MutableLiveData<Boolean>()

    /** Asks for the live stream again: a stopped session plays again. */
    fun refresh() {
        player?.takeIf { !it.playing }?.playIfReady()
    }
}

/*
 * Holds the NVR live screen's state: one LiveChannelPlayEntity per channel, a current entity whose
 * sound, recording, capture and stream the tool bar acts on, and LiveData the screen and its
 * handlers observe. createEntity reuses or registers a PreviewPlayer per device and channel.
 * refreshStreams then picks a stream for each entity in the visible range, from channel abilities
 * or, in cloud mode, from a repository lookup off the main thread. Many members re-expose base
 * preview state under the names the live handlers read. onCleared cancels pending work and
 * detaches every entity from its player.
 */
package com.module.nvr.live

import account.UserSession
import android.annotation.SuppressLint
import android.os.SystemClock
import android.util.SparseArray
import android.view.View
import android.widget.Chronometer
import androidx.lifecycle.MutableLiveData
import com.module.basicfunction.BasePreviewViewModel
import com.module.nvr.R
import com.tencent.mars.xlog.Log
import app.config.ConfigStore
import app.device.db.Channel
import app.device.DeviceRepository
import app.event.ValueHolder
import app.common.AppUtils
import app.video.BitUtils
import app.video.getCoverPath
import app.playback.PlayFunctionManager
import app.playback4.PlayerRegistry
import app.playback4.PreviewPlayer
import nvr.live.callbacks.PermissionArrayProvider
import nvr.live.callbacks.ResetElapsedTimeAction
import app.device.state2.ChannelListener
import app.playback2.PreviewMode
import app.device.state2.DeviceState
import app.device.state2.LiveChannelPlayEntity
import app.stream.StreamTitleMapper
import app.json.StreamKeyBuilder
import org.reactivestreams.Subscription
import channel.ChannelUtils
import app.video.RecordUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class NvrLiveViewModel : BasePreviewViewModel() {
    val loadingFlag = MutableLiveData(true)
    /**
     * Created on first use; splitOnLive returns this same instance each time.
     */
    val falseLiveData by lazy { MutableLiveData(false) }
    override val splitOnLive get() = falseLiveData
    val ptzFlag = MutableLiveData(false)
    val hdFlag = MutableLiveData(false)
    val pageLabel = MutableLiveData("")
    val pageVisible = MutableLiveData(false)
    /** Rows of the bottom menu, and whether it has more than one row. */
    val zoomLive = MutableLiveData<Int>()
    val channelLoaded = MutableLiveData(false)

    /** The split layout icon for grid mode [mode], as the live screen's handlers name it. */
    fun updateSplitIcon(mode: Int) = setSplitIcon(mode)
    /**
     * An entity's position in this list is what refreshStreams compares with
     * visibleStart..visibleEnd.
     */
    val entities = ArrayList<LiveChannelPlayEntity>()
    var selectedIndex = -1
    /**
     * visibleStart and visibleEnd are inclusive bounds; while both stay -1 no entity is refreshed,
     * since list indices start at 0.
     */
    var visibleStart = -1
    var visibleEnd = -1
    val resultLiveData = MutableLiveData<ValueHolder<Unit>>()
    var deviceGroup: DeviceState? = null
    val pendingIds = ArrayList<LiveChannelPlayEntity>()
    /**
     * While null, the sound, capture, record and stream-switch actions do nothing.
     */
    var currentEntity: LiveChannelPlayEntity? = null
    var pendingRequest: Subscription? = null
    private val streamDisposables = CompositeDisposable()

    var pageIndex = 0

    /**
     * Only setCloudMode changes it; it switches refreshStreams to the repository lookup.
     */
    var cloudMode: Boolean = false
        private set

    val entityByKey = SparseArray<LiveChannelPlayEntity>()
    val hdEnabled get() = hdEnabledLive
    val pendingEntities = ArrayList<Channel>()

    /** Icon of the SD card alarm in the tool bar. */
    val storageIcon = MutableLiveData<Int>()

    init {
        storageIcon.value = R.drawable.ic_storage_alarm
    }

    // The base preview state under the names the live screen and its handlers read.
    var deviceSerial: String
        get() = userId
        set(value) {
            userId = value
        }
    /**
     * These delegated properties read and write the base class's spotlightFunction and
     * keepSoundClosed directly.
     */
    var frameArrivedSession by this::spotlightFunction
    var soundAutoStart by this::keepSoundClosed
    val soundStatus get() = soundSelectedLive
    val isComposePlaying get() = frameArrivedLive
    val playingLive get() = frameArrivedLive
    val expandedState get() = expandedLive
    val soundEnabledLive get() = moreSelectedLive
    val talkEnabledLive get() = playStateLive
    val spotlightLive get() = spotlightEnabledLive
    fun getFlagOn() = pictureLive
    fun eventLive() = resultLiveData
    fun eventSingle() = soundStateLive
    fun soundSwitchState() = alarmToolClickEvent
    fun orientationEvent() = fullScreenEvent
    fun retryLive() = retryLive
    fun recordLive() = recordingStateLive

    /** The function panel of the live screen (the NVR's selectedPanel; the screen sets it). */
    lateinit var panelMode: MutableLiveData<PreviewMode>
    fun getPreviewMode() = panelMode
    val expandIcon get() = expandIconLive
    val recordingState get() = recordingStateLive
    fun getMute() = muteSoundLive
    fun getReboot() = rebootLive
    fun playbackEnabled() = playbackEnabled
    /** Whether the selected channel has a camera online. */
    val onlineStateLive = MutableLiveData<Boolean>()

    /** Follows the selected channel's entity: its sound, picture and stream show on the tool bar. */
    val playListener = object : ChannelListener {
        override fun onSoundChanged(open: Boolean, recordAudio: Boolean) {
            soundSelectedLive.value = open
        }

        override fun onPlayingChanged(playing: Boolean) {
            setLiveMode(playing)
        }

        override fun onStreamChanged(stream: String) {
            // Only the exact name main stream counts as main; any other stream shows as not main.
            mainStreamLive.value = stream == "main stream"
        }
    }

    /** With no picture every control shows as unavailable (see refreshAllIcons). */
    fun setMarshallerMode(offline: Boolean) = refreshAllIcons(offline)

    /** The HD/SD button asks the screen for the stream menu of the current channel. */
    val switchStreamEvent = MutableLiveData<ValueHolder<Unit>>()

    /** Live view buttons of the NVR tool bars: talk, PTZ, split and a menu item the screen acts on. */
    val closeLive get() = recordEventLazy
    val resumeLive = MutableLiveData<Boolean>()
    val splitEvent = MutableLiveData<ValueHolder<Boolean>>()
    val menuEvent = MutableLiveData<ValueHolder<String>>()
    val retryEvent get() = connectionLive

    /** Whether the streams may resume by themselves: on in the single-grid (cloud) layout. */
    val guaranteeResumePlaying = MutableLiveData(false)

    /**
     * Forcing sound on opens it only if the player reports it closed; turning the force off
     * restores the user's choice, opening sound unless the user had closed it.
     */
    fun onSoundToggled(enabled: Boolean) {
        val current = currentEntity ?: return
        if (enabled) {
            current.soundForced = enabled
            if (!current.controller.statusHolder.soundOn) {
                current.ctrlSound(true)
            } else {
                Log.i("LiveChannelPlayEntity", "sound is already open")
            }
        } else {
            current.soundForced = enabled
            current.ctrlSound(!current.soundClosedByUser)
        }
    }

    override fun bindChronometer(chronometer: Chronometer) {
        currentEntity?.let { it.timer.bindChronometer(chronometer, it.recordTimeLive) }
    }

    /**
     * Does nothing unless the entity is playable and has a nonzero play handle. The snapshot is
     * taken only while the entity shows a picture (screenOn).
     */
    override fun onCaptureScreen(v: View) {
        val c = currentEntity
        if (c == null) return
        if (!c.isPlayable()) return
        val player = c.controller
        if (player.playHandle == 0L) return
        val recorder = c.snapshotHelper
        val recording = c.screenOn.value == true
        val devName = c.mediaInfo
        val path = AppUtils.buildCapturePath(player.uid, player.deviceId, devName, player.channelNo, false)
        // capturePath is set before the screenOn check, so it changes even when no capture starts.
        recorder.capturePath = path
        val handle = player.playHandle
        if (recording) {
            recorder.capturePath = path
            // The capture handle is kept in recordHandle and the result comes back through the
            // recorder's onCaptureResult callback.
            recorder.recordHandle = PlayFunctionManager.startAsyncCapture(handle, path, 0, 0, recorder.onCaptureResult)
        }
    }

    override fun record(v: View) {
        currentEntity?.let {
            if (it.isPlayable()) {
                // The callbacks mirror the recording state into the entity and the tool bar, store
                // the new video and picture paths, and stamp the capture time.
                RecordUtil.handlePreviewRecord(
                    it.controller,
                    videoFilePath,
                    PermissionArrayProvider(it),
                    { recording -> it.recordEnabled.value = recording; recordingStateLive.value = recording },
                    { video, pic -> videoFilePath = video; picFilePath = pic; it.captureTimeLive.value = SystemClock.elapsedRealtime() },
                    ResetElapsedTimeAction(it)
                )
            }
        }
    }

    override fun ctrlSound() {
        val icon = soundIconLive.value
        // Nothing happens while either invalid sound icon shows.
        if (icon != R.drawable.ic_sound_on_invalid && soundIconLive.value != R.drawable.ic_sound_invalid) {
            val curr = currentEntity ?: return
            // A forced sound (see onSoundToggled) is not toggled here, but the user's choice below
            // is still recorded.
            if (curr.isPlayable() && !curr.soundForced) {
                val player = curr.controller
                if (player.playHandle != 0L) {
                    curr.ctrlSound(!player.statusHolder.soundOn)
                }
            }
            // soundAutoStart becomes true when the entity's sound is off, the same value is kept
            // as soundClosedByUser, and the open state is stored under live_user_open_sound.
            soundAutoStart = curr.soundOn.value == false
            curr.soundClosedByUser = soundAutoStart
            val open = curr.soundOn.value == true
            ConfigStore.getInstance()?.putBoolean("live_user_open_sound", open)
        }
    }

    override fun resetLoadingState() {
        val mode = splitIconLive.value
        // The split button (the icon bound to splitIcon) opens or closes the split panel; it does
        // nothing while its icon shows as invalid.
        if (mode == R.drawable.ic_split_land_1_invalid || mode == R.drawable.ic_split_land_4_invalid || mode == R.drawable.ic_split_land_9_invalid) {
            return
        }
        splitEvent.value = ValueHolder(true)
    }

    override val spotlightEnabled: MutableLiveData<Boolean> get() = ptzFlag

    fun getStreamType(): Int {
        return selectedIndex
    }

    override fun streamPath(v: View) {
        val mode = hdIconLive.value
        if (mode == R.drawable.ic_hd_invalid || mode == R.drawable.ic_sd_invalid) {
            return
        }
        switchStreamEvent.value = ValueHolder(Unit)
    }

    override val loop: MutableLiveData<Boolean> get() = loadingFlag

    /**
     * Ignored with no current entity or an unplayable one.
     */
    override fun switchStream(stream: String) {
        val curr = currentEntity
        if (curr != null) {
            if (curr.isPlayable()) {
                curr.startStream(stream)
            }
        }
    }

    /**
     * Playing clears the offline icon state and not playing sets it; assigning soundStatus its own
     * value makes LiveData dispatch it again, so sound observers run after the icons are reset.
     */
    fun setLiveMode(_mode: Boolean) {
        isComposePlaying.value = _mode
        setMarshallerMode(!_mode)
        if (currentEntity != null) {
            soundStatus.value = soundStatus.value
        }
    }

    @SuppressLint("CheckResult")
    fun refreshStreams() {
        // Does nothing until deviceGroup is set.
        val spent = deviceGroup ?: return
        var index = 0
        for (e in entities) {
            val idx = index
            index++
            if (idx in visibleStart..visibleEnd) {
                val channel = spent.channelMap[e.channelLabel]
                if (channel != null) {
                    val streamAlb = e.streamTag
                    val ep = e.channelLabel
                    val single: Observable<String> = if (!cloudMode) {
                        val subAvailable = channel.subStreamEnabled
                        val mainAvailable = channel.mainStreamEnabled
                        val mobileAvailable = channel.mobileStreamEnabled
                        // Outside cloud mode the sub stream is preferred, then mobile, then main,
                        // falling back to sub when none is enabled; e.g. only main enabled gives
                        // main stream.
                        val st = if (!subAvailable) {
                            if (!mobileAvailable) {
                                if (!mainAvailable) {
                                    "sub stream"
                                } else {
                                    "main stream"
                                }
                            } else {
                                "mobile stream"
                            }
                        } else {
                            "sub stream"
                        }
                        Observable.just(st)
                    } else {
                        // In cloud mode the stream names come from a repository lookup of the
                        // channel, mapped through StreamTitleMapper.
                        val result = DeviceRepository.getChannel(streamAlb, ep)
                        val func = StreamTitleMapper(channel)
                        @Suppress("UNCHECKED_CAST") Observable.fromPublisher(result.toFlowable()).flatMap<String> { func(it) as Observable<String> }
                    }
                    // The lookup runs on the io scheduler and results arrive on the main thread;
                    // each subscription joins streamDisposables so onCleared disposes it, and a
                    // failure is only logged.
                    streamDisposables.add(single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ a: String ->
                            e.startStream(a)
                        }, { t: Throwable ->
                            Log.e("NvrLiveViewModel", "stream lookup failed: %s", t.toString())
                        }))
                }
            }
        }
    }

    fun createEntity(chan: Channel, positionNum: Int): LiveChannelPlayEntity {
        // For positionNum above 1 the sub stream stays if the channel previews it, otherwise
        // mobile, then main; for 1 or less main is picked when enabled. Without device data or
        // channel state the default sub stream stays.
        var streamType = "sub stream"
        val deviceData = deviceGroup
        if (deviceData != null) {
            val panelMap = deviceData.channelMap
            val liveState = panelMap[chan.chnId]
            if (liveState != null) {
                if (positionNum > 1) {
                    if (liveState.previewStreams.contains("sub stream").not()) {
                        if (liveState.previewStreams.contains("mobile stream")) {
                            streamType = "mobile stream"
                        } else if (liveState.previewStreams.contains("main stream")) {
                            streamType = "main stream"
                        }
                    }
                } else {
                    if (liveState.mainStreamEnabled) {
                        streamType = "main stream"
                    }
                }
            }
        }
        val channelNumber = ChannelUtils.parseChannel(chan.chnId)
        val key =
            StreamKeyBuilder.buildStreamKey(1, deviceGroup?.userId ?: "", channelNumber)
        // A stream type stored on the channel overrides the computed one.
        val ct: String = chan.streamType ?: streamType
        var p = PlayerRegistry.findPlayer(channelNumber, deviceId)
        // an already registered player has to be switched to the chosen stream
        var reused = true
        if (p == null) {
            p = PreviewPlayer(
                deviceSerial,
                deviceId,
                msgId = key,
                channelNo = channelNumber,
                streamType = ct
            )
            // Registered under device id and channel number, so the next createEntity for this
            // channel finds and reuses it.
            PlayerRegistry.players[PlayerRegistry.PlayerKey(deviceId, channelNumber)] = p
            reused = false
        }
        val entity = LiveChannelPlayEntity(p)
        entity.channelId = deviceSerial
        entity.streamName = deviceId
        entity.mediaInfo = devName
        entity.channelNo = channelNumber
        entity.channelLabel = chan.chnId
        entity.streamTag = cloudId

        entity.stateText.value = BitUtils.getCoverPath(channelNumber, UserSession.userId, deviceId)

        // A new player was built with ct already, so only a reused one needs startStream.
        if (reused) {
            entity.startStream(ct)
        }
        // The entity copies the player's pending and frame state, so a reused player that already
        // has frames shows a picture at once.
        entity.loading.value = p.pendingPlay
        if (p.frameReceived) {
            entity.onFrameReady(p.playHandle)
        }
        // The entity listens to the player until onCleared removes it, and the player becomes the
        // registry's previewPlayer.
        p.addCallback(entity)
        PlayerRegistry.previewPlayer = p
        return entity
    }

    /**
     * Applies the flag to every entity in the list and to the resume, split and expanded LiveData.
     */
    fun setCloudMode(_cloudMode: Boolean) {
        cloudMode = _cloudMode
        for (entity in entities) {
            entity.unusedPlaying = cloudMode
            entity.resumeLive.value = cloudMode
        }
        guaranteeResumePlaying.value = cloudMode
        splitLive.value = cloudMode
        expandedLive.value = cloudMode
    }

    /**
     * page is 0-based; e.g. page 1 of 3 shows 2/3, and the label is visible only when total is
     * above 1.
     */
    fun updatePage(page: Int, total: Int) {
        pageIndex = page
        pageLabel.value = "${page + 1}/$total"
        pageVisible.value = total > 1
    }

    /**
     * Cancels the pending request, disposes every stream lookup and detaches each entity from its
     * player's callbacks.
     */
    override fun onCleared() {
        super.onCleared()
        pendingRequest?.cancel()
        streamDisposables.dispose()
        for (entity in entities) {
            entity.controller.removeCallback(entity)
        }
    }
}

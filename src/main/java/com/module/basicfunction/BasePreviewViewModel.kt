/*
 * Holds the UI state of a live camera preview and reacts to the PreviewPlayer through
 * PlayerCallback. Many lazily created LiveData fields carry icon drawable ids, visibility flags
 * and one-shot ValueHolder events for the bindings, next to plain flags such as privacyMode,
 * babyMode, online and the two sound-ownership flags. The player drives the life cycle:
 * onPlayStarted applies the saved sound choice, onFrameReady marks frames as arrived and enables
 * the controls, onStopping stops recording and sound, and onStopped greys the controls out. Click
 * handlers first check canControl (privacy off and frames arrived), set busyLive, and then act
 * through the player, PlayFunctionManager or the snapshot, stream and record helpers. Icon setters
 * only change an icon while the preview is live and privacy is off, and refreshAllIcons recomputes
 * every icon at once.
 */
package com.module.basicfunction

import android.graphics.drawable.Drawable
import app.connection.DataApiManager

import app.device.state2.ChannelState
import com.blankj.utilcode.util.NetworkUtils
import android.view.View
import android.widget.Chronometer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sellevia.EventBus
import com.module.base.SingleLiveData
import com.module.core.bean.RequestChannelBean
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.tencent.mars.xlog.Log
import util.ResourceUtils
import app.config.ConfigStore
import app.devicesettings.ui.MoreCtrlItem
import app.device.DeviceRepository
import app.record.RecordEventData
import app.device.preview.BabyModeFunction
import app.device.preview.BabyModeResultHandler
import app.device.preview.PrivacyModeErrorHandler
import app.device.preview.PrivacyModeFunction
import app.device.preview.SpotlightFunction
import app.stream.ChronometerTimer
import app.stream.NoOpStringCallback
import app.stream.SnapshotManager
import app.stream.StreamSwitcher
import app.stream.SwitchStreamChannelErrorHandler
import app.stream.SwitchStreamHandler
import app.event.ValueHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import com.module.core.bean.param.preview.BabyModeData
import io.reactivex.rxjava3.schedulers.Schedulers
import app.json.JsonUtils
import kotlin.jvm.internal.Ref
import listener.StreamInfoListener
import app.playback4.PreviewPlayer
import app.playback4.StreamInfoReporter
import player.PlayerCallback

import app.device.param.BabyModeGetParser
import app.device.param.ResponseResultMapper4
import app.result2.Resource
import app.playback.PlayFunctionManager
import app.util.AppUtils
import app.video.RecordUtil

open class BasePreviewViewModel : ViewModel(), PlayerCallback {
    var windowIndex = 0
    var windowCount = 0
    /**
     * When true, onPlayStarted stops the player as soon as it starts instead of setting up sound.
     */
    var stopRequested = false
    /**
     * When true, ending talk or recording through setTalkState(false) or
     * setRecordSoundState(false) leaves sound closed instead of reopening it.
     */
    var keepSoundClosed = false

    /** Sound is taken over by the talk function. */
    var previewSoundOn = false

    /** Sound is taken over by the record function. */
    var recordSoundOn = false
    /**
     * Returned by channelNumber(), which subclasses may override, and used from there for the
     * record paths.
     */
    var channelIndex = 0
    var multiChannel = false
    /**
     * Null until assigned; the methods that use it first check for null and, for sound and
     * capture, also for a playHandle of 0L, which they treat as no open session.
     */
    var player: PreviewPlayer? = null
    var privacySession: PrivacyModeFunction? = null
    var babyModeFunction: BabyModeFunction? = null
    var spotlightFunction: SpotlightFunction? = null
    // Its setter gets another JVM name: IpcPreviewViewModel has a setPrivacyMode(Boolean) of its own.
    @set:JvmName("assignPrivacyMode")
    var privacyMode = false
    /**
     * Besides the icon, it freezes the spotlight icon, is passed as the Alarm item's last argument
     * in the more menu, and toggleBabyMode requests its inverse.
     */
    var babyMode = false
    var playRequested = false

    /**
     * Each LiveData is built on first read; Int values are drawable resource ids, and ValueHolder
     * wraps one-shot events so that each post is a new object.
     */
    val expandedLive by lazy { MutableLiveData<Boolean>() }
    val deviceLive by lazy { MutableLiveData<Boolean>() }
    private val recordWaiting by lazy { MutableLiveData<Boolean>() }
    val expandIconLive by lazy { MutableLiveData<Int>() }
    val connectionLive by lazy { MutableLiveData<ValueHolder<Boolean>>() }
    private val panelEventLive by lazy { MutableLiveData<ValueHolder<Boolean>>() }
    val cloudLive by lazy { MutableLiveData<Boolean>() }
    val playIconLive by lazy { MutableLiveData<Int>() }
    val soundIconLive by lazy { MutableLiveData<Int>() }
    val hdIconLive by lazy { MutableLiveData<Int>() }
    private val forwardWaiting by lazy { MutableLiveData<Boolean>() }
    val captureIconLive by lazy { MutableLiveData<Int>() }
    val recordIconLive by lazy { MutableLiveData<Int>() }
    val speakIconLive by lazy { MutableLiveData<Int>() }
    val voiceIconLive by lazy { MutableLiveData<Int>() }
    val ptzIconLive by lazy { MutableLiveData<Int>() }
    val spotlightIconLive by lazy { MutableLiveData<Int>() }
    val moreIconLive by lazy { MutableLiveData<Int>() }
    val coverIconLive by lazy { MutableLiveData<Int>() }
    val babyModeIconLive by lazy { MutableLiveData<Int>() }
    val alarmIconLive by lazy { MutableLiveData<Int>() }
    val splitIconLive by lazy { MutableLiveData<Int>() }
    private val backClick by lazy { MutableLiveData<Boolean>() }
    val soundSelectedLive by lazy { MutableLiveData<Boolean>() }
    val playStateLive by lazy { MutableLiveData<Boolean>() }
    val mainStreamLive by lazy { MutableLiveData<Boolean>() }
    val recordingStateLive by lazy { MutableLiveData<Boolean>() }
    val speakerLive by lazy { MutableLiveData<Boolean>() }
    val voiceLive by lazy { MutableLiveData<Boolean>() }
    val ptzLive by lazy { MutableLiveData<Boolean>() }
    val spotlightEnabledLive by lazy { MutableLiveData<Boolean>() }
    val lightLive by lazy { MutableLiveData<Boolean>() }
    val moreSelectedLive by lazy { MutableLiveData<Boolean>() }
    val privacyLive by lazy { MutableLiveData<Boolean>() }
    private val playOrPause by lazy { MutableLiveData<Boolean>() }
    val alarmLive by lazy { MutableLiveData<Boolean>() }
    val videoSwitch by lazy { MutableLiveData<Boolean>() }
    /**
     * Starts as false rather than null; setSplitIcon reads it with !! through splitOnLive.
     */
    val splitLive by lazy { MutableLiveData(false) }
    val rebootLive by lazy { MutableLiveData<Boolean>() }
    val playbackEnabled by lazy { MutableLiveData<Boolean>() }
    val sdEnabled by lazy { MutableLiveData<Boolean>() }
    val pictureLive by lazy { MutableLiveData<Boolean>() }
    val showLive by lazy { MutableLiveData<Boolean>() }
    val loopLive by lazy { MutableLiveData<Boolean>() }
    val bufferingLive by lazy { MutableLiveData<Boolean>() }
    val muteSoundLive by lazy { MutableLiveData<Boolean>() }
    val titleLive by lazy { MutableLiveData<String>() }
    /**
     * Starts as false; onPlayingChanged reads it with !!. It turns true when a title message is
     * set (privacy mode, device offline) and then keeps the buffering indicator hidden.
     */
    val enabledLive by lazy { MutableLiveData(false) }
    val hdEnabledLive by lazy { MutableLiveData<Boolean>() }
    private val relayEnabled by lazy { MutableLiveData<Boolean>() }
    val pauseLive by lazy { MutableLiveData<Boolean>() }
    val errorLive by lazy { MutableLiveData<Boolean>() }
    val clickLive by lazy { MutableLiveData<Boolean>() }
    private val gestureLive by lazy { MutableLiveData<Boolean>() }
    private val shareEnabled by lazy { MutableLiveData<Boolean>() }
    private val progressLive by lazy { MutableLiveData<Boolean>() }
    private val expandEventLive by lazy { MutableLiveData<ValueHolder<Unit>>() }
    private val isUserSeeking by lazy { MutableLiveData<Boolean>() }
    val recordSwitchLive by lazy { MutableLiveData<Boolean>() }
    private val cameraEnabled by lazy { MutableLiveData<Boolean>() }
    private val babyStateLive by lazy { MutableLiveData<Boolean>() }
    private val playbackEnable by lazy { MutableLiveData<Boolean>() }
    open val qualityLive by lazy { MutableLiveData<Boolean>() }
    val errorState by lazy { MutableLiveData<Boolean>() }
    private val sdEnableLive by lazy { MutableLiveData<Boolean>() }
    private val hdEnableLive by lazy { MutableLiveData<Boolean>() }
    private val gestureEnabledLive by lazy { MutableLiveData<Boolean>() }
    open val useShare by lazy { MutableLiveData<Boolean>() }
    open val statsLive by lazy { MutableLiveData<String>() }
    private val recordingStateLiveData by lazy { MutableLiveData<Boolean>() }
    val stateLive by lazy { MutableLiveData<Boolean>() }
    private val cameraEnabledLive by lazy { MutableLiveData<Boolean>() }
    private val streamInfoEnabledLive by lazy { MutableLiveData<Boolean>() }
    val frameArrivedLive by lazy { MutableLiveData<Boolean>() }
    val fullScreenEvent by lazy { MutableLiveData<ValueHolder<Boolean>>() }
    var deviceReady = false
    /** True in landscape: the portrait tool bar hides and the landscape title bar shows. */
    val flag by lazy { MutableLiveData(false) }
    /** Frame rate and bitrate of the stream, while stream info is reported. */
    val streamInfoText by lazy { MutableLiveData<String>() }

    // Names the live bindings and screens read these by.
    val speaker get() = speakerLive
    val picture get() = pictureLive
    val enabled get() = enabledLive
    val muteSound get() = muteSoundLive
    open val spotlightEnabled: MutableLiveData<Boolean> get() = spotlightEnabledLive
    val snapshotEnabled get() = snapshotEnable
    val soundOpenLive get() = soundSelectedLive
    open val loop: MutableLiveData<Boolean> get() = loopLive
    // The landscape live tool bar's state (LiveIncludeVideoLandToolBindingImpl): visibility,
    // icon and selection of its snapshot, menu, retry, privacy, talk, baby-mode toggle, loading,
    // expand and stream buttons.
    val snapVisibleLive by lazy { MutableLiveData(true) }
    val snapSelectedLive by lazy { MutableLiveData(false) }
    val snapIconLive by lazy { MutableLiveData<Int>() }
    /**
     * These are exposed as Lazy objects rather than delegated properties, so readers get the Lazy
     * and take its value themselves.
     */
    val menuVisibleLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(true) }
    val retryIconLive by lazy { MutableLiveData<Int>() }
    val retrySelectedLive by lazy { MutableLiveData(false) }
    val retryVisibleLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(false) }
    val privacyVisibleLive by lazy { MutableLiveData(true) }
    val toggleVisibleLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(true) }
    val recordLiveVisibleLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(true) }
    /**
     * Resolves to the same SingleLiveData as recordEventLazy and recordSingle, so an event posted
     * through any of the three names reaches every observer.
     */
    val recordLiveEventLazy: Lazy<MutableLiveData<ValueHolder<Unit>>> = lazy { recordEventLazy }
    val loadingIconLive by lazy { MutableLiveData<Int>() }
    val captureViewVisibleLive by lazy { MutableLiveData(true) }
    val switchStreamVisibleLive by lazy { MutableLiveData(true) }
    fun snapVisible() = snapVisibleLive
    fun snapSelected() = snapSelectedLive
    fun snapIcon() = snapIconLive
    fun retryIcon() = retryIconLive
    fun retrySelected() = retrySelectedLive
    fun privacyVisible() = privacyVisibleLive
    /**
     * Returns spotlightEnabledLive, the same object behind spotlightEnabled and the
     * babyModeEnabled property.
     */
    fun babyModeEnabled() = spotlightEnabledLive
    fun loadingIcon() = loadingIconLive
    fun captureViewVisible() = captureViewVisibleLive
    fun switchStreamVisible() = switchStreamVisibleLive
    // The alarm tool bar's state (LayoutAlarmToolBindingImpl): the label's text and left icon,
    // the icons of its two images, and the click that carries the cloud id.
    val iconLive by lazy { MutableLiveData<Drawable?>() }
    val resetEventLive by lazy { MutableLiveData<String>() }
    /**
     * Aliases: expandLive is expandIconLive and lastFrameLive is alarmIconLive, so writes under
     * either name reach the same observers.
     */
    val expandLive get() = expandIconLive
    val lastFrameLive get() = alarmIconLive
    val alarmToolClickEvent by lazy { MutableLiveData<ValueHolder<String>>() }
    /** True shows the play button over a stopped preview. */
    val playLive by lazy { MutableLiveData(false) }
    /** The cover picture path of the preview, shown while no video plays. */
    val shareLive by lazy { MutableLiveData<String>() }
    // The Java live bindings' getter names (getTitle(), getSoundIcon() ...) for the LiveData above.
    val title get() = titleLive
    val soundSelected get() = soundSelectedLive
    val soundIcon get() = soundIconLive
    val hdIcon get() = hdIconLive
    val coverIcon get() = coverIconLive
    val babyModeIcon get() = babyModeIconLive
    val babyModeEnabled get() = spotlightEnabledLive
    val splitIcon get() = splitIconLive
    /** The split button's "on": its chooser open (the NVR's child panel flag, NvrLiveViewModel). */
    open val splitOnLive: MutableLiveData<Boolean> get() = splitLive
    val audioEnabled get() = soundSelectedLive
    /** The live function overlay shows while the controls are shown (a tap on the video toggles them). */
    val loading get() = pictureLive
    /** The SD card icon of the doorbell answer tool row (read as a field, then its value). */
    @JvmField
    val sdIconLive: Lazy<MutableLiveData<Int>> = lazy { MutableLiveData<Int>() }
    // The doorbell answer tool row's click names.
    fun onPrivacyClick(v: View) = cover(v)
    /**
     * Each of these forwards to a handler of this class and so keeps that handler's guards and
     * busy flag.
     */
    fun onCaptureViewClick(v: View) = onExpandClick(v)
    fun onSwitchStreamClick(v: View) = streamPath(v)
    fun onSoundButtonClick() = ctrlSound()

    val snapshotEnable by lazy { MutableLiveData<Boolean>() }
    /**
     * Each alias below is initialised from the field just before it while the instance is built,
     * so those lazy fields are forced at construction and both names always hold one object.
     */
    val busyLive = MutableLiveData(false)
    val busyLiveAlias = busyLive
    val snapshotEvent by lazy { SingleLiveData<ValueHolder<Unit>>() }
    val snapshotLive = snapshotEvent
    val recordEventLazy by lazy { SingleLiveData<ValueHolder<Unit>>() }
    val recordSingle = recordEventLazy
    val alertLive by lazy { MutableLiveData<Int>() }
    val videoHintLive = alertLive
    val soundErrorEvent by lazy { MutableLiveData<ValueHolder<Int>>() }
    val soundErrorLive = soundErrorEvent
    val moreEvent by lazy { MutableLiveData<ValueHolder<Unit>>() }
    val moreEventLive = moreEvent
    private val soundStateEvent by lazy { MutableLiveData<ValueHolder<Boolean>>() }
    val soundStateLive = soundStateEvent
    val soundEvent by lazy { MutableLiveData<ValueHolder<Boolean>>() }
    val soundLive = soundEvent
    val soundSwitchEvent by lazy { MutableLiveData<ValueHolder<Boolean>>() }
    val soundSwitchLive = soundSwitchEvent
    val alertEvent by lazy { MutableLiveData<ValueHolder<Int>>() }
    val alertState = alertEvent
    val retryLive = MutableLiveData<ValueHolder<Unit>>()
    /**
     * Starts polling stream info after the first frame when streamInfoEnabledLive is true;
     * onStopped and onCleared dispose it.
     */
    val eventTracker by lazy { StreamInfoReporter() }
    val streamHelper by lazy { StreamSwitcher() }
    var userId = ""
    var deviceId = ""
    var cloudId = ""
    var devName = ""
    /**
     * Passed to StreamSwitcher with cloudId when the stream type changes.
     */
    var channel = "CH1"
    /**
     * When false, the play icon shows as invalid, buffering stays hidden and onPlayStarted puts up
     * the offline title.
     */
    var online = true
    /**
     * Refilled in place by loadPlaybackControlData; the map keys are the item ids "Mirror",
     * "rablight", "Alarm" and "Lullaby".
     */
    val ctrlItemList = ArrayList<MoreCtrlItem>()
    val ctrlItemMap = HashMap<String, MoreCtrlItem>()
    var firstLoad = true
    /**
     * Written by the type callback that AppUtils.updateLiveState receives in onStatusChanged.
     */
    var lastEventType = ""
    /**
     * The last recording's files, written back by RecordUtil.handlePreviewRecord; videoFilePath is
     * also passed into that call.
     */
    var picFilePath = ""
    var videoFilePath = ""
    /**
     * Starts at 0L; bindChronometer ties it to a Chronometer, and record() and onStopping reset it
     * to 0L.
     */
    val recordDuration by lazy { MutableLiveData(0L) }
    val streamStateLive by lazy { MutableLiveData<Long>() }
    val chronometerHelper by lazy { ChronometerTimer() }
    val snapshotHelperLazy by lazy { SnapshotManager() }

    /**
     * Like the other set*Icon methods, it changes the icon only while privacy mode is off and
     * frames have arrived; otherwise the icon left by refreshAllIcons, often the invalid one,
     * stays.
     */
    fun setAlarmIcon(selected: Boolean) {
        if (!privacyMode && isLive()) {
            if (selected) {
                alarmIconLive.value = R.drawable.ic_skin_ctrl_alarm_land_on
            } else {
                alarmIconLive.value = R.drawable.ic_skin_ctrl_alarm_land
            }
        }
    }

    fun setMoreIcon(selected: Boolean) {
        if (!privacyMode && isLive()) {
            if (selected) {
                moreIconLive.value = R.drawable.ic_skin_ctrl_more_land_on
            } else {
                moreIconLive.value = R.drawable.ic_skin_ctrl_more_land
            }
        }
    }

    /**
     * Unlike setPlayIconState, it writes the invalid icon in privacy mode or offline, and
     * otherwise chooses pause or play from playStateLive, where null counts as not playing.
     */
    fun refreshPlayIcon() {
        if (!privacyMode && online) {
            if (playStateLive.value == true) {
                playIconLive.value = R.drawable.ic_pause
            } else {
                playIconLive.value = R.drawable.ic_play_ipc
            }
        } else {
            playIconLive.value = R.drawable.ic_play_invalid
        }
    }

    /**
     * Returns without a change in privacy mode or offline, so an invalid icon set elsewhere stays
     * in place.
     */
    fun setPlayIconState(playing: Boolean) {
        if (privacyMode || !online) return
        if (playing) {
            playIconLive.value = R.drawable.ic_pause
        } else {
            playIconLive.value = R.drawable.ic_play_ipc
        }
    }

    fun setPtzIcon(selected: Boolean) {
        if (!privacyMode && isLive()) {
            if (selected) {
                ptzIconLive.value = R.drawable.ic_skin_ctrl_ptz_land_on
            } else {
                ptzIconLive.value = R.drawable.ic_skin_ctrl_ptz_land
            }
        }
    }

    fun setRecordIcon(selected: Boolean) {
        if (!privacyMode && isLive()) {
            if (selected) {
                recordIconLive.value = R.drawable.ic_skin_ctrl_record_land_on
            } else {
                recordIconLive.value = R.drawable.ic_skin_ctrl_record_land
            }
        }
    }

    fun setSoundIcon(selected: Boolean) {
        // Also skipped while talk or recording owns the sound, because those paths show the greyed
        // sound icon and restore this one when they end.
        if (!privacyMode && isLive() && !previewSoundOn && !recordSoundOn) {
            if (selected) {
                soundIconLive.value = R.drawable.ic_sound_on
            } else {
                soundIconLive.value = R.drawable.ic_sound
            }
        }
    }

    fun setSpeakIcon(selected: Boolean) {
        if (!privacyMode && isLive()) {
            if (selected) {
                speakIconLive.value = R.drawable.ic_skin_ctrl_speak_land_on
            } else {
                speakIconLive.value = R.drawable.ic_skin_ctrl_speak_land
            }
        }
    }

    fun setSpotlightIcon(selected: Boolean) {
        // The spotlight icon also stays unchanged while baby mode is on.
        if (!privacyMode && isLive() && !babyMode) {
            if (selected) {
                spotlightIconLive.value = R.drawable.ic_skin_ctrl_spotlight_land_on
            } else {
                spotlightIconLive.value = R.drawable.ic_skin_ctrl_spotlight_land
            }
        }
    }

    /**
     * Reads the user's saved sound choice, which ctrlSound writes; a missing ConfigStore instance
     * and a missing key both give true, so sound opens by default.
     */
    fun readSoundPreference(): Boolean {
        val open = ConfigStore.getInstance()?.getBoolean("live_user_open_sound", true)
        return open ?: true
    }

    open fun refreshExpandIcon() {
        if (expandedLive.value == true) {
            expandIconLive.value = R.drawable.ipc_ic_expand
        } else {
            expandIconLive.value = R.drawable.ipc_ic_collapse
        }
    }

    /**
     * Talk start marks talk as owning the sound before setSoundEnabled runs, so that call posts no
     * soundEvent; it shows the greyed icon for the current sound state and opens sound only if the
     * player has it closed. Talk end calls setSoundEnabled while the flag is still set, for the
     * same reason, and only then clears it.
     */
    open fun setTalkState(talking: Boolean) {
        if (talking) {
            previewSoundOn = talking
            soundIconLive.value = if (soundSelectedLive.value == true) R.drawable.ic_sound_on_invalid
            else R.drawable.ic_sound_invalid
            val player = player
            if (player != null) {
                if (!player.statusHolder.soundOn) {
                    setSoundEnabled(true)
                } else {
                    Log.i("BasePreviewViewModel", "sound is already open")
                }
            }
        } else {
            setSoundEnabled(!keepSoundClosed)
            previewSoundOn = talking
            // Runs after previewSoundOn is cleared; with the flag still set, setSoundIcon would
            // skip the update.
            setSoundIcon(soundSelectedLive.value == true)
        }
    }

    open fun refreshExpandInvalidIcon() {
        if (expandedLive.value == true) {
            expandIconLive.value = R.drawable.ipc_ic_expand_invalid
        } else {
            expandIconLive.value = R.drawable.ipc_ic_collapse_invalid
        }
    }

    open fun bindChronometer(chronometer: Chronometer) {
        chronometerHelper.bindChronometer(chronometer, recordDuration)
    }

    fun setVoiceIcon(selected: Boolean) {
        if (!privacyMode && isLive()) {
            if (selected) {
                voiceIconLive.value = R.drawable.ic_skin_ctrl_voice_land_on
            } else {
                voiceIconLive.value = R.drawable.ic_skin_ctrl_voice_land
            }
        }
    }

    fun onExpandClick(v: View) {
        if (!isLive()) return
        // The full-screen event the live screen observes: landscape from portrait, else back.
        fullScreenEvent.value = ValueHolder(com.blankj.utilcode.util.ScreenUtils.isPortrait())
    }

    /**
     * Opens or closes sound on the native session, and only when PlayFunctionManager reports
     * success does it copy the result into the player's status holder and soundSelectedLive.
     * soundEvent is posted only when neither talk nor recording owns the sound, so changes made
     * for those functions do not post it. A null player or a 0L handle leaves all state as it is.
     */
    fun setSoundEnabled(open: Boolean) {
        val player = player ?: return
        if (player.playHandle == 0L) return
        Log.d("BasePreviewViewModel", "[Sound] ctrlSound, open: $open")
        val ret = if (open) {
            PlayFunctionManager.openSound(player.playHandle)
        } else {
            PlayFunctionManager.closeSound(player.playHandle)
        }
        if (ret) {
            player.statusHolder.soundOn = open
            soundSelectedLive.value = open
            if (!previewSoundOn && !recordSoundOn) soundEvent.value = ValueHolder(open)
        }
    }

    /**
     * Gated by canControl; markBusy runs before the player checks, so busyLive turns true even
     * when no capture starts. The path is built from the player's uid, device id and channel with
     * devName, stored on SnapshotManager, and handed to an asynchronous capture whose result goes
     * to onCaptureResult and whose handle is kept in recordHandle.
     */
    open fun onCaptureScreen(v: View) {
        if (!canControl()) return
        markBusy()
        val current = player ?: return
        if (current.playHandle == 0L) return
        val snapshotHelper = snapshotHelperLazy
        val capturePlayer = player!!
        val playing = isLive()
        val name = devName
        val multi = multiChannel
        val path = app.common.AppUtils.buildCapturePath(
            capturePlayer.uid,
            capturePlayer.deviceId,
            name,
            capturePlayer.channelNo,
            multi
        )
        snapshotHelper.capturePath = path
        val session = capturePlayer.playHandle
        if (playing) {
            snapshotHelper.previewName = path
            snapshotHelper.recordHandle = PlayFunctionManager.startAsyncCapture(session, path, 0, 0, snapshotHelper.onCaptureResult)
        }
    }

    /**
     * Builds the items of the "more" menu from the device abilities.
     */
    fun loadPlaybackControlData(
        ability: ChannelState,
        alarmOn: Boolean,
        mirrorOn: Boolean,
        rablightOn: Boolean
    ): ArrayList<MoreCtrlItem> {
        // Clears and refills the shared ctrlItemList and ctrlItemMap, so the returned list is
        // ctrlItemList itself and any earlier result changes with it. Items keep a fixed order,
        // Mirror, rablight, Alarm, Lullaby, each added only when its ability flag is set; for
        // example, with only siren and lullaby enabled the result is [Alarm, Lullaby]. Only Alarm
        // passes babyMode as its last argument, and Lullaby always starts as not on.
        val babyMode = this.babyMode
        val list = this.ctrlItemList
        val itemMap = this.ctrlItemMap
        list.clear()
        itemMap.clear()
        if (ability.mirrorEnabled) {
            val item = MoreCtrlItem(
                "Mirror",
                ResourceUtils.getString(R.string.ipc_mirror, null),
                R.drawable.ic_skin_ctrl_more_mirror_land,
                R.drawable.ic_skin_ctrl_more_mirror_land_on,
                R.drawable.ic_skin_ctrl_more_mirror_land_invalid,
                mirrorOn,
                false
            )
            list.add(item)
            itemMap["Mirror"] = item
        }
        if (ability.redBlueLightEnabled) {
            val item = MoreCtrlItem(
                "rablight",
                ResourceUtils.getString(R.string.remote_setting_deterrence_enforcer_light, null),
                R.drawable.ic_skin_ctrl_rablight,
                R.drawable.ic_skin_ctrl_rablight_on,
                R.drawable.ic_skin_ctrl_rablight_invalid,
                rablightOn,
                false
            )
            list.add(item)
            itemMap["rablight"] = item
        }
        if (ability.sirenEnabled) {
            val item = MoreCtrlItem(
                "Alarm",
                ResourceUtils.getString(R.string.ipc_alarm, null),
                R.drawable.ic_skin_ctrl_more_alarm_land,
                R.drawable.ic_skin_ctrl_more_alarm_land_on,
                R.drawable.ic_skin_ctrl_more_alarm_land_invalid,
                alarmOn,
                babyMode
            )
            list.add(item)
            itemMap["Alarm"] = item
        }
        if (ability.lullabyEnabled) {
            val item = MoreCtrlItem(
                "Lullaby",
                ResourceUtils.getString(R.string.lullaby, null),
                R.drawable.ic_skin_ctrl_more_lullaby_land,
                R.drawable.ic_skin_ctrl_more_lullaby_land_on,
                R.drawable.ic_skin_ctrl_more_lullaby_land_invalid,
                false,
                false
            )
            list.add(item)
            itemMap["Lullaby"] = item
        }
        return list
    }

    /**
     * Wraps NetworkUtils.isConnected() in a new ValueHolder on each call.
     */
    open fun postNetworkState() {
        if (NetworkUtils.isConnected()) {
            connectionLive.value = ValueHolder(true)
        } else {
            connectionLive.value = ValueHolder(false)
        }
    }

    open fun streamPath(v: View) {
        if (!canControl()) return
        markBusy()
        // The stream toggles between "main stream" and "sub stream"; StreamSwitcher does nothing
        // before play has started, and any other current value does nothing either.
        when (player?.statusHolder?.streamType) {
            "main stream" -> switchStream("sub stream")
            "sub stream" -> switchStream("main stream")
        }
    }

    /** The loading icon: clears the buffering state the icon shows. */
    open fun resetLoadingState() {
        bufferingLive.value = false
    }

    /** The play/pause button: stops a playing preview, otherwise starts it once the surface is ready. */
    fun togglePlay() {
        val player = player ?: return
        if (player.playing) player.stop() else player.playIfReady()
    }

    /**
     * Posts a fresh ValueHolder on moreEvent, which is also readable as moreEventLive.
     */
    fun onMore(v: View) {
        if (!canControl()) return
        markBusy()
        moreEvent.value = ValueHolder(Unit)
    }

    /**
     * Allowed while live or while privacy mode is already on, so privacy can be turned off even
     * though entering privacy mode stopped playback and no frames arrive. It requests the inverse
     * of privacyMode but does not change that flag itself; updatePrivacyMode does.
     */
    fun cover(v: View) {
        if (!isLive() && !privacyMode) return
        markBusy()
        val session = privacySession ?: return
        val did = deviceId
        val enable = !privacyMode
        // PrivacyModeFunction drops a pending request, queries the current mode and then sets it.
        session.setPrivacyMode(did, enable)
    }

    /**
     * RecordUtil.handlePreviewRecord does the start or stop; its lambdas supply new paths from
     * buildVideoPaths, report the recording state into recordingStateLive, store the saved file
     * paths and reset recordDuration to 0L.
     */
    open fun record(v: View) {
        if (!canControl()) return
        markBusy()
        RecordUtil.handlePreviewRecord(
            player,
            videoFilePath,
            { buildVideoPaths() },
            { recording: Boolean -> recordingStateLive.value = recording },
            { videoFilePath: String, picFilePath: String ->
                this.videoFilePath = videoFilePath
                this.picFilePath = picFilePath
            },
            { recordDuration.value = 0L }
        )
    }

    /**
     * The user's sound toggle, blocked while talk or recording owns the sound.
     */
    open fun ctrlSound() {
        if (canControl() && !previewSoundOn && !recordSoundOn) {
            markBusy()
            val player = player ?: return
            if (player.playHandle == 0L) return
            val state = player.statusHolder
            setSoundEnabled(!state.soundOn)
            // Read back from the status holder after the call, so a failed open or close saves the
            // unchanged state: with sound on and a failing close, soundOn stays true and true is
            // stored.
            val open = state.soundOn
            ConfigStore.getInstance()?.putBoolean("live_user_open_sound", open)
        }
    }

    /**
     * Captures nothing itself, unlike onCaptureScreen; it posts snapshotEvent for an observer to
     * act on.
     */
    fun onSnap(v: View) {
        if (!canControl()) return
        markBusy()
        snapshotEvent.setValue(ValueHolder(Unit))
    }

    open fun hidePanel() {
        panelEventLive.value = ValueHolder(false)
    }

    /**
     * The offline path writes every invalid drawable directly and picks the sound and HD variants
     * from the current selection. The online path goes through the set*Icon methods, which still
     * apply their privacy, live, talk or record and baby-mode guards; because those read isLive(),
     * a call made before frameArrivedLive is true leaves those icons unchanged.
     */
    fun refreshAllIcons(isOffline: Boolean) {
        if (isOffline) {
            soundIconLive.value = if (soundSelectedLive.value == true) R.drawable.ic_sound_on_invalid
            else R.drawable.ic_sound_invalid
            hdIconLive.value = if (mainStreamLive.value == true) R.drawable.ic_hd_invalid
            else R.drawable.ic_sd_invalid
            coverIconLive.value = R.drawable.ic_skin_ctrl_cover_land_invalid
            captureIconLive.value = R.drawable.ic_capture_land_invalid
            recordIconLive.value = R.drawable.ic_skin_ctrl_record_land_invalid
            speakIconLive.value = R.drawable.ic_skin_ctrl_speak_land_invalid
            voiceIconLive.value = R.drawable.ic_skin_ctrl_voice_land_invalid
            ptzIconLive.value = R.drawable.ic_skin_ctrl_ptz_land_invalid
            spotlightIconLive.value = R.drawable.ic_skin_ctrl_spotlight_land_invalid
            moreIconLive.value = R.drawable.ic_skin_ctrl_more_land_invalid
            alarmIconLive.value = R.drawable.ic_skin_ctrl_alarm_land_invalid
        } else {
            setSoundIcon(soundSelectedLive.value == true)
            setStreamIcon(mainStreamLive.value == true)
            // The capture icon has no guarded setter, so the online path sets it directly.
            captureIconLive.value = R.drawable.ic_capture_land
            setRecordIcon(recordingStateLive.value == true)
            setSpeakIcon(speakerLive.value == true)
            setVoiceIcon(voiceLive.value == true)
            setPtzIcon(ptzLive.value == true)
            setSpotlightIcon(spotlightEnabledLive.value == true)
            setMoreIcon(moreSelectedLive.value == true)
            setAlarmIcon(alarmLive.value == true)
        }

        // Cover and baby-mode icons are set last and override the branches above: an active mode
        // shows its on icon even offline.
        if (privacyMode) {
            coverIconLive.value = R.drawable.ic_skin_ctrl_cover_land_on
        } else if (isOffline) {
            coverIconLive.value = R.drawable.ic_skin_ctrl_cover_land_invalid
        } else {
            coverIconLive.value = R.drawable.ic_skin_ctrl_cover_land
        }

        if (babyMode) {
            babyModeIconLive.value = R.drawable.ic_skin_ctrl_baby_mode_land_on
        } else if (isOffline) {
            babyModeIconLive.value = R.drawable.ic_skin_ctrl_baby_mode_land_invalid
        } else {
            babyModeIconLive.value = R.drawable.ic_skin_ctrl_baby_mode_land
        }
    }

    /**
     * Stores and posts the flag; entering privacy mode also sets the privacy title, sets
     * enabledLive and stops the player.
     */
    fun updatePrivacyMode(privacyMode: Boolean) {
        this.privacyMode = privacyMode
        privacyLive.value = privacyMode
        if (privacyMode) {
            // Playback stops while privacy mode is on
            titleLive.value = ResourceUtils.getString(R.string.ipc_privacy_mode, null)
            enabledLive.value = true
            player?.stop()
        }
        // Icons go invalid when privacy is on or frames are known to be gone; a null
        // frameArrivedLive counts as not gone here, although the online icon setters then still
        // skip because isLive() is false.
        refreshAllIcons(privacyMode || frameArrivedLive.value == false)
        if (!this.privacyMode && online) {
            if (frameArrivedLive.value == true) {
                playIconLive.value = R.drawable.ic_pause
            }
            return
        }
        // Reached in privacy mode or offline. With privacy off, online and no frames yet, the
        // return above leaves the play icon unchanged; with frames it becomes pause.
        playIconLive.value = R.drawable.ic_play_invalid
    }

    /**
     * Works like setTalkState but closes sound for recording instead of opening it; recordSoundOn
     * is set before, and cleared after, setSoundEnabled, so these changes post no soundEvent.
     */
    fun setRecordSoundState(recording: Boolean) {
        if (recording) {
            recordSoundOn = true
            soundIconLive.value = if (soundSelectedLive.value == true) R.drawable.ic_sound_on_invalid
            else R.drawable.ic_sound_invalid
            val player = player
            if (player != null) {
                if (player.statusHolder.soundOn) {
                    setSoundEnabled(false)
                } else {
                    Log.i("BasePreviewViewModel", "record func sound is already close")
                }
            }
        } else {
            setSoundEnabled(!keepSoundClosed)
            recordSoundOn = false
            setSoundIcon(soundSelectedLive.value == true)
        }
    }

    /**
     * Disposes any running query or set request, so only the latest toggle delivers a result, and
     * posts Loading. markBusy runs before the null check, so busyLive turns true even without a
     * BabyModeFunction.
     */
    fun toggleBabyMode() {
        markBusy()
        val function = babyModeFunction ?: return
        val did = deviceId
        val enable = !babyMode
        val queryDisposable = function.queryDisposable
        if (queryDisposable != null && !queryDisposable.isDisposed) {
            queryDisposable.dispose()
        }
        val setDisposable = function.setDisposable
        if (setDisposable != null && !setDisposable.isDisposed) {
            setDisposable.dispose()
        }
        function.babyModeLiveData.value = Resource.Loading
        // When BabyModeData is not known, the current mode is queried for the function's channel
        // and then passed with the requested state to BabyModeResultHandler; otherwise the mode is
        // set directly.
        if (function.babyModeData == null) {
            // Baby mode state is not known yet, query it first
            val body = JsonUtils.toJson(
                createDeviceParamRequest(
                    "/API/Preview/BabyMode/Get",
                    DeviceParamRequestBody(data = RequestChannelBean(arrayListOf(function.channel)))
                )
            )
            // The request runs on the io scheduler, and results are observed on the main thread
            // because the handlers write LiveData; errors post Resource.Error.
            function.queryDisposable = DataApiManager.apiManager.deviceService.setDeviceParam(did, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(BabyModeGetParser)
                .map(ResponseResultMapper4)
                .subscribe({ BabyModeResultHandler(function, did, enable).invoke(it as Resource<BabyModeData>) },
                    { function.babyModeLiveData.value = Resource.Error(Exception(it)) }) as LambdaObserver<*>
        } else {
            function.setBabyMode(did, enable)
        }
    }

    /**
     * playStateLive becomes true before the checks, so it reads true even if the player is stopped
     * right after.
     */
    override fun onPlayStarted() {
        playStateLive.value = true
        val player = player ?: return
        if (player.playHandle == 0L) return
        // A stop requested meanwhile or privacy mode stops the new session at once, without
        // touching sound or the title.
        if (stopRequested || privacyMode) {
            player.stop()
            return
        }
        if (readSoundPreference()) {
            setSoundEnabled(true)
        } else {
            setSoundEnabled(false)
        }
        if (!online) {
            titleLive.value = ResourceUtils.getString(R.string.device_offline, null)
            enabledLive.value = true
        } else {
            enabledLive.value = false
        }
    }

    /**
     * StreamSwitcher gets the target type, the player, cloudId and channel; its Boolean callback
     * writes whether the main stream is active into mainStreamLive.
     */
    open fun switchStream(stream: String) {
        markBusy()
        val player = player ?: return
        streamHelper.switchStream(
            stream,
            player,
            cloudId,
            channel,
            true,
            { isMainStream: Boolean -> mainStreamLive.value = isMainStream },
            NoOpStringCallback
        )
    }

    fun setSplitIcon(mode: Int) {
        // splitOnLive starts as false, so it is non-null unless a caller stores null. Modes 0, 1 and
        // 2 select the 1, 4 and 9 layouts. Any other mode leaves the icon unchanged.
        val selected = splitOnLive.value!!
        when (mode) {
            0 -> splitIconLive.value = if (selected) R.drawable.ic_split_land_1_on else R.drawable.ic_split_land_1
            1 -> splitIconLive.value = if (selected) R.drawable.ic_split_land_4_on else R.drawable.ic_split_land_4
            2 -> splitIconLive.value = if (selected) R.drawable.ic_split_land_9_on else R.drawable.ic_split_land_9
        }
    }

    /**
     * Shows buffering only while buffering, online and with no title message up. For example,
     * buffering online with enabledLive false gives true, and with enabledLive true gives false.
     */
    final override fun onPlayingChanged(buffering: Boolean) {
        val show = if (buffering && online) !enabledLive.value!! else false
        bufferingLive.value = show
    }

    /**
     * Runs with the handle of the closing session. If frames were showing and privacy is off, it
     * first captures a cover picture. It then stops an active recording and closes open sound,
     * resetting each state only when PlayFunctionManager reports success, and finally calls
     * onPlaybackStopped for subclasses.
     */
    final override fun onStopping(session: Long) {
        val player = player ?: return
        if (frameArrivedLive.value == true && !privacyMode) {
            captureCover()
        }
        val recording = recordingStateLive.value == true
        val state = player.statusHolder
        if (recording && PlayFunctionManager.stopRecord(session)) {
            state.isRecording = false
            recordingStateLive.value = false
            recordDuration.value = 0L
            EventBus.get("PreviewEvent", "recordEvent", RecordEventData::class.java)
                .post(RecordEventData(state.isRecording, null, null))
        }
        Log.d("BasePreviewViewModel", "[Sound] onPreStopPlay, soundSelected.value: ${soundSelectedLive.value}")
        // soundSelectedLive is updated from the status holder so that both stay equal after the
        // close.
        if (soundSelectedLive.value == true && PlayFunctionManager.closeSound(session)) {
            state.soundOn = false
            soundSelectedLive.value = state.soundOn
        }
        onPlaybackStopped(session)
    }

    /** Called with the handle of a preview that is about to stop; subclasses add their own cleanup. */
    open fun onPlaybackStopped(channelId: Long) {}

    /**
     * Marks frames as arrived, locally and on the PreviewEvent bus, before refreshing icons, so
     * that the isLive guards in the set*Icon methods pass; it then starts stream info polling if
     * that is enabled.
     */
    override fun onFrameReady(session: Long) {
        statsLive.value = ""
        titleLive.value = ""
        enabledLive.value = false
        frameArrivedLive.value = true
        EventBus.get("PreviewEvent", "frameArrivedEvent", Boolean::class.java).setValue(true)
        refreshAllIcons(false)
        refreshPlayIcon()
        if (streamInfoEnabledLive.value == true) {
            eventTracker.startPolling(player, devName, cloudId, StreamInfoListener(this))
        }
    }

    /**
     * Detaches this callback from the player and stops stream info polling and both capture kinds.
     */
    override fun onCleared() {
        super.onCleared()
        player?.removeCallback(this)
        eventTracker.dispose()
        snapshotHelperLazy.stopCapture()
        snapshotHelperLazy.stopCoverCapture()
    }

    /**
     * Paths for a new recording from user, device, name and channelNumber(); record() passes this
     * through a lambda so the paths are built only when RecordUtil asks for them.
     */
    open fun buildVideoPaths(): Array<String> {
        return app.common.AppUtils.buildRecordPaths(userId, deviceId, devName, channelNumber(), false)
    }

    /**
     * Undoes onFrameReady: frames are gone, play state is false, all icons are greyed and polling
     * stops.
     */
    final override fun onStopped() {
        frameArrivedLive.value = false
        playStateLive.value = false
        EventBus.get("PreviewEvent", "frameArrivedEvent", Boolean::class.java).setValue(false)
        refreshAllIcons(true)
        eventTracker.dispose()
    }

    final override fun onStatusChanged(state: String) {
        // The last callback runs when AppUtils decides the state ends the preview. It marks frames
        // as gone and greys out all controls.
        AppUtils.updateLiveState(state, titleLive, enabledLive, { type: String -> lastEventType = type }) {
            frameArrivedLive.value = false
            EventBus.get("PreviewEvent", "frameArrivedEvent", Boolean::class.java).setValue(false)
            refreshAllIcons(true)
        }
    }

    /**
     * Does nothing without a player and logs and skips on a 0L handle; otherwise SnapshotManager
     * captures the cover with the live and multi-channel flags.
     */
    fun captureCover() {
        val player = player
        if (player != null) {
            if (player.playHandle == 0L) {
                Log.d("BasePreviewViewModel", "captureCover failed session is 0L")
            } else {
                snapshotHelperLazy.startCapture(this.player!!, isLive(), multiChannel, null)
            }
        }
    }

    fun setStreamIcon(mainStream: Boolean) {
        if (!privacyMode && isLive()) {
            if (mainStream) {
                hdIconLive.value = R.drawable.ic_hd
            } else {
                hdIconLive.value = R.drawable.ic_sd
            }
        }
    }

    /**
     * Frames having arrived is the only test; null, before any frame callback, counts as not live.
     */
    fun isLive(): Boolean {
        return frameArrivedLive.value == true
    }

    open fun channelNumber(): Int {
        return channelIndex
    }

    /**
     * Only ever sets true; no method in this class resets busyLive to false.
     */
    fun markBusy() {
        busyLive.value = true
    }

    /**
     * Gate for the user controls: privacy mode off and frames arrived.
     */
    fun canControl(): Boolean {
        return !privacyMode && isLive()
    }
}

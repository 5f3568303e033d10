package app.alert.state

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.playback4.PreviewPlayer
import app.util.AppUtils
import app.video.BitUtils
import app.video.getCoverPath
import com.chad.library.adapter.base.entity.node.BaseNode
import com.module.core.bean.DeviceStatusInfo
import sellevia.EventBus

/**
 * An NVR or base station row of the device list (item type 1). It plays the player of its current
 * channel (device, channelId). channelItems are the enabled channels its pager shows, allItems
 * every enabled channel, and childEntries the channels shown as rows of their own while the NVR is
 * expanded (the first enabled channel stays on the NVR row).
 */
class NvrItem(
    did: String,
    cloudId: String,
    soundState: Boolean,
    var device: PreviewPlayer,
    val name: String,
    val channelName: String,
    val devType: String,
    val isWireless: Boolean
) : BasePlayViewModel(did, cloudId, device, 0) {

    override val player: PreviewPlayer get() = device

    var channelId = 0

    override val channelNo: Int get() = channelId

    override val streamKey: String get() = devType

    override val liveType: String get() = devType

    override val itemType: Int get() = 1

    val channelItems = ArrayList<BasePlayViewModel>()

    val allItems = ArrayList<BasePlayViewModel>()

    val childEntries = ArrayList<BasePlayViewModel>()

    override val childNode: MutableList<BaseNode> get() = ArrayList<BaseNode>(childEntries)

    /** The pager position of the channel the NVR row controls (sound, full screen, sharing). */
    var selectedIndex = 0

    val selectedItem: BasePlayViewModel? get() = channelItems.getOrNull(selectedIndex)

    /** The pager layout mode the user chose, -1 while none is saved. */
    var savedLayoutMode = -1

    /** Expanded (isFullScreen, the expand mode setSoundState keeps): the row plays its current channel on its own surface. */
    val fullScreen: Boolean get() = isFullScreen

    var deviceDialog: Dialog? = null

    var ownerContext: Context? = null

    private var wasPlaying = false

    /** Expanded (isExpanded): each channel but the first is a row of its own. */
    val state: Boolean get() = isExpanded
    /** The providers' name for the expanded state (channels shown as rows, the pager left alone). */
    val isEnabled: Boolean get() = isExpanded

    // The row state its list item layout (device_list_nvr_item) binds; the getters that only
    // rename a state of BasePlayViewModel return that state.
    val title: LiveData<String> get() = rechargeTitle
    /** Slot 15 of the v26 binding, as errorVis below: play started (playingFlag). */
    val playing: LiveData<Boolean> get() = playingFlag
    /** Playback was started on this row (set on play start, cleared on stop). */
    val play: LiveData<Boolean> get() = playingFlag
    val loading: LiveData<Boolean> get() = loadingLive
    val online: LiveData<Boolean> get() = onlineFlag
    val openSound: LiveData<Boolean> get() = recordDetection
    @get:JvmName("getIsMulti")
    val isMulti: LiveData<Boolean> get() = showFunctionBar
    val showGridView: LiveData<Boolean> get() = gridMode
    val recordDetection: LiveData<Boolean> get() = recordingLive
    val statusText: LiveData<String> get() = statusLive
    val tipText: LiveData<String> get() = tipLive
    // The list binding in use on SDK 26 and up (DeviceListNvrItemBindingV26Impl) and its pre-26 twin bind the
    // same 22 slots under other names; each name below that only renames a slot's state returns the twin's.
    /** The cover picture of the NVR (channel 0), as GroupItem's; slot 6 of both bindings. */
    val img = MutableLiveData(BitUtils.getCoverPath(0, AppUtils.userId, did))
    val imageCacheUrl: LiveData<String> get() = img
    /** The failure text (statusText, slot 5) and the label text (labelText, slot 21). */
    val time: LiveData<String> get() = statusLive
    val tLanguage: LiveData<String> get() = labelText
    /** The tip text (tipText, slot 19; the name stands in title); the label and recharge (cloud plan) texts. */
    val bottomVer: LiveData<String> get() = tipLive
    val tipLive = MutableLiveData("")
    val labelText = MutableLiveData("")
    val rechargeTitle = MutableLiveData("")
    /** The count text on the grid tile's cover (the grid item binding reads it as a field); nothing sets it yet. */
    @JvmField
    val countText = MutableLiveData("")
    /** The label shows (showLabel, slot 0). */
    val hd: LiveData<Boolean> get() = showLabel
    /** The row shows its grid tile (showGridView, slot 3). */
    val visible: LiveData<Boolean> get() = showGridView
    /** The tip shows (showTip, slot 4); the failure text shows (showStatusText, slot 12). */
    val select: LiveData<Boolean> get() = showTip
    @get:JvmName("getIsScreenOn")
    val isScreenOn: LiveData<Boolean> get() = showStatusText
    /** The recharge line shows (showRecharge, slot 20). */
    @get:JvmName("getIsSavedInstanceState")
    val isSavedInstanceState: LiveData<Boolean> get() = showRecharge
    /** The grid/list switch shows (showModeSwitch, slot 18). */
    @get:JvmName("getIsObtainStream")
    val isObtainStream: LiveData<Boolean> get() = showModeSwitch
    /** The device is online (online, slot 7). */
    val devInfo: LiveData<Boolean> get() = onlineFlag
    /** The row plays (playing, slot 15: play started, playingFlag, as the camera rows' video reads it) and loads (loading, slot 13); iron: the channel name shows (showChannelName, slot 16). */
    val errorVis: LiveData<Boolean> get() = playingFlag
    val errorFocus: LiveData<Boolean> get() = loadingLive
    val iron: LiveData<Boolean> get() = showChannelName
    /** The cover shows (showCover, slot 14). */
    val speakErrorVis: LiveData<Boolean> get() = showCover
    /** The cover covers the video until play starts (playingFlag): the surface, which the player needs to start, and the status text need it hidden. */
    val showCover: LiveData<Boolean> = playingFlag.map { !it }
    /** The label and the recharge line show while they have a text. */
    val showLabel: LiveData<Boolean> = labelText.map { it.isNotEmpty() }
    /** Playback was started on this row (play, slot 2). */
    val showTextView: LiveData<Boolean> get() = playingFlag
    /** The tip line shows while it has a text, as the label and the recharge line do. */
    val showTip: LiveData<Boolean> = tipLive.map { !it.isNullOrEmpty() }
    /** The failure text (statusLive) shows while AppUtils.updateLiveState sets operatingLive, as on the other rows. */
    val showStatusText: LiveData<Boolean> get() = operatingLive
    /** The channel name and its shade lie over the pager in the list layout (the grid's tiles show their own). */
    val showChannelName: LiveData<Boolean> = gridMode.map { it != true }
    /** The grid/list switch shows for an NVR of more than one channel (refreshList). */
    val showModeSwitch = MutableLiveData(false)
    val showRecharge: LiveData<Boolean> = rechargeTitle.map { it.isNotEmpty() }
    /** The function bar shows while the device is online (a MediatorLiveData: slot 11 of the v26 binding). */
    val showFunctionBar: LiveData<Boolean> = MediatorLiveData<Boolean>().apply { addSource(onlineFlag) { value = it } }

    /** List mode: the channels stand in the pager one by one rather than in the grid. */
    fun isListMode(): Boolean = gridMode.value != true

    fun isFunctionBarHidden(): Boolean = onlineFlag.value != true

    fun isVideoFunctionHidden(): Boolean = isFunctionBarHidden()

    fun onClickPlay() = startPlay()

    init {
        titleLive.value = name
        // The grid tile (device_list_nvr_grid_item) shows the row's name from hintLive, as the other rows hold theirs.
        hintLive.value = name
        device.addCallback(this)
        setSoundState(soundState, false)
        // A wireless NVR is the base station of its wireless cameras: its row offers pairing one.
        stoppedFlag.value = isWireless
    }

    /**
     * Applies the sound state to the NVR and its channels. A change of the expand mode is posted,
     * so the list expands or collapses this row (the adapter flips isExpanded).
     */
    override fun setSoundState(sound: Boolean, showHint: Boolean) {
        super.setSoundState(sound, showHint)
        gridMode.value = sound
        isFullScreen = showHint
        allItems.forEach { it.setSoundState(sound, showHint) }
        if (isExpanded != showHint) {
            EventBus.get(NvrItem::class.java, if (showHint) "ExpandNvrItem" else "CollapseNvrItem").post(this)
        }
    }

    /** An expanded NVR row shows its current channel alone. */
    fun updateState(state: Boolean) {
        isShowing = state
    }

    /**
     * Realigns the selection with the rebuilt channel list. Returns true when the selected
     * position had to move.
     */
    fun refreshList(): Boolean {
        val index = channelItems.indexOfFirst { it.channelNo == channelId }.coerceAtLeast(0)
        val changed = index != selectedIndex
        selectedIndex = index
        showModeSwitch.value = channelItems.size > 1
        return changed
    }

    fun isPlaying(): Boolean = playingFlag.value == true

    fun wasPlaying(): Boolean = wasPlaying

    fun isStreaming(): Boolean = device.playing

    fun hasPlayingChild(): Boolean = channelItems.any { it.playingFlag.value == true }

    fun setChildrenAutoPlay(enabled: Boolean) {
        startOnVisible = enabled
        channelItems.forEach { it.startOnVisible = enabled }
    }

    override fun stopPlay() {
        wasPlaying = isPlaying()
        super.stopPlay()
        channelItems.forEach { it.stopPlay() }
    }

    /** The device status reaches every channel, each with its own channel number. */
    override fun applyDeviceStatus(info: DeviceStatusInfo) {
        super.applyDeviceStatus(info)
        allItems.forEach { it.applyDeviceStatus(info) }
    }
}

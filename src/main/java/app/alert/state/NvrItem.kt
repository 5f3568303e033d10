package app.alert.state

import android.app.Dialog
import android.content.Context
import app.playback4.PreviewPlayer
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

    var fullScreen = false

    var deviceDialog: Dialog? = null

    var ownerContext: Context? = null

    private var wasPlaying = false

    /** Expanded (isExpanded): each channel but the first is a row of its own. */
    val state: Boolean get() = isExpanded

    init {
        titleLive.value = name
        device.addCallback(this)
        setSoundState(soundState, false)
    }

    /**
     * Applies the sound state to the NVR and its channels. A change of the expand mode is posted,
     * so the list expands or collapses this row (the adapter flips isExpanded).
     */
    override fun setSoundState(sound: Boolean, showHint: Boolean) {
        super.setSoundState(sound, showHint)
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

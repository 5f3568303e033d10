/*
 * A group item that drives a list of child items instead of playing itself. init clears playSelf,
 * so while it stays false, startPlay, openMonitor, stopPlay, bindView, switchSound and device
 * status updates are passed on to the children, and reconnect returns early. children holds the
 * items that play, and childrenOnScreen holds the ones shown; applyDeviceStatus refills children
 * from childrenOnScreen. lastChannel and lastPage bound which children start, and selectedIndex
 * picks the child whose sound and operating state the group copies.
 */
package app.alert.state

import android.view.View
import app.playback4.PreviewPlayer
import app.util.AppUtils
import app.video.BitUtils
import app.video.getCoverPath
import com.module.core.bean.DeviceStatusInfo

class GroupItem(
    private val name: String,
    override val cloudId: String,
    subtitle: String?,
    tag: String?,
    private val previewPlayer: PreviewPlayer,
    private val extra: String?
) : BasePlayViewModel(name, cloudId, previewPlayer, 0) {

    override fun itemName(): String {
        return name
    }

    override fun itemCloudId(): String {
        return cloudId
    }

    override fun deviceType(): String? {
        return extra
    }

    override fun itemType(): Int {
        return 6
    }

    override fun player(): PreviewPlayer {
        return previewPlayer
    }

    override var isReady: Boolean
        get() = ready
        set(value) { ready = value }

    override fun updateReady(ready: Boolean) {
        this.ready = ready
    }

    private var ready = false

    override fun channelIndex(): Int {
        return 0
    }

    private var channelSelected = false

    override var isChannelSelected: Boolean
        get() = channelSelected
        set(value) { channelSelected = value }

    override fun updateChannelSelected(selected: Boolean) {
        this.channelSelected = selected
    }

    private var online = true

    override fun updateOnline(online: Boolean) {
        this.online = online
    }

    private var visible = true

    override fun isVisible(): Boolean {
        return visible
    }

    override fun updateVisible(visible: Boolean) {
        this.visible = visible
    }

    override fun entries(): List<BasePlayViewModel>? {
        return null
    }

    override fun hintText(): String {
        return hintLive.value ?: ""
    }

    init {
        titleLive.value = BitUtils.getCoverPath(0, AppUtils.userId, name)
        previewPlayer.addCallback(this)

        onlineLive.value = online
        recordingLive.value = channelSelected
        loadingLive.value = true
        alarmLive.value = false
        playingFlag.value = true
        hintLive.value = subtitle
        tagLive.value = tag
        muteLive.value = ready
        playSelf = false
    }

    /**
     * The children that startPlay, openMonitor, stopPlay, bindView and applyDeviceStatus act on;
     * applyDeviceStatus replaces its contents.
     */
    val children = ArrayList<BasePlayViewModel>()

    /**
     * The children currently shown. updateShowing and the channel status pass walk this list, and
     * it is the source applyDeviceStatus copies into children.
     */
    val childrenOnScreen = ArrayList<BasePlayViewModel>()

    /**
     * Index into children of the child whose operating flag and sound the group copies. An
     * out-of-range value makes switchSound do nothing and makes bindView stop after passing on the
     * view.
     */
    var selectedIndex = 0

    override fun updateRecordingUIState(uids: List<Int>?) {
        // privacy is applied to each child in applyDeviceStatus
    }

    override fun updateShowing(b: Boolean) {
        childrenOnScreen.forEach { item ->
            item.updateShowing(b)
        }
        isShowing = b
    }


    override fun startPlay() {
        if (playSelf) {
            super.startPlay()
        } else {
            playingFlag.value = true
            onPlayStart?.invoke()
            children.forEachIndexed { index, item ->
                if (index in 0..lastPage && lastChannel <= index) {
                    item.startPlay()
                }
            }
            // Any queued pendingAction runs after the children in the window have been started.
            val action = pendingAction
            if (action != null) {
                action.invoke()
            }
        }
    }

    /**
     * 关闭实时监控
     */
    override fun closeMonitor() {
        // Does nothing until the base class marks the item started. An online group then clears
        // stoppedFlag, every started group sets operatingFlag, and the shared player is stopped
        // only while isReadyToPlay is false.
        if (!started) return
        if (onlineLive.value == true) {
            stoppedFlag.value = false
        }
        operatingFlag.value = true
        if (!isReadyToPlay()) {
            previewPlayer.stop()
        }
    }


    override fun stopPlay() {
        // Clears the group's playing flag and stops every child, ignoring the lastChannel and
        // lastPage window.
        playingFlag.value = false
        children.forEach { item ->
            item.stopPlay()
        }
    }

    /**
     * 开启监控
     */
    override fun openMonitor() {
        // Opens the monitor only on children inside the same lastChannel..lastPage window that
        // startPlay uses.
        children.forEachIndexed { index, item ->
            if (index in 0..lastPage && lastChannel <= index) {
                item.openMonitor()
            }
        }
    }

    override fun bindView(view: View?) {
        children.forEach { item ->
            item.bindView(view)
        }
        // With selectedIndex outside children, or an empty list, the group state is left as is.
        val selected = children.getOrNull(selectedIndex) ?: return
        // Copies the selected child's operating flag, reading null as false. When that flag is
        // false, the group also clears its playing flag and hides its loading view.
        val operating = selected.operatingFlag.value ?: false
        operatingFlag.value = operating
        if (!operating) {
            playingFlag.value = false
            hideLoading()
        }
    }

    override fun switchSound(b: Boolean) {
        val indexMin = -1
        // Acts only when selectedIndex is at least 0 and below children.size, then copies that
        // child's soundLive. For example, index 3 with 3 children does nothing.
        if (selectedIndex > indexMin) {
            val indexMax = children.size
            if (selectedIndex < indexMax) {
                val item = children[selectedIndex]
                item.switchSound(b)
                soundLive.value = item.soundLive.value
            }
        }
    }

    override fun reconnect() {
        // Reconnect applies only when the group plays itself.
        if (!playSelf) return
        super.reconnect()
    }

    override fun applyDeviceStatus(deviceData: DeviceStatusInfo) {
        children.forEach { item ->
            item.onlineLive.value = deviceData.online
            if (!deviceData.online) {
                item.playingFlag.value = false
            }
            item.updateRecordingUIState(deviceData.status?.privacy)
            item.updateStatusMessage(deviceData, item.channelIndex())
        }
        // Runs only when the device reports a status. Channel states, looked up by each child's
        // channel index, go to the on-screen children; playback is flagged for those inside the
        // window while the group's playingFlag is true, and the !! throws if playingFlag is null.
        deviceData.status?.apply {
            val channels = channelStatus
            childrenOnScreen.forEachIndexed { index, item ->
                if (channels != null) {
                    item.updateChannelStatus(
                        channels[item.channelIndex()], index in 0..lastPage && lastChannel <= index && playingFlag.value!!, true
                    )
                }
            }
            // Rebuilds children from childrenOnScreen, leaving out any child that is operating or
            // alarming, so children no longer on screen are dropped too.
            val temp = ArrayList<BasePlayViewModel>()
            childrenOnScreen.forEach { item ->
                if (!item.isOperatingOrAlarming()) {
                    temp.add(item)
                }
            }
            children.clear()
            children.addAll(temp)
        }
    }

}

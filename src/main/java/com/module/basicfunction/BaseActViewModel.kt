/*
 * Holds the state of a live-view and playback screen as LiveData and turns device status pushes
 * into that state. updateStatus reads one push for a given channel number. It sets the online,
 * mirror and upgrade values directly. The feature values (lights, siren, privacy, disk, battery,
 * doorbell, Wi-Fi) are derived only when the device is online and that channel's status is 1 or 2,
 * and are published together through one snapshot. updateUpgrade creates progress entries only
 * while upgradeState is 2, which updateStatus sets when a push reports grade 2, so updateStatus
 * should see a push before updateUpgrade. buildLiveMenu turns the stored or default menu order
 * into ItemConfig entries using the panel and flag values kept here, and the companion object adds
 * routing helpers and a code-protection map shared by all instances.
 */
package com.module.basicfunction

import channel.ChannelUtils
import android.content.Context
import android.util.TypedValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callbacks.StateCallbacks
import app.device.db.Channel
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.module.base.BaseFragment
import com.module.core.bean.DeviceStatusInfo
import com.module.core.bean.SirenAlarm
import com.tencent.mars.xlog.Log
import app.config.ConfigStore
import app.device.state2.ChannelState
import device.DeviceConfig
import app.device.state2.DeviceState
import app.device.state2.PlayerState
import app.device.preview.BabyModeFunction
import app.device.preview.ChannelUpgradeViewModel
import app.device.preview.DeviceUpgradeViewModel
import app.device.preview.MirrorFunction
import app.device.preview.PrivacyModeFunction
import app.device.preview.RABlightFunction
import app.device.preview.SirenAlarmFunction
import app.device.preview.SpotlightFunction
import app.device.preview.UpgradeAllViewModel
import app.device.util.DeviceTypeUtils
import app.event.ValueHolder
import app.devicesettings.ui.FirmwareUpgradeProgress
import live.LiveMenuDefaults
import app.devicesettings.ui.LiveMenuOrder
import app.devicesettings.ui.ItemConfig
import navigation.ArouterNavigator
import app.playback2.PreviewMode
import prefs.PreferenceHelper
import org.reactivestreams.Subscriber
import record.RecordItem
import net.zalvadex.RegionPortDelegate
import app.device.DeviceRepository
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import util.ResourceUtils
import java.text.SimpleDateFormat
import org.reactivestreams.Subscription
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Shared base for live-view screens. It turns device status pushes into LiveData for the view and
 * builds the live control menu. Subclasses may override the menu, play, refresh and talk hooks.
 */
abstract class BaseActViewModel : ViewModel() {
    var isActive = false
    var lastTime = 0L
    /**
     * Each loadChannels call overwrites this with its own subscription, and onCleared cancels
     * whichever one is stored at that time.
     */
    var subscription: Subscription? = null
    var isInitialized = false
    val deviceConfig = DeviceConfig()

    /**
     * These helpers are created on first access, not when the view model is built.
     */
    val spotlightFunction by lazy { SpotlightFunction() }
    val sirenFunction by lazy { SirenAlarmFunction() }
    val privacyFunction by lazy { PrivacyModeFunction() }
    val babyModeFunction by lazy { BabyModeFunction() }
    val mirrorFunction by lazy { MirrorFunction() }
    val rablightFunction by lazy { RABlightFunction() }
    val channelUpgradeViewModel by lazy { ChannelUpgradeViewModel() }
    val deviceUpgradeViewModel by lazy { DeviceUpgradeViewModel() }
    val upgradeAllFunction by lazy { UpgradeAllViewModel() }

    val title by lazy { MutableLiveData<String>() }                 // 标题
    /**
     * Starts true, so the view shows the device as online until the first updateStatus call
     * replaces it.
     */
    val online by lazy { MutableLiveData(true) }       // 在线状态
    val enabled by lazy { MutableLiveData(true) }
    val unitEvent by lazy { MutableLiveData<Unit>() }
    val capture by lazy { MutableLiveData<Boolean>() }
    /**
     * spotlight, rablight and siren start false because buildLiveMenu reads them with !!; privacy
     * and babyMode have no initial value and stay null until updateStatus runs.
     */
    val spotlight by lazy { MutableLiveData(false) }
    val rablight by lazy { MutableLiveData(false) }
    val privacy by lazy { MutableLiveData<Boolean>() }
    val babyMode by lazy { MutableLiveData<Boolean>() }
    val siren by lazy { MutableLiveData(false) }
    /**
     * The open bottom panel. buildLiveMenu marks the Lullaby, Mirror, PTZ, Call, Speak, Voice and
     * Panorama items as selected when this matches their mode.
     */
    val selectedPanel by lazy { MutableLiveData(PreviewMode.NONE) }
    val diskAbnormal by lazy { MutableLiveData<Boolean>() }
    val selectedPosition by lazy { MutableLiveData(-1) }

    /**
     * Read once from the device clock when the view model is built: each pattern is formatted and
     * parsed as an Int, so a month of "03" gives 3, and the value does not roll over at midnight.
     */
    var year: Int = TimeUtils.getNowString(SimpleDateFormat("yyyy")).toInt()
    var month: Int = TimeUtils.getNowString(SimpleDateFormat("MM")).toInt()
    var day: Int = TimeUtils.getNowString(SimpleDateFormat("dd")).toInt()
    /**
     * Alias of year with no backing field of its own, so writing either one changes both; the
     * month and day pairs below work the same way.
     */
    var selectedYear: Int
        get() = year
        set(value) { year = value }
    var selectedMonth: Int
        get() = month
        set(value) { month = value }
    var selectedDay: Int
        get() = day
        set(value) { day = value }
    /**
     * The key into channelsByKey for the channel the player shows. loadChannels creates its
     * PlayerState first, and channelNo parses it.
     */
    var currentChannel: String = "CH1"
    /**
     * One PlayerState per channel key, filled by loadChannels; its channel results are observed on
     * the main thread, so the map is written there. Several aliases below expose this same map.
     */
    val channelsByKey = HashMap<String, PlayerState>()
    val mulPlayObserver get() = channelsByKey
    /**
     * Holds the PlayerState of currentChannel once loadChannels has set it; fullScreenState
     * dereferences its value with !!, so that read throws before loadChannels runs.
     */
    val playerState: MutableLiveData<PlayerState> by lazy { MutableLiveData() }
    /**
     * Each Channel list emitted in loadChannels posts a fresh ValueHolder here, so observers get
     * one event per emission even though the payload is Unit.
     */
    val titleStateLiveData = MutableLiveData<ValueHolder<Unit>>()
    var selectedChannel: String = "CH1"
    val elapsedTime: MutableLiveData<Long> by lazy { MutableLiveData(0L) }
    val changed by lazy { MutableLiveData(false) }
    val snapshot by lazy { MutableLiveData(false) }
    val expandIcon by lazy { MutableLiveData(R.drawable.ipc_ic_expand) }
    val mute by lazy { MutableLiveData(false) }
    val toast by lazy { MutableLiveData<ValueHolder<Int>>() }
    /** The page's tab (1: playback), as the doorbell sets it (tabState()); the playback status shows its seek bar on 1. */
    val fastForwardIcon by lazy { MutableLiveData<ValueHolder<Int>>() }
    val recordItems by lazy { MutableLiveData<List<RecordItem>>() }
    val refreshEvent by lazy { MutableLiveData<ValueHolder<Unit>>() }
    val eventLiveData by lazy { MutableLiveData<ValueHolder<Unit>>() }   // device not ready for the tapped control
    val alarmEvent by lazy { MutableLiveData<ValueHolder<Unit>>() }     // ask before sounding the siren
    val expandedStateLive = LivePreviewState()
    val playerHolder = PlaybackPlayerHolder()
    /**
     * The getters from here on are aliases: each returns the same object as the field it reads, so
     * observing any of them is observing that field.
     */
    val previewMode get() = selectedPanel
    val previewModeLive get() = selectedPanel
    val playerStateLive get() = playerState
    val playState get() = playerState
    fun playerState() = playerState
    fun selectedPlayerState() = playerState
    /** Set by the landscape playback tool bar when the user asks for the time line. */
    val timeLineShown by lazy { MutableLiveData(false) }
    fun showTimeLine() = timeLineShown
    /** The cloud service state of the device ("PastDue" when the plan ran out). */
    val cloudStatus by lazy { MutableLiveData<String>() }
    /** Posted once the channel players of mulPlayObserver are set up (loadChannels posts it). */
    val playersReady get() = titleStateLiveData
    /** The time (ms) of the message the playback screen was opened for, 0 when none. */
    var msgTime = 0L
    val currentPlayer get() = playerState
    /** True while a playback screen is shown. */
    val playbackActive by lazy { MutableLiveData(false) }
    /** True once a day to play back was given (a message's or push's time); the video line then keeps it. */
    var dateSelected = false
    /** True while the playback list is shown: a filter change then reloads the list. */
    val show by lazy { MutableLiveData(false) }
    /** True while a record tap is being handled; the filter dialog clears it. */
    var mOnRecordClick = false
    /** The selected channel's number, 0 for "CH1". */
    val channelNo: Int get() = ChannelUtils.parseChannel(currentChannel)
    /** While true the playback start time shown is kept when new records arrive. */
    var isTimeLocked = false
    /** The handle of the running cloud storage search. */
    val cloudStorageCreate by lazy { MutableLiveData<Long>() }
    val cloudIdLive get() = cloudStorageCreate
    /** False while records come from the device itself, true for cloud records. */
    val offlineMode get() = cloudMode
    /**
     * Read through the current PlayerState on every access, so it follows whichever state
     * playerState holds at that moment.
     */
    val fullScreenState: MutableLiveData<Boolean> get() = playerState.value!!.fullscreen
    val pictureProportionEnabled get() = fullScreenState

    /** The check box of a day header in the download list: checks or unchecks all its files. */
    fun itemClickCheck(node: app.video.adapter.VideoTimeNode) {
        // Toggles the header first and then copies its new value to every download file child, so
        // one tap checks all children even when some were already checked; children of other node
        // types are left as they are.
        node.isSelected = !node.isSelected
        node.childNode?.filterIsInstance<app.video.adapter.DownloadFileNode>()?.forEach { it.selected.value = node.isSelected }
    }
    /** The records offered for download: the day's records of the video line. */
    val downloadList get() = playbackRecords
    var mOnSettingsClick: Long
        get() = msgTime
        set(value) { msgTime = value }
    fun playbackState() = playerState
    fun cloudPlayback() = cloudMode
    fun isCloudStorage() = cloudMode
    fun playerStateData() = playerState
    val playbackHolder get() = playerHolder
    var recordClick: Boolean
        get() = mOnRecordClick
        set(value) { mOnRecordClick = value }
    /** True once the records of the selected day are loaded. */
    var dayLoaded = false
    // The names of the video line's day record handler: the per-channel states, the shown channel,
    // the channel of a tapped record and the month asked for.
    val mDirtyFlags get() = channelsByKey
    val currentChannelId get() = currentChannel
    val selectedChannelId get() = currentChannel
    val mOnFullscreenClick get() = selectedChannel
    val mOnMuteClick get() = year
    val mOnZoomClick get() = month
    val mOnSpeedDownClick get() = day
    /** The live grid's split mode (0, 1 or 2), picked on the split screen. */
    val splitMode by lazy { MutableLiveData(0) }
    // The mirror screen's names for the two mirror flags.
    val horizontalEnableData: Lazy<MutableLiveData<Boolean>> = lazy { mirrorHorizontal }
    val verticalEnableData: Lazy<MutableLiveData<Boolean>> = lazy { mirrorVertical }
    val channelState get() = playerState
    val playerManager get() = playerHolder
    val deviceOnline get() = online
    val isOnline get() = online
    val cloudYear get() = year
    val cloudMonth get() = month
    val cloudDay get() = day
    /** True while the playback screens list cloud records instead of the device's own. */
    val cloudMode by lazy { MutableLiveData(false) }
    /** The records of the shown day, posted by the time line for the playback screens. */
    val playbackRecords by lazy { MutableLiveData<List<app.playback3.VideoRecord>>() }
    val lullaby by lazy { MutableLiveData(false) }
    val upgradeState by lazy { MutableLiveData(0) }                           // 升级状态
    val upgradeChannel by lazy { MutableLiveData<Int>() }
    /**
     * The percentage from the latest push for the channel, or 60 when the push has no battery
     * entry for it or the channel is not counted.
     */
    val batteryLevel by lazy { MutableLiveData<Int>() }
    /**
     * A 0 to 5 grade of the level, or -1 while charging, computed in updateStatus; it falls back
     * to 3 when nothing was counted.
     */
    val batteryGrade by lazy { MutableLiveData<Int>() }
    val showBattery by lazy { MutableLiveData(false) }
    val doorbellCall by lazy { MutableLiveData(false) }
    val mirrorVertical by lazy { MutableLiveData(false) }                     // 镜像翻转状态
    val mirrorHorizontal by lazy { MutableLiveData(false) }                   // 镜像翻转状态
    val showWifi by lazy { MutableLiveData(false) }
    /**
     * Set to -1 when the push has no Wi-Fi entry for the channel or the channel is not counted.
     */
    val wifiSignalLevel by lazy { MutableLiveData<Int>() }
    val deviceStatus by lazy { MutableLiveData<String>() }
    /**
     * Firmware progress per channel number, with key -1 for the device itself. updateUpgrade
     * creates entries only while upgradeState is 2, and this class never removes them.
     */
    val upgradeProgressMap = HashMap<Int, FirmwareUpgradeProgress>()
    val forceUpgradeMap get() = upgradeProgressMap
    /**
     * Both are cleared and refilled by each buildLiveMenu call, which returns menuItems itself, so
     * a caller that keeps the returned list sees it change on the next build.
     */
    val menuItems = ArrayList<ItemConfig>()
    val menuItemMap = HashMap<String, ItemConfig>()
    val viewLocation = IntArray(2)
    val viewSize = IntArray(2)

    companion object {
        /** Whether each device (by uid) asks for its code before the live view opens. */
        @JvmField
        val codeProtection = HashMap<String, Boolean>()

        // Overwrites any earlier value for the same uid.
        @JvmStatic
        fun updateCodeProtection(deviceUid: String, isCodeProtected: Boolean) {
            codeProtection[deviceUid] = isCodeProtected
        }

        // Resolves attr against the context's theme, following references, and returns
        // TypedValue.data; when the theme lacks the attribute, the fresh TypedValue keeps its
        // default data of 0.
        @JvmStatic
        fun getThemeAttr(context: Context, attr: Int): Int {
            val value = TypedValue()
            context.theme.resolveAttribute(attr, value, true)
            return value.data
        }

        // Builds the lullaby page through ARouter and casts the result, so the cast throws if
        // navigation() does not return a BaseFragment.
        @JvmStatic
        fun lullabyFragment(devInfo: DeviceState, channelNo: Int): BaseFragment = ARouter.getInstance().build("/lullaby/lullaby").withString("did", devInfo.deviceAlias).withInt("channelNo", channelNo).withBoolean("sharedFromOther", devInfo.sharedFlag).navigation() as BaseFragment

        // Picks the route by device type: NVR devices go to the NVR settings page and also get the
        // channel extra, while other devices get only did, cloudId and KI. Navigation uses the
        // application context.
        @JvmStatic
        fun openRemoteSetting(did: String, cloudId: String, ki: String, devType: String, channel: String) {
            val isNvr = DeviceTypeUtils.isNvr(devType)
            val postcard = ARouter.getInstance().build(if (isNvr) "/nvr/remote_setting" else "/remote/remote_setting").withString("did", did).withString("cloudId", cloudId).withString("KI", ki)
            if (isNvr) {
                postcard.withString("channel", channel)
            }
            ArouterNavigator.navigate(Utils.getApp(), postcard)
        }

        @JvmStatic
        fun openStorage(cloudId: String, isOwner: Boolean) {
            // Non-owners get a short no-permission toast instead of the storage page.
            if (isOwner) {
                val postcard = ARouter.getInstance().build("/remote/storage").withString("cloudId", cloudId)
                ArouterNavigator.navigate(Utils.getApp(), postcard)
            } else ToastUtils.showShort(R.string.err_no_permission)
        }

        // isHalfTalkType is the inverse of speakFullEnabled. The device-level and channel-level
        // stream encryption values are passed separately.
        @JvmStatic
        fun talkFragment(devInfo: DeviceState, channelAbility: ChannelState): BaseFragment = ARouter.getInstance().build("/talk/talk").withBoolean("isHalfTalkType", !channelAbility.speakFullEnabled).withString("KI", devInfo.deviceKey).withString("did", devInfo.deviceAlias).withString("cloudId", devInfo.cloudId).withString("uid", devInfo.userId).withString("appUuid", ConfigStore.ConfigHolder.getAccountConfig().getAppUuid()).withInt("channelNo", channelAbility.channel).withString("channel", channelAbility.channelName).withString("deviceType", devInfo.productCode).withString("devStreamEncrypt", devInfo.streamEncryptionJson).withString("chnStreamEncrypt", channelAbility.streamEncryptionJson).navigation() as BaseFragment
    }

    /**
     * Sets up the players before the channel data arrives. A PlayerState for currentChannel is
     * made at once and becomes playerState. Each channel in the cloud list then gets its own state
     * unless the map already has one.
     */
    fun loadChannels(cloudId: String) {
        // This one list instance becomes the queue of every PlayerState created in this call, so
        // changing its contents shows in all of those queues.
        val channels = arrayListOf<String>("All")
        // Replaces any earlier state for currentChannel, unlike the loop in onNext, which keeps
        // existing entries.
        channelsByKey[currentChannel] = PlayerState()
        playerState.value = channelsByKey[currentChannel]
        playerState.value?.queue?.value = channels

        (DeviceRepository.getCloudChannels(cloudId) as Flowable<List<Channel>>).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<List<Channel>> {
            // Runs on the main thread because of observeOn; a chnId already in the map, including
            // one equal to currentChannel, keeps its state and queue.
            override fun onNext(t: List<Channel>) {
                for (chnInfo in t) {
                    if (channelsByKey[chnInfo.chnId] == null) {
                        channelsByKey[chnInfo.chnId] = PlayerState()
                        channelsByKey[chnInfo.chnId]?.queue?.value = channels
                    }
                }
                // Posted after every emission, even an empty list, so the view can set up its
                // channel players again.
                titleStateLiveData.value = ValueHolder(Unit)
            }
            // Requests up to 1000 emissions and stores the subscription so onCleared can cancel
            // it.
            override fun onSubscribe(s: Subscription?) { s?.request(1000L); subscription = s }
            override fun onComplete() {}
            // Errors and completion are ignored; after a failed query the map holds only the
            // states created before it.
            override fun onError(t: Throwable?) {}
        })
    }

    fun openShare(channelNo: Int, did: String, appUuid: String?) {
        // share_from carries appUuid, which may be null.
        val postcard = ARouter.getInstance().build("/share/devices").withString("share_from", appUuid).withString("did", did).withInt("channelNo", channelNo)
        ArouterNavigator.navigate(Utils.getApp(), postcard)
    }

    public override fun onCleared() {
        super.onCleared()
        // 取消订阅
        subscription?.cancel()
    }

    /**
     * Applies one status push for channelNo in three steps. The online, device status, upgrade and
     * mirror values come straight from the push. The feature values are then computed into locals
     * that start at their off values. All twelve are published at the end, so a push with no
     * status, or for an offline or unready channel, resets them to off, level 60, grade 3 and
     * Wi-Fi -1.
     */
    fun updateStatus(deviceStatusInfo: DeviceStatusInfo, channelNo: Int) {
        online.value = deviceStatusInfo.online

        val statusInfo = deviceStatusInfo.status
        if (statusInfo != null) {
            // deviceStatus is copied only when RegionPortDelegate.isEnabled() returns true;
            // otherwise the LiveData keeps its last value.
            if (RegionPortDelegate.isEnabled()) {
                statusInfo.deviceStatus?.let { deviceStatus ->
                    this.deviceStatus.value = deviceStatus
                }
            }
            statusInfo.channelStatus?.let { channelStatus ->
                Log.d("BaseActViewModel", "channelStatus: $channelStatus")
            }
            // Grade 2 marks an upgrade in progress and 3 a finished one; the device grade sets
            // both flags, and the channel loop below can only turn them on.
            var hasUpgrading = false
            var hasUpgraded = false
            statusInfo.upgradeGrade?.let { upgradeGrade ->
                hasUpgrading = upgradeGrade.toInt() == 2
                hasUpgraded = upgradeGrade.toInt() == 3
            }
            statusInfo.channelUpgrade?.let { list ->
                val first = list.firstOrNull()
                // Only the first channel entry is checked: if it is upgrading, upgradeChannel
                // takes its channel number, and later upgrading channels do not change it.
                first?.upgradeGrade?.let {
                    if (it.toInt() == 2) {
                        upgradeChannel.value = first.channel
                    }
                }
                for (channelStatus in list) {
                    channelStatus.upgradeGrade?.let {
                        hasUpgraded = hasUpgraded || it.toInt() == 3
                        hasUpgrading = hasUpgrading || it.toInt() == 2
                    }
                }
            }
            // This method only ever raises upgradeState to 2, never lowers it, so it stays 2 after
            // the upgrade finishes unless other code resets it.
            if (hasUpgrading) upgradeState.value = 2
        }

        if (statusInfo != null) {
            // Only the entry whose channel equals channelNo is applied, and a null vertical or
            // horizontal keeps the previous value.
            statusInfo.mirror?.forEach {
                if (it.channel == channelNo) {
                    it.vertical?.let { mirrorVertical.value = it }
                    it.horizontal?.let { mirrorHorizontal.value = it }
                }
            }
        }

        // Writes all twelve values in one go, so the view gets a full set from every push.
        val updateState: (StateCallbacks.StateSnapshot) -> Unit = { state ->
            spotlight.value = state.spotlight
            siren.value = state.siren
            rablight.value = state.rablight
            privacy.value = state.privacy
            babyMode.value = state.babyMode
            diskAbnormal.value = state.diskAbnormal
            showBattery.value = state.showBattery
            batteryLevel.value = state.batteryLevel
            batteryGrade.value = state.batteryGrade
            doorbellCall.value = state.doorbellCall
            showWifi.value = state.showWifi
            wifiSignalLevel.value = state.wifiLevel
        }

        val deviceStatu = deviceStatusInfo.status
        var curLight = false
        var curSiren = false
        var curRuled = false
        var curPrivacied = false
        var baby = false
        var diskError = false
        var batteryVisible = false
        var level = 60
        var power = 3
        var channelDoorbellCalled = false
        var wifiVisible = false
        var wifiLevel = -1
        if (deviceStatu != null) {
            val online = deviceStatusInfo.online
            // channelNo indexes the channelStatus list; a missing list or an index past its end
            // counts as status 0, which skips every feature below.
            val channelStatus = deviceStatu.channelStatus?.getOrNull(channelNo) ?: 0
            // 仅在线且通道状态为1或2时统计各功能状态
            if (online && (channelStatus == 1 || channelStatus == 2)) {
                // 白光
                curLight = if (deviceStatu.spotlight.isNullOrEmpty()) false else deviceStatu.spotlight!!.contains(channelNo)
                // 警灯
                curRuled = if (deviceStatu.rablight.isNullOrEmpty()) false else deviceStatu.rablight!!.contains(channelNo)
                // 警笛
                if (deviceStatu.siren.isNullOrEmpty()) {
                    curSiren = false
                } else {
                    // The first siren entry for channelNo turns the siren on; null entries fail
                    // the comparison and are passed over.
                    for (sirenAlarm: SirenAlarm? in deviceStatu.siren!!) {
                        if (sirenAlarm?.channel == channelNo) {
                            curSiren = true
                            break
                        }
                    }
                }
                // 隐私
                curPrivacied = if (deviceStatu.privacy.isNullOrEmpty()) false else deviceStatu.privacy!!.contains(channelNo)
                baby = if (deviceStatu.babyMode.isNullOrEmpty()) false else deviceStatu.babyMode!!.contains(channelNo)
                // 存储卡状态异常
                if (!deviceStatu.disk.isNullOrEmpty()) {
                    for (disk in deviceStatu.disk!!) {
                        // Any disk whose status is neither Normal nor Overwrite marks the storage
                        // as abnormal; for example, one Normal disk plus one disk in any other
                        // state gives true.
                        if (disk.status != "Normal" && disk.status != "Overwrite") {
                            diskError = true
                        }
                    }
                }
                // 电量等级，充电时为-1
                if (!deviceStatu.batteryLevel.isNullOrEmpty()) {
                    // If several entries match channelNo, the last one wins. For example, level 85
                    // without charging gives grade 4, level 20 gives 0 and 21 gives 1, and
                    // charging gives -1 whatever the level. The icon shows only when the push says
                    // online.
                    for (battery in deviceStatu.batteryLevel!!) {
                        if (battery.channel == channelNo) {
                            level = battery.level
                            val value = battery.level
                            power = if (battery.charge) -1
                            else if (value >= 90) 5
                            else if (value >= 80) 4
                            else if (value >= 60) 3
                            else if (value >= 40) 2
                            else if (value > 20) 1
                            else 0
                            batteryVisible = deviceStatusInfo.online
                        }
                    }
                }
                if (!deviceStatu.doorbellCall.isNullOrEmpty()) {
                    // Set when any number in the list equals channelNo.
                    for (number in deviceStatu.doorbellCall!!) {
                        if (number == channelNo) {
                            channelDoorbellCalled = true
                        }
                    }
                }
                if (!deviceStatu.wifiSignalLevel.isNullOrEmpty()) {
                    for (wifi in deviceStatu.wifiSignalLevel!!) {
                        // As with the battery, the last matching entry sets the level, and the
                        // icon shows only for an online push.
                        if (wifi.channel == channelNo) {
                            wifiLevel = wifi.level
                            wifiVisible = deviceStatusInfo.online
                        }
                    }
                }
            }
        }
        // Built even when nothing was counted, so the default values reset the view's flags.
        updateState(
            StateCallbacks.StateSnapshot(
                curLight, curSiren, curRuled, curPrivacied, baby, diskError,
                batteryVisible, level, power, channelDoorbellCalled, wifiVisible, wifiLevel
            )
        )
    }

    /**
     * Feeds each push's grade and progress into the FirmwareUpgradeProgress entries. The device
     * entry uses key -1 and the push's online flag, while a channel entry counts as online only
     * when channelStatus at its index is 1. New entries are made only while upgradeState is 2 and
     * the grade is 0 to 3. Otherwise only existing entries are updated, and a push with no status
     * does nothing.
     */
    fun updateUpgrade(deviceStatusInfo: DeviceStatusInfo) {
        val statusInfo = deviceStatusInfo.status
        if (statusInfo != null) {
            val online = deviceStatusInfo.online
            val upgrading_state_config = upgradeState.value
            // 设备升级状态
            val upgrading_state_device = statusInfo.upgradeGrade
            // For example, upgradeState 2 with device grade 1 creates the -1 entry if needed,
            // while upgradeState 0 with grade 2 only updates a -1 entry that already exists.
            if (upgrading_state_config == 2 && (upgrading_state_device?.toInt() == 2 || upgrading_state_device?.toInt() == 3 || upgrading_state_device?.toInt() == 0 || upgrading_state_device?.toInt() == 1)) {
                upgradeProgressMap.let {
                    val progress = it[-1] ?: FirmwareUpgradeProgress().also { firmwareUpgradeProgress1 -> firmwareUpgradeProgress1.channel = -1
                        it[-1] = firmwareUpgradeProgress1 }
                    progress.updateProgress(statusInfo.upgradeGrade, statusInfo.upgradeProgress, online)
                }
            } else {
                upgradeProgressMap.let {
                    it[-1]?.updateProgress(statusInfo.upgradeGrade, statusInfo.upgradeProgress, online)
                }
            }
            statusInfo.channelUpgrade?.also { list ->
                for (channelItem in list) {
                    val channel = channelItem.channel
                    // Here status 2 counts as offline, whereas updateStatus treats 1 and 2 alike
                    // when counting features.
                    val isOnline = statusInfo.channelStatus?.getOrNull(channel)?.toInt() == 1
                    if (upgradeState.value == 2 && (channelItem.upgradeGrade?.toInt() == 2 || channelItem.upgradeGrade?.toInt() == 3 || channelItem.upgradeGrade?.toInt() == 0 || channelItem.upgradeGrade?.toInt() == 1)) {
                        upgradeProgressMap.let {
                            val progress = it[channel] ?: FirmwareUpgradeProgress().also { firmwareUpgradeProgress1 -> firmwareUpgradeProgress1.channel = channel
                                it[channel] = firmwareUpgradeProgress1 }
                            progress.updateProgress(channelItem.upgradeGrade, channelItem.upgradeProgress, isOnline)
                        }
                    } else {
                        upgradeProgressMap.let { firmwares ->
                            firmwares[channel]?.updateProgress(channelItem.upgradeGrade, channelItem.upgradeProgress, isOnline)
                        }
                    }
                }
            } ?: run {
                // 只刷新已缓存通道的在线状态
                if (upgradeState.value == 2) {
                    // Each cached channel gets null grade and progress with its current online
                    // flag; the -1 entry is skipped because the device entry was handled above.
                    for (channel in upgradeProgressMap.keys) {
                        if (channel == -1) continue
                        val isOnline = statusInfo.channelStatus?.getOrNull(channel)?.toInt() == 1
                        upgradeProgressMap[channel]?.updateProgress(null, null, isOnline)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the menu from the saved order. A stored string is used when it is non-empty and the
     * saved version is at least 6. Otherwise the default order is used and written back with
     * version 6. Each name then maps to an ItemConfig only if the channel supports it, and unknown
     * names are dropped. selectedPanel, spotlight, rablight and siren are read with !! and rely on
     * their non-null start values.
     */
    fun buildLiveMenu(ipcAbility: ChannelState, isRecording: Boolean, supportCall: Boolean): ArrayList<ItemConfig> {
        menuItemMap.clear()
        menuItems.clear()
        val panel = selectedPanel.value!!
        val spotlightOn = spotlight.value!!
        val rablightOn = rablight.value!!
        val sirenOn = siren.value!!
        ResourceUtils.getString(R.string.doorbell_snapshot, null)
        // The shared LiveMenuOrder list is emptied and refilled below, so it holds the order used
        // for this build.
        LiveMenuOrder.getMenuItems().clear()
        // 读取缓存的菜单顺序，版本不足时写入默认顺序
        val store = ConfigStore.getInstance()
        // A missing ConfigStore counts as version 0, which forces the default order.
        val menuVersion = if (store != null) {
            PreferenceHelper.getValue(store.context, store.getTableName(), "ipc_live_menu_version", 0)
        } else {
            0
        }
        val menuString = ConfigStore.getInstance()?.getString("ipc_live_menu")
        val order: List<String>
        // For example, a stored "PTZ;Record;" with version 6 splits into "PTZ", "Record" and a
        // trailing empty string, which the when below maps to null.
        if ("" != menuString && menuString != null && 6 <= menuVersion) {
            order = menuString.split(";")
            for (item in order) {
                LiveMenuOrder.getMenuItems().add(item)
            }
        } else {
            val builder = StringBuilder()
            for (item in LiveMenuDefaults.defaultOrder) {
                LiveMenuOrder.getMenuItems().add(item)
                builder.append(item)
                builder.append(";")
            }
            ConfigStore.getInstance()?.put("ipc_live_menu", builder.toString())
            val versionStore = ConfigStore.getInstance()
            // The version is written only when the key is not reserved; for a reserved key the
            // check above never passes, so the defaults are written again on every build.
            if (versionStore != null && !ConfigStore.isReservedKey("ipc_live_menu_version")) {
                PreferenceHelper.putValue(versionStore.context, versionStore.getTableName(), "ipc_live_menu_version", 6)
            }
            // Here order is the LiveMenuOrder list itself, just filled from the defaults.
            order = LiveMenuOrder.getMenuItems()
        }
        for (item in order) {
            // Call and Voice need both speech support and supportCall, while Speak needs speech
            // without supportCall, so Call and Speak are never shown together; Record and Snapshot
            // need no ability.
            val menuItem: ItemConfig? = when (item) {
                "Lullaby" -> if (ipcAbility.lullabyEnabled) {
                    ItemConfig(R.drawable.ic_skin_ctrl_lullaby, R.drawable.ic_skin_ctrl_lullaby_on,
                        R.drawable.ic_skin_ctrl_lullaby_invalid, item, ResourceUtils.getString(R.string.lullaby, null),
                        panel == PreviewMode.LULLABY)
                } else null
                "Mirror" -> if (ipcAbility.mirrorEnabled) {
                    ItemConfig(R.drawable.ic_skin_ctrl_mirror, R.drawable.ic_skin_ctrl_mirror_on,
                        R.drawable.ic_skin_ctrl_mirror_invalid, item, ResourceUtils.getString(R.string.ipc_mirror, null),
                        panel == PreviewMode.MIRROR)
                } else null
                "Record" -> ItemConfig(R.drawable.ic_skin_ctrl_record, R.drawable.ic_skin_ctrl_record_on,
                    R.drawable.ic_skin_ctrl_record_invalid, item, ResourceUtils.getString(R.string.remote_setting_record, null),
                    isRecording)
                "PTZ" -> if (ipcAbility.ptzEnabled) {
                    ItemConfig(R.drawable.ic_skin_ctrl_ptz, R.drawable.ic_skin_ctrl_ptz_on,
                        R.drawable.ic_skin_ctrl_ptz_invalid, item, ResourceUtils.getString(R.string.ipc_ptz, null),
                        panel == PreviewMode.PTZ)
                } else null
                "Call" -> if (ipcAbility.speakEnabled && supportCall) {
                    ItemConfig(R.drawable.ic_skin_ctrl_call, R.drawable.ic_skin_ctrl_call_on,
                        R.drawable.ic_skin_ctrl_call_invalid, item, ResourceUtils.getString(R.string.ipc_speak, null),
                        panel == PreviewMode.TALK)
                } else null
                "Alarm" -> if (ipcAbility.sirenEnabled) {
                    ItemConfig(R.drawable.ic_skin_ctrl_alarm, R.drawable.ic_skin_ctrl_alarm_on,
                        R.drawable.ic_skin_ctrl_alarm_invalid, item, ResourceUtils.getString(R.string.ipc_alarm, null),
                        sirenOn)
                } else null
                "Speak" -> if (ipcAbility.speakEnabled && !supportCall) {
                    ItemConfig(R.drawable.ic_skin_ctrl_speak, R.drawable.ic_skin_ctrl_speak_on,
                        R.drawable.ic_skin_ctrl_speak_invalid, item, ResourceUtils.getString(R.string.ipc_speak, null),
                        panel == PreviewMode.TALK)
                } else null
                "Voice" -> if (supportCall && ipcAbility.speakEnabled) {
                    ItemConfig(R.drawable.ic_skin_ctrl_voice, R.drawable.ic_skin_ctrl_voice_on,
                        R.drawable.ic_skin_ctrl_voice_invalid, item, ResourceUtils.getString(R.string.ipc_voice, null),
                        panel == PreviewMode.VOICE)
                } else null
                "Snapshot" -> ItemConfig(R.drawable.selector_snapshot, R.drawable.selector_snapshot,
                    R.drawable.ic_skin_ctrl_snapshot_invalid, item, ResourceUtils.getString(R.string.doorbell_snapshot, null),
                    false, true)
                "RABLight" -> if (ipcAbility.redBlueLightEnabled) {
                    ItemConfig(R.drawable.ic_skin_ctrl_rablight, R.drawable.ic_skin_ctrl_rablight_on,
                        R.drawable.ic_skin_ctrl_rablight_invalid, item, ResourceUtils.getString(R.string.remote_setting_deterrence_enforcer_light, null),
                        rablightOn)
                } else null
                "Spotlight" -> if (ipcAbility.spotlightEnabled) {
                    ItemConfig(R.drawable.ic_skin_ctrl_spotlight, R.drawable.ic_skin_ctrl_spotlight_on,
                        R.drawable.ic_skin_ctrl_spotlight_invalid, item, ResourceUtils.getString(R.string.ipc_spotlight, null),
                        spotlightOn)
                } else null
                "Panorama" -> if (ipcAbility.panoramaEnabled) {
                    ItemConfig(R.drawable.ic_skin_ctrl_panorama, R.drawable.ic_skin_ctrl_panorama_on,
                        R.drawable.ic_skin_ctrl_panorama_invalid, item, ResourceUtils.getString(R.string.ipc_panorama, null),
                        panel == PreviewMode.PANORAMA)
                } else null
                else -> null
            }
            // A name that appears twice in the order adds its item twice to menuItems, while
            // menuItemMap keeps only the last one.
            if (menuItem != null) {
                menuItems.add(menuItem)
                menuItemMap[item] = menuItem
            }
        }
        return menuItems
    }

    fun getOnlineLiveData(): MutableLiveData<Boolean> = online

    /**
     * The hooks below do nothing here; subclasses override the ones their screen needs.
     */
    open fun updateMenu(visible: Boolean, animate: Boolean) {}

    open fun updatePlayState(playing: Boolean) {}

    open fun refresh() {}

    open fun updateTalkState(talking: Boolean) {}

    /**
     * Feature switches of the shown device; subclasses send them to the device they show.
     */
    open fun setSpotlight(enabled: Boolean) {}

    open fun setRabLight(enabled: Boolean) {}

    open fun setMirror(vertical: Boolean, horizontal: Boolean) {}

    open fun stopSirenAlarm() {}

    open fun requestAlarmSetting() {}

    open fun setPrivacyMode(enabled: Boolean) {}
}

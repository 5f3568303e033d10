/*
 * Hosts the NVR live and playback screen. Intent extras are injected into the @Autowired fields
 * and copied into NvrViewModel together with the device found by cloudId. The activity then
 * registers event-bus subscribers and view-model observers from app.nvr.observer, each handed this
 * activity. The methods at the bottom show the upgrade dialogs, start upgrades, open the remote
 * about page and show or hide the loading dialog. upgradeDialogShown is shared by both dialog
 * methods, so once either shows, neither shows again until startDeviceUpgrade's non-one-key path
 * clears it.
 */
package com.module.nvr

import android.content.pm.ActivityInfo
import channel.ChannelUtils
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import sellevia.EventBus
import app.device.DeviceRepository
import app.doorbell.handlers.ClickActionListener
import app.ipc.ui2.ClickActionHandler
import app.nvr.observer.DeviceDeletedSubscriber
import app.nvr.observer.DeviceListSubscriber
import app.nvr.observer.DeviceRemovedSubscriber
import app.nvr.observer.DeviceStatusSubscriber
import app.nvr.observer.ShareInfoSubscriber
import app.nvr.observer.SnapshotSaveSubscriber
import app.nvr.observer.SnapshotShareSubscriber
import snapshot.SnapshotAnchor
import navigation.ArouterNavigator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.base.snapshot.BaseSnapshotActivity
import com.module.core.bean.DeviceStatusInfo
import com.module.core.bean.UserInfoResponseBody
import com.module.nvr.databinding.ActivityNvrBinding
import com.tencent.mars.xlog.Log
import dialog.AlertDialogBuilder
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import app.record.RecordEvent
import java.util.Calendar

@Route(path = "/nvr/nvr")
class NvrActivity : BaseSnapshotActivity(), SnapshotAnchor {
    /**
     * Set in createContentView, and hostGroup reads it, so the base class must call
     * createContentView before it asks for hostGroup.
     */
    lateinit var binding: ActivityNvrBinding

    val viewModel: NvrViewModel by viewModels()
    var stateFlag: Boolean = false

    /**
     * The SnapshotAnchor size and position are read live from the view model, so they follow
     * whatever it last recorded.
     */
    override val size: IntArray
        get() = viewModel.viewSize

    override val position: IntArray
        get() = viewModel.viewLocation

    var dialog: AlertDialogBuilder? = null

    //设备升级对话框状态
    var upgradeDialogShown: Boolean = false

    @Autowired(name = "full_screen")
    @JvmField
    var fullScreen = false

    @Autowired(name = "oneChannel")
    @JvmField
    var oneChannel = false

    /**
     * -1 when absent; it is copied to lastSelectedIndex only in the multi-channel case.
     */
    @Autowired(name = "splitMode")
    @JvmField
    var splitMode = -1

    @Autowired(name = "did")
    @JvmField
    var deviceId = ""

    @Autowired(name = "cloudId")
    @JvmField
    var cloudId = ""

    @Autowired(name = "channelNo")
    @JvmField
    var channelNo = DEFAULT_VALUE

    @Autowired(name = "playMode")
    @JvmField
    var playMode = ""

    @Autowired(name = "playbackStartTime")
    @JvmField
    var playbackStartTime = ""

    /**
     * Always true for this screen.
     */
    fun isSnapshotEnabled(): Boolean {
        return true
    }

    override fun createContentView(): View {
        binding = ActivityNvrBinding.inflate(layoutInflater)
        return binding.root
    }

    override val hostGroup: ViewGroup
        get() = binding.contentFrame

    /**
     * The status bar is hidden in landscape and shown in portrait. The same check runs at the
     * end of onCreate for the starting orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLand = ScreenUtils.isLandscape()
        if (isLand) {
            BarUtils.setStatusBarVisibility(this, false)
        } else {
            BarUtils.setStatusBarVisibility(this, true)
        }
        setNavigationBarVisible(isLand)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ARouter.getInstance()
        // Fills the @Autowired fields from the intent; everything below reads them, so this must
        // run first.
        ARouter.getInstance().inject(this)

        // A full_screen request locks the screen to landscape before any view setup.
        if (fullScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        host = this

        // Maps the pushed mode to the view model's names: "preview", as well as any other or
        // missing value, gives "live", and "playback" stays "playback".
        val playMode = if (this.playMode == "preview") {
            "live"
        } else if (this.playMode == "playback") {
            "playback"
        } else {
            "live"
        }

        // Starts as the intent's did and is replaced by the device's devId when the cloudId lookup
        // below succeeds.
        viewModel.deviceParams.deviceAlias = deviceId
        viewModel.playMode.value = playMode
        // With oneChannel, the channels count as already loaded and lastSelectedIndex is left
        // untouched.
        viewModel.channelLoaded = oneChannel
        // channelNo also becomes the playback index here. When the device is found, it is also
        // used for the current index, selected channel key, channel LiveData value and
        // maxChannels.
        viewModel.playbackIndex = channelNo

        if (!oneChannel) {
            viewModel.lastSelectedIndex = splitMode
        }

        viewModel.currentChannel = ChannelUtils.toChannelKey(channelNo)

        // Runs before the device lookup, with an empty cloudId when the intent carried none.
        viewModel.loadChannels(cloudId)

        val deviceNames = DeviceRepository.deviceNames

        val nvrDeviceParams = viewModel.deviceParams
        val device = DeviceRepository.getDeviceByCloudId(cloudId)

        if (device != null) {
            nvrDeviceParams.deviceAlias = device.devId
            nvrDeviceParams.cloudId = device.cloudId
            nvrDeviceParams.deviceName = device.devName.toString()
            // A null right becomes 0, and any non-empty fromUid marks the device as shared.
            nvrDeviceParams.userRight = device.right ?: 0
            nvrDeviceParams.sharedFlag = !device.fromUid.isNullOrEmpty()
            nvrDeviceParams.maxChannels = channelNo
            viewModel.currentIndex = channelNo
            viewModel.selectedChannelKey = ChannelUtils.toChannelKey(channelNo)

            viewModel.channelIndexLiveData.value = channelNo

            if (playbackStartTime.isNotEmpty()) {
                // Each field is read from the string with TimeUtils' default pattern.
                // Calendar.MONTH counts from 0, so a March time gives 2 and month becomes 3.
                viewModel.year = TimeUtils.getValueByCalendarField(playbackStartTime, Calendar.YEAR)
                viewModel.month = TimeUtils.getValueByCalendarField(playbackStartTime, Calendar.MONTH) + 1
                viewModel.day = TimeUtils.getValueByCalendarField(playbackStartTime, Calendar.DAY_OF_MONTH)
                // Assumes playerState already holds a value.
                viewModel.playerState.value!!.elapsedText.value =
                    TimeUtils.millis2String(TimeUtils.string2Millis(playbackStartTime), "HH:mm:ss")

                // Marks a date as chosen and ties playback to the channel selected from channelNo.
                viewModel.dateSelected = true
                viewModel.playbackChannelKey = viewModel.selectedChannelKey
                // The date and clock time of playbackStartTime, so they agree with the year,
                // month and day above.
                viewModel.playbackDateTime = TimeUtils.string2Date(playbackStartTime, "yyyy-MM-dd HH:mm:ss")
            }
        } else {
            // Without a device, the view model keeps only the intent values set above.
            Log.e("NvrActivity", "getDeviceByDid failed, did: $deviceId")
        }

        // ---------------------------EventBus---------------------------
        // The screen opens after the cloud's device info and status pushes, so it starts from the
        // last ones posted.
        EventBus.get(
            Array<UserInfoResponseBody.Dev>::class.java,
            "dev_channel_ability"
        ).observeSticky(this, DeviceListSubscriber(this))

        EventBus.get(
            Array<DeviceStatusInfo>::class.java,
            "refresh_dev_status"
        ).observeSticky(this, DeviceStatusSubscriber(this))

        // Plain observe only delivers events posted after registration, unlike the two sticky
        // subscriptions above.
        EventBus.get(
            "DeviceManageEvents",
            "DeletedBySelf",
            String::class.java
        ).observe(this, DeviceRemovedSubscriber(this))

        // The same event name "captureEvent" is told apart by its group: PreviewEvent goes to
        // SnapshotShareSubscriber and PlaybackEvent goes to SnapshotSaveSubscriber.
        EventBus.get(
            "PreviewEvent",
            "captureEvent",
            String::class.java
        ).observe(this, SnapshotShareSubscriber(this))

        EventBus.get(
            "PlaybackEvent",
            "captureEvent",
            String::class.java
        ).observe(this, SnapshotSaveSubscriber(this))

        EventBus.get(
            "RecordEvent",
            "recordEndEvent",
            RecordEvent::class.java
        ).observe(this, ShareInfoSubscriber(this))

        // 监听被其他账号删除事件
        EventBus.get(
            "DeviceManageEvents",
            "DeletedByOther",
            String::class.java
        ).observe(this, DeviceDeletedSubscriber(this))

        //切换进入预览/回放
        viewModel.playMode.observe(this@NvrActivity, app.nvr.observer.NvrNavigationObserver(this))

        viewModel.upgradeChannel.observe(this@NvrActivity, app.nvr.observer.UpgradeChannelObserver(this))

        viewModel.upgradeState.observe(this@NvrActivity, app.nvr.observer.UpgradeStatusObserver(this))

        // channelUpgradeViewModel carries the per-channel upgrade and deviceUpgradeViewModel the
        // NVR's own firmware, matching the paths started by showUpgradeLoadingDialog and
        // startDeviceUpgrade.
        viewModel.channelUpgradeViewModel.upgradeLiveData.observe(this@NvrActivity, app.nvr.observer.UpgradeResultObserver(this))

        viewModel.channelUpgradeViewModel.setLiveData.observe(this@NvrActivity, app.nvr.observer.UpgradeErrorObserver(this))

        viewModel.deviceUpgradeViewModel.upgradeLiveData.observe(this@NvrActivity, app.nvr.observer.DeviceUpgradeObserver(this))

        viewModel.deviceUpgradeViewModel.upgradeSetLiveData.observe(this@NvrActivity, app.nvr.observer.UpgradeStartObserver(this))

        // UpgradeAll/Get's result (fetchUpgradeAll posts it to upgradeAllSetLiveData) offers the upgrade; Set's result
        // (upgradeAllLiveData) opens the upgrade state or tells why it did not start.
        viewModel.upgradeAllFunction.upgradeAllSetLiveData.observe(this@NvrActivity, app.nvr.observer.UpgradeSuccessObserver(this))

        viewModel.upgradeAllFunction.upgradeAllLiveData.observe(this@NvrActivity, app.nvr.observer.UpgradeFailureObserver(this))

        viewModel.deviceStatus.observe(this@NvrActivity, app.nvr.observer.PastDueObserver(this))


        val isLand = ScreenUtils.isLandscape()
        if (isLand) {
            BarUtils.setStatusBarVisibility(this, false)
        } else {
            BarUtils.setStatusBarVisibility(this, true)
        }
        setNavigationBarVisible(isLand)
    }

    /**
     * The channel name handed to setChannelUpgrade must be set before showUpgradeLoadingDialog
     * runs; otherwise the empty default is sent.
     */
    var lastText: String = ""

    /** Starts the upgrade of the channel named by [lastText]; its progress shows as a loading dialog. */
    fun showUpgradeLoadingDialog() {
        viewModel.channelUpgradeViewModel.setChannelUpgrade(viewModel.deviceParams.deviceAlias, lastText)
    }

    /**
     * Starts the upgrade offered by [showUpdateTipDialog]: an NVR with one-key upgrade upgrades
     * itself and all its channels (UpgradeAll/Set), another its own firmware.
     */
    fun startDeviceUpgrade() {
        if (viewModel.deviceParams.oneKeyUpgradeSupported) {
            viewModel.upgradeAllFunction.setUpgradeAll(viewModel.deviceParams.deviceAlias)
        } else {
            viewModel.deviceUpgradeViewModel.fetchDeviceUpgradeSet(viewModel.deviceParams.deviceAlias)
            // Only this path clears upgradeDialogShown, so a tip or result dialog can appear again
            // afterwards.
            upgradeDialogShown = false
        }
    }

    /**
     * Opens the albums page directly on the detail view of the saved file.
     */
    override fun onSnapshotSaved(filePath: String) {
        ARouter.getInstance()
        val postcard = ARouter.getInstance().build("/albums/albums")
            .withBoolean("enterAlbumsDetail", true)
            .withString("enterAlbumsPath", filePath)
        ArouterNavigator.navigate(this, postcard)
    }

    companion object {
        /**
         * Default channelNo when the intent has none.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Always this activity; the methods below use it in place of this.
     */
    private val nvrActivity: NvrActivity
        get() = this

        /**
         * Shows the update tip only while upgradeDialogShown is false; the positive button is
         * wired to ClickActionListener with code 16 and this activity.
         */
        fun showUpdateTipDialog(text: String) {
            if (!nvrActivity.upgradeDialogShown) {
                AlertDialogBuilder(nvrActivity).run {
                    create()
                    // The tip resource text and the passed text are joined with a single space.
                    setMessage(nvrActivity.getString(R.string.ipc_update_tip) + " " + text)
                    setPositiveButton(
                        R.string.remote_setting_update,
                        ClickActionListener(16, nvrActivity))
                    create()
                    show()
                    nvrActivity.upgradeDialogShown = true
                }
            }
        }

        /**
         * isUpgrading picks a fixed English message; otherwise the failure text from resources is
         * shown. It is skipped when upgradeDialogShown is already true.
         */
        fun showUpgradeResultDialog(isUpgrading: Boolean) {
            if (!nvrActivity.upgradeDialogShown) {

                AlertDialogBuilder(nvrActivity).apply {
                    create()
                    val text =
                        if (isUpgrading) {
                            "device is upgrading!"
                        } else {
                            nvrActivity.getString(R.string.ipc_upgrade_failed_tip)
                        }
                    setMessage(text)
                    setPositiveButton(
                        R.string.dialog_got_it,
                        ClickActionHandler(14, nvrActivity))
                    create()
                    show()
                    // Set after show, so later tip or result calls are dropped until the flag is
                    // reset.
                    nvrActivity.upgradeDialogShown = true
                }
            }
        }

        fun openRemoteAbout(deviceUpgrade: Boolean) {
            ARouter.getInstance()
            // did carries deviceAlias, which is the device's devId when the cloudId lookup
            // succeeded and otherwise the intent's did; perview_from names this route.
            val busPostCard = ARouter.getInstance().build("/remote/about")
                .withString("did", nvrActivity.viewModel.deviceParams.deviceAlias)
                .withString("perview_from", "/nvr/nvr")
                .withBoolean("deviceUpgrade", deviceUpgrade)
            ArouterNavigator.navigate(nvrActivity, busPostCard)
        }

        fun showLoadingDialog() {
            nvrActivity.getLoadingDialog().show()
        }

        fun dismissLoadingDialog() {
            nvrActivity.getLoadingDialog().dismiss()
        }
}

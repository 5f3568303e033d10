/*
 * Runs the doorbell screen. onCreate first maps the route extras into the shared
 * DoorbellViewModel, then runs super.onCreate, then fills device details from DeviceRepository and
 * wires the toolbar. After that, view-model LiveData and EventBus channels drive the screen: they
 * recompute the toolbar, show or dismiss the progress dialog, open upgrade dialogs, route
 * snapshots to the album, or call finish(). updateControlsVisibility alone decides whether the
 * toolbar shows, and many observers rerun it. The handlers in app.doorbell.handlers are built with
 * this activity and invoked per value.
 */
package com.client.doorbell

import app.doorbell.handlers.NavigateToRingDeviceAction
import app.doorbell.handlers.DoorbellDeviceUpdateHandler
import android.content.res.Configuration
import com.blankj.utilcode.util.BarUtils
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelLazy
import sellevia.EventBus
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.client.doorbell.databinding.DoorbellActivityBinding
import com.module.base.snapshot.BaseSnapshotActivity
import com.module.core.bean.DeviceStatusInfo
import com.module.core.bean.UserInfoResponseBody
import com.tencent.mars.xlog.Log
import dialog.AlertDialogBuilder
import navigation.ArouterNavigator
import app.record.RecordEvent
import app.device.DeviceRepository
import com.alibaba.android.arouter.launcher.ARouter
import snapshot.SnapshotAnchor
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ScreenUtils
import java.util.Calendar

@Route(path = "/doorbell/doorbell")
class DoorbellActivity : BaseSnapshotActivity(), SnapshotAnchor {

    /**
     * The view model is created on the first read of value, from this activity's ViewModelStore.
     * onCreate reads it before super.onCreate, and it lasts across configuration changes.
     */
    val viewModelLazy: ViewModelLazy<DoorbellViewModel> = ViewModelLazy(
        DoorbellViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Only createContentView sets this; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DoorbellActivityBinding

    @JvmField
    @Autowired(name = "doorbellOpType")
    var opType = "call"

    @JvmField
    @Autowired(name = "did")
    var did = ""

    @JvmField
    @Autowired(name = "cloudId")
    var cloudId = ""

    @JvmField
    @Autowired(name = "playMode")
    var playMode = ""

    /**
     * An empty value means no playback start was requested. A non-empty value must be in
     * "yyyy-MM-dd HH:mm:ss" for the parsing in onCreate.
     */
    @JvmField
    @Autowired(name = "playbackStartTime")
    var playbackStartTime = ""

    var tag = ""
    var isReady = false
    /**
     * Both showUpgradeTip and showUpgradeResult check and set this flag. Whichever dialog opens
     * first blocks the other for the life of the activity.
     */
    var upgradeDialogShown = false

    /** A dialog of the upgrade check is open; its "got it" button clears this. */
    var isDialogShowing = false


    fun getViewModel(): DoorbellViewModel {
        return viewModelLazy.value
    }

    /** The same view model, as the handlers in app.doorbell read it. */
    @get:JvmName("viewModelValue")
    val viewModel: DoorbellViewModel
        get() = viewModelLazy.value

    fun dismissProgress() {
        loadingDialog.dismiss()
    }

    fun showProgress() {
        loadingDialog.show()
    }

    /**
     * deviceAlias is the did extra, replaced by the repository's devId when onCreate finds the
     * device. That value is sent as "did", with this route as the source page.
     */
    private fun openDeviceAbout(deviceUpgrade: Boolean) {
        val postcard = ARouter.getInstance().build("/remote/about")
            .withString("did", getViewModel().deviceInfo.deviceAlias)
            .withString("perview_from", "/doorbell/doorbell")
            .withBoolean("deviceUpgrade", deviceUpgrade)
        ArouterNavigator.navigate(this, postcard)
    }

    // The tip is shown at most once per page
    fun showUpgradeTip(version: String) {
        if (!upgradeDialogShown) {
            AlertDialogBuilder(this).apply {
                create()
                setMessage(getString(R.string.ipc_update_tip) + " " + version)
                setPositiveButton(R.string.remote_setting_update) {
                    // Update opens About device with deviceUpgrade true.
                    openDeviceAbout(true)
                }
                create()
                show()
            }
            upgradeDialogShown = true
        }
    }

    /**
     * isUpgrading false shows the upgrade-failed text, and true shows the upgrading text. The
     * upgradeResult observer passes it == true, so a null result counts as failure.
     */
    fun showUpgradeResult(isUpgrading: Boolean) {
        if (!upgradeDialogShown) {
            AlertDialogBuilder(this).apply {
                create()
                val message = if (!isUpgrading) getString(R.string.ipc_upgrade_failed_tip) else "device is upgrading!"
                setMessage(message)
                setPositiveButton(R.string.dialog_got_it) {
                    // Dismissing with "got it" closes the whole screen, not just the dialog.
                    finish()
                }
                create()
                show()
            }
            upgradeDialogShown = true
        }
    }

    // The toolbar is only shown for live view and playback outside landscape, and never while a call is connected
    fun updateControlsVisibility(){
        // isSplit here simply means landscape.
        val isSplit=ScreenUtils.isLandscape()
        // A connected call hides the toolbar whatever the opType, so this check must come before
        // the when.
        if(getViewModel().isCallConnected.value==true){
            binding.appBarLayout.root.visibility=View.GONE
            return
        }
        // A null opType or one not listed here falls to else and hides the toolbar.
        when(getViewModel().opType.value){
            "answer","call"->{
                binding.appBarLayout.root.visibility=View.GONE
            }
            "live"->{
                binding.appBarLayout.root.visibility=if(isSplit) View.GONE else View.VISIBLE
            }
            "playback"->{
                binding.appBarLayout.root.visibility=if(isSplit) View.GONE else View.VISIBLE
            }
            else->{
                binding.appBarLayout.root.visibility=View.GONE
            }
        }
    }

    // The snapshot preview is drawn over the video, whose size and place the live page stores.
    override val size: IntArray
        get() = getViewModel().viewSize

    override val position: IntArray
        get() = getViewModel().viewLocation

    /**
     * binding.content is the group the snapshot preview is added to.
     */
    override val hostGroup: ViewGroup?
        get() = binding.content

    override fun createContentView(): View {
        binding = DoorbellActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Reached through both the preview and playback capture events. It opens the album straight at
     * the saved file.
     */
    override fun onSnapshotSaved(filePath: String){
        ArouterNavigator.navigate(
            this,
            ARouter.getInstance().build("/albums/albums").withBoolean("enterAlbumsDetail",true).withString("enterAlbumsPath",filePath)
        )
    }


    // Asks for confirmation before running the action while a recording is in progress
    fun runAfterRecordingCheck(callback: () -> Unit){
        // The current player state's fullscreen flag is taken as "recording". A null state or null
        // flag counts as not recording, so the callback runs at once.
        val isRecording=getViewModel().playerState().value?.fullscreen?.value == true
        if(isRecording){
            AlertDialogBuilder(this).apply {
                create()
                setTitle(R.string.custom_record_dialog_detail)
                // Cancel does nothing, so the callback is skipped.
                setNegativeButton(R.string.dialog_cancel_text) {
                }
                setPositiveButton(R.string.dialog_confirm_text) {
                    callback.invoke()
                }
                create()
                show()
            }
        }else{
            callback.invoke()
        }
    }


    /**
     * Rotation recomputes the toolbar and hides the status bar in landscape, showing it in
     * portrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isSplit = ScreenUtils.isLandscape()
        updateControlsVisibility()
        if (isSplit) {
            BarUtils.setStatusBarVisibility(this, false)
        } else {
            BarUtils.setStatusBarVisibility(this, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, so the extras are in the fields before they are mapped and copied.
        ARouter.getInstance().inject(this)
        // playMode wins over doorbellOpType: "preview" becomes "live", while "playback" and "call"
        // map to themselves. Any other playMode keeps the doorbellOpType extra, or "call".
        if (playMode == "preview") {
            opType = "live"
        } else if (playMode == "playback") {
            opType = "playback"
        } else if (playMode == "call") {
            opType = "call"
        }
        // did, opType and cloudId reach the view model before super.onCreate runs.
        getViewModel().callState.did =did
        getViewModel().deviceInfo.deviceAlias = did
        getViewModel().opType.value = opType
        //initialize + set view model config
        getViewModel().bindCloudId(cloudId)
        super.onCreate(savedInstanceState)
        host=this
        //set view model config--device manage getDeviceByCloudId return bean
        val deviceManageEntity = DeviceRepository.getDeviceByCloudId(cloudId)

        // When no device matches cloudId, the code only logs. The title, the toolbar listeners and
        // the playback start are then skipped, but every observer below is still registered.
        if (deviceManageEntity != null) {
            //Set viewModel value
            getViewModel().deviceInfo.let { ViewModelDeviceInfo ->
                ViewModelDeviceInfo.deviceAlias = deviceManageEntity.devId
                ViewModelDeviceInfo.deviceKey = deviceManageEntity.keyInfo
                ViewModelDeviceInfo.cloudId = deviceManageEntity.cloudId
                ViewModelDeviceInfo.deviceName = deviceManageEntity.devName.toString()
                // A null right is stored as 0.
                ViewModelDeviceInfo.userRight = deviceManageEntity.right ?: 0
                // sharedFlag is true when fromUid is non-empty. It hides the more button and dims and
                // disables the no-disturb button.
                ViewModelDeviceInfo.sharedFlag = !deviceManageEntity.fromUid.isNullOrEmpty()
            }
            // The channels' player states, which playback reads (as the camera screen loads them).
            getViewModel().loadChannels(cloudId)
            if (playbackStartTime.isNotEmpty()) {
                getViewModel().year = TimeUtils.getValueByCalendarField(playbackStartTime, Calendar.YEAR)
                // Calendar.MONTH counts from 0, so a March time gives 2, stored as 3.
                getViewModel().month =
                    TimeUtils.getValueByCalendarField(playbackStartTime, Calendar.MONTH) + 1
                getViewModel().day =
                    TimeUtils.getValueByCalendarField(playbackStartTime, Calendar.DATE)
                // playerState() must hold a value at this point, or the !! throws.
                getViewModel().playerState().value!!.let {
                    // The time is parsed with the default pattern and re-shown as time of day
                    // only; the date lives in year, month and day.
                    it.elapsedText.value = TimeUtils.millis2String(TimeUtils.string2Millis(playbackStartTime), "HH:mm:ss")
                }
                getViewModel().dateSelected = true
                // playbackStartTime must be in "yyyy-MM-dd HH:mm:ss". playbackDate is that date and
                // time of day, so it agrees with the year, month and day fields.
                getViewModel().playbackDate = TimeUtils.string2Millis(playbackStartTime, "yyyy-MM-dd HH:mm:ss")
            }

            // Initialize title bar
            binding.appBarLayout.apply {

                // Hide toolbar in landscape
                root.visibility = if (ScreenUtils.isLandscape()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // Setup title text
                tvTitle.text = getViewModel().deviceInfo.deviceName

                // Handle start button click
                ivStart.setOnClickListener {
                    // The start (back) icon closes the screen without the recording check.
                    finish()
                }

                // Hide the more button when role is set
                if(getViewModel().deviceInfo.sharedFlag){
                    ivEnd.visibility = View.GONE
                }

                if(!getViewModel().deviceInfo.sharedFlag){
                    ivNoDisturb.isEnabled = true
                    ivNoDisturb.alpha = 1f
                }else{
                    ivNoDisturb.isEnabled = false
                    ivNoDisturb.alpha = 0.5f
                }

                // The no-disturb icon opens the chime snooze schedule of the doorbell.
                ivNoDisturb.setOnClickListener {
                    NavigateToRingDeviceAction(this@DoorbellActivity)()
                }

                // More opens About device without upgrade, after confirmation if recording.
                ivEnd.setOnClickListener {
                    runAfterRecordingCheck {
                        openDeviceAbout(false)
                    }
                }

                // This close button asks for confirmation first while recording.
                ivEnd2.setOnClickListener {
                    runAfterRecordingCheck {
                        finish()
                    }
                }
            }
        }else{
            Log.e("DoorbellActivity","getDeviceByDid failed, did: $did")
        }


        // The same status channel is observed twice. This observer only recomputes the toolbar,
        // while the next one passes the reports to the status handler.
        EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status").observeSticky(this) { onChanged = {
            updateControlsVisibility()
        } }

        // The doorbell's status reports reach its model (online, live switches, upgrade state).
        EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status").observeSticky(this, app.doorbell.handlers.StickyStatusInitializer(this))

        // An upgrading doorbell (upgrade state 2) asks for its upgrade, whose answer opens the
        // upgrade-state page.
        getViewModel().upgradeState.observe(this) { app.doorbell.handlers.DoorbellStateHandler(this)(it) }
        // Two observers share upgradeLiveData, so each value goes to both the upgrade-state
        // handler and the result handler.
        getViewModel().deviceUpgradeViewModel.upgradeLiveData.observe(this) { app.doorbell.handlers.UpgradeStateHandler(this)(it) }
        // The same answer offers a new version (showUpgradeTip), whose Update opens About device.
        getViewModel().deviceUpgradeViewModel.upgradeLiveData.observe(this) { app.doorbell.handlers.DeviceUpgradeResultHandler(this)(it) }
        // Each ability update shows the toolbar's Quiet where the doorbell has the chime snooze.
        getViewModel().abilityUpdateEvent().observe(this) { app.doorbell.handlers.ShowBindingOverlayHandler(this)(it) }

        // The device update handler runs first, then the toolbar is recomputed against the updated
        // state.
        EventBus.get(Array<UserInfoResponseBody.Dev>::class.java, "dev_channel_ability").observeSticky(this) { onChanged = {
            DoorbellDeviceUpdateHandler(this@DoorbellActivity)(it)
            updateControlsVisibility()
        } }

        // The device being deleted by this user or by another (below) closes the screen.
        EventBus.get("DeviceManageEvents","DeletedBySelf", String::class.java).observe(this) { onChanged = {
            finish()
        } }

        EventBus.get("PreviewEvent","captureEvent", String::class.java).observe(this) { onChanged = {
            onSnapshotSaved(it)
        } }

        EventBus.get("PlaybackEvent","captureEvent", String::class.java).observe(this) { onChanged = {
            onSnapshotSaved(it)
        } }

        // Ending a recording clears the progress dialog.
        EventBus.get("RecordEvent","recordEndEvent", RecordEvent::class.java).observe(this) { onChanged = {
            dismissProgress()
        } }

        // Stored so createTalkFragment passes it as the "voiceMode" extra.
        EventBus.get(String::class.java, "talk_doorbell_voice_mode").observe(this) { onChanged = {
            getViewModel().voiceMode = it
        } }

        // Any connection value, true or false, dismisses the progress.
        getViewModel().connectionState().observe(this) {
            dismissProgress()
        }

        // Each opType shows its page (FragmentSwitcher also recomputes the toolbar).
        getViewModel().opType.observe(this) {
            app.doorbell.handlers.FragmentSwitcher(this).invoke(it)
        }

        getViewModel().talkState().observe(this) {
            updateControlsVisibility()
        }

        getViewModel().isCallConnected.observe(this) {
            updateControlsVisibility()
        }

        getViewModel().channelTag.observe(this) {
            updateControlsVisibility()
        }

        getViewModel().displayControlsState().observe(this) {
            updateControlsVisibility()
        }

        // loadingStarted and loadingFinished pair up as show and dismiss of the same dialog.
        getViewModel().loadingState().loadingStarted.observe(this) {
            showProgress()
        }

        getViewModel().loadingState().loadingFinished.observe(this) {
            dismissProgress()
        }

        getViewModel().upgradeState().upgradeResult.observe(this) {
            showUpgradeResult(it == true)
        }

        // Every progress value only shows the dialog. It is dismissed by the connection, loading,
        // record-end or check-finished observers.
        getViewModel().upgradeState().upgradeProgress.observe(this) {
            showProgress()
        }

        getViewModel().versionCheck().newVersion.observe(this) { version ->
            showUpgradeTip(version)
        }

        getViewModel().versionCheck().checkFinished.observe(this) {
            dismissProgress()
        }

        EventBus.get("DeviceManageEvents","DeletedByOther", String::class.java).observe(this) { onChanged = {
            finish()
        } }

        // onHangUpClick sets this true, which ends the screen.
        getViewModel().shouldFinish.observe(this) { ok ->
            if (ok) finish()
        }

        getViewModel().callFinished.observe(this) { done ->
            if (done == true) finish()
        }

        // The doorbell's not-disturb status (chime snooze) also selects the toolbar's Quiet.
        getViewModel().isTalkShown.observe(this) {
            updateControlsVisibility()
            app.doorbell.handlers.SetSelectedHandler(this)(it)
            // A null or false value gives the plain "Quiet" description.
            binding.appBarLayout.ivNoDisturb.contentDescription = if (it == true) "Quiet on" else "Quiet"
        }

        // The initial status bar follows the same orientation rule as onConfigurationChanged.
        if(ScreenUtils.isLandscape()){
            BarUtils.setStatusBarVisibility(this, false)
        }else{
            BarUtils.setStatusBarVisibility(this, true)
        }

        // The flag is added after the content's pending work runs, and it keeps the screen on
        // while this window is visible.
        binding.content.post{
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /** The device's settings page; deviceUpgrade opens it at the firmware upgrade. */
    fun openRemoteSettings(deviceUpgrade: Boolean) = openDeviceAbout(deviceUpgrade)

    /**
     * Static wrappers let Java callers reach the instance methods.
     */
    companion object {
        @JvmStatic
        fun showProgress(activity: DoorbellActivity) = activity.showProgress()

        @JvmStatic
        fun dismissProgress(activity: DoorbellActivity) = activity.dismissProgress()

        @JvmStatic
        fun showUpgradeResult(activity: DoorbellActivity, isUpgrading: Boolean) = activity.showUpgradeResult(isUpgrading)
    }
}

/*
 * Routes one View click to a screen-specific action chosen by the integer type, casting target to
 * the class that type expects. One listener class serves many screens: each screen builds it with
 * its own type and itself, or a callback, as target. Most branches call one method on the target,
 * such as navigating up, finishing the host activity, saving a view model or opening a dialog. The
 * Wi-Fi scan branch and the unpair branch do more work of their own. The private extensions at the
 * end give the names those branches use to the screens' real members.
 */
package app.ui.click

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import callback.ResultCallback
import channel.ChannelUtils
import com.blankj.utilcode.util.ActivityUtils
import com.client.doorbell.setting.QuickReplySettingFragment
import com.client.ipc.fragment.IpcPreviewFragment
import com.client.message.ui.MessageManagerFragment
import com.client.message.ui.SysMessageFragment
import com.module.core.bean.pair.ChannelPairData
import com.module.device.R
import com.module.device.add.common.SelectDeviceTypeFragment
import com.module.device.add.pair.PairChannelPopOutFragment
import com.module.device.add.wired.setup.ResetWiredDeviceFragment
import com.module.device.add.wireless.pre.ResetDeviceFragment
import com.module.device.add.wireless.setup.WifiConfigurationScanFragment
import com.module.device.add.wireless.setup.WifiConfigurationSetupFragment
import com.module.device.databinding.FragmentResetDeviceBinding
import com.module.device.databinding.FragmentWificonfigurationScanBinding
import com.module.device.shared.ui.AcceptedDeviceFragment
import com.module.device.shared.ui.SelectDevicesFragment
import com.module.home.HomeFragment
import com.module.nvr.NvrActivity
import com.module.nvr.playback.NvrPlaybackFragment
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.alarm.messagenotification.MessageNotificationFragment
import com.module.fenvatec.debugmode.DeviceDebugFragment
import com.module.fenvatec.ralrinex.DeviceRingFragment
import com.module.fenvatec.event.activityzone.SmartZoneFragment
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment
import com.module.fenvatec.event.vellenex.RegionEntranceFragment
import com.module.remotesetting.fragment.RemoteSettingFragment
import com.module.fenvatec.functionsettings.autocalibration.AutoCalibrationFragment
import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment
import com.module.fenvatec.functionsettings.doorbellaudiosettings.DoorbellAudioSettingsFragment
import com.module.fenvatec.functionsettings.nightvision.NightVisionFragment
import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment
import com.module.fenvatec.functionsettings.promptvolume.PromptVolumeFragment
import dialogactions.DialogAction
import dialog.AlertDialogBuilder
import com.alibaba.android.arouter.launcher.ARouter
import app.connection.CoreManager
import com.obrora.uikit.base.viewBinding
import playback.PlaybackCancelAction
import playback.PlaybackConfirmAction
import playback.PlaybackDismissAction
import app.fenvatec.delete.ChannelUnpairErrorHandler
import app.fenvatec.delete.ChannelUnpairSuccessHandler
import app.fenvatec.delete.RemoteSettingConfig
import app.pairing.ChannelPairingRepository
import util.ResourceUtils
import navigation.ArouterNavigator
import app.album.model.ConsumerAdapter
import app.bellazo.ConsumerDispatcher
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

/**
 * 按钮点击统一分发器
 * 每个点击动作由 type 区分，target 为对应的接收者
 */
class ClickRouter(
    val type: Int,
    val target: Any  // 通常是 Fragment 或 Activity
) : View.OnClickListener {

    /**
     * Stateless apart from the two constructor values, so one instance can be clicked any number
     * of times. Each click re-runs the chosen branch.
     */
    override fun onClick(v: View) {
        // type and target must agree: each branch uses an unchecked cast, so a mismatched target
        // throws ClassCastException. Any type outside 0..28, negative values included, falls to
        // the else branch.
        when (type) {
            // ========== Fragment 类 ==========
            
            // QuickReplySettingFragment
            0 -> {
                val fragment = target as QuickReplySettingFragment
                // Pops this fragment off its navigation back stack.
                fragment.findNavController().navigateUp()
            }
            
            // IpcPreviewFragment
            1 -> {
                val fragment = target as IpcPreviewFragment
                fragment.previewViewModel.checkRemoveDevice()
            }
            
            // MessageManagerFragment
            2 -> {
                val fragment = target as MessageManagerFragment
                // The safe call leaves the click with no effect while editListener is null.
                fragment.editListener?.setEditMode(true)
            }
            
            // SysMessageFragment
            3 -> {
                val fragment = target as SysMessageFragment
                fragment.setEditMode(false)
            }
            
            // SelectDeviceTypeFragment
            4 -> {
                val fragment = target as SelectDeviceTypeFragment
                fragment.closeSelf()
            }
            
            // PairChannelPopOutFragment
            5 -> {
                val fragment = target as PairChannelPopOutFragment
                // When tryNavigateUp reports false, the fragment finishes its activity instead.
                if (!fragment.tryNavigateUp()) {
                    fragment.requireActivity().finish()
                }
            }
            
            // ResetWiredDeviceFragment
            6 -> {
                val fragment = target as ResetWiredDeviceFragment
                // Moves to the next reset step through the ResetWiredDevice-to-WaitLed action.
                fragment.navigateWithAnim(R.id.action_ResetWiredDevice_to_WaitLed)
            }
            
            // ResetDeviceFragment
            7 -> {
                // Swaps the reset screen's two layouts and clears the flag that tracks them. Both
                // binding reads use !!, so a null binding throws before any view changes.
                val fragment = target as ResetDeviceFragment
                (fragment.mBinding!! as FragmentResetDeviceBinding).resetInfoLayout.visibility = View.VISIBLE
                (fragment.mBinding!! as FragmentResetDeviceBinding).resetImage.visibility = View.GONE
                // Keeps the flag in step with the visible layout, so it reads false once the image
                // layout is gone.
                fragment.isShowingResetImage = false
            }
            
            // WifiConfigurationScanFragment
            8 -> {
                val fragment = target as WifiConfigurationScanFragment
                // Reads the network name the user typed, which may differ from every scanned
                // network.
                val inputText = (fragment.mBinding!! as FragmentWificonfigurationScanBinding).wifiNameInput.inputText
                val wifiList = fragment.wifiList
                // On duplicate SSIDs only the first scan entry is checked.
                val result = wifiList.firstOrNull { it.SSID == inputText }
                // A typed name matching no scanned network skips the band check and proceeds
                // directly.
                if (result != null) {
                    // The band check applies only when the view model reports no 5G support.
                    if (!fragment.wifiViewModel().support5G) {
                        val frequency = result.frequency
                        // 5GHz 频段且设备不支持 5G 时先弹出提示
                        if (frequency in 4901..5899) {
                            // Hosts the dialog on the current top activity found by ActivityUtils.
                            val activity: Activity = ActivityUtils.getTopActivity()
                            val dialog = AlertDialogBuilder(activity, Gravity.CENTER)
                            dialog.hideTitle()
                            val notice = ResourceUtils.getString(R.string.add_device_wifi_notice_android, null)
                            dialog.setMessage(Gravity.START, notice)
                            // The only button, because the negative one is hidden, hands control
                            // to a DialogAction built with the fragment and 12.
                            dialog.setPositiveButton(R.string.dialog_continue_text, DialogAction(fragment, 12))
                            dialog.hideNegativeButton()
                            dialog.show()
                            // Returning here keeps nextAction from running behind the dialog. Any
                            // further step comes from the dialog's action.
                            return
                        }
                    }
                    fragment.nextAction()
                } else {
                    fragment.nextAction()
                }
            }
            
            // WifiConfigurationSetupFragment
            9 -> {
                val fragment = target as WifiConfigurationSetupFragment
                // Builds an ARouter postcard for "/remote/init" that carries the device type and
                // id from the setup view model.
                val postcard = ARouter.getInstance().build("/remote/init")
                    .withString("deviceType", fragment.setupViewModel().deviceType)
                    .withString("did", fragment.setupViewModel().deviceId)
                val activity = fragment.requireActivity()
                // Launches the postcard from the fragment's activity.
                ArouterNavigator.navigate(activity, postcard, true)
            }
            
            // AcceptedDeviceFragment
            10 -> {
                val fragment = target as AcceptedDeviceFragment
                // Navigates by destination id rather than through an action.
                fragment.findNavController().navigate(R.id.unaccepted_device_fragment)
            }
            
            // SelectDevicesFragment
            11 -> {
                val fragment = target as SelectDevicesFragment
                // Sets the confirmation flag before leaving, so it already holds true when the
                // previous screen resumes.
                fragment.selectViewModel().isConfirmed = true
                fragment.findNavController().navigateUp()
            }
            
            // ========== 导航类 ==========
            
            // HomeFragment - 跳转到个人中心
            12 -> {
                val fragment = target as HomeFragment
                // A fragment with no context, such as one that is detached, makes this click do
                // nothing.
                fragment.context?.let {
                    ArouterNavigator.navigate(it, "/home/personcenter")
                }
            }
            
            // ========== NvrActivity ==========
            13 -> {
                val activity = target as NvrActivity
                activity.showUpgradeLoadingDialog()
            }
            
            // ========== NvrPlaybackFragment ==========
            14 -> {
                val fragment = target as NvrPlaybackFragment
                // Passes the dialog three actions built on the same fragment, one each for
                // confirm, cancel and dismiss.
                fragment.showDismissDialog(
                    PlaybackConfirmAction(fragment),
                    PlaybackCancelAction(fragment),
                    PlaybackDismissAction(fragment)
                )
            }
            
            // ========== BaseSettingActivity ==========
            15 -> {
                val activity = target as BaseSettingActivity
                // With FLAG_ACTIVITY_CLEAR_TOP, an instance of the main activity already in the
                // task has the activities above it closed.
                ArouterNavigator.navigate(activity, "/app/Main", Intent.FLAG_ACTIVITY_CLEAR_TOP, true)
            }
            
            // ========== MessageNotificationFragment ==========
            16 -> {
                val fragment = target as MessageNotificationFragment
                fragment.handleBack()
            }
            
            // ========== BaseRemoteSmartFragment 回调 ==========
            17 -> {
                val callBack = target as ResultCallback
                // Reports false to whoever supplied the callback.
                callBack.invoke(false)
            }
            
            // ========== DeviceDebugFragment ==========
            18 -> {
                val fragment = target as DeviceDebugFragment
                val binding = fragment.binding
                // Hides the debug info panel before the command is sent.
                binding.debugInfoLayout.visibility = View.GONE
                fragment.sendF7Command()
            }
            
            // ========== DeviceRingFragment ==========
            19 -> {
                val fragment = target as DeviceRingFragment
                // Saving is delegated to the ring settings view model.
                fragment.vm().save()
            }
            
            // ========== SmartZoneFragment ==========
            20 -> {
                val fragment = target as SmartZoneFragment
                // Finishes the hosting activity with no unsaved-change check. Cases 21, 24 and 28
                // do the same.
                fragment.requireActivity().finish()
            }
            
            // ========== LineCrossingFragment ==========
            21 -> {
                val fragment = target as LineCrossingFragment
                fragment.requireActivity().finish()
            }
            
            // ========== RegionEntranceFragment ==========
            22 -> {
                val fragment = target as RegionEntranceFragment
                val state = fragment.regionEntranceViewModel().state
                val editedChannel = state.editedChannel
                // Asks about saving only when an edit exists and differs from the saved value by
                // equality. If both are null, or they are equal, the activity just finishes.
                if (editedChannel != null && editedChannel != state.savedChannel) {
                    fragment.showSaveDialog()
                } else {
                    fragment.requireActivity().finish()
                }
            }
            
            // ========== RemoteSettingFragment ==========
            23 -> {
                val fragment = target as RemoteSettingFragment
                // The device id comes from the activity view model's repository key, through the
                // extensions below.
                val deviceId = fragment.activityViewModel.deviceInfo.deviceId
                // The channel is the one the settings page works on (RemoteSettingConfig.channelTag),
                // paired with 0 in ChannelPairData.
                val channel = ChannelUtils.parseChannel(RemoteSettingConfig.channelTag)
                val data = ChannelPairData(channel, 0)
                // Only asserts that the core manager exists: !! throws NullPointerException when
                // instance is null, and the value is discarded.
                CoreManager.instance!!
                // Requests an unpair of the parsed channel from this device.
                val request = ChannelPairingRepository.unpairChannel(deviceId, data)
                // Wraps the success handler, casting each emitted Resource to the EmptyData form
                // that ChannelUnpairSuccessHandler takes.
                val onSuccess = ConsumerDispatcher<app.result2.Resource<*>>(28) {
                    @Suppress("UNCHECKED_CAST")
                    ChannelUnpairSuccessHandler(fragment)(it as app.result2.Resource<com.module.core.bean.param.EmptyData>)
                }
                // Failures go to ChannelUnpairErrorHandler for the same fragment.
                val onError = ConsumerDispatcher(29, ChannelUnpairErrorHandler(fragment))
                val emptyAction = Functions.EMPTY_ACTION
                val emptyConsumer = Functions.emptyConsumer<Any>()
                // LambdaObserver takes onNext, onError, onComplete and onSubscribe in that order.
                // Completion and subscription are ignored here.
                request.subscribe(LambdaObserver(onSuccess, onError, emptyAction, emptyConsumer))
            }
            
            // ========== AutoCalibrationFragment ==========
            24 -> {
                val fragment = target as AutoCalibrationFragment
                fragment.requireActivity().finish()
            }
            
            // ========== ChannelRecordingFragment ==========
            25 -> {
                val fragment = target as ChannelRecordingFragment
                // Exit handling is left to the fragment itself.
                fragment.handleExit()
            }
            
            // ========== DoorbellAudioSettingsFragment ==========
            26 -> {
                val fragment = target as DoorbellAudioSettingsFragment
                // The fragment decides whether leaving needs confirmation.
                fragment.confirmExit()
            }
            
            // ========== NightVisionFragment ==========
            27 -> {
                val fragment = target as NightVisionFragment
                // Saving is delegated to the night vision view model.
                fragment.nightVsionViewModel().save()
            }
            
            // ========== PowerManageFragment ==========
            28 -> {
                val fragment = target as PowerManageFragment
                fragment.requireActivity().finish()
            }

            // ========== PromptVolumeFragment ==========
            else -> {
                val fragment = target as PromptVolumeFragment
                // Saving is delegated to the prompt volume view model.
                fragment.viewModel().save()
            }
        }
    }
}

// The names this dispatcher's branches use for members of the add-device screens.
private val ResetDeviceFragment.mBinding get() = viewBinding
/**
 * Maps the name used in case 7 to the binding's layoutReset view.
 */
private val FragmentResetDeviceBinding.resetInfoLayout get() = layoutReset
/**
 * Maps the name used in case 7 to the binding's layoutNotBlinking view.
 */
private val FragmentResetDeviceBinding.resetImage get() = layoutNotBlinking
/**
 * Reads and writes the fragment's resetShown directly, so case 7 changes the fragment's own state.
 */
private var ResetDeviceFragment.isShowingResetImage: Boolean
    get() = resetShown
    set(value) {
        resetShown = value
    }
/**
 * Gives the scan fragment's viewBinding the mBinding name read in case 8.
 */
private val WifiConfigurationScanFragment.mBinding get() = viewBinding
/**
 * The Wi-Fi name input is the binding's editSsid field.
 */
private val FragmentWificonfigurationScanBinding.wifiNameInput get() = editSsid

/** Goes on to the Wi-Fi setup step with the typed network. */
private fun WifiConfigurationScanFragment.nextAction() = goToSetup()

// The settings pages' state under the names cases 22 and 23 use.
private val com.module.fenvatec.fragment.RemoteSettingActViewModel.deviceInfo get() = repository
/**
 * The edited channel is the state's current channel. Case 22 compares it with initialChannel
 * below.
 */
private val app.vellenex.RegionEntranceState.editedChannel get() = channel
private val app.vellenex.RegionEntranceState.savedChannel get() = initialChannel

/**
 * The device id used for unpairing is the repository's key.
 */
private val app.fenvatec.delete.RemoteSettingRepository.deviceId: String get() = key

/*
 * Runs one of many screen-specific actions on a View click, chosen by the integer type given at
 * construction, with target cast to the screen class that branch expects. Most branches call one
 * method on the screen or its view model, navigate, or open a confirmation dialog. In those
 * dialogs the buttons get listener objects, and some of them are built from the same screen. Three
 * branches (lullaby delete, device delete, auto calibration) send a request through DataApiManager
 * on the io scheduler and observe the reply on the main thread. They map the reply through parser
 * and mapper functions and pass the result to handler objects that hold the view model, repository
 * or fragment.
 */
package app.ipc.ui2

import app.lullaby.LullabyManager

import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ActivityUtils
import com.client.ipc.fragment.IpcPreviewFragment
import com.module.base.PdfLoaderFragment
import com.module.basicfunction.lullaby.LullabiesFragment
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.device.R
import com.module.device.add.AddDeviceActivity
import com.module.device.add.pair.PairChannelPopOutFragment
import com.module.device.add.wired.pre.ConnectingDeviceFragment
import com.module.device.add.wired.setup.ConnectServerFragment
import com.module.device.add.wired.setup.SetLoginPasswordFragment
import com.module.device.add.wireless.pre.ResetDeviceFragment
import com.module.device.add.wireless.setup.WifiConfigurationScanFragment
import com.module.device.add.wireless.setup.WifiConfigurationSetupFragment
import com.module.device.shared.ui.SelectDevicesFragment
import com.module.device.shared.ui.ShareUsersFragment
import com.module.device.shared.ui.UserInformationFragment
import com.module.home.HomeFragment
import com.module.nvr.NvrActivity
import com.module.nvr.playback.NvrPlaybackFragment
import com.module.personcenter.databinding.FragmentFeedbackBinding
import com.module.personcenter.ui.FeedbackFragment
import com.module.personcenter.ui.UploadLogFragment
import com.module.fenvatec.BaseSettingViewBindingActivity
import com.module.fenvatec.alarm.messagenotification.MessageNotificationFragment
import com.module.fenvatec.ralrinex.DeviceRingFragment
import com.module.fenvatec.event.activityzone.SmartZoneFragment
import com.module.fenvatec.event.misario.IntrusionFragment
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment
import com.module.fenvatec.event.vellenex.RegionEntranceFragment
import com.module.remotesetting.fragment.RemoteSettingFragment
import com.module.fenvatec.functionsettings.autocalibration.AutoCalibrationFragment
import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment
import com.module.fenvatec.functionsettings.doorbellaudiosettings.DoorbellAudioSettingsFragment
import com.module.fenvatec.functionsettings.nightvision.NightVisionFragment
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle
import app.lullaby.DeleteLullabyMapper
import app.lullaby.DeleteLullabyParser
import app.connection.CoreManager
import app.connection.DataApiManager
import app.click2.LullabyLoadError
import app.click2.LullabyLoadSuccess
import app.device.channel.DeviceChannelMapper
import app.device.wifi.FragmentActionRunnable
import app.device.util.DeviceTypeUtils
import app.device.DeviceRepository
import app.client.DelDeviceParser
import app.fenvatec.delete.DeviceDeleteHandler
import app.fenvatec.delete.DeleteErrorLogger
import app.fenvatec.delete.DeleteSubscribeHandler
import app.fenvatec.delete.ChannelLoadHandler
import app.fenvatec.delete.ChannelLoadErrorHandler
import app.clicks.ViewClickDispatcher
import app.playback.callbacks.NavigationClickListener
import app.playback.ui.IsFlagOnCheckerAlt
import app.playback.ui.ClearSoundAltAction
import app.playback.ui.StopPlaybackAction
import app.event.ValueHolder
import app.json.JsonUtils
import app.ipc.ui.DialogCancelListener as DialogDismissListener
import app.doorbell.handlers.MultiViewClickListener
import app.feedback.CameraOptionListener
import app.feedback.LibraryOptionListener
import app.ipc.ui.DialogCancelListener as CancelClickListener
import navigation.ArouterNavigator
import dialog.AlertDialogBuilder
import util.ResourceUtils
import app.autocalibration.AutoCalibrationParser
import app.autocalibration.AutoCalibrationMapper
import app.autocalibration.AutoCalibrationSaveHandler
import app.autocalibration.AutoCalibrationErrorHandler
import buttondialog.ButtonDialog
import com.obrora.uikit.base.viewBinding

// Click listener that runs the action selected by [type] on the screen held in [target].
class ClickActionHandler(
    val type: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * v is never read, so the outcome depends only on type and target, and one instance gives the
     * same action on any view it is attached to.
     */
    override fun onClick(v: View?) {
        // Shared no-op callbacks fill the completion and subscribe slots of the LambdaObservers
        // below, so only their next and error callbacks do work.
        val emptyConsumer = Functions.emptyConsumer<Any>()
        val emptyAction = Functions.EMPTY_ACTION
        when (type) {
            // IpcPreviewFragment
            0 -> {
                // target must be the class each branch casts to; a mismatched type and target pair
                // throws ClassCastException on click.
                val fragment = target as IpcPreviewFragment
                // A new ValueHolder is posted through the shared activity view model on each
                // click, so observers of previewLive see a fresh value every time.
                fragment.activityViewModel.previewLive.value =
                    ValueHolder(1)
            }
            // PdfLoaderFragment
            1 -> {
                val fragment = target as PdfLoaderFragment
                // Finishes the whole hosting activity, not only this fragment.
                fragment.requireActivity().finish()
            }
            // LullabiesFragment
            2 -> {
                val fragment = target as LullabiesFragment
                val viewModel = fragment.viewModel
                // With no lullaby selected the click returns before the loading flag is raised or
                // any request is built.
                val selectedItem = viewModel.selectedItem ?: return
                // Loading is raised before the request; clearing it is left to the success and
                // error handlers, which both receive the view model.
                viewModel.loadingLiveData.value = true
                val repository = viewModel.repository
                val deviceId = viewModel.deviceId
                val menuId = selectedItem.menuId
                // The bean under the repository's channel key is marked as a delete of the
                // selected menu id before the request is built from repository.channelData, so
                // that order must be kept.
                val channelData = repository.getOrCreateChannelBean(repository.channelKey)
                channelData.setOperationType("delete")
                channelData.setIndex(menuId)
                // The !! throws NullPointerException if CoreManager has no instance yet; the
                // device manager it yields is handed to DeleteLullabyMapper.
                val deviceManager = CoreManager.instance!!.deviceManager
                val request = LullabyManager.createRequest(repository.channelData!!)
                val sendObservable = DataApiManager.apiManager.deviceService.setDeviceParam(deviceId, request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                // The reply passes through DeleteLullabyParser, then DeleteLullabyMapper, and only
                // then reaches LullabyLoadSuccess; an error at any stage goes to LullabyLoadError.
                ObservableMap(ObservableMap(sendObservable, DeleteLullabyParser), DeleteLullabyMapper(deviceManager))
                    .subscribe(LambdaObserver(LullabyLoadSuccess(viewModel), LullabyLoadError(viewModel), emptyAction, emptyConsumer))
            }
            // PairChannelPopOutFragment
            3 -> {
                // Cases 3, 4 and 6 require the host activity to be AddDeviceActivity; any other
                // host throws on the cast.
                val fragment = target as PairChannelPopOutFragment
                (fragment.activity as AddDeviceActivity).showQuitPairDialog()
            }
            // ConnectingDeviceFragment
            4 -> {
                val fragment = target as ConnectingDeviceFragment
                (fragment.activity as AddDeviceActivity).showExitDialog()
            }
            // ConnectServerFragment
            5 -> {
                val fragment = target as ConnectServerFragment

                // The dialog is attached to the top activity reported by ActivityUtils rather than
                // to the fragment's own activity.
                val activity = ActivityUtils.getTopActivity()
                AlertDialogBuilder(activity, 17).apply {
                    create()
                    setMessage(
                        Gravity.START,
                        ResourceUtils.getString(R.string.add_device_cancel_connect, null)
                    )
                    setNegativeButton(
                        R.string.dialog_cancel_text,
                        NavigationClickListener(1)
                    )
                    // Only the confirm button's listener holds this fragment; cancel uses
                    // NavigationClickListener(1), which has no reference to it.
                    setPositiveButton(
                        R.string.dialog_confirm_text,
                        MultiViewClickListener(12, fragment)
                    )
                    show()
                }
            }
            // SetLoginPasswordFragment
            6 -> {
                val fragment = target as SetLoginPasswordFragment
                (fragment.activity as AddDeviceActivity).showExitDialog()
            }
            // ResetDeviceFragment
            7 -> {
                val fragment = target as ResetDeviceFragment
                val resetViewModel = fragment.resetViewModel
                // A null deviceType leads to device search; any set type skips straight to Wi-Fi
                // configuration.
                if (resetViewModel.deviceType == null)
                    fragment.navigateWithAnim(R.id.action_ResetCamera_to_SearchDevice)
                else
                    fragment.navigateWithAnim(R.id.action_ResetCamera_to_WifiConfiguration)
            }

            // WifiConfigurationScanFragment
            8 -> {
                val fragment = target as WifiConfigurationScanFragment
                fragment.requestLocationPermission()
            }
            // WifiConfigurationSetupFragment
            9 -> {
                val fragment = target as WifiConfigurationSetupFragment
                // Build.VERSION_CODES.Q is API 29; from there on the QR code is saved without
                // asking for storage.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // storage permission is requested first on older Android versions
                    val activity = fragment.requireActivity()
                    // PermissionX asks for WRITE_EXTERNAL_STORAGE and passes both the
                    // forward-to-settings and result callbacks to adapter objects built with the
                    // fragment; saveQrCode is not called directly on this path.
                    val permissionRequest = com.permissionx.guolindev.PermissionX.init(activity)
                        .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                    permissionRequest.onForwardToSettings { scope, deniedList -> androidx.camera.camera2.interop.MultiCallbackDispatcher(7, fragment).onForwardToSettings(scope, deniedList) }
                    permissionRequest.request { allGranted, grantedList, deniedList -> androidx.camera.camera2.interop.MultiCallbackAdapter(6, fragment).onResult(allGranted, grantedList, deniedList) }
                } else {
                    fragment.saveQrCode()
                }
            }

            // SelectDevicesFragment
            10 -> {
                val fragment = target as SelectDevicesFragment
                // The list is cleared before refilling, so it holds only channel maps from the
                // adapter's current data and nothing from an earlier pass; navigation happens
                // after it is filled.
                fragment.viewModel.selectedDevices.clear()
                fragment.viewModel.selectedDevices.addAll(
                    DeviceChannelMapper.buildSelectedDevChannelMaps(fragment.adapter.data)
                )
                fragment.findNavController().navigate(R.id.select_permissions_fragment)
            }
            // ShareUsersFragment
            11 -> {
                val fragment = target as ShareUsersFragment

                // Confirm goes to ViewClickDispatcher with the fragment and 20, while cancel uses
                // DialogDismissListener(5), which carries no fragment.
                AlertDialogBuilder(fragment.requireContext()).apply {
                    create()
                    setTitle(ResourceUtils.getString(R.string.share_devices_delete_selected_account, null))
                    setNegativeButton(
                        R.string.dialog_cancel_text,
                        DialogDismissListener(5)
                    )
                    setPositiveButton(
                        R.string.dialog_confirm_text,
                        ViewClickDispatcher(fragment, 20)
                    )
                    show()
                }
            }

            // UserInformationFragment
            12 -> {
                val fragment = target as UserInformationFragment
                // exitFlag is set before navigateUp, so the view model already holds it when the
                // navigation runs.
                fragment.viewModel.exitFlag = true
                fragment.findNavController().navigateUp()
            }
            // HomeFragment
            13 -> {
                val fragment = target as HomeFragment
                // If the fragment has no context, the let block is skipped and the click does
                // nothing.
                fragment.context?.let { ArouterNavigator.navigate(it, "/device/add") }
            }
            // NvrActivity
            14 -> {
                val fragment = target as NvrActivity
                // Only clears the flag on the activity; no dialog is opened or closed here.
                fragment.upgradeDialogShown = false
            }
            // NvrPlaybackFragment
            15 -> {
                val fragment = target as NvrPlaybackFragment
                // The three objects each wrap the same fragment and are passed in as callbacks for
                // showDismissDialog to use.
                fragment.showDismissDialog(
                    IsFlagOnCheckerAlt(fragment),
                    ClearSoundAltAction(fragment),
                    StopPlaybackAction(fragment)
                )
            }
            // FeedbackFragment
            16 -> {
                val fragment = target as FeedbackFragment
                // The !! throws if the binding is null; whether the left arrow icon is visible
                // chooses between the picture preview and picking a new picture.
                val leftArrowIcon = (fragment.viewBinding!! as FragmentFeedbackBinding).leftArrowIcon
                if (leftArrowIcon.isVisible) {
                    // state is set to 1 before navigating, so the preview screen reads the updated
                    // view model.
                    fragment.viewModel.state = 1
                    fragment.navigateWithAnim(com.module.personcenter.R.id.upload_picture_preview)
                } else {
                    val context = fragment.requireContext()
                    // The dialog offers camera and library options, both built with the fragment
                    // and 1, plus a cancel button.
                    val buttonDialog = ButtonDialog(context)
                    buttonDialog.setup()
                    buttonDialog.setFirstButton(
                        com.module.personcenter.R.string.person_center_feedback_camera,
                        CameraOptionListener(fragment, 1)
                    )
                    buttonDialog.setSecondButton(
                        com.module.personcenter.R.string.person_center_feedback_library,
                        LibraryOptionListener(fragment, 1)
                    )
                    buttonDialog.setCancelButton(
                        com.module.personcenter.R.string.dialog_cancel_text,
                        CancelClickListener(6)
                    )
                    // With setCancelable(false), back presses and outside touches do not close the
                    // dialog; only its buttons do.
                    buttonDialog.dialog.setCancelable(false)
                    buttonDialog.show()
                }
            }
            // UploadLogFragment
            17 -> {
                val fragment = target as UploadLogFragment
                fragment.navigateBack()
            }
            // BaseSettingViewBindingActivity
            18 -> {
                val fragment = target as BaseSettingViewBindingActivity<*>
                // Opens the /app/Main route from this activity with FLAG_ACTIVITY_CLEAR_TOP.
                ArouterNavigator.navigate(fragment, "/app/Main", Intent.FLAG_ACTIVITY_CLEAR_TOP, true)
            }
            // MessageNotificationFragment
            19 -> {
                val fragment = target as MessageNotificationFragment
                fragment.viewModel.saveSettings()
            }
            // DeviceRingFragment
            20 -> {
                val fragment = target as DeviceRingFragment
                // The retry view is hidden before loadData runs; case 22 does the same with a
                // binding that needs no !!.
                fragment.binding!!.retryViewStub.isVisible = false
                fragment.loadData()
            }
            // SmartZoneFragment
            21 -> {
                val fragment = target as SmartZoneFragment
                val viewModel = fragment.viewModel
                val event = viewModel.event
                val loadEvent = viewModel.loadEvent
                val repository = viewModel.repository
                // With no zone data source the ?. call skips save, and the click has no effect.
                repository.zoneDataSource?.save(event, loadEvent)
            }
            // IntrusionFragment
            22 -> {
                val fragment = target as IntrusionFragment
                fragment.binding.retryViewStub.isVisible = false
                fragment.loadData()
            }
            // LineCrossingFragment
            23 -> {
                val fragment = target as LineCrossingFragment
                fragment.viewModel.saveSettings()
            }
            // RegionEntranceFragment
            24 -> {
                val fragment = target as RegionEntranceFragment
                fragment.viewModel.saveSettings()
            }
            // RemoteSettingFragment
            25 -> {
                val fragment = target as RemoteSettingFragment
                val cloudId = fragment.activityViewModel.currentDeviceInfo.cloudId
                // An unknown cloud id ends the click with no request and no feedback.
                val deviceByCloudId = DeviceRepository.getDeviceByCloudId(cloudId)
                if (deviceByCloudId != null){
                    // A null devType is checked as an empty string. NVR devices load their
                    // channels for ChannelLoadHandler, and any other device is deleted directly.
                    if (DeviceTypeUtils.isNvr(deviceByCloudId.devType.orEmpty())) {
                        DeviceRepository.getDeviceChannels(cloudId)
                            .subscribe({ ChannelLoadHandler(fragment)(it as List<app.device.db.Channel>) }, { ChannelLoadErrorHandler(fragment).accept(it) })
                    } else {
                        val deleteCloudId = fragment.activityViewModel.currentDeviceInfo.cloudId
                        val devId = fragment.activityViewModel.currentDeviceInfo.devId
                        // requires the core manager to be initialised
                        CoreManager.instance!!
                        // One io scheduler serves both subscribeOn calls, and results are observed
                        // on the main thread both after the request and after DelDeviceParser.
                        val background = Schedulers.io()
                        val deleteObservable = DataApiManager.apiManager.deviceApi.deleteDevice(devId)
                            .subscribeOn(background)
                            .observeOn(AndroidSchedulers.mainThread())
                        val parsedObservable = ObservableMap(deleteObservable, DelDeviceParser)
                            .subscribeOn(background)
                            .observeOn(AndroidSchedulers.mainThread())
                        // DeleteSubscribeHandler runs on subscription, and doFinally runs
                        // FragmentActionRunnable(fragment, 1) after success, error or disposal. A
                        // parsed reply goes to DeviceDeleteHandler with the cloud id read before
                        // the request; errors go to DeleteErrorLogger.
                        ObservableDoOnLifecycle(parsedObservable, DeleteSubscribeHandler(fragment), emptyAction)
                            .doFinally(FragmentActionRunnable(fragment, 1))
                            .subscribe(
                                LambdaObserver(
                                    DeviceDeleteHandler(fragment, deleteCloudId),
                                    DeleteErrorLogger(fragment),
                                    emptyAction,
                                    emptyConsumer
                                )
                            )
                    }
                }
            }
            // AutoCalibrationFragment
            26 -> {
                val fragment = target as AutoCalibrationFragment
                val viewModel = fragment.viewModel
                // An EmptyData entry is stored under the current mode before the request is sent.
                viewModel.resultMap.put(viewModel.currentMode, EmptyData())
                val repository = viewModel.repository
                val data = viewModel.data
                val deviceId = repository.deviceId
                // The view model's data is wrapped for the AutoCalibration Set path and turned
                // into JSON by JsonUtils before sending.
                val request = createDeviceParamRequest(
                    "/API/FunctionSetting/AutoCalibration/Set",
                    DeviceParamRequestBody(data = data)
                )
                val sendObservable = DataApiManager.apiManager.deviceService.setDeviceParam(deviceId, JsonUtils.toJson(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                val observer = LambdaObserver(
                    AutoCalibrationSaveHandler(repository),
                    AutoCalibrationErrorHandler,
                    emptyAction,
                    emptyConsumer
                )
                // The reply passes through AutoCalibrationParser and then AutoCalibrationMapper;
                // the result goes to AutoCalibrationSaveHandler, and errors go to
                // AutoCalibrationErrorHandler.
                ObservableMap(ObservableMap(sendObservable, AutoCalibrationParser), AutoCalibrationMapper)
                    .subscribe(observer)
                // The observer is stored on the repository as its disposable, so the pending
                // request can be disposed through the repository.
                repository.disposable = observer
                // The button is disabled as soon as the request is subscribed; nothing in this
                // branch enables it again.
                fragment.mBinding.btnAutoCalibration.isEnabled = false
            }
            // ChannelRecordingFragment
            27 -> {
                val fragment = target as ChannelRecordingFragment
                fragment.viewModel.save()
            }
            // DoorbellAudioSettingsFragment
            28 -> {
                val fragment = target as DoorbellAudioSettingsFragment
                // When hasChanges() returns false the click sends nothing.
                if (fragment.viewModel.hasChanges()) {
                    fragment.viewModel.saveSettings()
                }
            }
            // NightVisionFragment
            else -> {
                // Every type outside 0 to 28 lands here, so such a handler must be given a
                // NightVisionFragment as target.
                val fragment = target as NightVisionFragment
                fragment.requireActivity().finish()
            }
        }
    }

}

/*
 * Routes a view click to one of many screen actions chosen by an integer id, with the screen or
 * callback it acts on passed in as an untyped target. Each id casts target to one expected type
 * and calls into it. Depending on the id, it navigates, saves a view model, finishes an activity,
 * hides a stub view and reloads, shows a confirm dialog, or builds and uploads a feedback log
 * request. Instances share no state, and the id and target are fixed at construction. The pairing
 * of id with target type must match, or the cast in onClick throws ClassCastException. Ids outside
 * 0 to 28 all fall into the time settings branch.
 */
package app.ui.bridge

import com.module.basicfunction.BaseActViewModel
import app.connection.DataApiManager

import com.module.base.app.BaseApplication
import com.obrora.uikit.base.viewBinding
import com.module.personcenter.ui.UploadObserver
import app.ipc.ui2.ClickActionHandler
import android.content.Intent
import android.view.View
import sellevia.EventBus
import app.ui.click.ClickRouter
import com.client.doorbell.answer.DoorbellAnswerFragment
import com.client.ipc.fragment.IpcPreviewFragment
import com.client.message.ui.SysMessageFragment
import com.module.core.bean.FeedbackRequestBody
import com.module.device.R
import com.module.device.add.AddDeviceActivity
import com.module.device.add.pair.PairChannelFragment
import com.module.device.add.pair.PairChannelTipTwoFragment
import com.module.device.add.wired.pre.SearchWiredDeviceFragment
import com.module.device.add.wired.setup.ResetWiredDeviceFragment
import com.module.device.add.wireless.pre.ResetDeviceFragment
import com.module.device.add.wireless.setup.WifiConfigurationSetupFragment
import com.module.device.devicelist.DeviceListFragment
import com.module.nvr.playback.NvrPlaybackFragment
import com.module.personcenter.customview.DeviceLogLayout
import com.module.personcenter.databinding.FragmentFeedbackBinding
import com.module.personcenter.ui.FeedbackFragment
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import com.module.fenvatec.alarm.mobilenotification.MobileNotificationFragment
import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneFragment
import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionFragment
import com.module.fenvatec.ralrinex.DeviceRingFragment
import com.module.fenvatec.event.zaltarix.PedVehicleFragment
import com.module.fenvatec.event.jaltavel.RegionExitingFragment
import com.module.remotesetting.fragment.RemoteSettingFragment
import com.module.fenvatec.functionsettings.audiosettings.AudioSettingsFragment
import com.module.fenvatec.functionsettings.continuousrecording.RecordingFragment
import com.module.fenvatec.functionsettings.nightvision.NightVisionFragment
import com.module.fenvatec.functionsettings.promptvolume.PromptVolumeFragment
import com.module.fenvatec.general.exception.ExceptionFragment
import com.module.fenvatec.general.sdcardstorage.SDCardStorageFragment
import com.module.fenvatec.general.timesettings.TimeSettingsFragment
import com.tencent.mars.xlog.Log
import app.config.ConfigStore
import app.connection.CoreManager
import dialog.AlertDialogBuilder
import app.ui.items.DevicesLogItem
import app.json.JsonUtils
import navigation.ArouterNavigator
import app.fenvatec.delete.RemoteSettingConfig
import util.TimeFormatUtils
import java.io.File
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlin.jvm.functions.Function1

/**
 * One listener per id and target pair. The same class serves every screen listed in onClick, so a
 * new action needs a new id branch, and callers must pass a target of the type that branch casts
 * to.
 */
class ClickDispatcher2(
    val id: Int,
    val target: Any) : View.OnClickListener {
    /**
     * Runs only the branch for id. The run blocks just group statements, and their results are
     * unused. A target of the wrong type fails at the cast before any side effect in that branch.
     */
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                run {
                    (target as DoorbellAnswerFragment).getPreviewViewModel().onAnswerClick(v)
                }
            }

            1 -> {
                run {
                    // Alias, cloud id, key and product code come from the activity view model's
                    // state, while the channel comes separately from devInfo.
                    val activityViewModel = (target as IpcPreviewFragment).activityViewModel
                    val state = activityViewModel.state
                    // Opens the device settings for the previewed device and channel.
                    BaseActViewModel.openRemoteSetting(state.deviceAlias, state.cloudId, state.deviceKey, state.productCode, activityViewModel.devInfo.channelId)
                }
            }

            2 -> {
                run {
                    (target as SysMessageFragment).loadData(false)
                }
            }

            3 -> {
                run {
                    (target as PairChannelFragment).navigate(R.id.action_PairChannel_to_Pairing)
                }
            }

            4 -> {
                run {
                    (target as PairChannelTipTwoFragment).navigate(R.id.action_PairChannelTipTwo_to_PairChannel)
                }
            }

            5 -> {
                run {
                    (target as SearchWiredDeviceFragment).navigate(R.id.action_SearchWiredDevice_to_ResetWiredDevice)
                }
            }

            6 -> {
                // The hosting activity must be AddDeviceActivity. A fragment hosted elsewhere, or
                // one whose activity is null, makes this cast throw. Case 7 has the same
                // requirement for ResetDeviceFragment.
                run {
                    ((target as ResetWiredDeviceFragment).activity as AddDeviceActivity)
                        .showExitDialog()
                }
            }

            7 -> {
                run {
                    ((target as ResetDeviceFragment).activity as AddDeviceActivity)
                        .showExitDialog()
                }
            }

            8 -> {
                run {
                    // Opens the "/app/Main" route with FLAG_ACTIVITY_CLEAR_TOP. requireContext
                    // throws if the fragment is no longer attached when the click arrives.
                    ArouterNavigator.navigate(
                        (target as WifiConfigurationSetupFragment).requireContext(),
                        "/app/Main",
                        Intent.FLAG_ACTIVITY_CLEAR_TOP,
                        true
                    )
                }
            }

            9 -> {
                run {
                    with(target as DeviceListFragment) {
                        // The ?. skips dismissal when no dialog is held. Clearing the field
                        // afterwards makes a repeated click do nothing and drops the reference to
                        // the dismissed dialog.
                        alertDialog?.dismiss()
                        alertDialog = null
                    }
                }
            }

            10 -> {
                run {
                    (target as NvrPlaybackFragment).finishPlayback()
                }
            }

            11 -> {
                run {
                    (target as DeviceLogLayout).clickCallback?.invoke()
                }
            }

            12 -> {
                run {
                    val logFiles = ArrayList<String>()
                    val pictures = ArrayList<String>()
                    // The date folder uses yyyy-MM-dd and the time folder HHmmss. For example, a
                    // click at 09:05:07 gives the time folder 090507.
                    val tmpValue = TimeFormatUtils.formatNow("yyyy-MM-dd")
                    val nowTime = TimeFormatUtils.formatNow("HHmmss")
                    val fileSeparator = File.separator

                    // account name without spaces is used as a directory name
                    val appendStr = ConfigStore.getAccountConfig().latestEmail.replace(" ", "")
                    // Example: account "ab cd" on version 3.1.20 gives
                    // "/abcd/<date>/3.1.20/<HHmmss>/". It keeps a leading and trailing separator
                    // so file names can be appended directly.
                    val uploadPath = (fileSeparator + appendStr + fileSeparator + tmpValue +
                            fileSeparator + BaseApplication.instance.appVersion + fileSeparator + nowTime + fileSeparator)

                    //日志上传路径
                    with((target as FeedbackFragment)){
                        Log.d(logTag, "uploadPath = $uploadPath")
                        // All three paths use uploadPath as a prefix, which already ends in a
                        // separator. So each name is appended with no separator of its own, and a
                        // name x.zip lands at .../<HHmmss>/x.zip.
                        val pathFile = uploadPath + desFileName
                        val pathFile1 = uploadPath + picturesZipName
                        val pathFile1_appLog = uploadPath + appLogZipName

                        // 图片对应的路径
                        logFiles.add(pathFile)
                        // The desFileName path is always the first entry in logFiles. The
                        // picturesZipName path is added only when at least one image is selected.
                        if (!viewModel.selectedImages.isEmpty()) {
                            logFiles.add(pathFile1)
                        }

                        // 是否上传APP运行日志
                        if ((viewBinding!! as FragmentFeedbackBinding).appLogCheckBox.isChecked){
                            pictures.add(pathFile1_appLog)
                        }
                        //若设备运行日志选中,则保存选中项
                        devicesLogAdapter?.run {
                            // With an adapter present, pendingPictures is replaced by only the
                            // checked device log items. With no adapter it keeps whatever it held
                            // before, and those items still get paths below.
                            this.data.filter {
                                (it as DevicesLogItem).isChecked
                            }.also {
                                this@with.pendingPictures = it
                            }
                        }
                        //若有选中的设备,则遍历选中的项
                        this.pendingPictures.forEach{
                            //设备日志存放的路径 用File隔开
                            val devicePath = uploadPath + it.cloudId + File.separator + deviceLogsFileName
                            // Each device gets its own folder named by its cloudId. For example,
                            // on a system whose separator is a slash, cloudId 42 gives uploadPath
                            // + "42/" + deviceLogsFileName.
                            pictures.add(devicePath)
                        }

                        // Both path lists are serialised together as one FeedbackRequestBody JSON
                        // string.
                        val jsonFeedback = JsonUtils.toJson(FeedbackRequestBody(logFiles, pictures))
                        // The request is subscribed on the io scheduler and its result is observed
                        // on the Android main thread, where an UploadObserver built with this
                        // fragment receives it.
                        DataApiManager.apiManager.userService.uploadLog(jsonFeedback)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(UploadObserver(this))
                    }

                }
            }

            13 -> {
                run {
                    with((target as DeterrenceFragment)){
                        // Hides the view stub and then reloads through fetchData. Cases 15 and 24
                        // repeat this for their own fragments through a field named stub.
                        binding.viewStub.visibility = View.GONE
                        fetchData()
                    }

                }
            }

            14 -> {
                run {
                    // target is never read here. The click only posts true on the Boolean channel
                    // keyed SKIP_DETERRENCE_HOME_PAGE, so the outcome depends entirely on whatever
                    // listens on that key.
                    EventBus.get(Boolean::class.java, "SKIP_DETERRENCE_HOME_PAGE").post(true)
                }
            }

            15 -> {
                run {
                    with((target as MobileNotificationFragment)){
                        binding.stub.visibility = View.GONE
                        fetchData()
                    }

                }
            }

            16 -> {
                run {
                    with((target as DoorbellZoneFragment).viewModel) {
                        // Nothing is saved when no state has been committed. Otherwise the
                        // committed list goes to setMotionRect first, and then saveZone runs with
                        // the view model's mutableZoneEnabled and mutableZoneSaveResult.
                        committedState?.let { state ->
                            repository.setMotionRect(state.list)
                            repository.saveZone(mutableZoneEnabled, mutableZoneSaveResult)
                        }
                    }
                }
            }

            17 -> {
                run {
                    (target as MotionDetectionFragment).viewModel.save()
                }
            }

            18 -> {
                // Generic types are erased, so the cast checks only that target is some Function1.
                // A function that cannot take a Boolean fails only inside invoke, and its return
                // value is ignored.
                run {
                    (target as Function1<Boolean, *>).invoke(true)
                }
            }

            19 -> {
                // Finishes the whole hosting activity, not just the fragment. requireActivity
                // throws if the fragment is detached, and case 26 works the same way.
                run {
                    (target as DeviceRingFragment).requireActivity().finish()
                }
            }

            20 -> {
                run {
                    (target as PedVehicleFragment).viewModel.save()
                }
            }

            21 -> {
                run {
                    //点击保存
                    (target as RegionExitingFragment).viewModel.save()
                }
            }

            22 -> {
                run {
                    val fragment = target as RemoteSettingFragment
                    // Both dialogs are identical except for the confirm handler, which depends on
                    // RemoteSettingConfig.flag. Cancel passes no handler.
                    if (RemoteSettingConfig.flag) {
                        val dialog = AlertDialogBuilder(fragment.requireActivity())
                        // create is called before the title, message and buttons are set, and show
                        // runs only after all of them.
                        dialog.create()
                        dialog.setTitle(com.module.fenvatec.R.string.dialog_title_notice)
                        dialog.setMessage(com.module.fenvatec.R.string.remote_setting_delete_tip)
                        // The ids 23 here and 25 in the other branch are passed to ClickRouter and
                        // ClickActionHandler, not to this class, so they do not select the
                        // branches of this when.
                        dialog.setPositiveButton(com.module.fenvatec.R.string.remote_setting_delete, ClickRouter(23, fragment))
                        dialog.setNegativeButton(com.module.fenvatec.R.string.dialog_cancel_text, null)
                        dialog.show()
                    } else {
                        val dialog = AlertDialogBuilder(fragment.requireActivity())
                        dialog.create()
                        dialog.setTitle(com.module.fenvatec.R.string.dialog_title_notice)
                        dialog.setMessage(com.module.fenvatec.R.string.remote_setting_delete_tip)
                        dialog.setPositiveButton(com.module.fenvatec.R.string.remote_setting_delete, ClickActionHandler(25, fragment))
                        dialog.setNegativeButton(com.module.fenvatec.R.string.dialog_cancel_text, null)
                        dialog.show()
                    }
                }
            }

            23 -> {
                run {
                    (target as AudioSettingsFragment).viewModel.save()
                }
            }

            24 -> {
                run {
                    with((target as RecordingFragment)){
                        binding.stub.visibility = View.GONE
                        fetchData()
                    }

                }
            }

            25 -> {
                run {
                    (target as NightVisionFragment).save()
                }
            }

            26 -> {
                run {
                    (target as PromptVolumeFragment).requireActivity().finish()
                }
            }

            27 -> {
                run {
                    (target as ExceptionFragment).viewModel.save()
                }
            }

            28 -> {
                run {
                    (target as SDCardStorageFragment).navigate(com.module.fenvatec.R.id.action_storageInfo_to_sdcardstorageFormat)
                }
            }

            else -> {
                run {
                    // Reached for every id not matched above, including negative ones. An unknown
                    // id with a target that is not a TimeSettingsFragment therefore throws at this
                    // cast. Here viewBinding is hidden before applySettingsData is called with
                    // null.
                    with((target as TimeSettingsFragment))
                    {
                        binding.viewStub.visibility = View.GONE
                        applySettingsData(null)
                    }

                }
            }
        }
    }
}

/** The device log panel's action under the name case 11 uses. */
private val com.module.personcenter.customview.DeviceLogLayout.clickCallback get() = setUploadLog

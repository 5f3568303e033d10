/*
 * Routes a view click to one of the actions picked by an integer code: codes 0 to 19 each have a
 * branch, and any other value falls to a fallback. Most branches first cast the shared target to a
 * specific fragment, activity or calendar view, so a code paired with the wrong target type throws
 * ClassCastException only when the view is clicked. The actions include confirmation dialogs,
 * view-model saves, navigation, closing activities, network requests and calendar year shifts.
 * Several branches hand follow-up work to other callback objects (ClickActionListener,
 * ClickDispatcher, ViewClickHandler, RegisterCodeCallback, NicknameSaveCallback), each built with
 * its own code and the same target.
 */
package app.fenvatec.delete

import android.content.Intent
import android.view.View
import app.connection.CoreManager
import app.connection.DataApiManager
import app.doorbell.handlers.ClickActionListener
import app.json.JsonUtils
import app.remote.touch.StartFormatErrorHandler
import app.remote.touch.StartFormatHandler
import app.remote.touch.StartFormatParser
import app.remote.touch.StartFormatResponseMapper
import app.fenvatec.listeners2.ViewClickHandler
import app.norverio.ClickDispatcher
import app.singleton.SingletonHolder
import app.storage.format.ConsumerDispatch
import sellevia.EventBus
import account.NicknameSaveCallback
import navigation.ArouterNavigator
import dialog.AlertDialogBuilder
import usermanager.register.RegisterCodeCallback
import com.blankj.utilcode.util.ToastUtils
import com.module.core.bean.SendEmailRequestBody
import com.module.core.bean.SetNameRequestBody
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.R
import com.module.fenvatec.bean.ScheduleResponse
import com.module.fenvatec.bean.StorageFormatRequest
import com.module.fenvatec.databinding.FragmentDeviceStorageInfoBinding
import com.module.fenvatec.databinding.FragmentSetTimeZoneBinding
import com.module.fenvatec.databinding.FragmentStorageBinding
import com.module.remotesetting.fragment.RemoteSettingFragment
import com.module.fenvatec.functionsettings.audiosettings.AudioSettingsFragment
import com.module.fenvatec.functionsettings.bellazo.AutomaticMaintenanceFragment
import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment
import com.module.fenvatec.functionsettings.promptvolume.PromptVolumeFragment
import com.module.fenvatec.general.aboutchannel.JalveZaFragment
import com.module.fenvatec.general.exception.ExceptionFragment
import com.module.fenvatec.general.sdcardstorage.SDCardStorageFragment
import com.module.fenvatec.general.timesettings.SelectTimeZoneFragment
import com.module.fenvatec.general.timesettings.TimeSettingsFragment
import com.module.fenvatec.general.wdr.WdrFragment
import com.module.fenvatec.init.FormatStorageFragment
import com.module.fenvatec.init.SetTimeZoneFragment
import com.module.fenvatec.schedule.TimeScheduleEditFragment
import com.module.usermanager.databinding.ActivityRegisterBinding
import com.module.usermanager.databinding.NickNameFragmentBinding
import com.module.usermanager.register.activity.ForgetPasswordActivity
import com.module.usermanager.register.activity.RegisterActivity
import com.module.usermanager.register.ui.AccountSettingFragment
import com.module.usermanager.register.ui.NicknameFragment
import com.obrora.uikit.calendar.RSAnalysisDayView
import com.obrora.uikit.calendar.RSAnalysisWeekView
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Click listener shared by several screens; [kind] selects the action run on [target].
 */
class ClickHandler (@JvmField val kind: Int, @JvmField val target: Any): View.OnClickListener{
    @Override
    override fun onClick(view: View) {
        // Values outside 0 to 19 reach the else branch, which treats the target as an
        // RSAnalysisWeekView and moves its year forward.
        when (this.kind) {
            0 -> {
                val this_ = this.target as RemoteSettingFragment

                //真实存在联网的设备，才显示重启设备操作
                if (this_.isDeviceOnline(this_.viewModel.repository.key)) {
                    val context = this_.requireContext()

                    val builder = AlertDialogBuilder(context)
                    builder.create()
                    builder.setTitle(R.string.dialog_title_notice)
                    builder.setMessage(R.string.remote_setting_restart_tip)
                    // Confirming the restart is delegated to ClickActionListener with code 21 and
                    // this fragment. The cancel button is given no listener.
                    builder.setPositiveButton(R.string.remote_setting_restart, ClickActionListener(21,this_))
                    builder.setNegativeButton(R.string.dialog_cancel_text,null)
                    builder.show()
                } else {
                    // Only the offline case shows this toast, and no dialog is built.
                    ToastUtils.showShort(R.string.device_offline)
                }
            }
            1 -> {
                val this_ = this.target as AudioSettingsFragment

                this_.requireActivity().finish()
            }
            2 -> {
                val this_ = this.target as AutomaticMaintenanceFragment

                this_.viewModel.save()
            }
            3 -> {
                val this_ = this.target as ChannelRecordingFragment

                this_.viewModel.save()
            }
            4 -> {
                // This branch never reads target. It only posts true on the Boolean
                // SKIP_RECORDING_HOME_PAGE channel.
                EventBus.get(Boolean::class.java, "SKIP_RECORDING_HOME_PAGE")
                        .post(true)
            }
            5 -> {
                val this_ = this.target as PromptVolumeFragment

                this_.viewModel.savePromptVolume()
            }
            6 -> {
                val this_ = this.target as JalveZaFragment

                val activity = this_.requireActivity()
                // Opens the "/app/Main" route with NEW_TASK and CLEAR_TOP. If that activity
                // already runs in the task, the activities above it are closed.
                ArouterNavigator.navigate(activity, "/app/Main", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, true)
            }
            7 -> {
                val this_ = this.target as ExceptionFragment

                val viewModel = this_.viewModel.repository
                // Compares with equals. If the last saved exception data matches the current data,
                // there is nothing to confirm, so the screen closes without a dialog.
                if (viewModel.lastExceptionData == viewModel.exceptionData) {
                    this_.requireActivity().finish()
                    return
                }

                val context = this_.requireContext()

                val builder = AlertDialogBuilder(context)
                builder.create()
                builder.setMessage(R.string.remote_setting_data_changed)
                builder.setNegativeButton(R.string.remote_setting_exit, ClickDispatcher(0,this_))
                builder.setPositiveButton(R.string.remote_setting_save, ViewClickHandler(10, this_))
                // The dialog cannot be dismissed by back or an outside tap. The user must pick
                // exit (ClickDispatcher code 0) or save (ViewClickHandler code 10).
                builder.setNotCancelable()
                builder.show()
            }
            8 -> {
                val this_ = this.target as SDCardStorageFragment

                // binding!! throws if the view binding has already been cleared. The no-disk
                // layout is hidden before the storage status is reloaded.
                val binding = this_.binding!! as FragmentDeviceStorageInfoBinding
                binding.layoutNoHdd.visibility = View.GONE
                this_.loadStorageStatus()
            }
            9 -> {
                val this_ = this.target as SelectTimeZoneFragment

                // The SelectTimeZoneFragment branch only navigates. It saves nothing itself.
                this_.navigateWithAnim(R.id.action_go_time_setting_fragment)
            }
            10 -> {
                val this_ = this.target as TimeSettingsFragment

                this_.viewModel.saveSettings()
            }
            11 -> {
                val this_ = this.target as WdrFragment

                this_.requireActivity().finish()
            }
            12 -> {
                // Moves the screen into the formatting state before any request is sent. The
                // finished, detected and not-detected layouts are hidden, and the progress layout
                // is shown at 0%.
                val thisRef = this.target as FormatStorageFragment

                val binding = thisRef.binding!! as FragmentStorageBinding
                binding.layoutStorageFormatFinish.visibility = View.GONE
                val binding1 = thisRef.binding!! as FragmentStorageBinding
                binding1.layoutStorageDetected.visibility = View.GONE
                val binding2 = thisRef.binding!! as FragmentStorageBinding
                binding2.layoutStorageNoDetected.visibility = View.GONE
                val binding3 = thisRef.binding!! as FragmentStorageBinding
                binding3.layoutStorageFormatting.visibility = View.VISIBLE
                thisRef.formatting = true
                thisRef.storageFormatting.progressText.text = "0%"
                thisRef.storageFormatting.progressBar.progress = 0
                var diskId: Int = thisRef.diskId
                // The request asks the device to "start" formatting the disk identified by the
                // fragment's diskId.
                var requestBody = StorageFormatRequest(diskId, "start")

                // Send the format request, parse the reply and report progress or failure
                SingletonHolder.instance
                val deviceId = thisRef.viewModel.deviceId
                // Wraps the format request in a device parameter request for the Storage/Format
                // API path. It is then serialised to JSON for setDeviceParam.
                val request = createDeviceParamRequest("/API/General/Storage/Format", DeviceParamRequestBody(data = requestBody))
                val source = DataApiManager.apiManager.deviceService.setDeviceParam(deviceId, JsonUtils.toJson(request))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                // The source already switches to the main thread with observeOn, so
                // StartFormatParser and then StartFormatResponseMapper both run on the main
                // thread. The later subscribeOn does not move them off it.
                val parsed = ObservableMap(source, StartFormatParser)
                val observable = ObservableMap(parsed, StartFormatResponseMapper)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                // Success values pass through FunctionConsumer code 1 and are cast from
                // Resource<*> to Resource<StorageFormatResponse> before reaching
                // StartFormatHandler. Errors pass through code 2 to StartFormatErrorHandler. The
                // completion and subscription callbacks do nothing.
                val observer = LambdaObserver<app.result2.Resource<*>>(FunctionConsumer(1) { StartFormatHandler(thisRef)(it as app.result2.Resource<com.module.fenvatec.bean.StorageFormatResponse>) }, FunctionConsumer(2, StartFormatErrorHandler(thisRef)), Functions.EMPTY_ACTION, Functions.emptyConsumer())
                observable.subscribe(observer)
                // LambdaObserver is itself a Disposable. Storing it on the fragment keeps a handle
                // to cancel the in-flight format request.
                thisRef.storageDisposable = observer
            }
            13 -> {
                val this_ = this.target as SetTimeZoneFragment

                (this_.binding!! as FragmentSetTimeZoneBinding).layoutLoadingFailed.visibility = View.GONE
                this_.fetchTimeZoneList()
            }
            14 -> {
                val this_ = this.target as TimeScheduleEditFragment

                val viewModel = this_.viewModel

                // Unless crossDay is set, a start after the end is rejected. For example, start
                // 600 with end 300 shows the irregular-time toast and leaves the lists untouched.
                // Equal times pass.
                if (!viewModel.crossDay && this_.startTime > this_.endTime) {
                    ToastUtils.showShort(R.string.remote_setting_schedule_time_irregular_tips)
                    return
                }
                // An editIndex of -1 means a new entry. A ScheduleResponse built with true and the
                // chosen times and weekdays is appended to sharedSchedules or schedules, as
                // isSharedSchedule selects.
                if (viewModel.editIndex == -1) {
                    if (viewModel.isSharedSchedule) {
                        viewModel.sharedSchedules.add(ScheduleResponse(true, this_.startTime, this_.endTime, this_.weekdays))
                    } else {
                        viewModel.schedules.add(ScheduleResponse(true, this_.startTime, this_.endTime, this_.weekdays))
                    }
                } else {
                    // Otherwise the entry at editIndex is changed in place. An index outside the
                    // list throws IndexOutOfBoundsException.
                    if (viewModel.isSharedSchedule) {
                        val response = viewModel.sharedSchedules.get(viewModel.editIndex)
                        response.startTime = this_.startTime
                        response.endTime = this_.endTime
                        response.weekday = this_.weekdays
                    } else {
                        val response = viewModel.schedules.get(viewModel.editIndex)
                        response.startTime = this_.startTime
                        response.endTime = this_.endTime
                        response.weekday = this_.weekdays
                    }
                }
                // With saveDirectly, schedules are saved only while the fragment has an activity,
                // and editIndex is left unchanged. Otherwise SHOW_HOME_FRAG is posted and
                // editIndex is reset to -1, so the next confirm adds a new entry.
                if (viewModel.saveDirectly) {
                    this_.activity?.let { viewModel.saveSchedules(it) }
                } else {
                    EventBus.get("SHOW_HOME_FRAG").post(true)
                    viewModel.editIndex = -1
                }
            }
            15 -> {
                val this_ = this.target as ForgetPasswordActivity

                this_.finish()
            }
            16 -> {
                val this_ = this.target as RegisterActivity

                // The countdown flag is set before the request is sent, so it is already true if
                // the request fails.
                this_.isCountingDown = true


                val emailInput = this_.emailInput.getText().toString().trim()
                val body = SendEmailRequestBody(emailInput, "/usr/reg")

                // CoreManager.instance!! throws if the core manager is not initialised. The JSON
                // body goes out with tempText2, and RegisterCodeCallback receives the reply.
                CoreManager.instance!!.client.requestData(JsonUtils.toJson(body),this_.tempText2).subscribe(RegisterCodeCallback(this_))
                // The tip is shown right away, before any reply arrives.
                this_.binding.registerGetVerificationCodeTipTv.visibility = View.VISIBLE
            }
            17 -> {
                val this_ = this.target as AccountSettingFragment

                // Loading is shown, logout is called, the LogoutEvent string is posted and loading
                // is dismissed, one after another within the same click.
                this_.showLoading(false)
                DataApiManager.apiManager.userService.logout()
                EventBus.get("LoginEvents", "LogoutEvent", String::class.java).post("logout")
                this_.dismissLoading()
            }
            18 -> {
                val this_ = this.target as NicknameFragment

                val binding = this_.binding!! as NickNameFragmentBinding
                val `let_oldNickName` = binding.nicknameEdit.text.toString()

                this_.showLoading(false)

                val bindingNow = this_.binding!! as NickNameFragmentBinding
                val nickName = bindingNow.nicknameEdit.text.toString()
                val body2 = SetNameRequestBody(nickName)

                val bodyStr = JsonUtils.toJson(body2)

                // The text read before loading was shown is passed to NicknameSaveCallback as the
                // old nickname, together with the fragment.
                DataApiManager.apiManager.userService.setNickname(bodyStr).subscribe(NicknameSaveCallback(`let_oldNickName`, this_))
            }
            19 -> {
                val this_ = this.target as RSAnalysisDayView

                // Moves the day view back one year and redraws it at the same month and day, so
                // year Y becomes Y - 1.
                this_.year -= 1
                val year = this_.year
                val month = this_.month
                val day = this_.day
                this_.calendarView.showDate(year, month, day)
            }
            else -> {
                val this_ = this.target as RSAnalysisWeekView

                // Moves the week view forward one year and keeps month and day, so year Y becomes
                // Y + 1.
                this_.year += 1
                val year = this_.year
                val month = this_.month
                val day = this_.day
                this_.calendarView.showDate(year, month, day)
            }
        }
    }
}

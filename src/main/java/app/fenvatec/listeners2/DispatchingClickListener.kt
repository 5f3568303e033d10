/*
 * Routes a view click to one screen action, chosen by the integer kind, and target holds the
 * screen object that action needs. Each branch casts target with as, so a kind paired with a
 * target of the wrong type throws ClassCastException at click time. Any kind outside 0 to 25 falls
 * to the else branch, which treats target as a month view. Branches work on the target's own state
 * (view models, bindings, counters) or finish or navigate its activity, and a few post EventBus
 * events or write user config. The listener keeps no state of its own, and kind and target are
 * fixed when it is built.
 */
package app.fenvatec.listeners2

import account.OpenDiagnosisAction
import sellevia.EventBus
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.module.core.bean.SetPasswordRequestBody
import com.module.fenvatec.R
import com.module.fenvatec.alarm.mobilenotification.MobileNotificationScheduleFragment
import com.module.usermanager.register.activity.ChangePasswordActivity
import com.module.usermanager.register.ui.ChooseRegionFragment
import com.module.usermanager.register.ui.FingerprintLoginFragment
import com.module.usermanager.register.ui.PasswordLoginFragment
import com.module.usermanager.register.ui.ShowRegionFragment
import com.selmelin.adddevice.wired.pre.EnterDeviceIPFragment
import com.tencent.mars.xlog.Log
import com.obrora.uikit.calendar.RSAnalysisMonthView
import app.config.ConfigStore
import app.connection.DataApiManager
import java.util.Date
import app.json.JsonUtils
import usermanager.register.ChangePasswordCallback
import navigation.ArouterNavigator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 按 kind 将点击事件分发给 target 对应的页面处理。
 */
class DispatchingClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as MobileNotificationScheduleFragment
                // Posts true on the Boolean EventBus channel keyed
                // SKIP_MOBILE_NOTIFICATION_HOME_PAGE; whoever listens on that key decides what
                // skipping means.
                EventBus.get(Boolean::class.java, "SKIP_MOBILE_NOTIFICATION_HOME_PAGE").post(true)
            }

            1 -> {
                val fragment = target as com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionFragment
                // Unsaved edits in the view model state get a confirmation dialog instead of
                // closing; with no changes the hosting activity is finished directly.
                if (fragment.viewModel.state.isChanged()) {
                    fragment.showUnsavedDialog()
                } else {
                    fragment.requireActivity().finish()
                }
            }

            2 -> {
                val fragment = target as com.module.fenvatec.alertdetection.packagedetection.PackageDetectionFragment
                val state = fragment.viewModel.repository
                // Save only when the working copy differs from channelBean. Equal beans leave
                // the state untouched.
                if (state.secondChannelBean != state.channelBean) {
                    fragment.viewModel.saveChannel()
                }
            }

            3 -> {
                val fragment = target as com.module.fenvatec.alertdetection.lanrara.SoundDetectionFragment
                fragment.viewModel.save()
            }

            4 -> {
                val fragment = target as com.module.fenvatec.event.misario.IntrusionFragment
                val vm = fragment.viewModel
                val repository = vm.repository
                // A null channelBean counts as nothing to lose, so the activity finishes at once;
                // the exit dialog appears only when a loaded bean differs from channelBeanCopy.
                if (repository.channelBean == null || repository.channelBean == repository.channelBeanCopy) {
                    fragment.requireActivity().finish()
                } else {
                    fragment.showExitDialog()
                }
            }

            5 -> {
                val fragment = target as com.module.remotesetting.fragment.RemoteSettingFragment
                fragment.requireActivity().finish()
            }

            6 -> {
                val fragment = target as com.module.fenvatec.functionsettings.bellazo.AutomaticMaintenanceFragment
                fragment.checkUnsavedChanges()
            }

            7 -> {
                val fragment = target as com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment
                // The loading-failed layout is hidden before loadData runs again, so the retry
                // starts without the old failure view on screen.
                fragment.binding.layoutLoadingFailed.visibility = View.GONE
                fragment.loadData()
            }

            8 -> {
                val fragment = target as com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment
                fragment.supportUpgrade = false
            }

            9 -> {
                val fragment = target as com.module.fenvatec.general.aboutdevice.DeviceUpgradeFragment
                val activity = fragment.requireActivity()
                // Returns to the /app/Main route with NEW_TASK and CLEAR_TOP combined by bitwise
                // or, which clears activities above an existing Main instance in the task.
                ArouterNavigator.navigate(activity, "/app/Main", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, true)
            }

            10 -> {
                val fragment = target as com.module.fenvatec.general.ledstatus.LedStatusFragment
                fragment.binding.viewStub.visibility = View.GONE
                // Same retry pattern as the power page: hide the view stub, then reload the LED
                // status.
                fragment.loadStatus()
            }

            11 -> {
                val fragment = target as com.module.fenvatec.general.quavolix.PrivacyZoneGuideFragment
                fragment.requireActivity().finish()
            }

            12 -> {
                val fragment = target as com.module.fenvatec.general.sdcardstorage.SDCardStorageFormatFragment
                fragment.navigateUp2()
            }

            13 -> {
                val fragment = target as com.module.fenvatec.general.sdcardstorage.SDCardStorageFragment
                fragment.showFormatDialog()
            }

            14 -> {
                val fragment = target as com.module.fenvatec.general.storage.StorageInfoFragment
                fragment.showFormatWarning()
            }

            15 -> {
                val fragment = target as com.module.fenvatec.general.timesettings.TimeSettingsFragment
                fragment.viewModel.saveSettings()
            }

            16 -> {
                val fragment = target as com.module.fenvatec.guide.ScheduleGuideFragment
                if (!TextUtils.isEmpty(fragment.title)) {
                    // The title is matched against three localized string resources, so each
                    // comparison uses the text for the current locale; the first match picks the
                    // config key that stores isGuideDone.
                    when (fragment.title) {
                        fragment.getString(R.string.remote_setting_deterrence_schedule) -> {
                            // getUserConfig may return null, and the safe call then skips the
                            // write silently.
                            ConfigStore.getUserConfig()
                                ?.putBoolean("deterrence_schedule_guide_never_display", fragment.isGuideDone)
                        }
                        fragment.getString(R.string.remote_setting_mobile_notification_schedule) -> {
                            ConfigStore.getUserConfig()
                                ?.putBoolean("notification_schedule_guide_never_display", fragment.isGuideDone)
                        }
                        fragment.getString(R.string.remote_setting_continuous_recording_schedule) -> {
                            ConfigStore.getUserConfig()
                                ?.putBoolean("recording_guide_schedule_never_display", fragment.isGuideDone)
                        }
                        else -> {
                            // An unmatched title writes no preference, but the skip event below is
                            // still posted.
                            Log.e("ScheduleGuideFragment", "This title is not found!!!")
                        }
                    }
                }
                // Posted whether the title was empty, matched or unknown, so leaving the guide
                // page never depends on the preference write.
                EventBus.get(String::class.java, "SKIP_SCHEDULE_GUIDE_PAGE").post("")
            }

            17 -> {
                val fragment = target as com.module.fenvatec.init.FormatStorageFragment
                fragment.exitFragment()
            }

            18 -> {
                val fragment = target as com.module.fenvatec.schedule.TimeScheduleEditFragment
                val weekInfo = fragment.mWeekInfo
                // Flips Friday in the fragment's week info and mirrors the new value into the
                // button's selected state; e.g. an unselected Friday becomes true and the button
                // is shown selected.
                weekInfo.friday = !weekInfo.friday
                view.isSelected = weekInfo.friday
                fragment.setWeekButtonState(view, view.isSelected)
                fragment.updateWeekdays("Friday", view.isSelected)
            }

            19 -> {
                val fragment = target as com.module.fenvatec.subpage.SubPageFragment
                // The loading-failed stub is hidden before page ranges are loaded again.
                fragment.binding.layoutLoadingFailed.visibility = View.GONE
                fragment.loadPageRanges()
            }

            20 -> {
                val activity = target as ChangePasswordActivity
                val currentPwd: String = activity.currentPwdEdit.text.toString()
                val newPwd: String = activity.newPwdEdit.text.toString()
                // The comparison uses the raw, untrimmed text, so the toast appears only when both
                // fields match character for character.
                if (currentPwd.contentEquals(newPwd)) {
                    ToastUtils.showShort(com.module.usermanager.R.string.person_center_error_message_current_pwd_not_same_as_new_pwd)
                } else {
                    // The body is built from the trimmed current password and the trimmed confirm
                    // field, then serialized to JSON for the request.
                    val createSetPasswordData = SetPasswordRequestBody(
                        activity.currentPwdEdit.text.toString().trim(),
                        activity.confirmPwdEdit.text.toString().trim()
                    )
                    // 确认数据仓库已初始化
                    DataApiManager.apiManager
                    val jsonData: String = JsonUtils.toJson(createSetPasswordData)
                    // The response is moved to the main thread before ChangePasswordCallback
                    // receives it, so the callback can touch the activity's views.
                    DataApiManager.apiManager.userService.setPassword(jsonData)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ChangePasswordCallback(activity))
                }
            }

            21 -> {
                val fragment = target as ChooseRegionFragment
                val intent = Intent()
                intent.putExtra("countryName", fragment.binding.locationName.text.toString())
                // Location updates are stopped before the activity closes, so none arrive after
                // the result is handed back.
                fragment.stopLocationUpdates()
                // Result code 100 carries the shown location text under countryName; with the
                // fragment detached, activity is null and neither call runs.
                fragment.activity?.setResult(100, intent)
                fragment.activity?.finish()
            }

            22 -> {
                (target as FingerprintLoginFragment).startBiometricAuth()
            }

            23 -> {
                val fragment = target as PasswordLoginFragment
                val openDiagnosisAction = OpenDiagnosisAction(fragment)
                val currentTime = Date().time
                // Date().time is in milliseconds, so a tap under one second after the previous one
                // extends the streak; a slower tap restarts the count at 1.
                if (currentTime - fragment.lastClickTime < 1000) {
                    fragment.clickCount++
                } else {
                    fragment.clickCount = 1
                }
                fragment.lastClickTime = currentTime
                // Fifteen quick taps in a row open diagnosis; e.g. taps every 500 ms reach 15 on
                // the fifteenth, the count resets to 0 and the action is invoked once.
                if (fragment.clickCount >= 15) {
                    fragment.clickCount = 0
                    openDiagnosisAction.invoke()
                }
            }

            24 -> {
                val fragment = target as ShowRegionFragment
                with(fragment) { binding.searchLocationName.hideKeyboardAndGoBack() }
            }

            25 -> {
                val fragment = target as EnterDeviceIPFragment
                // navigateUp returns false when the nav back stack has nothing to pop, and the
                // activity is then finished so the click still leaves the screen.
                if (!fragment.findNavController().navigateUp()) {
                    fragment.requireActivity().finish()
                }
            }

            else -> {
                // Any unlisted kind lands here, so a target that is not an RSAnalysisMonthView
                // fails the cast.
                val monthView = target as RSAnalysisMonthView
                monthView.overlayView.visibility = View.GONE
            }
        }
    }
}

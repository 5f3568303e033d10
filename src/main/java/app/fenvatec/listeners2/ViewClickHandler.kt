/*
 * Dispatches one click listener class across many screens. The integer chosen at construction
 * picks a branch, and each branch casts the stored instance to one fixed fragment, activity, view
 * or dialog type and acts on it. The actions are finishing the host activity, saving settings,
 * reloading after a failure, toggling a weekday, confirming a region, or moving a calendar.
 */
package app.fenvatec.listeners2

import android.view.View
import com.module.fenvatec.alarm.mobilenotification.MobileNotificationFragment
import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneFragment
import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionFragment
import com.module.fenvatec.event.misario.IntrusionFragment
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment
import com.module.fenvatec.functionsettings.audiosettings.AudioSettingsFragment
import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment
import com.module.fenvatec.functionsettings.doorbellaudiosettings.DoorbellAudioSettingsFragment
import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment
import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment
import com.module.fenvatec.general.exception.ExceptionFragment
import com.module.fenvatec.general.quavolix.PrivacyZoneFragment
import com.module.fenvatec.schedule.TimeScheduleEditFragment
import com.module.fenvatec.subpage.SubPageFragment
import com.module.usermanager.databinding.ChooseFragmentBinding
import com.module.usermanager.register.activity.ForgetPasswordActivity
import com.module.usermanager.register.ui.AccountSettingFragment
import com.module.usermanager.register.ui.ChooseRegionFragment
import com.obrora.uikit.calendar.RSAnalysisMonthView
import com.obrora.uikit.calendar.RSAnalysisYearView
import app.ui.listener.DialogActionClickListener
import app.dialogs.MessageDialog
import calendar.CalendarDialog
import dialog2.CustomDialog

/**
 * 视图点击事件监听器，根据视图类型处理多个视图的点击事件。
 *
 * @param viewType 标识被点击的视图类型，用于区分处理逻辑
 * @param instance 视图所属的宿主实例
 */
class ViewClickHandler(
    val viewType: Int,
    val instance: Any?
) : View.OnClickListener {

    /**
     * 视图点击事件的实现逻辑，根据点击的视图类型执行对应的行为操作。
     *
     * @param v 被点击的视图对象
     */
    override fun onClick(v: View) {
        // Each branch casts without checking, so an instance whose type does not match its
        // viewType throws ClassCastException on click.
        when (viewType) {
            0 -> {
                (instance as MobileNotificationFragment).requireActivity().finish()
            }
            1 -> {
                (instance as ActivityZoneFragment).viewModel.saveSettings()
            }
            2 -> {
                val fragment = instance as MotionDetectionFragment
                // The failure layout is hidden before reloading so the retry starts from a clean
                // screen; the same pattern holds for viewType 6 and 7.
                fragment.binding.layoutLoadingFailed.visibility = View.GONE
                fragment.loadMotionData()
            }
            3 -> {
                (instance as IntrusionFragment).requireActivity().finish()
            }
            4 -> {
                val fragment = instance as LineCrossingFragment
                val repository = fragment.viewModel.repository
                // A null edited channel means nothing was loaded, so the screen finishes without
                // asking.
                val editedChannel = repository.channel
                // Unsaved changes: ask before leaving
                if (editedChannel != null && editedChannel != repository.channelCopy) {
                    fragment.showExitDialog()
                } else {
                    fragment.requireActivity().finish()
                }
            }
            5 -> {
                (instance as AudioSettingsFragment).viewModel.saveSettings()
            }
            6 -> {
                val fragment = instance as ChannelRecordingFragment
                fragment.binding.loadFailedView.visibility = View.GONE
                fragment.loadData()
            }
            7 -> {
                val fragment = instance as DoorbellAudioSettingsFragment
                fragment.binding.viewStub.visibility = View.GONE
                fragment.loadData()
            }
            8 -> {
                (instance as PowerManageFragment).viewModel.saveSettings()
            }
            // Only the flag is cleared here; nothing is saved by this branch.
            9 -> {
                (instance as AboutMultiChannelFragment).isEditing = false
            }
            10 -> {
                (instance as ExceptionFragment).viewModel.saveSettings()
            }
            11 -> {
                (instance as PrivacyZoneFragment).requireActivity().finish()
            }
            12 -> {
                val fragment = instance as TimeScheduleEditFragment
                val weekInfo = fragment.mWeekInfo
                // The stored Tuesday flag is flipped first and the view follows it: a false flag
                // becomes true, the view turns selected, and the button style and weekday list are
                // then updated with true.
                weekInfo.tuesday = !weekInfo.tuesday
                v.isSelected = weekInfo.tuesday
                fragment.setWeekButtonState(v, v.isSelected)
                fragment.updateWeekdays("Tuesday", v.isSelected)
            }
            13 -> {
                (instance as SubPageFragment).requireActivity().finish()
            }
            14 -> {
                (instance as ForgetPasswordActivity).finish()
            }
            15 -> {
                (instance as AccountSettingFragment).activity?.finish()
            }
            16 -> {
                val fragment = instance as ChooseRegionFragment
                val text = (fragment.binding as ChooseFragmentBinding).locationName.text
                // With an empty location name the click does nothing and no dialog appears.
                if (text.isNotEmpty()) {
                    val dialog = CustomDialog(fragment.requireContext())
                    val title = (fragment.binding as ChooseFragmentBinding).locationName.text.toString()
                    val dialogBinding = dialog.binding
                    dialogBinding.tvTitle.text = title
                    // Confirm hands off to a nested listener chain that carries the fragment and
                    // the dialog; cancel only dismisses, so the region is left unchanged.
                    dialogBinding.btnConfirm.setOnClickListener(
                        DialogActionClickListener(5, DispatchingClickListener(21, fragment), dialog)
                    )
                    dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
                    dialog.show()
                }
            }
            17 -> {
                (instance as CalendarDialog).calendarView.scrollToCurrent()
            }
            18 -> {
                val monthView = instance as RSAnalysisMonthView
                // The year is decremented before the refresh so the highlighted selection and the
                // label both show the new year.
                monthView.selectedYear--
                monthView.refreshSelection()
                // The label is rewritten from the number after the refresh and is not read back
                // from the view.
                monthView.yearText.text = "${monthView.selectedYear}"
            }
            19 -> {
                (instance as RSAnalysisYearView).findViewById<View>(com.module.fenvatec.R.id.overlay_view).visibility = View.GONE
            }
            else -> {
                // Any viewType not listed, including negative ones, lands here; the dialog is
                // cancelled only while it is showing, so a repeated click does nothing.
                val messageDialog = instance as MessageDialog
                if (messageDialog.dialog.isShowing) {
                    messageDialog.dialog.cancel()
                }
            }
        }
    }
}

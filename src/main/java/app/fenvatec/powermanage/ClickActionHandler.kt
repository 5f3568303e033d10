/*
 * Serves as one click listener for several unrelated screens. The action code given at
 * construction picks the branch, and the object passed as Any is cast to the screen class that
 * branch expects. A mismatched pair only throws a ClassCastException when the click happens, not
 * at construction. Any code other than 0 to 10 falls into the week-view branch.
 */
package app.fenvatec.powermanage

import android.view.View
import com.module.device.R as DeviceR
import com.module.remotesetting.R
import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment
import com.module.fenvatec.general.aboutchannel.AboutChannelFragment
import com.module.fenvatec.general.aboutdevice.AboutFragment
import com.module.fenvatec.general.timesettings.SelectTimeZoneFragment
import com.module.fenvatec.init.InitDeviceActivity
import com.module.fenvatec.init.SetTimeZoneFragment
import com.module.fenvatec.schedule.TimeScheduleEditFragment
import com.module.usermanager.databinding.ActivityForgetPasswordBinding
import com.module.usermanager.register.activity.ForgetPasswordActivity
import com.module.usermanager.register.activity.RegisterActivity
import com.module.usermanager.register.ui.ChooseRegionFragment
import app.fenvatec.listeners2.ViewClickHandler
import com.selmelin.adddevice.wired.pre.ManualAdditionFragment
import com.obrora.uikit.calendar.RSAnalysisDayView
import com.obrora.uikit.calendar.RSAnalysisWeekView
import android.content.Intent
import app.common.AppUtils

/**
 * 多个页面共用的点击事件处理，按 action 区分目标
 */
class ClickActionHandler(private val action: Int, private val fragment: Any) :
    View.OnClickListener {

    /**
     * v is dereferenced only by action 8, which needs it to be non-null.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> (fragment as PowerManageFragment).viewModel.save()
            1 -> (fragment as AboutChannelFragment).requireActivity().finish()
            2 -> {
                (fragment as AboutFragment).flagY = false
            }
            3 -> (fragment as SelectTimeZoneFragment).navigate(R.id.action_go_time_setting_fragment)
            // Inside InitDeviceActivity the time zone step goes back one navigation step. Anywhere
            // else the whole activity closes.
            4 -> {
                val timeZoneFragment = fragment as SetTimeZoneFragment
                if (timeZoneFragment.requireActivity() is InitDeviceActivity) {
                    timeZoneFragment.navigateUp()
                } else {
                    timeZoneFragment.requireActivity().finish()
                }
            }
            5 -> {
                // endTime is split with /60 and %60 into hours and minutes, so 570 opens the
                // picker at 9 and 30.
                val editFragment = fragment as TimeScheduleEditFragment
                // The picker opens at the end time of the slot being edited.
                editFragment.showTimePicker(editFragment.endTime / 60, editFragment.endTime % 60, false)
            }
            6 -> {
                val activity = fragment as ForgetPasswordActivity
                // Each click toggles the password rules text between VISIBLE and GONE.
                if (activity.binding.registerPasswordRulesContentTv.visibility == View.VISIBLE) {
                    activity.binding.registerPasswordRulesContentTv.visibility = View.GONE
                } else {
                    activity.binding.registerPasswordRulesContentTv.visibility = View.VISIBLE
                }
            }
            7 -> {
                // Result code 101 returns the typed email and region to the caller before the
                // activity finishes.
                val activity = fragment as RegisterActivity
                val intent = Intent()
                intent.putExtra("email_address", activity.emailInput.text.toString())
                intent.putExtra("region", activity.chooseRegionInput.text.toString())
                activity.setResult(101, intent)
                activity.finish()
            }
            // The region screen's click is delegated to ViewClickHandler with code 16, passing the
            // same view.
            8 -> ViewClickHandler(16, fragment as ChooseRegionFragment).onClick(v!!)
            9 -> (fragment as ManualAdditionFragment).navigate(DeviceR.id.action_ManualAddition_to_EnterDeviceIP)
            // The calendar views have no picker of their own: they go back to today / this week.
            10 -> (fragment as RSAnalysisDayView).calendarView.scrollToCurrent()
            else -> (fragment as RSAnalysisWeekView).updateWeekRange()
        }
    }
}

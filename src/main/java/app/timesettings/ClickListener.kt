/*
 * Routes every click to one action chosen by the integer type, with target cast to the class that
 * type expects. Each code from 0 to 9 has its own screen and action, and any other code falls to
 * the RSAnalysisWeekView branch. If type and target do not match, the cast throws
 * ClassCastException when the view is clicked.
 */
package app.timesettings

import app.wdr.ViewClickDispatcher
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import calendar.CalendarDialog
import com.blankj.utilcode.util.Utils
import com.module.fenvatec.R
import com.module.fenvatec.general.timesettings.SelectTimeZoneFragment
import com.module.fenvatec.init.SetTimeZoneFragment
import com.module.fenvatec.schedule.TimeScheduleEditFragment
import com.module.usermanager.register.activity.ChooseRegionActivity
import com.module.usermanager.register.activity.ForgetPasswordActivity
import com.module.usermanager.register.activity.VerificationCodeLoginActivity
import com.module.usermanager.register.ui.ChooseRegionFragment
import com.module.usermanager.register.ui.DeleteAccountFragment
import com.module.usermanager.register.ui.PasswordLoginFragment
import com.obrora.uikit.calendar.RSAnalysisDayView
import com.obrora.uikit.calendar.RSAnalysisWeekView

class ClickListener(
    private val type: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> { // SelectTimeZoneFragment
                val fragment = target as SelectTimeZoneFragment
                fragment.loadTimeZoneList()
            }
            1 -> { // SetTimeZoneFragment
                val fragment = target as SetTimeZoneFragment
                // A loaded state leads to the format-storage destination; otherwise navigation
                // goes to the wired-device success destination.
                if (fragment.dataLoaded) {
                    fragment.navigate(R.id.action_setTimeZone_to_formatStorage)
                } else {
                    fragment.navigate(R.id.action_setTimeZone_to_addwireddevicesuccessful)
                }
            }
            2 -> { // TimeScheduleEditFragment
                val fragment = target as TimeScheduleEditFragment
                val weekInfo = fragment.mWeekInfo
                // The flag flips first and the view's selection is copied from it, so button
                // styling and updateWeekdays both read the new Sunday state.
                weekInfo.sunday = !weekInfo.sunday
                v.isSelected = weekInfo.sunday
                fragment.setWeekButtonState(v, v.isSelected)
                fragment.updateWeekdays("Sunday", v.isSelected)
            }
            3 -> { // ForgetPasswordActivity
                val activity = target as ForgetPasswordActivity
                val intent = Intent(activity, ChooseRegionActivity::class.java)
                // The region screen is launched through the activity's regionLauncher, so its
                // result is handled by that launcher's callback.
                activity.regionLauncher.launch(intent)
            }
            4 -> { // VerificationCodeLoginActivity
                val activity = target as VerificationCodeLoginActivity
                activity.finish()
            }
            5 -> { // ChooseRegionFragment
                val fragment = target as ChooseRegionFragment
                // The LocationManager is stored on the fragment in both branches, before the GPS
                // check.
                val locationManager = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                fragment.locationManager = locationManager
                // With GPS off the user sees the location settings dialog; with it on, a location
                // request starts right away.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    fragment.showLocationSettingDialog()
                } else {
                    fragment.requestLocation()
                }
            }
            6 -> { // DeleteAccountFragment
                val fragment = target as DeleteAccountFragment
                fragment.getVerificationCode()
            }
            7 -> { // PasswordLoginFragment
                // This click is passed to ViewClickDispatcher with code 8.
                ViewClickDispatcher(8, target as PasswordLoginFragment).onClick(v)
            }
            8 -> { // CalendarDialog
                val dialog = target as CalendarDialog
                // Moves the calendar back one year and keeps the current month and day.
                dialog.currentYear = dialog.currentYear - 1
                dialog.calendarView.scrollToDate(dialog.currentYear, dialog.currentMonth, dialog.currentDay)
            }
            9 -> { // RSAnalysisDayView
                val view = target as RSAnalysisDayView
                view.calendarView.visibility = View.VISIBLE
            }
            else -> { // RSAnalysisWeekView
                val view = target as RSAnalysisWeekView
                // Hides the overlay view inside the week view.
                view.findViewById<View>(com.module.fenvatec.R.id.overlay_view).visibility = View.GONE
            }
        }
    }
}

/*
 * Routes a view click to one action chosen by the kind code given at construction. The target is
 * cast to the class that matches that kind, and one action runs on it. The actions retry a failed
 * load, finish or leave a screen, reset a view model, toggle a weekday, or move between login
 * screens. Kind and target must agree, or the first click throws ClassCastException.
 */
package app.cytenia

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import calendar.CalendarDialog
import com.module.fenvatec.functionsettings.audiosettings.AudioSettingsFragment
import com.module.fenvatec.functionsettings.continuousrecording.RecordingFragment
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment
import com.module.fenvatec.general.aboutdevice.DeviceUpgradeFragment
import com.module.fenvatec.general.ledstatus.LedStatusFragment
import com.module.fenvatec.general.quavolix.PrivacyZoneFragment
import com.module.fenvatec.general.storage.StorageFormatFragment
import com.module.fenvatec.general.storage.StorageInfoFragment
import com.module.fenvatec.init.SetDeviceNameFragment
import com.module.fenvatec.schedule.TimeScheduleEditFragment
import com.module.usermanager.R
import com.module.usermanager.register.activity.ForgetPasswordActivity
import com.module.usermanager.register.ui.FingerprintLoginFragment
import com.module.usermanager.register.ui.PasswordLoginFragment
import com.obrora.uikit.calendar.RSAnalysisMonthView
import com.blankj.utilcode.util.ActivityUtils

class ClickDispatcher(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind outside 0 to 13, including negatives, falls to the month-view branch.
        when (kind) {
            0 -> with(target as AudioSettingsFragment) {
                // The failure stub is hidden before reloading, so a later failure can show it
                // again.
                binding.loadingFailedStub.isVisible = false
                loadData()
            }
            1 -> with(target as RecordingFragment) {
                refreshData()
            }
            2 -> with(target as AboutMultiChannelFragment) {
                // This only clears the waiting flag; no reload is started.
                isWaiting = false
            }
            3 -> with(target as com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment) {
                requireActivity().finish()
            }
            4 -> with(target as DeviceUpgradeFragment) {
                // The current upgradeDone flag is passed to the exit dialog.
                showExitDialog(upgradeDone)
            }
            5 -> with(target as LedStatusFragment) {
                requireActivity().finish()
            }
            6 -> with(target as PrivacyZoneFragment) {
                this.viewModel.reset()
            }
            7 -> with(target as StorageFormatFragment) {
                navigateUp2()
            }
            8 -> with(target as StorageInfoFragment) {
                // The no-disk layout is hidden before the storage status is queried again.
                binding.layoutNoHdd.isVisible = false
                loadStorageStatus()
            }
            9 -> with(target as SetDeviceNameFragment) {
                navigateToNextStep()
            }
            10 -> with(target as TimeScheduleEditFragment) {
                // Wednesday is flipped in the schedule first, so the selected state, the button
                // style and the weekday update that follow all read the new value.
                mWeekInfo.wednesday = !mWeekInfo.wednesday
                view.isSelected = mWeekInfo.wednesday
                setWeekButtonState(view, view.isSelected)
                updateWeekdays("Wednesday", view.isSelected)
            }
            11 -> with(target as FingerprintLoginFragment) {
                val bundle = Bundle().apply {
                    // The login path goes to the password screen under the key "path".
                    putString("path", loginPath)
                }
                navigateWithAnim(R.id.action_navigation_login_to_password_login, bundle)
            }
            12 -> with(target as PasswordLoginFragment) {
                val intent = Intent(requireContext(), ForgetPasswordActivity::class.java).apply {
                    // The country typed on the login form is handed to the reset screen as
                    // "countryName".
                    putExtra("countryName", binding.ilLoginCountry.inputText)
                }
                ActivityUtils.startActivity(intent, R.anim.slide_in, R.anim.fade_out)
            }
            13 -> with(target as CalendarDialog) {
                mCalendarView.refresh()
            }
            else -> with(target as RSAnalysisMonthView) {
                // The year advances by one, the selection is recomputed, and only then is the
                // label updated with the new year.
                selectedYear++
                refreshSelection()
                yearText.text = "$selectedYear"
            }
        }
    }
}

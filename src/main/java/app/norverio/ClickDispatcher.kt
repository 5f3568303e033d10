/*
 * Routes a click to one of several screens, chosen by the integer type given at construction. In
 * each branch, target is cast to the class that branch expects, so a target of any other class
 * makes the cast throw ClassCastException. Every type outside 0 to 9 is handled as a floating
 * view. Most branches make a single call on the target. Type 2 finds the selected time zone and
 * runs an asynchronous device request whose subscription is kept in the fragment's disposables.
 */
package app.norverio

import common.requestDeviceParam

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.module.fenvatec.general.exception.ExceptionFragment
import com.module.fenvatec.general.ledstatus.LedStatusFragment
import com.module.fenvatec.general.timesettings.bean.TimeZoneInfo
import com.module.fenvatec.init.DevInitViewModel
import com.module.fenvatec.init.SetTimeZoneFragment
import com.module.fenvatec.schedule.TimeScheduleEditFragment
import com.module.usermanager.R as UserR
import com.module.usermanager.databinding.FragmentPasswordLoginBinding
import com.module.usermanager.register.activity.ForgetPasswordActivity
import com.module.usermanager.register.ui.ChooseRegionFragment
import com.module.usermanager.register.ui.DeleteAccountFragment
import com.module.usermanager.register.ui.PasswordLoginFragment
import com.obrora.uikit.calendar.RSAnalysisDayView
import com.obrora.uikit.calendar.RSAnalysisYearView
import com.obrora.uikit.floating.AFloatingView
import calendar.CalendarDialog
import app.result2.Resource
import app.timesettings.ResponseResultMapperAlt
import app.timesettings.TimeSettingsParser
import com.module.fenvatec.bean.TimeZone
import app.remote.touch.TimeZoneRequestMapper
import app.remote.touch.SetTimeZoneSuccess
import app.remote.touch.SetTimeZoneError
import app.fenvatec.delete.FunctionConsumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.blankj.utilcode.util.ActivityUtils

class ClickDispatcher(
        val type: Int,
        val target: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (target as ExceptionFragment).requireActivity().finish()
            1 -> (target as LedStatusFragment).viewModel.save()
            2 -> (target as SetTimeZoneFragment).apply {
                var selectedItem: TimeZoneInfo? = null
                // Only the first selected time zone is used, and each adapter entry must be a
                // TimeZone or the cast throws.
                for (item in adapter.data) {
                    if ((item as TimeZone).selected) {
                        selectedItem = item.timeZoneInfo
                        break
                    }
                }
                if (selectedItem == null) {
                    ToastUtils.showShort(R.string.add_device_time_zone_selected_tips)
                } else {
                    showLoading(false)
                    // The device's system time is fetched and parsed first; flatMap then hands
                    // each parsed result, together with the chosen zone, to TimeZoneRequestMapper
                    // for the next stage.
                    val request = requestDeviceParam(viewModel.deviceId, "/API/General/SystemTime/Get")
                            .map { ResponseResultMapperAlt()(TimeSettingsParser()(it)) }
                    val scheduled = request
                            .flatMap(TimeZoneRequestMapper(selectedItem, this))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                    val observer = LambdaObserver<Resource<*>>(
                            FunctionConsumer(12, SetTimeZoneSuccess(this)),
                            FunctionConsumer(12, SetTimeZoneError(this)),
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer()
                    )
                    scheduled.subscribe(observer)
                    // Adding the observer to disposables lets the fragment cancel the request by
                    // disposing that container.
                    disposables.add(observer)
                }
            }
            3 -> (target as TimeScheduleEditFragment).apply {
                // The Monday flag is flipped and the clicked view's selected state mirrors it,
                // before the button style and weekday list are updated.
                mWeekInfo.monday = !mWeekInfo.monday
                view.isSelected = mWeekInfo.monday
                setWeekButtonState(view, view.isSelected)
                updateWeekdays("Monday", view.isSelected)
            }
            4 -> (target as ChooseRegionFragment).apply {
                val intent = Intent()
                stopLocationUpdates()
                // Result code 100 with an empty intent goes back to the calling activity; when
                // activity is null, both steps are skipped.
                activity?.setResult(100, intent)
                activity?.finish()
            }
            5 -> (target as DeleteAccountFragment).getVerificationCode()
            6 -> (target as PasswordLoginFragment).apply {
                val intent = Intent(requireContext(), ForgetPasswordActivity::class.java)
                // The country text from the login form is passed as the countryName extra; binding
                // must be non-null here or !! throws.
                intent.putExtra("countryName", (binding!! as FragmentPasswordLoginBinding).ilLoginCountry.inputText)
                ActivityUtils.startActivity(intent, UserR.anim.slide_in, UserR.anim.fade_out)
            }
            7 -> (target as CalendarDialog).apply {
                // The year is advanced before scrolling, so the calendar moves to the same month
                // and day one year later.
                currentYear++
                calendarView.scrollToDate(currentYear, currentMonth, currentDay)
            }
            8 -> (target as RSAnalysisDayView).findViewById<View>(R.id.overlay_view).visibility = View.GONE
            9 -> RSAnalysisYearView.resetToToday(target as RSAnalysisYearView)
            else -> (target as AFloatingView).apply {
                // onFinish runs before onClose, and each one is skipped when null.
                onFinish?.invoke(this)
                onClose?.invoke(this)
            }
        }
    }
}

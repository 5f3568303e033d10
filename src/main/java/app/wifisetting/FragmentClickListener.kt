/*
 * Routes a click to one of many screens by an integer action code, casting the stored target to
 * the screen type that code expects, so a code paired with the wrong target throws
 * ClassCastException only when clicked. The branches save Wi-Fi settings, navigate, reload data,
 * refresh calendar views, open a confirmation dialog, or send a password-reset or registration
 * request. Those requests observe on the Android main thread so their callback objects receive
 * results there. Codes 0 to 15 each have a type; any other code treats the target as an
 * RSAnalysisWeekView.
 */
package app.wifisetting

import android.content.Intent
import app.connection.DataApiManager

import app.wdr.ViewClickDispatcher
import android.view.View
import sellevia.EventBus
import navigation.ArouterNavigator
import com.module.core.bean.RegisterRequestBody
import com.module.core.bean.SendEmailRequestBody
import com.module.fenvatec.R
import com.module.fenvatec.functionsettings.wifi.WifiSettingFragment
import com.module.fenvatec.general.aboutchannel.AboutChannelFragment
import com.module.fenvatec.general.aboutchannel.JalveZaFragment
import com.module.fenvatec.general.storage.StorageActivity
import com.module.fenvatec.general.timesettings.SelectTimeZoneFragment
import com.module.fenvatec.general.watermark.WaterMarkFragment
import com.module.fenvatec.schedule.TimeScheduleEditFragment
import com.module.fenvatec.schedule.TimeScheduleHomeFragment
import com.module.usermanager.R as UserManagerR
import com.module.usermanager.register.activity.ForgetPasswordActivity
import com.module.usermanager.register.activity.RegisterActivity
import com.module.usermanager.register.ui.AuthenticationFragment
import com.module.usermanager.register.ui.ChooseRegionFragment
import com.module.usermanager.register.ui.DeleteAccountFragment
import com.module.usermanager.register.ui.PasswordLoginFragment
import com.selmelin.adddevice.wired.pre.ManualAdditionFragment
import com.obrora.uikit.calendar.RSAnalysisDayView
import com.obrora.uikit.calendar.RSAnalysisWeekView
import app.request.AppUtils
import app.connection.CoreManager
import app.json.JsonUtils
import app.message.callbacks.ActionClickListener
import app.timesettings.ClickListener
import dialog.AlertDialogBuilder
import com.obrora.uikit.calendar.calendarview.CalendarView
import app.common.AppUtils as RatioParser
import model.Ratio
import usermanager.register.ForgetPasswordSendCodeCallback
import usermanager.register.RegisterAccountCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Holds only the action code and an untyped target; no state changes between clicks, so one
 * instance can be reused for the same button.
 */
internal class FragmentClickListener(
    private val action: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                (target as WifiSettingFragment).saveWifiSettings()
            }
            1 -> {
                (target as AboutChannelFragment).upgradeFailedShown = false
            }
            2 -> {
                // Goes through requireActivity, so clicking after the fragment has detached throws
                // IllegalStateException.
                val activity = (target as JalveZaFragment).requireActivity()
                // NEW_TASK combined with CLEAR_TOP clears activities above an existing main screen
                // instead of stacking another one on top.
                ArouterNavigator.navigate(activity, "/app/Main", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, true)
            }
            3 -> {
                (target as StorageActivity).onBackPressed()
            }
            4 -> {
                (target as SelectTimeZoneFragment).navigateWithAnim(R.id.action_go_time_setting_fragment)
            }
            5 -> {
                val binding = (target as WaterMarkFragment).binding
                // The error layout is hidden before the new request, so a failing retry can show
                // it again.
                binding.errorLayout.setVisibility(View.GONE)
                (target as WaterMarkFragment).requestWaterMarkData()
            }
            6 -> {
                val target1 = target as TimeScheduleEditFragment
                // The start time text is parsed into a Ratio; its width and height are then passed
                // to the picker through the first and second extensions at the end of this file.
                val obtainHomeTime = RatioParser.parseRatio(target1.startTimeText)
                target1.showTimePicker(obtainHomeTime.first, obtainHomeTime.second, true)
            }
            7 -> {
                val timeScheduleHomeFragment = target as TimeScheduleHomeFragment
                // Only open the editor while the schedule limit has not been reached
                if (timeScheduleHomeFragment.viewModel.isFiltered()) {
                    // With a filter active, the limit is checked against the filtered count, not
                    // the full list. For example, with maxCount 10 and 10 filtered items nothing
                    // is posted.
                    if (timeScheduleHomeFragment.viewModel.filteredItems().size < timeScheduleHomeFragment.viewModel.maxCount) {
                        EventBus.get("SHOW_EDIT_FRAG").post(true)
                    }
                    // Returning here keeps the full-list check below from running, so only one
                    // count is ever compared.
                    return
                }
                // Posting happens only while the count is strictly below maxCount. Receivers of
                // SHOW_EDIT_FRAG do the opening; this listener only signals.
                if (timeScheduleHomeFragment.viewModel.items.size < timeScheduleHomeFragment.viewModel.maxCount) {
                    EventBus.get("SHOW_EDIT_FRAG").post(true)
                }
            }
            8 -> {
                val target2 = target as ForgetPasswordActivity
                // Surrounding whitespace is trimmed from the account text before it goes into the
                // request body.
                val trim = target2.accountEd.text.toString().trim()
                val requestBody = SendEmailRequestBody(trim, "/usr/forgot_pwd")
                val country_code = target2.countryIso2
                // The !! throws NullPointerException if CoreManager has no instance yet. The
                // country code goes with the JSON so the request is tied to that region.
                CoreManager.instance!!.client.requestData(JsonUtils.toJson(requestBody), country_code)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ForgetPasswordSendCodeCallback(target2))
            }
            9 -> {
                val target3 = target as RegisterActivity
                val deviceName = AppUtils.getDeviceName()
                // Each field is trimmed, in this order: code, email, password, then the device
                // name; the last argument is passed as null.
                val requestBody2 = RegisterRequestBody(target3.enterCodeInput.getText().toString().trim(), target3.emailInput.getText().toString().trim(), target3.passwordInput.getText().toString().trim(), deviceName, null)
                val client = CoreManager.instance!!.client
                val json = JsonUtils.toJson(requestBody2)
                // The region code is read from tempText2 as it stands.
                val regionCode = target3.tempText2
                // Point the client at the chosen region before registering
                client.ensureConnection(regionCode)
                // Registration goes through DataApiManager's user service rather than the client
                // above. The callback also receives the request body it was built from.
                DataApiManager.apiManager.userService.register(json).observeOn(AndroidSchedulers.mainThread()).subscribe(RegisterAccountCallback(target3, requestBody2))
            }
            10 -> {
                (target as AuthenticationFragment).requestVerificationParam()
            }
            11 -> {
                (target as ChooseRegionFragment).navigateWithResult()
            }
            12 -> {
                val fragment = target as DeleteAccountFragment
                val context = fragment.requireContext()
                // 17 = Gravity.CENTER
                val dialogBuilder = AlertDialogBuilder(context, 17)
                // create runs before the title, message and buttons are set, and again before
                // show.
                dialogBuilder.create()
                dialogBuilder.setTitle(UserManagerR.string.remote_setting_warning)
                dialogBuilder.setMessage(UserManagerR.string.account_setting_dialog_msg)
                dialogBuilder.setNegativeButton(UserManagerR.string.dialog_cancel_text)
                // Only the positive button carries an action, delegated to ClickListener with code
                // 6 for this fragment. The negative button is given only a label.
                dialogBuilder.setPositiveButton(UserManagerR.string.account_setting_dialog_send_code, ClickListener(6, fragment))
                dialogBuilder.create()
                dialogBuilder.show()
            }
            13 -> {
                // Hands the same clicked view on to ViewClickDispatcher with code 8, so that class
                // does the work for the login fragment.
                ViewClickDispatcher(8, target as PasswordLoginFragment).onClick(view)
            }
            14 -> {
                (target as ManualAdditionFragment).navigateWithAnim(com.module.device.R.id.action_ManualAddition_to_PicturePreview)
            }
            15 -> {
                (target as RSAnalysisDayView).calendarView.refresh()
            }
            else -> {
                (target as RSAnalysisWeekView).calendarView.refreshWeek()
            }
        }
    }
}

/** The hour of a parsed "HH:mm" clock text. */
private val Ratio.first: Int get() = width

/** The minute of a parsed "HH:mm" clock text. */
private val Ratio.second: Int get() = height

/** Redraws the week page. */
private fun CalendarView.refreshWeek() = refresh()

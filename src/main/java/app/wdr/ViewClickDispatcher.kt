/*
 * Routes clicks from many screens through one listener: the integer id chosen at construction
 * selects a branch, and target is cast to the class that branch expects. Any id outside 0 to 11
 * falls to the SearchView branch. The id and target must be paired correctly, because a mismatched
 * target fails the cast only when the view is clicked. Network branches hand their results to
 * callbacks observed on the Android main thread.
 */
package app.wdr

import app.connection.DataApiManager

import android.view.View
import androidx.navigation.fragment.findNavController
import app.config.ConfigStore
import app.connection.CoreManager
import app.json.JsonUtils
import app.request.AppUtils
import com.module.core.bean.AuthByPwdRequestBody
import com.module.core.bean.ForgetPwdRequestBody
import com.module.fenvatec.general.wdr.WdrFragment
import com.module.fenvatec.init.FormatStorageFragment
import com.module.fenvatec.init.successful.AddWiredDeviceSuccessfulFragment
import com.module.fenvatec.schedule.TimeScheduleHomeFragment
import com.module.usermanager.databinding.ActivityRegisterBinding
import com.module.usermanager.databinding.FragmentPasswordLoginBinding
import com.module.usermanager.register.activity.ForgetPasswordActivity
import com.module.usermanager.register.activity.RegisterActivity
import usermanager.register.ForgetPasswordResetCallback
import com.module.usermanager.register.model.PasswordLoginViewModel
import com.module.usermanager.register.ui.AuthenticationFragment
import com.module.usermanager.register.ui.DeleteAccountFragment
import com.module.usermanager.register.ui.PasswordLoginFragment
import com.selmelin.adddevice.wired.pre.ManualAdditionFragment
import com.tencent.mars.xlog.Log
import com.obrora.uikit.calendar.RSAnalysisDayView
import com.obrora.uikit.calendar.RSAnalysisWeekView
import com.obrora.uikit.edittext.SearchView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 统一的 View.OnClickListener 分发器
 */
class ViewClickDispatcher(
    private val id: Int,
    private val target: Any,
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            // Hides the failure layout before loading the default settings again.
            0 -> {
                with(target as WdrFragment) {
                    binding.layoutLoadingFailed.visibility = View.GONE
                    loadDefaultSettings()
                }
            }

            1 -> {
                with(target as FormatStorageFragment) {
                    exitFragment()
                }
            }

            // Closes the whole hosting activity, not just the fragment; requireActivity throws if
            // the fragment is detached.
            2 -> {
                with(target as AddWiredDeviceSuccessfulFragment) {
                    requireActivity().finish()
                }
            }

            // Saving runs only while the fragment has an activity; otherwise the click does
            // nothing.
            3 -> {
                with(target as TimeScheduleHomeFragment) {
                    activity?.let { viewModel.saveSchedule(it) }
                }
            }

            // Password reset: the loading dialog is shown before the request, and
            // ForgetPasswordResetCallback handles the response on the main thread.
            4 -> {
                with(target as ForgetPasswordActivity) {
                    loadingDialog.show()
                    val account = accountEd.text.toString().trim()
                    val password = confirmPwdEd.text.toString().trim()
                    val code = verifyCode.text.toString().trim()
                    val body = ForgetPwdRequestBody(account, password, code)
                    val json = JsonUtils.toJson(body)
                    DataApiManager.apiManager.userService.forgetPassword(json).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ForgetPasswordResetCallback(this))
                }
            }

            // Recomputes on each click whether sign-up is allowed from the current input.
            5 -> {
                with(target as RegisterActivity) {
                    binding.registerSignUpTv.isEnabled = isInputValid()
                }
            }

            6 -> {
                with(target as AuthenticationFragment) {
                    navigateUp()
                }
            }

            7 -> {
                with(target as DeleteAccountFragment) {
                    navigateUp()
                }
            }

            // Password login. The email is used untrimmed while the password is trimmed, and a
            // null redirectPath becomes an empty string.
            8 -> {
                with(target as PasswordLoginFragment) {
                    val email = binding.ilLoginEmail.inputText
                    val password = binding.ilLoginPassword.inputText.trim()
                    val model = viewModel
                    val context = requireContext()
                    val source = redirectPath ?: ""
                    model.email = email
                    model.authPath = source
                    val regionCode = model.mLoginParam.lastRegionCode
                    // 仅当输入账号与上次登录账号一致时沿用已保存的 uid
                    val uid = if (email != model.mLoginParam.lastUserEmail) "" else model.mLoginParam.lastUserId
                    val terminalUuid = AppUtils.getAccountUuid(email, regionCode)
                    val body = AuthByPwdRequestBody(uid, terminalUuid, email, password, AppUtils.getDeviceName(), "")
                    val json = JsonUtils.toJson(body)
                    Log.d(
                        model.tag,
                        "pwLogin:  region : ${model.mLoginParam.lastRegion} regionCode : $regionCode"
                    )
                    // The connection to the region is made before authByPwd is issued. Keep this
                    // order when changing the login flow.
                    CoreManager.instance!!.client.ensureConnection(regionCode)
                    // Schedulers.trampoline() subscribes on the current thread, here the click's
                    // main thread; PwLoginCallback also receives the request body, email and
                    // source for its handling.
                    DataApiManager.apiManager.userService.authByPwd(json).subscribeOn(Schedulers.trampoline()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(PasswordLoginViewModel.PwLoginCallback(model, context, body, email, source))
                }
            }

            // If the nav controller has nothing to pop, the hosting activity is closed instead.
            9 -> {
                with(target as ManualAdditionFragment) {
                    if (!findNavController().navigateUp()) {
                        requireActivity().finish()
                    }
                }
            }

            10 -> {
                with(target as RSAnalysisDayView) {
                    // One day on from the view's date, rolling over into the next month or year.
                    val next = java.util.Calendar.getInstance()
                    // Calendar months are 0-based, hence month - 1 here and + 1 below; for example
                    // month 12, day 31 becomes index 11, and adding a day rolls to index 0 of the
                    // next year, reported as month 1.
                    next.set(year, month - 1, day)
                    next.add(java.util.Calendar.DATE, 1)
                    calendarView.scrollToDate(next.get(java.util.Calendar.YEAR), next.get(java.util.Calendar.MONTH) + 1, next.get(java.util.Calendar.DAY_OF_MONTH))
                }
            }

            11 -> {
                with(target as RSAnalysisWeekView) {
                    // One week on from the view's date.
                    val next = java.util.Calendar.getInstance()
                    next.set(year, month - 1, day)
                    // Adding 7 days lets the date run past month end, e.g. day 28 of a 30-day
                    // month lands on day 5 of the next month.
                    next.add(java.util.Calendar.DATE, 7)
                    calendarView.scrollToDate(next.get(java.util.Calendar.YEAR), next.get(java.util.Calendar.MONTH) + 1, next.get(java.util.Calendar.DAY_OF_MONTH))
                }
            }

            else -> {
                // Every id not matched above ends here: hides the delete icon and empties the
                // search input.
                with(target as SearchView) {
                    binding.ivDelete.visibility = View.GONE
                    binding.etInput.setText("")
                }
            }
        }
    }
}

package app.wdr

import android.view.View
import androidx.navigation.fragment.findNavController
import app.config.ConfigStore
import app.connection.CoreManager
import app.json.JsonUtils
import app.lazy.ServiceHolder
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
import com.module.usermanager.register.model.PwLogin1
import com.module.usermanager.register.ui.AuthenticationFragment
import com.module.usermanager.register.ui.DeleteAccountFragment
import com.module.usermanager.register.ui.PasswordLoginFragment
import com.selmelin.adddevice.wired.pre.ManualAdditionFragment
import com.tencent.mars.xlog.Log
import com.obrora.uikit.calendar.RSAnalysisDayView
import com.obrora.uikit.calendar.RSAnalysisWeekView
import com.obrora.uikit.edittext.SearchView

/**
 * 统一的 View.OnClickListener 分发器
 */
class ViewClickDispatcher(
    private val id: Int,
    private val target: Any,
) :
    View.OnClickListener {
    /**
     * id picks both the action and the type target is cast to; a mismatched pair throws
     * ClassCastException. Any id outside 0..11 falls to the SearchView branch.
     */
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                with(target as WdrFragment) {
                    binding.tipsLayout.visibility = View.GONE
                    refreshData()
                }
            }

            1 -> {
                with(target as FormatStorageFragment) {
                    exitFragment()
                }
            }

            2 -> {
                with(target as AddWiredDeviceSuccessfulFragment) {
                    requireActivity().finish()
                }
            }

            3 -> {
                with(target as TimeScheduleHomeFragment) {
                    // Skipped when the fragment is detached, because activity is then null.
                    activity?.let { viewModel.saveSchedule(it) }
                }
            }

            4 -> {
                with(target as ForgetPasswordActivity) {
                    loadingDialog.show()
                    // All three fields are trimmed before the request body is built.
                    val account = accountEd.text.toString().trim()
                    val password = confirmPwdEd.text.toString().trim()
                    val code = verifyCode.text.toString().trim()
                    val body = ForgetPwdRequestBody(account, password, code)
                    CoreManager.instance!!.dataApiManager
                    val json = JsonUtils.toJson(body)
                    ServiceHolder.api.forgetPassword(json).k(vg.a_2.a())
                        .c(ForgetPasswordResetCallback(this))
                }
            }

            5 -> {
                // The button's enabled state is recomputed on every click.
                with(target as RegisterActivity) {
                    (binding as ActivityRegisterBinding).registerBtn.isEnabled = isInputValid()
                }
            }

            6 -> {
                with(target as AuthenticationFragment) {
                    goBack()
                }
            }

            7 -> {
                with(target as DeleteAccountFragment) {
                    goBack()
                }
            }

            8 -> {
                with(target as PasswordLoginFragment) {
                    // Only the password is trimmed. The email is sent as typed and compared as
                    // typed with the saved account below.
                    val email = (mBinding!! as FragmentPasswordLoginBinding).emailInput.inputText
                    val password = (mBinding!! as FragmentPasswordLoginBinding).passwordInput.inputText.trim()
                    val model = viewModel
                    val context = requireContext()
                    val source = loginSource
                    model.email = email
                    model.loginSource = source
                    val terminalId = AppUtils.getTerminalId()
                    val lastToken = ConfigStore.instance.token
                    // 仅当输入账号与上次登录账号一致时沿用已保存的 token
                    val token = if (email != ConfigStore.instance.account) "" else lastToken
                    val account = AppUtils.buildAccount(email, model.mLoginParam.regionCode)
                    val body = AuthByPwdRequestBody(token, account, email, password, terminalId, "")
                    val json = JsonUtils.toJson(body)
                    Log.d(
                        model.tag,
                        "pwLogin:  region : ${model.mLoginParam.region} regionCode : ${model.mLoginParam.regionCode}"
                    )
                    val dataApiManager = CoreManager.instance!!.dataApiManager
                    // The region switch runs before authByPwd is issued. Keep this order when
                    // changing the login flow.
                    dataApiManager.switchRegion(model.mLoginParam.regionCode)
                    ServiceHolder.api.authByPwd(json).n(qh.a_2.d).k(vg.a_2.a())
                        .c(PwLogin1(context, body, model, email, source))
                }
            }

            9 -> {
                with(target as ManualAdditionFragment) {
                    // navigateUp returns false when there is nothing to pop, so the host activity
                    // is closed instead.
                    if (!findNavController().navigateUp()) {
                        requireActivity().finish()
                    }
                }
            }

            10 -> {
                with(target as RSAnalysisDayView) {
                    // Pre-increment changes day on the view itself. For example, day 14 becomes 15
                    // and 15 is passed with unchanged month and year.
                    val next = ++day
                    listener.onDateChanged(next, month, year)
                }
            }

            11 -> {
                with(target as RSAnalysisWeekView) {
                    listener.nextWeek()
                }
            }

            else -> {
                // Both the clear icon and the text are reset.
                with(target as SearchView) {
                    binding.ivClear.visibility = View.GONE
                    binding.etSearch.setText("")
                }
            }
        }
    }
}

/*
 * Routes clicks for many unrelated screens through one listener. The integer kind picks a branch,
 * and target is cast to the type that branch expects, so a kind paired with the wrong target
 * throws ClassCastException. Depending on the branch, a click toggles state on the target, closes
 * a dialog or activity, navigates, starts a save or reload, or opens a confirmation dialog. Any
 * kind outside 0 to 15 falls through to clearing a CustomEditLayout.
 */
package app.jalveza

import android.app.Dialog
import android.content.Intent
import android.view.View
import app.fenvatec.delete.ClickHandler
import clicks.DialogClickListener
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.module.fenvatec.R
import com.module.fenvatec.databinding.FragmentDeviceStorageInfoBinding
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment
import com.module.fenvatec.general.aboutdevice.DeviceUpgradeFragment
import com.module.fenvatec.general.exception.ExceptionFragment
import com.module.fenvatec.general.ledstatus.LedStatusFragment
import com.module.fenvatec.general.storage.StorageFormatFragment
import com.module.fenvatec.general.storage.StorageInfoFragment
import com.module.fenvatec.general.timesettings.TimeSettingsFragment
import com.module.fenvatec.init.FormatStorageFragment
import com.module.fenvatec.schedule.TimeScheduleEditFragment
import com.module.usermanager.R as UserR
import com.module.usermanager.databinding.AccountSettingListBinding
import com.module.usermanager.databinding.FragmentPasswordLoginBinding
import com.module.usermanager.register.activity.ChangePasswordActivity
import com.module.usermanager.register.activity.ForgetPasswordActivity
import com.module.usermanager.register.activity.RegisterActivity
import com.module.usermanager.register.ui.AccountSettingFragment
import com.module.usermanager.register.ui.FingerprintLoginFragment
import com.module.usermanager.register.ui.PasswordLoginFragment
import com.obrora.uikit.calendar.RSAnalysisMonthView
import com.obrora.uikit.edittext.CustomEditLayout
import dialog.AlertDialogBuilder
import navigation.ArouterNavigator

/**
 * Click listener shared by several screens; [kind] selects the action performed on [target].
 */
class DispatchClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                run {
                    val single = target as AboutMultiChannelFragment
                    // Clearing isInitialized lets UpgradeResultHandler show its generic
                    // upgrade-failed dialog again on the next failure, because that dialog appears
                    // only while the flag is false.
                    single.isInitialized = false
                }
            }

            1 -> {
                val anon = target as DeviceUpgradeFragment
                // Returns to the main route; the NEW_TASK and CLEAR_TOP flags are combined with a
                // bitwise or so that both apply.
                ArouterNavigator.navigate(anon.requireActivity(), "/app/Main", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, true)
            }

            2 -> {
                run {
                    val single = target as Dialog
                    single.dismiss()
                }
            }

            3 -> {
                run {
                    val single = target as LedStatusFragment
                    single.viewModel.saveSettings()
                }
            }

            4 -> {
                run {
                    val anon = target as StorageFormatFragment
                    // While a format is running, leaving is refused with a toast. Kind 7 repeats
                    // the same guard for FormatStorageFragment.
                    if (anon.isFormatting) {
                        ToastUtils.showShort(R.string.remote_setting_storage_formatting_exit)
                    } else {
                        anon.navigateBack()
                    }
                }
            }

            5 -> {
                val single = target as StorageInfoFragment
                val binding = single.binding!! as FragmentDeviceStorageInfoBinding
                // Hides the load-failed layout before retrying, so the old error is not left on
                // screen while loadStorageStatus runs.
                binding.layoutLoadingFailed.setVisibility(View.GONE)
                single.loadStorageStatus()
            }

            6 -> {
                run {
                    val single = target as TimeSettingsFragment
                    single.saveTimeSettings()
                }
            }

            7 -> {
                run {
                    val anon = target as FormatStorageFragment
                    if (anon.formatting) {
                        ToastUtils.showShort(R.string.remote_setting_storage_formatting_exit)
                    } else {
                        anon.navigateBack()
                    }
                }
            }

            8 -> {
                val single = target as TimeScheduleEditFragment
                val dayInfo = single.mWeekInfo
                // Using xor with true negates the flag, so true becomes false and false becomes
                // true. The view's selected state, the button styling and updateWeekdays all
                // follow the new value.
                dayInfo.thursday = dayInfo.thursday xor true
                view.isSelected = dayInfo.thursday
                single.setWeekButtonState(view, view.isSelected)
                single.updateWeekdays("Thursday", view.isSelected)
            }

            9 -> {
                run {
                    val single = target as ChangePasswordActivity
                    single.finish()
                }
            }

            10 -> {
                run {
                    val single = target as RegisterActivity
                    single.finish()
                }
            }

            11 -> {
                run {
                    val single = target as AccountSettingListBinding
                    val checked = single.fingerPrintSwitch.isChecked
                    // Inverts the fingerprint switch's checked state with xor; for example, a
                    // checked switch becomes unchecked.
                    single.fingerPrintSwitch.isChecked = checked xor true
                }
            }

            12 -> {
                val single = target as AccountSettingFragment
                // Builds the logout confirmation. Only the positive button gets a handler,
                // ClickHandler kind 17 with this fragment; the negative button is set without a
                // listener.
                val builder = AlertDialogBuilder(single.requireContext(), 17)
                builder.create()
                builder.setMessage(UserR.string.account_setting_logout_account_msg)
                builder.setNegativeButton(UserR.string.dialog_cancel_text)
                builder.setPositiveButton(UserR.string.dialog_confirm_text, ClickHandler(17, single))
                builder.create()
                builder.show()
            }

            13 -> {
                val single = target as FingerprintLoginFragment
                val resultLauncher = single.resultLauncher
                // Starts registration through the fragment's resultLauncher, so the fragment
                // receives RegisterActivity's result.
                resultLauncher.launch(Intent(single.requireContext(), RegisterActivity::class.java))
            }

            14 -> {
                run {
                    val single = target as PasswordLoginFragment
                    val intent = Intent(single.requireContext(), ForgetPasswordActivity::class.java)
                    val binding = single.binding!! as FragmentPasswordLoginBinding
                    // Passes the country currently entered on the login form to
                    // ForgetPasswordActivity under the key countryName, then starts it with
                    // slide-in and fade-out animations.
                    intent.putExtra("countryName", binding.ilLoginCountry.inputText)
                    ActivityUtils.startActivity(intent, UserR.anim.slide_in, UserR.anim.fade_out)
                }
            }

            15 -> {
                RSAnalysisMonthView.resetToToday(target as RSAnalysisMonthView)
            }

            else -> {
                run {
                    // Fallback for every kind outside 0 to 15. It clears whichever field is shown:
                    // the password field when isShowPasswordEditText is true, otherwise the plain
                    // edit text.
                    val single = target as CustomEditLayout
                    if (single.isShowPasswordEditText) {
                        single.passwordEditText.setText("")
                    } else {
                        single.editText.setText("")
                    }
                }
            }
        }
    }
}

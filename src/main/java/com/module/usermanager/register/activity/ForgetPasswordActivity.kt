/*
 * Runs a password-reset form with an email account, a region chosen from a picker, a numeric
 * verification code, a new password and its confirmation. Text watchers on each field show or
 * clear inline errors and re-evaluate whether the send-code and save buttons are enabled. The two
 * password watchers store their results in newPwdValid and confirmPwdValid, and isSubmitEnabled
 * combines those flags with the other fields. The region arrives from the launching intent or from
 * the picker result and is also kept as a lowercase ISO code in countryIso2. Theme colors are
 * re-applied when the configuration changes, and the code button's pending tick is removed on
 * destroy.
 */
package com.module.usermanager.register.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.util.AppUtils
import app.wdr.ViewClickDispatcher
import app.wifisetting.FragmentClickListener
import com.module.usermanager.R
import com.module.usermanager.databinding.ActivityForgetPasswordBinding
import com.obrora.uikit.base.UIBaseViewBindingActivity
import com.obrora.uikit.dialog.loading.LoadingDialog
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import statusbar.StatusBarUtils
import util.ThemeResources
import java.util.regex.Pattern

class ForgetPasswordActivity :
    UIBaseViewBindingActivity<ActivityForgetPasswordBinding>() {

    /**
     * The four inputs below are the inner EditTexts of the custom field views; onCreate assigns
     * them before any watcher or isSubmitEnabled reads them.
     */
    lateinit var accountEd: EditText
    lateinit var verifyCode: EditText
    private lateinit var newPwdEd: EditText
    lateinit var confirmPwdEd: EditText

    /**
     * Each flag is cleared at the start of its validation and set back to true only when every
     * rule passes, so it reflects the latest text.
     */
    private var newPwdValid = false
    private var confirmPwdValid = false

    /**
     * Both are set in onCreate before anything reads them; the picker result later updates
     * countryIso2 and the field text but not countryName.
     */
    private lateinit var countryName: String
    lateinit var countryIso2: String

    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires. The picker answers with result code 100 and the region name under
     * "countryName"; a cancel or empty result leaves the current region and ISO code unchanged.
     */
    val regionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == 100) {

                val country = result.data?.getStringExtra("countryName")

                if (!country.isNullOrEmpty()) {
                    // The region is looked up by its display name, and the lowercase ISO2 code is
                    // kept; setting the field text then fires its watcher, which re-evaluates both
                    // buttons.
                    countryIso2 = AppUtils.findCountryRegion(this, country, "")?.ISO2.toString().lowercase()
                    binding.ilForgetCountry.editTextView.setText(country)
                }
            }
        }

    /**
     * Sets the local night mode from the new uiMode first, so that every ThemeResources lookup
     * below resolves against the new mode, then repaints each themed view by hand.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {

        super.onConfigurationChanged(newConfig)

        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {

            Configuration.UI_MODE_NIGHT_YES ->
                delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES

            Configuration.UI_MODE_NIGHT_NO ->
                delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        }

        // A fresh loading dialog is created so it picks up the new theme.
        loadingDialog = LoadingDialog(this)

        val white = ColorUtils.getColor(R.color.white)

        val contentBg =
            ThemeResources.resolveColor(this, R.attr.app_skin_content_bg_color)

        val toolbarText =
            ThemeResources.resolveColor(this, R.attr.app_skin_toolbar_text_color)

        val toolbarBg =
            ThemeResources.resolveColor(this, R.attr.app_skin_toolbar_bg_color)

        val customEditTitle =
            ThemeResources.resolveColor(this, R.attr.app_skin_custom_edit_title_color)

        val backIcon =
            ThemeResources.getThemeDrawable(this, R.attr.app_skin_toolbar_back_icon)

        val textPrimary =
            ThemeResources.resolveColor(this, R.attr.app_skin_text_color_primary)

        val hintText =
            ThemeResources.resolveColor(this, R.attr.app_skin_hint_text_color)

        val eyeColor =
            ThemeResources.resolveColor(this, R.attr.app_skin_custom_view_password_hide_eye_color)

        val rightArrow =
            ThemeResources.getThemeDrawable(this, R.attr.app_skin_icon_arrow_right)

        StatusBarUtils.setStatusBarColor(this, contentBg)

        binding.root.setBackgroundColor(contentBg)

        binding.appbar.toolbar.setBackgroundColor(toolbarBg)
        binding.appbar.ivStart.setImageDrawable(backIcon)

        binding.forgetPasswordText.setTextColor(toolbarText)
        binding.accountText.setTextColor(toolbarText)

        binding.edAccount.editTextView.setTextColor(textPrimary)
        binding.edAccount.editTextView.setHintTextColor(hintText)
        binding.edAccount.titleTextView.setTextColor(customEditTitle)
        binding.edAccount.viewUnderscore.background =
            ContextCompat.getDrawable(this, R.drawable.custom_edit_select)

        binding.regionText.setTextColor(toolbarText)

        binding.ilForgetCountry.editTextView.setTextColor(textPrimary)
        binding.ilForgetCountry.editTextView.setHintTextColor(hintText)
        // The double-bang throws if the theme gives no drawable for the arrow attribute.
        binding.ilForgetCountry.setEditRightIconDrawable(rightArrow!!)
        binding.ilForgetCountry.viewUnderscore
            .background = ContextCompat.getDrawable(this, R.drawable.custom_edit_select)

        binding.verificationCodeText.setTextColor(toolbarText)

        binding.verificationCodeEd.editTextView.setTextColor(textPrimary)
        binding.verificationCodeEd.editTextView.setHintTextColor(hintText)
        binding.verificationCodeEd.viewUnderscore.background =
            ContextCompat.getDrawable(this, R.drawable.custom_edit_select)

        binding.sendMsgBtn.setTextColor(white)

        binding.verificationCodeTip.setTextColor(customEditTitle)

        binding.newPasswordText.setTextColor(toolbarText)

        binding.edNewPassword.passwordView.setTextColor(textPrimary)
        binding.edNewPassword.passwordView.setHintTextColor(hintText)
        binding.edNewPassword.titleTextView.setTextColor(customEditTitle)
        binding.edNewPassword.viewUnderscore.background =
            ContextCompat.getDrawable(this, R.drawable.custom_edit_select)

        // The eye icons are drawables rather than text, so they are tinted separately for each
        // password field.
        DrawableCompat.setTint(
            binding.edNewPassword.passwordView.eyeWithStrikeDrawable,
            eyeColor
        )

        binding.confirmPwdText.setTextColor(toolbarText)

        binding.edConfirmPassword.passwordView.setTextColor(textPrimary)
        binding.edConfirmPassword.passwordView.setHintTextColor(hintText)
        binding.edConfirmPassword.titleTextView.setTextColor(customEditTitle)
        binding.edConfirmPassword.viewUnderscore.background =
            ContextCompat.getDrawable(this, R.drawable.custom_edit_select)

        DrawableCompat.setTint(
            binding.edConfirmPassword.passwordView.eyeWithStrikeDrawable,
            eyeColor
        )

        binding.registerPasswordRulesContentTv.setTextColor(customEditTitle)
    }

    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The lockout dialog's "Reset password" gives no region: the field starts empty.
        countryName = intent.getStringExtra("countryName") ?: ""

        // With an empty name the lookup may find nothing; the null-safe call then yields null,
        // whose toString gives the text "null", which is what gets stored in countryIso2.
        val country =
            AppUtils.findCountryRegion(this, countryName, "")

        countryIso2 = country?.ISO2.toString().lowercase()


        binding.appbar.ivStart.setOnClickListener { finish() }

        // Save and send-code clicks go to shared dispatcher objects that receive this activity;
        // their numeric arguments are passed through unchanged.
        binding.btnSave.setOnClickListener(ViewClickDispatcher(4, this))

        binding.sendMsgBtn.setOnClickListener(FragmentClickListener(8, this))

        // Tapping the rules label toggles the rules text between VISIBLE and GONE.
        binding.registerPasswordRulesTv.setOnClickListener {

            val rules = binding.registerPasswordRulesContentTv

            rules.visibility =
                if (rules.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        accountEd =
            binding.edAccount.findViewById<View>(R.id.et_input) as EditText

        verifyCode =
            binding.verificationCodeEd.findViewById<View>(R.id.et_input) as EditText

        newPwdEd =
            binding.edNewPassword.findViewById<View>(R.id.et_password_input) as EditText

        confirmPwdEd =
            binding.edConfirmPassword.findViewById<View>(R.id.et_password_input) as EditText

        // Single-line input with the email-address keyboard variation.
        accountEd.setSingleLine(true)
        accountEd.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

        accountEd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {

                if (accountEd.text.toString().isBlank()) {

                    binding.edAccount.showError(
                        getString(R.string.register_error_message_email_cannot_be_empty)
                    )

                } else if (RegexUtils.isEmail(accountEd.text.toString().trim())) {

                    binding.sendMsgBtn.isEnabled = true
                    binding.edAccount.clearError()

                } else {

                    binding.edAccount.showError(
                        getString(R.string.login_alarm_email_format_error)
                    )

                    binding.sendMsgBtn.isEnabled = false
                }

                if (RegexUtils.isEmail(s.toString().trim())) {

                    binding.sendMsgBtn.isEnabled = true
                    binding.btnSave.isEnabled = isSubmitEnabled()

                } else {

                    binding.sendMsgBtn.isEnabled = false
                    binding.btnSave.isEnabled = false
                }
            }
        })

        val countryEditText = binding.ilForgetCountry.editTextView

        countryEditText.setText(countryName)

        countryEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // A blank region disables both buttons even when the email is valid.
            override fun afterTextChanged(s: Editable?) {

                if (s != null) {

                    binding.sendMsgBtn.isEnabled =
                        !s.isBlank() && RegexUtils.isEmail(accountEd.text.toString().trim())

                    binding.btnSave.isEnabled =
                        !s.isBlank() && isSubmitEnabled()
                }
            }
        })

        // The region field is not typed into; it only opens the region picker.
        countryEditText.setOnKeyListener(null)
        countryEditText.inputType = InputType.TYPE_NULL

        // The field and its right-hand icon both open the same picker; the result returns through
        // regionLauncher.
        countryEditText.setOnClickListener {

            regionLauncher.launch(
                Intent(this, ChooseRegionActivity::class.java)
            )
        }

        binding.ilForgetCountry.setIconClickListener {

            regionLauncher.launch(
                Intent(this, ChooseRegionActivity::class.java)
            )
        }

        // Number-only input; isSubmitEnabled needs exactly six characters.
        verifyCode.inputType = InputType.TYPE_CLASS_NUMBER

        verifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.btnSave.isEnabled = isSubmitEnabled()
            }
        })

        newPwdEd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Checks run in order, and only the first failing rule's message is shown. Example:
            // "abc12345" has 8 characters and passes the length rule, but contains only lowercase
            // letters and digits, so it fails the combination rule.
            override fun afterTextChanged(s: Editable?) {

                val pwd = newPwdEd.text.toString()

                newPwdValid = false

                // With matches(), the whole text must be 8 to 15 characters of any kind; 7 or 16
                // characters fail.
                val lengthPattern = Pattern.compile("[\\s\\S]{8,15}+$")

                if (!lengthPattern.matcher(pwd).matches()) {

                    binding.edNewPassword.showError(
                        getString(R.string.person_center_pwd_too_length)
                    )

                } else {

                    // Each lookahead rejects a password drawn only from letters, from uppercase
                    // and digits, from uppercase and symbols, from lowercase and digits, from
                    // lowercase and symbols, or from digits and symbols. A password therefore
                    // needs at least three of the four groups; "Abcd1234" passes.
                    val messagePattern =
                        Pattern.compile("^(?![a-zA-Z]+\$)(?![A-Z\\d]+\$)(?![A-Z_\\W]+\$)(?![a-z\\d]+\$)(?![a-z_\\W]+\$)(?![\\d_\\W]+\$)[a-zA-Z\\d_\\W]+\$")

                    if (!messagePattern.matcher(pwd).matches()) {

                        binding.edNewPassword.showError(
                            getString(R.string.person_center_error_message_password_combination_not_enough)
                        )

                    } else {

                        // Only the listed symbols are allowed, so a space or '#' fails here even
                        // after the earlier rules pass.
                        val messagePattern2 =
                            Pattern.compile("[a-zA-Z\\d!@\$%^&*()_\\-=+|\\[{}\\]/?.>,';:]+\$")

                        if (!messagePattern2.matcher(pwd).matches()) {

                            binding.edNewPassword.showError(
                                getString(R.string.person_center_pwd_format_error)
                            )

                        } else if (pwd.contentEquals(accountEd.text.toString())) {

                            binding.edNewPassword.showError(
                                getString(R.string.person_center_pwd_cannot_same_username)
                            )

                        } else {

                            newPwdValid = true
                            binding.edNewPassword.clearError()
                        }
                    }
                }

                // Re-checks the confirmation because its match rule depends on this field. It must
                // run before the save state is computed, since isSubmitEnabled reads
                // confirmPwdValid.
                validateConfirmPassword()

                binding.btnSave.isEnabled = isSubmitEnabled()
            }
        })

        confirmPwdEd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {

                validateConfirmPassword()

                binding.btnSave.isEnabled = isSubmitEnabled()
            }
        })
    }

    /**
     * Applies the same rule chain as the new-password watcher, adds a final equality check against
     * the new password, and shows errors on the confirmation field.
     */
    private fun validateConfirmPassword() {

        val confirmPwd = confirmPwdEd.text.toString()

        confirmPwdValid = false

        val lengthPattern =
            Pattern.compile("[\\s\\S]{8,15}+$")

        if (!lengthPattern.matcher(confirmPwd).matches()) {

            binding.edConfirmPassword.showError(
                getString(R.string.person_center_pwd_too_length)
            )

        } else {

            val messagePattern =
                Pattern.compile("^(?![a-zA-Z]+\$)(?![A-Z\\d]+\$)(?![A-Z_\\W]+\$)(?![a-z\\d]+\$)(?![a-z_\\W]+\$)(?![\\d_\\W]+\$)[a-zA-Z\\d_\\W]+\$")

            if (!messagePattern.matcher(confirmPwd).matches()) {

                binding.edConfirmPassword.showError(
                    getString(R.string.person_center_error_message_password_combination_not_enough)
                )

            } else {

                val messagePattern2 =
                    Pattern.compile("[a-zA-Z\\d!@\$%^&*()_\\-=+|\\[{}\\]/?.>,';:]+\$")

                if (!messagePattern2.matcher(confirmPwd).matches()) {

                    binding.edConfirmPassword.showError(
                        getString(R.string.person_center_pwd_format_error)
                    )

                } else if (confirmPwd.contentEquals(accountEd.text.toString())) {

                    binding.edConfirmPassword.showError(
                        getString(R.string.person_center_pwd_cannot_same_username)
                    )

                } else if (confirmPwd != newPwdEd.text.toString()) {

                    binding.edConfirmPassword.showError(
                        getString(R.string.person_center_pwd_entered_twice)
                    )

                } else {

                    confirmPwdValid = true
                    binding.edConfirmPassword.clearError()
                }
            }
        }
    }

    private fun isSubmitEnabled(): Boolean {

        return RegexUtils.isEmail(
            accountEd.text.toString().trim()
        ) &&
                verifyCode.text.length == 6 &&
                newPwdValid &&
                confirmPwdValid &&
                !binding.ilForgetCountry.inputText.isBlank()
    }

    /**
     * Removes the send button's pending tick so it is not run after the activity is gone.
     */
    override fun onDestroy() {

        super.onDestroy()

        val button = binding.sendMsgBtn

        button.handler.removeCallbacks(button.tickRunnable)
    }

    override fun initView() {}

    override fun createBinding(inflater: LayoutInflater): ActivityForgetPasswordBinding {
        return ActivityForgetPasswordBinding.inflate(inflater)
    }
}

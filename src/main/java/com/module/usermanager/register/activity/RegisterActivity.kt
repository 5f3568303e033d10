package com.module.usermanager.register.activity

import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.camera2.interop.MultiCallbackDispatcher
import app.fenvatec.delete.ClickHandler as SendCodeClickHandler
import app.jalveza.DispatchClickListener
import app.legal.TermsPrivacySpan
import app.wdr.ViewClickDispatcher
import app.wifisetting.FragmentClickListener
import com.blankj.utilcode.util.RegexUtils
import com.module.usermanager.R
import com.module.usermanager.databinding.ActivityRegisterBinding
import com.obrora.uikit.base.UIBaseViewBindingActivity
import usermanager.register.RegionFocusListener
import java.util.regex.Pattern

/**
 * Sign-up: email, region, emailed code and password. The region picker and sign-up results go
 * back to the caller (PasswordLoginFragment) with result code 101, email and region.
 */
class RegisterActivity : UIBaseViewBindingActivity<ActivityRegisterBinding>() {

    lateinit var emailInput: EditText
    lateinit var chooseRegionInput: EditText
    lateinit var enterCodeInput: EditText
    lateinit var passwordInput: EditText
    private lateinit var confirmPasswordInput: EditText

    /** terminal_uuid of the new account, kept from the reply until the sign-up completes. */
    var tempText1 = ""

    /** Lowercase ISO2 code of the chosen region, for example "us". */
    var tempText2 = ""

    /** Seconds left before another code may be requested. */
    var remainingCountTime = 0
    var isCountingDown = false

    /** Region picker; MultiCallbackDispatcher(10) takes its result (code 100 with "countryName"). */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            MultiCallbackDispatcher(10, this).onActivityResult(it)
        }

    override fun createBinding(inflater: LayoutInflater): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(inflater)
    }

    override fun initView() {
        binding.appBar.tvTitle.setText(R.string.login_sign_up)
        binding.appBar.ivStart.setOnClickListener(DispatchClickListener(10, this))

        emailInput = binding.registerEmailAddressEt.editTextView
        chooseRegionInput = binding.registerChooseRegionEt.editTextView
        enterCodeInput = binding.registerEnterCodeEt.editTextView
        passwordInput = binding.registerPasswordEt.passwordView
        confirmPasswordInput = binding.registerConfirmPasswordEt.passwordView

        emailInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // The region is not typed; a tap, focus or the arrow opens the picker.
        chooseRegionInput.setOnKeyListener(null)
        chooseRegionInput.inputType = InputType.TYPE_NULL
        chooseRegionInput.onFocusChangeListener = RegionFocusListener(this)
        chooseRegionInput.setOnClickListener { RegionFocusListener(this).onFocusChange(it, true) }
        binding.registerChooseRegionEt.setIconClickListener {
            activityResultLauncher.launch(Intent(this, ChooseRegionActivity::class.java))
        }
        enterCodeInput.inputType = InputType.TYPE_CLASS_NUMBER

        binding.registerGetVerificationCodeCb.setOnClickListener(SendCodeClickHandler(16, this))
        binding.registerPasswordRulesTv.setOnClickListener {
            val rules = binding.registerPasswordRulesContentTv
            rules.visibility = if (rules.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.registerPrivacyContentTv.text = SpannableString(getString(R.string.account_agree_privacy)).apply {
            setSpan(TermsPrivacySpan(this@RegisterActivity), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.registerPrivacyContentTv.movementMethod = LinkMovementMethod.getInstance()
        binding.registerAgreePrivacyCb.setOnClickListener(ViewClickDispatcher(5, this))

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A code can be asked for once the email and region are filled in.
                binding.registerGetVerificationCodeCb.isEnabled =
                    RegexUtils.isEmail(emailInput.text.toString().trim()) && tempText2.isNotEmpty()
                binding.registerSignUpTv.isEnabled = isInputValid()
            }
        }
        listOf(emailInput, chooseRegionInput, enterCodeInput, passwordInput, confirmPasswordInput)
            .forEach { it.addTextChangedListener(watcher) }

        binding.registerSignUpTv.setOnClickListener(FragmentClickListener(9, this))
    }

    override fun initData() {
    }

    /**
     * Valid email and region, a 6-digit code, a password that follows the password rules (8 to 15
     * characters, three of four character classes, allowed symbols only, not the email) and equals
     * the confirmation, and the privacy box checked.
     */
    fun isInputValid(): Boolean {
        val email = emailInput.text.toString().trim()
        val password = passwordInput.text.toString()
        return RegexUtils.isEmail(email) && tempText2.isNotEmpty() &&
                enterCodeInput.text.length == 6 &&
                Pattern.matches("[\\s\\S]{8,15}+$", password) &&
                Pattern.matches("^(?![a-zA-Z]+\$)(?![A-Z\\d]+\$)(?![A-Z_\\W]+\$)(?![a-z\\d]+\$)(?![a-z_\\W]+\$)(?![\\d_\\W]+\$)[a-zA-Z\\d_\\W]+\$", password) &&
                Pattern.matches("[a-zA-Z\\d!@\$%^&*()_\\-=+|\\[{}\\]/?.>,';:]+\$", password) &&
                password != email &&
                password == confirmPasswordInput.text.toString() &&
                binding.registerAgreePrivacyCb.isChecked
    }
}

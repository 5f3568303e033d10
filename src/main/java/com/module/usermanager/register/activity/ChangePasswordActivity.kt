/*
 * A change-password screen whose three password fields are validated as the user types, with the
 * save button enabled only when the current password is not blank and both the new and confirm
 * passwords pass every rule. Each text watcher reruns the relevant validators, which write the
 * newPwdValid and confirmPwdValid flags and show or clear the field's error, and isSubmitEnabled
 * then combines those flags. The view binding is built by hand in createBinding, and initView
 * reads binding, so it depends on that having run first.
 */
package com.module.usermanager.register.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.jalveza.DispatchClickListener
import app.config.ConfigStore
import app.fenvatec.listeners2.DispatchingClickListener
import com.blankj.utilcode.util.StringUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.button.MaterialButton
import com.module.usermanager.R
import com.module.usermanager.databinding.ActivityChangePasswordBinding
import com.module.usermanager.databinding.LayoutAppbarBinding
import com.obrora.uikit.base.UIBaseViewBindingActivity
import com.obrora.uikit.edittext.CustomEditLayout
import com.obrora.uikit.textview.UnderlineTextView
import java.util.regex.Pattern

@Route(path = "/user/change_password")
class ChangePasswordActivity : UIBaseViewBindingActivity<ActivityChangePasswordBinding>() {

    /**
     * These are the inner EditTexts of the three CustomEditLayouts, assigned in initView; reading
     * them before then throws UninitializedPropertyAccessException.
     */
    lateinit var currentPwdEdit: EditText
    lateinit var newPwdEdit: EditText
    lateinit var confirmPwdEdit: EditText

    /**
     * Set only by validateNewPwd and validateConfirmPwd and read by isSubmitEnabled; both start
     * false, so saving stays disabled until both fields pass.
     */
    private var newPwdValid: Boolean = false
    private var confirmPwdValid: Boolean = false

    override fun initView() {
        binding.appBar.tvTitle.setText(R.string.login_change_password)
        binding.appBar.ivStart.setOnClickListener(DispatchClickListener(9, this))
        binding.btnSave.setOnClickListener(DispatchingClickListener(20, this))

        // Each CustomEditLayout holds its own child with id et_password_input, so the lookup is
        // scoped to that layout to reach the right field.
        currentPwdEdit = binding.edCurrPassword.findViewById(R.id.et_password_input)
        newPwdEdit = binding.edNewPassword.findViewById(R.id.et_password_input)
        confirmPwdEdit = binding.edConfirmPassword.findViewById(R.id.et_password_input)

        // Each tap switches the password rules text between visible and gone.
        binding.personCenterPasswordRulesTv.setOnClickListener {
            val rules = binding.personCenterPasswordRulesContentTv
            rules.visibility = if (rules.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        currentPwdEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // isSpace treats null, empty and whitespace-only text as empty, so the tip also
                // shows for a password made only of spaces.
                val isEmpty = StringUtils.isSpace(p0.toString())
                if (isEmpty) {
                    binding.currPasswordTipText.visibility = View.VISIBLE
                } else {
                    binding.currPasswordTipText.visibility = View.GONE
                }
                binding.btnSave.isEnabled = isSubmitEnabled()
            }
        })

        newPwdEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // Both validators run because the confirm check compares against the new password,
                // so editing only the new field must still re-evaluate the match.
                validateNewPwd(this@ChangePasswordActivity)
                validateConfirmPwd(this@ChangePasswordActivity)
                binding.btnSave.isEnabled = isSubmitEnabled()
            }
        })

        confirmPwdEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // This is the same pair as for the new field, so the match is checked whichever
                // field changed last.
                validateNewPwd(this@ChangePasswordActivity)
                validateConfirmPwd(this@ChangePasswordActivity)
                binding.btnSave.isEnabled = isSubmitEnabled()
            }
        })
    }

    /**
     * Runs the same rule chain as validateNewPwd on the confirm field and stops at the first
     * failure, so only that rule's message shows. It finally requires the text to equal the new
     * password, and confirmPwdValid becomes true only at that last step.
     */
    private fun validateConfirmPwd(activity: ChangePasswordActivity) {
        val password: String = activity.confirmPwdEdit.text.toString()
        // The flag is reset first so that a previously valid value cannot stay valid after an edit
        // breaks a rule.
        activity.confirmPwdValid = false
        // matches() must cover the whole string, so this accepts 8 to 15 characters of any kind:
        // "Abcd1234" (8) passes, while "Abc1234" (7) and any 16-character value fail.
        val rulePwdLength: Pattern = Pattern.compile("[\\s\\S]{8,15}+$")
        val matcher = rulePwdLength.matcher(password)
        if (!matcher.matches()) {
            binding.edConfirmPassword.showError(getString(R.string.person_center_pwd_too_length))
            return
        }
        val currUsername = ConfigStore.ConfigHolder.getAccountConfig().getLatestEmail()
        // Each lookahead rejects a password drawn from only two of four groups (uppercase,
        // lowercase, digit, underscore or non-word character), so at least three groups are
        // needed: "abcDEF12" passes and "abcdef12" fails.
        val rule3: Pattern = Pattern.compile("^(?![a-zA-Z]+$)(?![A-Z\\d]+$)(?![A-Z_\\W]+$)(?![a-z\\d]+$)(?![a-z_\\W]+$)(?![\\d_\\W]+$)[a-zA-Z\\d_\\W]+$")
        val matcher3 = rule3.matcher(password)
        if (!matcher3.matches()) {
            binding.edConfirmPassword.showError(activity.getString(R.string.person_center_error_message_password_combination_not_enough))
            return
        }
        // Only ASCII letters, digits and the listed symbols are allowed, so a space, '#', '~', '<'
        // or a non-ASCII letter fails here even after the group check passes, as "Abc#1234" does.
        val rulePwdFormat: Pattern = Pattern.compile("[a-zA-Z\\d!@$%^&*()_\\-=+|\\[{}\\]/?.>,';:]+$")
        val matcher1 = rulePwdFormat.matcher(password)
        if (!matcher1.matches()) {
            binding.edConfirmPassword.showError(getString(R.string.person_center_pwd_format_error))
            return
        }
        // An exact, case-sensitive comparison with the account's latest email.
        if (password.contentEquals(currUsername)) {
            binding.edConfirmPassword.showError(getString(R.string.person_center_pwd_cannot_same_username))
            return
        }
        // This is reached only when the confirm text passes every rule on its own, and it must
        // then equal the new password to be valid.
        if (activity.newPwdEdit.text.toString() == password) {
            activity.confirmPwdValid = true
            binding.edConfirmPassword.clearError()
        } else {
            binding.edConfirmPassword.showError(getString(R.string.person_center_pwd_entered_twice))
        }
    }

    /**
     * Uses the same chain as for the confirm field but without the equality check, and newPwdValid
     * is set true only if all four rules pass.
     */
    private fun validateNewPwd(activity: ChangePasswordActivity) {
        val password: String = activity.newPwdEdit.text.toString()
        activity.newPwdValid = false
        val rulePwdLength: Pattern = Pattern.compile("[\\s\\S]{8,15}+$")
        val matcher = rulePwdLength.matcher(password)
        if (!matcher.matches()) {
            binding.edNewPassword.showError(getString(R.string.person_center_pwd_too_length))
            return
        }
        val currUsername = ConfigStore.ConfigHolder.getAccountConfig().getLatestEmail()
        val rule3: Pattern = Pattern.compile("^(?![a-zA-Z]+$)(?![A-Z\\d]+$)(?![A-Z_\\W]+$)(?![a-z\\d]+$)(?![a-z_\\W]+$)(?![\\d_\\W]+$)[a-zA-Z\\d_\\W]+$")
        val matcher3 = rule3.matcher(password)
        if (!matcher3.matches()) {
            binding.edNewPassword.showError(activity.getString(R.string.person_center_error_message_password_combination_not_enough))
            return
        }
        val rulePwdFormat: Pattern = Pattern.compile("[a-zA-Z\\d!@$%^&*()_\\-=+|\\[{}\\]/?.>,';:]+$")
        val matcher1 = rulePwdFormat.matcher(password)
        if (!matcher1.matches()) {
            binding.edNewPassword.showError(getString(R.string.person_center_pwd_format_error))
            return
        }
        if (password.contentEquals(currUsername)) {
            binding.edNewPassword.showError(getString(R.string.person_center_pwd_cannot_same_username))
            return
        }
        activity.newPwdValid = true
        binding.edNewPassword.clearError()
    }

    /**
     * The current password only has to be non-blank; whether it is correct is not checked here.
     */
    private fun isSubmitEnabled(): Boolean {
        return !StringUtils.isSpace(currentPwdEdit.text.toString()) && newPwdValid && confirmPwdValid
    }

    override fun initData() {
    }

    override fun createBinding(inflater: LayoutInflater): ActivityChangePasswordBinding {
        // The layout is inflated without a parent, and its root must be the ConstraintLayout the
        // binding wraps, or the cast below throws ClassCastException.
        val view = inflater.inflate(R.layout.activity_change_password, null, false)
        // id always holds the view being looked up, so when any lookup fails, control falls
        // through the nested checks to the exception carrying that view's resource name.
        var id = R.id.app_bar
        val appBarView = ViewBindings.findChildViewById<View>(view, id)
        if (appBarView != null) {
            val appBar = LayoutAppbarBinding.bind(appBarView)
            id = R.id.btn_save
            val btnSave = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (btnSave != null) {
                id = R.id.confirm_pwd_text
                // confirm_pwd_text, current_password_text and new_password_text are only checked
                // to exist and are not passed into the binding.
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.curr_password_tip_text
                    val currPasswordTipText = ViewBindings.findChildViewById<TextView>(view, id)
                    if (currPasswordTipText != null) {
                        id = R.id.current_password_text
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.ed_confirm_password
                            val edConfirmPassword = ViewBindings.findChildViewById<CustomEditLayout>(view, id)
                            if (edConfirmPassword != null) {
                                id = R.id.ed_curr_password
                                val edCurrPassword = ViewBindings.findChildViewById<CustomEditLayout>(view, id)
                                if (edCurrPassword != null) {
                                    id = R.id.ed_new_password
                                    val edNewPassword = ViewBindings.findChildViewById<CustomEditLayout>(view, id)
                                    if (edNewPassword != null) {
                                        id = R.id.new_password_text
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            id = R.id.person_center_password_rules_content_tv
                                            val rulesContentTv = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (rulesContentTv != null) {
                                                id = R.id.person_center_password_rules_tv
                                                val rulesTv = ViewBindings.findChildViewById<UnderlineTextView>(view, id)
                                                if (rulesTv != null) {
                                                    return ActivityChangePasswordBinding(
                                                        view as ConstraintLayout,
                                                        appBar, btnSave, currPasswordTipText, edConfirmPassword,
                                                        edCurrPassword, edNewPassword, rulesContentTv, rulesTv
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if ed_new_password is absent, id still equals R.id.ed_new_password here,
        // and the message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        private const val DEFAULT_VALUE = 0x0
    }
}

/*
 * Collects and checks a new login password for a wired device being added, then asks the shared
 * AddDeviceViewModel to reset it. createBinding builds the binding by hand. initView observes the
 * view model's navigateEvent, sets up the app bar and attaches a watcher to each of the two
 * password fields. Every edit in either field reruns both validators, which store their results in
 * newPasswordValid and confirmPasswordValid and show or clear each field's error. The next button
 * is enabled only while both flags are true, and clicking it passes the new password and two
 * navigation actions to resetWiredDevicePassword.
 */
package com.module.device.add.wired.setup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.module.device.databinding.FragmentSetLoginPasswordBinding
import com.module.device.databinding.LayoutAddDeviceAppbarBinding
import com.obrora.uikit.edittext.CustomEditLayout
import com.obrora.uikit.textview.UnderlineTextView
import app.config.AccountConfiguration
import app.config.ConfigStore
import java.util.regex.Pattern

/**
 * @description 添加有线设备->设置登录密码步骤页
 *
 * */
class SetLoginPasswordFragment : BaseViewBindingFragment<ViewBinding>() {

	override fun createBinding(inflater: LayoutInflater): ViewBinding {
		// Each required child is looked up in turn, and id keeps the last id tried, so the
		// exception names the first one missing; four of the text views are only checked, not
		// stored.
		val view = inflater.inflate(R.layout.fragment_set_login_password, null, false)
		var id = R.id.btn_next
		val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
		if (button != null) {
			id = R.id.ed_confirm_password
			val confirmPasswordLayout = ViewBindings.findChildViewById<CustomEditLayout>(view, id)
			if (confirmPasswordLayout != null) {
				id = R.id.ed_new_password
				val newPasswordLayout = ViewBindings.findChildViewById<CustomEditLayout>(view, id)
				if (newPasswordLayout != null) {
					id = R.id.title_bar
					val titleBar = ViewBindings.findChildViewById<View>(view, id)
					if (titleBar != null) {
						val appBar = LayoutAddDeviceAppbarBinding.bind(titleBar)
						id = R.id.tv_confirm_password
						if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
							id = R.id.tv_new_password
							if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
								id = R.id.tv_password_rules
								val passwordRules = ViewBindings.findChildViewById<UnderlineTextView>(view, id)
								if (passwordRules != null) {
									id = R.id.tv_password_rules_content
									val passwordRulesContent = ViewBindings.findChildViewById<TextView>(view, id)
									if (passwordRulesContent != null) {
										id = R.id.tv_set_password
										if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
											id = R.id.tv_user_name
											if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
												id = R.id.tv_user_name_content
												if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
													return FragmentSetLoginPasswordBinding(view as ConstraintLayout,
														button, confirmPasswordLayout, newPasswordLayout, appBar,
														passwordRules, passwordRulesContent)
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
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}
	val viewModel by activityViewModels<AddDeviceViewModel>()
	/**
	 * These flags are set only by the validators below; both start false, so the button stays
	 * disabled until both fields pass.
	 */
	private var newPasswordValid = false
	private var confirmPasswordValid = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The handler passed here is empty, so this screen adds no back action of its own.
		registerOnBackPressed {  }
	}
	override fun initView() {
		// Observing with the view lifecycle stops navigation events from reaching this fragment
		// once its view is destroyed.
		viewModel.navigateEvent.observe(viewLifecycleOwner) { navigateWithAnim(it) }
		(binding as FragmentSetLoginPasswordBinding).appBar.let { appBar->
			appBar.ivStart.visibility = View.GONE
			appBar.tvEnd.setOnClickListener {
				navigateUp2()
			}
			appBar.tvEnd.visibility = View.VISIBLE
		}

		(binding as FragmentSetLoginPasswordBinding).linkText.setOnClickListener { }

		(binding as FragmentSetLoginPasswordBinding).confirmInput.passwordView.addTextChangedListener(object:TextWatcher{
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}

			// Both validators run on each edit because the new-password check compares against the
			// confirm field, so typing in the confirm field can make the new field valid.
			override fun afterTextChanged(s: Editable?) {
				validateConfirmPassword(this@SetLoginPasswordFragment)
				validateNewPassword(this@SetLoginPasswordFragment)
				(binding as FragmentSetLoginPasswordBinding).button.isEnabled = confirmPasswordValid && newPasswordValid
			}

		})
		(binding as FragmentSetLoginPasswordBinding).passwordInput.passwordView.addTextChangedListener(object:TextWatcher{
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {  }

			// This is the same sequence as the confirm field's watcher, so both flags are current
			// whichever field changed.
			override fun afterTextChanged(s: Editable?) {
				validateConfirmPassword(this@SetLoginPasswordFragment)
				validateNewPassword(this@SetLoginPasswordFragment)
				(binding as FragmentSetLoginPasswordBinding).button.isEnabled = confirmPasswordValid && newPasswordValid
			}

		})

		(binding as FragmentSetLoginPasswordBinding).button.setOnClickListener {
			// Only the new-password text is sent; the confirm field equals it, because the button
			// is enabled only after validateNewPassword has checked the match.
			viewModel.resetWiredDevicePassword((binding as FragmentSetLoginPasswordBinding).passwordInput.inputText,
				R.id.action_setLoginPassworFragment_to_resetWiredDeviceFragment,
				R.id.action_setLoginPassworFragment_to_searchingWiredDeviceFragment)
		}
	}

	/**
	 * The validators take the fragment as a parameter and write its private flags and read its
	 * binding directly.
	 */
	companion object {
		// 校验密码规则，并检查与另一输入框的内容是否一致
		private fun validateNewPassword(fragment: SetLoginPasswordFragment) {
			val username: String
			var format: String
			val inputPassword: String = (fragment.binding as FragmentSetLoginPasswordBinding).passwordInput.inputText
			// The flag is cleared first, so any early return below leaves the field marked
			// invalid.
			fragment.newPasswordValid = false
			// The whole input must be 8 to 15 characters of any kind; for example, a 7-character
			// entry stops here with the length error.
			var pt = Pattern.compile("[\\s\\S]{8,15}+$")
			var mt = pt.matcher(inputPassword)
			if (!mt.matches()) {
				format = fragment.getString(R.string.person_center_pwd_too_length)
				(fragment.binding as FragmentSetLoginPasswordBinding).passwordInput.showError(format)
				return
			}
			username = ConfigStore.ConfigHolder.accountConfig.getUserName()
			// Each lookahead rejects a password drawn from no more than two of four groups (upper
			// case, lower case, digits, underscore or other non-word characters), so at least
			// three groups are needed: Abcdefg1 passes and abcdefg1 fails.
			pt = Pattern.compile("^(?![a-zA-Z]+$)(?![A-Z\\d]+$)(?![A-Z_\\W]+$)(?![a-z\\d]+$)(?![a-z_\\W]+$)(?![\\d_\\W]+$)[a-zA-Z\\d_\\W]+$")
			mt = pt.matcher(inputPassword)
			if (!mt.matches()) {
				format = fragment.getString(R.string.person_center_error_message_password_combination_not_enough)
				(fragment.binding as FragmentSetLoginPasswordBinding).passwordInput.showError(format)
				return
			}
			// Every character must be a letter, a digit or one of the listed symbols; anything
			// else, such as a space, fails with the format error.
			pt = Pattern.compile("[a-zA-Z\\d!@$%^&*()_\\-=+|\\[{}\\]/?.>,';:]+$")
			mt = pt.matcher(inputPassword)
			if (!mt.matches()) {
				format = fragment.getString(R.string.person_center_pwd_format_error)
				(fragment.binding as FragmentSetLoginPasswordBinding).passwordInput.showError(format)
				return
			}
			// The user name compared here is the value from getLatestEmail(), read through the
			// extensions at the end of this file.
			if (inputPassword.contentEquals(username)) {
				format = fragment.getString(R.string.person_center_pwd_cannot_same_username)
				(fragment.binding as FragmentSetLoginPasswordBinding).passwordInput.showError(format)
				return
			}
			// Only this validator checks that the two fields match, and it reports a mismatch on
			// the new-password field.
			if (inputPassword != (fragment.binding as FragmentSetLoginPasswordBinding).confirmInput.inputText) {
				format = fragment.getString(R.string.person_center_pwd_entered_twice)
				(fragment.binding as FragmentSetLoginPasswordBinding).passwordInput.showError(format)
				return
			}
			fragment.newPasswordValid = true
			(fragment.binding as FragmentSetLoginPasswordBinding).passwordInput.clearError()
		}

		// 校验密码规则
		private fun validateConfirmPassword(fragment: SetLoginPasswordFragment) {
			val username: String
			var format: String
			val inputPassword: String = (fragment.binding as FragmentSetLoginPasswordBinding).confirmInput.inputText
			// The steps are the same as in validateNewPassword except for the match check, and
			// errors are shown on the confirm field.
			fragment.confirmPasswordValid = false
			var pt = Pattern.compile("[\\s\\S]{8,15}+$")
			var mt = pt.matcher(inputPassword)
			if (!mt.matches()) {
				format = fragment.getString(R.string.person_center_pwd_too_length)
				(fragment.binding as FragmentSetLoginPasswordBinding).confirmInput.showError(format)
				return
			}
			username = ConfigStore.ConfigHolder.accountConfig.getUserName()
			pt = Pattern.compile("^(?![a-zA-Z]+$)(?![A-Z\\d]+$)(?![A-Z_\\W]+$)(?![a-z\\d]+$)(?![a-z_\\W]+$)(?![\\d_\\W]+$)[a-zA-Z\\d_\\W]+$")
			mt = pt.matcher(inputPassword)
			if (!mt.matches()) {
				format = fragment.getString(R.string.person_center_error_message_password_combination_not_enough)
				(fragment.binding as FragmentSetLoginPasswordBinding).confirmInput.showError(format)
				return
			}
			pt = Pattern.compile("[a-zA-Z\\d!@$%^&*()_\\-=+|\\[{}\\]/?.>,';:]+$")
			mt = pt.matcher(inputPassword)
			if (!mt.matches()) {
				format = fragment.getString(R.string.person_center_pwd_format_error)
				(fragment.binding as FragmentSetLoginPasswordBinding).confirmInput.showError(format)
				return
			}
			if (inputPassword.contentEquals(username)) {
				format = fragment.getString(R.string.person_center_pwd_cannot_same_username)
				(fragment.binding as FragmentSetLoginPasswordBinding).confirmInput.showError(format)
				return
			}
			fragment.confirmPasswordValid = true
			(fragment.binding as FragmentSetLoginPasswordBinding).confirmInput.clearError()
		}
	}
}

/** The account configuration, as this screen reads it from ConfigHolder. */
private val ConfigStore.ConfigHolder.accountConfig: AccountConfiguration get() = getAccountConfig()

/** The signed-in account's user name: the e-mail it logged in with. */
private fun AccountConfiguration.getUserName(): String = getLatestEmail()

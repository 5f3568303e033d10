/*
 * Shows the screen where the user types an account to invite to shared devices, and offers the
 * accounts invited before. createBinding inflates the layout and checks each required child view
 * in turn. initView reads the saved invite list from the signed-in user's configuration and hands
 * it to the input field. It also registers ListSaver so edits to that list are written back, and
 * gives the same list to the send button's listener. SendInviteCallback follows one send request:
 * it locks the button while the request runs, then unlocks it with an error toast or a success
 * dialog, recording the new account on success.
 */
package com.module.device.shared.ui

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.module.base.BaseViewBindingFragment
import com.module.data.error.RequestFailedException
import com.module.device.R
import com.module.device.databinding.FragmentInviteAccountBinding
import com.module.device.databinding.LayoutTitleBarBinding
import com.module.device.shared.ShareDevicesViewModel
import com.obrora.uikit.edittext.CustomEditLayout
import app.doorbell.handlers.ClickActionListener
import app.config.ConfigStore
import app.config.UserConfiguration
import app.device.callbacks.DialogClickListener
import dialog.AlertDialogBuilder
import app.doorbell.handlers.MultiViewClickListener
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class InviteAccountFragment : BaseViewBindingFragment<FragmentInviteAccountBinding>() {

	companion object {
		@JvmField
		val DEFAULT_VALUE = 0
	}

	val viewModel by activityViewModels<ShareDevicesViewModel>()

	override fun createBinding(inflater: LayoutInflater): FragmentInviteAccountBinding {
		val view = inflater.inflate(R.layout.fragment_invite_account, null, false)
		// Tracks the id of the view being looked up, so a missing one can be reported
		var id = R.id.btn_send
		// Each lookup reassigns id first, so whichever lookup comes back null leaves its id behind
		// for the error message.
		val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
		if (button != null) {
			id = R.id.ce_invite_account
			val inputLayout = ViewBindings.findChildViewById<CustomEditLayout>(view, id)
			if (inputLayout != null) {
				id = R.id.title_bar
				val titleBarView = ViewBindings.findChildViewById<View>(view, id)
				if (titleBarView != null) {
					val titleBar = LayoutTitleBarBinding.bind(titleBarView)
					id = R.id.tv_share_devices_email
					if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
						id = R.id.tv_share_devices_invite_account
						if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
							// The two text views are only checked for presence; the binding keeps
							// just the root, button, input layout and bound title bar.
							return FragmentInviteAccountBinding(view as RelativeLayout, button, inputLayout, titleBar)
						}
					}
				}
			}
		}
		// id still holds the first view found missing, so the message names that exact resource.
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun initView() {
		binding!!.titleBar.startIcon.setOnClickListener(MultiViewClickListener(13, this))
		binding!!.titleBar.titleText.setText(R.string.share_devices_invite_account_title)
		binding.inputLayout.editTextView.inputType = InputType.TYPE_CLASS_TEXT
		val feedbackEmail = ConfigStore.getFeedbackEmail()
		// Previously invited accounts, stored as a JSON list in the preferences file
		val invitedUsers: MutableList<String>?
		if (feedbackEmail != null) {
			var users: MutableList<String> = ArrayList()
			val fileName = feedbackEmail.fileName
			val context = feedbackEmail.context
			// With a configuration but no context, users stays an empty list rather than null, so
			// the input still gets a list and later sends can still be recorded.
			if (context != null) {
				val sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
				val json = sharedPreferences.getString("invited_users", "")
				val type = object : TypeToken<MutableList<String?>?>() {}.type
				// Gson returns null for the empty default, so a user who never invited anyone
				// falls through to the empty ArrayList.
				val storedUsers: MutableList<String>? = Gson().fromJson(json, type)
				if (storedUsers != null) {
					users = storedUsers
				}
			}
			invitedUsers = users
		} else {
			// Null means there is no signed-in configuration, so no list is shown below and the
			// send callback has nothing to update or save.
			invitedUsers = null
		}
		invitedUsers?.let { binding!!.inputLayout.setList(it) }
		// ListSaver is a single stateless object, so registering it again on a later initView adds
		// no state.
		binding!!.inputLayout.setDataChangedListener(ListSaver)
		// The listener receives the same list object that the input layout displays.
		binding!!.button.setOnClickListener(DialogClickListener(0, this, invitedUsers))
	}

	class SendInviteCallback(
		private val fragment: InviteAccountFragment,
		private val email: String,
		private val list: MutableList<String>?
	) : Observer<String> {

		/**
		 * The button stays disabled while the request runs, blocking repeat sends; both onError
		 * and onComplete() enable it again.
		 */
		override fun onSubscribe(d: Disposable) {
			fragment.showLoading(false)
			fragment.binding!!.button.isEnabled = false
		}

		override fun onNext(t: String) {}

		override fun onError(e: Throwable) {
			fragment.dismissLoading()
			fragment.binding!!.button.isEnabled = true
			val exception = e as RequestFailedException
			// Known server codes each map to their own message; any other code, including a new
			// one, shows the generic request-failed toast.
			when (exception.code) {
				"e_email_no_exist" -> ToastUtils.showShort(R.string.share_devices_toast_email_no_exist)
				"e_did_no_exist" -> ToastUtils.showShort(R.string.share_devices_toast_error_did_not_exist)
				"e_dev_not_belong_to_you" -> ToastUtils.showShort(R.string.share_devices_toast_error_dev_not_belong_to_you)
				"e_parm_did" -> ToastUtils.showShort(R.string.share_devices_toast_error_parameter_did)
				"e_parm_email" -> ToastUtils.showShort(R.string.toast_error_parameter_email)
				"e_unauth" -> ToastUtils.showShort(R.string.share_devices_toast_error_unauth)
				"e_unable_share" -> ToastUtils.showShort(R.string.share_devices_toast_unable_share)
				"e_service_unreachable" -> ToastUtils.showShort(R.string.toast_error_service_unreachable)
				else -> ToastUtils.showShort(R.string.toast_request_failed)
			}

		}

		override fun onComplete() {
			if (list != null) {
				// The contains check keeps one entry per account, so inviting the same email twice
				// leaves the list at one copy.
				if (!list.contains(email)) {
					list.add(email)
				}
				// The whole list is saved again after the add, and only when a configuration
				// exists at that moment.
				ConfigStore.getFeedbackEmail()?.setInvitedUsers(list)
			}
			// Loading is dismissed and the button is unlocked before the success dialog opens, the
			// same order as in onError.
			fragment.dismissLoading()
			fragment.binding!!.button.isEnabled = true
			AlertDialogBuilder(fragment.requireContext(), 17).apply {
				create()
				setMessage(R.string.share_devices_share_done)
				setPositiveButton(R.string.dialog_confirm_text, ClickActionListener(13, fragment))
				create()
				show()
			}
		}
	}

	/**
	 * The list is copied with toMutableList before saving, so the saved copy does not share the
	 * caller's list object; nothing is saved when no configuration exists.
	 */
	object ListSaver : (List<String>) -> Unit {
		override fun invoke(list: List<String>) {
			ConfigStore.getFeedbackEmail()?.setInvitedUsers(list.toMutableList())
		}
	}
}

/** The signed-in user's configuration, which keeps the accounts invited before. */
private fun ConfigStore.Companion.getFeedbackEmail(): UserConfiguration? = getInstance()

/** The preferences file of the user's configuration. */
private val UserConfiguration.fileName: String get() = getTableName()

private fun UserConfiguration.setInvitedUsers(list: MutableList<String>) = saveInvitedUsers(list)

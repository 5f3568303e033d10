/*
 * Runs a two-factor authentication screen that shows the account's latest email, sends a
 * verification email when the switch is tapped, and lists the account's terminals with rename on
 * long press. Network results arrive on the main thread and go to callback objects that hold the
 * view model. Before each request the view model's stateLiveData is set to Loading, and
 * AuthStatusObserver watches that state. The verification dialog is built once per fragment
 * instance and reused on later calls.
 */
package com.module.usermanager.register.ui

import account.AuthStatusObserver
import account.AuthenticationDialogListener
import sellevia.EventBus
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.authentication.TerminalListCallback
import app.authentication.TerminalRenameCallback
import app.config.ConfigStore
import app.connection.DataApiManager
import app.dialogs.CheckToggleCancelListener
import app.dialogs.MessageDialog
import app.dialogs.TextInputListener
import app.json.JsonUtils
import app.messagenotification.callbacks.ItemChildClickListener
import app.wifisetting.FragmentClickListener
import app.viewstate.ViewState
import app.ui.listener.DialogActionClickListener
import app.ui.listener.ItemRenameLongClickListener
import com.module.core.bean.SendEmailRequestBody
import com.module.core.bean.SetTerminalNameRequestBody
import com.module.usermanager.R
import com.module.usermanager.databinding.TwoFactorAuthenticationFragmentBinding
import com.module.usermanager.register.adapter.AuthenticationAdapter
import com.module.usermanager.register.model.AuthenticationViewModel
import com.module.usermanager.register.model.AuthenticationViewModel.TwoFactorCallback
import com.tencent.mars.xlog.Log
import com.obrora.uikit.base.UIBaseViewBindingFragment
import terminal.model.TerminalEntry
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class AuthenticationFragment : UIBaseViewBindingFragment<TwoFactorAuthenticationFragmentBinding>() {

    /**
     * Assigned only in showProgressDialog, which checks isInitialized first, so reading it before
     * the dialog is first shown would throw.
     */
    lateinit var progressDialog: MessageDialog
    val adapter: AuthenticationAdapter = AuthenticationAdapter()
    val logTag = "AuthenticationFragment"
    val viewModel: AuthenticationViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater): TwoFactorAuthenticationFragmentBinding {
        return TwoFactorAuthenticationFragmentBinding.inflate(inflater)
    }

    override fun initView() {
        // Tied to viewLifecycleOwner so the observer is removed with the view, and registered
        // before the Loading state is set further down.
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer(AuthStatusObserver(this)))

        with(binding) {
            appBar.tvTitle.setText(R.string.authentication_title)
            appBar.ivStart.setOnClickListener {
                navigateUp()
            }

            // The same getLatestEmail value goes into the request body built in
            // requestVerificationParam.
            authenticationEmailAddressTx.text = ConfigStore.ConfigHolder.getAccountConfig().getLatestEmail()
            // Each tap sends a fresh verification request, so repeated taps send repeated emails.
            authenticationSwitch.setOnClickListener {
                requestVerificationParam()
            }

            // Three separate strings are joined with newlines into one text for the read-more
            // dialog.
            val message = getString(R.string.authentication_msg1) + "\n" +
                    getString(R.string.authentication_msg2) + "\n" +
                    getString(R.string.authentication_msg3)
            authenticationReadMore.setOnClickListener(
                DialogActionClickListener(6, this@AuthenticationFragment, message)
            )

            authenticationRecycler.layoutManager = LinearLayoutManager(authenticationRecycler.context)
            authenticationRecycler.adapter = adapter

            // Bound to viewLifecycleOwner, so UserInfoCallback stops receiving values once the
            // view is destroyed.
            EventBus.get(String::class.java, "/usr/sub_usr_info")
                .observeSticky(viewLifecycleOwner) {
                    onChanged = UserInfoCallback(this@AuthenticationFragment)
                }
        }

        // Set through value, which LiveData accepts only on the main thread, where initView runs.
        viewModel.stateLiveData.value = ViewState.Loading
        // observeOn moves the result to the main thread before TerminalListCallback receives it.
        DataApiManager.apiManager.userService.getTerminalList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TerminalListCallback(viewModel))

        // Child views of each row that forward clicks to the adapter listeners
        adapter.addChildClickViewIds(R.id.item_icon)
        // A long press on a row's device name goes to ItemRenameLongClickListener, while a tap on
        // its icon goes to ItemChildClickListener.
        adapter.addChildLongClickViewIds(R.id.item_device_name)
        adapter.setOnItemChildClickListener(ItemChildClickListener(this, 3))
        adapter.setOnItemChildLongClickListener(ItemRenameLongClickListener(this))
    }

    /**
     * Serializes the latest email and the "/usr/two-factor" path into JSON, logs it, and sends it;
     * TwoFactorCallback gets the response on the main thread.
     */
    fun requestVerificationParam() {
        viewModel.stateLiveData.value = ViewState.Loading
        val payload = JsonUtils.toJson(
            SendEmailRequestBody(
                ConfigStore.ConfigHolder.getAccountConfig().getLatestEmail(),
                "/usr/two-factor"
            )
        )
        Log.d(viewModel.tag, "get verification param = $payload")
        DataApiManager.apiManager.userService.sendVerificationEmail(payload)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TwoFactorCallback(viewModel))
    }

    /**
     * Confirm handler for the rename dialog, bound to one terminal entry and the fragment whose
     * view model receives the result.
     */
    class DialogInputListener(private val fragment: AuthenticationFragment, private val node: TerminalEntry):TextInputListener {
        override fun onConfirm(content: String) {
            // Empty input is ignored: no Loading state is set and no request is sent.
            if (content.isNotEmpty()) {
                val viewModel = fragment.viewModel
                // The body pairs the entry's terminalNo with the typed name.
                val payload = JsonUtils.toJson(SetTerminalNameRequestBody(node.terminalNo, content))
                viewModel.stateLiveData.value = ViewState.Loading
                // The callback also receives the entry and the new name along with the view model.
                DataApiManager.apiManager.userService.setTerminalName(payload)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TerminalRenameCallback(viewModel, node, content))
            }
        }
    }

    companion object {
        /** The verification code's text before anything is typed. */
        const val initialCode = ""

        // Builds the verification dialog once, then restarts its countdown and shows it
        fun showProgressDialog(fragment: AuthenticationFragment, verifyCodeExpireTime: Float) {
            // The dialog is built only on the first call, so later calls reuse the same buttons
            // and listeners and only restart the countdown.
            if (!fragment::progressDialog.isInitialized) {
                val messageDialog = MessageDialog(fragment.requireContext())
                messageDialog.setupViews()
                messageDialog.setMessage(R.string.authentication_dialog_verification_msg)
                messageDialog.setPositiveButton(
                    R.string.dialog_confirm_text,
                    AuthenticationDialogListener(fragment)
                )
                messageDialog.setNegativeButton(
                    R.string.uikit_get_verification_code_resend,
                    FragmentClickListener(10, fragment)
                )
                // Back press can cancel the dialog but a touch outside cannot, and a cancel is
                // passed to CheckToggleCancelListener.
                messageDialog.dialog.setCancelable(true)
                messageDialog.dialog.setCanceledOnTouchOutside(false)
                messageDialog.dialog.setOnCancelListener(CheckToggleCancelListener(fragment))
                fragment.progressDialog = messageDialog
            }
            // The countdown restarts with the given expire time before the dialog is shown again.
            fragment.progressDialog.startProgress(verifyCodeExpireTime)
            fragment.progressDialog.show()
        }
    }
}

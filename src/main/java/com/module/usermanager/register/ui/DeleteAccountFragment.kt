/*
 * Runs the first step of deleting an account: it shows the stored account email and, on the delete
 * button, asks the server to send a verification email for the "/usr/unsubscribe" path. A
 * successful call stores the server's retry_after_secs and, on completion, opens a countdown
 * dialog with it. A RequestFailedException with a non-empty body opens the same dialog using the
 * wait time parsed from that body. The subscription is kept so it can be disposed when the view is
 * destroyed.
 */
package com.module.usermanager.register.ui

import account.DeleteAccountDialogListener
import android.view.LayoutInflater
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import com.module.core.bean.SendEmailRequestBody
import com.module.core.bean.SendEmailResponseBody
import com.module.data.error.RequestFailedException
import com.module.usermanager.R
import com.module.usermanager.databinding.DeleteAccountFragmentBinding
import com.obrora.uikit.base.UIBaseViewBindingFragment
import app.config.ConfigStore.ConfigHolder
import app.connection.DataApiManager
import app.dialogs.MessageDialog
import app.json.JsonUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.reflect.Type

class DeleteAccountFragment : UIBaseViewBindingFragment<DeleteAccountFragmentBinding>() {

    companion object {
        const val DEFAULT_ID = 0
        /**
         * Builds a non-cancelable dialog with a countdown of the given seconds, so the user must
         * pick a button. Continue goes to DeleteAccountDialogListener, and resend calls
         * getVerificationCode again, which starts a new request.
         */
        private fun showRetryDialog(
            deleteAccountFragment: DeleteAccountFragment,
            retryAfterSecs: Float
        ) {
            val dialog = MessageDialog(deleteAccountFragment.requireContext())
            dialog.setupViews()
            dialog.setMessage(R.string.account_setting_dialog_mas2)
            dialog.startProgress(retryAfterSecs)
            dialog.setPositiveButton(
                R.string.dialog_continue_text,
                DeleteAccountDialogListener(deleteAccountFragment)
            )
            dialog.setNegativeButton(
                R.string.uikit_get_verification_code_resend,
                { deleteAccountFragment.getVerificationCode() }
            )
            dialog.dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Used by onComplete when onNext did not assign a value, so the countdown then falls back to
     * 120 seconds.
     */
    private var retryAfterSecs: Float = 120f

    /**
     * Replaced by each getVerificationCode call, so onDestroyView disposes only the latest
     * subscription.
     */
    private var verificationDisposable: Disposable? = null

    override fun createBinding(inflater: LayoutInflater): DeleteAccountFragmentBinding {
        return DeleteAccountFragmentBinding.inflate(inflater)
    }

    override fun initView() {
        binding.appBar.tvTitle.setText(R.string.account_setting_delete_account)
        binding.appBar.ivStart.setOnClickListener { findNavController().navigateUp() }
        binding.tvAccountEmail.text = ConfigHolder.getAccountConfig().latestEmail
        binding.btnDeleteAccount.setOnClickListener {
            showLoading(false)
            getVerificationCode()
        }
    }


    fun getVerificationCode() {
        DataApiManager.apiManager.userService
            .sendVerificationEmail(
                JsonUtils.toJson(
                    SendEmailRequestBody(ConfigHolder.getAccountConfig().latestEmail, "/usr/unsubscribe")
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    verificationDisposable = d
                    showLoading(false)
                }

                override fun onNext(ret: String) {
                    val type: Type = object : TypeToken<SendEmailResponseBody>() {}.type
                    retryAfterSecs =
                        JsonUtils.fromJson<SendEmailResponseBody>(ret, type).retry_after_secs.toFloat()

                }

                override fun onError(e: Throwable) {
                    // Any other error, or a null or empty body, only dismisses loading and shows
                    // nothing to the user.
                    val res = e as? RequestFailedException
                    dismissLoading()
                    res?.body?.let {
                        if(it.isNotEmpty()){
                            val type: Type = object : TypeToken<SendEmailResponseBody>() {}.type
                            showRetryDialog(this@DeleteAccountFragment, JsonUtils.fromJson<SendEmailResponseBody>(it, type).retry_after_secs.toFloat())
                        }
                    }
                }

                // Shows the dialog with the value stored by onNext, or with the 120-second
                // default.
                override fun onComplete() {
                    dismissLoading()
                    showRetryDialog(this@DeleteAccountFragment, retryAfterSecs)
                }
            })
    }

    override fun onDestroyView() {
        verificationDisposable?.dispose()
        verificationDisposable = null
        super.onDestroyView()
    }


}

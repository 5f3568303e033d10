/*
 * Handles confirmation of the two-factor dialog by sending the switch state and the entered text
 * to setMfa. The view model is set to Idle first, and the response is observed on the main thread.
 * MfaCallback receives the model and an AuthDialogDismisser, so the dialog can close after
 * success.
 */
package account

import android.app.Dialog
import app.authentication.MfaCallback
import app.viewstate.ViewState
import app.connection.DataApiManager
import app.dialogs.DialogCallback
import app.json.JsonUtils
import com.module.core.bean.SetMfaRequestBody
import com.module.usermanager.databinding.TwoFactorAuthenticationFragmentBinding
import com.module.usermanager.register.ui.AuthenticationFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class AuthenticationDialogListener(private val fragment: AuthenticationFragment) : DialogCallback {
    override fun onContentChanged(content: String) {
    }

    override fun onConfirm(dialog: Dialog, content: String) {
        val model = fragment.viewModel
        // The cast requires the fragment's binding to be the two-factor layout; any other binding
        // type throws ClassCastException here.
        val mfaEnabled = (fragment.binding as TwoFactorAuthenticationFragmentBinding).authenticationSwitch.isChecked
        val dismisser = AuthDialogDismisser(dialog)
        model.stateLiveData.value = ViewState.Idle
        val jsonParam = JsonUtils.toJson(
            SetMfaRequestBody(
                mfaEnabled,
                content
            )
        )
        DataApiManager.apiManager.userService.setMfa(jsonParam)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MfaCallback(model, dismisser))
    }
}

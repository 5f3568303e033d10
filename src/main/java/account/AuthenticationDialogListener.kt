package account

import android.app.Dialog
import app.authentication.MfaCallback
import app.authentication.state.ViewState
import app.connection.CoreManager
import app.connection.DataApiManager
import app.dialogs.DialogCallback
import app.json.JsonUtils
import com.module.core.bean.SetMfaRequestBody
import com.module.usermanager.databinding.TwoFactorAuthenticationFragmentBinding
import com.module.usermanager.register.ui.AuthenticationFragment

class AuthenticationDialogListener(private val fragment: AuthenticationFragment) : DialogCallback {
    override fun onContentChanged(content: String) {
    }

    override fun onConfirm(dialog: Dialog, content: String) {
        val model = fragment.viewModel
        // The switch state at confirm time is what gets sent.
        val mfaEnabled = (fragment.binding as TwoFactorAuthenticationFragmentBinding).customSwitch.isChecked
        val dismisser = AuthDialogDismisser(dialog)
        // Idle makes AuthStatusObserver show loading before the request is sent.
        model.authStatus.value = ViewState.Idle
        // content is the text entered in the dialog.
        val jsonParam = JsonUtils.toJson(
            SetMfaRequestBody(
                mfaEnabled,
                content
            )
        )
        CoreManager.instance!!.dataApiManager
        DataApiManager.client.userApi().setMfa(jsonParam)
            .k(vg.a_2.a())
            .c(MfaCallback(model, dismisser))
    }
}

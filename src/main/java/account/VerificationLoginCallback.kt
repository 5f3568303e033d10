/*
 * Dialog callback that logs in with an email verification code. On confirm it builds an
 * auth-by-code request from stored account settings and the entered code, ensures a connection for
 * the last region, and sends the request. The result goes to VerificationLoginObserver on the main
 * thread, and content changes are ignored.
 */
package account

import app.connection.DataApiManager

import android.app.Dialog
import app.config.ConfigStore
import app.connection.CoreManager
import app.dialogs.DialogCallback
import app.json.JsonUtils
import app.request.AppUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.module.core.bean.AuthByCodeRequestBody
import com.module.usermanager.register.ui.PasswordLoginFragment
import com.tencent.mars.xlog.Log
import app.authentication.VerificationLoginObserver

internal class VerificationLoginCallback(val fragment:PasswordLoginFragment):DialogCallback
{
    override fun onContentChanged(content: String) {

    }

    override fun onConfirm(dialog: Dialog, content: String) {
        //使用电子邮箱验证码登陆
        val model = fragment.viewModel
        // The dialog is wrapped so the observer can close it by invoking the action with true.
        val dismissAction = DismissDialogAction(dialog)
        // The account uuid comes from the view model's email and the last region code, and the
        // dialog content is sent as the code.
        val param = AuthByCodeRequestBody(
            ConfigStore.ConfigHolder.getAccountConfig().getLatestEmail(),
            AppUtils.getAccountUuid(
                model.email,
                ConfigStore.ConfigHolder.getAccountConfig().getLastRegionCode()
            ),
            model.email,
            content,
            false,
            AppUtils.getDeviceName(),
            ""
        )
        val strParam = JsonUtils.toJson(param)
        Log.d(
            model.tag, "verificationCodeLogin:" +
                    " param = " + strParam + " regionCode : " + ConfigStore.ConfigHolder.getAccountConfig().getLastRegionCode()
        )
        val regionCode = ConfigStore.ConfigHolder.getAccountConfig().getLastRegionCode()
        // Ensures a connection for the same region code that is logged and passed to the observer,
        // before the request is sent.
        CoreManager.instance!!.client.ensureConnection(regionCode)
        DataApiManager.apiManager.userService.authByCode(strParam)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VerificationLoginObserver(model,fragment.requireContext(),regionCode,dismissAction))
    }
}

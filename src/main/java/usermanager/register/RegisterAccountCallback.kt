/*
 * Handles the result of an account registration request. onNext turns the response into account
 * config entries and parks the terminal UUID in the activity's tempText1, and onComplete saves
 * that UUID and shows a success dialog. The two calls share state through the activity and must
 * arrive in that order.
 */
package usermanager.register

import app.config.ConfigStore
import dialog.AlertDialogBuilder
import app.json.JsonUtils
import app.fenvatec.powermanage.ClickActionHandler
import app.request.AppUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.RegisterRequestBody
import com.module.core.bean.RegisterResponseBody
import com.module.data.error.RequestFailedException
import com.module.usermanager.R
import com.module.usermanager.register.activity.RegisterActivity
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class RegisterAccountCallback(
    private val activity: RegisterActivity,
    private val registerRequestBody: RegisterRequestBody
) : Observer<String> {
    override fun onSubscribe(d: Disposable) {
        activity.loadingDialog.show()
    }

    /**
     * Records this registration's region, email and user id.
     */
    override fun onNext(string: String) {
        // The TypeToken gives JsonUtils.fromJson the full RegisterResponseBody type, and the
        // result is cast back to it.
        val type = object : TypeToken<RegisterResponseBody>() {}.type
        val requestData = JsonUtils.fromJson(string, type) as RegisterResponseBody
        val configStore = ConfigStore.ConfigHolder.getAccountConfig()
        // The region code comes from the activity's tempText2 and the region name from the trimmed
        // region input, so both reflect what the form held when the response arrived.
        configStore.putValue("last_region_code", activity.tempText2)
        configStore.putValue(
            "last_region",
            activity.chooseRegionInput.text.toString().trim()
        )
        configStore.putValue("latest_email", registerRequestBody.email)
        configStore.putValue("latest_user_id", requestData.uid)
        // terminalUuid is kept in tempText1 until onComplete() passes it to saveAccountUuid.
        activity.tempText1 = requestData.terminalUuid
        activity.loadingDialog.dismiss()
    }

    override fun onError(error: Throwable) {
        // Error codes go to AppUtils.showErrorToast instead of being matched here.
        val errorCode = (error as RequestFailedException).code
        Log.e("RegisterActivity", "errorCode: $errorCode")
        AppUtils.showErrorToast(errorCode)
        activity.loadingDialog.dismiss()
    }

    override fun onComplete() {
        activity.loadingDialog.dismiss()
        // Saves whatever onNext() last stored in tempText1.
        AppUtils.saveAccountUuid(activity, activity.tempText1)

        val loginDialog = AlertDialogBuilder(activity)
        loginDialog.create()
        loginDialog.setTitle(activity.getString(R.string.register_sign_up_success_message_dialog_title))
        loginDialog.setMessage(activity.getString(R.string.register_sign_up_success_message_dialog_content))
        // ClickActionHandler receives the activity and decides what confirming the dialog does.
        loginDialog.setPositiveButton(
            R.string.dialog_ok_text,
            ClickActionHandler(7, activity)
        )
        loginDialog.create()
        loginDialog.show()
    }
}

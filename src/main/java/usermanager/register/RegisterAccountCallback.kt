package usermanager.register

import app.config.ConfigStore
import app.dialog.AlertDialogBuilder
import app.json.JsonUtils
import app.listener.DialogActionHandler
import app.request.AppUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.RegisterRequestBody
import com.module.core.bean.RegisterResponseBody
import com.module.data.error.RequestFailedException
import com.module.usermanager.R
import com.module.usermanager.register.activity.RegisterActivity
import com.tencent.mars.xlog.Log
import app.rx.o_2
import wg.c_2

class RegisterAccountCallback(
    private val activity: RegisterActivity,
    private val registerRequestBody: RegisterRequestBody
) : o_2<String> {
    override fun onSubscribe(d: c_2) {
        activity.loadingDialog.show()
    }

    /**
     * Records this registration's region, email and user id, then calls ConfigStore.commit() once
     * after all four puts.
     */
    override fun b(string: String) {
        val type = object : TypeToken<RegisterResponseBody>() {}.type
        val requestData = JsonUtils.fromJson(string, type) as RegisterResponseBody
        val configStore = ConfigStore.getInstance()
        // tempText2 is saved as the region code, next to the trimmed region text from the input.
        configStore.putString("last_region_code", activity.tempText2)
        configStore.putString(
            "last_region",
            activity.chooseRegionInput.text.toString().trim()
        )
        configStore.putString("latest_email", registerRequestBody.email)
        configStore.putString("latest_user_id", requestData.uid)
        // terminalUuid is kept in tempText1 until a() passes it to saveAccountUuid.
        activity.tempText1 = requestData.terminalUuid
        ConfigStore.commit()
        activity.loadingDialog.dismiss()
    }

    override fun onError(error: Throwable) {
        // Assumes a RequestFailedException; any other Throwable fails the cast.
        val errorCode = (error as RequestFailedException).code
        Log.e("RegisterActivity", "errorCode: $errorCode")
        AppUtils.showErrorToast(errorCode)
        activity.loadingDialog.dismiss()
    }

    override fun a() {
        activity.loadingDialog.dismiss()
        // Saves whatever b() last stored in tempText1.
        AppUtils.saveAccountUuid(activity, activity.tempText1)

        val loginDialog = AlertDialogBuilder(activity)
        loginDialog.setup()
        loginDialog.setTitleText(activity.getString(R.string.register_sign_up_success_message_dialog_title))
        loginDialog.setMessageText(activity.getString(R.string.register_sign_up_success_message_dialog_content))
        loginDialog.setConfirmButton(
            R.string.dialog_ok_text,
            DialogActionHandler(7, activity)
        )
        loginDialog.applyButtonStyle()
        loginDialog.show()
    }
}

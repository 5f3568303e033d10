/*
 * On click, sends a serialized SendEmailRequestBody for the email with the "/usr/auth" path
 * through CoreManager's client under requestTag, and subscribes a VerificationCodeSendObserver to
 * the result.
 */
package usermanager.register

import android.view.View
import com.module.core.bean.SendEmailRequestBody
import com.module.usermanager.register.activity.VerificationCodeLoginActivity
import com.module.usermanager.register.activity.VerificationCodeSendObserver
import app.connection.CoreManager
import app.json.JsonUtils

class VerificationCodeClickListener(
    private val activity: VerificationCodeLoginActivity,
    private val email: String?,
    private val requestTag: String?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The email, requestTag and the CoreManager instance are force-unwrapped, so each must be
        // non-null by the time the view is clicked.
        CoreManager.instance!!.client
            .requestData(
                JsonUtils.toJson(
                    SendEmailRequestBody(
                        email!!,
                        "/usr/auth"
                    )
                ), requestTag!!
            )
            .subscribe(
                VerificationCodeSendObserver(
                    activity
                )
            )
    }
}

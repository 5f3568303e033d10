package app.device.callbacks

import android.view.View
import com.module.core.bean.Right
import com.module.core.bean.ShareDevRequestBody
import com.module.device.shared.ui.InviteAccountFragment
import app.connection.CoreManager
import app.connection.DataApiManager
import app.json.JsonUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Sends the share invitation after the user confirms the email.
 */
class InviteConfirmClickListener : View.OnClickListener {
    val fragment: InviteAccountFragment

    val email: String
    val list: List<*>

    constructor(fragment: InviteAccountFragment, email: String, list: List<*>) {
        this.fragment = fragment
        this.email = email
        this.list = list
    }

    override fun onClick(v: View?) {
        val mThis: InviteAccountFragment = fragment
        val email: String = email
        val list: List<*> = list
        val devices = mThis.viewModel.selectedDevices
        // The granted rights come from the view model's current pageIndex.
        val right: Right =
            Right(mThis.viewModel.pageIndex)
        val shareDevRequestBody =
            ShareDevRequestBody(devices, email, right)
        val httpClient = CoreManager.instance!!.httpClient
        val body: String =
            JsonUtils.toJson(shareDevRequestBody)
        // Send the invitation in the background and handle the answer on the main thread
        DataApiManager.instance.deviceApi().shareDevices(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .c(InviteAccountFragment.SendInviteCallback(mThis, email, list))
    }
}

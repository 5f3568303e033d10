/*
 * Handles a dialog or screen button click, choosing a branch by action and casting dialog and
 * param to that branch's types, so mismatches throw ClassCastException. Message-dialog branches
 * dismiss first and then forward the click to an optional listener. Action 1 builds an accept
 * request for unaccepted shared devices, runs it on the IO scheduler and delivers the result on
 * the main thread to ShareRequestCallback.
 */
package uiactions

import app.client.ClientFactory

import android.view.View
import app.ui.click2.ShareRequestCallback
import app.device.channel.DeviceChannelMapper
import com.module.core.bean.AcceptShareDevRequestBody
import com.module.device.shared.ShareDevicesActivity
import com.module.fenvatec.general.aboutchannel.AboutChannelFragment
import app.connection.CoreManager
import app.device.contract.DeviceListView
import app.dialog.BaseDialog
import app.json.JsonUtils
import com.module.core.bean.UserInfoResponseBody
import app.dialogs.MessageDialog
import dialogs.DialogHolder
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DialogActionListener(val action: Int, val dialog: Any, val param: Any?) : View.OnClickListener{
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val btnListener = param as View.OnClickListener?
                // The doorbell live screen hands its DialogHolder here instead of a MessageDialog.
                (if (dialog is DialogHolder) dialog.dialog else (dialog as MessageDialog).dialog).dismiss()
                // A null param means the click only dismisses.
                if (btnListener != null) {
                    btnListener.onClick(v)
                }
            }
            1 -> {
                val activity = dialog as ShareDevicesActivity
                val unacceptedDevList = param as List<UserInfoResponseBody.Dev>
                // accept the pending shared devices
                val parm = AcceptShareDevRequestBody(DeviceChannelMapper.buildUnacceptedDevChannelMaps(unacceptedDevList), false)
                CoreManager.instance!!.httpClient
                val request = ClientFactory.createRequest(JsonUtils.toJson(parm))
                // The request runs on an IO thread, and the callback gets the result on the main
                // thread, where it can touch the activity.
                request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ShareRequestCallback(activity))
            }
            2 -> {
                // FragmentInflateListener type 9 passes the inflated loading-failed view here, so
                // this hides that view before reloading.
                val parent = dialog as View
                val fragment = param as AboutChannelFragment
                parent.visibility = View.GONE
                fragment.loadChannelInfo()
            }
            3 -> {
                val baseDialog = dialog as BaseDialog
                val task = param as DeviceListView
                // Dismisses before showLoading, so the loading state appears after the dialog
                // closes.
                baseDialog.dismiss()
                task.showLoading()
            }
            else -> {
                // Any other action is treated as a MessageDialog and handled the same way as action 0.
                val tipDialog = dialog as MessageDialog
                // Unlike action 0, there is no DialogHolder check here, so dialog must be a
                // MessageDialog.
                val btnListener = param as View.OnClickListener?
                tipDialog.dialog.dismiss()
                if (btnListener != null) {
                    btnListener.onClick(v)
                }
            }

        }

    }

}

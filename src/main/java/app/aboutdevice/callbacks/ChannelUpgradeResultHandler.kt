/*
 * Shows the channel firmware check outcome for one channel once loading is dismissed. The
 * ChannelUpgradeData is first stored on the fragment, then the entry for channelKey decides
 * between an update dialog and an up-to-date toast.
 */
package app.aboutdevice.callbacks

import android.content.Context
import dialog.AlertDialogBuilder
import com.blankj.utilcode.util.ToastUtils
import com.module.core.bean.param.general.ChannelUpgradeData
import app.result2.Resource
import com.module.fenvatec.R
import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment
import app.device.wifi.DialogNoopListener
import app.ui.listener.MultiActionClickListener

class ChannelUpgradeResultHandler(private val fragment: AboutMultiChannelFragment, private val channelKey: String) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        fragment.dismissLoading()
        // Assumes a Resource.Success whose data is a ChannelUpgradeData. Any other Resource type or
        // null data throws here.
        val upgradeData = (resource as Resource.Success<*>).data as ChannelUpgradeData
        fragment.channelUpgradeData = upgradeData
        val channelInfo = upgradeData.channelInfo
        // If the key is absent from channelInfo, channel is null and the up-to-date toast is
        // shown, the same as when hasNewVersion is false.
        val channel = channelInfo[channelKey]
        if (channel != null && channel.hasNewVersion) {
            // This throws NullPointerException if a channel reports hasNewVersion with a null
            // newVersion.
            val newVersion = channel.newVersion!!
            val context: Context = fragment.requireContext()
            val builder = AlertDialogBuilder(context)
            builder.hideTitle()
            val sb = StringBuilder()
            // For newVersion "2.0.1" the text reads "<message1> 2.0.1 <message2>".
            sb.append(fragment.getString(R.string.remote_setting_update_message1))
            sb.append(" ")
            sb.append(newVersion)
            sb.append(" ")
            sb.append(fragment.getString(R.string.remote_setting_update_message2))
            builder.setMessage(sb.toString())
            builder.setNegativeButton(R.string.dialog_cancel_text, DialogNoopListener(4))
            // The positive button passes the fragment and channelKey to MultiActionClickListener,
            // so the chosen channel travels with the update action.
            builder.setPositiveButton(R.string.remote_setting_update,
                MultiActionClickListener(6, fragment, channelKey))
            builder.create()
            builder.show()
            return
        }
        ToastUtils.showShort(fragment.getString(R.string.remote_setting_up_to_date))
    }
}

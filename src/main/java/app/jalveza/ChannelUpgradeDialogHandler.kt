/*
 * Handles the result of a channel-upgrade lookup for AboutMultiChannelFragment. It hides the
 * loading indicator, stores the returned ChannelUpgradeData on the fragment and looks up the entry
 * for channelKey. If that channel reports a newer version, a dialog shows the version and offers
 * cancel or update, and the update button is given the fragment and channelKey. Otherwise a short
 * toast says the channel is up to date.
 */
package app.jalveza

import app.click.ClickHandler
import app.message.callbacks.ActionClickListener
import com.blankj.utilcode.util.ToastUtils
import com.module.core.bean.param.general.ChannelUpgradeData
import app.result2.Resource
import com.module.fenvatec.R
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment
import dialog.AlertDialogBuilder

class ChannelUpgradeDialogHandler(val fragment: AboutMultiChannelFragment, val channelKey: String) : Function1<Resource<*>, Any> {
    override fun invoke(resource: Resource<*>): Any {
        val single = fragment
        single.dismissLoading()
        // Expects a Resource.Success holding ChannelUpgradeData; any other result makes one of
        // these casts throw.
        val upgradeData = (resource as Resource.Success<*>).data as ChannelUpgradeData
        single.channelUpgradeData = upgradeData
        val channelItem = upgradeData.channelInfo.get(this.channelKey)
        if (channelItem != null && channelItem.hasNewVersion) {
            val newVersion = channelItem.newVersion!!
            val builder = AlertDialogBuilder(single.requireContext())
            builder.create()
            builder.setMessage(single.getString(R.string.remote_setting_update_message1) + " " + newVersion + " " + single.getString(R.string.remote_setting_update_message2))
            builder.setNegativeButton(R.string.dialog_cancel_text, ActionClickListener(9))
            builder.setPositiveButton(R.string.remote_setting_update, ClickHandler(1, single, this.channelKey))
            builder.create()
            builder.show()
        } else {
            ToastUtils.showShort(single.getString(R.string.remote_setting_up_to_date))
        }
        return Unit
    }
}

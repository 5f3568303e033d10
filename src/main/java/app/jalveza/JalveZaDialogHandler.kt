package app.jalveza

import app.click.ClickHandler
import app.message.callbacks.ActionClickListener
import com.blankj.utilcode.util.ToastUtils
import com.module.core.bean.param.general.JalveZaData
import com.module.core.remotesetting.Result
import com.module.fenvatec.R
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment
import dialog.AlertDialogBuilder

class JalveZaDialogHandler(val fragment: AboutMultiChannelFragment, val channelKey: String) : Function1<Result<*>, Any> {
    override fun invoke(resource: Result<*>): Any {
        val single = fragment
        single.dismissLoading()
        // The resource must be a Success holding JalveZaData, or the cast throws.
        val upgradeData = (resource as Result.Success<*>).data as JalveZaData
        // The data is stored before any dialog appears, so later handlers see the latest channel
        // info.
        single.jalveZaData = upgradeData
        val channelItem = upgradeData.channelInfo.get(this.channelKey)
        // A missing channel key counts the same as no new version and shows the up-to-date toast.
        if (channelItem != null && channelItem.hasNewVersion) {
            // Assumes newVersion is set whenever hasNewVersion is true.
            val newVersion = channelItem.newVersion!!
            val builder = AlertDialogBuilder(single.requireContext(), 0, false, 6)
            builder.setup()
            builder.setMessage(single.getString(R.string.remote_setting_update_message1) + " " + newVersion + " " + single.getString(R.string.remote_setting_update_message2))
            AlertDialogBuilder.setNegativeButton(builder, R.string.dialog_cancel_text, ActionClickListener(9))
            // channelKey is passed on so that confirming upgrades this same channel.
            AlertDialogBuilder.setPositiveButton(builder, R.string.remote_setting_update, ClickHandler(1, single, this.channelKey))
            builder.finishSetup()
            builder.show()
        } else {
            ToastUtils.d(single.getString(R.string.remote_setting_up_to_date))
        }
        return Unit
    }
}

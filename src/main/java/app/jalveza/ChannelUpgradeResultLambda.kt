/*
 * Handles the result of a channel upgrade check, and the loading indicator is dismissed first in
 * both outcomes. On success, the response is stored on the fragment and the entry for
 * RemoteSettingConfig.channelTag chooses between an up-to-date toast and a confirmation dialog.
 * The dialog's positive button calls requestChannelUpgrade. On failure, the fragment's getDispose
 * subscription is disposed and a failure dialog is shown, flagged true only for the
 * device_upgrading result.
 */
package app.jalveza

import com.blankj.utilcode.util.ToastUtils
import com.module.core.bean.param.general.ChannelUpgradeData
import com.module.core.exception.ApiException
import com.module.fenvatec.R
import com.module.fenvatec.general.aboutchannel.AboutChannelFragment
import app.request.AppUtils
import app.request.isSuccess
import app.result2.Resource
import app.fenvatec.delete.RemoteSettingConfig
import dialog.AlertDialogBuilder

class ChannelUpgradeResultLambda(
  private val `$fragment`: AboutChannelFragment,
) : Function1<Resource<ChannelUpgradeData>, Unit> {
  override fun invoke(it: Resource<ChannelUpgradeData>) {
    `$fragment`.dismissLoading()
    if (it.isSuccess()) {
      val response = (it as Resource.Success<*>).value as ChannelUpgradeData
      // The response is stored before the channel lookup, so upgradeData is set even when the
      // entry below is missing.
      `$fragment`.upgradeData = response
      val get = response.channelInfo[RemoteSettingConfig.channelTag]
      if (get != null) {
        if (!get.hasNewVersion)
        ToastUtils.showShort(`$fragment`.getString(R.string.remote_setting_up_to_date)) else {
          // If newVersion is "2.1", the text is message1 + " 2.1 " + message2.
          val message = buildString {
            append(`$fragment`.getString(R.string.remote_setting_update_message1))
            append(' ')
            append(get.newVersion)
            append(' ')
            append(`$fragment`.getString(R.string.remote_setting_update_message2))
          }
          val context = `$fragment`.requireContext()
          val dialog = AlertDialogBuilder(context)
          dialog.hideTitle()
          dialog.setMessage(message)
          // The cancel button's handler is empty, so it only closes the dialog.
          dialog.setNegativeButton(R.string.dialog_cancel_text) { }
          dialog.setPositiveButton(R.string.remote_setting_update) {
            `$fragment`.requestChannelUpgrade()
          }
          dialog.create()
          dialog.show()
        }
      } else {
        `$fragment`.showUpgradeFailedDialog(false,"error")
      }
    } else {
      `$fragment`.getDispose.dispose()
      // Any non-success is cast to Resource.Error holding an ApiException, and another exception
      // type makes this cast throw.
      val error = (it as Resource.Error).exception as ApiException
      when {
        error.result == "device_upgrading" -> `$fragment`.showUpgradeFailedDialog(true,"")
        else -> `$fragment`.showUpgradeFailedDialog(false,"")
      }
    }
  }
}

/*
 * Handles the result of starting a channel upgrade. On success, it dismisses loading and navigates
 * to the upgrade screen, passing the device did with DEVICE_UPGRADE set to false. On failure, it
 * shows the failed dialog. For device_upgrading, that dialog is flagged true and the fragment's
 * setDispose subscription is also disposed.
 */
package app.jalveza

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.module.core.exception.ApiException
import com.module.fenvatec.R
import com.module.fenvatec.general.aboutchannel.AboutChannelFragment
import app.request.AppUtils
import app.request.isSuccess
import app.result2.Resource

class NavigateUpgradeLambda(
  private val `$fragment`: AboutChannelFragment,
) : Function1<Resource<*>, Unit> {
  override fun invoke(it: Resource<*>) {
    if (it.isSuccess()) {
      `$fragment`.dismissLoading()
      `$fragment`.findNavController().navigate(R.id.action_about_channel_fragment_to_upgrade_channel_fragment, Bundle().apply {
          putString("DID", `$fragment`.did)
          putBoolean("DEVICE_UPGRADE", false)
        })
    } else {
      // A non-success result must be a Resource.Error holding an ApiException, or this cast
      // throws.
      val error = (it as Resource.Error).exception as ApiException
      when {
        error.result == "device_upgrading" -> {
          `$fragment`.dismissLoading()
          `$fragment`.showUpgradeFailedDialog(true,"")
          `$fragment`.setDispose.dispose()
        }
        else -> {
          `$fragment`.dismissLoading()
          `$fragment`.showUpgradeFailedDialog(false,"")
        }
      }
    }
  }
}

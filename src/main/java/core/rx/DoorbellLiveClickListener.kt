/*
 * Handles clicks on the doorbell live screen using the action code fixed at construction. Code 0
 * switches the display mode to tile, code 1 opens the preview route for the current device, and
 * any other code dismisses the dialog.
 */
package core.rx

import android.view.View
import com.client.doorbell.live.DoorbellLiveFragment

class DoorbellLiveClickListener(
    val fragment: DoorbellLiveFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.getDoorbellViewModel().displayMode.value = "tile"
            }

            1 -> {
                val viewModel = fragment.getDoorbellViewModel()
                // Inside run, maxChannels and cloudId are read from the view model's current
                // deviceInfo.
                viewModel.deviceInfo.run {
                    viewModel.navigateTo(maxChannels, cloudId, "/ipc/preview")
                }
            }

            else -> {
                fragment.dismissDialog()
            }
        }
    }
}

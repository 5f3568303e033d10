package bridge

import android.view.View

/**
 * Dialog button that needs no action of its own beyond the dialog closing; [kind] names the
 * dialog (5: "retry" of the add-device Wi-Fi-off notice, which the user answers by turning Wi-Fi on).
 */
class BridgeAction(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
    }
}

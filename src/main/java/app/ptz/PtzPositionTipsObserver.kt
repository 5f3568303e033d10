/*
 * On true, builds and shows an alert dialog with the PTZ position tips message and a single OK
 * button handled by an ActionClickListener; false shows nothing.
 */
package app.ptz

import app.message.callbacks.ActionClickListener
import com.module.basicfunction.R
import com.module.basicfunction.fragment.ptz.PTZCtrlFragment
import dialog.AlertDialogBuilder

class PtzPositionTipsObserver(private val fragment: PTZCtrlFragment) :
    (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        if (t) {
            AlertDialogBuilder(fragment.requireContext()).apply {
                create()
                setMessage(R.string.ipc_ptz_go_to_position_tips)
                setPositiveButton(R.string.ipc_ok, listener = ActionClickListener())
                show()
            }
        }
    }
}

package liveactions

import com.client.doorbell.live.DoorbellLiveFragment
import dialog.AlertDialogBuilder

/** Shows the message the live model asks for; one dialog at a time. */
class DialogHandler(private val fragment: DoorbellLiveFragment) : (Int) -> Unit {
    override fun invoke(messageRes: Int) {
        if (fragment.dialogShowing) return
        fragment.dialogShowing = true
        AlertDialogBuilder(fragment.requireContext()).run {
            hideTitle()
            setMessage(messageRes)
            setPositiveButton(com.client.doorbell.R.string.dialog_got_it) { fragment.dialogShowing = false }
            hideNegativeButton()
            show()
        }
    }
}

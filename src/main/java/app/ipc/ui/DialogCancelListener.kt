package app.ipc.ui

import android.view.View

/**
 * Cancel (or plain OK) button of a dialog. The dialog closes itself on the click, so nothing else
 * happens; [kind] only tells the buttons apart.
 */
class DialogCancelListener(val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}

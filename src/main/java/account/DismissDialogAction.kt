/*
 * Closes the held dialog when invoked with true; false does nothing.
 */
package account

import android.app.Dialog

class DismissDialogAction(val dialog: Dialog?) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            dialog!!.dismiss()
        }
    }
}

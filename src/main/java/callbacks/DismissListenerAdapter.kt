package callbacks

import android.content.DialogInterface
import functions.FunctionUnit

/** Runs the given action when the dialog is dismissed. */
class DismissListenerAdapter(private val onDismiss: FunctionUnit) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        onDismiss()
    }
}

/*
 * Clears the recorder's dialog reference on dismissal, so release() finds no dialog to dismiss.
 */
package app.widget

import android.content.DialogInterface

class RecordDialogDismissListener(val recorder: RecorderBuilder) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        recorder.dialog = null
    }
}

package dialogs

import android.app.Dialog
import android.content.Context
import com.client.doorbell.databinding.DisconnectBasestationDialogBinding

/**
 * Holds the base-station disconnect dialog of the doorbell live screen while it is shown; the
 * builder fills binding and dialog and marks which parts have content before showing it.
 */
class DialogHolder(val context: Context) {
    lateinit var binding: DisconnectBasestationDialogBinding
    lateinit var dialog: Dialog
    var hasTitle = false
    var hasMessage = false
    var hasButton = false
}

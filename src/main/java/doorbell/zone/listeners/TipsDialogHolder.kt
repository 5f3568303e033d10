package doorbell.zone.listeners

import android.app.Dialog
import android.content.Context
import com.module.fenvatec.databinding.LayoutZoneTipsDialogBinding

/**
 * The zone tips dialog of one showing and its binding, both set right after construction.
 */
class TipsDialogHolder(val context: Context) {
    lateinit var binding: LayoutZoneTipsDialogBinding
    lateinit var dialog: Dialog
}

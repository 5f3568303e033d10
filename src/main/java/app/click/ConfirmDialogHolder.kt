package app.click

import android.app.Dialog
import android.content.Context
import com.module.personcenter.databinding.DateLogDialogBinding

/**
 * The date-picking confirm dialog of one device-log row: its views, the dialog, and whether the
 * date list is shown.
 */
class ConfirmDialogHolder(val context: Context) {
    lateinit var binding: DateLogDialogBinding
    lateinit var dialog: Dialog
    var hasDateList = false
}

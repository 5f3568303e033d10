/*
 * Closes the given dialog only when invoked with true, and leaves it open otherwise.
 */
package account

import android.app.Dialog
import android.content.DialogInterface

/**
 * 弹窗关闭回调
 */
class AuthDialogDismisser(dialog: Dialog) : (Boolean) -> Unit {
    private val dialog: DialogInterface = dialog

    override fun invoke(success: Boolean) {
        if (success) {
            dialog.dismiss()
        }
    }
}

/*
 * Handles a dialog's result: true dismisses the dialog if one was given, false tells the fragment
 * to dismiss its loading state, and non-Boolean input throws.
 */
package com.module.basicfunction.lullaby

import android.app.Dialog
import app.widget.RecordDialog

class LullabyDialogCallback(
    dialog: RecordDialog?,
    private val fragment: LullabiesFragment
) :Function1<Any?, Unit> {
    private val dialog: Dialog? = dialog

    override fun invoke(confirm: Any?) {
        if(confirm as Boolean) {
            this.dialog?.dismiss()
        } else {
            fragment.dismissLoading()
        }
    }
}

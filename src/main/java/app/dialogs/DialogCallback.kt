package app.dialogs

import android.app.Dialog

/**
 * Listener of a dialog with a text input (a verification code): told of each change of the text,
 * and of the confirmed text together with the dialog, which it closes itself when done.
 */
interface DialogCallback {
    fun onContentChanged(content: String)

    fun onConfirm(dialog: Dialog, content: String)
}

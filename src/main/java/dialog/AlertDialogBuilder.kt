package dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Message dialog over androidx AlertDialog. The dialog is made on first use, so create() may run
 * before or after the setters. A button click closes the dialog, then calls its listener with the
 * button view.
 */
class AlertDialogBuilder @JvmOverloads constructor(
    val context: Context,
    private val gravity: Int = Gravity.CENTER
) {
    private var messageGravity: Int? = null

    val dialog: AlertDialog by lazy {
        AlertDialog.Builder(context).create().also { it.window?.setGravity(gravity) }
    }

    fun create(): AlertDialogBuilder {
        dialog
        return this
    }

    fun hideTitle(): AlertDialogBuilder {
        dialog.setTitle(null)
        return this
    }

    fun setTitle(@StringRes titleId: Int): AlertDialogBuilder {
        dialog.setTitle(titleId)
        return this
    }

    fun setTitle(title: CharSequence?): AlertDialogBuilder {
        dialog.setTitle(title)
        return this
    }

    fun setIcon(@DrawableRes iconId: Int): AlertDialogBuilder {
        dialog.setIcon(iconId)
        return this
    }

    fun setMessage(@StringRes messageId: Int): AlertDialogBuilder {
        dialog.setMessage(context.getString(messageId))
        return this
    }

    fun setMessage(message: CharSequence?): AlertDialogBuilder {
        dialog.setMessage(message)
        return this
    }

    /** [gravity] aligns the message text, e.g. Gravity.START for a long notice. */
    fun setMessage(gravity: Int, message: CharSequence?): AlertDialogBuilder {
        messageGravity = gravity
        return setMessage(message)
    }

    fun setPositiveButton(@StringRes textId: Int, listener: View.OnClickListener? = null): AlertDialogBuilder =
        setButton(AlertDialog.BUTTON_POSITIVE, textId, listener)

    fun setNegativeButton(@StringRes textId: Int, listener: View.OnClickListener? = null): AlertDialogBuilder =
        setButton(AlertDialog.BUTTON_NEGATIVE, textId, listener)

    fun hideNegativeButton(): AlertDialogBuilder {
        // A button without text is not shown.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, null, null as DialogInterface.OnClickListener?)
        return this
    }

    private fun setButton(which: Int, @StringRes textId: Int, listener: View.OnClickListener?): AlertDialogBuilder {
        dialog.setButton(which, context.getString(textId), DialogInterface.OnClickListener { _, _ ->
            listener?.onClick(dialog.getButton(which))
        })
        return this
    }

    /** Back and taps outside no longer close the dialog: a button has to be chosen. */
    fun setNotCancelable(): AlertDialogBuilder {
        dialog.setCancelable(false)
        return this
    }

    fun setOnDismissListener(listener: () -> Unit): AlertDialogBuilder {
        dialog.setOnDismissListener { listener() }
        return this
    }

    fun isShowing(): Boolean = dialog.isShowing

    fun show() {
        dialog.show()
        // The message view exists only once the dialog is shown.
        messageGravity?.let { dialog.findViewById<TextView>(android.R.id.message)?.gravity = it }
    }

    fun dismiss() {
        dialog.dismiss()
    }
}

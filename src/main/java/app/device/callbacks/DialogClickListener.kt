/*
 * Handles clicks for several dialogs, and type decides how first and second are read. Type 0 takes
 * an InviteAccountFragment and a list of strings. It checks the typed email and shows either a
 * confirm dialog, whose positive button runs InviteConfirmClickListener, or an invalid-email
 * notice. Type 1, type 2 and any other value each take a dialog holder or builder plus an optional
 * click listener; they dismiss that dialog and then pass the click on.
 */
package app.device.callbacks

import dialog.ActionDialogHolder
import dialog.AlertDialogBuilder
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import app.message.callbacks.ActionClickListener
import com.module.device.R
import com.module.device.shared.ui.InviteAccountFragment
import app.click.ConfirmDialogHolder
import app.ipc.ui.DialogCancelListener
import com.blankj.utilcode.util.RegexUtils
import util.ResourceUtils

class DialogClickListener : View.OnClickListener {
    val type: Int

    /**
     * The types of first and second depend on type, and a mismatch makes the casts in onClick
     * throw ClassCastException.
     */
    val first: Any?
    val second: Any?

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val mThis: InviteAccountFragment = first as InviteAccountFragment
                val list = second as MutableList<String>?
                val email = mThis.binding.inputLayout.inputText
                if (RegexUtils.isEmail(email)) {
                    var value =
                        ResourceUtils.getString(R.string.share_devices_want_to_share_email, null)
                    // The message becomes the string resource, a space, the email and a question
                    // mark, and the bold span runs from the email's first index up to, but not
                    // including, the first question mark.
                    value += " $email?"
                    // Show the address in bold
                    val ss = SpannableString(value)
                    val start = ss.indexOf(email)
                    val end = ss.indexOf("?")
                    ss.setSpan(StyleSpan(1), start, end, 33)
                    val context = mThis.requireContext()
                    val messageDialog = AlertDialogBuilder(context, 17)
                    messageDialog.create()
                    messageDialog.setMessage(ss)
                    messageDialog.setNegativeButton(R.string.dialog_cancel_text,
                        DialogCancelListener(5)
                    )
                    messageDialog.setPositiveButton(R.string.dialog_confirm_text,
                        InviteConfirmClickListener(mThis, email, list)
                    )
                    messageDialog.create()
                    messageDialog.show()
                } else {
                    val context = mThis.requireContext()
                    val messageDialog = AlertDialogBuilder(context, 17)
                    messageDialog.create()
                    messageDialog.setMessage(R.string.share_devices_email_invalid)
                    messageDialog.setPositiveButton(R.string.dialog_confirm_text, ActionClickListener(6)
                    )
                    messageDialog.create()
                    messageDialog.show()
                }
            }
            1 -> {
                val mThis: ConfirmDialogHolder = first as ConfirmDialogHolder
                val listener: View.OnClickListener? = second as View.OnClickListener?
                mThis.dialog.dismiss()
                // This runs after the dismiss, so with no listener the click only closes the
                // dialog.
                listener?.onClick(view)
            }
            2 -> {
                val mThis: ActionDialogHolder = first as ActionDialogHolder
                val listener: View.OnClickListener? = second as View.OnClickListener?
                mThis.dialog.dismiss()
                listener?.onClick(view)
            }
            else -> {
                // Any type other than 0, 1 and 2 lands here and expects an AlertDialogBuilder.
                val mThis: AlertDialogBuilder = first as AlertDialogBuilder
                val listener: View.OnClickListener? = second as View.OnClickListener?
                mThis.dialog.dismiss()
                listener?.onClick(view)
            }
        }
    }
}

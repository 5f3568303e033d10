/*
 * Sends the text entered in the delete-account dialog as a DeleteAccountRequestBody to
 * deleteAccount. DeleteAccountCallback observes the response on the main thread and closes the
 * dialog through DeleteDialogDismisser only after success.
 */
package account

import android.app.Dialog
import app.connection.DataApiManager
import app.dialogs.DialogCallback
import app.json.JsonUtils
import com.module.core.bean.DeleteAccountRequestBody
import com.module.usermanager.register.ui.DeleteAccountFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DeleteAccountDialogListener(private val fragment: DeleteAccountFragment) : DialogCallback {

    /**
     * Edits to the input are ignored; only the confirmed content is sent.
     */
    override fun onContentChanged(content: String) {
    }

    override fun onConfirm(dialog: Dialog, content: String) {
        val dismisser = DeleteDialogDismisser(dialog)
        val jsonParam = JsonUtils.toJson(
            DeleteAccountRequestBody(
                content
            )
        )
        DataApiManager.apiManager.userService.deleteAccount(jsonParam)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DeleteAccountCallback(fragment, dismisser))
    }
}

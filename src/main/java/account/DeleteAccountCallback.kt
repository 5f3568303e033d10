/*
 * Observes the delete-account request: it shows loading on subscribe and hides it when the request
 * ends. On error the dialog stays open and the message depends on the error code. On completion
 * the dialog closes, logout is called and a LogoutEvent is posted.
 */
package account

import dialog.AlertDialogBuilder
import app.connection.DataApiManager
import sellevia.EventBus
import com.blankj.utilcode.util.ToastUtils
import com.module.data.error.RequestFailedException
import com.module.usermanager.R
import com.module.usermanager.register.ui.DeleteAccountFragment
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class DeleteAccountCallback(
    private val fragment: DeleteAccountFragment,
    dismisser: DeleteDialogDismisser
) : Observer<Void> {

    private val callback: (Boolean) -> Unit = dismisser

    override fun onSubscribe(d: Disposable) {
        fragment.showLoading(false)
    }

    /**
     * Only onComplete marks success.
     */
    override fun onNext(ret: Void) {
        // 不处理
    }

    override fun onError(e: Throwable) {
        // Assumes every error is a RequestFailedException; any other type fails this cast.
        val error = e as RequestFailedException

        fragment.dismissLoading()

        // 通知失败结果
        callback(false)

        // e_account_existed_dev opens a modal alert, e_code shows a verification-code toast, and
        // any other code shows a generic failure toast.
        if (error.code == "e_account_existed_dev") {
            AlertDialogBuilder(fragment.requireContext()).apply {
                create()
                setMessage(R.string.e_account_existed_dev)
                setPositiveButton(R.string.dialog_ok_text)
                create()
                show()
            }
        } else if (error.code == "e_code") {
            ToastUtils.showShort(R.string.person_center_toast_verification_code_error)
        } else {
            ToastUtils.showShort(R.string.account_setting_delete_account_failed)
        }

    }

    override fun onComplete() {
        fragment.dismissLoading()

        // 成功后关闭弹窗
        callback(true)

        DataApiManager.apiManager.userService.logout()

        // 发送登出事件
        EventBus
            .get("LoginEvents", "LogoutEvent", String::class.java)
            .post("delete account")

    }

}

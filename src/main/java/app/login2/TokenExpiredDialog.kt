/*
 * Shows a token-expired alert on the top activity, one at a time. AlbumShareHelper.flag is set
 * once the dialog is shown and is cleared by ResetTokenExpiredFlag on dismiss. The String argument
 * is unused.
 */
package app.login2

import android.app.Activity
import app.click2.FragmentClickListener
import sellevia.AlbumShareHelper
import app.config.ConfigStore.ConfigHolder as Config
import dialog.AlertDialogBuilder
import app.util.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import com.module.usermanager.R

object TokenExpiredDialog : (String) -> Unit {

    override fun invoke(data: String) {
        // Returns when no session is loaded and no token is stored, as after LogoutHandler, so a
        // signed-out user sees no alert.
        val login = !AppUtils.isLoading &&
                Config.getAccountConfig().token.isEmpty()
        if (login) {
            return
        }
        if (!AlbumShareHelper.flag) {
            // 弹出 token 失效的提示框
            val activity: Activity = ActivityUtils.getTopActivity()
            AlertDialogBuilder(activity, 17).apply {
                create()
                setMessage(R.string.login_dialog_token_expired)
                setPositiveButton(R.string.dialog_got_it, FragmentClickListener(5))
                setOnDismissListener(ResetTokenExpiredFlag)  // 重置标志位
                create()
                show()
            }
            AlbumShareHelper.flag = true
        }
    }

}

/*
 * Handles a storage request from the preview screen. When the activity model's noPermission flag
 * is false, it opens the "/remote/storage" route through ARouter and passes the current cloudId as
 * an extra. Otherwise it shows a short no-permission toast.
 */
package app.ipc.ui2

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.client.ipc.fragment.IpcPreviewFragment
import navigation.ArouterNavigator

/**
 * 云存储的导航动作
 */
internal class CloudStorageNavigator(private val fragment: IpcPreviewFragment) :
    (String) -> Unit {
    /**
     * The mode argument is never read, so every call behaves the same for a given permission flag
     * and cloudId.
     */
    override fun invoke(mode: String) {
        if (!fragment.activityViewModel.activityModel.noPermission) {
            ARouter.getInstance().build("/remote/storage")
                .withString(
                    "cloudId",
                    fragment.activityViewModel.state.cloudId
                )
                .let {
                    // The route opens with the Application context from Utils.getApp(), not with
                    // the fragment's activity.
                    ArouterNavigator.navigate(Utils.getApp(), it)
                }
        } else {
            ToastUtils.showShort(com.client.ipc.R.string.err_no_permission)
        }
    }
}
